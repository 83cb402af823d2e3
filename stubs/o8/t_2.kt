// Stand-in for the obfuscated o8.t_2: Ktor's HttpMethod constants (b = Get, c = Post, e = Patch).
package o8

import io.ktor.http.HttpMethod

object t_2 {
    val b = HttpMethod.Get
    val c = HttpMethod.Post
    val e = HttpMethod.Patch
}
