/*
 * Serializable body holding a list of error strings.
 */
package com.lordatra.bstl.core.dto

import kotlinx.serialization.Serializable

@Serializable
data class ErrorResponseDto(val errors: List<String>)
