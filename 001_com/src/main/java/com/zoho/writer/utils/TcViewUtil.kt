/*
 * Turns a style that carries track-changes entries into the style used to show those changes. A
 * copy of the style is made, its tc entries are sorted when there are several, and each ZWTCStyle
 * entry is passed with the current result through getDomStyles, so each step builds on the one
 * before. getDomStyles sends the result to the insertion or deletion helper by action. Those
 * helpers pick the new style by format.type: rows, text and images get user-coloured styles, and
 * any other type passes through unchanged.
 */
package com.zoho.writer.utils

import com.zoho.writer.docTree.UserDetailBase
import com.zoho.writer.docTree.nodes.ZWTabStyle
import com.zoho.writer.docTree.styles.TCType
import com.zoho.writer.docTree.styles.ZWBorderValue
import com.zoho.writer.docTree.styles.ZWBorders
import com.zoho.writer.docTree.styles.ZWCellStyle
import com.zoho.writer.docTree.styles.ZWFloatObjStyle
import com.zoho.writer.docTree.styles.ZWStyle
import com.zoho.writer.docTree.styles.ZWTCStyle
import com.zoho.writer.ds.ZWArrayList
import com.zoho.writer.ds.ZWMap

object TcViewUtil {
    fun getTcDomStyles(style: ZWStyle, userDetails: ZWMap<String, UserDetailBase>?): ZWStyle {
        var format = DocUtil.copyStyle(style)
        format.tc?.let { tcValsArr ->
            if (tcValsArr.count() > 1) TcUtil.sortTCVals(tcValsArr)
            for (tcVal in tcValsArr) {
                when (tcVal) {
                    is ZWTCStyle -> {
                        // A null userDetails map or an unknown zuid gives null, and the helpers
                        // then skip the colour but still build their style.
                        val userDetail = userDetails?.get(tcVal.zuid)
                        format = getDomStyles(format, tcVal.zuid, tcVal.action, userDetail)
                    }

                    else -> {}
                }
            }
        }
        return format
    }

    /**
     * Only the string forms "ins" and "del" change anything; every other action returns format as
     * it is.
     */
    private fun getDomStyles(format: ZWStyle, zuid: String, action: TCType, userDetail: UserDetailBase?) =
        when (action.toString()) {
            "ins" -> getStylesForInsertion(format, zuid, userDetail)
            "del" -> getStylesForDeletion(format, zuid, userDetail)
            else -> format
        }

    private fun getStylesForInsertion(format: ZWStyle, zuid: String, userDetail: UserDetailBase?): ZWStyle {
        return when (format.type) {
            VIEW.ROW -> {
                val userColor = userDetail?.light_color
                // A new ZWCellStyle is built rather than a copy, so no property of format carries
                // into the row result.
                val returnObjCell = ZWCellStyle()
                userColor?.let { returnObjCell.setBackgroundColor(userColor) }
                returnObjCell
            }

            "text" -> {
                val userColor = userDetail?.color
                val returnObj = ZWComputedTextStyle(format)
                userColor?.let { returnObj.setTextColor(userColor) }
                // The 2px solid bottom border is added even when userColor is null, in which case
                // a null colour is passed.
                returnObj.setBorderBottom(userColor, "2px", "0px", "solid")
                returnObj
            }

            "image" -> {
                val userColor = userDetail?.color
                val returnObjImage = DocUtil.copyStyle(format)
                val borderValues = ZWBorderValue(userColor, "2px", "0px", "solid")
                val borders = ZWBorders()
                borders.setAll(borderValues)
                (returnObjImage as ZWFloatObjStyle).borders = borders
                returnObjImage
            }

            else -> format
        }
    }

    private fun getStylesForDeletion(format: ZWStyle, zuid: String, userDetail: UserDetailBase?): ZWStyle {
        return when (format.type) {
            VIEW.ROW -> {
                val userColor = userDetail?.light_color
                val returnObjCell = ZWCellStyle()
                userColor?.let { returnObjCell.setBackgroundColor(userColor) }
                returnObjCell
            }

            "text" -> {
                val userColor = userDetail?.color
                val returnObj = ZWComputedTextStyle(format)
                userColor?.let { returnObj.setTextColor(userColor) }
                returnObj.setStrikethrough(true)
                // Unlike insertion, deleted text gets no bottom border unless format is a
                // ZWTabStyle whose st is "tab".
                if (format is ZWTabStyle && format.st == "tab") returnObj.setBorderBottom(userColor, "2px", "0px", "solid")
                returnObj
            }

            "image" -> {
                // Same border handling as the insertion branch, including the ZWFloatObjStyle
                // cast.
                val userColor = userDetail?.color
                val returnObjImage = DocUtil.copyStyle(format)
                val borderValues = ZWBorderValue(userColor, "2px", "0px", "solid")
                val borders = ZWBorders()
                borders.setAll(borderValues)
                (returnObjImage as ZWFloatObjStyle).borders = borders
                returnObjImage
            }

            else -> format
        }
    }
}
