package com.sysalio.connected.socialsettings.model;

import java.util.Date;

/**
 * A social network user model. It contains information about oneself.
 * 
 */
public class SocialUser extends GraphObject {

    private static final long serialVersionUID = 1L;
    private String mName;
    private String mImageUrl;
    private byte[] mImage;
    private Date mCreatedAt;
    private Date mUpdateTime;
    private Date mPictureUpdate;

    /**
     * Simple constructor.
     * 
     * @param id The user id.
     */
    public SocialUser(Object id) {
        // Both dates are set at construction, so equals can dereference them. Setting either one
        // to null makes equals throw NullPointerException.
        super();
        setId(id);
        mCreatedAt = new Date();
        mPictureUpdate = new Date();
    }

    @Override
    public boolean equals(Object thatO) {
        // The cast is reached only after super.equals has passed its instanceof test on
        // GraphObject. A plain GraphObject with a matching id would fail the cast with
        // ClassCastException.
        if (super.equals(thatO)) {
            SocialUser that = (SocialUser) thatO;
            // Equality also requires matching creation and picture-update times. hashCode uses
            // only the id, which stays consistent with this because equal users always share an
            // id.
            if ((thatO != null) && mCreatedAt.equals(that.mCreatedAt)
                    && mPictureUpdate.equals(that.getPictureUpdate())) {

                return true;
            }
        }
        return false;
    }

    /**
     * Getter for Date.
     * 
     * @return the createdAt
     */
    public Date getCreatedAt() {
        return mCreatedAt;
    }

    /**
     * @return the image
     */
    public byte[] getImage() {
        return mImage;
    }

    /**
     * Getter for image url.
     * 
     * @return The image url.
     */
    public String getImageUrl() {
        return mImageUrl;
    }

    /**
     * Getter for the user name.
     * @return The user name.
     */
    public String getName() {

        // Never returns null. An unset name reads as the empty string.
        return mName != null ? mName : "";
    }

    /**
     * Getter.
     *
     * @return the pictureUpdate.
     */
    public Date getPictureUpdate() {
        return mPictureUpdate;
    }

    /**
     * Getter for Date.
     *
     * @return the updateTime
     */
    public Date getUpdateTime() {

        return mUpdateTime;
    }

    @Override
    public int hashCode() {
        return super.hashCode();
    }

    /**
     * Setter for Date.
     *
     * @param createdAt
     *            the createdAt to set
     */
    public void setCreatedAt(Date createdAt) {
        mCreatedAt = createdAt;
    }

    /**
     * @param image the image to set
     */
    public void setImage(byte[] image) {
        mImage = image;
        // Replacing the image always refreshes the picture-update time, even when the new image is
        // null.
        mPictureUpdate = new Date();
    }

    /**
     * Setter for image url.
     * 
     * @param imageUrl
     *            The image url.
     */
    public void setImageUrl(String imageUrl) {
        mImageUrl = imageUrl;
    }

    /**
     * Setter for user name.
     * @param name
     *            The user name.
     */
    public void setName(String name) {
        mName = name;
        if (mName != null) {
            // The name is stored trimmed, so getName returns it without surrounding whitespace.
            mName = mName.trim();
        }
    }

    /**
     * Setter.
     *
     * @param pictureUpdate            the pictureUpdate to set
     */
    public void setPictureUpdate(Date pictureUpdate) {
        mPictureUpdate = pictureUpdate;
    }

    /**
     * Setter for Date.
     *
     * @param updateTime
     *            the updateTime to set
     */
    public void setUpdateTime(Date updateTime) {
        mUpdateTime = updateTime;
    }
}
