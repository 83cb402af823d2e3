// The DisposableEffect body of mapPreview: on dispose it releases the map handle.
package Ac

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope

class o_2(private val mapHandle: N.b0_2, id: Int) : (DisposableEffectScope) -> DisposableEffectResult {
    override fun invoke(scope: DisposableEffectScope) = scope.onDispose { mapHandle.value = null }
}
