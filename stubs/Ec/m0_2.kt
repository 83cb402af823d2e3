// Stands in for two merged helpers: core-ktx's bundleOf (g; the values given here are Strings or null) and the
// RUM model's context / feature-flags fromJson (w: the object's fields).
package Ec

import android.os.Bundle
import c4.fields
import com.google.gson.JsonObject

object m0_2 {
    fun g(vararg pairs: Pair<String, String?>) = Bundle(pairs.size).apply {
        for ((key, value) in pairs) putString(key, value)
    }

    fun w(json: JsonObject) = json.fields()
}
