/*
 * Builds a document tree from DocData and, while doing so, records every image path that starts
 * with "media/" in document.imageData. The DocData overload of getAbsTree copies the model,
 * docInfo and userInfo into the inherited parser state. It then sets up the docApi, style
 * defaults, comments and list caches, and calls visitSections last. The overrides of the parser's
 * visit and process hooks store a media path with its style for images and float objects. For
 * table, cell and textbox backgrounds they store the path with null.
 */
package com.zoho.writer.builder

import com.zoho.writer.EditorModes
import com.zoho.writer.ZDocParser
import com.zoho.writer.docTree.DocData
import com.zoho.writer.docTree.nodes.ZWDocument
import com.zoho.writer.docTree.nodes.ZWParagraph
import com.zoho.writer.docTree.styles.ZWBarcodeStyle
import com.zoho.writer.docTree.styles.ZWCellStyle
import com.zoho.writer.docTree.styles.ZWChartStyle
import com.zoho.writer.docTree.styles.ZWFloatObjStyle
import com.zoho.writer.docTree.styles.ZWImageFieldStyle
import com.zoho.writer.docTree.styles.ZWImageStyle
import com.zoho.writer.docTree.styles.ZWMMImageFieldStyle
import com.zoho.writer.docTree.styles.ZWQRCodeStyle
import com.zoho.writer.docTree.styles.ZWTableStyle
import com.zoho.writer.docTree.styles.ZWTextBoxStyle
import com.zoho.writer.docTree.styles.ZWWidgetStyle
import com.zoho.writer.utils.ListUtils

open class BaseExport : ZDocParser() {

    /**
     * Returns the current document as it stands and builds nothing; only the DocData overload
     * fills it.
     */
    override suspend fun getAbsTree(): ZWDocument {
        return document
    }

    /**
     * Builds the document tree from DocData.
     */
    fun getAbsTree(docData: DocData): ZWDocument {
        // These fields are set first because getDocApiInternal and the document.style assignment
        // below read the parser state, with model.defaults used directly.
        model = docData.model
        docInfo = docData.docInfo
        userInfo = docData.userInfo

        docApi = getDocApiInternal(EditorModes())

        // Set document style defaults
        document.style = model.defaults

        document.comments = docData.comments
        document.docApi = docApi

        document.initDesign()

        userDetails = docData.userDetails

        // The design cache and list cache are built from the finished document setup, before
        // visitSections begins.
        ListUtils.setDesignObjCache(document)
        ListUtils.buildCache(document, model.defaults)

        visitSections()

        return document
    }

    override fun visitImage(
        para: ZWParagraph,
        index: Int,
        style: ZWImageStyle,
        shouldUpdateIndex: Boolean
    ) {
        // Only "media/" paths are recorded, keyed by path, so "media/a.png" maps to this style
        // while a full URL goes only to createUrlImage. A repeated path overwrites the earlier
        // entry.
        if (style.src.startsWith("media/")) {
            document.imageData[style.src] = style
        }
        para.createUrlImage(index, style, shouldUpdateIndex)
    }

    override fun visitFloatObj(
        para: ZWParagraph,
        runStart: Int,
        runStyle: ZWFloatObjStyle,
        shouldUpdateIndex: Boolean
    ) {
        // A style that matches none of these types records nothing here, but it still gets a float
        // object below.
        when {
            runStyle is ZWQRCodeStyle -> {
                if (runStyle.src.startsWith("media/")) {
                    document.imageData[runStyle.src] = runStyle
                }
            }

            runStyle is ZWBarcodeStyle -> {
                if (runStyle.src.startsWith("media/")) {
                    document.imageData[runStyle.src] = runStyle
                }
            }

            runStyle is ZWChartStyle -> {
                if (runStyle.src.startsWith("media/")) {
                    document.imageData[runStyle.src] = runStyle
                }
            }

            runStyle is ZWImageFieldStyle -> {
                runStyle.src?.takeIf { it.startsWith("media/") }?.let {
                    document.imageData[it] = runStyle
                }
            }

            runStyle is ZWMMImageFieldStyle -> {
                (runStyle.altSrc ?: runStyle.src)?.takeIf { it.startsWith("media/") }?.let {
                    document.imageData[it] = runStyle
                }
            }

            runStyle is ZWWidgetStyle -> {
                if (runStyle.src.startsWith("media/")) {
                    document.imageData[runStyle.src] = runStyle
                }
            }
        }
        // This is checked apart from the when above, so a textbox's background path is recorded on
        // its own path.
        if (runStyle is ZWTextBoxStyle) {
            processTextboxBgStyle(runStyle)
        }
        val obj = para.createFloatObj(
            runStart, "image", runStyle, ByteArray(0), shouldUpdateIndex
        )
        // For a wrapped object, the slot at its style index in model.styles is replaced by the
        // object's style, but only when the stored style has no fid. That slot must hold a
        // ZWFloatObjStyle, or the cast throws.
        if (obj.style.wrapType != null) {
            val field = model.styles[obj.getIndex()] as ZWFloatObjStyle
            if (field.fid == null) {
                model.styles[obj.getIndex()] = obj.style
            }
        }
    }

    /**
     * Background images are keyed with a null value rather than a style, so only the path itself
     * is kept.
     */
    override fun processTableBgStyle(style: ZWTableStyle) {
        style.bgimg?.let {
            if (it.startsWith("media/")) {
                document.imageData[it] = null
            }
        }
    }

    override fun processCellBgStyle(style: ZWCellStyle) {
        style.bgimg?.let {
            if (it.startsWith("media/")) {
                document.imageData[it] = null
            }
        }
    }

    override fun processTextboxBgStyle(style: ZWTextBoxStyle) {
        style.bgimg?.let {
            if (it.startsWith("media/")) {
                document.imageData[it] = null
            }
        }
    }
}
