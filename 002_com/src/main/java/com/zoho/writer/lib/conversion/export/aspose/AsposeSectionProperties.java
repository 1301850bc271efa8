package com.zoho.writer.lib.conversion.export.aspose;

import com.zoho.writer.lib.conversion.DocumentVisitor;
import com.zoho.writer.lib.conversion.export.interfaces.IBorder;
import com.zoho.writer.lib.conversion.export.interfaces.IColumnProperties;
import com.zoho.writer.lib.conversion.export.interfaces.INotesProperties;
import com.zoho.writer.lib.conversion.export.interfaces.ISectionProperties;

import com.aspose.words.Document;
import com.aspose.words.PageSetup;
import com.aspose.words.Section;

/**
 * Every setter in this class has an empty body, so margins, sizes, numbering and other section
 * values passed in are not applied to any section. Calls can come in any order or be repeated with
 * the same result.
 */
public class AsposeSectionProperties implements ISectionProperties
{
	DocumentVisitor visitor = null;
	Document asposeDoc = null;
	Section section = null;
	PageSetup pageSetup = null;
	
	/**
	 * Neither argument is stored, so the four fields above keep their initial null for the life of
	 * the object.
	 */
	public AsposeSectionProperties (Object asposeDoc, DocumentVisitor visitor)
	{
	}
	
	public DocumentVisitor getVisitor () throws Exception
	{
		// Always null. Callers must not chain calls on the returned visitor.
		return null;
	}
	
	public void setBreakType(int type) throws Exception
	{
	}
	
	public void setBottomMargin(double bottomMargin)
			throws Exception
	{
	}

	public void setLeftMargin(double leftMargin)
			throws Exception
	{
	}

	public void setTopMargin(double topMargin)
			throws Exception
	{
	}

	public void setRightMargin(double rightMargin)
			throws Exception
	{
	}
	
	public void setHeaderDistance(double headDis) throws Exception
	{
	}
	
	public void setFooterDistance(double footDis) throws Exception
	{
	}
	
	public IColumnProperties getColumnProps()
	{
		// Always null. Any caller reading column settings needs a null check first.
		return null;
	}
	
	public void setTitlePageHeaderFooter(boolean isTitlePage) throws Exception
	{	
	}
	
	public void setEvenAndOddPageHeaderFooter(boolean isEvenAndOdd)
			throws Exception
	{
	}
	
	public void setPageHeight(double pageHeight) throws Exception
	{
	}
	
	public void setPageWidth(double pageWidth) throws Exception
	{
	}
	
	public void setPaperSize(String paperSize) throws Exception
	{
	}
	
	public void setOrientation(int orientation) throws Exception
	{
	}
	
	public void setPageBorderDisplay(int pageBorderDisplay) throws Exception
	{
	}
	
	/**
	 * Returns null, like the two note getters below, so border and note settings cannot be reached
	 * through this object.
	 */
	public IBorder getBorders() throws Exception
	{
		return null;
	}

	public void setPageNumberFormat(int format) throws Exception
	{
	}
	
	public void setPageNumberStart(int startNum) throws Exception
	{
	}
	
	public INotesProperties getEndNote () throws Exception
	{
		return null;
	}
	
	public INotesProperties getFootNote () throws Exception
	{
		return null;
	}
	
	public void setLineNumberStart(int start) throws Exception
	{
	}
	
	public void setLineNumberCount(int count) throws Exception
	{
	}
	
	public void setLineNumberDistance(double lineNoDistance) throws Exception
	{
	}
	
	public void setLineNumberRestartType(String restartType) throws Exception
	{
	}
	
	public void setGutterDistance(double gutterDistance) throws Exception
	{
	}
	
	public void setGutterPosition(String position) throws Exception
	{
	}
}
