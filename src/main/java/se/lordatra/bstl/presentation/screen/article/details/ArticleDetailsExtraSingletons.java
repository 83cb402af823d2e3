/*
 * Exposes one shared instance and five static slots. Each slot is a ComposableLambdaImpl built
 * once at class load from a fixed integer key, a false flag and a content object's INSTANCE. The
 * getters just read the static fields, and those fields are public and not final, so any
 * reassignment changes what later getter calls return.
 */
package se.lordatra.bstl.presentation.screen.article.details;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ArticleDetailsExtraSingletons {
    public static final ArticleDetailsExtraSingletons INSTANCE = new ArticleDetailsExtraSingletons();
    /**
     * Only this slot is typed Function3. Since it is assigned a ComposableLambdaImpl, that class must
     * implement both Function3 and Function2.
     */
    public static Function3<Object, Composer, Integer, Object> composable1 = new ComposableLambdaImpl(815694480, false, DeleteButtonLabel.INSTANCE);
    /**
     * Slots two to five take only a Composer and an Integer, unlike slot one, so callers invoke
     * them through Function2's two-argument invoke.
     */
    public static Function2<Composer, Integer, Object> composable2 = new ComposableLambdaImpl(149959294, false, ScreenPreviewContent.INSTANCE);
    public static Function2<Composer, Integer, Object> composable3 = new ComposableLambdaImpl(-1342560980, false, ScreenNoImagePreviewContent.INSTANCE);
    public static Function2<Composer, Integer, Object> composable4 = new ComposableLambdaImpl(-1027042573, false, ScreenDisabledNoDescriptionPreviewContent.INSTANCE);
    public static Function2<Composer, Integer, Object> composable5 = new ComposableLambdaImpl(-162246174, false, ScreenNoImageNoDescriptionPreviewContent.INSTANCE);

    /**
     * Returns the current field value rather than a fresh lambda, so each call gives the same
     * object until the field is reassigned.
     */
    public final Function3<Object, Composer, Integer, Object> getComposable1() {
        return composable1;
    }

    public final Function2<Composer, Integer, Object> getComposable2() {
        return composable2;
    }

    public final Function2<Composer, Integer, Object> getComposable3() {
        return composable3;
    }

    public final Function2<Composer, Integer, Object> getComposable4() {
        return composable4;
    }

    public final Function2<Composer, Integer, Object> getComposable5() {
        return composable5;
    }
}
