package logging

/**
 * Holds the shared Logger2 under the names callers read it by.
 */
object LoggerHolder {
    @JvmField
    val logger: Logger2 = Logger2

    @JvmField
    val instance: Logger2 = Logger2
}
