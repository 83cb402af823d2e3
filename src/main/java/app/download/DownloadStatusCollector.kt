/*
 * Polls DownloadManager for one query and turns the row's status into DownloadStatus events
 * emitted to a flow collector, waiting 25 ms between polls. Each poll opens a fresh cursor through
 * runCatchingStatus, which closes it and reports an empty cursor as a failure. The per-status
 * block returns true to end polling. On success the destination file is handed out as a content
 * Uri through FileProvider.
 */
package app.download

import android.app.DownloadManager
import android.database.Cursor
import androidx.core.content.FileProvider
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import java.io.File

class DownloadStatusCollector(
    private val downloadHost: DownloadHost,
    private val query: DownloadManager.Query,
    private val destinationFile: File
) {

    suspend fun collect(
        collector: FlowCollector<DownloadStatus>
    ) {
        var isFinished = false

        // The loop ends only on a failed or successful status or an empty cursor. Paused, pending,
        // running and unknown statuses keep it polling with no limit on rounds.
        while (!isFinished) {
            isFinished = downloadHost.runCatchingStatus(query, collector) { cursor ->
                // A missing status column is treated as a failed download
                val status = try {
                    cursor.getInt(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_STATUS))
                } catch (e: IllegalArgumentException) {
                    DownloadManager.STATUS_FAILED
                }
                when (status) {
                    DownloadManager.STATUS_PAUSED -> {
                        collector.emit(DownloadPaused)
                        false
                    }
                    DownloadManager.STATUS_PENDING -> {
                        collector.emit(DownloadPending)
                        false
                    }
                    DownloadManager.STATUS_FAILED -> {
                        val reasonIndex = cursor.getColumnIndex(DownloadManager.COLUMN_REASON)
                        // The reason is either the numeric reason code or fallback text, and is
                        // passed to the event as a string.
                        val reason: Any = if (reasonIndex == -1) {
                            "the column index doesn't exist"
                        } else {
                            cursor.getInt(reasonIndex)
                        }
                        collector.emit(DownloadFailed(reason.toString()))
                        true
                    }
                    DownloadManager.STATUS_RUNNING -> {
                        val totalIndex = cursor.getColumnIndex(DownloadManager.COLUMN_TOTAL_SIZE_BYTES)
                            .takeIf { it != -1 } ?: 0
                        val totalBytes = cursor.getLong(totalIndex)
                        val bytesIndex = cursor.getColumnIndex(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR)
                            .takeIf { it != -1 } ?: 0
                        val bytesSoFar = cursor.getLong(bytesIndex)
                        // For example, 512 of 2048 bytes gives 25.0 and progress 25. With
                        // totalBytes 0, the double division gives NaN (toInt gives 0) or Infinity
                        // (toInt gives Int.MAX_VALUE).
                        val downloadProgress = (bytesSoFar * 100.0 / totalBytes).toInt()
                        collector.emit(DownloadProgress(downloadProgress))
                        false
                    }
                    DownloadManager.STATUS_SUCCESSFUL -> {
                        collector.emit(
                            DownloadCompleted(
                                FileProvider.getUriForFile(
                                    downloadHost.context,
                                    "com.example.shop.oakleafcafe.provider",
                                    destinationFile
                                )
                            )
                        )
                        true
                    }
                    else -> false
                }
            }
            // Because delay is cancellable, cancelling the collecting coroutine stops the loop
            // here.
            delay(25)
        }
    }

    /**
     * Only the first row is handed to the block. The use call closes the cursor even if the block
     * throws or is cancelled while emitting.
     */
    private suspend fun DownloadHost.runCatchingStatus(
        query: DownloadManager.Query,
        collector: FlowCollector<DownloadStatus>,
        block: suspend (Cursor) -> Boolean
    ): Boolean = manager.query(query).use { cursor ->
        val hasValue = cursor.moveToFirst()
        // The block's Boolean becomes the caller's finished flag.
        if (hasValue) block(cursor)
        else {
            collector.emit(DownloadFailed("Cursor has no content"))
            true
        }
    }
}
