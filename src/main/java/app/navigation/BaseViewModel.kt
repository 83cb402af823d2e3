/*
 * Keeps a view model's state in one MutableStateFlow, made by stateFlowOf and changed only through
 * updateState. stateFlowOf must run first, or updateState's lateinit read throws.
 */
package app.navigation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/** An action that a view model's updateState turns into the next state. */
fun interface ViewAction<S> {
    fun reduce(state: S): S
}

abstract class BaseViewModel<S, A : ViewAction<S>> : ViewModel() {
    private lateinit var state: MutableStateFlow<S>

    abstract val stateFlow: StateFlow<S>

    protected fun stateFlowOf(initial: S): StateFlow<S> = MutableStateFlow(initial).also { state = it }

    /**
     * update retries when the value changes concurrently, so reduce may run more than once and
     * must have no side effects.
     */
    protected fun updateState(action: A) = state.update(action::reduce)

    /** viewModelScope runs on the main thread. */
    protected fun <T> collectOnMain(flow: Flow<T>, action: suspend (T) -> Unit) =
        viewModelScope.launch { flow.collect(action) }

    /**
     * Runs block on Dispatchers.IO; it is cancelled along with viewModelScope.
     */
    protected fun launchIO(block: suspend CoroutineScope.() -> Unit) =
        viewModelScope.launch(Dispatchers.IO, block = block)
}
