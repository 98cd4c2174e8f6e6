/*
 * Groups child actions under one id and type, together with a combine flag. The two id lookups
 * scan the children in iteration order, take the first HmiAction or RaAction they find, and return
 * 0 when there is none. toString adds each child's text after its own.
 */
package com.sysalio.connected.internal.ui.action;

import com.sysalio.connected.internal.ui.RhmiObjects;

//CHECKSTYLE:OFF
public class CombinedAction extends Action {

    private RhmiObjects<Action> actions;
    private final boolean combineFlag;
    
    public CombinedAction(int actionId, ActionType type, RhmiObjects<Action> actions,
            boolean combine) {
        super(actionId, type);
        this.actions = actions;
        this.combineFlag = combine;
    }

    /**
     * Looks up a child in the held collection by the given id.
     */
    public Action getAction(int modelId) {
        return actions.get(modelId);
    }

    /**
     * Wraps the argument in a new RhmiObjects, while the constructor keeps the collection instance
     * it is given.
     */
    public void setActions(RhmiObjects<Action> actions) {
        this.actions = new RhmiObjects<Action>(actions);
    }

    public RhmiObjects<Action> getActions() {
        return actions;
    }

    /**
     * Returns getModelId, not getTargetId, of the first HmiAction child, or 0 when no child is an
     * HmiAction.
     */
    public int getHmiTargetId() {
        int targetId = 0;
        for (Action action : actions) {
            if (action instanceof HmiAction) {
                targetId = ((HmiAction) action).getModelId();
                break;
            }
        }
        return targetId;
    }

    /**
     * Returns the id of the first RaAction child, or 0 when no child is an RaAction.
     */
    public int getRaActionId() {
        int actionId = 0;
        for (Action action : actions) {
            if (action instanceof RaAction) {
                actionId = action.getId();
                break;
            }
        }
        return actionId;
    }

    public boolean isCombineFlag() {
        return combineFlag;
    }

    @Override
    public String toString() {
        String combinedActionToString = super.toString();
        for (Action action : actions) {
            combinedActionToString += action.toString();
        }
        return combinedActionToString;
    }
}// CHECKSTYLE:ON
