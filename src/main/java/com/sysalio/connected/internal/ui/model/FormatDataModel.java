package com.sysalio.connected.internal.ui.model;

import java.util.List;

/**
 * Helper class to build a format data model.
 */
public class FormatDataModel extends Model {

    private String mFormat;

    private final int mColumns;

    private final List<Model> mElements;

    /**
     * Creates a new instance of this model.
     *
     * @param modelId
     *            The model id.
     * @param type
     *            The model type.
     * @param format
     *            The format.
     * @param columns
     *            The columns.
     * @param elements
     *            The elements.
     */
    public FormatDataModel(int modelId, ModelType type, String format, int columns,
            List<Model> elements) {
        super(modelId, type);
        mFormat = format;
        mColumns = columns;
        // The list is stored as passed, not copied, so changes the caller makes later show up
        // here; a null list makes findById throw.
        mElements = elements;
    }

    /**
     * Search for an element using an id.
     *
     * @param id
     *            The id of the element to find.
     * @return The element found or null if no element found.
     */
    public Model findById(int id) {
        for (Model element : mElements) {
            if (element.getId() == id) {
                return element;
            }
        }
        return null;
    }

    /**
     * Sets format of this model.
     *
     * @param format
     *            The new format.
     */
    public void setFormat(String format) {
        mFormat = format;
    }

    /**
     * Gets the format of this model.
     *
     * @return The current model format.
     */
    public String getFormat() {
        return mFormat;
    }

    @Override
    String getModelKind() {
        return "dataFormatModel";
    }

    /**
     * Gets the columns of this model.
     *
     * @return The current model columns.
     */
    public int getColumns() {
        return mColumns;
    }

    /**
     * Gets the elements of this model.
     *
     * @return The current model elements.
     */
    public List<Model> getElements() {
        return mElements;
    }
}
