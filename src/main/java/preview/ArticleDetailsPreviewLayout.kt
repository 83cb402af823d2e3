package preview

import androidx.compose.runtime.Composable
import colors.ArticleDetailsColors
import theme.AppPreviewTheme

/** Off Android there are no wallpaper colours, so [dynamicColor] changes nothing. */
@Composable
fun ArticleDetailsPreviewLayout(
    colors: ArticleDetailsColors = ArticleDetailsColors.Light,
    @Suppress("UNUSED_PARAMETER") dynamicColor: Boolean,
    content: @Composable () -> Unit,
) {
    AppPreviewTheme(darkTheme = colors.darkTheme, content = content)
}
