package com.zoho.writer.conversion.documentConversion.html.css

/**
 * A selector's specificity, the weight the cascade uses on a tie in importance and origin.
 */
public data class Specificity(
    val a: Int,
    val b: Int,
    val c: Int,
) : Comparable<Specificity> {

    /** Sums two specificities. */
    public operator fun plus(other: Specificity): Specificity =
        Specificity(
            a + other.a,
            b + other.b,
            c + other.c,
        )

    /**
     * Components compare in order, and a later one decides only on a tie: (1, 0, 0) outranks (0,
     * 9, 9).
     */
    override fun compareTo(other: Specificity): Int =
        when {
            a != other.a -> a.compareTo(other.a)
            b != other.b -> b.compareTo(other.b)
            else -> c.compareTo(other.c)
        }

    public companion object {
        /**
         * The identity for plus.
         */
        public val ZERO: Specificity = Specificity(0, 0, 0)
    }
}
