package com.zoho.writer.docTree.styles.bodyFormat

import com.zoho.writer.docTree.styles.AbsZWStyle
import com.zoho.writer.docTree.styles.ZWDefaultParaStyle
import com.zoho.writer.ops.ZWOpDefaults
import com.zoho.writer.utils.ConvertUtil
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject

/**
 * Every notifying setter stores the value first, then sends the listener a fresh ZWOpDefaults with
 * only that one field set. When listener is null, nothing is sent.
 */
@Serializable
class ZWDefaults() : AbsZWStyle() {

    private lateinit var styleUIInfo: StyleUIInfo
    private lateinit var styles: ZWDefaultStyles
    private lateinit var theme: ZWTheme

    var conversion: String? = null
        set(value) {
        field = value
        listener?.onStyleChange(ZWOpDefaults().apply {
            conversion = value
        })
    }
    var dateFmt: String? = null
        set(value) {
        field = value
        listener?.onStyleChange(ZWOpDefaults().apply {
            dateFmt = value
        })
    }
    var specialMargins: SpecialMargins? = null
        set(value) {
        field = value
        listener?.onStyleChange(ZWOpDefaults().apply {
            specialMargins = value
        })
    }
    var spIgnorenumbered: String? = null
        set(value) {
        field = value
        listener?.onStyleChange(ZWOpDefaults().apply {
            spIgnorenumbered = value
        })
    }
    var or: String? = null
        set(value) {
        field = value
        listener?.onStyleChange(ZWOpDefaults().apply {
            or = value
        })
    }
    var notifyRule: String? = null
        set(value) {
        field = value
        listener?.onStyleChange(ZWOpDefaults().apply {
            notifyRule = value
        })
    }
    var autolink: String? = null
        set(value) {
        field = value
        listener?.onStyleChange(ZWOpDefaults().apply {
            autolink = value
        })
    }
    var autocomplete: String? = null
        set(value) {
        field = value
        listener?.onStyleChange(ZWOpDefaults().apply {
            autocomplete = value
        })
    }
    var wqRephrasablesentences: String? = null
        set(value) {
        field = value
        listener?.onStyleChange(ZWOpDefaults().apply {
            wqRephrasablesentences = value
        })
    }
    var showchatbar: String? = null
        set(value) {
        field = value
        listener?.onStyleChange(ZWOpDefaults().apply {
            showchatbar = value
        })
    }
    var typewriterSound: String? = null
        set(value) {
        field = value
        listener?.onStyleChange(ZWOpDefaults().apply {
            typewriterSound = value
        })
    }
    var savver: String? = null
        set(value) {
        field = value
        listener?.onStyleChange(ZWOpDefaults().apply {
            savver = value
        })
    }
    var spIgnoreuppercase: String? = null
        set(value) {
        field = value
        listener?.onStyleChange(ZWOpDefaults().apply {
            spIgnoreuppercase = value
        })
    }
    var bANNERMORELINK: String? = null
        set(value) {
        field = value
        listener?.onStyleChange(ZWOpDefaults().apply {
            bANNERMORELINK = value
        })
    }
    var tps: String? = null
        set(value) {
        field = value
        listener?.onStyleChange(ZWOpDefaults().apply {
            tps = value
        })
    }
    var rESERVESPACETYPE: String? = null
        set(value) {
        field = value
        listener?.onStyleChange(ZWOpDefaults().apply {
            rESERVESPACETYPE = value
        })
    }
    var ph: String? = null
        set(value) {
        field = value
        listener?.onStyleChange(ZWOpDefaults().apply {
            ph = value
        })
    }
    var spIgnoremixedcase: String? = null
        set(value) {
        field = value
        listener?.onStyleChange(ZWOpDefaults().apply {
            spIgnoremixedcase = value
        })
    }
    var colsp: String? = null
        set(value) {
        field = value
        listener?.onStyleChange(ZWOpDefaults().apply {
            colsp = value
        })
    }
    var pasteOptions: String? = null
        set(value) {
        field = value
        listener?.onStyleChange(ZWOpDefaults().apply {
            pasteOptions = value
        })
    }
    var contentMarking: ContentMarking? = null
        set(value) {
        field = value
        listener?.onStyleChange(ZWOpDefaults().apply {
            contentMarking = value
        })
    }

    /**
     * Unlike the other options, this is never null. An empty string means no zoom has been set.
     */
    var zoomfactor: String = ""
    set(value) {
        field = value
        listener?.onStyleChange(ZWOpDefaults().apply {
            zoomfactor = value
        })
    }

    /**
     * The setter is private, so outside code cannot change this. It also sends no change
     * notification.
     */
    var SavedStyles: JsonObject? = null
        private set
    var transliteration: Transliteration? = null
        set(value) {
        field = value
        listener?.onStyleChange(ZWOpDefaults().apply {
            transliteration = value
        })
    }

    /**
     * Throws UninitializedPropertyAccessException if styles was never set by changeStyles or by
     * decoding. An unknown styleID returns null.
     */
    fun getStyleParaStyle(styleID: String): ZWDefaultParaStyle? {
        return styles.para[styleID]
    }

    fun setPageBackground(rgb: String) {
        bgc = rgb
    }

    /**
     * Goes through the tps setter, so the change is also reported to the listener.
     */
    fun setDefaultTabSpace(space: String) {
        tps = space
    }

    /**
     * Sends one combined change carrying the view and, for "Web View" only, the width. Other views
     * leave the stored viewWidth as it was and send no width.
     */
    fun changeView(view: String, viewWidth: String? = null) {
        val opDefaults = ZWOpDefaults()
        this.view = view
        opDefaults.view = view
        if (view == "Web View") {
            // Web view width is a percentage kept between 25 and 200.
            val percent = viewWidth?.let { ConvertUtil.removeUnit(it).toInt().coerceIn(25, 200) }
            // A null viewWidth falls back to "100%".
            val updatedWidth = if (percent != null) "$percent%" else "100%"
            this.viewWidth = updatedWidth
            opDefaults.viewWidth = updatedWidth
        }
        listener?.onStyleChange(opDefaults)
    }

    fun changeStyleUIInfo(newUiInfo: StyleUIInfo) {
        styleUIInfo = newUiInfo
        listener?.onStyleChange(ZWOpDefaults().apply {
            styleUIInfo = newUiInfo
        })
    }

    fun changeStyles(newStyles: ZWDefaultStyles) {
        styles = newStyles
        listener?.onStyleChange(ZWOpDefaults().apply {
            styles = newStyles
        })
    }

    fun changeTheme(newZWTheme: ZWTheme) {
        theme = newZWTheme
        listener?.onStyleChange(ZWOpDefaults().apply {
            theme = newZWTheme
        })
    }

    /**
     * Deep copy built from a JSON encode and decode round trip. Only serialized state reaches the
     * copy, and the copy shares no object references with this one. Unknown keys are skipped
     * during decoding.
     */
    override fun clone(): ZWDefaults {
        val json = Json {
            isLenient = true
            ignoreUnknownKeys = true
        }
        val jsonString = json.encodeToString(serializer(),this)
        return json.decodeFromString<ZWDefaults>(serializer(),jsonString)
    }
}
