package network

import io.ktor.util.Attributes

/** The setAttributes block of a request: copies the given attributes into it. */
class AuthInterceptor(private val attributes: Attributes, kind: Int) : (k8.d.Attrs) -> Unit {
    override fun invoke(target: k8.d.Attrs) = target.putAll(attributes)
}
