// Stands in for merged library helpers: Koin's resolveViewModel (K), collecting a view model's state (t) and side
// effects (s) in composition, and the RUM os fromJson (B).
package N3

import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras
import c4.fields
import com.google.gson.JsonObject
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlin.reflect.KClass
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import org.koin.viewmodel.resolveViewModel

/**
 * Passes its arguments straight to Koin; t and s throw on a null view model, and B gives the os
 * object as a field map.
 */
object b_2 {
    @OptIn(KoinInternalApi::class)
    fun <T : ViewModel> K(
        vmClass: KClass<T>, viewModelStore: ViewModelStore, key: String?, extras: CreationExtras,
        qualifier: Qualifier?, scope: Scope, parameters: (() -> ParametersHolder)?
    ): T = resolveViewModel(vmClass, viewModelStore, key, extras, qualifier, scope, parameters)

    fun t(viewModel: Bc.ScreenViewModel?, c: Composer): State<Bc.ScreenState> = N.composing(c) { viewModel!!.state.collectAsState() }

    fun s(viewModel: Bc.ScreenViewModel?, effect: (Any?, Any?) -> Any?, c: Composer, changed: Int) = N.composing(c) {
        LaunchedEffect(viewModel, effect) {
            viewModel!!.effects.collect { sideEffect ->
                suspendCoroutineUninterceptedOrReturn<Any?> { continuation -> effect(sideEffect, continuation) }
            }
        }
    }

    fun B(json: JsonObject) = json.fields()
}
