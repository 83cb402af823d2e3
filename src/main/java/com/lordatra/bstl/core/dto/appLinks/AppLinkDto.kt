/*
 * Serializable app link record: its id and its URL string.
 */
package com.lordatra.bstl.core.dto.appLinks

import kotlinx.serialization.Serializable

@Serializable
data class AppLinkDto(val id: String, val url: String)
