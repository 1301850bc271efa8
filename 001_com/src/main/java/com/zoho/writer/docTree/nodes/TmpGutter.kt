/*
 * Pairs a gutter value with a position string, defaulting to 0f and "left".
 */
package com.zoho.writer.docTree.nodes

class TmpGutter(val value: Float=0f, val position: String="left")
