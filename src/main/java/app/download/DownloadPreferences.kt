/*
 * An empty class with no state; the login view model is built with a new instance.
 */
package app.download

class DownloadPreferences
