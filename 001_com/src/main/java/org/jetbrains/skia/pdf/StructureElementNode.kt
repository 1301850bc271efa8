/*
 * Wraps a native structure node: the constructor creates it from the ID, type, alt text and
 * language, and appendChild links two nodes by their handles.
 */
package org.jetbrains.skia.pdf

import org.jetbrains.skia.impl.Stats
import org.jetbrains.skia.impl.theScope

open class StructureElementNode(val nodeID: Int, val typeString: String, val altText: String? = "", val lang: String? = "") {
    /**
     * Set once in init; appendChild passes this handle and the child's.
     */
    val nativePointer : Long

    init {
        Stats.onNativeCall()
        nativePointer = _ncreateStructureElementNode(nodeID, theScope.toInterop(typeString), theScope.toInterop(altText), theScope.toInterop(lang))
    }


    fun appendChild(child: StructureElementNode){
        Stats.onNativeCall()
        _nappendChildStructureElementNode(nativePointer, child.nativePointer)
    }
}
