package app.messages

/** The error a Dart call replied with; the same type as results.ResultError. */
typealias ErrorCallsError = results.ResultError
