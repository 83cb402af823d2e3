// The side-effect handler of the view-model screen (a suspend lambda; its work never
// suspends): navigation goes to the navigator, events and results to their handlers, Show into the local state.
package Bc

import androidx.compose.runtime.MutableState

class q_2(
    private val navigator: Uc.e_2,
    private val eventHandler: oc.k_2,
    private val resultHandler: Eb.b_2,
    private val localState: MutableState<Any?>,
    completion: Any?
) : (Any?, Any?) -> Any? {
    override fun invoke(effect: Any?, continuation: Any?): Any? {
        when (val sideEffect = effect as N_2.Effect) {
            is N_2.Effect.Navigate -> navigator.navigate(sideEffect.route)
            is N_2.Effect.Show -> localState.value = sideEffect.local
            is N_2.Effect.Event -> eventHandler.onEvent(sideEffect.value)
            is N_2.Effect.Result -> resultHandler.onResult(sideEffect.value)
        }
        return Unit
    }
}
