// Stand-in for androidx.startup's StartupException (readable name errors.InitializationException).
package errors

class InitializationException(cause: Throwable) : RuntimeException(cause)
