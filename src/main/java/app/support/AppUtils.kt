package app.support

import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.url

object AppUtils {
    /** A request builder for url; its url is parsed here, so a malformed one throws. */
    fun buildRequest(url: String) = HttpRequestBuilder().apply { url(url) }
}
