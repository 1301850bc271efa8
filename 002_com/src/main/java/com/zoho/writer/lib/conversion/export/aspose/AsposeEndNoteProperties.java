/*
 * Writes note numbering settings onto either the footnote or the endnote options of an Aspose
 * document. The constructor picks which set once, and every setter then passes its value to that
 * same options object.
 */
package com.zoho.writer.lib.conversion.export.aspose;

import com.aspose.words.NumberStyle;
import com.zoho.writer.lib.conversion.export.interfaces.INotesProperties;

import com.aspose.words.Document;
import com.aspose.words.FootnoteOptions;

public class AsposeEndNoteProperties implements INotesProperties{

    private FootnoteOptions footNoteOpts;
    public AsposeEndNoteProperties(Document doc, String footnoteType) {
    	// "endnote" selects the endnote options and any other type, null included, selects the
    	// footnote ones. Changes go straight to the document's options.
    	this.footNoteOpts = "endnote".equals(footnoteType) ? doc.getEndnoteOptions() : doc.getFootnoteOptions();
    }

    @Override
    public void setNoteNumStart(int start) throws Exception {
    	footNoteOpts.setStartNumber(start);
    }

    @Override
    public void setNoteNumFormat(String format) throws Exception {
    	// the keyword codes of the notes' numbering
    	footNoteOpts.setNumberStyle("romancap".equals(format) ? NumberStyle.UPPERCASE_ROMAN : "romansml".equals(format) ? NumberStyle.LOWERCASE_ROMAN
    			: "alphacap".equals(format) ? NumberStyle.UPPERCASE_LETTER : "alphasml".equals(format) ? NumberStyle.LOWERCASE_LETTER : NumberStyle.ARABIC);
    }

    @Override
    public void setNotePosition(int position) throws Exception {
    	// The integer is passed on unchanged, so it must be one of the values Aspose accepts for
    	// note position.
    	footNoteOpts.setPosition(position);
    }

    @Override
    public void setNoteRestartAt(int restartAt) throws Exception {
    	// This is likewise a raw Aspose restart-rule value.
    	footNoteOpts.setRestartRule(restartAt);
    }

    @Override
    public void addDefaultStyles() throws Exception {
    	// the notes use the document's own note styles
    }
}
