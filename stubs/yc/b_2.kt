// Stand-in for the obfuscated yc.b_2: Ktor's request helpers url(String) (U) and headers { } (y).
package yc

import io.ktor.client.request.headers
import io.ktor.client.request.url
import io.ktor.http.HeadersBuilder

object b_2 {
    fun U(builder: k8.d, url: String) = builder.builder.url(url)

    fun y(builder: k8.d, block: HeadersBuilder.() -> Unit) = builder.builder.headers(block)
}
