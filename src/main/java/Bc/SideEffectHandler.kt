// The side-effect handler of the view-model screen (a suspend lambda; its work never
// suspends): navigation goes to the navigator, events and results to their handlers, Show into the local state.
package Bc

import androidx.compose.runtime.MutableState

class SideEffectHandler(
    private val navigator: Uc.Navigator,
    private val eventHandler: oc.EventHandler,
    private val resultHandler: Eb.ResultHandler,
    private val localState: MutableState<Any?>,
    completion: Any?
) : (Any?, Any?) -> Any? {
    override fun invoke(effect: Any?, continuation: Any?): Any? {
        when (val sideEffect = effect as ScreenViewModel.Effect) {
            is ScreenViewModel.Effect.Navigate -> navigator.navigate(sideEffect.route)
            is ScreenViewModel.Effect.Show -> localState.value = sideEffect.local
            is ScreenViewModel.Effect.Event -> eventHandler.onEvent(sideEffect.value)
            is ScreenViewModel.Effect.Result -> resultHandler.onResult(sideEffect.value)
        }
        return Unit
    }
}
