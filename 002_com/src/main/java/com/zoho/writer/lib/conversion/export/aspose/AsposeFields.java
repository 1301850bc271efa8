/*
 * Starts fields in an Aspose document through a shared DocumentBuilder. The constructor moves the
 * builder to the given paragraph, where hyperlinks are then inserted. Bookmarks and notes first
 * move the builder to a paragraph passed with each call. So the builder always stays where the
 * last call put it.
 */
package com.zoho.writer.lib.conversion.export.aspose;

import com.aspose.words.FootnoteType;
import com.zoho.writer.lib.conversion.DocumentVisitor;
import com.zoho.writer.lib.conversion.export.interfaces.IFields;

import org.json.JSONObject;

import com.aspose.words.DocumentBuilder;
import com.aspose.words.Paragraph;

public class AsposeFields implements IFields{

    Paragraph currentPara;
    DocumentVisitor visitor;
    DocumentBuilder builder;
    
    public AsposeFields(Object currentPara, DocumentVisitor visitor, DocumentBuilder builder)
    {
    	this.currentPara = (Paragraph) currentPara;
    	this.visitor = visitor;
    	this.builder = builder;
    	// visitHyperlink inserts at this position, unless a bookmark or note call has moved the
    	// builder since.
    	this.builder.moveTo(this.currentPara);
    }
    
    @Override
    public DocumentVisitor getVisitor() throws Exception {
    	return visitor;
    }

    @Override
    public Object visitHyperlink(JSONObject jsonObject, String fieldCode) throws Exception {
    	// the link's text follows as the field's result
    	return builder.insertHyperlink("", fieldCode, false);
    }

    @Override
    public void visitBookMark(String name, String type, Object field) throws Exception {
    	builder.moveTo((Paragraph) field);
    	// Opens the bookmark at the paragraph the builder moved to; AsposeFieldEnds.visitBookMark
    	// closes it by the same name.
    	builder.startBookmark(name);
    }

    @Override
    public void createFieldsRange() throws Exception {
    	// fields are written whole where they start
    }

    @Override
    public Object visitFootNoteField(int footNoteId, Object currentPara) {
    	builder.moveTo((Paragraph) currentPara);
    	// The footnote is created with empty text and returned, so the caller can fill its body.
    	return builder.insertFootnote(FootnoteType.FOOTNOTE, "");
    }

    @Override
    public Object visitEndNoteField(int index, Object currentPara) {
    	builder.moveTo((Paragraph) currentPara);
    	// The endnote is created in the same way, with empty text, and returned for its content.
    	return builder.insertFootnote(FootnoteType.ENDNOTE, "");
    }

}
