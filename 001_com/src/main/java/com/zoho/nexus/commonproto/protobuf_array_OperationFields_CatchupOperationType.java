/*
 * Wraps a native array of OperationFields_CatchupOperationType enum values through the long
 * cppHandle, storing each value on the native side as its ordinal. Each public method forwards
 * cppHandle to a private native counterpart, converting with ordinal() on the way in and
 * getEnumFromOrdinal on the way out. The Java-array constructor fills a temporary native array
 * element by element and initialises this one from it, and nxCPPObjectToJavaArray copies
 * everything back, optionally deleting the native array. Calls need a live handle: the NXType
 * constructor leaves cppHandle at 0, and only the releasing conversion resets it to 0 after
 * freeing.
 */
package com.zoho.nexus.commonproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_OperationFields_CatchupOperationType
{

	/**
	 * Native address of the wrapped array; 0 when nothing is attached.
	 */
	private long cppHandle;

	/**
	 * No code in this class sets it; getlength() is the source of the element count.
	 */
	public int length;
	/**
	 * PTR by default, replaced only by the NXType constructor, and not read by this class.
	 */
	private NXType	_nxtype = NXType.PTR;
/**
 * Reuses the NXDatatype's handle, so no new native array is created.
 */
public protobuf_array_OperationFields_CatchupOperationType(NXDatatype NXcppHandle) {
		this.cppHandle = NXcppHandle.getcppHandle();
	}

/**
 * Leaves cppHandle at 0 and only records the type.
 */
public protobuf_array_OperationFields_CatchupOperationType(NXType Type){
	_nxtype = Type;
}

	public protobuf_array_OperationFields_CatchupOperationType()
	{
		this.cppHandle = this.init_protobuf_array_OperationFields_CatchupOperationType();
	}
	/**
	 * For {P, Q} a temporary native array receives P.ordinal() then Q.ordinal(), and its handle
	 * seeds this array; a null argument seeds it with 0.
	 */
	public protobuf_array_OperationFields_CatchupOperationType(OperationFields_CatchupOperationType[] oFields){
		long oFields_Handle = 0 ;

		if(oFields != null){
			protobuf_array_OperationFields_CatchupOperationType oFields_Value = new protobuf_array_OperationFields_CatchupOperationType();
			oFields_Value.nxJavaArrayToCPPObject(oFields);
			oFields_Handle = oFields_Value.getcppHandle();
		}

		this.cppHandle = this.init_protobuf_array_OperationFields_CatchupOperationType(oFields_Handle);
	}

	public long getcppHandle(){
		return this.cppHandle;
	}

	public void setcppHandle(long lcppHandle){
		this.cppHandle = lcppHandle;
	}

	private native long init_protobuf_array_OperationFields_CatchupOperationType();
	private native long init_protobuf_array_OperationFields_CatchupOperationType(long cppHandleOf_oFields);

	public int getlength(){
		return native_getlength(this.cppHandle);
	}

	private native int native_getlength(long cppHandle);

	/**
	 * Both at and get map the stored int back through getEnumFromOrdinal; only the native call
	 * differs.
	 */
	public OperationFields_CatchupOperationType at(int pos){
		return OperationFields_CatchupOperationType.getEnumFromOrdinal(native_at(this.cppHandle, pos));
	}

	private native int native_at(long cppHandle, int pos);

	public OperationFields_CatchupOperationType get(int pos){
		return OperationFields_CatchupOperationType.getEnumFromOrdinal(native_get(this.cppHandle, pos));
	}

	private native int native_get(long cppHandle, int pos);


	/**
	 * ordinal() on a null value throws NullPointerException before the native call is made.
	 */
	public void push(int pos, OperationFields_CatchupOperationType oFields){
		this.native_push(this.cppHandle, pos, oFields.ordinal());
	}

	private native void native_push(long cppHandle, int pos, int oFields_CatchupOperationType_handle);

	public void push(OperationFields_CatchupOperationType oFields){
		this.native_push(this.cppHandle, oFields.ordinal());
	}

	private native void native_push(long cppHandle, int oFields_CatchupOperationType_handle);

	public void pushAsValue(OperationFields_CatchupOperationType oFields){
		this.native_pushAsValue(this.cppHandle, oFields.ordinal());
	}

	private native void native_pushAsValue(long cppHandle, int oFields_CatchupOperationType_handle);

	public void pushAsValue(int pos, OperationFields_CatchupOperationType oFields){
		this.native_pushAsValue(this.cppHandle, pos, oFields.ordinal());
	}

	private native void native_pushAsValue(long cppHandle, int pos, int oFields_CatchupOperationType_handle);

	/**
	 * The search key is the ordinal, so equal enum values match regardless of which Java reference
	 * was stored.
	 */
	public int indexOf(OperationFields_CatchupOperationType oFields){
		return this.native_indexOf(this.cppHandle, oFields.ordinal());
	}

	private native int native_indexOf(long cppHandle, int oFields_CatchupOperationType_handle);

	public void erase(int start, int end){
		this.native_erase(this.cppHandle, start, end);
	}

	private native void native_erase(long cppHandle, int start, int end);

	/**
	 * Passes 0 to native_CopyFrom when the source is null.
	 */
	public void CopyFrom(protobuf_array_OperationFields_CatchupOperationType cppHandleOf_oFields_CatchupOperationType_array){
		long cppHandleOf_oFields_CatchupOperationType_array_handle = 0;
		if(cppHandleOf_oFields_CatchupOperationType_array != null){
			cppHandleOf_oFields_CatchupOperationType_array_handle = cppHandleOf_oFields_CatchupOperationType_array.getcppHandle();
		}
		this.native_CopyFrom(this.cppHandle, cppHandleOf_oFields_CatchupOperationType_array_handle);
	}

	private native void native_CopyFrom(long cppHandle, long cppHandleOf_oFields_CatchupOperationType_array_handle);

	public void clear(){
		this.native_clear(this.cppHandle);
	}

	private native void native_clear(long cppHandle);
	/**
	 * Stores the new value's ordinal at pos; a null value throws NullPointerException.
	 */
	public void replace(int pos, OperationFields_CatchupOperationType oFields_CatchupOperationType){
		this.native_replace(this.cppHandle, pos, oFields_CatchupOperationType.ordinal());
	}

	private native void native_replace(long cppHandle, int pos, int oFields_CatchupOperationType_handle);

	/**
	 * A 0 handle from native_splice becomes null; otherwise the separate returned array is read
	 * into Java and deleted by the releasing conversion.
	 */
	public OperationFields_CatchupOperationType[] splice(int start, int end){
		long cppHandleOf_oFields_CatchupOperationType = this.native_splice(this.cppHandle, start, end);
		if(cppHandleOf_oFields_CatchupOperationType == 0){
			return null;
		}
		NXDatatype NXcppHandleOf_oFields_CatchupOperationType = new NXDatatype(cppHandleOf_oFields_CatchupOperationType);
		protobuf_array_OperationFields_CatchupOperationType oFields_CatchupOperationType = new protobuf_array_OperationFields_CatchupOperationType(NXcppHandleOf_oFields_CatchupOperationType);
		return oFields_CatchupOperationType.nxCPPObjectToJavaArray(true);
	}

	private native long native_splice(long cppHandle, int start, int end);

	public void delete(){
		this.native_delete(this.cppHandle);
	}

	private native void native_delete(long cppHandle);

	/**
	 * The result is sized from getlength() and the loop re-queries it each pass; releaseCPP
	 * deletes the native array and sets cppHandle to 0, ending this object's use.
	 */
	public OperationFields_CatchupOperationType[] nxCPPObjectToJavaArray(boolean releaseCPP){
		OperationFields_CatchupOperationType[] OperationFields_CatchupOperationType_array = new OperationFields_CatchupOperationType[this.getlength()];
		for(int lindex = 0 ; lindex < this.getlength() ; lindex++){
			OperationFields_CatchupOperationType_array[lindex] = this.get(lindex);
		}
		if(releaseCPP){
			this.delete();
			this.cppHandle = 0;
		}
		return OperationFields_CatchupOperationType_array;
	}

	/**
	 * Appends each element in order with pushAsValue; a null array or null element throws
	 * NullPointerException after earlier elements are already stored.
	 */
	public void nxJavaArrayToCPPObject(OperationFields_CatchupOperationType[] OperationFields_CatchupOperationType_array){
		for(int lindex = 0 ; lindex < OperationFields_CatchupOperationType_array.length ; lindex++){
			this.pushAsValue(OperationFields_CatchupOperationType_array[lindex]);
		}
	}
}
