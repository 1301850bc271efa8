/*
 * Holds the string keys for document-level settings such as columns, page setup, auto-formatting,
 * proofing, watermark, track-changes and view options. Every key except the watermark group is a
 * const, so its value is inlined at each use and can appear in when branches and annotation
 * arguments. The values mix lowercase, snake_case and camelCase and are matched exactly, so search
 * by the value rather than guessing it from the constant name. Many short values are also used by
 * the cell and image key objects, so a key is only distinct within the map it is stored in.
 */
package com.zoho.writer.constants

object ATTR_BODY {
    /**
     * The column group's values drop the DS_COL prefix, so "count", "space" and "width" are
     * generic words that other keys can share.
     */
    const val DS_COLCOLS = "cols"
    const val DS_COLCOUNT = "count"
    const val DS_COLSPACE = "space"
    const val DS_COLWID = "width"
    const val DS_COLISEQWID = "iseqwidth"
    const val DS_COLSEP = "seperator"
    const val DS_DEFAULTSPACE = "defaultspace"
    const val DS_WEBFONTS = "webfonts"
    const val DS_PS = "ps"
    const val DS_PW = "pw"
    const val DS_PH = "ph"
    const val DS_SPLANG = "splang"
    const val DS_LANGUAGE = "language"
    const val DS_LANGUAGE_DETAILS = "languagedetails"
    const val DS_OR = "or"
    const val DS_UN = "un"
    const val DS_AUTOLINK = "autolink"
    const val DS_AUTOLIST ="autolist"
    /**
     * These three values are camelCase, unlike the lowercase auto-formatting keys around them.
     */
    const val DS_AUTODATEFORMAT = "autoDateFmt"
    const val DS_AUTODATELOCALE = "autoDateLoc"
    const val DS_DATEFORMAT = "dateFmt"
    const val DS_AUTOEMBED = "autoembed"
    const val DS_PASTEOPTIONS = "pasteOptions"
    const val DS_AUTOCAPS = "autocaps"
    /**
     * The value does not follow the constant name: it is "autocaps_correct" and shares the
     * "autocaps" prefix with DS_AUTOCAPSDAYS.
     */
    const val DS_AUTOCORRECTCAPSLOCK = "autocaps_correct"
    const val DS_AUTOCAPSDAYS = "autocaps_days"
    const val DS_AUTOCOMPLETE = "autocomplete"
    const val DS_AUTOSMARTQUOTES = "autosmartquotes"
    const val DS_AUTOENDASH = "autoendash"
    const val DS_AUTOEMDASH = "autoemdash"
    /**
     * "bgc" is also the value of ATTR_CELL.TDS_BGC.
     */
    const val DS_BGC = "bgc"
    const val DS_DARK_MODE = "darkmode"
    const val DS_FOCUS_TYPING = "focus_typing"
    const val DS_TYPEWRITER_SOUND = "typewriter_sound"
    const val DS_DIR = "dir"
    const val DS_LS = "ls"
    /**
     * "ml", "mr", "mb" and "mt" are also the values of ATTR_IMAGE.I_ML, I_MR, I_MB and I_MT, and
     * "ht" below matches ATTR_CELL.TDS_HT and ATTR_IMAGE.I_HT.
     */
    const val DS_ML = "ml"
    const val DS_MR = "mr"
    const val DS_MB = "mb"
    const val DS_MT = "mt"
    const val DS_HT = "ht"
    const val DS_FB = "fb"
    const val DS_SB = "sb"
    const val DS_VIEW = "view"
    const val DS_SA = "sa"
    /**
     * The endnote and footnote values are full words, unlike the abbreviated names.
     */
    const val DS_EN = "endnote"
    const val DS_FN = "footnote"
    const val DS_TPS = "tps"
    const val DS_INSPL = "inspl"
    const val DS_COMM = "comm"
    /**
     * "ds_pref" and PREF's "pref" are separate keys.
     */
    const val DS_PREF = "ds_pref"
    const val DS_AUTOCORRECTS = "autocorrects"
    const val DS_AUTOCORRECT_RULES = "autocorrect_rules"
    const val MARKDOWN_ENABLED = "markdown_enabled"
    const val DS_HEADINGSTYLES = "headingstyles"
    const val DS_PARASTYLES = "paraStyles"
    const val DS_STYLES = "styles"
    const val DS_STYLE_UI_INFO = "styleUIInfo"

    const val DS_PARA = "para"
    const val DS_THEME = "theme"

    const val DS_PADTHEME = "padtheme"
    const val DS_FONT = "font"
    const val DS_PGBRK = "pgbrk"
    const val DS_COLBRK = "colbrk"


    //proofing
    const val SP_IGNOREUPPERCASE = "sp_ignoreuppercase"
    /**
     * Each value here begins with "sp_", which matches PROOFING_SP's value.
     */
    const val SP_IGNORENUMBERED = "sp_ignorenumbered"
    const val SP_IGNOREMIXEDCASE = "sp_ignoremixedcase"
    // writing quality
    const val WQ_WORDYPHRASES = "wq_wordyphrases"
    /**
     * Each value here begins with "wq_", which matches PROOFING_WQ's value.
     */
    const val WQ_REPHRASABLESENTENCES = "wq_rephrasablesentences"
    const val WQ_IMPROPERWORDCHOICES = "wq_improperwordchoices"
    const val WQ_INFORMALWRITING = "wq_informalwriting"
    const val WQ_NONINCLUSIVELANGUAGE = "wq_noninclusivelanguage"
    const val WQ_CLICHES = "wq_cliches"

    /**
     * PROOFING_SP and PROOFING_WQ supply the prefixes used by the keys above, and PROOFING_GRAMMAR
     * has no prefixed keys of its own.
     */
    const val PROOFING  = "proofing"
    const val PROOFING_SP = "sp"
    const val PROOFING_GRAMMAR = "grammar"
    const val PROOFING_WQ ="wq"

    const val DS_TABLETHEME  = "tabletheme"
    const val PREF  = "pref"
    // table of contents
    const val DS_TOC  = "toc"
    const val DS_HIDERUL = "hideruler"
    const val DS_BANNERVER   = "bannerver"
    const val DS_HF_TYPE   = "hf_type"
    /**
     * The watermark keys all start with "wm_", a prefix ATTR_IMAGE.WM_INFO also uses.
     */
    const val WM_URL = "wm_url"
    const val WM_TYPE = "wm_type"
    const val WM_SIZE = "wm_size"
    const val WM_AN = "wm_an"
    const val WM_FF = "wm_ff"
    const val WM_FGC = "wm_fgc"
    const val WM_FS = "wm_fs"
    const val WM_PURL = "wm_purl"
    const val WM_TXT = "wm_txt"
    const val WM_OP = "wm_op"
    const val WM_OURL = "wm_ourl"

    /**
     * The track-change values keep camelCase after the "tc_" prefix in two places ("tc_isEnabled",
     * "tc_displayMode").
     */
    const val TC_ISENABLED = "tc_isEnabled"
    const val TC_ON_BY_ZUID =  "tc_on_by_zuid"
    /**
     * This key sits among the track-change keys but its value has no "tc_" prefix.
     */
    const val DS_CUSTOM_FONT = "custom_font"
    const val TC_ON_BY_COLLAB = "tc_on_by_collab"
    const val TC_OFF_BY_COLLAB = "tc_off_by_collab"
    const val TC_COLLAB_LIST = "tc_collab_list"
    const val TC_DISPLAYMODE = "tc_displayMode"
    const val DS_SHOWNONPRINTINGCHAR =  "show_non_printing_char"
    const val DS_PAGENUMBER = "pagenumber"
    const val DS_PAGENUMBER_FORMAT = "pageno_format"
    const val DS_PAGENUMBER_STARTS_AT = "pageno_starts_at"
    /**
     * The value is uppercase, so string comparison treats it as a separate key from USER_IN's
     * "user_in".
     */
    const val USER_IN_5_0 = "USER_IN_5_0"
    const val MM_INITIATE_EMAIL = "mm_initiate_email"
    const val MM_COMPLETE_EMAIL = "mm_complete_email"
    const val USER_IN = "user_in"
    const val IMG_COMPRESSION = "image_compression"
    const val DS_VIEW_WIDTH = "view_width"
    /**
     * These values mix camelCase and lowercase, so each must be copied exactly.
     */
    const val SPECIAL_MARGINS = "specialMargins"
    const val FILLABLE_TABBING_ORDER = "fillableFieldsTabOrder"
    const val ZOOM_FACTOR = "zoomfactor"
    const val PAGEVIEW_TYPE = "pageview_type"
    const val DS_LISTFORMAT = "listFormat"
}
