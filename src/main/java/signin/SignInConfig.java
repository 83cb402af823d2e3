/*
 * Builds a sign-in request option from an account and a forceRefresh flag. It passes bundles and
 * fixed defaults to RequestOption, stores a constant client ID and leaves the other options unset.
 */
package signin;

import bundle.BundleBuilder;

import options.OptionDefaults;

import java.util.List;

import request.RequestOption;

public final class SignInConfig extends RequestOption {
    public final String clientId;
    public final String account;
    public final boolean forceRefresh;
    public final String redirectUri;
    public final List scopes;
    public final boolean offline;
    public final boolean prompt;

    public SignInConfig(String account, boolean forceRefresh) {
        // BundleBuilder.build runs twice with identical arguments, once for each of the first two
        // super arguments.
        super(BundleBuilder.build(account, forceRefresh), BundleBuilder.build(account, forceRefresh), false, OptionDefaults.DEFAULT, 2000);
        this.clientId = "YOUR_CLIENT_ID.apps.googleusercontent.com";
        this.account = account;
        this.forceRefresh = forceRefresh;
        this.redirectUri = null;
        this.scopes = null;
        this.offline = false;
        this.prompt = false;
    }
}
