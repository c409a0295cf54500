package app.tasks

import com.google.android.gms.tasks.OnSuccessListener
import callbacks.ResultCallback

class TaskSuccessListener(
    @JvmField val index: Int,
    @JvmField val params: ResultCallback
) : OnSuccessListener<Any> {
    override fun onSuccess(result: Any?) {
        when (this.index) {
            0 -> this.params.invoke(result)
            1 -> this.params.invoke(result)
            2 -> this.params.invoke(result)
            // Every index forwards the result unchanged to params, so index changes nothing about
            // what happens on success.
            3 -> this.params.invoke(result)
            4 -> this.params.invoke(result)
            else -> this.params.invoke(result)
        }
    }
}
