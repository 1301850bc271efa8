/*
 * Turns the document's default paragraph and character styles into a list of MSStyle entries for
 * DOCX export. convertToMSStylesProp walks the paragraph styles first, then the character styles,
 * skips any whose UI info marks them deleted, and hands each one to a per-type converter. Both
 * converters pick a style name (a mapped built-in name without spaces, or a custom name kept
 * unique through usedStyleIds) and build run and paragraph properties with the property fillers.
 * They then fill basedOn, link, next, name and aliases through processCommonStyleInfo. Results
 * collect in msStyleList, which is never cleared, so a second call appends the styles again.
 */
package com.zoho.writer.conversion.docxExport.PropertyFiller

import co.touchlab.kermit.Logger
import com.zoho.writer.ZWDateTime
import com.zoho.writer.conversion.docxExport.MSConstant.STYLE
import com.zoho.writer.conversion.docxExport.MSConstant.STYLE_ID_AND_NAME_MAPPING
import com.zoho.writer.conversion.docxExport.util.ExportUtil
import com.zoho.writer.conversion.mswModel.word.MSStyle
import com.zoho.writer.conversion.mswModel.word.MSValue
import com.zoho.writer.docTree.styles.PStyle
import com.zoho.writer.docTree.styles.ZWDefaultParaStyle
import com.zoho.writer.docTree.styles.ZWDefaultTextStyle
import com.zoho.writer.docTree.styles.ZWTextStyle
import com.zoho.writer.docTree.styles.bodyFormat.Info
import com.zoho.writer.docTree.styles.bodyFormat.StyleUIInfo
import com.zoho.writer.docTree.styles.bodyFormat.ZWDefaultStyles
import com.zoho.writer.docTree.styles.bodyFormat.ZWDefaults
import com.zoho.writer.ds.ZWMap
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

class MSStyleFiller(zwDefaultBodyFormat: ZWDefaults,fonts:MutableMap<String, ByteArray>) {
    var zwDefault : ZWDefaults
    val defaultStyles : ZWDefaultStyles
    val defaultStylesUI : StyleUIInfo
    var fontMap : MutableMap<String, ByteArray>
    /**
     * Shared output list: each converted style is appended here, and convertToMSStylesProp returns
     * this same instance.
     */
    var msStyleList = mutableListOf<MSStyle>()
    var exportUtil = ExportUtil()
    /**
     * Starts as every mapped built-in name with spaces removed, so a custom style can never take a
     * built-in name. resolveCustomStyleId adds each name it assigns.
     */
    private val usedStyleIds: MutableSet<String> by lazy {
        STYLE_ID_AND_NAME_MAPPING.values.map { exportUtil.removeSpace(it) }.toMutableSet()
    }

    init {
        this.zwDefault = zwDefaultBodyFormat
        defaultStyles = zwDefault.styles
        defaultStylesUI = zwDefault.styleUIInfo
        fontMap = fonts
    }
    /**
     * A single try wraps both loops, so an exception in one style ends the whole pass. The list
     * returned then holds only the styles converted before the failure.
     */
    fun convertToMSStylesProp() : MutableList<MSStyle>{
        var paraStylesUIInfo = defaultStylesUI.para
        var charStylesUIInfo = defaultStylesUI.char
        try {
                //Paragraph styles
            defaultStyles.para.forEach { (styleID,paraStyles) ->
                    var paraStyleUIInfo = paraStylesUIInfo.get(styleID)

                // Only an explicit deleted == true skips a paragraph style; missing UI info counts
                // as not deleted.
                if (paraStyleUIInfo?.deleted==true){
                }
                else{
                    convertToMSParaStyles(paraStyles,styleID)?.let { msStyleList.add(it) }
                }

                }
                //Character styles
            defaultStyles.char.forEach { (styleID,charStyles) ->
                val jsonObj = charStylesUIInfo?.jsonObject
                var charStyleUIInfo = jsonObj?.get(styleID)?.jsonObject
                // Character UI info is read as raw JSON. toBoolean on a null or non-"true" string
                // gives false, so a missing flag keeps the style.
                var deletedStyle = charStyleUIInfo?.get(STYLE.DELETED_STYLE)?.jsonPrimitive?.content.toBoolean()
                    if((deletedStyle)){
                    }
                    else{
                        // The cast expects every character style to be a ZWDefaultTextStyle; any
                        // other type throws, and the outer catch handles it.
                        convertToMSCharStyles(charStyles as ZWDefaultTextStyle,styleID).let { msStyleList.add(it) }
                    }
            }
        }catch (e:Exception){
            Logger.e("KMP_Export_Docx::Exception while processing styles",e)
        }
        return msStyleList
    }

    private fun convertToMSParaStyles(paraStyles: ZWDefaultParaStyle,id:String): MSStyle {
        var wholeParaStyles = defaultStyles.para
        var info: Info = paraStyles.info
        // A mapped id gives its built-in name without spaces, e.g. "Heading 1" becomes "Heading1".
        // Otherwise csName "My Quote" becomes "MyQuote" and is checked for uniqueness.
        var name = STYLE_ID_AND_NAME_MAPPING[id]?.let { exportUtil.removeSpace(it) } ?: resolveCustomStyleId(info.csName?.replace(" ", "") ?: "", id)

        var msStyle = MSStyle("paragraph", null, name)
        //to add default of 1 if style ID is equal to normal or default para font.
        if (name == STYLE.NORMAL_STYLE || name == STYLE.DEFAULT_PARA_FONT){
            msStyle?.default = "1"
        }

        var msParagraphProperty = MSParaPropertyFiller().convertToMSParaProperty(paraStyles as PStyle,zwDefault,fontMap)
        msStyle?.msParagraphProperty = msParagraphProperty

        // The raw style id is passed, not the resolved name; processCommonStyleInfo uses it for
        // the H0 check and the built-in name lookup.
        processParaStyleInfo(info,id,msStyle,wholeParaStyles)

        // Run properties are set only when the paragraph style has a textFormat.
        paraStyles.textFormat?.let {
            var msRunProperty = MSRunPropertyFiller().convertToMSRunProperty(it,zwDefault,fontMap)
            //for the H0 style, fall back to the minor font when no font family is set.
            var normalStyle = id == STYLE.H0_STYLE
            var ff = it?.ff
            if(ff==null && normalStyle)
                it?.ff = STYLE.MINOR_FONT
            msStyle?.msRunProperty = msRunProperty
        }

        return msStyle
    }

    private fun convertToMSCharStyles(textStyle: ZWDefaultTextStyle, id:String):MSStyle{
        var wholeCharStyles = defaultStyles.char
        var info : Info? = textStyle.info
        var name = STYLE_ID_AND_NAME_MAPPING[id]?.let { exportUtil.removeSpace(it) } ?: resolveCustomStyleId(info?.csName?.replace(" ", "") ?: "", id)

        var msStyle = MSStyle("character",null,name)

        // A character style without info gets no basedOn, link, next or name entries; only its
        // type, name and run properties are set.
        if (info != null) {
            processCharStyleInfo(info,id,msStyle,wholeCharStyles)
        }

        var msRunProperty = MSRunPropertyFiller().convertToMSRunProperty(textStyle,zwDefault,fontMap)

        msStyle?.msRunProperty = msRunProperty

        return msStyle
    }

    // Method to handle custom style IDs
    private fun resolveCustomStyleId(name: String, id: String): String {
        // An empty custom name becomes UNNAMED_STYLE followed by the current UTC value from
        // ZWDateTime.
        var finalName = name.ifEmpty { STYLE.UNNAMED_STYLE + ZWDateTime().getOriginalUTC() }

        // Ensure uniqueness
        if (usedStyleIds.contains(finalName)) {
            // On a collision the raw style id is used instead and is not checked again. For
            // example, two styles both named "My Quote": the first gets "MyQuote" and the second
            // gets its own id.
            finalName = id
        }

        // Add to used IDs for uniqueness tracking
        usedStyleIds.add(finalName)
        return finalName
    }

    /**
     * Here name is the style id. Any exception is logged and the fields not yet set stay empty.
     */
    private fun processCommonStyleInfo(
        info: Info?,
        name: String,
        msStyle: MSStyle,
        styleMap: Map<String, Info?>,
        styleType: String
    ) {
        try {
            info?.let {
                // basedOn is skipped when it is empty or when the style is H0. Otherwise it
                // resolves to a mapped built-in name, then to a sibling style's csName without
                // spaces, and finally to a type default. For example, an unknown paragraph parent
                // gives NORMAL_STYLE.
                val basedOn = it.basedOn?.takeIf { value -> value.isNotEmpty() && name != STYLE.H0_STYLE }?.let { basedOnValue ->
                    val basedOnStyleID = STYLE_ID_AND_NAME_MAPPING[basedOnValue]?.let { exportUtil.removeSpace(it) }
                    when {
                        basedOnStyleID != null -> MSValue(basedOnStyleID)
                        styleMap.containsKey(basedOnValue) -> MSValue(styleMap[basedOnValue]?.csName?.replace(" ", "") ?: "")
                        else -> MSValue(
                            when (styleType) {
                                "paragraph" -> STYLE.NORMAL_STYLE
                                else -> STYLE.DEFAULT_PARA_FONT
                            }
                        )
                    }
                }
                basedOn?.let { basedOnStyle -> msStyle.msBasedOn = basedOnStyle }

                // Handle Links
                val link = it.link?.id?.let { linkValue ->
                    val linkedStyleID = STYLE_ID_AND_NAME_MAPPING[linkValue]?.let { exportUtil.removeSpace(it) }
                    when {
                        linkedStyleID != null -> MSValue(linkedStyleID)
                        styleMap.containsKey(linkValue) -> MSValue(styleMap[linkValue]?.csName?.replace(" ", ""))
                        else -> null
                    }
                }
                msStyle?.msLink = link

                // Handle Next styles if exists
                it.next?.takeIf { nextValue -> nextValue.isNotEmpty() }?.let { nextValue ->
                    val next = when {
                        STYLE_ID_AND_NAME_MAPPING.containsKey(nextValue) -> MSValue(
                            STYLE_ID_AND_NAME_MAPPING[nextValue]?.let { exportUtil.removeSpace(it) }
                        )
                        styleMap.containsKey(nextValue) -> MSValue(styleMap[nextValue]?.csName?.replace(" ", ""))
                        else -> MSValue(nextValue)
                    }
                    msStyle.msNext = next
                }

                // Handle Name and Aliases
                val csName = it.csName ?: ""
                // For a mapped id, msName takes the mapped name with its spaces kept, and a
                // non-empty csName becomes the alias. Otherwise csName is used, or an unnamed name
                // stamped with the current UTC value.
                var finalName: String = STYLE_ID_AND_NAME_MAPPING[name]?.let { mappedName ->
                    msStyle?.msName = MSValue(mappedName)
                    if (csName.isNotEmpty()) {
                        msStyle?.msAliases = MSValue(csName)
                    }
                    mappedName
                } ?: if (csName.isEmpty()) STYLE.UNNAMED_STYLE + ZWDateTime().getOriginalUTC() else csName
                // This overwrites msName again; for mapped ids it is the same value set above.
                msStyle?.msName = MSValue(finalName)
            }
        } catch (e: Exception) {
            Logger.e("KMP_Export_Docx::Exception while processing style info",e)
        }
    }

    private fun processParaStyleInfo(
        info: Info?,
        styleID: String,
        msStyle: MSStyle,
        wholeParaStyles: ZWMap<String, ZWDefaultParaStyle>
    ) {
        // Turns all paragraph styles into an id-to-Info map, so basedOn, link and next can look up
        // sibling styles by id.
        val infoMap = wholeParaStyles.mapValues { it.value.info }
        processCommonStyleInfo(info, styleID, msStyle, infoMap, "paragraph")
    }

    private fun processCharStyleInfo(
        info: Info?,
        styleID: String,
        msStyle: MSStyle,
        wholeCharStyles: ZWMap<String, ZWTextStyle>
    ) {
        val infoMap = wholeCharStyles.mapValues { it.value.info }
        processCommonStyleInfo(info, styleID, msStyle, infoMap, "character")
    }
}
