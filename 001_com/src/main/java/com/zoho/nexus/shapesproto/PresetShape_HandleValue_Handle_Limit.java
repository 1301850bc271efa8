/*
 * Wraps a native limit that holds a float value and a compute flag, reaching both through native
 * getters, setters and has_ checks on cppHandle. WrapJObjectToCpp allocates a native object and
 * writes the two public fields into it. NXPopulateCPPToJObject reads both back, optionally deletes
 * the native object, and leaves cppHandle at 0.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.Message;
import nexus.support.NXDatatype;
import nexus.support.NXType;

public class PresetShape_HandleValue_Handle_Limit extends Message {
	private long cppHandle;
	private NXType _nxtype = NXType.PTR;

	/**
	 * Adopts an existing native object by its address and mirrors it into Message.
	 */
	public PresetShape_HandleValue_Handle_Limit(NXDatatype data_native) {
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
	
	/**
	 * Leaves cppHandle at 0, so native calls should wait until WrapJObjectToCpp has run.
	 */
	public PresetShape_HandleValue_Handle_Limit(NXType nxtype) {
		this._nxtype = nxtype;
	}

	public PresetShape_HandleValue_Handle_Limit() {
		cppHandle = init_PresetShape_HandleValue_Handle_Limit();
		super.setcppHandle(cppHandle);
	}
	
	private native long init_PresetShape_HandleValue_Handle_Limit();
	public float getval() { 
		return native_getval(cppHandle);
		
	}
	
	private native float native_getval(long data);
	public boolean getcompute() { 
		return native_getcompute(cppHandle);
		
	}
	
	private native boolean native_getcompute(long data);
	public void setval(float data) {
		native_setval(cppHandle, data);
		}
	private native void native_setval(long hdl, float data);public void setcompute(boolean data) {
		native_setcompute(cppHandle, data);
		}
	private native void native_setcompute(long hdl, boolean data);public float val ;
	public boolean compute ;

	public void CopyFrom(PresetShape_HandleValue_Handle_Limit from_) {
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

	public boolean has_val() {
		return native_has_val(cppHandle);
	}

	private native boolean native_has_val(long cppHandle);
	public boolean has_compute() {
		return native_has_compute(cppHandle);
	}

	private native boolean native_has_compute(long cppHandle);

	@Override
	public void delete() {
		native_delete(cppHandle);
	}

	private native void native_delete(long hdl);
	/**
	 * Both fields are always written, so a Java object with default fields yields val 0.0 and
	 * compute false natively.
	 */
	public void WrapJObjectToCpp() {
		_nxtype = NXType.PTR;
		cppHandle = init_PresetShape_HandleValue_Handle_Limit();
		setval(val);
		setcompute(compute);
	}
	/**
	 * Both values are read without consulting has_val or has_compute, so the Java fields take
	 * whatever the native getters return. Reading happens before the optional delete, which needs
	 * the handle still set.
	 */
	public void NXPopulateCPPToJObject(boolean delete_cpp) {
		val = getval();
		compute = getcompute();
		if (delete_cpp) {
			this.delete();
		}
		_nxtype = NXType.VALUE;
		cppHandle = 0;
		}
}
