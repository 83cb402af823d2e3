/*
 * A download is paused, pending, failed with a reason, in progress at a percent, or completed with
 * a URI.
 */
package app.download

import android.net.Uri

sealed interface DownloadStatus

data object DownloadPaused : DownloadStatus

data object DownloadPending : DownloadStatus

data class DownloadFailed(val reason: String) : DownloadStatus

data class DownloadProgress(val percent: Int) : DownloadStatus

data class DownloadCompleted(val uri: Uri) : DownloadStatus
