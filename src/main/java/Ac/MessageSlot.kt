// The slot of the view-model screen: shows the message held in the screen's local state.
package Ac

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState

class MessageSlot(private val localState: MutableState<Any?>, id: Int) : (Composer, Int) -> Unit {
    override fun invoke(c: Composer, changed: Int) = N.composing(c) {
        val message = (localState.value as Gb.ScreenLocalState).message
        if (message.isNotEmpty()) Text(message, color = MaterialTheme.colorScheme.error)
    }
}
