package common.api.internal;

/**
 * Plain stand-in for Google Play services' API client type, which SignInCallbacks extends.
 */
public interface ApiClient {
}
