// Stands in for the runtime's Composer type as the decompiled composables take it.
package N

import androidx.compose.runtime.Composer

interface n_2 {
    val composer: Composer
}
