/*
 * Four exterior-light flags held in final Boolean fields; toString prints them as one name=value
 * line each.
 */
package com.sysalio.connected.car.data;

public class ControlExteriorLights {

    /**
     * Any flag may be null, since the wrapper type allows it; toString then prints "highbeam=null"
     * and so on.
     */
    public final Boolean highbeam;
    public final Boolean parking;
    public final Boolean frontFog;
    public final Boolean rearFog;

    public ControlExteriorLights(Boolean highbeam, Boolean parking, Boolean frontFog, Boolean rearFog) {
        this.highbeam = highbeam;
        this.parking = parking;
        this.frontFog = frontFog;
        this.rearFog = rearFog;
    }

    @Override
    public String toString() {
        StringBuilder buffer = new StringBuilder();
        buffer.append("highbeam=").append(highbeam).append("\n");
        buffer.append("parking=").append(parking).append("\n");
        buffer.append("frontFog=").append(frontFog).append("\n");
        buffer.append("rearFog=").append(rearFog).append("\n");
        return buffer.toString();
    }
}
