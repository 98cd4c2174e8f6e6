package com.sysalio.connected.internal.ui.model;

/**
 * Helper class to build a image id model.
 */
public class ImageIdModel extends DataModel {

    private final int mImageId;

    private final boolean mPreinst;

    /**
     * Creates a new instance of this class.
     *
     * @param modelId
     *            The model id.
     * @param modelType
     *            The model type.
     * @param imageId
     *            The image id.
     * @param preinst
     *            Flag whether image is preinst.
     */
    public ImageIdModel(int modelId, ModelType modelType, int imageId, boolean preinst) {
        super(modelId, modelType);
        this.mImageId = imageId;
        this.mPreinst = preinst;
    }

    /**
     * Gets the image id of this model.
     *
     * @return The current model image id.
     */
    public int getImageId() {
        return mImageId;
    }

    @Override
    String getModelKind() {
        return "imageIdModel";
    }

    /**
     * Gets the preinst flag of this model.
     *
     * @return The current model preinst flag.
     */
    public boolean getPreinst() {
        return mPreinst;
    }

    @Override
    public String toString() {
        String s = super.toString();
        s += " imageId = " + mImageId + "\n";
        // The preinst flag prints as "TRUE" or "FALSE", in the same format as BoolModel.
        s += " preinst = " + (mPreinst ? "TRUE" : "FALSE") + "\n";
        return s;
    }
}
