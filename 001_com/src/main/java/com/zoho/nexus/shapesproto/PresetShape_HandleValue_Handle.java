/*
 * Wraps one native handle entry holding a number, a flag, an optional modifier and optional max
 * and min limits. Every getter and setter passes cppHandle to a native method, and nested messages
 * travel as addresses, with 0 meaning absent. The public fields form a Java-side copy.
 * WrapJObjectToCpp pushes them into a freshly allocated native object, recursing into each
 * non-null child. NXPopulateCPPToJObject pulls values back, recursing into present children, and
 * finishes with cppHandle at 0.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.Message;
import nexus.support.NXDatatype;
import nexus.support.NXType;

public class PresetShape_HandleValue_Handle extends Message {
	private long cppHandle;
	private NXType _nxtype = NXType.PTR;

	/**
	 * Adopts an existing native object by its address and mirrors it into Message.
	 */
	public PresetShape_HandleValue_Handle(NXDatatype data_native) {
		cppHandle = data_native.getcppHandle();
		super.setcppHandle(cppHandle);
	}
	
	@Override
	public long getcppHandle() {
		return cppHandle;
	}
	
	@Override
	public void setcppHandle(long cppHandle) {
		super.setcppHandle(cppHandle);
		this.cppHandle = cppHandle;
	}
	
	public PresetShape_HandleValue_Handle(NXType nxtype) {
		this._nxtype = nxtype;
	}

	public PresetShape_HandleValue_Handle() {
		cppHandle = init_PresetShape_HandleValue_Handle();
		super.setcppHandle(cppHandle);
	}
	
	private native long init_PresetShape_HandleValue_Handle();
	public int getnum() { 
		return native_getnum(cppHandle);
		
	}
	
	private native int native_getnum(long data);
	/**
	 * A native result of 0 gives null, so callers must check before use; max and min behave the
	 * same way.
	 */
	public PresetShape_HandleValue_Modifier getmodifier() { 
		long _native = native_getmodifier(cppHandle);
		if(_native == 0) return null;
		NXDatatype data = new NXDatatype(_native);
		return new PresetShape_HandleValue_Modifier(data);
	}
		
	private native long native_getmodifier(long hdl);
	public boolean getssDependent() { 
		return native_getssDependent(cppHandle);
		
	}
	
	private native boolean native_getssDependent(long data);
	public PresetShape_HandleValue_Handle_Limit getmax() { 
		long _native = native_getmax(cppHandle);
		if(_native == 0) return null;
		NXDatatype data = new NXDatatype(_native);
		return new PresetShape_HandleValue_Handle_Limit(data);
	}
		
	private native long native_getmax(long hdl);
	public PresetShape_HandleValue_Handle_Limit getmin() { 
		long _native = native_getmin(cppHandle);
		if(_native == 0) return null;
		NXDatatype data = new NXDatatype(_native);
		return new PresetShape_HandleValue_Handle_Limit(data);
	}
		
	private native long native_getmin(long hdl);
	public void setnum(int data) {
		native_setnum(cppHandle, data);
		}
	/**
	 * Passing null sends address 0 to native code, the same convention used by setmax and setmin.
	 */
	private native void native_setnum(long hdl, int data);public void setmodifier(PresetShape_HandleValue_Modifier data) {
		long hdl = 0;
		if(data != null) {
			hdl = data.getcppHandle();
		}
		native_setmodifier(cppHandle, hdl);
		}
	private native void native_setmodifier(long hdl, long data);public void setssDependent(boolean data) {
		native_setssDependent(cppHandle, data);
		}
	private native void native_setssDependent(long hdl, boolean data);public void setmax(PresetShape_HandleValue_Handle_Limit data) {
		long hdl = 0;
		if(data != null) {
			hdl = data.getcppHandle();
		}
		native_setmax(cppHandle, hdl);
		}
	private native void native_setmax(long hdl, long data);public void setmin(PresetShape_HandleValue_Handle_Limit data) {
		long hdl = 0;
		if(data != null) {
			hdl = data.getcppHandle();
		}
		native_setmin(cppHandle, hdl);
		}
	/**
	 * Public mirrors of the native fields, used only by the two conversion methods; they are not
	 * kept in step with setters or getters between those calls.
	 */
	private native void native_setmin(long hdl, long data);public int num ;
	public PresetShape_HandleValue_Modifier modifier ;
	public boolean ssDependent ;
	public PresetShape_HandleValue_Handle_Limit max ;
	public PresetShape_HandleValue_Handle_Limit min ;

	public void CopyFrom(PresetShape_HandleValue_Handle from_) {
		long hdl = 0;
		if (from_ != null)
			hdl = from_.getcppHandle();
		native_CopyFrom(cppHandle, hdl);
	}

	private native void native_CopyFrom(long hdl, long from_);

	public void Clear() {
		native_Clear(cppHandle);
	}

	private native void native_Clear(long hdl);

	public boolean has_num() {
		return native_has_num(cppHandle);
	}

	private native boolean native_has_num(long cppHandle);
	public boolean has_modifier() {
		return native_has_modifier(cppHandle);
	}

	private native boolean native_has_modifier(long cppHandle);
	public boolean has_ssdependent() {
		return native_has_ssdependent(cppHandle);
	}

	private native boolean native_has_ssdependent(long cppHandle);
	public boolean has_max() {
		return native_has_max(cppHandle);
	}

	private native boolean native_has_max(long cppHandle);
	public boolean has_min() {
		return native_has_min(cppHandle);
	}

	private native boolean native_has_min(long cppHandle);

	@Override
	public void delete() {
		native_delete(cppHandle);
	}

	private native void native_delete(long hdl);
	/**
	 * Each non-null child is wrapped first so that it owns a native object whose handle the setter
	 * can pass on. num and ssDependent are written even when unset, so a native object built from
	 * new Java fields carries 0 and false.
	 */
	public void WrapJObjectToCpp() {
		_nxtype = NXType.PTR;
		cppHandle = init_PresetShape_HandleValue_Handle();
		setnum(num);
		if(modifier != null) {
			modifier.WrapJObjectToCpp();
			setmodifier(modifier);
		}
		setssDependent(ssDependent);
		if(max != null) {
			max.WrapJObjectToCpp();
			setmax(max);
		}
		if(min != null) {
			min.WrapJObjectToCpp();
			setmin(min);
		}
	}
	/**
	 * Nested fields are read only when their has_ check reports them present; otherwise the Java
	 * field keeps its earlier value. For example, with max present and min absent, max is refilled
	 * and min is left as it was. Children are populated with false so that only this object's
	 * delete is called.
	 */
	public void NXPopulateCPPToJObject(boolean delete_cpp) {
		num = getnum();
		if(has_modifier()) {
			modifier = getmodifier();
			modifier.NXPopulateCPPToJObject(false);
		}
		ssDependent = getssDependent();
		if(has_max()) {
			max = getmax();
			max.NXPopulateCPPToJObject(false);
		}
		if(has_min()) {
			min = getmin();
			min.NXPopulateCPPToJObject(false);
		}
		if (delete_cpp) {
			this.delete();
		}
		_nxtype = NXType.VALUE;
		// A handle of 0 marks the object as a plain Java value that no longer points at native
		// memory.
		cppHandle = 0;
		}
}
