// Stands in for the RUM model's _dd fromJson: the object's fields.
package G2

import c4.fields
import com.google.gson.JsonObject

object f {
    fun p(json: JsonObject) = json.fields()
}
