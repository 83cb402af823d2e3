/*
 * Each object implements the function type of a composable body by delegating to the lambda it
 * wraps, so invoking the object runs that preview or label. content and slot cast through Any to
 * ComposableLambda. The cast is checked at runtime, so a body that is not a ComposableLambda
 * throws ClassCastException when its object is first initialised. All the screen previews start
 * from previewState.
 */
package se.lordatra.bstl.presentation.screen.article.details

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda

// The composable lambdas that ArticleDetailsSingletons and ArticleDetailsExtraSingletons hold: the previews'
// contents and the delete button's label.

private fun content(body: @Composable () -> Unit) = body as Any as ComposableLambda

/**
 * A RowScope receiver becomes the first argument, which is why DeleteButtonLabel's function type
 * takes an extra Any? before Composer and Int.
 */
private fun slot(body: @Composable RowScope.() -> Unit) = body as Any as ComposableLambda

/**
 * Shared state for the screen previews; its dialog has an empty title and text, and each preview
 * uses copy to change only what it shows.
 */
private val previewState = ArticleDetailsState(
    dialog = ArticleDialog("", ""),
    actionsEnabled = true,
    articleDetails = ArticleDetails.preview,
    allergyInfoUrl = "https://www.restaurant.example/allergy-info",
)

/**
 * The three bottom bar previews differ only in EditMode, the fourth argument and the banner.
 */
object BottomBarPreviewContent : (Composer, Int) -> Any? by content({
    ArticleDetailsBottomBar(false, EditMode.ADD, "0kr", 1, null, {}, {})
})

object BottomBarBannerPreviewContent : (Composer, Int) -> Any? by content({
    ArticleDetailsBottomBar(false, EditMode.ADD, "0kr", 1, BannerInfo(BannerType.INFO, "Min text"), {}, {})
})

object BottomBarEditPreviewContent : (Composer, Int) -> Any? by content({
    ArticleDetailsBottomBar(false, EditMode.EDIT, "0kr", 2, null, {}, {})
})

object HeaderImagePreviewContent : (Composer, Int) -> Any? by content({
    ArticleHeader(title = "title", image = "image-base64", onBackClick = {})
})

object HeaderPreviewContent : (Composer, Int) -> Any? by content({
    ArticleHeader(title = "title", image = null, onBackClick = {})
})

object HeaderLongTitlePreviewContent : (Composer, Int) -> Any? by content({
    ArticleHeader(title = "Tall Craft Beer Glas", image = null, onBackClick = {})
})

object AllergyInfoPreviewContent : (Composer, Int) -> Any? by content({
    AllergyInfo(allergyText = "testing allergy info", onLinkClick = {}, onInfoClick = {})
})

object DeleteButtonLabel : (Any?, Composer, Int) -> Any? by slot({ Text(text = "Ta bort") })

/**
 * The empty object compiles only because every ArticleDetailsCallbacks member has a default body,
 * so these previews run those default bodies.
 */
object ScreenPreviewContent : (Composer, Int) -> Any? by content({
    ArticleDetailsScreen(previewState, {}, object : ArticleDetailsCallbacks {})
})

object ScreenNoImagePreviewContent : (Composer, Int) -> Any? by content({
    ArticleDetailsScreen(
        previewState.copy(articleDetails = ArticleDetails.preview.copy(image = null)),
        {},
        object : ArticleDetailsCallbacks {},
    )
})

object ScreenDisabledNoDescriptionPreviewContent : (Composer, Int) -> Any? by content({
    ArticleDetailsScreen(
        previewState.copy(actionsEnabled = false, articleDetails = ArticleDetails.preview.copy(description = null)),
        {},
        object : ArticleDetailsCallbacks {},
    )
})

object ScreenNoImageNoDescriptionPreviewContent : (Composer, Int) -> Any? by content({
    ArticleDetailsScreen(
        previewState.copy(articleDetails = ArticleDetails.preview.copy(image = null, description = null)),
        {},
        object : ArticleDetailsCallbacks {},
    )
})
