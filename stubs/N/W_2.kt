// Stands in for the runtime's structural equality policy of mutable states.
package N

import androidx.compose.runtime.SnapshotMutationPolicy
import androidx.compose.runtime.structuralEqualityPolicy

object W_2 {
    @JvmField
    val e: SnapshotMutationPolicy<Any?> = structuralEqualityPolicy()
}
