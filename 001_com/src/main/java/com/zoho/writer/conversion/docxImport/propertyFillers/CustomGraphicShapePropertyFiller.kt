/*
 * Turns a path string and a "width,height" coordinate-size string into a custom shape geometry and
 * stores it on the shape properties. fillProps wraps the result of constructCustomShapeGeometry in
 * a geometry of type Custom. That method divides every coordinate by 12.5. It builds fixed point
 * sequences for two exact path layouts and sends any other path through normalizeVMLPath, a
 * command tokenizer and processVMLCommand. Each command handler appends move, line or close
 * objects to one shared mutable list and returns the new pen position, which the loop hands to the
 * next command. Curves become straight lines to their end points.
 */
package com.zoho.writer.conversion.docxImport.propertyFillers

import co.touchlab.kermit.Logger
import com.zoho.writer.docTree.styles.ZWShapeCustomGeomPath
import com.zoho.writer.docTree.styles.ZWShapeCustomGeometry
import com.zoho.writer.docTree.styles.ZWShapeCustomPathObject
import com.zoho.writer.docTree.styles.ZWShapeCustomPathPoint
import com.zoho.writer.docTree.styles.ZWShapeGeometry
import com.zoho.writer.docTree.styles.ZWShapeGeometryType
import com.zoho.writer.docTree.styles.ZWShapeProps
import kotlin.math.max
import kotlin.math.min

/**
 * Has no fields, so every method depends only on its arguments and one instance can be reused
 * across shapes.
 */
class CustomGraphicShapePropertyFiller {
    /**
     * Always replaces the geometry on zwShapeProps, even when parsing fails. In that case the
     * custom geometry is returned without a path list assigned by this class.
     */
    fun fillProps(zwShapeProps: ZWShapeProps, path: String, coordSize: String) {
        val shapeGeometry = ZWShapeGeometry(ZWShapeGeometryType.Custom.value)
        val customGeometry = constructCustomShapeGeometry(path, coordSize)
        shapeGeometry.customGeometry = customGeometry
        zwShapeProps.geometry = shapeGeometry
    }

    /**
     * Picks one of three strategies by matching the whole path string. All of them size the single
     * path from coordSize, not from the points in the path.
     */
    private fun constructCustomShapeGeometry(pathPoints: String, coordSize: String): ZWShapeCustomGeometry {
        val zwShapeCustomGeom = ZWShapeCustomGeometry()

        try {
            // coordSize needs at least two comma-separated numbers. With "1000", size[1] throws,
            // the catch below logs it, and the geometry comes back without a path list.
            val size = coordSize.split(",")
            val coordWidth = size[0].toFloat()
            val coordHeight = size[1].toFloat()

            // VML coordinate units per output unit
            val FIXED_SCALE_FACTOR = 12.5f
            val pathWidth = coordWidth
            val pathHeight = coordHeight

            // For coordSize "21600,21600", width and height both become 1728.
            val width = pathWidth / FIXED_SCALE_FACTOR
            val height = pathHeight / FIXED_SCALE_FACTOR

            val pathList = ZWShapeCustomGeomPath(width, height)
            val path = mutableListOf<ZWShapeCustomPathObject>()

            // Layout one must match the whole string, and ",+" accepts one or more commas. For
            // example, "m100,l,200,,300,400,500,600,xe" gives startX 100, y1 200, y2 300, x1 400,
            // y3 500 and x2 600.
            if (pathPoints.matches(Regex("m\\d+,l,\\d+,+,\\d+,\\d+,\\d+,\\d+,xe"))) {
                val coordPattern = Regex("m(\\d+),l,(\\d+),+,(\\d+),(\\d+),(\\d+),(\\d+),xe")
                val match = coordPattern.find(pathPoints)

                if (match != null) {
                    val startX = match.groupValues[1].toFloat()
                    val y1 = match.groupValues[2].toFloat()
                    val y2 = match.groupValues[3].toFloat()
                    val x1 = match.groupValues[4].toFloat()
                    val y3 = match.groupValues[5].toFloat()
                    val x2 = match.groupValues[6].toFloat()

                    pathList.width = width
                    pathList.height = height

                    // With the example above, the scaled values are 8, 16, 24, 32, 40 and 48.
                    val scaledStartX = startX / FIXED_SCALE_FACTOR
                    val scaledY1 = y1 / FIXED_SCALE_FACTOR
                    val scaledY2 = y2 / FIXED_SCALE_FACTOR
                    val scaledX1 = x1 / FIXED_SCALE_FACTOR
                    val scaledY3 = y3 / FIXED_SCALE_FACTOR
                    val scaledX2 = x2 / FIXED_SCALE_FACTOR

                    val moveType = "m".uppercase()
                    val lineType = "l".uppercase()

                    // Traces the polygon (startX,0) → (0,y1) → (0,y2) → (x1,y3) → (x2,0) and
                    // closes it, so the two edge points touch the top and left sides of the box.
                    path.add(
                        ZWShapeCustomPathObject(
                            type = moveType,
                            m = ZWShapeCustomPathPoint(scaledStartX, 0.0f)
                        )
                    )

                    path.add(
                        ZWShapeCustomPathObject(
                            type = lineType,
                            l = ZWShapeCustomPathPoint(0.0f, scaledY1)
                        )
                    )

                    path.add(
                        ZWShapeCustomPathObject(
                            type = lineType,
                            l = ZWShapeCustomPathPoint(0.0f, scaledY2)
                        )
                    )

                    path.add(
                        ZWShapeCustomPathObject(
                            type = lineType,
                            l = ZWShapeCustomPathPoint(scaledX1, scaledY3)
                        )
                    )

                    path.add(
                        ZWShapeCustomPathObject(
                            type = lineType,
                            l = ZWShapeCustomPathPoint(scaledX2, 0.0f)
                        )
                    )

                    path.add(
                        ZWShapeCustomPathObject(
                            type = "c".uppercase(),
                            c = true
                        )
                    )
                } else {
                    // The fallback is a rectangle covering the whole box: it starts at the
                    // top-left corner, goes down, across, up, and then closes.
                    pathList.width = width
                    pathList.height = height

                    val moveType = "m".uppercase()
                    path.add(
                        ZWShapeCustomPathObject(
                            type = moveType,
                            m = ZWShapeCustomPathPoint(0.0f, 0.0f)
                        )
                    )

                    val lineType = "l".uppercase()
                    path.add(
                        ZWShapeCustomPathObject(
                            type = lineType,
                            l = ZWShapeCustomPathPoint(0.0f, pathList.height)
                        )
                    )

                    path.add(
                        ZWShapeCustomPathObject(
                            type = lineType,
                            l = ZWShapeCustomPathPoint(pathList.width, pathList.height)
                        )
                    )

                    path.add(
                        ZWShapeCustomPathObject(
                            type = lineType,
                            l = ZWShapeCustomPathPoint(pathList.width, 0.0f)
                        )
                    )

                    path.add(
                        ZWShapeCustomPathObject(
                            type = "c".uppercase(),
                            c = true
                        )
                    )
                }
            } else if (pathPoints.matches(Regex("m\\d+,\\d+l,\\d+,+,\\d+,r,\\d+xe"))) {
                // This handles layout two, such as "m0,0l,500,,800,r,100xe". The two numbers after
                // "l," are read as height and width, but they only act as a check, because the
                // rectangle drawn uses the coordSize box.
                val moveMatch = Regex("m(\\d+),(\\d+)").find(pathPoints)
                val lineMatch = Regex("l,(\\d+),+,(\\d+)").find(pathPoints)

                if (moveMatch != null && lineMatch != null) {
                    val vmlHeight = lineMatch.groupValues[1].toFloat()
                    val vmlWidth = lineMatch.groupValues[2].toFloat()

                    // If either value is zero, nothing is added, so the path list ends up with an
                    // empty path.
                    if (vmlWidth > 0 && vmlHeight > 0) {
                        pathList.width = width
                        pathList.height = height

                        path.add(
                            ZWShapeCustomPathObject(
                                type = "m".uppercase(),
                                m = ZWShapeCustomPathPoint(0.0f, 0.0f)
                            )
                        )

                        path.add(
                            ZWShapeCustomPathObject(
                                type = "l".uppercase(),
                                l = ZWShapeCustomPathPoint(0.0f, pathList.height)
                            )
                        )

                        path.add(
                            ZWShapeCustomPathObject(
                                type = "l".uppercase(),
                                l = ZWShapeCustomPathPoint(pathList.width, pathList.height)
                            )
                        )

                        path.add(
                            ZWShapeCustomPathObject(
                                type = "l".uppercase(),
                                l = ZWShapeCustomPathPoint(pathList.width, 0.0f)
                            )
                        )

                        path.add(
                            ZWShapeCustomPathObject(
                                type = "c".uppercase(),
                                c = true
                            )
                        )
                    }
                } else {
                    // This runs when either find fails; the string then goes through the general
                    // parser.
                    pathList.width = width
                    pathList.height = height
                    processGeneralVMLPath(pathPoints, path, pathList, width, height)
                }
            } else {
                // Every other path string is parsed command by command.
                pathList.width = width
                pathList.height = height
                processGeneralVMLPath(pathPoints, path, pathList, width, height)
            }

            // This is only reached when no exception escapes. An exception raised inside
            // processGeneralVMLPath is caught there, so the points it appended before failing are
            // still kept here.
            pathList.pathObject = path
            zwShapeCustomGeom.pathList = listOf(pathList).toMutableList()
        } catch (e: Exception) {
            // The exception is swallowed, so callers always get a geometry object, possibly
            // without a path list.
            Logger.e { "KMP_Import_Docx:CUSTOM_SHAPES Exception while constructing custom shape geometry: ${e.message}" }
        }

        return zwShapeCustomGeom
    }

    /**
     * Appends to path in place, and the caller stores that same list. The current position carries
     * over from one command to the next.
     */
    private fun processGeneralVMLPath(
        pathPoints: String,
        path: MutableList<ZWShapeCustomPathObject>,
        pathList: ZWShapeCustomGeomPath,
        width: Float,
        height: Float
    ) {
        try {
            var processedPath = pathPoints

            processedPath = normalizeVMLPath(processedPath)

            // Each match is one command letter, in either case, plus the digits, commas, spaces
            // and minus signs up to the next command letter or the end. For "m0,0 l0,0,100,200 x"
            // this gives m "0,0", l "0,0,100,200" and x "". A command whose arguments contain any
            // other character, such as a decimal point, finds no match and is skipped.
            val commandPattern = Regex("([mlrxcatqsvhz])([0-9,\\s-]*?)(?=[mlrxcatqsvhz]|$)", RegexOption.IGNORE_CASE)
            val commands = commandPattern.findAll(processedPath).toList()

            // The pen starts at the origin, so r, h or v commands before any move are measured
            // from (0,0).
            var currentX = 0f
            var currentY = 0f

            // minX, maxX, minY, maxY
            val bounds = floatArrayOf(Float.MAX_VALUE, Float.MIN_VALUE, Float.MAX_VALUE, Float.MIN_VALUE)

            // Commands run strictly in string order, because each one depends on the position left
            // by the one before.
            for (match in commands) {
                val command = match.groupValues[1].trim()
                val coordsStr = match.groupValues[2].trim()

                val newPosition = processVMLCommand(command, coordsStr, currentX, currentY, path, bounds)
                currentX = newPosition.first
                currentY = newPosition.second
            }

        } catch (e: Exception) {
            // The path keeps whatever was appended before the failure.
            Logger.e { "KMP_Import_Docx:CUSTOM_SHAPES Exception while processing VML path: ${e.message}" }
        }
    }

    /**
     * Rewrites the string so every command letter begins a new token and empty coordinates become
     * 0. For example, "m0,0l,,100,200xe" becomes "m0,0l0,0,100,200xe", then "m0,0 l0,0,100,200
     * xe", and finally "m0,0 l0,0,100,200 x".
     */
    private fun normalizeVMLPath(path: String): String {
        var processedPath = path

        // Fill in coordinates that VML allows to be omitted between commas
        val missingCoordinatePatterns = mapOf(
            Regex("^m,") to "m0,",
            Regex("l,,") to "l0,0,",
            Regex("l,([0-9-]+),") to "l0,$1,",
            Regex("l([0-9-]+),,") to "l$1,0,",
            Regex("l,([0-9-]+),,,([0-9-]+),") to "l0,$1,0,$2,",
            Regex("l,([0-9-]+),,,") to "l0,$1,0,0,",
            Regex("l,,,([0-9-]+),") to "l0,0,0,$1,",
            Regex("r,([0-9-]+),([0-9-]+)") to "r0,$1,$2",
            Regex("r,,") to "r0,0,",
            Regex("r([0-9-]+),,") to "r$1,0,",
            Regex("r,([0-9-]+),") to "r0,$1,",
            Regex(",,,") to ",0,0,",
            Regex(",,") to ",0,",
            Regex(",([mlrxcatqsvhz])", RegexOption.IGNORE_CASE) to "$1",
            Regex("^,([0-9-]+)") to "0,$1"
        )

        // mapOf keeps insertion order, so the rules run top to bottom, each on the output of the
        // previous one. The l and r forms are therefore rewritten before the general ",,," and
        // ",," rules reach them. For example, "l,," becomes "l0,0," rather than "l,0,".
        missingCoordinatePatterns.forEach { (pattern, replacement) ->
            processedPath = pattern.replace(processedPath, replacement)
        }

        // A space goes between a digit or comma and the next command letter, including e. Trailing
        // commas before a command are dropped.
        val commandSeparationPatterns = mapOf(
            Regex("([0-9])([mlrxcatqsvhze])", RegexOption.IGNORE_CASE) to "$1 $2",
            Regex("([0-9])xe") to "$1 xe",
            Regex(",([mlrxcatqsvhze])", RegexOption.IGNORE_CASE) to " $1",
            Regex(",xe") to " xe"
        )

        commandSeparationPatterns.forEach { (pattern, replacement) ->
            processedPath = pattern.replace(processedPath, replacement)
        }

        // The end marker "xe" collapses to the close command x. A lone e after a comma or space
        // also becomes x, so the tokenizer emits a close for it.
        processedPath = processedPath.replace("xe", "x")
        processedPath = processedPath.replace(",e", " x")
        processedPath = processedPath.replace(" e", " x")

        return processedPath
    }

    /**
     * Returns the pen position after the command; bounds is widened by every point that gets
     * added. Unknown letters cannot reach here, because the tokenizer only captures the listed
     * ones.
     */
    private fun processVMLCommand(
        command: String,
        coordsStr: String,
        currentX: Float,
        currentY: Float,
        path: MutableList<ZWShapeCustomPathObject>,
        bounds: FloatArray
    ): Pair<Float, Float> {
        var newX = currentX
        var newY = currentY

        // Non-integer pieces are dropped here, which can shift later pairs.
        val coords = extractCoordinates(coordsStr)

        when (command.lowercase()) {
            "m" -> {
                // A move takes absolute coordinates, and y defaults to 0 when only x is given.
                // With no coordinates, nothing is added and the position is unchanged.
                if (coords.size >= 1) {
                    val x = coords[0]
                    val y = if (coords.size >= 2) coords[1] else 0f

                    val point = scaleCoordinates(x, y)
                    newX = point.first
                    newY = point.second

                    updateBounds(bounds, newX, newY)

                    path.add(
                        ZWShapeCustomPathObject(
                            type = "m".uppercase(),
                            m = ZWShapeCustomPathPoint(newX, newY)
                        )
                    )
                }
            }

            "l" -> {
                val it = processLineCommand(coords, currentX, currentY, path, bounds)
                newX = it.first
                newY = it.second
            }

            "h" -> {
                // A horizontal line takes its x from the argument and keeps the current y.
                if (coords.isNotEmpty()) {
                    val point = scaleCoordinates(coords[0], 0f)
                    newX = point.first
                    updateBounds(bounds, newX, newY)
                    path.add(
                        ZWShapeCustomPathObject(
                            type = "l".uppercase(),
                            l = ZWShapeCustomPathPoint(newX, newY)
                        )
                    )
                }
            }

            "v" -> {
                // A vertical line takes its y from the argument and keeps the current x.
                if (coords.isNotEmpty()) {
                    val point = scaleCoordinates(0f, coords[0])
                    newY = point.second
                    updateBounds(bounds, newX, newY)
                    path.add(
                        ZWShapeCustomPathObject(
                            type = "l".uppercase(),
                            l = ZWShapeCustomPathPoint(newX, newY)
                        )
                    )
                }
            }

            "r" -> {
                val it = processRelativeCommand(coords, currentX, currentY, path, bounds)
                newX = it.first
                newY = it.second
            }

            "c", "a", "q", "t", "s" -> {
                // Curve-like commands keep only their final coordinate pair and draw a straight
                // line to it. For "c10,10,20,20,250,500", the line ends at (20, 40).
                if (coords.size >= 2) {
                    val point = scaleCoordinates(coords[coords.size - 2], coords[coords.size - 1])
                    newX = point.first
                    newY = point.second
                    updateBounds(bounds, newX, newY)
                    val approximateEndPoint = ZWShapeCustomPathPoint(newX, newY)
                    path.add(
                        ZWShapeCustomPathObject(
                            type = "l".uppercase(),
                            l = approximateEndPoint
                        )
                    )
                }
            }

            "z", "x" -> {
                // A close does not move the pen, so the next command continues from the last point
                // drawn.
                path.add(
                    ZWShapeCustomPathObject(
                        type = "c".uppercase(),
                        c = true
                    )
                )
            }
        }

        return Pair(newX, newY)
    }

    /**
     * Keeps only optionally signed integers. For "100, 200,,300", the empty piece is dropped and
     * the result is [100, 200, 300].
     */
    private fun extractCoordinates(coordsStr: String): List<Float> {
        val parts = coordsStr.split(",")
            .map { it.trim() }
            .filter { it.isNotEmpty() && it.matches(Regex("[-]?\\d+")) }

        return parts.mapNotNull {
            try {
                it.toFloat()
            } catch (e: Exception) {
                null
            }
        }
    }

    /**
     * Uses the same 12.5 divisor as constructCustomShapeGeometry, so parsed points share the units
     * of the coordSize box. For example, 250 becomes 20.
     */
    private fun scaleCoordinates(vmlX: Float, vmlY: Float): Pair<Float, Float> {
        val FIXED_SCALE_FACTOR = 12.5f
        val scaleX = vmlX / FIXED_SCALE_FACTOR
        val scaleY = vmlY / FIXED_SCALE_FACTOR
        return Pair(scaleX, scaleY)
    }

    /**
     * Expands the running box in place, using the layout minX, maxX, minY, maxY.
     */
    private fun updateBounds(bounds: FloatArray, x: Float, y: Float) {
        bounds[0] = min(bounds[0], x)
        bounds[1] = max(bounds[1], x)
        bounds[2] = min(bounds[2], y)
        bounds[3] = max(bounds[3], y)
    }

    /**
     * Every coordinate pair gives one absolute line. For [100, 200, 300], it adds (8,16) and then
     * (24,16): a leftover single value changes x only and keeps the last y.
     */
    private fun processLineCommand(
        coords: List<Float>,
        currentX: Float,
        currentY: Float,
        path: MutableList<ZWShapeCustomPathObject>,
        bounds: FloatArray
    ): Pair<Float, Float> {
        var newX = currentX
        var newY = currentY
        var i = 0
        while (i < coords.size) {
            // The 0 fallback only fills the call. newY below ignores it when the pair is
            // incomplete.
            val yCoord = if (i + 1 < coords.size) coords[i + 1] else 0f
            val point = scaleCoordinates(coords[i], yCoord)
            newX = point.first
            if (i + 1 < coords.size) newY = point.second
            updateBounds(bounds, newX, newY)
            path.add(
                ZWShapeCustomPathObject(
                    type = "l".uppercase(),
                    l = ZWShapeCustomPathPoint(newX, newY)
                )
            )
            // Steps by two for a full pair and by one for a trailing lone x, so the loop always
            // ends.
            i += if (i + 1 < coords.size) 2 else 1
        }
        return Pair(newX, newY)
    }

    /**
     * Each pair is an offset added to the running position. From (8,16), the pair [25, -50] moves
     * to (10, 12).
     */
    private fun processRelativeCommand(
        coords: List<Float>,
        currentX: Float,
        currentY: Float,
        path: MutableList<ZWShapeCustomPathObject>,
        bounds: FloatArray
    ): Pair<Float, Float> {
        var newX = currentX
        var newY = currentY
        var i = 0
        // A trailing unpaired value is ignored.
        while (i + 1 < coords.size) {
            val rx = coords[i]
            val ry = coords[i + 1]
            val relPoint = scaleCoordinates(rx, ry)
            newX += relPoint.first
            newY += relPoint.second
            updateBounds(bounds, newX, newY)
            path.add(
                ZWShapeCustomPathObject(
                    type = "l".uppercase(),
                    l = ZWShapeCustomPathPoint(newX, newY)
                )
            )
            i += 2
        }
        return Pair(newX, newY)
    }
}
