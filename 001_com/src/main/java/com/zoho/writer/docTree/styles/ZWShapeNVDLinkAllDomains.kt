/*
 * Lists a fixed set of named constants, each paired with a string value that spells the constant's
 * name in upper case. Code that holds a constant reads value to get its string, and code that
 * holds a string can scan the constants for the one whose value matches. No two names differ only
 * by letter case, so no two value strings are equal, and such a scan finds at most one constant.
 * The enum keeps no mutable state and needs no order of calls.
 */
package com.zoho.writer.docTree.styles

/**
 * The constructor property value is the only data a constant carries. It is fixed at declaration,
 * and renaming a constant does not change it, so the name and the value can drift apart if only
 * one of them is edited.
 */
enum class ZWShapeNVDLinkAllDomains(val value: String) {

    /**
     * Declaration order sets each constant's ordinal, so this first constant has ordinal 0.
     * Inserting or reordering constants shifts the ordinal of every later one, while the value
     * strings stay the same.
     */
    No_Domain("NO_DOMAIN"),

    Youku_Com("YOUKU_COM"),

    Screencast_Com("SCREENCAST_COM"),

    Goanimate_Com("GOANIMATE_COM"),

    /**
     * A Kotlin identifier cannot start with a digit, so this constant and the others whose name
     * begins with a number carry a leading underscore. Their value strings keep that underscore
     * too.
     */
    _24Tru_Com("_24TRU_COM"),

    History_Com("HISTORY_COM"),

    Soundcloud_Com("SOUNDCLOUD_COM"),

    Reverbnation_Com("REVERBNATION_COM"),

    Vocaroo_Com("VOCAROO_COM"),

    Prezi_Com("PREZI_COM"),

    Schooltube_Com("SCHOOLTUBE_COM"),

    _4Shared_Com("_4SHARED_COM"),

    Youtube_Com("YOUTUBE_COM"),

    Salesforce_Com("SALESFORCE_COM"),

    Teachertube_Com("TEACHERTUBE_COM"),

    Animoto_Com("ANIMOTO_COM"),

    Viddler_Com("VIDDLER_COM"),

    _360Cities_Net("_360CITIES_NET"),

    Voicethread_Com("VOICETHREAD_COM"),

    Dotsub_Com("DOTSUB_COM"),

    Livestream_Com("LIVESTREAM_COM"),

    Ted_Com("TED_COM"),

    Blip_Tv("BLIP_TV"),

    Flickr_Com("FLICKR_COM"),

    Vimeo_Com("VIMEO_COM"),

    Dailymotion_Com("DAILYMOTION_COM"),

    Slideshare_Net("SLIDESHARE_NET"),

    Yahoo_Com("YAHOO_COM"),

    Facebook_Com("FACEBOOK_COM"),

    Google_Com("GOOGLE_COM"),

    Zoho_Com("ZOHO_COM"),

    Youtu_Be("YOUTU_BE"),

    Myspace_Com("MYSPACE_COM"),

    Slidesharecdn_Com("SLIDESHARECDN_COM"),

    Qualvu_Com("QUALVU_COM"),

    Clicflic_Com("CLICFLIC_COM"),

    Yimg_Com("YIMG_COM"),

    Photobucket_Com("PHOTOBUCKET_COM"),

    Tubechop_Com("TUBECHOP_COM"),

    Getloupe_Com("GETLOUPE_COM"),

    Mlb_Com("MLB_COM"),

    Photosynth_Net("PHOTOSYNTH_NET"),

    Ndtv_Com("NDTV_COM"),

    Planningcenteronline_Com("PLANNINGCENTERONLINE_COM"),

    Amcharts_Com("AMCHARTS_COM"),

    Skydesk_Jp("SKYDESK_JP"),

    Lateralvision_Com("LATERALVISION_COM"),

    Zohopublic_Com("ZOHOPUBLIC_COM"),

    Mixer_Com("MIXER_COM"),

    Live_Com("LIVE_COM"),

    Custom("CUSTOM"),

    Manageengine_Com("MANAGEENGINE_COM"),

    Zohowebstatic_Com("ZOHOWEBSTATIC_COM"),

    Zoho_Eu("ZOHO_EU"),

    Sketchup_Com("SKETCHUP_COM"),

    Zohostatic_Com("ZOHOSTATIC_COM"),

    Codepen_Io("CODEPEN_IO"),

    Elfsight_Com("ELFSIGHT_COM"),

    Zohoexternal_Com("ZOHOEXTERNAL_COM"),

    Zohoexternal_Eu("ZOHOEXTERNAL_EU"),

    Zohoexternal_In("ZOHOEXTERNAL_IN"),

    Zohoexternal_Au("ZOHOEXTERNAL_AU"),

    Zohoexternal_Cn("ZOHOEXTERNAL_CN"),

    Qq_Com("QQ_COM"),

    Flat_Io("FLAT_IO"),

    Spotify_Com("SPOTIFY_COM"),

    Momento360_Com("MOMENTO360_COM"),

    Giphy_Com("GIPHY_COM"),

    Zoho_In("ZOHO_IN"),

    Zoho_Com_Cn("ZOHO_COM_CN"),

    Zoho_Com_Au("ZOHO_COM_AU"),

    Zohopublic_Eu("ZOHOPUBLIC_EU"),

    Zohopublic_In("ZOHOPUBLIC_IN"),

    Zohopublic_Com_Cn("ZOHOPUBLIC_COM_CN"),

    Zohopublic_Com_Au("ZOHOPUBLIC_COM_AU"),

    Tableau_Com("TABLEAU_COM"),

    Educaplay_Com("EDUCAPLAY_COM"),

    Padlet_Com("PADLET_COM"),

    Canva_Com("CANVA_COM"),

    Walls_Io("WALLS_IO"),

    Investing_Com("INVESTING_COM"),

    Loom_Com("LOOM_COM"),

    Mentimeter_Com("MENTIMETER_COM"),

    Widgets_Investing_Com("WIDGETS_INVESTING_COM"),

    Renderforest_Com("RENDERFOREST_COM"),

    Clipchamp_Com("CLIPCHAMP_COM"),

    Miro_Com("MIRO_COM"),

    Wooclap_Com("WOOCLAP_COM"),

    Flippingbook_Com("FLIPPINGBOOK_COM"),

    Figma_Com("FIGMA_COM"),

    Localzoho_Com("LOCALZOHO_COM"),

    Onedrive_Com("ONEDRIVE_COM"),

    Linkedin_Com("LINKEDIN_COM"),

    Wpcomstaging_Com("WPCOMSTAGING_COM"),

    Wordpress_Com("WORDPRESS_COM"),

    Blogspot_Com("BLOGSPOT_COM"),

    Articulate_Com("ARTICULATE_COM"),

    /**
     * The doubled underscores are part of this name as it stands, and the value repeats them
     * exactly, so a match on value must use the same doubled form.
     */
    Youtube__Hyphen__Nocookie_Com("YOUTUBE__HYPHEN__NOCOOKIE_COM"),

    Zoho_Jp("ZOHO_JP"),

    Zohopublic_Jp("ZOHOPUBLIC_JP"),

    Altos_Re("ALTOS_RE"),

    Gpsgate_Com("GPSGATE_COM"),

    Notion_So("NOTION_SO"),

    Meteofrance_Com("METEOFRANCE_COM"),

    Vizzlo_Com("VIZZLO_COM"),

    Active911_Com("ACTIVE911_COM"),

    Aiforia_Com("AIFORIA_COM"),

    Bigcommand_Com("BIGCOMMAND_COM"),

    Colorado_Edu("COLORADO_EDU"),

    Lostutores_Co("LOSTUTORES_CO"),

    Edu_Bo("EDU_BO"),

    Genial_Ly("GENIAL_LY"),

    Nila_Cloud("NILA_CLOUD"),

    Instagram_Com("INSTAGRAM_COM"),

    Domo_Com("DOMO_COM"),

    Oneeightyone_Com("ONEEIGHTYONE_COM"),

    Mindmanager_Com("MINDMANAGER_COM"),

    Flaticon_Es("FLATICON_ES"),

    Britannica_Com("BRITANNICA_COM"),

    Tiktok_Com("TIKTOK_COM"),

    Audiomack_Com("AUDIOMACK_COM"),

    Insighttimer_Com("INSIGHTTIMER_COM"),

    Plot_Ly("PLOT_LY"),

    Wheeldecide_Com("WHEELDECIDE_COM"),

    Rhombussystems_Com("RHOMBUSSYSTEMS_COM"),

    Weatherwidget_Io("WEATHERWIDGET_IO"),

    Slido_Com("SLIDO_COM"),

    Lottie_Host("LOTTIE_HOST"),

    Kuula_Co("KUULA_CO"),

    Gaf_Com("GAF_COM"),

    Banyanboard_Com("BANYANBOARD_COM"),

    Datawrapper_De("DATAWRAPPER_DE"),

    Web_Microsoftstream_Com("WEB_MICROSOFTSTREAM_COM"),

    Zohocommerce_Com("ZOHOCOMMERCE_COM"),

    Designrr_Io("DESIGNRR_IO"),

    Flourish_Studio("FLOURISH_STUDIO"),

    Vclock_Com("VCLOCK_COM"),

    Vanihq_Com("VANIHQ_COM"),

    Nederweert_Nl("NEDERWEERT_NL"),

    Inspiritvr_Com("INSPIRITVR_COM"),

    /**
     * Here the underscore prefix sits before a part that is only digits, which gives the value
     * _163_COM with an underscore on each side of the digits.
     */
    _163_Com("_163_COM"),

    Muse_Ai("MUSE_AI"),

    Phet_Colorado_Edu("PHET_COLORADO_EDU"),

    Geogebra_Org("GEOGEBRA_ORG"),

    Hostnetdirect_Dotcompal_Com("HOSTNETDIRECT_DOTCOMPAL_COM"),

    /**
     * The last constant ends with no semicolon, so adding properties or functions to this enum
     * would need a semicolon after it before those members.
     */
    Gruposervex_Com("GRUPOSERVEX_COM")
}
