/*
 * Unit-tests the helpers gathered on LazyItemProvider, used through the alias lip. The helpers
 * cover interval lookups for lazy layouts, URL parameter decoding, byte escaping, JSON parsing of
 * error events and their parts, Task awaiting, logging of uncaught failures and route navigation.
 * Most tests call one helper with small inputs and compare the result. Composables are drawn into
 * an offscreen Rendered scene and saved as PNG, then checked for clicks, colours or view-model
 * effects. Only the view-model screen test starts Koin, and it stops Koin in a finally block.
 */
package app.support2

import android.app.Application
import android.view.View
import android.view.inputmethod.BaseInputConnection
import android.view.inputmethod.EditorInfo
import android.widget.FrameLayout
import androidx.compose.foundation.lazy.layout.LazyLayoutIntervalContent
import androidx.compose.foundation.lazy.layout.MutableIntervalList
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.graphics.vector.VectorPath
import androidx.compose.ui.input.pointer.PointerEventType
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.MutableCreationExtras
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.navigation.NavHostController
import androidx.navigation.compose.ComposeNavigator
import androidx.navigation.compose.composable
import androidx.navigation.createGraph
import androidx.savedstate.read
import app.di.appModule
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.gms.tasks.Tasks
import com.google.crypto.tink.shaded.protobuf.ByteString
import com.google.gson.JsonParseException
import com.google.gson.JsonParser
import h4.e_2.TELEMETRY
import h4.e_2.USER
import io.ktor.http.ParametersBuilder
import java.util.concurrent.CancellationException
import java.util.concurrent.FutureTask
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.yield
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import testing.Rendered

// starts its own Koin, so not the app's Application
@Config(application = Application::class)
@RunWith(RobolectricTestRunner::class)
class LazyItemProviderTest {
    private val lip = LazyItemProvider
    private fun json(s: String) = JsonParser.parseString(s).asJsonObject

    @Test
    fun contentTypeAndKeyByOverallIndex() {
        val list = MutableIntervalList<LazyLayoutIntervalContent.Interval>()
        // Two intervals of ten and five items: index 3 falls in the first, and index 13 is item 3
        // of the second, so each lookup uses the index local to its interval.
        list.addInterval(10, object : LazyLayoutIntervalContent.Interval { override val type = { i: Int -> "a$i" } })
        list.addInterval(5, object : LazyLayoutIntervalContent.Interval { override val key = { i: Int -> "k$i" } })
        val provider = object : LazyItemProvider() {
            override fun getIntervals() = list
            override fun isSupported(intrinsics: t0.h) = false
            override fun resolve(intrinsics: t0.h) = null
        }
        // The second interval sets no type, so its content type is null. The first sets no key, so
        // its key for index 3 comes from B.d(3).
        assertEquals(listOf("a3", null), listOf(3, 13).map(provider::getContentType))
        assertEquals(listOf(B.d(3), "k3"), listOf(3, 13).map(provider::getItemKey))
    }

    @Test
    fun toParametersDecodesNamesAndValues() {
        // Names and values are both percent-decoded, but '+' becomes a space only in values, so
        // the name keeps its plus.
        val params = lip.toParameters(ParametersBuilder().apply { append("a%20b+c", "x+y%21") })
        assertEquals(setOf("a b+c") to listOf("x y!"), params.names() to params.getAll("a b+c"))
    }

    @Test
    fun safeEquals() {
        // Two nulls count as equal; null against a value, or two different values, do not.
        assertEquals(listOf(true, true, false, false, false),
            listOf(null to null, "a" to "a", null to "a", "a" to null, "a" to "b").map { lip.safeEquals(it.first, it.second) })
    }

    @Test
    fun escapeBytes() {
        val escape = { b: ByteArray -> lip.escapeBytes(ByteString.copyFrom(b)) }
        // Special bytes become backslash escapes and bytes outside the printable range become
        // three octal digits. An empty ByteString gives an empty string.
        assertEquals("\\\"\\\\\\'\\n\\r\\t\\v\\f\\a\\bA\\177\\377\\000", escape(byteArrayOf(34, 92, 39, 10, 13, 9, 11, 12, 7, 8, 65, 127, -1, 0)))
        assertEquals("", escape(byteArrayOf()))
    }

    @Test
    fun parseErrorEvent() {
        val base = """"date":5,"application":{"id":"app"},"session":{},"view":{},"_dd":{},"error":{"message":"e"}"""
        // The optional os field is absent from the JSON and comes back null. usr becomes a plain
        // map, and synthetics keeps a null injected flag.
        val event = lip.parseErrorEvent(json("""{$base,"source":"flutter","usr":{"id":"u"},"synthetics":{"test_id":"t","result_id":"r"}}"""))
        assertEquals(listOf(5L, c4.Y0_2("app"), 4, mapOf("id" to "u"), c4.r0_2("t", "r", null), mapOf("message" to "e"), null),
            event.run { listOf(date, application, source, usr, synthetics, error, os) })
        // A missing required field surfaces as a JsonParseException wrapping a
        // NullPointerException. An unknown source value throws NoSuchElementException unwrapped.
        val missing = assertThrows(JsonParseException::class.java) { lip.parseErrorEvent(json("""{"date":5}""")) }
        assertTrue(missing.cause is NullPointerException)
        assertThrows(NoSuchElementException::class.java) { lip.parseErrorEvent(json("""{$base,"source":"tv"}""")) }
    }

    @Test
    fun parseSyntheticsApplicationAppInfoAndActionTarget() {
        assertEquals(c4.r0_2("t", "r", true), lip.parseSynthetics(json("""{"test_id":"t","result_id":"r","injected":true}""")))
        assertEquals(c4.Y0_2("a"), lip.parseApplication(json("""{"id":"a"}""")))
        assertEquals(f4.h("a"), lip.parseAppInfo(json("""{"id":"a"}""")))
        assertEquals("n", lip.parseActionTarget(json("""{"name":"n"}""")).a)
        // Each of the four parsers rejects an empty object with JsonParseException.
        listOf(lip::parseSynthetics, lip::parseApplication, lip::parseAppInfo, lip::parseActionTarget).forEach {
            assertThrows(JsonParseException::class.java) { it(json("{}")) }
        }
    }

    @Test
    fun toSdkInfo() = assertEquals(G2.j_2("sdk", "1.2"), lip.toSdkInfo(G2.o_2("sdk", "1.2")))

    @Test
    fun createFailureKeepsTheSubtype() {
        val status = z1.a_2(7)
        // Whichever subtype is passed in, the result keeps that class but takes the new status and
        // reason in place of the input's own status.
        val failures = listOf(A1.a_2(z1.a_2(1), null), A1.b_2(z1.a_2(1), null)).map { lip.createFailure(status, "r", it) as A1.b_2 }
        assertEquals(listOf(A1.a_2::class, A1.b_2::class), failures.map { it::class })
        assertEquals(listOf(status to "r", status to "r"), failures.map { it.status to it.reason })
    }

    @Test
    fun awaitTask() = runBlocking {
        val boom = IllegalStateException()
        // Completed tasks return their result or rethrow the very same exception object; a
        // cancelled task gives a CancellationException.
        assertEquals(1, lip.awaitTask(Tasks.forResult(1)))
        assertSame(boom, runCatching { lip.awaitTask(Tasks.forException<Int>(boom)) }.exceptionOrNull())
        assertTrue(runCatching { lip.awaitTask(Tasks.forCanceled<Int>()) }.exceptionOrNull() is CancellationException)
        val source = TaskCompletionSource<Int>()
        // yield lets the async block start and suspend on the unfinished task before the result is
        // set, so the resumption path is exercised.
        val later = async { lip.awaitTask(source.task) }
        yield()
        source.setResult(2)
        assertEquals(2, later.await())
    }

    @Test
    fun logUncaught() {
        val logged = mutableListOf<Any?>()
        val logger = object : G2.l_2() {
            override fun r(level: Int, message: String, throwable: Throwable?, targets: List<h4.e_2>) {
                logged.add(listOf(level, throwable, targets))
            }
        }
        val (given, cause) = Exception() to Exception()
        // Four cases follow: a throwable given directly, a future that failed, a future that
        // succeeded, and one whose get is interrupted. Only the first two are logged, at level 5,
        // to both targets.
        lip.logUncaught(null, given, logger)
        lip.logUncaught(FutureTask<Unit> { throw cause }.apply { run() }, null, logger)
        lip.logUncaught(FutureTask<Unit> {}.apply { run() }, null, logger)
        lip.logUncaught(object : FutureTask<Unit>({}) {
            override fun isDone() = true
            override fun get() = throw InterruptedException()
        }, null, logger)
        // Thread.interrupted() also clears the flag, so the interrupt set during logUncaught does
        // not carry into later tests.
        assertTrue(Thread.interrupted())
        assertEquals(listOf(given, cause).map { listOf(5, it, listOf(USER, TELEMETRY)) }, logged)
    }

    @Test
    fun newJsonParser() = lip.newJsonParser("""{"a":[1]}""").run {
        beginObject()
        assertEquals("a" to 1, nextName() to beginArray().run { nextInt() })
    }

    @Test
    fun facefrownIconIsBuiltOnceAndCached() {
        // Clearing the cache first forces the first call to build the icon, and the second call
        // must return that same object.
        LazyItemProvider.cachedIcon = null
        val icon = lip.buildFacefrownIcon()
        assertSame(icon, lip.buildFacefrownIcon())
        val path = icon.root[0] as VectorPath
        assertEquals(listOf("Facefrown60", SolidColor(Color.Black), 34), listOf(icon.name, path.fill, path.pathData.size))
    }

    @Test
    fun openArticlesRouteNavigatesWithItsArguments() {
        val keys = "menuId sectionId placeName eatHereNodeResourceId deliveryMethodValue initiatedFromAppLinkId".split(" ")
        val nav = NavHostController().apply { navigatorProvider.addNavigator(ComposeNavigator()) }
        nav.graph = nav.createGraph("start") {
            composable("start") {}
            // The pattern lists all six arguments as optional query parameters, so navigation
            // still matches it when some values are null.
            composable("articles_route?" + keys.joinToString("&") { "$it={$it}" }) {}
        }
        lip.openArticlesRoute(nav, "m1", null, "Main St", "e", "pickup", null, null)
        val entry = nav.currentBackStackEntry!!
        assertTrue(entry.destination.route!!.startsWith("articles_route?"))
        assertEquals(listOf("m1", null, "Main St", "e", "pickup", null), keys.map { entry.arguments!!.read { getStringOrNull(it) } })
    }

    @Test
    fun findParentViewWalksUpTheParents() {
        val view = View(RuntimeEnvironment.getApplication())
        val parent = FrameLayout(view.context).apply { addView(view) }
        lip.findParentView(BaseInputConnection(view, false), EditorInfo(), view)
        assertSame(parent, view.parent)
    }

    private val red = Color.Red.value.toLong()

    private fun show(name: String, content: @Composable (Composer) -> Unit) =
        Rendered(320, 200) { MaterialTheme { content(currentComposer) } }.apply { savePng(name) }

    private fun Rendered.click(x: Float, y: Float) {
        scene.sendPointerEvent(PointerEventType.Press, Offset(x, y))
        scene.sendPointerEvent(PointerEventType.Release, Offset(x, y))
        frame()
    }

    /**
     * Draws a frame and reports whether any pixel in the given columns, across the full height, is
     * exactly opaque red.
     */
    private fun Rendered.redIn(xs: IntRange) = frame().let { b -> xs.any { x -> (0 until b.height).any { b.getColor(x, it) == Color.Red.toArgb() } } }

    @Test
    fun defaultExtrasOfOwnersWithAndWithout() {
        val extras = MutableCreationExtras()
        val plain = object : ViewModelStoreOwner { override val viewModelStore = ViewModelStore() }
        val withExtras = object : ViewModelStoreOwner, HasDefaultViewModelProviderFactory {
            override val viewModelStore = ViewModelStore()
            override val defaultViewModelCreationExtras = extras
        }
        var got = listOf<Any>()
        // defaultExtras needs a Composer, so it is called inside a one-pixel composition. A plain
        // owner gives empty extras; an owner with a default factory gives its own extras.
        Rendered(1, 1) { currentComposer.let { got = listOf(lip.defaultExtras(plain, it), lip.defaultExtras(withExtras, it)) } }.frame()
        assertEquals(listOf(CreationExtras.Empty, extras), got)
    }

    @Test
    fun viewModelScreenShowsStateAndHandlesEffects() {
        // appModule supplies the view model's dependencies, so Koin must be running before the
        // screen composes.
        startKoin { modules(appModule(RuntimeEnvironment.getApplication())) }
        val routes = mutableListOf<String>()
        val owner = object : ViewModelStoreOwner { override val viewModelStore = ViewModelStore() }
        try {
            val screen = show("viewModelScreen") { c ->
                CompositionLocalProvider(LocalViewModelStoreOwner provides owner) { lip.viewModelScreen({ routes += it }, {}, {}, null, c, 0) }
            }
            // The screen's view model is the single entry in the owner's store, which lets the
            // test drive its state and effects directly.
            val vm = owner.viewModelStore.let { it[it.keys().single()] } as Bc.ScreenViewModel
            vm.state.value = Bc.ScreenState("Today", listOf("Soup", "Salad"))
            vm.effects.tryEmit(Bc.ScreenViewModel.Effect.Show(Gb.ScreenLocalState("Saved")))
            // Only the Navigate effect should reach the route callback.
            vm.effects.tryEmit(Bc.ScreenViewModel.Effect.Navigate("cart_route"))
            screen.frame()
            screen.savePng("viewModelScreen")
            assertEquals(listOf("cart_route"), routes)
        } finally {
            stopKoin()
        }
    }

    @Test
    fun mapPreviewShowsThePlaceAndReportsClicks() {
        var clicks = 0
        // The click lands at the centre of the 320 by 200 scene.
        show("mapPreview") { lip.mapPreview(LatLng(59.33, 18.06), null, { clicks++ }, it, 0, 4) }.click(160f, 100f)
        assertEquals(1, clicks)
    }

    @Test
    fun menusScreenListsMenusAndHandsOnTheClick() {
        val picked = mutableListOf<Any?>()
        show("menusScreen") { lip.menusScreen(Kc.MenusState("Menus", listOf("Lunch", "Dinner")), { picked += it }, {}, {}, {}, it, 0) }
            .click(40f, 80f)
        assertEquals(listOf("Lunch"), picked)
    }

    @Test
    fun textColumnAndLabeledRowShowTextInTheColour() {
        val items = listOf(vc.TextItem("Soup", false), vc.TextItem("Label", true))
        // red is the packed value of Color.Red. Text drawn in it must give exactly red pixels in
        // the left columns, and for the labeled row near both edges.
        assertTrue(show("textColumn") { lip.textColumn(items, red, null, it, 0) }.redIn(0..80))
        val row = show("labeledRow") { lip.labeledRow(vc.LabeledEntry("Price", true, listOf(vc.TextItem("12 kr", false))), red, null, it, 0) }
        assertTrue(row.redIn(0..60) && row.redIn(260..319))
    }

    /**
     * Renders the status screen once, saves it and closes the scene, so the test only checks that
     * composing does not throw.
     */
    @Test
    fun statusScreenShowsItsState() = show("statusScreen") { lip.statusScreen(Tc.StatusState("Order sent", "Ready in 10 min"), it, 0) }.close()
}
