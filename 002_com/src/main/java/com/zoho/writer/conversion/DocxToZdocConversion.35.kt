/*
 * Converts a Word floating-drawing anchor into a float-object style, a drawing transform into
 * rotation settings, and a line outline into border settings. setFloatObjStyle turns wrap
 * distances into margins and picks a wrap mode. It then fills the horizontal and vertical
 * positions from alternate-content percentages, direct offsets and alignments, in that order, so
 * later sources overwrite earlier ones. Every method writes into or builds style objects from the
 * Word model, and only the class's logger is shared. Failures in positioning and in rotation
 * extents are logged, not thrown, while getZWBorders has no catch.
 */
package com.zoho.writer.conversion

import com.zoho.writer.conversion.mswModel.word.MSAnchor
import com.zoho.writer.conversion.mswModel.word.MSLn
import com.zoho.writer.conversion.mswModel.word.MSXfrm
import com.zoho.writer.conversion.utils.ConversionLogger
import com.zoho.writer.conversion.utils.ConvertUtil
import com.zoho.writer.docTree.styles.ZWBorderStringType
import com.zoho.writer.docTree.styles.ZWBorderValue
import com.zoho.writer.docTree.styles.ZWBorders
import com.zoho.writer.docTree.styles.ZWFloatObjStyle
import com.zoho.writer.docTree.styles.ZWPositionH
import com.zoho.writer.docTree.styles.ZWPositionV
import com.zoho.writer.docTree.styles.ZWWrapType
import com.zoho.writer.utils.Color

class DocxToZdocConversion(private val conversionLogger: ConversionLogger) {

    /**
     * Mutates floatObjStyle in place. The whole body sits in one try, so an exception part-way
     * leaves the fields already written and skips the later ones.
     */
    fun setFloatObjStyle(msFloatObj: MSAnchor, floatObjStyle: ZWFloatObjStyle) {
        // Left and top wrap distances in EMU, subtracted from absolute offsets for square wrapping
        var ml = 0L
        var mt = 0L
        try {
            val msDistB = msFloatObj.msDistB

            if (msDistB != null) {
                // Only positive distances count; a zero or negative distance leaves the margin
                // unset and keeps ml/mt at 0, so no offset correction happens later.
                if (msDistB > 0L) {
                    floatObjStyle.marginBottom = ConvertUtil.emuToInches(msDistB)
                }
            }

            val msDistL = msFloatObj.msDistL

            if (msDistL != null) {
                if (msDistL > 0L) {
                    floatObjStyle.marginLeft = ConvertUtil.emuToInches(msDistL)
                    // The raw EMU value is kept so the later subtraction happens before the pixel
                    // conversion.
                    ml = msDistL
                }
            }

            val msDistR = msFloatObj.msDistR

            if (msDistR != null) {
                if (msDistR > 0L) {
                    floatObjStyle.marginRight = ConvertUtil.emuToInches(msDistR)
                }
            }

            val msDistT = msFloatObj.msDistT

            if (msDistT != null) {
                if (msDistT > 0L) {
                    floatObjStyle.marginTop = ConvertUtil.emuToInches(msDistT)
                    mt = msDistT
                }
            }
            
            // Only the presence of wrapNone changes this default, so any other wrap element keeps
            // square wrapping.
            var wrapType = ZWWrapType.square
            
            val msWrapNode = msFloatObj.msWrapNone

            if (msWrapNode != null) {
                // With wrapNone the object floats in front, unless behindDoc passes
                // msBooleanCheck, which puts it behind.
                wrapType = ZWWrapType.front

                val behindFlag = msFloatObj.behindDoc

                if (behindFlag != null) {
                    if (msBooleanCheck(behindFlag)) {
                        wrapType = ZWWrapType.behind
                    }
                }
            }

            val msAlternateContent = msFloatObj.msAlternateContent

            if (msAlternateContent != null) {
                // Each alternate-content entry can overwrite the positions set by a previous one,
                // so the last entry with a percentage wins.
                for (recursiveMsFloatObj in msAlternateContent) {
                    val msChoice = recursiveMsFloatObj.msChoice
                    val msPositionH = msChoice.msPositionH

                    if (msPositionH != null) {
                        val msPercentagePositionH = msPositionH.msPercentagePositionH

                        if (msPercentagePositionH != null) {
                            val xPosition = msPercentagePositionH.value
                            val msRelativeFromH = msPositionH.relativeFrom

                            if (msRelativeFromH != null) {
                                // Percentage values are divided by 1000, so a stored value of
                                // 50000 becomes 50.0.
                                floatObjStyle.positionH = ZWPositionH(
                                    xPosition / 1000.0f,
                                    msRelativeFromH.lowercase(),
                                    "relative"
                                )
                            } else {
                                floatObjStyle.positionH = null
                            }

                            // marginAdded marks square-wrapped objects, whose absolute offsets
                            // have the wrap distances taken off below.
                            if (wrapType == ZWWrapType.square) {
                                floatObjStyle.marginAdded = true
                            }

                            // Here wrapType is assigned only when a horizontal percentage exists;
                            // the vertical percentage branch never assigns it.
                            floatObjStyle.wrapType = wrapType
                        }
                    }

                    val msPositionV = msChoice.msPositionV

                    if (msPositionV != null) {
                        val msPercentagePositionV = msPositionV.msPercentagePositionV

                        if (msPercentagePositionV != null) {
                            val yPosition = msPercentagePositionV.value
                            val msRelativeFromV = msPositionV.relativeFrom

                            if (msRelativeFromV != null) {
                                floatObjStyle.positionV = ZWPositionV(
                                    null,
                                    msRelativeFromV.lowercase(),
                                    "relative",
                                    yPosition / 1000.0f
                                )
                            } else {
                                floatObjStyle.positionV = null
                            }
                        }
                    }
                }
            }

            // Handled after alternate content, so a direct horizontal position replaces any
            // percentage position set above.
            val msPositionH = msFloatObj.msPositionH

            if (msPositionH != null) {
                var relativeFrom = msPositionH.relativeFrom?.lowercase()

                val msPositionHPositionOffset = msPositionH.msPositionOffset

                if (msPositionHPositionOffset != null) {
                    var xPosition: Float
                    
                    // For square wrap, a column-relative offset keeps its value minus the left
                    // distance, e.g. 914400 - 114300 = 800100 EMU before conversion. Any other
                    // anchor is replaced by column at 0. Other wrap modes convert the raw offset.
                    if (wrapType == ZWWrapType.square) {
                        
                        // This compares the raw attribute, not the lowercased relativeFrom.
                        if (msPositionH.relativeFrom == "column") {
                            xPosition = ConvertUtil.emuToPx(
                                (msPositionHPositionOffset.value - ml).toInt()
                            ).toFloat()
                        } else {
                            relativeFrom = "column"
                            xPosition = 0F
                        }
                    } else {
                        xPosition = ConvertUtil.emuToPx(msPositionHPositionOffset.value).toFloat()
                    }

                    if (relativeFrom != null) {
                        floatObjStyle.positionH = ZWPositionH(
                            xPosition,
                            relativeFrom,
                            "absolute"
                        )
                    } else {
                        floatObjStyle.positionH = null
                    }
                }

                // Checked after the offset, so when both exist the alignment result replaces the
                // offset position.
                val msAlign = msPositionH.msAlign

                if (msAlign != null) {
                    val msRelativeFrom = msPositionH.relativeFrom

                    if (msRelativeFrom != null) {
                        floatObjStyle.positionH = ZWPositionH(
                            null, msRelativeFrom.lowercase(), "align",
                            msHorzAlignToZWHorzAlign(msAlign.value).name
                        )
                    } else {
                        floatObjStyle.positionH = null
                    }
                }

                // Whenever a horizontal position element exists, wrapType is written, even if it
                // has neither an offset nor an alignment.
                if (wrapType == ZWWrapType.square) {
                    floatObjStyle.marginAdded = true
                }

                floatObjStyle.wrapType = wrapType
            }

            val msPositionV = msFloatObj.msPositionV

            // Unlike the horizontal block, this one never writes wrapType or marginAdded.
            if (msPositionV != null) {
                var relativeTo = msPositionV.relativeFrom?.lowercase()
                val positionOffset = msPositionV.msPositionOffset

                if (positionOffset != null) {
                    var yPosition: Float

                    if (wrapType == ZWWrapType.square) {
                        // For square wrap, a paragraph-relative offset has the top distance taken
                        // off; any other anchor becomes paragraph at 0.
                        if (relativeTo == "paragraph") {
                            yPosition = ConvertUtil.emuToPx(
                                (positionOffset.value - mt).toInt()
                            ).toFloat()
                        } else {
                            relativeTo = "paragraph"
                            yPosition = 0F
                        }
                    } else {
                        yPosition = ConvertUtil.emuToPx(positionOffset.value).toFloat()
                    }

                    if (relativeTo != null) {
                        floatObjStyle.positionV = ZWPositionV(
                            null,
                            relativeTo,
                            "absolute",
                            yPosition
                        )
                    } else {
                        floatObjStyle.positionV = null
                    }
                }

                val msAlign = msPositionV.msAlign

                if (msAlign != null) {
                    val msRelativeFromV = msPositionV.relativeFrom

                    if (msRelativeFromV != null) {
                        // For alignment the mapped alignment name goes in the first argument and
                        // the numeric position is left out.
                        floatObjStyle.positionV = ZWPositionV(
                            msVertAlignToZWVertAlign(msAlign.value).name,
                            msRelativeFromV.lowercase(),
                            "align"
                        )
                    } else {
                        floatObjStyle.positionV = null
                    }
                }
            }

            // Reached only if no step above threw.
            conversionLogger.printInfo("float object successfully processed")
        } catch (ex: Exception) {
            // The exception is swallowed, so callers get no signal beyond this log entry.
            conversionLogger.printError(
                "FLOATING_POSITION: Exception while processing float object ", ex
            )
        }
    }

    /**
     * Does nothing without a rotation angle. The angle conversion sits outside the try, so a
     * failure there reaches the caller; only the extent conversions are caught.
     */
    fun applyRotation(msXfrm: MSXfrm, floatObjStyle: ZWFloatObjStyle) {
        val rotate = msXfrm.rotate

        if (rotate != null) {
            floatObjStyle.rotate = ConvertUtil.degreeToRadian(rotate)

            try {
                val msExt = msXfrm.msExt

                if (msExt != null) {
                    val cy = msExt.msCy

                    if (cy != null) {
                        // The extent height and width give the dimensions used together with the
                        // rotation angle.
                        floatObjStyle.rotateHeight  = ConvertUtil.msExtToPx(cy)
                    }

                    val cx = msExt.msCx

                    if (cx != null) {
                        floatObjStyle.rotateWidth = ConvertUtil.msExtToPx(cx)
                    }

                    // Logged only when an extent exists, even if neither cx nor cy was present.
                    conversionLogger.printInfo("float object rotation successfully processed")
                }
            } catch (ex: Exception) {
                conversionLogger.printError("IMAGE: Exception while processing rotation", ex)
                // The transform's string form is logged next to the error to show the input that
                // failed.
                conversionLogger.printError(msXfrm.toString())
            }
        }
    }

    /**
     * Builds one border value applied to every side. It defaults to black, 0px and solid when
     * fill, width or dash are missing.
     */
    fun getZWBorders(msLn: MSLn): ZWBorders? {
        var bordercolor: String = "rgb(0,0,0)"
        var borderWidth: String = "0px"
        val msSolidFill = msLn.msSolidFill

        if (msSolidFill != null) {
            val msSrgbClr = msSolidFill.srgbClr

            if (msSrgbClr != null) {
                bordercolor = Color(msSrgbClr.msValue).toZWColor()
            }

            val msSchemeClr = msSolidFill.msSchemeClr

            // Checked after the RGB colour, so a scheme colour wins when both are present.
            if (msSchemeClr != null) {
                bordercolor = Color(msSchemeClr = msSchemeClr.msValue).toZWColor()
            }
        }

        val lineWidth = msLn.width

        if (lineWidth != null) {
            borderWidth = ConvertUtil.emuToPxString(lineWidth)
        }

        // Any noFill element makes the method return null after the call below, whatever that call
        // yields; the colour and width worked out above are dropped.
        val msNoFill = msLn.noFill

        if (msNoFill != null) {
            msValueCheck(msNoFill)
            return null
        }

        val msPrstDash = msLn.msPrstDash
        val msVal = msPrstDash?.msVal
        // A missing dash preset or value falls back to solid; otherwise the preset is mapped by
        // msBorderTypeToZWBorderType.
        val borderType = msVal?.let { msBorderTypeToZWBorderType(it) } ?: ZWBorderStringType.solid
        val borderValue = ZWBorderValue(bordercolor, borderWidth, borderType = borderType)
        val border = ZWBorders()

        // Every side gets the same colour, width and type.
        border.setAll(borderValue)

        return border
    }
}
