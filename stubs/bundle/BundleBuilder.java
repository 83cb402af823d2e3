// Stand-in for the sign-in service's bundle helper: packs a sign-in request's values into a Bundle.
package bundle;

import android.os.Bundle;

public final class BundleBuilder {
    private BundleBuilder() {}

    public static Bundle build(String account, boolean forceRefresh) {
        Bundle bundle = new Bundle();
        bundle.putString("account", account);
        bundle.putBoolean("forceRefresh", forceRefresh);
        return bundle;
    }
}
