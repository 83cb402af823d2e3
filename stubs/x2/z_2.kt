// Stands in for two merged helpers: Ktor's HttpStatusCode.isSuccess (s) and the RUM model's action fromJson (l:
// the object's fields).
package x2

import c4.fields
import com.google.gson.JsonObject
import io.ktor.http.HttpStatusCode
import io.ktor.http.isSuccess

object z_2 {
    fun s(status: HttpStatusCode) = status.isSuccess()

    fun l(json: JsonObject) = json.fields()
}
