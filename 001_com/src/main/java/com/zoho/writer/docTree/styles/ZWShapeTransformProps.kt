package com.zoho.writer.docTree.styles

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Contains the styles associated with a Shape,
 * @param rotate Indicates the Rotation Angle of a Shape.
 * @param flipHorizontal Indicates whether a Flip of a Shape is Horizontal.
 * @param flipVertical Indicates whether a Flip of a Shape is Vertical.
 * @param dimension Indicates dimension of a Shape.
 * @param position Indicates position of a Shape.
 * @param chDimension Indicates dimension of a Shape in local co-ordinate system.
 * @param chPosition Indicates position of a Shape in local co-ordinate system.
 * @param transformOrigin Indicates transform origin of a Shape.
 * @param rotateAngle Angle of rotation in Float.
 *
 */
@Serializable
data class ZWShapeTransformProps(
    var rotate:Int? = null,
    @SerialName ("fliph")
    var flipHorizontal:Boolean? = null,
    @SerialName ("flipv")
    var flipVertical:Boolean? = null,
    @SerialName ("dim")
    var dimension: ZWShapeDimensions? = null,
    @SerialName ("pos")
    var position: ZWShapePosition? = null,
    @SerialName ("chDim")
    var chDimension: ZWShapeDimensions? = null,
    @SerialName ("chPos")
    var chPosition: ZWShapePosition? = null,
    @SerialName ("origin")
    var transformOrigin: ZWShapeTransformOrigin? = null,
    @SerialName("rotAngle")
    var rotateAngle: Float? = null
)
{
    companion object {
        /**
         * Unlike the constructor, whose defaults leave every field null, this fills the rotation
         * and flip fields with neutral values: rotate 0, no flips, rotateAngle 0.0f. Dimension,
         * position, child geometry and origin stay null.
         */
        fun getDefault(): ZWShapeTransformProps {
            // A new instance is built on every call, so a caller may change its var fields without
            // affecting defaults handed to other callers.
            return ZWShapeTransformProps(
                rotate = 0,
                flipHorizontal = false,
                flipVertical = false,
                dimension = null,
                position = null,
                chDimension = null,
                chPosition = null,
                transformOrigin = null,
                rotateAngle = 0.0f
            )
        }
    }
}
