/*
 * Serializable holder that pairs a CellPositionMatrix with a TableMatrix.
 */
package com.zoho.writer.canvas.model

import kotlinx.serialization.Serializable

@Serializable
class CellMatrixData(
    val cellPositionMatrix: CellPositionMatrix,
    val tableMatrix: TableMatrix
)
