/*
 * Wraps a shape wrap-type string in a serializable inline value class that encodes as the bare
 * string. Named constants are provided for the known values.
 */
package com.zoho.writer.docTree.styles

import kotlin.jvm.JvmInline
import kotlinx.serialization.Serializable

@Serializable
@JvmInline
value class  MSFallBackShapeWrapTypeValueClass (
    val value:String
){

    /**
     * The constructor is public, so values other than these five can still be built or decoded.
     */
    companion object{

        val TopAndBottom = MSFallBackShapeWrapTypeValueClass("topAndBottom")

        val Square = MSFallBackShapeWrapTypeValueClass("square")

        val None = MSFallBackShapeWrapTypeValueClass("none")

        val Tight = MSFallBackShapeWrapTypeValueClass("tight")

        val Through = MSFallBackShapeWrapTypeValueClass("through")

    }

}
