package com.zoho.writer.conversion

import com.zoho.writer.conversion.mswModel.word.MSTrueFalse
import kotlin.jvm.internal.Ref

// The shape is stroked unless its stroke flag is explicitly false.
internal class ShapeStrokeCheck(
    private val shapeStroked: Ref.BooleanRef,
    private val isMSShapeStroked: MSTrueFalse
) : () -> Unit {
    /**
     * Both False and F count as false; every other value marks the shape stroked.
     */
    override fun invoke() {
        shapeStroked.element =
            !(isMSShapeStroked == MSTrueFalse.False
                    || isMSShapeStroked == MSTrueFalse.F)
    }
}
