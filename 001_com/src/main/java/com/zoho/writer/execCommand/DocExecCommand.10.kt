package com.zoho.writer.execCommand

import com.zoho.writer.docTree.ZRange
import com.zoho.writer.docTree.nodes.ZWBookmark
import com.zoho.writer.docTree.nodes.ZWCell
import com.zoho.writer.docTree.nodes.ZWContentSection
import com.zoho.writer.docTree.nodes.ZWDocument
import com.zoho.writer.docTree.nodes.ZWFieldCharacter
import com.zoho.writer.docTree.nodes.ZWParagraph
import com.zoho.writer.docTree.nodes.ZWRoot
import com.zoho.writer.docTree.nodes.ZWRow
import com.zoho.writer.docTree.nodes.ZWSection
import com.zoho.writer.docTree.nodes.ZWTable
import com.zoho.writer.docTree.nodes.ZWTof
import com.zoho.writer.docTree.styles.ZWAutoFieldReferenceInfo
import com.zoho.writer.docTree.styles.ZWAutoFieldType
import com.zoho.writer.docTree.styles.ZWCaptionStyle
import com.zoho.writer.docTree.styles.ZWCrossReferenceFieldStyle
import com.zoho.writer.docTree.styles.ZWFieldTextStyle
import com.zoho.writer.docTree.styles.ZWFieldType
import com.zoho.writer.docTree.styles.ZWLinkType
import com.zoho.writer.docTree.styles.ZWParaStyle
import com.zoho.writer.docTree.styles.ZWTabPoints
import com.zoho.writer.docTree.styles.ZWTextStyle
import com.zoho.writer.docTree.styles.ZWTocStartStyle
import com.zoho.writer.ds.ZWArrayList
import com.zoho.writer.opGen.ZWDocSDK
import com.zoho.writer.ops.ZWOpTofStartStyle
import com.zoho.writer.ops.zwDocOp.ZWDocOpCollection
import com.zoho.writer.utils.Utils

class DocExecCommand(private val document: ZWDocument, private val sdkDoc: ZWDocSDK) : ExecCommand {
   
   private fun createTitleParagraph(baseTitle: String, theme: String): ZWParagraph {
      val titleParaStyle = ZWParaStyle().apply {
         ls = 1.2f // 120% line spacing
         sa = "12pt" // Space After
         sb = "12pt" // Space Before
      }
      val titlePara = ZWParagraph(1, 1, titleParaStyle)
      val textStyle = ZWTextStyle().apply {
         setBold()
         fs = "14pt"
      }
      applyThemeColor(textStyle, theme)
      // The contemporary and simple themes show the title in upper case; other themes keep the
      // given casing.
      val titleText = if (theme == "contemporary" || theme == "simple") baseTitle.uppercase() else baseTitle
      titlePara.createText(titleText, textStyle)
      return titlePara
   }
   private fun createTocEntryParagraph(
      headingPara: ZWParagraph,
      tocStyle: ZWTocStartStyle
   ): ZWParagraph? {
      // Get the heading text and check if it's empty
      val headingText = headingPara.textContent.trim().ifEmpty {
         // Skip headings without text
         return null
      }

      val headingType = headingPara.headingType

      // Generate unique identifiers for bookmark and hyperlink
      val (bookmarkName, bookmarkId, linkId) = generateBookmarkIds()

      // Create bookmark if it doesn't exist
      createBookmarkIfNeeded(headingPara, bookmarkId, bookmarkName)

      // Create TOC entry paragraph with style
      val entryParaStyle = createTocEntryParaStyle(headingType, tocStyle)
      val entryPara = ZWParagraph(1, 1, entryParaStyle)

      createTocEntryTextStyle(headingType, tocStyle)

      // Create hyperlink for the heading
      val rangeStart = entryPara.createHyperLinkStart(linkId, bookmarkName, ZWLinkType.bookmark)
      rangeStart.style.target = "_self"
      val textStyle1 = ZWFieldTextStyle("link", "linkId", 2)
      textStyle1.url = bookmarkName
      entryPara.createText(headingText, textStyle1)

      // Add page reference field if requested
      if (tocStyle.showNo) {
         addPageReferenceField(entryPara, bookmarkName)
      }
      // The link is closed after the optional page reference, so the page number sits inside the
      // same hyperlink as the heading text.
      entryPara.createHyperLinkEnd(linkId, ZWLinkType.bookmark)
      return entryPara
   }

   private fun hasExistingBookmarkWithPrefix(para: ZWParagraph, prefix: String): Boolean {
      return para.children.any { child ->
         child is ZWBookmark && child.name.startsWith(prefix)
      }
   }

   private fun applyThemeColor(textStyle: ZWTextStyle, theme: String) {
      // Themes other than contemporary and modern leave fgc unchanged.
      when (theme) {
         "contemporary" -> textStyle.fgc = "rgb(102,171,255)"
         "modern" -> textStyle.fgc = "rgb(102,171,255)"
      }
   }

   private fun applyLinkStyling(textStyle: ZWTextStyle) {
      // An existing colour, such as a theme colour, is kept. Only an unset colour becomes blue.
      textStyle.fgc = textStyle.fgc ?: "rgb(0,0,255)"
      textStyle.td = "underline"
   }

   private fun getLeaderForTheme(theme: String, defaultLeader: Int = 1): Int {
      return when (theme) {
         "simple", "contemporary" -> 0
         else -> defaultLeader
      }
   }

   /**
    * Right-hand tab stop at 6in, where the page number lines up after the tab added in
    * addPageReferenceField.
    */
   private fun createPageNumberTabPoints(id: String, leader: Int): ZWTabPoints {
      return ZWTabPoints(
         id,
         "6in",
         2,
         leader
      )
   }

   private fun generateBookmarkIds(): Triple<String, String, String> {
      // The "_Toc" prefix is what hasExistingBookmarkWithPrefix checks for when deciding whether a
      // heading already has a bookmark.
      val bookmarkName = "_Toc" + Utils.getRandomString(8)
      val bookmarkId = "toc_" + Utils.getRandomString(8)
      val linkId = Utils.getRandomString(8)
      return Triple(bookmarkName, bookmarkId, linkId)
   }

   private fun createBookmarkIfNeeded(para: ZWParagraph, bookmarkId: String, bookmarkName: String) {
      // A heading gets at most one "_Toc" bookmark. When none exists, the start and end are added
      // back to back.
      if (!hasExistingBookmarkWithPrefix(para, "_Toc")) {
         para.createBookmarkStart(bookmarkId, bookmarkName)
         para.createBookmarkEnd(bookmarkId, bookmarkName)
      }
   }

   private fun addPageReferenceField(entryPara: ZWParagraph, bookmarkName: String) {
      val autoFieldId = Utils.getRandomString(10)
      entryPara.createTab()
      val defaultPageNumber = "1"

      // Create field style for page reference
      val autoFieldStyle = ZWFieldTextStyle("pageref", autoFieldId)
      val autoRef = ZWCrossReferenceFieldStyle(
         0,
         ZWAutoFieldType.pageref,
         autoFieldId
      )
      autoRef.referenceInfo = ZWAutoFieldReferenceInfo(bookmarkName, true)

      entryPara.createFieldStart(ZWFieldType.autofield).style = autoRef
      // "1" is placeholder text for the page number until the pageref field is evaluated.
      entryPara.createText(defaultPageNumber, autoFieldStyle)
      entryPara.createFieldEnd(ZWFieldType.autofield, autoFieldId)
   }

   private fun createTocEntryParaStyle(headingType: Int, tocStyle: ZWTocStartStyle): ZWParaStyle {
      return ZWParaStyle().apply {
         // Set margins based on heading level
         val indentInches = (headingType - 1) * 0.25
         if (indentInches > 0) {
            ml = "${indentInches}in"
         }

         // Add tab points if page numbers are shown
         if (tocStyle.showNo) {
            val tabPoints = createPageNumberTabPoints(
               "toc_tab_${headingType}",
               tocStyle.leader
            )
            tps = ZWArrayList<ZWTabPoints>().apply {
               add(tabPoints)
            }
         }
      }
   }

   private fun createTocEntryTextStyle(headingType: Int, tocStyle: ZWTocStartStyle): ZWTextStyle {
      return ZWTextStyle().apply {
         when (tocStyle.theme) {
            "classic" -> {
               when (headingType) {
                  1 -> {
                     setBold()
                     applyLinkStyling(this)
                  }

                  2 -> {
                     setItalics()
                     applyLinkStyling(this)
                  }

                  else -> applyLinkStyling(this)
               }
            }

            "modern" -> {
               // The theme colour must be set before applyLinkStyling, which only falls back to
               // blue when no colour is set yet.
               applyThemeColor(this, tocStyle.theme)
               if (headingType == 1) setBold()
               applyLinkStyling(this)
            }

            "simple" -> {
               applyLinkStyling(this)
            }

            "contemporary" -> {
               applyThemeColor(this, tocStyle.theme)
               if (headingType == 1) setBold()
               applyLinkStyling(this)
            }

            else -> applyLinkStyling(this)
         }
      }
   }

   private fun createAndUpdateTof(tof: ZWTof, tofStyle: ZWOpTofStartStyle) {

      val captionParas = getCaptionParagraphs(tofStyle.sequence_info.label)
      // Throws when the label has no captions. Otherwise entries are appended in document order,
      // and captions that yield no entry are skipped.
      if (captionParas.isEmpty()) {
         throw Error("No captions found for label '${tofStyle.sequence_info.label}' in the document")
      }

      for (captionPara in captionParas) {
         val entryPara = createTofEntryParagraph(captionPara, tofStyle)
         if (entryPara != null) {
            // Append the TOF entry paragraph to the TOF field
            tof.appendChild(entryPara)
         }
      }
   }
   override fun insertTof(range: ZRange, tofStyle: ZWOpTofStartStyle): ZWDocOpCollection {
      val node = document.getTreeNodeAtIndex(range.start)
         ?: throw Error("No valid node found at the specified position")

      val para = node as? ZWParagraph
         ?: throw Error("Cannot insert TOF: No paragraph found at the specified position")

      val cell = para.getSpecificParentNode("cell")
      // A paragraph inside a table cell is rejected, so a TOF is never placed inside a table.
      if (cell != null) throw IllegalArgumentException(
         "Cannot insert TOF: No paragraph found at the specified position"
      )

      val section = node.section as? ZWContentSection
         ?: throw Error("Cannot insert TOF: No content section found at the specified position")

      // Validate that captions exist for the specified label
      val captionParas = getCaptionParagraphs(tofStyle.sequence_info.label)
      if (captionParas.isEmpty()) {
         throw Error("No captions found for label '${tofStyle.sequence_info.label}' in the document")
      }

      // Create table of figures field
      val tof = ZWTof(
         1, 1,
         tofStyle
      )

      createAndUpdateTof(tof, tofStyle)

      // Insert the TOF field in the document tree
      val index = para.indexAtParent
      // The TOF is inserted at the index of the paragraph found at range.start, so it takes that
      // paragraph's position in the section.
      section.insertChildAt(tof, index)
      // Returns the changes recorded since the last call and clears them, so each insert reports
      // only its own operations.
      return sdkDoc.getAndClearChanges()
   }

   override fun insertTof(
      parent: ZWRoot,
      index: Int,
      tofStyle: ZWOpTofStartStyle
   ): ZWDocOpCollection {
      // Validate that captions exist for the specified label
      val captionParas = getCaptionParagraphs(tofStyle.sequence_info.label)
      if (captionParas.isEmpty()) {
         throw Error("No captions found for label '${tofStyle.sequence_info.label}' in the document")
      }

      // Create table of figures field
      val tof = ZWTof(
         parent.start + index, parent.start + index + 1,
         tofStyle
      )

      createAndUpdateTof(tof, tofStyle)

      // Insert the TOF field at the specified position
      parent.insertChildAt(tof, index)
      return sdkDoc.getAndClearChanges()
   }

   private fun getCaptionParagraphs(label: String): ZWArrayList<CaptionInfo> {
      val captionParas = ZWArrayList<CaptionInfo>()
      val sections = document.getSectionsByType("content")
      var section = sections.first as ZWSection?

      while (section != null) {
         val allChildLeafs = section.allChildren
         for (child in allChildLeafs) {
            when (child) {
               is ZWParagraph -> {
                  val captionInfo = getCaptionInfoFromParagraph(child, label)
                  if (captionInfo != null) {
                     captionParas.add(captionInfo)
                  }
               }

               is ZWTable -> collectCaptionParagraphsFromTable(child, label, captionParas)
            }
         }
         // The walk stops at the first following section that is not a ZWContentSection, because
         // the safe cast yields null there.
         section = section.next as? ZWContentSection
      }
      return captionParas
   }

   private fun getCaptionInfoFromParagraph(para: ZWParagraph, label: String): CaptionInfo? {
      for (child in para.allChildren) {
         if (child !is ZWFieldCharacter) continue

         // Assumes every field character in a paragraph carries a ZWCaptionStyle; any other style
         // makes this cast throw ClassCastException.
         val fieldStyle = child.style as ZWCaptionStyle
         val sequenceInfo = fieldStyle.sequence_info

         // Check if this is a caption field with the matching label
         if (sequenceInfo != null && sequenceInfo.label.equals(label, ignoreCase = true)) {
            val fullCaptionText = para.textContent.trim()
            
            // Parse the caption text to extract number and text
            // Expected format: "Label Number: Text" or "Label Number Text"
            val (captionNumber, captionText) = extractCaptionNumberAndText(
               fullCaptionText, 
               sequenceInfo.label
            )
            
            return CaptionInfo(
               para,
               child,
               sequenceInfo.label,
               captionNumber,
               captionText
            )
         }
         // The first field character in the paragraph decides the result, whether it matches or
         // not; later field characters are not examined.
         return null
      }
      return null
   }

   private fun extractCaptionNumberAndText(fullCaption: String, label: String): Pair<String, String> {
      // Remove the label from the beginning to get the number and text part
      val trimmedCaption = fullCaption.trim()
      // The label match ignores case, so "FIGURE 2" still splits for label "Figure". Text without
      // the label comes back whole as caption text with an empty number.
      if (!trimmedCaption.startsWith(label, ignoreCase = true)) {
         // If it doesn't start with label, return the whole text as caption text
         return Pair("", trimmedCaption)
      }
      
      // Remove the label and trim again
      var afterLabel = trimmedCaption.substring(label.length).trim()
      
      // Pattern to match number (including decimals like 1.2, 2.1, etc.)
      // Matches: numbers optionally followed by decimal parts, dots, or dashes
      val numberPattern = Regex("""^([\d]+(?:[.\-][\d]+)*)""")
      val numberMatch = numberPattern.find(afterLabel)
      
      // Examples with label "Figure": "Figure 1.2: Chart" gives ("1.2", "Chart"), and "Figure 3-1
      // - Map" gives ("3-1", "Map"). "Figure Chart" has no number and gives ("", "Chart").
      return if (numberMatch != null) {
         val captionNumber = numberMatch.value
         val captionText = afterLabel.substring(captionNumber.length).trim()
            .removePrefix(":").removePrefix("-").trim()
         Pair(captionNumber, captionText)
      } else {
         // No number found, return the whole text after label as caption text
         Pair("", afterLabel)
      }
   }

   private fun collectCaptionParagraphsFromTable(
      table: ZWTable,
      label: String,
      captionParas: ZWArrayList<CaptionInfo>
   ) {
      // Assumes table children are rows and row children are cells; anything else makes these
      // casts throw. Nested tables are searched recursively.
      val rows = table.allChildren
      for (row in rows) {
         val cells = (row as ZWRow).allChildren
         for (cell in cells) {
            val cellChildren = (cell as ZWCell).allChildren
            for (child in cellChildren) {
               when (child) {
                  is ZWParagraph -> {
                     val captionInfo = getCaptionInfoFromParagraph(child, label)
                     if (captionInfo != null) {
                        captionParas.add(captionInfo)
                     }
                  }

                  is ZWTable -> collectCaptionParagraphsFromTable(child, label, captionParas)
               }
            }
         }
      }
   }

}
