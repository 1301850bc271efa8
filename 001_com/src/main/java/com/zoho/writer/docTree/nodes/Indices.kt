package com.zoho.writer.docTree.nodes

/**
 * Indices class is used to hold start and end index.
 */
class Indices(
    val start: Int,
    val end: Int
) {
    fun isEmpty() = start == end

    /**
     * Used to check whether the selection(current Indices) contains the given index
     */
    fun contains(index: Int) = if (index < end) start <= index else false

    /**
     * Ends are inclusive here, unlike contains(index): 2-5 contains 5-5, yet contains(5) is false.
     */
    fun contains(other: Indices) = contains(other.start, other.end)

    /**
     * used to check whether selection(current Indices) contains the given s-e
     * Here s-e represent the selection range.
     */
    fun contains(s: Int, e: Int) = start <= s && e <= end

    /**
     * Used to check whether selection(current indices) intersects with the given indices.
     * Here, other is another selection range.
     */
    fun intersects(other: Indices) = start < other.end && end > other.start
}
