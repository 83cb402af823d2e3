// Stands in for the RUM model's action fromJson: the object's fields.
package x2

import c4.fields
import com.google.gson.JsonObject

object z_2 {
    fun l(json: JsonObject) = json.fields()
}
