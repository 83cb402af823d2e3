// Stands in for the RUM model's device fromJson: the object's fields.
package J6

import c4.fields
import com.google.gson.JsonObject

object m0_2 {
    fun o(json: JsonObject) = json.fields()
}
