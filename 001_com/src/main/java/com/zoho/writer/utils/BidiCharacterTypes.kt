/*
 * Maps a single UTF-16 char to an integer bidirectional type, or to null when no range covers it.
 * Both lookup tables come from buildRanges. For chars below 0x3000, a lazily built IntArray gives
 * the type by direct index. For higher chars, getCharacterType binary-searches the sorted range
 * array. Each table is built on first use through by lazy, and the search depends on buildRanges
 * returning ranges sorted by start.
 */
package com.zoho.writer.utils

/**
 * Lookup of bidirectional character types for UTF-16 chars.
 */
object BidiCharacterTypes {

    /**
     * Sentinel stored in fastLookup for code points that no range covers, which getCharacterType
     * turns into null; it must differ from every real type code, and the codes used here run from
     * 0 to 22.
     */
    private const val NO_TYPE = -1

    /**
     * 0x3000 is 12288, so the table holds codes 0 through 12287 and any char with code 12288 or
     * higher goes to the binary search.
     */
    private const val FAST_LOOKUP_SIZE = 0x3000

    /**
     * Both ends are inclusive, so start 1488 and end 1514 cover 27 code points.
     */
    private data class CodePointRange(val start: Int, val end: Int, val type: Int)

    // Ranges sorted by start, searched for code points beyond the fast lookup table
    private val ranges: Array<CodePointRange> by lazy {
        buildRanges()
    }

    // Direct lookup table for code points below FAST_LOOKUP_SIZE
    private val fastLookup: IntArray by lazy {
        buildFastLookup()
    }

    /**
     * Because the argument is a Char, its code is 0 to 65535 and never negative, which keeps the
     * table index in bounds; surrogate halves are looked up one at a time and, since no range
     * covers 55296 to 57343, they return null.
     */
    fun getCharacterType(c: Char): Int? {
        val codePoint = c.code

        // Fast path
        if (codePoint < FAST_LOOKUP_SIZE) {
            val type = fastLookup[codePoint]
            return if (type == NO_TYPE) null else type
        }

        // Binary search for code points beyond the table
        return binarySearchType(codePoint)
    }

    /**
     * Example: codePoint 12288 fails the fast path because it is not below 12288, and here it
     * matches the range 12288..12288, returning 17.
     */
    private fun binarySearchType(codePoint: Int): Int? {
        var low = 0
        var high = ranges.size - 1

        while (low <= high) {
            // ushr 1 halves the sum as an unsigned value, so mid stays non-negative even if low +
            // high overflowed Int.
            val mid = (low + high) ushr 1
            val range = ranges[mid]

            // This is correct only while ranges don't overlap; if two ranges overlapped, the match
            // returned would depend on which one the search path reaches first.
            when {
                codePoint < range.start -> high = mid - 1
                codePoint > range.end -> low = mid + 1
                else -> return range.type
            }
        }
        // Reached when codePoint falls in a gap between ranges or beyond the largest end, 65510.
        return null
    }

    /**
     * Builds the direct lookup table for code points below FAST_LOOKUP_SIZE.
     */
    private fun buildFastLookup(): IntArray {
        // Every slot starts as NO_TYPE so that codes not covered by any range read back as null.
        val lookup = IntArray(FAST_LOOKUP_SIZE) { NO_TYPE }

        // Ranges arrive in start order; if two overlapped, the one with the later start would
        // overwrite the shared slots.
        for (range in buildRanges()) {
            // Ranges are sorted, so nothing later falls inside the table
            if (range.start >= FAST_LOOKUP_SIZE) break

            // Clamps a range that starts inside the table but ends past 12287, so the inner loop
            // never writes beyond the array.
            val endPoint = minOf(range.end, FAST_LOOKUP_SIZE - 1)
            for (cp in range.start..endPoint) {
                lookup[cp] = range.type
            }
        }
        return lookup
    }

    /**
     * Builds the range list sorted by start code point.
     */
    private fun buildRanges(): Array<CodePointRange> {
        // Ranges are added grouped by type rather than by position, so the list stays unsorted
        // until the sortBy below.
        val rangeList = mutableListOf<CodePointRange>()

        // Left-to-right ranges
        addRanges(rangeList, 0,
            65 to 90, 97 to 122, 170 to 170, 181 to 181, 186 to 186,
            192 to 214, 216 to 246, 248 to 696, 699 to 705, 720 to 721,
            736 to 740, 750 to 750, 880 to 883, 886 to 887, 890 to 893,
            895 to 895, 902 to 902, 904 to 906, 908 to 908, 910 to 929,
            931 to 1013, 1015 to 1154, 1162 to 1327, 1329 to 1366, 1369 to 1417,
            2307 to 2361, 2363 to 2363, 2365 to 2368, 2377 to 2380, 2382 to 2384,
            2392 to 2401, 2404 to 2432, 8206 to 8206
        )

        // Arabic letter ranges
        addRanges(rangeList, 4,
            1544 to 1544, 1547 to 1547, 1549 to 1549, 1563 to 1564, 1566 to 1610,
            1645 to 1647, 1649 to 1749, 1765 to 1766, 1774 to 1775, 1786 to 1805,
            1807 to 1808, 1810 to 1839, 1869 to 1957, 1969 to 1969, 2144 to 2154,
            2208 to 2228, 2230 to 2237, 64336 to 64449, 64467 to 64829, 64848 to 64911,
            64914 to 64967, 65008 to 65020, 65136 to 65140, 65142 to 65276
        )

        // Right-to-left ranges
        addRanges(rangeList, 3,
            1470 to 1470, 1472 to 1472, 1475 to 1475, 1478 to 1478, 1488 to 1514,
            1519 to 1524, 1984 to 2026, 2036 to 2037, 2042 to 2042, 2046 to 2069,
            2074 to 2074, 2084 to 2084, 2088 to 2088, 2096 to 2110, 2112 to 2136,
            2142 to 2142, 8207 to 8207, 64285 to 64285, 64287 to 64296, 64298 to 64310,
            64312 to 64316, 64318 to 64318, 64320 to 64321, 64323 to 64324, 64326 to 64335
        )

        // Arabic number ranges
        addRanges(rangeList, 11,
            1536 to 1541, 1632 to 1641, 1643 to 1644, 1757 to 1757, 2274 to 2274
        )

        // European number ranges
        addRanges(rangeList, 8,
            48 to 57, 178 to 179, 185 to 185, 1776 to 1785, 8304 to 8304,
            8308 to 8313, 8320 to 8329, 9352 to 9371, 65296 to 65305
        )

        // European separator ranges
        addRanges(rangeList, 9,
            43 to 43, 45 to 45, 8314 to 8315, 8330 to 8331, 8722 to 8722,
            64297 to 64297, 65122 to 65123, 65291 to 65291, 65293 to 65293
        )

        // Common separator ranges
        addRanges(rangeList, 12,
            44 to 44, 46 to 47, 58 to 58, 160 to 160, 1548 to 1548,
            8239 to 8239, 8260 to 8260, 65104 to 65104, 65106 to 65106,
            65109 to 65109, 65292 to 65292, 65294 to 65295, 65306 to 65306
        )

        // Paragraph separator ranges
        addRanges(rangeList, 15,
            10 to 10, 13 to 13, 28 to 30, 133 to 133, 8233 to 8233
        )

        // Segment separator ranges
        addRanges(rangeList, 16,
            9 to 9, 11 to 11, 31 to 31
        )

        // Whitespace ranges
        addRanges(rangeList, 17,
            12 to 12, 32 to 32, 5760 to 5760, 8192 to 8202, 8232 to 8232,
            8287 to 8287, 12288 to 12288
        )

        // European terminator ranges
        addRanges(rangeList, 10,
            35 to 37, 162 to 165, 176 to 177, 1423 to 1423, 1545 to 1546,
            1642 to 1642, 2546 to 2547, 2555 to 2555, 2801 to 2801,
            3065 to 3065, 3647 to 3647, 6107 to 6107, 8240 to 8244,
            8352 to 8383, 8494 to 8494, 8723 to 8723, 43064 to 43065,
            65119 to 65119, 65129 to 65130, 65283 to 65285, 65504 to 65505,
            65509 to 65510
        )

        // Boundary neutral ranges (ignorable)
        addRanges(rangeList, 14,
            0 to 8, 14 to 27, 127 to 132, 134 to 159, 173 to 173,
            6158 to 6158, 8203 to 8205, 8288 to 8292, 8298 to 8303,
            65279 to 65279
        )

        // Non-spacing mark ranges
        addRanges(rangeList, 13,
            768 to 879, 1155 to 1161, 1425 to 1469, 1471 to 1471,
            1473 to 1474, 1476 to 1477, 1479 to 1479, 1552 to 1562,
            1611 to 1631, 1648 to 1648, 1750 to 1756, 1759 to 1764,
            1767 to 1768, 1770 to 1773, 1809 to 1809, 1840 to 1866,
            1958 to 1968, 2027 to 2035, 2045 to 2045, 2070 to 2073,
            2075 to 2083, 2085 to 2087, 2089 to 2093, 2137 to 2139,
            2259 to 2273, 2275 to 2306, 2362 to 2362, 2364 to 2364,
            2369 to 2376, 2381 to 2381, 2385 to 2391, 2402 to 2403,
            65024 to 65039, 65056 to 65071
        )

        // Other neutral ranges
        addRanges(rangeList, 18,
            33 to 34, 38 to 42, 59 to 64, 91 to 96, 123 to 126,
            161 to 161, 166 to 169, 171 to 172, 174 to 175, 180 to 180,
            182 to 184, 187 to 191, 215 to 215, 247 to 247, 8208 to 8231,
            8245 to 8259, 8261 to 8286, 8316 to 8318, 8332 to 8334,
            9450 to 9899, 9901 to 10239
        )

        // Bidi control characters
        addRanges(rangeList, 1, 8234 to 8234)
        // Each control char gets its own call because each has a distinct type code; the order of
        // these calls has no effect, since the list is sorted afterwards.
        addRanges(rangeList, 5, 8235 to 8235)
        addRanges(rangeList, 2, 8237 to 8237)
        addRanges(rangeList, 6, 8238 to 8238)
        addRanges(rangeList, 7, 8236 to 8236)
        addRanges(rangeList, 19, 8294 to 8294)
        addRanges(rangeList, 20, 8295 to 8295)
        addRanges(rangeList, 21, 8296 to 8296)
        addRanges(rangeList, 22, 8297 to 8297)

        // Sort by start for binary search
        rangeList.sortBy { it.start }

        // sortBy is stable, so ranges sharing a start keep their insertion order; toTypedArray
        // returns a new array on each call, and buildFastLookup calls this function again rather
        // than reading ranges.
        return rangeList.toTypedArray()
    }

    /**
     * Appends one CodePointRange per pair, all with the same type; pairs are read as (start, end)
     * with no check that start <= end, and a reversed pair would match no code point in either
     * lookup.
     */
    private fun addRanges(
        list: MutableList<CodePointRange>,
        type: Int,
        vararg ranges: Pair<Int, Int>
    ) {
        ranges.forEach { (start, end) ->
            list.add(CodePointRange(start, end, type))
        }
    }
}
