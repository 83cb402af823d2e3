// Helpers for the Compose stand-ins: running a composable body on a Composer handed over by plain (decompiled)
// code, and closing a group.
package N

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

@Suppress("UNCHECKED_CAST")
fun <R> composing(c: Composer, body: @Composable () -> R): R = ((body as Any) as (Composer, Int) -> R)(c, 0)

/** Closes the innermost open group: a node (endNode) or a replace group (endReplaceGroup). */
fun endGroup(c: Composer, isNode: Boolean) = if (isNode) c.endNode() else c.endReplaceGroup()
