/*
 * Converts shape data from a Word document into Writer shape objects. A path string of
 * single-letter commands and comma-separated integer points becomes a list of custom path objects,
 * and a CSS-like style map becomes transform properties written onto a shape. The path parser
 * first rewrites the string with regexes into "command:[x,y],[x,y]" tokens. It then walks those
 * tokens twice, first for move commands only and then for all commands, and divides every
 * coordinate by 12.5. The transform method reads width and height before the margins, because a
 * missing margin is centred from the style size just set. Both methods catch parsing exceptions
 * and return whatever they built so far.
 */
package com.zoho.writer.conversion

import com.zoho.writer.conversion.mswModel.word.MSFallBackShapeCommonAttributes
import com.zoho.writer.conversion.utils.ConversionLogger
import com.zoho.writer.conversion.utils.ConvertUtil
import com.zoho.writer.docTree.nodes.ZWShape
import com.zoho.writer.docTree.styles.ZWShapeCustomPathObject
import com.zoho.writer.docTree.styles.ZWShapeCustomPathPoint
import com.zoho.writer.docTree.styles.ZWShapeCustomPathType
import com.zoho.writer.docTree.styles.ZWShapeDimensions
import com.zoho.writer.docTree.styles.ZWShapePosition
import com.zoho.writer.docTree.styles.ZWShapeTransformProps
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.int
import kotlinx.serialization.json.intOrNull
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonPrimitive

/**
 * The logger is used only by processTransformProps; getPathDetails reports failures with
 * printStackTrace instead.
 */
class DocxToZdocConversion(private val conversionLogger: ConversionLogger) {

    //This method is used to change shape path details which mostly inherits svg path design
    fun getPathDetails(pathPoints: String): List<ZWShapeCustomPathObject> {
        // Entries are appended in token order. For example, "m0,0l1250,0x" is rewritten to "
        // m:[0,0] l:[1250,0] x:". That gives M(0,0) from the first pass, then M(0,0), L(100,0) and
        // a close entry from the second, since 1250 / 12.5 = 100.
        val zwShapeCustomPathList = arrayListOf<ZWShapeCustomPathObject>()
        try {
            //shapePath details
            //path details need reformat and map into ZWcustompath deatils whenever we need but in UI side for loop we could map easily
            var pathPoint: String = pathPoints
            //reformat point which have ",," ==> ",0,"
            pathPoint = pathPoint.replace(Regex(",,"), ",0,")
            // Puts a 0 between a number and a following letter when a comma separates them, so
            // "100,l" becomes "100,0l" and the lone trailing number gains a y partner.
            pathPoint = pathPoint.replace(("(([-]?\\d+),([A-z]))").toRegex(), "$2,0$3")
            // Java reads "$20" as group 2 followed by a literal 0 because the pattern has only
            // three groups, so "l,50" becomes "l0,50".
            pathPoint = pathPoint.replace(("(([A-z]),([-]?\\d+))").toRegex(), "$20,$3")
            //convert to array of [x,y]
            pathPoint = pathPoint.replace(("([-]?\\d+,[-]?\\d+)").toRegex(), "[$1]")
            // Each command letter gets a leading space and a trailing colon, so splitting on
            // spaces yields "letter:points" tokens. The string's leading space gives an empty
            // first token, which both loops skip.
            pathPoint = pathPoint.replace(("([mcexvlr])").toRegex(), " $1:")
            val points = pathPoint.split(" ".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
            for (pt: String in points) {
                val pointsList = pt.split(":".toRegex())
                // First pass: only "m" tokens are handled here, each adding one M entry ahead of
                // everything the second pass adds.
                if (pointsList[0].length > 0) {
                    val command = pointsList[0]
                    val coodinates = pointsList[1]
                    // This pattern accepts only unsigned numbers. A move whose first point is
                    // negative has no match, so pairs[0] throws and the catch adds M(0,0) instead.
                    val pattern = Regex("\\[(\\d+),(\\d+)\\]")
                    val pairs = pattern.findAll(coodinates).map {
                        return@map "${it.value}"
                    }.toList()

                    if (command == "m") {
                        try {
                            val coordinatePoints = pairs[0].trim('[', ']').split(",")
                            // Coordinates are divided by 12.5 here and in every other branch; for
                            // example, 250 becomes 20.0.
                            val x = (coordinatePoints[0].toInt() / 12.5)
                            val y = (coordinatePoints[1].toInt() / 12.5)
                            val zwShapeCustomPathObj =
                                ZWShapeCustomPathObject(ZWShapeCustomPathType.M.value)
                            val zwShapeCustomPathPoint =
                                ZWShapeCustomPathPoint(x.toFloat(), y.toFloat())
                            zwShapeCustomPathObj.m = zwShapeCustomPathPoint
                            zwShapeCustomPathList.add(zwShapeCustomPathObj)
                        } catch (e: Exception) {
                            val zwShapeCustomPathObj =
                                ZWShapeCustomPathObject(ZWShapeCustomPathType.M.value)
                            val zwShapeCustomPathPoint =
                                ZWShapeCustomPathPoint(0.toFloat(), 0.toFloat())
                            zwShapeCustomPathObj.m = zwShapeCustomPathPoint
                            zwShapeCustomPathList.add(zwShapeCustomPathObj)
                            e.printStackTrace()
                            println(Unit)
                            e.printStackTrace()
                        }
                    }
                }
            }

            // Second pass: every token is handled again in order, including "m". An "e" token adds
            // nothing, and "v" and "r" match no branch, so they add nothing either.
            for (pt: String in points) {
                val pointsList = pt.split(":".toRegex())

                if (pointsList[0].isNotEmpty()) {
                    val command = pointsList[0]
                    var coodinates: JsonArray? = null
                    // A token such as "x:" splits into ["x", ""], so coodinates stays null; only
                    // the "m" branch reads it, and it falls back to zero.
                    if (pointsList.size <= 1) {
                        //do no thing
                    } else if (pointsList[1].startsWith("[")) {
                        // Wrapping the bracketed pairs in one more pair of brackets makes them a
                        // JSON array of [x,y] arrays, e.g. "[1,2],[3,4]" becomes [[1,2],[3,4]].
                        coodinates = Json.decodeFromString<JsonArray?>("[" + pointsList[1] + "]")
                    }

                    when (command) {
                        "c" -> {
                            // A JSON parse failure here or in the "l" branch is not caught
                            // locally. It ends both loops through the outer catch, and the method
                            // returns the entries added so far.
                            val coodinates = Json.decodeFromString<JsonArray>("[" + pointsList[1] + "]")
                            run {
                                var k = 0
                                while (k < coodinates.size) {
                                    try {
                                        val zwShapeCustomPathObj = ZWShapeCustomPathObject(
                                            ZWShapeCustomPathType.CC.value
                                        )
                                        val zwShapeCustomPointList = arrayListOf<ZWShapeCustomPathPoint>()
                                        var i = k
                                        // Collects three consecutive points into one CC entry. If
                                        // fewer than three remain, the index error is caught and
                                        // that partial group is dropped.
                                        while (i <= k + 2) {
                                            val value = coodinates[i].jsonArray
                                            val firstX = value[0].jsonPrimitive.int / 12.5f
                                            val firstY = value[1].jsonPrimitive.int / 12.5f
                                            val zwShapeCustomPathPoint =
                                                ZWShapeCustomPathPoint(firstX, firstY)
                                            zwShapeCustomPointList.add(zwShapeCustomPathPoint)
                                            i++
                                        }
                                        zwShapeCustomPathObj.cc = zwShapeCustomPointList
                                        zwShapeCustomPathList.add(zwShapeCustomPathObj)
                                    } catch (e: Exception) {
                                        e.printStackTrace()
                                    }
                                    // Advances to the next group of three, so six points give two
                                    // CC entries and seven give two plus a dropped remainder.
                                    k += 3
                                }
                            }
                        }

                        "e" -> {
                            //do nothing
                        }

                        "l" -> {
                            val coodinates =
                                Json.decodeFromString<JsonArray?>("[" + pointsList[1] + "]")
                            var i = 0
                            // Each point becomes its own L entry; a point that fails to read is
                            // skipped without logging.
                            while (i < coodinates!!.size) {
                                try {
                                    val coodinate = coodinates[i].jsonArray
                                    val x = coodinate[0].jsonPrimitive.int / 12.5f
                                    val y = coodinate[1].jsonPrimitive.int / 12.5f
                                    val zwShapeCustomPathObj =
                                        ZWShapeCustomPathObject(ZWShapeCustomPathType.L.value)
                                    val zwShapeCustomPathPoint =
                                        ZWShapeCustomPathPoint(x.toFloat(), y.toFloat())
                                    zwShapeCustomPathObj.l = zwShapeCustomPathPoint
                                    zwShapeCustomPathList.add(zwShapeCustomPathObj)
                                } catch (e: Exception) {
                                }
                                i++
                            }
                        }

                        "m" -> {

                            try {
                                // Only the first point of a move is used. Missing or non-integer
                                // values fall back to 0.0, and unlike the first pass, negative
                                // numbers are accepted here.
                                val x = (coodinates?.getOrNull(0)?.jsonArray?.getOrNull(0)?.jsonPrimitive?.intOrNull?.div(12.5) ?: 0.0)
                                val y = (coodinates?.getOrNull(0)?.jsonArray?.getOrNull(1)?.jsonPrimitive?.intOrNull?.div(12.5) ?: 0.0)
                                val zwShapeCustomPathObj =
                                    ZWShapeCustomPathObject(ZWShapeCustomPathType.M.value)
                                val zwShapeCustomPathPoint =
                                    ZWShapeCustomPathPoint(x.toFloat(), y.toFloat())
                                zwShapeCustomPathObj.m = zwShapeCustomPathPoint
                                zwShapeCustomPathList.add(zwShapeCustomPathObj)
                            } catch (e: Exception) {
                                val zwShapeCustomPathObj =
                                    ZWShapeCustomPathObject(ZWShapeCustomPathType.M.value)
                                val zwShapeCustomPathPoint =
                                    ZWShapeCustomPathPoint(0.toFloat(), 0.toFloat())
                                zwShapeCustomPathObj.m = zwShapeCustomPathPoint
                                zwShapeCustomPathList.add(zwShapeCustomPathObj)
                                e.printStackTrace()
                            }
                        }

                        "x" -> {
                            // A close entry carries no point, only the c flag.
                            val zwShapeCustomPathObj =
                                ZWShapeCustomPathObject(ZWShapeCustomPathType.C.value)
                            zwShapeCustomPathObj.c = true
                            zwShapeCustomPathList.add(zwShapeCustomPathObj)
                        }
                    }
                }
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
        // The list is empty when the input has no recognised commands or when parsing fails before
        // the first entry is added.
        return zwShapeCustomPathList
    }

    // ==================== Transform Properties ====================

    fun MSFallBackShapeCommonAttributes.processTransformProps(zwShape: ZWShape, styleMap: Map<String, String>, isChildShape: Boolean): ZWShapeTransformProps {
        // A top-level shape gets its style width and height set, and its dimension, position, flip
        // and rotation filled from styleMap. For a child shape the method returns
        // ZWShapeTransformProps.default without touching the shape style.
        val zwShapeStyle = zwShape.style
        val zstTransformProps = ZWShapeTransformProps.default

        if (!isChildShape) {
            var widthUnit = "px"
            var heightUnit = "px"
            var width = 100.0f
            var height = 100.0f
            val zwShapeDimensions = ZWShapeDimensions()
            val zwShapePosition = ZWShapePosition()

            // The style starts at 100 by 100, so a missing width or height still leaves a size for
            // the centring below.
            zwShapeStyle.width = width
            zwShapeStyle.height = height

            zstTransformProps.dimension = zwShapeDimensions
            zstTransformProps.position = zwShapePosition

            try {
                styleMap["width"]?.let {
                    widthUnit = ConvertUtil.getUnit(it)
                    // The dimension object's width is set only when a width entry exists; the
                    // style width keeps 100 otherwise.
                    width = ConvertUtil.removeUnit(ConvertUtil.anyUnitToPx(it + widthUnit)).toFloat()
                    zwShapeStyle.width = width
                    zwShapeDimensions.width = width
                }

                styleMap["height"]?.let {
                    heightUnit = ConvertUtil.getUnit(it)
                    height = ConvertUtil.removeUnit(ConvertUtil.anyUnitToPx(it + heightUnit)).toFloat()
                    zwShapeStyle.height = height
                    zwShapeDimensions.height = height
                }

                styleMap["flip"]?.let {
                    // Any "x" or "y" in the flip value turns on the matching flip, so "xy" sets
                    // both and an empty value sets neither.
                    zstTransformProps.flipHorizontal = it.contains("x")
                    zstTransformProps.flipVertical = it.contains("y")
                }

                styleMap["rotation"]?.let {
                    val rotation = ConvertUtil.MSShapeRotationToZWShapeRotation(it)
                    // rotate keeps only the integer part of the converted angle, while rotateAngle
                    // keeps the full value.
                    zstTransformProps.rotate = rotation.toInt()
                    zstTransformProps.rotateAngle = rotation
                }

                // With no margin-left, the left offset is (style width + 100) / 2, using the width
                // set above. A 200 px wide shape gets left 150, and the 100 px default gives 100.
                styleMap["margin-left"]?.let {
                    val left = ConvertUtil.removeUnit(ConvertUtil.anyUnitToPx(it)).toFloat()
                    zwShapePosition.left = left
                } ?: run {
                    // Set left as center
                    zwShapePosition.left = ((zwShapeStyle.width + 100) / 2.0f)
                }

                // Same rule for top: with no margin-top it is (style height + 100) / 2, so it must
                // run after the height step.
                styleMap["margin-top"]?.let {
                    val top = ConvertUtil.removeUnit(ConvertUtil.anyUnitToPx(it)).toFloat()
                    zwShapePosition.top = top
                } ?: run {
                    // Set top as center
                    zwShapePosition.top = ((zwShapeStyle.height + 100) / 2.0f)
                }

                conversionLogger.printInfo("Tranform properties successfully processed")
            } catch (e: Exception) {
                // Values set before the failure stay on the returned props, and their state is
                // logged for inspection.
                conversionLogger.printError("SHAPES: Exception while processing shape transform props", e)

                conversionLogger.printError(zstTransformProps.toString())
            }
            return zstTransformProps
        }
        // Child shapes reach here with the default props unchanged.
        return zstTransformProps
    }
}
