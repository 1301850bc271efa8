/*
 * Describes one matrix-choice mail-merge field as a serializable record: an id, display name, sub
 * type, and row and column heading cells, plus the optional naming, value and mapping members that
 * MMInfoGeneral requires.
 */
package com.zoho.writer.docTree.styles

import com.zoho.writer.ds.ZWArrayList
import com.zoho.writer.ds.ZWMap
import com.zoho.writer.mailmerge.MatrixChoiceCellInfo
import kotlinx.serialization.EncodeDefault
import kotlinx.serialization.Serializable

@Serializable
class MMInfoMatrixChoice (
    override var id: String,
    override var display_name: String,
    var sub_type: String,
    var row_heading: ZWArrayList<MatrixChoiceCellInfo>,
    var column_heading: ZWArrayList<MatrixChoiceCellInfo>,
    @EncodeDefault
    override var category: String? = "created",
    override var shorten_name: String? = null,
    override var group_name: String? = null,
    override val value: String? = null,
    override val mapping: ZWMap<String, CommonMMInfo>? = null,
): MMInfoGeneral{
    @EncodeDefault
    override var type:String = "matrix_choice"

    // Property and getter forms of the members above, as the callers name them.
    @JvmName("getValue_") fun getValue() = value
}
