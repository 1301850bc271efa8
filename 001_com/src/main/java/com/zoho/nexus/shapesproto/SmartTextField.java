/*
 * Java mirror of a native message with a SmartText field and an AnimateThyself field, both reached
 * through the native handle in cppHandle. WrapJObjectToCpp allocates a new native object and
 * pushes the public fields into it, wrapping each child first. NXPopulateCPPToJObject copies
 * native values back into the public fields and then sets cppHandle to 0, which detaches the Java
 * object.
 */
package com.zoho.nexus.shapesproto;

import com.zoho.nexus.commonproto.SmartText;

import nexus.support.Message;
import nexus.support.NXDatatype;
import nexus.support.NXType;

public class SmartTextField extends Message {
/**
 * Handle passed to every native call in this class; 0 means no native object is attached.
 */
private long cppHandle; 
  private NXType _nxtype = NXType.PTR;

 
	//Attribute field
public com.zoho.nexus.commonproto.SmartText text ;
//Attribute field
public com.zoho.nexus.shapesproto.AnimateThyself animate ;

  public SmartTextField(NXDatatype obj) {
    cppHandle = obj.getcppHandle();
    super.setcppHandle(cppHandle);
  }
  
  /**
   * Sets only the type tag; cppHandle stays 0 until WrapJObjectToCpp allocates a native object.
   */
  public SmartTextField(NXType obj) {
    _nxtype = obj;
  }


	public SmartTextField() {
		cppHandle = init_SmartTextField();
    		super.setcppHandle(cppHandle);
	      
	}


    public long getcppHandle() {
		return cppHandle;
	}

	public void setcppHandle(long obj) {
        super.setcppHandle(obj);
		this.cppHandle = obj;
	}

    private native long init_SmartTextField();
    public SmartText gettext(){
        // Native returns 0 when there is no child, so null is returned rather than a wrapper
        // around address 0.
        long handler = native_gettext(cppHandle);
        if(handler ==0){
            return null;
        }
        NXDatatype data = new NXDatatype(handler);
        return new SmartText(data);
    }
    private native long native_gettext(long cppHandle);
    public AnimateThyself getanimate(){
        long handler = native_getanimate(cppHandle);
        if(handler ==0){
            return null;
        }
        NXDatatype data = new NXDatatype(handler);
        return new AnimateThyself(data);
    }
    private native long native_getanimate(long cppHandle);

	public void settext(SmartText obj) {
		// Null is sent as handle 0, and a non-null child must already own a native object, which
		// is why WrapJObjectToCpp wraps the child before this call.
		long _txt = 0;
		if (obj != null) {
			_txt = obj.getcppHandle();
		}
		native_settext(cppHandle, _txt);
	}
	
    private native void native_settext(long cppHandle, long obj);
	public void setanimate(AnimateThyself obj) {
		long _animate = 0;
		if (obj != null) {
			_animate = obj.getcppHandle();
		}
		native_setanimate(cppHandle, _animate);
	}
	
    private native void native_setanimate(long cppHandle, long obj);
    public void CopyFrom(SmartTextField obj) {
        long _SmartTextField = 0;
        if (obj != null) {
            _SmartTextField= obj.getcppHandle();
        }
        native_CopyFrom(cppHandle,_SmartTextField);
    }
    private native void native_CopyFrom(long cppHandle,long obj);

    public void Clear() {
        native_Clear(cppHandle);
    }

    private native void native_Clear(long cppHandle);
    public boolean has_text(){
          return native_has_text(cppHandle);
      }
  
          private native boolean native_has_text(long cppHandle);
    public boolean has_animate(){
          return native_has_animate(cppHandle);
      }
  
          private native boolean native_has_animate(long cppHandle);
	public void delete() {
		native_delete(cppHandle);
	}

	private native void native_delete(long cppHandle);

    public void WrapJObjectToCpp() {
        _nxtype =NXType.PTR;
		cppHandle = init_SmartTextField();
        if(text !=null){
        text.WrapJObjectToCpp();
        settext(text);
        }
        if(animate !=null){
        animate.WrapJObjectToCpp();
        setanimate(animate);
        }
    }
    public void NXPopulateCPPToJObject(boolean recursive){
        if(has_text()){
        this.text=gettext();
        // Children are populated with false, so only a top-level call with recursive true deletes
        // native memory; each child still ends with cppHandle 0.
        this.text.NXPopulateCPPToJObject(false);
        }
        if(has_animate()){
        this.animate=getanimate();
        this.animate.NXPopulateCPPToJObject(false);
        }

        if(recursive){
            delete();
        }
        _nxtype = NXType.VALUE;
        cppHandle = 0;
    }

}
