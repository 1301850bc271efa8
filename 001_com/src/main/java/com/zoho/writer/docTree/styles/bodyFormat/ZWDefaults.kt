/*
 * Holds a document's body-level defaults: page layout values, editor and proofing preferences, the
 * default styles, style UI info and theme, all serializable through kotlinx.serialization. A group
 * of tracked properties store each new value and then send the attached StyleChangeObserver a
 * fresh ZWOpDefaults with only that field filled, while plain properties change silently. The
 * string-keyed get and set operators map external key names onto properties, decoding JSON text
 * for the structured ones. The change methods swap the view or a whole sub-object and report it
 * the same way, and clone copies through a JSON round trip.
 */
package com.zoho.writer.docTree.styles.bodyFormat

import com.zoho.writer.docTree.styles.AbsZWStyle
import com.zoho.writer.docTree.styles.StyleChangeObserver
import com.zoho.writer.ops.ZWOpDefaults
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonObject
import com.zoho.writer.docTree.styles.ZWDefaultParaStyle
import com.zoho.writer.utils.ConvertUtil

/**
 * The primary constructor takes every structural part directly; the unit value is kept only in the
 * read-only un.
 */
@Serializable
class ZWDefaults @JvmOverloads constructor(
        var language : String?,
        val un : String?,
        var styleUIInfo : StyleUIInfo,
        var styles : ZWDefaultStyles,
        var theme: ZWTheme,
) : AbsZWStyle() {
    /**
     * Convenience constructor with defaults: unit is stored in un, and viewWidth is passed to
     * ZWDefaultStyles rather than to the viewWidth property. view and zoomfactor have no notifying
     * setters, so assigning them here sends no change.
     */
    @JvmOverloads
    constructor(
            language : String?="en-us" ,
            unit : String?="px",
            viewWidth : String?="710px",
            view : String?= "Page View",
            zoomfactor : String="1.0",
    ) : this (language ,unit ,styles = ZWDefaultStyles(viewWidth),
            styleUIInfo = StyleUIInfo(), theme = ZWTheme()
    ) {
        this.view = view
        this.zoomfactor = zoomfactor
    }
    /**
     * Reported as the style kind, and exposed to Java through getType at the end of the class.
     */
    override val type = "body"
    /**
     * Left out of serialization, so decoded objects and clones start with no observer.
     */
    @Transient
    override var listener: StyleChangeObserver?=null
        set(value) {
            field = value
            // Forwards the observer to the list format so list changes reach it too; only the
            // ListObj held at this moment receives it.
            listFormat.listener= value
        }

    /**
     * Tracked setter pattern used down to mmRemoveBlankparas: store first, then notify with a
     * one-field op. Assigning the same value again, or null, still sends a change.
     */
    var fileVersion: String? = null
        set(value) {
            field = value
            listener?.onStyleChange(ZWOpDefaults().also { it.fileVersion = value })
        }

    var autolist: String? = null
        set(value) {
            field = value
            listener?.onStyleChange( ZWOpDefaults().also { it.autolist = value })
        }

    var clouduploadRecent: String? = null
        set(value) {
            field = value
            listener?.onStyleChange( ZWOpDefaults().also { it.clouduploadRecent = value })
        }

    var onboardMsgVersion: String? = null
        set(value) {
            field = value
            listener?.onStyleChange( ZWOpDefaults().also { it.onboardMsgVersion = value })
        }

    var ps: String? = null
        set(value) {
            field = value
            listener?.onStyleChange( ZWOpDefaults().also { it.ps = value })
        }

    var pw: String? = null
        set(value) {
            field = value
            listener?.onStyleChange( ZWOpDefaults().also { it.pw = value })
        }

    var ht: String? = null
        set(value) {
            field = value
            listener?.onStyleChange( ZWOpDefaults().also { it.ht = value })
        }

    var AUDIO: String? = null
        set(value) {
            field = value
            listener?.onStyleChange( ZWOpDefaults().also { it.AUDIO = value })
        }

    /**
     * Has no notifying setter; changeView is the path that both sets it and reports it.
     */
    var viewWidth: String? = null

    var SOUNDPREF : String? = null
        set(value) {
            field = value
            listener?.onStyleChange( ZWOpDefaults().also { it.SOUNDPREF = value })
        }

    var wqImproperwordchoices: String? = null
        set(value) {
            field = value;
            listener?.onStyleChange( ZWOpDefaults().also { it.wqImproperwordchoices = value })
        }

    /**
     * Changed through changeView so that observers hear of it; a direct assignment sends nothing.
     */
    var view: String? = "Page View"

    var mmInitiateEmail: String? = null
        set(value) {
            field = value
            listener?.onStyleChange( ZWOpDefaults().also { it.mmInitiateEmail = value })
        }

    var disabledTools: String? = null
        set(value) {
            field = value
            listener?.onStyleChange( ZWOpDefaults().also { it.disabledTools = value })
        }

    /**
     * Tracked like the string fields above, but holds an integer.
     */
    var BANNERINDEX: Int? = null
        set(value) {
            field = value
            listener?.onStyleChange( ZWOpDefaults().also { it.BANNERINDEX = value })
        }

    var grammar: String? = null
        set(data) {
            field = data
            listener?.onStyleChange(ZWOpDefaults().also { it.grammar = data })
        }

    var mb: String? = null
        set(data) {
            field = data
            listener?.onStyleChange(ZWOpDefaults().also { it.mb = data })
        }

    var autosmartquotes: Int? = null
        set(data) {
            field = data
            listener?.onStyleChange(ZWOpDefaults().also { it.autosmartquotes = data })
        }

    /**
     * Tracked; the op carries the same LanguageDetails instance that was assigned.
     */
    var languagedetails: LanguageDetails? = null
        set(data) {
            field = data
            listener?.onStyleChange(ZWOpDefaults().also { it.languagedetails = data })
        }

    var mmRemoveBlankparas: Boolean? = null
        set(data) {
            field = data
            listener?.onStyleChange(ZWOpDefaults().also { it.mmRemoveBlankparas = data })
        }

    /**
     * From here on, properties have no custom setter: assignments, including those made through
     * the set operator, never notify the observer, though the values are still serialized and
     * cloned.
     */
    var hideruler: String? = null
    var smarttoolbar: String? = "0"
    var bannerver: String? = null
    var imageCompression: String? = null
    var pgbrk: String? = null
    var ml: String? = null
    var bANNERMORETEXT: String? = null
    var comm: String? = null
    var mr : String? = null
    var mt : String? = null
    var autoendash : String? =null
    var wqInformalwriting: String? = null
    var autocapsCorrect: String? = null
    var focusTyping: String? = null
    var fb: String? = null
    var wqNoninclusivelanguage: String? = null
    var bgc: String? = null
    var showNonPrintingChar: String? = null
    var timezone: String? = null
    /**
     * Readable and writable under the key collab_first_save; while unset, get returns the text
     * null.
     */
    var migraVerInSavesDes: Int? = null
    var dsPref: String? = null
    var tourInfo: JsonElement? = null
    var mmCompleteEmail: String?=null
    var wqWordyphrases: String? =null
    var autoemdash: String? = null
    var tcIsEnabled : String? = null
    var autocaps: String? = null
    /**
     * Always non-null; the listener setter forwards its observer to whichever ListObj is held here
     * at that time.
     */
    var listFormat: ListObj = ListObj()
    var bANNERSTRING: String? = null
    var customFont: String? = null
    var sp: String? = null
    var cols: ZWCols? = null
    var autocapsDays: String? = null
    var docType: String? = null
    var spIgnorenumbered: String? = null
    var or: String? = null
    var notifyRule: String? = null
    var autolink : String? = null
    var autocomplete: String? = null
    var wqRephrasablesentences: String? = null
    var showchatbar: String? = null
    var typewriterSound: String? = null
    var savver: String? = null
    var spIgnoreuppercase: String? = null
    var bANNERMORELINK: String? = null
    var tps: String? = null
    var rESERVESPACETYPE: String? = null
    var ph: String? = null
    var spIgnoremixedcase: String? = null
    var colsp: String? = null
    var pasteOptions: String? = null
    var transliteration : Transliteration? = null
    /**
     * Non-null, so the set operator stores null input as the text null.
     */
    var zoomfactor : String =  "1.0"
    var SavedStyles: JsonObject? = null
    var conversion: String?  = null
    var dateFmt: String?  = null
    var specialMargins: SpecialMargins?  = null
    var contentMarking : ContentMarking?  = null

    /**
     * Translates an external key into the stored value; an unknown key gives null. Some keys
     * differ from the set side: ft reads focusTyping and savver reads savver, while set writes
     * these under focus_typing and session_id, and typewriter_sound can be read but not written.
     * Both tciise and isTCEnabled read tcIsEnabled. Transliteration and collab_first_save give the
     * text null when unset, while SavedStyles, special_margins and content_marking give an empty
     * string.
     */
    operator fun get(key: String): String? {
        return when(key) {
            "typewriter_sound" -> typewriterSound
            "hideruler" -> hideruler
            "smarttoolbar" -> smarttoolbar
            "ph" -> ph
            "bannerver" -> bannerver
            "zoomfactor" -> zoomfactor
            "imgcompz" -> imageCompression
            "pgbrk" -> pgbrk
            "margin-left" -> ml
            "BANNER_MORE_TEXT" -> bANNERMORETEXT
            "comm" -> comm
            "margin-right" -> mr
            "margin-top" -> mt
            "autoendash" -> autoendash
            "wq_informalwriting" -> wqInformalwriting
            "autocaps_correct" -> autocapsCorrect
            "ft" -> focusTyping
            "feedback" -> fb
            "wq_noninclusivelanguage" -> wqNoninclusivelanguage
            "backgroundcolor" -> bgc
            "snp" -> showNonPrintingChar
            "timezone" -> timezone
            "collab_first_save" -> migraVerInSavesDes.toString()
            "dspref" -> dsPref
            "MM_COMPLETE_EMAIL" -> mmCompleteEmail
            "wq_wordyphrases" -> wqWordyphrases
            "autoemdash" -> autoemdash
            "tciise" -> tcIsEnabled
            "autocaps" -> autocaps
            "isTCEnabled" -> tcIsEnabled
            "BANNER_STRING" -> bANNERSTRING
            "fontfamily" -> customFont
            "spacing" -> sp
            "autocaps_days" -> autocapsDays
            "doctype" -> docType
            "sp_ignorenumbered" -> spIgnorenumbered
            "orientation" -> or
            "notify_rule" -> notifyRule
            "autolink" -> autolink
            "autocomplete" -> autocomplete
            "wq_rephrasablesentences" -> wqRephrasablesentences
            "showchatbar" -> showchatbar
            "savver" -> savver
            "sp_ignoreuppercase" -> spIgnoreuppercase
            "BANNER_MORE_LINK" -> bANNERMORELINK
            "tabstops" -> tps
            "RESERVE_SPACE_TYPE" -> rESERVESPACETYPE
            "sp_ignoremixedcase" -> spIgnoremixedcase
            "cols" -> colsp
            "paste_options" -> pasteOptions
            "Transliteration" -> transliteration.toString()
            "SavedStyles" -> (SavedStyles ?: "").toString()
            "conversion" -> conversion
            "datefmt" -> dateFmt
            "special_margins" -> (specialMargins ?: "").toString()
            "content_marking" -> (contentMarking ?: "").toString()
            else -> null
        }
    }

    /**
     * Writes a value by external key; unknown keys are ignored without error. A collab_first_save
     * value that is not an integer throws NumberFormatException. Malformed JSON for the structured
     * keys throws, and a null value clears them.
     */
    operator fun set(key: String, value: kotlin.String?) {
        // None of these targets has a notifying setter, so these writes reach no observer.
        when(key) {
            "hideruler" -> hideruler = value
            "smarttoolbar"	 -> smarttoolbar = value
            "bannerver"	 -> bannerver = value
            "zoomfactor"	 -> zoomfactor = value.toString()
            "imgcompz"	 -> imageCompression = value
            "pgbrk"	 -> pgbrk = value
            "margin-left"	 -> ml = value
            "BANNER_MORE_TEXT"	 -> bANNERMORETEXT = value
            "comm"	 -> comm = value
            "margin-right"	 -> mr = value
            "margin-top"	 -> mt = value
            "autoendash"	 -> autoendash = value
            "wq_informalwriting"	 -> wqInformalwriting = value
            "autocaps_correct"	 -> autocapsCorrect = value
            "focus_typing"	 -> focusTyping = value
            "feedback"	 -> fb = value
            "wq_noninclusivelanguage"	 -> wqNoninclusivelanguage = value
            "backgroundcolor"	 -> bgc = value
            "snp"	 -> showNonPrintingChar = value
            "timezone"	 -> timezone = value
            "collab_first_save"	 -> migraVerInSavesDes = value?.toInt()
            "dspref"	 -> dsPref = value
            "MM_COMPLETE_EMAIL"	 -> mmCompleteEmail = value
            "wq_wordyphrases"	 -> wqWordyphrases = value
            "autoemdash"	 -> autoemdash = value
            "tciise"	 -> tcIsEnabled = value
            "autocaps"	 -> autocaps = value
            "BANNER_STRING"	 -> bANNERSTRING = value
            "fontfamily"	 -> customFont  = value
            "spacing"	 -> sp = value
            "autocaps_days"	 -> autocapsDays = value
            "doctype"	 -> docType = value
            "sp_ignorenumbered"	 -> spIgnorenumbered = value
            "orientation"	 -> or = value
            "notify_rule"	 -> notifyRule = value
            "autolink"	 -> autolink = value
            "autocomplete"	 -> autocomplete = value
            "wq_rephrasablesentences"	 -> wqRephrasablesentences = value
            "session_id"	 -> savver = value
            "sp_ignoreuppercase"	 -> spIgnoreuppercase = value
            "BANNER_MORE_LINK"	 -> bANNERMORELINK = value
            "tabstops"	 -> tps= value
            "RESERVE_SPACE_TYPE"	 -> rESERVESPACETYPE = value
            "sp_ignoremixedcase"	 -> spIgnoremixedcase= value
            "cols"	 -> colsp = value
            "paste_options"	 -> pasteOptions = value
            // Structured values arrive as JSON text
            "Transliteration"	 -> transliteration= value?.let { Json.decodeFromString(Transliteration.serializer(), it) }
            "SavedStyles"	 -> SavedStyles = value?.let { Json.parseToJsonElement(it).jsonObject }
            "conversion"	 -> conversion= value
            "datefmt"	 -> dateFmt= value
            "special_margins"	 -> specialMargins= value?.let { Json.decodeFromString(SpecialMargins.serializer(), it) }
            "content_marking"	 -> contentMarking= value?.let { Json.decodeFromString(ContentMarking.serializer(), it) }
        }
    }

    /**
     * Looks the ID up in the para map of the current styles and returns the result typed as
     * nullable.
     */
    fun getStyleParaStyle(styleID: String): ZWDefaultParaStyle? {
        return styles.para[styleID]
    }

    fun setPageBackground(rgb: String) {
        // Direct field write: the page background changes without telling the observer.
        bgc = rgb
    }

    fun setDefaultTabSpace(space: String) {
        // Direct field write: the tab stop value changes without telling the observer.
        tps = space
    }

    /**
     * Sends exactly one op for the call: view always, plus the width only when switching to web
     * view.
     */
    fun changeView(view: String, viewWidth: String? = null) {
        val opDefaults = ZWOpDefaults()
        this.view = view
        opDefaults.view = view
        // Exact, case-sensitive match. Any other view leaves viewWidth and its op field untouched.
        if (view == "Web View") {
            // Web view width is a percentage kept between 25 and 200.
            val percent = viewWidth?.let { ConvertUtil.removeUnit(it).toInt().coerceIn(25, 200) }
            // A missing width falls back to 100%, so for example changeView("Web View") stores and
            // reports 100%.
            val updatedWidth = if (percent != null) "$percent%" else "100%"
            this.viewWidth = updatedWidth
            opDefaults.viewWidth = updatedWidth
        }
        // Runs after all fields are set, so the observer sees the final view and width.
        listener?.onStyleChange(opDefaults)
    }

    fun changeStyleUIInfo(newUiInfo: StyleUIInfo) {
        // The old object is replaced, not merged; the op points to the same new instance.
        styleUIInfo = newUiInfo
        listener?.onStyleChange(ZWOpDefaults().apply {
            styleUIInfo = newUiInfo
        })
    }

    fun changeStyles(newStyles: ZWDefaultStyles) {
        // Replaces all default styles at once, and later getStyleParaStyle lookups read from
        // these.
        styles = newStyles
        listener?.onStyleChange(ZWOpDefaults().apply {
            styles = newStyles
        })
    }

    fun changeTheme(newZWTheme: ZWTheme) {
        // Replaced whole and reported like the style UI info.
        theme = newZWTheme
        listener?.onStyleChange(ZWOpDefaults().apply {
            theme = newZWTheme
        })
    }

    /**
     * Makes a deep copy by encoding this object and decoding it again. The transient listener is
     * not copied, so the clone and its list format have no observer until one is assigned.
     */
    override fun clone(): ZWDefaults {
        val json = Json {
            // The lenient, unknown-key-tolerant settings apply only to this copy, and a new Json
            // instance is built on every call.
            isLenient = true
            ignoreUnknownKeys = true
        }
        val jsonString = json.encodeToString(serializer(),this)
        return json.decodeFromString<ZWDefaults>(serializer(),jsonString)
    }

    // Property and getter forms of the members above, as the callers name them.
    @JvmName("getType_") fun getType() = type
}
