// Stands in for material3's Typography: n = labelMedium, k = bodyMedium.
package L

import androidx.compose.material3.Typography
import androidx.compose.ui.text.TextStyle

class G3_2(typography: Typography) {
    val n: TextStyle = typography.labelMedium
    val k: TextStyle = typography.bodyMedium
}
