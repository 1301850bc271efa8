/*
 * Mirrors a native Category record behind a Java object. It has a type enum and two optional
 * nested references, one string and one number. In pointer mode, each getter, setter, has_ and
 * Clear/CopyFrom call goes to native code through cppHandle. In value mode the data lives in the
 * public fields instead. WrapJObjectToCpp moves the public fields into a freshly allocated native
 * object. NXPopulateCPPToJObject copies native data back into the fields and then drops the
 * handle.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.Message;
import nexus.support.NXDatatype;
import nexus.support.NXType;

public class Category extends Message {
	/**
	 * Native object address passed to every native_ call; it is 0 in value mode or after
	 * NXPopulateCPPToJObject.
	 */
	private long cppHandle;
	private NXType _nxtype = NXType.PTR;
	public Category_ElementType type;
	public StringReference strRef;
	public NumberReference numRef;

	/**
	 * Adopts an existing native object, so this wrapper and obj refer to the same native data.
	 */
	public Category(NXDatatype obj) {
		cppHandle = obj.getcppHandle();
		super.setcppHandle(cppHandle);
	}

	/**
	 * Creates no native object, so cppHandle stays 0 until WrapJObjectToCpp allocates one.
	 */
	public Category(NXType _type) {
		_nxtype = _type;
	}

	public Category() {
		cppHandle = init_Category();
		super.setcppHandle(cppHandle);
	}

	@Override
	public long getcppHandle() {
		return cppHandle;
	}

	@Override
	public void setcppHandle(long _cppHandle) {
		super.setcppHandle(_cppHandle);
		cppHandle = _cppHandle;
	}

	private native long init_Category();

	public Category_ElementType gettype() {
		return Category_ElementType.getEnumFromOrdinal(
				native_gettype(cppHandle));
	}

	private native int native_gettype(long cppHandle);

	/**
	 * A native result of 0 means no reference; any other value is wrapped in a new StringReference
	 * that shares that native object.
	 */
	public StringReference getstrRef() {
		long r = native_getstrRef(cppHandle);
		if (r == 0) {
			return null;
		}
		NXDatatype strref = new NXDatatype(r);
		return new StringReference(strref);
	}

	private native long native_getstrRef(long cppHandle);

	public NumberReference getnumRef() {
		long r = native_getnumRef(cppHandle);
		if (r == 0) {
			return null;
		}
		NXDatatype numref = new NXDatatype(r);
		return new NumberReference(numref);
	}

	private native long native_getnumRef(long cppHandle);

	public void settype(Category_ElementType _type) {
		native_settype(cppHandle, _type.getOrdinal());
	}

	private native void native_settype(long cppHandle, int _type);

	/**
	 * A null argument is sent as handle 0, so clearing and assigning use the same native call.
	 */
	public void setstrRef(StringReference _strRef) {
		long _strRef_handle = 0;
		if (_strRef != null)
			_strRef_handle = _strRef.getcppHandle();

		native_setstrRef(cppHandle, _strRef_handle);
	}

	private native void native_setstrRef(long cppHandle, long _strRef);

	public void setnumRef(NumberReference _numRef) {
		long _numRef_handle = 0;
		if (_numRef != null)
			_numRef_handle = _numRef.getcppHandle();

		native_setnumRef(cppHandle, _numRef_handle);
	}

	private native void native_setnumRef(long cppHandle, long _numRef);

	public void CopyFrom(Category _new) {
		long _new_handle = 0;
		if (_new != null)
			_new_handle = _new.getcppHandle();

		native_CopyFrom(cppHandle, _new_handle);
	}

	private native void native_CopyFrom(long cppHandle, long _new);

	public void Clear() {
		native_Clear(cppHandle);
	}

	private native void native_Clear(long cppHandle);

	public boolean has_type() {
		return native_has_type(cppHandle);
	}

	private native boolean native_has_type(long cppHandle);

	public boolean has_strref() {
		return native_has_strref(cppHandle);
	}

	private native boolean native_has_strref(long cppHandle);

	public boolean has_numref() {
		return native_has_numref(cppHandle);
	}

	private native boolean native_has_numref(long cppHandle);

	@Override
	public void delete() {
		native_delete(cppHandle);
	}

	private native void native_delete(long cppHandle);

	/**
	 * Allocates a new native Category and pushes non-null fields into it. Nested references are
	 * wrapped first, so they have a handle for setstrRef/setnumRef to pass.
	 */
	public void WrapJObjectToCpp() {
		_nxtype = NXType.PTR;
		cppHandle = init_Category();

		if (type != null) {
			settype(type);
		}

		if (strRef != null) {
			strRef.WrapJObjectToCpp();
			setstrRef(strRef);
		}

		if (numRef != null) {
			numRef.WrapJObjectToCpp();
			setnumRef(numRef);
		}
	}

	/**
	 * type is read unconditionally, while the references are read only when has_ reports them. The
	 * children are populated with false, so only this object's native side can be deleted here.
	 */
	public void NXPopulateCPPToJObject(boolean toBeDeleted) {
		type = gettype();
		if (has_strref()) {
			strRef = getstrRef();
			strRef.NXPopulateCPPToJObject(false);
		}

		if (has_numref()) {
			numRef = getnumRef();
			numRef.NXPopulateCPPToJObject(false);
		}

		// Must run before cppHandle is zeroed, because delete passes the current handle to
		// native_delete.
		if (toBeDeleted) {
			delete();
		}

		_nxtype = NXType.VALUE;
		cppHandle = 0;
	}
}
