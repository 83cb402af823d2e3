// Stands in for the RUM model's display fromJson: the object's fields.
package Kc

import c4.fields
import com.google.gson.JsonObject

object j_2 {
    fun m(json: JsonObject) = json.fields()
}
