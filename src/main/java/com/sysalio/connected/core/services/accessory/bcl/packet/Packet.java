package com.sysalio.connected.core.services.accessory.bcl.packet;

import android.annotation.SuppressLint;

import java.nio.ByteBuffer;

/**
 * Helper class to manage the packets of the BCL protocol.
 * <br/>
 * <br/>
 * BCL2 packet structure starts with a header of 8 bytes, followed by a body.
 * <br/>
 *  | 2 Bytes (Double byte) | 2 Bytes (Same as BCL) | 2 Bytes (Same as BCL) | 2 Bytes (Same as BCL)
 *  --------------------------------------------------------------------------------------------
 * +----------------+------------------------------+------------------------+------------------------+
 * |BCL command used| LocalAppId (if from BCL then |Service Id from remote  |Data Length of the      |
 * |for this packet.|its its own application ID)   |device                  |payload data            |
 * |(SIZE 2 bytes)  |(SIZE 2 bytes)                |(SIZE 2 bytes)          |(SIZE 2 bytes)          |
 * |                |                              |                        |                        |
 * +----------------+------------------------------+------------------------+------------------------+
 * 
 */
public final class Packet {

	/** Size (in byte) of the short parts of a packet header. */
	public static final int SHORT_SIZE = 2;

	/** Size (in byte) of an int value. */
	static final int INT_SIZE = 4;

	/** Size (in byte) of a packet header. */
	public static final int HEADER_SIZE = 4 * SHORT_SIZE;

	/** The command offset inside a packet header. */
	private static final int COMMAND_OFFSET = 0;

	/** The source offset inside a packet header. */
	private static final int SOURCE_OFFSET = COMMAND_OFFSET + SHORT_SIZE;

	/** The destination offset inside a packet header. */
	private static final int DESTINATION_OFFSET = SOURCE_OFFSET + SHORT_SIZE;

	/** The length offset inside a packet header. */
	private static final int LENGTH_OFFSET = DESTINATION_OFFSET + SHORT_SIZE;

	/** The payload offset inside a packet. */
	private static final int PAYLOAD_OFFSET = LENGTH_OFFSET + SHORT_SIZE;

	/** Magic value that may precede the packet header. */
	private static final int MAGIC = 0xCAFEC0DE;

	/** Command header field. */
	public Command command;

	/** Source header field. */
	public short source;

	/** Destination header field. */
	public short destination;

	/** Length header field. */
	public short length;

	/** Packet payload. */
	public byte[] payload;

	/**
	 * Returns the offset of the header: skips the magic value if the packet
	 * starts with it.
	 * 
	 * @param b
	 *            The byte buffer that contains the packet information.
	 * 
	 * @return the header offset
	 */
	public static int headerOffset(byte[] b) {
		// The packet may arrive with or without the 4-byte magic prefix; every getter below shifts
		// its field offsets by this value.
		int offset = 0;

		// Reads 4 bytes even when no magic is present, so any array shorter than 4 bytes throws
		// here before a header field is read.
		if (ByteBuffer.wrap(b, offset, INT_SIZE).getInt() == MAGIC) {
			offset = INT_SIZE;
		}
		return offset;
	}

	/**
	 * Encodes a packet with a header and an optional payload.
	 * 
	 * @param cmd
	 *            the BCL command
	 * @param src
	 *            the src of the package
	 * @param dst
	 *            the destination proxyId/instanceId
	 * @param length
	 *            the length of the paylaod
	 * @param payload
	 *            the payload
	 * 
	 * @return the encoded packet as byte array.
	 */
	public static byte[] encode(final Command cmd, final short src,
			final short dst, final short length, byte[] payload) {
		// The buffer is sized from the length argument, not from payload.length; a length of 10
		// gives 8 + 10 = 18 bytes.
		ByteBuffer b = ByteBuffer.allocate(HEADER_SIZE + length);
		// The command code is narrowed to a short; all defined codes are at most 0x0C, so this
		// never changes a value.
		b.putShort((short) cmd.mCode);
		b.putShort(src);
		b.putShort(dst);
		// ByteBuffer defaults to big-endian, so the four shorts are written in network byte order,
		// matching the readers below.
		b.putShort(length);

		// With a zero length no payload is read, so payload may then be null; a positive length
		// needs at least that many payload bytes.
		if (length > 0) {
			b.put(payload, 0, length);
		}
		// The result never carries the magic prefix; headerOffset on it returns 0 unless the
		// command and source shorts happen to equal the magic.
		return b.array();
	}

	/**
	 * Reads the BCL command from the packet.
	 * 
	 * @param b
	 *            The byte buffer that contains the packet information.
	 * @return op The BCL command of the packet.
	 */
	public static Command getCommand(byte[] b) {
		// The command short is sign-extended to int before lookup; a null result from Command.init
		// is passed through to the caller.
		return Command.init(ByteBuffer
				.wrap(b, headerOffset(b) + COMMAND_OFFSET, SHORT_SIZE)
				.getShort());
	}

	/**
	 * Reads the origin service ID from the packet.
	 * 
	 * @param b
	 *            The byte buffer that contains the packet information.
	 * 
	 * @return the returned value.
	 */
	public static short getSource(byte[] b) {
		return ByteBuffer.wrap(b, headerOffset(b) + SOURCE_OFFSET, SHORT_SIZE)
				.getShort();
	}

	/**
	 * Reads the destination service ID from the packet.
	 * 
	 * @param b
	 *            The byte buffer that contains the packet information.
	 * 
	 * @return the destination
	 */
	public static short getDestination(byte[] b) {
		return ByteBuffer.wrap(b, headerOffset(b) + DESTINATION_OFFSET,
				SHORT_SIZE).getShort();
	}

	/**
	 * Reads the payload length from the packet.
	 * 
	 * @param b
	 *            The byte buffer that contains the packet information.
	 * 
	 * @return the payload length
	 */
	public static short getLength(byte[] b) {
		// The length is a signed short, so payloads of 32768 bytes or more read back as negative
		// values.
		return ByteBuffer.wrap(b, headerOffset(b) + LENGTH_OFFSET, SHORT_SIZE)
				.getShort();
	}

	/**
	 * Creates a description of the packet.
	 * 
	 * @param b
	 *            The byte buffer that contains the packet information.
	 * 
	 * @return the string describing the packet.
	 */
	@SuppressLint("DefaultLocale")
	public static String describe(byte[] b) {

		// The first field is the header offset, 0 or 4, showing whether the magic prefix was
		// present; an unknown command makes getCommand return null and toString throw.
		return String.format("BCL[%d:%s:src=%d:dst=%d:len=%d]", headerOffset(b),
				getCommand(b).toString(), getSource(b), getDestination(b),
				getLength(b));
	}
}
