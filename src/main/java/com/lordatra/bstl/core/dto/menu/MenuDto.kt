/*
 * Serializable menu tree, running from menu to groups to articles; an article missing description
 * or image decodes with empty text or null.
 */
package com.lordatra.bstl.core.dto.menu

import kotlinx.serialization.Serializable

@Serializable
data class MenuDto(val id: String, val placeId: String, val name: String, val groups: List<MenuGroupDto>)

@Serializable
data class MenuGroupDto(val id: String, val name: String, val articles: List<MenuArticleDto>)

@Serializable
data class MenuArticleDto(val id: String, val name: String, val description: String = "", val price: Int, val image: String? = null)
