/*
 * Wraps a native array of ShapeObject_FollowerOverrides_ShapeObjectOverrides elements held behind
 * the long handle cppHandle, and each wrapper method forwards that handle to a matching native
 * method. Elements cross the boundary in two ways: at and get only wrap the element handle that
 * comes back, while getAsValue and pushAsValue also call NXPopulateCPPToJObject or
 * WrapJObjectToCpp so Java fields and native data are synced. Whole Java arrays are converted by
 * looping over those per-element calls, and nxCPPObjectToJavaArray(true), which splice also uses,
 * deletes the native array it read and zeroes its handle.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_ShapeObject_FollowerOverrides_ShapeObjectOverrides {
	
	public int length;
    /**
     * Address of the native array; it stays 0 after the NXType constructor and becomes 0 after
     * nxCPPObjectToJavaArray(true), and each wrapper method passes it to native code unchanged.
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
     * Adopts the native array whose handle datatype carries, without allocating a new one.
     */
    public protobuf_array_ShapeObject_FollowerOverrides_ShapeObjectOverrides(NXDatatype datatype) {
        cppHandle = datatype.getcppHandle();
	}
	
	/**
	 * Stores the type tag only, so cppHandle stays 0 until setcppHandle is called.
	 */
	public protobuf_array_ShapeObject_FollowerOverrides_ShapeObjectOverrides(NXType nx_type) {
        _nxtype = nx_type;
    }

    /**
     * Allocates a fresh native array through the no-argument native init and keeps its handle.
     */
    public protobuf_array_ShapeObject_FollowerOverrides_ShapeObjectOverrides() {
		cppHandle = init_protobuf_array_ShapeObject_FollowerOverrides_ShapeObjectOverrides();
	}

    /**
     * Builds a temporary native array from the Java elements first, then passes that array's
     * handle to the one-argument native init; a null vector passes 0 instead. For a two-element
     * vector, pushAsValue runs twice on the temporary before init is called.
     */
    public protobuf_array_ShapeObject_FollowerOverrides_ShapeObjectOverrides(ShapeObject_FollowerOverrides_ShapeObjectOverrides[] vector) {
        long cppHndl = 0;
        if (vector != null) {
            protobuf_array_ShapeObject_FollowerOverrides_ShapeObjectOverrides cppObj = new protobuf_array_ShapeObject_FollowerOverrides_ShapeObjectOverrides();
            cppObj.nxJavaArrayToCPPObject(vector);
            cppHndl = cppObj.getcppHandle();
        }

        cppHandle = init_protobuf_array_ShapeObject_FollowerOverrides_ShapeObjectOverrides(cppHndl);
    }
	private native long init_protobuf_array_ShapeObject_FollowerOverrides_ShapeObjectOverrides();
	
	private native long init_protobuf_array_ShapeObject_FollowerOverrides_ShapeObjectOverrides(long cppHndl);

    public int getlength() {
 	 	return native_getlength(cppHandle);
    }

 	private native int native_getlength(long cppHandle);

    /**
     * Wraps the returned element handle without calling NXPopulateCPPToJObject, so the element's
     * Java fields are not filled here; a 0 handle yields null.
     */
    public ShapeObject_FollowerOverrides_ShapeObjectOverrides at(int indx) {
 	 	long retHandle = native_at(cppHandle,  indx);
        if (retHandle == 0) return null;

        NXDatatype dt = new NXDatatype(retHandle);

        return new ShapeObject_FollowerOverrides_ShapeObjectOverrides(dt);
    }

 	private native long native_at(long cppHandle,  int indx);

    public ShapeObject_FollowerOverrides_ShapeObjectOverrides get(int indx) {
 	 	long retHandle = native_get(cppHandle,  indx);
        if (retHandle == 0) return null;

        NXDatatype dt = new NXDatatype(retHandle);

        return new ShapeObject_FollowerOverrides_ShapeObjectOverrides(dt);
    }

 	private native long native_get(long cppHandle,  int indx);

    /**
     * Same lookup shape as get, but NXPopulateCPPToJObject(true) fills the new element's Java
     * fields from native data before it is returned.
     */
    public ShapeObject_FollowerOverrides_ShapeObjectOverrides getAsValue(int indx) {
 	 	long retHandle = native_getAsValue(cppHandle,  indx);
        if (retHandle == 0) return null;

        NXDatatype dt = new NXDatatype(retHandle);

        ShapeObject_FollowerOverrides_ShapeObjectOverrides tmpret = new ShapeObject_FollowerOverrides_ShapeObjectOverrides(dt);

        tmpret.NXPopulateCPPToJObject(true);

        return tmpret;
    }

 	private native long native_getAsValue(long cppHandle,  int indx);

    /**
     * Sends the element's current handle without WrapJObjectToCpp, so Java-side field changes not
     * yet written to native data are not carried over; null sends 0.
     */
    public void push(int indx, ShapeObject_FollowerOverrides_ShapeObjectOverrides value) {
        long value_cppHandle = 0;
        if(value != null){
            value_cppHandle = value.getcppHandle();
        }
 	 	native_push(cppHandle,  indx, value_cppHandle);
    }

 	private native void native_push(long cppHandle,  int indx, long value_cppHandle);

    public void push(ShapeObject_FollowerOverrides_ShapeObjectOverrides value) {
        long value_cppHandle = 0;
        if(value != null){
            value_cppHandle = value.getcppHandle();
        }
 	 	native_push(cppHandle,  value_cppHandle);
    }

 	private native void native_push(long cppHandle,  long value_cppHandle);

    /**
     * WrapJObjectToCpp runs before the handle is read, so the handle sent reflects the element's
     * Java fields; a null value skips the wrap and sends 0.
     */
    public void pushAsValue(ShapeObject_FollowerOverrides_ShapeObjectOverrides value) {
        long value_cppHandle = 0;
        if(value != null){
            value.WrapJObjectToCpp();
            value_cppHandle = value.getcppHandle();
        }
 	 	native_pushAsValue(cppHandle,  value_cppHandle);
    }

 	private native void native_pushAsValue(long cppHandle,  long value_cppHandle);

    public void pushAsValue(int indx, ShapeObject_FollowerOverrides_ShapeObjectOverrides value) {
        long value_cppHandle = 0;
        if(value != null){
            value.WrapJObjectToCpp();
            value_cppHandle = value.getcppHandle();
        }
 	 	native_pushAsValue(cppHandle,  indx, value_cppHandle);
    }

 	private native void native_pushAsValue(long cppHandle,  int indx, long value_cppHandle);

    /**
     * Only the element's handle is passed, so whether it matches is decided by native code on that
     * handle; null passes 0.
     */
    public int indexOf(ShapeObject_FollowerOverrides_ShapeObjectOverrides value) {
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

    public void CopyFrom(protobuf_array_ShapeObject_FollowerOverrides_ShapeObjectOverrides value) {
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

    public void replace(int indx, ShapeObject_FollowerOverrides_ShapeObjectOverrides value) {
        long value_cppHandle = 0;
        if(value != null){
            value_cppHandle = value.getcppHandle();
        }
 	 	native_replace(cppHandle,  indx, value_cppHandle);
    }

 	private native void native_replace(long cppHandle,  int indx, long value_cppHandle);

    /**
     * The handle native_splice returns is wrapped as a new array object and converted with
     * removeCPP true, so that native array is deleted once its elements are copied into Java. A 0
     * handle yields null, not an empty array.
     */
    public ShapeObject_FollowerOverrides_ShapeObjectOverrides[] splice(int indx, int to) {
        long retHandle = native_splice(cppHandle,  indx, to);
        if (retHandle == 0) return null;

        NXDatatype dt = new NXDatatype(retHandle);

        protobuf_array_ShapeObject_FollowerOverrides_ShapeObjectOverrides ret = new protobuf_array_ShapeObject_FollowerOverrides_ShapeObjectOverrides(dt);

        return ret.nxCPPObjectToJavaArray(true);
    }

 	private native long native_splice(long cppHandle,  int indx, int to);

    /**
     * Leaves cppHandle as it is; only nxCPPObjectToJavaArray sets it to 0 after calling delete.
     */
    public void delete() { native_delete(cppHandle);
	}

	private native void native_delete(long cppHandle);

	/**
	 * Sizes the result from getlength and fills each slot with getAsValue, so entries are
	 * populated elements and can be null where native code returns handle 0. With removeCPP true
	 * the native array is deleted and cppHandle set to 0, so later calls on this object pass 0.
	 */
	public ShapeObject_FollowerOverrides_ShapeObjectOverrides[] nxCPPObjectToJavaArray(boolean removeCPP) {
		ShapeObject_FollowerOverrides_ShapeObjectOverrides[] ret = new ShapeObject_FollowerOverrides_ShapeObjectOverrides[getlength()];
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
	 * Hands each element to pushAsValue in array order; a null retObj throws NullPointerException,
	 * and a null element is sent as handle 0.
	 */
	public void nxJavaArrayToCPPObject(ShapeObject_FollowerOverrides_ShapeObjectOverrides[] retObj){
		for (int i = 0; i < retObj.length; i++) {
			pushAsValue(retObj[i]);
		}
	}
}
