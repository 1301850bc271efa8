/*
 * Inserts automatic fields such as author, dates, page numbers, merge and document-property fields
 * into an Aspose Words document, at the paragraph given to the constructor. The constructor moves
 * the shared DocumentBuilder into that paragraph, and most visit methods then insert a field at
 * the builder's cursor. Date text and version text are instead appended to the paragraph as plain
 * Runs. The author and custom-property methods also write the matching document property on the
 * export's Aspose document, which they reach through the visitor's calling visitor.
 */
package com.zoho.writer.lib.conversion.export.aspose;

import com.zoho.writer.lib.conversion.DocumentVisitor;
import com.zoho.writer.lib.conversion.export.AsposeExport;
import com.zoho.writer.lib.conversion.export.interfaces.IAutoFields;

import org.json.JSONObject;

import com.aspose.words.Document;
import com.aspose.words.DocumentBuilder;
import com.aspose.words.Field;
import com.aspose.words.FieldFileName;
import com.aspose.words.FieldSeparator;
import com.aspose.words.FieldType;
import com.aspose.words.NodeType;
import com.aspose.words.Paragraph;
import com.aspose.words.Run;

public class AsposeAutoFields implements IAutoFields {

	Paragraph currentPara;
	DocumentVisitor visitor;
	DocumentBuilder builder;

	public AsposeAutoFields(Object document, DocumentVisitor visitor, DocumentBuilder builder) 
	{
		super();
		this.currentPara =  (Paragraph)document;
		this.visitor = visitor;
		this.builder = builder;
		// The builder is shared, so it must be moved here before any insert; otherwise each
		// insertField call below would write wherever the builder last stood.
		this.builder.moveTo(this.currentPara);
	}

	/** The export this setter works for: it keeps the document and the lists made so far. */
	private AsposeExport export() {
		// Throws ClassCastException if the calling visitor is not an AsposeExport.
		return (AsposeExport) visitor.getCallingVisitor();
	}

	@Override
	public Object visitAuthorField(String authorName) throws Exception 
	{
		// Passing true as the second argument asks Aspose to update the field right after
		// inserting it.
		Field field = builder.insertField("Author",true);
		Document doc = export().getAsposeDocument();
		// The AUTHOR field shows this built-in property, so the name is stored on the document as
		// well as in the field.
		doc.getBuiltInDocumentProperties().setAuthor(authorName);
		return field;
	}

	@Override
	public Object visitFormulaField(String formula,String numFormat) throws Exception 
	{
		return builder.insertField(formula,true);
	}

	@Override
	public Object visitMergeField(String fieldName,String displayName) throws Exception
	{
		// The name is wrapped in double quotes so that a field name with spaces stays a single
		// field argument.
		return builder.insertField("MERGEFIELD \"" + fieldName + "\"",true);
	}

	@Override
	public Object visitNextField(JSONObject modelObj) throws Exception 
	{
		return builder.insertField("NEXT",true);
	}

	@Override
	public Object visitDateField(String format) throws Exception 
	{
		// A null format falls back to the fixed pattern "MMMM d,yyyy"; any other format is
		// translated by dateFormatConversion.
		String RTFformat = format == null ? "MMMM d,yyyy" :  AsposeZWConstant.dateFormatConversion(format);
		// For the default this builds TIME \@ "MMMM d,yyyy" \* MERGEFORMAT: \@ sets the date
		// picture, and MERGEFORMAT keeps the result's formatting when the field updates.
		return builder.insertField("TIME \\@ \""+ RTFformat +"\" \\* MERGEFORMAT ",true);
	}

	@Override
	public Object visitDateText(String dateText) throws Exception 
	{
		// The Run is created in the paragraph's own document and added at the paragraph's end, not
		// at the builder's cursor.
		Run run = new Run(currentPara.getDocument(),dateText);
		currentPara.appendChild(run);
		return run;
	}

	@Override
	public Object addPageRefField(String bookmarkName,String format) throws Exception
	{
		// The \h switch makes the page number a link to the bookmark.
		return builder.insertField("PAGEREF " + bookmarkName + " \\h",true);
	}

	@Override
	public Object visitPageNoField(String pageNoFormat) throws Exception
	{
		int fieldNum = 33;
		if(pageNoFormat!=null)    fieldNum = AsposeZWConstant.pageFormatConversion(pageNoFormat);
		return builder.insertField("Page",true);
	}

	@Override
	public Object visitPageCountField(String pageCountFormat) throws Exception 
	{
		int fieldNum = 34;
		if(pageCountFormat !=null)fieldNum = AsposeZWConstant.pageFormatConversion(pageCountFormat);
		return builder.insertField("NumPages",true);
	}

	@Override
	public Object visitDocumentNameField(String format) throws Exception
	{
		return (FieldFileName) builder.insertField(FieldType.FIELD_FILE_NAME, true);
	}

	// The run right after the field separator holds the field result
	Run _getRunFromField(Field field) {
		Run run = null;
		FieldSeparator separator = field.getSeparator();
		// Returns null when the field has no separator or when the node after the separator is not
		// a Run.
		if (separator != null && separator.getNextSibling() != null
				&& separator.getNextSibling().getNodeType() == NodeType.RUN) {
			run = (Run) separator.getNextSibling();
		}
		return run;
	}

	@Override
	public DocumentVisitor getVisitor() throws Exception
	{
		return this.visitor;
	}

	@Override
	public Object visitDocumentversionField(String versionNo) throws Exception 
	{
		Run run = new Run(currentPara.getDocument(),versionNo);
		currentPara.appendChild(run);
		return run;
	}

	@Override
	public void createFieldsRange() throws Exception 
	{
		throw new Exception();
	}

	@Override
	public Object visitCreatedDateField(String format) throws Exception 
	{
		return builder.insertField("CREATEDATE \\@ \"d MMMM, yyyy\"",true);
   	}

	@Override
	public Object visitLastModifiedDateField(String format) throws Exception 
	{
	    return builder.insertField("SAVEDATE \\@ \"d MMMM, yyyy\"", true);
	}

	@Override
	public Object visitCustomField(String propertyName, String propertyText) throws Exception
	{
		// DOCPROPERTY shows the value of the named custom property, which is set just below.
		Field field = builder.insertField("DOCPROPERTY \"" + propertyName + "\" ", true);
    	Document doc = export().getAsposeDocument();
    	// Updates the property if it already exists and adds it otherwise, so calling this again
    	// with the same name does not add a second property.
    	if(doc.getCustomDocumentProperties().get(propertyName)!=null)
    	{
    		doc.getCustomDocumentProperties().get(propertyName).setValue(propertyText);
    	}
    	else doc.getCustomDocumentProperties().add(propertyName,propertyText);
    	return field;
	}

}
