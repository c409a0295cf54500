/*
 * Turns the reply to one outgoing call on a Flutter channel into a single result for a
 * ResultCallback. The handler is built with the callback, the channel name and an index; the index
 * never changes and picks which branch of onMessage reads every reply this handler gets. Every
 * branch splits the reply three ways: a list longer than one element becomes an ErrorCallsError
 * failure, a shorter list becomes a success Outcome, and anything else becomes a connection error
 * that names the channel. Failures are built by ErrorReply.failureOf or ErrorUtils.failure and
 * passed to PigeonSetupUtils.callbackFailure, while successes go straight to callback.invoke.
 */
package app.messages

import android.support.v4.media.PigeonSetupUtils
import callbacks.ResultCallback
import errors.ErrorUtils
import messaging.MessageReply
import replies.ErrorReply
import results.EmptyValue
import results.Outcome

/**
 * Handles a reply from the Flutter side of a channel. A list with more than one element
 * is an error (code, message, details); otherwise the reply is passed on to the callback.
 * Anything that is not a list is reported as a connection error for the channel.
 */
class PigeonMessageHandler(
    @JvmField val callback: ResultCallback,
    @JvmField val channelName: String,
    @JvmField val index: Int
) : MessageReply<Any> {

    override fun onMessage(message: Any?) {
        // The branch is chosen by index alone and never by the reply. Indices 12, 16 and 20 read a
        // value out of a one-element list. Every other index, including any without its own
        // branch, which falls to else, reports an empty success and ignores the list's content.
        // Example: index 12 with listOf("abc") yields Outcome("abc"), while index 3 with the same
        // list yields Outcome(EmptyValue.INSTANCE).
        when (index) {
            // Index 0 shows the shape that every branch shares. The later branches differ only in
            // what a list of at most one element produces.
            0 -> {
                // A null reply fails this test just as any non-list value does, so both end in the
                // connection error below. The element type of the list is unknown, so every read
                // below casts.
                if (message is List<*>) {
                    // A size of two or more selects the error case. The error is read from three
                    // positions (code, message and details), so an error list needs a third
                    // element even when details is null. Code and message are cast to the non-null
                    // String type, and details to String or null. Example: listOf("denied", "no
                    // access", null) gives code "denied", message "no access" and details null.
                    if (message.size > 1) {
                        // The ErrorCallsError is wrapped by ErrorReply.failureOf and handed to
                        // PigeonSetupUtils.callbackFailure together with the callback this handler
                        // was built with.
                        PigeonSetupUtils.callbackFailure(
                            ErrorReply.failureOf(
                                ErrorCallsError(
                                    code = message[0] as String,
                                    message = message[1] as String,
                                    details = message[2] as String?
                                )
                            ), callback
                        )
                    } else {
                        // A list of zero or one element lands here. The element, if there is one,
                        // is not read, so listOf() and listOf(42) both yield
                        // Outcome(EmptyValue.INSTANCE).
                        callback.invoke(Outcome(EmptyValue.INSTANCE))
                    }
                } else {
                    // This covers a reply that is not a list, null included. The failure comes
                    // from ErrorReply.connectionError with channelName, which is the only use of
                    // channelName in this class, and no part of the reply is read.
                    PigeonSetupUtils.callbackFailure(
                        ErrorReply.failureOf(ErrorReply.connectionError(channelName)), callback
                    )
                }
            }

            // Index 1 follows index 0 exactly: an error list, an empty success, or a connection
            // error.
            1 -> {
                if (message is List<*>) {
                    if (message.size > 1) {
                        PigeonSetupUtils.callbackFailure(
                            ErrorReply.failureOf(
                                ErrorCallsError(
                                    code = message[0] as String,
                                    message = message[1] as String,
                                    details = message[2] as String?
                                )
                            ), callback
                        )
                    } else {
                        callback.invoke(Outcome(EmptyValue.INSTANCE))
                    }
                } else {
                    PigeonSetupUtils.callbackFailure(
                        ErrorReply.failureOf(ErrorReply.connectionError(channelName)), callback
                    )
                }
            }

            // For index 2, a one-element reply such as listOf("x") still gives an empty success,
            // since the element is dropped.
            2 -> {
                if (message is List<*>) {
                    if (message.size > 1) {
                        PigeonSetupUtils.callbackFailure(
                            ErrorReply.failureOf(
                                ErrorCallsError(
                                    code = message[0] as String,
                                    message = message[1] as String,
                                    details = message[2] as String?
                                )
                            ), callback
                        )
                    } else {
                        callback.invoke(Outcome(EmptyValue.INSTANCE))
                    }
                } else {
                    PigeonSetupUtils.callbackFailure(
                        ErrorReply.failureOf(ErrorReply.connectionError(channelName)), callback
                    )
                }
            }

            // Index 3 keeps the same split. A reply of listOf("E1", "failed", "trace") produces an
            // error whose details are "trace".
            3 -> {
                if (message is List<*>) {
                    if (message.size > 1) {
                        PigeonSetupUtils.callbackFailure(
                            ErrorReply.failureOf(
                                ErrorCallsError(
                                    code = message[0] as String,
                                    message = message[1] as String,
                                    details = message[2] as String?
                                )
                            ), callback
                        )
                    } else {
                        callback.invoke(Outcome(EmptyValue.INSTANCE))
                    }
                } else {
                    PigeonSetupUtils.callbackFailure(
                        ErrorReply.failureOf(ErrorReply.connectionError(channelName)), callback
                    )
                }
            }

            4 -> {
                if (message is List<*>) {
                    // For index 4, size decides the path, not content. listOf(null) has size 1 and
                    // so counts as a success. listOf(null, null, null) takes the error path, which
                    // needs a non-null code and message because those casts are to String.
                    if (message.size > 1) {
                        PigeonSetupUtils.callbackFailure(
                            ErrorReply.failureOf(
                                ErrorCallsError(
                                    code = message[0] as String,
                                    message = message[1] as String,
                                    details = message[2] as String?
                                )
                            ), callback
                        )
                    } else {
                        callback.invoke(Outcome(EmptyValue.INSTANCE))
                    }
                } else {
                    PigeonSetupUtils.callbackFailure(
                        ErrorReply.failureOf(ErrorReply.connectionError(channelName)), callback
                    )
                }
            }

            // Index 5 behaves like index 0. Callers waiting on it receive EmptyValue.INSTANCE and
            // never a value taken from the reply.
            5 -> {
                if (message is List<*>) {
                    if (message.size > 1) {
                        PigeonSetupUtils.callbackFailure(
                            ErrorReply.failureOf(
                                ErrorCallsError(
                                    code = message[0] as String,
                                    message = message[1] as String,
                                    details = message[2] as String?
                                )
                            ), callback
                        )
                    } else {
                        callback.invoke(Outcome(EmptyValue.INSTANCE))
                    }
                } else {
                    PigeonSetupUtils.callbackFailure(
                        ErrorReply.failureOf(ErrorReply.connectionError(channelName)), callback
                    )
                }
            }

            6 -> {
                if (message is List<*>) {
                    if (message.size > 1) {
                        PigeonSetupUtils.callbackFailure(
                            ErrorReply.failureOf(
                                ErrorCallsError(
                                    code = message[0] as String,
                                    message = message[1] as String,
                                    details = message[2] as String?
                                )
                            ), callback
                        )
                    } else {
                        callback.invoke(Outcome(EmptyValue.INSTANCE))
                    }
                } else {
                    // For index 6, a bare string reply such as "ok" that is not wrapped in a list
                    // is treated as a connection failure rather than as a result.
                    PigeonSetupUtils.callbackFailure(
                        ErrorReply.failureOf(ErrorReply.connectionError(channelName)), callback
                    )
                }
            }

            // Index 7 carries no result, so the size of the list is the only thing that decides
            // between failure and empty success.
            7 -> {
                if (message is List<*>) {
                    if (message.size > 1) {
                        PigeonSetupUtils.callbackFailure(
                            ErrorReply.failureOf(
                                ErrorCallsError(
                                    code = message[0] as String,
                                    message = message[1] as String,
                                    details = message[2] as String?
                                )
                            ), callback
                        )
                    } else {
                        callback.invoke(Outcome(EmptyValue.INSTANCE))
                    }
                } else {
                    PigeonSetupUtils.callbackFailure(
                        ErrorReply.failureOf(ErrorReply.connectionError(channelName)), callback
                    )
                }
            }

            // Index 8 matches index 0. Error details pass through as given, so a null third
            // element stays null in the ErrorCallsError.
            8 -> {
                if (message is List<*>) {
                    if (message.size > 1) {
                        PigeonSetupUtils.callbackFailure(
                            ErrorReply.failureOf(
                                ErrorCallsError(
                                    code = message[0] as String,
                                    message = message[1] as String,
                                    details = message[2] as String?
                                )
                            ), callback
                        )
                    } else {
                        callback.invoke(Outcome(EmptyValue.INSTANCE))
                    }
                } else {
                    PigeonSetupUtils.callbackFailure(
                        ErrorReply.failureOf(ErrorReply.connectionError(channelName)), callback
                    )
                }
            }

            // Index 9, like the other branches without a value, turns a three-element error list
            // into a failure and any shorter list into an empty success.
            9 -> {
                if (message is List<*>) {
                    if (message.size > 1) {
                        PigeonSetupUtils.callbackFailure(
                            ErrorReply.failureOf(
                                ErrorCallsError(
                                    code = message[0] as String,
                                    message = message[1] as String,
                                    details = message[2] as String?
                                )
                            ), callback
                        )
                    } else {
                        callback.invoke(Outcome(EmptyValue.INSTANCE))
                    }
                } else {
                    PigeonSetupUtils.callbackFailure(
                        ErrorReply.failureOf(ErrorReply.connectionError(channelName)), callback
                    )
                }
            }

            // Index 10 has the same three outcomes as index 0.
            10 -> {
                if (message is List<*>) {
                    if (message.size > 1) {
                        PigeonSetupUtils.callbackFailure(
                            ErrorReply.failureOf(
                                ErrorCallsError(
                                    code = message[0] as String,
                                    message = message[1] as String,
                                    details = message[2] as String?
                                )
                            ), callback
                        )
                    } else {
                        callback.invoke(Outcome(EmptyValue.INSTANCE))
                    }
                } else {
                    PigeonSetupUtils.callbackFailure(
                        ErrorReply.failureOf(ErrorReply.connectionError(channelName)), callback
                    )
                }
            }

            // Index 11 is the last index before the first branch that returns data.
            11 -> {
                if (message is List<*>) {
                    if (message.size > 1) {
                        PigeonSetupUtils.callbackFailure(
                            ErrorReply.failureOf(
                                ErrorCallsError(
                                    code = message[0] as String,
                                    message = message[1] as String,
                                    details = message[2] as String?
                                )
                            ), callback
                        )
                    } else {
                        callback.invoke(Outcome(EmptyValue.INSTANCE))
                    }
                } else {
                    PigeonSetupUtils.callbackFailure(
                        ErrorReply.failureOf(ErrorReply.connectionError(channelName)), callback
                    )
                }
            }

            // Index 12 is the only branch whose successful result may be null, because it passes
            // the first element through as a nullable String.
            12 -> {
                if (message is List<*>) {
                    if (message.size > 1) {
                        PigeonSetupUtils.callbackFailure(
                            ErrorReply.failureOf(
                                ErrorCallsError(
                                    code = message[0] as String,
                                    message = message[1] as String,
                                    details = message[2] as String?
                                )
                            ), callback
                        )
                    } else {
                        // The list here has at most one element and position 0 is read, so the
                        // reply must hold exactly one element, which must be a String or null. A
                        // null element gives Outcome(null) rather than a failure. Example:
                        // listOf("abc") gives Outcome("abc"), and listOf(null) gives
                        // Outcome(null).
                        val data: String? = message[0] as String?
                        callback.invoke(Outcome(data))
                    }
                } else {
                    // Index 12 still needs its value wrapped in a list. A bare String reply is
                    // reported as a connection error, not delivered as data.
                    PigeonSetupUtils.callbackFailure(
                        ErrorReply.failureOf(ErrorReply.connectionError(channelName)), callback
                    )
                }
            }

            // From index 13 the empty-success shape returns and holds until index 16.
            13 -> {
                if (message is List<*>) {
                    if (message.size > 1) {
                        PigeonSetupUtils.callbackFailure(
                            ErrorReply.failureOf(
                                ErrorCallsError(
                                    code = message[0] as String,
                                    message = message[1] as String,
                                    details = message[2] as String?
                                )
                            ), callback
                        )
                    } else {
                        callback.invoke(Outcome(EmptyValue.INSTANCE))
                    }
                } else {
                    PigeonSetupUtils.callbackFailure(
                        ErrorReply.failureOf(ErrorReply.connectionError(channelName)), callback
                    )
                }
            }

            // Index 14 reads no value from a successful reply.
            14 -> {
                if (message is List<*>) {
                    if (message.size > 1) {
                        PigeonSetupUtils.callbackFailure(
                            ErrorReply.failureOf(
                                ErrorCallsError(
                                    code = message[0] as String,
                                    message = message[1] as String,
                                    details = message[2] as String?
                                )
                            ), callback
                        )
                    } else {
                        callback.invoke(Outcome(EmptyValue.INSTANCE))
                    }
                } else {
                    PigeonSetupUtils.callbackFailure(
                        ErrorReply.failureOf(ErrorReply.connectionError(channelName)), callback
                    )
                }
            }

            // Index 15 is handled the same way as index 14.
            15 -> {
                if (message is List<*>) {
                    if (message.size > 1) {
                        PigeonSetupUtils.callbackFailure(
                            ErrorReply.failureOf(
                                ErrorCallsError(
                                    code = message[0] as String,
                                    message = message[1] as String,
                                    details = message[2] as String?
                                )
                            ), callback
                        )
                    } else {
                        callback.invoke(Outcome(EmptyValue.INSTANCE))
                    }
                } else {
                    PigeonSetupUtils.callbackFailure(
                        ErrorReply.failureOf(ErrorReply.connectionError(channelName)), callback
                    )
                }
            }

            // Index 16 returns a Boolean that may not be null. A one-element list therefore goes
            // through an extra null check before the cast.
            16 -> {
                if (message is List<*>) {
                    if (message.size > 1) {
                        PigeonSetupUtils.callbackFailure(
                            ErrorReply.failureOf(
                                ErrorCallsError(
                                    code = message[0] as String,
                                    message = message[1] as String,
                                    details = message[2] as String?
                                )
                            ), callback
                        )
                    } else if (message[0] == null) {
                        // A null first element, as in listOf(null), becomes a failure built by
                        // ErrorUtils.failure with "null-error" and a message about a non-null
                        // return value, instead of Outcome(null). The check reads position 0, so
                        // the reply must contain one element.
                        PigeonSetupUtils.callbackFailure(
                            ErrorUtils.failure(
                                "",
                                "null-error",
                                "Flutter api returned null value for non-null return value."
                            ), callback
                        )
                    } else {
                        // This line is reached only with a non-null first element, which must be a
                        // Boolean for the cast to succeed. Example: listOf(true) gives
                        // Outcome(true), and listOf(false) gives Outcome(false).
                        val output: Boolean = message[0] as Boolean
                        callback.invoke(Outcome(output))
                    }
                } else {
                    PigeonSetupUtils.callbackFailure(
                        ErrorReply.failureOf(ErrorReply.connectionError(channelName)), callback
                    )
                }
            }

            // Index 17 returns to the empty-success shape used by most indices.
            17 -> {
                if (message is List<*>) {
                    if (message.size > 1) {
                        PigeonSetupUtils.callbackFailure(
                            ErrorReply.failureOf(
                                ErrorCallsError(
                                    code = message[0] as String,
                                    message = message[1] as String,
                                    details = message[2] as String?
                                )
                            ), callback
                        )
                    } else {
                        callback.invoke(Outcome(EmptyValue.INSTANCE))
                    }
                } else {
                    PigeonSetupUtils.callbackFailure(
                        ErrorReply.failureOf(ErrorReply.connectionError(channelName)), callback
                    )
                }
            }

            // Index 18 is handled the same way as index 17.
            18 -> {
                if (message is List<*>) {
                    if (message.size > 1) {
                        PigeonSetupUtils.callbackFailure(
                            ErrorReply.failureOf(
                                ErrorCallsError(
                                    code = message[0] as String,
                                    message = message[1] as String,
                                    details = message[2] as String?
                                )
                            ), callback
                        )
                    } else {
                        callback.invoke(Outcome(EmptyValue.INSTANCE))
                    }
                } else {
                    PigeonSetupUtils.callbackFailure(
                        ErrorReply.failureOf(ErrorReply.connectionError(channelName)), callback
                    )
                }
            }

            // Index 19 is handled the same way, with no data read from a successful reply.
            19 -> {
                if (message is List<*>) {
                    if (message.size > 1) {
                        PigeonSetupUtils.callbackFailure(
                            ErrorReply.failureOf(
                                ErrorCallsError(
                                    code = message[0] as String,
                                    message = message[1] as String,
                                    details = message[2] as String?
                                )
                            ), callback
                        )
                    } else {
                        callback.invoke(Outcome(EmptyValue.INSTANCE))
                    }
                } else {
                    PigeonSetupUtils.callbackFailure(
                        ErrorReply.failureOf(ErrorReply.connectionError(channelName)), callback
                    )
                }
            }

            // Index 20 returns a non-null List<String>, and null is checked the same way as for
            // index 16.
            20 -> {
                if (message is List<*>) {
                    if (message.size > 1) {
                        PigeonSetupUtils.callbackFailure(
                            ErrorReply.failureOf(
                                ErrorCallsError(
                                    code = message[0] as String,
                                    message = message[1] as String,
                                    details = message[2] as String?
                                )
                            ), callback
                        )
                    } else if (message[0] == null) {
                        // listOf(null) fails here with the same null-error failure as index 16, so
                        // this branch never passes a null list to callback.invoke.
                        PigeonSetupUtils.callbackFailure(
                            ErrorUtils.failure(
                                "",
                                "null-error",
                                "Flutter api returned null value for non-null return value."
                            ), callback
                        )
                    } else {
                        // Because of type erasure, this cast checks only that the element is a
                        // List and not that its items are Strings. A list holding other types
                        // passes here and fails only where one of its items is later used as a
                        // String.
                        @Suppress("UNCHECKED_CAST")
                        val output: List<String> = message[0] as List<String>
                        // Example: listOf(listOf("a", "b")) gives Outcome(listOf("a", "b")).
                        // listOf(emptyList<String>()) gives an empty list, which is not null and
                        // so counts as a success.
                        callback.invoke(Outcome(output))
                    }
                } else {
                    PigeonSetupUtils.callbackFailure(
                        ErrorReply.failureOf(ErrorReply.connectionError(channelName)), callback
                    )
                }
            }

            // Indices 21 to 28 all report an empty success when the reply is a short list.
            21 -> {
                if (message is List<*>) {
                    if (message.size > 1) {
                        PigeonSetupUtils.callbackFailure(
                            ErrorReply.failureOf(
                                ErrorCallsError(
                                    code = message[0] as String,
                                    message = message[1] as String,
                                    details = message[2] as String?
                                )
                            ), callback
                        )
                    } else {
                        callback.invoke(Outcome(EmptyValue.INSTANCE))
                    }
                } else {
                    PigeonSetupUtils.callbackFailure(
                        ErrorReply.failureOf(ErrorReply.connectionError(channelName)), callback
                    )
                }
            }

            22 -> {
                if (message is List<*>) {
                    if (message.size > 1) {
                        PigeonSetupUtils.callbackFailure(
                            ErrorReply.failureOf(
                                ErrorCallsError(
                                    code = message[0] as String,
                                    message = message[1] as String,
                                    details = message[2] as String?
                                )
                            ), callback
                        )
                    } else {
                        callback.invoke(Outcome(EmptyValue.INSTANCE))
                    }
                } else {
                    PigeonSetupUtils.callbackFailure(
                        ErrorReply.failureOf(ErrorReply.connectionError(channelName)), callback
                    )
                }
            }

            // For index 23, the single element of the reply list, if there is one, is ignored.
            23 -> {
                if (message is List<*>) {
                    if (message.size > 1) {
                        PigeonSetupUtils.callbackFailure(
                            ErrorReply.failureOf(
                                ErrorCallsError(
                                    code = message[0] as String,
                                    message = message[1] as String,
                                    details = message[2] as String?
                                )
                            ), callback
                        )
                    } else {
                        callback.invoke(Outcome(EmptyValue.INSTANCE))
                    }
                } else {
                    PigeonSetupUtils.callbackFailure(
                        ErrorReply.failureOf(ErrorReply.connectionError(channelName)), callback
                    )
                }
            }

            // For index 24, a list of two elements enters the error path and so needs a third
            // element as well.
            24 -> {
                if (message is List<*>) {
                    if (message.size > 1) {
                        PigeonSetupUtils.callbackFailure(
                            ErrorReply.failureOf(
                                ErrorCallsError(
                                    code = message[0] as String,
                                    message = message[1] as String,
                                    details = message[2] as String?
                                )
                            ), callback
                        )
                    } else {
                        callback.invoke(Outcome(EmptyValue.INSTANCE))
                    }
                } else {
                    PigeonSetupUtils.callbackFailure(
                        ErrorReply.failureOf(ErrorReply.connectionError(channelName)), callback
                    )
                }
            }

            // Index 25 uses the three-way split and carries no value.
            25 -> {
                if (message is List<*>) {
                    if (message.size > 1) {
                        PigeonSetupUtils.callbackFailure(
                            ErrorReply.failureOf(
                                ErrorCallsError(
                                    code = message[0] as String,
                                    message = message[1] as String,
                                    details = message[2] as String?
                                )
                            ), callback
                        )
                    } else {
                        callback.invoke(Outcome(EmptyValue.INSTANCE))
                    }
                } else {
                    PigeonSetupUtils.callbackFailure(
                        ErrorReply.failureOf(ErrorReply.connectionError(channelName)), callback
                    )
                }
            }

            26 -> {
                if (message is List<*>) {
                    if (message.size > 1) {
                        PigeonSetupUtils.callbackFailure(
                            ErrorReply.failureOf(
                                ErrorCallsError(
                                    code = message[0] as String,
                                    message = message[1] as String,
                                    details = message[2] as String?
                                )
                            ), callback
                        )
                    } else {
                        callback.invoke(Outcome(EmptyValue.INSTANCE))
                    }
                } else {
                    PigeonSetupUtils.callbackFailure(
                        ErrorReply.failureOf(ErrorReply.connectionError(channelName)), callback
                    )
                }
            }

            27 -> {
                if (message is List<*>) {
                    if (message.size > 1) {
                        PigeonSetupUtils.callbackFailure(
                            ErrorReply.failureOf(
                                ErrorCallsError(
                                    code = message[0] as String,
                                    message = message[1] as String,
                                    details = message[2] as String?
                                )
                            ), callback
                        )
                    } else {
                        callback.invoke(Outcome(EmptyValue.INSTANCE))
                    }
                } else {
                    PigeonSetupUtils.callbackFailure(
                        ErrorReply.failureOf(ErrorReply.connectionError(channelName)), callback
                    )
                }
            }

            // Index 28 is the last listed index. Values above it, and any negative index, go to
            // else.
            28 -> {
                if (message is List<*>) {
                    if (message.size > 1) {
                        PigeonSetupUtils.callbackFailure(
                            ErrorReply.failureOf(
                                ErrorCallsError(
                                    code = message[0] as String,
                                    message = message[1] as String,
                                    details = message[2] as String?
                                )
                            ), callback
                        )
                    } else {
                        callback.invoke(Outcome(EmptyValue.INSTANCE))
                    }
                } else {
                    PigeonSetupUtils.callbackFailure(
                        ErrorReply.failureOf(ErrorReply.connectionError(channelName)), callback
                    )
                }
            }

            else -> {
                // Any index without its own branch is handled as a call with no result, so it
                // still ends in one of the same three outcomes.
                if (message is List<*>) {
                    if (message.size > 1) {
                        PigeonSetupUtils.callbackFailure(
                            ErrorReply.failureOf(
                                ErrorCallsError(
                                    code = message[0] as String,
                                    message = message[1] as String,
                                    details = message[2] as String?
                                )
                            ), callback
                        )
                    } else {
                        // This is an empty success, the same as in the no-value branches above.
                        callback.invoke(Outcome(EmptyValue.INSTANCE))
                    }
                } else {
                    // A non-list or null reply for an unlisted index produces a connection error
                    // that names channelName.
                    PigeonSetupUtils.callbackFailure(
                        ErrorReply.failureOf(ErrorReply.connectionError(channelName)), callback
                    )
                }
            }
        }
    }
}
