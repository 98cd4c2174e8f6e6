package com.sysalio.connected.ui.widget;

import com.sysalio.connected.internal.ui.RhmiObject;
import com.sysalio.connected.internal.util.Logger;
import com.google.common.io.ByteStreams;

import de.torvatec.idrive.BMWRemoting;

import java.io.IOException;
import java.io.InputStream;

/**
 * A cell which is to be used while creating or updating items in a {@link CarListAdapter}, so the
 * appropriate data type can be handled properly.
 *
 */
public class CarListItemCell implements RhmiObject {

    /** Text and Image contents types. */
    public enum ItemCellType {
        /** Image cell content, it is passed as a byte stream of image data. */
        CELLTYPE_IMAGE_STREAM,
        /** Image cell content, it is passed as RHMI IMAGE resource id. */
        CELLTYPE_IMAGE_ID,
        /** Text cell content, it is passed as a string of text data. */
        CELLTYPE_TEXT_STRING,
        /** Text cell content, it is passed as RHMI TEXT resource id. */
        CELLTYPE_TEXT_ID,
        /** Image cell content, it is passed as RHMI PREINSTALLED_IMAGE resource id. */
        CELLTYPE_PREINSTALLED_IMAGE_ID,
        /** Text cell content, it is passed as RHMI PREINSTALLED_TEXT resource id. */
        CELLTYPE_PREINSTALLED_TEXT_ID,
        /** Object cell content. */
        CELLTYPE_OBJECT
    }

    /** Logger. */
    private static final Logger logger =
            com.sysalio.connected.internal.util.Logger.getLogger(
                    "connected.library.ui");

    /** Type of data which is stored in the CarListItemCell. */
    private final ItemCellType cellType;

    /** Image resource id of the CarListItemCell, which is used to reference the resource in RHMI file. */
    private final int imageId;

    /** Text resource id of the CarListItemCell, which is used to reference the resource in RHMI file. */
    private final int textId;

    /** Text of the CarListItemCell. */
    private final String text;

    /** Image of the CarListItemCell. */
    private final InputStream imageStream;

    /** Id of the CarListItemCell. */
    private final int itemId;

    /** Raw image data as byte, extracted from stream. */
    private byte[] imageData;

    /**
     * Constructor.
     *
     * @param id
     *            the item id.
     * @param image
     *            the image stream.
     * @throws IllegalArgumentException
     *             if passed image is null
     */
    public CarListItemCell(int id, InputStream image) throws IllegalArgumentException {
        itemId = id;

        // Checked before the stream is stored, so a cell is never built with a null stream.
        if (image == null) {
            throw new IllegalArgumentException("Image is null");
        }

        imageStream = image;

        text = null;
        textId = 0;
        imageId = 0;
        cellType = ItemCellType.CELLTYPE_IMAGE_STREAM;
    }

    /**
     * Constructor.
     *
     * @param id
     *            the item id.
     * @param resId
     *            id of the object resource.
     * @param cellType
     *            type of the returned data.
     */
    public CarListItemCell(int id, int resId, ItemCellType cellType) {
        itemId = id;
        // resId is stored as the text id or the image id depending on the type. For any other type
        // it is dropped and both ids are 0.
        if (ItemCellType.CELLTYPE_TEXT_ID == cellType
                || ItemCellType.CELLTYPE_PREINSTALLED_TEXT_ID == cellType) {
            imageId = 0;
            textId = resId;
        } else if (ItemCellType.CELLTYPE_IMAGE_ID == cellType
                || ItemCellType.CELLTYPE_PREINSTALLED_IMAGE_ID == cellType) {
            imageId = resId;
            textId = 0;
        } else {
            imageId = 0;
            textId = 0;
        }
        text = null;
        imageStream = null;
        this.cellType = cellType;
    }

    /**
     * Constructor.
     *
     * @param id
     *            the item id.
     * @param text
     *            the text.
     */
    public CarListItemCell(int id, String text) {
        itemId = id;

        this.text = text;
        textId = 0;
        imageId = 0;
        imageStream = null;
        cellType = ItemCellType.CELLTYPE_TEXT_STRING;
    }

    /**
     * Constructor.
     *
     * @param image
     *            the image stream.
     * @throws IllegalArgumentException
     *             if passed image is null
     */
    public CarListItemCell(InputStream image) throws IllegalArgumentException {
        this(0, image);
    }

    /**
     * Constructor.
     *
     * @param resId
     *            id of the object resource.
     * @param cellType
     *            type of the returned data.
     */
    public CarListItemCell(int resId, ItemCellType cellType) {
        this(0, resId, cellType);
    }

    /**
     * Constructor.
     *
     * @param text
     *            the text.
     */
    public CarListItemCell(String text) {
        this(0, text);
    }

    /**
     * Constructor.
     *
     * @param in
     *            the input item.
     */
    public CarListItemCell(CarListItemCell in) {
        itemId = in.getId();
        text = in.text;
        textId = in.textId;
        imageId = in.imageId;
        imageStream = in.imageStream;
        // The copy shares the stream and any image bytes already read, so the stream is not read a
        // second time for the copy.
        imageData = in.imageData;
        cellType = in.getCellType();
    }

    @Override
    public int getId() {
        return itemId;
    }

    /**
     * @return the type of the item cell.
     */
    public ItemCellType getCellType() {
        return cellType;
    }

    /**
     * @return the content of the cell item depending on CarListItem type.
     */
    public Object getContent() {
        Object rc;
        // Precedence is image id, then image stream, then text id, then plain text. Ids of 0 or
        // below count as absent.
        if (imageId > 0) {
            // image resource id type
            if (getCellType() == ItemCellType.CELLTYPE_IMAGE_ID) {
                rc = new BMWRemoting.RHMIResourceIdentifier(BMWRemoting.RHMIResourceType.IMAGEID,
                        Integer.valueOf(imageId));
            } else {
                rc = new BMWRemoting.RHMIResourceIdentifier(BMWRemoting.RHMIResourceType.PREINSTIMAGEID,
                        Integer.valueOf(imageId));
            }
        } else if (imageStream != null) {
            try {
                // The stream is read to its end once and the bytes are cached. After
                // clearImageData, the next call reads again from the stream's current position.
                if (imageData == null) {
                    imageData = ByteStreams.toByteArray(imageStream);
                }
                rc = new BMWRemoting.RHMIResourceData(BMWRemoting.RHMIResourceType.IMAGEDATA,
                        imageData);
            } catch (IOException ex) {
                logger.warn(ex.getCause(), "Image can't be converted.");
                // When reading fails, the content is null.
                rc = null;
            }
        } else if (textId > 0) {
            // text resource id type
            if (getCellType() == ItemCellType.CELLTYPE_TEXT_ID) {
                rc = new BMWRemoting.RHMIResourceIdentifier(BMWRemoting.RHMIResourceType.TEXTID,
                        Integer.valueOf(textId));
            } else {
                rc = new BMWRemoting.RHMIResourceIdentifier(BMWRemoting.RHMIResourceType.PREINSTTEXTID,
                        Integer.valueOf(textId));
            }
        } else if (text != null && text.length() > 0) {
            rc = text;
        } else {
            rc = new String("");
        }
        return rc;
    }

    /**
     * @return a textual description of this cell.
     */
    public String describe() {
        String rc = " " + getClass().getSimpleName();
        rc += "  * id = " + getId() + "\n";
        rc += "  * text = " + text + "\n";
        rc += "  * textId = " + textId + "\n";
        rc += "  * imageId = " + imageId + "\n";
        return rc;
    }

    /**
     * Clears image data to release memory.
     */
    void clearImageData() {
        // The next getContent reads the stream again rather than using cached bytes.
        imageData = null;
    }

}
