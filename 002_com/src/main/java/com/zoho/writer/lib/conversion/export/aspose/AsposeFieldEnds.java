package com.zoho.writer.lib.conversion.export.aspose;

import com.zoho.writer.lib.conversion.DocumentVisitor;
import com.zoho.writer.lib.conversion.export.interfaces.IFieldEnds;

import org.json.JSONObject;

import com.aspose.words.DocumentBuilder;

/**
 * Implements IFieldEnds. Its state is a DocumentVisitor and a DocumentBuilder.
 */
public class AsposeFieldEnds implements IFieldEnds{

    DocumentVisitor visitor;
    DocumentBuilder builder;

    public AsposeFieldEnds(DocumentVisitor visitor, DocumentBuilder builder) {
        throw new Error("Unresolved compilation problems: \n\tThe import com.aspose cannot be resolved\n\tThe import com.aspose cannot be resolved\n\tThe import com.aspose cannot be resolved\n\tThe import com.aspose cannot be resolved\n\tThe import com.aspose cannot be resolved\n\tThe import com.aspose cannot be resolved\n\tThe import com.aspose cannot be resolved\n\tThe import com.aspose cannot be resolved\n\tThe import com.aspose cannot be resolved\n\tDocumentBuilder cannot be resolved to a type\n\tDocumentBuilder cannot be resolved to a type\n\tDocumentBuilder cannot be resolved to a type\n\tParagraph cannot be resolved to a type\n\tParagraph cannot be resolved to a type\n\tNode cannot be resolved to a type\n\tDocumentBuilder cannot be resolved to a type\n\tParagraph cannot be resolved to a type\n\tDocumentBuilder cannot be resolved to a type\n\tParagraph cannot be resolved to a type\n\tParagraph cannot be resolved to a type\n");
    }

    @Override
    public DocumentVisitor getVisitor() throws Exception { 
        throw new Error("Unresolved compilation problem: \n");
    }

    @Override
    public void visitHyperlink(Object field, JSONObject jsonObject) { 
        throw new Error("Unresolved compilation problems: \n\tParagraph cannot be resolved to a type\n\tParagraph cannot be resolved to a type\n\tNode cannot be resolved to a type\n");
    }

    @Override
    public void visitBookMark(String name, Object field) throws Exception { 
        throw new Error("Unresolved compilation problems: \n\tDocumentBuilder cannot be resolved to a type\n\tParagraph cannot be resolved to a type\n\tDocumentBuilder cannot be resolved to a type\n");
    }

    @Override
    public void visitFormField(String documentBuilderCurrentPara, Object para) throws Exception { 
        throw new Error("Unresolved compilation problems: \n\tParagraph cannot be resolved to a type\n\tParagraph cannot be resolved to a type\n");
    }

}
