// Stands in for the RUM model's ci_test fromJson: the object's fields.
package Ba

import c4.fields
import com.google.gson.JsonObject

object j_2 {
    fun v(json: JsonObject) = json.fields()
}
