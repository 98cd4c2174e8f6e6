/*
 * Link action that also carries a target id. It passes 0 as flags to LinkAction, and its toString
 * adds a target id line after the parent's text.
 */
package com.sysalio.connected.internal.ui.action;

//CHECKSTYLE:OFF
public class HmiAction extends LinkAction {

    private final int targetId;
    
    public HmiAction(int actionId, int modelId, ActionType actionType, int targetId) {
        super(actionId, modelId, actionType, 0);
        this.targetId = targetId;
    }

    public int getTargetId() {
        return targetId;
    }

    @Override
    public String toString() {
        return super.toString() + " targetId = " + getTargetId() + "\n";
    }
}// CHECKSTYLE:ON
