package com.zoho.writer.lib.conversion.export.aspose;

import com.zoho.writer.lib.conversion.DocumentVisitor;
import com.zoho.writer.lib.conversion.export.interfaces.IBorder;
import com.zoho.writer.lib.conversion.export.interfaces.IDropcapProperties;
import com.zoho.writer.lib.conversion.export.interfaces.IRunProperties;

import com.aspose.words.Paragraph;

/**
 * Implements IDropcapProperties for export. The paragraph and the DocumentVisitor are
 * package-visible fields.
 */
public class AsposeDropcapProperties implements IDropcapProperties{

    Paragraph para;
    DocumentVisitor visitor;
    /**
     * The paragraph arrives as Object, although the field is declared as Paragraph.
     */
    public AsposeDropcapProperties(Object para, DocumentVisitor visitor) {
        throw new Error("Unresolved compilation problems: \n\tThe import com.aspose cannot be resolved\n\tThe import com.aspose cannot be resolved\n\tThe import com.aspose cannot be resolved\n\tThe import com.aspose cannot be resolved\n\tThe import com.aspose cannot be resolved\n\tThe import com.aspose cannot be resolved\n\tParagraph cannot be resolved to a type\n\tParagraph cannot be resolved to a type\n\tParagraph cannot be resolved to a type\n\tParagraph cannot be resolved to a type\n\tDropCapPosition cannot be resolved to a variable\n\tParagraph cannot be resolved to a type\n\tDropCapPosition cannot be resolved to a variable\n\tParagraph cannot be resolved to a type\n\tRun cannot be resolved to a type\n\tRun cannot be resolved to a type\n\tDocument cannot be resolved to a type\n\tParagraph cannot be resolved to a type\n\tParagraph cannot be resolved to a type\n\tParagraph cannot be resolved to a type\n\tParagraph cannot be resolved to a type\n\tFont cannot be resolved to a type\n\tParagraph cannot be resolved to a type\n\tParagraph cannot be resolved to a type\n\tLineSpacingRule cannot be resolved to a variable\n\tParagraph cannot be resolved to a type\n");
    }

    @Override
    public void setType(String type) { 
        throw new Error("Unresolved compilation problems: \n\tParagraph cannot be resolved to a type\n\tDropCapPosition cannot be resolved to a variable\n\tParagraph cannot be resolved to a type\n\tDropCapPosition cannot be resolved to a variable\n");
    }

    @Override
    public void setLines(int lines) { 
        throw new Error("Unresolved compilation problem: \n\tParagraph cannot be resolved to a type\n");
    }

    @Override
    public void setWrap(String wrap) { 
        throw new Error("Unresolved compilation problem: \n");
    }

    @Override
    public void setVAnchor(String vAnchor) { 
        throw new Error("Unresolved compilation problem: \n");
    }

    @Override
    public void setHAnchor(String hAnchor) { 
        throw new Error("Unresolved compilation problem: \n");
    }

    @Override
    public void setText(String text) { 
        throw new Error("Unresolved compilation problems: \n\tRun cannot be resolved to a type\n\tRun cannot be resolved to a type\n\tDocument cannot be resolved to a type\n\tParagraph cannot be resolved to a type\n\tParagraph cannot be resolved to a type\n\tParagraph cannot be resolved to a type\n");
    }

    @Override
    public void setSize(int size) { 
        throw new Error("Unresolved compilation problem: \n\tParagraph cannot be resolved to a type\n");
    }

    @Override
    public IBorder getBorders() throws Exception { 
        throw new Error("Unresolved compilation problem: \n");
    }

    @Override
    public DocumentVisitor getVisitor() throws Exception { 
        throw new Error("Unresolved compilation problem: \n");
    }

    @Override
    public void setHMargin(double hMargin) { 
        throw new Error("Unresolved compilation problem: \n");
    }

    @Override
    public void setVMargin(double vMargin) { 
        throw new Error("Unresolved compilation problem: \n");
    }

    @Override
    public IRunProperties getRun() { 
        throw new Error("Unresolved compilation problems: \n\tFont cannot be resolved to a type\n\tParagraph cannot be resolved to a type\n");
    }

    @Override
    public void setSpacingExactly(double i) { 
        throw new Error("Unresolved compilation problems: \n\tParagraph cannot be resolved to a type\n\tLineSpacingRule cannot be resolved to a variable\n\tParagraph cannot be resolved to a type\n");
    }

}
