// Stands in for foundation-layout's columnMeasurePolicy (published internal API, so called from Java).
package y;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.layout.MeasurePolicy;

public final class w {
    private w() {}

    public static MeasurePolicy a(Arrangement.Vertical arrangement, Alignment.Horizontal alignment, Composer c) {
        return ColumnKt.columnMeasurePolicy(arrangement, alignment, c, 0);
    }
}
