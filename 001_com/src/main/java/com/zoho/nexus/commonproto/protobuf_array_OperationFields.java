/*
 * Wraps a native array of OperationFields objects through the long cppHandle, exchanging element
 * handles with the native side. Element reads build fresh OperationFields wrappers from the
 * returned handle, with getAsValue also calling NXPopulateCPPToJObject(true) on the result;
 * element writes pass the element's handle, preceded by WrapJObjectToCpp in the pushAsValue forms.
 * The Java-array constructor and nxJavaArrayToCPPObject fill the native side through pushAsValue,
 * and nxCPPObjectToJavaArray reads it back through getAsValue. Once nxCPPObjectToJavaArray(true)
 * has run, cppHandle is 0 and the object no longer refers to any array.
 */
package com.zoho.nexus.commonproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_OperationFields
{

	/**
	 * Native address of the wrapped array, or 0 when no array is attached.
	 */
	private long cppHandle;

	/**
	 * Not assigned anywhere in this class; the element count comes from getlength().
	 */
	public int length;
	/**
	 * PTR unless the NXType constructor replaces it; nothing here reads it afterwards.
	 */
	private NXType	_nxtype = NXType.PTR;
/**
 * Takes over an existing native array rather than creating one.
 */
public protobuf_array_OperationFields(NXDatatype NXcppHandle) {
		this.cppHandle = NXcppHandle.getcppHandle();
	}

/**
 * Only the type is stored; cppHandle remains 0.
 */
public protobuf_array_OperationFields(NXType Type){
	_nxtype = Type;
}

	public protobuf_array_OperationFields(){

		this.cppHandle = this.init_protobuf_array_OperationFields();
	}

	/**
	 * Copies the Java array into a temporary native array via nxJavaArrayToCPPObject and creates
	 * this array from that handle; for a null argument the init overload receives 0.
	 */
	public protobuf_array_OperationFields(OperationFields[] oFields){

		long oFields_Handle = 0 ;

		if(oFields != null){
			protobuf_array_OperationFields oFields_Value = new protobuf_array_OperationFields();
			oFields_Value.nxJavaArrayToCPPObject(oFields);
			oFields_Handle = oFields_Value.getcppHandle();
		}

		this.cppHandle = this.init_protobuf_array_OperationFields(oFields_Handle);


	}

	public long getcppHandle(){
		return this.cppHandle;
	}

	public void setcppHandle(long lcppHandle){
		this.cppHandle = lcppHandle;
	}

	private native long init_protobuf_array_OperationFields();
	private native long init_protobuf_array_OperationFields(long cppHandleOf_oFields);

	public int getlength(){
		return native_getlength(this.cppHandle);
	}

	private native int native_getlength(long cppHandle);

	/**
	 * Returns null when the native side yields 0; otherwise wraps the element handle directly,
	 * with no NXPopulateCPPToJObject step.
	 */
	public OperationFields at(int pos){
		long cppHandleOf_oFields = native_at(this.cppHandle, pos);
		if(cppHandleOf_oFields == 0){
			return null;
		}
		NXDatatype NXcppHandleOf_oFields = new NXDatatype(cppHandleOf_oFields);
		return new OperationFields(NXcppHandleOf_oFields);
	}

	private native long native_at(long cppHandle, int pos);

	public OperationFields get(int pos){
		long cppHandleOf_oFields_value = native_get(this.cppHandle, pos);
		if(cppHandleOf_oFields_value == 0){
			return null;
		}
		NXDatatype NXcppHandleOf_oFields = new NXDatatype(cppHandleOf_oFields_value);
		return new OperationFields(NXcppHandleOf_oFields);
	}

	private native long native_get(long cppHandle, int pos);

	/**
	 * Differs from get in calling NXPopulateCPPToJObject(true) on the new wrapper before returning
	 * it.
	 */
	public OperationFields getAsValue(int pos){
		long cppHandleOf_oFields_value = native_getAsValue(this.cppHandle, pos);
		if(cppHandleOf_oFields_value == 0){
			return null;
		}
		NXDatatype NXcppHandleOf_oFields = new NXDatatype(cppHandleOf_oFields_value);
		OperationFields oFields_j = new OperationFields(NXcppHandleOf_oFields);
		oFields_j.NXPopulateCPPToJObject(true);
		return oFields_j;

	}


	private native long native_getAsValue(long cppHandle, int pos);

	/**
	 * Sends the element's current handle as is; WrapJObjectToCpp is not called, and null maps to
	 * 0.
	 */
	public void push(int pos, OperationFields oFields){
		long oFields_handle = 0;
		if(oFields != null){
			oFields_handle = oFields.getcppHandle();
		}
		this.native_push(this.cppHandle, pos, oFields_handle);
	}

	private native void native_push(long cppHandle, int pos, long oFields_handle);

	public void push(OperationFields oFields){
		long oFields_handle = 0;
		if(oFields != null){
			oFields_handle = oFields.getcppHandle();
		}
		this.native_push(this.cppHandle, oFields_handle);
	}

	private native void native_push(long cppHandle, long oFields_handle);

	/**
	 * Calls WrapJObjectToCpp on the element before reading its handle; a null element is appended
	 * as handle 0.
	 */
	public void pushAsValue(OperationFields oFields){
		long oFields_handle = 0;
		if(oFields != null){
			oFields.WrapJObjectToCpp();
			oFields_handle = oFields.getcppHandle();
		}
		this.native_pushAsValue(this.cppHandle, oFields_handle);
	}

	private native void native_pushAsValue(long cppHandle, long oFields_handle);

	public void pushAsValue(int pos, OperationFields oFields){
		long oFields_handle = 0;
		if(oFields != null){
			oFields.WrapJObjectToCpp();
			oFields_handle = oFields.getcppHandle();
		}
		this.native_pushAsValue(this.cppHandle, pos, oFields_handle);
	}

	private native void native_pushAsValue(long cppHandle, int pos, long oFields_handle);

	/**
	 * The search key is the element's handle; null searches with 0.
	 */
	public int indexOf(OperationFields oFields){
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
	 * Sends 0 when the source array is null.
	 */
	public void CopyFrom(protobuf_array_OperationFields oFields){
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
	 * Replaces by handle without WrapJObjectToCpp; null is passed as 0.
	 */
	public void replace(int pos, OperationFields oFields){
		long oFields_handle = 0;
		if(oFields != null){
			oFields_handle = oFields.getcppHandle();
		}
		this.native_replace(this.cppHandle, pos, oFields_handle);
	}

	private native void native_replace(long cppHandle, int pos, long oFields_handle);

	/**
	 * native_splice yields a handle to a separate array or 0 (returned as null); that array is
	 * turned into Java objects and then deleted by the releasing conversion.
	 */
	public OperationFields[] splice(int start, int end){
		long cppHandleOf_oFields = this.native_splice(this.cppHandle, start, end);
		if(cppHandleOf_oFields == 0){
			return null;
		}
		NXDatatype NXcppHandleOf_oFields = new NXDatatype(cppHandleOf_oFields);
		protobuf_array_OperationFields oFields = new protobuf_array_OperationFields(NXcppHandleOf_oFields);
		return oFields.nxCPPObjectToJavaArray(true);
	}

	private native long native_splice(long cppHandle, int start, int end);

	public void delete(){
		this.native_delete(this.cppHandle);
	}

	private native void native_delete(long cppHandle);

	/**
	 * Slots come from getAsValue, so a 0 element handle becomes null; with releaseCPP the native
	 * array is deleted and cppHandle set to 0 after all reads.
	 */
	public OperationFields[] nxCPPObjectToJavaArray(boolean releaseCPP){
		OperationFields[] oFields_array = new OperationFields[this.getlength()];
		for(int lindex = 0 ; lindex < this.getlength() ; lindex++){
			oFields_array[lindex] = this.getAsValue(lindex);
		}
		if(releaseCPP){
			this.delete();
			this.cppHandle = 0;
		}
		return oFields_array;
	}

	/**
	 * Appends elements in index order via pushAsValue; passing a null array throws
	 * NullPointerException.
	 */
	public void nxJavaArrayToCPPObject(OperationFields[] oFields_array){
		for(int lindex = 0 ; lindex < oFields_array.length ; lindex++){
			this.pushAsValue(oFields_array[lindex]);
		}
	}
}
