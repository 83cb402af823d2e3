// Stands in for the RUM model's session fromJson: the object's fields.
package Lc

import c4.fields
import com.google.gson.JsonObject

object m_2 {
    fun y(json: JsonObject) = json.fields()
}
