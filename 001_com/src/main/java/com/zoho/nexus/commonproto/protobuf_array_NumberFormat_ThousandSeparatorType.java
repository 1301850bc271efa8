/*
 * Wraps a native array of NumberFormat_ThousandSeparatorType enum values reached through the long
 * cppHandle, moving each element across the boundary as its enum ordinal. Every public operation
 * hands cppHandle to a private native method: values go out through ordinal() and come back
 * through getEnumFromOrdinal. Bulk transfer runs through nxJavaArrayToCPPObject, which appends
 * elements in order, and nxCPPObjectToJavaArray, which reads every index and can then free the
 * native array. cppHandle must refer to a live array before any call; the NXType constructor
 * leaves it at 0, and delete alone does not reset it.
 */
package com.zoho.nexus.commonproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_NumberFormat_ThousandSeparatorType
{

	/**
	 * Native address of the wrapped array; 0 means none is attached, as after the NXType
	 * constructor or a releasing nxCPPObjectToJavaArray.
	 */
	private long cppHandle;

	/**
	 * No code in this class writes this field; getlength() asks the native array each time
	 * instead.
	 */
	public int length;
	/**
	 * Starts as PTR and is changed only by the NXType constructor; nothing in this class reads it.
	 */
	private NXType	_nxtype = NXType.PTR;
/**
 * Adopts a handle that already exists rather than allocating, so this wrapper and the NXDatatype
 * share one native array.
 */
public protobuf_array_NumberFormat_ThousandSeparatorType(NXDatatype NXcppHandle) {
		this.cppHandle = NXcppHandle.getcppHandle();
	}

/**
 * Records the type only; cppHandle keeps its default 0 until setcppHandle is called.
 */
public protobuf_array_NumberFormat_ThousandSeparatorType(NXType Type){
	_nxtype = Type;
}

	public protobuf_array_NumberFormat_ThousandSeparatorType()
	{
		// Allocates a new, empty native array.
		this.cppHandle = this.init_protobuf_array_NumberFormat_ThousandSeparatorType();
	}
	/**
	 * Fills a temporary native array from the Java array, then hands its handle to the init
	 * overload; for {X, Y} the temporary holds ordinals X.ordinal() then Y.ordinal().
	 */
	public protobuf_array_NumberFormat_ThousandSeparatorType(NumberFormat_ThousandSeparatorType[] oFields){
		long oFields_Handle = 0 ;

		// A null Java array sends handle 0 to the init overload instead of a filled temporary.
		if(oFields != null){
			protobuf_array_NumberFormat_ThousandSeparatorType oFields_Value = new protobuf_array_NumberFormat_ThousandSeparatorType();
			oFields_Value.nxJavaArrayToCPPObject(oFields);
			oFields_Handle = oFields_Value.getcppHandle();
		}

		this.cppHandle = this.init_protobuf_array_NumberFormat_ThousandSeparatorType(oFields_Handle);
	}

	public long getcppHandle(){
		return this.cppHandle;
	}

	public void setcppHandle(long lcppHandle){
		this.cppHandle = lcppHandle;
	}

	private native long init_protobuf_array_NumberFormat_ThousandSeparatorType();
	private native long init_protobuf_array_NumberFormat_ThousandSeparatorType(long cppHandleOf_oFields);

	public int getlength(){
		return native_getlength(this.cppHandle);
	}

	private native int native_getlength(long cppHandle);

	/**
	 * at and get both turn the stored int back into an enum and differ only in which native call
	 * supplies it.
	 */
	public NumberFormat_ThousandSeparatorType at(int pos){
		return NumberFormat_ThousandSeparatorType.getEnumFromOrdinal(native_at(this.cppHandle, pos));
	}

	private native int native_at(long cppHandle, int pos);

	public NumberFormat_ThousandSeparatorType get(int pos){
		return NumberFormat_ThousandSeparatorType.getEnumFromOrdinal(native_get(this.cppHandle, pos));
	}

	private native int native_get(long cppHandle, int pos);


	/**
	 * A null value throws NullPointerException at ordinal() before any native call.
	 */
	public void push(int pos, NumberFormat_ThousandSeparatorType oFields){
		this.native_push(this.cppHandle, pos, oFields.ordinal());
	}

	private native void native_push(long cppHandle, int pos, int oFields_CatchupOperationType_handle);

	public void push(NumberFormat_ThousandSeparatorType oFields){
		this.native_push(this.cppHandle, oFields.ordinal());
	}

	private native void native_push(long cppHandle, int oFields_CatchupOperationType_handle);

	public void pushAsValue(NumberFormat_ThousandSeparatorType oFields){
		this.native_pushAsValue(this.cppHandle, oFields.ordinal());
	}

	private native void native_pushAsValue(long cppHandle, int oFields_CatchupOperationType_handle);

	public void pushAsValue(int pos, NumberFormat_ThousandSeparatorType oFields){
		this.native_pushAsValue(this.cppHandle, pos, oFields.ordinal());
	}

	private native void native_pushAsValue(long cppHandle, int pos, int oFields_CatchupOperationType_handle);

	public int indexOf(NumberFormat_ThousandSeparatorType oFields){
		return this.native_indexOf(this.cppHandle, oFields.ordinal());
	}

	private native int native_indexOf(long cppHandle, int oFields_CatchupOperationType_handle);

	public void erase(int start, int end){
		this.native_erase(this.cppHandle, start, end);
	}

	private native void native_erase(long cppHandle, int start, int end);

	/**
	 * A null source sends handle 0 to native_CopyFrom.
	 */
	public void CopyFrom(protobuf_array_NumberFormat_ThousandSeparatorType cppHandleOf_oFields_CatchupOperationType_array){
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
	public void replace(int pos, NumberFormat_ThousandSeparatorType oFields_CatchupOperationType){
		this.native_replace(this.cppHandle, pos, oFields_CatchupOperationType.ordinal());
	}

	private native void native_replace(long cppHandle, int pos, int oFields_CatchupOperationType_handle);

	/**
	 * The native side returns the handle of a separate array, or 0, which becomes null here;
	 * otherwise that array is converted with release set, so it is deleted once copied out.
	 */
	public NumberFormat_ThousandSeparatorType[] splice(int start, int end){
		long cppHandleOf_oFields_CatchupOperationType = this.native_splice(this.cppHandle, start, end);
		if(cppHandleOf_oFields_CatchupOperationType == 0){
			return null;
		}
		NXDatatype NXcppHandleOf_oFields_CatchupOperationType = new NXDatatype(cppHandleOf_oFields_CatchupOperationType);
		protobuf_array_NumberFormat_ThousandSeparatorType oFields_CatchupOperationType = new protobuf_array_NumberFormat_ThousandSeparatorType(NXcppHandleOf_oFields_CatchupOperationType);
		return oFields_CatchupOperationType.nxCPPObjectToJavaArray(true);
	}

	private native long native_splice(long cppHandle, int start, int end);

	public void delete(){
		this.native_delete(this.cppHandle);
	}

	private native void native_delete(long cppHandle);

	/**
	 * getlength() is asked once to size the result and again on every loop check; with releaseCPP
	 * the native array is deleted and cppHandle set to 0, so this object must not be used
	 * afterwards.
	 */
	public NumberFormat_ThousandSeparatorType[] nxCPPObjectToJavaArray(boolean releaseCPP){
		NumberFormat_ThousandSeparatorType[] NumberFormat_ThousandSeparatorType_array = new NumberFormat_ThousandSeparatorType[this.getlength()];
		for(int lindex = 0 ; lindex < this.getlength() ; lindex++){
			NumberFormat_ThousandSeparatorType_array[lindex] = this.get(lindex);
		}
		if(releaseCPP){
			this.delete();
			this.cppHandle = 0;
		}
		return NumberFormat_ThousandSeparatorType_array;
	}

	/**
	 * Appends each element in order through pushAsValue; a null array or a null element throws
	 * NullPointerException, and elements before it stay pushed.
	 */
	public void nxJavaArrayToCPPObject(NumberFormat_ThousandSeparatorType[] NumberFormat_ThousandSeparatorType_array){
		for(int lindex = 0 ; lindex < NumberFormat_ThousandSeparatorType_array.length ; lindex++){
			this.pushAsValue(NumberFormat_ThousandSeparatorType_array[lindex]);
		}
	}
}
