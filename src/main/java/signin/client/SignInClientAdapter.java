/*
 * Marks SignInClientAdapter as an ApiOptions type; it adds no members of its own.
 */
package signin.client;

import common.api.internal.ApiOptions;

public final class SignInClientAdapter implements ApiOptions {
}
