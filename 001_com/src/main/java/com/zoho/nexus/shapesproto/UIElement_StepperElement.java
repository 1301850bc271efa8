/*
 * Mirrors a stepper element record held in native code: a nested stepper input and a wrapVal flag,
 * both read and written through native calls on cppHandle. WrapJObjectToCpp creates a native
 * object from the public fields. NXPopulateCPPToJObject copies native values back into the fields,
 * optionally deletes the native object, and leaves the instance handle-free.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.Message;
import nexus.support.NXDatatype;
import nexus.support.NXType;

public class UIElement_StepperElement  extends Message{
  /**
   * Native object address, 0 after populate or after the NXType constructor.
   */
  private long cppHandle;
  private NXType _nxtype = NXType.PTR;
  /**
   * The public fields are the detached copy used by WrapJObjectToCpp and NXPopulateCPPToJObject.
   */
  public StepperInput stepperInput;

  public boolean wrapVal;


  public UIElement_StepperElement(NXDatatype datatype)
  {
    this.cppHandle = datatype.getcppHandle();
    super.setcppHandle(cppHandle);
  }


  /**
   * cppHandle stays 0 here until setcppHandle or WrapJObjectToCpp provides one.
   */
  public UIElement_StepperElement(NXType type)
  {
    _nxtype = type;
  }

  public UIElement_StepperElement()
  {
    this.cppHandle = init_UIElement_StepperElement();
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

  private native long init_UIElement_StepperElement();

    /**
     * A native result of 0 means no stepper input and gives null; otherwise a new wrapper is made
     * on each call.
     */
    public StepperInput getstepperInput()
      {
                long ret = native_getstepperInput(cppHandle);
                if(ret == 0)
                    return null;

                com.zoho.nexus.shapesproto.StepperInput result = new com.zoho.nexus.shapesproto.StepperInput(new NXDatatype(ret)) ;

                return result;
      }

      private native long native_getstepperInput(long cppHandle) ;


    public boolean getwrapVal()
    {
                   return(native_getwrapVal(cppHandle));
    }
      private native boolean native_getwrapVal(long cppHandle) ;



        /**
         * A null input is sent as handle 0.
         */
        public void setstepperInput(StepperInput value)
        {
          long value_cppHandle = 0;
          if(value != null) {value_cppHandle = value.getcppHandle();}
          native_setstepperInput(cppHandle,value_cppHandle);
        }

          private native void native_setstepperInput(long cppHandle,long value_cppHandle);
    public void setwrapVal(boolean value)
    {
      native_setwrapVal(cppHandle,value);
    }

      private native void native_setwrapVal(long cppHandle,boolean value);

  /**
   * Passes the source handle, or 0 when the source is null.
   */
  public void CopyFrom(UIElement_StepperElement value)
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

      public boolean has_stepperinput(){ return native_has_stepperinput(cppHandle); }

        private native boolean native_has_stepperinput(long cppHandle);

      public boolean has_wrapval(){ return native_has_wrapval(cppHandle); }

        private native boolean native_has_wrapval(long cppHandle);


  public void delete()
  {
    native_delete(cppHandle);
  }

    private native void native_delete(long cppHandle);

  /**
   * Replaces any current handle with a new native object before writing the fields.
   */
  public void WrapJObjectToCpp() {
            this._nxtype = NXType.PTR;
            this.cppHandle = init_UIElement_StepperElement();

        // The child is wrapped first so that setstepperInput attaches its new handle.
        if(this.stepperInput != null) { this.stepperInput.WrapJObjectToCpp();this.setstepperInput(this.stepperInput); }

         // wrapVal is a primitive, so it is written every time, including false.
         this.setwrapVal(this.wrapVal);

        }

  /**
   * Reads the nested input only when present and wrapVal always, then detaches. The native object
   * is deleted only when canDelete is true.
   */
  public void NXPopulateCPPToJObject(boolean canDelete) {
         	// The child is populated with false so its handle is not deleted separately; when the
         	// input is absent, stepperInput keeps its current Java value.
         	if(this.has_stepperinput()) {
 		 this.stepperInput = this.getstepperInput();
 this.stepperInput.NXPopulateCPPToJObject(false);
 		}

        this.wrapVal = this.getwrapVal();


    		// Deletion waits until both getters have used the handle.
    		if(canDelete)	this.delete();
    		this._nxtype = NXType.VALUE;
    		this.cppHandle = 0;
    }
}
