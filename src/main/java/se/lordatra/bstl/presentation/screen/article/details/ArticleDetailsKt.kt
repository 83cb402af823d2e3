/*
 * Builds the Compose pieces of an article details screen: a bottom bar with a banner, a quantity
 * counter and an add button, a header with or without an image, an allergy entry and a list of
 * addon groups. Every composable here is stateless: quantity, loading flag, banner and selections
 * come in as parameters, and user actions leave through callbacks such as updateQuantity, proceed,
 * onBackClick and onAddonSelect. ArticleDetailsBottomBar calls ShowBannerInformation above its
 * controls, and ArticleHeader hands off to ImageHeader when an image is given. AllergyInfo draws
 * two icons from path data, each kept in a file-level cache field.
 */
package se.lordatra.bstl.presentation.screen.article.details

import addon.AddonOption
import addon.AddonSelector
import alert.warningIcon
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import banner.Banner
import button.IconTextButton
import buttonsize.ButtonSize
import components.OutlinedIconButton
import components.closeIcon
import components.outlinedButtonColors
import icon.AppIcon
import iconbutton.RoundIconButton
import image.ArticleImage
import palette.ColorPalette
import palette.appColors
import quantity.QuantityCounter
import se.lordatra.bstl.R
import theme.AppPreviewTheme
import theme.AppTheme
import typography.appTypography

/**
 * Shows a banner only when bannerInfo is non-null; a null value emits nothing and takes up no
 * space, so callers can pass it straight through.
 */
@Composable
fun ShowBannerInformation(bannerInfo: BannerInfo?, modifier: Modifier = Modifier) {
    bannerInfo?.let {
        when (bannerInfo.bannerType) {
            // INFO relies on the Banner defaults for colours and icon, so only the text and
            // modifier are passed.
            BannerType.INFO -> Banner(
                bannerInfo.bannerText,
                modifier,
            )
            // WARNING overrides the container and content colours with the theme's error container
            // pair and adds the warning icon.
            BannerType.WARNING -> Banner(
                bannerInfo.bannerText,
                modifier,
                MaterialTheme.colorScheme.errorContainer,
                MaterialTheme.colorScheme.onErrorContainer,
                icon = warningIcon(),
            )
        }
    }
}

/**
 * The bottom bar holds no state of its own. The quantity shown and the price text both come from
 * the caller, and every change goes back through updateQuantity, so the caller must recompose with
 * the new values for the counter to move.
 */
@Composable
fun ArticleDetailsBottomBar(
    isLoading: Boolean,
    editMode: EditMode,
    totalPrice: String,
    quantity: Int,
    bannerInfo: BannerInfo?,
    updateQuantity: (Int) -> Unit,
    proceed: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The shadow elevation lifts the bar visually above the scrolling content behind it.
    Surface(
        modifier = modifier,
        shadowElevation = 8.dp,
    ) {
        Column {
            // The banner sits above the controls row and spans the full column width.
            ShowBannerInformation(bannerInfo)
            Row(
                modifier = Modifier.padding(16.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The remove button appears only for modes whose isDeletable is true. It does not
                // call a separate delete callback; it sets the quantity to zero through
                // updateQuantity, so the caller has to treat zero as removal.
                if (editMode.isDeletable) {
                    TextButton(
                        modifier = Modifier.padding(end = 4.dp),
                        onClick = { updateQuantity(0) }
                    ) {
                        Text(text = "Ta bort")
                    }
                }
                // The counter reports each new count through the same updateQuantity callback as
                // the remove button.
                QuantityCounter(
                    modifier = Modifier.padding(end = 8.dp),
                    count = quantity,
                    onUpdateCount = updateQuantity
                )
                // weight(1f) makes the add button take all the row width left after the optional
                // remove button and the counter. The button is disabled while isLoading is true,
                // so proceed cannot fire again during a pending request.
                Button(
                    modifier = Modifier.weight(1f),
                    enabled = !isLoading,
                    onClick = proceed
                ) {
                    Text(
                        text = when {
                            // Any quantity of one or less, including zero or a negative value,
                            // gets the short label with only the price. Larger quantities also
                            // show the count: quantity 3 with totalPrice "87kr" gives "Lägg till 3
                            // artiklar  87kr". Both forms keep two spaces before the price.
                            quantity <= 1 -> "Lägg till  $totalPrice"
                            else -> "Lägg till $quantity artiklar  $totalPrice"
                        }
                    )
                }
            }
        }
    }
}

/**
 * Picks the header layout by whether an image is present. A non-null image string goes to
 * ImageHeader unchanged, and null gives a plain header with a close button above the title.
 */
@Composable
fun ArticleHeader(
    title: String,
    image: String?,
    modifier: Modifier = Modifier,
    onBackClick: () -> Unit,
) {
    if (image != null) {
        ImageHeader(title, image, modifier, onBackClick)
    } else {
        Column(modifier = modifier) {
            // The empty text leaves only the close icon visible, placed at the start of the row.
            IconTextButton(
                text = "",
                textAlign = TextAlign.Start,
                colorPalette = ColorPalette.Surface,
                leadingIcon = AppIcon.Close,
                onClick = onBackClick,
            )
            // Horizontal padding lines the title up with the content below.
            Text(
                modifier = Modifier
                    .padding(horizontal = 16.dp),
                text = title,
                color = appColors().textPrimary,
                style = MaterialTheme.typography.titleLarge
            )
        }
    }
}

/**
 * Lays out the image header: the image fills the width at a 16:9 ratio with a close button drawn
 * over it, and the title goes underneath.
 */
@Composable
private fun ImageHeader(
    title: String,
    image: String,
    modifier: Modifier = Modifier,
    onBackClick: () -> Unit
) {
    // fillMaxWidth is chained onto the caller's modifier, so this header always spans the full
    // width whatever the caller passes.
    Column(modifier = modifier.fillMaxWidth()) {
        Box(modifier = Modifier.fillMaxWidth()) {
            // Crop scaling fills the 16:9 frame and cuts off any overflow. The background colour
            // shows wherever the image does not cover the frame.
            ArticleImage(
                image,
                Modifier
                    .fillMaxWidth()
                    .background(appColors().imageBackground)
                    .aspectRatio(16f / 9f),
                ContentScale.Crop,
            )
            // Declared after the image inside the Box, so it is drawn on top of the image, at the
            // Box's default top-start position with 16dp inset.
            RoundIconButton(
                icon = closeIcon(),
                modifier = Modifier.padding(16.dp),
                colors = IconButtonDefaults.iconButtonColors(
                    containerColor = MaterialTheme.colorScheme.tertiaryContainer,
                    contentColor = MaterialTheme.colorScheme.onTertiaryContainer,
                ),
                onClick = onBackClick,
            )
        }
        // The top padding separates the title from the image above it.
        Text(
            modifier = Modifier
                .padding(horizontal = 16.dp)
                .padding(top = 16.dp),
            text = title,
            color = appColors().textPrimary,
            style = MaterialTheme.typography.titleLarge
        )
    }
}

/**
 * Chooses between two forms of the allergy entry. When allergyText has content, a clickable label
 * with an external-link icon passes that text to onLinkClick. When allergyText is null or blank,
 * an outlined info button calls onInfoClick instead.
 */
@Composable
fun AllergyInfo(
    allergyText: String?,
    onLinkClick: (String) -> Unit,
    onInfoClick: () -> Unit,
    modifier: Modifier = Modifier,
    ) {
    // The label is read once, before the branch, and both forms use it.
    val allergyLabel = stringResource(R.string.allergy)
    // isNullOrBlank lets the compiler treat allergyText as non-null inside this branch, which is
    // why onLinkClick can take it directly. Whitespace-only text also falls to the info button.
    if (!allergyText.isNullOrBlank()) {
        // The end padding is applied before clickable, so the 8dp gap lies outside the tappable
        // area.
        Row(
            modifier = modifier
                .padding(end = 8.dp)
                .clickable { onLinkClick(allergyText) },
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(4.dp)
        ) {
            Text(
                text = allergyLabel,
                color = MaterialTheme.colorScheme.onBackground,
                style = appTypography().label,
            )

            // contentDescription is null because the text label next to the icon already describes
            // the row. The tint replaces the colour set in the icon's path.
            Icon(
                ExternalLink20,
                contentDescription = null,
                modifier = Modifier,
                tint = MaterialTheme.colorScheme.onBackground
            )
        }
    } else {
        // Shown when there is no allergy text, so a tap opens general information instead of a
        // link.
        OutlinedIconButton(
            text = allergyLabel,
            modifier = modifier,
            icon = InfoCircleNoPadding20,
            iconTint = MaterialTheme.colorScheme.onBackground,
            colors = outlinedButtonColors(),
            size = ButtonSize.Small,
            border = BorderStroke(1.dp, appColors().border),
            onClick = onInfoClick,
        )
    }
}

/**
 * Renders one AddonSelector section per group, stacked with 24dp between them. Each group's id is
 * attached to its selection callback, so onAddonSelect receives both the group id and the chosen
 * option.
 */
@Composable
fun AddonGroups(
    addonGroups: List<AddonGroup>,
    isSingleGroup: Boolean,
    modifier: Modifier = Modifier,
    showPrice: Boolean = true,
    enabled: Boolean = true,
    onAddonSelect: (String?, AddonOption?) -> Unit,
) {
    // The subtitle is resolved once and every group's section uses it.
    val subtitle = stringResource(2131820620)
    Column(
        modifier = modifier
            .fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(24.dp)
    ) {
        addonGroups.forEach {

            // A group shows prices only if showPrice is true and either this is the single group
            // or the group does not have exactly one selection. With isSingleGroup false, a group
            // with 1 selection hides prices and a group with 3 shows them. With isSingleGroup
            // true, prices show for every group unless showPrice is false.
            val showPriceTemp = (isSingleGroup || it.selections.size != 1) && showPrice
            AddonSelector.AddonOptions(
                options = it.selections,
                isSingleGroup = isSingleGroup,
                subtitle = subtitle,
                addonName = it.label,
                showPrice = showPriceTemp,
                enabled = enabled,
                onAddonSelect = { option -> onAddonSelect(it.id, option) },
            )
        }
    }
}

// Icon vectors are built once and cached.
private var externalLink20Cache: ImageVector? = null

/**
 * On first access this builds a 20 by 21 dp vector from two closed subpaths and stores it in the
 * cache field. Later reads return the stored instance without rebuilding it.
 */
private val ExternalLink20: ImageVector
    get() {
        externalLink20Cache?.let { return it }
        // Width, height and viewport use the same numbers, so one path unit draws as one dp.
        val icon = ImageVector.Builder(
            name = "ExternalLink20",
            defaultWidth = 20.dp,
            defaultHeight = 21.dp,
            viewportWidth = 20f,
            viewportHeight = 21f,
        ).path(
            fill = SolidColor(Color(0xFF0C0656)),
            fillAlpha = 1f,
            stroke = null,
            strokeAlpha = 1f,
            strokeLineWidth = 0f,
            strokeLineCap = StrokeCap.Butt,
            strokeLineJoin = StrokeJoin.Miter,
            strokeLineMiter = 4f,
            pathFillType = PathFillType.NonZero,
        ) {
            moveTo(11.5f, 3.2505f)
            curveTo(11.5f, 2.8442f, 11.8125f, 2.5005f, 12.25f, 2.5005f)
            horizontalLineTo(17.2188f)
            curveTo(17.6562f, 2.5005f, 17.9688f, 2.8442f, 17.9688f, 3.2505f)
            verticalLineTo(8.2505f)
            curveTo(17.9688f, 8.688f, 17.6562f, 9.0005f, 17.2188f, 9.0005f)
            curveTo(16.8125f, 9.0005f, 16.4688f, 8.688f, 16.4688f, 8.2505f)
            verticalLineTo(5.063f)
            lineTo(9.5f, 12.0317f)
            curveTo(9.2188f, 12.3442f, 8.75f, 12.3442f, 8.4688f, 12.0317f)
            curveTo(8.1563f, 11.7505f, 8.1563f, 11.2817f, 8.4688f, 10.9692f)
            lineTo(15.4375f, 4.0005f)
            horizontalLineTo(12.25f)
            curveTo(11.8125f, 4.0005f, 11.5f, 3.688f, 11.5f, 3.2505f)
            close()
            moveTo(4.25f, 3.5005f)
            horizontalLineTo(8.25f)
            curveTo(8.6563f, 3.5005f, 9.0f, 3.8442f, 9.0f, 4.2505f)
            curveTo(9.0f, 4.688f, 8.6563f, 5.0005f, 8.25f, 5.0005f)
            horizontalLineTo(4.25f)
            curveTo(3.8125f, 5.0005f, 3.5f, 5.3442f, 3.5f, 5.7505f)
            verticalLineTo(16.2505f)
            curveTo(3.5f, 16.688f, 3.8125f, 17.0005f, 4.25f, 17.0005f)
            horizontalLineTo(14.75f)
            curveTo(15.1562f, 17.0005f, 15.5f, 16.688f, 15.5f, 16.2505f)
            verticalLineTo(12.2505f)
            curveTo(15.5f, 11.8442f, 15.8125f, 11.5005f, 16.25f, 11.5005f)
            curveTo(16.6562f, 11.5005f, 17.0f, 11.8442f, 17.0f, 12.2505f)
            verticalLineTo(16.2505f)
            curveTo(17.0f, 17.5005f, 15.9688f, 18.5005f, 14.75f, 18.5005f)
            horizontalLineTo(4.25f)
            curveTo(3.0f, 18.5005f, 2.0f, 17.5005f, 2.0f, 16.2505f)
            verticalLineTo(5.7505f)
            curveTo(2.0f, 4.5317f, 3.0f, 3.5005f, 4.25f, 3.5005f)
            close()
        }.build()
        externalLink20Cache = icon
        return icon
    }

/**
 * Holds the info icon once it has been built, with the same pattern as the external-link cache.
 */
private var infoCircleNoPadding20Cache: ImageVector? = null

/**
 * Builds a 20 by 20 dp icon from four closed subpaths on first access. Later reads return the
 * cached vector.
 */
private val InfoCircleNoPadding20: ImageVector
    get() {
        infoCircleNoPadding20Cache?.let { return it }
        val icon = ImageVector.Builder(
            name = "InfoCircleNoPadding20",
            defaultWidth = 20.dp,
            defaultHeight = 20.dp,
            viewportWidth = 20f,
            viewportHeight = 20f,
        ).path(
            fill = SolidColor(Color(0xFF0C0656)),
            fillAlpha = 1f,
            stroke = null,
            strokeAlpha = 1f,
            strokeLineWidth = 0f,
            strokeLineCap = StrokeCap.Butt,
            strokeLineJoin = StrokeJoin.Miter,
            strokeLineMiter = 4f,
            pathFillType = PathFillType.NonZero,
        ) {
            moveTo(10.0f, 3.5005f)
            curveTo(7.6563f, 3.5005f, 5.5313f, 4.7505f, 4.3438f, 6.7505f)
            curveTo(3.1875f, 8.7817f, 3.1875f, 11.2505f, 4.3438f, 13.2505f)
            curveTo(5.5313f, 15.2817f, 7.6563f, 16.5005f, 10.0f, 16.5005f)
            curveTo(12.3125f, 16.5005f, 14.4375f, 15.2817f, 15.625f, 13.2505f)
            curveTo(16.7812f, 11.2505f, 16.7812f, 8.7817f, 15.625f, 6.7505f)
            curveTo(14.4375f, 4.7505f, 12.3125f, 3.5005f, 10.0f, 3.5005f)
            close()
            moveTo(10.0f, 18.0005f)
            curveTo(7.125f, 18.0005f, 4.5f, 16.5005f, 3.0625f, 14.0005f)
            curveTo(1.625f, 11.5317f, 1.625f, 8.5005f, 3.0625f, 6.0005f)
            curveTo(4.5f, 3.5317f, 7.125f, 2.0005f, 10.0f, 2.0005f)
            curveTo(12.8438f, 2.0005f, 15.4688f, 3.5317f, 16.9062f, 6.0005f)
            curveTo(18.3438f, 8.5005f, 18.3438f, 11.5317f, 16.9062f, 14.0005f)
            curveTo(15.4688f, 16.5005f, 12.8438f, 18.0005f, 10.0f, 18.0005f)
            close()
            moveTo(8.75f, 12.5005f)
            horizontalLineTo(9.5f)
            verticalLineTo(10.5005f)
            horizontalLineTo(8.75f)
            curveTo(8.3125f, 10.5005f, 8.0f, 10.188f, 8.0f, 9.7505f)
            curveTo(8.0f, 9.3442f, 8.3125f, 9.0005f, 8.75f, 9.0005f)
            horizontalLineTo(10.25f)
            curveTo(10.6562f, 9.0005f, 11.0f, 9.3442f, 11.0f, 9.7505f)
            verticalLineTo(12.5005f)
            horizontalLineTo(11.25f)
            curveTo(11.6562f, 12.5005f, 12.0f, 12.8442f, 12.0f, 13.2505f)
            curveTo(12.0f, 13.688f, 11.6562f, 14.0005f, 11.25f, 14.0005f)
            horizontalLineTo(8.75f)
            curveTo(8.3125f, 14.0005f, 8.0f, 13.688f, 8.0f, 13.2505f)
            curveTo(8.0f, 12.8442f, 8.3125f, 12.5005f, 8.75f, 12.5005f)
            close()
            moveTo(10.0f, 8.0005f)
            curveTo(9.4375f, 8.0005f, 9.0f, 7.563f, 9.0f, 7.0005f)
            curveTo(9.0f, 6.4692f, 9.4375f, 6.0005f, 10.0f, 6.0005f)
            curveTo(10.5312f, 6.0005f, 11.0f, 6.4692f, 11.0f, 7.0005f)
            curveTo(11.0f, 7.563f, 10.5312f, 8.0005f, 10.0f, 8.0005f)
            close()
        }.build()
        infoCircleNoPadding20Cache = icon
        return icon
    }

/**
 * Preview of the add mode with quantity 1 and no banner, so the add button shows the short label.
 */
@Preview
@Composable
private fun PreviewAddArticleDetailsBottomBar() {
    AppTheme(darkTheme = false) {
        ArticleDetailsBottomBar(
            isLoading = false,
            editMode = EditMode.ADD,
            totalPrice = "0kr",
            quantity = 1,
            bannerInfo = null,
            updateQuantity = {},
            proceed = {},
        )
    }
}

/**
 * Same as the plain add preview but with an INFO banner, to show the banner sitting above the
 * controls.
 */
@Preview
@Composable
private fun PreviewAddArticleDetailsWithBannerBottomBar() {
    AppTheme(darkTheme = false) {
        ArticleDetailsBottomBar(
            isLoading = false,
            editMode = EditMode.ADD,
            totalPrice = "0kr",
            quantity = 1,
            bannerInfo = BannerInfo(BannerType.INFO, "Min text"),
            updateQuantity = {},
            proceed = {},
        )
    }
}

/**
 * Edit mode with quantity 2, so the add button shows the count. The remove button appears only if
 * this mode is deletable.
 */
@Preview
@Composable
private fun PreviewEditArticleDetailsBottomBar() {
    AppTheme(darkTheme = false) {
        ArticleDetailsBottomBar(
            isLoading = false,
            editMode = EditMode.EDIT,
            totalPrice = "0kr",
            quantity = 2,
            bannerInfo = null,
            updateQuantity = {},
            proceed = {},
        )
    }
}

/**
 * Preview of the image branch of ArticleHeader.
 */
@Preview
@Composable
private fun PreviewArticleHeaderImage() {
    AppPreviewTheme(darkTheme = false) {
        ArticleHeader(
            title = "title",
            image = "image-base64",
            onBackClick = {},
        )
    }
}

/**
 * Preview of the branch without an image: a close button above the title.
 */
@Preview
@Composable
private fun PreviewArticleHeaderNoImage() {
    AppTheme(darkTheme = false) {
        ArticleHeader(
            title = "title",
            image = null,
            onBackClick = {},
        )
    }
}

/**
 * A longer title checks how the no-image header handles text width.
 */
@Preview
@Composable
private fun PreviewArticleHeaderNoImageLongTitle() {
    AppTheme(darkTheme = false) {
        ArticleHeader(
            title = "Tall Craft Beer Glas",
            image = null,
            onBackClick = {},
        )
    }
}

/**
 * Non-blank allergy text selects the clickable link form rather than the info button.
 */
@Preview
@Composable
private fun PreviewAllergyInfo() {
    AppPreviewTheme {
        AllergyInfo(
            allergyText = "testing allergy info",
            onLinkClick = {},
            onInfoClick = {},
        )
    }
}
