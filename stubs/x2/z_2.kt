// Stand-in for the obfuscated x2.z_2: Ktor's HttpStatusCode.isSuccess() (s).
package x2

import io.ktor.http.HttpStatusCode
import io.ktor.http.isSuccess

object z_2 {
    fun s(status: HttpStatusCode) = status.isSuccess()
}
