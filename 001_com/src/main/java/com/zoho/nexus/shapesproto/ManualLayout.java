/*
 * Wraps a native layout record through a long handle, holding four LayoutValue children (left,
 * top, width, height) and a target enum. A child getter builds a new LayoutValue wrapper around
 * the handle the native side returns. A child setter passes the child's own handle.
 * WrapJObjectToCpp builds each child's native object before attaching it to a new parent.
 * NXPopulateCPPToJObject copies only the children present natively into Java fields, then drops
 * the parent handle.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.Message;
import nexus.support.NXDatatype;
import nexus.support.NXType;

public class ManualLayout extends Message
{
	/////// NX-GENERATED /////////////////////////
	private long cppHandle;
	/**
	 * PTR while data lives behind cppHandle; VALUE after NXPopulateCPPToJObject has moved it into
	 * the public fields.
	 */
	private NXType _nxtype = NXType.PTR;
	/////// END-NX-GENERATED /////////////////////

	//member definitions
	public ManualLayout_LayoutValue			left;			// NX: GETTER_SETTER
	public ManualLayout_LayoutValue			top;			// NX: GETTER_SETTER
	public ManualLayout_LayoutValue			width;			// NX: GETTER_SETTER
	public ManualLayout_LayoutValue			height;			// NX: GETTER_SETTER
	public ManualLayout_LayoutTarget			target;			// NX: GETTER_SETTER
	/////// NX-GENERATED /////////////////////////

	public ManualLayout(NXDatatype dt) {
		// Adopts an existing native object instead of creating one.
		cppHandle = dt.getcppHandle();
		super.setcppHandle(cppHandle);
	}

	public ManualLayout(NXType nxType){
		 // No native object is made, so cppHandle stays 0 until WrapJObjectToCpp or setcppHandle.
		 _nxtype = nxType;
	}

	public ManualLayout(){
		super();
		// init calling native function to create cpp object
		cppHandle = init_ManualLayout();
	
		super.setcppHandle(cppHandle);
	}

	public long getcppHandle(){
		return cppHandle;
	}

	public void setcppHandle(long cppHandle) {
		// Both handle copies are set together so the base class and this class agree.
		super.setcppHandle(cppHandle);
		this.cppHandle = cppHandle;
	}

	//<INIT>
	private native long init_ManualLayout();
	//</INIT>

	//<GETTER_SETTER>
    public ManualLayout_LayoutValue getleft() {
        // A zero handle means the child is absent and gives null; otherwise each call builds a new
        // wrapper object.
        long objectHandle = native_getleft(cppHandle); 
		if(objectHandle == 0) { return null; } 
		NXDatatype dt = new NXDatatype(objectHandle); 
        return new ManualLayout_LayoutValue(dt); 
    }

	private native long native_getleft(long nativeHandle);

    public ManualLayout_LayoutValue gettop() {
        long objectHandle = native_gettop(cppHandle); 
		if(objectHandle == 0) { return null; } 
		NXDatatype dt = new NXDatatype(objectHandle); 
        return new ManualLayout_LayoutValue(dt); 
    }

	private native long native_gettop(long nativeHandle);

    public ManualLayout_LayoutValue getwidth() {
        long objectHandle = native_getwidth(cppHandle); 
		if(objectHandle == 0) { return null; } 
		NXDatatype dt = new NXDatatype(objectHandle); 
        return new ManualLayout_LayoutValue(dt); 
    }

	private native long native_getwidth(long nativeHandle);

    public ManualLayout_LayoutValue getheight() {
        long objectHandle = native_getheight(cppHandle); 
		if(objectHandle == 0) { return null; } 
		NXDatatype dt = new NXDatatype(objectHandle); 
        return new ManualLayout_LayoutValue(dt); 
    }

	private native long native_getheight(long nativeHandle);

    public ManualLayout_LayoutTarget gettarget() {
       // Gives null when the native int matches no constant.
       return ManualLayout_LayoutTarget.getEnumFromOrdinal(native_gettarget(cppHandle));
    }

	private native int native_gettarget(long nativeHandle);

    public void setleft(ManualLayout_LayoutValue value) {
        // A null child is passed to the native side as handle 0.
        long valueHandle = 0;
        if(value != null){
            valueHandle = value.getcppHandle();
        }
        native_setleft(cppHandle, valueHandle);
    }

	private native void native_setleft(long nativeHandle, long value);

    public void settop(ManualLayout_LayoutValue value) {
        long valueHandle = 0;
        if(value != null){
            valueHandle = value.getcppHandle();
        }
        native_settop(cppHandle, valueHandle);
    }

	private native void native_settop(long nativeHandle, long value);

    public void setwidth(ManualLayout_LayoutValue value) {
        long valueHandle = 0;
        if(value != null){
            valueHandle = value.getcppHandle();
        }
        native_setwidth(cppHandle, valueHandle);
    }

	private native void native_setwidth(long nativeHandle, long value);

    public void setheight(ManualLayout_LayoutValue value) {
        long valueHandle = 0;
        if(value != null){
            valueHandle = value.getcppHandle();
        }
        native_setheight(cppHandle, valueHandle);
    }

	private native void native_setheight(long nativeHandle, long value);

    public void settarget(ManualLayout_LayoutTarget value) {
        native_settarget(cppHandle,value.ordinal());
    }

	private native void native_settarget(long nativeHandle, int value);

	//</GETTER_SETTER>

	//<CopyFrom>
    public void CopyFrom(ManualLayout value) {
        // A null source is passed as handle 0.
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
    public boolean has_width() {
        return native_has_width(cppHandle);
    }

	private native boolean native_has_width(long nativeHandle);
    public boolean has_height() {
        return native_has_height(cppHandle);
    }

	private native boolean native_has_height(long nativeHandle);
    public boolean has_target() {
        return native_has_target(cppHandle);
    }

	private native boolean native_has_target(long nativeHandle);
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
		// The parent's native object is created first so the children below have something to
		// attach to.
		cppHandle = init_ManualLayout();
		if(left!=null){
			// Each child needs its own native object before setleft reads its handle; a child made
			// with the NXType constructor or already populated would still have handle 0.
			left.WrapJObjectToCpp();
			setleft(left);
		}
		if(top!=null){
			top.WrapJObjectToCpp();
			settop(top);
		}
		if(width!=null){
			width.WrapJObjectToCpp();
			setwidth(width);
		}
		if(height!=null){
			height.WrapJObjectToCpp();
			setheight(height);
		}
		// A null target is skipped and the native default stays.
		if(target!=null){
				settarget(target);
		}
	}
	public void NXPopulateCPPToJObject(boolean wrapToFree) {
		// The has_ check keeps an absent child from reaching the NXPopulateCPPToJObject call below
		// as null, and leaves the Java field unchanged.
		if(has_left()) {
			left = getleft();
			// Passing false leaves each child's native object alone; only the parent's delete,
			// when wrapToFree is set, is called.
			left.NXPopulateCPPToJObject(false);
		}
		if(has_top()) {
			top = gettop();
			top.NXPopulateCPPToJObject(false);
		}
		if(has_width()) {
			width = getwidth();
			width.NXPopulateCPPToJObject(false);
		}
		if(has_height()) {
			height = getheight();
			height.NXPopulateCPPToJObject(false);
		}
		// Read without a has_ check, so it can become null if the native int matches no constant.
		target = gettarget();
		if(wrapToFree) {
			/* Need to free memory */
			delete();
		}
		_nxtype = NXType.VALUE;
		// The handle is dropped whether or not the native object was deleted.
		cppHandle = 0;
	}
}
