package com.zoho.writer.constants

/**
 * Holds the string names of the rendering layers, grouped into two arrays.
 */
object RENDERING_LAYERS {
    const val MODEL = "model"
    const val DOCTREE = "doctree"
    const val DTVIEW = "dtview"
    const val DOCVIEW = "docview"
    const val DOMVIEW = "domview"
    val ALL_RENDERING_LAYERS = arrayOf(MODEL, DOCTREE, DTVIEW, DOCVIEW, DOMVIEW)
    /**
     * Keeps the same order as ALL_RENDERING_LAYERS but leaves out DOMVIEW; Kotlin arrays are
     * mutable, so a write to either array is seen by every reader.
     */
    val MOBILE = arrayOf(MODEL, DOCTREE, DTVIEW, DOCVIEW)
}
