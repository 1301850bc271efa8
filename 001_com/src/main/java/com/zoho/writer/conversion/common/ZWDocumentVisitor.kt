package com.zoho.writer.conversion.common

import com.zoho.writer.docTree.nodes.ZWBookmark
import com.zoho.writer.docTree.nodes.ZWBreak
import com.zoho.writer.docTree.nodes.ZWContentSection
import com.zoho.writer.docTree.nodes.ZWEndNoteSection
import com.zoho.writer.docTree.nodes.ZWFieldCharacter
import com.zoho.writer.docTree.nodes.ZWFloatObj
import com.zoho.writer.docTree.nodes.ZWFootNoteSection
import com.zoho.writer.docTree.nodes.ZWFooterSection
import com.zoho.writer.docTree.nodes.ZWGroupShape
import com.zoho.writer.docTree.nodes.ZWHeaderSection
import com.zoho.writer.docTree.nodes.ZWHorizontalRule
import com.zoho.writer.docTree.nodes.ZWImage
import com.zoho.writer.docTree.nodes.ZWLeafNode
import com.zoho.writer.docTree.nodes.ZWLineBreak
import com.zoho.writer.docTree.nodes.ZWParagraph
import com.zoho.writer.docTree.nodes.ZWShape
import com.zoho.writer.docTree.nodes.ZWTab
import com.zoho.writer.docTree.nodes.ZWTable
import com.zoho.writer.docTree.nodes.ZWText
import com.zoho.writer.docTree.nodes.ZWToc
import com.zoho.writer.docTree.nodes.ZWTof
import com.zoho.writer.docTree.nodes.ZWUrlImage

/**
 * Block methods return R?, and the walker drops null results, so returning null leaves that node
 * out of the output list. Inline methods return Any?, and walkParagraphChildren also drops their
 * nulls. visitToc receives both standalone ZWToc nodes and nodes built from a ZWTocStart…ZWTocEnd
 * range.
 */
interface ZWDocumentVisitor<R> {

    // ── Block nodes ──────────────────────────────────────────────────────────
    // These appear directly in section.children

    /** A paragraph that is NOT part of a list. */
    fun visitParagraph(para: ZWParagraph): R?

    /**
     * A consecutive group of list paragraphs sharing the same list id.
     */
    fun visitListGroup(paragraphs: List<ZWParagraph>): R?

    /** A table node. */
    fun visitTable(table: ZWTable): R?

    /** A ZWBreak body-node. */
    fun visitBreak(brk: ZWBreak): R?

    /** A ZWToc body-node collected from ZWTocStart…ZWTocEnd range. */
    fun visitToc(toc: ZWToc): R?


    fun visitTof(tof: ZWTof): R?


    fun visitHorizontalRule(hr: ZWHorizontalRule): R?

    // ── Sections ─────────────────────────────────────────────────────────────
    // visitContentSection fires before each body section is walked; header,
    // footer and note sections are reported after all body sections.

    /**
     * Wraps the list returned by walkSection for a continuous multi-column
     * section.  The default implementation returns null (transparent — children
     * are passed up directly).
     */
    fun visitSectionGroup(section: ZWContentSection, children: List<R?>): R? = null

    /** Called once per body section (before walking its children). */
    fun visitContentSection(section: ZWContentSection)


    /**
     * Each header is reported only after every body section has been walked. State set up here is
     * therefore not yet available while body nodes are visited.
     */
    fun visitHeader(header: ZWHeaderSection)

    /**
     * Called for each footer after all headers, still after the body walk.
     */
    fun visitFooter(footer: ZWFooterSection)


    /**
     * Called for ZWFootNoteSection entries among the meta sections, after headers and footers.
     * Other meta section types get no event.
     */
    fun visitFootnoteSection(section: ZWFootNoteSection)

    /**
     * Called for ZWEndNoteSection entries among the meta sections, in their order there.
     */
    fun visitEndnoteSection(section: ZWEndNoteSection)

    // ── Inline nodes ─────────────────────────────────────────────────────────
    // These are the individual items inside paragraph children.

    /** Text node. */
    fun visitText(text: ZWText): Any?

    /** Tab character. */
    fun visitTab(tab: ZWTab): Any?

    /** Line break. */
    fun visitLineBreak(lb: ZWLineBreak): Any?

    /** Image. */
    fun visitImage(image: ZWImage): Any?

    /** URL image. */
    fun visitUrlImage(image: ZWUrlImage): Any?

    /** Floating object. */
    fun visitFloatObj(obj: ZWFloatObj): Any?

    /** Shape. */
    fun visitShape(shape: ZWShape): Any?

    /** Group of shapes (ZWGroupShape). */
    fun visitGroupShape(group: ZWGroupShape): Any?

    // ── Field characters ─────────────────────────────────────────────────────
    // ZWFieldCharacter.style.type selects the method: "comment" | "footnote" |
    // "endnote" | "link" | "bookmark" | "autofield" | "mergeField" | "fillablefield";
    // any other type goes to visitUnknownFieldType.

    /** Comment anchor field character. */
    fun visitCommentField(field: ZWFieldCharacter): Any?

    /** Footnote reference field character. */
    fun visitFootnoteField(field: ZWFieldCharacter): Any?

    /** Endnote reference field character. */
    fun visitEndnoteField(field: ZWFieldCharacter): Any?

    /** Link field character. */
    fun visitLinkField(field: ZWFieldCharacter): Any?

    /** Bookmark field character. */
    fun visitBookmarkField(field: ZWFieldCharacter): Any?

    /** A ZWBookmark inline node. */
    fun visitBookmark(bookmark: ZWBookmark): Any?

    /** Auto-field character. */
    fun visitAutoField(field: ZWFieldCharacter): Any?

    /** Mail-merge field. */
    fun visitMergeField(field: ZWFieldCharacter): Any?

    /** Fillable / editable field. */
    fun visitFillableField(field: ZWFieldCharacter): Any?

    // ── Fallback ─────────────────────────────────────────────────────────────

    /**
     * Called when the walker encounters a ZWLeafNode body-node type it doesn't
     * recognise.
     */
    fun visitUnknownBodyNode(node: ZWLeafNode): R?

    /**
     * Called for any paragraph child the walker doesn't recognise.
     */
    fun visitUnknownInlineNode(node: Any): Any?

    /**
     * Called when a ZWFieldCharacter has a style.type the walker doesn't route
     * to a specific method.
     */
    fun visitUnknownFieldType(field: ZWFieldCharacter): Any?
}
