// Stand-in for the Etch runtime (org.apache.etch), which no registry serves: only what the remoting binding calls.
package org.apache.etch.util.core;

/** The sender or recipient of a message. */
public interface Who {}
