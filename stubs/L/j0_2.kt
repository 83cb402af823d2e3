// Stands in for material3's ColorScheme: n = background, as packed colour bits.
package L

import androidx.compose.material3.ColorScheme

class j0_2(colorScheme: ColorScheme) {
    val n: Long = colorScheme.background.value.toLong()
}
