/*
 * Stateless counter: each press reports count minus or plus one to onUpdateCount, and the caller
 * must pass the new count back for it to show.
 */
package quantity

import androidx.compose.foundation.layout.Row
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

@Composable
fun QuantityCounter(count: Int, onUpdateCount: (Int) -> Unit, modifier: Modifier = Modifier) {
    Row(modifier = modifier, verticalAlignment = Alignment.CenterVertically) {
        // Disabled at a count of 1 or below, so minus never reports less than 1; plus has no upper
        // limit.
        IconButton(onClick = { onUpdateCount(count - 1) }, enabled = count > 1) {
            Text(text = "−")
        }
        Text(text = "$count")
        IconButton(onClick = { onUpdateCount(count + 1) }) {
            Text(text = "+")
        }
    }
}
