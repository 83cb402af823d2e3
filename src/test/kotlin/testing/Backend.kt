package testing

import backend.Backend
import network.ApiClient
import network.ApiConfig
import network.createHttpClient
import org.junit.rules.ExternalResource

/** Runs the backend stand-in on a free port during each test; api is the app's ApiClient for it. */
class BackendRule : ExternalResource() {
    lateinit var backend: Backend
    lateinit var api: ApiClient

    override fun before() {
        backend = Backend().start()
        api = ApiClient(createHttpClient(), ApiConfig(backend.baseUrl))
    }

    override fun after() {
        api.httpClient.close()
        backend.stop()
    }
}
