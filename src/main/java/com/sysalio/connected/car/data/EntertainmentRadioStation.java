/*
 * Describes a radio station by name, name source, frequency, a high-definition flag and an HD
 * channel. Every value is fixed at construction, and toString prints all five as
 * newline-terminated lines.
 */
package com.sysalio.connected.car.data;

public class EntertainmentRadioStation {

    /**
     * Describes where the station name came from; stored alongside the name and printed as
     * nameInfo.
     */
    public static enum NameInfo {

        RDS,

        NO_RDS,

        CUSTOM,

        HD;
    }

    /**
     * NO_HD_STATION comes first with ordinal 0; the audio channels follow from HD_MPS_AUDIO at
     * ordinal 1.
     */
    public static enum HDChannel {

        NO_HD_STATION,

        HD_MPS_AUDIO,

        HD_SPS_AUDIO2,

        HD_SPS_AUDIO3,

        HD_SPS_AUDIO4,

        HD_SPS_AUDIO5,

        HD_SPS_AUDIO6,

        HD_SPS_AUDIO7,

        HD_SPS_AUDIO8;
    }

    public final String name;

    public final NameInfo nameInfo;

    public final int frequency;

    /**
     * Primitive boolean, so unlike the boxed flags in this package it can never be null.
     */
    public final boolean highDefinition;

    /**
     * Private and read only by toString.
     */
    private final HDChannel hdChannel;

    /**
     * highDefinition and hdChannel are passed separately and stored as given; the constructor does
     * not check them against each other.
     */
    public EntertainmentRadioStation(String name, NameInfo nameInfo, int frequency, boolean highDefinition, HDChannel hdChannel) {
        super();
        this.name = name;
        this.nameInfo = nameInfo;
        this.frequency = frequency;
        this.highDefinition = highDefinition;
        this.hdChannel = hdChannel;
    }

    @Override
    public String toString() {
        StringBuilder buffer = new StringBuilder();
        buffer.append("name=").append(name).append("\n");
        buffer.append("nameInfo=").append(nameInfo).append("\n");
        buffer.append("frequency=").append(frequency).append("\n");
        buffer.append("isHighDefinition=").append(highDefinition).append("\n");
        buffer.append("hdChannel =").append(hdChannel).append("\n");
        return buffer.toString();
    }
}
