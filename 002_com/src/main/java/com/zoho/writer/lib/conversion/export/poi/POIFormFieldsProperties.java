/*
 * Builds a legacy form field inside a DOCX paragraph and fills in its form-field data. create
 * writes the BEGIN mark with its ffData, the instruction and the SEPARATE mark across three runs,
 * and keeps the ffData. The setters for name, help text and enabling, and the checkbox, text input
 * and dropdown parts, all write into that ffData, so create must come first. Each kind of part is
 * created by its own method and stored in a field that the later setters for that kind use. The
 * END mark is not written here; POIFieldEnds.visitFormField appends it.
 */
package com.zoho.writer.lib.conversion.export.poi;

import com.zoho.writer.lib.conversion.DocumentVisitor;
import com.zoho.writer.lib.conversion.export.interfaces.IBorder;
import com.zoho.writer.lib.conversion.export.interfaces.IFormFields;
import com.zoho.writer.lib.conversion.poi.utils.PoiCTNodesFactory;
import com.zoho.writer.lib.conversion.poi.utils.PoiConversionConstants;

import java.math.BigInteger;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.apache.poi.xwpf.usermodel.XWPFParagraph;
import org.apache.poi.xwpf.usermodel.XWPFRun;
import org.apache.xmlbeans.impl.xb.xmlschema.SpaceAttribute;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTFFCheckBox;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTFFDDList;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTFFData;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTFFHelpText;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTFFTextInput;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTFldChar;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTOnOff;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTR;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTText;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.STFFTextType;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.STFldCharType;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.STInfoTextType;

public class POIFormFieldsProperties implements IFormFields {

	static final Logger LOGGER = Logger.getLogger(POIFormFieldsProperties.class.getName());
	CTFFDDList dropDownList = null;
	CTFFData formFieldData = null;
	CTFFCheckBox checkBox = null;
	DocumentVisitor visitor = null;
	XWPFParagraph currentPara = null;
	/**
	 * Run appended by the constructor; create puts the BEGIN mark into it.
	 */
	XWPFRun currentRun = null;
	CTText curTxt = null;
	CTFFTextInput ctTextInput = null;
	
	public POIFormFieldsProperties(Object paraObj, DocumentVisitor documentVisitor) {
		try {
			visitor = documentVisitor;
			currentPara = (XWPFParagraph) paraObj;
			currentRun = currentPara.createRun();
		} catch (Exception e) {
			LOGGER.log(Level.INFO, "{0} Exception in creating run in POIFormFields {1}",
					new Object[] { "CONVERSION_EXCEPTION:::", e });
		}
	}

	/**
	 * Form fields expose no border object; callers receive null.
	 */
	@Override
	public IBorder getBorders() throws Exception {
		return null;
	}

	@Override
	public DocumentVisitor getVisitor() throws Exception {
		return this.visitor;
	}

	@Override
	public Object create(String type) throws Exception {
		CTR curCTRun = currentRun.getCTR();
		CTFldChar fldChar = curCTRun.addNewFldChar();
		fldChar.setFldCharType(STFldCharType.BEGIN);
		// Instruction text goes in its own run after the BEGIN run, with space preserved so XML
		// whitespace handling keeps any leading or trailing spaces of the field code looked up for
		// type.
		XWPFRun instrRun = currentPara.createRun();
		CTText instrTxt = instrRun.getCTR().addNewInstrText();
		instrTxt.setSpace(SpaceAttribute.Space.PRESERVE);
		instrTxt.setStringValue(PoiConversionConstants.FORMFIELDS.WORD_FIELD_TYPE.get(type));
		// The ffData is attached to the BEGIN field character and kept for the setters.
		formFieldData = fldChar.addNewFfData();

		XWPFRun newRun = currentPara.createRun();
		CTR ctr = newRun.getCTR();
		CTFldChar fldCharSep = ctr.addNewFldChar();
		fldCharSep.setFldCharType(STFldCharType.SEPARATE);
		return (Object) formFieldData;
	}

	@Override
	public Object getCurrentPara() throws Exception {
		return currentPara;
	}

	@Override
	public void setName(String name) throws Exception {
		formFieldData.addNewName().setVal(name);
	}

	@Override
	public void setHelpText(String text) throws Exception {
		CTFFHelpText helpText = PoiCTNodesFactory.getHelpText(formFieldData);
		helpText.setType(STInfoTextType.TEXT);
		helpText.setVal(text);
	}

	@Override
	public void setDisabled(boolean isDisbaled) throws Exception {
		// Only a disabled field is changed, to enabled 0; otherwise the element is left as the
		// factory returns it.
		CTOnOff fillinEnable = PoiCTNodesFactory.getFormFieldEnable(formFieldData);
		if (isDisbaled) {
			fillinEnable.setVal("0");
		}
	}

	@Override
	public void createTextInputField(String type) throws Exception {
		// Types other than date and number add no type element.
		ctTextInput = PoiCTNodesFactory.getTextInput(formFieldData);
		if (type.equals("date")) {
			ctTextInput.addNewType().setVal(STFFTextType.DATE);
		} else if (type.equals("number")) {
			ctTextInput.addNewType().setVal(STFFTextType.NUMBER);
		}
	}

	/**
	 * setInputFormat, setInputVal and setInputMaxLen need createTextInputField first; each call
	 * appends a new child, so calling one twice leaves two.
	 */
	@Override
	public void setInputFormat(String dateFmt) throws Exception {
		ctTextInput.addNewFormat().setVal(dateFmt);
	}

	@Override
	public void setInputVal(String value) throws Exception {
		ctTextInput.addNewDefault().setVal(value);
	}

	@Override
	public void setInputMaxLen(int maxLength) throws Exception {
		ctTextInput.addNewMaxLength().setVal(BigInteger.valueOf(maxLength));
	}

	@Override
	public void createCheckbox() throws Exception {
		checkBox = PoiCTNodesFactory.getCheckBox(formFieldData);
		// The checkbox starts with automatic size and an unchecked default; isChecked adds the
		// checked element only for true, so false leaves the default in place.
		checkBox.addNewSizeAuto();
		checkBox.addNewDefault().setVal("0");
	}

	@Override
	public void isChecked(boolean isChecked) throws Exception {
		if (isChecked) {
			checkBox.addNewChecked();
		}
	}

	@Override
	public void createDropdown() throws Exception {
		dropDownList = PoiCTNodesFactory.getDropDown(formFieldData);
	}

	@Override
	public void selectDropdownEntry(int index) throws Exception {
		// Needs createDropdown first; the index selects among entries added with addDropdownEntry,
		// counted in the order they were added.
		dropDownList.addNewResult().setVal(BigInteger.valueOf(index));
	}

	@Override
	public void addDropdownEntry(String entry) throws Exception {
		dropDownList.addNewListEntry().setVal(entry);
	}

}
