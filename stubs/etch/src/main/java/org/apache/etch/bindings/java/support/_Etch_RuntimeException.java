// Stand-in for the Etch runtime (org.apache.etch), which no registry serves: only what the remoting binding calls.
package org.apache.etch.bindings.java.support;

/** An unchecked exception of the peer that has no type of its own on the wire; carries its text. */
public class _Etch_RuntimeException extends RuntimeException {
    public _Etch_RuntimeException(String msg) { super(msg); }
}
