/*
 * Uses the car application's name to find the dictate link action in the widget manager, then
 * registers a listener for that action's id with the action dispatcher. Each time the car fires
 * the action, the recognised text is taken from the PARAM_VALUE argument and passed on.
 */
package com.sysalio.connected.ui.speechtotext;

import com.sysalio.connected.CarContext;
import com.sysalio.connected.internal.ui.OnActionListener;
import com.sysalio.connected.internal.ui.RhmiActionDispatcher;
import com.sysalio.connected.internal.ui.RhmiParameterType;
import com.sysalio.connected.internal.ui.Services;
import com.sysalio.connected.internal.ui.WidgetManager;
import com.sysalio.connected.internal.ui.action.LinkAction;
import com.sysalio.connected.ui.CarUiException;

import java.util.Map;

/**
 * Speech to text on the car (the service {@link CarContext#CAR_SPEECH_TO_TEXT_SERVICE}): the car application's UI
 * description holds a "Dictate" link action; the text the car recognised comes with that action.
 */
public class SpeechToTextManager {

    /** Told of the text that the car recognised. */
    public interface OnSpeechFinishedListener {
        void onSpeechFinished(String text);
    }

    private final CarContext carContext;

    public SpeechToTextManager(CarContext carContext) {
        this.carContext = carContext;
    }

    /**
     * Hands the listener the text of each dictation.
     * 
     * @throws CarUiException if the UI description has no dictate action
     */
    public void startListening(final OnSpeechFinishedListener listener) throws CarUiException {
        String appName = carContext.getApplicationName();
        WidgetManager widgetManager = Services.getService(appName, Services.widgetManagerService);
        LinkAction action = widgetManager.findDictateAction();
        // Failing before anything is registered means a missing action leaves no listener behind.
        if (action == null) {
            throw new CarUiException("No dictate action defined");
        }
        RhmiActionDispatcher dispatcher = Services.getService(appName, Services.rhmiActionDispatcherService);
        dispatcher.addActionListener(action.getId(), new OnActionListener() {
            @Override
            public void onAction(int actionId, Map<Byte, Object> arguments) {
                // Missing arguments or a missing value give the listener an empty string, never
                // null; any other value is passed on as its toString().
                Object text = arguments == null ? null : arguments.get(RhmiParameterType.PARAM_VALUE.toByte());
                listener.onSpeechFinished(text == null ? "" : text.toString());
            }
        });
    }
}
