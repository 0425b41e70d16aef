/*
 * Declares an abstract BaseProxy that is also an IInterface, with no members of its own.
 */
package signin.internal;

import android.os.IInterface;

import base.internal.BaseProxy;

public abstract class SignInServiceBase extends BaseProxy implements IInterface {
}
