/*
 * Current media: title, artist and album strings plus the nested AudioSource of the playback, all
 * final and printed by toString one line each.
 */
package com.sysalio.connected.car.data;

public class EntertainmentMultimedia {

    /**
     * Nested enum, referred to from outside as EntertainmentMultimedia.AudioSource; its constant
     * names stand exactly as written.
     */
    public enum AudioSource {
        A4A, AUX_IN, BROWSER, CD, DAB, DVD, GONG, HARD_DISK, IPOD, MICROPHONE, MINI_DISC, MPEG, PARK_DISTANCE_CONTROL, RADIO,
        SAT_NAV, TELEPHONE, TV, TV_DIGIAL, USB, VIDEO, VOICE_RECOGNITION, VOICE_RECORD
    }

    public final String title;
    public final String artist;
    public final String album;
    public final AudioSource source;

    /**
     * The strings may be null and then print as "title=null" and so on.
     */
    public EntertainmentMultimedia(String title, String artist, String album, AudioSource source) {
        this.title = title;
        this.artist = artist;
        this.album = album;
        this.source = source;
    }

    @Override
    public String toString() {
        StringBuilder buffer = new StringBuilder();
        buffer.append("title=").append(title).append("\n");
        buffer.append("artist=").append(artist).append("\n");
        buffer.append("album=").append(album).append("\n");
        buffer.append("source=").append(source).append("\n");
        return buffer.toString();
    }
}
