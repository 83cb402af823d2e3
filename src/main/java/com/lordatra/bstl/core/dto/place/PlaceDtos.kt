/*
 * Serializable place records: a summary, a list of summaries, a detail with its delivery methods,
 * and a request that pairs a place with one method.
 */
package com.lordatra.bstl.core.dto.place

import com.lordatra.bstl.core.dto.eatHere.DeliveryMethod
import kotlinx.serialization.Serializable

@Serializable
data class PlaceDto(val id: String, val name: String, val address: String)

@Serializable
data class PlaceListWrapper(val places: List<PlaceDto>)

/** deliveryMethods: the ways the place's menus are offered. */
@Serializable
data class PlaceDetailResponse(val id: String, val name: String, val address: String, val deliveryMethods: List<DeliveryMethod>)

/**
 * deliveryMethod is written by its constant name.
 */
@Serializable
data class PlaceListMenusWithDeliveryMethodRequest(val placeId: String, val deliveryMethod: DeliveryMethod)
