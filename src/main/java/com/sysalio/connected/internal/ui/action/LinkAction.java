/*
 * Action that points at a model by id and holds its own copy of the action type and a flags value.
 * A Model object can be attached after construction through setModel. toString adds model id and
 * type lines to the base text.
 */
package com.sysalio.connected.internal.ui.action;

import com.sysalio.connected.internal.ui.model.Model;

//CHECKSTYLE:OFF
public class LinkAction extends Action {

    private final int modelId;
    /**
     * Receives the same value that goes to the parent constructor, so getActionType and getType
     * return the same constant.
     */
    private final ActionType actionType;
    private final int flags;
    /**
     * Stays null until setModel is called, and it is the only field that can change after
     * construction.
     */
    private Model model;

    public LinkAction(int actionId, int modelId, ActionType actionType, int flags) {
        super(actionId, actionType);
        this.modelId = modelId;
        this.actionType = actionType;
        this.flags = flags;
    }
    
    public void setModel(Model model) {
        this.model = model;
    }

    public int getModelId() {
        return modelId;
    }

    public ActionType getActionType() {
        return actionType;
    }

    public Model getModel() {
        return model;
    }

    public int getFlags() {
        return flags;
    }

    @Override
    public String toString() {
        String linkActionToString = super.toString() + " modelId = " + getModelId() + "\n";
        // Leaves out the type line when the type is null, while the base part still prints UNDEF.
        if (actionType != null) {
            linkActionToString += " actionType = " + actionType.toString() + "\n";
        }
        return linkActionToString;
    }
}// CHECKSTYLE:ON
