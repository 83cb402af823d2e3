/*
 * Serializable offer list; each offer's status reuses CartOfferStatus and is written by its
 * constant name.
 */
package com.lordatra.bstl.core.dto.offers

import com.lordatra.bstl.core.dto.cart.CartOfferStatus
import kotlinx.serialization.Serializable

@Serializable
data class OfferListingResponse(val offers: List<OfferDto>)

@Serializable
data class OfferDto(val id: String, val name: String, val status: CartOfferStatus)
