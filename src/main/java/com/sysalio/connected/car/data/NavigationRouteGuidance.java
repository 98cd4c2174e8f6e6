/*
 * Holds whether route guidance is enabled and prints that flag as one newline-terminated line.
 */
package com.sysalio.connected.car.data;

public class NavigationRouteGuidance {

    public final Boolean enabled;

    /**
     * The parameter is called isEnabled, but it is stored in the field enabled.
     */
    public NavigationRouteGuidance(Boolean isEnabled) {
        super();
        this.enabled = isEnabled;
    }

    @Override
    public String toString() {
        StringBuilder buffer = new StringBuilder();
        buffer.append("isEnabled=").append(enabled).append("\n");
        return buffer.toString();
    }
}
