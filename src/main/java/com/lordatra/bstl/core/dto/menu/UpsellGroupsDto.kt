/*
 * Serializable list of menu groups, each with its articles, reusing MenuGroupDto.
 */
package com.lordatra.bstl.core.dto.menu

import kotlinx.serialization.Serializable

@Serializable
data class UpsellGroupsDto(val groups: List<MenuGroupDto>)
