package app.tasks

import com.google.android.gms.tasks.OnSuccessListener
import callbacks.ResultCallback

class TaskSuccessListener(
    @JvmField val index: Int,
    @JvmField val callback: ResultCallback
) : OnSuccessListener<Any> {
    override fun onSuccess(result: Any?) {
        when (this.index) {
            0 -> this.callback.invoke(result)
            1 -> this.callback.invoke(result)
            2 -> this.callback.invoke(result)
            // Every index forwards the result unchanged to callback, so index changes nothing about
            // what happens on success.
            3 -> this.callback.invoke(result)
            4 -> this.callback.invoke(result)
            else -> this.callback.invoke(result)
        }
    }
}
