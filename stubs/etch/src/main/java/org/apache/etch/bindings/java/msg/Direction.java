// Stand-in for the Etch runtime (org.apache.etch), which no registry serves: only what the remoting binding calls.
package org.apache.etch.bindings.java.msg;

/** Which side sends a message type. */
public enum Direction { SERVER, CLIENT, BOTH }
