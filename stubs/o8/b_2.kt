// Stand-in for the obfuscated o8.b_2: Ktor's ContentType.Application (a = Json).
package o8

import io.ktor.http.ContentType

object b_2 {
    val a = ContentType.Application.Json
}
