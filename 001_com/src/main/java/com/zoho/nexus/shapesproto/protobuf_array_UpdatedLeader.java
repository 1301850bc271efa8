/*
 * Wraps a native array of UpdatedLeader objects behind a long handle, forwarding each operation to
 * a native method that receives it. Elements travel as their native handles, and a null element
 * maps to 0. By-reference calls (push, replace, indexOf) pass getcppHandle() directly, while
 * pushAsValue runs WrapJObjectToCpp on the element first. Reads wrap the returned handle in a new
 * UpdatedLeader, and getAsValue additionally calls NXPopulateCPPToJObject(true). Whole arrays move
 * through nxJavaArrayToCPPObject and nxCPPObjectToJavaArray, and splice and the array constructor
 * use them.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class  protobuf_array_UpdatedLeader {
	/**
	 * Native array address for all native calls. It is 0 when built from an NXType, and it is set
	 * back to 0 after nxCPPObjectToJavaArray deletes the storage.
	 */
	private long cppHandle;
	
	private NXType _nxtype =  NXType.PTR;
	public int length;
	/**
	 * Adopts an existing native handle, so no new native array is created.
	 */
	public protobuf_array_UpdatedLeader(NXDatatype datatype) {
		this.cppHandle = datatype.getcppHandle();
	}
	/**
	 * Stores the type only, leaving cppHandle at 0.
	 */
	public protobuf_array_UpdatedLeader(NXType type) {
		this._nxtype = type;
	}
	public protobuf_array_UpdatedLeader() {
	   cppHandle = init_protobuf_array_UpdatedLeader();
	}

	/**
	 * Builds a temporary wrapper, pushes each element by value into it, and passes its handle to
	 * the init overload. A null array passes 0.
	 */
	public protobuf_array_UpdatedLeader( UpdatedLeader[] obj) {
			long arrcppHandle = 0;
			if(obj != null) {
				protobuf_array_UpdatedLeader arr = new protobuf_array_UpdatedLeader();
	      		arr.nxJavaArrayToCPPObject(obj);
				arrcppHandle = arr.getcppHandle();
			}
	   		this.cppHandle = init_protobuf_array_UpdatedLeader(arrcppHandle);
	}
	public long getcppHandle() {
		return cppHandle;
	}

	public void setcppHandle(long cppHandle) {
		this.cppHandle = cppHandle;
	}

	private native long init_protobuf_array_UpdatedLeader();
	private native long init_protobuf_array_UpdatedLeader(long arrcppHandle);


	public int getlength()
	{
	    return  native_getlength(cppHandle);
	}
	private native int native_getlength(long cppHandle);

	/**
	 * A zero handle from native becomes null. Otherwise the handle is wrapped through NXDatatype
	 * in a new UpdatedLeader.
	 */
	public  UpdatedLeader  at(int index) {
            long cppHandle1 = native_at(cppHandle,index);
            if(cppHandle1 == 0 ) {
                return null;
            }
            NXDatatype datatype = new NXDatatype(cppHandle1);
            return new UpdatedLeader(datatype);
	}
	private native long native_at(long cppHandle, int index);

	public UpdatedLeader   get(int index) {
            long cppHandle1 = native_get(cppHandle,index);
            if(cppHandle1 == 0 ) {
                return null;
            }
            NXDatatype datatype = new NXDatatype(cppHandle1);
            return new UpdatedLeader(datatype);
	}
	private native long native_get(long cppHandle, int index);

 	/**
 	 * Same as get, except that the wrapper also runs NXPopulateCPPToJObject(true) before being
 	 * returned. This is the read path used by nxCPPObjectToJavaArray.
 	 */
 	public UpdatedLeader   getAsValue(int index) {
            long cppHandle1 = native_getAsValue(cppHandle,index);
            if(cppHandle1 == 0 ) {
                return null;
            }
            NXDatatype datatype = new NXDatatype(cppHandle1);
            UpdatedLeader retobj = new UpdatedLeader(datatype);
            retobj.NXPopulateCPPToJObject(true);
            return retobj;
  	}
 	private native long native_getAsValue(long cppHandle, int index);

	/**
	 * A null obj is sent as handle 0, as it is in push, indexOf and replace.
	 */
	public void push(int index, UpdatedLeader obj) {
		long objcppHandle = 0;
		if(obj != null ) {
			objcppHandle = obj.getcppHandle();
		}
	 	native_push(cppHandle, index, objcppHandle);
	}
	private native void native_push(long cppHandle, int index , long objcppHandle);


	public void push(UpdatedLeader obj) {
		long objcppHandle = 0;
		if(obj != null ) {
			objcppHandle = obj.getcppHandle();
		}
	 	native_push(cppHandle, objcppHandle);
	}
	private native void native_push(long cppHandle, long objcppHandle);

	/**
	 * WrapJObjectToCpp runs on obj before its handle is read. A null obj skips both calls and
	 * sends 0.
	 */
	public void pushAsValue(UpdatedLeader obj) {
		long objcppHandle = 0;
		if(obj != null ) {
			 obj.WrapJObjectToCpp();
			objcppHandle = obj.getcppHandle();
		}
	 	native_pushAsValue(cppHandle, objcppHandle);
	}
	private native void native_pushAsValue(long cppHandle, long objcppHandle);

	public void pushAsValue(int index,UpdatedLeader obj) {
		long objcppHandle = 0;
		if(obj != null ) {
			obj.WrapJObjectToCpp();
			objcppHandle = obj.getcppHandle();
		}
	 	native_pushAsValue(cppHandle, index,objcppHandle);
	}
	private native void native_pushAsValue(long cppHandle , int index ,long objcppHandle);



	public int indexOf(UpdatedLeader obj) {
		long objcppHandle = 0;
		if(obj != null ) {
			objcppHandle = obj.getcppHandle();
		}
	 	return native_indexOf(cppHandle,objcppHandle);
	}
	private native int native_indexOf(long cppHandle, long objcppHandle);


	public void erase( int startIndex, int endIndex) {
       		 native_erase(cppHandle, startIndex, endIndex);
	}
	private native void native_erase(long cppHandle, int startIndex, int endIndex);

	/**
	 * A null source is passed as handle 0.
	 */
	public void CopyFrom(protobuf_array_UpdatedLeader obj) {
		long arrcppHandle = 0;
		if(obj != null ) {
			arrcppHandle = obj.getcppHandle();
		}
	 	native_CopyFrom(cppHandle, arrcppHandle);
	}
	private native void native_CopyFrom(long cppHandle, long arrcppHandle);

	public void clear() {
	      native_clear(cppHandle);
	}
	private native void native_clear(long cppHandle);


	public void replace(int index, UpdatedLeader obj) {
		long objcppHandle = 0;
		if(obj != null ) {
			objcppHandle = obj.getcppHandle();
		}
	 	native_replace(cppHandle , index ,objcppHandle );
	}
	private native void native_replace(long cppHandle, int index , long objcppHandle);

	/**
	 * The native side returns a handle to the removed elements, and 0 becomes null. A non-zero
	 * handle is wrapped and converted with deleteAfterCopy true, so the temporary array is deleted
	 * once its elements are read.
	 */
	public  UpdatedLeader[] splice(int startIndex,int endIndex) {
			long arrcppHandle = native_splice(cppHandle, startIndex, endIndex);
			if(arrcppHandle == 0) {
				return null;
			}
			NXDatatype datatype = new NXDatatype(arrcppHandle);
			protobuf_array_UpdatedLeader array = new protobuf_array_UpdatedLeader(datatype);
			return  array.nxCPPObjectToJavaArray(true);
	}
	private native long native_splice(long cppHandle,int startIndex, int endIndex);

	/**
	 * Does not reset cppHandle; nxCPPObjectToJavaArray does that after calling it.
	 */
	public void delete() {
		native_delete(cppHandle);

	}
	private native void native_delete(long cppHandle);
	/**
	 * Creates getlength() slots and fills each from getAsValue, so a slot with a zero native
	 * handle stays null. For instance, a length of 3 with index 2 returning 0 gives two wrappers
	 * and a trailing null.
	 */
	public  UpdatedLeader[] nxCPPObjectToJavaArray(boolean deleteAfterCopy) {
		UpdatedLeader[] res = new UpdatedLeader[getlength()];
		for(int i = 0; i < getlength(); ++i ) {
			UpdatedLeader p = this.getAsValue(i);
			res[i] = p;
		}
		if(deleteAfterCopy){
			delete();
			this.cppHandle = 0;
		}

		return res;
	}
	/**
	 * Pushes each element by value in order. A null array throws NullPointerException, while a
	 * null element goes through as handle 0.
	 */
	public void nxJavaArrayToCPPObject( UpdatedLeader[] val) {
		for(int indx = 0; indx < val.length; ++indx ) {
			this.pushAsValue(val[indx]);
		}
	}

}
