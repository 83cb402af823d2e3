/*
 * Serializable eat-here answer: a place id and its tables as strings.
 */
package com.lordatra.bstl.core.dto.eatHere

import kotlinx.serialization.Serializable

@Serializable
data class EatHereRootResponse(val placeId: String, val tables: List<String>)
