// Stand-in for the obfuscated request builder k8.d: Ktor's HttpRequestBuilder (d = body, c = body type, d() = method, a = attributes).
package k8

import io.ktor.client.request.HttpRequestBuilder
import io.ktor.http.HttpMethod
import io.ktor.util.Attributes
import io.ktor.utils.io.InternalAPI
import io.ktor.util.putAll
import io.ktor.util.reflect.TypeInfo

@OptIn(InternalAPI::class)
class d {
    val builder = HttpRequestBuilder()

    var d: Any
        get() = builder.body
        set(value) {
            builder.body = value
        }

    fun c(bodyType: TypeInfo?) {
        builder.bodyType = bodyType
    }

    fun d(method: HttpMethod) {
        builder.method = method
    }

    fun a(block: Attrs.() -> Unit) = builder.setAttributes { Attrs(this).block() }

    /** The request's attributes, as the setAttributes block sees them. */
    class Attrs(private val attributes: Attributes) {
        fun putAll(other: Attributes) = attributes.putAll(other)
    }
}
