/*
 * Adds a background reader thread that copies whatever arrives on the input stream into a queue of
 * byte chunks. read(dst, len) joins those chunks back into exactly len bytes, waiting on
 * bufferLock when the queue is empty. pushBackPacket() re-encodes a packet and appends it to the
 * same queue, so a later read parses it again. init() starts the thread if none is running, and
 * reset(true, …) interrupts it and discards queued data and any stored error.
 */
package com.sysalio.connected.core.services.accessory.bcl;

import android.content.Context;

import com.sysalio.connected.core.services.accessory.bcl.packet.Packet;

import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InterruptedIOException;
import java.io.OutputStream;
import java.util.Queue;
import java.util.concurrent.LinkedBlockingQueue;

/**
 * Extension of BclConnection which adds an additional read thread.
 */
public class BufferedBclConnection extends BclConnection {

    public BufferedBclConnection(Context context, InputStream readStream, OutputStream writeStream,
            String fixedSerialString, String syncString, int vid) {
        super(context, readStream, writeStream, fixedSerialString, syncString, vid);
    }

    /**
     * Chunks in arrival order. The queue is thread-safe on its own, and bufferLock is used only to
     * wait for and signal new chunks.
     */
    volatile Queue<byte[]> pendingBuffers = new LinkedBlockingQueue<byte[]>();

    final Object bufferLock = new Object();

    /**
     * Set by the read thread on end of stream or an I/O error. Waiters throw it only once the
     * queue is empty.
     */
    volatile Throwable readError = null;

    /**
     * currentBuffer, currentOffset and currentRemaining form a cursor into the chunk being
     * consumed. Only the caller of read() uses them, with no lock.
     */
    private byte[] currentBuffer = null;

    private int currentRemaining = 0;

    private int currentOffset = 0;

    /**
     * Throws only when the queue is empty, so data queued before a failure is still delivered.
     * An interrupt ends the wait with an InterruptedIOException, so a handshake reader that reset()
     * lets go stops instead of reading on beside the next one.
     */
    private void waitForNextBuffer() throws IOException {
        synchronized (this.bufferLock) {
            // Rechecks after every wakeup, because notifyAll() also fires for reads that queued
            // nothing.
            while (this.pendingBuffers.isEmpty()) {
                if (this.readError != null) {
                    logger.debug("waitForNextBuffer(): error occured, throwing");
                    throw new IOException(this.readError);
                }
                try {
                    this.bufferLock.wait();

                } catch (InterruptedException e) {
                    throw new InterruptedIOException();
                }
            }
        }
        // Polled outside the lock. If reset() cleared the queue in between, this yields null with
        // a remaining count of 0.
        this.currentBuffer = this.pendingBuffers.poll();
        this.currentRemaining = (this.currentBuffer != null) ? this.currentBuffer.length : 0;
        this.currentOffset = 0;
    }

    @Override
    protected int read(byte[] dst, int len) throws IOException {
        int rc = len;
        if (dst == null) {
            rc = -1;
        } else {
            // fetch data while no buffer is available
            while (this.currentBuffer == null) {
                waitForNextBuffer();
            }
            if (len <= this.currentRemaining) {
                // packet is already completely received
                System.arraycopy(this.currentBuffer, this.currentOffset, dst, 0, len);
                this.currentOffset += len;
                this.currentRemaining -= len;
            } else {
                // read 'len' bytes possibly in several steps (pieces pulled from queue)
                int cpLen;
                int pendingLen = len;
                int dstOffset = 0;
                do {
                    cpLen = pendingLen > this.currentRemaining ? this.currentRemaining : pendingLen;
                    System.arraycopy(this.currentBuffer, this.currentOffset, dst, dstOffset, cpLen);
                    this.currentOffset += cpLen;
                    this.currentRemaining -= cpLen;
                    dstOffset += cpLen;
                    pendingLen -= cpLen;
                    if (pendingLen > 0) {
                        waitForNextBuffer();
                    }
                } while (pendingLen > 0);
            }
            // reset current buffer if no more data pending
            if (this.currentRemaining == 0) {
                this.currentBuffer = null;
            }
        }
        return rc;
    }

    @Override
    public synchronized void reset(boolean restartIfStarted, String prefix) {
        logger.debug("reset() -- resetting connection");
        if (restartIfStarted) {
            synchronized (this.threadLock) {
                if (this.readThread != null) {
                    this.readThread.interrupt();
                    this.readThread = null;
                }
            }
            this.pendingBuffers.clear();
            this.readError = null;
        }
        super.reset(restartIfStarted, prefix);
    }

    public void pushBackPacket(Packet packet) {
        // FIXME: get rid of encode and decode calls!!!
        logger.debug("pushBackPacket() command %s",
                packet.command != null ? packet.command.toString() : "<null>");
        if (packet.command != null) {
            // The packet is serialized immediately, so the caller may reuse the Packet object
            // right away.
            byte[] buffer = Packet.encode(packet.command, packet.source, packet.destination,
                    packet.length, packet.payload);
            this.pendingBuffers.add(buffer);
            synchronized (this.bufferLock) {
                this.bufferLock.notifyAll();
            }
        }
    }

    /**
     * Cleared under threadLock in reset(), while init() checks and sets it without that lock.
     */
    private Thread readThread;

    private final Object threadLock = new Object();

    /**
     * This is responsible for reading data from the connection.
     */
    private final Runnable readTask = new Runnable() {

        @Override
        public void run() {
            logger.debug("mReadWorker mAndroidBufsize=%d", BufferedBclConnection.this.connectionIndex);

            // The chunk size used for each read from the input stream is taken from
            // connectionIndex.
            byte[] buf = new byte[BufferedBclConnection.this.connectionIndex];
            logger.debug("mReadWorker -- begin");
            Thread self = Thread.currentThread();
            // Ends on any recorded error or when reset() interrupts the thread.
            while (BufferedBclConnection.this.readError == null && !self.isInterrupted()) {
                try {
                    int bRead = BufferedBclConnection.this.input.read(buf);
                    if (bRead > 0) {
                        // Copies each chunk into an array of its exact length so buf can be reused
                        // for the next read.
                        byte[] newBuffer = new byte[bRead];
                        System.arraycopy(buf, 0, newBuffer, 0, bRead);
                        // overflow check here?? --> what to do --> restart connection otherwise???
                        BufferedBclConnection.this.pendingBuffers.add(newBuffer);
                    } else if (bRead < 0) {
                        // the head unit closed the link: reading on would spin
                        BufferedBclConnection.this.readError = new EOFException();
                    }
                } catch (IOException e) {
                    logger.error(e, "I/O error in accessory reader");
                    // An exception raised by reset()'s interrupt is not stored as readError, so it
                    // does not end waits on the restarted connection.
                    if (!self.isInterrupted()) {
                        BufferedBclConnection.this.readError = e;
                    }
                } finally {
                    // notify that something has changed
                    synchronized (BufferedBclConnection.this.bufferLock) {
                        // Wakes waiters after every pass, whether data, end of stream or an error
                        // was recorded.
                        BufferedBclConnection.this.bufferLock.notifyAll();
                    }
                }
            }
            logger.debug("mReadWorker -- end");
        }
    };

    @Override
    public boolean init() throws IOException {
        logger.debug("init() -- begin");
        // A second call to init() does not start another reader while one is already set.
        if (this.readThread == null) {
            this.readThread = new Thread(this.readTask);
            this.readThread.start();
        }
        return super.init();
    }

}
