package network

import io.ktor.util.Attributes
import io.ktor.util.putAll

/** The setAttributes block of a request: copies the given attributes into it. */
class AuthInterceptor(private val attributes: Attributes, kind: Int) : (Attributes) -> Unit {
    override fun invoke(target: Attributes) = target.putAll(attributes)
}
