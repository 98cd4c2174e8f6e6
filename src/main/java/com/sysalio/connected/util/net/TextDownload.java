package com.sysalio.connected.util.net;

import com.sysalio.connected.internal.util.Logger;
import com.google.common.base.Charsets;
import com.google.common.io.CharStreams;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URI;
import java.nio.charset.Charset;

/**
 * This class provides asynchronous downloads of texts.<br/>
 * The character set of the text is taken from the Content-Type header of the
 * response. If it cannot be determined, UTF-8 is used.<br/>
 * See also {@link AsyncDownload#parseResponse(InputStream, String)}.
 * 
 * Example usage:
 * 
 * <pre>
 * <code>
 * TextDownload download3 = new TextDownload("http://www.google.com",
 *                                           new DefaultDownloadHandler() 
 *                                           {});
 * download3.execute();
 * </code>
 * </pre>
 */
public class TextDownload extends AsyncDownload {

    public static final Charset defaultCharset = Charsets.UTF_8;
    private static final Logger logger = Logger.getLogger("connected.util.net");

    public TextDownload(String url, AsyncDownloadHandler handler) {
        super(url, handler);
    }

    public TextDownload(URI uri, AsyncDownloadHandler handler) {
        super(uri, handler);
    }

    @Override
    protected Object parseResponse(InputStream stream, String contentType)
            throws IOException {
        return readText(stream, contentType);
    }

    /**
     * Customizes how downloaded input stream is converted to character string.
     * 
     * @param stream
     * @param contentType
     * @return Text response of the downloaded resource
     */
    protected String readText(final InputStream stream, String contentType)
            throws IOException {

        Charset charset = parseCharset(contentType);
        logger.debug(
                "Server returned text encoded with character set '%s'.",
                charset.name());

        // The reader wraps the caller's stream without opening a new one; closing the stream
        // remains with AsyncDownload.
        return CharStreams.toString(new InputStreamReader(stream, charset));
    }

    static Charset parseCharset(String contentType) {
        if (contentType != null) {
            // Only a single parameter is recognised: "text/html; charset=ISO-8859-1" yields the
            // name "ISO-8859-1". More than one parameter or a missing "=" falls back to UTF-8.
            String[] parts = contentType.split(";");
            if (parts.length == 2) {
                String charsetString = parts[1];
                String[] charsetParts = charsetString.split("=");
                if (charsetParts.length == 2) {
                    // The name is not trimmed or unquoted; a name Charset.forName rejects is
                    // caught below and falls back to UTF-8.
                    String charsetName = charsetParts[1];
                    try {
                        return Charset.forName(charsetName);
                    } catch (RuntimeException e) {
                        logger.warn("Unsupported character set. Falling back to "
                                + defaultCharset + ".", e);
                        return defaultCharset;
                    }
                }
            }
        }

        logger.debug("Unable to determine character set from content type. "
                + "Falling back to " + defaultCharset + ".");
        return defaultCharset;
    }

}
