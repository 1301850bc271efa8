/*
 * Models the WordprocessingML styles part as a serializable class and answers lookups over its
 * style list. Every lookup scans msStyleList in order, so the first matching entry wins. The caps
 * and contextual-spacing queries follow the basedOn chain upward, and the caller passes a mutable
 * set that they fill with visited ids. getNumberingStyle also climbs the chain and uses the two
 * WithBasedOn helpers to take a missing numId or ilvl from ancestors, then resolves the level
 * through MSNumbering.
 */
package com.zoho.writer.conversion.mswModel.word

import com.zoho.writer.conversion.utils.msBooleanCheck
import com.zoho.writer.conversion.utils.msValueCheck
import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

@Serializable
@XmlSerialName(value = "styles", namespace = "http://schemas.openxmlformats.org/wordprocessingml/2006/main", prefix = "w")
data class MSStyles(
    @XmlSerialName(value = "docDefaults" , namespace = "http://schemas.openxmlformats.org/wordprocessingml/2006/main" , prefix = "w")
    var msDocDefaults : MSDocDefaults? = null,
    @XmlSerialName(value = "style" , namespace = "http://schemas.openxmlformats.org/wordprocessingml/2006/main" , prefix = "w")
    var msStyleList : MutableList<MSStyle> = mutableListOf(),
    @XmlSerialName(value = "Ignorable" , namespace = "http://schemas.openxmlformats.org/markup-compatibility/2006" , prefix = "")
    val msIngore : String? = null
): MSFile {
    /**
     * Collects styles whose type is exactly "paragraph" into a new list, which is empty when none
     * match; getCharacterStyles below does the same for "character".
     */
    fun getParaStyles(): MutableList<MSStyle> {
        val msStyles = mutableListOf<MSStyle>()
        for (msStyle in msStyleList ){
            if (msStyle.msType == "paragraph"){
                msStyles.add(msStyle)
            }
        }
        return msStyles
    }
    fun getCharacterStyles():MutableList<MSStyle>{
        val msStyles = mutableListOf<MSStyle>()
        for (msStyle in msStyleList ){
            if (msStyle.msType == "character"){
                msStyles.add(msStyle)
            }
        }
        return msStyles
    }
    /**
     * Returns the first style with this id, so a duplicate id later in the list is never reached;
     * returns null for an unknown id.
     */
    fun getStyle(styleId : String): MSStyle? {
        msStyleList?.let{
            it.forEach {msStyle ->
                if (msStyle.styleId == styleId){
                    return msStyle
                }
            }
        }
        return null
    }
    /**
     * A style's own caps value decides the result; otherwise the parent decides. For A basedOn B,
     * B basedOn A, with no caps on either: A is added, B is added, A is found in the set, so the
     * result is false.
     */
    fun isStyleCaps(styleId : String, processedStyleIds : MutableSet<String>): Boolean {
        val currStyle = getStyle(styleId)
        currStyle?.let {
            it.msRunProperty?.msCaps?.let {msCaps ->
                return msCaps.msValueCheck()
            }
            // This check comes after the own-value check, so a style reached twice still reports
            // an explicit caps setting before the loop guard stops the walk.
            if (processedStyleIds.contains(styleId)){
                return false
            }
            it.msBasedOn?.msVal?.let {msBasedOnValue ->
                processedStyleIds.add(styleId)
                return isStyleCaps(msBasedOnValue,processedStyleIds)
            }
        }
        return false
    }
    /**
     * Uses the same resolution and loop guard as isStyleCaps, applied to paragraph
     * contextualSpacing.
     */
    fun isContextualSpace(styleId: String,processedStyleIds : MutableSet<String>) : Boolean {
        /*
           Gets the contextualSpacing for a required style
           Checks for its parent style for contextualSpacing
        */
        getStyle(styleId)?.let {
            it.msParagraphProperty?.msContextualSpacing?.let { msContextualSpacing ->
                return msContextualSpacing.msValueCheck()
            }
            if (processedStyleIds.contains(styleId)){
                return false
            }
            it.msBasedOn?.msVal?.let { msBasedOnValue ->
                processedStyleIds.add(styleId)
                return isContextualSpace(msBasedOnValue,processedStyleIds)
            }
        }
        return false
    }
    /**
     * Unlike getStyle, an id that matches a non-table style is skipped and the scan continues.
     */
    fun getTableStyle(styleId: String) : MSStyle? {
        this.msStyleList?.let {
            it.forEach {msStyle ->
                if (msStyle.styleId == styleId && msStyle.msType == "table"){
                    return msStyle
                }
            }
        }
        return null
    }
    /**
     * Picks the first table style whose default attribute passes msBooleanCheck.
     */
    fun getDefaultMSTableStyle(): MSStyle? {
       this.msStyleList?.let {
           it.forEach {msStyle ->
               if (msStyle.msType=="table" && msStyle.default.msBooleanCheck()){
                    return msStyle
               }
           }
       }
        return null
    }
    /**
     * Only paragraph and numbering styles are considered; any other type or an unknown id gives
     * null.
     */
    fun getNumberingStyle(styleId: String,msNumbering : MSNumbering) : MSNumberingStyle? {
        /*
        Gets the numbering style for a required style
        Falls back to the parent style when the style has no numbering
         */
        getStyle(styleId)?.let {msStyle ->
            if (msStyle.msType == "paragraph" || msStyle.msType == "numbering"){
                // When numId and ilvl are both set, the level is looked up directly, and a failed
                // lookup returns null without trying parents.
                msStyle.msParagraphProperty?.let { msParagraphProperty ->
                    msParagraphProperty.msNumPr?.let{ msNumPr ->
                        msNumPr.numId?.let {msNumId ->
                            msNumId.msVal?.let {numId ->
                                msNumPr.ilvl?.let {ilvl ->
                                    ilvl.msVal?.let {ilvlId ->
                                        msNumbering.getMSLvl(numId, ilvlId)?.let {
                                            return MSNumberingStyle(numId, it)
                                        }
                                        return null
                                    }
                                }
                                // If only numId is set, the level comes from the nearest ancestor
                                // that declares an ilvl.
                                val numLvl = getNumLvlWithBasedOn(msStyle)
                                numLvl?.let {
                                    msNumbering.getMSLvl(numId, it)?.let{
                                        return MSNumberingStyle(numId, it)
                                    }
                                    return null
                                }
                                // If no ancestor declares an ilvl, numbering resolves the level
                                // from the style id and numId.
                                msNumbering.getNumberingLvl(styleId, numId)?.let {
                                    return MSNumberingStyle(numId, it)
                                }
                                return null
                            }
                        }
                        // If only ilvl is set, numId comes from the nearest ancestor. When no
                        // ancestor has one, control falls through to the basedOn recursion below.
                        msNumPr.ilvl?.let {ilvl ->
                            ilvl.msVal?.let {ilvlId ->
                                msNumPr.numId?.msVal ?: run {
                                    val numId = getNumIdWithBasedOn(msStyle)
                                    numId?.let {notNullNumId ->
                                        msNumbering.getMSLvl(notNullNumId, ilvlId)?.let{
                                            return MSNumberingStyle(notNullNumId, it)
                                        }
                                        return null
                                    }
                                }
                            }
                        }
                    }
                }
                // With no usable numPr on this style, the whole lookup repeats on the parent
                // style.
                msStyle.msBasedOn?.let{
                    it.msVal?.let {
                        return getNumberingStyle(it,msNumbering)
                    }
                }
            }
        }
        return null
    }
    /**
     * Skips msStyle's own ilvl and returns the first one found among its ancestors; returns null
     * when the chain ends or names an unknown style.
     */
    fun getNumLvlWithBasedOn(msStyle: MSStyle): String? {
        var lvlId : String?
        msStyle.msBasedOn?.let {
            it.msVal?.let {val_ -> 
                getStyle(val_)?.let{msStyle1 ->
                    lvlId = msStyle1.msParagraphProperty?.msNumPr?.ilvl?.msVal
                    return lvlId ?: run {
                        getNumLvlWithBasedOn(msStyle1)
                    }
                }
            }
        }
        return null
    }
    /**
     * Mirrors getNumLvlWithBasedOn but returns the first ancestor numId.
     */
    fun getNumIdWithBasedOn(msStyle: MSStyle): String? {
        var numId : String?
        msStyle.msBasedOn?.let {
            it.msVal?.let { val_ ->
                getStyle(val_)?.let { msStyle1 ->
                    numId = msStyle1.msParagraphProperty?.msNumPr?.numId?.msVal
                    return numId ?: run {
                        getNumIdWithBasedOn(msStyle1)
                    }
                }
            }
        }
        return null
    }
}
