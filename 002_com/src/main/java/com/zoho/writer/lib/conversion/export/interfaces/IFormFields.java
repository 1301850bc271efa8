/*
 * Declares form field building. create takes a type string and returns an Object. The text input,
 * checkbox and dropdown methods, along with name, help text and disabled, then take no field
 * argument, so they act on the field the implementation currently holds.
 */
package com.zoho.writer.lib.conversion.export.interfaces;

public interface IFormFields extends ICommonProperties {
	public Object create(String type) throws Exception;

	public Object getCurrentPara() throws Exception;

	public void setName(String formName) throws Exception;

	public void setHelpText(String helpText) throws Exception;

	public void setDisabled(boolean disabled) throws Exception;

	public void createTextInputField(String defaultValue) throws Exception;

	public void setInputFormat(String format) throws Exception;

	public void setInputVal(String value) throws Exception;

	public void setInputMaxLen(int len) throws Exception;

	public void createCheckbox() throws Exception;

	/**
	 * Despite its name, isChecked is a setter: it returns void and takes the checked state.
	 */
	public void isChecked(boolean checked) throws Exception;

	public void createDropdown() throws Exception;

	public void selectDropdownEntry(int index) throws Exception;

	public void addDropdownEntry(String entry) throws Exception;
}
