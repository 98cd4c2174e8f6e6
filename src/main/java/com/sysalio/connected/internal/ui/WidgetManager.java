/*
 * Collects the widgets, models, actions and events that a parser reads from an application's UI
 * description, and answers lookups and validity checks on them. The Parser fills the four
 * collections through the add methods while loadDescription runs. addEvent links an ActionEvent to
 * its LinkAction and that action's model at once, so the action and the model it names must be
 * added before the event. Validation methods report bad ids or types with IllegalStateException.
 * Some finders also change what they return: the entry button gets the application name as text,
 * and the instrument cluster gets it as model id.
 */
package com.sysalio.connected.internal.ui;

import com.sysalio.connected.CarApplication;
import com.sysalio.connected.internal.ui.action.Action;
import com.sysalio.connected.internal.ui.action.ActionType;
import com.sysalio.connected.internal.ui.action.CombinedAction;
import com.sysalio.connected.internal.ui.action.HmiAction;
import com.sysalio.connected.internal.ui.action.LinkAction;
import com.sysalio.connected.internal.ui.event.ActionEvent;
import com.sysalio.connected.internal.ui.event.Event;
import com.sysalio.connected.internal.ui.event.FocusEvent;
import com.sysalio.connected.internal.ui.event.MultimediaInfoEvent;
import com.sysalio.connected.internal.ui.event.NotificationIconEvent;
import com.sysalio.connected.internal.ui.event.StatusbarEvent;
import com.sysalio.connected.internal.ui.model.FormatDataModel;
import com.sysalio.connected.internal.ui.model.Model;
import com.sysalio.connected.internal.ui.model.ModelType;
import com.sysalio.connected.internal.ui.resource.Parser;
import com.sysalio.connected.internal.ui.resource.ParserException;
import com.sysalio.connected.internal.ui.widget.CarLocationInputView;
import com.sysalio.connected.internal.util.Logger;
import com.sysalio.connected.ui.CarUiException;
import com.sysalio.connected.ui.widget.CarButton;
import com.sysalio.connected.ui.widget.CarEntryButton;
import com.sysalio.connected.ui.widget.CarInstrumentCluster;
import com.sysalio.connected.ui.widget.CarWidget;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Holds the widgets, models, actions and events of an application's UI description.
 */
public final class WidgetManager {

    private static final Logger log = Logger.getLogger("connected.library.ui");

    /**
     * These four collections change only through the add methods; no shown code removes or clears
     * anything from them.
     */
    private final RhmiObjects<CarWidget> widgets;

    private final RhmiObjects<Model> models;

    private final RhmiObjects<Action> actions;

    private final RhmiObjects<Event> events;

    private final String applicationName;

    public WidgetManager(String applicationName) {
        this.widgets = new RhmiObjects<CarWidget>();
        this.models = new RhmiObjects<Model>();
        this.actions = new RhmiObjects<Action>();
        this.events = new RhmiObjects<Event>();
        this.applicationName = applicationName;
    }

    /**
     * The check compares exact classes, so a subclass of LinkAction is not linked either. If the
     * action has not been added yet, the event stays unlinked.
     */
    private void resolveLinkModel(ActionEvent event) {
        // The class check happens before the cast, so an action id that maps to a non-LinkAction
        // type is skipped.
        Action candidate = getAction(event.getActionId());
        if (candidate != null && candidate.getClass() == LinkAction.class) {
            LinkAction action = (LinkAction) candidate;

            // findModel also searches models nested in FormatDataModels. The exception thrown when
            // no model is found passes out of addEvent after the event has already been stored.
            Model model = findModel(action.getModelId());
            if (model == null) {
                throw new CarUiException("No linkModel defined for the linkAction = "
                        + action.getId());
            }

            // The action object is shared, so every event that names the same LinkAction sees the
            // last model set here.
            action.setModel(model);
            event.setLinkAction(action);
        }
    }

    /**
     * Returns the first ActionEvent, in iteration order, whose linked action has the given type,
     * or null. Unlinked events are skipped. getActionEvents returns every match instead.
     */
    public ActionEvent findActionEvent(ActionType actionType) {
        for (Event e : events) {
            if (e instanceof ActionEvent) {
                ActionEvent actionEvent = (ActionEvent) e;
                LinkAction action = actionEvent.getLinkAction();
                if (action != null && action.getType() == actionType) {
                    return (ActionEvent) e;
                }
            }
        }

        return null;
    }

    /**
     * There are three outcomes. With no StatusbarEvent at all it returns null. If StatusbarEvents
     * exist but none has a model of exactly modelClass, it throws. Otherwise it returns the first
     * match.
     */
    public StatusbarEvent findStatusbarEvent(Class<?> modelClass) throws CarUiException {
        StatusbarEvent statusBarEvent = null;
        boolean check = false;
        for (Event e : events) {
            if (e instanceof StatusbarEvent) {
                check = true;
                final Model model = findModel(((StatusbarEvent) e).getStatusbarId());
                if (model != null && model.getClass().equals(modelClass)) {
                    statusBarEvent = (StatusbarEvent) e;
                    break;
                }
            }
        }
        if (check && statusBarEvent == null) {
            throw new CarUiException("No statusBarEvent with the model type "
                    + modelClass.toString()
                    + " found in the description file");
        }
        return statusBarEvent;
    }

    /**
     * Id 0 counts as undefined. The class check is exact equality, so a subclass of modelClass is
     * rejected.
     */
    public Model getModel(int modelId, Class<?> modelClass) throws IllegalStateException {
        if (modelId == 0) {
            throw new IllegalStateException("No model definition found for id = " + modelId);
        }

        Model model = findModel(modelId);
        if (model == null) {
            throw new IllegalStateException("No model definition found for id = " + modelId);
        }

        if (!model.getClass().equals(modelClass)) {
            throw new IllegalStateException("Wrong model type defined for model id = " + modelId);
        }
        return model;
    }

    /**
     * The loop does not break, but only the first CarEntryButton is kept. Its text is set to the
     * application name on every call.
     */
    public CarButton findEntryButton() {
        CarButton entryButton = null;
        for (CarWidget w : widgets) {
            if (w instanceof CarEntryButton && entryButton == null) {
                entryButton = (CarButton) w;
                ((CarEntryButton) entryButton).setText2(applicationName);
            }
        }
        return entryButton;
    }

    /**
     * Each top-level widget is checked by its own id, then its direct children are looked up by
     * id. The search stops at the first hit and never goes below one level of nesting.
     */
    public CarWidget findWidgetById(int id) {
        CarWidget widget = null;

        Iterator<CarWidget> it = widgets.iterator();
        while (it.hasNext() && widget == null) {
            CarWidget w = it.next();
            if (w.getId() == id) {
                widget = w;

            } else {
                if (w.hasChildren()) {
                    widget = w.getChildren().get(id);
                }
            }
        }

        return widget;
    }

    /**
     * Finds a nested widget in the WidgetManager.<br/>
     * The lookup is done by taking a look the parent by its id and resolve the
     * nested widget. If the childId and parentId are the same it's not a nested
     * widget and the parent itself is returned.
     * 
     * @param widgetId
     *            The id of the nested widget.
     * @param containerId
     *            The id of the parent object.
     * @return The nested widget, or the parent if the childId equals the parentId.
     */
    public CarWidget findNestedWidget(int widgetId, int containerId) {
        // When widgetId equals containerId, the parent is returned as is, even if it is null.
        CarWidget parent = widgets.get(containerId);

        CarWidget child = parent;
        if (widgetId != containerId) {
            child = null;
            if (parent != null && parent.hasChildren()) {
                child = parent.getChildren().get(widgetId);
            }
        }

        return child;

    }

    /**
     * The Parser calls back into the add methods. A ParserException is logged as a missing
     * description and swallowed, so anything added before it stays in place.
     */
    public void loadDescription(CarApplication app) {
        Parser parser = new Parser();
        try {
            parser.parse(app, this);
        } catch (ParserException e) {
            log.info("CarApplication %s has no UI description file.", applicationName);
        }
    }

    public void addAction(Action action) {
        actions.add(action);
    }

    public void addEvent(Event event) {
        // The event is stored before its link is resolved, so it stays here even if resolving
        // throws.
        events.add(event);
        if (event instanceof ActionEvent) {
            resolveLinkModel((ActionEvent) event);
        }
    }

    public void addModel(Model model) {
        models.add(model);
    }

    public void addWidget(CarWidget widget) {
        widgets.add(widget);
    }

    public boolean isModelOfType(int modelId, ModelType type) {
        if (modelId != 0) {
            // This is a direct map lookup, so unlike findModel it does not find models nested in a
            // FormatDataModel. Id 0 always gives false.
            Model m = models.getItems().get(modelId);
            if (m != null) {
                if (m.getModelType() == type) {
                    return true;
                }
            }
        }

        return false;
    }

    public FormatDataModel getFormatDataModel(int modelId, Class<?> modelClass)
            throws IllegalStateException {
        // This first call confirms that modelId names a FormatDataModel, or throws. modelClass is
        // then checked against the columns model, not this one. Example: model 5 is a
        // FormatDataModel whose columns are 7, so model 7 must be exactly modelClass.
        getModel(modelId, FormatDataModel.class);
        Map<Integer, Model> modelItems = models.getItems();
        // getModel may have found a nested model that this direct map lookup misses. In that case
        // null is returned and the columns check is skipped.
        FormatDataModel formatDataModel = (FormatDataModel) modelItems.get(modelId);
        if (formatDataModel != null) {
            getModel(formatDataModel.getColumns(), modelClass);
        }
        return formatDataModel;
    }

    /**
     * The first instrument cluster is returned, and its model id is set to the application name on
     * each call.
     */
    public CarInstrumentCluster findInstrumentCluster() {
        CarInstrumentCluster ic = null;
        Iterator<CarWidget> it = widgets.iterator();
        while (it.hasNext() && ic == null) {
            CarWidget w = it.next();
            if (w instanceof CarInstrumentCluster) {
                ic = (CarInstrumentCluster) w;
                ic.setModelId(applicationName);
            }
        }
        return ic;
    }

    public List<ActionEvent> getActionEvents(ActionType type) {
        List<ActionEvent> matching = new ArrayList<ActionEvent>();
        for (Event e : events) {
            if (e instanceof ActionEvent) {
                ActionEvent actionEvent = (ActionEvent) e;
                LinkAction action = actionEvent.getLinkAction();
                if (action != null && action.getType() == type) {
                    matching.add((ActionEvent) e);
                }
            }
        }

        return matching;
    }

    /**
     * This is a direct map lookup by callback id. Only the exact HmiAction class is rejected; its
     * subclasses pass.
     */
    public void validateActionCallback(int callbackId) throws IllegalStateException {
        Action action = actions.getItems().get(callbackId);
        if (action == null) {
            throw new IllegalStateException("No action definition found with id = "
                    + callbackId);
        }
        if (action.getClass().equals(HmiAction.class)) {
            throw new IllegalStateException("No callbacks are allowed on hmiActions");
        }
    }

    public CombinedAction findCombinedAction(int actionId) {
        CombinedAction targetAction = null;

        for (Action candidate : actions) {
            if (candidate instanceof CombinedAction) {
                for (Action subscription : ((CombinedAction) candidate).getActions()) {
                    if (subscription.getId() == actionId) {
                        targetAction = (CombinedAction) candidate;
                        // This break leaves only the inner loop. The outer loop goes on, so the
                        // last CombinedAction containing the id wins. Example: if actions 3 and 8
                        // both contain id 9, action 8 is returned.
                        break;
                    }
                }
            }
        }

        return targetAction;
    }

    /**
     * The loop never breaks, so if several LinkActions are DICTATE, the last one in iteration
     * order is returned.
     */
    public LinkAction findDictateAction() {
        LinkAction action = null;
        for (Action candidate : actions) {
            if (candidate instanceof LinkAction) {
                if (((LinkAction) candidate).getActionType() == ActionType.DICTATE) {
                    action = (LinkAction) candidate;
                }
            }
        }

        return action;
    }

    /**
     * This works like getModel for events: id 0 is undefined, the lookup is direct, and the class
     * must match exactly.
     */
    public void validateEvent(int eventId, Class<?> eventClass) throws IllegalStateException {
        if (eventId == 0) {
            throw new IllegalStateException("No event definition found for id = " + eventId);
        }

        Event event = getEvent(eventId);
        if (event == null) {
            throw new IllegalStateException("No event definition found for id = " + eventId);
        }
        if (!event.getClass().equals(eventClass)) {
            throw new IllegalStateException("Wrong event type defined for event id = " + eventId);
        }
    }

    public Action getAction(int actionId) {
        return actions.get(actionId);
    }

    public FocusEvent findFocusEvent() {
        for (Event e : events) {
            if (e instanceof FocusEvent) {

                return (FocusEvent) e;
            }
        }

        return null;
    }

    public NotificationIconEvent findNotificationIconEvent() {
        for (Event e : events) {
            if (e instanceof NotificationIconEvent) {

                return (NotificationIconEvent) e;
            }
        }

        return null;
    }

    /**
     * For each top-level model, its own id is checked before its nested models. So a nested match
     * inside an earlier FormatDataModel wins over a top-level model with the same id that comes
     * later.
     */
    public Model findModel(int modelId) {
        Model found = null;

        Iterator<Model> it = models.iterator();
        while (it.hasNext()) {
            Model m = it.next();
            if (m.getId() == modelId) {
                found = m;
                return found;
            } else {
                // format data models can contain nested models
                if (m instanceof FormatDataModel) {
                    Model fdm = ((FormatDataModel) m).findById(modelId);
                    if (fdm != null) {
                        found = fdm;
                        return found;
                    }
                }
            }
        }

        return found;
    }

    public Event getEvent(int eventId) {
        return events.get(eventId);
    }

    public MultimediaInfoEvent findMultimediaInfoEvent() {

        for (Event e : events) {
            if (e instanceof MultimediaInfoEvent) {
                return (MultimediaInfoEvent) e;
            }
        }

        return null;
    }

    /**
     * Returns 0 when the event is missing, is not an ActionEvent, has no link action, or its
     * action has no model. getModel and validateEvent treat 0 as undefined.
     */
    public int getLinkedModelId(int eventId) {
        int id = 0;

        Event e = events.get(eventId);
        if (e != null && e instanceof ActionEvent) {
            LinkAction linkAction = ((ActionEvent) e).getLinkAction();
            if (linkAction != null) {
                Model m = linkAction.getModel();
                if (m != null) {
                    id = m.getId();
                }
            }
        }
        return id;
    }

    CarLocationInputView findLocationInputView() {
        for (CarWidget widget : widgets) {
            if (widget instanceof CarLocationInputView) {
                return (CarLocationInputView) widget;
            }
        }

        return null;
    }

    /**
     * Events are not logged. Children are logged only one level below each top-level widget.
     */
    public void dump() {
        log.debug("********** ACTIONS (%d)**********", actions.size());
        for (Action action : actions) {
            log.debug(action.toString());
        }

        log.debug("********** MODELS (%d)**********", models.size());
        for (Model m : models) {
            log.debug(m.toString());
        }

        log.debug("********** WIDGETS (%d)**********", widgets.size());
        for (CarWidget w : widgets) {
            log.debug(w.describe());
            if (w.hasChildren()) {
                for (CarWidget child : w.getChildren().values()) {
                    log.debug(child.describe());
                }
            }
        }
    }
}
