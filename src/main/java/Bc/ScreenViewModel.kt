// The screen view model (resolved through Koin): a UI state stream and a side-effect stream.
package Bc

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow

class ScreenViewModel : ViewModel() {
    val state = MutableStateFlow(ScreenState("", emptyList()))
    val effects = MutableSharedFlow<Effect>(extraBufferCapacity = 16)

    sealed interface Effect {
        data class Navigate(val route: String) : Effect
        data class Show(val local: Gb.ScreenLocalState) : Effect
        data class Event(val value: Any) : Effect
        data class Result(val value: Any) : Effect
    }
}
