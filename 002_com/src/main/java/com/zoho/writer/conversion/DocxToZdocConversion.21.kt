/*
 * Converts the child elements of a DOCX fallback shape into a ZWShapeStyle. Elements are handled
 * in list order, so a later wrap, fill or stroke element replaces an earlier one. A text box is
 * first parsed into document nodes on zwShape. Those nodes are then read back and turned into
 * shape paragraphs whose portions carry per-run formatting and, for merge fields, merge metadata.
 * That metadata is also collected in the shape-wide mminfos map. When a run has no explicit color,
 * its default color is derived from the fill set so far, so a fill element that comes after the
 * text box in the list does not affect it.
 */
package com.zoho.writer.conversion

import com.zoho.writer.conversion.mswModel.word.MSFallBackShapeAllAttributes
import com.zoho.writer.conversion.mswModel.word.MSFallBackShapeElements
import com.zoho.writer.conversion.mswModel.word.MSFallBackShapeFillProps
import com.zoho.writer.conversion.mswModel.word.MSFallBackShapeStrokeProps
import com.zoho.writer.conversion.mswModel.word.MSFallBackShapeTextBox
import com.zoho.writer.conversion.mswModel.word.MSFallBackShapeWrapProps
import com.zoho.writer.conversion.mswModel.word.MSFallBackShapeWrapType
import com.zoho.writer.conversion.utils.ConversionLogger
import com.zoho.writer.conversion.utils.ConvertUtil
import com.zoho.writer.conversion.utils.convertRGBStringToArray
import com.zoho.writer.conversion.utils.convertZWThemeToRGBColor
import com.zoho.writer.docTree.nodes.ZWParagraph
import com.zoho.writer.docTree.nodes.ZWRoot
import com.zoho.writer.docTree.nodes.ZWTable
import com.zoho.writer.docTree.nodes.ZWText
import com.zoho.writer.docTree.nodes.ZWTextMergeField
import com.zoho.writer.docTree.styles.ZWDefaultParaStyle
import com.zoho.writer.docTree.styles.ZWParaStyle
import com.zoho.writer.docTree.styles.ZWShapeContentParagraph
import com.zoho.writer.docTree.styles.ZWShapeFill
import com.zoho.writer.docTree.styles.ZWShapeFillType
import com.zoho.writer.docTree.styles.ZWShapeFontweight
import com.zoho.writer.docTree.styles.ZWShapeMMInfos
import com.zoho.writer.docTree.styles.ZWShapeSolidFill
import com.zoho.writer.docTree.styles.ZWShapeSolidFillColor
import com.zoho.writer.docTree.styles.ZWShapeStrike
import com.zoho.writer.docTree.styles.ZWShapeStyle
import com.zoho.writer.docTree.styles.ZWShapeTextBody
import com.zoho.writer.docTree.styles.ZWShapeTextBodyPortion
import com.zoho.writer.docTree.styles.ZWShapeTextBodyPortionProps
import com.zoho.writer.docTree.styles.ZWShapeTextBodyProps
import com.zoho.writer.docTree.styles.ZWShapeTextBoxParaFont
import com.zoho.writer.docTree.styles.ZWShapeTextBoxParaFontFamily
import com.zoho.writer.docTree.styles.ZWShapeUnderline
import com.zoho.writer.docTree.styles.ZWShapeValign
import com.zoho.writer.docTree.styles.ZWShapeWrapType
import com.zoho.writer.docTree.styles.ZWTextStyle

/*
 * This file is an excerpt of DocxToZdocConversion. It holds the part that walks the
 * child elements of a DOCX shape, applies fill, stroke, wrap and text-box settings,
 * and builds the shape's text body. The listed members below are declared elsewhere
 * in the class and are used here:
 *
 *   fun getZwDocument(): ZWDocument
 *   suspend fun parseMSChildrenNode(section: ZWRoot, msChildren: List<MSBodyChildNode>, headerFooterFileName: String)
 *   private fun getShapeContentColorBasedOnFill(shapeProps: ZWShapeProps): List<Int>
 *   private fun convertToZWShapeParaStyle(zwInlineParaStyle: ZWParaStyle): ZWShapeTextBodyParaStyle
 *   convertToZWShapeFill and convertToZWShapeStroke (by name only)
 */
class DocxToZdocConversion {
    /**
     * Receives the errors caught while converting run styles, tagged with a SHAPES prefix. The
     * failing run still keeps its text.
     */
    private val conversionLogger = ConversionLogger(DocxToZdocConversion::class.java)

    /**
     * Mutates zwShapeStyle, its shapeData.properties and zwShape in place and returns nothing.
     * styleMap may be null, in which case the text body falls back to middle vertical alignment.
     * headerFooterFileName is passed on unchanged to the fill, stroke and nested-body conversions.
     */
    private suspend fun processShapeChildren(
        children: List<MSFallBackShapeElements>,
        zwShapeStyle: ZWShapeStyle,
        pictChildNode: MSFallBackShapeAllAttributes,
        headerFooterFileName: String,
        zwShape: ZWRoot, styleMap: Map<String, String>?
    ) {
        // Precondition: shapeData must be non-null. Otherwise the call fails here, before any
        // child is looked at.
        val shapeData = zwShapeStyle.shapeData!!
        // The same props object is passed to the fill and stroke converters. It is also passed to
        // getShapeContentColorBasedOnFill, so every branch below sees the fill written by earlier
        // children.
        val zwShapeProps = shapeData.properties!!
        // Children of any type not matched below are skipped silently.
        for (shapeChild in children) {
            when (shapeChild) {
                is MSFallBackShapeWrapProps -> {
                    // A null wrap type leaves the current shapeWrapType untouched.
                    shapeChild.type_uvsp8ms?.let { wrapType ->
                        if (wrapType == MSFallBackShapeWrapType.Square.value) {
                            // Only the exact Square value maps to square wrapping.
                            zwShapeStyle.shapeWrapType = ZWShapeWrapType.Square
                        } else {
                            // Any other non-null wrap string, including unknown ones, becomes
                            // InFront.
                            zwShapeStyle.shapeWrapType = ZWShapeWrapType.InFront
                        }
                    }
                }

                is MSFallBackShapeFillProps -> {
                    // The converter gets the current props and the fallback shape attributes. Its
                    // result replaces any fill set by an earlier fill element.
                    zwShapeProps.fill = convertToZWShapeFill(shapeChild, zwShapeProps, pictChildNode, headerFooterFileName)
                }

                is MSFallBackShapeStrokeProps -> {
                    // Like the fill branch, the result overwrites whatever stroke was set earlier.
                    zwShapeProps.stroke = convertToZWShapeStroke(shapeChild, zwShapeProps, pictChildNode, headerFooterFileName)
                }

                is MSFallBackShapeTextBox -> {
                    // A text box with no content produces no text body and no text body props.
                    shapeChild.shapeContent?.let { shapeContent ->
                        parseMSChildrenNode(zwShape, shapeContent.msShapeContentChildNodes, headerFooterFileName)

                        // Created before the nodes are walked, so the shape gets a text body even
                        // when every paragraph is skipped.
                        val textBody = ZWShapeTextBody()
                        shapeData.textBody = textBody

                        // The parse call above must run first, because this loop reads the nodes
                        // that call was given zwShape to hold. Nodes other than paragraphs add
                        // nothing to the text body.
                        zwShape.children?.forEach { rootNode ->
                            when (rootNode) {

                                is ZWParagraph -> {
                                    // paragraph Node
                                    if (!rootNode.children.isNotEmpty())
                                        // Paragraphs with no children add no shape paragraph at
                                        // all.
                                        return@forEach
                                    // The unchecked cast throws if a paragraph carries a style of
                                    // another type. This is outside the try blocks, so it ends the
                                    // whole call.
                                    val paraStyle = rootNode.style as ZWParaStyle
                                    // The list is created lazily on the first non-empty paragraph
                                    // and written back each time, so paragraph order follows node
                                    // order.
                                    val textParas = textBody.shapeTextParas ?: mutableListOf()
                                    val zwShapePara = ZWShapeContentParagraph() // paragraph Node
                                    // Added before its runs are processed, so a paragraph whose
                                    // runs all lack text still appears, with null portions.
                                    textParas.add(zwShapePara)
                                    textBody.shapeTextParas = textParas

                                    // text runs
                                    var zwShapePortionProps = ZWShapeTextBodyPortionProps()
                                    // Paragraph-level formatting is converted once and shared by
                                    // every portion of this paragraph.
                                    val zwShapeParaProps = convertToZWShapeParaStyle(paraStyle)
                                    zwShapePara.style = zwShapeParaProps

                                    // Each child yields at most one portion. Its props are built
                                    // first, and its text is set in the second when block further
                                    // down.
                                    rootNode.children.forEach { child ->
                                        val zwshapePortion = ZWShapeTextBodyPortion()
                                        // A fresh props object per child, so formatting from one
                                        // run never leaks into the next.
                                        zwShapePortionProps = ZWShapeTextBodyPortionProps()
                                        run textChild@{
                                            when (child) {
                                                is ZWText -> {
                                                    //Text leaf node
                                                    val textStyle = child.style
                                                    // A run whose style is not a ZWTextStyle keeps null
                                                    // props but is still added if it has text.
                                                    if (textStyle is ZWTextStyle) {
                                                        // The props are attached only at the end of this
                                                        // block. Any exception thrown inside therefore
                                                        // leaves the portion without props, though its text
                                                        // is still set and added below.
                                                        try {
                                                            textStyle.fw?.let {
                                                                // Any value other than "none" or "false" counts as
                                                                // bold, for example "bold" or "700".
                                                                zwShapePortionProps.bold = it != "none" && it != "false"
                                                            }
                                                            textStyle.fs?.let {
                                                                // Same rule as bold: "italic" gives true, "none"
                                                                // gives false.
                                                                zwShapePortionProps.italic = it != "none" && it != "false"
                                                            }
                                                            // Both flags can be set from one value. For example,
                                                            // "underline line-through" sets underline and
                                                            // strike.
                                                            textStyle.td?.let {
                                                                if (it.contains("underline")) {
                                                                    zwShapePortionProps.underline = ZWShapeUnderline.Single.value
                                                                }
                                                                if (it.contains("line-through")) {
                                                                    zwShapePortionProps.strike = ZWShapeStrike.Single.value
                                                                }
                                                            }
                                                            textStyle.fw_i?.let {
                                                                // Parsing and printing normalise the number before
                                                                // lookup, so "0400" is looked up as "400". A
                                                                // non-numeric value or a key missing from the map
                                                                // throws, and the catch logs it.
                                                                val number = it.toInt()
                                                                zwShapePortionProps.fontweight = ConvertUtil.ZWSHAPE_FONT_WEIGHT.getValue(number.toString())
                                                            } ?: run {
                                                                // The fallback relies on fw having been read above.
                                                                // If fw was null, bold is still null and the weight
                                                                // is Normal.
                                                                if (zwShapePortionProps.bold == true) {
                                                                    zwShapePortionProps.fontweight = ZWShapeFontweight.Bold.value
                                                                } else {
                                                                    zwShapePortionProps.fontweight = ZWShapeFontweight.Normal.value
                                                                }
                                                            }
                                                            // The let block ends in an assignment and so yields
                                                            // Unit, which is non-null. The elvis fallback
                                                            // therefore runs only when size itself is null,
                                                            // giving a default size of 11.
                                                            textStyle.size?.let {
                                                                zwShapePortionProps.size = it.toFloat()
                                                            } ?: run {
                                                                zwShapePortionProps.size = 11f
                                                            }
                                                            textStyle.ff?.let {
                                                                // The run's own font name is passed through
                                                                // getAlternativeFont before use.
                                                                val fontFamily = ConvertUtil.getAlternativeFont(it)
                                                                zwShapePortionProps.font = ZWShapeTextBoxParaFont(
                                                                    "MINOR",
                                                                    ZWShapeTextBoxParaFontFamily(fontFamily)
                                                                )
                                                            } ?: run {
                                                                //font family null
                                                                var fontFamilyUsed = false
                                                                // Resolution order when the run names no font: the
                                                                // default style for this paragraph's heading level,
                                                                // then the h0 default style, then Arimo.
                                                                var fontFamily: String = "Arimo"
                                                                paraStyle.hd?.let {
                                                                    // The heading level is appended to "h", so a heading
                                                                    // value of 2 looks up the default paragraph style
                                                                    // "h2".
                                                                    val headingLevel = "h" + it
                                                                    // The nullable cast tolerates a missing heading
                                                                    // entry, which then falls through to the h0 lookup.
                                                                    val defaultStyle = getZwDocument().defaultBody.defaults.styles.para[headingLevel] as ZWDefaultParaStyle?
                                                                    defaultStyle?.textFormat?.ff?.let { ff ->
                                                                        fontFamilyUsed = true
                                                                        fontFamily = ConvertUtil.getAlternativeFont(ff)
                                                                    }

                                                                }
                                                                if (!fontFamilyUsed) {
                                                                    // The cast here is non-null, so a document without
                                                                    // an h0 default style throws. The catch then logs
                                                                    // it, and this run gets no props.
                                                                    val defaultStyle = getZwDocument().defaultBody.defaults.styles.para["h0"] as ZWDefaultParaStyle
                                                                    defaultStyle.textFormat?.ff?.let { ff ->
                                                                        fontFamilyUsed = true
                                                                        fontFamily = ConvertUtil.getAlternativeFont(ff)
                                                                    }
                                                                }
                                                                // Both the explicit and the fallback branches wrap
                                                                // the family in a MINOR font entry.
                                                                zwShapePortionProps.font =
                                                                    ZWShapeTextBoxParaFont("MINOR", ZWShapeTextBoxParaFontFamily(fontFamily))
                                                            }

                                                            // The starting value, used when fgc is present but
                                                            // matches none of the three forms below.
                                                            var color = convertRGBStringToArray("rgb(0,0,0)")
                                                            val strFgc = textStyle.fgc
                                                            if (strFgc != null) {
                                                                // The bracket form is a comma list of integers. For
                                                                // example, "[255, 0, 0]" is trimmed to "255, 0, 0"
                                                                // and becomes [255, 0, 0]. "[]" or a non-integer
                                                                // item throws and is logged.
                                                                if (strFgc.startsWith("[") && strFgc.endsWith("]")) {
                                                                    val numbersString = strFgc.trim('[', ']')
                                                                    val numbersArray =
                                                                        numbersString.split(",").map { it.trim().toInt() }
                                                                    color = numbersArray
                                                                } else if (strFgc.contains("rgb")) {
                                                                    // Strings containing "rgb" go to the shared rgb
                                                                    // parser unchanged.
                                                                    color = convertRGBStringToArray(strFgc)
                                                                } else if(strFgc.contains("zw")){
                                                                    // Theme colors are resolved against the document's
                                                                    // default theme into an rgb string, which is then
                                                                    // parsed like the branch above.
                                                                    val rgbColor = convertZWThemeToRGBColor(
                                                                        strFgc,
                                                                        getZwDocument().defaultBody.defaults.theme
                                                                    )
                                                                    // A null result from the theme lookup throws here
                                                                    // and is caught by the surrounding catch.
                                                                    color = convertRGBStringToArray(rgbColor!!)
                                                                }
                                                            } else {
                                                                // default color
                                                                val defaultColor = getShapeContentColorBasedOnFill(zwShapeProps)
                                                                color = defaultColor
                                                            }
                                                            // The color array goes into a solid fill color. That
                                                            // is placed in a solid fill, then in a fill of type
                                                            // Solid, which becomes the portion's text fill.
                                                            val textBodyParaStyleFillSolidColor = ZWShapeSolidFillColor.default
                                                            textBodyParaStyleFillSolidColor.fillColorRGB = color

                                                            val textBoxParaSolidFill = ZWShapeSolidFill()
                                                            textBoxParaSolidFill.color = textBodyParaStyleFillSolidColor

                                                            val textBodyParaStyleFill = ZWShapeFill.default
                                                            textBodyParaStyleFill.shapeFillType = ZWShapeFillType.Solid
                                                            textBodyParaStyleFill.solidFill = textBoxParaSolidFill

                                                            zwShapePortionProps.fill = textBodyParaStyleFill

                                                            // Reached only when every step above succeeded.
                                                            zwshapePortion.props = zwShapePortionProps
                                                        } catch (e: java.lang.Exception) {
                                                            // Catches only exceptions from the style conversion.
                                                            // The text is still assigned after this block.
                                                            conversionLogger.printError("SHAPES: Exception while processing text styles", e)
                                                        }
                                                    }
                                                }

                                                is ZWTextMergeField -> {
                                                    // A parse failure in fw_i, size, or fgc is logged
                                                    // below, and the portion then keeps no props.
                                                    val textStyle = child.fieldValue.style
                                                    // Formatting comes from the field value's style
                                                    // rather than the merge field's own style. The rules
                                                    // match the text branch except for the font choice.
                                                    if (textStyle is ZWTextStyle) {
                                                        try {
                                                        textStyle.fw?.let {
                                                            if (it != "none" && it != "false") {
                                                                // Produces the same outcome as the plain text
                                                                // branch: any fw other than "none" or "false" is
                                                                // bold.
                                                                zwShapePortionProps.bold = true
                                                            } else {
                                                                zwShapePortionProps.bold = false
                                                            }
                                                        }
                                                        textStyle.fs?.let {
                                                            if (it != "none" && it != "false") {
                                                                zwShapePortionProps.italic = true
                                                            } else {
                                                                zwShapePortionProps.italic = false
                                                            }
                                                        }
                                                        textStyle.td?.let {
                                                            if (it.contains("underline")) {
                                                                zwShapePortionProps.underline = ZWShapeUnderline.Single.value
                                                            }
                                                            if (it.contains("line-through")) {
                                                                zwShapePortionProps.strike = ZWShapeStrike.Single.value
                                                            }
                                                        }
                                                        textStyle.fw_i?.let {
                                                            val number = it.toInt()
                                                            // Same lookup as for plain text. "0700" is looked up
                                                            // as "700", and a failing parse or a missing key is
                                                            // logged by the catch.
                                                            zwShapePortionProps.fontweight = ConvertUtil.ZWSHAPE_FONT_WEIGHT.getValue(number.toString())
                                                        } ?: run {
                                                            if (zwShapePortionProps.bold == true) {
                                                                zwShapePortionProps.fontweight = ZWShapeFontweight.Bold.value
                                                            } else {
                                                                zwShapePortionProps.fontweight = ZWShapeFontweight.Normal.value
                                                            }
                                                        }
                                                        textStyle.size?.let {
                                                            zwShapePortionProps.size = it.toFloat()
                                                        } ?: run {
                                                            // As in the text branch, the let yields Unit, so 11
                                                            // is used only when size is null.
                                                            zwShapePortionProps.size = 11f
                                                        }
                                                        textStyle.ff?.let {
                                                            // Unlike plain text, the font name is used as given,
                                                            // without getAlternativeFont and without the
                                                            // heading-style lookup.
                                                            zwShapePortionProps.font =
                                                                ZWShapeTextBoxParaFont("MINOR", ZWShapeTextBoxParaFontFamily(it))
                                                        } ?: run {
                                                            // The fallback family for merge fields is Arial, not
                                                            // the Arimo or heading-default chain used for text
                                                            // runs.
                                                            zwShapePortionProps.font =
                                                                ZWShapeTextBoxParaFont("MINOR", ZWShapeTextBoxParaFontFamily("Arial"))
                                                        }

                                                        var color = convertRGBStringToArray("rgb(0,0,0)")
                                                        val strFgc = textStyle.fgc
                                                        // Same three color forms as for plain text, with the
                                                        // default again taken from the current shape fill.
                                                        if (strFgc != null) {
                                                            if (strFgc.startsWith("[") && strFgc.endsWith("]")) {
                                                                val numbersString = strFgc.trim('[', ']')
                                                                val numbersArray =
                                                                    numbersString.split(",").map { it.trim().toInt() }
                                                                color = numbersArray
                                                            } else if (strFgc.contains("rgb")) {
                                                                color = convertRGBStringToArray(strFgc)
                                                            } else if(strFgc.contains("zw")){
                                                                val rgbColor = convertZWThemeToRGBColor(
                                                                    strFgc,
                                                                    getZwDocument().defaultBody.defaults.theme
                                                                )
                                                                color = convertRGBStringToArray(rgbColor!!)
                                                            }
                                                        } else {
                                                            // default color
                                                            val defaultColor = getShapeContentColorBasedOnFill(zwShapeProps)
                                                            color = defaultColor
                                                        }
                                                        // Builds the same nested solid-fill chain as the
                                                        // text branch.
                                                        val textBodyParaStyleFillSolidColor = ZWShapeSolidFillColor.default
                                                        textBodyParaStyleFillSolidColor.fillColorRGB = color

                                                        val textBoxParaSolidFill = ZWShapeSolidFill()
                                                        textBoxParaSolidFill.color = textBodyParaStyleFillSolidColor

                                                        val textBodyParaStyleFill = ZWShapeFill.default
                                                        textBodyParaStyleFill.shapeFillType = ZWShapeFillType.Solid
                                                        textBodyParaStyleFill.solidFill = textBoxParaSolidFill

                                                        zwShapePortionProps.fill = textBodyParaStyleFill

                                                        // Reached only when no exception occurred before it.
                                                        zwshapePortion.props = zwShapePortionProps
                                                        } catch (e: java.lang.Exception) {
                                                            conversionLogger.printError("SHAPES: Exception while processing merge field styles", e)
                                                        }
                                                    }
                                                }
                                            }
                                        }

                                        // Reads any existing list or starts a new one. It is
                                        // written back only when this portion is actually added.
                                        val portions = zwShapePara.portions ?: mutableListOf()
                                        when (child) {
                                            is ZWText -> {
                                                // Plain runs always get their text, even if style
                                                // conversion failed above.
                                                zwshapePortion.text = child.text
                                            }

                                            is ZWTextMergeField -> {
                                                // A merge field with empty value text gets no text,
                                                // so it is dropped by the null check below and adds
                                                // nothing to mminfos.
                                                if (child.fieldValue.text.length > 0) {
                                                    // The field type is read from the merge field's own
                                                    // style, while formatting was read from the field
                                                    // value's style.
                                                    val fieldType = child.style.ftype

                                                    // A nextrecord field is registered under a fixed
                                                    // display name and id rather than one taken from its
                                                    // text.
                                                    if (fieldType == "nextrecord") {
                                                        val fieldName: String = "Next Record"
                                                        val id = "NEXT"
                                                        val clearFieldName = ConvertUtil.getClearText(
                                                                fieldName)
                                                        val nextRecordText = "#"
                                                        val finalText = child.fieldValue.text
                                                        // Every "#" is removed from the shown text. For
                                                        // example, "ab#c" becomes "abc".
                                                        zwshapePortion.text = finalText.replace(nextRecordText, "")

                                                        val mminfo = ZWShapeMMInfos()
                                                        mminfo.id = ConvertUtil.getPlainText(id)
                                                        mminfo.displayName = clearFieldName
                                                        mminfo.type = "text"
                                                        zwshapePortion.mminfo = mminfo

                                                        val zWShapeMergeFieldMap = zwShapeStyle.mminfos
                                                        // Precondition: mminfos must be non-null. This line
                                                        // is outside any try, so a null map ends the whole
                                                        // call. An existing entry under the same clear name
                                                        // is replaced.
                                                        zWShapeMergeFieldMap!!.put(clearFieldName, mminfo)
                                                    } else {
                                                        // Other merge fields show their value text
                                                        // unchanged. Their name comes from that same text
                                                        // below.
                                                        zwshapePortion.text = child.fieldValue.text
                                                        var fieldName: String = child.style.id
                                                        val fieldValue=child.fieldValue
                                                        fieldName = fieldValue.text
                                                        // The name is the value text with every « and »
                                                        // removed. For example, "«First Name»" becomes
                                                        // "First Name" before getClearText.
                                                        fieldName = fieldName.replace("«", "").replace("»", "")
                                                        fieldName = fieldName.removePrefix("«").removeSuffix("»")
                                                        val clearFieldName = ConvertUtil.getClearText(fieldName)

                                                        val mminfo = ZWShapeMMInfos()
                                                        // The id is derived from the cleaned display name,
                                                        // so two fields with the same cleaned name share one
                                                        // mminfos entry.
                                                        mminfo.id = ConvertUtil.getPlainText(clearFieldName)
                                                        mminfo.displayName = clearFieldName
                                                        mminfo.type = "text"
                                                        zwshapePortion.mminfo = mminfo

                                                        val zWShapeMergeFieldMap = zwShapeStyle.mminfos
                                                        // Same non-null requirement and keying as the
                                                        // nextrecord branch.
                                                        zWShapeMergeFieldMap!!.put(clearFieldName, mminfo)
                                                    }
                                                }
                                            }
                                        }

                                        // Only portions that received text are kept. Runs of other
                                        // node types, and empty merge fields, are dropped here.
                                        if (zwshapePortion.text != null) {
                                            portions.add(zwshapePortion)
                                            zwShapePara.portions = portions
                                        }
                                    }
                                }

                                is ZWTable -> {

                                }
                            }

                        }

                        // Set after all paragraphs are processed, so every text box body gets
                        // props even when it has no paragraphs.
                        val zwShapeTextBodyProps = ZWShapeTextBodyProps.default
                        textBody.shapeTextBodyProps = zwShapeTextBodyProps

                        // The style value is uppercased. For example, "bottom" becomes "BOTTOM". A
                        // null styleMap or a missing key falls back to the Middle value.
                        styleMap?.get("v-text-anchor")?.let { textOrientation ->
                            zwShapeTextBodyProps.valign = textOrientation.uppercase()
                        } ?: run {
                            zwShapeTextBodyProps.valign = ZWShapeValign.Middle.value
                        }
                    }
                }
            }
        }
    }
}
