package com.zoho.writer.lib.conversion.export.aspose;

import com.zoho.writer.lib.conversion.export.interfaces.INotesProperties;

import com.aspose.words.Document;
import com.aspose.words.FootnoteOptions;

/**
 * Implements INotesProperties against a Document. A FootnoteOptions is the only state the class
 * declares.
 */
public class AsposeEndNoteProperties implements INotesProperties{

    private FootnoteOptions footNoteOpts;
    /**
     * The note type is passed as a plain String, not a typed value.
     */
    public AsposeEndNoteProperties(Document doc, String footnoteType) {
        throw new Error("Unresolved compilation problems: \n\tThe import com.aspose cannot be resolved\n\tThe import com.aspose cannot be resolved\n\tFootnoteOptions cannot be resolved to a type\n\tDocument cannot be resolved to a type\n\tFootnoteOptions cannot be resolved to a type\n\tFootnoteOptions cannot be resolved to a type\n\tFootnoteOptions cannot be resolved to a type\n\tFootnoteOptions cannot be resolved to a type\n\tFootnoteOptions cannot be resolved to a type\n");
    }

    @Override
    public void setNoteNumStart(int start) throws Exception { 
        throw new Error("Unresolved compilation problem: \n\tFootnoteOptions cannot be resolved to a type\n");
    }

    @Override
    public void setNoteNumFormat(String format) throws Exception { 
        throw new Error("Unresolved compilation problem: \n");
    }

    @Override
    public void setNotePosition(int position) throws Exception { 
        throw new Error("Unresolved compilation problem: \n\tFootnoteOptions cannot be resolved to a type\n");
    }

    @Override
    public void setNoteRestartAt(int restartAt) throws Exception { 
        throw new Error("Unresolved compilation problem: \n\tFootnoteOptions cannot be resolved to a type\n");
    }

    @Override
    public void addDefaultStyles() throws Exception { 
        throw new Error("Unresolved compilation problem: \n");
    }
}
