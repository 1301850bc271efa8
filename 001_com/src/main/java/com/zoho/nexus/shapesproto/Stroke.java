/*
 * Holds a stroke description either as a native message reached through a long handle or as plain
 * Java values in the public fields, and converts between the two forms. Getters and setters pass
 * the handle to native methods. Enums cross as Java ordinals, and nested messages and repeated
 * fields cross as handles, with 0 standing for null. WrapJObjectToCpp allocates a fresh native
 * object and pushes each field into it, wrapping nested messages first so that their handles
 * exist. NXPopulateCPPToJObject pulls the values back, optionally deletes the native object, and
 * zeroes the handle, after which the object holds only Java data.
 */
package com.zoho.nexus.shapesproto;

import com.zoho.nexus.commonproto.CommonField_UseParentProps;
import com.zoho.nexus.commonproto.ElementCategory;
import com.zoho.nexus.commonproto.ShapeField_BlendMode;
import com.zoho.nexus.commonproto.StrokeField_CapType;
import com.zoho.nexus.commonproto.StrokeField_JoinType;
import com.zoho.nexus.commonproto.StrokeField_StrokePosition;
import com.zoho.nexus.commonproto.StrokeField_StrokeType;

import nexus.support.Message;
import nexus.support.NXDatatype;
import nexus.support.NXType;
import nexus.support.RepeatedField_float;

public class Stroke extends Message
{
   /**
    * Native address of the message; 0 means none is attached, as after the NXType constructor or
    * NXPopulateCPPToJObject, and accessors then pass 0 to native code.
    */
   private long cppHandle; 
   /**
    * Starts as PTR. WrapJObjectToCpp sets it to PTR, NXPopulateCPPToJObject sets it to VALUE, and
    * the NXType constructor sets it to whatever it is given.
    */
   private NXType _nxtype = NXType.PTR; 
   //java user level class 
   public StrokeField_StrokeType type;
   /**
    * Primitive, so it has no null state. WrapJObjectToCpp writes it without a check and sends 0.0f
    * if it was never assigned; miterLimit behaves the same way.
    */
   public float width;
   public StrokeField_JoinType jointype;
   /**
    * Replaced during population only when has_fill is true; otherwise it keeps its earlier value.
    */
   public Fill fill;
   public StrokeField_CapType captype;
   public Marker headend;
   public Marker tailend;
   public ShapeField_BlendMode blend;
   public StrokeField_StrokePosition position;
   /**
    * Sent to native code as a RepeatedField_float built from this array, and rebuilt as a new
    * array when read back, with no presence check.
    */
   public float[] dashPattern;
   public CommonField_UseParentProps useParentProps;
   public Stroke_StrokeGrid strokeGrid;
   public ElementCategory category;
   public float miterLimit;
   public Stroke_DashPatternType dashPatternType;
   /**
    * Sent as a protobuf_array_Stroke_DashGapPattern built from this array, and read back through
    * that type's nxCPPObjectToJavaArray.
    */
   public Stroke_DashGapPattern[] dashGaps;
   public Stroke_StrokeSide strokeSides;
   /**
    * Adopts an existing native handle and allocates nothing.
    */
   public Stroke(NXDatatype nxdata)
   {
      cppHandle = nxdata.getcppHandle(); 
      super.setcppHandle(cppHandle); 
   }
   /**
    * Creates a Java-only stroke with handle 0. Fill in the public fields and call WrapJObjectToCpp
    * to get a native object.
    */
   public Stroke(NXType type)
   {
      _nxtype = type;
   }
   public Stroke() 
   {
      cppHandle = init_Stroke();
      super.setcppHandle(cppHandle);
   }
   public long getcppHandle()
   {
      return cppHandle;
   }
   public void setcppHandle(long handle)
   {
      // Updates both the base class copy and this class's copy of the handle so that the two
      // agree.
      super.setcppHandle(handle); 
      cppHandle = handle;
   }
   private native long init_Stroke();
   public com.zoho.nexus.commonproto.StrokeField_StrokeType gettype()
   {
      int jnirc = native_gettype(cppHandle);
      // The native int is mapped back through getEnumFromOrdinal, and settype sends ordinal(). The
      // Java enum's declaration order must therefore match the numbering used natively; the same
      // holds for every enum field here.
      return com.zoho.nexus.commonproto.StrokeField_StrokeType.getEnumFromOrdinal(jnirc);
   }
   private native int native_gettype(long handle);
   public float getwidth()
   {
      return native_getwidth(cppHandle);
   }
   private native float native_getwidth(long handle);
   public com.zoho.nexus.commonproto.StrokeField_JoinType getjointype()
   {
      int jnirc = native_getjointype(cppHandle);
      return com.zoho.nexus.commonproto.StrokeField_JoinType.getEnumFromOrdinal(jnirc);
   }
   private native int native_getjointype(long handle);
   public com.zoho.nexus.shapesproto.Fill getfill()
   {
      long jnirc = native_getfill(cppHandle);
      // A zero handle means no fill and yields null; any other handle is wrapped in a new Fill
      // through its NXDatatype constructor.
      if (jnirc == 0)
      {
        return null;
      }
      NXDatatype jnics = new NXDatatype(jnirc);
      com.zoho.nexus.shapesproto.Fill cf = new com.zoho.nexus.shapesproto.Fill(jnics);
      return cf;
   }
   private native long native_getfill(long handle);
   public com.zoho.nexus.commonproto.StrokeField_CapType getcaptype()
   {
      int jnirc = native_getcaptype(cppHandle);
      return com.zoho.nexus.commonproto.StrokeField_CapType.getEnumFromOrdinal(jnirc);
   }
   private native int native_getcaptype(long handle);
   public com.zoho.nexus.shapesproto.Marker getheadend()
   {
      long jnirc = native_getheadend(cppHandle);
      if (jnirc == 0)
      {
        return null;
      }
      NXDatatype jnics = new NXDatatype(jnirc);
      com.zoho.nexus.shapesproto.Marker cf = new com.zoho.nexus.shapesproto.Marker(jnics);
      return cf;
   }
   private native long native_getheadend(long handle);
   public com.zoho.nexus.shapesproto.Marker gettailend()
   {
      long jnirc = native_gettailend(cppHandle);
      if (jnirc == 0)
      {
        return null;
      }
      NXDatatype jnics = new NXDatatype(jnirc);
      com.zoho.nexus.shapesproto.Marker cf = new com.zoho.nexus.shapesproto.Marker(jnics);
      return cf;
   }
   private native long native_gettailend(long handle);
   public com.zoho.nexus.commonproto.ShapeField_BlendMode getblend()
   {
      int jnirc = native_getblend(cppHandle);
      return com.zoho.nexus.commonproto.ShapeField_BlendMode.getEnumFromOrdinal(jnirc);
   }
   private native int native_getblend(long handle);
   public com.zoho.nexus.commonproto.StrokeField_StrokePosition getposition()
   {
      int jnirc = native_getposition(cppHandle);
      return com.zoho.nexus.commonproto.StrokeField_StrokePosition.getEnumFromOrdinal(jnirc);
   }
   private native int native_getposition(long handle);
   public RepeatedField_float getdashPattern()
   {
      long jnirc = native_getdashPattern(cppHandle);
      // Returns null for a zero handle, so a caller must check the result before converting it to
      // an array.
      if (jnirc == 0)
      {
        return null;
      }
      NXDatatype jnics = new NXDatatype(jnirc);
      RepeatedField_float cf = new RepeatedField_float(jnics);
      return cf;
   }
   private native long native_getdashPattern(long handle);
   public com.zoho.nexus.commonproto.CommonField_UseParentProps getuseParentProps()
   {
      int jnirc = native_getuseParentProps(cppHandle);
      return com.zoho.nexus.commonproto.CommonField_UseParentProps.getEnumFromOrdinal(jnirc);
   }
   private native int native_getuseParentProps(long handle);
   public com.zoho.nexus.shapesproto.Stroke_StrokeGrid getstrokeGrid()
   {
      long jnirc = native_getstrokeGrid(cppHandle);
      if (jnirc == 0)
      {
        return null;
      }
      NXDatatype jnics = new NXDatatype(jnirc);
      com.zoho.nexus.shapesproto.Stroke_StrokeGrid cf = new com.zoho.nexus.shapesproto.Stroke_StrokeGrid(jnics);
      return cf;
   }
   private native long native_getstrokeGrid(long handle);
   public com.zoho.nexus.commonproto.ElementCategory getcategory()
   {
      // ElementCategory comes from the common package but is handled like the nested shape
      // messages: zero gives null, and anything else gives a wrapper over the returned handle.
      long jnirc = native_getcategory(cppHandle);
      if (jnirc == 0)
      {
        return null;
      }
      NXDatatype jnics = new NXDatatype(jnirc);
      com.zoho.nexus.commonproto.ElementCategory cf = new com.zoho.nexus.commonproto.ElementCategory(jnics);
      return cf;
   }
   private native long native_getcategory(long handle);
   public float getmiterLimit()
   {
      return native_getmiterLimit(cppHandle);
   }
   private native float native_getmiterLimit(long handle);
   public com.zoho.nexus.shapesproto.Stroke_DashPatternType getdashPatternType()
   {
      int jnirc = native_getdashPatternType(cppHandle);
      return com.zoho.nexus.shapesproto.Stroke_DashPatternType.getEnumFromOrdinal(jnirc);
   }
   private native int native_getdashPatternType(long handle);
   public com.zoho.nexus.shapesproto.protobuf_array_Stroke_DashGapPattern getdashGaps()
   {
      // Returns the generated array wrapper over the native repeated field rather than a Java
      // array; NXPopulateCPPToJObject does that conversion.
      long jnirc = native_getdashGaps(cppHandle);
      if (jnirc == 0)
      {
        return null;
      }
      NXDatatype jnics = new NXDatatype(jnirc);
      com.zoho.nexus.shapesproto.protobuf_array_Stroke_DashGapPattern cf = new com.zoho.nexus.shapesproto.protobuf_array_Stroke_DashGapPattern(jnics);
      return cf;
   }
   private native long native_getdashGaps(long handle);
   public com.zoho.nexus.shapesproto.Stroke_StrokeSide getstrokeSides()
   {
      long jnirc = native_getstrokeSides(cppHandle);
      if (jnirc == 0)
      {
        return null;
      }
      NXDatatype jnics = new NXDatatype(jnirc);
      com.zoho.nexus.shapesproto.Stroke_StrokeSide cf = new com.zoho.nexus.shapesproto.Stroke_StrokeSide(jnics);
      return cf;
   }
   private native long native_getstrokeSides(long handle);
   public void settype(com.zoho.nexus.commonproto.StrokeField_StrokeType jnicenum)
   {
      // jnicenum must be non-null because ordinal() is called on it; WrapJObjectToCpp checks each
      // enum field before calling its setter.
      int jniint = jnicenum.ordinal();
      native_settype(cppHandle, jniint);
   }
   private native void native_settype(long handle, int jniint);
   public void setwidth(float jnifloat)
   {
      native_setwidth(cppHandle, jnifloat);
   }
   private native void native_setwidth(long handle, float jnifloat);
   public void setjointype(com.zoho.nexus.commonproto.StrokeField_JoinType jnicenum)
   {
      int jniint = jnicenum.ordinal();
      native_setjointype(cppHandle, jniint);
   }
   private native void native_setjointype(long handle, int jniint);
   public void setfill(com.zoho.nexus.shapesproto.Fill jnicfield)
   {
      // Only the child's current handle is passed, so a Fill built from Java values must be
      // wrapped first, as WrapJObjectToCpp does. A null Fill is sent as 0.
      long jnicfieldhandle = 0;
      if(jnicfield != null)
      {
        jnicfieldhandle = jnicfield.getcppHandle();
      }
      native_setfill(cppHandle,jnicfieldhandle);
   }
   private native void native_setfill(long handle, long fieldnexusdataype);
   public void setcaptype(com.zoho.nexus.commonproto.StrokeField_CapType jnicenum)
   {
      int jniint = jnicenum.ordinal();
      native_setcaptype(cppHandle, jniint);
   }
   private native void native_setcaptype(long handle, int jniint);
   public void setheadend(com.zoho.nexus.shapesproto.Marker jnicfield)
   {
      long jnicfieldhandle = 0;
      if(jnicfield != null)
      {
        jnicfieldhandle = jnicfield.getcppHandle();
      }
      native_setheadend(cppHandle,jnicfieldhandle);
   }
   private native void native_setheadend(long handle, long fieldnexusdataype);
   public void settailend(com.zoho.nexus.shapesproto.Marker jnicfield)
   {
      long jnicfieldhandle = 0;
      if(jnicfield != null)
      {
        jnicfieldhandle = jnicfield.getcppHandle();
      }
      native_settailend(cppHandle,jnicfieldhandle);
   }
   private native void native_settailend(long handle, long fieldnexusdataype);
   public void setblend(com.zoho.nexus.commonproto.ShapeField_BlendMode jnicenum)
   {
      int jniint = jnicenum.ordinal();
      native_setblend(cppHandle, jniint);
   }
   private native void native_setblend(long handle, int jniint);
   public void setposition(com.zoho.nexus.commonproto.StrokeField_StrokePosition jnicenum)
   {
      int jniint = jnicenum.ordinal();
      native_setposition(cppHandle, jniint);
   }
   private native void native_setposition(long handle, int jniint);
   /**
    * Takes a native repeated field, not a float array; WrapJObjectToCpp builds one with
    * nxJavaArrayToCPPObject.
    */
   public void setdashPattern(RepeatedField_float jnicfield)
   {
      long jnicfieldhandle = 0;
      if(jnicfield != null)
      {
        jnicfieldhandle = jnicfield.getcppHandle();
      }
      native_setdashPattern(cppHandle,jnicfieldhandle);
   }
   private native void native_setdashPattern(long handle, long fieldnexusdataype);
   public void setuseParentProps(com.zoho.nexus.commonproto.CommonField_UseParentProps jnicenum)
   {
      int jniint = jnicenum.ordinal();
      native_setuseParentProps(cppHandle, jniint);
   }
   private native void native_setuseParentProps(long handle, int jniint);
   public void setstrokeGrid(com.zoho.nexus.shapesproto.Stroke_StrokeGrid jnicfield)
   {
      long jnicfieldhandle = 0;
      if(jnicfield != null)
      {
        jnicfieldhandle = jnicfield.getcppHandle();
      }
      native_setstrokeGrid(cppHandle,jnicfieldhandle);
   }
   private native void native_setstrokeGrid(long handle, long fieldnexusdataype);
   public void setcategory(com.zoho.nexus.commonproto.ElementCategory jnicfield)
   {
      long jnicfieldhandle = 0;
      if(jnicfield != null)
      {
        jnicfieldhandle = jnicfield.getcppHandle();
      }
      native_setcategory(cppHandle,jnicfieldhandle);
   }
   private native void native_setcategory(long handle, long fieldnexusdataype);
   public void setmiterLimit(float jnifloat)
   {
      native_setmiterLimit(cppHandle, jnifloat);
   }
   private native void native_setmiterLimit(long handle, float jnifloat);
   public void setdashPatternType(com.zoho.nexus.shapesproto.Stroke_DashPatternType jnicenum)
   {
      int jniint = jnicenum.ordinal();
      native_setdashPatternType(cppHandle, jniint);
   }
   private native void native_setdashPatternType(long handle, int jniint);
   /**
    * Takes the generated array wrapper's handle; WrapJObjectToCpp fills that wrapper from the
    * dashGaps array first.
    */
   public void setdashGaps(com.zoho.nexus.shapesproto.protobuf_array_Stroke_DashGapPattern jnicfield)
   {
      long jnicfieldhandle = 0;
      if(jnicfield != null)
      {
        jnicfieldhandle = jnicfield.getcppHandle();
      }
      native_setdashGaps(cppHandle,jnicfieldhandle);
   }
   private native void native_setdashGaps(long handle, long fieldnexusdataype);
   public void setstrokeSides(com.zoho.nexus.shapesproto.Stroke_StrokeSide jnicfield)
   {
      long jnicfieldhandle = 0;
      if(jnicfield != null)
      {
        jnicfieldhandle = jnicfield.getcppHandle();
      }
      native_setstrokeSides(cppHandle,jnicfieldhandle);
   }
   private native void native_setstrokeSides(long handle, long fieldnexusdataype);
   public void CopyFrom(Stroke jnimsg)
   {
      // A null source is sent as handle 0, and the boxed Long is unboxed for the native call.
      java.lang.Long jnimsghandle = Long.valueOf(0);
      if(jnimsg != null)
      {
         jnimsghandle = jnimsg.getcppHandle();
      }
      native_CopyFrom(this.cppHandle,jnimsghandle);
   }
   private native void native_CopyFrom(long cppHandle, long jnimsghandle);
   public void Clear()
   {
      native_Clear(this.cppHandle);
   }
   private native void native_Clear(long cppHandle);
   /**
    * Presence tests exist for every field except dashPattern and dashGaps. NXPopulateCPPToJObject
    * uses them only for the six nested message fields.
    */
   public  boolean has_type()
   {
      return native_has_type(cppHandle);
   }
   private native boolean  native_has_type(long handle);
   public  boolean has_width()
   {
      return native_has_width(cppHandle);
   }
   private native boolean  native_has_width(long handle);
   public  boolean has_jointype()
   {
      return native_has_jointype(cppHandle);
   }
   private native boolean  native_has_jointype(long handle);
   public  boolean has_fill()
   {
      return native_has_fill(cppHandle);
   }
   private native boolean  native_has_fill(long handle);
   public  boolean has_captype()
   {
      return native_has_captype(cppHandle);
   }
   private native boolean  native_has_captype(long handle);
   public  boolean has_headend()
   {
      return native_has_headend(cppHandle);
   }
   private native boolean  native_has_headend(long handle);
   public  boolean has_tailend()
   {
      return native_has_tailend(cppHandle);
   }
   private native boolean  native_has_tailend(long handle);
   public  boolean has_blend()
   {
      return native_has_blend(cppHandle);
   }
   private native boolean  native_has_blend(long handle);
   public  boolean has_position()
   {
      return native_has_position(cppHandle);
   }
   private native boolean  native_has_position(long handle);
   public  boolean has_useparentprops()
   {
      return native_has_useparentprops(cppHandle);
   }
   private native boolean  native_has_useparentprops(long handle);
   public  boolean has_strokegrid()
   {
      return native_has_strokegrid(cppHandle);
   }
   private native boolean  native_has_strokegrid(long handle);
   public  boolean has_category()
   {
      return native_has_category(cppHandle);
   }
   private native boolean  native_has_category(long handle);
   public  boolean has_miterlimit()
   {
      return native_has_miterlimit(cppHandle);
   }
   private native boolean  native_has_miterlimit(long handle);
   public  boolean has_dashpatterntype()
   {
      return native_has_dashpatterntype(cppHandle);
   }
   private native boolean  native_has_dashpatterntype(long handle);
   public  boolean has_strokesides()
   {
      return native_has_strokesides(cppHandle);
   }
   private native boolean  native_has_strokesides(long handle);
   //java user level methods 
   public void delete()
   {
      // Frees the native object at the current handle but leaves cppHandle unchanged, so that
      // handle must not be passed to any accessor afterwards.
      native_delete(cppHandle);
   }
   private native void native_delete(long handle);
   public void WrapJObjectToCpp()  
   {
      _nxtype = NXType.PTR;
      // Each call allocates a new native object and overwrites cppHandle, so the fields are
      // written into a fresh message every time.
      cppHandle = init_Stroke(); 

        if(this.type != null)
        {
          settype(this.type);
        }
         
          setwidth(this.width);

        if(this.jointype != null)
        {
          setjointype(this.jointype);
        }

        if(this.fill != null)
        {
          // Each nested message is wrapped before its setter so that it has a native handle to
          // hand over. The same order is used for headend, tailend, strokeGrid, category and
          // strokeSides.
          this.fill.WrapJObjectToCpp(); 
          setfill(this.fill);
        }

        if(this.captype != null)
        {
          setcaptype(this.captype);
        }

        if(this.headend != null)
        {
          this.headend.WrapJObjectToCpp(); 
          setheadend(this.headend);
        }

        if(this.tailend != null)
        {
          this.tailend.WrapJObjectToCpp(); 
          settailend(this.tailend);
        }

        if(this.blend != null)
        {
          setblend(this.blend);
        }

        if(this.position != null)
        {
          setposition(this.position);
        }

        if(this.dashPattern != null)
        {


          // The Java array is copied into a new native repeated field, whose handle is then given
          // to setdashPattern.
          RepeatedField_float fp_dashPattern = new RepeatedField_float();
          fp_dashPattern.nxJavaArrayToCPPObject(this.dashPattern);
          setdashPattern(fp_dashPattern);
        }

        if(this.useParentProps != null)
        {
          setuseParentProps(this.useParentProps);
        }

        if(this.strokeGrid != null)
        {
          this.strokeGrid.WrapJObjectToCpp(); 
          setstrokeGrid(this.strokeGrid);
        }

        if(this.category != null)
        {
          this.category.WrapJObjectToCpp(); 
          setcategory(this.category);
        }
         
          setmiterLimit(this.miterLimit);

        if(this.dashPatternType != null)
        {
          setdashPatternType(this.dashPatternType);
        }
         

        if(this.dashGaps != null)
        {


          // Same conversion as for dashPattern, using the generated DashGapPattern array type.
          com.zoho.nexus.shapesproto.protobuf_array_Stroke_DashGapPattern fp_dashGaps = new com.zoho.nexus.shapesproto.protobuf_array_Stroke_DashGapPattern();
          fp_dashGaps.nxJavaArrayToCPPObject(this.dashGaps);
          setdashGaps(fp_dashGaps);
        }

        if(this.strokeSides != null)
        {
          this.strokeSides.WrapJObjectToCpp(); 
          setstrokeSides(this.strokeSides);
        }
   }
   public void NXPopulateCPPToJObject(boolean delete) 
   {
       // Enum and float fields are read without presence checks, so an unset native field still
       // yields whatever value the native getter returns for it.
       this.type = gettype();
       this.width = getwidth();
      this.jointype = getjointype();

      // Nested messages are read only when present, so an absent one leaves the Java field
      // unchanged rather than null. Each child is populated with false, which zeroes the child's
      // own handle without deleting it.
      if(has_fill())
      {
         this.fill = getfill();
        this.fill.NXPopulateCPPToJObject(false);
      }

      this.captype = getcaptype();

      if(has_headend())
      {
         this.headend = getheadend();
        this.headend.NXPopulateCPPToJObject(false);
      }

      if(has_tailend())
      {
         this.tailend = gettailend();
        this.tailend.NXPopulateCPPToJObject(false);
      }

      this.blend = getblend();

      this.position = getposition();
       // The native repeated field is converted into a new float array. The getter's result is
       // used directly, so its handle must be non-zero; the same applies to dashGaps below.
       this.dashPattern = getdashPattern().nxCPPObjectToJavaArray(false);
      this.useParentProps = getuseParentProps();

      if(has_strokegrid())
      {
         this.strokeGrid = getstrokeGrid();
        this.strokeGrid.NXPopulateCPPToJObject(false);
      }

      if(has_category())
      {
         this.category = getcategory();
        this.category.NXPopulateCPPToJObject(false);
      }
       this.miterLimit = getmiterLimit();
      this.dashPatternType = getdashPatternType();
       this.dashGaps = getdashGaps().nxCPPObjectToJavaArray(false);

      if(has_strokesides())
      {
         this.strokeSides = getstrokeSides();
        this.strokeSides.NXPopulateCPPToJObject(false);
      }

      // The native object is deleted only after every field, including the nested ones, has been
      // copied out; children are not deleted separately because they were populated with false.
      if(delete == true){
        delete();
      }
      _nxtype = NXType.VALUE;
      // Zeroing the handle detaches this object from native memory, and WrapJObjectToCpp must be
      // called before native accessors can be used again.
      cppHandle = 0;
   }
}
