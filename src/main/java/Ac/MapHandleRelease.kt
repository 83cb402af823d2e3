// The DisposableEffect body of mapPreview: on dispose it releases the map handle.
package Ac

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState

class MapHandleRelease(private val mapHandle: MutableState<Any?>, id: Int) : (DisposableEffectScope) -> DisposableEffectResult {
    override fun invoke(scope: DisposableEffectScope) = scope.onDispose { mapHandle.value = null }
}
