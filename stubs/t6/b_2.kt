// Stand-in for the obfuscated t6.b_2: Ktor's contentType(ContentType) on a request (p).
package t6

import io.ktor.http.ContentType
import io.ktor.http.contentType

object b_2 {
    fun p(builder: k8.d, contentType: ContentType) = builder.builder.contentType(contentType)
}
