package com.sysalio.connected.core.services.accessory.bcl.packet;

import java.nio.ByteBuffer;

/**
 * Helper class to parse ACK packages.
 * 
 */
public class DataAck {

	/** The ack offset inside an ack packet. */
	private static int ackOffset = 0;

	/**
	 * Reads ACK value from ACK message payload.
	 * 
	 * @param b
	 *            The byte buffer containing the ACK-message (raw bytes).
	 * @return int The ACK value.
	 */
	public static final int readAckValue(byte[] b) {

		// Reads a big-endian 4-byte int at offset 0, so the payload must hold at least 4 bytes or
		// wrap or getInt throws.
		return ByteBuffer.wrap(b, ackOffset, Packet.INT_SIZE).getInt();
	}
}
