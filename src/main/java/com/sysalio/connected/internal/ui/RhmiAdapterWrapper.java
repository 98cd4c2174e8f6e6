/*
 * Wraps an RhmiAdapter for one application. connect registers the app with the HMI, installs
 * ActionCallback, uploads the UI description and the text and image databases, and subscribes
 * PdcDataListener to car data; disconnect removes the listener and closes the handle. The update
 * methods call WidgetManager.getModel with the expected model class, discard the result, then push
 * a value with setValue under appHandle. The trigger methods send argument maps with setValues.
 * Most operations do nothing while rhmiAdapter is null, and the callback and listener write
 * combinedAction and pdcEnabled, which other methods here read.
 */
package com.sysalio.connected.internal.ui;

import android.annotation.SuppressLint;

import com.sysalio.connected.CarApplication;
import com.sysalio.connected.Version;
import com.sysalio.connected.car.CarDataEventListener;
import com.sysalio.connected.car.CarDataManager;
import com.sysalio.connected.internal.remoting.CarConnection;
import com.sysalio.connected.internal.remoting.ConnectionException;
import com.sysalio.connected.internal.remoting.PermissionDeniedException;
import com.sysalio.connected.internal.remoting.RhmiAdapter;
import com.sysalio.connected.internal.remoting.RhmiAdapterCallback;
import com.sysalio.connected.internal.ui.action.CombinedAction;
import com.sysalio.connected.internal.ui.event.FocusEvent;
import com.sysalio.connected.internal.ui.model.BoolModel;
import com.sysalio.connected.internal.ui.model.DataModel;
import com.sysalio.connected.internal.ui.model.FormatDataModel;
import com.sysalio.connected.internal.ui.model.GaugeModel;
import com.sysalio.connected.internal.ui.model.ImageIdModel;
import com.sysalio.connected.internal.ui.model.ImageModel;
import com.sysalio.connected.internal.ui.model.IntModel;
import com.sysalio.connected.internal.ui.model.ListModel;
import com.sysalio.connected.internal.ui.model.Model;
import com.sysalio.connected.internal.ui.model.SidDataModel;
import com.sysalio.connected.internal.ui.model.TextIdModel;
import com.sysalio.connected.internal.ui.resource.ICarAssetManager;
import com.sysalio.connected.internal.ui.util.RhmiHelper;
import com.sysalio.connected.internal.util.Logger;
import com.sysalio.connected.ui.CarUiException;
import com.sysalio.connected.ui.widget.CarListAdapter;
import com.sysalio.connected.ui.widget.CarListItemCell;
import com.google.common.base.Preconditions;
import com.google.common.io.ByteStreams;

import de.torvatec.idrive.BMWRemoting;

import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RhmiAdapterWrapper {
    final Logger logger = Logger.getLogger( "connected.library.ui" );
    /**
     * Key for the Services lookups of the WidgetManager and of both dispatchers used by
     * ActionCallback.
     */
    final String appId;

    /**
     * Starts as the constructor value, which is -1 from RhmiAdapterWrapperProvider, and is
     * replaced by the handle returned from register in connect; every adapter call passes it.
     */
    private int appHandle;
    /**
     * Null before connect and after disconnect; most public methods check it and return without
     * doing anything when it is null.
     */
    private RhmiAdapter rhmiAdapter;
    /**
     * Caps only the total row count reported for suggestion lists; it does not limit how many rows
     * are converted.
     */
    private final int maxTableRows = 1000;
    /**
     * One instance per wrapper, so disconnect can remove exactly the listener that
     * registerCarDataListener added.
     */
    private final CarDataEventListener carDataListener = new PdcDataListener( this );
    /**
     * Installed on the adapter in connect; it sets combinedAction around each action dispatch.
     */
    private final RhmiAdapterCallback adapterCallback = new ActionCallback( this );

    /**
     * Non-null only while ActionCallback dispatches an action that maps to a combined action;
     * triggerAction requires it to be set.
     */
    CombinedAction combinedAction;
    CarDataManager carDataManager;
    /**
     * Written by PdcDataListener and read by triggerFocusEvent; starting false lets focus events
     * through until car data reports otherwise.
     */
    boolean pdcEnabled = false;

    RhmiAdapterWrapper( final String appId, final int appHandle ) {
        this.appHandle = appHandle;
        this.appId = appId;
    }

    /**
     * Returns null for a null adapter. Returns a zero-sized table when itemsToTransfer is 0 or
     * negative. Otherwise returns a table of rows fromIdx onward, each converted by convertCells.
     */
    private <T> BMWRemoting.RHMIDataTable convertList2( final CarListAdapter<T> adapter, final int fromIdx,
        final int itemsToTransfer, final boolean isSuggestionList ) {
        this.logger.debug( "convertList(adapter.size()=%d, fromIdx=%d, itemsToTransfer=%d)",
            ( adapter == null ? 0 : adapter.getCount() ), fromIdx, itemsToTransfer );

        BMWRemoting.RHMIDataTable table = null;

        if ( adapter != null ) {
            int totalRows = adapter.getCount();
            // For suggestion lists, 2500 items are reported as 1000 total rows; ordinary lists
            // report the full count.
            totalRows = isSuggestionList && totalRows > this.maxTableRows ? this.maxTableRows : totalRows;

            final int actTotalCols = adapter.getCellTypeCount();
            Object[][] d2cDataModel = null;

            if ( itemsToTransfer > 0 ) {
                d2cDataModel = new Object[itemsToTransfer][actTotalCols];

                // Rows are read as getItemData(i + fromIdx), so fromIdx 20 with itemsToTransfer 10
                // reads items 20 to 29.
                for ( int i = 0; i < itemsToTransfer; i++ ) {
                    d2cDataModel[i] =
                        this.convertCells( adapter.getItemData( i + fromIdx ), adapter.getCellTypes() );
                }

                table =
                    new BMWRemoting.RHMIDataTable( d2cDataModel, false, fromIdx, itemsToTransfer, totalRows, 0,
                        actTotalCols, actTotalCols );
            } else {
                // Null data with all counts zero; updateListModel still sends this table to the
                // HMI.
                table = new BMWRemoting.RHMIDataTable( d2cDataModel, false, 0, 0, 0, 0, 0, 0 );
            }
        }

        return table;
    }

    /**
     * Used only in log output; null or empty input gives an empty string instead of a hash.
     */
    private String sha256Hex( final byte[] input ) {
        String result = "";

        if ( ( input != null ) && ( input.length != 0 ) ) {
            final byte[] res = this.computeSha256( input );
            final StringBuffer sb = new StringBuffer();

            for ( int i = 0; i < res.length; i++ ) {
                // Each byte is masked to 0 to 255 and written without zero padding, so 0x0a
                // contributes "a" and the result can be shorter than 64 characters.
                sb.append( Integer.toHexString( res[i] & 0xff ) );
            }

            result = sb.toString();
        } else {
            this.logger.debug( "Cannot create a SHA256 hash from nothing" ); //$NON-NLS-1$
        }

        return result;
    }

    /**
     * Returns the result of writeResource for the data length and its MD5 digest, or false when
     * not connected. loadResources treats true as already loaded and skips the upload.
     */
    private boolean isResourceLoaded( final byte[] datastream,
        final BMWRemoting.RHMIResourceType rhmiResourceTypePdf ) {
        boolean resourceLoaded = false;

        if ( this.rhmiAdapter != null ) {
            final byte[] checksum = this.computeMd5( datastream );
            this.logger.debug( "Checksum: " + checksum ); //$NON-NLS-1$
            final StringBuffer sb = new StringBuffer();

            for ( int i = 0; i < checksum.length; i++ ) {
                // The hex text is built only for the log; the raw digest bytes are what
                // writeResource receives.
                sb.append( Integer.toHexString( checksum[i] & 0xff ) );
            }

            this.logger.debug( "Checksum: " + sb.toString() ); //$NON-NLS-1$

            resourceLoaded =
                this.rhmiAdapter.writeResource( this.appHandle, rhmiResourceTypePdf, datastream.length,
                    checksum );
        }
        return resourceLoaded;
    }

    /**
     * Converts one list row cell by cell. A null row or null types array throws
     * NullPointerException, and differing lengths, for example 3 cells with 2 types, throw
     * IllegalArgumentException.
     */
    private Object[] convertCells( final Object[] row, final CarListItemCell.ItemCellType[] cellTypes )
        throws NullPointerException, IllegalArgumentException {

        Preconditions.checkNotNull( row );
        Preconditions.checkNotNull( cellTypes );
        Preconditions.checkArgument( row.length == cellTypes.length,
            "Wrong item cell type array. Cell number = %s, types count = %s", row.length,
            cellTypes.length );
        final Object[] values = new Object[row.length];

        for ( int j = 0; j < values.length; j++ ) {
            // Cells that are already CarListItemCell contribute getContent() and bypass
            // RhmiHelper, so their cellTypes entry is ignored.
            if ( row[j] instanceof CarListItemCell ) {
                values[j] = ( ( CarListItemCell )row[j] ).getContent();
            } else {
                values[j] = RhmiHelper.convertValue( row[j], cellTypes[j] );

            }
        }

        return values;
    }

    private byte[] computeSha256( final byte[] toBeHashed ) {
        byte[] shaBytes = null;

        try {
            final MessageDigest msgDig = MessageDigest.getInstance( "SHA-256" );
            msgDig.update( toBeHashed );
            shaBytes = msgDig.digest();
        } catch ( final NoSuchAlgorithmException e ) {
            // On failure the method returns null after logging the warning.
            this.logger.warn( e.getCause(), "SHA256 couldn't be calculated" ); //$NON-NLS-1$
        }

        return shaBytes;
    }

    /**
     * Throws CarUiException when the widget manager has no focus event. triggerFocusEvent and
     * triggerListSelect both send their argument maps to this event id.
     */
    private int getFocusEventId() throws CarUiException {
        final FocusEvent focusEvent = this.getWidgetManager().findFocusEvent();
        if ( focusEvent == null ) {
            throw new CarUiException( "No focusEvent defined in the ui description file" );
        }
        return focusEvent.getId();
    }

    private void registerCarDataListener( final CarApplication application ) {

        // Subscribes PdcDataListener for car data id 74; disconnect removes it under the same id.
        this.carDataManager =
            ( CarDataManager )( application.getService( "CAR_DATA_SERVICE" ) );
        this.carDataManager.addListener( 74, 1000, this.carDataListener );
    }

    private void logBytes( final byte[] ba ) {
        this.logger.debug( "Length = " + ba.length ); //$NON-NLS-1$
        this.logger.debug( "Hex format : %s", this.sha256Hex( ba ) ); //$NON-NLS-1$
    }

    /**
     * Looked up on each call rather than cached, so it reflects what Services holds for appId at
     * that moment.
     */
    final WidgetManager getWidgetManager() {
        return ( WidgetManager )Services.getService( this.appId, "WidgetManager" );
    }

    /**
     * Produces the 16-byte MD5 digest that isResourceLoaded sends as the checksum.
     */
    private byte[] computeMd5( final byte[] toBeHashed ) {
        MessageDigest msgDig = null;
        try {
            msgDig = MessageDigest.getInstance( "MD5" );
        } catch ( final NoSuchAlgorithmException e ) {
            e.printStackTrace();
        }
        return msgDig.digest( toBeHashed );
    }

    /**
     * Connects to the HMI, registers application, set callback and uploads resources.
     *
     * @param carApp
     *            the car application
     * @return the connected rhmi adapter
     */
    RhmiAdapter connect( final CarApplication carApp ) {
        // Repeated calls return the existing adapter without registering again or reloading
        // resources.
        if ( this.rhmiAdapter != null ) {
            return this.rhmiAdapter;
        }

        // The listener is added before the connection is checked. It is therefore registered even
        // when no adapter is obtained and connect returns null.
        this.registerCarDataListener( carApp );
        final CarConnection connection = carApp.getCarConnection();
        if ( connection != null ) {
            this.rhmiAdapter =
                ( RhmiAdapter )connection.getAdapter( "RHMI_ADAPTER" );
            if ( this.rhmiAdapter != null ) {

                // The returned handle replaces the initial one and is used by the callback setup,
                // the resource uploads and every later adapter call.
                this.appHandle =
                    this.rhmiAdapter.register( carApp.getApplicationName(),
                        new Version( 0, 0, 1 ), carApp.getApplicationName(),
                        "Example Vendor" );
                // The callback is set before loadResources, so HMI events that arrive during the
                // upload already reach ActionCallback.
                this.rhmiAdapter.setCallback( this.appHandle, this.adapterCallback );

                this.loadResources( carApp );
                this.rhmiAdapter.release( this.appHandle );
            }
        }

        return this.rhmiAdapter;
    }

    /**
     * Trigger a specific action.
     */
    public void triggerAction( final int actionId ) {
        // Requires combinedAction to be set, which is only the case while ActionCallback
        // dispatches an action. It sends actionId as the event argument to the combined action's
        // HMI target, then sets the flag of its RA action id.
        if ( this.rhmiAdapter != null ) {

            this.triggerEvent( this.combinedAction.getHmiTargetId(), actionId );

            this.rhmiAdapter.setFlag( this.appHandle, this.combinedAction.getRaActionId(), 1, true );
        }
    }

    public void updateGaugeModel( final int actualId, final int actualValue ) throws IllegalStateException {
        if ( this.rhmiAdapter != null ) {
            // The result is discarded, but the call runs before setValue, so any exception it
            // throws for this id and GaugeModel stops the update.
            this.getWidgetManager().getModel( actualId, GaugeModel.class );
            this.rhmiAdapter.setValue( this.appHandle, actualId, actualValue );

            this.logger.debug( "GaugeModel id = %s updated with value = %s", actualId + "", actualValue + "" );
        }
    }

    @SuppressLint( "UseSparseArrays" )
    public void setProperty2( final int modelId, final RhmiPropertyType property, final Object value ) {
        // Sends one property change as a map with the value under the PARAM_VALUE key; unlike the
        // update methods, it does no model lookup first.
        if ( this.rhmiAdapter != null ) {
            final Map<Integer, Object> arguments = new HashMap<Integer, Object>();
            arguments.put( RhmiParameterType.PARAM_VALUE.toInteger(), value );

            this.logger.debug( "setProperty(%d, %d, %d, %s)", this.appHandle, modelId, property.toInteger(),
                arguments.toString() );
            this.rhmiAdapter.setProperties( this.appHandle, modelId, property.toInteger(), arguments );
        }
    }

    public <T> void updateListModel( final int modelId, final CarListAdapter<T> adapter, final int fromIdx,
        final int itemsToTransfer, final boolean isSuggestionList ) throws IllegalStateException {
        if ( this.rhmiAdapter != null ) {
            // adapter must not be null here: getCount is called in this log statement before
            // convertList2 checks it.
            this.logger.debug(
                "updateListModel modelId=%d, fromIdx=%d, count=%d, size=%d, isSuggestionList=%b",
                modelId, fromIdx, itemsToTransfer, adapter.getCount(), isSuggestionList );

            this.getWidgetManager().getModel( modelId, ListModel.class );
            this.logger.debug( "updateListModel checkModel succeeded" );

            final BMWRemoting.RHMIDataTable sanityList =
                this.convertList2( adapter, fromIdx, itemsToTransfer, isSuggestionList );
            this.logger.debug( "updateListModel convertList succeeded rows=%d cols=%d",
                sanityList.numRows, sanityList.numColumns );
            this.rhmiAdapter.setValue( this.appHandle, modelId, sanityList );
            this.logger.debug( "RaListModel id = %s updated with value = %s", modelId + "",
                sanityList.toString() );
        }
    }

    /**
     * The value is sent unchanged, null included; only the log line turns null into text.
     */
    public void updateDataModel( final int modelId, final Object value ) throws IllegalStateException {
        if ( this.rhmiAdapter != null ) {

            this.getWidgetManager().getModel( modelId, DataModel.class );
            this.rhmiAdapter.setValue( this.appHandle, modelId, value );

            this.logger.verbose( "DataModel id = %s updated with value = %s", modelId + "",
                value == null ? "null" : value.toString() );
        }
    }

    /**
     * Does not check rhmiAdapter itself; the update methods it calls through updateValue do.
     */
    public void updateFormattedModel( final int modelId, final Object value, final Object[] values,
        final Class<?> columnClass ) throws IllegalStateException, CarUiException {

        final FormatDataModel model =
            this.getWidgetManager().getFormatDataModel( modelId, columnClass );

        int i = 0;

        try {
            for ( final Model elementModel : model.getElements() ) {
                // i advances only when a value was sent. Format elements beyond values.length are
                // left unchanged, so 3 elements with 2 values update only the first two.
                if ( i < values.length ) {
                    final int elementId = elementModel.getId();
                    this.updateValue( elementId, values[i] );
                    i++;
                }
            }

            // getColumns supplies the model id for the main value; that value must be a String or
            // an Integer, or updateValue throws IllegalArgumentException.
            this.updateValue( model.getColumns(), value );
        } catch ( final ConnectionException e ) {
            // A ConnectionException from any step is turned into a CarUiException with a fixed
            // message.
            throw new CarUiException( "Formatting exception!" );
        }
    }

    public void updateBoolModel( final int modelId, final boolean actualFlag ) throws IllegalStateException {
        if ( this.rhmiAdapter != null ) {

            this.getWidgetManager().getModel( modelId, BoolModel.class );
            this.rhmiAdapter.setValue( this.appHandle, modelId, actualFlag );

            this.logger.debug( "BooleanModel id = %s updated with value = %s", modelId + "",
                Boolean.toString( actualFlag ) );

        }
    }

    boolean isActionActive() {
        // True only while ActionCallback has stored a combined action whose combine flag is on; it
        // is cleared after each dispatch.
        return ( this.combinedAction != null && this.combinedAction.isCombineFlag() );
    }

    void disconnect() {
        // The listener is removed only if registerCarDataListener ran. rhmiAdapter must be
        // non-null here, so a successful connect must come first.
        if ( this.carDataManager != null ) {
            this.carDataManager.removeListener( 74, this.carDataListener );
        }
        this.rhmiAdapter.close( this.appHandle );
        // After this, the public methods become no-ops and connect will set everything up again.
        this.rhmiAdapter = null;
    }

    public void triggerFocusEvent( final int actualId ) throws CarUiException {
        if ( this.rhmiAdapter != null ) {

            this.logger.debug( "mIsPdcEnabled = " + this.pdcEnabled ); //$NON-NLS-1$
            // While PDC is reported enabled, the request is dropped with a warning and nothing is
            // sent to the HMI.
            if ( this.pdcEnabled ) {
                this.logger.warn( "No FOCUS events allowed if PDC is active" );

            } else { // PDC not active, we can sendFocus

                // May throw CarUiException if no focus event is defined. Connection and permission
                // failures from setValues below are only logged.
                final int focusEventId = this.getFocusEventId();

                final Map<Object, Object> arguments = new HashMap<Object, Object>();
                // The widget id goes under the PARAM_VALUE byte key, the same key triggerEvent and
                // triggerListSelect use.
                arguments.put( RhmiParameterType.PARAM_VALUE.toByte(), actualId );

                try {
                    this.rhmiAdapter.setValues( this.appHandle, focusEventId, arguments );

                    this.logger.debug( "FocusEvent for widget id = %s triggered.", actualId + "" );
                } catch ( final ConnectionException e ) {
                    this.logger.debug( "FocusEvent for widget id = %s failed to be triggered. (%s)",
                        actualId + "", e.getMessage() );
                } catch ( final PermissionDeniedException e ) {
                    this.logger.debug( "FocusEvent for widget id = %s failed to be triggered. (%s)",
                        actualId + "", e.getMessage() );
                }
            }
        }
    }

    public void updateImageId( final int modelId, final int actualId ) throws IllegalStateException {
        if ( this.rhmiAdapter != null ) {

            BMWRemoting.RHMIResourceType type = BMWRemoting.RHMIResourceType.IMAGEID;

            // An ImageIdModel with preinst set selects PREINSTIMAGEID, otherwise IMAGEID. If the
            // lookup or cast throws, the id is looked up as a SidDataModel and always treated as
            // preinstalled. An exception from that second lookup propagates.
            try {
                if ( ( ( ImageIdModel )( this.getWidgetManager().getModel( modelId, ImageIdModel.class ) ) )
                    .getPreinst() ) {
                    type = BMWRemoting.RHMIResourceType.PREINSTIMAGEID;
                }
            } catch ( final Exception e ) {
                this.getWidgetManager().getModel( modelId, SidDataModel.class );
                type = BMWRemoting.RHMIResourceType.PREINSTIMAGEID;
            }

            // The HMI receives a resource identifier of the chosen type and actualId, not image
            // data.
            final BMWRemoting.RHMIResourceIdentifier desc = new BMWRemoting.RHMIResourceIdentifier( type, actualId );
            this.rhmiAdapter.setValue( this.appHandle, modelId, desc );

            this.logger.debug( "ImageIdModel / SidDataModel id = %s updated with value = %s, type = %s",
                modelId + "", actualId + "", type.ordinal() + "" );
        }
    }

    public void updateImageModel( final int modelId, final Object value ) throws IllegalStateException {
        if ( this.rhmiAdapter != null ) {
            this.getWidgetManager().getModel( modelId, ImageModel.class );

            // The value is converted as an image stream cell. A ConnectionException on send is
            // only logged as a warning, and the debug line below still runs.
            final Object convertedValue =
                RhmiHelper.convertValue( value, CarListItemCell.ItemCellType.CELLTYPE_IMAGE_STREAM );
            try {
                this.rhmiAdapter.setValue( this.appHandle, modelId, convertedValue );
            } catch ( final ConnectionException e ) {
                this.logger.warn( "Image submit was not successfull. modelId=%d", modelId );
            }

            this.logger.debug( "ImageModel id = %s updated", modelId + "" );
        }
    }

    /**
     * Uploads the UI description, then each text database, then each image database, in that
     * order. A missing description returns before any database is sent.
     */
    void loadResources( final CarApplication application ) {
        if ( this.rhmiAdapter != null ) {

            try {
                this.logger.debug( "Loading resources..." );
                final ICarAssetManager am = ( ICarAssetManager )application.getCarAssetManager();

                this.logger.debug( "Applicationname = %s", application.getApplicationName() );

                final InputStream uiStream = am.openUiDescription( application.getAppVersion() );
                if ( uiStream == null ) {
                    this.logger.debug( "No UI description file found" );
                    return;
                } else {

                    // The description is read fully into memory and sent without the
                    // isResourceLoaded check that the databases get.
                    final byte[] ba = ByteStreams.toByteArray( uiStream );

                    final String packageName = application.getClass().getPackage().getName();
                    this.logger.debug( "Packagename %s", packageName ); //$NON-NLS-1$

                    this.logger.debug( "Loading ui description file ..." );

                    this.logger.debug( "Applicationname: %s - ui_description SHA256: %s",
                        application.getApplicationName(), this.sha256Hex( ba ) );

                    this.rhmiAdapter.loadResource( this.appHandle,
                        BMWRemoting.RHMIResourceType.DESCRIPTION, ba );

                    // Each text database is uploaded only if isResourceLoaded returns false; with
                    // two streams where the first is already present, only the second is sent.
                    final List<InputStream> isList = am.getTextDatabases();
                    if ( isList.isEmpty() ) {
                        this.logger.debug( "No text database file found." );
                    } else {
                        for ( final InputStream is : isList ) {
                            final byte[] txtBa = ByteStreams.toByteArray( is );

                            if ( !this.isResourceLoaded( txtBa, BMWRemoting.RHMIResourceType.TEXTDB ) ) {
                                this.logger.debug( "Applicationname: %s - Loading text db... SHA256 = %s",
                                    application.getApplicationName(), this.sha256Hex( txtBa ) );
                                this.logBytes( txtBa );

                                this.rhmiAdapter.loadResource( this.appHandle,
                                    BMWRemoting.RHMIResourceType.TEXTDB, txtBa );
                            } else {
                                this.logger.debug( "The text db file is already loaded." );
                            }
                        }
                    }

                    // Same check-then-load pattern as the text databases, without the extra
                    // logBytes output.
                    final List<InputStream> isListXX = am.getImageDatabases();
                    this.logger.debug( "isList.size() = %d", isListXX.size() );
                    if ( isListXX.isEmpty() ) {
                        this.logger.debug( "No image database file found." );
                    } else {
                        for ( final InputStream is : isListXX ) {
                            this.logger.debug( "processing inputstream = %s", is );
                            final byte[] txtBa = ByteStreams.toByteArray( is );

                            if ( !this.isResourceLoaded( txtBa, BMWRemoting.RHMIResourceType.IMAGEDB ) ) {
                                this.logger.debug( "Applicationname: %s - Loading image db...SHA256 = %s",
                                    application.getApplicationName(), this.sha256Hex( txtBa ) );

                                this.rhmiAdapter.loadResource( this.appHandle,
                                    BMWRemoting.RHMIResourceType.IMAGEDB, txtBa );
                            } else {
                                this.logger.debug( "The images db file is already loaded." );
                            }
                        }
                    }

                    this.logger.debug( "Resources loaded!" );
                }

            } catch ( final ConnectionException e ) {
                // Any connection, permission or read failure ends the load at that point.
                // Resources already sent stay sent, the rest are skipped, and connect still goes
                // on to release.
                this.logger.warn( e.getCause(), "The resource file couldn't be submitted" ); //$NON-NLS-1$

            } catch ( final PermissionDeniedException e ) {
                this.logger.warn( e.getCause(), "The resource file couldn't be submitted" ); //$NON-NLS-1$

            } catch ( final IOException e ) {
                this.logger.warn( e.getCause(), "The resource file couldn't be submitted" ); //$NON-NLS-1$
            }

        }
    }

    public void updateIntModel( final int modelId, final int actualValue ) throws IllegalStateException {
        if ( this.rhmiAdapter != null ) {
            // Same lookup-then-send pattern as updateGaugeModel, with IntModel as the expected
            // class.
            this.getWidgetManager().getModel( modelId, IntModel.class );

            this.rhmiAdapter.setValue( this.appHandle, modelId, actualValue );

            this.logger.debug( "IntModel id = %s updated with value = %s", modelId + "", actualValue + "" );
        }
    }

    /**
     * Sends args under the PARAM_VALUE key to the event model. Connection and permission failures
     * are logged at debug level and not rethrown, so callers get no signal of failure.
     */
    public void triggerEvent( final int eventModelId, final Object args ) {
        if ( this.rhmiAdapter != null ) {

            final Map<Object, Object> arguments = new HashMap<Object, Object>();
            arguments.put( RhmiParameterType.PARAM_VALUE.toByte(), args );

            try {
                this.rhmiAdapter.setValues( this.appHandle, eventModelId, arguments );

                this.logger.debug( "Event id = %s, args = %s triggered.", eventModelId + "",
                    args == null ? "null" : args.toString() );
            } catch ( final ConnectionException e ) {
                this.logger.debug( "Event id = %s, args = %s failed to be triggered. (%s)", eventModelId
                    + "", args == null ? "null" : args.toString(), e.getMessage() );
            } catch ( final PermissionDeniedException e ) {
                this.logger.debug( "Event id = %s, args = %s failed to be triggered. (%s)", eventModelId
                    + "", args == null ? "null" : args.toString(), e.getMessage() );
            }
        }
    }

    public void updateTextId( final int modelId, final int actualId ) throws IllegalStateException {
        if ( this.rhmiAdapter != null ) {

            BMWRemoting.RHMIResourceType type = BMWRemoting.RHMIResourceType.TEXTID;

            // Same selection as updateImageId: a TextIdModel with preinst set gives PREINSTTEXTID,
            // otherwise TEXTID; a failed TextIdModel lookup falls back to SidDataModel with
            // PREINSTTEXTID.
            try {
                if ( ( ( TextIdModel )( this.getWidgetManager().getModel( modelId, TextIdModel.class ) ) )
                    .getPreinst() ) {
                    type = BMWRemoting.RHMIResourceType.PREINSTTEXTID;
                }
            } catch ( final Exception e ) {
                this.getWidgetManager().getModel( modelId, SidDataModel.class );
                type = BMWRemoting.RHMIResourceType.PREINSTTEXTID;
            }

            final BMWRemoting.RHMIResourceIdentifier desc = new BMWRemoting.RHMIResourceIdentifier( type, actualId );
            this.rhmiAdapter.setValue( this.appHandle, modelId, desc );

            this.logger.debug( "TextIdModel id = %s updated with value = %s", modelId + "", actualId + "" );
        }
    }

    /**
     * Routes by runtime type: a String is sent as a data value and an Integer as a text id, so 42
     * becomes a TEXTID or PREINSTTEXTID identifier. Null and any other type throw
     * IllegalArgumentException.
     */
    void updateValue( final int modelId, final Object obj ) throws IllegalArgumentException {
        if ( obj instanceof String ) {
            this.updateDataModel( modelId, obj );
        } else {
            if ( obj instanceof Integer ) {
                this.updateTextId( modelId, ( ( Integer )obj ).intValue() );
            } else {
                throw new IllegalArgumentException( "The argument type have to be of type String or Integer" );
            }
        }
    }

    public void triggerListSelect( final int listModelId, final int actualIndex )
        throws CarUiException {
        if ( this.rhmiAdapter != null ) {

            final int focusEventId = this.getFocusEventId();

            final Map<Object, Object> arguments = new HashMap<Object, Object>();
            // The list model id goes under PARAM_VALUE and the selected index under
            // HMIEVENT_PARAM_LISTINDEX. Unlike triggerFocusEvent, this is not suppressed by
            // pdcEnabled.
            arguments.put( RhmiParameterType.PARAM_VALUE.toByte(), listModelId );
            arguments.put( RhmiParameterType.HMIEVENT_PARAM_LISTINDEX.toByte(), actualIndex );

            try {
                this.rhmiAdapter.setValues( this.appHandle, focusEventId, arguments );

                this.logger.debug( "ListSelectEvent for widget id = %s, index = %s triggered.",
                    listModelId + "", actualIndex + "" );
            } catch ( final ConnectionException e ) {
                this.logger.debug(
                    "ListSelectEvent for widget id = %s, index = %s failed to be triggered. (%s)",
                    listModelId + "", actualIndex + "", e.getMessage() );
            } catch ( final PermissionDeniedException e ) {
                this.logger.debug(
                    "ListSelectEvent for widget id = %s, index = %s failed to be triggered. (%s)",
                    listModelId + "", actualIndex + "", e.getMessage() );
            }
        }
    }
}
