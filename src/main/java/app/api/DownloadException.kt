package app.api

/** A download that did not finish; the message is shown to the user. */
class DownloadException(message: String) : Exception(message)
