// Stands in for the RUM model's error fromJson: the object's fields.
package L7

import c4.fields
import com.google.gson.JsonObject

object a_2 {
    fun n(json: JsonObject) = json.fields()
}
