// Stand-in for the obfuscated l8.i_2: Ktor's HttpStatement (b = execute).
package l8

import io.ktor.client.HttpClient
import io.ktor.client.statement.HttpStatement

class i_2(private val builder: k8.d, private val client: HttpClient) {
    suspend fun b() = b_2(HttpStatement(builder.builder, client).execute())
}
