package com.zoho.writer.conversion.mswModel.word

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

@Serializable
@XmlSerialName("numbering","http://schemas.openxmlformats.org/wordprocessingml/2006/main","w")

data class MSNumbering  (

    @XmlSerialName("abstractNum", "http://schemas.openxmlformats.org/wordprocessingml/2006/main", "w")
    val msAbstractNums: List<MSAbstractNum>,

    @XmlSerialName("num", "http://schemas.openxmlformats.org/wordprocessingml/2006/main", "w")
    val msNums: List<MSNum>,

    @XmlSerialName("numPicBullet", "http://schemas.openxmlformats.org/wordprocessingml/2006/main", "w")
    val msNumPicBullets: List<MSNumPicBullet>?,

    @XmlSerialName("numIdMacAtCleanup", "http://schemas.openxmlformats.org/wordprocessingml/2006/main", "w")
    val numIdMacAtCleanup: MSValue?

) : MSFile {

    /**
     * This function will return the abstractNum by passing msNumId
     * @param msNumID
     * @return MSAbstractNum
     */
    fun getAbstractNum(msNumID: String): MSAbstractNum? {
        var msAbstractNumId: String? = null
        for (msNum in msNums) {
            if (msNumID == msNum.msNumID) {
                // No break, so if several num entries share this id, the last one's abstractNumId
                // is used.
                msAbstractNumId = msNum.msAbstractNumID?.msVal.toString()
            }
        }
        for (msAbstractNum in msAbstractNums) {
            if (msAbstractNumId == msAbstractNum.msAbstractNumID) {
                // A numStyleLink points to the abstractNum whose styleLink has the same value; if
                // none is found, this abstractNum is returned as is.
                msAbstractNum.numStyleLink?.msVal?.let {
                    getStyleLinkAbstract(it)?.let {
                        return it
                    }
                }
                return msAbstractNum
            }
        }
        return null
    }

    /**
     * This function will return the abstractNum by passing StyleLinkID
     * @param styleLinkID
     * @return MSAbstractNum
     */
    fun getStyleLinkAbstract(styleLinkID: String?): MSAbstractNum? {
        // The first abstractNum with a matching styleLink wins; a null styleLinkID never matches.
        for (msAbstractNum in msAbstractNums) {
            msAbstractNum.styleLink?.msVal?.let {
                if (styleLinkID == it) {
                    return msAbstractNum
                }
            }
        }
        return null
    }
    /**
     * This function will return the MSLvl element for particular level
     * @param msNumID
     * @param msILvl
     * @return MSLvl
     */
    fun getMSLvl(msNumID: String, msILvl: String): MSLvl? {
        // Levels are matched by exact string comparison of the ilvl value, and the first match is
        // returned.
        getAbstractNum(msNumID)?.msLvl?.let {
            for (msLvl in it) {
                if (msLvl.msILvl == msILvl) {
                    return msLvl
                }
            }
        }
        return null
    }

    /**
     * This function will return the lvlOverride element for particular msNumID
     * @param msNumID
     * @return List of MSLvlOverride
     */
    fun getLvlOverride(msNumID: String): List<MSLvlOverride>? {
        for (msNum in msNums) {
            if (msNumID == msNum.msNumID) {
                return msNum.msLvlOverrides
            }
        }
        return null
    }

    /**
     * This function will return the numPicBullet for particular bullet image
     * @param picId
     * @return MSNumPicBullet
     */
    fun getNumPicBullet(picId: String): MSNumPicBullet? {
        msNumPicBullets?.let {
            for (numPicBullet in it) {
                if (picId == numPicBullet.numPicBulletId) {
                    return numPicBullet
                }
            }
        }
        return null
    }

    /**
     * This function will return the MSLvl for Numbering paragraph
     * @param styleID
     * @param msNumID
     * @return MSLvl
     */
    fun getNumberingLvl(styleID: String, msNumID: String): MSLvl? {
        getAbstractNum(msNumID)?.msLvl?.let {
            for (lvl in it) {
                if (lvl.msPStyle?.msVal == styleID) {
                    return lvl
                }
            }
        }
        return null
    }

    /**
     *This function will return the abstractNum used more than one list
     *
     */
    fun getAbstractNumUsedMoreThanOneList(): List<MSAbstractNum> {

        val abstractNumsUsedMoreThanOneList = arrayListOf<MSAbstractNum>()

        for (msAbstractNum in msAbstractNums) {
            // The count is per abstractNum and is checked inside the num loop, so the abstractNum
            // is added as soon as the second num referring to it is seen.
            var abstractUsedNo = 0
            var currentAbstract = msAbstractNum

            for (msNum in msNums) {
                if (msNum.msAbstractNumID?.msVal == msAbstractNum.msAbstractNumID) {
                    // Nums are not counted when this abstractNum's id equals the numIdMacAtCleanup
                    // value.
                    if ((numIdMacAtCleanup?.msVal != msAbstractNum.msAbstractNumID)) {
                        abstractUsedNo++
                    }
                }
                // The abstractNum that is collected is the style-linked one when it resolves, but
                // usage is still counted under the original abstractNum's id.
                msAbstractNum.numStyleLink?.msVal?.let { styleLinkID ->
                    getStyleLinkAbstract(styleLinkID)?.let {
                        currentAbstract = it
                    }
                }
                val isLevelOverridePresent =
                    msNum.msLvlOverrides?.let { it.size > 0 && msNum.msAbstractNumID?.msVal == msAbstractNum.msAbstractNumID && numIdMacAtCleanup?.msVal != msAbstractNum.msAbstractNumID } ?: false

                // If it used more than one list, Then add abstractNum to the list otherwise Ignore it
                if ((isLevelOverridePresent || abstractUsedNo > 1) && !abstractNumsUsedMoreThanOneList.contains(
                        currentAbstract
                    )) {
                        // The contains check keeps each abstractNum in the result at most once,
                        // even when several nums or style links lead to it.
                        abstractNumsUsedMoreThanOneList.add(currentAbstract)
                }
            }
        }

        return abstractNumsUsedMoreThanOneList
    }

}
