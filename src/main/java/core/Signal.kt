package core

/** An event that carries nothing. */
object Signal
