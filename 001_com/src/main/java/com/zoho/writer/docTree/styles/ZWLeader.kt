/*
 * Pairs each leader option with an integer code; none is zero.
 */
package com.zoho.writer.docTree.styles

enum class ZWLeader(val value: Int) {

    none(0),
    dot(1),
    dash(2),
    underscore(3)

}
