package com.zoho.writer.conversion.mswModel.word

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

@Serializable
@XmlSerialName("numbering", "http://schemas.openxmlformats.org/wordprocessingml/2006/main", "w")
data class MSNumbering(
    @XmlSerialName("numPicBullet", "http://schemas.openxmlformats.org/wordprocessingml/2006/main", "w")
    var msNumPicBullets: MutableList<MSNumPicBullet> = arrayListOf(),

    @XmlSerialName("abstractNum", "http://schemas.openxmlformats.org/wordprocessingml/2006/main", "w")
    var msAbstractNums: MutableList<MSAbstractNum> = arrayListOf(),

    @XmlSerialName("num", "http://schemas.openxmlformats.org/wordprocessingml/2006/main", "w")
    var msNums: MutableList<MSNum> = arrayListOf(),

    @XmlSerialName("numIdMacAtCleanup", "http://schemas.openxmlformats.org/wordprocessingml/2006/main", "w")
    var numIdMacAtCleanup: MSValue? = null
) : MSFile {


    /**
     * Find abstract Num. For given numID return abstractNumId of the numId.
     * Then for abstractNumId get the <abstractNum></abstractNum> tag.
     * If <abstractNum/> -> <numStylelink/><val></val> tag is present then get
     * the style id <val/> from the tag and pass the styleId to <w:styleLink> tag and
     * match it's <val/> and resolve the style.
     * @param[msNumID] numId of *w:pPr* -> *w:numPr* -> *w:numId*
     * @return MSAbstractNum if found else return null
     */
    fun getAbstractNum(msNumID: String): MSAbstractNum? {
        var msAbstractNumId: String? = null
        // The loop does not stop early, so if several nums share this id, the abstractNumId of the
        // last one is used.
        msNums.forEach {
            if (msNumID == it.msNumID) {
                msAbstractNumId = it.msAbstractNumID?.msVal.toString()
            }
        }

        msAbstractNums.forEach {
            // Only the first abstract num with a matching id is returned.
            if (msAbstractNumId == it.msAbstractNumID) {

                // resolve the style-linked abstract num here
                return if (it.numStyleLink?.msVal != null) {
                    // If no abstract num carries a matching styleLink, this abstract num itself is
                    // returned.
                    it.numStyleLink?.msVal?.let { styleID -> getStyleLinkAbstract(styleID) ?: it }
                } else it
            }
        }
        return null
    }

    /**
     * Finds the <abstractNum/> whose <w:styleLink/> val matches the given style id.
     */
    fun getStyleLinkAbstract(styleLinkID: String?): MSAbstractNum? {
        msAbstractNums.forEach {
            // Abstract nums without a styleLink are skipped, so a null styleLinkID never matches.
            if (it.styleLink?.msVal != null && styleLinkID == it.styleLink?.msVal) {
                return it
            }
        }
        return null
    }

    /**
     * Get Lvl element with the given ilvl from the <abstractNum></abstractNum> of the given numId,
     * or an empty MSLvl if none matches.
     */
    fun getMSLvl(msNumID: String, msILvl: String): MSLvl? {
        (getAbstractNum(msNumID))?.let {
            it.msLvl?.forEach { msLvl ->
                if (msLvl.msILvl == msILvl)
                    return msLvl
            }
        }
        // When the abstract num or the level is not found, an empty MSLvl is returned instead of
        // null.
        return MSLvl()
    }

    fun getLvlOverride(msNumID: String): MutableList<MSLvlOverride>? {
        msNums.forEach {
            if (msNumID == it.msNumID) {
                // This is the first num with a matching id; its overrides list may itself be null.
                return it.msLvlOverrides
            }
        }
        return null
    }

    fun getNumPicBullet(picId: String): MSNumPicBullet? {
        msNumPicBullets.forEach {
            if (picId == it.numPicBulletId)
                return it
        }
        return null
    }

    /**
     * Gets the level of the numId's abstract num whose pStyle matches the given style id.
     */
    fun getNumberingLvl(styleID: String, msNumID: String): MSLvl? {
        (getAbstractNum(msNumID))?.let {
            it.msLvl?.forEach { msLvl ->
                if (msLvl.msPStyle?.msVal == styleID)
                    return msLvl
            }
        }
        return null
    }

    /**
     * Abstract nums (resolved through their num style link) that are referenced by more than
     * one num or by a num with level overrides.
     */
    fun getAbstractNumUsedMoreThanOneList(): MutableList<MSAbstractNum> {
        // This local list shadows the property, so the property is reached through
        // this.msAbstractNums.
        val msAbstractNums = arrayListOf<MSAbstractNum>()
        this.msAbstractNums.forEach { msAbstractNum ->
            var currentAbstract: MSAbstractNum = msAbstractNum
            var abstractUsedNo = 0
            msNums.forEach { msNum ->

                if (msNum.msAbstractNumID?.msVal == msAbstractNum.msAbstractNumID) {
                    // Nums are not counted when numIdMacAtCleanup's value equals this abstract
                    // num's id.
                    if (numIdMacAtCleanup?.msVal != msAbstractNum.msAbstractNumID) {
                        abstractUsedNo++
                    }
                }
                if (msAbstractNum.numStyleLink?.msVal != null) {
                    msAbstractNum.numStyleLink?.msVal?.let { styleID ->
                        getStyleLinkAbstract(styleID)?.let {
                            currentAbstract = it
                        }
                    }
                }
                val isLevelOverridePresent = if (msNum.msAbstractNumID?.msVal == msAbstractNum.msAbstractNumID &&
                    (msNum.msLvlOverrides?.size ?: 0) > 0) {
                    if (numIdMacAtCleanup?.msVal != msAbstractNum.msAbstractNumID) {
                        true
                    } else false
                } else false

                if (isLevelOverridePresent || abstractUsedNo > 1) {
                    // Different abstract nums can resolve to the same style-linked abstract num,
                    // and this check runs once per num, so the check keeps each one in the list
                    // once.
                    if (!msAbstractNums.contains(currentAbstract)) {
                        msAbstractNums.add(currentAbstract)
                    }
                }
            }
        }
        return msAbstractNums
    }

}
