package com.sysalio.connected.util.net;

import com.google.common.io.ByteStreams;

import java.io.IOException;
import java.io.InputStream;
import java.net.URI;

/**
 * <p>
 * This class provides asynchronous downloads of binary content. The content is
 * interpreted as byte array.
 * </p>
 */
public class BinaryDownload extends AsyncDownload<byte[]> {

    /**
     * <p>
     * Creates a new <code>BinaryDownload</code> instance.
     * </p>
     * 
     * @param url
     *            the URL to download binary content from.
     * @param handler
     *            the download handler implementation.
     */
    public BinaryDownload(String url, AsyncDownloadHandler<byte[]> handler) {
        super(url, handler);
    }

    /**
     * <p>
     * Creates a new <code>BinaryDownload</code> instance.
     * </p>
     * 
     * @param uri
     *            the URI pointing to download binary content.
     * @param handler
     *            the download handler implementation.
     */
    public BinaryDownload(URI uri, AsyncDownloadHandler<byte[]> handler) {
        super(uri, handler);
    }

    @Override
    protected byte[] parseResponse(InputStream stream, String contentType)
            throws IOException {
        // Delegates to readBytes so subclasses can override the conversion without changing the
        // parseResponse contract.
        return readBytes(stream, contentType);
    }

    /**
     * <p>
     * Customizes how downloaded input stream is converted to byte array.
     * </p>
     * 
     * @param stream
     *            the input stream from download.
     * @param contentType
     *            the MIME type of the downloaded content.
     * @return byte array representation of the downloaded content.
     * @throws IOException
     */
    protected byte[] readBytes(InputStream stream, String contentType)
            throws IOException {
        // Reads the whole body into memory regardless of contentType.
        return ByteStreams.toByteArray(stream);
    }
}
