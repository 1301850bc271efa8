/*
 * Stores four corner radii, serialized under br-prefixed keys; setRadius writes one value to every
 * corner, and clear reuses it with zero so isEmpty then returns true.
 */
package com.zoho.writer.docTree.styles

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class ZWBorderRadius (@SerialName("br-bottomLeft")  var bottomLeft :Int = 0,
                      @SerialName("br-bottomRight") var bottomRight:Int = 0,
                      @SerialName("br-topLeft")     var topLeft    :Int = 0,
                      @SerialName("br-topRight")    var topRight   :Int = 0 ){

    fun setRadius(radius: Int) {
        bottomLeft = radius
        bottomRight = radius
        topLeft = radius
        topRight = radius
    }

    fun clear(){
        setRadius(0)
    }

    /**
     * Only all four exactly zero counts as empty; a negative radius counts as set.
     */
    fun isEmpty(): Boolean {
        return bottomLeft == 0 && bottomRight == 0 && topLeft == 0 && topRight == 0
    }
}
