/*
 * Wraps a section's CTColumns node so the exporter can set column count, equal width, separator
 * and spacing, and add column entries. addNewColumn returns the new CTColumn as an Object, which
 * the caller passes back to the two-argument setWidth and setSpace.
 */
package com.zoho.writer.lib.conversion.export.poi;

import com.zoho.writer.lib.conversion.DocumentVisitor;
import com.zoho.writer.lib.conversion.export.UnitConversion;
import com.zoho.writer.lib.conversion.export.interfaces.IColumnProperties;

import java.math.BigInteger;

import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTColumn;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTColumns;

public class PoiColumnProperties implements IColumnProperties {
	
	DocumentVisitor visitor = null;
	CTColumns columns = null;

	public PoiColumnProperties(DocumentVisitor documentVisitor, CTColumns columns) {
		this.visitor = documentVisitor;
		this.columns = columns;
	}
	

	@Override
	public Object addNewColumn() throws Exception {
		return columns.addNewCol();
	}

	@Override
	public void setCount(int count) throws Exception {
		columns.setNum(BigInteger.valueOf(count));
	}

	@Override
	public void setEqualWidth(boolean isEqualWidth) throws Exception {
		if(isEqualWidth) {
			// The attribute is written as the string 1 or 0 rather than as a boolean.
			columns.setEqualWidth("1");
		}
		else {
			columns.setEqualWidth("0");
		}
	}

	@Override
	public void setSeperator() throws Exception {
		columns.setSep("1");
	}

	@Override
	public void setWidth(Object ctColumn, String width) throws Exception {
		CTColumn column = (CTColumn)ctColumn;
		// The cast requires an object returned by addNewColumn; the string width is converted to
		// twips.
		column.setW(UnitConversion.toTwips(width));
	}

	@Override
	public void setSpace(Object ctColumn, String space) throws Exception {
		CTColumn column = (CTColumn)ctColumn;
		column.setSpace(UnitConversion.toTwips(space));
	}


	@Override
	public void setSpace(String space) throws Exception {
		// This overload sets the gap on the columns node as a whole, unlike the per-column
		// setSpace above.
		columns.setSpace(UnitConversion.toTwips(space));	
	}

}
