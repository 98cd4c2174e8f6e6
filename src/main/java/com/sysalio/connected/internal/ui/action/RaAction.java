/*
 * Action subclass that adds nothing beyond the id and type it passes up.
 */
package com.sysalio.connected.internal.ui.action;

//CHECKSTYLE:OFF
public class RaAction extends Action {

    public RaAction(int actionId, ActionType type) {
        super(actionId, type);
    }
}// CHECKSTYLE:ON
