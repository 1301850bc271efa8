/*
 * Wraps a native array of TranslatedParas messages behind a long handle, and each public method
 * forwards to a private native method with that handle as its first argument. Elements cross the
 * boundary in one of two ways. By reference, only the element's own handle is passed or wrapped.
 * By value, WrapJObjectToCpp runs before a push and NXPopulateCPPToJObject(true) runs after a
 * read. nxJavaArrayToCPPObject and nxCPPObjectToJavaArray convert whole Java arrays with the
 * by-value calls, and the array constructor and splice build on them.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_TextBody_TextTranslation_TranslationData_TranslatedParas {

	/**
	 * Native array handle used by every native call; it is 0 after the NXType constructor or after
	 * nxCPPObjectToJavaArray deletes the native array.
	 */
	private long      cppHandle;
	private NXType  _nxtype=NXType.PTR;
	public   int 	length; 

	/**
	 * Adopts cppObj's handle, so both objects refer to the same native array.
	 */
	public protobuf_array_TextBody_TextTranslation_TranslationData_TranslatedParas (NXDatatype cppObj) {
		cppHandle=cppObj.getcppHandle() ;
	}

	/**
	 * Only records the type tag; cppHandle stays 0 and no native array is created.
	 */
	public protobuf_array_TextBody_TextTranslation_TranslationData_TranslatedParas (NXType nxtype) {
		_nxtype=nxtype;
	}
	public       protobuf_array_TextBody_TextTranslation_TranslationData_TranslatedParas() {
		cppHandle=init_protobuf_array_TextBody_TextTranslation_TranslationData_TranslatedParas();
	}

	/**
	 * A non-null ast is appended by value into a temporary wrapper, whose handle goes to the
	 * one-argument init overload; a null ast sends 0 instead. For example, two elements give a
	 * temporary of length 2 before init runs.
	 */
	public       protobuf_array_TextBody_TextTranslation_TranslationData_TranslatedParas(TextBody_TextTranslation_TranslationData_TranslatedParas[] ast) {
		long arrCppHandle=0;
		if(ast!=null)
		{
			protobuf_array_TextBody_TextTranslation_TranslationData_TranslatedParas ta=new protobuf_array_TextBody_TextTranslation_TranslationData_TranslatedParas();
			ta.nxJavaArrayToCPPObject(ast);
			arrCppHandle=ta.getcppHandle();
		}
		cppHandle=init_protobuf_array_TextBody_TextTranslation_TranslationData_TranslatedParas(arrCppHandle);
	}


	public long  getcppHandle () {
		return cppHandle;
	}

	public void  setcppHandle (long cpphandle) {
		this.cppHandle= cpphandle;
	}

	private native long init_protobuf_array_TextBody_TextTranslation_TranslationData_TranslatedParas();
	private native long init_protobuf_array_TextBody_TextTranslation_TranslationData_TranslatedParas(long arrcpp);
public   int getlength(){
		return native_getlength(cppHandle);
	}
	private native  int native_getlength(long cppHandle);
	/**
	 * A 0 handle from native_at becomes null; otherwise the handle is wrapped without filling the
	 * element's Java fields.
	 */
	public   TextBody_TextTranslation_TranslationData_TranslatedParas at(int idx){

		long eCppObj=native_at(cppHandle, idx);
		if(eCppObj ==0)
			return null;
		NXDatatype e = new NXDatatype(eCppObj);
		return (new TextBody_TextTranslation_TranslationData_TranslatedParas(e));
	}
	private native  long native_at(long  arrPtr, int idx);
	public   TextBody_TextTranslation_TranslationData_TranslatedParas get(int idx){

		long eCppObj=native_get(cppHandle, idx);
		if(eCppObj ==0)
			return null;
		NXDatatype e = new NXDatatype(eCppObj);
		return (new TextBody_TextTranslation_TranslationData_TranslatedParas(e));
	}
	private native  long native_get(long  arrPtr, int idx);
	/**
	 * By-value read: the wrapped handle is passed to NXPopulateCPPToJObject(true), which fills the
	 * Java object, so nxCPPObjectToJavaArray uses this rather than get.
	 */
	public   TextBody_TextTranslation_TranslationData_TranslatedParas getAsValue(int idx){
		long eCppObj=native_getAsValue(cppHandle, idx);
		TextBody_TextTranslation_TranslationData_TranslatedParas retJObj;
		if(eCppObj ==0)
			retJObj=null;
		else{
			NXDatatype e = new NXDatatype(eCppObj);
			retJObj=new TextBody_TextTranslation_TranslationData_TranslatedParas(e);
			retJObj.NXPopulateCPPToJObject(true);
		}

		return retJObj;
	}

	private native  long native_getAsValue(long  arrPtr, int idx);
	/**
	 * Sends the element's current handle, or 0 for null, without first syncing its Java fields;
	 * the local cppHandle shadows the field.
	 */
	public void push(int idx, TextBody_TextTranslation_TranslationData_TranslatedParas  e) {
		long cppHandle=0;
		if(e!=null)
			cppHandle= e.getcppHandle();
		native_push(this.cppHandle,idx,cppHandle);
	}
	private native void native_push(long cppHandle,int idx,long e);
	public void push(TextBody_TextTranslation_TranslationData_TranslatedParas  e) {
		long cppHandle=0;
		if(e!=null)
			cppHandle= e.getcppHandle();
		native_push(this.cppHandle,cppHandle);
	}
	private native void native_push(long cpphandle, long e);
	/**
	 * WrapJObjectToCpp must run before getcppHandle so the handle read afterwards reflects the
	 * element's Java fields.
	 */
	public void pushAsValue(TextBody_TextTranslation_TranslationData_TranslatedParas  e) {
		long e_cpphandle=0;
		if(e!=null){
			e.WrapJObjectToCpp();
			e_cpphandle= e.getcppHandle();
		}
		native_pushAsValue(this.cppHandle,e_cpphandle);
	}
	private native void native_pushAsValue(long cpphandle, long e);
	public void pushAsValue(int idx,  TextBody_TextTranslation_TranslationData_TranslatedParas  e) {
		long e_cpphandle=0;
		if(e!=null) {
			e.WrapJObjectToCpp();
			e_cpphandle= e.getcppHandle();
		}
		native_pushAsValue(this.cppHandle,idx,e_cpphandle);
	}
	private native void native_pushAsValue(long cpphandle, int idx, long e);
	/**
	 * Searches by handle, so a null element is looked up as 0.
	 */
	public   int indexOf( TextBody_TextTranslation_TranslationData_TranslatedParas e){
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
	public void  CopyFrom(protobuf_array_TextBody_TextTranslation_TranslationData_TranslatedParas srcArr){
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
	public void  replace(int idx, TextBody_TextTranslation_TranslationData_TranslatedParas e)
	{
		long cppHandle=0;
		if(e!=null)
			cppHandle= e.getcppHandle();
		native_replace(this.cppHandle ,idx, cppHandle);
		return;
	}
	private native void  native_replace( long cppHandle, int idx, long e );
	/**
	 * A 0 handle from native_splice gives null; otherwise a temporary wrapper reads its elements
	 * by value and then deletes that native array.
	 */
	public  TextBody_TextTranslation_TranslationData_TranslatedParas[]  splice(int idx, int count)
	{

		long cppHandle=native_splice(this.cppHandle ,idx, count);
		if(cppHandle ==0)
			return null;
		NXDatatype nxType = new NXDatatype(cppHandle);
		protobuf_array_TextBody_TextTranslation_TranslationData_TranslatedParas nresArr=new protobuf_array_TextBody_TextTranslation_TranslationData_TranslatedParas(nxType);
		return nresArr.nxCPPObjectToJavaArray(true);

	}
	private native long   native_splice(long cppHandle, int idx, int count);

	public void  delete(){
		native_delete(this.cppHandle );
	}	
	private native void native_delete(long cppHandle);


	/**
	 * Sizes the result from getlength and fills slot i with getAsValue(i); a native length of 3
	 * gives slots 0 to 2.
	 */
	public TextBody_TextTranslation_TranslationData_TranslatedParas[]  nxCPPObjectToJavaArray(boolean bDeleteCppArr)
	{
		TextBody_TextTranslation_TranslationData_TranslatedParas[] retArr=new TextBody_TextTranslation_TranslationData_TranslatedParas[this.getlength()];
		for(int i=0;i< this.getlength();i++){		
			retArr[i]=this.getAsValue(i);
		}
		// Zeroing the handle after delete keeps this wrapper from holding the deleted array's
		// address.
		if(bDeleteCppArr){
			this.delete();
			this.cppHandle=0;
		}
		return retArr;
	}

	/**
	 * Appends in order after any existing elements; a null src throws NullPointerException at
	 * src.length, and null elements go in as handle 0.
	 */
	public void nxJavaArrayToCPPObject(TextBody_TextTranslation_TranslationData_TranslatedParas[]  src)
	{
		for(int i=0;i<src.length;i++)
		{
			this.pushAsValue(src[i]);
		}
	}


}
