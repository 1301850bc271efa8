/*
 * Mirrors one path of a custom geometry, held in native memory as width, height and a repeated
 * list of PathObject. Accessors pass cppHandle to native methods. WrapJObjectToCpp builds a native
 * copy from the public fields, and NXPopulateCPPToJObject copies the data back and clears the
 * handle.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.Message;
import nexus.support.NXDatatype;
import nexus.support.NXType;

public class CustomGeometry_Path extends Message {
	private long cppHandle;
	private NXType _nxtype = NXType.PTR;
	public PathObject path[];
	/**
	 * These are primitives, so they default to 0.0f, and WrapJObjectToCpp always sends them,
	 * unlike the path array.
	 */
	public float width,height;

	public CustomGeometry_Path(NXDatatype nxObj) {
		cppHandle = nxObj.getcppHandle();
		super.setcppHandle(cppHandle);
	}

	/**
	 * Leaves cppHandle at 0, so WrapJObjectToCpp must run before any accessor.
	 */
	public CustomGeometry_Path(NXType n)
	{
		_nxtype = n;
	}

	public CustomGeometry_Path() {
		cppHandle = init_CustomGeometry_Path();
		super.setcppHandle(cppHandle);
	}

	public long getcppHandle() {
		return cppHandle;
	}

	public void setcppHandle(long handle) {
		super.setcppHandle(handle);
		cppHandle = handle;
	}

	private native long init_CustomGeometry_Path();
	public float getwidth() {
		return native_getwidth(cppHandle);
	}

	private native float native_getwidth(long cppHandle);

	public float getheight() {
		return native_getheight(cppHandle);
	}

	private native float native_getheight(long cppHandle);

	/**
	 * A native result of 0 means there is no list and gives null.
	 */
	public protobuf_array_PathObject getpath() {
		long ret_cppHandle = 0;
		ret_cppHandle = native_getpath(cppHandle);
		if (ret_cppHandle == 0L) {
			return null;
		}
		NXDatatype retObj = new NXDatatype(ret_cppHandle);
		return new protobuf_array_PathObject(retObj);
	}

	private native long native_getpath(long cppHandle);

	public void setwidth(float width) {
		native_setwidth(cppHandle, width);
	}

	private native void native_setwidth(long cppHandle, float width);

	public void setheight(float height) {
		native_setheight(cppHandle, height);
	}

	private native void native_setheight(long cppHandle, float height);

	/**
	 * A null list is sent to native code as handle 0.
	 */
	public void setpath(protobuf_array_PathObject path) {
		long path_cppHandle = 0;
		if (path != null) {
			path_cppHandle = path.getcppHandle();
		}
		native_setpath(cppHandle, path_cppHandle);
	}

	private native void native_setpath(long cppHandle, long path);

	public void CopyFrom(CustomGeometry_Path from) {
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

	public boolean has_width() {
		return native_has_width(cppHandle);
	}

	private native boolean native_has_width(long cppHandle);

	public boolean has_height() {
		return native_has_height(cppHandle);
	}

	private native boolean native_has_height(long cppHandle);

	public void delete() {
		native_delete(cppHandle);
	}
	private native void native_delete(long cppHandle);
	public void WrapJObjectToCpp() {
		_nxtype = NXType.PTR;
		// The object is allocated before the setters because they write through the new handle.
		cppHandle = init_CustomGeometry_Path();
		setwidth(width);
		setheight(height);
		if (path != null) {
			// The Java array is copied into a new native repeated field, whose handle setpath
			// stores.
			protobuf_array_PathObject path_cppHandle = new protobuf_array_PathObject();
			path_cppHandle.nxJavaArrayToCPPObject(path);
			setpath(path_cppHandle);
		}
	}
	public void NXPopulateCPPToJObject(boolean delete) {
		width = getwidth();
		height = getheight();

		// The path list is read without a presence check, and width and height are read the same
		// way.
		protobuf_array_PathObject temppath = getpath();
		path = temppath.nxCPPObjectToJavaArray(false);
		// Deletion must come before cppHandle is cleared because delete frees through it.
		if (delete) {
			this.delete();
		}
		_nxtype = NXType.VALUE;
		cppHandle = 0;
	}
}
