/*
 * Wraps a native message holding one enum field, preset, whose type comes from the commonproto
 * package. Every accessor passes cppHandle to a native method. The enum goes to native code as an
 * int and comes back through that enum's getEnumFromOrdinal lookup. The public field preset
 * mirrors the native value. WrapJObjectToCpp writes it into a freshly allocated native object, and
 * NXPopulateCPPToJObject reads it back, optionally deletes the native object and sets the handle
 * to 0.
 */
package com.zoho.nexus.shapesproto;

import com.zoho.nexus.commonproto.GeometryField_PresetSmartShapeGeometry;

import nexus.support.Message;
import nexus.support.NXDatatype;
import nexus.support.NXType;

public class ShapeGeometry_PresetSmartElement extends Message {
	/**
	 * Adopts an existing handle and stores it here and in the superclass.
	 */
	public ShapeGeometry_PresetSmartElement(NXDatatype argsNXDatatype) {
		cppHandle = argsNXDatatype.getcppHandle();
		super.setcppHandle(cppHandle);
	}

	public ShapeGeometry_PresetSmartElement(NXType argNXType) {
		this._nxtype = argNXType;
	}

	private NXType _nxtype = NXType.PTR;

	public ShapeGeometry_PresetSmartElement() {
		cppHandle = init_ShapeGeometry_PresetSmartElement();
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

	private native long init_ShapeGeometry_PresetSmartElement();

	/**
	 * The native int is turned back into a constant by the enum's own getEnumFromOrdinal.
	 */
	public GeometryField_PresetSmartShapeGeometry getpreset() {
		int 																			_return_value 				= native_getpreset(this.cppHandle);
		GeometryField_PresetSmartShapeGeometry 											return_value_wrapped_obj 	= GeometryField_PresetSmartShapeGeometry.getEnumFromOrdinal(_return_value);
		return return_value_wrapped_obj;
	}

	private native int native_getpreset(long cppHandle);

	/**
	 * Sends the value from ordinal(); a null argument throws NullPointerException, which
	 * WrapJObjectToCpp avoids by checking preset first.
	 */
	public void setpreset(GeometryField_PresetSmartShapeGeometry argValue0) {
		native_setpreset(this.cppHandle,
				argValue0.ordinal());
	}

	private native void native_setpreset(long cppHandle,
		int 																			argValue0);

	/**
	 * A null source becomes handle 0.
	 */
	public void CopyFrom(ShapeGeometry_PresetSmartElement argValue0) {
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

	public boolean has_preset() {
		return native_has_preset(this.cppHandle);
	}

	private native boolean native_has_preset(long cppHandle);

	public void delete() {

		native_delete(this.cppHandle);
	}

	private native void native_delete(long cppHandle);

	public GeometryField_PresetSmartShapeGeometry 									preset;

	/**
	 * A null preset leaves the new native field unset instead of calling setpreset.
	 */
	public void WrapJObjectToCpp() {
		this._nxtype = NXType.PTR;
		cppHandle = init_ShapeGeometry_PresetSmartElement();
		if(preset != null)
		setpreset(preset);			
	}

	/**
	 * preset is read without a has_preset check, so the native default is copied even when the
	 * field was never set.
	 */
	public void NXPopulateCPPToJObject(boolean deleteFlag) {
		preset = getpreset();
		if(deleteFlag) {
			delete();
		}
		this._nxtype = NXType.VALUE;
		cppHandle 		= 0L;
	}

}
