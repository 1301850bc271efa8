package com.zoho.writer.docTree.styles

import com.zoho.writer.docTree.AnyToStringSerializer
import kotlinx.serialization.Serializable

@Serializable
data class ZWTabPoints(@Serializable(with = AnyToStringSerializer::class) val id: String,
                       val point: String,
                       var align: Int,
                       var leader: Int) {
    /**
     * align stays a plain Int; this stores only the enum's value.
     */
    @JvmName("setAlignType")
    fun setAlignType(align: ZWAlignmentType){
        this.align = align.value
    }

    /**
     * On the JVM this overloads the property's own setLeader(Int).
     */
    @JvmName("setLeader")
    fun setLeader(zwLeader: ZWLeader){
        this.leader = zwLeader.value
    }

    // Property and getter forms of the members above, as the callers name them.
    @JvmName("getId_") fun getId() = id
}
