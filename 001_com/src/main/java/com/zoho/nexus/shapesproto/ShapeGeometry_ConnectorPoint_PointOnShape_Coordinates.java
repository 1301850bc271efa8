/*
 * Wraps a native message with an enum coordinatesType and two float coordinates, x and y. Each
 * getter, setter and has_ check forwards cppHandle to a matching native method. The enum crosses
 * the boundary as the native-assigned number from getOrdinal and comes back through
 * getEnumFromOrdinal. The public fields x, y and coordinatesType are a Java-side copy.
 * WrapJObjectToCpp pushes them into a newly allocated native object, and NXPopulateCPPToJObject
 * pulls them back before zeroing the handle.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.Message;
import nexus.support.NXDatatype;
import nexus.support.NXType;

public class ShapeGeometry_ConnectorPoint_PointOnShape_Coordinates extends Message {
	/**
	 * Adopts a handle that already exists; PointOnShape.getpoint builds instances through this
	 * constructor.
	 */
	public ShapeGeometry_ConnectorPoint_PointOnShape_Coordinates(NXDatatype argsNXDatatype) {
		cppHandle = argsNXDatatype.getcppHandle();
		super.setcppHandle(cppHandle);
	}

	/**
	 * Leaves cppHandle at 0; WrapJObjectToCpp must run before any native accessor gets a real
	 * handle.
	 */
	public ShapeGeometry_ConnectorPoint_PointOnShape_Coordinates(NXType argNXType) {
		this._nxtype = argNXType;
	}

	private NXType _nxtype = NXType.PTR;

	public ShapeGeometry_ConnectorPoint_PointOnShape_Coordinates() {
		cppHandle = init_ShapeGeometry_ConnectorPoint_PointOnShape_Coordinates();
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

	private native long init_ShapeGeometry_ConnectorPoint_PointOnShape_Coordinates();

	/**
	 * Maps the native int to a constant by matching getOrdinal values, so the result is null when
	 * no constant carries that number.
	 */
	public ShapeGeometry_ConnectorPoint_PointOnShape_Coordinates_CoordinatesType getcoordinatesType() {
		int 																			_return_value 				= native_getcoordinatesType(this.cppHandle);
		ShapeGeometry_ConnectorPoint_PointOnShape_Coordinates_CoordinatesType 						return_value_wrapped_obj 	= ShapeGeometry_ConnectorPoint_PointOnShape_Coordinates_CoordinatesType.getEnumFromOrdinal(_return_value);
		return return_value_wrapped_obj;
	}

	private native int native_getcoordinatesType(long cppHandle);

	/**
	 * Returns the native float even when the field is unset; has_x tells the two cases apart.
	 */
	public float getx() {
		return native_getx(this.cppHandle);
	}

	private native float native_getx(long cppHandle);

	public float gety() {
		return native_gety(this.cppHandle);
	}

	private native float native_gety(long cppHandle);

	/**
	 * The number sent is the one getNativeEnumValue assigned when the enum class was initialised,
	 * not the Java declaration position.
	 */
	public void setcoordinatesType(ShapeGeometry_ConnectorPoint_PointOnShape_Coordinates_CoordinatesType argValue0) {
		// argValue0 must be non-null, because getOrdinal() on null throws NullPointerException.
		native_setcoordinatesType(this.cppHandle,
				argValue0.getOrdinal());
	}

	private native void native_setcoordinatesType(long cppHandle,
		int 																			argValue0);

	public void setx(float argValue0) {
		native_setx(this.cppHandle,
				argValue0);
	}

	private native void native_setx(long cppHandle,
		float 																			argValue0);

	public void sety(float argValue0) {
		native_sety(this.cppHandle,
				argValue0);
	}

	private native void native_sety(long cppHandle,
		float 																			argValue0);

	/**
	 * A null source is passed on as handle 0.
	 */
	public void CopyFrom(ShapeGeometry_ConnectorPoint_PointOnShape_Coordinates argValue0) {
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

	public boolean has_coordinatestype() {
		return native_has_coordinatestype(this.cppHandle);
	}

	private native boolean native_has_coordinatestype(long cppHandle);

	public boolean has_x() {
		return native_has_x(this.cppHandle);
	}

	private native boolean native_has_x(long cppHandle);

	public boolean has_y() {
		return native_has_y(this.cppHandle);
	}

	private native boolean native_has_y(long cppHandle);

	public void delete() {

		native_delete(this.cppHandle);
	}

	private native void native_delete(long cppHandle);

	public ShapeGeometry_ConnectorPoint_PointOnShape_Coordinates_CoordinatesType 	coordinatesType;
	public float 																	x;
	public float 																	y;

	/**
	 * coordinatesType is written only when non-null, but x and y are always written, even when
	 * they still hold their 0.0f defaults.
	 */
	public void WrapJObjectToCpp() {
		this._nxtype = NXType.PTR;
		cppHandle = init_ShapeGeometry_ConnectorPoint_PointOnShape_Coordinates();
		if(coordinatesType != null)
		setcoordinatesType(coordinatesType);			
		setx(x);
		sety(y);
	}

	/**
	 * Unlike the parent wrapper, this reads all three values without has_ checks, so unset fields
	 * take whatever the native getters return, and coordinatesType can become null.
	 */
	public void NXPopulateCPPToJObject(boolean deleteFlag) {
		coordinatesType = getcoordinatesType();
		x = getx();
		y = gety();
		if(deleteFlag) {
			delete();
		}
		this._nxtype = NXType.VALUE;
		cppHandle 		= 0L;
	}

}
