/*
 * Wraps a native array of TranslationType enum values behind a long handle, exchanging each
 * element as its ordinal int rather than as an object handle. Reads convert the int back with
 * TextBody_TextTranslation_TranslationType.getEnumFromOrdinal. Each write calls ordinal() on its
 * argument, so every push, replace and indexOf needs a non-null value. Whole Java arrays move in
 * through nxJavaArrayToCPPObject and out through nxCPPObjectToJavaArray, which the array
 * constructor and splice use.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_TextBody_TextTranslation_TranslationType {

	/**
	 * Handle passed to every native call; it is 0 after the NXType constructor or after a deleting
	 * conversion.
	 */
	private long      cppHandle;
	private NXType  _nxtype=NXType.PTR;
	public   int 	length; 

	public protobuf_array_TextBody_TextTranslation_TranslationType (NXDatatype cppObj) {
		cppHandle=cppObj.getcppHandle() ;
	}

	public protobuf_array_TextBody_TextTranslation_TranslationType (NXType nxtype) {
		_nxtype=nxtype;
	}
	public       protobuf_array_TextBody_TextTranslation_TranslationType() {
		cppHandle=init_protobuf_array_TextBody_TextTranslation_TranslationType();
	}

	/**
	 * Fills a temporary wrapper from a non-null ast and passes its handle to the init overload; a
	 * null ast passes 0.
	 */
	public       protobuf_array_TextBody_TextTranslation_TranslationType(TextBody_TextTranslation_TranslationType[] ast) {
		long arrCppHandle=0;
		if(ast!=null)
		{
			protobuf_array_TextBody_TextTranslation_TranslationType ta=new protobuf_array_TextBody_TextTranslation_TranslationType();
			ta.nxJavaArrayToCPPObject(ast);
			arrCppHandle=ta.getcppHandle();
		}
		cppHandle=init_protobuf_array_TextBody_TextTranslation_TranslationType(arrCppHandle);
	}


	public long  getcppHandle () {
		return cppHandle;
	}

	public void  setcppHandle (long cpphandle) {
		this.cppHandle= cpphandle;
	}

	private native long init_protobuf_array_TextBody_TextTranslation_TranslationType();
	private native long init_protobuf_array_TextBody_TextTranslation_TranslationType(long arrcpp);
public   int getlength(){
		return native_getlength(cppHandle);
	}
	private native  int native_getlength(long cppHandle);
	/**
	 * Turns the int from native_at back into an enum; an element pushed from a constant with
	 * ordinal 2 comes back as getEnumFromOrdinal(2).
	 */
	public   TextBody_TextTranslation_TranslationType at(int idx){

		return TextBody_TextTranslation_TranslationType.getEnumFromOrdinal((native_at(cppHandle, idx)));
	}
	private native  int native_at(long  arrPtr, int idx);
	public   TextBody_TextTranslation_TranslationType get(int idx){

		return TextBody_TextTranslation_TranslationType.getEnumFromOrdinal((native_get(cppHandle, idx)));
	}
	private native  int native_get(long  arrPtr, int idx);
	/**
	 * e.ordinal() is evaluated before the native call, so a null e throws NullPointerException and
	 * nothing is inserted.
	 */
	public void push(int idx, TextBody_TextTranslation_TranslationType  e) {
		native_push(this.cppHandle,idx,e.ordinal());
	}
	private native void native_push(long cppHandle,int idx,int e);
	public void push(TextBody_TextTranslation_TranslationType  e) {
		native_push(this.cppHandle,e.ordinal());
	}
	private native void native_push(long cpphandle, int e);
	/**
	 * For enums the by-value path sends the same ordinal as push and differs only in which native
	 * method receives it.
	 */
	public void pushAsValue(TextBody_TextTranslation_TranslationType  e) {
		native_pushAsValue(this.cppHandle,e.ordinal());
	}
	private native void native_pushAsValue(long cpphandle, int e);
	public void pushAsValue(int idx,  TextBody_TextTranslation_TranslationType  e) {
		native_pushAsValue(this.cppHandle,idx,e.ordinal());
	}
	private native void native_pushAsValue(long cpphandle, int idx, int e);
	/**
	 * Compares by ordinal, so a null argument throws NullPointerException instead of searching.
	 */
	public   int indexOf( TextBody_TextTranslation_TranslationType e){
		return native_indexOf(this.cppHandle, e.ordinal());

	}
	private native   int native_indexOf(long cppHandle, int e);

	public void  erase(int idx, int count){
		native_erase(this.cppHandle ,idx, count);
	}
	private native void  native_erase(long cppHandle, int idx, int count);
	/**
	 * A null source array is sent as handle 0.
	 */
	public void  CopyFrom(protobuf_array_TextBody_TextTranslation_TranslationType srcArr){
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
	public void  replace(int idx, TextBody_TextTranslation_TranslationType e)
	{
		native_replace(this.cppHandle ,idx, e.ordinal());
		return;
	}
	private native void  native_replace( long cppHandle, int idx, int e );
	/**
	 * A 0 handle from native_splice gives null; otherwise the elements are read into a Java array
	 * and that native array is deleted.
	 */
	public  TextBody_TextTranslation_TranslationType[]  splice(int idx, int count)
	{

		long cppHandle=native_splice(this.cppHandle ,idx, count);
		if(cppHandle ==0)
			return null;
		NXDatatype nxType = new NXDatatype(cppHandle);
		protobuf_array_TextBody_TextTranslation_TranslationType nresArr=new protobuf_array_TextBody_TextTranslation_TranslationType(nxType);
		return nresArr.nxCPPObjectToJavaArray(true);

	}
	private native long   native_splice(long cppHandle, int idx, int count);

	public void  delete(){
		native_delete(this.cppHandle );
	}	
	private native void native_delete(long cppHandle);


	/**
	 * Uses get instead of getAsValue because an enum has no Java fields to populate; a length of 2
	 * gives a two-slot array.
	 */
	public TextBody_TextTranslation_TranslationType[]  nxCPPObjectToJavaArray(boolean bDeleteCppArr)
	{
		TextBody_TextTranslation_TranslationType[] retArr=new TextBody_TextTranslation_TranslationType[this.getlength()];
		for(int i=0;i< this.getlength();i++){		
			retArr[i]=this.get(i);
		}
		if(bDeleteCppArr){
			this.delete();
			this.cppHandle=0;
		}
		return retArr;
	}

	/**
	 * Each value is appended by ordinal after existing ones; a null src or null element throws
	 * NullPointerException.
	 */
	public void nxJavaArrayToCPPObject(TextBody_TextTranslation_TranslationType[]  src)
	{
		for(int i=0;i<src.length;i++)
		{
			this.pushAsValue(src[i]);
		}
	}


}
