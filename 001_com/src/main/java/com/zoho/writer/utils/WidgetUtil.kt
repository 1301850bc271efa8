/*
 * Turns video page links from YouTube, Vimeo and Dailymotion into HTTPS embed URLs and builds
 * thumbnail URLs. getEmbedUrl checks the source against each provider regex in turn, takes the
 * captured video id, and hands it to getVideoUrl. getVideoUrl fills the id into that provider's
 * template in videoProviderInfo. A source that matches none of the patterns is returned as it is.
 */
package com.zoho.writer.utils

object WidgetUtil {
    /**
     * Templates hold the literal VIDEO_ID placeholder, which is swapped for the real id, and omit
     * the scheme, which is prepended later.
     */
    private val videoProviderInfo: Map<VideoProvider, VideoProviderConfig> = mapOf(
        VideoProvider.youtube to VideoProviderConfig("www.youtube.com/embed/VIDEO_ID","?autoplay=1&allowfullscreen","img.youtube.com/vi/VIDEO_ID/0.jpg"),
        VideoProvider.vimeo to VideoProviderConfig("player.vimeo.com/video/VIDEO_ID","?autoplay=1","i.vimeocdn.com/video/VIDEO_ID_640.jpg"),
        VideoProvider.dailyMotion to VideoProviderConfig("www.dailymotion.com/embed/video/VIDEO_ID","?autoplay=1&controls=true&allowfullscreen")
    )

    /**
     * The regexes are used with matches, so the whole string must fit the pattern; group 1
     * captures the video id.
     */
    val widgetVidYoutubeRgx by lazy {
        Regex("(?:https?://)?(?:www\\.)?(?:youtu\\.be/|youtube\\.com/(?:embed/|v/|watch\\?v=|user/\\S+|ytscreeningroom\\?v=))(\\S{10,12})(?:\\?.*)?")
    }
    val widgetVidDailyMotionRgx by lazy {
        Regex("(?:https?://)?(?:www\\.)?(?:dailymotion\\.com/embed/video|dai\\.ly)/(\\w{6,9})(?:\\?.*)?")
    }
    val widgetVidVimeoRgx by lazy {
        Regex("(?:https?://)?(?:www\\.)?(?:player\\.)?vimeo\\.com/(?:video/|embed/)?(\\w{6,9})(?:\\?.*)?")
    }

    fun getVideoUrl(type: VideoProvider,vidId: String,withParams:Boolean): String?{
        var embedUrl = videoProviderInfo[type]?.embedUrl?.replace("VIDEO_ID",vidId)
        if(embedUrl != null)
            embedUrl =  "https://" + embedUrl + if(withParams) videoProviderInfo[type]?.params else ""
        return embedUrl
    }
    fun getThumbnailUrl(type: VideoProvider,vidId: String): String?{
        var imageUrl = videoProviderInfo[type]?.imageUrl?.replace("VIDEO_ID",vidId)
        if(imageUrl != null)
            imageUrl = "https://" + imageUrl
        return imageUrl
    }
    /**
     * True only when a "?" is directly followed by a letter or digit.
     */
    fun isQueryParamPresent(embedUrl: String): Boolean{
        return embedUrl.contains(Regex("[?][A-Za-z0-9]+"))
    }
    fun getEmbedUrl(src:String): String {
        var embedUrl = src
        if(widgetVidYoutubeRgx.matches(src)){
            val match = widgetVidYoutubeRgx.find(src)
            if(match!=null){
                var urlId = match.groupValues[1]
                // A trailing "?" captured into the id would corrupt the built URL.
                urlId = urlId.removeSuffix("?")
                embedUrl = getVideoUrl(VideoProvider.youtube,urlId,false)?:src
            }
        }else if(widgetVidVimeoRgx.matches(src)){
            val match = widgetVidVimeoRgx.find(src)
            if(match!=null){
                var urlId = match.groupValues[1]
                urlId = urlId.removeSuffix("?")
                embedUrl = getVideoUrl(VideoProvider.vimeo,urlId,false)?:src
                // The URL is built without params, so the first appended match gets "?" and any
                // later one "&", e.g. "...video/123456?h=ab12&app_id=99".
                val appId = Regex("app_id=([A-Za-z0-9]+)").find(src)
                val hashParam =  Regex("h=([A-Za-z0-9]+)").find(src)
                if(hashParam!=null)
                    embedUrl += if(isQueryParamPresent(embedUrl)) "&${hashParam.groupValues[0]}" else "?${hashParam.groupValues[0]}"
                if(appId!=null)
                    embedUrl += if(isQueryParamPresent(embedUrl)) "&${appId.groupValues[0]}" else "?${appId.groupValues[0]}"
            }
        }else if(widgetVidDailyMotionRgx.matches(src)){
            val match = widgetVidDailyMotionRgx.find(src)
            if(match!=null) {
                var urlId = match.groupValues[1]
                urlId = urlId.removeSuffix("?")
                embedUrl = getVideoUrl(VideoProvider.dailyMotion,urlId,false)?:src
            }
        }
        return embedUrl
    }
}
