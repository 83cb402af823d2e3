/*
 * Drives DownloadStatusCollector against Robolectric's shadow DownloadManager, with one request
 * enqueued when the test class is constructed. statuses() wraps the collector in a flow and
 * gathers every emitted state into a list. The onEach hook runs after each emission, so a test can
 * move the shadow's status forward before the collector polls again.
 */
package app.download

import android.app.DownloadManager
import android.app.DownloadManager.STATUS_FAILED
import android.app.DownloadManager.STATUS_PAUSED
import android.app.DownloadManager.STATUS_PENDING
import android.app.DownloadManager.STATUS_RUNNING
import android.app.DownloadManager.STATUS_SUCCESSFUL
import android.net.Uri
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File

@RunWith(RobolectricTestRunner::class)
class DownloadStatusCollectorTest {
    private val context = RuntimeEnvironment.getApplication()
    private val manager = context.getSystemService(DownloadManager::class.java)!!
    private val request = DownloadManager.Request(Uri.parse("http://127.0.0.1/menu.pdf"))
    private val id = manager.enqueue(request)

    private fun statuses(id: Long, onEach: () -> Unit = {}) = runBlocking {
        val collector = DownloadStatusCollector(
            DownloadHost(manager, context), DownloadManager.Query().setFilterById(id),
            File(context.getExternalFilesDir(null), "menu.pdf")
        )
        flow(collector::collect).onEach { onEach() }.toList()
    }

    @Test
    fun pollsThroughPendingRunningPausedToCompleted() {
        // The 25 matches bytesSoFar over totalSize as a percentage: 512 of 2048. Each emission
        // pops the next status, so the run goes pending, running, paused, successful and ends
        // there.
        val shadow = shadowOf(request).apply { status = STATUS_PENDING; totalSize = 2048; bytesSoFar = 512 }
        val next = ArrayDeque(listOf(STATUS_RUNNING, STATUS_PAUSED, STATUS_SUCCESSFUL))
        val uri = Uri.parse("content://com.example.shop.oakleafcafe.provider/downloads/menu.pdf")
        assertEquals(
            listOf(DownloadPending, DownloadProgress(25), DownloadPaused, DownloadCompleted(uri)),
            statuses(id) { next.removeFirstOrNull()?.let { shadow.status = it } }
        )
    }

    @Test
    fun failureOrEmptyCursorEndsAsFailed() {
        shadowOf(request).status = STATUS_FAILED
        // the shadow's cursor gives 0 for every column but the status
        assertEquals(listOf(DownloadFailed("0")), statuses(id))
        // id + 1 was never enqueued, so the query's cursor is empty and the collector reports a
        // failure carrying its own message.
        assertEquals(listOf(DownloadFailed("Cursor has no content")), statuses(id + 1))
    }
}
