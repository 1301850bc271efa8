/*
 * Serializable record of a tab point with id, position and integer align and leader codes, which
 * the setters fill from enum values.
 */
package com.zoho.writer.docTree.styles

import com.zoho.writer.docTree.AnyToStringSerializer
import kotlinx.serialization.Serializable

@Serializable
data class ZWTabPoints(
	@Serializable(with = AnyToStringSerializer::class)
	val id : String,
	val point : String,
	var align : Int,
	var leader : Int
){
	/**
	 * Only the enum's value is kept, so align stays a plain Int when serialized.
	 */
	fun setAlignType(align : ZWAlignmentType){
		this.align = align.value
	}

	fun setLeader(zwLeader: ZWLeader){
		this.leader = zwLeader.value
	}

}
