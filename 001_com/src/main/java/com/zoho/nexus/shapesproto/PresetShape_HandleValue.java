/*
 * Wraps a native object that holds a list of handle entries, keeping its address in cppHandle and
 * reaching the data only through native methods. WrapJObjectToCpp builds a new native object from
 * the public values array, and NXPopulateCPPToJObject copies the native list back into that array
 * and then drops the handle.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.Message;
import nexus.support.NXDatatype;
import nexus.support.NXType;

public class PresetShape_HandleValue extends Message {
	private long cppHandle;
	private NXType _nxtype = NXType.PTR;

	/**
	 * Adopts an existing native object by its address without allocating a new one; the address is
	 * also passed to Message so both hold the same handle.
	 */
	public PresetShape_HandleValue(NXDatatype data_native) {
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
	 * Leaves cppHandle at 0, so no native call should be made until WrapJObjectToCpp has allocated
	 * an object.
	 */
	public PresetShape_HandleValue(NXType nxtype) {
		this._nxtype = nxtype;
	}

	public PresetShape_HandleValue() {
		cppHandle = init_PresetShape_HandleValue();
		super.setcppHandle(cppHandle);
	}
	
	private native long init_PresetShape_HandleValue();
	/**
	 * A native result of 0 means there is no list and is returned as null; any other value is
	 * wrapped as an address, not copied.
	 */
	public protobuf_array_PresetShape_HandleValue_Handle getvalues() { 
		long _native = native_getvalues(cppHandle);
		if(_native == 0) return null;
		NXDatatype data = new NXDatatype(_native);
		return new protobuf_array_PresetShape_HandleValue_Handle(data);
	}
		
	private native long native_getvalues(long hdl);
	/**
	 * A null argument is sent to native code as address 0.
	 */
	public void setvalues(protobuf_array_PresetShape_HandleValue_Handle data) {
		long hdl = 0;
		if(data != null) {
			hdl = data.getcppHandle();
		}
		native_setvalues(cppHandle, hdl);
		}
	private native void native_setvalues(long hdl, long data);public PresetShape_HandleValue_Handle[] values;

	public void CopyFrom(PresetShape_HandleValue from_) {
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

	@Override
	public void delete() {
		native_delete(cppHandle);
	}

	private native void native_delete(long hdl);
	public void WrapJObjectToCpp() {
		_nxtype = NXType.PTR;
		cppHandle = init_PresetShape_HandleValue();
		// With a null array the new native object gets no list; otherwise the array goes through a
		// temporary list wrapper before being attached.
		if(values != null) {
			protobuf_array_PresetShape_HandleValue_Handle _values = new protobuf_array_PresetShape_HandleValue_Handle();
			_values.nxJavaArrayToCPPObject(values);
			setvalues(_values);
		}
	}
	/**
	 * The list is read before the optional delete, because reading needs the live native object.
	 */
	public void NXPopulateCPPToJObject(boolean delete_cpp) {
		values = getvalues().nxCPPObjectToJavaArray(false);
		if (delete_cpp) {
			this.delete();
		}
		_nxtype = NXType.VALUE;
		cppHandle = 0;
		}
}
