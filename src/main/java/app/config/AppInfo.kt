/*
 * Pairs the running environment's name with the app flavor, as two plain strings.
 */
package app.config

data class AppInfo(val environment: String, val appFlavor: String)
