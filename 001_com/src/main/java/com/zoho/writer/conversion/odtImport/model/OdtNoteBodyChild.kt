package com.zoho.writer.conversion.odtImport.model

/**
 * A block allowed as a direct child of `<text:note-body>` in a footnote or
 * endnote.
 */
public interface OdtNoteBodyChild : OdtBodyChildNode
