/*
 * Gathers unrelated helpers in one abstract class and its companion object. These cover
 * lazy-layout key and content-type lookup, URL parameter decoding, byte escaping, Gson-based
 * parsing of event JSON, bridging a Task into a coroutine, logging uncaught task failures, a
 * cached vector icon, one navigation call and several Compose functions written against the raw
 * Composer API. The Compose functions share one pattern. Each opens a restart group, folds the
 * caller's changed bits into a dirty mask by comparing its parameters, and skips when every slot
 * reports unchanged and the composer is skipping. Otherwise it emits content, and in every case it
 * registers a restart lambda with its arguments. labeledRow calls textColumn for its values,
 * viewModelScreen calls defaultExtras when it must create its view model, and cachedIcon is the
 * only mutable state, filled by buildFacefrownIcon.
 */
package app.support2

import B7.V_2
import B7.Y_2
import Ec.MenusContent
import Ec.m0_2
import L.D3_2
import L.H3_2
import L.a1_2
import L.l0_2
import L.z2_2
import android.view.View
import android.view.ViewParent
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import androidx.compose.foundation.lazy.layout.IntervalList
import androidx.compose.foundation.lazy.layout.LazyLayoutIntervalContent
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.structuralEqualityPolicy
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.navigation.NavController
import androidx.navigation.NavOptions
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.tasks.Task
import com.google.crypto.tink.shaded.protobuf.ByteString
import com.google.gson.JsonObject
import com.google.gson.JsonParseException
import com.google.gson.stream.JsonReader
import io.ktor.http.Parameters
import io.ktor.http.ParametersImpl
import io.ktor.http.decodeURLQueryComponent
import io.ktor.util.StringValuesBuilder
import java.io.StringReader
import java.util.concurrent.CancellationException
import java.util.concurrent.ExecutionException
import java.util.concurrent.Future
import kotlinx.coroutines.suspendCancellableCoroutine
import y.X_2

/**
 * Subclasses supply the interval list and the two t0.h hooks. The concrete methods map an overall
 * item index to the interval that covers it and ask that interval's callbacks for a content type
 * or a key.
 */
abstract class LazyItemProvider {
    /**
     * getContentType and getItemKey call this again on every lookup instead of keeping a
     * reference, so a subclass may return a different list between calls.
     */
    abstract fun getIntervals(): IntervalList<*>
    abstract fun isSupported(intrinsics: t0.h): Boolean
    abstract fun resolve(intrinsics: t0.h): Any?

    fun getContentType(index: Int): Any? {
        val interval = getIntervals()[index]
        // Subtracting interval.startIndex turns the overall index into a position inside that
        // interval. For example, startIndex 10 and index 13 give slot 3.
        val slotIndex = index - interval.startIndex
        // interval.value is cast to LazyLayoutIntervalContent.Interval, so any other value type
        // fails here with ClassCastException. The type callback receives the local slot, not the
        // overall index.
        return (interval.value as LazyLayoutIntervalContent.Interval).type.invoke(slotIndex)
    }

    /**
     * Uses the same index translation as getContentType. For startIndex 10 and index 13, key(3) is
     * asked. When the interval has no key function, B.d receives the overall index 13 instead of
     * the slot.
     */
    fun getItemKey(index: Int): Any {
        val interval = getIntervals()[index]
        val slotIndex = index - interval.startIndex
        return (interval.value as LazyLayoutIntervalContent.Interval).key?.invoke(slotIndex) ?: B.d(index)
    }

    companion object {
        @JvmField
        var cachedIcon: ImageVector? = null

        /**
         * Names are decoded with the default plusIsSpace, while values use plusIsSpace = true, so
         * '+' turns into a space only inside values. For example, a name "a+b" stays "a+b", while
         * a value "x+y%21" becomes "x y!". Each name returned by names() leads to one call to d
         * with its decoded value list.
         */
        fun toParameters(parameters: StringValuesBuilder): Parameters {
            val parametersBuilder = y2.r_2.e()
            for (name in parameters.names()) {
                // A name with no values is still added, with emptyList() as its value list.
                val value = parameters.getAll(name) ?: emptyList()
                parametersBuilder.d(
                    name.decodeURLQueryComponent(),
                    value.map { it.decodeURLQueryComponent(plusIsSpace = true) }
                )
            }
            return ParametersImpl(parametersBuilder.b)
        }

        /**
         * Returns true for two nulls or the same reference, and false when only o1 is null. In
         * every other case it defers to o1.equals(o2), so equals is never called on a null
         * receiver.
         */
        fun safeEquals(o1: Any?, o2: Any?): Boolean {
            return o1 === o2 || (o1 != null && o1 == o2)
        }

        /**
         * Produces C-style escaped text. Newline, double quote, backslash, bell, apostrophe,
         * backspace, carriage return, tab, vertical tab and form feed get their letter escapes.
         * Printable ASCII 32..126 is copied as it is, and every other byte becomes a backslash
         * with three octal digits.
         */
        fun escapeBytes(input: ByteString): String {
            // The initial capacity equals the byte count, which is the exact length only when no
            // byte needs escaping. Each escape adds one to three more characters and makes the
            // builder grow.
            val builder = StringBuilder(input.size())
            for (i in 0 until input.size()) {
                // byteAt returns a signed Byte, so toInt() yields -128..127. Bytes 0x80 and above
                // come out negative, never reach the printable range and always take the octal
                // branch.
                val b = input.byteAt(i).toInt()
                when (b) {
                    10 -> builder.append("\\n")
                    34 -> builder.append("\\\"")
                    92 -> builder.append("\\\\")
                    7 -> builder.append("\\a")
                    39 -> builder.append("\\'")
                    8 -> builder.append("\\b")
                    else -> when (b) {
                        13 -> builder.append("\\r")
                        9 -> builder.append("\\t")
                        11 -> builder.append("\\v")
                        12 -> builder.append("\\f")
                        else -> if (b in 32..126) {
                            builder.append(b.toChar())
                        } else {
                            builder.append('\\')
                            // The three digits hold bits 7-6, 5-3 and 2-0, and adding 48 maps 0..7
                            // onto '0'..'7'. For byte 0xFF the int is -1: ushr 6 and 3 gives 3,
                            // ushr 3 and 7 gives 7, and 7 gives 7, so \377 is written. A zero byte
                            // gives \000.
                            builder.append(((b ushr 6 and 3) + 48).toChar())
                            builder.append(((b ushr 3 and 7) + 48).toChar())
                            builder.append(((b and 7) + 48).toChar())
                        }
                    }
                }
            }
            return builder.toString()
        }

        /**
         * The required members date, application, session, view, _dd and error are read with a
         * plain get. When one is missing, get returns null, and the following asX call throws
         * NullPointerException, which becomes JsonParseException below. Optional members use ?.
         * and run their sub-parser only when present. All values are then passed positionally to
         * c4.b0_2 in the order they were read.
         */
        fun parseErrorEvent(jsonObject: JsonObject): c4.b0_2 {
            try {
                // date must be a JSON number or a numeric string. A string that Long parsing
                // rejects raises NumberFormatException, which is also wrapped below.
                val time = jsonObject.get("date").asLong
                // asJsonObject throws IllegalStateException when application is present but is not
                // a JSON object. That case is likewise converted to JsonParseException.
                val applicationJson = jsonObject.get("application").asJsonObject
                val applicationJson2 = y2.r_2.s(applicationJson)
                val serviceJson = jsonObject.get("service")?.asString
                val versionJson = jsonObject.get("version")?.asString
                val sessionJson = jsonObject.get("session").asJsonObject
                val sessionJson2 = Lc.m_2.y(sessionJson)
                val sourceJson = jsonObject.get("source")
                // source is optional and stays 0 when absent. When present, the values from
                // t.j_2.f(6) are scanned in order, and the first whose N.o_2.i text equals the
                // JSON string is taken. A string that matches none of them raises
                // NoSuchElementException, which is not among the caught types.
                var source = 0
                if (sourceJson != null) {
                    val sourceStr = sourceJson.asString
                    if (sourceStr != null) {
                        source = t.j_2.f(6).firstOrNull { N.o_2.i(it) == sourceStr }
                            ?: throw NoSuchElementException("Array contains no element matching the predicate.")
                    }
                }
                val viewJson = jsonObject.get("view").asJsonObject
                val viewJson2 = W9.d.r(viewJson)
                val userJson = jsonObject.get("usr")?.asJsonObject
                val userJson2 = userJson?.let { Vc.i_2.t(it) }
                val connectivityJson = jsonObject.get("connectivity")?.asJsonObject
                val connectivityJson2 = connectivityJson?.let { Dc.f.q(it) }
                val displayJson = jsonObject.get("display")?.asJsonObject
                val displayJson2 = displayJson?.let { Kc.j_2.m(it) }
                val syntheticsJson = jsonObject.get("synthetics")?.asJsonObject
                val syntheticsJson2 = syntheticsJson?.let { Tc.j_2.y(it) }
                val ciTestJson = jsonObject.get("ci_test")?.asJsonObject
                val ciTestJson2 = ciTestJson?.let { Ba.j_2.v(it) }
                val osJson = jsonObject.get("os")?.asJsonObject
                val osJson2 = osJson?.let { N3.b_2.B(it) }
                val deviceJson = jsonObject.get("device")?.asJsonObject
                val deviceJson2 = deviceJson?.let { J6.m0_2.o(it) }
                val ddJson = jsonObject.get("_dd").asJsonObject
                val ddJson2 = G2.f.p(ddJson)
                val contextJson = jsonObject.get("context")?.asJsonObject
                val contextJson2 = contextJson?.let { m0_2.w(it) }
                val actionJson = jsonObject.get("action")?.asJsonObject
                val actionJson2 = actionJson?.let { x2.z_2.l(it) }
                val errorJson = jsonObject.get("error").asJsonObject
                val errorJson2 = L7.a_2.n(errorJson)
                val featureFlagsJson = jsonObject.get("feature_flags")?.asJsonObject
                // context and feature_flags are both parsed by m0_2.w, so the two members share
                // the same shape handling.
                val featureFlagsJson2 = featureFlagsJson?.let { m0_2.w(it) }
                // Missing optional members arrive here as null, and a missing source arrives as 0.
                return c4.b0_2(
                    time, applicationJson2, serviceJson, versionJson, sessionJson2, source,
                    viewJson2, userJson2, connectivityJson2, displayJson2, syntheticsJson2,
                    ciTestJson2, osJson2, deviceJson2, ddJson2, contextJson2, actionJson2,
                    errorJson2, featureFlagsJson2
                )
            } catch (e: IllegalStateException) {
                // Only IllegalStateException, NumberFormatException and NullPointerException are
                // converted to JsonParseException. Any other exception passes through unchanged.
                throw JsonParseException("Unable to parse json into type ErrorEvent", e)
            } catch (e: NumberFormatException) {
                throw JsonParseException("Unable to parse json into type ErrorEvent", e)
            } catch (e: NullPointerException) {
                throw JsonParseException("Unable to parse json into type ErrorEvent", e)
            }
        }
        /**
         * Only the a and t_3 fields of the argument are copied into the new G2.j_2.
         */
        fun toSdkInfo(info: G2.o_2): G2.j_2 {
            return G2.j_2(info.a, info.t_3)
        }

        /**
         * The result type follows the runtime type of t. An A1.a_2 yields a new A1.a_2, and any
         * other A1.b_2 yields a new A1.b_2. Both are built from status and reason alone, and t is
         * not passed to either constructor.
         */
        fun createFailure(status: z1.a_2, reason: String?, t: A1.b_2): Exception {
            return if (t is A1.a_2)
                A1.a_2(status, reason)
            else
                A1.b_2(status, reason)
        }

        /**
         * A Task that is already complete is resolved without suspending, with checks in this
         * order: stored exception, then cancellation, then result. A failed task rethrows its own
         * exception object. A cancelled task without an exception throws CancellationException,
         * which on the JVM is the same class Kotlin coroutines treat as cancellation.
         */
        suspend fun <T> awaitTask(task: Task<T>): T {
            if (task.isComplete) {
                val error = task.exception
                if (error != null) {
                    throw error
                } else if (task.isCanceled) {
                    throw CancellationException("Task $task was cancelled normally.")
                } else {
                    return task.result
                }
            } else {
                // Otherwise the coroutine suspends, and a completion listener running on y9.a_2.a
                // receives x1.h(continuation). The task's outcome reaches the caller only through
                // that listener.
                return suspendCancellableCoroutine { continuation ->
                    task.addOnCompleteListener(y9.a_2.a, x1.h(continuation))
                }
            }
        }

        /**
         * Logs at most one error. That is the given throwable, or, when it is null and the
         * runnable is a finished Future, the failure recovered from that Future. Nothing is logged
         * for a Future that completed normally, or for one whose get() was interrupted.
         */
        fun logUncaught(runnable: Runnable?, throwable: Throwable?, logger: G2.l_2) {
            var t = throwable
            // isDone is checked first so that get() returns at once instead of blocking the
            // calling thread on an unfinished task.
            if (t == null && runnable is Future<*> && (runnable as Future<Any>).isDone) {
                try {
                    (runnable as Future<Any>).get()
                } catch (e: CancellationException) {
                    t = e
                } catch (e: ExecutionException) {
                    // ExecutionException wraps the task's own failure, so its cause is what gets
                    // logged. A null cause leaves t null, and then nothing is logged.
                    t = e.cause
                } catch (e: InterruptedException) {
                    try {
                        // Catching InterruptedException clears the thread's interrupt flag, so it
                        // is set again here for later code on this thread. t stays null in this
                        // branch.
                        Thread.currentThread().interrupt()
                    } catch (e2: SecurityException) {
                        logger.q(
                            5,
                            h4.e_2.MAINTAINER,
                            "Thread was unable to set its own interrupted state",
                            e2
                        )
                    }
                }
            }
            if (t != null) {
                // The task failure is reported to both the USER and TELEMETRY targets, while the
                // interrupt problem above goes only to MAINTAINER.
                logger.r(
                    5,
                    "Uncaught exception during the task execution",
                    t,
                    listOf(h4.e_2.USER, h4.e_2.TELEMETRY)
                )
            }
        }

        /**
         * test_id and result_id are required strings, and injected is optional and null when
         * absent. Gson reads a string value for injected as true only when it equals "true",
         * ignoring case.
         */
        fun parseSynthetics(jsonObject: JsonObject): c4.r0_2 {
            try {
                val testId = jsonObject.get("test_id").asString
                val resultId = jsonObject.get("result_id").asString
                val injected = jsonObject.get("injected")?.asBoolean
                return c4.r0_2(testId, resultId, injected)
            } catch (e: IllegalStateException) {
                throw JsonParseException("Unable to parse json into type Synthetics", e)
            } catch (e: NumberFormatException) {
                throw JsonParseException("Unable to parse json into type Synthetics", e)
            } catch (e: NullPointerException) {
                throw JsonParseException("Unable to parse json into type Synthetics", e)
            }
        }

        /**
         * Reads only the required id string and ignores any other members. A missing id surfaces
         * as JsonParseException through the NullPointerException handler.
         */
        fun parseApplication(jsonObject: JsonObject): c4.Y0_2 {
            try {
                val id = jsonObject.get("id").asString
                return c4.Y0_2(id)
            } catch (e: IllegalStateException) {
                throw JsonParseException("Unable to parse json into type Application", e)
            } catch (e: NumberFormatException) {
                throw JsonParseException("Unable to parse json into type Application", e)
            } catch (e: NullPointerException) {
                throw JsonParseException("Unable to parse json into type Application", e)
            }
        }

        /**
         * Same reading and the same error message as parseApplication, but the result is built as
         * an f4.h instead of a c4.Y0_2.
         */
        fun parseAppInfo(jsonObject: JsonObject): f4.h {
            try {
                val id = jsonObject.get("id").asString
                return f4.h(id)
            } catch (e: IllegalStateException) {
                throw JsonParseException("Unable to parse json into type Application", e)
            } catch (e: NumberFormatException) {
                throw JsonParseException("Unable to parse json into type Application", e)
            } catch (e: NullPointerException) {
                throw JsonParseException("Unable to parse json into type Application", e)
            }
        }

        /**
         * Unlike the other parsers, this one creates c4.b_2 through its no-argument constructor
         * and then assigns name to field a.
         */
        fun parseActionTarget(jsonObject: JsonObject): c4.b_2 {
            try {
                val name = jsonObject.get("name").asString
                val builder = c4.b_2()
                builder.a = name
                return builder
            } catch (e: IllegalStateException) {
                throw JsonParseException("Unable to parse json into type ActionEventActionTarget", e)
            } catch (e: NumberFormatException) {
                throw JsonParseException("Unable to parse json into type ActionEventActionTarget", e)
            } catch (e: NullPointerException) {
                throw JsonParseException("Unable to parse json into type ActionEventActionTarget", e)
            }
        }

        /**
         * Only wraps the string in a StringReader. No parsing happens until the caller reads from
         * the JsonReader, so malformed input fails at that later point.
         */
        fun newJsonParser(input: String): JsonReader {
            val reader = StringReader(input)
            return JsonReader(reader)
        }

        /**
         * Builds the icon once and afterwards returns it from cachedIcon. The path holds five
         * closed subpaths: a curved band below the centre, two eyes of radius 3 centred at (22.5,
         * 25.5) and (37.5, 25.5), and an outer circle of radius 24 and an inner circle of radius
         * 19.5, both centred at (30, 30).
         */
        fun buildFacefrownIcon(): ImageVector {
            val cached = cachedIcon
            if (cached != null) {
                return cached
            }

            // Size and viewport are both 60, so one path unit maps to one dp.
            val imageVector = ImageVector.Builder("Facefrown60", 60.dp, 60.dp, 60f, 60f)
            val pathBuilder = PathBuilder().moveTo(30f, 39f)
            pathBuilder.curveTo(26.4375f, 39f, 24f, 40.6875f, 22.5938f, 42.1875f)
            pathBuilder.curveTo(21.75f, 43.125f, 20.3438f, 43.2188f, 19.4062f, 42.375f)
            pathBuilder.curveTo(18.4688f, 41.5312f, 18.4688f, 40.125f, 19.3125f, 39.1875f)
            pathBuilder.curveTo(21.375f, 36.9375f, 24.9375f, 34.5f, 30f, 34.5f)
            pathBuilder.curveTo(34.9688f, 34.5f, 38.5312f, 36.9375f, 40.5938f, 39.1875f)
            pathBuilder.curveTo(41.4375f, 40.125f, 41.4375f, 41.5312f, 40.5f, 42.375f)
            pathBuilder.curveTo(39.5625f, 43.2188f, 38.1562f, 43.125f, 37.3125f, 42.1875f)
            pathBuilder.curveTo(35.9062f, 40.6875f, 33.4688f, 39f, 30f, 39f)
            pathBuilder.close()
            pathBuilder.moveTo(25.5f, 25.5f)
            pathBuilder.curveTo(25.5f, 27.1875f, 24.1875f, 28.5f, 22.5f, 28.5f)
            pathBuilder.curveTo(20.8125f, 28.5f, 19.5f, 27.1875f, 19.5f, 25.5f)
            pathBuilder.curveTo(19.5f, 23.9062f, 20.8125f, 22.5f, 22.5f, 22.5f)
            pathBuilder.curveTo(24.1875f, 22.5f, 25.5f, 23.9062f, 25.5f, 25.5f)
            pathBuilder.close()
            pathBuilder.moveTo(34.5f, 25.5f)
            pathBuilder.curveTo(34.5f, 23.9062f, 35.8125f, 22.5f, 37.5f, 22.5f)
            pathBuilder.curveTo(39.1875f, 22.5f, 40.5f, 23.9062f, 40.5f, 25.5f)
            pathBuilder.curveTo(40.5f, 27.1875f, 39.1875f, 28.5f, 37.5f, 28.5f)
            pathBuilder.curveTo(35.8125f, 28.5f, 34.5f, 27.1875f, 34.5f, 25.5f)
            pathBuilder.close()
            // The outer circle runs right, bottom, left, top, and the inner circle below runs top,
            // left, bottom, right, which is the opposite direction. Under NonZero fill their
            // windings cancel inside radius 19.5, so only a 4.5-unit ring is filled. The eyes and
            // the band lie in that empty interior and are filled on their own.
            pathBuilder.moveTo(54f, 30f)
            pathBuilder.curveTo(54f, 43.3125f, 43.2188f, 54f, 30f, 54f)
            pathBuilder.curveTo(16.6875f, 54f, 6f, 43.3125f, 6f, 30f)
            pathBuilder.curveTo(6f, 16.7812f, 16.6875f, 6f, 30f, 6f)
            pathBuilder.curveTo(43.2188f, 6f, 54f, 16.7812f, 54f, 30f)
            pathBuilder.close()
            pathBuilder.moveTo(30f, 10.5f)
            pathBuilder.curveTo(19.2188f, 10.5f, 10.5f, 19.3125f, 10.5f, 30f)
            pathBuilder.curveTo(10.5f, 40.7812f, 19.2188f, 49.5f, 30f, 49.5f)
            pathBuilder.curveTo(40.6875f, 49.5f, 49.5f, 40.7812f, 49.5f, 30f)
            pathBuilder.curveTo(49.5f, 19.3125f, 40.6875f, 10.5f, 30f, 10.5f)
            pathBuilder.close()

            // Fill only: solid black at alpha 1, no stroke brush and a stroke width of 0. The cap,
            // join and miter values therefore have no visible effect.
            imageVector.addPath(
                pathBuilder.nodes,
                PathFillType.NonZero,
                "",
                SolidColor(Color.Black),
                1.0f, null, 1.0f, 0.0f, StrokeCap.Butt, StrokeJoin.Miter, 4.0f
            )
            // cachedIcon is assigned only after build() returns, so a failure while building
            // leaves the cache empty.
            val icon = imageVector.build()
            cachedIcon = icon
            return icon
        }

        /**
         * Navigates to "articles_route" with six named arguments and the given NavOptions. Two
         * keys differ from their parameter names: eatType is stored under eatHereNodeResourceId
         * and foodItemId under initiatedFromAppLinkId. Each pair is built even when its value is
         * null.
         */
        fun openArticlesRoute(
            navController: NavController,
            menuId: String,
            sectionId: String?,
            placeName: String,
            eatType: String?,
            deliveryMethodValue: String,
            foodItemId: String?,
            cuisine: NavOptions?
        ) {
            n0.c_2.A(navController, "articles_route", m0_2.g(
                Pair("menuId", menuId),
                Pair("sectionId", sectionId),
                Pair("placeName", placeName),
                Pair("eatHereNodeResourceId", eatType),
                Pair("deliveryMethodValue", deliveryMethodValue),
                Pair("initiatedFromAppLinkId", foodItemId)
            ), cuisine)
        }

        fun findParentView(
            connection: InputConnection?,
            info: EditorInfo,
            view: View
        ) {
            // Nothing happens when connection is null or the EditorInfo already carries hint text.
            // The method changes no state and returns Unit in every case.
            if (connection != null && info.hintText == null) {
                // Walks up through the parent views; the result is not used.
                var parent: ViewParent? = view.parent
                // The walk stops at the first parent that is null or not a View, such as the root
                // of the view hierarchy.
                while (parent is View) {
                    parent = parent.parent
                }
            }
        }

        fun defaultExtras(owner: ViewModelStoreOwner, composer: Composer): CreationExtras {
            // The branch sits inside a replace group, and this start must stay paired with the
            // endReplaceGroup before the return.
            composer.startReplaceGroup(19932612)
            // Owners implementing HasDefaultViewModelProviderFactory supply their own extras. Any
            // other owner gets CreationExtras.Empty.
            val extras = if (owner is HasDefaultViewModelProviderFactory) {
                owner.defaultViewModelCreationExtras
            } else {
                CreationExtras.Empty
            }
            composer.endReplaceGroup()
            return extras
        }

        /**
         * Resolves a Bc.ScreenViewModel and remembers a local state and a side-effect handler. It
         * then hands the collected UI state, the view model and a message slot to g9.q_2.b. The
         * view model comes from the caller, or it is created through N3.b_2.K from the owner found
         * by W1.b_2.a and the extras from defaultExtras.
         */
        fun viewModelScreen(
            navigator: Uc.Navigator,
            eventHandler: oc.EventHandler,
            resultHandler: Eb.ResultHandler,
            viewModel: Bc.ScreenViewModel?,
            composer: Composer,
            changed: Int
        ) {
            composer.startRestartGroup(-99095632)
            // Each parameter owns three bits of changed: navigator 0x7, eventHandler 0x70,
            // resultHandler 0x380 and viewModel 0x1c00. A slot is filled here only when the caller
            // left it zero. When changedInstance(...) is true it gets 4/32/256, otherwise 2/16/128.
            var dirty = if ((changed and 6) == 0) {
                (if (composer.changedInstance(navigator)) 4 else 2) or changed
            } else {
                changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.changedInstance(eventHandler)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composer.changedInstance(resultHandler)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                // The viewModel slot gets 0x400 without any comparison, so that parameter alone
                // never prevents a skip.
                dirty = dirty or 0x400
            }
            val screenViewModel: Bc.ScreenViewModel?
            if ((dirty and 0x493) == 1170 && composer.skipping) {
                // Reached when bit 0 of changed is clear and the middle bit of every slot is set.
                // With all four slots unchanged, dirty is 2 | 16 | 128 | 1024 = 1170 and the test
                // passes. A new navigator puts 4 in its slot, the masked value drops to 1168, and
                // the body runs instead.
                composer.skipToGroupEnd()
                screenViewModel = viewModel
            } else {
                composer.startDefaults()
                val dirtyWithDefaults: Int
                // When bit 0 of changed is set and defaultsInvalid is false, the caller's viewModel is
                // kept. Every other path obtains one through the ViewModelStoreOwner and ignores the
                // argument.
                if ((changed and 1) != 0 && !composer.defaultsInvalid) {
                    composer.skipToGroupEnd()
                    // Both default paths clear the viewModel slot from dirty, so the handler check
                    // below looks only at the first three slots.
                    dirtyWithDefaults = dirty and 0x1c00.inv()
                    screenViewModel = viewModel
                } else {
                    composer.startReplaceGroup(-1614864554)
                    val owner = W1.b_2.a(composer)
                        ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                    val extras = defaultExtras(owner, composer)
                    val scope = la.b_2.a(composer)
                    val created = N3.b_2.K(Bc.ScreenViewModel::class, owner.viewModelStore, null, extras, null, scope, null)
                    composer.endReplaceGroup()
                    screenViewModel = created as Bc.ScreenViewModel
                    dirtyWithDefaults = dirty and 0x1c00.inv()
                }
                // endDefaults closes the section opened by startDefaults. Everything between them
                // is the view-model resolution that skipToGroupEnd above can bypass.
                composer.endDefaults()
                composer.startReplaceGroup(-404745913)
                var rememberedState = composer.rememberedValue()
                val empty = Composer.Empty
                // The stored value equals the empty sentinel only before anything was stored. In
                // that case a new state is built and given to updateRememberedValue, and later passes
                // reuse that same object.
                if (rememberedState === empty) {
                    // A fresh Gb.ScreenLocalState is created only on the first pass and then lives
                    // in the remembered MutableState.
                    rememberedState = mutableStateOf(Gb.ScreenLocalState(), structuralEqualityPolicy())
                    composer.updateRememberedValue(rememberedState)
                }
                // The same MutableState object is handed to both SideEffectHandler and
                // MessageSlot, so both read and write one shared local state across
                // recompositions.
                val localState = rememberedState as MutableState<Any?>
                composer.endReplaceGroup()
                val uiState = N3.b_2.t(screenViewModel, composer)
                composer.startReplaceGroup(-404741260)
                // Mask 0xe drops bit 0 of the navigator slot. A value of 4, 32 or 256 means
                // changedInstance saw a new object. Any one of them rebuilds the
                // SideEffectHandler, so a new navigator, eventHandler or resultHandler replaces
                // the stored handler. When the caller supplied a nonzero slot, those bits come
                // from changed unchanged.
                val invalid = ((dirtyWithDefaults and 0xe) == 4) or
                    ((dirtyWithDefaults and 0x70) == 32) or
                    ((dirtyWithDefaults and 0x380) == 256)
                var rememberedEffect = composer.rememberedValue()
                if (invalid || rememberedEffect === empty) {
                    rememberedEffect = Bc.SideEffectHandler(navigator, eventHandler, resultHandler, localState, null)
                    composer.updateRememberedValue(rememberedEffect)
                }
                val effect = rememberedEffect as (Any?, Any?) -> Any?
                composer.endReplaceGroup()
                // The view model and the remembered handler go to N3.b_2.s before the screen
                // content is composed.
                N3.b_2.s(screenViewModel, effect, composer, 0)
                // 384 equals 0x180, bits inside the third argument's slot, which is where the
                // V.f.b lambda is passed. The last argument is 0.
                g9.q_2.b(
                    uiState.value as Bc.ScreenState,
                    screenViewModel,
                    V.f.b(composer, -203074488, Ac.MessageSlot(localState, 1)),
                    composer,
                    384,
                    0
                )
            }
            val recomposeScope = composer.endRestartGroup()
            if (recomposeScope != null) {
                // The restart lambda receives the resolved view model rather than the original
                // argument, together with the caller's changed value.
                recomposeScope.updateScope(Ac.ViewModelScreenRestart(navigator, eventHandler, resultHandler, screenViewModel, changed, 1))
            }
        }

        /**
         * Composes a card through a1_2.b. Its modifier chain starts from actualModifier and adds
         * onClick, and its content is Jc.MapCardContent, built from five remembered holders plus
         * latLng. A disposer built from the map handle is passed to N.t_2.c together with latLng.
         */
        fun mapPreview(
            latLng: LatLng,
            modifier: Modifier?,
            onClick: () -> Unit,
            composer: Composer,
            changed: Int,
            defaults: Int
        ) {
            composer.startRestartGroup(-1202070333)
            var dirty = if ((changed and 6) == 0) {
                (if (composer.changedInstance(latLng)) 4 else 2) or changed
            } else {
                changed
            }
            if ((changed and 0x30) == 0) {
                // The 0x30 slot depends on a fixed argument to changed(...), not on any parameter of
                // this function.
                dirty = dirty or (if (composer.changed(2131165611)) 32 else 16)
            }
            // Bit 4 of defaults marks modifier as not supplied. Its slot is then forced to 0x180,
            // and outside the skip path the value is replaced by the empty Modifier. The restart
            // lambda receives that replacement together with the same defaults bits.
            val modifierDefault = defaults and 4
            var actualModifier: Modifier?
            if (modifierDefault != 0) {
                dirty = dirty or 0x180
                actualModifier = modifier
            } else if ((changed and 0x180) == 0) {
                actualModifier = modifier
                dirty = dirty or (if (composer.changed(modifier)) 256 else 128)
            } else {
                actualModifier = modifier
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (composer.changedInstance(onClick)) 2048 else 1024)
            }
            // With none of the four slots changed, dirty holds 2 | 16 | 128 | 1024 = 1170 and the
            // body can be skipped. A defaulted modifier slot holds 0x180, whose bit 7 is set, so
            // it does not block the skip.
            if ((dirty and 0x493) == 1170 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                if (modifierDefault != 0) {
                    actualModifier = Modifier
                }
                // The loaded flag, map handle, properties and settings holders are created only
                // when their slot is empty, and none of their starting values depends on latLng.
                // Later passes reuse the same state objects.
                composer.startReplaceGroup(707823147)
                var rememberedLoaded = composer.rememberedValue()
                val empty = Composer.Empty
                val policy = structuralEqualityPolicy<Any?>()
                if (rememberedLoaded === empty) {
                    rememberedLoaded = mutableStateOf(false, policy)
                    composer.updateRememberedValue(rememberedLoaded)
                }
                val isLoaded = rememberedLoaded as MutableState<Any?>
                // N.o_2.m takes the place of rememberedValue() here, and its result is compared
                // with Composer.Empty in the same way.
                var rememberedHandle = N.o_2.m(707825642, composer, false)
                if (rememberedHandle === empty) {
                    rememberedHandle = mutableStateOf(null, policy)
                    composer.updateRememberedValue(rememberedHandle)
                }
                val mapHandle = rememberedHandle as MutableState<Any?>
                composer.endReplaceGroup()
                composer.startReplaceGroup(-1911106014)
                // The camera state comes from W9.l_2.x with an empty key array and an initializer
                // that carries latLng.
                val cameraPositionState = W9.l_2.x(
                    arrayOf<Any>(), B7.f.h, null, B7.CameraStateInit(latLng, 1), composer, 0
                ) as B7.f
                var rememberedProperties = N.o_2.m(707831708, composer, false)
                if (rememberedProperties === empty) {
                    rememberedProperties = mutableStateOf(V_2(false, null, 507), policy)
                    composer.updateRememberedValue(rememberedProperties)
                }
                val mapProperties = rememberedProperties as MutableState<Any?>
                var rememberedSettings = N.o_2.m(707835244, composer, false)
                if (rememberedSettings === empty) {
                    rememberedSettings = mutableStateOf(Y_2(false, 755), policy)
                    composer.updateRememberedValue(rememberedSettings)
                }
                val uiSettings = rememberedSettings as MutableState<Any?>
                composer.endReplaceGroup()
                a1_2.b(
                    androidx.compose.foundation.a_2.d(
                        androidx.compose.foundation.layout.c_2.d(actualModifier, 214)
                            .then(androidx.compose.foundation.layout.c_2.a),
                        false,
                        onClick,
                        7
                    ),
                    z2_2.a(composer).medium,
                    null,
                    null,
                    null,
                    V.f.b(
                        composer,
                        -891020107,
                        Jc.MapCardContent(mapHandle, cameraPositionState, mapProperties, uiSettings, isLoaded, latLng, 1)
                    ),
                    composer,
                    196608,
                    28
                )
                // The disposer is built once around mapHandle and stored, so N.t_2.c receives the
                // same function object on later passes.
                composer.startReplaceGroup(707887420)
                var rememberedDisposer = composer.rememberedValue()
                if (rememberedDisposer === empty) {
                    rememberedDisposer = Ac.MapHandleRelease(mapHandle, 4)
                    composer.updateRememberedValue(rememberedDisposer)
                }
                val disposer = rememberedDisposer as (Any?) -> Any?
                composer.endReplaceGroup()
                N.t_2.c(latLng, disposer, composer)
            }
            // After a skip, actualModifier is still the argument, which may be null. Otherwise a
            // defaulted modifier has already been replaced by Modifier before the restart lambda
            // captures it.
            val recomposeScope = composer.endRestartGroup()
            if (recomposeScope != null) {
                recomposeScope.updateScope(Bc.MapPreviewRestart(latLng, actualModifier, onClick, changed, defaults, 5))
            }
        }

        /**
         * Composes l5.f.E with Bc.MenusTopBar in one slot and MenusContent as the body, using the
         * background from l0_2.a. It keeps no state of its own and forwards every input to those
         * two lambdas.
         */
        fun menusScreen(
            state: Kc.MenusState,
            onMenuClick: (Any?) -> Any?,
            onRefresh: () -> Unit,
            onReload: () -> Unit,
            navigator: Uc.Navigator,
            composer: Composer,
            changed: Int
        ) {
            composer.startRestartGroup(791451581)
            var dirty = if ((changed and 6) == 0) {
                (if (composer.changedInstance(state)) 4 else 2) or changed
            } else {
                changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.changedInstance(onMenuClick)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composer.changedInstance(onRefresh)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (composer.changedInstance(onReload)) 2048 else 1024)
            }
            if ((changed and 0x6000) == 0) {
                dirty = dirty or (if (composer.changedInstance(navigator)) 16384 else 8192)
            }
            if ((dirty and 0x2493) == 9362 && composer.skipping) {
                // Five slots are involved. With none changed, dirty is 2 | 16 | 128 | 1024 | 8192
                // = 9362, and the 0x2493 mask yields that value only when bit 0 of changed is also
                // clear.
                composer.skipToGroupEnd()
            } else {
                val background = l0_2.a(composer).background
                // MenusContent receives onReload before onRefresh, the reverse of this function's
                // parameter order, with onMenuClick last.
                l5.f.E(
                    null,
                    V.f.b(composer, -2106149777, Bc.MenusTopBar(8, state, navigator)),
                    null,
                    null,
                    null,
                    0,
                    background,
                    0L,
                    null,
                    V.f.b(composer, 835608900, MenusContent(state, onReload, onRefresh, onMenuClick, 1)),
                    composer,
                    805306416,
                    445
                )
            }
            val recomposeScope = composer.endRestartGroup()
            if (recomposeScope != null) {
                recomposeScope.updateScope(Kc.MenusScreenRestart(state, onMenuClick, onRefresh, onReload, navigator, changed, 0))
            }
        }

        /**
         * Emits one column layout node whose children are one D3_2.b text per item, in list order.
         * Each text takes labelMedium or bodyMedium from H3_2.a depending on isLabel, plus the
         * given color.
         */
        @OptIn(InternalComposeApi::class)
        fun textColumn(
            items: List<vc.TextItem>,
            color: Long,
            modifier: Modifier?,
            composer: Composer,
            changed: Int
        ) {
            composer.startRestartGroup(678019468)
            var dirty = if ((changed and 6) == 0) {
                changed or (if (composer.changedInstance(items)) 4 else 2)
            } else {
                changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.changed(color)) 32 else 16)
            }
            // The modifier slot is forced to 0x180 without comparing modifier, so its bit 7 is
            // always set.
            dirty = dirty or 0x180
            val resolvedModifier: Modifier?
            if ((dirty and 0x93) == 146 && composer.skipping) {
                // Reached when dirty masked with 0x93 equals 146: 2 from items, 16 from color and
                // 128 from the forced modifier slot, with bit 0 clear.
                composer.skipToGroupEnd()
                resolvedModifier = modifier
            } else {
                // The composing path lays out with the empty Modifier and reports that to the
                // restart lambda. The modifier argument is passed on only after a skip.
                val baseModifier = Modifier
                val arrangement = y.m_2.g(4)
                composer.startReplaceGroup(-483455358)
                val measurePolicy = y.w.a(arrangement, Z.a_2.E, composer)
                composer.startReplaceGroup(-1323940314)
                // The compound key hash and the current composition locals are read before the
                // node is started, and later handed to e.d.v and N.t_2.W.
                val compositeKeyHash = composer.compoundKeyHash
                val localMap = composer.currentCompositionLocalMap
                val nodeFactory = u0.j_2.b
                val content = s0.V_2.i(baseModifier)
                if (composer.applier !is Applier<*>) {
                    N.t_2.K()
                    throw NullPointerException()
                }
                composer.startReusableNode()
                // A new node is made from u0.j_2.b only while inserting. On recomposition the
                // existing node is taken again through useNode.
                if (composer.inserting) {
                    composer.createNode(nodeFactory)
                } else {
                    composer.useNode()
                }
                N.t_2.W(composer, u0.j_2.f, measurePolicy)
                N.t_2.W(composer, u0.j_2.e, localMap)
                val setCompositeKeyHash = u0.j_2.g
                // The hash is written when the node is new or the remembered value differs, so an
                // unchanged hash leads to no update.
                if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                    e.d.v(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
                }
                e.d.w(0, content, SkippableUpdater<Any?>(composer), composer, 2058660585)
                composer.startReplaceGroup(1737963386)
                // The node and groups opened above stay open while the texts are emitted, so each
                // text becomes a child of this column. e.d.y runs only after the loop.
                for (item in items) {
                    val text = item.text.toString()
                    val style: TextStyle
                    // Each branch opens its own replace group with a distinct key, and the
                    // endReplaceGroup() after the if closes it.
                    if (item.isLabel) {
                        composer.startReplaceGroup(-928804068)
                        style = H3_2.a(composer).labelMedium
                    } else {
                        composer.startReplaceGroup(-928803048)
                        style = H3_2.a(composer).bodyMedium
                    }
                    composer.endReplaceGroup()
                    // (dirty shl 3) and 0x380 moves the color slot from bits 4-6 into bits 7-9,
                    // the slot of D3_2.b's third argument, where color is passed. An unchanged
                    // color's 16 becomes 128. The items slot shifts into 0x70 and is masked off.
                    D3_2.b(
                        text, null, color, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        style, composer, (dirty shl 3) and 0x380, 0, 65530
                    )
                }
                e.d.y(composer, false, false, true, false)
                composer.endReplaceGroup()
                resolvedModifier = baseModifier
            }
            val recomposeScope = composer.endRestartGroup()
            if (recomposeScope != null) {
                // labeledRow uses the same restart class with 1 as its last argument instead of 2.
                recomposeScope.updateScope(tc.TextBlockRestart(items, color, resolvedModifier, changed, 2))
            }
        }

        /**
         * Composes l5.f.E with c_2.c as its modifier, the background from l0_2.a and
         * Bc.StatusContent as its body. state is checked with changed(state), which compares by
         * equals, so an equal but distinct state object still counts as unchanged. The other
         * functions use changedInstance, which compares by reference.
         */
        fun statusScreen(state: Tc.StatusState, composer: Composer, changed: Int) {
            composer.startRestartGroup(-1490444139)
            val dirty = if ((changed and 6) == 0) {
                (if (composer.changed(state)) 4 else 2) or changed
            } else {
                changed
            }
            // With one parameter the mask is 3. The test needs bit 1 set and bit 0 clear, for
            // example slot value 2 when changed(state) returned false.
            if ((dirty and 3) == 2 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                l5.f.E(
                    androidx.compose.foundation.layout.c_2.c,
                    null,
                    null,
                    null,
                    null,
                    0,
                    l0_2.a(composer).background,
                    0L,
                    null,
                    V.f.b(composer, 1815746716, Bc.StatusContent(state, 5)),
                    composer,
                    805306374,
                    446
                )
            }
            val recomposeScope = composer.endRestartGroup()
            if (recomposeScope != null) {
                recomposeScope.updateScope(Jc.StatusScreenRestart(state, changed, 1))
            }
        }

        /**
         * Emits a row node that holds a label text, styled by entry.isLabel as textColumn styles
         * its items, followed by a nested textColumn for entry.values. Slot handling matches
         * textColumn: the modifier slot is forced, and the composing path uses the empty Modifier.
         */
        @OptIn(InternalComposeApi::class)
        fun labeledRow(
            entry: vc.LabeledEntry,
            color: Long,
            modifier: Modifier?,
            composer: Composer,
            changed: Int
        ) {
            composer.startRestartGroup(-315017327)
            var dirty = if ((changed and 6) == 0) {
                changed or (if (composer.changedInstance(entry)) 4 else 2)
            } else {
                changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.changed(color)) 32 else 16)
            }
            dirty = dirty or 0x180
            val resolvedModifier: Modifier?
            if ((dirty and 0x93) == 146 && composer.skipping) {
                composer.skipToGroupEnd()
                resolvedModifier = modifier
            } else {
                val baseModifier = Modifier
                // rowModifier is built from c_2.a, not from the modifier argument, and it is the
                // modifier given to s0.V_2.i for this node.
                val rowModifier = androidx.compose.foundation.layout.a_2.k(
                    androidx.compose.foundation.layout.c_2.a, 0.0f, 4, 1
                )
                val arrangement = y.m_2.f
                composer.startReplaceGroup(693286680)
                val measurePolicy = X_2.a(arrangement, Z.a_2.B, composer)
                composer.startReplaceGroup(-1323940314)
                val compositeKeyHash = composer.compoundKeyHash
                val localMap = composer.currentCompositionLocalMap
                val nodeFactory = u0.j_2.b
                val content = s0.V_2.i(rowModifier)
                if (composer.applier !is Applier<*>) {
                    N.t_2.K()
                    throw NullPointerException()
                }
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(nodeFactory)
                } else {
                    composer.useNode()
                }
                N.t_2.W(composer, u0.j_2.f, measurePolicy)
                N.t_2.W(composer, u0.j_2.e, localMap)
                val setCompositeKeyHash = u0.j_2.g
                if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                    e.d.v(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
                }
                e.d.w(0, content, SkippableUpdater<Any?>(composer), composer, 2058660585)
                val label = entry.label
                val style: TextStyle
                // As in textColumn, each branch opens its own replace group with a distinct key,
                // and the shared endReplaceGroup after the if closes it.
                if (entry.isLabel) {
                    composer.startReplaceGroup(157821587)
                    style = H3_2.a(composer).labelMedium
                } else {
                    composer.startReplaceGroup(157822607)
                    style = H3_2.a(composer).bodyMedium
                }
                composer.endReplaceGroup()
                // The same shift as in textColumn puts the color slot into D3_2.b's third-argument
                // position.
                D3_2.b(
                    label, null, color, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    style, composer, (dirty shl 3) and 0x380, 0, 65530
                )
                // dirty and 0x70 passes on only the color slot. color is the second parameter in
                // both functions, so those bits already sit in the right place. The items slot
                // arrives as zero, so textColumn checks entry.values itself.
                textColumn(entry.values, color, null, composer, dirty and 0x70)
                // Runs after the nested textColumn, so that column's node is emitted while this
                // row node is still open.
                e.d.y(composer, false, true, false, false)
                resolvedModifier = baseModifier
            }
            val recomposeScope = composer.endRestartGroup()
            if (recomposeScope != null) {
                recomposeScope.updateScope(tc.TextBlockRestart(entry, color, resolvedModifier, changed, 1))
            }
        }
    }
}
