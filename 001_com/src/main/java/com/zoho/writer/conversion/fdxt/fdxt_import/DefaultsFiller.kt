/*
 * Fills a ZWDefaults object in place with fixed document defaults taken from ConversionConstants:
 * the theme colour, the major and minor Latin theme fonts, a set of paragraph styles and a set of
 * character styles. Each style entry is turned into a string and parsed into the docTree style
 * classes by one shared Json instance. Nothing is returned, so the caller sees the result only
 * through the object it passed in.
 */
package com.zoho.writer.conversion.fdxt.fdxt_import

import com.zoho.writer.conversion.fdxt.constants.ConversionConstants
import com.zoho.writer.docTree.styles.ZWDefaultParaStyle
import com.zoho.writer.docTree.styles.ZWTextStyle
import com.zoho.writer.docTree.styles.bodyFormat.ZWDefaults
import kotlinx.serialization.json.Json

public class DefaultsFiller {
    companion object {
        /**
         * Built once and reused by every call. isLenient lets the parser accept relaxed JSON such
         * as unquoted keys and string values. ignoreUnknownKeys drops any field in the constants
         * that the target style class does not declare, instead of throwing.
         */
        private val json = Json {
            this.isLenient = true
            this.ignoreUnknownKeys = true
        }
        /**
         * Writes directly through theme, font and styles, so those nested objects must already
         * exist on defaultsStyle. If a string fails to parse, decodeFromString throws and the
         * assignments made before it stay in place, so defaultsStyle can be left partly filled.
         */
        public fun fillFdxtDocDefaults(defaultsStyle : ZWDefaults){
            // Theme values are plain assignments from constants, so every document passed in gets
            // the same colour and fonts.
            defaultsStyle.theme.color = ConversionConstants.defaultThemeColor
            defaultsStyle.theme.font.major.latin = ConversionConstants.defaultThemeFontMajor
            defaultsStyle.theme.font.minor.latin = ConversionConstants.defaultThemeFontMinor
            // Each key decodes into a newly built ZWDefaultParaStyle, so repeated calls never
            // share style instances between documents. The keys run h0 to h9 and then h101 to
            // h108. A key added to defaultParaStyles is used only if a matching line is added
            // here.
            defaultsStyle.styles.para["h0"] = this.json.decodeFromString(ZWDefaultParaStyle.serializer(), ConversionConstants.defaultParaStyles["h0"].toString())
            defaultsStyle.styles.para["h1"] = this.json.decodeFromString(ZWDefaultParaStyle.serializer(), ConversionConstants.defaultParaStyles["h1"].toString())
            defaultsStyle.styles.para["h2"] = this.json.decodeFromString(ZWDefaultParaStyle.serializer(), ConversionConstants.defaultParaStyles["h2"].toString())
            defaultsStyle.styles.para["h3"] = this.json.decodeFromString(ZWDefaultParaStyle.serializer(), ConversionConstants.defaultParaStyles["h3"].toString())
            defaultsStyle.styles.para["h4"] = this.json.decodeFromString(ZWDefaultParaStyle.serializer(), ConversionConstants.defaultParaStyles["h4"].toString())
            defaultsStyle.styles.para["h5"] = this.json.decodeFromString(ZWDefaultParaStyle.serializer(), ConversionConstants.defaultParaStyles["h5"].toString())
            defaultsStyle.styles.para["h6"] = this.json.decodeFromString(ZWDefaultParaStyle.serializer(), ConversionConstants.defaultParaStyles["h6"].toString())
            defaultsStyle.styles.para["h7"] = this.json.decodeFromString(ZWDefaultParaStyle.serializer(), ConversionConstants.defaultParaStyles["h7"].toString())
            defaultsStyle.styles.para["h8"] = this.json.decodeFromString(ZWDefaultParaStyle.serializer(), ConversionConstants.defaultParaStyles["h8"].toString())
            defaultsStyle.styles.para["h9"] = this.json.decodeFromString(ZWDefaultParaStyle.serializer(), ConversionConstants.defaultParaStyles["h9"].toString())
            defaultsStyle.styles.para["h101"] = this.json.decodeFromString(ZWDefaultParaStyle.serializer(), ConversionConstants.defaultParaStyles["h101"].toString())
            defaultsStyle.styles.para["h102"] = this.json.decodeFromString(ZWDefaultParaStyle.serializer(), ConversionConstants.defaultParaStyles["h102"].toString())
            defaultsStyle.styles.para["h103"] = this.json.decodeFromString(ZWDefaultParaStyle.serializer(), ConversionConstants.defaultParaStyles["h103"].toString())
            defaultsStyle.styles.para["h104"] = this.json.decodeFromString(ZWDefaultParaStyle.serializer(), ConversionConstants.defaultParaStyles["h104"].toString())
            defaultsStyle.styles.para["h105"] = this.json.decodeFromString(ZWDefaultParaStyle.serializer(), ConversionConstants.defaultParaStyles["h105"].toString())
            defaultsStyle.styles.para["h106"] = this.json.decodeFromString(ZWDefaultParaStyle.serializer(), ConversionConstants.defaultParaStyles["h106"].toString())
            defaultsStyle.styles.para["h107"] = this.json.decodeFromString(ZWDefaultParaStyle.serializer(), ConversionConstants.defaultParaStyles["h107"].toString())
            defaultsStyle.styles.para["h108"] = this.json.decodeFromString(ZWDefaultParaStyle.serializer(), ConversionConstants.defaultParaStyles["h108"].toString())

            // Character styles follow the same pattern with keys "1" to "7", decoded into
            // ZWTextStyle from defaultCharStylesMap.
            defaultsStyle.styles.char["1"] = this.json.decodeFromString(ZWTextStyle.serializer(),ConversionConstants.defaultCharStylesMap["1"].toString())
            defaultsStyle.styles.char["2"] = this.json.decodeFromString(ZWTextStyle.serializer(),ConversionConstants.defaultCharStylesMap["2"].toString())
            defaultsStyle.styles.char["3"] = this.json.decodeFromString(ZWTextStyle.serializer(),ConversionConstants.defaultCharStylesMap["3"].toString())
            defaultsStyle.styles.char["4"] = this.json.decodeFromString(ZWTextStyle.serializer(),ConversionConstants.defaultCharStylesMap["4"].toString())
            defaultsStyle.styles.char["5"] = this.json.decodeFromString(ZWTextStyle.serializer(),ConversionConstants.defaultCharStylesMap["5"].toString())
            defaultsStyle.styles.char["6"] = this.json.decodeFromString(ZWTextStyle.serializer(),ConversionConstants.defaultCharStylesMap["6"].toString())
            defaultsStyle.styles.char["7"] = this.json.decodeFromString(ZWTextStyle.serializer(),ConversionConstants.defaultCharStylesMap["7"].toString())
        }
    }
}
