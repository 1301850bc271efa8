// Stand-in for the document engine that no registry serves: written from the project's calls, not the vendor's.
package com.aspose.words;

/** A legacy form field (text input, check box or drop-down) and its settings. */
public class FormField extends SpecialChar {
	private final FormFieldDropDownItemCollection dropDownItems = new FormFieldDropDownItemCollection();
	private final Font font = new Font(this);

	public FormField(DocumentBase doc) {
		super((Document) doc, '\u0001');
	}

	@Override
	public int getNodeType() {
		return NodeType.FORM_FIELD;
	}

	@Override
	public boolean accept(DocumentVisitor visitor) throws Exception {
		return visitor.visitFormField(this) != VisitorAction.STOP;
	}

	public FormFieldDropDownItemCollection getDropDownItems() {
		return dropDownItems;
	}

	public Font getFont() {
		return font;
	}

	/** Whether text was entered (the result is not empty). */
	public boolean getEntered() {
		return result != null && !result.isEmpty();
	}

	public int getTextInputMaxLength() {
		return maxLength;
	}

	public void setTextInputMaxLength(int maxLength) {
		this.maxLength = maxLength;
	}

	public void setTextInputValue(Object value) {
		result = String.valueOf(value);
	}

	private String name = "";
	private int type = FieldType.FIELD_FORM_TEXT_INPUT;
	private boolean checked;
	private boolean enabled = true;
	private String result = "";
	private String helpText = "";
	private String statusText = "";
	private String textInputFormat = "";
	private int textInputType;
	private String textInputDefault = "";
	private int maxLength;
	private int dropDownSelectedIndex;
	private boolean calculateOnExit;
	private boolean ownHelp;
	private boolean ownStatus;
	private double checkBoxSize = 10;
	private boolean isCheckBoxExactSize;
	private String entryMacro = "";
	private String exitMacro = "";

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	public boolean getChecked() {
		return checked;
	}

	public void setChecked(boolean checked) {
		this.checked = checked;
	}

	public boolean getEnabled() {
		return enabled;
	}

	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}

	public String getResult() {
		return result;
	}

	public void setResult(String result) {
		this.result = result;
	}

	public String getHelpText() {
		return helpText;
	}

	public void setHelpText(String helpText) {
		this.helpText = helpText;
	}

	public String getStatusText() {
		return statusText;
	}

	public void setStatusText(String statusText) {
		this.statusText = statusText;
	}

	public String getTextInputFormat() {
		return textInputFormat;
	}

	public void setTextInputFormat(String textInputFormat) {
		this.textInputFormat = textInputFormat;
	}

	public int getTextInputType() {
		return textInputType;
	}

	public void setTextInputType(int textInputType) {
		this.textInputType = textInputType;
	}

	public String getTextInputDefault() {
		return textInputDefault;
	}

	public void setTextInputDefault(String textInputDefault) {
		this.textInputDefault = textInputDefault;
	}

	public int getMaxLength() {
		return maxLength;
	}

	public void setMaxLength(int maxLength) {
		this.maxLength = maxLength;
	}

	public int getDropDownSelectedIndex() {
		return dropDownSelectedIndex;
	}

	public void setDropDownSelectedIndex(int dropDownSelectedIndex) {
		this.dropDownSelectedIndex = dropDownSelectedIndex;
	}

	public boolean getCalculateOnExit() {
		return calculateOnExit;
	}

	public void setCalculateOnExit(boolean calculateOnExit) {
		this.calculateOnExit = calculateOnExit;
	}

	public boolean getOwnHelp() {
		return ownHelp;
	}

	public void setOwnHelp(boolean ownHelp) {
		this.ownHelp = ownHelp;
	}

	public boolean getOwnStatus() {
		return ownStatus;
	}

	public void setOwnStatus(boolean ownStatus) {
		this.ownStatus = ownStatus;
	}

	public double getCheckBoxSize() {
		return checkBoxSize;
	}

	public void setCheckBoxSize(double checkBoxSize) {
		this.checkBoxSize = checkBoxSize;
	}

	public boolean getIsCheckBoxExactSize() {
		return isCheckBoxExactSize;
	}

	public void setIsCheckBoxExactSize(boolean isCheckBoxExactSize) {
		this.isCheckBoxExactSize = isCheckBoxExactSize;
	}

	public String getEntryMacro() {
		return entryMacro;
	}

	public void setEntryMacro(String entryMacro) {
		this.entryMacro = entryMacro;
	}

	public String getExitMacro() {
		return exitMacro;
	}

	public void setExitMacro(String exitMacro) {
		this.exitMacro = exitMacro;
	}
}
