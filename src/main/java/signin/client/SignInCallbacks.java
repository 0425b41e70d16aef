/*
 * Declares a callback type on top of ApiClient with one no-argument onComplete hook.
 */
package signin.client;

import common.api.internal.ApiClient;

public interface SignInCallbacks extends ApiClient {
    void onComplete();
}
