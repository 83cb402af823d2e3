// Stand-in for the obfuscated Hc.j_2: Ktor's HttpResponse.request (D), whose I = url.
package Hc

import io.ktor.client.request.HttpRequest

object j_2 {
    fun D(response: l8.b_2) = Request(response.response.call.request)

    class Request(private val request: HttpRequest) {
        fun I() = request.url
    }
}
