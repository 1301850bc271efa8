package com.zoho.writer.lib.conversion.export.aspose;

import com.zoho.writer.lib.conversion.DocumentVisitor;
import com.zoho.writer.lib.conversion.export.interfaces.IBorder;
import com.zoho.writer.lib.conversion.export.interfaces.IFormFields;

import com.aspose.words.DocumentBuilder;
import com.aspose.words.FormField;
import com.aspose.words.Paragraph;

/**
 * Implements IFormFields. formField is the only per-field state next to the paragraph, visitor and
 * builder.
 */
public class AsposeFormFieldsProperties  implements IFormFields{
    

    Paragraph currentPara;
    DocumentVisitor visitor;
    FormField formField;
    DocumentBuilder builder;
    /**
     * currentPara arrives as Object, although the field is declared as Paragraph.
     */
    public AsposeFormFieldsProperties(Object currentPara, DocumentVisitor visitor, DocumentBuilder builder)
    {
        throw new Error("Unresolved compilation problems: \n\tThe import com.aspose cannot be resolved\n\tThe import com.aspose cannot be resolved\n\tThe import com.aspose cannot be resolved\n\tThe import com.aspose cannot be resolved\n\tParagraph cannot be resolved to a type\n\tFormField cannot be resolved to a type\n\tDocumentBuilder cannot be resolved to a type\n\tDocumentBuilder cannot be resolved to a type\n\tParagraph cannot be resolved to a type\n\tParagraph cannot be resolved to a type\n\tDocumentBuilder cannot be resolved to a type\n\tParagraph cannot be resolved to a type\n\tFormField cannot be resolved to a type\n\tDocumentBuilder cannot be resolved to a type\n\tTextFormFieldType cannot be resolved to a variable\n\tFormField cannot be resolved to a type\n\tDocumentBuilder cannot be resolved to a type\n\tFormField cannot be resolved to a type\n\tDocumentBuilder cannot be resolved to a type\n\tFormField cannot be resolved to a type\n\tParagraph cannot be resolved to a type\n\tFormField cannot be resolved to a type\n\tFormField cannot be resolved to a type\n\tFormField cannot be resolved to a type\n\tFormField cannot be resolved to a type\n\tTextFormFieldType cannot be resolved to a variable\n\tFormField cannot be resolved to a type\n\tTextFormFieldType cannot be resolved to a variable\n\tFormField cannot be resolved to a type\n\tTextFormFieldType cannot be resolved to a variable\n\tFormField cannot be resolved to a type\n\tFormField cannot be resolved to a type\n\tFormField cannot be resolved to a type\n\tFormField cannot be resolved to a type\n\tFormField cannot be resolved to a type\n\tFormField cannot be resolved to a type\n\tFormField cannot be resolved to a type\n\tFormField cannot be resolved to a type\n");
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
    public Object create(String string) throws Exception { 
        throw new Error("Unresolved compilation problems: \n\tFormField cannot be resolved to a type\n\tDocumentBuilder cannot be resolved to a type\n\tTextFormFieldType cannot be resolved to a variable\n\tFormField cannot be resolved to a type\n\tDocumentBuilder cannot be resolved to a type\n\tFormField cannot be resolved to a type\n\tDocumentBuilder cannot be resolved to a type\n\tFormField cannot be resolved to a type\n");
    }

    /**
     * Returns Object so that callers stay independent of the Paragraph type.
     */
    @Override
    public Object getCurrentPara() throws Exception { 
        throw new Error("Unresolved compilation problem: \n\tParagraph cannot be resolved to a type\n");
    }

    @Override
    public void setName(String strName) throws Exception { 
        throw new Error("Unresolved compilation problem: \n\tFormField cannot be resolved to a type\n");
    }

    @Override
    public void setHelpText(String helpText) throws Exception { 
        throw new Error("Unresolved compilation problem: \n\tFormField cannot be resolved to a type\n");
    }

    @Override
    public void setDisabled(boolean b) throws Exception { 
        throw new Error("Unresolved compilation problem: \n\tFormField cannot be resolved to a type\n");
    }

    @Override
    public void createTextInputField(String defaultText) throws Exception { 
        throw new Error("Unresolved compilation problems: \n\tFormField cannot be resolved to a type\n\tTextFormFieldType cannot be resolved to a variable\n\tFormField cannot be resolved to a type\n\tTextFormFieldType cannot be resolved to a variable\n\tFormField cannot be resolved to a type\n\tTextFormFieldType cannot be resolved to a variable\n");
    }

    @Override
    public void setInputFormat(String inputFormat) throws Exception { 
        throw new Error("Unresolved compilation problem: \n\tFormField cannot be resolved to a type\n");
    }

    @Override
    public void setInputVal(String defaultVal) throws Exception { 
        throw new Error("Unresolved compilation problem: \n\tFormField cannot be resolved to a type\n");
    }

    @Override
    public void setInputMaxLen(int maxLen) throws Exception { 
        throw new Error("Unresolved compilation problem: \n\tFormField cannot be resolved to a type\n");
    }

    @Override
    public void createCheckbox() throws Exception { 
        throw new Error("Unresolved compilation problem: \n");
    }

    @Override
    public void isChecked(boolean isChecked) throws Exception { 
        throw new Error("Unresolved compilation problem: \n\tFormField cannot be resolved to a type\n");
    }

    @Override
    public void createDropdown() throws Exception { 
        throw new Error("Unresolved compilation problem: \n");
    }

    @Override
    public void selectDropdownEntry(int selectedIndex) throws Exception { 
        throw new Error("Unresolved compilation problem: \n\tFormField cannot be resolved to a type\n");
    }

    @Override
    public void addDropdownEntry(String dropdownValue) throws Exception { 
        throw new Error("Unresolved compilation problems: \n\tFormField cannot be resolved to a type\n\tFormField cannot be resolved to a type\n\tFormField cannot be resolved to a type\n");
    }
    }
