package se.lordatra.bstl.presentation.screen.article.details;

import lambdas.ContentLambda;
import runtime.KeyedLambda;

public final class ArticleDetailsSingletons {
    /**
     * These fields are public, static and not final, so any code can reassign them. Each one is
     * built once during class initialization and then shared.
     */
    public static final ArticleDetailsSingletons INSTANCE = new ArticleDetailsSingletons();
    public static ContentLambda composable1 = new KeyedLambda(909527110, c0_2.INSTANCE, false);
    public static ContentLambda composable2 = new KeyedLambda(1273033555, d0_2.INSTANCE, false);
    public static ContentLambda composable3 = new KeyedLambda(437463095, e0_2.INSTANCE, false);
    public static ContentLambda composable4 = new KeyedLambda(-2108812273, f0_2.INSTANCE, false);
    public static ContentLambda composable5 = new KeyedLambda(-453209919, h0_2.INSTANCE, false);
    public static ContentLambda composable6 = new KeyedLambda(1805017834, i0_2.INSTANCE, false);
    public static ContentLambda composable7 = new KeyedLambda(-727412422, k0_2.INSTANCE, false);

    /**
     * The getters run on INSTANCE but read the static fields, so they return the current value,
     * including any reassignment.
     */
    public final ContentLambda getComposable1() {
        return composable1;
    }

    public final ContentLambda getComposable2() {
        return composable2;
    }

    public final ContentLambda getComposable3() {
        return composable3;
    }

    public final ContentLambda getComposable4() {
        return composable4;
    }

    public final ContentLambda getComposable5() {
        return composable5;
    }

    public final ContentLambda getComposable6() {
        return composable6;
    }

    public final ContentLambda getComposable7() {
        return composable7;
    }
}
