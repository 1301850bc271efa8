/*
 * Translates fallback shape fill and stroke properties into the ZW shape model, and picks a
 * readable content colour for a shape's fill. convertToZWShapeFill builds a ZWShapeFill from the
 * fill props. It sets the fill type, attaches a gradient description, resolves an image hash for
 * image fills and, for solid fills, builds the solid colour from theme or rgb strings.
 * convertToZWShapeStroke writes its stroke straight onto the given ZWShapeProps.
 * getShapeContentColorBasedOnFill reads shapeProps.fill, so its answer depends on that fill having
 * been set first.
 */
package com.zoho.writer.conversion.docxImport.propertyFillers

// Another version of three ShapePropertyFiller members (getShapeContentColorBasedOnFill, and the
// private convertToZWShapeFill and convertToZWShapeStroke that take the MS props as a parameter).
// It uses types found nowhere (ZWGradientFill, ZWGradientStopColor, ZWShapeImageStyle,
// RewriteConstants) and clashes with the versions kept in the class, so this piece stays out.

    private fun getShapeContentColorBasedOnFill(shapeProps:ZWShapeProps): MutableList<Int> {
        // Picks white or black content for a shape by the perceived brightness of its solid fill,
        // weighting red, green and blue by 0.299, 0.587 and 0.114. White is the starting value, so
        // it is also what comes back on any failure.
        var shapeContentColorRGB = mutableListOf<Int>(255,255,255)
        try{
            var fillColor = shapeProps?.fill?.solidFill?.color?.fillColorRGB
            // A shape without a solid fill colour makes the !! throw; the catch logs it and white
            // is returned. Example: a fill of (0,0,128) gives about 14.6, below 123, so white; a
            // fill of (255,255,0) gives about 225.9, so black.
            val brightness = fillColor!![0] * 0.299 + fillColor[1] * 0.587 + fillColor[2] * 0.114
            // Apply threshold to determine if the color is dark or light
            if (brightness < 123) {
                return shapeContentColorRGB
            } else {
                shapeContentColorRGB = mutableListOf<Int>(0,0,0)
                return shapeContentColorRGB
            }

        }catch (e: Exception){
            conversionLogger.printError("SHAPES: Exception while processing shape paragraph foreground", e)
        }
        return  shapeContentColorRGB
    }

    /**
     * Works in passes over props.type: first the type alone, then a gradient description, then an
     * image hash when src is set, and last the full solid fill. A type outside the five known
     * values leaves the default fill type. Returns a new ZWShapeFill and does not store it in
     * shapeProps.
     */
    private suspend fun convertToZWShapeFill(props: MSFallBackShapeFillProps, shapeProps:ZWShapeProps, pictChildNode: MSFallBackShapeAllAttributes, headerFooterFileName: String): ZWShapeFill {

        val zwShapeFill = ZWShapeFill.getDefault()
        // setting Fill type from props to ZWShapeFill
        props.type?.let {
            if(it == MSFallBackShapeFillTypes.solid.value){
                zwShapeFill.setShapeFillType(ZWShapeFillType.Solid)

            }else if(it == MSFallBackShapeFillTypes.gradient.value){
                zwShapeFill.setShapeFillType(ZWShapeFillType.Gradient)

            }else if(it == MSFallBackShapeFillTypes.pattern.value){
                zwShapeFill.setShapeFillType(ZWShapeFillType.Pattern)

            }else if(it == MSFallBackShapeFillTypes.tile.value){
                zwShapeFill.setShapeFillType(ZWShapeFillType.Pict)

            }else if(it == MSFallBackShapeFillTypes.frame.value){
                zwShapeFill.setShapeFillType(ZWShapeFillType.Pict)
            }
        }

        // setting Gradient fill from props to ZWShapeFill
        val zwShapeGradFill = ZWGradientFill()
        // The gradient object is filled and attached for every fill type, not only gradients, and
        // each field is copied only when its prop is present.
        props.angle?.let {
            zwShapeGradFill.angle = it.toDouble()
        }

        props.colors?.let {
            val gradStopColors = arrayListOf<ZWGradientStopColor>()
            // Stops keep the order of props.colors, and a stop is added even when its offset or
            // colour is absent, keeping the ZWGradientStopColor defaults.
            for(color in it){
                val zwGradStopColor = ZWGradientStopColor()
                color.offset?.let {
                    zwGradStopColor.offset = it.toDouble()
                }

                color.color?.let {
                    var rgbColor = convertRGBStringToArray(it)
                    rgbColor[3] = rgbColor[3]/255
                    zwGradStopColor.color = rgbColor
                }
                gradStopColors.add(zwGradStopColor)
            }
            zwShapeGradFill.stop = gradStopColors
        }

        props.focus?.let {
            zwShapeGradFill.focus = it.toDouble()
        }
        props.focusposition?.let {
            zwShapeGradFill.focusposition = it
        }

        props.type?.let {
            // The gradient style receives the raw fill type string, the same value compared
            // against MSFallBackShapeFillTypes above.
            zwShapeGradFill.style = it
        }

        zwShapeFill.gradientFill = zwShapeGradFill

        // setting src from props to ZWShapeFill
        var isImageFill: Boolean = false
        // For an image fill, an existing zwHashId is reused. Otherwise the image bytes are read
        // from the archive at headerFooterFileName followed by src and stored under the default
        // image style's hash id, which then becomes the fill's imgHashId.
        props.src?.let {
            isImageFill = true
            try {
                // Image files are converted to separate buket so that it will be converted base64 format while pasting or unpasting
                try {
                    props.zwHashId?.let { imageHashId ->
                        zwShapeFill.imgHashId = imageHashId
                    }?: run{
                        val imageStyle = ZWShapeImageStyle.default
                        props.src?.let { srcValue ->
                            val lImageInputStream = unzipper.getInputStream(headerFooterFileName+srcValue)
                            WriterConversionResources.upsertImageByteArray(imageStyle.imgHashId, lImageInputStream.use { it.readBytes() })
                            zwShapeFill.imgHashId = imageStyle.imgHashId
                        }
                    }
                } catch (e: Exception) {
                    // If reading or storing the image fails, the fill falls back to full opacity
                    // and stretched image mode, and the error is logged rather than thrown.
                    zwShapeFill.fill_opacity = 100
                    zwShapeFill.imageStretchMode = ZWImageStretchMode.Stretch.value
                    conversionLogger.printError("SHAPES: Exception while processing shape fill image", e)
                }
            } catch (e: Exception) {

            }
        }

        // This second pass over the type also builds the solid fill; for the other types it only
        // sets the fill type again.
        props.type?.let {
            if(it == MSFallBackShapeFillTypes.solid.value){
                zwShapeFill.setShapeFillType(ZWShapeFillType.Solid)
                val colorCT = props.color
                val opacity = props.opacity

                val zwShapeSolidFull = ZWShapeSolidFill()

                val zwColor = ZWShapeSolidFillColor.getDefault()

                // A solid fill that also has src carries an image on its colour. Its name is
                // zwHashId when set, otherwise the target of the first image-type relationship
                // whose id equals src without '#' (so "#rId5" matches "rId5") or contains src in
                // square brackets.
                if (props.src != null){
                    var fillImageFileName = ""
                    if(props.zwHashId != null){
                        fillImageFileName = props.zwHashId!!
                    }else{
                        val imageId = props.src!!
                        for (relType in docxToZdocObj.relTypeCollection) {
                            // (--[rId])
                            val regex = "\\[$imageId\\]".toRegex()
                            if ((relType.id == imageId.replace("#","") || regex.containsMatchIn(relType.id)) && relType.type == RewriteConstants.MS_DOCX_FILE_ATTRIBUTES.IMAGE_REL_TYPE) {
                                fillImageFileName = relType.target
                                break
                            }
                        }
                    }

                    val fillImage = ZWShapeImageStyle.default
                    fillImage.imgHashId = fillImageFileName

                    zwColor.setImage(fillImage)

                }

                // Colours starting with "zw" are theme references resolved against the document
                // theme. Strings containing "rgb" are parsed directly and their alpha scaled by
                // opacity as a percentage, so alpha 200 with opacity 50 becomes 100. Any other
                // string keeps the default colour.
                colorCT?.let {
                    if(it.startsWith("zw")){
                        val rgbColor = convertZWThemeToRGBColor(it,zwDocument.style.theme)
                        val rgbInt = convertRGBStringToArray(rgbColor)
                        zwColor.fillColorRGB = rgbInt
                    }else if(it.indexOf("rgb") != -1){
                        var rgbColor = convertRGBStringToArray(it)
                        opacity?.let { it1 ->
                            rgbColor[3] = (rgbColor[3] * opacity) / 100
                        }
                        zwColor.fillColorRGB = rgbColor

                    }
                }

                zwShapeSolidFull.color = zwColor
                zwShapeFill.solidFill = zwShapeSolidFull

            }else if(it == MSFallBackShapeFillTypes.gradient.value){
                zwShapeFill.setShapeFillType(ZWShapeFillType.Gradient)
            }else if(it == MSFallBackShapeFillTypes.pattern.value){
                zwShapeFill.setShapeFillType(ZWShapeFillType.Pattern)
            }else if(it == MSFallBackShapeFillTypes.tile.value){
                zwShapeFill.setShapeFillType(ZWShapeFillType.Pict)
            }else if(it == MSFallBackShapeFillTypes.frame.value){
                zwShapeFill.setShapeFillType(ZWShapeFillType.Pict)
            }
        }

        return zwShapeFill
    }

    /**
     * Builds a stroke from the props and writes it to shapeProps.stroke only at the end. Any
     * exception while parsing is logged and leaves the shape's previous stroke untouched. Returns
     * nothing.
     */
    private suspend fun convertToZWShapeStroke(props: MSFallBackShapeStrokeProps,shapeProps:ZWShapeProps,pictChildNode: MSFallBackShapeAllAttributes,headerFooterFileName: String) {
        try {
            val zwShapeStroke = ZWShapeStroke.getDefault()
            val zwShadow = ZWShadow()
            props.on?.let {

                // "true" and "t" turn the stroke on, "false" and "f" turn it off; any other value
                // keeps the default status.
                when (it) {
                    "true" -> {
                        zwShapeStroke.statusBoolean = true
                    }

                    "false" -> {
                        zwShapeStroke.statusBoolean = false
                    }

                    "t" -> {
                        zwShapeStroke.statusBoolean = true
                    }
                    "f" -> {
                        zwShapeStroke.statusBoolean = false
                    }
                }
            }
            // Theme names with the "zw" prefix are resolved through the document theme, and "rgb"
            // strings are parsed as they are. A bare value such as "FF0000" gets a leading '#'
            // before parsing.
            props.COLOR_ATTR?.let {colorValue ->
                if(colorValue.startsWith("zw")){
                    val rgbColor = convertZWThemeToRGBColor(colorValue,zwDocument.style.theme)
                    val rgbInt = convertRGBStringToArray(rgbColor)
                    zwShapeStroke.colorRgb = rgbInt
                }else if(colorValue.indexOf("rgb") != -1){
                    val rgbColor = convertRGBStringToArray(colorValue)
                    zwShapeStroke.colorRgb = rgbColor
                }else if (!colorValue.startsWith("#")){
                    val rgbColor = convertRGBStringToArray("#"+colorValue)
                    zwShapeStroke.colorRgb = rgbColor
                }
            }
            // The weight ends up in points: "1.5pt" gives 1.5, and "2px" gives 2 × 0.75 = 1.5. Any
            // other suffix keeps the default weight. A number part that does not parse throws, and
            // the whole stroke is dropped.
            props.weightAttr?.let {value ->
                if (value.endsWith("pt")){
                    zwShapeStroke.weight = value.removeSuffix("pt").toFloat()
                }else if (value.endsWith("px")){
                    zwShapeStroke.weight = value.removeSuffix("px").toFloat()* 0.75f
                }
            }

            // The raw line style string is mapped to a line type through ZWShapeLineType.getValue.
            props.lineStyleAttr?.let {
                zwShapeStroke.linetype = ZWShapeLineType.getValue(it)
            }

            shapeProps.stroke = zwShapeStroke
        }catch (e: Exception){
            conversionLogger.printError("SHAPES: Exception while processing shape stroke properties", e)
        }
    }




