package app.lifecycle

/** A point in the app's life (a hello reply came in) from which the login workflow starts over. */
class LifecycleSnapshot
