package com.sysalio.connected.core.services.accessory.bcl.packet;

import android.annotation.SuppressLint;

import java.nio.ByteBuffer;

/**
 * Helper class to parse a BCL info packet.
 * <br/>
 * <br/>
 * | 2 Bytes (Double byte) | 2 Bytes (Same as BCL) | 4 Bytes (Same as BCL)  |
 * +-----------------+----------------------------------+----------------------+
 * |BCL version used |Instance ID. Used to detect unique|Hint from BCL about   |
 * |header           |remote instances of BCL running on|the buffer size it is |
 * |                 |the other side                    |using (buffer size    |
 * |                 |                                  |including the header) |
 * +-----------------+----------------------------------+----------------------+
 * 
 */
public class Info {

	/** The version offset. */
	private static int versionOffset = 0;

	/** Instance ID of BCL sending the local version. Used to detect connection
	 * drops on the accessory. */
	private static int instanceIdOffset = versionOffset + Packet.SHORT_SIZE;

	/** The buffer length offset. */
	private static int bufferLengthOffset = instanceIdOffset + Packet.SHORT_SIZE;

	/**
	 * Gets the version.
	 * 
	 * @param b
	 *            the byte array containing the info command
	 * 
	 * @return the version
	 */
	public static short getVersion(byte[] b) {
		// The version is the first 2 bytes, read big-endian and signed, so values from 0x8000
		// upward come back negative.
		return ByteBuffer.wrap(b, versionOffset, Packet.SHORT_SIZE).getShort();
	}

	/**
	 * Gets the instance id (identifier to uniquely identify remote BCL
	 * instances).
	 * 
	 * @param b
	 *            the byte array containing the info command
	 * 
	 * @return the unique instance ID.
	 */
	public static short getInstanceId(byte[] b) {
		// Instance id sits at byte 2, right after the 2-byte version field.
		return ByteBuffer.wrap(b, instanceIdOffset, Packet.SHORT_SIZE)
				.getShort();
	}

	/**
	 * Gets the buffer size.
	 * 
	 * @param b
	 *            the byte array containing the info command
	 * 
	 * @return the buffer length
	 */
	public static int getBufferLength(byte[] b) {
		// The buffer length starts at byte 4 (2 + 2), so an info payload needs at least 8 bytes.
		return ByteBuffer.wrap(b, bufferLengthOffset, Packet.INT_SIZE).getInt();
	}

	/**
	 * Describes the content of the info packet.
	 * 
	 * @param b
	 *            the byte array containing the info command
	 * 
	 * @return the description of the info packet
	 */
	@SuppressLint("DefaultLocale")
	public static String describe(byte[] b) {

		// The literal "0x0" precedes the hex digits, so an id of 0x1A prints as "0x01A"; a
		// negative short is sign-extended and prints as 8 hex digits.
		return String.format("BCL[INFO:version=%d:instanceId=0x0%X:buflen=%d]",
				getVersion(b), getInstanceId(b), getBufferLength(b));
	}
}
