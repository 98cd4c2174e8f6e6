package com.sysalio.connected.internal.speech;

import com.sysalio.connected.internal.util.Logger;

import java.util.ArrayList;
import java.util.List;

/**
 * These methods provide stateless functions for usage with TTS.
 */
public class SpeechHelper {

    /**
     * The nominal size of a text segment.
     */
    private static final int MAX_PART_LENGTH = 9000;

    /**
     * How many characters before MAX_PART_LENGTH the search for a split point
     * starts.
     */
    private static final int LOOKBACK_LENGTH = 150;

    /**
     * If fewer characters than this remain, they are kept in the last
     * segment.
     */
    private static final int MIN_REMAINDER_LENGTH = MAX_PART_LENGTH + 300;

    /**
     * The character length at which a segment should be split in any case.
     */
    private static final int MAX_SEGMENT_LENGTH = MAX_PART_LENGTH + 999;

    /**
     * The logger used by this class.
     */
    private static final Logger LOGGER = Logger.getLogger("connected.library.speech");

    /**
     * Split the text into parts for the readout, preferably at a newline,
     * otherwise after a full stop.
     * 
     * @param text
     *            the text to split.
     * @return the text parts
     */
    public static final List<String> splitText(String text) {
        // Example: a 20000-character text with no newline or full stop at all stays one segment; a
        // full stop is the only fallback split point.
        List<String> segments = new ArrayList<String>();
        int offset = 0;
        // Scanning starts 150 characters before the nominal size, at index 8850, so a newline in
        // that window ends the segment close to 9000 characters.
        int end = MAX_PART_LENGTH - LOOKBACK_LENGTH;

        // Text of 8851 characters or fewer never enters the loop and comes back as one segment.
        for (int i = end; i < text.length() - 1; i++) {
            if (text.charAt(i) == '\n') {
                // The newline itself is dropped from both segments.
                segments.add(text.substring(offset, i));
                offset = i + 1;
                // The loop's i++ still runs after this, so the next scan starts at offset + 8851.
                i = offset + MAX_PART_LENGTH - LOOKBACK_LENGTH;
                // If fewer than 9300 characters remain, they all go into the last segment, even
                // with no split point.
                if (text.length() - offset < MIN_REMAINDER_LENGTH) {
                    break;
                }
            } else if (i - offset == MAX_SEGMENT_LENGTH - 1) {
                // look back for a full stop within the current segment
                for (int j = i; j > offset; j--) {
                    if (text.charAt(j) == '.') {
                        segments.add(text.substring(offset, j + 1));
                        offset = j + 1;
                        i = offset + MAX_PART_LENGTH - LOOKBACK_LENGTH;
                        break;
                    }
                }
            }
        }
        // The remainder is always added, so the result is never empty; text ending on a split
        // gives an empty last segment.
        segments.add(text.substring(offset));

        LOGGER.debug("Split into %d articles", segments.size());
        for (int i = 0; i < segments.size(); i++) {
            LOGGER.debug("Line %d size = %d : %s", i, segments.get(i).length(),
                    segments.get(i));
        }
        return segments;
    }

}
