// The content of the status screen: the status title and its message.
package Bc

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Takes its padding from whatever hosts it and draws the captured state, so showing a different
 * state needs a new instance.
 */
class StatusContent(private val state: Tc.StatusState, id: Int) : (PaddingValues, Composer, Int) -> Unit {
    override fun invoke(padding: PaddingValues, c: Composer, changed: Int) = N.composing(c) {
        // The host's padding is applied first so the content clears it, then a further 16 dp inset
        // on every side.
        Column(Modifier.padding(padding).padding(16.dp)) {
            Text(state.title, style = MaterialTheme.typography.headlineSmall)
            Text(state.message)
        }
    }
}
