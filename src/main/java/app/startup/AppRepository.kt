package app.startup

import app.api.RemoteAppApi
import app.client.ApiResult
import app.client.SuccessResult
import com.lordatra.bstl.core.dto.app.AppDto
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.withContext

/**
 * The app's configuration is its app record on the shop's backend: the ApiClient already points at
 * the customer's backend, and the flavor names the record.
 */
class ConfigService(private val api: RemoteAppApi) {
    fun fetchConfig(customerNumber: String, appFlavor: String): Flow<ApiResult<AppDto>> = flow {
        emit(api.fetchApp(appFlavor))
    }
}

class AppRepository(val configService: ConfigService) {
    val config = MutableStateFlow<AppDto?>(null)

    suspend fun <T> collectOnMain(flow: Flow<T>, collector: FlowCollector<T>) =
        withContext(Dispatchers.Main) { flow.collect(collector) }
}

/** Keeps the fetched configuration; a failed fetch leaves the one the app has. */
fun handleStartup(repository: AppRepository) = FlowCollector<ApiResult<AppDto>> { result ->
    if (result is SuccessResult) repository.config.value = result.value
}
