/*
 * Serializable value holding a row number and a column number.
 */
package com.zoho.writer.canvas.model

import kotlinx.serialization.Serializable

@Serializable
class CellPositionMatrix(val row: Int, val col: Int)
