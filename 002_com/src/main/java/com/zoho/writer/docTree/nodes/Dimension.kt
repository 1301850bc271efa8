/*
 * A width and height pair, with emptyDimension as a shared zero-sized instance.
 */
package com.zoho.writer.docTree.nodes

class Dimension(val width: Float = 0f, val height: Float = 0f){
    companion object {
        val emptyDimension = Dimension()
    }
}
