package common.api.internal;

/**
 * Plain stand-in for Google Play services' API options type, which SignInClientAdapter implements.
 */
public interface ApiOptions {
}
