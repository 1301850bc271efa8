// Stand-in for the document engine that no registry serves: written from the project's calls, not the vendor's.
package com.aspose.words;

/** Options for saving a word-processing file. */
public class DocSaveOptions extends SaveOptions {
	public DocSaveOptions() {
		super(SaveFormat.DOC);
	}

	public DocSaveOptions(int saveFormat) {
		super(saveFormat);
	}

	private boolean saveRoutingSlip;

	public boolean getSaveRoutingSlip() {
		return saveRoutingSlip;
	}

	public void setSaveRoutingSlip(boolean saveRoutingSlip) {
		this.saveRoutingSlip = saveRoutingSlip;
	}
}
