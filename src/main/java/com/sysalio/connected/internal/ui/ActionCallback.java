/*
 * Receives HMI callbacks for one wrapper. Action events are resolved to a combined action, which
 * is stored on the wrapper while the action is dispatched. State events are forwarded unchanged.
 * Both dispatchers are looked up in Services under the wrapper's appId on every event.
 */
package com.sysalio.connected.internal.ui;

import com.sysalio.connected.internal.remoting.RhmiAdapterCallback;

import java.util.Map;

class ActionCallback implements RhmiAdapterCallback {
    final RhmiAdapterWrapper wrapper;

    ActionCallback( final RhmiAdapterWrapper wrapper ) {
        this.wrapper = wrapper;
    }

    /** {@inheritDoc} */
    @Override
    public void onEvent( final int raHandle, final String ident, final int componentId,
        final Map<Byte, Object> args ) {
        final int flagId;

        // Kept on the shared wrapper instead of a local so that wrapper methods run during
        // dispatch, such as triggerAction and isActionActive, see the action being handled.
        this.wrapper.combinedAction = this.wrapper.getWidgetManager().findCombinedAction( componentId );

        if ( this.wrapper.combinedAction != null ) {
            flagId = this.wrapper.combinedAction.getId();
        } else {
            // Single dimension hmiId == rhmiActionId
            flagId = componentId;
        }

        final RhmiActionDispatcher dispatcher =
            ( RhmiActionDispatcher )Services.getService( this.wrapper.appId, "RhmiActionDispatcher" );
        dispatcher.dispatchAction( raHandle, ident, flagId, args );

        // Cleared after dispatch, so isActionActive is false between events; if dispatchAction
        // throws, this line is not reached.
        this.wrapper.combinedAction = null;
    }

    /** {@inheritDoc} */
    @Override
    public void onStateEvent( final Integer raHandle, final String ident, final Integer componentId,
        final Integer state, final Map<Byte, Object> args ) {

        final RhmiEventDispatcher dispatcher =
            ( RhmiEventDispatcher )Services.getService( this.wrapper.appId, "RhmiEventDispatcher" );
        dispatcher.dispatchEvent( ident, componentId, state, args );

    }
}
