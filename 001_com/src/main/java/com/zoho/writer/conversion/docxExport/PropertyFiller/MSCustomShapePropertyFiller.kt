/*
 * Turns a shape's custom geometry into a path command string and a coordinate size on the Word
 * shape. Each point object of each geometry path is handled in turn. "M" and "L" add a lowercase
 * move or line letter plus one scaled point, "c" adds "x", and "CC" adds "c" plus three scaled
 * points. Any other type adds nothing. Every coordinate is multiplied by 12.5 and truncated to a
 * whole number. The string is rebuilt on each call and replaces msShape.path, even when there is
 * no geometry and it stays empty.
 */
package com.zoho.writer.conversion.docxExport.PropertyFiller

import com.zoho.writer.conversion.mswModel.word.MSShape
import com.zoho.writer.docTree.styles.ZWShapeCustomGeomPath
import com.zoho.writer.docTree.styles.ZWShapeCustomPathPoint
import com.zoho.writer.docTree.styles.ZWShapeGeometry

class MSCustomShapePropertyFiller {

    fun constructPath(msShape: MSShape, zwShapeGeometry: ZWShapeGeometry) {
        var path = ""
        val connectLocs = ""
        zwShapeGeometry.customGeometry?.pathList?.let { pathList ->
            for(index in pathList.indices) {
                pathList[index].pathObject?.let { pathObject ->
                    for(wIndex in pathObject.indices) {
                        val type = pathObject[wIndex].type

                        // This runs once per point object and overwrites the size each time, so
                        // the shape ends with the size of the last path that has any point
                        // objects.
                        setCoordSize(pathList[index], msShape)


                        if (type == "m".uppercase()) {
                            try {
                                path = path + type.lowercase()
                                pathObject[wIndex].m?.let {
                                    var formattedMX = (it.x*12.5f).toInt()
                                    var formattedMY = (it.y*12.5f).toInt()
                                    // Example: point (2, 4.3) scales to 25 and 53.75, which is
                                    // truncated to 53, giving "m25,53".
                                    path = path + setCustomShapeCoordinate(formattedMX.toString(), formattedMY.toString())
                                }
                            } catch (e: Exception) {
                                // The letter was already appended before the read, so if reading
                                // the point throws, the command still gets a "0,0" point.
                                path = path + setCustomShapeCoordinate("0", "0")
                            }

                        } else if (type == "l".uppercase()) {
                            try {
                                path = path + type.lowercase()
                                pathObject[wIndex].l?.let {
                                    var formattedLX = (it.x*12.5f).toInt()
                                    var formattedLY = (it.y*12.5f).toInt()
                                    path = path + setCustomShapeCoordinate(formattedLX.toString(), formattedLY.toString())
                                }
                            } catch (e: java.lang.Exception) {
                                path = path + setCustomShapeCoordinate("0", "0")
                            }

                        } else if (type == "c") {
                            path = path + "x"
                        } else if (type == "CC") {
                            try {
                                path = path + "c"
                                pathObject[wIndex].cc?.let { ccArray ->
                                    path = path + getCustomPathPoint(ccArray[0])
                                    path = path + ","
                                    path = path + getCustomPathPoint(ccArray[1])
                                    path = path + ","
                                    path = path + getCustomPathPoint(ccArray[2])
                                }
                            } catch(e: Exception) {
                                e.printStackTrace()
                            }
                        }
                    }
                }
            }
        }
        msShape.path = path
    }

    private fun setCustomShapeCoordinate(x: String, y: String): String {
        return "${x},${y}"
    }

    private fun setCoordSize(path: ZWShapeCustomGeomPath, msShape: MSShape) {
        val widthInFormat = path.width
        val heightInFormat = path.height

        // toInt truncates toward zero, so a width of 7.99 gives 99.875 and then 99.
        val newX = (widthInFormat * 12.5f).toInt()
        val newY = (heightInFormat * 12.5f).toInt()
        msShape.coordinateSize = "${newX},${newY}"
    }

    private fun getCustomPathPoint(point: ZWShapeCustomPathPoint): String {
        val x = (point.x*12.5f).toInt()
        val y = (point.y*12.5f).toInt()

        return setCustomShapeCoordinate(x.toString(), y.toString())
    }
}
