// Helper for the Compose stand-ins: runs a composable body on a Composer handed over by plain (decompiled) code.
package N

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

@Suppress("UNCHECKED_CAST")
fun <R> composing(c: Composer, body: @Composable () -> R): R = ((body as Any) as (Composer, Int) -> R)(c, 0)
