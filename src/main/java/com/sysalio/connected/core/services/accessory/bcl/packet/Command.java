package com.sysalio.connected.core.services.accessory.bcl.packet;

/**
 * The BCL command enumeration holds all possible BCL commands to transfer
 * between the accessory (phone) and the car head unit.
 * 
 */
public enum Command {

	/** The open. */
	OPEN(0x01),

	/** The data. */
	DATA(0x02),

	/** The close. */
	CLOSE(0x03),

	/** The handshake. */
	HANDSHAKE(0x04),

	/** The selectproto. */
	SELECTPROTO(0x05),

	/** The dataack. */
	DATAACK(0x06),

	/** The ack. */
	ACK(0x07),

	/** <pre>
	 * Sent from localAppId 0 to service id 0 of the remote side. No data except BCL
	 * header. Will result in remote side removing all connections on local side (but not
	 * on the accessory/phone side).
	 * </pre>
	 */
	KNOCK(0x08),

	/** Not used. **/
	LAUNCH(0x09),

	/** Not used. **/
	HANGUP(0x0A),

	/** <pre>
	 * Never sent from any of the two sides; only sent from BCL and received by the
	 * registered services of the actual head unit (and here at least on channel 0) when
	 * a connection of the USB layer goes down. Header as usual (except, or?, destination
	 * is target SAL). No payload.
	 * </pre>
	 */
	BROADCAST(0x0B),

	/** Sent from BCL to register the SAL/service target list. Header as usualDestination is target SAL payload is the service target list (ServiceIdList) of the SAL service technology (packed shorts separated by colons).
	 */
	REGISTER(0x0C);

	/** The BCL command code. */
	final int mCode;

	/**
	 * Private constructor that initiates the command.
	 * 
	 * @param code
	 *            the code
	 */
	Command(int code) {
		this.mCode = code;
	}

	/**
	 * Static method init provides an interger based initialization of the
	 * commands.
	 * 
	 * @param code
	 *            the BCL command code
	 * 
	 * @return the command
	 */
	public static Command init(int code) {

		// Lookup is by linear comparison against each constant's code, so a new constant needs a
		// branch here as well as in the enum list.
		Command cmd;

		// The argument arrives from a signed short read, so a wire code of 0x8000 or above is
		// negative here and never matches.
		if (code == OPEN.mCode) {
			cmd = OPEN;
		} else if (code == DATA.mCode) {
			cmd = DATA;
		} else if (code == CLOSE.mCode) {
			cmd = CLOSE;
		} else if (code == HANDSHAKE.mCode) {
			cmd = HANDSHAKE;
		} else if (code == SELECTPROTO.mCode) {
			cmd = SELECTPROTO;
		} else if (code == DATAACK.mCode) {
			cmd = DATAACK;
		} else if (code == ACK.mCode) {
			cmd = ACK;
		} else if (code == KNOCK.mCode) {
			cmd = KNOCK;
		} else if (code == LAUNCH.mCode) {
			cmd = LAUNCH;
		} else if (code == HANGUP.mCode) {
			cmd = HANGUP;
		} else if (code == BROADCAST.mCode) {
			cmd = BROADCAST;
		} else if (code == REGISTER.mCode) {
			cmd = REGISTER;
		} else {
			// Command not found. Return null.
			cmd = null;
		}
		return cmd;
	}

	/**
	 * toString implementation of the command enumeration.
	 * 
	 * @return the name of the command
	 */
	@Override
	public String toString() {

		String name;

		// The names match the constant names exactly; a new constant needs its own case here,
		// otherwise it is shown as "<unknown>".
		switch (this) {
		case OPEN:
			name = "OPEN";
			break;
		case DATA:
			name = "DATA";
			break;
		case CLOSE:
			name = "CLOSE";
			break;
		case HANDSHAKE:
			name = "HANDSHAKE";
			break;
		case SELECTPROTO:
			name = "SELECTPROTO";
			break;
		case DATAACK:
			name = "DATAACK";
			break;
		case ACK:
			name = "ACK";
			break;
		case KNOCK:
			name = "KNOCK";
			break;
		case LAUNCH:
			name = "LAUNCH";
			break;
		case HANGUP:
			name = "HANGUP";
			break;
		case BROADCAST:
			name = "BROADCAST";
			break;
		case REGISTER:
			name = "REGISTER";
			break;
		default:
			name = "<unknown>";
			break;
		}
		return name;
	}
}
