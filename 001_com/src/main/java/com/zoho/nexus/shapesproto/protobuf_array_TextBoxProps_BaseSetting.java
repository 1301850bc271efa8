/*
 * Wraps a native array of TextBoxProps_BaseSetting messages behind a long handle and passes that
 * handle to a private native method for each operation. Elements move either by reference or by
 * value. By reference, only handles are exchanged. By value, WrapJObjectToCpp runs before a write
 * and NXPopulateCPPToJObject(true) runs after a read. nxJavaArrayToCPPObject fills the native
 * array from a Java array by value, and nxCPPObjectToJavaArray reads it back by value, optionally
 * deleting the native array. The array constructor and splice are built from these two
 * conversions.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_TextBoxProps_BaseSetting {

	/**
	 * Handle of the wrapped native array; every native call receives it, including when it is 0.
	 */
	private long      cppHandle;
	private NXType  _nxtype=NXType.PTR;
	public   int 	length; 

	/**
	 * Shares cppObj's native array instead of creating one.
	 */
	public protobuf_array_TextBoxProps_BaseSetting (NXDatatype cppObj) {
		cppHandle=cppObj.getcppHandle() ;
	}

	public protobuf_array_TextBoxProps_BaseSetting (NXType nxtype) {
		_nxtype=nxtype;
	}
	public       protobuf_array_TextBoxProps_BaseSetting() {
		cppHandle=init_protobuf_array_TextBoxProps_BaseSetting();
	}

	/**
	 * A non-null ast is pushed element by element into a temporary wrapper, and that wrapper's
	 * handle seeds the new array through init; three elements give a temporary of length 3.
	 */
	public       protobuf_array_TextBoxProps_BaseSetting(TextBoxProps_BaseSetting[] ast) {
		long arrCppHandle=0;
		if(ast!=null)
		{
			protobuf_array_TextBoxProps_BaseSetting ta=new protobuf_array_TextBoxProps_BaseSetting();
			ta.nxJavaArrayToCPPObject(ast);
			arrCppHandle=ta.getcppHandle();
		}
		cppHandle=init_protobuf_array_TextBoxProps_BaseSetting(arrCppHandle);
	}


	public long  getcppHandle () {
		return cppHandle;
	}

	public void  setcppHandle (long cpphandle) {
		this.cppHandle= cpphandle;
	}

	private native long init_protobuf_array_TextBoxProps_BaseSetting();
	private native long init_protobuf_array_TextBoxProps_BaseSetting(long arrcpp);
public   int getlength(){
		return native_getlength(cppHandle);
	}
	private native  int native_getlength(long cppHandle);
	/**
	 * Gives null for a 0 handle; otherwise it gives a wrapper whose Java fields are left
	 * unpopulated.
	 */
	public   TextBoxProps_BaseSetting at(int idx){

		long eCppObj=native_at(cppHandle, idx);
		if(eCppObj ==0)
			return null;
		NXDatatype e = new NXDatatype(eCppObj);
		return (new TextBoxProps_BaseSetting(e));
	}
	private native  long native_at(long  arrPtr, int idx);
	public   TextBoxProps_BaseSetting get(int idx){

		long eCppObj=native_get(cppHandle, idx);
		if(eCppObj ==0)
			return null;
		NXDatatype e = new NXDatatype(eCppObj);
		return (new TextBoxProps_BaseSetting(e));
	}
	private native  long native_get(long  arrPtr, int idx);
	/**
	 * Populates the returned wrapper from native data with NXPopulateCPPToJObject(true); a 0
	 * handle returns null before any population.
	 */
	public   TextBoxProps_BaseSetting getAsValue(int idx){
		long eCppObj=native_getAsValue(cppHandle, idx);
		TextBoxProps_BaseSetting retJObj;
		if(eCppObj ==0)
			retJObj=null;
		else{
			NXDatatype e = new NXDatatype(eCppObj);
			retJObj=new TextBoxProps_BaseSetting(e);
			retJObj.NXPopulateCPPToJObject(true);
		}

		return retJObj;
	}

	private native  long native_getAsValue(long  arrPtr, int idx);
	/**
	 * Passes the element's handle as it stands, or 0 for null; no WrapJObjectToCpp call is made.
	 */
	public void push(int idx, TextBoxProps_BaseSetting  e) {
		long cppHandle=0;
		if(e!=null)
			cppHandle= e.getcppHandle();
		native_push(this.cppHandle,idx,cppHandle);
	}
	private native void native_push(long cppHandle,int idx,long e);
	public void push(TextBoxProps_BaseSetting  e) {
		long cppHandle=0;
		if(e!=null)
			cppHandle= e.getcppHandle();
		native_push(this.cppHandle,cppHandle);
	}
	private native void native_push(long cpphandle, long e);
	/**
	 * Calls WrapJObjectToCpp before reading the handle; reading the handle first would miss the
	 * element's Java fields.
	 */
	public void pushAsValue(TextBoxProps_BaseSetting  e) {
		long e_cpphandle=0;
		if(e!=null){
			e.WrapJObjectToCpp();
			e_cpphandle= e.getcppHandle();
		}
		native_pushAsValue(this.cppHandle,e_cpphandle);
	}
	private native void native_pushAsValue(long cpphandle, long e);
	/**
	 * Same by-value step as the one-argument form, but the native call also receives idx.
	 */
	public void pushAsValue(int idx,  TextBoxProps_BaseSetting  e) {
		long e_cpphandle=0;
		if(e!=null) {
			e.WrapJObjectToCpp();
			e_cpphandle= e.getcppHandle();
		}
		native_pushAsValue(this.cppHandle,idx,e_cpphandle);
	}
	private native void native_pushAsValue(long cpphandle, int idx, long e);
	/**
	 * Searches by handle; a null element is passed as 0.
	 */
	public   int indexOf( TextBoxProps_BaseSetting e){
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
	/**
	 * A null srcArr sends 0 as the source handle.
	 */
	public void  CopyFrom(protobuf_array_TextBoxProps_BaseSetting srcArr){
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
	 * Swaps in the element's handle at idx without syncing it first; null is sent as 0.
	 */
	public void  replace(int idx, TextBoxProps_BaseSetting e)
	{
		long cppHandle=0;
		if(e!=null)
			cppHandle= e.getcppHandle();
		native_replace(this.cppHandle ,idx, cppHandle);
		return;
	}
	private native void  native_replace( long cppHandle, int idx, long e );
	/**
	 * Converts the spliced native array to Java with deletion, so this wrapper's handle is
	 * untouched and the spliced one is deleted; a 0 handle gives null.
	 */
	public  TextBoxProps_BaseSetting[]  splice(int idx, int count)
	{

		long cppHandle=native_splice(this.cppHandle ,idx, count);
		if(cppHandle ==0)
			return null;
		NXDatatype nxType = new NXDatatype(cppHandle);
		protobuf_array_TextBoxProps_BaseSetting nresArr=new protobuf_array_TextBoxProps_BaseSetting(nxType);
		return nresArr.nxCPPObjectToJavaArray(true);

	}
	private native long   native_splice(long cppHandle, int idx, int count);

	public void  delete(){
		native_delete(this.cppHandle );
	}	
	private native void native_delete(long cppHandle);


	/**
	 * The result length is getlength() at entry, and slot i holds getAsValue(i); deletion, when
	 * requested, happens only after every slot is filled.
	 */
	public TextBoxProps_BaseSetting[]  nxCPPObjectToJavaArray(boolean bDeleteCppArr)
	{
		TextBoxProps_BaseSetting[] retArr=new TextBoxProps_BaseSetting[this.getlength()];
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
	 * Appends by value in source order; a null src throws NullPointerException, and null entries
	 * are sent as handle 0.
	 */
	public void nxJavaArrayToCPPObject(TextBoxProps_BaseSetting[]  src)
	{
		for(int i=0;i<src.length;i++)
		{
			this.pushAsValue(src[i]);
		}
	}


}
