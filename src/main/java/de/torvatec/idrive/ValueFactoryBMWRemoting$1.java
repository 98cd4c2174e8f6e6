/*
 * Converts a version record to and from an Etch StructValue. Export copies its major, minor and
 * revision into a struct of the indexTripleMessage type, and import builds a new record from the
 * same three keys.
 */
package de.torvatec.idrive;

import org.apache.etch.bindings.java.msg.ImportExportHelper;
import org.apache.etch.bindings.java.msg.StructValue;
import org.apache.etch.bindings.java.msg.ValueFactory;

final class ValueFactoryBMWRemoting$1
	implements ImportExportHelper
{

	@Override
	public final Object importValue(StructValue struct)
	{
		de.torvatec.idrive.BMWRemoting.VersionInfo versioninfo = new de.torvatec.idrive.BMWRemoting.VersionInfo();
		// Each key here must match the one exportValue writes, so renaming or adding a version
		// part needs a matching get and put in both methods.
		versioninfo.major = (Integer)struct.get(ValueFactoryBMWRemoting.major);
		versioninfo.minor = (Integer)struct.get(ValueFactoryBMWRemoting.minor);
		versioninfo.revision = (Integer)struct.get(ValueFactoryBMWRemoting.revision);
		return versioninfo;
	}

	@Override
	public final StructValue exportValue(ValueFactory vf, Object struct)
	{
		StructValue structvalue = new StructValue(ValueFactoryBMWRemoting.indexTripleMessage, vf);
		de.torvatec.idrive.BMWRemoting.VersionInfo versioninfo = (de.torvatec.idrive.BMWRemoting.VersionInfo)struct;
		structvalue.put(ValueFactoryBMWRemoting.major, versioninfo.major);
		structvalue.put(ValueFactoryBMWRemoting.minor, versioninfo.minor);
		structvalue.put(ValueFactoryBMWRemoting.revision, versioninfo.revision);
		return structvalue;
	}
}
