package com.zoho.writer.lib.conversion.export.aspose;

import com.zoho.writer.lib.conversion.DocumentVisitor;
import com.zoho.writer.lib.conversion.export.interfaces.IFields;

import org.json.JSONObject;

import com.aspose.words.DocumentBuilder;
import com.aspose.words.Paragraph;

/**
 * Implements IFields. It keeps the current paragraph, the visitor and the builder.
 */
public class AsposeFields implements IFields{

    Paragraph currentPara;
    DocumentVisitor visitor;
    DocumentBuilder builder;
    
    /**
     * currentPara arrives as Object, although the field is declared as Paragraph.
     */
    public AsposeFields(Object currentPara, DocumentVisitor visitor, DocumentBuilder builder)
    {
        throw new Error("Unresolved compilation problems: \n\tThe import com.aspose cannot be resolved\n\tThe import com.aspose cannot be resolved\n\tThe import com.aspose cannot be resolved\n\tThe import com.aspose cannot be resolved\n\tThe import com.aspose cannot be resolved\n\tThe import com.aspose cannot be resolved\n\tParagraph cannot be resolved to a type\n\tDocumentBuilder cannot be resolved to a type\n\tDocumentBuilder cannot be resolved to a type\n\tParagraph cannot be resolved to a type\n\tParagraph cannot be resolved to a type\n\tDocumentBuilder cannot be resolved to a type\n\tDocumentBuilder cannot be resolved to a type\n\tParagraph cannot be resolved to a type\n\tField cannot be resolved to a type\n\tDocumentBuilder cannot be resolved to a type\n\tDocumentBuilder cannot be resolved to a type\n\tRun cannot be resolved to a type\n\tRun cannot be resolved to a type\n\tParagraph cannot be resolved to a type\n\tParagraph cannot be resolved to a type\n\tDocumentBuilder cannot be resolved to a type\n\tParagraph cannot be resolved to a type\n\tDocumentBuilder cannot be resolved to a type\n\tDocumentBuilder cannot be resolved to a type\n\tParagraph cannot be resolved to a type\n\tFootnote cannot be resolved to a type\n\tDocumentBuilder cannot be resolved to a type\n\tFootnoteType cannot be resolved to a variable\n\tDocumentBuilder cannot be resolved to a type\n\tParagraph cannot be resolved to a type\n\tFootnote cannot be resolved to a type\n\tDocumentBuilder cannot be resolved to a type\n\tFootnoteType cannot be resolved to a variable\n");
     }
    
    @Override
    public DocumentVisitor getVisitor() throws Exception { 
        throw new Error("Unresolved compilation problem: \n");
    }

    @Override
    public Object visitHyperlink(JSONObject jsonObject, String fieldCode) throws Exception { 
        throw new Error("Unresolved compilation problems: \n\tField cannot be resolved to a type\n\tDocumentBuilder cannot be resolved to a type\n\tDocumentBuilder cannot be resolved to a type\n\tRun cannot be resolved to a type\n\tRun cannot be resolved to a type\n\tParagraph cannot be resolved to a type\n\tParagraph cannot be resolved to a type\n");
    }

    @Override
    public void visitBookMark(String name, String type, Object field) throws Exception { 
        throw new Error("Unresolved compilation problems: \n\tDocumentBuilder cannot be resolved to a type\n\tParagraph cannot be resolved to a type\n\tDocumentBuilder cannot be resolved to a type\n");
    }

    @Override
    public void createFieldsRange() throws Exception { 
        throw new Error("Unresolved compilation problem: \n");
    }

    /**
     * Footnotes are identified by an int id, and the paragraph is passed as Object.
     */
    @Override
    public Object visitFootNoteField(int footNoteId, Object currentPara) { 
        throw new Error("Unresolved compilation problems: \n\tDocumentBuilder cannot be resolved to a type\n\tParagraph cannot be resolved to a type\n\tFootnote cannot be resolved to a type\n\tDocumentBuilder cannot be resolved to a type\n\tFootnoteType cannot be resolved to a variable\n");
    }

    /**
     * Same shape as visitFootNoteField, with an index in place of the id.
     */
    @Override
    public Object visitEndNoteField(int index, Object currentPara) { 
        throw new Error("Unresolved compilation problems: \n\tDocumentBuilder cannot be resolved to a type\n\tParagraph cannot be resolved to a type\n\tFootnote cannot be resolved to a type\n\tDocumentBuilder cannot be resolved to a type\n\tFootnoteType cannot be resolved to a variable\n");
    }

}
