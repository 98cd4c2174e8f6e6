/*
 * Reads the application's XML UI description with a SAX parser and turns its elements into
 * actions, models, views with their components, list rows and events, all handed to a
 * WidgetManager. parse sets up the reader, records whether the car supports a matrix speller,
 * stores the WidgetManager and then streams the description through the inner handler. Most
 * objects are created at a start tag and registered or attached at the matching end tag. In
 * between they live in shared fields holding the current view, component, model, action, list
 * adapter and property bag, plus one integer state for combined actions, format data models and
 * button groups. Gauges, checkboxes and radio buttons look their models up in the WidgetManager,
 * so those models must appear earlier in the document.
 */
package com.sysalio.connected.internal.ui.resource;

import com.sysalio.connected.CarApplication;
import com.sysalio.connected.capabilities.CapabilityManager;
import com.sysalio.connected.internal.ui.RhmiObjects;
import com.sysalio.connected.internal.ui.WidgetManager;
import com.sysalio.connected.internal.ui.action.Action;
import com.sysalio.connected.internal.ui.action.CombinedAction;
import com.sysalio.connected.internal.ui.action.HmiAction;
import com.sysalio.connected.internal.ui.action.LinkAction;
import com.sysalio.connected.internal.ui.action.RaAction;
import com.sysalio.connected.internal.ui.event.ActionEvent;
import com.sysalio.connected.internal.ui.event.Event;
import com.sysalio.connected.internal.ui.event.FocusEvent;
import com.sysalio.connected.internal.ui.event.MultimediaInfoEvent;
import com.sysalio.connected.internal.ui.event.NotificationIconEvent;
import com.sysalio.connected.internal.ui.event.PopupEvent;
import com.sysalio.connected.internal.ui.event.PromptEvent;
import com.sysalio.connected.internal.ui.event.StatusbarEvent;
import com.sysalio.connected.internal.ui.model.BoolModel;
import com.sysalio.connected.internal.ui.model.DataModel;
import com.sysalio.connected.internal.ui.model.DataRequestModel;
import com.sysalio.connected.internal.ui.model.FormatDataModel;
import com.sysalio.connected.internal.ui.model.GaugeModel;
import com.sysalio.connected.internal.ui.model.ImageIdModel;
import com.sysalio.connected.internal.ui.model.ImageModel;
import com.sysalio.connected.internal.ui.model.IntModel;
import com.sysalio.connected.internal.ui.model.ListModel;
import com.sysalio.connected.internal.ui.model.Model;
import com.sysalio.connected.internal.ui.model.SidDataModel;
import com.sysalio.connected.internal.ui.model.TextIdModel;
import com.sysalio.connected.internal.ui.property.Property;
import com.sysalio.connected.internal.ui.property.PropertyBag;
import com.sysalio.connected.internal.ui.widget.CarLocationInputView;
import com.sysalio.connected.ui.widget.CarButton;
import com.sysalio.connected.ui.widget.CarCalendar;
import com.sysalio.connected.ui.widget.CarCalendarDay;
import com.sysalio.connected.ui.widget.CarCalendarMonthView;
import com.sysalio.connected.ui.widget.CarCheckbox;
import com.sysalio.connected.ui.widget.CarConfigurableInput;
import com.sysalio.connected.ui.widget.CarEntryButton;
import com.sysalio.connected.ui.widget.CarGauge;
import com.sysalio.connected.ui.widget.CarImage;
import com.sysalio.connected.ui.widget.CarInput;
import com.sysalio.connected.ui.widget.CarInputMatrix;
import com.sysalio.connected.ui.widget.CarInstrumentCluster;
import com.sysalio.connected.ui.widget.CarLabel;
import com.sysalio.connected.ui.widget.CarList;
import com.sysalio.connected.ui.widget.CarListAdapter;
import com.sysalio.connected.ui.widget.CarListItemCell;
import com.sysalio.connected.ui.widget.CarListItemCell.ItemCellType;
import com.sysalio.connected.ui.widget.CarRadioButton;
import com.sysalio.connected.ui.widget.CarSeparator;
import com.sysalio.connected.ui.widget.CarToolbarButton;
import com.sysalio.connected.ui.widget.CarToolbarGauge;
import com.sysalio.connected.ui.widget.CarToolbarView;
import com.sysalio.connected.ui.widget.CarView;
import com.sysalio.connected.ui.widget.CarWidget;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.Attributes;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;
import org.xml.sax.helpers.DefaultHandler;

/**
 * Runs one UI description parse per call to parse. The capability flag and the WidgetManager are
 * kept in fields so the non-static inner handler can read them while SAX callbacks arrive.
 */
public class Parser {
    /**
     * True when the capability service reports matrix speller support. startInput reads it to
     * choose between a CarInputMatrix and a plain CarInput.
     */
    private boolean capable;
    
    /**
     * Fetches the service registered under the capabilities key and casts it to CapabilityManager.
     * It runs inside parse before the document is read, so the flag is set before any input tag is
     * handled.
     */
    private void loadCapabilities(CarApplication app) {
        capable = ((CapabilityManager) app.getService("CAR_CAPABILITIES_SERVICE")).isMatrixSpeller();
    }

    private boolean isCapable() {
        return capable;
    }
    
	/**
	 * Target for every registered action, model, widget and event. It is assigned in parse before
	 * reading starts and is read from every handler callback, so it must be set before
	 * xmlReader.parse.
	 */
	private WidgetManager widgetManager;

	/**
	 * Parses the UI description of the application and registers the
	 * contained widgets, models, actions and events.
	 * 
	 * @param application
	 *            the application whose UI description is parsed
	 * @param wdm
	 *            the {@link WidgetManager} receiving the parsed objects
	 * @throws ParserException
	 *             Thrown in case of an error during parsing process.
	 */
	public void parse(CarApplication application, WidgetManager wdm)
			throws ParserException {

		// A new factory, parser and handler are created on each call, so no reader or handler
		// state carries over between parses.
		SAXParserFactory factory = SAXParserFactory.newInstance();

		// Only checked SAX, configuration and IO exceptions are caught below. Unchecked exceptions
		// from the handler, such as the IllegalStateException of finishLine or a
		// ClassCastException in startCheckbox, leave parse unwrapped.
		try {
			SAXParser saxParser = factory.newSAXParser();
			XMLReader xmlReader = saxParser.getXMLReader();
			// A fresh handler starts in stateNone with every current-object field empty.
			CarUiHandler handler = new CarUiHandler();
			xmlReader.setContentHandler(handler);

			// Must run before xmlReader.parse, because startInput reads the flag while the
			// document is being read.
			loadCapabilities(application);

			try {
				// Set before parsing because the handler's callbacks register everything through
				// this field.
				widgetManager = wdm;
				// The description is opened through the asset manager for the application's
				// version and read synchronously, so every handler callback has run before this
				// call returns.
				xmlReader.parse(new InputSource(((ICarAssetManager) application.getCarAssetManager())
						.openUiDescription(application.getAppVersion())));
			} catch (IOException e) {
				// Rethrows as ParserException, carrying the caught exception's message and its
				// cause; the same pattern is used for the configuration and SAX failures below.
				throw new ParserException(e.getMessage(), e.getCause());
			}
		} catch (ParserConfigurationException e) {
			throw new ParserException(e.getMessage(), e.getCause());
        } catch (SAXException e) {
            throw new ParserException(e.getMessage(), e.getCause());
        }

    }

    /**
     * Helper class used for adapter creation.
     */
	private final class TmpCarListAdapter extends CarListAdapter<Object[]> {
		/**
		 * Column cell types of the list, created lazily on the first addType call. It stays null
		 * when no recognised cell was seen, and both getters then report zero types.
		 */
		private List<ItemCellType> itemTypes;

		/**
		 * Called once per cell by startCell. Rows are added to the adapter only at the end of each
		 * line, so getCount() stays 0 throughout the first line, and only that line's cells define
		 * the types. Example: a first line with an image cell and a text cell gives
		 * [CELLTYPE_IMAGE_ID, CELLTYPE_TEXT_STRING]; the cells of later lines add nothing.
		 */
		void addType(ItemCellType type) {
			if (itemTypes == null) {
				itemTypes = new ArrayList<ItemCellType>();
			}
			// cell types are only collected from the first line
			if (getCount() == 0) {
				itemTypes.add(type);
			}
		}

		@Override
		public CarListItemCell.ItemCellType[] getCellTypes() {
			// Copies the collected types into a new array in insertion order. The array is empty
			// when addType was never called.
			final CarListItemCell.ItemCellType[] types = new CarListItemCell.ItemCellType[itemTypes == null ? 0
					: itemTypes.size()];

			if (itemTypes != null) {
				int i = 0;
				for (CarListItemCell.ItemCellType t : itemTypes) {
					types[i++] = t;
				}
			}

			return types;
		}

		@Override
		public Object[] getItemData(int position) {
			// Each item is the Object[] of CarListItemCell objects that finishLine collected for
			// one line.
			return getItems().get(position);
		}

		@Override
		public int getCellTypeCount() {
			// Matches the length of the array from getCellTypes.
			return itemTypes == null ? 0 : itemTypes.size();
		}
	}

	/**
	 * A {@link DefaultHandler} implementation used for parsing the UI
	 * description.
	 */
	private class CarUiHandler extends DefaultHandler {

	    /** 
	     * Name of the attribute 'target'
	     */
	    private static final String targetName = "target";

	    /** 
	     * Name of the attribute 'targetModel'
	     */
	    private static final String targetModelName = "targetModel";
	    
		/** 
		 * Name of the attribute 'imageId'
		 */
		private static final String imageIdName = "imageId";

		/** 
		 * Name of the <imageIdModel> tag and attribute
		 */
		private static final String imageIdModelName = "imageIdModel";

		/** 
		 * Name of the <modalPopupHmiState> tag 
		 */
		private static final String modalPopupHmiStateName = "modalPopupHmiState";

		/** 
		 * Name of the <notificationIconEvent> tag 
		 */
		private static final String notificationIconEventName = "notificationIconEvent";

		/** 
		 * Name of the <label> tag 
		 */
		private static final String labelName = "label";

		/** 
		 * Name of the <image> tag 
		 */
		private static final String imageName = "image";

		/** 
		 * Name of the <hmiState> tag 
		 */
		private static final String hmiStateName = "hmiState";

		/** 
		 * Name of the <mapHmiState> tag 
		 */
		private static final String mapHmiStateName = "mapHmiState";

		/** 
		 * Name of the <hmiAction> tag 
		 */
		private static final String hmiActionName = "hmiAction";

		/** 
		 * Name of the <gauge> tag 
		 */
		private static final String gaugeName = "gauge";
		
		/** 
		 * Name of the <focusEvent> tag 
		 */
		private static final String focusEventName = "focusEvent";

        /** 
         * Name of the <multimediaInfoEvent> tag 
         */
        private static final String multimediaInfoEventName = "multimediaInfoEvent";

        /** 
         * Name of the <actionEvent> tag 
         */
        private static final String actionEventName = "actionEvent";
        
		/** 
		 * Name of the <promptEvent> tag 
		 */
		private static final String promptEventName = "promptEvent";
		
		/**
		 * Name of the attribute 'resultModel'
		 */
		private static final String resultModelName = "resultModel";

		/**
		 * Name of the attribute 'suggestModel'
		 */
		private static final String suggestModelName = "suggestModel";

	    
		/** 
         * Name of the <popupHmiState> tag 
         */
        private static final String popupHmiStateName = "popupHmiState";

        /** 
		 * Name of the <popupEvent> tag 
		 */
		private static final String popupEventName = "popupEvent";

		/** 
		 * Name of the <properties> tag 
		 */
		private static final String propertiesName = "properties";

		/** 
		 * Name of the <property> tag 
		 */
		private static final String propertyName = "property";

		/** 
		 * Name of the <statusbarEvent> tag 
		 */
		private static final String statusbarEventName = "statusbarEvent";

		/** 
		 * Name of the <toolbarHmiState> tag 
		 */
		private static final String toolbarHmiStateName = "toolbarHmiState";
		
		/** 
		 * Name of the <toolbarComponents> tag 
		 */
		private static final String toolbarComponentsName = "toolbarComponents";
		
		/** 
		 * Name of the attribute 'model'
		 */
		private static final String modelName = "model";

		/** 
		 * Name of the attribute 'textId'
		 */
		private static final String textIdName = "textId";

		/** 
		 * Name of the attribute 'id'
		 */
		private static final String idName = "id";
		
		/** 
		 * Name of the attribute 'sid'
		 */
		private static final String sidName = "sid";

		/** 
		 * Name of the attribute 'modelType'
		 */
		private static final String modelTypeName = "modelType";

		/** 
		 * Name of the attribute 'actionType'
		 */
		private static final String actionTypeName = "actionType";

		/** 
		 * Name of the attribute 'endDialog'
		 */
		private static final String endDialogName = "endDialog";

		/**
		 * Name of the <line> tag
		 */
		private static final String lineName = "line";

		/**
		 * Name of the attribute 'text'
		 */
		private static final String textName = "text";

		/**
		 * Name of the attribute 'value'
		 */
		private static final String valueName = "value";

        /**
         * Name of the <components> tag
         */
        private static final String componentsName = "components";

        /**
         * Name of the <optionComponents> tag
         */
        private static final String optionComponentsName = "optionComponents";

        /**
         * Name of the <cell> tag
         */
        private static final String cellName = "cell";

		/**
		 * Parser state: inside a <formatDataModel>
		 */
		private static final int stateFormatModel = 1;

		/**
		 * Parser state: inside a <combinedAction>
		 */
		private static final int stateCombined = 2;

		/**
		 * Parser state: after a <components> tag
		 */
		private static final int stateComponents = 3;

		/**
		 * Parser state: inside <components> or <optionComponents>
		 */
		private static final int stateButtons = 4;

		/**
		 * Parser state: inside <toolbarComponents>
		 */
		private static final int stateToolbar = 5;

		/**
		 * Initial parser state
		 */
		private static final int stateNone = 0;
		
		/**
		 * Name of the attribute 'min'
		 */
		private static final String minName = "min";
		
		/**
		 * Name of the attribute 'action'
		 */
		private static final String actionName = "action";
		
		/**
		 * Name of the attribute 'max'
		 */
		private static final String maxName = "max";

		/**
		 * Name of the attribute 'increment'
		 */
		private static final String incrementName = "increment";

		/**
		 * Name of the attribute 'charsetIndex'
		 */
		private static final String charsetIndexName = "charsetIndex";

		/**
		 * Name of the attribute 'appointmentListModel'
		 */
		private static final String appointmentListModelName = "appointmentListModel";

		/**
		 * Name of the attribute 'highlightListModel'
		 */
		private static final String highlightListModelName = "highlightListModel";

		/**
		 * Name of the attribute 'dateModel'
		 */
		private static final String dateModelName = "dateModel";

		/**
		 * Name of the attribute 'selectAction'
		 */
		private static final String selectActionName = "selectAction";
		
		/**
		 * Name of the attribute 'changeAction'
		 */
		private static final String changeActionName = "changeAction";		

		/**
		 * Name of the attribute 'tooltipText'
		 */
		private static final String tooltipTextName = "tooltipText";

		/**
		 * Name of the attribute 'tooltipModel'
		 */
		private static final String tooltipModelName = "tooltipModel";

		/**
		 * Name of the attribute 'formatString'
		 */
		private static final String formatStringName = "formatString";

		/**
		 * Name of the attribute 'formatStringModel'
		 */
		private static final String formatStringModelName = "formatStringModel";

		/**
		 * Name of the attribute 'playlistModel'
		 */
		private static final String playlistModelName = "playlistModel";

		/**
		 * Name of the attribute 'detailsModel'
		 */
		private static final String detailsModelName = "detailsModel";

		/**
		 * Name of the attribute 'useCaseModel'
		 */
		private static final String useCaseModelName = "useCaseModel";

		/**
		 * Name of the attribute 'additionalTextModel'
		 */
		private static final String additionalTextModelName = "additionalTextModel";

		/**
		 * Name of the attribute 'skipForward'
		 */
		private static final String skipForwardName = "skipForward";

		/**
		 * Name of the attribute 'skipBackward'
		 */
		private static final String skipBackwardName = "skipBackward";

		/**
		 * Name of the attribute 'setTrackAction'
		 */
		private static final String setTrackActionName = "setTrackAction";

		/** 
		 * Name of the <locationInput> tag 
		 */
		private static final String locationInputName = "locationInput";

		/** 
		 * Name of the <linkAction> tag 
		 */
		private static final String linkActionName = "linkAction";

		/** 
		 * Name of the attribute 'linkModel'
		 */
		private static final String linkModelName = "linkModel";

		/** 
		 * Name of the attribute 'resultAction'
		 */
		private static final String resultActionName = "resultAction";

		/** 
		 * Name of the <calendarMonthHmiState> tag 
		 */
		private static final String calendarMonthHmiStateName = "calendarMonthHmiState";

		/** 
		 * Name of the <calendarHmiState> tag 
		 */
		private static final String calendarHmiStateName = "calendarHmiState";
		
		/** 
		 * Name of the <combinedAction> tag 
		 */
		private static final String combinedActionName = "combinedAction";

		/** 
		 * Name of the <separator> tag 
		 */
		private static final String separatorName = "separator";

		/** 
		 * Name of the <list> tag 
		 */
		private static final String listName = "list";

		/** 
		 * Name of the <radiobutton> tag 
		 */
		private static final String radiobuttonName = "radiobutton";

		/** 
		 * Name of the <input> tag 
		 */
		private static final String inputName = "input";

		/** 
		 * Name of the <configurableInput> tag 
		 */
		private static final String configurableInputName = "configurableInput";

		/** 
		 * Name of the <checkbox> tag 
		 */
		private static final String checkboxName = "checkbox";

		/** 
		 * Name of the <raAction> tag 
		 */
		private static final String raActionName = "raAction";

		/** 
		 * Part contained in the names of all model tags
		 */
		private static final String modelName2 = "Model";

		/** 
		 * Name of the <button> tag 
		 */
		private static final String buttonName = "button";

		/** 
		 * Name of the <entryButton> tag 
		 */
		private static final String entryButtonName = "entryButton";
		
		/** 
		 * Name of the <raIntModel> tag 
		 */
		private static final String raIntModelName = "raIntModel";

		/** 
		 * Name of the <raBoolModel> tag 
		 */
		private static final String raBoolModelName = "raBoolModel";

		/** 
		 * Name of the <raGaugeModel> tag 
		 */
		private static final String raGaugeModelName = "raGaugeModel";

		/** 
		 * Name of the <raImageModel> tag 
		 */
		private static final String raImageModelName = "raImageModel";

		/** 
		 * Name of the <raDataModel> tag 
		 */
		private static final String raDataModelName = "raDataModel";

		/** 
		 * Name of the <sidDataModel> tag
		 */
		private static final String sidDataModelName = "sidDataModel";

		/** 
		 * Name of the <raListModel> tag 
		 */
		private static final String raListModelName = "raListModel";

		/** 
		 * Name of the <raDataRequestModel> tag 
		 */
		private static final String raDataRequestModelName = "raDataRequestModel";

		/** 
		 * Name of the <textIdModel> tag 
		 */
		private static final String textIdModelName = "textIdModel";

		/** 
		 * Name of the attribute 'textModel'
		 */
		private static final String textModelName = "textModel";

		/** 
		 * Name of the attribute 'textModel1'
		 */
		private static final String textModel1Name = "textModel1";

		/** 
		 * Name of the attribute 'textModel2'
		 */
		private static final String textModel2Name = "textModel2";

		/** 
		 * Name of the attribute 'suggestAction'
		 */
		private static final String suggestActionName = "suggestAction";

		/** 
		 * Name of the <formatDataModel> tag 
		 */
		private static final String formatDataModelName = "formatDataModel";

		/**
		 * Name of the <calendarDay> tag
		 */
		private static final String calendarDayName = "calendarDay";


		/**
		 * Name of the <instrumentCluster> tag
		 */
		private static final String instrumentClusterName = "instrumentCluster";

		/**
		 * Properties of the list currently being parsed. startList creates it and hands it to the
		 * built CarList, property tags fill it, and the properties end tag clears it; after that,
		 * further property tags are ignored.
		 */
		private PropertyBag propertyBag;

		/**
		 * Cells of the line currently being parsed. The list is replaced at each line start and
		 * turned into one adapter row at the line end.
		 */
		private List<Object> cells;

		/**
		 * Current view
		 */
		private CarWidget widget;

		/**
		 * Current component of the view
		 */
		private CarWidget currentComponent;

		/**
		 * Current model, possibly a child of a {@link FormatDataModel}
		 * 
		 * @see Model
		 */
		private Model model;

		/**
		 * Current list of {@link Model} children of a
		 * {@link FormatDataModel}
		 * 
		 * @see Model
		 * @see FormatDataModel
		 */
		private List<Model> models;

		/**
		 * Current {@link FormatDataModel}
		 * 
		 * @see FormatDataModel
		 */
		private FormatDataModel formatDataModel;

		/**
		 * Current event
		 * 
		 * @see Event
		 */
		private Event event;

		/**
		 * Current parser state
		 */
		private int state = stateNone;
        /**
         * Action held between its start tag and end tag. startElement clears it at every start
         * tag, so it survives only when the action element has no child elements.
         */
        private Action currentAction;
		/**
		 * Child actions of the combined action being parsed. A new collection is made at each
		 * combinedAction start tag.
		 */
		private RhmiObjects<Action> actions;
		/**
		 * Combined action waiting for its end tag, where it receives the collected children and is
		 * registered.
		 */
		private CombinedAction combinedAction;
		/**
		 * Adapter for the current list. Rows are added once per line, and the adapter is attached
		 * to the list at the list end only if it holds at least one row.
		 */
		private TmpCarListAdapter listAdapter;

		/**
		 * Start of the document element.
		 * 
		 * @see org.xml.sax.helpers.DefaultHandler#startDocument()
		 */
		@Override
		public void startDocument() throws SAXException {

		}

		/**
		 * End of the document element.
		 * 
		 * @see org.xml.sax.helpers.DefaultHandler#endDocument()
		 */
		@Override
		public void endDocument() throws SAXException {

		}

		/**
		 * Handling start element events. Depending on the element, we
		 * dispatch them to specific methods.
		 * 
		 * @see org.xml.sax.helpers.DefaultHandler#startElement(java.lang.String,
		 *      java.lang.String, java.lang.String, org.xml.sax.Attributes)
		 */
		@Override
		public void startElement(String uri, String localName, String name,
				Attributes attributes) throws SAXException {

			// Cleared at each start tag so that no earlier action lingers. An action end tag
			// registers whatever is held here.
			currentAction = null;

			// Tags are matched by qualified name, ignoring case, in this order; the first match
			// wins.
			if (name.equalsIgnoreCase(hmiActionName)) {
				startHmiAction(attributes);
			} else if (name.equalsIgnoreCase(raActionName)) {
				startRaAction(attributes);
			} else if (name.equalsIgnoreCase(linkActionName)) {
				startLinkAction(attributes);
			} else if (name.equalsIgnoreCase(combinedActionName)) {
				startCombinedAction(attributes);
				// finishAction checks this state when a child action ends, and collects the action
				// instead of registering it directly.
				setState(stateCombined);
				actions = new RhmiObjects<Action>();
			} else if (name.contains(modelName2)) {
				startModel(name, attributes);
			} else if (name.equalsIgnoreCase(hmiStateName)
					|| name.equalsIgnoreCase(mapHmiStateName)) {
				startView(name, attributes);
			} else if (name.equalsIgnoreCase(popupHmiStateName) ||
                       name.equalsIgnoreCase(modalPopupHmiStateName)) {
				startView(name, attributes);
			} else if (name.equalsIgnoreCase(toolbarHmiStateName)) {
				startToolbarView(name, attributes);
			} else if (name.equalsIgnoreCase(calendarHmiStateName)) {
				startCalendarView(name, attributes);
			} else if (name.equalsIgnoreCase(calendarMonthHmiStateName)) {
				startCalendarMonthView(name, attributes);
			} else if (name.equalsIgnoreCase(locationInputName)) {
				startLocationInput(name, attributes);
			} else if (name.equalsIgnoreCase(componentsName)
					|| name.equalsIgnoreCase(optionComponentsName)) {
				// Buttons and gauges inside these groups are built as ordinary CarButton and
				// CarGauge.
				setState(stateButtons);
			} else if (name.equalsIgnoreCase(toolbarComponentsName)){
				// Buttons and gauges inside this group are built with the toolbar builders, which
				// also read the tooltip attributes.
				setState(stateToolbar);
			} else if (name.equalsIgnoreCase(buttonName)) {
				startButton(name, attributes);
			} else if (name.equalsIgnoreCase(calendarDayName)) {
				startCalendarDay(name, attributes);
			} else if (name.equalsIgnoreCase(labelName)) {
				startLabel(name, attributes);
			} else if (name.equalsIgnoreCase(imageName)) {
				startImage(name, attributes);
			} else if (name.equalsIgnoreCase(gaugeName)) {
				startGauge(name, attributes);
			} else if (name.equalsIgnoreCase(checkboxName)) {
				startCheckbox(name, attributes);
			} else if (name.equalsIgnoreCase(inputName)) {
				startInput(name, attributes);
			} else if (name.equalsIgnoreCase(configurableInputName)) {
				startConfigurableInput(name, attributes);
			} else if (name.equalsIgnoreCase(radiobuttonName)) {
				startRadioButton(name, attributes);
			} else if (name.equalsIgnoreCase(separatorName)) {
				startSeparator(name, attributes);
			} else if (name.equalsIgnoreCase(listName)) {
				startList(name, attributes);
			} else if (name.equalsIgnoreCase(lineName)) {
				startLine(name, attributes);
			} else if (name.equalsIgnoreCase(cellName)) {
				startCell(name, attributes);
			} else if (name.equalsIgnoreCase(entryButtonName)) {
				startEntryButton(name, attributes);
			} else if (name.equalsIgnoreCase(statusbarEventName)) {
				startStatusbarEvent(name, attributes);
			} else if (name.equalsIgnoreCase(notificationIconEventName)) {
				startNotificationIconEvent(name, attributes);
			} else if (name.equalsIgnoreCase(actionEventName)) {
				startActionEvent(name, attributes);
			} else if (name.equalsIgnoreCase(popupEventName)) {
				startPopupEvent(name, attributes);
			} else if (name.equalsIgnoreCase(focusEventName)) {
				handleFocusEvent(name, attributes);
			} else if (name.equalsIgnoreCase(multimediaInfoEventName)) {
				startMultimediaInfoEvent(name, attributes);
			} else if (name.equalsIgnoreCase(promptEventName)) {
				handlePromptEvent(name, attributes);
			} else if (name.equalsIgnoreCase(propertiesName)) {
				startProperties();
			} else if (name.equalsIgnoreCase(propertyName)) {
				handleProperty(name, attributes);
			} else if (name.equalsIgnoreCase(instrumentClusterName)) {
				startInstrumentCluster(name, attributes);
			}
		}

		private void startHmiAction(Attributes attributes) {
			HmiAction hmiAction = new HmiAction(ParserHelper.getInt(attributes, idName),
					ParserHelper.getInt(attributes, targetModelName),
					ParserHelper.getActionType(attributes, actionTypeName),
					ParserHelper.getInt(attributes, targetName));
			currentAction = hmiAction;
		}

		private void startRaAction(Attributes attributes) {
			RaAction raAction = new RaAction(ParserHelper.getInt(attributes, idName),
					ParserHelper.getActionType(attributes, actionTypeName));
			currentAction = raAction;
		}

		/**
		 * End of element.
		 * 
		 * @see org.xml.sax.helpers.DefaultHandler#endElement(java.lang.String,
		 *      java.lang.String, java.lang.String)
		 */
		@Override
		public void endElement(String uri, String localName, String name)
				throws SAXException {
			// End tags mirror startElement. Actions and models are registered here, views are
			// handed to the WidgetManager, and components are attached to the current view.
			if (name.equalsIgnoreCase(hmiActionName)) {
				finishAction();
			} else if (name.equalsIgnoreCase(raActionName)) {
				finishRaAction();
			} else if (name.equalsIgnoreCase(linkActionName)) {
				finishLinkAction();
			} else if (name.equalsIgnoreCase(combinedActionName)) {
				finishCombinedAction();
				// Leaving the combined action lets later actions register directly again.
				setState(stateNone);
			} else if (name.contains(modelName2)) {
				finishModel(name);
			} else if (name.equalsIgnoreCase(hmiStateName)
					|| name.equalsIgnoreCase(mapHmiStateName)) {
				finishView(name);
			} else if (name.equalsIgnoreCase(popupHmiStateName) ||
	                      name.equalsIgnoreCase(modalPopupHmiStateName)) {
				finishView(name);
			} else if (name.equalsIgnoreCase(toolbarHmiStateName)) {
				finishView(name);
			} else if (name.equalsIgnoreCase(calendarHmiStateName)) {
				finishView(name);
			} else if (name.equalsIgnoreCase(calendarMonthHmiStateName)) {
				finishView(name);
			} else if (name.equalsIgnoreCase(locationInputName)) {
				finishView(name);
			} else if (name.equalsIgnoreCase(componentsName)) {
				// Only the end of components changes the state here; optionComponents and
				// toolbarComponents end tags leave stateButtons or stateToolbar in place. In
				// stateComponents, startButton and startGauge build nothing.
				setState(stateComponents);
			} else if (name.equalsIgnoreCase(buttonName)) {
				finishWidget(name);
			} else if (name.equalsIgnoreCase(calendarDayName)) {
				finishWidget(name);
			} else if (name.equalsIgnoreCase(labelName)) {
				finishWidget(name);
			} else if (name.equalsIgnoreCase(imageName)) {
				finishWidget(name);
			} else if (name.equalsIgnoreCase(gaugeName)) {
				finishWidget(name);
			} else if (name.equalsIgnoreCase(checkboxName)) {
				finishWidget(name);
			} else if (name.equalsIgnoreCase(inputName)) {
				finishWidget(name);
			} else if (name.equalsIgnoreCase(configurableInputName)) {
				finishWidget(name);
			} else if (name.equalsIgnoreCase(radiobuttonName)) {
				finishWidget(name);
			} else if (name.equalsIgnoreCase(separatorName)) {
				finishWidget(name);
			} else if (name.equalsIgnoreCase(listName)) {
				finishList(name);
			} else if (name.equalsIgnoreCase(lineName)) {
				finishLine(name);
			} else if (name.equalsIgnoreCase(propertiesName)) {
				finishProperties();
			}

		}

		/**
		 * The state is a single value, not a stack, so a group tag inside a combined action or a
		 * format data model overwrites the outer state.
		 */
		private void setState(int state) {
			this.state = state;
		}

		private int getState() {
			return state;
		}

		/**
		 * Builds one model from the tag's attributes into the model field. A tag that matches no
		 * branch creates nothing, and finishModel then skips it because the field is null.
		 */
		private void startModel(String name, Attributes attributes) {
			if (name.equalsIgnoreCase(imageIdModelName)) {
                // Reads id, modelType, imageId and the preinst flag.
                model = new ImageIdModel(ParserHelper.getInt(attributes, idName),
                        ParserHelper.getModelType(attributes, modelTypeName),
                        ParserHelper.getInt(attributes, imageIdName),
                        ParserHelper.getBoolean(attributes, "preinst"));
			} else if (name.equalsIgnoreCase(raBoolModelName)) {
				model = new BoolModel(ParserHelper.getInt(attributes, idName),
						ParserHelper.getModelType(attributes, modelTypeName),
						ParserHelper.getBoolean(attributes, valueName));
			} else if (name.equalsIgnoreCase(raDataModelName)) {
				model = new DataModel(ParserHelper.getInt(attributes, idName),
						ParserHelper.getModelType(attributes, modelTypeName));
			} else if (name.equalsIgnoreCase(raDataRequestModelName)) {
				model = new DataRequestModel(ParserHelper.getInt(attributes, idName),
						ParserHelper.getModelType(attributes, modelTypeName));
			} else if (name.equalsIgnoreCase(raGaugeModelName)) {
                // Reads increment, min, max and value in addition to id and modelType.
                model = new GaugeModel.Builder(ParserHelper.getInt(attributes, idName))
                    .withModelType(ParserHelper.getModelType(attributes, modelTypeName))
                    .withIncrement(ParserHelper.getInt(attributes, incrementName))
                    .withMin(ParserHelper.getInt(attributes, minName))
                    .withMax(ParserHelper.getInt(attributes, maxName))
                    .withValue(ParserHelper.getInt(attributes, valueName)).build();
			} else if (name.equalsIgnoreCase(raIntModelName)) {
				model = new IntModel(ParserHelper.getInt(attributes, idName),
						ParserHelper.getModelType(attributes, modelTypeName),
						ParserHelper.getInt(attributes, valueName));
			} else if (name.equalsIgnoreCase(raImageModelName)) {
				// The image model starts with no image data.
				model = new ImageModel(ParserHelper.getInt(attributes, idName),
						ParserHelper.getModelType(attributes, modelTypeName), null);
			} else if (name.equalsIgnoreCase(raListModelName)) {
				model = new ListModel(ParserHelper.getInt(attributes, idName),
						ParserHelper.getModelType(attributes, modelTypeName));
			} else if (name.equalsIgnoreCase(sidDataModelName)) {
				// Reads the sid attribute alongside id and modelType.
				model = new SidDataModel(ParserHelper.getInt(attributes, idName),
						ParserHelper.getModelType(attributes, modelTypeName),
						ParserHelper.getInt(attributes, sidName));
			} else if (name.equalsIgnoreCase(textIdModelName)) {
                // Reads preinst, textId and speechTextId in addition to id and modelType.
                model = new TextIdModel.Builder(ParserHelper.getInt(attributes, idName))
                    .withModelType(ParserHelper.getModelType(attributes, modelTypeName))
                    .withPreinst(ParserHelper.getBoolean(attributes, "preinst"))
                    .withTextId(ParserHelper.getInt(attributes, textIdName))
                    .withSpeechTextId(ParserHelper.getInt(attributes, "speechTextId")).build();
			} else if (name.equalsIgnoreCase(formatDataModelName)) {
				// Model tags that follow, up to the formatDataModel end tag, become its children
				// instead of being registered on their own.
				setState(stateFormatModel);
				// finishModel appends each child to this same list object, which is also the one
				// passed to the FormatDataModel constructor.
				models = new ArrayList<Model>();
				formatDataModel = new FormatDataModel(ParserHelper.getInt(attributes, idName),
						ParserHelper.getModelType(attributes, modelTypeName),
						attributes.getValue(formatStringName),
						ParserHelper.getInt(attributes, formatStringModelName),
						models);
			}
		}

		/**
		 * Used by the hmiAction, raAction and linkAction end tags. It registers currentAction with
		 * the WidgetManager or, inside a combined action, adds it to the child collection.
		 */
		private void finishAction() {

			if (getState() != stateCombined) {
                widgetManager.addAction(currentAction);
			} else {
				actions.add(currentAction);
			}
			currentAction = null;
		}

		/**
		 * The child collection is passed as null here and supplied in finishCombinedAction once
		 * every child has been read.
		 */
		private void startCombinedAction(Attributes attributes) {
			combinedAction = new CombinedAction(ParserHelper.getInt(attributes, idName),
					ParserHelper.getActionType(attributes, actionTypeName), null,
					ParserHelper.getBoolean(attributes, "sync"));
		}

		/**
		 * Registers the finished combined action with its collected actions.
		 */
		private void finishCombinedAction() {
			// Needs startCombinedAction to have run for this element, since both combinedAction
			// and actions are created at its start tag.
			combinedAction.setActions(actions);
			widgetManager.addAction(combinedAction);
		}

		/**
		 * Registers the finished model, or adds it to the enclosing
		 * {@link FormatDataModel}.
		 */
		private void finishModel(String name) {

			// Example: a formatDataModel containing an raDataModel and an raIntModel. The two
			// child end tags add those models to models; the formatDataModel end tag then
			// registers only the composite and returns to stateNone.
			if (getState() == stateFormatModel) {
				if (name.equalsIgnoreCase(formatDataModelName)) {
					widgetManager.addModel(formatDataModel);
					setState(stateNone);
				} else {
					if (model != null) {
						models.add(model);
					}
				}
			} else {
				if (model != null) {
					widgetManager.addModel(model);
				}
			}

			// Cleared so that a later unrecognised model tag cannot register this model a second
			// time.
			model = null;
		}

		/**
		 * Used alike for hmiState, mapHmiState, popupHmiState and modalPopupHmiState, all built as
		 * a plain CarView. The casts restore the CarView.Builder type after setId and setText so
		 * that setTextModel can be chained.
		 */
		private void startView(String name, Attributes attributes) {
			widget = ((CarView.Builder) ((CarView.Builder) new CarView.Builder()
					.setId(ParserHelper.getInt(attributes, idName)))
					.setText(attributes.getValue(textName)))
					.setTextModel(ParserHelper.getInt(attributes, textModelName)).buildView();
		}

		/**
		 * Reads the same attributes as startView, but uses the CarToolbarView builder.
		 */
		private void startToolbarView(String name, Attributes attributes) {
			widget = ((CarView.Builder) ((CarView.Builder) new CarToolbarView.Builder()
					.setId(ParserHelper.getInt(attributes, idName)))
					.setText(attributes.getValue(textName)))
					.setTextModel(ParserHelper.getInt(attributes, textModelName)).buildView();
		}

		/**
		 * Reads the same attributes as startView, but uses the CarCalendar builder.
		 */
		private void startCalendarView(String name, Attributes attributes) {
			widget = ((CarView.Builder) ((CarView.Builder) new CarCalendar.Builder()
					.setId(ParserHelper.getInt(attributes, idName)))
					.setText(attributes.getValue(textName)))
					.setTextModel(ParserHelper.getInt(attributes, textModelName)).buildView();
		}
		
		private void startCalendarMonthView(String name, Attributes attributes) {
			// Maps dateModel to the calendar id, highlightListModel to the list id, action to the
			// click action and changeAction to the month-changed action, besides id, text and
			// textModel.
			widget = ((CarView.Builder) ((CarView.Builder) new CarCalendarMonthView.Builder()
					.setCalendarId(ParserHelper.getInt(attributes, dateModelName))
					.setListId(ParserHelper.getInt(attributes, highlightListModelName))
					.setClickActionId(ParserHelper.getInt(attributes, actionName))
					.setMonthChangedActionId(ParserHelper.getInt(attributes, changeActionName))
					.setId(ParserHelper.getInt(attributes, idName)))
					.setText(attributes.getValue(textName)))
					.setTextModel(ParserHelper.getInt(attributes, textModelName)).buildView();
		}

		private void startLocationInput(String name, Attributes attributes) {
			// Only id and action are read for this view.
			widget = ((CarLocationInputView.Builder) new CarLocationInputView.Builder().setId(
							ParserHelper.getInt(attributes, idName)))
					.setAction(ParserHelper.getInt(attributes, actionName))
					.build();
		}

		/**
		 * Registers the current view with the components already attached to it. The field is then
		 * cleared, so components outside any view are not attached.
		 */
		private void finishView(String name) {
			widgetManager.addWidget(widget);
			widget = null;
		}

		/**
		 * Handled like any other action, including collection inside a combined action.
		 */
		private void finishRaAction() {

			finishAction();

		}

		/**
		 * Handled like any other action, including collection inside a combined action.
		 */
		private void finishLinkAction() {
			finishAction();
		}

		private void startLinkAction(Attributes attributes) {
			// Reads linkModel and resultAction in addition to id and actionType.
			LinkAction linkAction = new LinkAction(ParserHelper.getInt(attributes, idName),
					ParserHelper.getInt(attributes, linkModelName),
					ParserHelper.getActionType(attributes, actionTypeName),
					ParserHelper.getInt(attributes, resultActionName));
			currentAction = linkAction;
		}

		private void startButton(String name, Attributes attributes) {
			// Builds a button only in stateButtons or stateToolbar. In any other state nothing is
			// built and currentComponent keeps its previous value.
			if ( stateButtons == getState()){
				final CarButton.Builder builder = (CarButton.Builder) ((CarButton.Builder) new CarButton.Builder()
						.setId(ParserHelper.getInt(attributes, idName)))
						.setText(attributes.getValue(textName));
				// Reads model, imageModel, action and selectAction as ids.
				currentComponent = builder.setModel(ParserHelper.getInt(attributes, modelName))
	                    .setImageModel(ParserHelper.getInt(attributes, imageModelName))
	                    .setAction(ParserHelper.getInt(attributes, actionName))
	                    .setSelectAction(ParserHelper.getInt(attributes, selectActionName)).build();
			} else if (stateToolbar == getState()){
				final CarButton.Builder builder = (CarButton.Builder) ((CarButton.Builder) new CarToolbarButton.Builder()
						.setTooltipModel(ParserHelper.getInt(attributes, tooltipModelName))
						.setTooltipText(attributes.getValue(tooltipTextName))
						.setId(ParserHelper.getInt(attributes, idName)))
						.setText(attributes.getValue(textName));
				currentComponent = builder.setModel(ParserHelper.getInt(attributes, modelName))
						.setImageModel(ParserHelper.getInt(attributes, imageModelName))
						.setAction(ParserHelper.getInt(attributes, actionName))
						.setSelectAction(ParserHelper.getInt(attributes, selectActionName)).build();
			}
		}		

		/**
		 * Requires an enclosing list, because startCell adds types to the listAdapter that
		 * startList created.
		 */
		private void startLine(String name, Attributes attributes) {
			cells = new ArrayList<Object>();
		}

		private void finishLine(String name) {	
			// started list in components
			if (currentComponent instanceof CarList) {
				// Appends the collected cells as one row. Once the first row is added, getCount()
				// is above 0 and addType stops collecting types.
				listAdapter.add(cells.toArray());
			} else {
				// Unchecked, so it escapes the SAX reader and parse without being wrapped in
				// ParserException.
				throw new IllegalStateException("not in a CarList context");
			}
		}

		private void startEntryButton(String name, Attributes attributes) {

			// Entry buttons are registered directly as widgets at their start tag. They are never
			// stored in currentComponent and are never attached to the current view.
			CarEntryButton button = (CarEntryButton) ((CarButton.Builder) ((CarButton.Builder) new CarEntryButton.Builder()
					.setId(ParserHelper.getInt(attributes, idName)))
					.setText(attributes.getValue(textName)))
					.setModel(ParserHelper.getInt(attributes, modelName))
					.setImageModel(ParserHelper.getInt(attributes, imageModelName))
					.setAction(ParserHelper.getInt(attributes, actionName))
					.setSelectAction(ParserHelper.getInt(attributes, selectActionName)).build();
			widgetManager.addWidget(button);
		}

		private void startLabel(String name, Attributes attributes) {
			// Reads id, text, imageModel and model as the label's attributes.
			currentComponent = ((CarLabel.Builder) ((CarLabel.Builder) new CarLabel.Builder()
					.setId(ParserHelper.getInt(attributes, idName))).setText(attributes.getValue(textName)))
					.setImageModel(ParserHelper.getInt(attributes, imageModelName))
					.setModel(ParserHelper.getInt(attributes, modelName)).build();
		}

		/**
		 * A constant field, so startButton and the other methods above can read it even though it
		 * is declared here.
		 */
		private final static String imageModelName = "imageModel";

		private void startCalendarDay(String name, Attributes attributes) {
			// Reads dateModel, appointmentListModel and action in addition to id and text.
			currentComponent = ((CarCalendarDay.Builder) ((CarCalendarDay.Builder) new CarCalendarDay.Builder()
					.setId(ParserHelper.getInt(attributes, idName))).setText(attributes.getValue(textName)))
					.setDateModel(ParserHelper.getInt(attributes, dateModelName))
					.setAppointmentListModel(ParserHelper.getInt(attributes, appointmentListModelName))
					.setAction(ParserHelper.getInt(attributes, actionName)).build();
		}	
		
		private void startImage(String name, Attributes attributes) {
			// Reads the model attribute as the image model id, unlike buttons and labels, which
			// read imageModel.
			currentComponent = ((CarImage.Builder) ((CarImage.Builder) new CarImage.Builder()
					.setId(ParserHelper.getInt(attributes, idName))).setText(attributes.getValue(textName)))
					.setImageModelId(ParserHelper.getInt(attributes, modelName)).build();
		}

		private void startGauge(String name, Attributes attributes) {
			final int modelId = ParserHelper.getInt(attributes, modelName);
			// Looks up the model object, not only its id, so the referenced model must be
			// registered earlier in the document.
			final Model model = widgetManager.findModel(modelId);

			// The same state rule as startButton picks CarGauge or CarToolbarGauge; in other
			// states nothing is built.
			if ( stateButtons == getState()){			
				currentComponent = ((CarGauge.Builder) ((CarGauge.Builder) new CarGauge.Builder()
						.setId(ParserHelper.getInt(attributes, idName)))
						.setText(attributes.getValue(textName)))
						.setImageModelId(ParserHelper.getInt(attributes, imageModelName)).setModel(model)
						.setTextModelId(ParserHelper.getInt(attributes, textModelName))
						.setActionId(ParserHelper.getInt(attributes, actionName))
						.setChangeActionId(ParserHelper.getInt(attributes, changeActionName)).build();
			} else if (stateToolbar == getState()){
				currentComponent = ((CarGauge.Builder) ((CarGauge.Builder) new CarToolbarGauge.Builder()
						.setTooltipModel(ParserHelper.getInt(attributes, tooltipModelName))
						.setTooltipText(attributes.getValue(tooltipTextName))
						.setId(ParserHelper.getInt(attributes, idName)))
						.setText(attributes.getValue(textName)))
						.setImageModelId(ParserHelper.getInt(attributes, imageModelName))
						.setModel(model).setTextModelId(ParserHelper.getInt(attributes, textModelName))
						.setActionId(ParserHelper.getInt(attributes, actionName))
						.setChangeActionId(ParserHelper.getInt(attributes, changeActionName)).build();
			}
		}

		private void startCheckbox(String name, Attributes attributes) {
			final int modelId = ParserHelper.getInt(attributes, modelName);
			// The initial checked state comes from the referenced model's current value. That
			// model must therefore be registered before this tag and must be a BoolModel, or the
			// cast throws ClassCastException.
			final BoolModel model = (BoolModel) widgetManager.findModel(modelId);
			final boolean checked = model.getValue();
			currentComponent = ((CarCheckbox.Builder) ((CarCheckbox.Builder) new CarCheckbox.Builder()
					.setId(ParserHelper.getInt(attributes, idName))).setText(attributes.getValue(textName)))
					.setActionId(ParserHelper.getInt(attributes, actionName)).setModelId(modelId)
					.setTextModelId(ParserHelper.getInt(attributes, textModelName)).setChecked(checked).build();
				
		}

		private void startInput(String name, Attributes attributes) {
	        // With matrix speller support the input becomes a CarInputMatrix, otherwise a plain
	        // CarInput; both read the same attributes.
	        if (isCapable()) {
				currentComponent = ((CarInput.Builder) ((CarInput.Builder) new CarInputMatrix.Builder()
						.setId(ParserHelper.getInt(attributes, idName)))
						.setAction(ParserHelper.getInt(attributes, actionName))
						.setText(attributes.getValue(textName)))
						.setResultAction(ParserHelper.getInt(attributes, resultActionName))
						.setSuggestAction(ParserHelper.getInt(attributes, suggestActionName))
						.setModel(ParserHelper.getInt(attributes, modelName))
						.setResultModel(ParserHelper.getInt(attributes, resultModelName))
						.setSuggestModel(ParserHelper.getInt(attributes, suggestModelName))
						.setTextModel(ParserHelper.getInt(attributes, textModelName))
						.build();	
	        } else {
			currentComponent = ((CarInput.Builder) ((CarInput.Builder) new CarInput.Builder()
					.setId(ParserHelper.getInt(attributes, idName)))
					.setAction(ParserHelper.getInt(attributes, actionName))
					.setText(attributes.getValue(textName)))
					.setResultAction(ParserHelper.getInt(attributes, resultActionName))
					.setSuggestAction(ParserHelper.getInt(attributes, suggestActionName))
					.setModel(ParserHelper.getInt(attributes, modelName))
					.setResultModel(ParserHelper.getInt(attributes, resultModelName))
					.setSuggestModel(ParserHelper.getInt(attributes, suggestModelName))
					.setTextModel(ParserHelper.getInt(attributes, textModelName))
					.build();
	        }
		}
		
		private void startConfigurableInput(String name, Attributes attributes) {
			// Adds charsetIndex, and passwordMode as the secure flag, to the usual input
			// attributes.
			currentComponent = ((CarInput.Builder) ((CarInput.Builder) new CarConfigurableInput.Builder()
					.setCharsetValue(ParserHelper.getInt(attributes, charsetIndexName))
					.setSecure(ParserHelper.getBoolean(attributes, "passwordMode"))
					.setId(ParserHelper.getInt(attributes, idName)))
					.setAction(ParserHelper.getInt(attributes, actionName))
					.setText(attributes.getValue(textName)))
					.setResultAction(ParserHelper.getInt(attributes, resultActionName))
					.setSuggestAction(ParserHelper.getInt(attributes, suggestActionName))
					.setModel(ParserHelper.getInt(attributes, modelName))
					.setResultModel(ParserHelper.getInt(attributes, resultModelName))
					.setSuggestModel(ParserHelper.getInt(attributes, suggestModelName))
					.setTextModel(ParserHelper.getInt(attributes, textModelName))
					.build();
		}		

		private void startRadioButton(String name, Attributes attributes) {
			BoolModel model = null;
            boolean checked = false;
            final int modelId = ParserHelper.getInt(attributes, modelName);

            // A model id of 0 means no model, and the radio button starts unchecked without a
            // lookup. Example: model="12" reads BoolModel 12, and if its value is true the button
            // starts checked.
            if (modelId != 0) {
                model = (BoolModel) widgetManager.findModel(modelId);
                checked = model.getValue();
            }
			
			currentComponent = ((CarRadioButton.Builder) ((CarRadioButton.Builder) new CarRadioButton.Builder()
					.setId(ParserHelper.getInt(attributes, idName)))
					.setText(attributes.getValue(textName)))
					.setActionId(ParserHelper.getInt(attributes, actionName))
					.setModelId(ParserHelper.getInt(attributes, modelName))
					.setTextModelId(ParserHelper.getInt(attributes, textModelName)).setChecked(checked).build();
		}

		private void startSeparator(String name, Attributes attributes) {
			// Only the id is read.
			currentComponent = ((CarSeparator.Builder) new CarSeparator.Builder()
					.setId(ParserHelper.getInt(attributes, idName))).build();
		}

		/**
		 * Attaches the component built at the start tag to the current view; with no view open,
		 * the component is dropped.
		 */
		private void finishWidget(String name) {
			if (widget != null) {
				widget.addChild(currentComponent);
			}
		}

		private void finishList(String name) {
			// Nothing is attached outside a view. Inside a view, the adapter is set only when at
			// least one line was added, so a list without lines gets no adapter.
			if (widget != null) {
				widget.addChild(currentComponent);
				if (listAdapter != null && listAdapter.getCount() > 0) {
					((CarList) currentComponent).setAdapter(listAdapter);
				}
			}
		}

		private void startList(String name, Attributes attributes) {
            // Starts a fresh property bag and list adapter for this list. The bag is given to the
            // CarList builder, and the property tags that follow add to it until the properties
            // end tag.
            propertyBag = new PropertyBag();
			currentComponent = ((CarList.Builder) ((CarList.Builder) ((CarList.Builder) new CarList.Builder()
				.setId(ParserHelper.getInt(attributes, idName)))
				.setText(attributes.getValue(textName)))
				.setModelId(ParserHelper.getInt(attributes, modelName))
				.setItemClickActionId(ParserHelper.getInt(attributes, actionName))
				.setItemSelectedActionId(ParserHelper.getInt(attributes, selectActionName))
				.setProperties(propertyBag)).build();

			listAdapter = new TmpCarListAdapter();
		}

		/**
		 * Picks one cell per tag by priority: a nonzero imageId, else a nonzero textId, else a
		 * present text. Example: imageId="7" with text="A" yields only an image cell. A tag with
		 * none of these adds neither a cell nor a type.
		 */
		private void startCell(String name, Attributes attributes) {
			int imageId = ParserHelper.getInt(attributes, imageIdName);
			int textId = ParserHelper.getInt(attributes, textIdName);
			String text = attributes.getValue(textName);
			CarListItemCell cell = null;
			if (imageId != 0) {
				cell = new CarListItemCell(imageId, ItemCellType.CELLTYPE_IMAGE_ID);
				listAdapter.addType(ItemCellType.CELLTYPE_IMAGE_ID);
			} else if (textId != 0) {
				cell = new CarListItemCell(textId, ItemCellType.CELLTYPE_TEXT_ID);
				listAdapter.addType(ItemCellType.CELLTYPE_TEXT_ID);
			} else if (text != null) {
				cell = new CarListItemCell(text);
				listAdapter.addType(ItemCellType.CELLTYPE_TEXT_STRING);
			}
			if (cell != null) {
				// Requires startLine to have created cells, so cell tags must sit inside a line.
				cells.add(cell);
			}
		}

		/**
		 * Events are built and registered at their start tag; endElement has no branch for event
		 * tags.
		 */
		private void startStatusbarEvent(String name, Attributes attributes) {
			event = new StatusbarEvent(ParserHelper.getInt(attributes, idName),
					ParserHelper.getInt(attributes, textModelName));
			widgetManager.addEvent(event);
		}

		private void startNotificationIconEvent(String name, Attributes attributes) {
			// Reads the imageIdModel attribute as the icon's model id.
			event = new NotificationIconEvent(ParserHelper.getInt(attributes, idName),
					ParserHelper.getInt(attributes, imageIdModelName));
			widgetManager.addEvent(event);			
		}
		
		private void startActionEvent(String name, Attributes attributes) {
			event = new ActionEvent(ParserHelper.getInt(attributes, idName),
					ParserHelper.getInt(attributes, actionName));
			widgetManager.addEvent(event);
		}

		private void startPopupEvent(String name, Attributes attributes) {
			event = new PopupEvent(ParserHelper.getInt(attributes, idName));
			widgetManager.addEvent(event);
		}

		private void handleFocusEvent(String name, Attributes attributes) {
			event = new FocusEvent(ParserHelper.getInt(attributes, idName));
			widgetManager.addEvent(event);
		}

		
		private void startMultimediaInfoEvent(String name, Attributes attributes) {
			// Takes two text model ids, from textModel1 and textModel2.
			event = new MultimediaInfoEvent(ParserHelper.getInt(attributes, idName),
											ParserHelper.getInt(attributes, textModel1Name),
											ParserHelper.getInt(attributes, textModel2Name));
			widgetManager.addEvent(event);
		}
		
		private void startInstrumentCluster(String name, Attributes attributes) {
			// This local widget shadows the field, so the current view is untouched. The cluster
			// is registered directly at its start tag, never attached to a view, and useCaseModel
			// is passed as its text id.
			final CarInstrumentCluster widget = ((CarInstrumentCluster.Builder) new CarInstrumentCluster.Builder()
					.setId(ParserHelper.getInt(attributes, idName)))
					.setPlaylistId(ParserHelper.getInt(attributes, playlistModelName))
					.setTextId(ParserHelper.getInt(attributes, useCaseModelName))
					.setTrackAction(ParserHelper.getInt(attributes, setTrackActionName))
					.build();
			widgetManager.addWidget(widget);
		}		

		private void handlePromptEvent(String name, Attributes attributes) {
			// Reads textId and the endDialog flag in addition to id.
			event = new PromptEvent(ParserHelper.getInt(attributes, idName),
									ParserHelper.getInt(attributes, textIdName),
									ParserHelper.getBoolean(attributes, endDialogName));
			widgetManager.addEvent(event);
		}
		
		private void startProperties() {
			//nothing to do
		}

		private void handleProperty(String name, Attributes attributes) {
			// Property tags count only while a list's bag is open, between startList and the
			// properties end tag; elsewhere they are ignored.
			if (propertyBag != null) {
				Property p = new Property(ParserHelper.getInt(attributes, idName), attributes
						.getValue(valueName));
				propertyBag.addProperty(p);
			}
		}

		private void finishProperties() {
			if (propertyBag != null) {
				// Notifies once, after all properties are added, and then closes the bag so later
				// property tags cannot change this list.
				propertyBag.notifyChanged();
				propertyBag = null;
			}
		}
	}
}
