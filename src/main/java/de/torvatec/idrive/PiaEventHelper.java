/*
 * Translates a BMWRemoting.PIAEvent to and from an Etch StructValue of type
 * booleanSevenRequestType, in which one field present out of seven identifies the event.
 * exportValue writes that field as true, and importValue maps it back through the same pairing, so
 * PIA_REQUEST_RESULT travels as piaRequestResult2 and returns as PIA_REQUEST_RESULT.
 */
package de.torvatec.idrive;

import org.apache.etch.bindings.java.msg.Field;
import org.apache.etch.bindings.java.msg.ImportExportHelper;
import org.apache.etch.bindings.java.msg.StructValue;
import org.apache.etch.bindings.java.msg.ValueFactory;

/**
 * Converts a BMWRemoting.PIAEvent to and from a struct holding a single
 * field set to true for the chosen constant.
 */
final class PiaEventHelper implements ImportExportHelper
{
	@Override
	public Object importValue(StructValue sv)
	{
		// An empty struct yields null.
		if (sv.isEmpty())
			return null;

		// Only the first key from the key set is examined, by reference equality with the shared
		// Field constants; its value is not read.
		Field selector = sv.keySet().iterator().next();

		BMWRemoting.PIAEvent r;
		if   (selector == ValueFactoryBMWRemoting.piaReady)
		{
			r = BMWRemoting.PIAEvent.PIA_READY;
		}
		else if   (selector == ValueFactoryBMWRemoting.piaImportRequest)
		{
			r = BMWRemoting.PIAEvent.PIA_IMPORT_REQUEST;
		}
		else if   (selector == ValueFactoryBMWRemoting.piaImportDone)
		{
			r = BMWRemoting.PIAEvent.PIA_IMPORT_DONE;
		}
		else if   (selector == ValueFactoryBMWRemoting.piaImportFailed)
		{
			r = BMWRemoting.PIAEvent.PIA_IMPORT_FAILED;
		}
		else if   (selector == ValueFactoryBMWRemoting.piaRequestResult2)
		{
			r = BMWRemoting.PIAEvent.PIA_REQUEST_RESULT;
		}
		else if   (selector == ValueFactoryBMWRemoting.piaExport)
		{
			r = BMWRemoting.PIAEvent.PIA_EXPORT;
		}
		else if   (selector == ValueFactoryBMWRemoting.piaStopped)
		{
			r = BMWRemoting.PIAEvent.PIA_STOPPED;
		}
		else r = null;
		// An unrecognised field leaves r null, which is returned as is.
		return (Object) r;
	}

	@Override
	public StructValue exportValue(ValueFactory vf, Object v) {
		StructValue r;

		r = new StructValue(ValueFactoryBMWRemoting.booleanSevenRequestType, vf);

		// A null event throws on this switch.
		switch ((BMWRemoting.PIAEvent) v) {
		case PIA_READY:
			r.put(ValueFactoryBMWRemoting.piaReady, true);
			break;

		case PIA_IMPORT_REQUEST:
			r.put(ValueFactoryBMWRemoting.piaImportRequest, true);
			break;

		case PIA_IMPORT_DONE:
			r.put(ValueFactoryBMWRemoting.piaImportDone, true);
			break;

		case PIA_IMPORT_FAILED:
			r.put(ValueFactoryBMWRemoting.piaImportFailed, true);
			break;

		case PIA_REQUEST_RESULT:
			r.put(ValueFactoryBMWRemoting.piaRequestResult2, true);
			break;

		case PIA_EXPORT:
			r.put(ValueFactoryBMWRemoting.piaExport, true);
			break;

		case PIA_STOPPED:
			r.put(ValueFactoryBMWRemoting.piaStopped, true);
			break;
		}

		return r;
	}
}
