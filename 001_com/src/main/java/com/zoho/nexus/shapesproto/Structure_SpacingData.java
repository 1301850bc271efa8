/*
 * Wraps a native message, reached through a long handle, that holds a spacing type and an optional
 * ObjectSpacing child, and converts between that native form and plain public Java fields. Getters
 * and setters pass cppHandle to private native methods, and child messages cross the boundary as
 * handles, with 0 meaning absent. WrapJObjectToCpp builds a fresh native message from the public
 * fields. NXPopulateCPPToJObject copies native values back into those fields, optionally deletes
 * the native data, then zeroes the handle, so later native calls receive handle 0.
 */
package com.zoho.nexus.shapesproto;

import com.zoho.nexus.commonproto.ObjectSpacing;

import nexus.support.Message;
import nexus.support.NXDatatype;
import nexus.support.NXType;

public class Structure_SpacingData extends Message {

	/**
	 * The handle is kept both here and in the Message base through setcppHandle; the no-argument
	 * constructor allocates it natively, while the NXDatatype constructor adopts an existing one.
	 */
	private long cppHandle;
	private NXType _nxtype = NXType.PTR;
	public Structure_SpacingData(NXDatatype type) {
		super();
		cppHandle = type.getcppHandle();
		super.setcppHandle(cppHandle);
	}
	/**
	 * Only records the NXType and sets no handle, so cppHandle stays 0 until WrapJObjectToCpp
	 * allocates native storage.
	 */
	public Structure_SpacingData(NXType type) {
		_nxtype = type;
	}
	public Structure_SpacingData() {
		super();
		cppHandle = init_Structure_SpacingData();
		super.setcppHandle(cppHandle);
	}
	public long getcppHandle() {
		return cppHandle;
	}
	
	public void setcppHandle(long handle) {
		super.setcppHandle(handle);
		cppHandle = handle;
	}
	
	private native long init_Structure_SpacingData();
	public Structure_SpacingData_SpacingType gettype() {
		return Structure_SpacingData_SpacingType.getEnumFromOrdinal(native_gettype(cppHandle));
     }
    private native int native_gettype(long cppHandle);
    public ObjectSpacing getautoSpacing() {
		long autoSpacing = native_getautoSpacing(cppHandle);
		// A zero handle from native code means no child is present, which is reported as null.
		if(autoSpacing == 0) return null;
		NXDatatype nxdatatype = new NXDatatype(autoSpacing);
		return new ObjectSpacing(nxdatatype);
    }
    private native long native_getautoSpacing(long cppHandle);

	public void settype(Structure_SpacingData_SpacingType type) {
		native_settype(cppHandle, type.ordinal());
	}
	private native void native_settype(long cppHandle, int set_value);
	public void setautoSpacing(ObjectSpacing autoSpacing) {
		long handle = 0;
		// A null argument is sent to native code as handle 0.
		if(autoSpacing != null) handle = autoSpacing.getcppHandle();
		native_setautoSpacing(cppHandle, handle);
	}
	private native void native_setautoSpacing(long cppHandle, long handle);
	public void CopyFrom(Structure_SpacingData from) {
		long handle = 0;
		if(from != null) handle = from.getcppHandle();
		 native_CopyFrom(cppHandle, handle);
	} 
	private native void native_CopyFrom(long cppHandle, long from);
	public void Clear() {native_Clear(cppHandle);}
	private native void native_Clear(long cppHandle);

	public boolean has_type() {
		return native_has_type(cppHandle);
	}
	private native boolean native_has_type(long cppHandle);
		public boolean has_autospacing() {
		return native_has_autospacing(cppHandle);
	}
	private native boolean native_has_autospacing(long cppHandle);
	public void delete() {
		native_delete(cppHandle);
	}
	private native void native_delete(long cppHandle);

	public void WrapJObjectToCpp() {
		_nxtype = NXType.PTR;
		cppHandle = init_Structure_SpacingData();
        // Only non-null Java fields are pushed into the freshly allocated native message.
        if(type != null) {
		 settype(type );
        }		
        if(autoSpacing != null) {
		 // The child is wrapped first, so it has a native handle to pass to setautoSpacing.
		 autoSpacing.WrapJObjectToCpp();
		 setautoSpacing(autoSpacing );
        }		
	}

	public void NXPopulateCPPToJObject(boolean bDeleteCppData) {
		type = gettype(); 
		// type is read unconditionally, but the child is read only when has_autospacing reports
		// it, so autoSpacing keeps its current Java value when it is absent.
		if(has_autospacing()) {
		autoSpacing = getautoSpacing(); 
		// Passes false so the child does not delete its own native data.
		autoSpacing.NXPopulateCPPToJObject(false);
	}		
		if (bDeleteCppData) delete();
		_nxtype = NXType.VALUE;
		// A zero handle marks the object as holding only Java-side values.
		cppHandle = 0;
	}

	
	public Structure_SpacingData_SpacingType type ;
	public ObjectSpacing autoSpacing ;
	
	

	
}
