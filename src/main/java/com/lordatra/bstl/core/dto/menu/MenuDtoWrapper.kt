/*
 * Serializable wrapper holding a list of menus under the menus field.
 */
package com.lordatra.bstl.core.dto.menu

import kotlinx.serialization.Serializable

@Serializable
data class MenuDtoWrapper(val menus: List<MenuDto>)
