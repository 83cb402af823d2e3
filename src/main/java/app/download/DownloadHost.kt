/*
 * Pairs the system download manager with the context the downloads run under.
 */
package app.download

import android.app.DownloadManager
import android.content.Context

class DownloadHost(val manager: DownloadManager, val context: Context)
