package com.zoho.writer.conversion.docxImport.propertyFillers

import com.zoho.writer.conversion.DocxToZdocConversion
import com.zoho.writer.conversion.ImportConstants
import com.zoho.writer.conversion.mswModel.word.MSStyle
import com.zoho.writer.conversion.utils.ConversionLogger
import com.zoho.writer.conversion.utils.msBooleanCheck
import com.zoho.writer.docTree.styles.bodyFormat.Info
import com.zoho.writer.docTree.styles.bodyFormat.ZWInfoLink

// Builds the style info for paragraph and character styles from their MS Word style definitions.
class StylesFiller(val docxToZDocObj: DocxToZdocConversion) {

    val conversionLogger : ConversionLogger = docxToZDocObj.conversionLogger


    /**
     * Builds next, basedOn, csName and link for a paragraph style, leaving out any value that
     * can't be resolved.
     */
    fun processParagraphStyleInfo(msStyle : MSStyle) : Info{
        val info :   Info  =  Info()
        try {
            val paraStyleNextStyleId: String? = docxToZDocObj.getImportConstants().PARASTYLEIDs[msStyle.msNext?.msVal]
            var paraStyleBaseStyleId: String? = docxToZDocObj.getImportConstants().PARASTYLEIDs[msStyle.msBasedOn?.msVal]
            var csName: String? = null;
            var nextStyleId = paraStyleNextStyleId;

            if (msStyle.msType == "paragraph") {
                if (msStyle.msNext == null && msStyle.default != "1") {
                    // A non-default paragraph style with no next style is followed by itself, if
                    // its own id maps.
                    nextStyleId = docxToZDocObj.getImportConstants().PARASTYLEIDs[msStyle.styleId]

                } else if (msStyle.default == "1") {

                    // The default paragraph style is based on nothing and is followed by "h0".
                    nextStyleId = "h0";
                    paraStyleBaseStyleId = null;

                }
            }
            // An alias takes precedence; the style name is used only for custom styles.
            csName = msStyle.msAliases?.msVal ?: if (msBooleanCheck(msStyle.customStyle)) msStyle.msName?.msVal else null;
            val msLinkId = msStyle.msLink?.msVal
            if (ImportConstants.CHARLINKSTYLEIDs.contains(msStyle.msLink?.msVal)) {
                if (msLinkId != null) {
                    // From here on msStyle is the linked style, not the parameter.
                    val msStyle = docxToZDocObj.msStyles?.getStyle(msLinkId)
                    if (msStyle != null) {
                        // The link is set only if the linked style exists, has a type and maps to
                        // a char style id.
                        if (msStyle.msType != null) info.link = docxToZDocObj.getImportConstants().CHARSTYLEIDs[msLinkId]?.let { ZWInfoLink("char", it) }
                    }
                }
            }

            if (nextStyleId != null) { info.next = nextStyleId }
            if (csName != null) { info.csName = csName }
            if (paraStyleBaseStyleId != null) { info.basedOn = paraStyleBaseStyleId }


        } catch (e: Exception){conversionLogger.printError("DOCUMENT_STYLES Error in processing paragraph style info",e)}
        // On an exception the error is logged and any fields set before it are still returned.
        return info
    }

    /**
     * Same as the paragraph case, but without next handling and linking to paragraph styles.
     */
    fun processCharacterStyleInfo(msStyle: MSStyle) : Info{

        val info : Info = Info()
        try {

            var csName: String? = null
            val charStyleBaseStyleId: String? = docxToZDocObj.getImportConstants().CHARSTYLEIDs[msStyle.msBasedOn?.msVal]
            csName = msStyle.msAliases?.msVal ?: if (msBooleanCheck(msStyle.customStyle)) msStyle.msName?.msVal else null

            val msLinkId = msStyle.msLink?.msVal

            if (docxToZDocObj.getImportConstants().PARALINKSTYLEIDs.containsKey(msStyle.msLink?.msVal)) {

                if (msLinkId != null) {
                    val msStyle = docxToZDocObj.msStyles?.getStyle(msLinkId)
                    if (msStyle != null) {
                        if (msStyle.msType != null) info.link = docxToZDocObj.getImportConstants().PARASTYLEIDs[msLinkId]?.let { ZWInfoLink("para", it) }
                    }
                }
            }


            if (csName != null) { info.csName = csName }
            if (charStyleBaseStyleId != null) { info.basedOn = charStyleBaseStyleId }

        } catch (e: Exception){conversionLogger.printError("DOCUMENT_STYLES Error in processing character style info",e)}

        return info
    }

}
