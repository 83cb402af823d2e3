/*
 * Preview colour choices; ArticleDetailsPreviewLayout passes darkTheme on to AppPreviewTheme.
 */
package colors

enum class ArticleDetailsColors(val darkTheme: Boolean) {
    Light(false),
    Dark(true),
}
