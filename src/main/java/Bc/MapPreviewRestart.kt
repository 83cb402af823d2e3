// The restart lambda of mapPreview: re-runs it with the same arguments.
package Bc

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.support2.LazyItemProvider
import com.google.android.gms.maps.model.LatLng

/**
 * Holds every argument of one mapPreview call, including both masks; the id is accepted but not
 * kept.
 */
class MapPreviewRestart(
    private val latLng: LatLng,
    private val modifier: Modifier?,
    private val onClick: () -> Unit,
    private val changed: Int,
    private val defaults: Int,
    id: Int
) : (Composer, Int) -> Unit {
    /**
     * Ignores the passed flags and re-sends the captured changed mask with its lowest bit set,
     * leaving defaults unchanged.
     */
    override fun invoke(c: Composer, ignored: Int) =
        LazyItemProvider.mapPreview(latLng, modifier, onClick, c, changed or 1, defaults)
}
