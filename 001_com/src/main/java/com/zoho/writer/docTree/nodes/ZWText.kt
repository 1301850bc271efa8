/*
 * A text run in the document tree whose text spans start to end. Each edit turns absolute
 * positions into offsets within the node by subtracting absStart, rewrites the string, then calls
 * updateEnd and handleIndexChange with the same signed length change. After an edit it fires an
 * event on the document that owns the section, if that owner is a ZWDocument. Splitting shortens
 * this node and inserts the tail as a new sibling after it.
 */
package com.zoho.writer.docTree.nodes

import com.zoho.writer.docTree.styles.ZWStyle
import com.zoho.writer.docTree.styles.ZWTextStyle
import com.zoho.writer.ds.zwArrayListOf

import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

open class ZWText(override var start: Int, override var end: Int, override var text: String = "", override var style: ZWTextStyle = ZWTextStyle()) : AbsZWRun(), ZWTextRun,ZWSplittableNode, ZWTextContainer {

    override val type = "text"

    override val nodeContent: String
        get() = text

    override val textContent: String
        get() = text.replace("\u00A0", " ")

    override fun toJson() = buildJsonObject {
        put("nodeId", nodeId)
        put("start", start)
        put("end", end)
        put("style", style.toStyleJsonElement())
        put("type", type)
        put("content", nodeContent)
    }

    /**
     * This rewrites the stored text itself, so the original casing is lost.
     */
    fun setCaps() {
        text = text.uppercase()
    }

    fun setSmallCaps() {
        text = text.lowercase()
    }
    
    override fun clone(deep: Boolean): ZWText {
        // The copy keeps the same offsets and text but gets a cloned style, so restyling one does
        // not touch the other.
        return ZWText(start, end, text, style.clone() as ZWTextStyle)
    }

    // add text to start, end or at particular index in node

    internal fun addText(text: String, index: Int = absEnd) {
        // Offsets are taken within the node: with absStart 10, text "hello" and index 12, relIndex
        // is 2 and the result is "he" + text + "llo". The default index absEnd appends at the end.
        // An index outside the node makes substring throw.
        val relIndex = index - this.absStart
        val beforeText = this.text.substring(0, relIndex)
        val afterText = this.text.substring(relIndex)

        this.text = beforeText + text + afterText
        // end grows by the inserted length before handleIndexChange receives the same delta.
        updateEnd(text.length)
        handleIndexChange(text.length)

        (section?.parent as ZWDocument?)?.trigger("doctree/text/added", this, relIndex, relIndex + text.length)
    }

    // remove the text in given range and return the removed text
    internal fun removeText(start: Int, end: Int = absEnd) : String {

        val relStart = start - this.absStart
        val relEnd = end - this.absStart

        // This rejects empty, reversed or overflowing ranges. With absStart 10 and text "hello",
        // removing 11 to 13 gives offsets 1 and 3, removes "el" and leaves "hlo".
        if(relStart < 0 || relEnd > text.length || relStart >= relEnd) {
            throw IndexOutOfBoundsException("Invalid range for text removal")
        }

        val removedText = text.substring(relStart, relEnd)
        val beforeText = text.substring(0, relStart)
        val afterText = text.substring(relEnd)
        text = beforeText + afterText
        updateEnd(-removedText.length)
        handleIndexChange(-removedText.length)

        (section?.parent as ZWDocument?)?.trigger("doctree/text/removed", removedText, start)

        return removedText
    }

    override fun splitAtIndex(index: Int, skipCompose: Boolean, style: ZWStyle?): Pair<ZWLeafNode, ZWLeafNode> {
        style as ZWTextStyle?
        var skipOP = skipCompose
        // Despite its name, this is an offset within the node: with absStart 10, text "hello" and
        // index 13 it is 3, so this node keeps "hel" and the new node gets "lo".
        val absSplitIndex = index - absStart

        // The split offset is recorded before the start event fires.
        sdkInfo.info.splitOffset = absSplitIndex

        (clonedSection?.parent as ZWDocument?)?.trigger("doctree/split/operation/start", this)

        val splitText = text.substring(absSplitIndex)
        text = text.substring(0, absSplitIndex)
        updateEnd(-splitText.length)
        handleIndexChange(-splitText.length)

        // The new node begins at this node's end after shrinking: with start 0 and end 5,
        // splitting at 3 leaves this node at 0 to 3 and the new node at 3 to 5.
        val splitStart = end
        val splitEnd = end + splitText.length
        // Uses the given style, else a clone so the two halves can be restyled independently.
        val style = style ?: this.style.clone() as ZWTextStyle

        val newTextNode = ZWText(splitStart, splitEnd, splitText, style)
        newTextNode.sdkInfo.info.isSplitNode = true
        newTextNode.sdkInfo.isOrphan = true
        parent?.insertChildAfter(newTextNode, this)

        // skipCompose suppresses only the end event; the start event has already fired.
        if (!skipOP) {
            (clonedSection?.parent as ZWDocument?)?.trigger("doctree/split/operation/end", zwArrayListOf(newTextNode))
        }

        // The listener is attached after the new node is placed in the parent.
        newTextNode.setStyleEventListener()

        return  Pair(this, newTextNode)
    }

    fun setCustomTextStyle(customTextStyleId: String) {
        // This writes into this node's own style object, so any node sharing that object sees the
        // change.
        style.char_sty = customTextStyleId
    }


    // Property and getter forms of the members above, as the callers name them.
    @JvmName("getEnd_") fun getEnd() = end
    @JvmName("getStart_") fun getStart() = start
    @JvmName("getStyle_") fun getStyle() = style
    @JvmName("getText_") fun getText() = text
    @JvmName("getType_") fun getType() = type
}
