/*
 * Parses a Windows Metafile byte stream and replays a subset of its drawing records onto a Skia
 * canvas, returning the device-space bounds of what it touched. The reader offset is advanced
 * first past an optional placeable header and then past the fixed metaheader. After that, records
 * are dispatched by function code in a single loop. Window origin and extent records change the
 * scale shared by mapX/mapY. Create records fill an object table, select records copy table
 * entries into the current pen and brush and recolour the two paints, and every mapped point is
 * folded into running min/max bounds.
 */
package com.zoho.writer.canvas.wmf

import kotlin.math.abs
import kotlin.math.max
import org.jetbrains.skia.Canvas
import org.jetbrains.skia.Paint
import org.jetbrains.skia.PaintMode
import org.jetbrains.skia.Path
import org.jetbrains.skia.Rect

/**
 * Minimal Windows Metafile (WMF) rasterizer that draws directly into a Skiko Canvas.
 * Handles these records:
 *  - Placeable WMF headers (optional)
 *  - Regular WMF record stream
 *  - Object table with Select/Delete
 *  - Create Pen (CREATEPENINDIRECT), Create Brush (CREATEBRUSHINDIRECT), Stock objects
 *  - Window Org/Ext; Text/Background color records are read and ignored
 *  - Moves and lines, Rectangle (METARECORD 1051), Ellipse (1048)
 *  - Polygon (0x0324), Polyline (0x0325)
 *
 * All other records, including text, are skipped.
 */
object WmfSkiko {
    // ---------------------------------------------------------------------
    // Public API
    // ---------------------------------------------------------------------

    /**
     * Draw a WMF into the provided Skiko [canvas].
     *
     * If [dst] is null, an output rect is inferred from the placeable header (if present, mapped
     * to 96 DPI using its units per inch) or from the window extents.
     *
     * The drawing uses a simple affine mapping from logical (wmf) coordinate space to the device rect,
     * determined by Window Org/Ext records. These start from the Placeable bbox if present, otherwise
     * from an origin of (0,0) and a 1000x1000 extent.
     *
     * Returns the bounds of the tracked content, or the destination rect if no bounds were tracked.
     */
    fun draw(canvas: Canvas, wmfBytes: ByteArray, dst: Rect? = null): Rect {
        // All reads are little-endian; reads that run past the end yield zero bytes but still
        // advance the offset.
        val r = LeReader(wmfBytes)

        // Optional Placeable header
        val placeable: Placeable? = run {
            if (r.eof()) return@run null
            // Saved so the reader can rewind when the first four bytes are not the placeable key,
            // leaving them to be read as the metaheader.
            val ptr = r.p
            val magic = r.u32Int()
            if (magic == PLACEABLE_MAGIC) {
                r.u16() // handle
                val left = r.s16() // in metafile units
                val top = r.s16()
                val right = r.s16()
                val bottom = r.s16()
                val inch = r.u16() // units per inch
                r.u32() // reserved
                r.u16() // checksum
                // The placeable header spans 22 bytes in all: 4 key + 2 handle + 8 bbox + 2 units
                // + 4 reserved + 2 checksum.
                Placeable(left, top, right, bottom, inch)
            } else {
                r.p = ptr // no placeable
                null
            }
        }

        // Empty input, or input that ends right after the placeable header, draws nothing and
        // returns the caller's rect or a 0x0 rect.
        if (r.eof()) return dst ?: Rect.makeWH(0f, 0f)

        // METAHEADER
        val metaType = r.u16()          // 1 = memory, 2 = file
        val headerSize = r.u16()
        val version = r.u16()
        val metaSize = r.u32()          // in words
        val numObjects = r.u16()
        val maxRecord = r.u32()         // words
        val nParameters = r.u16()

        // Default mapping
        var winOrgX = 0f
        var winOrgY = 0f
        var winExtX = 1000f // fallback extent
        var winExtY = 1000f

        // Initialize with placeable data if available
        placeable?.let {
            // The placeable bbox becomes the initial window; a zero extent is forced to 1 so
            // computeScale never divides by zero.
            winOrgX = it.left.toFloat()
            winOrgY = it.top.toFloat()
            winExtX = (it.right - it.left).toFloat()
            winExtY = (it.bottom - it.top).toFloat()
            if (winExtX == 0f) winExtX = 1f
            if (winExtY == 0f) winExtY = 1f
        }

        // Compute default destination rect
        val defaultDst = dst ?: run {
            if (placeable != null) {
                // Convert metafile units to device pixels: device = units_in_inch_mapped_to_96dpi
                val unitsPerInch = if (placeable.inch > 0) placeable.inch else 1440 // fallback twips
                val scale = 96f / unitsPerInch
                Rect.makeWH(winExtX * scale, winExtY * scale)
            } else {
                // Without a placeable header the window extent is taken as pixels, so the
                // 1000x1000 fallback yields a 1000x1000 rect.
                Rect.makeWH(winExtX, winExtY)
            }
        }

        // The scale is device pixels per logical unit, always measured against defaultDst.
        // Example: width 960 over winExtX 14400 gives about 0.0667.
        fun computeScale(): Pair<Float, Float> {
            val sx = defaultDst.width / winExtX
            val sy = defaultDst.height / winExtY
            return sx to sy
        }

        // Declared as var because the SETWINDOWORG and SETWINDOWEXT handlers recompute both
        // values.
        var (scaleX, scaleY) = computeScale()

        // Object table
        val objects = MutableList<Any?>(max(numObjects, 32)) { null }
        // Until something is selected, shapes are stroked in opaque black 1-unit lines and are not
        // filled, because the default brush is NULL with zero alpha.
        var curPen = Pen()
        var curBrush = Brush()

        // Paints
        val paintStroke = Paint().apply {
            isAntiAlias = true
            mode = PaintMode.STROKE
            color = curPen.color
        }
        val paintFill = Paint().apply {
            isAntiAlias = true
            mode = PaintMode.FILL
            color = curBrush.color
        }

        // Example: pen width 20 with scales 0.05 and 0.07 averages to 0.06, giving 1.2 px;
        // anything below 1 px is clamped to 1. This runs only at start-up and on pen selection, so
        // a later window change does not rescale the current stroke.
        fun updateStrokeWidth(p: Paint) {
            // In logical units to device: approximate by average scale
            val avgScale = (abs(scaleX) + abs(scaleY)) / 2f
            p.strokeWidth = maxOf(1f, curPen.width * avgScale)
        }
        updateStrokeWidth(paintStroke)

        // Example: dst left 0, winOrgX 100, scaleX 0.5 and x = 300 map to 0 + 200 * 0.5 = 100.
        fun mapX(x: Int): Float = defaultDst.left + (x - winOrgX) * scaleX
        fun mapY(y: Int): Float = defaultDst.top + (y - winOrgY) * scaleY

        // This is the pen position used by LINETO. It is updated by MOVETO, LINETO, POLYLINE and
        // POLYGON.
        var cx = 0 // current position in logical units
        var cy = 0

        // Track content bounds for auto-cropping
        var minX = Float.POSITIVE_INFINITY
        var minY = Float.POSITIVE_INFINITY
        var maxX = Float.NEGATIVE_INFINITY
        var maxY = Float.NEGATIVE_INFINITY

        // Takes already-mapped device coordinates. Each point updates min and max independently,
        // so flipped mappings still give ordered bounds.
        fun acc(pt: Float, pty: Float) {
            if (pt < minX) minX = pt
            if (pty < minY) minY = pty
            if (pt > maxX) maxX = pt
            if (pty > maxY) maxY = pty
        }

        // Parse records
        while (!r.eof()) {
            val recordStart = r.p
            // A record header needs 6 bytes (a 32-bit size and a 16-bit function); with fewer
            // left, parsing stops.
            if (recordStart + 6 > wmfBytes.size) break
            // The size counts 16-bit words and includes the 3-word header, so a LINETO with two
            // parameters has size 5.
            val recSize = r.u32().toInt() // in words
            val recFunc = r.u16()

            // Guard
            val remainingParams = recSize - 3
            // A size below 3 cannot hold its own header, so the stream is treated as ended.
            if (recSize <= 0 || remainingParams < 0) break

            when (recFunc) {
                META_EOF -> break

                META_SETWINDOWORG -> {
                    // WMF stores point parameters in reverse, y before x; the rectangle and
                    // ellipse handlers read bottom, right, top, left for the same reason.
                    val y = r.s16(); val x = r.s16()
                    winOrgX = x.toFloat(); winOrgY = y.toFloat()
                    val s = computeScale(); scaleX = s.first; scaleY = s.second
                }
                META_SETWINDOWEXT -> {
                    val y = r.s16(); val x = r.s16()
                    // Negative extents (flipped axes) are treated as positive, and zero becomes 1.
                    winExtX = if (x != 0) abs(x).toFloat() else 1f
                    winExtY = if (y != 0) abs(y).toFloat() else 1f
                    val s = computeScale(); scaleX = s.first; scaleY = s.second
                }
                // Consumes the 4-byte COLORREF so the record is fully read; the colour is not
                // applied.
                META_SETBKCOLOR, META_SETTEXTCOLOR -> r.u32() // ignored

                META_CREATEPENINDIRECT -> {
                    // Style and widthY are read only to stay aligned. The width comes from
                    // |widthX| in logical units, and the colour is always made opaque.
                    val style = r.u16(); val widthX = r.s16(); val widthY = r.s16(); val colorRef = readColorRef(r)
                    val pen = Pen(color = argbFromColorRef(colorRef), width = abs(widthX))
                    allocHandle(objects, pen)
                }
                META_CREATEBRUSHINDIRECT -> {
                    val style = r.u16(); val colorRef = readColorRef(r); val hatch = r.u16()
                    // Only style 0 produces a visible brush; every other style, including hatched
                    // ones, disables filling. The hatch word is read to keep alignment.
                    val brush = when (style) {
                        0 /* BS_SOLID */ -> Brush(color = argbFromColorRef(colorRef), style = BrushStyle.SOLID)
                        1 /* BS_NULL */ -> Brush(style = BrushStyle.NULL, color = 0)
                        else -> Brush(style = BrushStyle.NULL, color = 0)
                    }
                    allocHandle(objects, brush)
                }
                META_SELECTOBJECT -> {
                    val idx = r.u16()
                    // A set high bit marks a stock object selected by the low byte, for example
                    // 0x8004 selects the black brush; any other index is looked up in the table.
                    if (idx and 0x8000 != 0) {
                        // stock object
                        when (idx and 0x00FF) {
                            0 /* WHITE_BRUSH */ -> { curBrush = Brush(color = 0xFFFFFFFF.toInt(), style = BrushStyle.SOLID); paintFill.color = curBrush.color }
                            4 /* BLACK_BRUSH */ -> { curBrush = Brush(color = 0xFF000000.toInt(), style = BrushStyle.SOLID); paintFill.color = curBrush.color }
                            5 /* NULL_BRUSH */ -> { curBrush = Brush(style = BrushStyle.NULL, color = 0); paintFill.color = 0 }
                            6 /* WHITE_PEN */ -> { curPen = Pen(color = 0xFFFFFFFF.toInt(), width = 1); paintStroke.color = curPen.color; updateStrokeWidth(paintStroke) }
                            7 /* BLACK_PEN */ -> { curPen = Pen(color = 0xFF000000.toInt(), width = 1); paintStroke.color = curPen.color; updateStrokeWidth(paintStroke) }
                            // A zero-alpha pen makes the shape handlers skip their strokes, though
                            // LINETO still draws with it.
                            8 /* NULL_PEN */ -> { curPen = Pen(color = 0x00000000, width = 1) /* invisible */; paintStroke.color = curPen.color; updateStrokeWidth(paintStroke) }
                            else -> Unit
                        }
                    } else if (idx >= 0 && idx < objects.size) {
                        // Copies are kept, so deleting or reusing the slot later leaves the
                        // current pen or brush unchanged; an empty slot or an unknown type changes
                        // nothing.
                        when (val obj = objects[idx]) {
                            is Pen -> { curPen = obj.copy(); paintStroke.color = curPen.color; updateStrokeWidth(paintStroke) }
                            is Brush -> { curBrush = obj.copy(); paintFill.color = curBrush.color }
                            else -> Unit
                        }
                    }
                }
                META_DELETEOBJECT -> {
                    val idx = r.u16()
                    // Clearing the slot lets allocHandle reuse that index for the next created
                    // object.
                    if (idx in 0 until objects.size) objects[idx] = null
                }

                META_MOVETO -> {
                    val y = r.s16(); val x = r.s16()
                    cx = x; cy = y
                    // Nothing is drawn here, yet the point still widens the returned bounds.
                    acc(mapX(cx), mapY(cy))
                }
                META_LINETO -> {
                    val y = r.s16(); val x = r.s16()
                    val x0 = mapX(cx); val y0 = mapY(cy)
                    val x1 = mapX(x); val y1 = mapY(y)
                    // There is no alpha check here, unlike the other shapes, so every segment also
                    // extends the bounds.
                    canvas.drawLine(x0, y0, x1, y1, paintStroke)
                    acc(x0, y0); acc(x1, y1)
                    cx = x; cy = y
                }

                META_RECTANGLE -> {
                    val bottom = r.s16(); val right = r.s16(); val top = r.s16(); val left = r.s16()
                    val dstRect = Rect(mapX(left), mapY(top), mapX(right), mapY(bottom))
                    // `ushr 24` extracts the alpha byte. The fill is drawn before the stroke so
                    // the outline stays on top.
                    if (curBrush.style == BrushStyle.SOLID && (paintFill.color ushr 24) != 0) {
                        canvas.drawRect(dstRect, paintFill)
                    }
                    if ((paintStroke.color ushr 24) != 0) {
                        canvas.drawRect(dstRect, paintStroke)
                    }
                    // Only the two mapped corners are accumulated; with flipped axes acc still
                    // orders them correctly.
                    acc(dstRect.left, dstRect.top); acc(dstRect.right, dstRect.bottom)
                }
                META_ELLIPSE -> {
                    val bottom = r.s16(); val right = r.s16(); val top = r.s16(); val left = r.s16()
                    val dstRect = Rect(mapX(left), mapY(top), mapX(right), mapY(bottom))
                    if (curBrush.style == BrushStyle.SOLID && (paintFill.color ushr 24) != 0) {
                        canvas.drawOval(dstRect, paintFill)
                    }
                    if ((paintStroke.color ushr 24) != 0) {
                        canvas.drawOval(dstRect, paintStroke)
                    }
                    acc(dstRect.left, dstRect.top); acc(dstRect.right, dstRect.bottom)
                }

                META_POLYLINE -> {
                    // Polyline points are stored as x then y, unlike MOVETO and LINETO.
                    val count = r.u16()
                    if (count > 0) {
                        val pts = ArrayList<Pair<Int, Int>>(count)
                        for (i in 0 until count) {
                            val x = r.s16(); val y = r.s16(); pts.add(x to y)
                        }
                        // Each segment joins point i-1 to point i. A single point draws nothing
                        // but still becomes the current position.
                        var i = 1
                        // draw polyline
                        val lineCount = pts.size
                        while (i < lineCount) {
                            val (ax, ay) = pts[i - 1]
                            val (bx, by) = pts[i]
                            val x0 = mapX(ax); val y0 = mapY(ay)
                            val x1 = mapX(bx); val y1 = mapY(by)
                            if ((paintStroke.color ushr 24) != 0) canvas.drawLine(x0, y0, x1, y1, paintStroke)
                            acc(x0, y0); acc(x1, y1)
                            i++
                        }
                        val last = pts.last()
                        cx = last.first; cy = last.second
                    }
                }
                META_POLYGON -> {
                    val count = r.u16()
                    // With count 0 or 1 nothing is read here, and the end-of-record skip realigns
                    // the reader.
                    if (count > 1) {
                        val pts = ArrayList<Pair<Int, Int>>(count)
                        for (i in 0 until count) { val x = r.s16(); val y = r.s16(); pts.add(x to y) }
                        val path = Path()
                        val first = pts.first()
                        path.moveTo(mapX(first.first), mapY(first.second))
                        acc(mapX(first.first), mapY(first.second))
                        for (i in 1 until pts.size) {
                            val p = pts[i]
                            path.lineTo(mapX(p.first), mapY(p.second))
                            acc(mapX(p.first), mapY(p.second))
                        }
                        // The closed path is used only for filling; the outline is stroked
                        // separately below.
                        path.closePath()
                        if (curBrush.style == BrushStyle.SOLID && (paintFill.color ushr 24) != 0) {
                            canvas.drawPath(path, paintFill)
                        }
                        if ((paintStroke.color ushr 24) != 0) {
                            // The modulo adds the closing edge: for three points the segments are
                            // 0-1, 1-2 and 2-0.
                            for (i in pts.indices) {
                                val (x0i, y0i) = pts[i]
                                val (x1i, y1i) = pts[(i + 1) % pts.size]
                                val x0 = mapX(x0i); val y0 = mapY(y0i)
                                val x1 = mapX(x1i); val y1 = mapY(y1i)
                                canvas.drawLine(x0, y0, x1, y1, paintStroke)
                                acc(x0, y0); acc(x1, y1)
                            }
                        }
                        val last = pts.last(); cx = last.first; cy = last.second
                    }
                }

                else -> {
                    // Skip records we don't handle precisely to keep position aligned.
                    val skip = remainingParams
                    // Unhandled records are skipped by their parameter word count.
                    r.skipWords(skip)
                }
            }

            // Ensure we advanced to expected record end in case of underflow
            val consumedWords = (r.p - recordStart) / 2
            if (consumedWords < recSize) {
                r.skipWords(recSize - consumedWords)
            }
        }

        // Auto-crop to drawn content if we tracked any bounds
        val contentRect = if (abs(minX) <= Float.MAX_VALUE && abs(minY) <= Float.MAX_VALUE &&
            abs(maxX) <= Float.MAX_VALUE && abs(maxY) <= Float.MAX_VALUE
        ) {
            Rect(minX, minY, maxX, maxY)
        } else {
            defaultDst
        }

        return contentRect
    }

    // ---------------------------------------------------------------------
    // Internals
    // ---------------------------------------------------------------------

    private data class Placeable(val left: Int, val top: Int, val right: Int, val bottom: Int, val inch: Int)

    /**
     * Colour is ARGB; width is in logical units and is scaled in updateStrokeWidth.
     */
    private data class Pen(var color: Int = 0xFF000000.toInt(), var width: Int = 1)
    private enum class BrushStyle { SOLID, NULL }
    /**
     * The default brush has zero alpha and the NULL style, so it never fills.
     */
    private data class Brush(var color: Int = 0x00000000, var style: BrushStyle = BrushStyle.NULL)

    private val META_EOF = 0x0000
    private val META_SETWINDOWORG = 0x020B
    private val META_SETWINDOWEXT = 0x020C
    private val META_SETBKCOLOR = 0x0201
    private val META_SETTEXTCOLOR = 0x0209
    private val META_MOVETO = 0x0214
    private val META_LINETO = 0x0213
    private val META_RECTANGLE = 0x041B
    private val META_ELLIPSE = 0x0418
    private val META_POLYLINE = 0x0325
    private val META_POLYGON = 0x0324
    private val META_CREATEPENINDIRECT = 0x02FA
    private val META_CREATEBRUSHINDIRECT = 0x02FC
    private val META_SELECTOBJECT = 0x012D
    private val META_DELETEOBJECT = 0x01F0

    /**
     * Compared with the first 32 bits of the input, read low word first.
     */
    private const val PLACEABLE_MAGIC = 0x9AC6CDD7.toInt()

    /**
     * Positions are byte offsets. eof is true once p reaches the array size, and u16 never throws
     * on a short array.
     */
    private class LeReader(val data: ByteArray) {
        var p = 0
        fun eof() = p >= data.size
        fun u16(): Int {
            val b0 = data.getOrNull(p)?.toInt()?.and(0xFF) ?: 0
            val b1 = data.getOrNull(p + 1)?.toInt()?.and(0xFF) ?: 0
            p += 2
            return (b1 shl 8) or b0
        }
        fun s16(): Int {
            val v = u16()
            // Sign-extends a 16-bit word, for example 0xFFFF becomes -1 and 0x7FFF stays 32767.
            return if (v and 0x8000 != 0) v - 0x10000 else v
        }
        fun u32(): Long {
            val b0 = u16()
            val b1 = u16()
            // The low word comes first, so bytes 01 00 02 00 give 0x00020001. The mask keeps a
            // high word of 0x8000 or more from producing a negative Long.
            return ((b1 shl 16) or b0).toLong() and 0xFFFF_FFFFL
        }
        fun u32Int(): Int = u32().toInt()
        // Advances by 2 bytes per word without bounds checking; eof stops the main loop
        // afterwards.
        fun skipWords(n: Int) { p += n * 2 }
    }

    /**
     * Converts 0x00BBGGRR to 0xFFRRGGBB, for example 0x000000FF becomes 0xFFFF0000. The top byte
     * is ignored and alpha is always 255.
     */
    private fun argbFromColorRef(colorRef: Int): Int {
        val r = colorRef and 0xFF
        val g = (colorRef shr 8) and 0xFF
        val b = (colorRef shr 16) and 0xFF
        return (0xFF shl 24) or (r shl 16) or (g shl 8) or b
    }

    private fun readColorRef(r: LeReader): Int {
        // COLORREF = 0x00BBGGRR
        val lo = r.u16(); val hi = r.u16()
        // Reassembles the two little-endian words into one 32-bit COLORREF.
        return (hi shl 16) or (lo and 0xFFFF)
    }

    /**
     * Example: with slots 0 and 1 taken and slot 2 null, the object goes into slot 2 and 2 is
     * returned. When every slot is taken, the list grows by one.
     */
    private fun allocHandle(objects: MutableList<Any?>, obj: Any): Int {
        val idx = objects.indexOfFirst { it == null }.let { if (it == -1) objects.size else it }
        if (idx == objects.size) objects.add(null)
        objects[idx] = obj
        return idx
    }
}
