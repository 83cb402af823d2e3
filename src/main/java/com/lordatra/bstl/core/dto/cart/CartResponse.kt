package com.lordatra.bstl.core.dto.cart

import com.lordatra.bstl.core.dto.eatHere.DeliveryMethod
import datetime.PreferredReadyTime
import kotlinx.serialization.Serializable

/** A cart at a place (storeId); total is the rows' totals plus the tip. */
@Serializable
data class CartResponse(
    val id: String,
    val storeId: String,
    val menuId: String,
    val deliveryMethod: DeliveryMethod,
    val resourceId: String? = null,
    val rows: List<CartRowDto> = emptyList(),
    val campaignCode: String? = null,
    val message: String? = null,
    val preferredReadyTime: PreferredReadyTime? = null,
    val tip: Int = 0,
    val total: Int = 0,
)

/** A cart row: an article with the ids of its chosen options and extras; total covers the quantity. */
@Serializable
data class CartRowDto(
    val id: String,
    val articleId: String,
    val name: String,
    val quantity: Int,
    val options: List<String>,
    val extras: List<String>,
    val total: Int,
)

@Serializable
enum class CartOfferStatus { PENDING, ACCEPTED, DECLINED }
