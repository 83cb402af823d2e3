/*
 * Wraps Ktor requests. The path types produce backend paths, and Request.Builder collects the URL,
 * method, headers and interceptor attributes and sends them through an HttpClient. Response
 * exposes the status, a typed body and the request URL. The aliases point at the network package's
 * client and result types.
 */
package app.api

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.headers
import io.ktor.client.request.request
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.request
import io.ktor.http.Url
import io.ktor.http.isSuccess
import io.ktor.util.Attributes
import io.ktor.util.putAll

typealias ApiClient = network.ApiClient

/** The network results; the second type parameter is not used. */
typealias Result<T, E> = network.ApiResult<T>
typealias SuccessResult<T> = network.SuccessResult<T>
typealias ErrorResult = network.ErrorResult

open class RequestPath(private val path: String) {
    fun toPath() = path
}

object ApiPaths {
    val placeList = RequestPath("/places")
    const val promotedCampaigns = "/campaigns/promoted"
}

class PlaceDetailPath(id: String) : RequestPath("/places/$id")

class MenuRequestPath(placeId: String, deliveryMethod: String) : RequestPath("/places/$placeId/menus/$deliveryMethod")

/**
 * Only GET exists, and each entry carries its Ktor method.
 */
enum class HttpMethod(val ktor: io.ktor.http.HttpMethod) { GET(io.ktor.http.HttpMethod.Get) }

/** The attributes a request carries (none are set here), as the other API classes add them. */
class AuthInterceptor(concurrent: Boolean) {
    val attributes = Attributes(concurrent)
}

object Request {
    class Builder {
        private var url = ""
        private var method = HttpMethod.GET
        private var headers = listOf<Pair<String, String>>()
        /**
         * Interceptors are applied in the order they were added, and each one's attributes are
         * copied onto the request.
         */
        private val interceptors = mutableListOf<AuthInterceptor>()

        fun url(url: String) = apply { this.url = url }

        fun addInterceptor(interceptor: AuthInterceptor) = apply { interceptors += interceptor }

        fun method(method: HttpMethod) = apply { this.method = method }

        fun headers(headers: List<Pair<String, String>>) = apply { this.headers = headers }

        suspend fun makeRequest(httpClient: HttpClient) = Response(httpClient.request(url) {
            method = this@Builder.method.ktor
            // Headers are appended, so a name given twice is sent twice rather than replaced.
            headers { this@Builder.headers.forEach { (name, value) -> append(name, value) } }
            interceptors.forEach { setAttributes { putAll(it.attributes) } }
        })
    }
}

class Response(val http: HttpResponse) {
    /**
     * True for any status in the 2xx range.
     */
    fun isSuccess() = http.status.isSuccess()

    /**
     * Reified so that Ktor deserializes the body into the caller's type T.
     */
    suspend inline fun <reified T> convert(): T = http.body()

    /**
     * Gives the URL of the request that produced this response.
     */
    fun format() = http.request.url
}

fun Url.toText() = toString()
