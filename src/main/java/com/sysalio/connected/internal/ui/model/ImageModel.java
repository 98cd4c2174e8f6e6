package com.sysalio.connected.internal.ui.model;

import java.io.InputStream;

/**
 * Helper class to build a image model.
 */
public class ImageModel extends Model {

    /**
     * This stream is not final and can be replaced through setStream.
     */
    private InputStream mInputStream;

    /**
     * Creates a new instance of this class.
     *
     * @param modelId
     *            The model id.
     * @param modelType
     *            The model type.
     * @param input
     *            The image model input stream.
     */
    public ImageModel(int modelId, ModelType modelType, InputStream input) {
        super(modelId, modelType);
        // The stream is held, not read or closed here; a null stream is allowed.
        mInputStream = input;
    }

    /**
     * Sets the input stream of this model.
     *
     * @param stream
     *            The new input stream.
     */
    public void setStream(InputStream stream) {
        this.mInputStream = stream;
    }

    /**
     * Gets the input stream of this model.
     *
     * @return The current model input stream.
     */
    public InputStream getStream() {
        return mInputStream;
    }

    @Override
    String getModelKind() {
        return "raImageModel";
    }
}
