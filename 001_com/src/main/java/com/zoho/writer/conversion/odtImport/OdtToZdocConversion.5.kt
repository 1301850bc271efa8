package com.zoho.writer.conversion.odtImport

import com.zoho.writer.conversion.DocumentImport
import com.zoho.writer.conversion.getRandomString
import com.zoho.writer.conversion.odtImport.model.OdtAnnotation
import com.zoho.writer.conversion.odtImport.model.OdtAnnotationEnd
import com.zoho.writer.conversion.odtImport.model.OdtBookmarkEnd
import com.zoho.writer.conversion.odtImport.model.OdtBookmarkStart
import com.zoho.writer.conversion.odtImport.model.OdtChangeEnd
import com.zoho.writer.conversion.odtImport.model.OdtChangeMarker
import com.zoho.writer.conversion.odtImport.model.OdtChangeStart
import com.zoho.writer.conversion.odtImport.model.OdtConnector
import com.zoho.writer.conversion.odtImport.model.OdtCustomShape
import com.zoho.writer.conversion.odtImport.model.OdtFieldNode
import com.zoho.writer.conversion.odtImport.model.OdtFrame
import com.zoho.writer.conversion.odtImport.model.OdtHyperlink
import com.zoho.writer.conversion.odtImport.model.OdtLineBreak
import com.zoho.writer.conversion.odtImport.model.OdtNote
import com.zoho.writer.conversion.odtImport.model.OdtSpace
import com.zoho.writer.conversion.odtImport.model.OdtSpan
import com.zoho.writer.conversion.odtImport.model.OdtStyleStore
import com.zoho.writer.conversion.odtImport.model.OdtTab
import com.zoho.writer.conversion.odtImport.model.OdtTableFormula
import com.zoho.writer.conversion.odtImport.model.OdtTextContent
import com.zoho.writer.conversion.odtImport.propertyFillers.OdtAnnotationPropertyFiller
import com.zoho.writer.conversion.odtImport.propertyFillers.OdtImagePropertyFiller
import com.zoho.writer.conversion.odtImport.propertyFillers.OdtNotesPropertyFiller
import com.zoho.writer.docTree.nodes.ZWParagraph
import com.zoho.writer.docTree.nodes.ZWRoot
import com.zoho.writer.docTree.styles.TCStyle
import com.zoho.writer.docTree.styles.ZWFontVariant
import com.zoho.writer.ds.ZWArrayList

class OdtToZdocConversion(private val styleStore: OdtStyleStore) : DocumentImport {

  lateinit var imagePropertyFiller: OdtImagePropertyFiller
  lateinit var notesPropertyFiller: OdtNotesPropertyFiller
  lateinit var annotationPropertyFiller: OdtAnnotationPropertyFiller
  private lateinit var bookmarkIds: MutableMap<String, String>
  private val trackChangeMap: MutableMap<String, TrackChangeData> = mutableMapOf()
  private val activeInsertionTcActions: MutableMap<String, ZWArrayList<TCStyle>> =
    mutableMapOf()

  // === Model-level dispatcher ===

  // Converts the inline children of a span into paragraph content; hidden spans are skipped.
  private suspend fun processSpanFromModel(span: OdtSpan, zwParagraph: ZWParagraph, section: ZWRoot, headerFooterFileName: String?) {
    val spanStyleName = span.styleName
    val resolvedSpanStyle = resolveSpanTextStyle(spanStyleName)
    if (spanStyleName != null) {
      val spanStyle = styleStore.getStyle(spanStyleName)
      if (textPropertyFiller.isHiddenText(spanStyle?.textProperties)) {
        return
      }
    }

    for (child in span.children) {
      when (child) {
        is OdtTextContent -> {
          if (child.text.isNotEmpty()) {
            val textObj = zwParagraph.createText(child.text)
            if (resolvedSpanStyle != null) textObj.style = resolvedSpanStyle
            currentTcActions?.let { textObj.style.tc = it }
            if (textObj.style.fv == ZWFontVariant.allCaps.value) textObj.setCaps()
          }
        }
        is OdtTab -> {
          zwParagraph.createTab()
        }
        is OdtLineBreak -> {
          zwParagraph.createLineBreak()
        }
        is OdtSpace -> {
          val count = child.count ?: 1
          val spaceText = " ".repeat(count)
          val textObj = zwParagraph.createText(spaceText)
          if (resolvedSpanStyle != null) textObj.style = resolvedSpanStyle
          currentTcActions?.let { textObj.style.tc = it }
        }
        is OdtChangeStart -> {
          val changeId = child.changeId ?: continue
          val changeData = trackChangeMap[changeId] ?: continue
          val tcActions = createTcActions(changeData)
          if (tcActions != null) activeInsertionTcActions[changeId] = tcActions
        }
        is OdtChangeEnd -> {
          val changeId = child.changeId ?: continue
          activeInsertionTcActions.remove(changeId)
        }
        is OdtChangeMarker -> {
          val changeId = child.changeId ?: continue
          processDeletionMarker(changeId, zwParagraph)
        }
        is OdtNote -> {
          notesPropertyFiller.processNoteFromModel(child, zwParagraph)
        }
        is OdtHyperlink -> {
          processHyperlinkFromModel(child, zwParagraph, section, headerFooterFileName)
        }
        is OdtAnnotation -> {
          annotationPropertyFiller.processAnnotationFromModel(child, zwParagraph)
        }
        is OdtAnnotationEnd -> {
          annotationPropertyFiller.processAnnotationEndFromModel(child, zwParagraph)
        }
        is OdtFrame -> {
          imagePropertyFiller.processFrameFromModel(child, zwParagraph, headerFooterFileName)
        }
        is OdtConnector -> {
          imagePropertyFiller.processConnectorFromModel(child, zwParagraph)
        }
        is OdtCustomShape -> {
          imagePropertyFiller.processCustomShapeFromModel(child, zwParagraph)
        }
        is OdtBookmarkStart -> {
          val bookmarkName = child.name
          if (bookmarkName != null && !bookmarkName.startsWith("_GoBack")) {
            val randomId = getRandomString(6)
            val bookmarkId = if (bookmarkName.startsWith("_Toc")) "toc_$randomId" else randomId
            bookmarkIds[bookmarkName] = bookmarkId
            zwParagraph.createBookmarkStart(id = bookmarkId, name = bookmarkName)
          }
        }
        is OdtBookmarkEnd -> {
          val bookmarkName = child.name ?: continue
          val bookmarkId = bookmarkIds[bookmarkName] ?: continue
          zwParagraph.createBookmarkEnd(id = bookmarkId, name = bookmarkName)
        }
        is OdtSpan -> {
          processSpanFromModel(child, zwParagraph, section, headerFooterFileName)
        }
        is OdtFieldNode -> {
          autoFieldFiller.processFieldFromModel(child, zwParagraph)
        }
        is OdtTableFormula -> {
          val text = child.displayText.trim()
          if (text.isNotEmpty()) {
            val formulaText = zwParagraph.createText(text)
            if (resolvedSpanStyle != null) formulaText.style = resolvedSpanStyle
          }
        }
        else -> {
          if (child is OdtTextContent && child.text.isNotEmpty()) {
            val textObj = zwParagraph.createText(child.text)
            if (resolvedSpanStyle != null) textObj.style = resolvedSpanStyle
          }
        }
      }
    }
  }
}
