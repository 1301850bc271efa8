/*
 * Wraps a native array of Properties elements behind a long handle and forwards each operation to
 * a native method that takes that handle first. Elements cross the boundary in two ways. By
 * handle: push, at, get, replace and indexOf. As values: pushAsValue first calls WrapJObjectToCpp
 * on the element, and getAsValue calls NXPopulateCPPToJObject(true) on the wrapper it builds. The
 * two whole-array conversions loop over these value calls, and the array constructor and splice
 * are built on those conversions.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_Properties {

	/**
	 * Passed to every native method. It stays 0 after the NXType constructor until setcppHandle
	 * assigns one.
	 */
	private long cppHandle;
	private NXType _nxtype = NXType.PTR;
	public  int length;

	/**
	 * Adopts the handle already held by datatype instead of creating a new native array.
	 */
	public protobuf_array_Properties(NXDatatype datatype) {
		cppHandle = datatype.getcppHandle();

	}

	/**
	 * Records only the type, so native calls made before setcppHandle receive handle 0.
	 */
	public protobuf_array_Properties(NXType nxtype) {
		_nxtype = nxtype;

	}

	public protobuf_array_Properties() {

		cppHandle = init_protobuf_array_Properties();

	}

	/**
	 * Fills a temporary native array by pushing each element as a value, in order, then hands that
	 * temporary's handle to the one-argument native init. A null inObj sends 0 instead.
	 */
	public protobuf_array_Properties(Properties []inObj) {
		long inCppHandle = 0;
		if(inObj != null) {
			protobuf_array_Properties inobj = new protobuf_array_Properties();
			inobj.nxJavaArrayToCPPObject(inObj);
			inCppHandle = inobj.getcppHandle();
		}
		cppHandle = init_protobuf_array_Properties(inCppHandle);

	}

	public long getcppHandle() {
        return cppHandle;
    }

    public void setcppHandle(long cppHandle){
        this.cppHandle = cppHandle;
    }

	private native long init_protobuf_array_Properties() ;

	private native long init_protobuf_array_Properties(long handle) ;

	public int getlength() {
		return native_getlength(cppHandle);
	}
	private native int native_getlength(long handle) ;



	/**
	 * Wraps the returned handle without calling NXPopulateCPPToJObject, unlike getAsValue. A 0
	 * answer from native code becomes null.
	 */
	public Properties at(int index) {

		long inHandle = this.cppHandle;


		long handle = native_at(inHandle, index);
		if(handle == 0) return null;
		NXDatatype obj = new NXDatatype(handle);

		return (new Properties(obj));
	}
	private native long native_at(long handle, int index) ;



	public Properties get(int i) {

		long inHandle = this.cppHandle;


		long handle = native_get(inHandle, i);
		if(handle == 0) return null;
		NXDatatype obj = new NXDatatype(handle);

		return (new Properties(obj));
	}
	private native long native_get(long handle, int index) ;



	/**
	 * Calls NXPopulateCPPToJObject(true) on the new wrapper before returning it. A 0 handle
	 * returns null and skips that call.
	 */
	public Properties getAsValue(int i) {

		long inHandle = this.cppHandle;


		long handle = native_getAsValue(inHandle, i);
		if(handle == 0) return null;
		NXDatatype obj = new NXDatatype(handle);

		Properties inObj = new Properties(obj);
		inObj.NXPopulateCPPToJObject(true);
		return inObj;
	}
	private native long native_getAsValue(long handle, int index) ;



	/**
	 * Sends the element's current handle without calling WrapJObjectToCpp. A null value is sent as
	 * 0.
	 */
	public void push(int i, Properties value) {

		long inHandle = this.cppHandle;
		long inCppHandle = 0;
		if(value != null) {
			inCppHandle = value.getcppHandle();
		}

		native_push(inHandle, i, inCppHandle);
	}
	private native void native_push(long handle, int index, long value) ;

	public void push(Properties value) {

		long inHandle = this.cppHandle;
		long inCppHandle = 0;
		if(value != null) {
			inCppHandle = value.getcppHandle();
		}

		native_push(inHandle, inCppHandle);
	}
	private native void native_push(long handle, long value) ;



	public void pushAsValue(Properties value) {

		long inHandle = this.cppHandle;
		long inCppHandle = 0;
		if(value != null) {
			// Runs before the handle is read, so the handle passed is whatever the element holds
			// after this call.
			value.WrapJObjectToCpp();
			inCppHandle = value.getcppHandle();
		}

		native_pushAsValue(inHandle, inCppHandle);
	}
	private native void native_pushAsValue(long handle, long value) ;



	public void pushAsValue(int i, Properties value) {

		long inHandle = this.cppHandle;
		long inCppHandle = 0;
		if(value != null) {
			value.WrapJObjectToCpp();
			inCppHandle = value.getcppHandle();
		}

		native_pushAsValue(inHandle, i, inCppHandle);
	}
	private native void native_pushAsValue(long handle, int index, long value) ;



	public int indexOf(Properties value) {

		long inHandle = this.cppHandle;
		long inCppHandle = 0;
		if(value != null) {
			inCppHandle = value.getcppHandle();
		}

		return native_indexOf(inHandle, inCppHandle);
	}
	private native int native_indexOf(long handle, long value) ;



	public void erase(int index, int count) {

		long inHandle = this.cppHandle;


		native_erase(inHandle, index, count);
	}
	private native void native_erase(long handle, int index, int count) ;

	public void CopyFrom(protobuf_array_Properties sourcearray) {

		long inHandle = this.cppHandle;
		long inCppHandle = 0;
		if(sourcearray != null) {
			inCppHandle = sourcearray.getcppHandle();
		}

		native_CopyFrom(inHandle, inCppHandle);
	}
	private native void native_CopyFrom(long handle, long sourcearray) ;





	public void clear() {

		long inHandle = this.cppHandle;



		native_clear(inHandle);
	}
	private native void native_clear(long handle) ;

	public void replace(int i, Properties value) {

		long inHandle = this.cppHandle;
		long inCppHandle = 0;
		if(value != null) {
			inCppHandle = value.getcppHandle();
		}

		native_replace(inHandle, i, inCppHandle);
	}
	private native void native_replace(long handle, int index, long value) ;

	/**
	 * Native code returns a handle to a separate array, which is read element by element through
	 * getAsValue and then deleted because release is true. A 0 handle yields null, not an empty
	 * array.
	 */
	public Properties[] splice(int startIndex, int EndIndex ) {

		long inHandle = this.cppHandle;



		long handle = native_splice(inHandle, startIndex, EndIndex);
		if(handle == 0) return null;
		NXDatatype obj = new NXDatatype(handle);

		return (new protobuf_array_Properties(obj)).nxCPPObjectToJavaArray(true);
	}
	private native long native_splice(long handle, int startIndex, int EndIndex ) ;

	/**
	 * Leaves cppHandle unchanged. Only nxCPPObjectToJavaArray zeroes it after calling this.
	 */
	public void delete() {

		long inHandle = this.cppHandle;



		native_delete(inHandle);
	}
	private native void native_delete(long handle) ;


	/**
	 * Sizes the result from one getlength() call and fills slot i with getAsValue(i), leaving null
	 * where native code returns 0. For length 3 it reads indexes 0, 1 and 2, then deletes the
	 * native array only if release is true.
	 */
	public Properties [] nxCPPObjectToJavaArray(boolean release) {
		Properties[] nxJavaTypeObj = new Properties[getlength()];
		for(int i=0;i<getlength();i++) {
			nxJavaTypeObj[i] = getAsValue(i);
		}
		if(release){
			delete();
			// Zeroing the handle means later calls on this wrapper pass 0 rather than the deleted
			// handle.
			this.cppHandle = 0;
		}
		return nxJavaTypeObj;
	}
	/**
	 * Appends in index order with pushAsValue, so null elements go in as handle 0. A null array
	 * throws NullPointerException.
	 */
	public void nxJavaArrayToCPPObject(Properties [] nxJavaTypeObj) {
		for(int i=0;i<nxJavaTypeObj.length;i++) {
			pushAsValue(nxJavaTypeObj[i]);
		}
	}
}
