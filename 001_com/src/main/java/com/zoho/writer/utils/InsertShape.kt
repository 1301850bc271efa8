/*
 * Applies editing commands to a shape's ZWShapeData in place and returns the same object.
 * modifyShapeProperty picks a branch from the action string and reads its arguments from the
 * untyped prop list. Colour actions go through updateFillInZWtheme, which uses getShapeFillObj to
 * choose the body fill or the stroke fill. Shadow, reflection, reset and picture fills are built
 * by decoding JSON templates with the shared lenient json instance, and processTxtFormat applies
 * text formatting to every portion of the shape's text body.
 */
package com.zoho.writer.utils

import com.zoho.writer.docTree.nodes.ZWShape
import com.zoho.writer.docTree.styles.ZWDropCapShapeData
import com.zoho.writer.docTree.styles.ZWPictProps
import com.zoho.writer.docTree.styles.ZWShapeData
import com.zoho.writer.docTree.styles.ZWShapeDimensions
import com.zoho.writer.docTree.styles.ZWShapeEffectReflection
import com.zoho.writer.docTree.styles.ZWShapeEffectShadow
import com.zoho.writer.docTree.styles.ZWShapeEffects
import com.zoho.writer.docTree.styles.ZWShapeFill
import com.zoho.writer.docTree.styles.ZWShapePictFillProperties
import com.zoho.writer.docTree.styles.ZWShapeSolidFill
import com.zoho.writer.docTree.styles.ZWShapeSolidFillColor
import com.zoho.writer.docTree.styles.ZWShapeSolidFillColorTweaks
import com.zoho.writer.ds.ZWArrayList

import kotlinx.serialization.json.Json
import com.zoho.writer.docTree.nodes.index

object InsertShape {

    /**
     * Shared decoder for the JSON templates built below; lenient mode lets kotlinx.serialization
     * accept input that strict JSON would reject, such as unquoted string values.
     */
    val json = Json {
        isLenient = true;
    };
 /**
  * The fillimage branch sets this flag back to false.
  */
 var isShapeImage = false;
 /**
  * The changeshape branch sets this flag back to false.
  */
 var  isChangeShape = false;
   /**
    * Mutates shapeData and returns the same instance. Most branches read only prop[0], but
    * reflection needs at least four elements and fillimage needs at least two numbers after the
    * URL, or indexing throws. An unknown action, or an argument of the wrong runtime type such as
    * an Int width for borderwidth, falls through every branch and leaves the data unchanged.
    * Changes to properties happen only when properties is non-null, because every access goes
    * through ?.
    */
   fun modifyShapeProperty(action:String,prop:ZWArrayList<Any>, shapeData:ZWShapeData): ZWShapeData {
      // Read up front for the fillimage template, which names the picture after this id.
      val curShapeId = shapeData.nonVisualShapeProps.nonVisualDrawingProps.id;
     var prop1:Any? = null;
       prop1 =  prop[0]
                if(prop1 is String && action.equals("borderstyle")){
                    when(prop1){
                        "NONE"->{
                            // With "NONE" only the width drops to 0 and the stroke type is kept,
                            // so the border is hidden rather than removed.
                            shapeData.properties?.stroke?.width = 0f;
                        }
                        else->{
                            shapeData.properties?.stroke?.let {
                                // A hidden border (width 0) gets width 2 so that choosing a style
                                // makes it visible; a non-zero width is kept.
                                if(it.width == 0f){
                                    it.width = 2f;
                                }
                                it.type = prop1;
                            }


                        }
                    }


                }else if(action == "fillcolor" ||action == "strokecolor"){
                    // A String argument is a named colour ("NONE", "transparent" or a theme name
                    // containing "zw"). Otherwise the Int entries of prop are taken as the RGB
                    // values, e.g. [255, 0, 0] gives a custom red with an empty colour name.
                    if(prop1 is String){
                        updateFillInZWtheme(action,shapeData,prop1);
                    }else {
                        val rgb = prop.mapNotNull {
                            it as? Int
                        }
                        updateFillInZWtheme(action,shapeData,"",rgb)
                    }


                }else if(action == "opacity" && prop1 is Float){
                        // Connectors carry their colour on the stroke, so opacity applies to the
                        // stroke fill; other shapes use the body fill.
                        val fill :ZWShapeFill? = if(shapeData.type == "CONNECTOR"){
                            shapeData.properties?.stroke?.fill
                        }else{
                            // The fallback fill is never stored on the shape, so a shape with no
                            // fill keeps none.
                            shapeData.properties?.fill ?: ZWShapeFill("NONE")
                        }
                    fill?.let {
                        if(it.fillType == "PICT"){
                            val pictureFill = it.pictureFill
                            if (pictureFill?.props != null) {
                                pictureFill.props!!.alpha = prop1 ;

                            } else if (pictureFill != null) {
                                // A picture fill without properties gets new ones holding only the
                                // alpha.
                                pictureFill.props = ZWShapePictFillProperties(
                                    alpha = prop1,
                                    )
                            }

                        }else if(it.fillType != "NONE" && it.fillType != "PICT") {
                            val color = it.solidFill?.color
                            // This replaces the whole tweak object, so tweaks other than alpha are
                            // dropped.
                            color?.colorTweaks = ZWShapeSolidFillColorTweaks(alpha = prop1)
                        }
                    }

                }else if(action == "borderwidth" && prop1 is Float){
                        shapeData.properties?.stroke?.let {
                            it.width = prop1;
                        }

                }else if(action == "shadow"){

                            // Any value other than "NONE" becomes the shadow angle in the
                            // template, and the other shadow values are fixed. The effects object
                            // is created when it is missing.
                            when(prop1){
                                "NONE"->{
                                    shapeData.properties?.effects?.shadow = null;
                                }
                                else->{
                                    val jsonStr = """{"type":"OUTER","color":{"type":"CUSTOM","rgb":[91,91,91],"tweaks":{"alpha":0.6}},""" + // no i18n
                    """"distance":{"radius":10,"angle":$prop1},"preset":"PRESET1","blur":{"radius":4}}""";
                                    val shadowProp = json.decodeFromString<ZWShapeEffectShadow>(jsonStr);
                                    shapeData.properties?.effects?.let {
                                        it.shadow = shadowProp;
                                    } ?: run {
                                        shapeData.properties?.effects = ZWShapeEffects(
                                            shadow = shadowProp
                                        )
                                    }
                                }
                            }


               }else if(action == "reflection"){
                            when(prop1){
                                "NONE"->{
                                    shapeData.properties?.effects?.reflection = null;
                                }
                                else->{
                                    // prop[0..3] fill in the distance radius, end position, start
                                    // alpha and preset, in that order. prop[3] is quoted as a
                                    // string and the others are inserted as written, so they must
                                    // print as JSON numbers.
                                    val  jsonStr =   """{"distance":{"radius":${prop[0]}},"pos":{"end":${prop[1]}},"alpha":{"st":${prop[2]}},"preset":"${prop[3]}"}"""
                                    val reflectionProp = json.decodeFromString<ZWShapeEffectReflection>(jsonStr);
                                    shapeData.properties?.effects?.let {
                                        it.reflection = reflectionProp;
                                    } ?: run {
                                        shapeData.properties?.effects = ZWShapeEffects(
                                            reflection = reflectionProp
                                        )
                                    }
                                }
                            }

                         }else if(action == "changeshape" && shapeData.type == "SHAPE" && prop1 is String){
                             // Only the preset geometry type changes; size and other properties
                             // stay as they are.
                             shapeData.properties?.geometry?.preset?.type = prop1
                             isChangeShape = false;

               }else if(action == "resetshapeproperty"){
                            // Clears all effects, gives the stroke width 1 and type SOLID, and
                            // replaces both fills from fixed templates. Rotation becomes 0, but
                            // the flip flags are left as they are.
                            shapeData.properties?.effects = ZWShapeEffects()
                            shapeData.properties?.stroke?.width = 1f;
                            shapeData.properties?.stroke?.type ="SOLID";
                            shapeData.properties?.stroke?.fill = json.decodeFromString<ZWShapeFill>("""{"type":"SOLID","solid":{"color":{"type":"A1","rgb": SHAPE.THEME.BR_COLOR }}}""");
                            shapeData.properties?.fill = json.decodeFromString<ZWShapeFill>("""{"type":"SOLID","solid":{"color":{"type":"A1","rgb": SHAPE.THEME.BGC_COLOR }}}""")
                            shapeData.properties?.transformProperties?.rotate = 0;
               }else if(action == "fillimage" && shapeData.type == "SHAPE" && prop1 is String){
                             // The template inserts the URL twice (serverUrl and url) along with
                             // the shape's current width and height as strings. When the dimension
                             // is missing, these become "null".
                             val shapeImgUrl = prop1
                             val shapeWid = shapeData.properties?.transformProperties?.dimension?.width
                             val  shapeHt = shapeData.properties?.transformProperties?.dimension?.height
                             val shapePictProps = json.decodeFromString<ZWShapeFill>("""{"type":"PICT","pict":{"type":{"type":"FRAME"},"value":{"id":$curShapeId ,"type":"USERDEFINED","pictureName":"Image$curShapeId.jpg","serverUrl":"$shapeImgUrl","url":"$shapeImgUrl","dim":{"width":"$shapeWid","height":"$shapeHt"},"width":"$shapeWid","height":"$shapeHt"}}}""")
                             shapeData.properties?.fill = shapePictProps;
                             isShapeImage = false
                             val pictProp = ZWPictProps();
                             val dim = ArrayList<Float>()
                             // Only numeric entries are collected, so the leading URL string is
                             // skipped. Example: ["u", 100, 50.5f] gives dim [100f, 50.5f] as the
                             // picture's width and height.
                             prop.forEach {
                                 if(it is Int){
                                     dim.add(it.toFloat())

                                 }
                                 if(it is Float){
                                     dim.add(it)

                                 }
                             }
                             pictProp.dimension = ZWShapeDimensions(
                                 width =dim.get(0),
                                 height = dim.get(1)
                             )
                             (shapeData as ZWDropCapShapeData).zwpictProps = pictProp;
               }else if(action == "txtalign" && shapeData.textBody != null && prop1 is String){
                             shapeData.textBody?.shapeTextBodyProps?.valign = prop1;
               }else if(action == "wraptype" && prop1 is String){
                             (shapeData as ZWDropCapShapeData).wrapType = prop1;
               }else if(action == "rotateClk"){
                            // A null rotation stays null. Otherwise 90 is added without wrapping,
                            // so 270 becomes 360, and rotateAntiClk turns 0 into -90.
                            val rotate = shapeData.properties?.transformProperties?.rotate?.let {  shapeData.properties?.transformProperties?.rotate!! +90 }
                            shapeData.properties?.transformProperties?.rotate = rotate;

                }else if(action == "rotateAntiClk"){
                            val rotate = shapeData.properties?.transformProperties?.rotate?.let {  shapeData.properties?.transformProperties?.rotate!! -90 }
                            shapeData.properties?.transformProperties?.rotate = rotate;
                }else if(action == "rotation" && prop1 is Int){
                            shapeData.properties?.transformProperties?.rotate = prop1;

                }else if(action == "fliph"){
                            val flipHori = shapeData.properties?.transformProperties?.flipHorizontal?.let {   it}
                            // A null flag is treated as false, so the first flip sets it to true.
                            shapeData.properties?.transformProperties?.flipHorizontal = flipHori != true;
                }else if(action == "flipv"){
                            val flipVerti = shapeData.properties?.transformProperties?.flipVertical?.let {   it}
                            shapeData.properties?.transformProperties?.flipVertical = flipVerti != true;
               }else if(action == "resetRotation"){
                            shapeData.properties?.transformProperties?.rotate = 0;
                }

                return   shapeData;

    }

   /**
    * colorVal "NONE" or "transparent" replaces the target fill with an empty NONE fill. Any type
    * other than "fillcolor" targets the stroke. For other colours a missing fill is created and
    * attached first, and a NONE or PICT fill is turned into a SOLID A1 fill whose picture is
    * dropped. Example: colorVal "" with rgb [0, 128, 0] on a NONE fill gives a SOLID fill, which
    * the last step then marks CUSTOM with that RGB.
    */
   fun updateFillInZWtheme(type:String,shapeData:ZWShapeData,colorVal:String,rgb:List<Int>? =null): ZWShapeData {
       if(colorVal.equals("NONE") || colorVal.equals("transparent")){
               val fillObj =  ZWShapeFill(
                   fillType= "NONE",
               )
               if (type == "fillcolor") {
                   shapeData.properties?.fill = fillObj;

               }else{
                   shapeData.properties?.stroke?.fill = fillObj;

               }


           }else{
               // Turns the action name into the key that getShapeFillObj expects.
               val fillColor = if (type == "fillcolor") "fill" else "stroke";
               var fillObj = getShapeFillObj(shapeData, fillColor);
               if (fillObj === null) {
                   fillObj = ZWShapeFill(
                       fillType = "NONE"

                   )
                   if (fillColor == "stroke") {
                       // The new fill is attached only when the stroke or the properties object
                       // exists; it is still edited below even when it is not attached.
                       shapeData.properties?.stroke?.fill = fillObj;
                   } else {
                       shapeData.properties?.fill = fillObj;
                   }
               }
               // A zero-width border would hide the new stroke colour, so it is widened to 2,
               // matching the borderstyle branch.
               if(type == "strokecolor" && shapeData.properties?.stroke?.width == 0f){
                   shapeData.properties?.stroke?.let {
                       it.width = 2f;
                   }

               }
               if (fillObj?.fillType == "NONE" || fillObj.fillType == "PICT") {
                   fillObj.pictureFill = null;
                   fillObj.fillType = "SOLID";
                   fillObj.solidFill = ZWShapeSolidFill(
                       color = ZWShapeSolidFillColor(
                           type = "A1",
                           fillColorRGB = rgb?.toMutableList()
                       )
                   )
               }
            if (!colorVal.contains("zw")){ // theme colours ("zw") keep their colour; others become custom RGB

                fillObj?.solidFill?.color?.fillColorRGB = rgb?.toMutableList();
                fillObj?.solidFill?.color?.type = "CUSTOM";
            }
           }
        return shapeData;
    }

   /**
    * Returns the stroke's fill for "stroke" and the body fill for any other type. Returns null
    * when either argument is null or the path has no fill.
    */
   fun getShapeFillObj(data: ZWShapeData?, type:String?): ZWShapeFill? {
        if (data !=null && type !=null){
            return if (type == "stroke") {
                data.properties?.stroke?.fill;
            }else {
                data.properties?.fill;
            }
        }
        return null;
    }

    fun getProportionalSize(height: Float): Float {
        // Scales by 0.9, e.g. 40f gives 36f.
        return height * 3.6f / 4;
    }

    /**
     * The returned data is dropped because modifyShapeProperty changes shapeData in place.
     */
    fun changeShapeProperty(propertyType:String,shapeData: ZWShapeData,prop:ZWArrayList<Any>){
        this.modifyShapeProperty(propertyType,prop, shapeData);
    }

    fun  applyStyle (shapeData: ZWShapeData,shapeNode: ZWShape,retainPosition:Boolean =false){
        val shapeDetails = shapeData.nonVisualShapeProps.nonVisualShapeDrawingProps;
        val shapeIndex = shapeNode.index;
        if (shapeData.textBody != null) {
        }
    }

    /**
     * Joins the text of every portion across all paragraphs in order, with no separator between
     * paragraphs. Returns "" when there is no text body or no text.
     */
    public fun getTextFromShape(shapeData: ZWShapeData):String {
        var shapeText :String="";
        shapeData.textBody?.let {
            it.shapeTextParas?.forEach {
                it.portions?.forEach {
                    it.text?.let {
                        shapeText +=it;
                    }
                }
            }
        }
              return shapeText;
    }

  public fun changeStrokeColor(colorVal:String,shapeData: ZWShapeData ) {

    }

    /**
     * Copies each value from ZWColorUtils.rgbToInt into a ZWArrayList<Any>, the list type the
     * command methods here take as arguments.
     */
    fun getRGBColorToArray(colorVal: String):ZWArrayList<Any> {
        val data = ZWArrayList<Any>();
        val rgb = ZWColorUtils.rgbToInt(colorVal);
        rgb.forEach {
                data.add(it);
        }
        return data;
    }

    /**
     * Applies cmd to each portion of each paragraph on its own, so a toggle flips every portion by
     * its own state: in mixed bold and normal text, the two parts swap. fontname and fontsize read
     * cmdValue[0], which throws on an empty list once a portion exists. An unknown cmd changes
     * nothing.
     */
    fun processTxtFormat(cmd:String,  cmdValue:ZWArrayList<Any>, shapeData:ZWShapeData){
            shapeData.textBody?.shapeTextParas?.forEach {
            it.portions?.forEach {
                when(cmd){
                    "bold"->{
                         // HEAVY and BLACK count as bold, so toggling them gives NORMAL rather
                         // than BOLD.
                         val value = if(it.props?.fontweight == "BOLD" || it.props?.fontweight == "HEAVY" || it.props?.fontweight == "BLACK"){
                             "NORMAL";
                        }else{
                             "BOLD";
                        }
                       it.props?.fontweight = value;
                    }
                    "italic"->{
                        val isItalic = it.props?.italic ?: false;
                        it.props?.italic = !isItalic;
                    }
                    "superscript"->{
                        // Baseline 0.3 toggles back to 0, and any other value, including the
                        // subscript value -0.25, becomes 0.3. subscript works the same way with
                        // -0.25.
                        it.props?.baseline = if(it.props?.baseline == 0.3f) 0f else 0.3f;
                    }
                    "subscript"->{
                        it.props?.baseline = if(it.props?.baseline == -0.25f) 0f else -0.25f;
                    }
                    "underline"->{
                        val underLineVal:String = it.props?.underline ?:"";
                        // Only "SINGLE" toggles off, and any other underline style is replaced
                        // with SINGLE.
                        it.props?.underline = if(underLineVal ==  "SINGLE") "NONE" else "SINGLE";
                    }
                    "strikethrough"->{
                       it.props?.strike = if(it.props?.strike == "SINGLE") "NONE" else "SINGLE";
                    }
                    "fontname" ->{
                        val fontName = cmdValue[0];
                        if(fontName is String){
                            // The weight defaults to NORMAL, so changing the font without a second
                            // String argument clears bold.
                            var fontWeight :String ="NORMAL";
                            if(cmdValue.size > 1 && cmdValue[1] is String){
                                fontWeight = cmdValue[1] as String ;
                            }

                            // The name is set only when the font and its family already exist on
                            // the portion.
                            it.props?.font?.fontFamily?.name = fontName;
                            it.props?.fontweight = fontWeight;

                        }

                    }
                    "fontsize" ->{
                        val fontSize = cmdValue[0];
                        // Only a Float is accepted, so an Int size leaves the portion unchanged.
                        if(fontSize is Float){
                            it.props?.size = fontSize;
                        }

                    }
                    "fontcolor" ->{
                        val colorRgb = ArrayList<Int>();

                        cmdValue.forEach {
                            if(it is Int){
                                colorRgb.add(it);
                            }
                        }
                        // When no Int values are given, the portion's fill is left unchanged.
                        // Otherwise it is replaced with a SOLID A1 fill holding those RGB values.
                        if(colorRgb.size >0){
                            it.props?.fill = ZWShapeFill(
                                fillType = "SOLID",
                                solidFill =  ZWShapeSolidFill(
                                    color = ZWShapeSolidFillColor(
                                        type = "A1",
                                        fillColorRGB = colorRgb,
                                    )
                                )

                            )
                        }


                    }


                }
            }
        }
    }

}
