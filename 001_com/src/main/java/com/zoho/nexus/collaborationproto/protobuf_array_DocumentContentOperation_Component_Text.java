/*
 * Java wrapper over a native array of DocumentContentOperation_Component_Text elements, addressed
 * solely through a long cppHandle forwarded to private native methods. A read turns a native
 * element handle into a new wrapper, or null for handle 0. A write forwards the element's handle,
 * or 0 for null. getAsValue adds NXPopulateCPPToJObject(true) after reading, and pushAsValue adds
 * WrapJObjectToCpp() before writing; these two carry all Java-array conversion.
 */
package com.zoho.nexus.collaborationproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

@SuppressWarnings("unchecked")

public class protobuf_array_DocumentContentOperation_Component_Text  {

	/**
	 * Native array handle; 0 after the NXType constructor and after nxCPPObjectToJavaArray(true).
	 */
	private long cppHandle;

	private NXType _nxtype = NXType.PTR;
	public int length;

	/**
	 * Takes the handle from primitive instead of calling init, so both share one native array;
	 * splice depends on this.
	 */
	public protobuf_array_DocumentContentOperation_Component_Text(NXDatatype primitive){
		this.cppHandle = primitive.getcppHandle();
	}

	/**
	 * Assigns _nxtype only; cppHandle remains 0 until setcppHandle.
	 */
	public protobuf_array_DocumentContentOperation_Component_Text(NXType datatype){
		_nxtype = datatype;
	}

	public protobuf_array_DocumentContentOperation_Component_Text() {

		this.cppHandle = init_protobuf_array_DocumentContentOperation_Component_Text();
	}
	/**
	 * pushAsValue copies each element into a temporary native array, whose handle then goes to
	 * init(long); with a null array, 0 goes instead. Example: three elements leave a temporary of
	 * length 3.
	 */
	public protobuf_array_DocumentContentOperation_Component_Text(DocumentContentOperation_Component_Text[] incomingJavaArray){
		protobuf_array_DocumentContentOperation_Component_Text tempObj=null;
		long tempCppHandle=0L;
		if (incomingJavaArray != null) {
			tempObj= new protobuf_array_DocumentContentOperation_Component_Text();
			tempObj.nxJavaArrayToCPPObject(incomingJavaArray);
			tempCppHandle=tempObj.getcppHandle();
		}
		this.cppHandle = init_protobuf_array_DocumentContentOperation_Component_Text(tempCppHandle);

	}

	public long getcppHandle(){
		return cppHandle; }

	public void setcppHandle(long cppHandle){
		this.cppHandle = cppHandle; }

	private native long init_protobuf_array_DocumentContentOperation_Component_Text();

	private native long init_protobuf_array_DocumentContentOperation_Component_Text(long incomingCppHandle);

	public int getlength(){
		return native_getlength(cppHandle);

	}
	private native int native_getlength(long cppHandle);

	/**
	 * The native handle is wrapped through NXDatatype; 0 gives null. get works the same way
	 * through native_get.
	 */
	public  DocumentContentOperation_Component_Text at(int index){
		long _cppHandle=native_at(cppHandle,index);
		if(_cppHandle==0){
			return null;
		}
		NXDatatype _tempPrimitive = new NXDatatype(_cppHandle);
		DocumentContentOperation_Component_Text _tempobj=new DocumentContentOperation_Component_Text(_tempPrimitive);
		return _tempobj; }

	private native long native_at(long cppHandle,int index );

	public  DocumentContentOperation_Component_Text get(int index){
		long _cppHandle=native_get(cppHandle,index);
		if(_cppHandle==0){
			return null;
		}
		NXDatatype _tempPrimitive = new NXDatatype(_cppHandle);
		DocumentContentOperation_Component_Text _tempobj=new DocumentContentOperation_Component_Text(_tempPrimitive);
		return _tempobj; }

	private native long native_get(long cppHandle,int index );

	/**
	 * After wrapping, calls NXPopulateCPPToJObject(true), which at and get skip; used by
	 * nxCPPObjectToJavaArray.
	 */
	public  DocumentContentOperation_Component_Text getAsValue(int index){
		long _cppHandle=native_getAsValue(cppHandle,index);
		if(_cppHandle==0){
			return null;
		}
		NXDatatype _tempPrimitive = new NXDatatype(_cppHandle);
		DocumentContentOperation_Component_Text _tempobj=new DocumentContentOperation_Component_Text(_tempPrimitive);
		_tempobj.NXPopulateCPPToJObject(true);
		return _tempobj; }

	private native long native_getAsValue(long cppHandle,int index );

	public  void push(int index,DocumentContentOperation_Component_Text value){
		long value_cppHandle = 0L;
		if(value != null) {
			value_cppHandle = value.getcppHandle();
		}
		native_push(cppHandle,index, value_cppHandle); }

	private native void native_push(long cppHandle,int index,long  value );

	/**
	 * Forwards the element's current handle directly, 0 for null, with no WrapJObjectToCpp step.
	 */
	public  void push(DocumentContentOperation_Component_Text value){
		long value_cppHandle = 0L;
		if(value != null) {
			value_cppHandle = value.getcppHandle();
		}
		native_push(cppHandle, value_cppHandle); }

	private native void native_push(long cppHandle,long  value );

	/**
	 * The handle is read only after WrapJObjectToCpp() returns, so native code receives the
	 * post-wrap handle; null forwards 0.
	 */
	public  void pushAsValue(DocumentContentOperation_Component_Text value){
		long value_cppHandle = 0L;
		if(value != null) {
			value.WrapJObjectToCpp();
			value_cppHandle = value.getcppHandle();
		}
		native_pushAsValue(cppHandle, value_cppHandle); }

	private native void native_pushAsValue(long cppHandle,long  value );

	public  void pushAsValue(int index,DocumentContentOperation_Component_Text value){
		long value_cppHandle = 0L;
		if(value != null) {
			value.WrapJObjectToCpp();
			value_cppHandle = value.getcppHandle();
		}
		native_pushAsValue(cppHandle,index, value_cppHandle); }

	private native void native_pushAsValue(long cppHandle,int index,long  value );

	/**
	 * Looks up by handle, 0 for null, and returns the native answer.
	 */
	public  int indexOf(DocumentContentOperation_Component_Text element){
		long element_cppHandle = 0L;
		if(element != null) {
			element_cppHandle = element.getcppHandle();
		}
		return native_indexOf(cppHandle, element_cppHandle); }

	private native int native_indexOf(long cppHandle,long  element );

	public  void erase(int startIndex,int endIndex){
		native_erase(cppHandle, startIndex, endIndex); }

	private native void native_erase(long cppHandle,int startIndex,int endIndex );

	public  void CopyFrom(protobuf_array_DocumentContentOperation_Component_Text array){
		long array_cppHandle = 0L;
		if(array != null) {
			array_cppHandle = array.getcppHandle();
		}
		native_CopyFrom(cppHandle, array_cppHandle); }

	private native void native_CopyFrom(long cppHandle,long  array );

	public  void clear(){
		native_clear(cppHandle); }

	private native void native_clear(long cppHandle );

	public  void replace(int index,DocumentContentOperation_Component_Text with){
		long with_cppHandle = 0L;
		if(with != null) {
			with_cppHandle = with.getcppHandle();
		}
		native_replace(cppHandle,index, with_cppHandle); }

	private native void native_replace(long cppHandle,int index,long  with );

	/**
	 * Wraps the spliced array's handle and converts with freeFlag true, so delete() is called on
	 * it after its elements are read; a 0 handle returns null.
	 */
	public  DocumentContentOperation_Component_Text[] splice(int startIndex,int endIndex){
		long _cppHandle=native_splice(cppHandle,startIndex,endIndex);
		if(_cppHandle==0){
			return null;
		}
		NXDatatype _tempPrimitive = new NXDatatype(_cppHandle);
		protobuf_array_DocumentContentOperation_Component_Text _tempobj=new protobuf_array_DocumentContentOperation_Component_Text(_tempPrimitive);
		DocumentContentOperation_Component_Text[] _output=_tempobj.nxCPPObjectToJavaArray(true);
		return _output; }

	private native long native_splice(long cppHandle,int startIndex,int endIndex );

	/**
	 * Does not reset cppHandle; nxCPPObjectToJavaArray does so after this call.
	 */
	public void delete(){

		native_delete(cppHandle);
	}
	private native void native_delete(long cppHandle);

	/**
	 * Makes a getlength()-sized array and fills slot i from getAsValue(i), so a 0 handle leaves
	 * null in that slot. Example: length 2 fills slots 0 and 1; freeFlag true then calls delete()
	 * and zeroes cppHandle.
	 */
	public DocumentContentOperation_Component_Text[] nxCPPObjectToJavaArray(boolean freeFlag){
		DocumentContentOperation_Component_Text[] temp = new DocumentContentOperation_Component_Text[getlength()];
		for(int i = 0; i < getlength(); i++){
			temp[i]= (DocumentContentOperation_Component_Text)getAsValue(i);
		}
		if(freeFlag){
			delete();
			cppHandle=0;
		}
		return temp;
	}

	/**
	 * Appends in index order; every non-null element is wrapped first, and a null array throws
	 * NullPointerException on length.
	 */
	public void nxJavaArrayToCPPObject(DocumentContentOperation_Component_Text[] incomingJavaArray){
		for(int i = 0; i < incomingJavaArray.length; i++){
			pushAsValue(((DocumentContentOperation_Component_Text)incomingJavaArray[i]));}
	}
}
