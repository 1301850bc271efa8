/*
 * Mirrors a slider element record stored in native code: a slider type, a nested slider input and
 * a linear type. Accessors forward cppHandle to native methods, and the public fields hold a
 * detached copy. WrapJObjectToCpp creates a native object from those fields, wrapping the nested
 * input first. NXPopulateCPPToJObject copies native values into the fields, optionally deletes the
 * native object, and then clears the handle.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.Message;
import nexus.support.NXDatatype;
import nexus.support.NXType;

public class UIElement_SliderElement  extends Message{
  /**
   * Native object address, 0 after populate or after the NXType constructor.
   */
  private long cppHandle;
  /**
   * PTR while native-backed, VALUE once populate has detached the object.
   */
  private NXType _nxtype = NXType.PTR;

  /**
   * The public fields are the Java-side copy used only by WrapJObjectToCpp and
   * NXPopulateCPPToJObject.
   */
  public UIElement_SliderElement_SliderType type;

  public SliderInput sliderInput;

  public UIElement_SliderElement_LinearSliderType linearType;


  public UIElement_SliderElement(NXDatatype datatype)
  {
    this.cppHandle = datatype.getcppHandle();
    super.setcppHandle(cppHandle);
  }


  public UIElement_SliderElement(NXType type)
  {
    _nxtype = type;
  }

  public UIElement_SliderElement()
  {
    this.cppHandle = init_UIElement_SliderElement();
    super.setcppHandle(cppHandle);
  }


  public long getcppHandle()
  {
    return cppHandle;
  }
  public void setcppHandle(long handle)
  {
    super.setcppHandle(handle);
    this.cppHandle = handle;
  }

  private native long init_UIElement_SliderElement();

    /**
     * Converts the native int with getEnumFromOrdinal, which gives null for an unknown value.
     */
    public UIElement_SliderElement_SliderType gettype()
    {
                   return(UIElement_SliderElement_SliderType.getEnumFromOrdinal(native_gettype(cppHandle)));
    }

      private native int native_gettype(long cppHandle) ;


    /**
     * A native result of 0 means no slider input and gives null; otherwise a new wrapper is made
     * on each call.
     */
    public SliderInput getsliderInput()
      {
                long ret = native_getsliderInput(cppHandle);
                if(ret == 0)
                    return null;

                com.zoho.nexus.shapesproto.SliderInput result = new com.zoho.nexus.shapesproto.SliderInput(new NXDatatype(ret)) ;

                return result;
      }

      private native long native_getsliderInput(long cppHandle) ;


    public UIElement_SliderElement_LinearSliderType getlinearType()
    {
                   return(UIElement_SliderElement_LinearSliderType.getEnumFromOrdinal(native_getlinearType(cppHandle)));
    }

      private native int native_getlinearType(long cppHandle) ;


    public void settype(UIElement_SliderElement_SliderType value)
    {
      native_settype(cppHandle,value.ordinal());
    }

      private native void native_settype(long cppHandle,int value);

        /**
         * A null input is sent as handle 0.
         */
        public void setsliderInput(SliderInput value)
        {
          long value_cppHandle = 0;
          if(value != null) {value_cppHandle = value.getcppHandle();}
          native_setsliderInput(cppHandle,value_cppHandle);
        }

          private native void native_setsliderInput(long cppHandle,long value_cppHandle);
    public void setlinearType(UIElement_SliderElement_LinearSliderType value)
    {
      native_setlinearType(cppHandle,value.ordinal());
    }

      private native void native_setlinearType(long cppHandle,int value);

  /**
   * Passes the source handle, or 0 for a null source.
   */
  public void CopyFrom(UIElement_SliderElement value)
  {
    long value_cppHandle = 0;
    if(value != null) { value_cppHandle = value.getcppHandle(); }
    native_CopyFrom(cppHandle,value_cppHandle);
  }

    private native void native_CopyFrom(long cppHandle,long value_cppHandle);

    public void Clear()
    {
      native_Clear(cppHandle);
    }

      private native void native_Clear(long cppHandle);

      public boolean has_type(){ return native_has_type(cppHandle); }

        private native boolean native_has_type(long cppHandle);

      public boolean has_sliderinput(){ return native_has_sliderinput(cppHandle); }

        private native boolean native_has_sliderinput(long cppHandle);

      public boolean has_lineartype(){ return native_has_lineartype(cppHandle); }

        private native boolean native_has_lineartype(long cppHandle);


  public void delete()
  {
    native_delete(cppHandle);
  }

    private native void native_delete(long cppHandle);

  /**
   * Takes a new native handle and writes only the fields that are set.
   */
  public void WrapJObjectToCpp() {
            this._nxtype = NXType.PTR;
            this.cppHandle = init_UIElement_SliderElement();

        if(this.type != null) { this.settype(this.type); }

        // The nested input is wrapped before being attached so that setsliderInput passes a live
        // handle.
        if(this.sliderInput != null) { this.sliderInput.WrapJObjectToCpp();this.setsliderInput(this.sliderInput); }

        if(this.linearType != null) { this.setlinearType(this.linearType); }

        }

  /**
   * Reads both enum fields unconditionally and the nested input only when present, then deletes
   * the native object if canDelete is true and zeroes the handle.
   */
  public void NXPopulateCPPToJObject(boolean canDelete) {
        this.type = this.gettype();

         // The child is populated with false so its handle is not deleted apart from this object;
         // when it is absent, sliderInput keeps its current Java value.
         if(this.has_sliderinput()) {
 		 this.sliderInput = this.getsliderInput();
 this.sliderInput.NXPopulateCPPToJObject(false);
 		}

        this.linearType = this.getlinearType();


    		// The delete must follow the reads, since each getter above uses the handle.
    		if(canDelete)	this.delete();
    		this._nxtype = NXType.VALUE;
    		this.cppHandle = 0;
    }
}
