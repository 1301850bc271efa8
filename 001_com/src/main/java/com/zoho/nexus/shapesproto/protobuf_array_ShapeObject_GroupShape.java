/*
 * Java front for a native array of ShapeObject_GroupShape elements, reached only through the long
 * handle cppHandle that each method passes to a native counterpart. Single-element reads either
 * wrap the returned handle as is (at, get) or also pull native data into Java fields (getAsValue),
 * and writes either pass the element's handle as is (push, replace) or first push Java fields into
 * native data (pushAsValue). The array constructor and nxJavaArrayToCPPObject build native arrays
 * element by element, while nxCPPObjectToJavaArray reads one back and can free it, which splice
 * relies on.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_ShapeObject_GroupShape {
	
	public int length;
    /**
     * Native array address; 0 after the NXType constructor or after nxCPPObjectToJavaArray(true).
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
     * Takes over the handle carried by datatype; no native allocation happens.
     */
    public protobuf_array_ShapeObject_GroupShape(NXDatatype datatype) {
        cppHandle = datatype.getcppHandle();
	}
	
	/**
	 * Only sets the type tag; cppHandle remains 0 until setcppHandle supplies one.
	 */
	public protobuf_array_ShapeObject_GroupShape(NXType nx_type) {
        _nxtype = nx_type;
    }

    public protobuf_array_ShapeObject_GroupShape() {
		cppHandle = init_protobuf_array_ShapeObject_GroupShape();
	}

    /**
     * Fills a temporary native array through nxJavaArrayToCPPObject, then gives its handle to the
     * one-argument native init; with a null vector the init receives 0.
     */
    public protobuf_array_ShapeObject_GroupShape(ShapeObject_GroupShape[] vector) {
        long cppHndl = 0;
        if (vector != null) {
            protobuf_array_ShapeObject_GroupShape cppObj = new protobuf_array_ShapeObject_GroupShape();
            cppObj.nxJavaArrayToCPPObject(vector);
            cppHndl = cppObj.getcppHandle();
        }

        cppHandle = init_protobuf_array_ShapeObject_GroupShape(cppHndl);
    }
	private native long init_protobuf_array_ShapeObject_GroupShape();
	
	private native long init_protobuf_array_ShapeObject_GroupShape(long cppHndl);

    public int getlength() {
 	 	return native_getlength(cppHandle);
    }

 	private native int native_getlength(long cppHandle);

    /**
     * Returns a wrapper over the native element with no NXPopulateCPPToJObject call; a 0 handle
     * becomes null.
     */
    public ShapeObject_GroupShape at(int indx) {
 	 	long retHandle = native_at(cppHandle,  indx);
        if (retHandle == 0) return null;

        NXDatatype dt = new NXDatatype(retHandle);

        return new ShapeObject_GroupShape(dt);
    }

 	private native long native_at(long cppHandle,  int indx);

    public ShapeObject_GroupShape get(int indx) {
 	 	long retHandle = native_get(cppHandle,  indx);
        if (retHandle == 0) return null;

        NXDatatype dt = new NXDatatype(retHandle);

        return new ShapeObject_GroupShape(dt);
    }

 	private native long native_get(long cppHandle,  int indx);

    /**
     * After wrapping, NXPopulateCPPToJObject(true) copies native data into the element's Java
     * fields; a 0 handle returns null before that step.
     */
    public ShapeObject_GroupShape getAsValue(int indx) {
 	 	long retHandle = native_getAsValue(cppHandle,  indx);
        if (retHandle == 0) return null;

        NXDatatype dt = new NXDatatype(retHandle);

        ShapeObject_GroupShape tmpret = new ShapeObject_GroupShape(dt);

        tmpret.NXPopulateCPPToJObject(true);

        return tmpret;
    }

 	private native long native_getAsValue(long cppHandle,  int indx);

    /**
     * Uses the element's existing handle with no WrapJObjectToCpp step, so unsynced Java-side
     * edits are not sent; null sends 0.
     */
    public void push(int indx, ShapeObject_GroupShape value) {
        long value_cppHandle = 0;
        if(value != null){
            value_cppHandle = value.getcppHandle();
        }
 	 	native_push(cppHandle,  indx, value_cppHandle);
    }

 	private native void native_push(long cppHandle,  int indx, long value_cppHandle);

    public void push(ShapeObject_GroupShape value) {
        long value_cppHandle = 0;
        if(value != null){
            value_cppHandle = value.getcppHandle();
        }
 	 	native_push(cppHandle,  value_cppHandle);
    }

 	private native void native_push(long cppHandle,  long value_cppHandle);

    /**
     * Calls WrapJObjectToCpp before reading the handle so native data matches the Java fields; for
     * null nothing is wrapped and 0 is sent.
     */
    public void pushAsValue(ShapeObject_GroupShape value) {
        long value_cppHandle = 0;
        if(value != null){
            value.WrapJObjectToCpp();
            value_cppHandle = value.getcppHandle();
        }
 	 	native_pushAsValue(cppHandle,  value_cppHandle);
    }

 	private native void native_pushAsValue(long cppHandle,  long value_cppHandle);

    public void pushAsValue(int indx, ShapeObject_GroupShape value) {
        long value_cppHandle = 0;
        if(value != null){
            value.WrapJObjectToCpp();
            value_cppHandle = value.getcppHandle();
        }
 	 	native_pushAsValue(cppHandle,  indx, value_cppHandle);
    }

 	private native void native_pushAsValue(long cppHandle,  int indx, long value_cppHandle);

    public int indexOf(ShapeObject_GroupShape value) {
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

    public void CopyFrom(protobuf_array_ShapeObject_GroupShape value) {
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

    /**
     * Like push, the handle is sent without WrapJObjectToCpp; null sends 0.
     */
    public void replace(int indx, ShapeObject_GroupShape value) {
        long value_cppHandle = 0;
        if(value != null){
            value_cppHandle = value.getcppHandle();
        }
 	 	native_replace(cppHandle,  indx, value_cppHandle);
    }

 	private native void native_replace(long cppHandle,  int indx, long value_cppHandle);

    /**
     * Wraps the native_splice result and converts it with removeCPP true, deleting that native
     * array after copying; a 0 result returns null.
     */
    public ShapeObject_GroupShape[] splice(int indx, int to) {
        long retHandle = native_splice(cppHandle,  indx, to);
        if (retHandle == 0) return null;

        NXDatatype dt = new NXDatatype(retHandle);

        protobuf_array_ShapeObject_GroupShape ret = new protobuf_array_ShapeObject_GroupShape(dt);

        return ret.nxCPPObjectToJavaArray(true);
    }

 	private native long native_splice(long cppHandle,  int indx, int to);

    public void delete() { native_delete(cppHandle);
	}

	private native void native_delete(long cppHandle);

	/**
	 * getlength gives the size, and each slot comes from getAsValue, so it may hold null for a 0
	 * handle. When removeCPP is true, delete runs and cppHandle becomes 0 for any later call.
	 */
	public ShapeObject_GroupShape[] nxCPPObjectToJavaArray(boolean removeCPP) {
		ShapeObject_GroupShape[] ret = new ShapeObject_GroupShape[getlength()];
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
	 * Calls pushAsValue once per element in index order; null retObj throws NullPointerException.
	 */
	public void nxJavaArrayToCPPObject(ShapeObject_GroupShape[] retObj){
		for (int i = 0; i < retObj.length; i++) {
			pushAsValue(retObj[i]);
		}
	}
}
