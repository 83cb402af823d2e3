// The restart lambda of textColumn (case 2) and labeledRow (case 1).
package tc

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.support2.LazyItemProvider

/**
 * id 2 calls textColumn and any other value calls labeledRow. item must be the type that branch
 * casts to, or the call throws ClassCastException.
 */
class TextBlockRestart(
    private val item: Any,
    private val color: Long,
    private val modifier: Modifier?,
    private val changed: Int,
    private val id: Int
) : (Composer, Int) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(c: Composer, ignored: Int) = if (id == 2) {
        // The composer's Int argument is unused; the stored changed value is passed again with its
        // lowest bit set.
        LazyItemProvider.textColumn(item as List<vc.TextItem>, color, modifier, c, changed or 1)
    } else {
        LazyItemProvider.labeledRow(item as vc.LabeledEntry, color, modifier, c, changed or 1)
    }
}
