// Stands in for the RUM model's view fromJson: the object's fields.
package W9

import c4.fields
import com.google.gson.JsonObject

object d {
    fun r(json: JsonObject) = json.fields()
}
