/*
 * Event that points to a prompt by id and has a flag saying whether the prompt is required. Both
 * values are fixed when the event is constructed.
 */
package com.sysalio.connected.internal.ui.event;

//CHECKSTYLE:OFF
public class PromptEvent extends Event {

    private final int promptId;
    private final boolean required;

    public PromptEvent(int eventId, int promptId, boolean required) {
        super(eventId);
        this.promptId = promptId;
        this.required = required;
    }

    public int getPromptId() {
        return promptId;
    }

    public boolean isRequired() {
        return required;
    }
}// CHECKSTYLE:ON
