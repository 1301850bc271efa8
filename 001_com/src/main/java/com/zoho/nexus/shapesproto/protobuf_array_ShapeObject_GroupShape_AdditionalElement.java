/*
 * Binds a native array of ShapeObject_GroupShape_AdditionalElement elements to Java, with
 * cppHandle as the sole link and each operation delegating to a native method that takes it.
 * Reading comes in two forms, a bare wrapper over the element handle (at, get) or a wrapper whose
 * Java fields are filled by NXPopulateCPPToJObject(true) (getAsValue). Writing likewise passes the
 * element handle as is (push, replace, indexOf) or first runs WrapJObjectToCpp (pushAsValue).
 * Whole-array conversion loops over these calls, and nxCPPObjectToJavaArray(true), also used by
 * splice, frees the native array and zeroes the handle.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_ShapeObject_GroupShape_AdditionalElement {
	
	public int length;
    /**
     * Handle of the native array; 0 following the NXType constructor or
     * nxCPPObjectToJavaArray(true), and passed unchanged to each native call.
     */
    private long cppHandle;

	public long getcppHandle() { 
		return cppHandle;
	}
	public void setcppHandle(long cppHandle){
		this.cppHandle = cppHandle;
	}
    private NXType _nxtype = NXType.PTR;

    /**
     * Reuses the existing native array referenced by datatype instead of creating one.
     */
    public protobuf_array_ShapeObject_GroupShape_AdditionalElement(NXDatatype datatype) {
        cppHandle = datatype.getcppHandle();
	}
	
	/**
	 * Sets only the type tag; no native array is created, so cppHandle is 0 until setcppHandle.
	 */
	public protobuf_array_ShapeObject_GroupShape_AdditionalElement(NXType nx_type) {
        _nxtype = nx_type;
    }

    public protobuf_array_ShapeObject_GroupShape_AdditionalElement() {
		cppHandle = init_protobuf_array_ShapeObject_GroupShape_AdditionalElement();
	}

    /**
     * Converts the Java elements into a temporary native array with pushAsValue, then passes that
     * handle to the one-argument native init; null vector passes 0. A three-element vector means
     * three pushAsValue calls on the temporary first.
     */
    public protobuf_array_ShapeObject_GroupShape_AdditionalElement(ShapeObject_GroupShape_AdditionalElement[] vector) {
        long cppHndl = 0;
        if (vector != null) {
            protobuf_array_ShapeObject_GroupShape_AdditionalElement cppObj = new protobuf_array_ShapeObject_GroupShape_AdditionalElement();
            cppObj.nxJavaArrayToCPPObject(vector);
            cppHndl = cppObj.getcppHandle();
        }

        cppHandle = init_protobuf_array_ShapeObject_GroupShape_AdditionalElement(cppHndl);
    }
	private native long init_protobuf_array_ShapeObject_GroupShape_AdditionalElement();
	
	private native long init_protobuf_array_ShapeObject_GroupShape_AdditionalElement(long cppHndl);

    public int getlength() {
 	 	return native_getlength(cppHandle);
    }

 	private native int native_getlength(long cppHandle);

    /**
     * Bare wrapper over the returned element handle; Java fields are not populated, and handle 0
     * gives null.
     */
    public ShapeObject_GroupShape_AdditionalElement at(int indx) {
 	 	long retHandle = native_at(cppHandle,  indx);
        if (retHandle == 0) return null;

        NXDatatype dt = new NXDatatype(retHandle);

        return new ShapeObject_GroupShape_AdditionalElement(dt);
    }

 	private native long native_at(long cppHandle,  int indx);

    public ShapeObject_GroupShape_AdditionalElement get(int indx) {
 	 	long retHandle = native_get(cppHandle,  indx);
        if (retHandle == 0) return null;

        NXDatatype dt = new NXDatatype(retHandle);

        return new ShapeObject_GroupShape_AdditionalElement(dt);
    }

 	private native long native_get(long cppHandle,  int indx);

    /**
     * Populates the wrapper's Java fields from native data with NXPopulateCPPToJObject(true)
     * before returning it; handle 0 gives null.
     */
    public ShapeObject_GroupShape_AdditionalElement getAsValue(int indx) {
 	 	long retHandle = native_getAsValue(cppHandle,  indx);
        if (retHandle == 0) return null;

        NXDatatype dt = new NXDatatype(retHandle);

        ShapeObject_GroupShape_AdditionalElement tmpret = new ShapeObject_GroupShape_AdditionalElement(dt);

        tmpret.NXPopulateCPPToJObject(true);

        return tmpret;
    }

 	private native long native_getAsValue(long cppHandle,  int indx);

    /**
     * The element goes in by its current handle, with no WrapJObjectToCpp, so Java-side edits not
     * yet synced stay behind; null goes in as 0.
     */
    public void push(int indx, ShapeObject_GroupShape_AdditionalElement value) {
        long value_cppHandle = 0;
        if(value != null){
            value_cppHandle = value.getcppHandle();
        }
 	 	native_push(cppHandle,  indx, value_cppHandle);
    }

 	private native void native_push(long cppHandle,  int indx, long value_cppHandle);

    public void push(ShapeObject_GroupShape_AdditionalElement value) {
        long value_cppHandle = 0;
        if(value != null){
            value_cppHandle = value.getcppHandle();
        }
 	 	native_push(cppHandle,  value_cppHandle);
    }

 	private native void native_push(long cppHandle,  long value_cppHandle);

    /**
     * WrapJObjectToCpp is called first so the handle sent carries the Java fields; null skips it
     * and sends 0.
     */
    public void pushAsValue(ShapeObject_GroupShape_AdditionalElement value) {
        long value_cppHandle = 0;
        if(value != null){
            value.WrapJObjectToCpp();
            value_cppHandle = value.getcppHandle();
        }
 	 	native_pushAsValue(cppHandle,  value_cppHandle);
    }

 	private native void native_pushAsValue(long cppHandle,  long value_cppHandle);

    public void pushAsValue(int indx, ShapeObject_GroupShape_AdditionalElement value) {
        long value_cppHandle = 0;
        if(value != null){
            value.WrapJObjectToCpp();
            value_cppHandle = value.getcppHandle();
        }
 	 	native_pushAsValue(cppHandle,  indx, value_cppHandle);
    }

 	private native void native_pushAsValue(long cppHandle,  int indx, long value_cppHandle);

    /**
     * The match is made by native code from the element's handle alone; null passes 0.
     */
    public int indexOf(ShapeObject_GroupShape_AdditionalElement value) {
        long value_cppHandle = 0;
        if(value != null){
            value_cppHandle = value.getcppHandle();
        }
 	 	int ret = native_indexOf(cppHandle,  value_cppHandle);
        return ret;
    }

 	private native int native_indexOf(long cppHandle,  long value_cppHandle);

    public void erase(int startindx, int endindx) {
 	 	native_erase(cppHandle,  startindx, endindx);
    }

 	private native void native_erase(long cppHandle,  int startindx, int endindx);

    public void CopyFrom(protobuf_array_ShapeObject_GroupShape_AdditionalElement value) {
        long value_cppHandle = 0;
        if(value != null){
            value_cppHandle = value.getcppHandle();
        }
 	 	native_CopyFrom(cppHandle,  value_cppHandle);
    }

 	private native void native_CopyFrom(long cppHandle,  long value_cppHandle);

    public void clear() {
 	 	native_clear(cppHandle);
    }

 	private native void native_clear(long cppHandle);

    public void replace(int indx, ShapeObject_GroupShape_AdditionalElement value) {
        long value_cppHandle = 0;
        if(value != null){
            value_cppHandle = value.getcppHandle();
        }
 	 	native_replace(cppHandle,  indx, value_cppHandle);
    }

 	private native void native_replace(long cppHandle,  int indx, long value_cppHandle);

    /**
     * native_splice's result is wrapped and read back with removeCPP true, so that native array is
     * freed after the copy; a 0 result gives null.
     */
    public ShapeObject_GroupShape_AdditionalElement[] splice(int indx, int to) {
        long retHandle = native_splice(cppHandle,  indx, to);
        if (retHandle == 0) return null;

        NXDatatype dt = new NXDatatype(retHandle);

        protobuf_array_ShapeObject_GroupShape_AdditionalElement ret = new protobuf_array_ShapeObject_GroupShape_AdditionalElement(dt);

        return ret.nxCPPObjectToJavaArray(true);
    }

 	private native long native_splice(long cppHandle,  int indx, int to);

    /**
     * cppHandle is not reset here; nxCPPObjectToJavaArray zeroes it after calling delete.
     */
    public void delete() { native_delete(cppHandle);
	}

	private native void native_delete(long cppHandle);

	/**
	 * One slot per getlength, each filled by getAsValue and possibly null for a 0 handle. With
	 * removeCPP true the native array is deleted and cppHandle set to 0, so later calls pass 0.
	 */
	public ShapeObject_GroupShape_AdditionalElement[] nxCPPObjectToJavaArray(boolean removeCPP) {
		ShapeObject_GroupShape_AdditionalElement[] ret = new ShapeObject_GroupShape_AdditionalElement[getlength()];
		for (int i = 0; i < getlength(); i++) {
			ret[i] = getAsValue(i);
		}

        if (removeCPP) {
            this.delete();
            this.cppHandle = 0;
        }

		return ret;
	}

	/**
	 * Passes each element to pushAsValue in order; a null array throws NullPointerException, and a
	 * null element is sent as 0.
	 */
	public void nxJavaArrayToCPPObject(ShapeObject_GroupShape_AdditionalElement[] retObj){
		for (int i = 0; i < retObj.length; i++) {
			pushAsValue(retObj[i]);
		}
	}
}
