// Stand-in for the Etch runtime (org.apache.etch), which no registry serves: only what the remoting binding calls.
package org.apache.etch.util;

import java.util.HashMap;

/** Named objects handed to the transport stack (value factory, pools, settings). */
public class Resources extends HashMap<String, Object> {
    public Resources() {}

    public Resources(Resources defaults) {
        if (defaults != null) putAll(defaults);
    }
}
