/*
 * Copies a BMWRemoting.ServiceException's errorId and errorMsg into an Etch StructValue of type
 * indexNameCopyMessage and back, creating a fresh exception on import.
 */
package de.torvatec.idrive;

import org.apache.etch.bindings.java.msg.ImportExportHelper;
import org.apache.etch.bindings.java.msg.StructValue;
import org.apache.etch.bindings.java.msg.ValueFactory;

final class ServiceExceptionHelper implements ImportExportHelper
{
	@Override
	public Object importValue(StructValue sv)
	{
		BMWRemoting.ServiceException we = new BMWRemoting.ServiceException();

		// The casts require an Integer and a String; any other stored type throws
		// ClassCastException.
		we.errorId = (Integer) sv.get(ValueFactoryBMWRemoting.errorId);
		we.errorMsg = (String) sv.get(ValueFactoryBMWRemoting.errorMsg);

		return (Object) we;
	}

	@Override
	public StructValue exportValue(ValueFactory vf, Object v)
	{
		StructValue r;

		r = new StructValue(ValueFactoryBMWRemoting.indexNameCopyMessage, vf);

		// v must be a ServiceException, or the cast throws.
		r.put(ValueFactoryBMWRemoting.errorId, ((BMWRemoting.ServiceException) v).errorId);
		r.put(ValueFactoryBMWRemoting.errorMsg, ((BMWRemoting.ServiceException) v).errorMsg);

		return r;
	}
}
