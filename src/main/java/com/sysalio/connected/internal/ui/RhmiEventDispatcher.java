package com.sysalio.connected.internal.ui;

import android.annotation.SuppressLint;
import android.os.Handler;

import com.sysalio.connected.internal.ui.util.HmiHelper;
import com.sysalio.connected.internal.util.Logger;
import com.sysalio.connected.ui.widget.CarWidget;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Routes RHMI events for one application to focus, visibility, request-data and restore listeners.
 * The active and pendingFocus flags coordinate a delayed focus replay for the location input
 * widget.
 */
public class RhmiEventDispatcher {

   /**
    * HMI event workaround for LocationInput.
    */
   public static final String LOCATION_INPUT_ENTER_WORKAROUND =
            "LOCATION_INPUT_ENTER_WORKAROUND";

   /**
    * HMI event workaround for LocationInput.
    */
   public static final String LOCATION_INPUT_EXIT_WORKAROUND =
            "LOCATION_INPUT_EXIT_WORKAROUND";

   private static final Logger LOG = Logger.getLogger("connected.library.rhmi");

   private final String appName;

   /**
    * Cleared by resolveWidget when an event targets the location input view; it is never set back
    * to true in this class.
    */
   boolean active = true;

   private Handler handler;

   /**
    * Replays visible then focus for the location input widget 750 ms after the enter event, and
    * arms pendingFocus so the next focus on another widget resets it.
    */
   private final Runnable delayedEventRunnable = new Runnable() {

      @Override
      public void run() {
         // The active flag is cleared once a real event arrives for the location input widget,
         // after which the synthetic replay is skipped.
         if (active) {

            handleVisible(currentWidget, new HashMap<Byte, Object>() {{
               put(RhmiParameterType.HMIEVENT_PARAM_VISIBLE.toByte(), true);
            }});

            handleFocus(currentWidget, new HashMap<Byte, Object>() {{
               put(RhmiParameterType.HMIEVENT_PARAM_FOCUS.toByte(), true);
            }});

            pendingFocus = true;
         }
      }
   };

   private final Map<Integer, OnRequestDataListener> requestDataListeners =
            new HashMap<Integer, RhmiEventDispatcher.OnRequestDataListener>();

   private final List<OnFocusChangedListener> focusListeners =
            new ArrayList<RhmiEventDispatcher.OnFocusChangedListener>();

   private final List<OnVisibilityChangedListener> visibilityListeners =
            new ArrayList<RhmiEventDispatcher.OnVisibilityChangedListener>();

   CarWidget currentWidget;

   /**
    * Set by the delayed replay; the first focus on a different widget consumes it and resets the
    * location input widget's state only once.
    */
   boolean pendingFocus = false;

   private OnLumListener lumListener;

   /**
    * Create a new instance which dispatches events for a single application.
    *
    * @param appName
    *           The application name to dispatch events for.
    */
   @SuppressLint("UseSparseArrays")
   public RhmiEventDispatcher(String appName) {
      this.appName = appName;
   }

   /**
    * Sets an {@link OnRequestDataListener} which gets called when new data should be set to the given widget id.
    *
    * @param id
    *           The id of the widget.
    * @param listener
    *           The callback that will give us data.
    */
   public void setRequestDataListener(int id, OnRequestDataListener listener) {
      requestDataListeners.put(id, listener);
   }

   /**
    * Sets an {@link OnFocusChangedListener} which will get notified whenever the focus for a widget changed.
    *
    * @param listener
    *           The callback to notify.
    */
   public void addFocusChangedListener(OnFocusChangedListener listener) {
      focusListeners.add(listener);
   }

   /**
    * Dispatches events to their specific handler or to all listeners.
    *
    * @param eventName
    *           The name of the event to dispatch.
    * @param componentId
    *           The id of the Rhmi Widget this event is related to.
    * @param eventId
    *           The id of the event we got notified about.
    * @param eventData
    *           The data the event carries.
    */
   public void dispatchEvent(String eventName, Integer componentId, Integer eventId,
            Map<Byte, Object> eventData) {

      LOG.debug("Rhmi Event arrived for App %s (%d, %d, %s)", appName, eventId, componentId,
               eventData != null ? eventData.toString() : "");

      // This event name is matched before eventId is parsed, so it never reaches the switch and
      // its eventId is ignored.
      if (LOCATION_INPUT_ENTER_WORKAROUND.equalsIgnoreCase(eventName)) {
         onEnterWorkaround();
         return;
      }

      RhmiEvent event = RhmiEvent.readFromInt(eventId);
      // Event ids that RhmiEvent does not recognize are dropped without a log.
      if (event == null) {
         return;
      }

      switch (event) {
         case FOCUS:
            CarWidget widget = resolveWidget(componentId, eventId);
            handleFocus(widget, eventData);
            break;
         case VISIBLE:
            widget = resolveWidget(componentId, eventId);
            handleVisible(widget, eventData);
            break;
         case REQUESTDATA:
            widget = resolveWidget(componentId, eventId);
            handleRequestData(widget, eventData);
            break;
         case RESTORE_HMI:
            handleRestoreHmi(eventData);
            break;
         default:
            break;

      }
   }

   /**
    * Throws IllegalStateException for an unknown component id, which propagates out of
    * dispatchEvent to its caller.
    */
   private CarWidget resolveWidget(int componentId, int eventId) {
      WidgetManager wm =
               (WidgetManager) Services
                        .getService(appName, "WidgetManager");
      CarWidget widget = wm.findWidgetById(componentId);
      if (widget == null) {
         throw new IllegalStateException(
                  String.format("RHMI Event (%d) received for an unknown component id (%d)",
                           eventId, componentId));
      }

      WidgetManager wmp =
               (WidgetManager) Services
               .getService(appName, "WidgetManager");

      // An event that targets the location input view turns off the synthetic replay in
      // onEnterWorkaround.
      if (widget.equals(wmp.findLocationInputView())) {
         active = false;
      }

      return widget;
   }

   private void onEnterWorkaround() {
      if (active) {
         initCurrentWidget();
         if (currentWidget != null) {
            // A new Handler is created on every enter event and is bound to the calling thread's
            // Looper, so that thread must have one.
            handler = new Handler();
            handler.postDelayed(delayedEventRunnable, 750);
         }
      }
   }

   private void handleFocus(CarWidget widget, Map<Byte, Object> eventData) {

      // A missing map, missing key or null value leaves hasFocus false, because unboxing null
      // throws a NullPointerException that is caught here; a non-Boolean value still throws
      // ClassCastException.
      boolean hasFocus = false;
      try {
         hasFocus =
                  (Boolean) eventData.get(RhmiParameterType.HMIEVENT_PARAM_FOCUS.toByte());
      } catch (NullPointerException e) {
         LOG.warn("Wrong argument for HMIEVENT_PARAM_FOCUS event");
      }

      if (hasFocus) {
         if ((!(widget.equals(currentWidget)))) {
            // Gaining focus on any other widget cancels a pending replay so that it cannot steal
            // focus afterwards.
            if (handler != null) {
               handler.removeCallbacks(delayedEventRunnable);
            }

            // Should do only first time
            if (pendingFocus) {
               pendingFocus = false;
               // Reset the widget
               resetWidgetState();
            }
         }
      }

      // Listeners are always notified, whether focus is gained or lost and whether or not the
      // replay logic ran.
      for (OnFocusChangedListener listener : focusListeners) {
         listener.onFocusChanged(widget, hasFocus);
      }
   }

   private void handleRestoreHmi(Map<Byte, Object> eventData) {
      try {
         String valueString =
                  (String) eventData.get(RhmiParameterType.PARAM_VALUE.toByte());
         // An empty value skips the listener. Entries that fail to parse stay null in the array,
         // so "3,x,5" yields [3, null, 5].
         if (!valueString.isEmpty()) {
            String[] stringValues = valueString.split(",");
            Integer[] values = new Integer[stringValues.length];
            String logS = "";
            for (int i = 0; i < stringValues.length; i++) {
               try {
                  values[i] = Integer.parseInt(stringValues[i]);
                  logS += values[i] + " ";
               } catch (NumberFormatException e) {
                  LOG.debug("Wrong argument for PARAM_VALUE event");
               }
            }

            LOG.debug("LUM - %s --> %s", valueString, logS);

            if (lumListener != null) {
               lumListener.onLumChanged(values);
            }
         }
      } catch (NullPointerException e) {
         LOG.debug("Wrong argument for PARAM_VALUE event");

      }
   }

   /**
    * Sends focus false and then visible false for the location input widget to listeners. This
    * passes through handleFocus with hasFocus false, so it does not recurse.
    */
   private void resetWidgetState() {
      initCurrentWidget();
      if (currentWidget != null) {
         handleFocus(currentWidget, new HashMap<Byte, Object>() {{
            put(RhmiParameterType.HMIEVENT_PARAM_FOCUS.toByte(), false);
         }});

         handleVisible(currentWidget, new HashMap<Byte, Object>() {{
            put(RhmiParameterType.HMIEVENT_PARAM_VISIBLE.toByte(), false);
         }});
      }
   }

   private void handleRequestData(CarWidget widget, Map<Byte, Object> eventData) {
      // When a parameter is missing, offset and size stay at 0 and the listener is still called.
      // If FROM parses but SIZE fails, the parsed offset is kept.
      int offset = 0;
      int size = 0;
      try {
         offset =
                  HmiHelper.toInt(eventData
                           .get(RhmiParameterType.HMIEVENT_PARAM_REQUESTDATA_FROM.toByte()));
         size =
                  HmiHelper.toInt(eventData
                           .get(RhmiParameterType.HMIEVENT_PARAM_REQUESTDATA_SIZE.toByte()));
      } catch (NullPointerException e) {
         LOG.warn("Wrong argument for HMIEVENT_PARAM_FOCUS event");
      } catch (ClassCastException e) {
         LOG.warn(eventData.toString());
      }

      OnRequestDataListener listener = requestDataListeners.get(widget.getId());
      if (listener != null) {
         listener.onRequestData(widget, offset, size);
      }
   }

   private void initCurrentWidget() {
      // The location input widget is looked up once and then cached; if the lookup returns null,
      // it is retried on the next call.
      if (currentWidget == null) {
         WidgetManager wm =
                  (WidgetManager) Services.getService(appName,
                           "WidgetManager");
         currentWidget = wm.findLocationInputView();
      }
   }

   final void handleVisible(CarWidget widget, Map<Byte, Object> eventData) {
      // A missing or null VISIBLE value is reported to listeners as false.
      boolean visible = false;
      try {
         visible = (Boolean) eventData
                  .get(RhmiParameterType.HMIEVENT_PARAM_VISIBLE.toByte());
      } catch (NullPointerException e) {
         LOG.warn("Wrong argument for HMIEVENT_PARAM_VISIBLE event");
      }

      for (OnVisibilityChangedListener listener : visibilityListeners) {
         listener.onVisibilityChanged(widget, visible);
      }
   }

   /**
    * Descripes an listener which will be notified whenever a widget request to show new data.
    */
   public static interface OnRequestDataListener {

      /**
       * Called if new data for the given widget is needed.
       *
       * @param widget
       *           The widget that needs data.
       * @param offset
       *           The item number at which to start returning data.
       * @param length
       *           The number of rows the widget can display. This is also the amount of items
       *           that should be send to the car.
       */
      void onRequestData(CarWidget widget, int offset, int length);

   }

   /**
    * Describes an listener which will be notified when a widgets focus changes.
    */
   public static interface OnFocusChangedListener {

      /**
       * Called when the focus for a widget changed.
       *
       * @param widget
       *           The widget for which the focus changed.
       * @param focus
       *           Whether or not the widget has focus.
       */
      void onFocusChanged(CarWidget widget, boolean focus);

   }

   /**
    * Receives the parsed comma-separated integers from a RESTORE_HMI event; the array may contain
    * nulls.
    */
   public static interface OnLumListener {

      void onLumChanged(Integer[] values);

   }

   public void setLumListener(OnLumListener lumListener) {
      this.lumListener = lumListener;
   }

   public static interface OnVisibilityChangedListener {

      void onVisibilityChanged(CarWidget widget, boolean visibility);

   }

   public void addVisibilityChangedListener(OnVisibilityChangedListener listener) {
      visibilityListeners.add(listener);
   }

}
