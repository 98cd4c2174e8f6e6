/*
 * Converts a security exception record to and from a struct of the remoteType075 type, copying its
 * error id and error message under the errorId and errorMsg keys.
 */
package de.torvatec.idrive;

import org.apache.etch.bindings.java.msg.ImportExportHelper;
import org.apache.etch.bindings.java.msg.StructValue;
import org.apache.etch.bindings.java.msg.ValueFactory;

final class ValueFactoryBMWRemoting$2
	implements ImportExportHelper
{

	@Override
	public final Object importValue(StructValue struct)
	{
		de.torvatec.idrive.BMWRemoting.SecurityException securityexception = new de.torvatec.idrive.BMWRemoting.SecurityException();
		// Import reads the same two keys that exportValue writes, so renaming or adding a field
		// needs a matching change in both methods.
		securityexception.errorId = (Integer)struct.get(ValueFactoryBMWRemoting.errorId);
		securityexception.errorMsg = (String)struct.get(ValueFactoryBMWRemoting.errorMsg);
		return securityexception;
	}

	@Override
	public final StructValue exportValue(ValueFactory vf, Object struct)
	{
		StructValue structvalue = new StructValue(ValueFactoryBMWRemoting.remoteType075, vf);
		de.torvatec.idrive.BMWRemoting.SecurityException securityexception = (de.torvatec.idrive.BMWRemoting.SecurityException)struct;
		structvalue.put(ValueFactoryBMWRemoting.errorId, securityexception.errorId);
		structvalue.put(ValueFactoryBMWRemoting.errorMsg, securityexception.errorMsg);
		return structvalue;
	}
}
