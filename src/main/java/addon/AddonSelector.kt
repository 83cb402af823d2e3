/*
 * Draws one add-on group as a title followed by one row per option, each with a radio button or
 * check box, the name and an optional price. The caller owns selection: a row tap only hands that
 * option to onAddonSelect, and the rows show whatever selected flags the caller passes in.
 */
package addon

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Checkbox
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

object AddonSelector {
    /**
     * A single group is picked one option at a time (radio buttons, the subtitle under its title);
     * the others are check boxes, with the option count in the title.
     */
    @Composable
    fun AddonOptions(
        options: List<AddonOption>,
        isSingleGroup: Boolean,
        subtitle: String,
        addonName: String,
        showPrice: Boolean,
        onAddonSelect: (AddonOption?) -> Unit,
        enabled: Boolean = true,
    ) {
        Column {
            // For example, addonName "Sauce" with three options reads "Sauce (3)" in a
            // multi-choice group but just "Sauce" in a single group.
            Text(
                text = if (isSingleGroup) addonName else "$addonName (${options.size})",
                style = MaterialTheme.typography.titleMedium,
            )
            if (isSingleGroup) {
                Text(text = subtitle, style = MaterialTheme.typography.bodySmall)
            }
            options.forEach { option ->
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable(enabled = enabled) { onAddonSelect(option) },
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    if (isSingleGroup) {
                        // onClick is null, so the control takes no taps itself; the row's
                        // clickable handles them, and enabled gates both.
                        RadioButton(selected = option.selected, onClick = null, enabled = enabled)
                    } else {
                        Checkbox(checked = option.selected, onCheckedChange = null, enabled = enabled)
                    }
                    // Weight 1 lets the name take the row's free width, which pushes the price to
                    // the end.
                    Text(text = option.name, modifier = Modifier.weight(1f))
                    if (showPrice) {
                        Text(text = option.price)
                    }
                }
            }
        }
    }
}
