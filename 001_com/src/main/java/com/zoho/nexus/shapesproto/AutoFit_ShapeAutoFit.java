/*
 * Java wrapper for the native shape-fit message: an enum type plus an optional defined-boundary
 * sub-message. Accessors forward to native methods through cppHandle. WrapJObjectToCpp allocates a
 * native object and pushes the non-null public fields. NXPopulateCPPToJObject pulls them back,
 * optionally deletes the native object and resets the handle to 0.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.Message;
import nexus.support.NXDatatype;
import nexus.support.NXType;

public class AutoFit_ShapeAutoFit extends Message {

	/**
	 * Native object address; 0 after NXPopulateCPPToJObject or under the NXType constructor.
	 */
	private long cppHandle;
	private NXType _nxtype = NXType.PTR;

	/**
	 * Value-form fields, read by WrapJObjectToCpp and filled by NXPopulateCPPToJObject only.
	 */
	public AutoFit_ShapeAutoFit_ShapeAutoFitType type ;
	
	public AutoFit_ShapeAutoFit_DefinedBoundary definedBoundary ;
	
	public AutoFit_ShapeAutoFit(NXDatatype target) {
		cppHandle = target.getcppHandle();
		super.setcppHandle(cppHandle);
	}
	
	public AutoFit_ShapeAutoFit(NXType _nxtype) {
		this._nxtype = _nxtype;
	}
	
	public AutoFit_ShapeAutoFit() {
		cppHandle = init_AutoFit_ShapeAutoFit();
		super.setcppHandle(cppHandle);
	}
	
	public long getcppHandle() {
		return cppHandle;
	}

	public void setcppHandle(long cppHandle) {
		super.setcppHandle(cppHandle);
		this.cppHandle = cppHandle;
	}
	
	private native long init_AutoFit_ShapeAutoFit();
	
	public AutoFit_ShapeAutoFit_ShapeAutoFitType gettype() {
     	return AutoFit_ShapeAutoFit_ShapeAutoFitType.getEnumFromOrdinal(native_gettype(cppHandle));
 	}
 	
 	private native int native_gettype(long _cppHandle);

	/**
	 * Returns a new wrapper over the native boundary child on each call, or null when the native
	 * side returns handle 0.
	 */
	public AutoFit_ShapeAutoFit_DefinedBoundary getdefinedBoundary() {
		long gcppHandle = native_getdefinedBoundary(cppHandle);
		if (gcppHandle == 0) {
			return null;
		}
		NXDatatype dataType = new NXDatatype(gcppHandle);
		AutoFit_ShapeAutoFit_DefinedBoundary ret = new AutoFit_ShapeAutoFit_DefinedBoundary(dataType);
		return ret;
	}

	private native long native_getdefinedBoundary(long _cppHandle);

	/**
	 * Sends the constant's declaration position from Enum.ordinal(); var must not be null since it
	 * is dereferenced.
	 */
	public void settype(AutoFit_ShapeAutoFit_ShapeAutoFitType var) {
		native_settype(cppHandle, var.ordinal());
	}

	private native void native_settype(long _cppHandle, int var);
	
	/**
	 * A null argument is sent as handle 0.
	 */
	public void setdefinedBoundary(AutoFit_ShapeAutoFit_DefinedBoundary data) {
		long lcppHandle = 0L;
		if (data != null) {
			lcppHandle = data.getcppHandle();
		}
		native_setdefinedBoundary(cppHandle, lcppHandle);
	}

	private native void native_setdefinedBoundary(long _cppHandle, long var);
	
	
	public void CopyFrom(AutoFit_ShapeAutoFit section) {
		long lcppHandle = 0L;
		if (section != null) {
			lcppHandle = section.getcppHandle();
		}
		native_CopyFrom(cppHandle, lcppHandle);
	}

	private native void native_CopyFrom(long _cppHandle, long section);

	public void Clear() {
		native_Clear(cppHandle);
	}

	private native void native_Clear(long _cppHandle);

	public boolean has_type() {
        return native_has_type(cppHandle);
    }

    private native boolean native_has_type(long _cppHandle);

	public boolean has_definedboundary() {
        return native_has_definedboundary(cppHandle);
    }

    private native boolean native_has_definedboundary(long _cppHandle);

	public void delete() {
		native_delete(cppHandle);
	}

	private native void native_delete(long _cppHandle);
	
	/**
	 * type is set only when non-null, which keeps settype from dereferencing null. definedBoundary
	 * gets its own native object before setdefinedBoundary runs, so the setter receives a real
	 * handle rather than 0.
	 */
	public void WrapJObjectToCpp() {
		_nxtype = NXType.PTR;
		cppHandle = init_AutoFit_ShapeAutoFit();
		if ( type != null ){
			settype(type);
		}
		if ( definedBoundary != null ){
			definedBoundary.WrapJObjectToCpp();
			setdefinedBoundary(definedBoundary);
		}
	}
	
	/**
	 * type is read unconditionally, while definedBoundary is read only when has_definedboundary
	 * reports it present; otherwise the field keeps its earlier value. The child is populated with
	 * release false, so only this object's delete() runs when release is true.
	 */
	public void NXPopulateCPPToJObject(boolean release) {
		type = gettype();
		if ( has_definedboundary() ){
			definedBoundary = getdefinedBoundary();
			definedBoundary.NXPopulateCPPToJObject(false);
		}
		if(release) {
			delete();
		}
		_nxtype = NXType.VALUE;
		cppHandle = 0L;
	}

}
