/*
 * Wraps a native array of TextBoxProps messages behind a long handle and routes each operation
 * through a private native method keyed by that handle. Reads wrap the returned element handle,
 * and getAsValue also populates the element's Java fields from native data. Writes pass the
 * element's handle, and the AsValue variants call WrapJObjectToCpp first so the native side sees
 * the Java state. Conversions between whole Java arrays and the native array use these by-value
 * calls, and the array constructor and splice depend on them.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_TextBoxProps {

	/**
	 * Native array handle; 0 after the NXType constructor or after nxCPPObjectToJavaArray(true).
	 */
	private long      cppHandle;
	private NXType  _nxtype=NXType.PTR;
	public   int 	length; 

	public protobuf_array_TextBoxProps (NXDatatype cppObj) {
		cppHandle=cppObj.getcppHandle() ;
	}

	/**
	 * Leaves cppHandle at 0, so native calls on this wrapper receive a 0 handle until setcppHandle
	 * is called.
	 */
	public protobuf_array_TextBoxProps (NXType nxtype) {
		_nxtype=nxtype;
	}
	public       protobuf_array_TextBoxProps() {
		cppHandle=init_protobuf_array_TextBoxProps();
	}

	/**
	 * Builds the native contents in a temporary wrapper first, then hands its handle to init; a
	 * null ast sends 0.
	 */
	public       protobuf_array_TextBoxProps(TextBoxProps[] ast) {
		long arrCppHandle=0;
		if(ast!=null)
		{
			protobuf_array_TextBoxProps ta=new protobuf_array_TextBoxProps();
			ta.nxJavaArrayToCPPObject(ast);
			arrCppHandle=ta.getcppHandle();
		}
		cppHandle=init_protobuf_array_TextBoxProps(arrCppHandle);
	}


	public long  getcppHandle () {
		return cppHandle;
	}

	public void  setcppHandle (long cpphandle) {
		this.cppHandle= cpphandle;
	}

	private native long init_protobuf_array_TextBoxProps();
	private native long init_protobuf_array_TextBoxProps(long arrcpp);
public   int getlength(){
		return native_getlength(cppHandle);
	}
	private native  int native_getlength(long cppHandle);
	/**
	 * Returns a reference-style wrapper: the element's Java fields are not populated, and a 0
	 * handle yields null.
	 */
	public   TextBoxProps at(int idx){

		long eCppObj=native_at(cppHandle, idx);
		if(eCppObj ==0)
			return null;
		NXDatatype e = new NXDatatype(eCppObj);
		return (new TextBoxProps(e));
	}
	private native  long native_at(long  arrPtr, int idx);
	public   TextBoxProps get(int idx){

		long eCppObj=native_get(cppHandle, idx);
		if(eCppObj ==0)
			return null;
		NXDatatype e = new NXDatatype(eCppObj);
		return (new TextBoxProps(e));
	}
	private native  long native_get(long  arrPtr, int idx);
	/**
	 * Unlike get, this calls NXPopulateCPPToJObject(true) on the new wrapper, so its Java fields
	 * hold the native values on return.
	 */
	public   TextBoxProps getAsValue(int idx){
		long eCppObj=native_getAsValue(cppHandle, idx);
		TextBoxProps retJObj;
		if(eCppObj ==0)
			retJObj=null;
		else{
			NXDatatype e = new NXDatatype(eCppObj);
			retJObj=new TextBoxProps(e);
			retJObj.NXPopulateCPPToJObject(true);
		}

		return retJObj;
	}

	private native  long native_getAsValue(long  arrPtr, int idx);
	/**
	 * Inserts by handle, with null sent as 0, without pushing the element's Java fields to native
	 * first.
	 */
	public void push(int idx, TextBoxProps  e) {
		long cppHandle=0;
		if(e!=null)
			cppHandle= e.getcppHandle();
		native_push(this.cppHandle,idx,cppHandle);
	}
	private native void native_push(long cppHandle,int idx,long e);
	public void push(TextBoxProps  e) {
		long cppHandle=0;
		if(e!=null)
			cppHandle= e.getcppHandle();
		native_push(this.cppHandle,cppHandle);
	}
	private native void native_push(long cpphandle, long e);
	/**
	 * The element's Java state is written to native by WrapJObjectToCpp before its handle is read
	 * and appended.
	 */
	public void pushAsValue(TextBoxProps  e) {
		long e_cpphandle=0;
		if(e!=null){
			e.WrapJObjectToCpp();
			e_cpphandle= e.getcppHandle();
		}
		native_pushAsValue(this.cppHandle,e_cpphandle);
	}
	private native void native_pushAsValue(long cpphandle, long e);
	public void pushAsValue(int idx,  TextBoxProps  e) {
		long e_cpphandle=0;
		if(e!=null) {
			e.WrapJObjectToCpp();
			e_cpphandle= e.getcppHandle();
		}
		native_pushAsValue(this.cppHandle,idx,e_cpphandle);
	}
	private native void native_pushAsValue(long cpphandle, int idx, long e);
	/**
	 * Null is searched for as handle 0; the native side decides the returned index.
	 */
	public   int indexOf( TextBoxProps e){
		long cppHandle=0;
		if(e!=null)
			cppHandle= e.getcppHandle();
		return native_indexOf(this.cppHandle, cppHandle);

	}
	private native   int native_indexOf(long cppHandle, long e);

	public void  erase(int idx, int count){
		native_erase(this.cppHandle ,idx, count);
	}
	private native void  native_erase(long cppHandle, int idx, int count);
	public void  CopyFrom(protobuf_array_TextBoxProps srcArr){
		long src_cppHandle=0;
		if(srcArr!=null)
			src_cppHandle =srcArr.getcppHandle();
		native_CopyFrom(this.cppHandle ,src_cppHandle );
	}
	private native void  native_CopyFrom(long cppHandle, long cpp_src_handle_of_srcarr);
	public void  clear()
	{
		native_clear(this.cppHandle);
	}	
	private native void  native_clear(long cppHandle);
	/**
	 * Replaces by handle without syncing the element first; null becomes 0.
	 */
	public void  replace(int idx, TextBoxProps e)
	{
		long cppHandle=0;
		if(e!=null)
			cppHandle= e.getcppHandle();
		native_replace(this.cppHandle ,idx, cppHandle);
		return;
	}
	private native void  native_replace( long cppHandle, int idx, long e );
	/**
	 * The spliced native array is wrapped only long enough to read its elements by value, then
	 * deleted; a 0 handle returns null.
	 */
	public  TextBoxProps[]  splice(int idx, int count)
	{

		long cppHandle=native_splice(this.cppHandle ,idx, count);
		if(cppHandle ==0)
			return null;
		NXDatatype nxType = new NXDatatype(cppHandle);
		protobuf_array_TextBoxProps nresArr=new protobuf_array_TextBoxProps(nxType);
		return nresArr.nxCPPObjectToJavaArray(true);

	}
	private native long   native_splice(long cppHandle, int idx, int count);

	public void  delete(){
		native_delete(this.cppHandle );
	}	
	private native void native_delete(long cppHandle);


	/**
	 * Reads getlength() elements with getAsValue; with bDeleteCppArr the native array is deleted
	 * and cppHandle set to 0, so later calls pass 0.
	 */
	public TextBoxProps[]  nxCPPObjectToJavaArray(boolean bDeleteCppArr)
	{
		TextBoxProps[] retArr=new TextBoxProps[this.getlength()];
		for(int i=0;i< this.getlength();i++){		
			retArr[i]=this.getAsValue(i);
		}
		if(bDeleteCppArr){
			this.delete();
			this.cppHandle=0;
		}
		return retArr;
	}

	/**
	 * Appends each element through pushAsValue; a null src throws NullPointerException.
	 */
	public void nxJavaArrayToCPPObject(TextBoxProps[]  src)
	{
		for(int i=0;i<src.length;i++)
		{
			this.pushAsValue(src[i]);
		}
	}


}
