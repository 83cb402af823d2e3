// Stands in for the RUM model's connectivity fromJson: the object's fields.
package Dc

import c4.fields
import com.google.gson.JsonObject

object f {
    fun q(json: JsonObject) = json.fields()
}
