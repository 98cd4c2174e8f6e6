/*
 * Extends SocialUser with a Twitter name and two flags; the main-user flag decides whether the
 * user cache treats an update as the main user.
 */
package com.sysalio.connected.twitter.hmi.data;

import com.sysalio.connected.socialsettings.model.SocialUser;

public class TwitterUser extends SocialUser {

    private static final long serialVersionUID = 1L;

    private String mTwitterName;

    private boolean mMainUser;

    private boolean mActual;

    /**
     * TwitterUser construktor
     * 
     * @param name the user name
     * @param id the user id
     */
    public TwitterUser(String name, Long id) {
        super(id);
        setName(name);
    }

    @Override
    public Long getId() {
        // The id passed to the super constructor is a Long, so the cast holds for users built
        // here.
        return (Long) super.getId();
    }

    public String getTwitterName() {
        return mTwitterName;
    }

    public boolean isActual() {
        return mActual;
    }

    public boolean isMainUser() {
        return mMainUser;
    }

    public void setActual(boolean isOldData) {
        // The argument is stored as is and returned unchanged by isActual.
        this.mActual = isOldData;
    }

    public void setMainUser(boolean mainUser) {
        this.mMainUser = mainUser;
    }

    public void setTwitterName(String twitterName) {
        this.mTwitterName = twitterName;
    }

}
