/*
 * Root node of the conversion model: it holds sections as its only children and keeps the
 * document-wide parts (styles, numbering, media, theme, notes, comments, headers and footers) as
 * plain fields. Tree operations inherited from DCCompositeNode consult accepts to reject any other
 * child type. shallowCopy carries over those parts, and DCNode.clone then adds cloned sections
 * beneath.
 */
package com.zoho.writer.conversion.documentConversion.model

import com.zoho.writer.conversion.documentConversion.model.base.DCCompositeNode
import com.zoho.writer.conversion.documentConversion.model.base.DCNode
import com.zoho.writer.conversion.documentConversion.model.comment.DCComments
import com.zoho.writer.conversion.documentConversion.model.headerfooter.DCFooters
import com.zoho.writer.conversion.documentConversion.model.headerfooter.DCHeaders
import com.zoho.writer.conversion.documentConversion.model.media.DCMediaStore
import com.zoho.writer.conversion.documentConversion.model.note.DCEndnotes
import com.zoho.writer.conversion.documentConversion.model.note.DCFootnotes
import com.zoho.writer.conversion.documentConversion.model.numbering.DCNumbering
import com.zoho.writer.conversion.documentConversion.model.style.DCStyles
import com.zoho.writer.conversion.documentConversion.model.theme.DCDocDefaults
import com.zoho.writer.conversion.documentConversion.model.theme.DCTheme
import com.zoho.writer.conversion.documentConversion.model.value.DCColor

class DCDocument : DCCompositeNode() {

    /** Sections live only as direct children of the Document. */
    val sections: List<DCSection> get() = children.filterIsInstance<DCSection>()
    /**
     * Any insert of a non-section throws through require in DCCompositeNode before the child is
     * detached from its old parent.
     */
    override fun accepts(child: DCNode) = child is DCSection

    /**
     * Looks the name up in whichever store media holds at the time of the call, so assigning a new
     * media store changes what this returns.
     */
    fun getImage(name: String): ByteArray? = media.get(name)

    var styles: DCStyles = DCStyles()
    var numbering: DCNumbering = DCNumbering()
    var media: DCMediaStore = DCMediaStore()
    var theme: DCTheme = DCTheme()

    var defaults: DCDocDefaults = DCDocDefaults()
    var comments: DCComments = DCComments()
    var footnotes: DCFootnotes = DCFootnotes()
    var endnotes: DCEndnotes = DCEndnotes()
    var headers: DCHeaders = DCHeaders()
    var footers: DCFooters = DCFooters()
    var pageBackgroundColor: DCColor? = null
    var hasTocOrTof: Boolean = false

    /**
     * The fields are assigned by reference, so the copy and this document share the same parts
     * objects. The copy gets a fresh id and no children; clone(deep = true) adds the cloned
     * sections afterwards.
     */
    override fun shallowCopy(): DCNode = DCDocument().also {
        it.styles = styles
        it.numbering = numbering
        it.media = media
        it.theme = theme
        it.defaults = defaults
        it.comments = comments
        it.footnotes = footnotes
        it.endnotes = endnotes
        it.headers = headers
        it.footers = footers
        it.pageBackgroundColor = pageBackgroundColor
        it.hasTocOrTof = hasTocOrTof
    }




}
