// Stand-in for the Etch runtime (org.apache.etch), which no registry serves: only what the remoting binding calls.
package org.apache.etch.bindings.java.support;

import org.apache.etch.bindings.java.msg.Validator;

/** Accepts a RuntimeException (an unchecked failure sent as a result). */
public final class Validator_RuntimeException {
    private Validator_RuntimeException() {}

    public static Validator get() {
        return Validator_custom.get(RuntimeException.class, 0, true);
    }
}
