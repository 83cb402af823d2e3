package app.support2

import io.ktor.http.HeadersBuilder

/** The headers block of a request: appends each pair as a header. */
class RequestInitializer(kind: Int, private val headers: List<Pair<String, String>>) : (HeadersBuilder) -> Unit {
    override fun invoke(builder: HeadersBuilder) = headers.forEach { (name, value) -> builder.append(name, value) }
}
