package se.lordatra.bstl.presentation.screen.article.details;

import lambdas.ContentLambda;
import lambdas.SlotLambda;
import runtime.KeyedLambda;

public final class ArticleDetailsExtraSingletons {
    public static final ArticleDetailsExtraSingletons INSTANCE = new ArticleDetailsExtraSingletons();
    /**
     * Only this slot is typed SlotLambda. Since it is assigned a KeyedLambda, KeyedLambda must
     * implement both SlotLambda and ContentLambda.
     */
    public static SlotLambda composable1 = new KeyedLambda(815694480, m0_2.INSTANCE, false);
    public static ContentLambda composable2 = new KeyedLambda(149959294, n0_2.INSTANCE, false);
    public static ContentLambda composable3 = new KeyedLambda(-1342560980, o0_2.INSTANCE, false);
    public static ContentLambda composable4 = new KeyedLambda(-1027042573, p0_2.INSTANCE, false);
    public static ContentLambda composable5 = new KeyedLambda(-162246174, q0_2.INSTANCE, false);

    /**
     * Each getter returns the shared static value, not a new lambda.
     */
    public final SlotLambda getComposable1() {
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
}
