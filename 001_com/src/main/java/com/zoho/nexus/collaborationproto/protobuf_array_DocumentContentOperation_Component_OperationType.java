/*
 * Java wrapper over a native array of DocumentContentOperation_Component_OperationType values,
 * reached through the long cppHandle that each public method passes to a private native
 * counterpart. Values cross the boundary as ints: writes send value.ordinal(), and reads turn the
 * returned int back into a constant with getEnumFromOrdinal. Conversion to a Java array reads with
 * get, and conversion from one appends with pushAsValue. nxCPPObjectToJavaArray(true), which
 * splice uses, calls delete() and then sets the handle to 0.
 */
package com.zoho.nexus.collaborationproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

@SuppressWarnings("unchecked")

public class protobuf_array_DocumentContentOperation_Component_OperationType  {

	/**
	 * Native array handle; it is 0 after the NXType constructor and after
	 * nxCPPObjectToJavaArray(true).
	 */
	private long cppHandle;

	private NXType _nxtype = NXType.PTR;
	public int length;

	/**
	 * Reuses the handle held by primitive instead of calling init; splice wraps its result this
	 * way.
	 */
	public protobuf_array_DocumentContentOperation_Component_OperationType(NXDatatype primitive){
		this.cppHandle = primitive.getcppHandle();
	}

	/**
	 * Only _nxtype is set; cppHandle stays 0 until setcppHandle.
	 */
	public protobuf_array_DocumentContentOperation_Component_OperationType(NXType datatype){
		_nxtype = datatype;
	}

	public protobuf_array_DocumentContentOperation_Component_OperationType() {

		this.cppHandle = init_protobuf_array_DocumentContentOperation_Component_OperationType();
	}
	/**
	 * Fills a temporary native array through pushAsValue and passes its handle to init(long); a
	 * null array passes 0 instead.
	 */
	public protobuf_array_DocumentContentOperation_Component_OperationType(DocumentContentOperation_Component_OperationType[] incomingJavaArray){
		protobuf_array_DocumentContentOperation_Component_OperationType tempObj=null;
		long tempCppHandle=0L;
		if (incomingJavaArray != null) {
			tempObj= new protobuf_array_DocumentContentOperation_Component_OperationType();
			tempObj.nxJavaArrayToCPPObject(incomingJavaArray);
			tempCppHandle=tempObj.getcppHandle();
		}
		this.cppHandle = init_protobuf_array_DocumentContentOperation_Component_OperationType(tempCppHandle);

	}

	public long getcppHandle(){
		return cppHandle; }

	public void setcppHandle(long cppHandle){
		this.cppHandle = cppHandle; }

	private native long init_protobuf_array_DocumentContentOperation_Component_OperationType();

	private native long init_protobuf_array_DocumentContentOperation_Component_OperationType(long incomingCppHandle);

	public int getlength(){
		return native_getlength(cppHandle);

	}
	private native int native_getlength(long cppHandle);

	/**
	 * getEnumFromOrdinal maps the native int back to a constant; at and get differ only in which
	 * native method supplies it.
	 */
	public  DocumentContentOperation_Component_OperationType at(int index){
		DocumentContentOperation_Component_OperationType output=DocumentContentOperation_Component_OperationType.getEnumFromOrdinal(native_at(cppHandle,index));
		return output; }

	private native int native_at(long cppHandle,int index );

	public  DocumentContentOperation_Component_OperationType get(int index){
		DocumentContentOperation_Component_OperationType output=DocumentContentOperation_Component_OperationType.getEnumFromOrdinal(native_get(cppHandle,index));
		return output; }

	private native int native_get(long cppHandle,int index );

	/**
	 * No null mapping exists here, so a null value throws NullPointerException at ordinal(), as in
	 * every method taking a constant. Example: the first declared constant has ordinal 0 and is
	 * sent as 0.
	 */
	public  void push(int index,DocumentContentOperation_Component_OperationType value){
		native_push(cppHandle,index, value.ordinal()); }

	private native void native_push(long cppHandle,int index,int  value );

	public  void push(DocumentContentOperation_Component_OperationType value){
		native_push(cppHandle, value.ordinal()); }

	private native void native_push(long cppHandle,int  value );

	/**
	 * Sends the same ordinal as push; only the native method differs.
	 */
	public  void pushAsValue(DocumentContentOperation_Component_OperationType value){
		native_pushAsValue(cppHandle, value.ordinal()); }

	private native void native_pushAsValue(long cppHandle,int  value );

	public  void pushAsValue(int index,DocumentContentOperation_Component_OperationType value){
		native_pushAsValue(cppHandle,index, value.ordinal()); }

	private native void native_pushAsValue(long cppHandle,int index,int  value );

	public  int indexOf(DocumentContentOperation_Component_OperationType element){
		return native_indexOf(cppHandle, element.ordinal()); }

	private native int native_indexOf(long cppHandle,int  element );

	public  void erase(int startIndex,int endIndex){
		native_erase(cppHandle, startIndex, endIndex); }

	private native void native_erase(long cppHandle,int startIndex,int endIndex );

	/**
	 * Uses the other wrapper's handle, or 0 when array is null.
	 */
	public  void CopyFrom(protobuf_array_DocumentContentOperation_Component_OperationType array){
		long array_cppHandle = 0L;
		if(array != null) {
			array_cppHandle = array.getcppHandle();
		}
		native_CopyFrom(cppHandle, array_cppHandle); }

	private native void native_CopyFrom(long cppHandle,long  array );

	public  void clear(){
		native_clear(cppHandle); }

	private native void native_clear(long cppHandle );

	public  void replace(int index,DocumentContentOperation_Component_OperationType with){
		native_replace(cppHandle,index, with.ordinal()); }

	private native void native_replace(long cppHandle,int index,int  with );

	/**
	 * Wraps the handle native_splice returns and converts it with freeFlag true, so delete() runs
	 * on that array after reading; a 0 handle gives null.
	 */
	public  DocumentContentOperation_Component_OperationType[] splice(int startIndex,int endIndex){
		long _cppHandle=native_splice(cppHandle,startIndex,endIndex);
		if(_cppHandle==0){
			return null;
		}
		NXDatatype _tempPrimitive = new NXDatatype(_cppHandle);
		protobuf_array_DocumentContentOperation_Component_OperationType _tempobj=new protobuf_array_DocumentContentOperation_Component_OperationType(_tempPrimitive);
		DocumentContentOperation_Component_OperationType[] _output=_tempobj.nxCPPObjectToJavaArray(true);
		return _output; }

	private native long native_splice(long cppHandle,int startIndex,int endIndex );

	/**
	 * cppHandle is not changed here; nxCPPObjectToJavaArray zeroes it after this call.
	 */
	public void delete(){

		native_delete(cppHandle);
	}
	private native void native_delete(long cppHandle);

	/**
	 * Allocates getlength() slots and fills slot i from get(i). With freeFlag true it then calls
	 * delete() and sets cppHandle to 0. Example: length 2 gives slots from get(0) and get(1).
	 */
	public DocumentContentOperation_Component_OperationType[] nxCPPObjectToJavaArray(boolean freeFlag){
		DocumentContentOperation_Component_OperationType[] temp = new DocumentContentOperation_Component_OperationType[getlength()];
		for(int i = 0; i < getlength(); i++){
			temp[i]= (DocumentContentOperation_Component_OperationType)get(i);
		}
		if(freeFlag){
			delete();
			cppHandle=0;
		}
		return temp;
	}

	/**
	 * Appends in order with pushAsValue; a null array throws NullPointerException reading length,
	 * and a null element throws at ordinal().
	 */
	public void nxJavaArrayToCPPObject(DocumentContentOperation_Component_OperationType[] incomingJavaArray){
		for(int i = 0; i < incomingJavaArray.length; i++){
			pushAsValue(((DocumentContentOperation_Component_OperationType)incomingJavaArray[i]));}
	}
}
