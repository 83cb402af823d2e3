package app.navigation

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json

@Serializable
data class Push(val orderId: String? = null)

class PushPayloadParser {
    private val json = Json { ignoreUnknownKeys = true }

    /** A push payload is a JSON object; one that doesn't parse gives null. */
    fun parse(payload: String): Push? = runCatching { json.decodeFromString<Push>(payload) }.getOrNull()
}
