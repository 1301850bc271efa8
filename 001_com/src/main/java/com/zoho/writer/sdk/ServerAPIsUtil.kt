package com.zoho.writer.sdk

import com.zoho.writer.DocTreeManager
import com.zoho.writer.EditorModes
import com.zoho.writer.docTree.DocData
import com.zoho.writer.docTree.ZDocModel
import com.zoho.writer.docTree.nodes.ZWDocument
import com.zoho.writer.docTree.styles.comments.ZWComments
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json

/**
 * Utility to build a ZWDocument from JSON.
 *
 * Deserializes ZDocModel JSON into a ZWDocument tree and wraps it in ServerAPIs.
 */
object ServerAPIsUtil {

    /**
     * Unknown keys are ignored so extra fields in incoming JSON do not fail decoding. Lenient mode
     * also accepts loosely formatted input such as unquoted strings.
     */
    private val jsonParser = Json { ignoreUnknownKeys = true; isLenient = true }

    /**
     * Build a ZWDocument from ZDocModel JSON.
     *
     * @param modelJson ZDocModel JSON string
     * @return ZWDocument ready to pass to ServerAPIs
     */
    fun buildDocument(modelJson: String): ZWDocument {
        // Decoding runs before the tree is built, so malformed JSON throws a
        // SerializationException and no DocTreeManager is created.
        val model = jsonParser.decodeFromString(ZDocModel.serializer(), modelJson)
        // runBlocking blocks the calling thread until the tree is built.
        return runBlocking {
            val docTreeManager = DocTreeManager(
                DocData(model),
                EditorModes()
            )
            docTreeManager.getAbsTree()
        }
    }

    /**
     * Build a ZWDocument from ZDocModel + optional ZWComments JSON.
     *
     * @param modelJson ZDocModel JSON string
     * @param commentJson ZWComments JSON string, or null for plain docs
     * @return ZWDocument ready to pass to ServerAPIs
     */
    fun buildDocument(modelJson: String, commentJson: String? = null): ZWDocument {
        val model = jsonParser.decodeFromString(ZDocModel.serializer(), modelJson)
        // A null commentJson skips decoding entirely, so DocData receives null comments.
        val comments = commentJson?.let {
            jsonParser.decodeFromString(ZWComments.serializer(), it)
        }
        return runBlocking {
            val docTreeManager = DocTreeManager(
                DocData(model, comments = comments),
                EditorModes()
            )
            docTreeManager.getAbsTree()
        }
    }

    /**
     * Build a ZWDocument from full DocData JSON blob.
     *
     * @param combinedJson full DocData JSON string
     * @return ZWDocument ready to pass to ServerAPIs
     */
    fun buildDocumentFromCombined(combinedJson: String): ZWDocument {
        // The whole blob decodes as one DocData, so comments and model arrive together and need no
        // separate parse.
        val docData = jsonParser.decodeFromString(DocData.serializer(), combinedJson)
        return runBlocking {
            val docTreeManager = DocTreeManager(
                docData,
                EditorModes()
            )
            docTreeManager.getAbsTree()
        }
    }

    /**
     * Build a ServerAPIs directly from ZDocModel JSON.
     *
     * Convenience method combining buildDocument + ServerAPIs constructor.
     *
     * @param modelJson ZDocModel JSON string
     * @return ready-to-use ServerAPIs
     */
    fun fromModelJson(modelJson: String): ServerAPIs {
        // With a single argument, Kotlin picks the one-parameter overload over the one with a
        // defaulted commentJson.
        val document = buildDocument(modelJson)
        return ServerAPIs(document)
    }

    /**
     * Build a ServerAPIs directly from full DocData JSON blob.
     *
     * @param combinedJson full DocData JSON string
     * @return ready-to-use ServerAPIs
     */
    fun fromCombinedJson(combinedJson: String): ServerAPIs {
        val document = buildDocumentFromCombined(combinedJson)
        return ServerAPIs(document)
    }

    /**
     * Build WatermarkParams from individual properties.
     *
     * @param type Watermark type
     * @param text Watermark text
     * @param fontSize Font size
     * @param fontColor Font color
     * @param fontFamily Font family name
     * @param src Image source
     * @param width Width
     * @param height Height
     * @param orientation Watermark orientation
     * @return WatermarkParams wrapper
     */
    fun buildWatermarkParams(
        type: String,
        text: String = "DRAFT",
        fontSize: Float? = null,
        fontColor: String? = null,
        fontFamily: String? = null,
        src: String? = null,
        width: Float = 500f,
        height: Float = 500f,
        orientation: String? = null,
    ): WatermarkParams {
        // Null optional fields pass through unchanged. Omitted text, width and height use "DRAFT"
        // and 500 by 500.
        return WatermarkParams(
            type = type,
            text = text,
            font_size = fontSize,
            font_color = fontColor,
            font_family = fontFamily,
            src = src,
            width = width,
            height = height,
            orientation = orientation,
        )
    }
}
