/*
 * Maps parsed Word table properties onto a writer table style, and rewrites a paragraph style's
 * indents to show a hanging indent. getTableStyle fills a style of the requested type and returns
 * it even when an exception stops the copying partway. In that case the returned style is only
 * partly filled. getHangingIndent changes the given PStyle in place. Both methods log failures
 * through conversionLogger instead of throwing.
 */
package com.zoho.writer.conversion

import com.zoho.writer.conversion.mswModel.word.MSTableProperty
import com.zoho.writer.conversion.utils.ConversionLogger
import com.zoho.writer.conversion.utils.ConvertUtil
import com.zoho.writer.docTree.styles.PStyle
import com.zoho.writer.docTree.styles.ZWCommonTableStyle
import com.zoho.writer.docTree.styles.ZWTableStyle
import com.zoho.writer.docTree.styles.ZWTableTheme
import com.zoho.writer.docTree.styles.ZWTableThemeObj
import com.zoho.writer.docTree.styles.ZWThemeTableStyle
import com.zoho.writer.ds.ZWArrayList
import com.zoho.writer.utils.Color

class DocxToZdocConversion {
    val conversionLogger = ConversionLogger(this)

    /**
     * When T is ZWThemeTableStyle the default is a bare ZWThemeTableStyle; for any other T it is a
     * ZWTableStyle built from the id, name, width, theme and columns parameters, so those
     * parameters only matter in that branch.
     */
    inline fun <reified T: ZWCommonTableStyle> getTableStyle(msTableProperty: MSTableProperty,
                                                         tableId: String = getRandomString(8),
                                                         col: ZWArrayList<Any> = ZWArrayList(),
                                                         wid: String = "0in",
                                                         tableName: String = getRandomString(
                                                             8
                                                         ),
                                                         zwTableTheme: ZWTableTheme = ZWTableTheme(
                                                             getRandomString(10),
                                                             ZWTableThemeObj()
                                                         ),
                                                         zwCommonTableStyle: T = when(T::class) {
                                                             ZWThemeTableStyle::class -> ZWThemeTableStyle()
                                                             else -> ZWTableStyle(tableName = tableName, wid = wid, tableId = tableId, theme = zwTableTheme,  col = col)
                                                         } as T ): T {
        try {
        msTableProperty.msTableBorders?.let { zwCommonTableStyle.borders = it.toZWBorder() }
        msTableProperty.msTableInd?.let { msTableInd->
            msTableInd.msW?.let { msW->
                ConvertUtil.anyToInches(msW)?.let { width->
                    zwCommonTableStyle.leftMargin = width
                }
            }
        }

        // Both start and left write the left padding, and both end and right write the right
        // padding; the later check wins, so left overrides start and end overrides right when both
        // are present.
        msTableProperty.msTableCellMar?.let {
            it.bottom?.msW?.let {
                zwCommonTableStyle.cellBottomPadding=ConvertUtil.anyToInches(it)
            }
            it.top?.msW?.let {
                zwCommonTableStyle.cellTopPadding=ConvertUtil.anyToInches(it)
            }
            it.start?.msW?.let {
                zwCommonTableStyle.cellLeftPadding=ConvertUtil.anyToInches(it)
            }
            it.left?.msW?.let {
                zwCommonTableStyle.cellLeftPadding=ConvertUtil.anyToInches(it)
            }
            it.right?.msW?.let {
                zwCommonTableStyle.cellRightPadding=ConvertUtil.anyToInches(it)
            }
            it.end?.msW?.let {
                zwCommonTableStyle.cellRightPadding=ConvertUtil.anyToInches(it)
            }
        }

        // The element's presence alone sets right-to-left; its contents are not read.
        msTableProperty.msTableBidirectionalVisual?.let {
            zwCommonTableStyle.dir = "rtl"
        }

        msTableProperty.msJc?.let { msTableJustification ->
            msTableJustification.msVal?.let { zwCommonTableStyle.align = msTableAlignToZWTable(it) }

        }

        // A fill of "auto" is skipped; background colour is set only on ZWTableStyle, so a theme
        // style ignores shading.
        msTableProperty.msShd?.let { msShd ->
            if(msShd.msFill != "auto"){
                if(zwCommonTableStyle is ZWTableStyle) zwCommonTableStyle.backgroundColor =
                    Color(msShd.msFill,msShd.msThemeColor,msShd.msThemeShade,msShd.msThemeTint).toZWColor()
            }
        }


        // Only the "fixed" layout type is recorded; any other type leaves tbls_autofit as it was.
        msTableProperty.msTableLayout?.let { it->
            it.msType?.let { type->
                if(type == "fixed") zwCommonTableStyle.tbls_autofit = type }
       }

        conversionLogger.printInfo("Table property successfully processed")
       } catch (e: Exception) {
            conversionLogger.printError("TABLE: Exception while processing table property", e)
            conversionLogger.printError(msTableProperty.toString())
        }
       // Reached after a caught exception too.
       return zwCommonTableStyle

    }

    /**
     * Example with ml "1in", pl "0.5in" and a 0.25 hanging indent: ml becomes 1.5in, pl 0.25in and
     * ti -0.25in. The final step then sets ml to 1.25in, so wrapped lines keep their 1.5in start
     * and the first line begins at 1.25in.
     */
    fun getHangingIndent(hangingIndent: Double, paraStyle: PStyle) {
        try {
            if (paraStyle.ml != null && paraStyle.pl != null) {
                val marginLeft = paraStyle.ml
                val paddingLeft = paraStyle.pl
                val actualMarginLeft = ConvertUtil.removeUnit(marginLeft!!) + ConvertUtil.removeUnit(paddingLeft!!)
                paraStyle.ml = "${actualMarginLeft}in"
            }
            // Any earlier padding has already been folded into ml by the block above, so it can be
            // replaced here.
            paraStyle.pl = "${hangingIndent}in"
            paraStyle.ti = "${-1 * hangingIndent}in"

            // pl was just set, so this step runs whenever ml is non-null and subtracts the hanging
            // amount from it.
            paraStyle.ml?.let { marginleft ->
                paraStyle.pl?.let { paddingLeft ->
                    val updatedMarginLeft = ConvertUtil.removeUnit(marginleft) - ConvertUtil.removeUnit(paddingLeft)
                    paraStyle.ml = "${updatedMarginLeft}in"
                }
            }
        } catch (e: Exception) {
            // The style may be left partly rewritten when this is reached.
            conversionLogger.printError("PARAGRAPH: Exception while processing hanging indent", e)
            conversionLogger.printError(hangingIndent.toString())
        }

    }

}
