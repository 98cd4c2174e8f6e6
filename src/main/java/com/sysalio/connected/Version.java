/*
 * Holds a three-part version in final fields and prints it as major.minor.revision, so new
 * Version(2, 5, 11) prints "2.5.11".
 */
package com.sysalio.connected;

/**
 * A version number of the car's head unit (or of an application): major, minor and revision.
 */
public class Version {

    private final int major;

    private final int minor;

    private final int revision;

    public Version(int major, int minor, int revision) {
        this.major = major;
        this.minor = minor;
        this.revision = revision;
    }

    public int getMajor() {
        return major;
    }

    public int getMinor() {
        return minor;
    }

    public int getRevision() {
        return revision;
    }

    /**
     * The revision, under the name some callers use.
     */
    public int getPatch() {
        // Always the same value as getRevision.
        return revision;
    }

    @Override
    public String toString() {
        return major + "." + minor + "." + revision;
    }
}
