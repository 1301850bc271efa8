/*
 * Acts as the root node of a document tree. It keeps its sections in separate linked lists by
 * kind, and it also holds page-level defaults, lookup maps and note settings. Every
 * section-creating call ends in addSection. That method sets the section's parent and copies its
 * style sid into nodeId, files it by kind, then fires "section/added" through the document's own
 * event handler. Id maps for users and comments are filled lazily, on the first request for a key.
 * The whole-document queries walk the section lists in a fixed kind order.
 */
package com.zoho.writer.docTree.nodes

import com.zoho.writer.BaseEventHandler
import com.zoho.writer.EventHandler
import com.zoho.writer.docTree.DocProps
import com.zoho.writer.docTree.KUtil
import com.zoho.writer.docTree.styles.ZWContentSectionStyle
import com.zoho.writer.docTree.styles.ZWDefaultParaStyle
import com.zoho.writer.docTree.styles.ZWDefaultTextStyle
import com.zoho.writer.docTree.styles.ZWDummyStyle
import com.zoho.writer.docTree.styles.ZWFooterSectionStyle
import com.zoho.writer.docTree.styles.ZWFooterType
import com.zoho.writer.docTree.styles.ZWHeaderSectionStyle
import com.zoho.writer.docTree.styles.ZWHeaderType
import com.zoho.writer.docTree.styles.ZWNoteProps
import com.zoho.writer.docTree.styles.ZWStyle
import com.zoho.writer.docTree.styles.comments.ZWComments
import com.zoho.writer.ds.ZWArrayList
import com.zoho.writer.ds.ZWDoublyLinkedList
import com.zoho.writer.ds.ZWMap
import com.zoho.writer.utils.Utils

class ZWDocument(
  override var start: Int = 0,
  override var end: Int = 0,
  override val style: ZWStyle = ZWDummyStyle()
) : AbstractZWNode(),
  ZWTextContainer, ZWTableContainer, BaseEventHandler {

  /**
   * on, off and trigger all forward to this private handler. Listeners attached to the document
   * therefore receive the "section/added" events that addSection raises.
   */
  private val eventHandler: EventHandler = EventHandler()
  override val type = "document"
  override var parent: ZWNode? = null
  override val children: ZWDoublyLinkedList<ZWLeaf> = ZWDoublyLinkedList()
  val contentSections: ZWDoublyLinkedList<ZWContentSection> = ZWDoublyLinkedList()
  val headerSections: ZWDoublyLinkedList<ZWHeaderSection> = ZWDoublyLinkedList()
  val footerSections: ZWDoublyLinkedList<ZWFooterSection> = ZWDoublyLinkedList()
  val metaSections: ZWDoublyLinkedList<ZWMetaSection> = ZWDoublyLinkedList()
  val imageZIndex: ZWArrayList<Int> = ZWArrayList()
  val images = mutableListOf<CommonImage>()
  val zwBody = ZWBody()
  internal val userInfo: ZWMap<String, String> = ZWMap()
  /**
   * Keyed by index, with a set of ranges at each index. Adding an equal range twice at the same
   * index leaves one entry, under the set's equality.
   */
  internal val namedRanges: MutableMap<Int, MutableSet<ZWNamedRange>> = mutableMapOf()
  val docProps: DocProps = DocProps()
  internal val unSupportedFeatures: MutableList<String> = mutableListOf()
  val commentIdMap: MutableMap<String, String> = mutableMapOf()
  var zwCommentJsonModel: ZWComments? = null
  val listNumber: MutableMap<Int, Int> = mutableMapOf()
  val footNoteList: MutableMap<String, MutableMap<String, String>> = mutableMapOf()
  val endNoteList: MutableMap<String, MutableMap<String, String>> = mutableMapOf()
  override fun off(event: String, onEvent: (Array<out Any>) -> Unit) {
    return eventHandler.off(event, onEvent)
  }

  override fun on(
    event: String,
    onEvent: (Array<out Any>) -> Unit,
    context: Any?,
    timeout: Long?
  ) {
    return eventHandler.on(event, onEvent, context, timeout)
  }

  override fun trigger(event: String, vararg args: Any) {
    return eventHandler.trigger(event = event, *args)
  }

  fun createContentSection(start: Int = 0, end: Int = 0, style: ZWContentSectionStyle): ZWContentSection {
      val section = ZWContentSection(start, end, style)
      addSection(section)
      return section
  }

  fun createContentSection(): ZWContentSection {
      val section = ZWContentSection()
      addSection(section)
      return section
  }

  /**
   * Reads the text format of the "h0" default paragraph style. If that format is absent, a new
   * ZWDefaultTextStyle is built and written back onto "h0" so that later calls return the same
   * object. If "h0" is missing or is not a ZWDefaultParaStyle, the write-back is skipped and each
   * call returns a fresh instance.
   */
  fun getDefaultTextStyle(): ZWDefaultTextStyle {
    return (zwBody.defaults.styles.para["h0"]  as? ZWDefaultParaStyle)?.textFormat ?: ZWDefaultTextStyle().apply {
      (zwBody.defaults.styles.para["h0"] as? ZWDefaultParaStyle)?.textFormat = this
    }
  }
  
  fun createHeaderSection(start: Int = 0, end: Int = 0, style: ZWHeaderSectionStyle): ZWHeaderSection {
    val section = ZWHeaderSection(start, end, style)
    addSection(section)
    return section;
  }
   /**
    * The default id is a new random 8-character string on every call, so two calls without an id
    * produce two distinct headers.
    */
   fun createHeaderSection(type: ZWHeaderType, id: String = Utils.getRandomString(8)): ZWHeaderSection {
    return ZWHeaderSection(type,id).also {
      addSection(it)
    }
  }
  fun createFooterSection(start: Int = 0, end: Int = 0, style: ZWFooterSectionStyle): ZWFooterSection {
    val section = ZWFooterSection(start, end, style);
    addSection(section);    
    return section;
  }
   
  fun createFooterSection(type: ZWFooterType, id: String = Utils.getRandomString(8)): ZWFooterSection {
    return ZWFooterSection(type, id).also {
      addSection(it)
    }
  }

  fun createTextBoxSection(start: Int = 0, end: Int = 0, style: ZWTextBoxSectionStyle): ZWTextBoxSection {
    val section = ZWTextBoxSection(start,end,style)
    section.nodeId = style.sid;
    addSection(section);
    return section;
  }

  fun createTextBoxSection(sid: String): ZWTextBoxSection {
    return ZWTextBoxSection(0, 0, ZWTextBoxSectionStyle(sid)).also { addSection(it) }
  }

  fun createEndNoteSection(start: Int = 0, end: Int = 0, style: ZWEndNoteSectionStyle): ZWEndNoteSection {
    val section = ZWEndNoteSection(start,end,style)
    section.nodeId = style.sid
    addSection(section)
    return section
  }

  fun createEndNoteSection(id: String): ZWEndNoteSection {
    val section = ZWEndNoteSection(id)
    addSection(section)
    return section
  }

  fun createFootNoteSection(start: Int = 0, end: Int = 0, style: ZWFootNoteSectionStyle): ZWFootNoteSection {
    val section = ZWFootNoteSection(start,end,style)
    section.nodeId = style.sid
    addSection(section)
    return section
  }

  fun createFootNoteSection(id: String): ZWFootNoteSection {
    val section = ZWFootNoteSection(id)
    addSection(section)
    return section
  }

  /**
   * Sets the parent first, then copies the sid into nodeId, so a section is linked and identified
   * before it is filed. A section matching none of the four kinds still gets its parent and nodeId
   * and still fires the event, but it lands in no list.
   */
  fun addSection(section: ZWSection){
      section.parent = this;
    section.nodeId = section.style.sid;
    when(section) {
      is ZWContentSection -> contentSections.add(section)
      is ZWFooterSection -> footerSections.add(section)
      is ZWHeaderSection -> headerSections.add(section)
      is ZWMetaSection -> metaSections.add(section)
    }
    // Fires only after the section is stored, so a listener that reads the section lists already
    // sees the new section.
    trigger("section/added",section);
  }

  fun addNamedRange(index: Int, namedRange: ZWNamedRange) {
      // The first range at an index creates the set, and later ranges are added to that same set.
      if (namedRanges.containsKey(index)) {
          namedRanges[index]?.add(namedRange)
      } else {
          namedRanges[index] = mutableSetOf(namedRange)
      }
  }

  fun getBody(): ZWContentSection {
      // When no content section exists, a default one is created here. On an empty document, this
      // getter therefore adds a section and fires "section/added".
      if (contentSections.isEmpty()) {
          createContentSection()
      }
      return contentSections.first as ZWContentSection
  }

  fun setBackgroundColor(rgbColor: String) {
    this.zwBody.defaults.pageBackground = rgbColor;
  }

  fun getHeader(): ZWHeaderSection {
      return headerSections.first as ZWHeaderSection
  }

  fun getUserId(name: String): String {
    // Each name is given one generated id on first use, and later calls with the same name return
    // that stored id. The non-null assertion holds because the key was just inserted if it was
    // absent.
    if(!userInfo.contains(name)) {
      userInfo[name] = Utils.getCommentZUID();
    }
    return userInfo[name]!!;
  }

  fun getCommentId(commentId: String): String {
    // Maps an outside comment id to "zw" followed by 10 random characters, which is 12 characters
    // in all. For example, the first call with "c1" stores a new id, and every later call with
    // "c1" returns that same id.
    if(!commentIdMap.containsKey(commentId)){
      commentIdMap[commentId] = "zw"+Utils.getRandomString(10);
    }
    return commentIdMap[commentId]!!;
  }

  fun getFooter(): ZWFooterSection {
    return footerSections.first as ZWFooterSection
  }

  fun setEndNoteProps(props: ZWNoteProps) {
    // Props with a null fmt are ignored. Otherwise they are stored on the style of the first
    // content section, and getEndNoteProps reads them from there.
    val fmt = props.fmt
      if (fmt != null) {
        val cont = contentSections.first as ZWContentSection
        cont.style.endNoteProps = props
      }
  }

  fun setFootNoteProps(props: ZWNoteProps){
    // Same rule as for end notes. Only props with a non-null fmt are stored, and they go on the
    // first content section's style.
    val fmt = props.fmt
    if(fmt != null){
      val cont = contentSections.first as ZWContentSection
      cont.style.footNoteProps = props
    }
  }

  fun getEndNoteProps(): ZWNoteProps? {
    return (contentSections.first as ZWContentSection).style.endNoteProps
  }

  fun getFootNoteProps(): ZWNoteProps? {
    return (contentSections.first as ZWContentSection).style.footNoteProps
  }

  // The header type is not used yet; the first header section is returned.
  fun getHeaderSection(zwHeaderType: ZWHeaderType): ZWHeaderSection {
    for (headerSection in this.headerSections) {
      headerSection as ZWHeaderSection
    }
    return this.headerSections.first as ZWHeaderSection;
  }

  // The footer type is not used yet; the first footer section is returned.
  fun getFooterSection(zwFooterType: ZWFooterType): ZWFooterSection {
    for (footerSection in this.footerSections) {
      footerSection as ZWFooterSection
    }
    return this.footerSections.first as ZWFooterSection;
  }

  fun getDefaultBody(): ZWBody {
    return zwBody;
  }

  /**
   * Always reports "load", whatever state the document is in.
   */
  fun getCurrentOperation(): String {
    return "load";
  }

  fun getComputedFormatAt(index: Int, type: String, headerType: Int?, node: ZWLeaf?): Any? {
    // Delegates to KUtil with a fixed tag string. The paragraph variant below differs only in that
    // tag.
    val style = KUtil.getKtComputedFormatAt(index, type,headerType ,node,"ZWDoc here");
    return style
  }

  fun getComputedParaFormatAt(index: Int, type: String, headerType: Int?, node: ZWLeaf?): Any? {
    val style = KUtil.getKtComputedFormatAt(index, type, headerType, node,"ZWDoc para here");
    return style;
  }

  fun getRawFormatAt(index: Int): Any? {
    val style = KUtil.getRawFormatAt(index);
    return style;
  }

  override fun getTextContent(document: ZWDocument?): String {
    // Joins text in the order header sections, then content sections, then footer sections, with
    // no separator between them. Meta sections are not included.
    val text = StringBuilder()
    for(section in headerSections) {
      text.append(section.getTextContent(document));
    }
    for(section in contentSections) {
      text.append(section.getTextContent(document));
    }
    for(section in footerSections) {
      text.append(section.getTextContent(document));
    }
    return text.toString();
  }

  override fun getTables(): List<ZWTable> {
      val tables = mutableListOf<ZWTable>()
      // Collects tables in a fixed section order: content, header, footer, then meta.
      for (section in contentSections + headerSections + footerSections + metaSections) {
          tables.addAll(section.getTables())
      }

      return tables
  }

  fun getSection(sid: String): ZWSection? {
      // Searches in the order content, header, footer, meta, and returns the first section whose
      // style sid matches. Returns null when no section matches.
      for (section in contentSections + headerSections + footerSections + metaSections) {
          if (section.style.sid == sid) {
              return section
          }
      }
      return null
  }

  fun getAllSectionsByType(type: String): ZWDoublyLinkedList<out ZWSection> {
      // "content", "header" and "footer" return the document's own live lists. Any unrecognised
      // type falls back to the content list.
      return when (type) {
          "content" -> this.contentSections
          "header" -> this.headerSections
          "footer" -> this.footerSections
          "textbox", "footnote", "endnote" -> {
              // For textbox, footnote and endnote, a new list is built holding the meta sections
              // whose secType equals the requested type. Changing that new list does not change
              // metaSections.
              val metaSections = ZWDoublyLinkedList<ZWMetaSection>()

              val metaFieldSections = this.metaSections.filter { it.secType == type }
              metaSections.addAll(metaFieldSections)
              metaSections
          }

          else -> this.contentSections
      }
  }

  fun getAllSections(): Array<ZWSection> {
      // Orders all sections by start offset. sortedBy is stable, so sections with equal starts
      // keep the content, header, footer, meta order.
      return (contentSections + headerSections + footerSections + metaSections).sortedBy { it.start }.toTypedArray()
  }

  /**
   * Does nothing for any id or paragraph.
   */
  fun updateAllListItemsFromCurrentList(id: Int, para: ZWParagraph) = Unit
}
