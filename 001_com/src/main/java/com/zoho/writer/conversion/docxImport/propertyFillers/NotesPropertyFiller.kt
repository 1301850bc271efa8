/*
 * Builds the Writer note properties from DOCX note numbering settings. The number format comes
 * from the DOCX value when it converts, otherwise from a format the caller supplies. Start number,
 * restart rule and position are copied on top of that, and the Chicago format also gets fixed
 * reference characters.
 */
package com.zoho.writer.conversion.docxImport.propertyFillers

import com.zoho.writer.conversion.DocxToZdocConversion
import com.zoho.writer.conversion.mswModel.word.MSNoteProps
import com.zoho.writer.conversion.utils.ConversionLogger
import com.zoho.writer.conversion.utils.toZWNoteFormat
import com.zoho.writer.conversion.utils.toZWNotePosition
import com.zoho.writer.conversion.utils.toZWNoteRestart
import com.zoho.writer.docTree.styles.ZWNoteFormat
import com.zoho.writer.docTree.styles.ZWNoteProps

class NotesPropertyFiller(docxToZdocConversion: DocxToZdocConversion) {

    val conversionLogger: ConversionLogger = docxToZdocConversion.conversionLogger

    /**
     * The format is resolved before the try block, so the result always has one. If an exception
     * is thrown while copying the optional fields, it is logged and the partly filled props are
     * still returned.
     */
    fun getZWNoteProps(msNoteProps: MSNoteProps, defaultFormat: ZWNoteFormat): ZWNoteProps {
        val format = msNoteProps.msNumFormat?.msVal?.toZWNoteFormat() ?: defaultFormat
        val noteProps = ZWNoteProps(format)

        try {
            msNoteProps.msNumStart?.msVal?.let {
                noteProps.stnum = it
            }
            msNoteProps.msNumRestart?.let {
                // A restart element that has no value sets pgrst to null rather than leaving it
                // unset.
                noteProps.pgrst = it.msVal?.toZWNoteRestart()
            }
            msNoteProps.msPos?.let {
                noteProps.position = it.msVal?.toZWNotePosition()?.name
            }

            conversionLogger.printInfo("noteProps successfully processed")
        } catch(ex: Exception) {
            conversionLogger.printError("NOTES_ELEMENT: Exception while processing note props $msNoteProps", ex)
            conversionLogger.printError(msNoteProps.toString())
        }

        // Chicago format gets the reference characters even when copying the optional fields
        // failed.
        if (format == ZWNoteFormat.chicago) {
            noteProps.refchars = ZWNoteProps.referenceChar
        }

        return noteProps
    }

}
