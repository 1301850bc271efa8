package com.zoho.writer.conversion.docxExport.MSConstant

/**
 * Mimalaya watermark constant
 * */
object WATERMARK {
    /**
     * Text and image watermark position
     * */
    const val ZINDEX = "z-index:-251654144;"
    /**
     * Both fragments end in ';' so they can be joined into one style string. The negative ZINDEX
     * places the shape behind text.
     */
    const val POSITION = "position:absolute;"

    /**
     * Members are vars, not consts, so a reassignment here changes every later use.
     */
    object TEXTWATERMARK {
        /** Text watermark Id **/
        var ID: String = "PowerPlusWaterMarkObject"

        /** Text watermark type**/
        var TYPE: String = "#_x0000_t136"

        /** Wrap coords **/
        var WRAPCOORDS: String =
            "616 5068 390 16297 39 16921 -39 17155 7265 17545 7186 17467 -39 17467 18904 17467 10507 17467 8710 17545 18904 17077 18787 16843 18358 16297 18279 12554 19178 12476 20701 11774 20779 11228 21131 10059 21248 8811 21248 7563 20975 6316 20935 5380 19490 5146 14022 5068 2616 5068"

    }

    /**
     * DEFAULT_OPACITY is a Float, while GAIN and BLACKLEVEL are strings kept with their 'f'
     * suffix.
     */
    object IMAGEWATERMARK {

        /** Image watermark Id **/
        var ID: String = "WordPictureWatermark1"

        /** Image watermark type **/
        var TYPE = "#_x0000_t75"

        /** Image watermark Default Opacity**/
        var DEFAULT_OPACITY: Float = 40f

        /** Image watermark gain**/
        var GAIN: String = "19661f"

        /** Image watermark black level**/
        var BLACKLEVEL: String = "22938f"

        /** Default Image watermark**/
        var WATERMARK_IMAGE: String = "Watermark Image"


    }
}
