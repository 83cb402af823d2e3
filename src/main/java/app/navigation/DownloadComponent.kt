package app.navigation

import app.download.DownloadStatus
import app.download.DownloadStatusCollector
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.stateIn

interface DownloadComponent

/** Owns the download's state: the collector polls the download from the start. */
class DefaultDownloadComponent(collector: DownloadStatusCollector, scope: CoroutineScope) : DownloadComponent {
    val state: StateFlow<DownloadStatus?> = flow(collector::collect).stateIn(scope, SharingStarted.Eagerly, null)
}
