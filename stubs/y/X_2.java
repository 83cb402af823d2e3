// Stands in for foundation-layout's rowMeasurePolicy (published internal API, so called from Java).
package y;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.layout.MeasurePolicy;

public final class X_2 {
    private X_2() {}

    public static MeasurePolicy a(Arrangement.Horizontal arrangement, Alignment.Vertical alignment, Composer c) {
        return RowKt.rowMeasurePolicy(arrangement, alignment, c, 0);
    }
}
