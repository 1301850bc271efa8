/*
 * Turns a document auto-field start node into one Word run holding a complex field: a begin char,
 * the instruction text, a separate char, the field's result text taken from the following text
 * node, and an end char. processAutoFields chooses the path. handleWordSupportedFields builds the
 * opening part for each style type, and processAutoFields then appends the result text and closes
 * the field through processAutoFieldsEnd. When that method gives null, handleWordUnsupportedFields
 * writes the text alone, with no field chars. Formula fields nest one inner field for each «name»
 * reference, and date fields take their Word pattern from getDateFormat.
 */
package com.zoho.writer.conversion.docxExport.MSNodesBuilder

import co.touchlab.kermit.Logger

import com.zoho.writer.ZWDateTime
import com.zoho.writer.conversion.docxExport.PropertyFiller.MSCrossReferencePropertyFiller
import com.zoho.writer.conversion.docxExport.PropertyFiller.MSRunPropertyFiller
import com.zoho.writer.conversion.docxExport.util.ExportUtil
import com.zoho.writer.conversion.export.PropertyFiller.MSCaptionsPropertyFiller
import com.zoho.writer.conversion.mswModel.word.MSInstrText
import com.zoho.writer.conversion.mswModel.word.MSRun
import com.zoho.writer.conversion.mswModel.word.MST
import com.zoho.writer.conversion.utils.DateFormatterUtil
import com.zoho.writer.docTree.nodes.ZWAutoFieldEndStyle
import com.zoho.writer.docTree.nodes.ZWFieldCharacter
import com.zoho.writer.docTree.nodes.ZWText
import com.zoho.writer.docTree.styles.MMInfoGeneral
import com.zoho.writer.docTree.styles.ZWAuthorNameAutoFieldStyle
import com.zoho.writer.docTree.styles.ZWAutoDocNameStyle
import com.zoho.writer.docTree.styles.ZWAutoDocVerisonStyle
import com.zoho.writer.docTree.styles.ZWAutoFieldDateStyle
import com.zoho.writer.docTree.styles.ZWAutoFieldEmailStyle
import com.zoho.writer.docTree.styles.ZWAutoFieldFirstNameStyle
import com.zoho.writer.docTree.styles.ZWAutoFieldFormulaStyle
import com.zoho.writer.docTree.styles.ZWAutoFieldLastNameStyle
import com.zoho.writer.docTree.styles.ZWAutoFieldPageNoCountStyle
import com.zoho.writer.docTree.styles.ZWAutoFieldPageNoStyle
import com.zoho.writer.docTree.styles.ZWAutoFieldPageRefStyle
import com.zoho.writer.docTree.styles.ZWAutoFieldType
import com.zoho.writer.docTree.styles.ZWCaptionStyle
import com.zoho.writer.docTree.styles.ZWCrossReferenceFieldStyle
import com.zoho.writer.docTree.styles.ZWStyleRef
import com.zoho.writer.docTree.styles.ZWTextStyle
import com.zoho.writer.docTree.styles.bodyFormat.ZWDefaults
import com.zoho.writerkmpthirdparty.icu.DateTimePatternGenerator

/**
 * The default body format and the font map are not read directly here; they are only passed to
 * MSRunPropertyFiller when the result text's run properties are built.
 */
class MSAutoFieldBuilder(var zwDefaultBodyFormat: ZWDefaults, var fontMap: MutableMap<String, ByteArray>) {
    /**
     * Used only to decide whether a date field gets a real Word field or falls back to plain text.
     */
    val exportUtil = ExportUtil()

    // Main method to process auto fields
    fun processAutoFields(node: ZWFieldCharacter): MSRun {
        // A non-null run already holds begin, instruction and separate chars. The field's result
        // text and the closing end char are added after them, in that order, to keep Word's
        // begin/instr/separate/result/end sequence.
        // A start carrying the end style opens no field, so only its text is written, as plain
        // text. The caller skips that text node, so it must not be dropped here.
        if (node.style is ZWAutoFieldEndStyle) {
            return handleWordUnsupportedFields(node)
        }
        // Gives null for style types that have no branch and for date fields whose range is not to
        // be created; both go to the plain-text path below.
        val supportedRun = handleWordSupportedFields(node)
        return if (supportedRun != null) {
            // Add text content associated with the field
            val nextNode = node.next
            // If the next node is not text, the run keeps its field chars but has no result text
            // and no run properties set here.
            if (nextNode is ZWText) {
                addTextContent(supportedRun, nextNode.text, nextNode.style)
            }
            // The end char must come after the result text so Word reads that text as the field's
            // cached result.
            processAutoFieldsEnd(supportedRun)
        } else {
            handleWordUnsupportedFields(node)
        }
    }

    // Processes the end of auto fields
    fun processAutoFieldsEnd(msRun: MSRun): MSRun {
        // Appends a single end char to the run it is given and returns that same run, so a caller
        // can close a field whose opening part it built itself.
        val msRunBuilder = MSRunBuilder()
        val msFldCharEnd = msRunBuilder.convertToMSFieldChar("end")
        msRun.msRunChildNodes.add(msFldCharEnd)
        return msRun
    }

    // Handles fields unsupported in Word
    private fun handleWordUnsupportedFields(node: ZWFieldCharacter): MSRun {
        val msRunBuilder = MSRunBuilder()
        // Unlike the supported path, this run's child list is not replaced, so the text is added
        // to whatever list convertToMSRun created.
        val msRun = msRunBuilder.convertToMSRun()
        val nextNode = node.next
        // With no following text node, an empty run with no properties is returned.
        if (nextNode is ZWText) {
            var textContent = nextNode.text
            val style = node.style

            if (style is ZWAutoFieldDateStyle) {
                if (style.ftype == ZWAutoFieldType.lastmodifieddate) {
                    // For a last-modified date, the text from MSInstrTextBuilder replaces the
                    // stored text; if that call gives null, the node's own text is kept.
                    textContent = MSInstrTextBuilder.getLastModifiedFieldText(node) ?: nextNode.text
                }
            }

            // Only the following text node's style sets the run formatting, not the field's style.
            addTextContent(msRun, textContent, nextNode.style)
        }
        return msRun
    }

    // Handles fields supported in Word
    private fun handleWordSupportedFields(node: ZWFieldCharacter): MSRun? {
        val msRunBuilder = MSRunBuilder()
        var msRun: MSRun? = null
        val style = node.style

        // Each branch that returns a run leaves it open after a separate char (the formula branch
        // through its helper), so processAutoFields can add the result text and the end char.
        when (style) {
            is ZWAutoDocNameStyle, is ZWAutoFieldPageNoStyle, is ZWAutoFieldFirstNameStyle,
            is ZWAutoFieldLastNameStyle, is ZWAutoFieldEmailStyle, is ZWAuthorNameAutoFieldStyle,
            is ZWAutoFieldPageNoCountStyle, is ZWAutoDocVerisonStyle -> {
                msRun = msRunBuilder.convertToMSRun()
                // A fresh list, so the run starts with no children before the begin char is added.
                msRun.msRunChildNodes = mutableListOf()
                // The listed style classes share no common type here, so ftype has to be read
                // through a second smart-cast per class; the else branch cannot be reached from
                // the branch above.
                val ftype = when (style) {
                    is ZWAutoDocNameStyle -> style.ftype
                    is ZWAutoFieldPageNoStyle -> style.ftype
                    is ZWAutoFieldFirstNameStyle -> style.ftype
                    is ZWAutoFieldLastNameStyle -> style.ftype
                    is ZWAutoFieldEmailStyle -> style.ftype
                    is ZWAuthorNameAutoFieldStyle -> style.ftype
                    is ZWAutoFieldPageNoCountStyle -> style.ftype
                    is ZWAutoDocVerisonStyle -> style.ftype
                    else -> throw IllegalStateException("Unexpected style type")
                }
                addSimpleFieldStructure(msRun, msRunBuilder, ftype)
            }
            is ZWAutoFieldDateStyle -> {
                // Returning null here sends the node to handleWordUnsupportedFields, so the date
                // is written as its current text with no field.
                if (!exportUtil.fieldRangeToBeCreated(style)) {
                    return null
                }
                msRun = msRunBuilder.convertToMSRun()
                msRun.msRunChildNodes = mutableListOf()
                val msFldCharBegin = MSRunBuilder().convertToMSFieldChar("begin")
                msRun.msRunChildNodes.add(msFldCharBegin)

                // An empty pattern comes back if building the pattern failed, and it is still
                // passed on to the instruction.
                val dateFormat = getDateFormat(style)
                val msInstrText = MSInstrTextBuilder.convertToInstrDate(style.ftype, dateFormat)
                msRun.msRunChildNodes.add(msInstrText)

                val msFldCharSeparate = MSRunBuilder().convertToMSFieldChar("separate")
                msRun.msRunChildNodes.add(msFldCharSeparate)
            }
            is ZWAutoFieldFormulaStyle -> {
                msRun = msRunBuilder.convertToMSRun()
                msRun.msRunChildNodes = mutableListOf()
                val autoFieldFormulaStyle = style
                val msFldCharBegin = msRunBuilder.convertToMSFieldChar("begin")
                // The begin char is added here; the formula helper adds the instruction parts and
                // the separate char itself.
                msRun.msRunChildNodes.add(msFldCharBegin)

                // Process formula with field references (« »)
                parseFormulaAndAddInstructions(autoFieldFormulaStyle, msRun)
            }
            is ZWAutoFieldPageRefStyle -> {
                msRun = msRunBuilder.convertToMSRun()
                msRun.msRunChildNodes = mutableListOf()
                val autoFieldPageRefStyle = style
                val msFldCharBegin = msRunBuilder.convertToMSFieldChar("begin")
                msRun.msRunChildNodes.add(msFldCharBegin)

                val msInstrText = MSInstrTextBuilder.convertToMSInsertText(autoFieldPageRefStyle.ftype)
                // Appends the bookmark id and the \h switch after the instruction text; for
                // bookmark id "bm1" the suffix is " bm1 \h".
                msInstrText.value += " " + autoFieldPageRefStyle.bookmarkId + " " + "\\h"
                msRun.msRunChildNodes.add(msInstrText)

                val msFldCharSeparate = msRunBuilder.convertToMSFieldChar("separate")
                msRun.msRunChildNodes.add(msFldCharSeparate)
            }
            is ZWCaptionStyle -> {
                msRun = msRunBuilder.convertToMSRun()
                msRun.msRunChildNodes = mutableListOf()

                // The instruction text is filled from the caption style before it is added to the
                // run.
                addFieldWithPropertyFiller(msRun, msRunBuilder, style.ftype) { msInstrText ->
                    MSCaptionsPropertyFiller().fillProps(msInstrText, style)
                }
            }
            is ZWStyleRef -> {
                msRun = msRunBuilder.convertToMSRun()
                msRun.msRunChildNodes = mutableListOf()
                val styleRef = style
                val msFldCharBegin = msRunBuilder.convertToMSFieldChar("begin")
                msRun.msRunChildNodes.add(msFldCharBegin)

                // Every "h" is dropped from the linked style name before it is appended
                val msInstrText = MSInstrTextBuilder.convertToMSInsertText(styleRef.ftype)
                val linkedStyle = styleRef.styleref_info.linked_style.replace("h", "")
                msInstrText.value += " " + linkedStyle + " " + "\\s"
                msRun.msRunChildNodes.add(msInstrText)

                val msFldCharSeparate = msRunBuilder.convertToMSFieldChar("separate")
                msRun.msRunChildNodes.add(msFldCharSeparate)
            }
            is ZWCrossReferenceFieldStyle -> {
                msRun = msRunBuilder.convertToMSRun()
                msRun.msRunChildNodes = mutableListOf()

                // Same pattern as captions, with the cross-reference filler setting the
                // instruction's properties from the style.
                addFieldWithPropertyFiller(msRun, msRunBuilder, style.ftype) { msInstrText ->
                    MSCrossReferencePropertyFiller().fillProps(msInstrText, style)
                }
            }
            is ZWAutoFieldEndStyle -> {
                msRun = msRunBuilder.convertToMSRun()
                msRun.msRunChildNodes = mutableListOf()
                val msFldCharEnd = msRunBuilder.convertToMSFieldChar("end")
                msRun.msRunChildNodes.add(msFldCharEnd)
            }
            else -> {
                // Not a field that Word supports
                return null
            }
        }

        return msRun
    }

    // Parse formula and add corresponding instructions
    private fun parseFormulaAndAddInstructions(autoFieldFormulaStyle: ZWAutoFieldFormulaStyle, msRun: MSRun) {
        // A null formula returns before any instruction or separate char is added, so the run then
        // holds only the begin char.
        val formula = autoFieldFormulaStyle.formula ?: return
        // With no field info map, every «name» token is written as raw instruction text.
        val fieldInfos = autoFieldFormulaStyle.fieldInfos ?: emptyMap()
        val msRunBuilder = MSRunBuilder()

        // Split the formula into tokens for processing
        val tokens = parseFormulaTokens(formula)

        // Tokens are written in formula order, so operators and references keep their positions
        // inside the outer instruction.
        for (token in tokens) {
            // Only a token both opened by « and closed by » counts as a reference; an unbalanced
            // "«A" falls through to the raw-text branch.
            if (token.startsWith("«") && token.endsWith("»")) {
                try {
                    // Strips one char from each end, so "«Amount»" looks up "Amount" in the field
                    // info map.
                    val fieldName = token.substring(1, token.length - 1)
                    val fieldInfo = fieldInfos[fieldName]

                    if (fieldInfo != null) {
                        // The cast runs before anything is added, so if it fails the catch below
                        // logs the error and the token is left out of the run.
                        val mergeTextFieldStyle: MMInfoGeneral = fieldInfo as MMInfoGeneral

                        val msFldCharBegin = msRunBuilder.convertToMSFieldChar("begin")
                        msRun.msRunChildNodes.add(msFldCharBegin)

                        // Each reference becomes a complete nested field (begin, instruction,
                        // separate, the token text with its guillemets as the shown result, end)
                        // inside the outer instruction.
                        val msInstrText = MSInstrTextBuilder.convertToMSInsertText(mergeTextFieldStyle)
                        msRun.msRunChildNodes.add(msInstrText)

                        val msFldCharSeparate = msRunBuilder.convertToMSFieldChar("separate")
                        msRun.msRunChildNodes.add(msFldCharSeparate)

                        val text = MST()
                        text.msText = token
                        msRun.msRunChildNodes.add(text)

                        val msFldCharEnd = msRunBuilder.convertToMSFieldChar("end")
                        msRun.msRunChildNodes.add(msFldCharEnd)
                    } else {
                        // Add token as is if no field info available
                        val msInstrText = MSInstrText(token)
                        // An unknown reference name is kept as literal instruction text,
                        // guillemets included.
                        msRun.msRunChildNodes.add(msInstrText)
                    }
                } catch (e: Exception) {
                    Logger.e("KMP_Export_Docx::Exception while processing formula field reference", e)
                }
            } else {
                // Add operators, numbers, and other text as is
                if (token.isNotBlank()) {
                    // Operators and numbers become separate instruction-text nodes, one for each
                    // token.
                    val msInstrText = MSInstrText(token)
                    msRun.msRunChildNodes.add(msInstrText)
                }
            }
        }

        // Add separate marker
        val msFldCharSeparate = msRunBuilder.convertToMSFieldChar("separate")
        // Closes the outer formula instruction; the result text and the end char are added later
        // by processAutoFields.
        msRun.msRunChildNodes.add(msFldCharSeparate)
    }

    // Parse formula into tokens that can be processed
    private fun parseFormulaTokens(formula: String): List<String> {
        // Example: "«A»+«B»*2" gives the tokens "«A»", "+", "«B»", "*2", since text between
        // references is gathered into one token until the next « or the end.
        val tokens = mutableListOf<String>()
        var currentToken = StringBuilder()
        try {
            for (char in formula) {
                when (char) {
                    '«' -> {
                        // Text gathered before a « is flushed as its own token, so "+" in the
                        // example becomes a separate token.
                        if (currentToken.isNotEmpty()) {
                            tokens.add(currentToken.toString())
                            currentToken.clear()
                        }
                        currentToken.append(char)
                    }

                    '»' -> {
                        // A » always ends the current token, even one that never began with «;
                        // "x»" becomes one token that is not treated as a reference.
                        currentToken.append(char)
                        tokens.add(currentToken.toString())
                        currentToken.clear()
                    }

                    else -> {
                        currentToken.append(char)
                    }
                }
            }
        } catch (e: Exception) {
            Logger.e("KMP_Export_Docx::Exception while parsing formula tokens", e)
        }
        // Trailing text after the last » (such as "*2") is added here, because only « and » flush
        // tokens inside the loop.
        if (currentToken.isNotEmpty()) {
            tokens.add(currentToken.toString())
        }
        // Whitespace-only tokens are dropped, so "«A» «B»" gives only the two reference tokens
        // with no space between them.
        return tokens.filter { it.isNotBlank() }
    }

    // Add a simple field structure with begin, instr, and separate chars
    private fun addSimpleFieldStructure(msRun: MSRun, msRunBuilder: MSRunBuilder, fType: ZWAutoFieldType) {
        val msFldCharBegin = msRunBuilder.convertToMSFieldChar("begin")
        msRun.msRunChildNodes.add(msFldCharBegin)
        // The instruction text depends only on the field type; these fields carry no switches or
        // arguments.
        val msInstrText = MSInstrTextBuilder.convertToMSInsertText(fType)
        msRun.msRunChildNodes.add(msInstrText)
        val msFldCharSeparate = msRunBuilder.convertToMSFieldChar("separate")
        msRun.msRunChildNodes.add(msFldCharSeparate)
    }

    // Helper method to reduce duplication for complex fields with property fillers
    private fun addFieldWithPropertyFiller(
        msRun: MSRun,
        msRunBuilder: MSRunBuilder,
        fType: ZWAutoFieldType,
        fillProperties: (MSInstrText) -> Unit
    ) {
        val msFldCharBegin = msRunBuilder.convertToMSFieldChar("begin")
        msRun.msRunChildNodes.add(msFldCharBegin)
        
        val msInstrText = MSInstrTextBuilder.convertToMSInsertText(fType)
        // The filler runs before the instruction is added, so the text already holds its
        // properties when placed in the run.
        fillProperties(msInstrText)
        msRun.msRunChildNodes.add(msInstrText)
        
        val msFldCharSeparate = msRunBuilder.convertToMSFieldChar("separate")
        msRun.msRunChildNodes.add(msFldCharSeparate)
    }

    private fun addTextContent(msRun: MSRun, textContent: String, textStyle: ZWTextStyle) {
        // The text is added after the existing children, so for supported fields it follows the
        // separate char.
        val msText = MST(textContent)
        // This replaces the run's properties, so the field chars in the same run take the result
        // text's formatting.
        msRun.msRunProperty = MSRunPropertyFiller().convertToMSRunProperty(textStyle, zwDefaultBodyFormat, fontMap)
        msRun.msRunChildNodes.add(msText)
    }

    // Converts the field's output date format into a Word date pattern
    fun getDateFormat(autoDateStyle: ZWAutoFieldDateStyle): String {
        var dateFmt = ""
        try {
            // Any exception from here on is logged and an empty string is returned.
            var format = autoDateStyle.date_info.output.format

            // When the format is "custom" but no custom_format is set, the string "custom" itself
            // goes down the ICU path below.
            if (format == "custom" && autoDateStyle.date_info.output.custom_format != null) {
                format = autoDateStyle.date_info.output.custom_format!!
                dateFmt = DateFormatterUtil.getCustomDateFormat(format)
            } else {
                val locale = autoDateStyle.date_info.output.locale
                // The writer format is mapped to an ICU skeleton, the locale's generator picks its
                // best-matching pattern, and that pattern is then rewritten in Word's date syntax.
                val icuFormat = ZWDateTime.convertWriterFormatToIcuFormat(format)
                val dtPattern = DateTimePatternGenerator.createInstance(locale)
                val icuDatePattern = dtPattern.getBestPatternWithOptions(icuFormat)
                dateFmt = DateFormatterUtil.convertICUPatternToWordPattern(icuDatePattern)
            }
        } catch (e: Exception) {
            Logger.e("KMP_Export_Docx::Exception while processing date field", e)
        }

        return dateFmt
    }

}
