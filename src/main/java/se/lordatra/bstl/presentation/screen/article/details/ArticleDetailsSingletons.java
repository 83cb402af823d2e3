/*
 * Holds one shared instance and seven static Compose lambda slots. Each slot is built at class
 * load by wrapping a content object's INSTANCE in a ComposableLambdaImpl with its own fixed
 * integer key and a false flag. All seven are typed Function2 over a Composer and an Integer, and
 * the seven getters return the static fields as they currently stand.
 */
package se.lordatra.bstl.presentation.screen.article.details;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import kotlin.jvm.functions.Function2;

public final class ArticleDetailsSingletons {
    public static final ArticleDetailsSingletons INSTANCE = new ArticleDetailsSingletons();
    /**
     * The fields are public, static and not final, so other code can replace a slot, and the
     * matching getter then returns the replacement instead of the original lambda.
     */
    public static Function2<Composer, Integer, Object> composable1 = new ComposableLambdaImpl(909527110, false, BottomBarPreviewContent.INSTANCE);
    public static Function2<Composer, Integer, Object> composable2 = new ComposableLambdaImpl(1273033555, false, BottomBarBannerPreviewContent.INSTANCE);
    public static Function2<Composer, Integer, Object> composable3 = new ComposableLambdaImpl(437463095, false, BottomBarEditPreviewContent.INSTANCE);
    public static Function2<Composer, Integer, Object> composable4 = new ComposableLambdaImpl(-2108812273, false, HeaderImagePreviewContent.INSTANCE);
    public static Function2<Composer, Integer, Object> composable5 = new ComposableLambdaImpl(-453209919, false, HeaderPreviewContent.INSTANCE);
    public static Function2<Composer, Integer, Object> composable6 = new ComposableLambdaImpl(1805017834, false, HeaderLongTitlePreviewContent.INSTANCE);
    public static Function2<Composer, Integer, Object> composable7 = new ComposableLambdaImpl(-727412422, false, AllergyInfoPreviewContent.INSTANCE);

    /**
     * Each getter only reads its field, so repeated calls yield the same object until the field is
     * reassigned.
     */
    public final Function2<Composer, Integer, Object> getComposable1() {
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

    public final Function2<Composer, Integer, Object> getComposable6() {
        return composable6;
    }

    public final Function2<Composer, Integer, Object> getComposable7() {
        return composable7;
    }
}
