// Stands in for the RUM model's usr fromJson: the object's fields.
package Vc

import c4.fields
import com.google.gson.JsonObject

object i_2 {
    fun t(json: JsonObject) = json.fields()
}
