// Stand-in for the Etch runtime (org.apache.etch), which no registry serves: only what the remoting binding calls.
package org.apache.etch.bindings.java.msg;

/** How a stub runs a message: NONE on the receiving thread, QUEUED / FREE on a pool. */
public enum AsyncMode { NONE, QUEUED, FREE }
