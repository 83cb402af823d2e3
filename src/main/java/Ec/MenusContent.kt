// The content of the menus screen: the menus (a click hands the menu to onMenuClick) and
// Refresh, or, with no menus, a note and Reload.
package Ec

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * onMenuClick receives the menu string itself and its return value is dropped; onReload and
 * onRefresh each drive their own button.
 */
class MenusContent(
    private val state: Kc.MenusState,
    private val onReload: () -> Unit,
    private val onRefresh: () -> Unit,
    private val onMenuClick: (Any?) -> Any?,
    id: Int
) : (PaddingValues, Composer, Int) -> Unit {
    override fun invoke(padding: PaddingValues, c: Composer, changed: Int) = N.composing(c) {
        Column(Modifier.padding(padding).padding(8.dp)) {
            // An empty list shows only the note and Reload, so menu rows and Refresh never appear
            // alongside Reload.
            if (state.menus.isEmpty()) {
                Text("Inga menyer")
                Button(onReload) { Text("Ladda om") }
            } else {
                // One clickable full-width row per menu, in list order; duplicate names give
                // duplicate rows that each hand on the same string.
                state.menus.forEach { menu ->
                    Text(menu, Modifier.fillMaxWidth().clickable { onMenuClick(menu) }.padding(8.dp))
                }
                Button(onRefresh) { Text("Uppdatera") }
            }
        }
    }
}
