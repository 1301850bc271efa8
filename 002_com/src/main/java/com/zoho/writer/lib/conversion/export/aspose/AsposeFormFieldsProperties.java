/*
 * Builds one form field in an Aspose paragraph. create inserts a new field at the builder's
 * position, which the constructor sets to the paragraph, and the later setters change that same
 * field. The formField field starts as null, so create must come before any setter. The
 * createTextInputField, createCheckbox and createDropdown methods retype the existing field and do
 * not add another. Calling create again makes the setters act on the new field, and the earlier
 * one stays in the document.
 */
package com.zoho.writer.lib.conversion.export.aspose;

import com.aspose.words.FieldType;
import com.aspose.words.TextFormFieldType;
import com.zoho.writer.lib.conversion.DocumentVisitor;
import com.zoho.writer.lib.conversion.export.interfaces.IBorder;
import com.zoho.writer.lib.conversion.export.interfaces.IFormFields;

import com.aspose.words.DocumentBuilder;
import com.aspose.words.FormField;
import com.aspose.words.Paragraph;

public class AsposeFormFieldsProperties  implements IFormFields{
    

    Paragraph currentPara;
    DocumentVisitor visitor;
    /**
     * Set only by create; it is the field that every later setter modifies.
     */
    FormField formField;
    DocumentBuilder builder;
    public AsposeFormFieldsProperties(Object currentPara, DocumentVisitor visitor, DocumentBuilder builder)
    {
    	this.currentPara = (Paragraph) currentPara;
    	this.visitor = visitor;
    	this.builder = builder;
    	this.builder.moveTo(this.currentPara);
    }

    @Override
    public IBorder getBorders() throws Exception {
    	return null;
    }

    @Override
    public DocumentVisitor getVisitor() throws Exception {
    	return visitor;
    }

    @Override
    public Object create(String string) throws Exception {
    	// a form field of the kind named (textinput, checkbox, dropdown) at the paragraph's end
    	formField = new FormField(currentPara.getDocument());
    	// "checkbox" and "dropdown" pick those types; anything else, null included, gives a text
    	// input.
    	formField.setType("checkbox".equals(string) ? FieldType.FIELD_FORM_CHECKBOX : "dropdown".equals(string) ? FieldType.FIELD_FORM_DROP_DOWN : FieldType.FIELD_FORM_TEXT_INPUT);
    	formField.setTextInputType(TextFormFieldType.REGULAR);
    	// The field goes in at the builder's current position, set in the constructor unless
    	// another call has moved the builder.
    	builder.insertNode(formField);
    	return formField;
    }

    @Override
    public Object getCurrentPara() throws Exception {
    	return currentPara;
    }

    @Override
    public void setName(String strName) throws Exception {
    	formField.setName(strName);
    }

    @Override
    public void setHelpText(String helpText) throws Exception {
    	formField.setHelpText(helpText);
    	// With OwnHelp true, Aspose shows the help string itself and does not treat it as the name
    	// of an AutoText entry.
    	formField.setOwnHelp(true);
    }

    @Override
    public void setDisabled(boolean b) throws Exception {
    	// The flag is inverted: disabled true means enabled false.
    	formField.setEnabled(!b);
    }

    @Override
    public void createTextInputField(String defaultText) throws Exception {
    	formField.setType(FieldType.FIELD_FORM_TEXT_INPUT);
    	formField.setTextInputType(TextFormFieldType.REGULAR);
    	formField.setTextInputDefault(defaultText);
    	// The result is also set to the default, so the field starts out showing that text.
    	formField.setResult(defaultText);
    }

    @Override
    public void setInputFormat(String inputFormat) throws Exception {
    	formField.setTextInputFormat(inputFormat);
    }

    @Override
    public void setInputVal(String defaultVal) throws Exception {
    	formField.setResult(defaultVal);
    }

    @Override
    public void setInputMaxLen(int maxLen) throws Exception {
    	formField.setTextInputMaxLength(maxLen);
    }

    @Override
    public void createCheckbox() throws Exception {
    	formField.setType(FieldType.FIELD_FORM_CHECKBOX);
    }

    @Override
    public void isChecked(boolean isChecked) throws Exception {
    	formField.setChecked(isChecked);
    }

    @Override
    public void createDropdown() throws Exception {
    	formField.setType(FieldType.FIELD_FORM_DROP_DOWN);
    }

    @Override
    public void selectDropdownEntry(int selectedIndex) throws Exception {
    	formField.setDropDownSelectedIndex(selectedIndex);
    	// The index is stored without a check, but the result changes only for a valid index. With
    	// three entries, index 2 shows the third entry, while 3 or -1 leaves the result as it was.
    	// Entries therefore need to be added before one is selected.
    	if (selectedIndex >= 0 && selectedIndex < formField.getDropDownItems().getCount()) {
    		formField.setResult(formField.getDropDownItems().get(selectedIndex));
    	}
    }

    @Override
    public void addDropdownEntry(String dropdownValue) throws Exception {
    	// Entries are appended in call order, so their indices count from 0 in the order they were
    	// added.
    	formField.getDropDownItems().add(dropdownValue);
    }
    }
