/*
 * Serializable user record and request bodies for creating and updating a user and for setting or
 * deleting a messaging token, plus a list of cards with masked numbers.
 */
package com.lordatra.bstl.core.dto.user

import kotlinx.serialization.Serializable

@Serializable
data class UserDto(val id: String, val name: String, val email: String)

@Serializable
data class CreateUserRequest(val name: String, val email: String)

@Serializable
data class UpdateUserRequest(val id: String, val name: String, val email: String)

@Serializable
data class SetMessagingTokenRequest(val token: String)

@Serializable
data class DeleteMessagingTokenRequest(val token: String)

@Serializable
data class CardDto(val id: String, val maskedNumber: String)

@Serializable
data class CardListResponse(val cards: List<CardDto>)
