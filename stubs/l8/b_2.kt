// Stand-in for the obfuscated l8.b_2: Ktor's HttpResponse (g = status, c = call, whose b = bodyNullable).
package l8

import io.ktor.client.call.HttpClientCall
import io.ktor.client.statement.HttpResponse
import io.ktor.util.reflect.TypeInfo

class b_2(val response: HttpResponse) {
    fun g() = response.status

    fun c() = Call(response.call)

    class Call(private val call: HttpClientCall) {
        suspend fun b(info: TypeInfo) = call.bodyNullable(info)
    }
}
