/*
 * Renders the article details screen. ArticleDetailsScreen places a Material3 Scaffold whose
 * bottom bar gets the loading flag, edit mode, total price, quantity and banner info, while
 * Content draws the scrollable body. Data flows one way from ArticleDetailsState into the UI. User
 * actions go back through ArticleDetailsCallbacks method references or through onUrlClick. Private
 * previews render the full screen once per ArticleDetailsColors entry, plus variants with the
 * image, the description or actions removed.
 */
package se.lordatra.bstl.presentation.screen.article.details

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.tooling.preview.datasource.CollectionPreviewParameterProvider
import androidx.compose.ui.unit.dp
import colors.ArticleDetailsColors
import dialog.DialogHost
import preview.ArticleDetailsPreviewLayout

/**
 * snackbarHost defaults to an empty composable, so callers with no snackbar can leave it out. The
 * bottom bar is handed only the state fields and the two callback references it needs, rather than
 * the whole state and callbacks objects.
 */
@Composable
fun ArticleDetailsScreen(
    state: ArticleDetailsState,
    onUrlClick: (String) -> Unit,
    callbacks: ArticleDetailsCallbacks,
    snackbarHost: @Composable () -> Unit = {},
) {
    // The Scaffold's innerPadding is passed into Content, so the scrollable body is inset by the
    // space the bottom bar takes and is not drawn underneath it.
    Scaffold(
        bottomBar = {
            ArticleDetailsBottomBar(
                state.isLoading, state.editMode, state.totalPrice, state.quantity, state.bannerInfo,
                callbacks::onQuantityChange, callbacks::onAddClick,
            )
        },
        snackbarHost = snackbarHost,
        containerColor = MaterialTheme.colorScheme.background,
        content = { innerPadding ->
            Content(
                state = state,
                onUrlClick = onUrlClick,
                callbacks = callbacks,
                modifier = Modifier.padding(innerPadding),
            )
        }
    )
}

@Composable
private fun Content(
    state: ArticleDetailsState,
    onUrlClick: (String) -> Unit,
    callbacks: ArticleDetailsCallbacks,
    modifier: Modifier = Modifier
) {
    // DialogHost runs before the null check on articleDetails, so the dialog in state is still
    // shown while there are no details to display.
    DialogHost(state.dialog)
    // When articleDetails is null, the body stays empty after the dialog host. The Scaffold still
    // draws the bottom bar.
    val details = state.articleDetails ?: return
    // This is the shared horizontal inset. Each child chains its own top padding onto it, so
    // padding.padding(top = 8.dp) gives 16dp on both sides and 8dp on top.
    val padding = Modifier.padding(horizontal = 16.dp)

    Column(
        modifier = modifier
            .fillMaxSize()
            .background(MaterialTheme.colorScheme.background),
        verticalArrangement = Arrangement.Bottom,
    ) {
        // Scrollable article content above the bottom bar
        Column(
            modifier = Modifier
                .weight(1f)
                .fillMaxWidth()
                .verticalScroll(rememberScrollState()),
        ) {
            // The header's back action is routed to onCloseClick, so leaving the screen goes
            // through the same callback as any other close.
            ArticleHeader(details.title, details.image, onBackClick = callbacks::onCloseClick)
            details.description?.let {
                Text(
                    text = it,
                    modifier = padding.padding(top = 8.dp)
                )
            }

            // allergyText is filled from the URL string in state. Taps on the link go to
            // onUrlClick, and taps on the info control go to callbacks.
            AllergyInfo(
                allergyText = state.allergyInfoUrl,
                onLinkClick = onUrlClick,
                onInfoClick = callbacks::onAllergyInfoClick,
                modifier = padding.padding(top = 8.dp),
            )

            // The base price line is shown only when basePrice is non-null. It uses titleLarge
            // text in the secondary color.
            if (details.basePrice != null) {
                Text(
                    text = details.basePrice,
                    modifier = padding.padding(top = 8.dp),
                    style = MaterialTheme.typography.titleLarge,
                    color = MaterialTheme.colorScheme.secondary
                )
            }


            // Option groups are drawn with isSingleGroup = true and extra groups with false. Both
            // get the same actionsEnabled flag, so setting it to false disables every selection.
            AddonGroups(
                addonGroups = details.optionGroups,
                isSingleGroup = true,
                modifier = padding.padding(top = 24.dp),
                enabled = state.actionsEnabled,
                onAddonSelect = callbacks::onOptionClick,
            )

            AddonGroups(
                addonGroups = details.extraGroups,
                isSingleGroup = false,
                modifier = padding.padding(top = 24.dp),
                enabled = state.actionsEnabled,
                onAddonSelect = callbacks::onExtraClick,
            )

            // The 36dp spacer leaves room below the last group, so it can scroll clear of the
            // bottom edge.
            Spacer(Modifier.height(36.dp))
        }
    }
}

/**
 * The provider supplies every ArticleDetailsColors entry, so PreviewFullState is rendered once for
 * each entry.
 */
private class ColorsProvider : CollectionPreviewParameterProvider<ArticleDetailsColors>(ArticleDetailsColors.entries)

@Preview
@Composable
private fun PreviewFullState(@PreviewParameter(ColorsProvider::class) colors: ArticleDetailsColors) {
    ArticleDetailsPreviewLayout(colors = colors, dynamicColor = false) {
        ArticleDetailsScreen(
            state = previewState,
            onUrlClick = {},
            callbacks = object : ArticleDetailsCallbacks {},
        )
    }
}

@Preview
@Composable
private fun PreviewNoImage() {
    ArticleDetailsPreviewLayout(dynamicColor = false) {
        ArticleDetailsScreen(
            state = previewState.copy(articleDetails = previewArticleDetails.copy(image = null)),
            onUrlClick = {},
            callbacks = object : ArticleDetailsCallbacks {},
        )
    }
}

@Preview
@Composable
private fun PreviewNoActionNoDescription() {
    ArticleDetailsPreviewLayout(dynamicColor = false) {
        ArticleDetailsScreen(
            state = previewState.copy(
                actionsEnabled = false,
                articleDetails = previewArticleDetails.copy(description = null),
            ),
            onUrlClick = {},
            callbacks = object : ArticleDetailsCallbacks {},
        )
    }
}

@Preview
@Composable
private fun PreviewNoImageNoDescription() {
    ArticleDetailsPreviewLayout(dynamicColor = false) {
        ArticleDetailsScreen(
            state = previewState.copy(
                articleDetails = previewArticleDetails.copy(image = null, description = null),
            ),
            onUrlClick = {},
            callbacks = object : ArticleDetailsCallbacks {},
        )
    }
}

private val previewArticleDetails = ArticleDetails.preview
/**
 * This preview state sets only the dialog, actionsEnabled, the details and the allergy URL. Every
 * other field takes its constructor default.
 */
private val previewState = ArticleDetailsState(
    dialog = ArticleDialog("", ""),
    actionsEnabled = true,
    articleDetails = previewArticleDetails,
    allergyInfoUrl = "https://www.restaurant.example/allergy-info",
)
