package com.lordatra.bstl.core.dto.cart

import kotlinx.serialization.Serializable

/** An article chosen for the cart with its chosen options and extras. */
@Serializable
data class AddArticleDto(val id: String, val extras: List<ArticleAddonDto>, val options: List<ArticleAddonDto>)

@Serializable
data class ArticleAddonDto(val id: String)
