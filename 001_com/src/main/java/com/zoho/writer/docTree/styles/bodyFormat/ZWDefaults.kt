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

/**
 * Body-level document defaults. Named properties send a change op to the listener, while the
 * private settings below are reached only through the string-keyed get/set operators or
 * serialization.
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
     * All five parameters have defaults, so calling this with no arguments builds an English,
     * pixel-unit, 710px page-view document at zoom 1.0. viewWidth goes to ZWDefaultStyles and is
     * not stored in the viewWidth property.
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
        // Runs after every property initializer, so these assignments replace the declared
        // defaults. Neither view nor zoomfactor has a notifying setter, so no op is sent.
        this.view = view
        this.zoomfactor = zoomfactor
    }
    override val type = "body"
    /**
     * Not serialized, so a decoded instance has no listener until one is assigned.
     */
    @Transient
    override var listener: StyleChangeObserver?=null
        set(value) {
            field = value
            // Keeps the list format reporting to the same observer as these defaults.
            listFormat.listener= value
        }

    /**
     * Each notifying setter below stores the value first and then sends a fresh ZWOpDefaults with
     * only that one field set. It fires even when the value is unchanged or null.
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
     * Plain property: changing it sends no op.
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
     * Plain property: changing it sends no op.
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

    private var hideruler: String? = null
    /**
     * Starts as "0" rather than null, so get("smarttoolbar") returns "0" on a fresh instance.
     */
    private var smarttoolbar: String? = "0"
    private var bannerver: String? = null
    private var imageCompression: String? = null
    private var pgbrk: String? = null
    private var ml: String? = null
    private var bANNERMORETEXT: String? = null
    private var comm: String? = null
    private var mr : String? = null
    private var mt : String? = null
    private var autoendash : String? =null
    private var wqInformalwriting: String? = null
    private var autocapsCorrect: String? = null
    private var focusTyping: String? = null
    private var fb: String? = null
    private var wqNoninclusivelanguage: String? = null
    private var bgc: String? = null
    private var showNonPrintingChar: String? = null
    private var timezone: String? = null
    private var migraVerInSavesDes: Int? = null
    private var dsPref: String? = null
    private var tourInfo: JsonElement? = null
    private var mmCompleteEmail: String?=null
    private var wqWordyphrases: String? =null
    private var autoemdash: String? = null
    private var tcIsEnabled : String? = null
    private var autocaps: String? = null
    private var listFormat: ListObj = ListObj()
    private var bANNERSTRING: String? = null
    private var customFont: String? = null
    private var sp: String? = null
    private var cols: ZWCols? = null
    private var autocapsDays: String? = null
    private var docType: String? = null
    private var spIgnorenumbered: String? = null
    private var or: String? = null
    private var notifyRule: String? = null
    private var autolink : String? = null
    private var autocomplete: String? = null
    private var wqRephrasablesentences: String? = null
    private var showchatbar: String? = null
    private var typewriterSound: String? = null
    private var savver: String? = null
    private var spIgnoreuppercase: String? = null
    private var bANNERMORELINK: String? = null
    private var tps: String? = null
    private var rESERVESPACETYPE: String? = null
    private var ph: String? = null
    private var spIgnoremixedcase: String? = null
    private var colsp: String? = null
    private var pasteOptions: String? = null
    private var transliteration : Transliteration? = null
    private var zoomfactor : String =  "1.0"
    private var SavedStyles: JsonObject? = null
    private var conversion: String?  = null
    private var dateFmt: String?  = null
    private var specialMargins: SpecialMargins?  = null
    private var contentMarking : ContentMarking?  = null

    /**
     * Returns null for unknown keys. Read keys don't always match write keys: "ft" reads
     * focusTyping, which set() writes under "focus_typing". "savver" reads the field that set()
     * writes under "session_id". Both "tciise" and "isTCEnabled" read tcIsEnabled.
     * "typewriter_sound" and "ph" can be read here but have no case in set(). When unset,
     * "collab_first_save" and "Transliteration" return the text "null", whereas "SavedStyles",
     * "special_margins" and "content_marking" return "".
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
     * Unknown keys are ignored without error, and none of these writes notifies the listener. A
     * null value clears the field, except for "zoomfactor", which stores the text "null". For
     * "collab_first_save", a value that is not an integer, such as "1.5", throws
     * NumberFormatException.
     */
    operator fun set(key: String, value: kotlin.String?) {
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
            "paste_options"	 -> pasteOptions = value?.toString()
            // Structured values arrive as JSON text
            "Transliteration"	 -> transliteration= value?.let { Json.decodeFromString(Transliteration.serializer(), it) }
            "SavedStyles"	 -> SavedStyles = value?.let { Json.parseToJsonElement(it).jsonObject }
            "conversion"	 -> conversion= value
            "datefmt"	 -> dateFmt= value
            "special_margins"	 -> specialMargins= value?.let { Json.decodeFromString(SpecialMargins.serializer(), it) }
            "content_marking"	 -> contentMarking= value?.let { Json.decodeFromString(ContentMarking.serializer(), it) }
        }
    }

}
