/*
 * Mirrors a rating element record held by native code: each getter and setter passes cppHandle to
 * a native method, while the public fields hold a detached Java copy. WrapJObjectToCpp gets a new
 * handle from init_UIElement_RatingElement and pushes the fields into it, nested input first.
 * NXPopulateCPPToJObject does the reverse: it reads native values into the fields, optionally
 * deletes the native object, then zeroes the handle so the object behaves as a plain value. Enum
 * fields travel as ints and are mapped back through each enum's getEnumFromOrdinal.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.Message;
import nexus.support.NXDatatype;
import nexus.support.NXType;

public class UIElement_RatingElement  extends Message{
  /**
   * Address of the native object. It is 0 after NXPopulateCPPToJObject, and also 0 when the NXType
   * constructor is used, until setcppHandle or WrapJObjectToCpp assigns one.
   */
  private long cppHandle;
  /**
   * PTR while the data lives behind cppHandle; NXPopulateCPPToJObject sets it to VALUE once the
   * fields hold the copy.
   */
  private NXType _nxtype = NXType.PTR;
  /**
   * The public fields are read only by WrapJObjectToCpp and written only by
   * NXPopulateCPPToJObject; the getters and setters go to native code and never touch them.
   */
  public RatingInput ratingInput;

  public UIElement_RatingElement_RatingElementType type;

  public int numberOfItems;

  public UIElement_RatingElement_RatingVariable allowedVariable;

  public UIElement_RatingElement_RatingConcept ratingConcept;


  /**
   * Adopts an existing native handle and stores it both here and in Message, so both copies start
   * out equal.
   */
  public UIElement_RatingElement(NXDatatype datatype)
  {
    this.cppHandle = datatype.getcppHandle();
    super.setcppHandle(cppHandle);
  }


  /**
   * Records only the kind. cppHandle keeps its default 0, so this form needs WrapJObjectToCpp or
   * setcppHandle to supply a native object before any accessor runs.
   */
  public UIElement_RatingElement(NXType type)
  {
    _nxtype = type;
  }

  public UIElement_RatingElement()
  {
    this.cppHandle = init_UIElement_RatingElement();
    super.setcppHandle(cppHandle);
  }


  public long getcppHandle()
  {
    return cppHandle;
  }
  /**
   * Updates the parent's copy and this class's copy together so the two stay equal.
   */
  public void setcppHandle(long handle)
  {
    super.setcppHandle(handle);
    this.cppHandle = handle;
  }

  private native long init_UIElement_RatingElement();

    /**
     * A native result of 0 means there is no nested input and maps to null. Any other value gets a
     * new wrapper, so each call builds a separate Java object.
     */
    public RatingInput getratingInput()
      {
                long ret = native_getratingInput(cppHandle);
                if(ret == 0)
                    return null;

                com.zoho.nexus.shapesproto.RatingInput result = new com.zoho.nexus.shapesproto.RatingInput(new NXDatatype(ret)) ;

                return result;
      }

      private native long native_getratingInput(long cppHandle) ;

    /**
     * The native int is matched against each constant's native value, not its Java position. An
     * int that matches no constant yields null.
     */
    public UIElement_RatingElement_RatingElementType gettype()
    {
                   return(UIElement_RatingElement_RatingElementType.getEnumFromOrdinal(native_gettype(cppHandle)));
    }

      private native int native_gettype(long cppHandle) ;


    public int getnumberOfItems()
    {
                   return(native_getnumberOfItems(cppHandle));
    }
      private native int native_getnumberOfItems(long cppHandle) ;


    public UIElement_RatingElement_RatingVariable getallowedVariable()
    {
                   return(UIElement_RatingElement_RatingVariable.getEnumFromOrdinal(native_getallowedVariable(cppHandle)));
    }

      private native int native_getallowedVariable(long cppHandle) ;


    public UIElement_RatingElement_RatingConcept getratingConcept()
    {
                   return(UIElement_RatingElement_RatingConcept.getEnumFromOrdinal(native_getratingConcept(cppHandle)));
    }

      private native int native_getratingConcept(long cppHandle) ;



        /**
         * A null argument is sent as handle 0.
         */
        public void setratingInput(RatingInput value)
        {
          long value_cppHandle = 0;
          if(value != null) {value_cppHandle = value.getcppHandle();}
          native_setratingInput(cppHandle,value_cppHandle);
        }

          private native void native_setratingInput(long cppHandle,long value_cppHandle);
    public void settype(UIElement_RatingElement_RatingElementType value)
    {
      native_settype(cppHandle,value.ordinal());
    }

      private native void native_settype(long cppHandle,int value);
    public void setnumberOfItems(int value)
    {
      native_setnumberOfItems(cppHandle,value);
    }

      private native void native_setnumberOfItems(long cppHandle,int value);
    public void setallowedVariable(UIElement_RatingElement_RatingVariable value)
    {
      native_setallowedVariable(cppHandle,value.ordinal());
    }

      private native void native_setallowedVariable(long cppHandle,int value);
    public void setratingConcept(UIElement_RatingElement_RatingConcept value)
    {
      native_setratingConcept(cppHandle,value.ordinal());
    }

      private native void native_setratingConcept(long cppHandle,int value);

  /**
   * Passes the source's handle, or 0 when the source is null.
   */
  public void CopyFrom(UIElement_RatingElement value)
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

      public boolean has_ratinginput(){ return native_has_ratinginput(cppHandle); }

        private native boolean native_has_ratinginput(long cppHandle);

      public boolean has_type(){ return native_has_type(cppHandle); }

        private native boolean native_has_type(long cppHandle);

      public boolean has_numberofitems(){ return native_has_numberofitems(cppHandle); }

        private native boolean native_has_numberofitems(long cppHandle);

      public boolean has_allowedvariable(){ return native_has_allowedvariable(cppHandle); }

        private native boolean native_has_allowedvariable(long cppHandle);

      public boolean has_ratingconcept(){ return native_has_ratingconcept(cppHandle); }

        private native boolean native_has_ratingconcept(long cppHandle);


  public void delete()
  {
    native_delete(cppHandle);
  }

    private native void native_delete(long cppHandle);

  /**
   * Always takes a new handle first, so any handle this object held before is replaced rather than
   * written into.
   */
  public void WrapJObjectToCpp() {
            this._nxtype = NXType.PTR;
            this.cppHandle = init_UIElement_RatingElement();

        // The child is wrapped before it is attached. Without that, setratingInput would pass the
        // child's old handle, which is 0 after an earlier populate.
        if(this.ratingInput != null) { this.ratingInput.WrapJObjectToCpp();this.setratingInput(this.ratingInput); }

        // Enum fields are written only when non-null. numberOfItems is a primitive, so it is
        // always written, including 0.
        if(this.type != null) { this.settype(this.type); }

         this.setnumberOfItems(this.numberOfItems);

        if(this.allowedVariable != null) { this.setallowedVariable(this.allowedVariable); }

        if(this.ratingConcept != null) { this.setratingConcept(this.ratingConcept); }

        }

  /**
   * Copies native values into the public fields and then detaches. With canDelete true the native
   * object is deleted; in every case the handle becomes 0 and the kind becomes VALUE.
   */
  public void NXPopulateCPPToJObject(boolean canDelete) {
         	// The nested input is read only when the native side reports it present; otherwise
         	// ratingInput keeps its current Java value. The child is populated with false so its
         	// own handle is not deleted separately.
         	if(this.has_ratinginput()) {
 		 this.ratingInput = this.getratingInput();
 this.ratingInput.NXPopulateCPPToJObject(false);
 		}

        // gettype returns null when the native int matches no constant, and that null is stored as
        // is.
        this.type = this.gettype();

        this.numberOfItems = this.getnumberOfItems();

        this.allowedVariable = this.getallowedVariable();

        this.ratingConcept = this.getratingConcept();


    		// Deletion comes after all the reads because every getter above needs the live handle.
    		if(canDelete)	this.delete();
    		this._nxtype = NXType.VALUE;
    		this.cppHandle = 0;
    }
}
