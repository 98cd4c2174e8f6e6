// Stand-in for the Etch runtime (org.apache.etch), which no registry serves: only what the remoting binding calls.
package org.apache.etch.util;

/** No reply came within the call's timeout (or the connection went down first). */
public class TimeoutException extends RuntimeException {
    public TimeoutException(String msg) { super(msg); }
}
