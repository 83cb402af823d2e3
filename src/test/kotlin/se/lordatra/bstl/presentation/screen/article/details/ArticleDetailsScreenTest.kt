/*
 * Tests the article details screen by composing it headless, 400 px wide, in the light app theme
 * with Robolectric's application as LocalContext. Every callback, and the lambda passed as the
 * screen's second argument, appends to calls, so the tests click text nodes and then compare that
 * list in order. A click presses and releases at a node's centre and then renders a frame, so
 * later lookups see the recomposed screen.
 */
package se.lordatra.bstl.presentation.screen.article.details

import addon.AddonOption
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.input.pointer.PointerEventType
import androidx.compose.ui.platform.LocalContext
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import testing.Rendered
import testing.textNodes
import theme.AppTheme

@RunWith(RobolectricTestRunner::class)
class ArticleDetailsScreenTest {
    /**
     * Holds strings and quantities in the order they happened; JUnit builds a fresh instance per
     * test, so each test starts with this list empty.
     */
    private val calls = mutableListOf<Any?>()
    private val callbacks = object : ArticleDetailsCallbacks {
        override fun onCloseClick() { calls += "close" }
        override fun onAllergyInfoClick() { calls += "info" }
        // Options and extras log the same way, as group id and option name, so a click on Salad in
        // the side group logs side Salad.
        override fun onOptionClick(groupId: String?, option: AddonOption?) { calls += "$groupId ${option?.name}" }
        override fun onExtraClick(groupId: String?, option: AddonOption?) { calls += "$groupId ${option?.name}" }
        override fun onQuantityChange(quantity: Int) { calls += quantity }
        override fun onAddClick() { calls += "add" }
    }
    private val details = ArticleDetails.preview.let {
        // Adds a third extra group with a single option; it is used to check that the option's
        // price stays hidden, and as the last group when the screen is scrolled.
        it.copy(extraGroups = it.extraGroups + AddonGroup("sauce", "Sauce", listOf(AddonOption("Aioli", "5 kr", false))))
    }
    private val state = ArticleDetailsState(
        articleDetails = details, allergyInfoUrl = "https://a.example/allergy", editMode = EditMode.EDIT,
        totalPrice = "90kr", quantity = 2, bannerInfo = BannerInfo(BannerType.WARNING, "Kitchen closes soon"),
    )
    private val add = "Lägg till 2 artiklar  90kr"

    /**
     * Renders one frame at once so the nodes are laid out before a test reads their text or
     * bounds.
     */
    private fun render(height: Int = 1000, content: @Composable () -> Unit) = Rendered(400, height) {
        CompositionLocalProvider(LocalContext provides RuntimeEnvironment.getApplication()) {
            AppTheme(darkTheme = false, content)
        }
    }.also { it.frame() }

    private fun render(state: ArticleDetailsState, height: Int = 1000) =
        render(height) { ArticleDetailsScreen(state, { calls += it }, callbacks) }

    private fun Rendered.texts() = scene.textNodes()

    private fun Rendered.click(at: Offset) {
        scene.sendPointerEvent(PointerEventType.Press, at)
        scene.sendPointerEvent(PointerEventType.Release, at)
        frame()
    }

    /**
     * Each text is looked up again after the previous click's frame. A text that no node shows
     * fails with a NullPointerException, and when several nodes share a text the last one found is
     * clicked.
     */
    private fun Rendered.click(vararg texts: String) = texts.forEach { click(texts()[it]!!.boundsInWindow.center) }

    @Test
    fun showsEveryPartOfTheScreen() = render(state).use {
        it.savePng("article-details")
        val shown = it.texts().keys
        listOf(
            "Oakleaf Burger", details.description, "Allergiinformation", "129 kr", "Side", "Välj en", "Fries",
            "10 kr", "Extras (2)", "15 kr", "Sauce (1)", "Aioli", "Kitchen closes soon", "Ta bort", "2", add, "Stäng",
        ).forEach { text -> assertTrue(text, text in shown) }
        assertTrue("a one-option extra group hides its price", "5 kr" !in shown)
        assertEquals(0xFFC85A28.toInt(), it.frame().getColor(200, 100))
        assertEquals("the close placeholder", lightColorScheme().onTertiaryContainer.toArgb(), it.frame().getColor(47, 40))
    }

    @Test
    fun clicksReachTheCallbacks() {
        render(state).use {
            it.click("Stäng", "Allergiinformation", "Salad", "Bacon", "+", "Ta bort", add)
        }
        // With a blank URL the allergy click reaches onAllergyInfoClick instead of the URL lambda,
        // so it logs info.
        render(state.copy(articleDetails = details.copy(image = null), allergyInfoUrl = " ")).use {
            it.savePng("article-details-no-image")
            // Without an image the close placeholder is checked at 19,24 in onSurface; with an
            // image it is checked at 47,40 in onTertiaryContainer.
            assertEquals("the close placeholder", lightColorScheme().onSurface.toArgb(), it.frame().getColor(19, 24))
            it.click("Stäng", "Allergiinformation")
        }
        // Traced from the clicks: close, the URL, side Salad, extras Bacon, 3 from + on quantity
        // 2, 0 from Ta bort, add, and then close and info from the second render.
        assertEquals(
            listOf("close", "https://a.example/allergy", "side Salad", "extras Bacon", 3, 0, "add", "close", "info"),
            calls,
        )
    }

    @Test
    fun scrolledToTheEndTheLastGroupShowsAboveTheBottomBar() = render(state, height = 500).use {
        // The 500 px tall screen overflows, so twenty 5 px scroll steps at 200,200 move it toward
        // the end; the twenty frames after them let the scroll settle.
        repeat(20) { _ -> it.scene.sendPointerEvent(PointerEventType.Scroll, Offset(200f, 200f), scrollDelta = Offset(0f, 5f)) }
        repeat(20) { _ -> it.frame() }
        val texts = it.texts()
        assertTrue(texts["Aioli"]!!.boundsInWindow.bottom <= texts["Kitchen closes soon"]!!.boundsInWindow.top)
    }

    @Test
    fun groupsTakeNoClicksWhileActionsAreDisabled() = render(state.copy(actionsEnabled = false)).use {
        it.click("Salad", "Bacon", "Aioli")
        assertEquals(listOf<Any?>(), calls)
    }

    @Test
    fun addButtonIsDisabledWhileLoading() = render(state.copy(isLoading = true)).use {
        // The add click logs nothing; only + reaches the callbacks, raising quantity 2 to 3.
        it.click(add, "+")
        assertEquals(listOf<Any?>(3), calls)
    }

    @Test
    fun dialogInTheStateShowsAndItsButtonCloses() {
        render(ArticleDetailsState(dialog = ArticleDialog("Sold out", "Pick another") { calls += "closed" })).use {
            repeat(20) { _ -> it.frame() }
            it.savePng("article-details-dialog")
            assertTrue(listOf("Sold out", "Pick another").all { text -> text in it.texts() })
            it.click("Stäng")
        }
        assertEquals(listOf<Any?>("closed"), calls)
    }

    @Test
    fun singletonsRenderThePreviewsAndTheDeleteLabel() = render {
        Column {
            (ArticleDetailsSingletons.composable1 as @Composable () -> Unit)()
            (ArticleDetailsSingletons.composable7 as @Composable () -> Unit)()
            Row { ArticleDetailsExtraSingletons.composable1.invoke(this, currentComposer, 0) }
        }
    }.use {
        it.savePng("article-details-singletons")
        assertTrue(listOf("Lägg till  0kr", "Allergiinformation", "Ta bort").all { text -> text in it.texts() })
    }
}
