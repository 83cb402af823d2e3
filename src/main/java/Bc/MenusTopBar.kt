// The top bar of the menus screen (lambda group case 8): the title and a cart button that
// hands the cart route to the navigator.
package Bc

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

class MenusTopBar(id: Int, private val state: Kc.MenusState, private val navigator: Uc.Navigator) : (Composer, Int) -> Unit {
    override fun invoke(c: Composer, changed: Int) = N.composing(c) {
        Row(
            Modifier.fillMaxWidth().padding(8.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(state.title, style = MaterialTheme.typography.titleLarge)
            TextButton({ navigator.navigate("cart_route") }) { Text("Varukorg") }
        }
    }
}
