package com.sysalio.connected.internal.remoting;

import java.util.Map;

/**
 * Delivers events with Byte-keyed argument maps; onStateEvent also names a component.
 */
public interface RhmiAdapterCallback  {

    public void onEvent(int handle, String ident, int eventId, Map<Byte, Object> args);

    public void onStateEvent(final Integer handle, final String id, final Integer componentId, final Integer eventId, Map<Byte, Object> properties);

}
