/*
 * Holds a floating object's layout style: sized dimensions, wrap type, borders, position, opacity,
 * rotation, margins, watermark and geometry data. Setters assign fields without checks. The size
 * fields, both ids and render_type are abstract, so the size setters write into whatever storage a
 * subclass supplies.
 */
package com.zoho.writer.docTree.styles

import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
abstract class ZWFloatObjStyle: ZWStyle {
   override fun clone(): ZWStyle {
      return super.clone()
   }
   abstract val id:String?
   abstract val fid:String?
   abstract var wid:Float
   abstract var wid_un:String
   abstract var ht:Float
   abstract var ht_un:String
   var wrapType: ZWWrapType? = null
   /**
    * Keeps the value and its unit in step, and stores the unit string unchecked.
    */
   fun setWidth(width:Float, unit:String){
      wid = width;
      wid_un = unit;
   }
   fun setHeight(height:Float, unit:String){
      ht = height;
      ht_un = unit;
   }
   var borders: ZWBorders? = null
   open var positionV: ZWPositionV? = null
   open var positionH: ZWPositionH? = null
   var op: Int? = null
   var rotation: Int? = null
   var rot_ht: Double? = null
   var rot_width: Double? = null
   /**
    * Margins stay raw strings, and their setters store them unparsed.
    */
   var mr: String? = null
   var ml: String? = null
   var mt: String? = null
   var mb: String? = null
   var wm_info: WatermarkInfo? = null
   var geo_transformation: GeoTransformation? = null
   abstract var render_type:String?
   @Transient
   var isMarginAdded: Boolean? = null
   fun setRotate(degree:Int){
      rotation = degree;
   }
   fun setRotateHeight(height: Double){
      rot_ht = height;
   }
   fun setRotateWidth(width: Double){
      rot_width = width;
   }
   fun setOpacity(percentage:Int){
      op = percentage;
   }
   fun setMarginRight(value: String){
      mr = value;
   }
   fun setMarginLeft(value: String){
      ml = value;
   }
   fun setMarginTop(value: String){
      mt = value;
   }
   fun setMarginBottom(value: String){
      mb = value;
   }
   fun setZWWrapType(value:ZWWrapType){
      wrapType = value;
   }
   /**
    * Sets one unit for both dimensions without converting their numbers, so a width of 100 stays
    * 100.
    */
   fun setUnit(unit:String){
      ht_un = unit;
      wid_un = unit;
   }
}
