/*
 * Wraps a native array of EmbeddedFont_EmbeddedFontType values that cross the boundary as int
 * ordinals rather than object handles. Writes send v.ordinal(), and reads map the returned int
 * back through EmbeddedFont_EmbeddedFontType.getEnumFromOrdinal. Only the array itself and the
 * CopyFrom source travel as long handles, held in cppHandle.
 */
package com.zoho.nexus.commonproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_EmbeddedFont_EmbeddedFontType {
	private long cppHandle ;
	private NXType _nxtype =  NXType.PTR;
	
	public int length;

	public protobuf_array_EmbeddedFont_EmbeddedFontType(NXDatatype obj) {
		this.cppHandle = obj.getcppHandle();
	}
	/**
	 * cppHandle keeps its default 0 here until setcppHandle assigns one.
	 */
	public protobuf_array_EmbeddedFont_EmbeddedFontType(NXType nxtype){
		this._nxtype=nxtype;
	}
	public protobuf_array_EmbeddedFont_EmbeddedFontType() {
		this.cppHandle = init_protobuf_array_EmbeddedFont_EmbeddedFontType();
	}
	/**
	 * Builds the contents in a temporary native array by pushing each value, then passes that
	 * array's handle to the initializer. A null jArray passes 0.
	 */
	public protobuf_array_EmbeddedFont_EmbeddedFontType(EmbeddedFont_EmbeddedFontType [] jArray){
		long arrObj = 0;
		if(jArray != null) {
			protobuf_array_EmbeddedFont_EmbeddedFontType obj =new protobuf_array_EmbeddedFont_EmbeddedFontType();
			obj.nxJavaArrayToCPPObject(jArray);
			arrObj = obj.getcppHandle();
		}
		this.cppHandle = init_protobuf_array_EmbeddedFont_EmbeddedFontType(arrObj);
	}
	
	public long getcppHandle()
	{
		return this.cppHandle;
	}
	
	/**
	 * Replaces the handle without freeing the native array it referred to.
	 */
	public void setcppHandle(long ptr)
	{
		this.cppHandle = ptr ;
	}
	private native long init_protobuf_array_EmbeddedFont_EmbeddedFontType();
	
	private native long init_protobuf_array_EmbeddedFont_EmbeddedFontType(long arrObj);

	public int getlength() {
		return this.native_getlength(this.cppHandle);
	}
	
	private native int native_getlength(long ptr);

	/**
	 * The native side returns an int that getEnumFromOrdinal turns into a constant. A stored 2,
	 * for example, yields whatever getEnumFromOrdinal(2) returns.
	 */
	public EmbeddedFont_EmbeddedFontType at(int index) {
				int rtn = this.native_at(this.cppHandle, index);
									return  EmbeddedFont_EmbeddedFontType.getEnumFromOrdinal(rtn);
			}

	private native int native_at(long ptr, int index);

	public EmbeddedFont_EmbeddedFontType get(int index) {
				int rtn = this.native_get(this.cppHandle, index);
									return  EmbeddedFont_EmbeddedFontType.getEnumFromOrdinal(rtn);
			}

	private native int native_get(long ptr, int index);

	/**
	 * v must not be null, because v.ordinal() is called on it unchecked.
	 */
	public void push(int index,EmbeddedFont_EmbeddedFontType v) {
		this.native_push(this.cppHandle, index, v.ordinal());
	
	}

	private native void native_push(long ptr, int index, int v);

	public void push(EmbeddedFont_EmbeddedFontType v) {
		this.native_push(this.cppHandle, v.ordinal());
	
	}

	private native void native_push(long ptr, int v);

	/**
	 * There is no WrapJObjectToCpp step, so this and push both send just the ordinal.
	 */
	public void pushAsValue(EmbeddedFont_EmbeddedFontType v) {
			this.native_pushAsValue(this.cppHandle, v.ordinal());
	
	}
	
	
	
	private native void native_pushAsValue(long ptr, int v);

	public void pushAsValue(int index, EmbeddedFont_EmbeddedFontType v) {
			this.native_pushAsValue(this.cppHandle, index, v.ordinal());
	
	}
	
	
	
	private native void native_pushAsValue(long ptr, int index, int v);

	/**
	 * Searches by ordinal, so a match means the same enum constant.
	 */
	public int indexOf(EmbeddedFont_EmbeddedFontType v) {
				int rtn  = this.native_indexOf(this.cppHandle, v.ordinal());
				return rtn;
			}
	
	
	private native int native_indexOf(long ptr, int v);

	public void erase(int start , int len){
		this.native_erase(this.cppHandle, start, len);
	}
	
	private native void native_erase(long ptr ,int start , int len);

	/**
	 * A null source is passed as handle 0.
	 */
	public void CopyFrom(protobuf_array_EmbeddedFont_EmbeddedFontType x) {
		long obj = 0 ;		
		if(x != null) {
			obj = x.getcppHandle();
		}
		this.native_CopyFrom(this.cppHandle, obj);
	}
	
	private native void native_CopyFrom(long ptr, long x);

	public void clear() {
		this.native_clear(this.cppHandle);
	}
	
	private native void native_clear(long ptr);

	/**
	 * The same non-null rule for v applies as in push.
	 */
	public void replace(int index, EmbeddedFont_EmbeddedFontType v) {
		int obj = v.ordinal();	
		this.native_replace( this.cppHandle, index, obj) ;
	}
	
	private native void native_replace(long obj, int index, int v);

	/**
	 * With pop=true, the temporary native array is deleted after its values are read. A 0 handle
	 * gives null.
	 */
	public EmbeddedFont_EmbeddedFontType[] splice(int start, int len) {
		long rtn = this.native_splice(this.cppHandle, start, len);
		if (rtn == 0) {
			return null;
		}
		NXDatatype obj = new NXDatatype(rtn);
		return new protobuf_array_EmbeddedFont_EmbeddedFontType(obj).nxCPPObjectToJavaArray(true);
	}
	
	private native long native_splice( long obj,int start, int len);

	/**
	 * cppHandle is not reset here.
	 */
	public void delete() {
		this.native_delete(this.cppHandle);
	}
	
	private native void native_delete( long obj);

	/**
	 * Uses get rather than getAsValue, since plain ordinals need no population step. With pop set,
	 * the native array is freed and cppHandle becomes 0.
	 */
	public EmbeddedFont_EmbeddedFontType[] nxCPPObjectToJavaArray(boolean pop) {
		EmbeddedFont_EmbeddedFontType [] jArray = new EmbeddedFont_EmbeddedFontType[getlength()]; 
		for(int i=0 ; i< getlength();i++){
			jArray[i] =  this.get(i); 
		}
		if(pop){
			this.delete();
			this.cppHandle = 0;
		}
		return jArray;
	}

	/**
	 * jArray and each element must be non-null, and values are appended in array order.
	 */
	public void nxJavaArrayToCPPObject(EmbeddedFont_EmbeddedFontType []jArray) {
		for(int i=0 ; i<jArray.length;i++){
			 this.pushAsValue(jArray[i]);
		}
	}
}
