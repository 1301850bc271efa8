/*
 * Mirrors a custom geometry message held in native memory. Each getter and setter passes cppHandle
 * to a native method, and nested values travel as handles inside their own wrapper classes. The
 * public fields hold a plain Java copy of the same data. WrapJObjectToCpp builds a new native
 * object from those fields, and NXPopulateCPPToJObject copies native state back into them and
 * drops the handle. Both conversions recurse into Corner and the path array.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.Message;
import nexus.support.NXDatatype;
import nexus.support.NXType;
import nexus.support.RepeatedField_float;

public class CustomGeometry extends Message {
	/**
	 * Address of the native message. It is 0 after NXPopulateCPPToJObject, and 0 for objects made
	 * with the NXType constructor until WrapJObjectToCpp runs.
	 */
	private long cppHandle;
	/**
	 * PTR while the data lives behind cppHandle, VALUE once it has been copied into the public
	 * fields.
	 */
	private NXType _nxtype = NXType.PTR;
	public CustomGeometry_Path pathList[];
	public float textbox[];
	public Corner corner;
	public CustomGeometry_CustomGeometryType type;

	public CustomGeometry(NXDatatype nxObj) {
		cppHandle = nxObj.getcppHandle();
		super.setcppHandle(cppHandle);
	}

	/**
	 * Leaves cppHandle at 0, so only the public fields are usable until WrapJObjectToCpp allocates
	 * a native object.
	 */
	public CustomGeometry(NXType n)
	{
		_nxtype = n;
	}

	public CustomGeometry() {
		cppHandle = init_CustomGeometry();
		super.setcppHandle(cppHandle);
	}

	public long getcppHandle() {
		return cppHandle;
	}

	/**
	 * Updates both the superclass copy and this class's copy so the two handles stay equal.
	 */
	public void setcppHandle(long handle) {
		super.setcppHandle(handle);
		cppHandle = handle;
	}

	private native long init_CustomGeometry();

	/**
	 * A native result of 0 means there is no list and gives null; any other handle is put inside a
	 * new array wrapper.
	 */
	public protobuf_array_CustomGeometry_Path getpathList() {
		long ret_cppHandle = 0;
		ret_cppHandle = native_getpathList(cppHandle);
		if (ret_cppHandle == 0L) {
			return null;
		}
		NXDatatype retObj = new NXDatatype(ret_cppHandle);
		return new protobuf_array_CustomGeometry_Path(retObj);
	}

	private native long native_getpathList(long cppHandle);

	public RepeatedField_float gettextbox() {
		long ret_cppHandle = 0;
		ret_cppHandle = native_gettextbox(cppHandle);
		if (ret_cppHandle == 0L) {
			return null;
		}
		NXDatatype retObj = new NXDatatype(ret_cppHandle);
		return new RepeatedField_float(retObj);
	}

	private native long native_gettextbox(long cppHandle);

	public Corner getcorner() {
		long ret_cppHandle = 0;
		ret_cppHandle = native_getcorner(cppHandle);
		if (ret_cppHandle == 0L) {
			return null;
		}
		NXDatatype retObj = new NXDatatype(ret_cppHandle);
		return new Corner(retObj);
	}

	private native long native_getcorner(long cppHandle);

	public CustomGeometry_CustomGeometryType gettype() {
		return CustomGeometry_CustomGeometryType.getEnumFromOrdinal(native_gettype(cppHandle));
	}

	private native int native_gettype(long cppHandle);

	/**
	 * A null list is sent to native code as handle 0.
	 */
	public void setpathList(protobuf_array_CustomGeometry_Path pathList) {
		long pathList_cppHandle = 0;
		if (pathList != null) {
			pathList_cppHandle = pathList.getcppHandle();
		}
		native_setpathList(cppHandle, pathList_cppHandle);
	}

	private native void native_setpathList(long cppHandle, long pathList);

	public void settextbox(RepeatedField_float textbox) {
		long textbox_cppHandle = 0;
		if (textbox != null) {
			textbox_cppHandle = textbox.getcppHandle();
		}
		native_settextbox(cppHandle, textbox_cppHandle);
	}

	private native void native_settextbox(long cppHandle, long textbox);

	public void setcorner(Corner corner) {
		long corner_cppHandle = 0;
		if (corner != null) {
			corner_cppHandle = corner.getcppHandle();
		}
		native_setcorner(cppHandle, corner_cppHandle);
	}

	private native void native_setcorner(long cppHandle, long corner);

	public void settype(CustomGeometry_CustomGeometryType type) {
		// Sends type.ordinal(), the constant's declaration position. A null type throws
		// NullPointerException here, and WrapJObjectToCpp calls this only for a non-null field.
		native_settype(cppHandle, type.ordinal());
	}

	private native void native_settype(long cppHandle, int type);

	public void CopyFrom(CustomGeometry from) {
		long from_cppHandle = 0;
		if (from != null) {
			from_cppHandle = from.getcppHandle();
		}
		native_CopyFrom(cppHandle, from_cppHandle);
	}

	private native void native_CopyFrom(long cppHandle, long from);

	public void Clear() {
		native_Clear(cppHandle);
	}

	private native void native_Clear(long cppHandle);

	public boolean has_corner() {
		return native_has_corner(cppHandle);
	}

	private native boolean native_has_corner(long cppHandle);

	public boolean has_type() {
		return native_has_type(cppHandle);
	}

	private native boolean native_has_type(long cppHandle);

	public void delete() {
		native_delete(cppHandle);
	}
	private native void native_delete(long cppHandle);
	public void WrapJObjectToCpp() {
		_nxtype = NXType.PTR;
		// The native object is created first because every setter below writes through cppHandle.
		cppHandle = init_CustomGeometry();
		if (pathList != null) {
			// The Java array is copied into a new native repeated field, and setpathList then
			// stores that field's handle.
			protobuf_array_CustomGeometry_Path pathList_cppHandle = new protobuf_array_CustomGeometry_Path();
			pathList_cppHandle.nxJavaArrayToCPPObject(pathList);
			setpathList(pathList_cppHandle);
		}
		if (textbox != null) {
			RepeatedField_float textbox_cppHandle = new RepeatedField_float();
			textbox_cppHandle.nxJavaArrayToCPPObject(textbox);
			settextbox(textbox_cppHandle);
		}
		if (type != null) {
			settype(type);
		}
		if (corner != null) {
			// The child is converted first so that setcorner receives a non-zero handle.
			corner.WrapJObjectToCpp();
			setcorner(corner);
		}
	}
	public void NXPopulateCPPToJObject(boolean delete) {
		// pathList and textbox are read with no has_ check, while corner is read only when
		// has_corner reports it. When has_corner is false, the corner field keeps its old value.
		protobuf_array_CustomGeometry_Path temppathList = getpathList();
		pathList = temppathList.nxCPPObjectToJavaArray(false);
		RepeatedField_float temptextbox = gettextbox();
		textbox = temptextbox.nxCPPObjectToJavaArray(false);
		type = gettype();
		if (has_corner()) {
			corner = getcorner();
			// Passing false keeps the child's native object alive; only this object's delete runs,
			// below.
			corner.NXPopulateCPPToJObject(false);
		}
		// delete must run before cppHandle is cleared because it frees through that handle.
		if (delete) {
			this.delete();
		}
		_nxtype = NXType.VALUE;
		cppHandle = 0;
	}
}
