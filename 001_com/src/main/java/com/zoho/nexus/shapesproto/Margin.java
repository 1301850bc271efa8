/*
 * Wraps a native margin record of four floats (left, top, right, bottom) through a long handle.
 * Accessors read and write the native object directly. WrapJObjectToCpp copies the four public
 * floats into a newly created native object. NXPopulateCPPToJObject reads them back, can delete
 * the native object, and clears the handle, leaving the data only in the public fields.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.Message;
import nexus.support.NXDatatype;
import nexus.support.NXType;

public class Margin extends Message
{
	/////// NX-GENERATED /////////////////////////
	private long cppHandle;
	/**
	 * PTR while the floats live behind cppHandle; VALUE once NXPopulateCPPToJObject has copied
	 * them into the fields.
	 */
	private NXType _nxtype = NXType.PTR;
	/////// END-NX-GENERATED /////////////////////

	//member definitions
	public float			left;			// NX: GETTER_SETTER
	public float			top;			// NX: GETTER_SETTER
	public float			right;			// NX: GETTER_SETTER
	public float			bottom;			// NX: GETTER_SETTER
	/////// NX-GENERATED /////////////////////////

	public Margin(NXDatatype dt) {
		// Adopts an existing native object rather than creating one.
		cppHandle = dt.getcppHandle();
		super.setcppHandle(cppHandle);
	}

	public Margin(NXType nxType){
		 // Creates no native object; cppHandle stays 0 until WrapJObjectToCpp or setcppHandle.
		 _nxtype = nxType;
	}

	public Margin(){
		super();
		// init calling native function to create cpp object
		cppHandle = init_Margin();
	
		super.setcppHandle(cppHandle);
	}

	public long getcppHandle(){
		return cppHandle;
	}

	public void setcppHandle(long cppHandle) {
		// Both handle copies change together so the base class and this class agree.
		super.setcppHandle(cppHandle);
		this.cppHandle = cppHandle;
	}

	//<INIT>
	private native long init_Margin();
	//</INIT>

	//<GETTER_SETTER>
    public float getleft() {
        return native_getleft(cppHandle);
    }

	private native float native_getleft(long nativeHandle);

    public float gettop() {
        return native_gettop(cppHandle);
    }

	private native float native_gettop(long nativeHandle);

    public float getright() {
        return native_getright(cppHandle);
    }

	private native float native_getright(long nativeHandle);

    public float getbottom() {
        return native_getbottom(cppHandle);
    }

	private native float native_getbottom(long nativeHandle);

    public void setleft(float value) {
        native_setleft(cppHandle,value);
    }

	private native void native_setleft(long nativeHandle, float value);

    public void settop(float value) {
        native_settop(cppHandle,value);
    }

	private native void native_settop(long nativeHandle, float value);

    public void setright(float value) {
        native_setright(cppHandle,value);
    }

	private native void native_setright(long nativeHandle, float value);

    public void setbottom(float value) {
        native_setbottom(cppHandle,value);
    }

	private native void native_setbottom(long nativeHandle, float value);

	//</GETTER_SETTER>

	//<CopyFrom>
    public void CopyFrom(Margin value) {
        // A null source is passed to the native side as handle 0.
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
    public boolean has_left() {
        return native_has_left(cppHandle);
    }

	private native boolean native_has_left(long nativeHandle);
    public boolean has_top() {
        return native_has_top(cppHandle);
    }

	private native boolean native_has_top(long nativeHandle);
    public boolean has_right() {
        return native_has_right(cppHandle);
    }

	private native boolean native_has_right(long nativeHandle);
    public boolean has_bottom() {
        return native_has_bottom(cppHandle);
    }

	private native boolean native_has_bottom(long nativeHandle);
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
		// A new native object replaces any handle held before this call, without deleting the old
		// one.
		cppHandle = init_Margin();
		// All four floats are always sent, since primitives cannot be null; an unset side goes
		// over as 0.0f.
		setleft(left);
		settop(top);
		setright(right);
		setbottom(bottom);
	}
	public void NXPopulateCPPToJObject(boolean wrapToFree) {
		// Read without has_ checks, so each field takes whatever the native object holds, defaults
		// included.
		left = getleft();
		top = gettop();
		right = getright();
		bottom = getbottom();
		// With false the native object survives and its owner must free it.
		if(wrapToFree) {
			/* Need to free memory */
			delete();
		}
		_nxtype = NXType.VALUE;
		// The handle is cleared in both cases, so later accessors no longer refer to the native
		// object.
		cppHandle = 0;
	}
}
