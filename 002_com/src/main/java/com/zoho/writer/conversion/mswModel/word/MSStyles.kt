/*
 * Models the w:styles part of a WordprocessingML document, holding the document defaults and the
 * style definitions read from XML, and answers lookups over that list. Every lookup scans msStyles
 * from the start, in file order. Inherited values are resolved by recursively following each
 * style's basedOn id until a value turns up or a parent id matches no style. Numbering resolution
 * combines this chain with an MSNumbering passed in by the caller.
 */
package com.zoho.writer.conversion.mswModel.word

import com.zoho.writer.conversion.msBooleanCheck
import com.zoho.writer.conversion.msValueCheck
import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * Elements map to the WordprocessingML main namespace, while the Ignorable attribute comes from
 * the markup-compatibility namespace and is kept as a raw string.
 */
@Serializable
@XmlSerialName("styles", namespace = "http://schemas.openxmlformats.org/wordprocessingml/2006/main", prefix = "w")
data class MSStyles(
    @XmlSerialName("docDefaults", namespace = "http://schemas.openxmlformats.org/wordprocessingml/2006/main", prefix = "w")
    var msDocDefaults: MSDocDefaults? = null,
    @XmlSerialName("style", namespace = "http://schemas.openxmlformats.org/wordprocessingml/2006/main", prefix = "w")
    var msStyles: List<MSStyle>? = null,
    @XmlSerialName("Ignorable", namespace = "http://schemas.openxmlformats.org/markup-compatibility/2006", prefix = "")
    val msIngore: String? = null
) : MSFile {

    /**
     * Builds a new list on every read, in file order, and is empty when msStyles is null.
     */
    val paraStyles: List<MSStyle>
        get() {
            val list: ArrayList<MSStyle> = arrayListOf()
            msStyles?.forEach { msStyle ->
                if (msStyle.msType == "paragraph") {
                    list.add(msStyle)
                }
            }
            return list
        }
    val characterStyles: List<MSStyle>
        get() {
            val list: ArrayList<MSStyle> = arrayListOf()
            msStyles?.forEach { msStyle ->
                if (msStyle.msType == "character") {
                    list.add(msStyle)
                }
            }
            return list
        }

    /**
     * Returns the first style whose id matches, so later duplicates are never reached, and returns
     * null when msStyles is null.
     */
    fun getStyle(styleId: String): MSStyle? {
        msStyles?.forEach { msStyle ->
            if (msStyle.styleId == styleId) {
                return msStyle
            }
        }
        return null
    }

    /**
     * A caps value on the style itself decides the result, even when it is off, and the parent is
     * consulted only when caps is absent; e.g. style A with no caps, based on B with caps on,
     * gives true.
     */
    fun isStyleCaps(styleId: String): Boolean {
        val style = getStyle(styleId)
        if (style != null) {
            val caps = style.msRunProperty?.msCaps
            return if (caps != null) {
                msValueCheck(caps)
            } else {
                val basedOn = style.msBasedOn?.msVal
                if (basedOn != null) {
                    isStyleCaps(basedOn)
                } else {
                    false
                }
            }
        }
        return false
    }

    /**
     * Both id and type must match on the same entry, so a non-table style with this id is passed
     * over in favour of a later table style with the same id.
     */
    fun getTableStyle(styleId: String): MSStyle? {
        msStyles?.forEach { msStyle ->
            if (msStyle.styleId == styleId) {
                if (msStyle.msType == "table") {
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
        msStyles?.forEach { msStyle ->
            if (msStyle.msType == "table" && msBooleanCheck(msStyle.default)) {
                return msStyle
            }
        }
        return null
    }

    /**
     * Only paragraph or numbering styles qualify. With both numId and ilvl present, the level is
     * looked up directly. With only numId, ilvl comes from the nearest ancestor, and failing that
     * from msNumbering.getNumberingLvl keyed by this styleId. With only ilvl, numId comes from the
     * nearest ancestor. A style with neither, or an ilvl-only style whose ancestors give no numId,
     * defers to its parent.
     */
    fun getNumberingStyle(styleId: String, msNumbering: MSNumbering): MSNumberingStyle? {
        val style = getStyle(styleId)
        if (style != null) {
            if (style.msType == "paragraph" || style.msType == "numbering") {
                val numPr = style.msParagraphProperty?.msNumPr
                if (numPr != null) {
                    val numId = numPr.numId?.msVal
                    val ilvl = numPr.ilvl?.msVal
                    if (numId != null) {
                        if (ilvl != null) {
                            val lvl = msNumbering.getMSLvl(numId, ilvl)
                            if (lvl != null) {
                                return MSNumberingStyle(numId, lvl)
                            }
                        } else {
                            val styleILvl = getNumLvlWithBasedOn(style)
                            if (styleILvl != null) {
                                val lvl = msNumbering.getMSLvl(numId, styleILvl)
                                if (lvl != null) {
                                    return MSNumberingStyle(numId, lvl)
                                }
                            } else {
                                val lvlStyle = msNumbering.getNumberingLvl(styleId, numId)
                                if (lvlStyle != null) {
                                    return MSNumberingStyle(numId, lvlStyle)
                                }
                            }
                        }
                        // Once this style names a numId, a level that cannot be resolved ends the
                        // search with null instead of trying the parent style.
                        return null
                    } else if (ilvl != null) {
                        if (numPr.numId?.msVal == null) {
                            val styleNumId = getNumIdWithBasedOn(style)
                            if (styleNumId != null) {
                                val lvl = msNumbering.getMSLvl(styleNumId, ilvl)
                                if (lvl != null) {
                                    return MSNumberingStyle(styleNumId, lvl)
                                }
                                return null
                            }
                        }
                    }
                }
                // Reached only when numPr is absent, when it carries neither id, or when the
                // ilvl-only case found no ancestor numId.
                val basedOn = style.msBasedOn?.msVal
                if (basedOn != null) {
                    return getNumberingStyle(basedOn, msNumbering)
                }
            }
        }
        return null
    }

    /**
     * Starts at the parent, not at msStyle itself; e.g. C based on B based on A, where only A has
     * ilvl "2", gives "2" for C.
     */
    fun getNumLvlWithBasedOn(msStyle: MSStyle): String? {
        val basedStyleId = msStyle.msBasedOn?.msVal
        if (basedStyleId != null) {
            val basedStyle = getStyle(basedStyleId)
            if (basedStyle != null) {
                val numLevel = basedStyle.msParagraphProperty?.msNumPr?.ilvl?.msVal
                if (numLevel != null) {
                    return numLevel
                } else {
                    return getNumLvlWithBasedOn(basedStyle)
                }
            }
        }
        return null
    }

    /**
     * Mirrors getNumLvlWithBasedOn, returning the numId of the nearest ancestor that sets one, or
     * null once a parent id is absent or matches no style.
     */
    fun getNumIdWithBasedOn(msStyle: MSStyle): String? {
        val basedStyleId = msStyle.msBasedOn?.msVal
        if (basedStyleId != null) {
            val basedStyle = getStyle(basedStyleId)
            if (basedStyle != null) {
                val numId = basedStyle.msParagraphProperty?.msNumPr?.numId?.msVal
                if (numId != null) {
                    return numId
                } else {
                    return getNumIdWithBasedOn(basedStyle)
                }
            }
        }
        return null
    }
}
