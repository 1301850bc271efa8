/*
 * Wraps a native message with one int field, index, behind the long cppHandle that every accessor
 * forwards to native code. The public field index is a Java-side copy. WrapJObjectToCpp allocates
 * a new native object and writes the field into it. NXPopulateCPPToJObject reads it back,
 * optionally deletes the native object and zeroes the handle.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.Message;
import nexus.support.NXDatatype;
import nexus.support.NXType;

public class ShapeGeometry_ConnectorPoint_PresetConnectorPoint extends Message {
	/**
	 * Adopts an existing native handle and records it in both this class and the superclass.
	 */
	public ShapeGeometry_ConnectorPoint_PresetConnectorPoint(NXDatatype argsNXDatatype) {
		cppHandle = argsNXDatatype.getcppHandle();
		super.setcppHandle(cppHandle);
	}

	public ShapeGeometry_ConnectorPoint_PresetConnectorPoint(NXType argNXType) {
		this._nxtype = argNXType;
	}

	private NXType _nxtype = NXType.PTR;

	public ShapeGeometry_ConnectorPoint_PresetConnectorPoint() {
		cppHandle = init_ShapeGeometry_ConnectorPoint_PresetConnectorPoint();
		super.setcppHandle(cppHandle);
	}

	public long getcppHandle() {
		return cppHandle;
	}

	@Override
	public void setcppHandle(long cppHandle) {
		super.setcppHandle(cppHandle);
		this.cppHandle = cppHandle;

	}

	private long cppHandle;

	private native long init_ShapeGeometry_ConnectorPoint_PresetConnectorPoint();

	/**
	 * Returns the native value even when unset; use has_index to tell an unset field from a stored
	 * 0.
	 */
	public int getindex() {
		return native_getindex(this.cppHandle);
	}

	private native int native_getindex(long cppHandle);

	public void setindex(int argValue0) {
		native_setindex(this.cppHandle,
				argValue0);
	}

	private native void native_setindex(long cppHandle,
		int 																			argValue0);

	/**
	 * A null source is passed as handle 0.
	 */
	public void CopyFrom(ShapeGeometry_ConnectorPoint_PresetConnectorPoint argValue0) {
		long 																			arg0_native 				= 0L;
		if(argValue0 																	!= null)
		arg0_native 																	= argValue0.getcppHandle();
		native_CopyFrom(this.cppHandle,
				arg0_native);
	}

	private native void native_CopyFrom(long cppHandle,
		long 																			argValue0);

	public void Clear() {

		native_Clear(this.cppHandle);
	}

	private native void native_Clear(long cppHandle);

	public boolean has_index() {
		return native_has_index(this.cppHandle);
	}

	private native boolean native_has_index(long cppHandle);

	public void delete() {

		native_delete(this.cppHandle);
	}

	private native void native_delete(long cppHandle);

	public int 																		index;

	/**
	 * index is always written, so a Java default of 0 is sent to the new native object as a value.
	 */
	public void WrapJObjectToCpp() {
		this._nxtype = NXType.PTR;
		cppHandle = init_ShapeGeometry_ConnectorPoint_PresetConnectorPoint();
		setindex(index);
	}

	/**
	 * The field is read before delete runs, because after deletion and zeroing no native state can
	 * be reached through this object.
	 */
	public void NXPopulateCPPToJObject(boolean deleteFlag) {
		index = getindex();
		if(deleteFlag) {
			delete();
		}
		this._nxtype = NXType.VALUE;
		cppHandle 		= 0L;
	}

}
