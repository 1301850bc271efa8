/*
 * Wraps a native array of ObjectSpacing elements, each element being an object with its own native
 * handle, reached through the long cppHandle. Reads come back as new ObjectSpacing wrappers around
 * element handles: at and get return them directly, while getAsValue also calls
 * NXPopulateCPPToJObject(true) on the wrapper. Writes pass each element's handle; the pushAsValue
 * forms first call WrapJObjectToCpp on the element so its handle is read after that step. Bulk
 * transfer uses pushAsValue going in and getAsValue coming out, and nxCPPObjectToJavaArray(true)
 * frees the native array and leaves cppHandle at 0.
 */
package com.zoho.nexus.commonproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_ObjectSpacing{

	/**
	 * Native address of the wrapped array; 0 means none is attached.
	 */
	private long cppHandle;

	/**
	 * Never written by this class; getlength() queries the native count on each call.
	 */
	public int length;
	/**
	 * Defaults to PTR and changes only through the NXType constructor; not read in this class.
	 */
	private NXType	_nxtype = NXType.PTR;
/**
 * Shares the handle held by the NXDatatype instead of allocating a new array.
 */
public protobuf_array_ObjectSpacing(NXDatatype NXcppHandle) {
		this.cppHandle = NXcppHandle.getcppHandle();
	}

/**
 * Sets the type only; cppHandle stays 0 until setcppHandle gives it one.
 */
public protobuf_array_ObjectSpacing(NXType Type){
	_nxtype = Type;
}

	public protobuf_array_ObjectSpacing(){
		this.cppHandle = this.init_protobuf_array_ObjectSpacing();
	}

	/**
	 * Builds a temporary native array with pushAsValue for each element and passes its handle to
	 * the init overload; a null Java array passes 0 instead.
	 */
	public protobuf_array_ObjectSpacing(ObjectSpacing[] oFields){
		long oFields_Handle = 0 ;

		if(oFields != null){
			protobuf_array_ObjectSpacing oFields_Value = new protobuf_array_ObjectSpacing();
			oFields_Value.nxJavaArrayToCPPObject(oFields);
			oFields_Handle = oFields_Value.getcppHandle();
		}

		this.cppHandle = this.init_protobuf_array_ObjectSpacing(oFields_Handle);
	}

	public long getcppHandle(){
		return this.cppHandle;
	}

	public void setcppHandle(long lcppHandle){
		this.cppHandle = lcppHandle;
	}

	private native long init_protobuf_array_ObjectSpacing();
	private native long init_protobuf_array_ObjectSpacing(long cppHandleOf_oFields);

	public int getlength(){
		return native_getlength(this.cppHandle);
	}

	private native int native_getlength(long cppHandle);

	/**
	 * A 0 handle from the native side becomes null; otherwise a new wrapper is built around the
	 * element handle without calling NXPopulateCPPToJObject.
	 */
	public ObjectSpacing at(int pos){
		long cppHandleOf_oFields = native_at(this.cppHandle, pos);
		if(cppHandleOf_oFields == 0){
			return null;
		}
		NXDatatype NXcppHandleOf_oFields = new NXDatatype(cppHandleOf_oFields);
		return new ObjectSpacing(NXcppHandleOf_oFields);
	}

	private native long native_at(long cppHandle, int pos);

	public ObjectSpacing get(int pos){
		long cppHandleOf_oFields_value = native_get(this.cppHandle, pos);
		if(cppHandleOf_oFields_value == 0){
			return null;
		}
		NXDatatype NXcppHandleOf_oFields = new NXDatatype(cppHandleOf_oFields_value);
		return new ObjectSpacing(NXcppHandleOf_oFields);
	}

	private native long native_get(long cppHandle, int pos);

	/**
	 * Same lookup as get, but the new wrapper also receives NXPopulateCPPToJObject(true) before it
	 * is returned; nxCPPObjectToJavaArray uses this form.
	 */
	public ObjectSpacing getAsValue(int pos){
		long cppHandleOf_oFields_value = native_getAsValue(this.cppHandle, pos);
		if(cppHandleOf_oFields_value == 0){
			return null;
		}
		NXDatatype NXcppHandleOf_oFields = new NXDatatype(cppHandleOf_oFields_value);
		ObjectSpacing oFields_j = new ObjectSpacing(NXcppHandleOf_oFields);
		oFields_j.NXPopulateCPPToJObject(true);
		return oFields_j;

	}


	private native long native_getAsValue(long cppHandle, int pos);

	/**
	 * Passes the element's existing handle unchanged, with no WrapJObjectToCpp call; a null
	 * element is sent as handle 0.
	 */
	public void push(int pos, ObjectSpacing oFields){
		long oFields_handle = 0;
		if(oFields != null){
			oFields_handle = oFields.getcppHandle();
		}
		this.native_push(this.cppHandle, pos, oFields_handle);
	}

	private native void native_push(long cppHandle, int pos, long oFields_handle);

	public void push(ObjectSpacing oFields){
		long oFields_handle = 0;
		if(oFields != null){
			oFields_handle = oFields.getcppHandle();
		}
		this.native_push(this.cppHandle, oFields_handle);
	}

	private native void native_push(long cppHandle, long oFields_handle);

	/**
	 * WrapJObjectToCpp runs before getcppHandle, so the handle passed is the one the element holds
	 * after that call; null goes through as 0.
	 */
	public void pushAsValue(ObjectSpacing oFields){
		long oFields_handle = 0;
		if(oFields != null){
			oFields.WrapJObjectToCpp();
			oFields_handle = oFields.getcppHandle();
		}
		this.native_pushAsValue(this.cppHandle, oFields_handle);
	}

	private native void native_pushAsValue(long cppHandle, long oFields_handle);

	public void pushAsValue(int pos, ObjectSpacing oFields){
		long oFields_handle = 0;
		if(oFields != null){
			oFields.WrapJObjectToCpp();
			oFields_handle = oFields.getcppHandle();
		}
		this.native_pushAsValue(this.cppHandle, pos, oFields_handle);
	}

	private native void native_pushAsValue(long cppHandle, int pos, long oFields_handle);

	/**
	 * Passes only the element's handle to the native search, with null sent as 0.
	 */
	public int indexOf(ObjectSpacing oFields){
		long oFields_handle = 0;
		if(oFields != null){
			oFields_handle = oFields.getcppHandle();
		}
		return this.native_indexOf(this.cppHandle, oFields_handle);
	}

	private native int native_indexOf(long cppHandle, long oFields_handle);

	public void erase(int start, int end){
		this.native_erase(this.cppHandle, start, end);
	}

	private native void native_erase(long cppHandle, int start, int end);

	/**
	 * A null source array is sent as handle 0.
	 */
	public void CopyFrom(protobuf_array_ObjectSpacing oFields){
		long oFields_handle = 0;
		if(oFields != null){
			oFields_handle = oFields.getcppHandle();
		}
		this.native_CopyFrom(this.cppHandle, oFields_handle);
	}

	private native void native_CopyFrom(long cppHandle, long oFields_handle);

	public void clear(){
		this.native_clear(this.cppHandle);
	}

	private native void native_clear(long cppHandle);

	/**
	 * Like push, uses the element's current handle and skips WrapJObjectToCpp.
	 */
	public void replace(int pos, ObjectSpacing oFields){
		long oFields_handle = 0;
		if(oFields != null){
			oFields_handle = oFields.getcppHandle();
		}
		this.native_replace(this.cppHandle, pos, oFields_handle);
	}

	private native void native_replace(long cppHandle, int pos, long oFields_handle);

	/**
	 * A 0 result from native_splice gives null; otherwise the returned array is converted with
	 * release, so its native storage is deleted after copying.
	 */
	public ObjectSpacing[] splice(int start, int end){
		long cppHandleOf_oFields = this.native_splice(this.cppHandle, start, end);
		if(cppHandleOf_oFields == 0){
			return null;
		}
		NXDatatype NXcppHandleOf_oFields = new NXDatatype(cppHandleOf_oFields);
		protobuf_array_ObjectSpacing oFields = new protobuf_array_ObjectSpacing(NXcppHandleOf_oFields);
		return oFields.nxCPPObjectToJavaArray(true);
	}

	private native long native_splice(long cppHandle, int start, int end);

	public void delete(){
		this.native_delete(this.cppHandle);
	}

	private native void native_delete(long cppHandle);

	/**
	 * Each slot is filled through getAsValue, so a 0 element handle leaves null in the result;
	 * getlength() is re-queried on every loop check, and with releaseCPP the array is deleted and
	 * cppHandle zeroed.
	 */
	public ObjectSpacing[] nxCPPObjectToJavaArray(boolean releaseCPP){
		ObjectSpacing[] ObjectSpacing_array = new ObjectSpacing[this.getlength()];
		for(int lindex = 0 ; lindex < this.getlength() ; lindex++){
			ObjectSpacing_array[lindex] = this.getAsValue(lindex);
		}
		if(releaseCPP){
			this.delete();
			this.cppHandle = 0;
		}
		return ObjectSpacing_array;
	}

	/**
	 * Pushes every element in order through pushAsValue; a null array throws NullPointerException,
	 * while null elements are sent as handle 0.
	 */
	public void nxJavaArrayToCPPObject(ObjectSpacing[] ObjectSpacing_array){
		for(int lindex = 0 ; lindex < ObjectSpacing_array.length ; lindex++){
			this.pushAsValue(ObjectSpacing_array[lindex]);
		}
	}
}
