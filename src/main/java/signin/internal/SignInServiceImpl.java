/*
 * Gives a concrete subclass of SignInServiceBase that adds nothing of its own.
 */
package signin.internal;

public class SignInServiceImpl extends SignInServiceBase {
}
