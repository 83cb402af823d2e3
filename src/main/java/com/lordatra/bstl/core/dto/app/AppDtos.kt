package com.lordatra.bstl.core.dto.app

import kotlinx.serialization.Serializable

@Serializable
data class RemoteAppDto(val id: String, val name: String) {
    fun toAppDto() = AppDto(id, name)
}

@Serializable
data class RemoteMinimumRequiredVersionDto(val minimumVersion: String) {
    fun toAppMinimumRequiredVersionDto() = AppMinimumRequiredVersionDto(minimumVersion)
}

@Serializable
data class SendFeedbackRequest(val message: String)

/** The app's own model of the app record. */
data class AppDto(val id: String, val name: String)

/** The app's own model of the lowest app version that may still be used. */
data class AppMinimumRequiredVersionDto(val minimumVersion: String)
