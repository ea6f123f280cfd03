package media

/**
 * Network helpers of the cast screens; its name tags their log lines about the device's Wi-Fi
 * address.
 */
object NetworkUtils
