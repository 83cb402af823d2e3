package app.navigation

import app.download.DownloadStatus
import app.download.DownloadStatusCollector
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.stateIn

interface DownloadComponent

/** Owns the download's state: the collector polls the download while the state is collected. */
class DefaultDownloadComponent(collector: DownloadStatusCollector, scope: CoroutineScope) : DownloadComponent {
    val state: StateFlow<DownloadStatus?> = flow(collector::collect).stateIn(scope, SharingStarted.WhileSubscribed(), null)
}
