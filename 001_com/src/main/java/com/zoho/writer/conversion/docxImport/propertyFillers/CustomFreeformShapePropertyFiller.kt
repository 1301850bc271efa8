/*
 * Turns a freeform path string and a comma-separated coordinate size into a Custom shape geometry
 * on a ZWShapeProps. fillProps is the entry point and hands both strings to
 * constructCustomShapeGeometry. That method normalizes the path text, splits it into one segment
 * per command letter and turns each segment into ZWShapeCustomPathObject entries for move, line,
 * cubic curve and close steps. Every coordinate and both size values are divided by 12.5 before
 * use. A running last point, set by move, line and curve steps, lets the relative commands r and v
 * be placed as absolute points.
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

class CustomFreeformShapePropertyFiller {
    /**
     * Replaces any geometry already on zwShapeProps. The new geometry's customGeometry is built
     * even when parsing fails, so the props always end up with a Custom-type geometry, though its
     * path list may be unset.
     */
    fun fillProps(zwShapeProps: ZWShapeProps,path: String,coordSize: String) {
        // Map the freeform path to a custom shape geometry
        val geometry = ZWShapeGeometry(ZWShapeGeometryType.Custom.value)
        val customGeom = constructCustomShapeGeometry(path,coordSize)
        geometry.customGeometry = customGeom
        zwShapeProps.geometry = geometry
    }

     /**
      * Returns a new ZWShapeCustomGeometry whose pathList holds exactly one path with all parsed
      * objects in source order. Errors inside a single command are logged per command. Any other
      * exception skips the pathList assignment.
      */
     private fun constructCustomShapeGeometry(
        path: String,
        coordSize: String
    ): ZWShapeCustomGeometry {
        val customGeom = ZWShapeCustomGeometry()
        // Examples that land in the outer catch: a coordSize with no comma makes coordSize[1]
        // throw, and a non-numeric size value makes toFloat throw; both leave pathList unassigned.
        try {
            // Define width and height for the shape
            val coordSize = coordSize.split(",")
            // Only the first two comma parts are read, so "21600,21600,5" gives a width and height
            // of 1728 each (21600 / 12.5).
            val shapeWidth = coordSize[0].toFloat() / 12.5f
            val shapeHeight = coordSize[1].toFloat() / 12.5f

            // Create a path in the geometry with the specified dimensions
            val path1 = ZWShapeCustomGeomPath(shapeWidth, shapeHeight)

            // Objects are collected across all segments and attached to path1 once, after the loop
            // ends.
            val pathObjects = mutableListOf<ZWShapeCustomPathObject>()

            // Keep track of last point for path continuity
            var lastX = 0f
            // The running last point, in already-scaled units. Move, line and curve steps write
            // it; r and v read it. A close step leaves it unchanged, so a relative step after x
            // continues from the last drawn point.
            var lastY = 0f

            var newPath = path
            // Whitespace around a command letter is dropped, and other whitespace separates values
            // like a comma, so "m 10,20 l 30,40 50,60" reads as "m10,20l30,40,50,60".
            newPath = newPath.trim().replace(Regex("\\s*,\\s*"), ",").replace(Regex("\\s*([a-z])\\s*"), "\$1").replace(Regex("\\s+"), ",")
            // Empty values between commas are taken as 0
            while (newPath.contains(",,")) {
                // A single replace is not enough because matches do not overlap: ",,," becomes
                // ",0,," after one pass, and only a second pass gives ",0,0,".
                newPath = newPath.replace(",,",",0,")
            }
            // Split path into segments using regex for proper parsing
            newPath = newPath.replace(Regex("([-]?\\d+,[-]?\\d+)"),"[\$1]")
            // Each integer pair joined by one comma is bracketed, left to right, and then each
            // listed command letter gets a space before it and a colon after it. Numbers are
            // matched only as digit runs with an optional minus sign.
            newPath = newPath.replace(Regex("([mcexvlr])")," \$1:")
            // Tracing "m10,20l30,40,50,60": it becomes " m:[10,20] l:[30,40],[50,60]", which
            // splits into an empty first element, "m:[10,20]" and "l:[30,40],[50,60]".
            val listOfPoints = newPath.split(" ")

            for(point in listOfPoints){
                val point = point.split(":")
                // The empty element before the first command is skipped here. Text ahead of the
                // first command letter, and letters with no branch below (such as e), produce an
                // identifier that matches nothing and add no object.
                if(point[0].isNotEmpty()){
                    val identifier = point[0]
                    var listVal = mutableListOf<String>()

                    if(point.size > 1 && point[1].startsWith("[")){
                        // All bracket groups are flattened into one value list, so
                        // "[30,40],[50,60]" gives ["30","40","50","60"]. listVal stays empty
                        // whenever the segment text does not begin with a bracket.
                        listVal = point[1].replace("[","").replace("]","").split(",").toMutableList()
                    }
                    // Splitting "l:" on the colon keeps the trailing empty part, so a command
                    // segment always has a second element, even when it is empty.
                    val stringVal = if(point.size > 1) point.get(1) else ""

                    // No else branch: unmatched identifiers are ignored.
                    when(identifier){
                        "m" -> {
                            // Move to point command
                            try {
                                // Only the first pair is used; any further values after a move are
                                // ignored.
                                val values = if(listVal.size >= 2) listVal else Regex("[-]?\\d+").findAll(stringVal).map { it.value }.toMutableList()
                                val startsWithComma = stringVal.trimStart().startsWith(",")
                                var startx = if (!startsWithComma && values.isNotEmpty()) values[0].toFloat() / 12.5f else 0f
                                // A leading comma means the x value was left out. For "m,20",
                                // startx is 0 and starty is 20 / 12.5 = 1.6. A lone value, as in
                                // "m30", gives (2.4, 0).
                                var starty = (if (startsWithComma) values.getOrNull(0) else values.getOrNull(1))?.toFloat()?.div(12.5f) ?: 0f

                                lastX = startx
                                lastY = starty

                                // A move stores its point in the second constructor slot and
                                // leaves every other slot null.
                                val pathObj = ZWShapeCustomPathObject(
                                    identifier.uppercase(),
                                    ZWShapeCustomPathPoint(startx, starty),
                                    null,
                                    null,
                                    null,
                                    null,
                                    null,
                                    null,
                                    null,
                                    null,
                                )
                                pathObjects.add(pathObj)
                            } catch (e: Exception) {
                                // If the move fails to parse, an M at (0,0) is still added so that
                                // later steps keep a start. lastX and lastY keep whatever they
                                // held before the failure.
                                val pathObj = ZWShapeCustomPathObject(
                                    identifier.uppercase(),
                                    ZWShapeCustomPathPoint(0f, 0f),
                                    null,
                                    null,
                                    null,
                                    null,
                                    null,
                                    null,
                                    null,
                                    null,
                                )
                                pathObjects.add(pathObj)
                            }
                        }
                        "l" -> {
                            // Line to point command
                            val startsWithComma = stringVal.trimStart().startsWith(",")
                            
                            // Example: "l,40" reaches here as ",40". allCoords becomes [3.2], a 0
                            // is put in front to give [0, 3.2], and one line to (0, 3.2) results.
                            // For ",40,50,60" the values [0, 3.2, 4, 4.8] give two lines.
                            if (startsWithComma) {
                                // Leading comma: the first value is omitted
                                val allCoords = Regex("[-]?\\d+").findAll(stringVal).map {
                                    it.value.toFloat() / 12.5f
                                }.toMutableList()
                                
                                allCoords.add(0, 0f) // Omitted first value is taken as 0
                                
                                if(allCoords.size % 2 != 0){
                                    allCoords.add(0f)
                                }
                                
                                // After padding the list has an even size, so stepping by two from
                                // 0 to size - 1 visits every pair exactly once.
                                for (i in 0 until allCoords.size - 1 step 2) {
                                    try {
                                        val startX = allCoords[i]
                                        val startY = allCoords[i + 1]

                                        // Line targets go in the third constructor slot, and the
                                        // identifier becomes "L".
                                        val pathObj = ZWShapeCustomPathObject(
                                            identifier.uppercase(),
                                            null,
                                            ZWShapeCustomPathPoint(startX, startY),
                                            null,
                                            null,
                                            null,
                                            null,
                                            null,
                                            null,
                                            null,
                                        )
                                        pathObjects.add(pathObj)

                                        // Update last point
                                        lastX = startX
                                        lastY = startY
                                    } catch (e: Exception) {
                                        Logger.e("KMP_Import_Docx:CUSTOM_SHAPES Exception while processing ${"LINETO_ABSOLUTE"} leading comma: ${e.message}")
                                    }
                                }
                            } else {
                                // Try to extract coordinate pairs from the point
                                // First try bracketed format
                                val coordsList = Regex("\\[.*?]").findAll(stringVal).map { it.value }.toMutableList()
                                
                                // Only bracketed groups are read in this branch. For "l30,40,50"
                                // the text is "[30,40],50", so one line to (2.4, 3.2) is added and
                                // the unpaired 50 is dropped.
                                if (coordsList.isNotEmpty()) {
                                    // Bracketed format: l [x1,y1] [x2,y2] ...
                                    for (coord in coordsList) {
                                        try {
                                            val elements = coord.replace("[","").replace("]","").split(",")

                                            val startX = elements[0].toFloat() / 12.5f
                                            val startY = elements[1].toFloat() / 12.5f

                                            val pathObj = ZWShapeCustomPathObject(
                                                identifier.uppercase(),
                                                null,
                                                ZWShapeCustomPathPoint(startX, startY),
                                                null,
                                                null,
                                                null,
                                                null,
                                                null,
                                                null,
                                                null,
                                            )
                                            pathObjects.add(pathObj)

                                            // Update last point
                                            lastX = startX
                                            lastY = startY
                                        } catch (e: Exception) {
                                            Logger.e("KMP_Import_Docx:CUSTOM_SHAPES Exception while processing ${"LINETO_ABSOLUTE"}: ${e.message}")
                                        }
                                    }
                                } else if (point.size > 1) {
                                    // Raw coordinate format: l x,y x,y ...
                                    val rawCoords = Regex("[-]?\\d+").findAll(stringVal).map { it.value }.toList()
                                    // Reached when no pair was bracketed, as in "l30": the lone
                                    // value becomes a line to (2.4, 0).
                                    var i = 0
                                    while (i < rawCoords.size) {
                                        try {
                                            val startX = rawCoords[i].toFloat() / 12.5f
                                            val startY = if (i + 1 < rawCoords.size) rawCoords[i + 1].toFloat() / 12.5f else 0f

                                            val pathObj = ZWShapeCustomPathObject(
                                                identifier.uppercase(),
                                                null,
                                                ZWShapeCustomPathPoint(startX, startY),
                                                null,
                                                null,
                                                null,
                                                null,
                                                null,
                                                null,
                                                null,
                                            )
                                            pathObjects.add(pathObj)

                                            // Update last point
                                            lastX = startX
                                            lastY = startY

                                            // Advances past a full pair, or past a final unpaired
                                            // value that was given a y of 0.
                                            i += if (i + 1 < rawCoords.size) 2 else 1
                                        } catch (e: Exception) {
                                            Logger.e("KMP_Import_Docx:CUSTOM_SHAPES Exception while processing ${"LINETO_ABSOLUTE"} raw coords: ${e.message}")
                                            i++
                                        }
                                    }
                                }
                            }
                        }
                        "c" -> {
                            //Cubic Bezier curve command

                            val stringVal = point.get(1)

                            // Curve coordinates are absolute, and every three bracketed pairs form
                            // one curve. "c1,2,3,4,5,6" yields "[1,2]", "[3,4]" and "[5,6]".
                            val coordsList = Regex("\\[.*?]").findAll(stringVal).map { it.value }.toMutableList()
                            var i = 0

                            while(i < coordsList.size){
                                try {
                                    val point1 = coordsList.get(i).replace("[","").replace("]","")
                                    // With fewer than three groups left, get throws
                                    // IndexOutOfBoundsException. The catch logs it and adds 3 to
                                    // i, which ends the loop, so trailing groups are dropped.
                                    val point2 = coordsList.get(i + 1).replace("[","").replace("]","")
                                    val point3 = coordsList.get(i + 2).replace("[","").replace("]","")
                                    val startX = point1.split(",").get(0).toFloat() / 12.5f
                                    val startY = point1.split(",").get(1).toFloat() / 12.5f
                                    val contX = point2.split(",").get(0).toFloat() / 12.5f
                                    val contY = point2.split(",").get(1).toFloat() / 12.5f
                                    val contX1 = point3.split(",").get(0).toFloat() / 12.5f
                                    val contY1 = point3.split(",").get(1).toFloat() / 12.5f
                                    val startPoint = ZWShapeCustomPathPoint(startX, startY)
                                    val controlCurveList = mutableListOf(ZWShapeCustomPathPoint(contX, contY),
                                        ZWShapeCustomPathPoint(contX1, contY1))
                                    // The list ends up ordered as first, second and third point of
                                    // the curve, in the order the values appeared.
                                    controlCurveList.add(0,startPoint)
                                    // Both the absolute c and relative v commands emit "CC" with
                                    // their three points in the fourth constructor slot.
                                    val pathObj  = ZWShapeCustomPathObject(
                                        "CC",
                                        null,
                                        null,
                                        controlCurveList,
                                        null,
                                        null,
                                        null,
                                        null,
                                        null,
                                        null,
                                    )
                                    pathObjects.add(pathObj)

                                    // Update last point
                                    lastX = contX1
                                    lastY = contY1
                                    i += 3
                                } catch (e: Exception) {
                                    Logger.e("KMP_Import_Docx:CUSTOM_SHAPES Exception while processing ${"BEZIERCURVE_ABSOLUTE"}: ${e.message}")
                                    i += 3
                                }
                            }
                        }
                        "r" -> {
                            // Relative line command

                            // Extract coordinate pairs - handle both comma and space separated
                            var numberList = if(listVal.size >= 2) listVal else Regex("[-]?\\d+").findAll(stringVal).map { it.value }.toMutableList()
                            
                            // If the relative line starts with a comma (missing one dimension as 0)
                            if (stringVal.trimStart().startsWith(",")) {
                                // Example: "r,10,20" arrives as ",[10,20]". That text does not
                                // start with a bracket, so the regex gives [10,20], and the
                                // prepended 0 makes [0,10,20]. This yields the relative moves (0,
                                // 0.8) and then (1.6, 0).
                                numberList.add(0, "0")
                            }

                            var i = 0
                            // Offsets accumulate. Starting from (2,2), "r25,0,0,25" gives lines to
                            // (4,2) and then (4,4).
                            while (i < numberList.size) {
                                try {
                                    val relX = numberList[i].toFloat() / 12.5f
                                    val relY = if (i + 1 < numberList.size) numberList[i + 1].toFloat() / 12.5f else 0f

                                    // Calculate new absolute position
                                    lastX += relX
                                    lastY += relY

                                    // Relative lines are stored as absolute "L" objects, so
                                    // consumers see no difference from the l command.
                                    val pathObj = ZWShapeCustomPathObject(
                                        "l".uppercase(),
                                        null,
                                        ZWShapeCustomPathPoint(lastX, lastY),
                                        null,
                                        null,
                                        null,
                                        null,
                                        null,
                                        null,
                                        null,
                                    )
                                    pathObjects.add(pathObj)
                                } catch (e: Exception) {
                                    Logger.e("KMP_Import_Docx:CUSTOM_SHAPES Exception while processing r command: ${e.message}")
                                }
                                // The index always advances, even after a caught error, so the
                                // loop cannot stall.
                                i += if (i + 1 < numberList.size) 2 else 1
                            }
                        }
                        "v" -> {
                            // Relative cubic Bezier curve command
                            val startsWithComma = stringVal.trimStart().startsWith(",")

                            // Unlike r, bracket grouping is ignored here and every integer in the
                            // segment is read in sequence.
                            val numberList = Regex("[-]?\\d+").findAll(stringVal).map { it.value }.toMutableList()
                            if(startsWithComma){
                                numberList.add(0,"0")
                            }

                            var i = 0
                            // Only complete groups of six values are used, and any leftover values
                            // at the end are ignored.
                            while (i + 5 < numberList.size) {
                                try {
                                    // coordinates are relative to the current point
                                    val x1 = numberList[i].toFloat()/12.5f
                                    val y1 = numberList[i + 1].toFloat()/12.5f
                                    val x2 = numberList[i + 2].toFloat()/12.5f
                                    val y2 = numberList[i + 3].toFloat()/12.5f
                                    val x3 = numberList[i + 4].toFloat()/12.5f
                                    val y3 = numberList[i + 5].toFloat()/12.5f


                                    // All three points are offset from the same starting point.
                                    // From (0,0), "v0,0,25,25,50,0" gives (0,0), (2,2) and (4,0),
                                    // and the current point becomes (4,0).
                                    val p1 = ZWShapeCustomPathPoint(lastX + x1, lastY + y1)
                                    val p2 = ZWShapeCustomPathPoint(lastX + x2, lastY + y2)
                                    val p3 = ZWShapeCustomPathPoint(lastX + x3, lastY + y3)

                                    val controlPoints = mutableListOf(p1, p2, p3)
                                    val pathObj = ZWShapeCustomPathObject(
                                        "CC",
                                        null,
                                        null,
                                        controlPoints,
                                        null,
                                        null,
                                        null,
                                        null,
                                        null,
                                        null,
                                    )
                                    pathObjects.add(pathObj)

                                    // Update last point
                                    lastX += x3
                                    lastY += y3
                                } catch (e: Exception) {
                                    Logger.e("KMP_Import_Docx:CUSTOM_SHAPES Exception while processing ${"BEZIERCURVE_RELATIVE"}: ${e.message}")
                                }
                                // Advancing outside the try keeps the loop moving after a failed
                                // group.
                                i += 6
                            }
                        }
                        "x" -> {
                            val close = true
                            // A close is emitted as "C" with true in the sixth constructor slot
                            // and no points. It does not reset lastX or lastY.
                            val pathObj = ZWShapeCustomPathObject(
                                "c".uppercase(),
                                null,
                                null,
                                null,
                                null,
                                close,
                                null,
                                null,
                                null,
                                null,
                            )
                            pathObjects.add(pathObj)
                         }

                    }
                }
            }

            // Assigned only after every segment is processed. An exception that escapes a branch
            // jumps to the outer catch, and none of the collected objects are kept.
            path1.pathObject = pathObjects
            customGeom.pathList = mutableListOf(path1)

        } catch (e: Exception) {
            // Only the message is logged; the geometry built so far is still returned to
            // fillProps.
            Logger.e("KMP_Import_Docx:CUSTOM_SHAPES Exception while processing custom freeform shape geometry: ${e.message}")
        }

        return customGeom
    }
}
