/*
 * Serializable request bodies that create a cart in one of several ways, change its rows and
 * settings, and turn it into an order. Property names become the JSON field names, so renaming a
 * property changes what is sent.
 */
package com.lordatra.bstl.core.dto.cart

import com.lordatra.bstl.core.dto.eatHere.DeliveryMethod
import datetime.PreferredReadyTime
import kotlinx.serialization.Serializable

@Serializable
data class CartCreateDeliveryRequest(val menuId: String, val initiatedFromAppLink: Boolean, val initiatedFromAppLinkId: String?)

@Serializable
data class CartCreateEatHereRequest(
    val menuId: String,
    val resourceId: String,
    val initiatedFromAppLink: Boolean,
    val initiatedFromAppLinkId: String?,
)

@Serializable
data class CartCreateTakeawayRequest(val menuId: String, val initiatedFromAppLink: Boolean, val initiatedFromAppLinkId: String?)

/**
 * resourceId may be null here, unlike in the eat-here request, and deliveryMethod is written by
 * its constant name, not its value string.
 */
@Serializable
data class CartCreateWithDeliveryOptionRequest(
    val menuId: String,
    val resourceId: String?,
    val deliveryMethod: DeliveryMethod,
    val initiatedFromAppLink: Boolean,
    val initiatedFromAppLinkId: String?,
)

/**
 * extras and options are plain id strings, not the ArticleAddonDto objects that AddArticleDto
 * holds.
 */
@Serializable
data class CartAddArticleRequest(val articleId: String, val extras: List<String>, val options: List<String>, val quantity: Int)

@Serializable
data class CartUpdateRowData(val quantity: Int, val itemId: String, val extras: List<String>, val options: List<String>)

/**
 * Same fields, in the same order, as CartUpdateRowData.
 */
@Serializable
data class CartUpdateRowRequest(val quantity: Int, val itemId: String, val extras: List<String>, val options: List<String>)

@Serializable
data class CartSetCampaignCodeRequest(val code: String)

@Serializable
data class CartSetMessageRequest(val message: String)

@Serializable
data class CartSetOfferStatusRequest(val status: CartOfferStatus)

@Serializable
data class CartSetPreferredReadyTimeRequest(val readyTime: PreferredReadyTime)

@Serializable
data class CartSetTipRequest(val tip: Int)

/**
 * user is written as a nested JSON object.
 */
@Serializable
data class CreateOrderFromCartRequest(val cartId: String, val user: OrderUserDto)

@Serializable
data class OrderUserDto(val name: String, val email: String, val phone: String)
