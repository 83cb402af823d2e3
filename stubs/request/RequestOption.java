// Stand-in for the sign-in service's base request option: holds what a sign-in request is sent with.
package request;

import android.os.Bundle;
import options.OptionDefaults;

public class RequestOption {
    public final Bundle options;
    public final Bundle extras;
    public final boolean silent;
    public final OptionDefaults defaults;
    public final int timeoutMillis;

    public RequestOption(Bundle options, Bundle extras, boolean silent, OptionDefaults defaults, int timeoutMillis) {
        this.options = options;
        this.extras = extras;
        this.silent = silent;
        this.defaults = defaults;
        this.timeoutMillis = timeoutMillis;
    }
}
