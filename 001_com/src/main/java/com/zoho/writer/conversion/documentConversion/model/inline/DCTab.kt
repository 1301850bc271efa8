/*
 * A tab stop with a leader, an alignment and an optional position, which default to no leader,
 * left alignment and null.
 */
package com.zoho.writer.conversion.documentConversion.model.inline

import com.zoho.writer.conversion.documentConversion.model.base.DCNode
import com.zoho.writer.conversion.documentConversion.model.interfaces.DCInline
import com.zoho.writer.conversion.documentConversion.model.value.DCLength
import com.zoho.writer.conversion.documentConversion.model.value.DCTabAlignment
import com.zoho.writer.conversion.documentConversion.model.value.DCTabLeader

/**
 * A tab character within a paragraph.
 */
class DCTab : DCNode(), DCInline {

    var leader: DCTabLeader = DCTabLeader.NONE
    var alignment: DCTabAlignment = DCTabAlignment.LEFT
    var position: DCLength? = null

    /**
     * All three fields are assigned directly, so the copy holds the same position object, unlike
     * the nodes above that call copy() on their style.
     */
    override fun shallowCopy(): DCNode = DCTab().also {
        it.leader = leader
        it.alignment = alignment
        it.position = position
    }
}
