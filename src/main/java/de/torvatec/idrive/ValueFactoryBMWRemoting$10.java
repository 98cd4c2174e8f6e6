/*
 * Converts a data table record to and from an Etch StructValue of the objectIntsMessage type,
 * copying the cell array, the virtual-table flag and six row and column counters field by field.
 * Import and export use the same eight keys, so adding a table field means adding a get here and a
 * matching put below.
 */
package de.torvatec.idrive;

import org.apache.etch.bindings.java.msg.ImportExportHelper;
import org.apache.etch.bindings.java.msg.StructValue;
import org.apache.etch.bindings.java.msg.ValueFactory;

final class ValueFactoryBMWRemoting$10
	implements ImportExportHelper
{

	@Override
	public final Object importValue(StructValue struct)
	{
		de.torvatec.idrive.BMWRemoting.RHMIDataTable rhmidatatable = new de.torvatec.idrive.BMWRemoting.RHMIDataTable();
		rhmidatatable.data = (Object[][])struct.get(ValueFactoryBMWRemoting.data);
		rhmidatatable.virtualTableEnable = (Boolean)struct.get(ValueFactoryBMWRemoting.virtualTableEnable);
		rhmidatatable.fromRow = (Integer)struct.get(ValueFactoryBMWRemoting.fromRow);
		// Some counts travel under keys whose names differ from the fields: numRows uses
		// heightValue, numColumns uses depthValue and totalColumns uses layerValue.
		rhmidatatable.numRows = (Integer)struct.get(ValueFactoryBMWRemoting.heightValue);
		rhmidatatable.totalRows = (Integer)struct.get(ValueFactoryBMWRemoting.totalRows);
		rhmidatatable.fromColumn = (Integer)struct.get(ValueFactoryBMWRemoting.fromColumn);
		rhmidatatable.numColumns = (Integer)struct.get(ValueFactoryBMWRemoting.depthValue);
		rhmidatatable.totalColumns = (Integer)struct.get(ValueFactoryBMWRemoting.layerValue);
		return rhmidatatable;
	}

	@Override
	public final StructValue exportValue(ValueFactory vf, Object struct)
	{
		// Export keeps the same eight key-to-field pairings as importValue, so a table that is
		// exported and then imported again keeps all eight values.
		StructValue structvalue = new StructValue(ValueFactoryBMWRemoting.objectIntsMessage, vf);
		de.torvatec.idrive.BMWRemoting.RHMIDataTable rhmidatatable = (de.torvatec.idrive.BMWRemoting.RHMIDataTable)struct;
		structvalue.put(ValueFactoryBMWRemoting.data, rhmidatatable.data);
		structvalue.put(ValueFactoryBMWRemoting.virtualTableEnable, rhmidatatable.virtualTableEnable);
		structvalue.put(ValueFactoryBMWRemoting.fromRow, rhmidatatable.fromRow);
		structvalue.put(ValueFactoryBMWRemoting.heightValue, rhmidatatable.numRows);
		structvalue.put(ValueFactoryBMWRemoting.totalRows, rhmidatatable.totalRows);
		structvalue.put(ValueFactoryBMWRemoting.fromColumn, rhmidatatable.fromColumn);
		structvalue.put(ValueFactoryBMWRemoting.depthValue, rhmidatatable.numColumns);
		structvalue.put(ValueFactoryBMWRemoting.layerValue, rhmidatatable.totalColumns);
		return structvalue;
	}
}
