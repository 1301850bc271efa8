/*
 * Java wrapper over a native array of DocumentContentOperation_Component_AssociatedTexts elements,
 * reached through the long cppHandle that each public method hands to a matching private native
 * method. Reads wrap a returned native handle in a new element object and give null when the
 * handle is 0. Writes pass the element's own handle, or 0 for null. The AsValue variants differ by
 * calling NXPopulateCPPToJObject(true) after a read or WrapJObjectToCpp() before a write.
 * Conversion between Java arrays and the native array goes through getAsValue and pushAsValue.
 */
package com.zoho.nexus.collaborationproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

@SuppressWarnings("unchecked")

public class protobuf_array_DocumentContentOperation_Component_AssociatedTexts  {

	/**
	 * Native array handle; it is 0 after the NXType constructor and after
	 * nxCPPObjectToJavaArray(true).
	 */
	private long cppHandle;

	private NXType _nxtype = NXType.PTR;
	public int length;

	/**
	 * Takes the handle carried by primitive without calling init, so both refer to the same native
	 * array; splice wraps its result this way.
	 */
	public protobuf_array_DocumentContentOperation_Component_AssociatedTexts(NXDatatype primitive){
		this.cppHandle = primitive.getcppHandle();
	}

	/**
	 * Sets only _nxtype; cppHandle keeps Java's default 0 until setcppHandle supplies one.
	 */
	public protobuf_array_DocumentContentOperation_Component_AssociatedTexts(NXType datatype){
		_nxtype = datatype;
	}

	public protobuf_array_DocumentContentOperation_Component_AssociatedTexts() {

		this.cppHandle = init_protobuf_array_DocumentContentOperation_Component_AssociatedTexts();
	}
	/**
	 * Appends every element to a temporary native array with pushAsValue, then hands that
	 * temporary's handle to init(long). For a null array nothing is built and 0 is passed.
	 * Example: two elements give a temporary of length 2 whose handle goes to init.
	 */
	public protobuf_array_DocumentContentOperation_Component_AssociatedTexts(DocumentContentOperation_Component_AssociatedTexts[] incomingJavaArray){
		protobuf_array_DocumentContentOperation_Component_AssociatedTexts tempObj=null;
		long tempCppHandle=0L;
		if (incomingJavaArray != null) {
			tempObj= new protobuf_array_DocumentContentOperation_Component_AssociatedTexts();
			tempObj.nxJavaArrayToCPPObject(incomingJavaArray);
			tempCppHandle=tempObj.getcppHandle();
		}
		this.cppHandle = init_protobuf_array_DocumentContentOperation_Component_AssociatedTexts(tempCppHandle);

	}

	public long getcppHandle(){
		return cppHandle; }

	public void setcppHandle(long cppHandle){
		this.cppHandle = cppHandle; }

	private native long init_protobuf_array_DocumentContentOperation_Component_AssociatedTexts();

	private native long init_protobuf_array_DocumentContentOperation_Component_AssociatedTexts(long incomingCppHandle);

	/**
	 * Asked of native code on every call; nothing is cached in Java.
	 */
	public int getlength(){
		return native_getlength(cppHandle);

	}
	private native int native_getlength(long cppHandle);

	/**
	 * Wraps the handle native_at returns through NXDatatype; a 0 handle yields null.
	 */
	public  DocumentContentOperation_Component_AssociatedTexts at(int index){
		long _cppHandle=native_at(cppHandle,index);
		if(_cppHandle==0){
			return null;
		}
		NXDatatype _tempPrimitive = new NXDatatype(_cppHandle);
		DocumentContentOperation_Component_AssociatedTexts _tempobj=new DocumentContentOperation_Component_AssociatedTexts(_tempPrimitive);
		return _tempobj; }

	private native long native_at(long cppHandle,int index );

	public  DocumentContentOperation_Component_AssociatedTexts get(int index){
		long _cppHandle=native_get(cppHandle,index);
		if(_cppHandle==0){
			return null;
		}
		NXDatatype _tempPrimitive = new NXDatatype(_cppHandle);
		DocumentContentOperation_Component_AssociatedTexts _tempobj=new DocumentContentOperation_Component_AssociatedTexts(_tempPrimitive);
		return _tempobj; }

	private native long native_get(long cppHandle,int index );

	/**
	 * Like get, but the new wrapper also gets NXPopulateCPPToJObject(true) before it is returned;
	 * nxCPPObjectToJavaArray reads through this method.
	 */
	public  DocumentContentOperation_Component_AssociatedTexts getAsValue(int index){
		long _cppHandle=native_getAsValue(cppHandle,index);
		if(_cppHandle==0){
			return null;
		}
		NXDatatype _tempPrimitive = new NXDatatype(_cppHandle);
		DocumentContentOperation_Component_AssociatedTexts _tempobj=new DocumentContentOperation_Component_AssociatedTexts(_tempPrimitive);
		_tempobj.NXPopulateCPPToJObject(true);
		return _tempobj; }

	private native long native_getAsValue(long cppHandle,int index );

	/**
	 * A null value is sent as handle 0, and WrapJObjectToCpp is not called.
	 */
	public  void push(int index,DocumentContentOperation_Component_AssociatedTexts value){
		long value_cppHandle = 0L;
		if(value != null) {
			value_cppHandle = value.getcppHandle();
		}
		native_push(cppHandle,index, value_cppHandle); }

	private native void native_push(long cppHandle,int index,long  value );

	public  void push(DocumentContentOperation_Component_AssociatedTexts value){
		long value_cppHandle = 0L;
		if(value != null) {
			value_cppHandle = value.getcppHandle();
		}
		native_push(cppHandle, value_cppHandle); }

	private native void native_push(long cppHandle,long  value );

	/**
	 * WrapJObjectToCpp() runs before getcppHandle() so the handle sent is the one the element
	 * holds after wrapping; null skips both and sends 0.
	 */
	public  void pushAsValue(DocumentContentOperation_Component_AssociatedTexts value){
		long value_cppHandle = 0L;
		if(value != null) {
			value.WrapJObjectToCpp();
			value_cppHandle = value.getcppHandle();
		}
		native_pushAsValue(cppHandle, value_cppHandle); }

	private native void native_pushAsValue(long cppHandle,long  value );

	public  void pushAsValue(int index,DocumentContentOperation_Component_AssociatedTexts value){
		long value_cppHandle = 0L;
		if(value != null) {
			value.WrapJObjectToCpp();
			value_cppHandle = value.getcppHandle();
		}
		native_pushAsValue(cppHandle,index, value_cppHandle); }

	private native void native_pushAsValue(long cppHandle,int index,long  value );

	/**
	 * Matches by handle, 0 for null, and returns the native result as is.
	 */
	public  int indexOf(DocumentContentOperation_Component_AssociatedTexts element){
		long element_cppHandle = 0L;
		if(element != null) {
			element_cppHandle = element.getcppHandle();
		}
		return native_indexOf(cppHandle, element_cppHandle); }

	private native int native_indexOf(long cppHandle,long  element );

	public  void erase(int startIndex,int endIndex){
		native_erase(cppHandle, startIndex, endIndex); }

	private native void native_erase(long cppHandle,int startIndex,int endIndex );

	public  void CopyFrom(protobuf_array_DocumentContentOperation_Component_AssociatedTexts array){
		long array_cppHandle = 0L;
		if(array != null) {
			array_cppHandle = array.getcppHandle();
		}
		native_CopyFrom(cppHandle, array_cppHandle); }

	private native void native_CopyFrom(long cppHandle,long  array );

	public  void clear(){
		native_clear(cppHandle); }

	private native void native_clear(long cppHandle );

	public  void replace(int index,DocumentContentOperation_Component_AssociatedTexts with){
		long with_cppHandle = 0L;
		if(with != null) {
			with_cppHandle = with.getcppHandle();
		}
		native_replace(cppHandle,index, with_cppHandle); }

	private native void native_replace(long cppHandle,int index,long  with );

	/**
	 * The handle from native_splice is wrapped as a separate array and converted with freeFlag
	 * true, so delete() runs on it once its elements are read; a 0 handle returns null rather than
	 * an empty array.
	 */
	public  DocumentContentOperation_Component_AssociatedTexts[] splice(int startIndex,int endIndex){
		long _cppHandle=native_splice(cppHandle,startIndex,endIndex);
		if(_cppHandle==0){
			return null;
		}
		NXDatatype _tempPrimitive = new NXDatatype(_cppHandle);
		protobuf_array_DocumentContentOperation_Component_AssociatedTexts _tempobj=new protobuf_array_DocumentContentOperation_Component_AssociatedTexts(_tempPrimitive);
		DocumentContentOperation_Component_AssociatedTexts[] _output=_tempobj.nxCPPObjectToJavaArray(true);
		return _output; }

	private native long native_splice(long cppHandle,int startIndex,int endIndex );

	/**
	 * cppHandle is left as is; nxCPPObjectToJavaArray sets it to 0 itself after calling this.
	 */
	public void delete(){

		native_delete(cppHandle);
	}
	private native void native_delete(long cppHandle);

	/**
	 * Sizes the result by getlength() and fills slot i from getAsValue(i), so a slot is null where
	 * native code gives handle 0. Example: length 3 gives slots from indices 0, 1, 2; with
	 * freeFlag true, delete() follows and cppHandle becomes 0.
	 */
	public DocumentContentOperation_Component_AssociatedTexts[] nxCPPObjectToJavaArray(boolean freeFlag){
		DocumentContentOperation_Component_AssociatedTexts[] temp = new DocumentContentOperation_Component_AssociatedTexts[getlength()];
		for(int i = 0; i < getlength(); i++){
			temp[i]= (DocumentContentOperation_Component_AssociatedTexts)getAsValue(i);
		}
		if(freeFlag){
			delete();
			cppHandle=0;
		}
		return temp;
	}

	/**
	 * Appends in index order, so each non-null element has WrapJObjectToCpp() called. A null array
	 * throws NullPointerException at the length read.
	 */
	public void nxJavaArrayToCPPObject(DocumentContentOperation_Component_AssociatedTexts[] incomingJavaArray){
		for(int i = 0; i < incomingJavaArray.length; i++){
			pushAsValue(((DocumentContentOperation_Component_AssociatedTexts)incomingJavaArray[i]));}
	}
}
