// Stands in for the RUM model's ErrorEvent (sub-objects whose models are not rebuilt are kept as their fields).
package c4

import com.google.gson.Gson
import com.google.gson.JsonObject

data class b0_2(
    val date: Long,
    val application: Y0_2,
    val service: String?,
    val version: String?,
    val session: Map<String, Any?>,
    val source: Int,
    val view: Map<String, Any?>,
    val usr: Map<String, Any?>?,
    val connectivity: Map<String, Any?>?,
    val display: Map<String, Any?>?,
    val synthetics: r0_2?,
    val ciTest: Map<String, Any?>?,
    val os: Map<String, Any?>?,
    val device: Map<String, Any?>?,
    val dd: Map<String, Any?>,
    val context: Map<String, Any?>?,
    val action: Map<String, Any?>?,
    val error: Map<String, Any?>,
    val featureFlags: Map<String, Any?>?
)

/** A sub-object whose model is not rebuilt, kept as its fields. */
@Suppress("UNCHECKED_CAST")
fun JsonObject.fields(): Map<String, Any?> = Gson().fromJson(this, Map::class.java) as Map<String, Any?>
