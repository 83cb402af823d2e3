package network

import io.ktor.client.HttpClient
import io.ktor.client.engine.cio.CIO
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.serialization.kotlinx.json.json
import kotlinx.serialization.json.Json

data class ApiConfig(val baseUrl: String)

/** The HTTP client and the backend's base URL; the API classes read the URL under several names. */
class ApiClient(val httpClient: HttpClient, val config: ApiConfig) {
    val environment get() = config
    val settings get() = config
    val endpoint get() = config
    val options get() = config
}

fun createHttpClient() = HttpClient(CIO) {
    install(ContentNegotiation) { json(Json { ignoreUnknownKeys = true }) }
}
