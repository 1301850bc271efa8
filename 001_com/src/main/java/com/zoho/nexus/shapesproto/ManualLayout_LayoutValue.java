/*
 * Wraps a native layout value made of a mode enum and a float, using the same handle life cycle as
 * the other wrappers. Getters and setters go to the native object. WrapJObjectToCpp pushes the
 * public fields into a newly created native object. NXPopulateCPPToJObject pulls the values back
 * and drops the handle.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.Message;
import nexus.support.NXDatatype;
import nexus.support.NXType;

public class ManualLayout_LayoutValue extends Message
{
	/////// NX-GENERATED /////////////////////////
	private long cppHandle;
	/**
	 * PTR while the data is native; VALUE once NXPopulateCPPToJObject has copied it into mode and
	 * val.
	 */
	private NXType _nxtype = NXType.PTR;
	/////// END-NX-GENERATED /////////////////////

	//member definitions
	public ManualLayout_LayoutValue_LayoutMode			mode;			// NX: GETTER_SETTER
	public float			val;			// NX: GETTER_SETTER
	/////// NX-GENERATED /////////////////////////

	public ManualLayout_LayoutValue(NXDatatype dt) {
		// Wraps an existing native object, as ManualLayout's getters do with returned child
		// handles.
		cppHandle = dt.getcppHandle();
		super.setcppHandle(cppHandle);
	}

	public ManualLayout_LayoutValue(NXType nxType){
		 // No native object is created, so the handle is 0 until WrapJObjectToCpp runs.
		 _nxtype = nxType;
	}

	public ManualLayout_LayoutValue(){
		super();
		// init calling native function to create cpp object
		cppHandle = init_ManualLayout_LayoutValue();
	
		super.setcppHandle(cppHandle);
	}

	public long getcppHandle(){
		return cppHandle;
	}

	public void setcppHandle(long cppHandle) {
		super.setcppHandle(cppHandle);
		this.cppHandle = cppHandle;
	}

	//<INIT>
	private native long init_ManualLayout_LayoutValue();
	//</INIT>

	//<GETTER_SETTER>
    public ManualLayout_LayoutValue_LayoutMode getmode() {
       // Null when the native int matches no constant.
       return ManualLayout_LayoutValue_LayoutMode.getEnumFromOrdinal(native_getmode(cppHandle));
    }

	private native int native_getmode(long nativeHandle);

    public float getval() {
        return native_getval(cppHandle);
    }

	private native float native_getval(long nativeHandle);

    public void setmode(ManualLayout_LayoutValue_LayoutMode value) {
        // A null mode throws NullPointerException before the native call.
        native_setmode(cppHandle,value.getOrdinal());
    }

	private native void native_setmode(long nativeHandle, int value);

    public void setval(float value) {
        native_setval(cppHandle,value);
    }

	private native void native_setval(long nativeHandle, float value);

	//</GETTER_SETTER>

	//<CopyFrom>
    public void CopyFrom(ManualLayout_LayoutValue value) {
        long valueHandle = 0;
        if(value != null){
            valueHandle = value.getcppHandle();
        }
        native_CopyFrom(cppHandle, valueHandle);
    }

	private native void native_CopyFrom(long nativeHandle, long otherNativeHandle);
	//</CopyFrom>

	//<CLEAR>
    public void Clear() {
        native_Clear(cppHandle);
    }

	private native void native_Clear(long nativeHandle);
	//</CLEAR>

	//<HAS>
    public boolean has_mode() {
        return native_has_mode(cppHandle);
    }

	private native boolean native_has_mode(long nativeHandle);
    public boolean has_val() {
        return native_has_val(cppHandle);
    }

	private native boolean native_has_val(long nativeHandle);
	//</HAS>

	//<delete>
    public void delete(){
        native_delete(cppHandle);
    }

    private native void native_delete(long cppHandle);
	//</delete>
	/////// END-NX-GENERATED ////////////////

	public void WrapJObjectToCpp() {
		_nxtype = NXType.PTR;
		// A new native object replaces any handle held before; the old one is not deleted here.
		cppHandle = init_ManualLayout_LayoutValue();
		// A null mode is skipped and the native default stays.
		if(mode!=null){
				setmode(mode);
		}
		// val is a primitive and is always sent, so an unset val goes over as 0.0f.
		setval(val);
	}
	public void NXPopulateCPPToJObject(boolean wrapToFree) {
		mode = getmode();
		val = getval();
		// ManualLayout calls this with false, so a child's native object is never deleted from
		// here in that path.
		if(wrapToFree) {
			/* Need to free memory */
			delete();
		}
		_nxtype = NXType.VALUE;
		cppHandle = 0;
	}
}
