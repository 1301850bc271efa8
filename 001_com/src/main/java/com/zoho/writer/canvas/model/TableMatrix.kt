/*
 * Serializable value holding a row count and a column count.
 */
package com.zoho.writer.canvas.model

import kotlinx.serialization.Serializable

@Serializable
class TableMatrix(val rows: Int, val cols: Int)
