/*
 * Serializable full article with its option and extra groups; fields that have defaults may be
 * missing, but a missing price fails decoding.
 */
package com.lordatra.bstl.core.dto.menu

import kotlinx.serialization.Serializable

@Serializable
data class DetailedMenuArticleDto(
    val id: String,
    val name: String,
    val description: String = "",
    val price: Int,
    val image: String? = null,
    val allergyUrl: String? = null,
    val optionGroups: List<AddonGroupDto> = emptyList(),
    val extraGroups: List<AddonGroupDto> = emptyList(),
)

@Serializable
data class AddonGroupDto(val id: String, val name: String, val options: List<AddonDto>)

/**
 * An addon without a price decodes with price 0.
 */
@Serializable
data class AddonDto(val id: String, val name: String, val price: Int = 0)
