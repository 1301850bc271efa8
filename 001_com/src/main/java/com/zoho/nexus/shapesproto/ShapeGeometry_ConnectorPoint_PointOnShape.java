/*
 * Wraps a native message holding one optional nested point, reached through the long cppHandle
 * that every accessor passes to a native method. Data moves between the Java field point and the
 * native object by two explicit conversions. WrapJObjectToCpp builds a fresh native object from
 * the field. NXPopulateCPPToJObject copies native state back into the field and then zeroes the
 * handle. The nested Coordinates wrapper follows the same pattern, so both conversions recurse
 * into it.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.Message;
import nexus.support.NXDatatype;
import nexus.support.NXType;

public class ShapeGeometry_ConnectorPoint_PointOnShape extends Message {
	/**
	 * Adopts an existing native handle instead of allocating one, and stores it both here and in
	 * the superclass; getpoint wraps returned handles this way.
	 */
	public ShapeGeometry_ConnectorPoint_PointOnShape(NXDatatype argsNXDatatype) {
		cppHandle = argsNXDatatype.getcppHandle();
		super.setcppHandle(cppHandle);
	}

	/**
	 * Allocates nothing, so cppHandle stays 0 until WrapJObjectToCpp creates a native object.
	 */
	public ShapeGeometry_ConnectorPoint_PointOnShape(NXType argNXType) {
		this._nxtype = argNXType;
	}

	private NXType _nxtype = NXType.PTR;

	public ShapeGeometry_ConnectorPoint_PointOnShape() {
		cppHandle = init_ShapeGeometry_ConnectorPoint_PointOnShape();
		super.setcppHandle(cppHandle);
	}

	public long getcppHandle() {
		return cppHandle;
	}

	/**
	 * Keeps this class's private handle and the superclass copy in step; every native call here
	 * reads only the private field.
	 */
	@Override
	public void setcppHandle(long cppHandle) {
		super.setcppHandle(cppHandle);
		this.cppHandle = cppHandle;

	}

	private long cppHandle;

	private native long init_ShapeGeometry_ConnectorPoint_PointOnShape();

	/**
	 * A returned handle of 0 means no native point and yields null; otherwise the wrapper is built
	 * around the returned handle itself.
	 */
	public ShapeGeometry_ConnectorPoint_PointOnShape_Coordinates getpoint() {
		long 																			_return_value 				= native_getpoint(this.cppHandle);
		if(_return_value 																== 0) return null;
		NXDatatype 																		_nx_datatype_return_value 	= 
		new NXDatatype(_return_value);
		ShapeGeometry_ConnectorPoint_PointOnShape_Coordinates 							return_value_wrapped_obj 	= new ShapeGeometry_ConnectorPoint_PointOnShape_Coordinates(_nx_datatype_return_value);
		return return_value_wrapped_obj;
	}

	private native long native_getpoint(long cppHandle);

	/**
	 * A null argument is passed to the native side as handle 0.
	 */
	public void setpoint(ShapeGeometry_ConnectorPoint_PointOnShape_Coordinates argValue0) {
		long 																			arg0_native 				= 0L;
		if(argValue0 																	!= null)
		arg0_native 																	= argValue0.getcppHandle();
		native_setpoint(this.cppHandle,
				arg0_native);
	}

	private native void native_setpoint(long cppHandle,
		long 																			argValue0);

	/**
	 * As in setpoint, a null source becomes handle 0 before the native call.
	 */
	public void CopyFrom(ShapeGeometry_ConnectorPoint_PointOnShape argValue0) {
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

	public boolean has_point() {
		return native_has_point(this.cppHandle);
	}

	private native boolean native_has_point(long cppHandle);

	public void delete() {

		native_delete(this.cppHandle);
	}

	private native void native_delete(long cppHandle);

	/**
	 * Java-side mirror of the point; only the two conversion methods read or write it, and
	 * getpoint/setpoint do not update it.
	 */
	public ShapeGeometry_ConnectorPoint_PointOnShape_Coordinates 	point;

	/**
	 * The child is wrapped first so that it has a native handle before setpoint passes that handle
	 * on; when point is null the native point is left unset.
	 */
	public void WrapJObjectToCpp() {
		this._nxtype = NXType.PTR;
		cppHandle = init_ShapeGeometry_ConnectorPoint_PointOnShape();
		if(point != null){
			point.WrapJObjectToCpp();
			setpoint(point);			
		}
	}

	/**
	 * The child is populated with false, so only this object's delete call runs; for example, with
	 * deleteFlag true, native_delete gets the old handle before cppHandle is set to 0.
	 */
	public void NXPopulateCPPToJObject(boolean deleteFlag) {
		if(has_point()) {
			point = getpoint();
			point.NXPopulateCPPToJObject(false);
		}
		if(deleteFlag) {
			delete();
		}
		this._nxtype = NXType.VALUE;
		cppHandle 		= 0L;
	}

}
