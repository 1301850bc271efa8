package com.zoho.writer.lib.conversion.export.aspose;

import com.zoho.writer.lib.conversion.DocumentVisitor;
import com.zoho.writer.lib.conversion.export.interfaces.IColumnProperties;

import com.aspose.words.TextColumn;
import com.aspose.words.TextColumnCollection;

public class AsposeColumnProperties implements IColumnProperties {
	
	DocumentVisitor visitor;
	TextColumnCollection colsCollection ;
	int index; 
	
	public AsposeColumnProperties(DocumentVisitor	visitor, TextColumnCollection collection) {
		this.visitor = visitor;
		this.colsCollection = collection;
	}
	
	/**
	 * Returns the next column of the existing collection of columns 
	 */
	@Override
	public Object addNewColumn() throws Exception 
	{
		// Hands out columns in order using this instance's index; setCount must already have made
		// the collection large enough.
		return this.colsCollection.get(index++);
	}

	/**
	 * Sets the no.of columns
	 */
	@Override
	public void setCount(int count) throws Exception 
	{	    
		this.colsCollection.setCount(count);
		
	}

	/**
	 * Whether the width of the columns to be equal or not
	 */
	@Override
	public void setEqualWidth(boolean isEqualWidth) throws Exception {
		colsCollection.setEvenlySpaced(isEqualWidth);

	}

	/**
	 * Specifies whether to apply line seperator between the columns
	 */
	@Override
	public void setSeperator() throws Exception
	{
		   colsCollection.setLineBetween(true);
	}
	
	/**
	 * Sets the Column width 
	 */
	@Override
	public void setWidth(Object columnObj,   String width ) throws Exception {
		TextColumn column = (TextColumn) columnObj;
		// Width arrives as a point string and is stored as whole twips, at 20 twips per point, so
		// "12" becomes 240.
		column.setWidth(ZWConstants.convertPointToTwipInt(width));
	}
	
	/**
	 * Sets the space between two consecutive columns
	 */
	@Override
	public void setSpace(Object columnObj,String space) throws Exception 
	{
		TextColumn column = (TextColumn) columnObj;
		// Space after a single column arrives in millimetres and is stored as whole twips, about
		// 56.7 twips per millimetre.
		column.setSpaceAfter(ZWConstants.convertMillimeterToTwipInt(space));
		
	}

	@Override
	public void setSpace(String space) throws Exception 
	{
		// Collection-wide spacing uses convertMillimeterPointTwip, which yields a double, unlike
		// the integer conversion used for a single column.
		double size = ZWConstants.convertMillimeterPointTwip(space);
		colsCollection.setSpacing(size);
		
	}

}
