/*
 * Immutable state for the article details screen, plus the display types it is built from. The
 * screen reads this state, and user input goes back through the callback interface. The defaults
 * describe a screen before any data arrives: quantity 1, an empty total and actions enabled.
 */
package se.lordatra.bstl.presentation.screen.article.details

import addon.AddonOption

/**
 * Every field has a default, so a bare constructor call gives a valid empty screen; changes go
 * through copy. totalPrice is already formatted text.
 */
data class ArticleDetailsState(
    val dialog: ArticleDialog? = null,
    val actionsEnabled: Boolean = true,
    val articleDetails: ArticleDetails? = null,
    val allergyInfoUrl: String? = null,
    val isLoading: Boolean = false,
    val editMode: EditMode = EditMode.ADD,
    val totalPrice: String = "",
    val quantity: Int = 1,
    val bannerInfo: BannerInfo? = null,
)

/**
 * Prices are already formatted strings. Each group's selections carry their own chosen flag, so
 * the screen reads its choices from here.
 */
data class ArticleDetails(
    val title: String,
    val image: String?,
    val description: String?,
    val basePrice: String?,
    val optionGroups: List<AddonGroup>,
    val extraGroups: List<AddonGroup>,
) {
    companion object {
        val preview = ArticleDetails(
            title = "Oakleaf Burger",
            image = "iVBORw0KGgoAAAANSUhEUgAAABAAAAAJCAIAAAC0SDtlAAAAFElEQVR42mM4EaVBEmIY1TAoNAAAR2m5octfwt4AAAAASUVORK5CYII=",
            description = "Beef patty, cheddar and pickles in a brioche bun.",
            basePrice = "129 kr",
            optionGroups = listOf(
                AddonGroup("side", "Side", listOf(AddonOption("Fries", "0 kr", true), AddonOption("Salad", "10 kr", false))),
            ),
            extraGroups = listOf(
                AddonGroup("extras", "Extras", listOf(AddonOption("Bacon", "15 kr", false), AddonOption("Cheese", "10 kr", true))),
            ),
        )
    }
}

/**
 * id is the value handed back as groupId through onOptionClick and onExtraClick.
 */
data class AddonGroup(val id: String, val label: String, val selections: List<AddonOption>)

/** A dialog over the screen; its button calls onClose. */
data class ArticleDialog(val title: String, val text: String, val onClose: () -> Unit = {})

data class BannerInfo(val bannerType: BannerType, val bannerText: String)

enum class BannerType { INFO, WARNING }

enum class EditMode(val isDeletable: Boolean) {
    ADD(false),
    EDIT(true),
}

/**
 * Every callback has an empty default body, so an implementer overrides only the ones it handles.
 */
interface ArticleDetailsCallbacks {
    fun onCloseClick() {}
    fun onAllergyInfoClick() {}
    fun onOptionClick(groupId: String?, option: AddonOption?) {}
    fun onExtraClick(groupId: String?, option: AddonOption?) {}
    fun onQuantityChange(quantity: Int) {}
    fun onAddClick() {}
}
