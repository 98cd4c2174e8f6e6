// Stand-in for the Etch runtime (org.apache.etch), which no registry serves: only what the remoting binding calls.
package org.apache.etch.bindings.java.support;

/** Implemented by a service object that wants the session's controls, queries and notifications. */
public interface ObjSession {
    Object _sessionQuery(Object query) throws Exception;

    void _sessionControl(Object control, Object value) throws Exception;

    void _sessionNotify(Object event) throws Exception;
}
