package com.sysalio.connected.util.hmi;

import java.text.BreakIterator;
import java.util.Locale;

/**
 * This class provides the truncation methods to truncate strings to the maximum
 * length without cutting off in the middle of a word, sentence or word wrap.
 * 
 */
public class TruncationHelper {

    /**
     * Fallback break strings, used when the platform line separator is not found.
     */
    private static final String newline = "\n";
    private static final String paragraphBreak = "\n\n";
    private static final String ellipsis = "...";
    /**
     * The platform separator is tried first; on systems where it is "\n" the fallback searches
     * repeat the same lookup.
     */
    private static final String lineSeparator = System.getProperty("line.separator");
    private static final String doubleLineSeparator = lineSeparator + lineSeparator;

    /**
     * Truncates the string to a maximum length, cutting of before a word, not
     * in the middle of one. A null string or a string not longer than
     * maxLength is returned unchanged.
     * 
     * @param untruncated
     *            the string to be truncated
     * @param minLength
     *            minimum position of the word boundary to cut at. If there is
     *            none, the string is cut at maxLength - 1.
     * @param maxLength
     *            maximum length for the result, may not be exceeded.
     * @return the original string truncated to the requested max length.
     */
    public static String truncateAtWord(String untruncated, int minLength,
            int maxLength) {

        // Non-null output is at most maxLength - 1 characters when a cut is made. For example, 30
        // characters with maxLength 20 gives at most 19.
        String truncated = untruncated;
        if (untruncated != null && untruncated.length() > maxLength) {
            BreakIterator it = BreakIterator.getWordInstance(Locale.getDefault());
            it.setText(untruncated);
            // preceding returns the last word boundary before index maxLength - 1, or 0 or DONE
            // when there is none. A start of 0 is therefore treated as "no boundary". maxLength
            // must be at least 1 or the index is invalid.
            int start = it.preceding(maxLength - 1);
            // A boundary below minLength would cut off too much, so the code falls back to a hard
            // cut.
            if (start != 0 && start >= minLength) {
                // there is at least one word boundary before index maxLength
                // -1
                truncated = untruncated.substring(0, start);
            } else {
                // no usable word boundary, truncate at maxLength - 1
                truncated = untruncated.substring(0, maxLength - 1);
            }
        }
        return truncated;
    }

    /**
     * Truncates the string to a maximum length, cutting of before a word, not
     * in the middle of one. If withEllipsis is set, room for an ellipsis is
     * left and the ellipsis is appended.
     * 
     * @param untruncated
     *            the string to be truncated
     * @param minLength
     *            minimum position of the word boundary to cut at.
     * @param maxLength
     *            maximum length for the result, may not be exceeded.
     * @param withEllipsis
     *            indicates if an ellipsis should be attached to the truncated
     *            String or not.
     * @return the original string truncated to the requested max length.
     */
    public static String truncateAtWordWithEllipsis(String untruncated, int minLength,
            int maxLength, boolean withEllipsis) {

        // Space is reserved for the three dots. For example, maxLength 20 gives an inner limit of
        // 17, so at most 16 + 3 = 19 characters. The dots are appended only when a cut
        // happens.
        if (withEllipsis && untruncated != null && untruncated.length() > maxLength) {
            return truncateAtWord(untruncated, minLength, maxLength - ellipsis.length())
                    + ellipsis;
        } else {
            return truncateAtWord(untruncated, minLength, maxLength);
        }
    }

    /**
     * Truncates the string to a maximum length, cutting of before the end of a
     * sentence, not in the middle of one. <br/>
     * If there is not complete sentence before the maxLength exceeded,
     * truncating will be done at word level. <br/>
     * A null string or a string not longer than maxLength is returned
     * unchanged.
     * 
     * @param untruncated
     *            the string to be truncated
     * @param minLength
     *            minimum position of the sentence boundary to cut at.
     * @param maxLength
     *            maximum length for the result, may not be exceeded.
     * @return the original string truncated to the requested max length.
     */
    public static String truncateAtSentence(String untruncated, int minLength,
            int maxLength) {

        String truncated = untruncated;
        // Uses the same rules as truncateAtWord, with sentence boundaries instead of word
        // boundaries.
        if (untruncated != null && untruncated.length() > maxLength) {
            BreakIterator it = BreakIterator.getSentenceInstance(Locale.getDefault());
            it.setText(untruncated);
            int start = it.preceding(maxLength - 1);
            // If no sentence boundary lies at or past minLength, the same minLength and maxLength
            // are passed on to the word-level cut.
            if (start != 0 && start >= minLength) {
                /*
                 * there is at least one sentece boundary before index
                 * maxLength - 1 so truncate there.
                 */
                truncated = untruncated.substring(0, start);
            } else {
                /*
                 * there is no sentece boundary before index maxLength -1 so try
                 * truncating at word level.
                 */
                truncated = truncateAtWord(untruncated, minLength, maxLength);
            }
        }
        return truncated;
    }

    /**
     * Truncates the string to a maximum length, cutting of before the end of a
     * sentence, not in the middle of one. <br/>
     * If there is not complete sentence before the maxLength exceeded,
     * truncating will be done at word level. <br/>
     * If withEllipsis is set, room for an ellipsis is left and the ellipsis is
     * appended.
     * 
     * @param untruncated
     *            the string to be truncated
     * @param minLength
     *            minimum position of the sentence boundary to cut at.
     * @param maxLength
     *            maximum length for the result, may not be exceeded.
     * @param withEllipsis
     *            indicates if an ellipsis should be attached to the truncated
     *            String or not.
     * @return the original string truncated to the requested max length.
     */
    public static String truncateAtSentenceWithEllipsis(String untruncated, int minLength,
            int maxLength, boolean withEllipsis) {

        // Reserves three characters for the dots and appends them only when a cut happens, the
        // same way as the word variant.
        if (withEllipsis && untruncated != null && untruncated.length() > maxLength) {
            return truncateAtSentence(untruncated, minLength, maxLength - ellipsis.length())
                    + ellipsis;
        } else {
            return truncateAtSentence(untruncated, minLength, maxLength);
        }
    }

    /**
     * Truncates the string to a maximum length, cutting of at a line break.
     * <br/>
     * If there is no complete line before the maxLength exceeded,
     * truncating will be done at sentence or word level.<br/>
     * A null string or a string not longer than maxLength is returned
     * unchanged.
     * 
     * @param untruncated
     *            the string to be truncated
     * @param minLength
     *            a line break must lie beyond this position, otherwise
     *            truncation at sentence or word level will be used.
     * @param maxLength
     *            maximum length for the result, may not be exceeded.
     * @return the original string truncated to the requested max length.
     */
    public static String truncateAtLine(String untruncated, int minLength,
            int maxLength) {

        String truncated = untruncated;
        if (untruncated != null && untruncated.length() > maxLength) {
            // The search is limited to the first maxLength characters, so the kept part, which
            // ends before the break, is shorter than maxLength.
            int lastLineBreak = untruncated.substring(0, maxLength).lastIndexOf(lineSeparator);
            if (lastLineBreak == -1) {
                lastLineBreak = untruncated.substring(0, maxLength).lastIndexOf(newline);
            }
            // Strictly greater than minLength here, while the sentence and word levels accept a
            // boundary equal to minLength.
            if (lastLineBreak != -1 && lastLineBreak > minLength) {
                // there is at least one line break before index
                // maxLength so truncate there.
                truncated = untruncated.substring(0, lastLineBreak);
            } else {
                /*
                 * there is no line break before index maxLength so try
                 * truncating at sentence level or at word level.
                 */
                truncated = truncateAtSentence(untruncated, minLength, maxLength);
            }
        }
        return truncated;
    }

    /**
     * Truncates the string to a maximum length, cutting of at a line break.
     * <br/>
     * If there is no complete line before the maxLength exceeded,
     * truncating will be done at sentence or word level.<br/>
     * If withEllipsis is set, room for a line separator and an ellipsis is
     * left and both are appended.
     * 
     * @param untruncated
     *            the string to be truncated
     * @param minLength
     *            a line break must lie beyond this position, otherwise
     *            truncation at sentence or word level will be used.
     * @param maxLength
     *            maximum length for the result, may not be exceeded.
     * @param withEllipsis
     *            indicates if an ellipsis should be attached to the truncated
     *            String or not.
     * @return the original string truncated to the requested max length.
     */
    public static String truncateAtLineWithEllipsis(String untruncated, int minLength,
            int maxLength, boolean withEllipsis) {

        // Reserves ellipsis length + 1 characters. For example, maxLength 20 gives an inner limit
        // of 16. The added part is lineSeparator + "...", so the total stays within 20 only when
        // the separator is one character long.
        if (withEllipsis && untruncated != null && untruncated.length() > maxLength) {
            /*
             * maxLength is maximum amount of chars including a possible line
             * break and the ellipsis.
             */
            return truncateAtLine(untruncated, minLength, maxLength - (ellipsis.length() + 1))
                    + lineSeparator + ellipsis;
        } else {
            return truncateAtLine(untruncated, minLength, maxLength);
        }
    }

    /**
     * Truncates the string to a maximum length, cutting of before the end of a
     * paragraph, not in the middle of one. <br/>
     * If there is no complete paragraph before the maxLength exceeded,
     * truncating will be done at line, sentence or word level.<br/>
     * A null string or a string not longer than maxLength is returned
     * unchanged.
     * 
     * @param untruncated
     *            the string to be truncated
     * @param minLength
     *            a paragraph break must lie beyond this position, otherwise
     *            truncation at line, sentence or word level will be used.
     * @param maxLength
     *            maximum length for the result, may not be exceeded.
     * @return the original string truncated to the requested max length.
     */
    public static String truncateAtParagraph(String untruncated, int minLength,
            int maxLength) {

        String truncated = untruncated;
        if (untruncated != null && untruncated.length() > maxLength) {
            // The variable holds the index of a paragraph break, not a single line break. Cutting
            // at the index drops the break itself.
            int lastLineBreak = untruncated.substring(0, maxLength).lastIndexOf(
                    doubleLineSeparator);
            if (lastLineBreak == -1) {
                lastLineBreak = untruncated.substring(0, maxLength).lastIndexOf(paragraphBreak);
            }
            // If no paragraph break lies beyond minLength, the text goes down the chain of line,
            // then sentence, then word level, all with the same limits.
            if (lastLineBreak != -1 && lastLineBreak > minLength) {
                // there is at least one paragraph break before index
                // maxLength so truncate there.
                truncated = untruncated.substring(0, lastLineBreak);
            } else {
                /*
                 * there is no par break before index maxLength so try
                 * truncating at other levels.
                 */
                truncated = truncateAtLine(untruncated, minLength, maxLength);
            }
        }
        return truncated;
    }

    /**
     * Truncates the string to a maximum length, cutting of before the end of a
     * paragraph, not in the middle of one. <br/>
     * If there is no complete paragraph before the maxLength exceeded,
     * truncating will be done at line, sentence or word level.<br/>
     * If withEllipsis is set, room for a line separator and an ellipsis is
     * left and both are appended.
     * 
     * @param untruncated
     *            the string to be truncated
     * @param minLength
     *            a paragraph break must lie beyond this position, otherwise
     *            truncation at line, sentence or word level will be used.
     * @param maxLength
     *            maximum length for the result, may not be exceeded.
     * @param withEllipsis
     *            indicates if an ellipsis should be attached to the truncated
     *            String or not.
     * @return the original string truncated to the requested max length.
     */
    public static String truncateAtParagraphWithEllipsis(String untruncated, int minLength,
            int maxLength, boolean withEllipsis) {

        // Uses the same reservation as the line variant: ellipsis length + 1 characters for the
        // separator and the dots, which are appended only when a cut happens.
        if (withEllipsis && untruncated != null && untruncated.length() > maxLength) {
            /*
             * maxLength is maximum amount of chars including a possible line
             * break and the ellipsis.
             */
            return truncateAtParagraph(untruncated, minLength, maxLength - (ellipsis.length() + 1))
                    + lineSeparator + ellipsis;
        } else {
            return truncateAtParagraph(untruncated, minLength, maxLength);
        }
    }
}
