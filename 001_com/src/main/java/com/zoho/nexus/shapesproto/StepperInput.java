/*
 * Java mirror of a native message with four float values, each read and written by its own native
 * getter and setter on the handle in cppHandle. WrapJObjectToCpp allocates a native object and
 * writes all four fields. NXPopulateCPPToJObject reads all four back, optionally deletes the
 * native object, and zeroes the handle.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.Message;
import nexus.support.NXDatatype;
import nexus.support.NXType;

public class StepperInput extends Message {
private long cppHandle; 
  private NXType _nxtype = NXType.PTR;

 
	//Attribute field
public float defVal ;
//Attribute field
public float maxVal ;
//Attribute field
public float minVal ;
//Attribute field
public float incermentVal ;

  public StepperInput(NXDatatype obj) {
    cppHandle = obj.getcppHandle();
    super.setcppHandle(cppHandle);
  }
  
  public StepperInput(NXType obj) {
    _nxtype = obj;
  }


	public StepperInput() {
		cppHandle = init_StepperInput();
    		super.setcppHandle(cppHandle);
	      
	}


    public long getcppHandle() {
		return cppHandle;
	}

	public void setcppHandle(long obj) {
        super.setcppHandle(obj);
		this.cppHandle = obj;
	}

    private native long init_StepperInput();
    /**
     * Floats come back directly from native with no 0-handle check, unlike message-typed fields,
     * so this getter has no null case.
     */
    public float getdefVal(){
        return native_getdefVal(cppHandle);
    }
    private native float native_getdefVal(long cppHandle);
    public float getmaxVal(){
        return native_getmaxVal(cppHandle);
    }
    private native float native_getmaxVal(long cppHandle);
    public float getminVal(){
        return native_getminVal(cppHandle);
    }
    private native float native_getminVal(long cppHandle);
    public float getincermentVal(){
        return native_getincermentVal(cppHandle);
    }
    private native float native_getincermentVal(long cppHandle);

	public void setdefVal(float obj) {
		native_setdefVal(cppHandle, obj);
	}
	
    private native void native_setdefVal(long cppHandle, float obj);
	public void setmaxVal(float obj) {
		native_setmaxVal(cppHandle, obj);
	}
	
    private native void native_setmaxVal(long cppHandle, float obj);
	public void setminVal(float obj) {
		native_setminVal(cppHandle, obj);
	}
	
    private native void native_setminVal(long cppHandle, float obj);
	public void setincermentVal(float obj) {
		native_setincermentVal(cppHandle, obj);
	}
	
    private native void native_setincermentVal(long cppHandle, float obj);
    public void CopyFrom(StepperInput obj) {
        long _StepperInput = 0;
        if (obj != null) {
            _StepperInput= obj.getcppHandle();
        }
        native_CopyFrom(cppHandle,_StepperInput);
    }
    private native void native_CopyFrom(long cppHandle,long obj);

    public void Clear() {
        native_Clear(cppHandle);
    }

    private native void native_Clear(long cppHandle);
    public boolean has_defval(){
          return native_has_defval(cppHandle);
      }
  
          private native boolean native_has_defval(long cppHandle);
    public boolean has_maxval(){
          return native_has_maxval(cppHandle);
      }
  
          private native boolean native_has_maxval(long cppHandle);
    public boolean has_minval(){
          return native_has_minval(cppHandle);
      }
  
          private native boolean native_has_minval(long cppHandle);
    public boolean has_incermentval(){
          return native_has_incermentval(cppHandle);
      }
  
          private native boolean native_has_incermentval(long cppHandle);
	public void delete() {
		native_delete(cppHandle);
	}

	private native void native_delete(long cppHandle);

    public void WrapJObjectToCpp() {
        _nxtype =NXType.PTR;
		cppHandle = init_StepperInput();
       // All four floats are sent even if they were never assigned, so an untouched Java field
       // goes over as 0.0f; a primitive has no null to test for.
       setdefVal(defVal);
       setmaxVal(maxVal);
       setminVal(minVal);
       setincermentVal(incermentVal);
    }
    public void NXPopulateCPPToJObject(boolean recursive){
        // Every value is copied without a has_ check, so an unset native value arrives as whatever
        // the native getter returns.
        this.defVal=getdefVal();
        this.maxVal=getmaxVal();
        this.minVal=getminVal();
        this.incermentVal=getincermentVal();

        // Passing true frees the native object after the copy; the Java fields stay valid either
        // way because they hold plain floats.
        if(recursive){
            delete();
        }
        // After this the object is value-only: cppHandle is 0, so later get and set calls pass 0
        // to native until WrapJObjectToCpp runs again.
        _nxtype = NXType.VALUE;
        cppHandle = 0;
    }

}
