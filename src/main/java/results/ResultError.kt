package results

/** An error reply from the other side of a channel: code, message, details. */
class ResultError(
    @JvmField val code: String,
    override val message: String? = null,
    @JvmField val details: Any? = null
) : RuntimeException(message)
