/*
 * Gives Java code a view of a native array of Blur_ZoomBlur objects, held only as a long handle
 * that every operation passes to a matching native method. Reads come back as handles, which
 * become null when 0 or are wrapped in a new Blur_ZoomBlur otherwise. Writes send the element's
 * own handle, and the AsValue variants first call WrapJObjectToCpp on the element. Bulk conversion
 * runs through pushAsValue when building from a Java array, and through getAsValue when producing
 * one, which splice also uses on the container it receives.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_Blur_ZoomBlur
{
	/**
	 * Holds the native container address that each call forwards; setcppHandle swaps it in place,
	 * and nxCPPObjectToJavaArray(true) resets it to 0.
	 */
	private long cppHandle ;
	private NXType _nxtype = NXType.PTR;

	public int length;

	public protobuf_array_Blur_ZoomBlur(NXDatatype datatype){
		this.cppHandle = datatype.getcppHandle();
	}

	/**
	 * Leaves cppHandle at 0; only the type tag is recorded, so a handle has to be set with
	 * setcppHandle before native calls get a non-zero one.
	 */
	public protobuf_array_Blur_ZoomBlur(NXType type){
		this._nxtype = type;
	}

	public protobuf_array_Blur_ZoomBlur(){
		this.cppHandle = init_protobuf_array_Blur_ZoomBlur();
	}

	/**
	 * Builds a scratch native array by pushing each element as a value, then passes that array's
	 * handle to the native init overload. For a null input, init receives 0 instead and no scratch
	 * array is made.
	 */
	public protobuf_array_Blur_ZoomBlur(Blur_ZoomBlur[] javaCPPArray){
		long tmpcpp=0;
		if(javaCPPArray!=null){
			protobuf_array_Blur_ZoomBlur tmpjcppob=new protobuf_array_Blur_ZoomBlur();
			tmpjcppob.nxJavaArrayToCPPObject(javaCPPArray);
			tmpcpp=tmpjcppob.getcppHandle();
		}
		this.cppHandle = init_protobuf_array_Blur_ZoomBlur(tmpcpp);
	}

	public long getcppHandle(){
		return this.cppHandle;
	}

	public void setcppHandle(long handle){
		this.cppHandle = handle;
	}

	private native long init_protobuf_array_Blur_ZoomBlur();

	private native long init_protobuf_array_Blur_ZoomBlur(long ARR);

	public int getlength(){
		return  native_getlength(cppHandle);
	}

	private native int native_getlength(long cpp_this);

	public Blur_ZoomBlur at(int index) {
		// A 0 result maps to null; otherwise the new wrapper is returned without any
		// NXPopulateCPPToJObject call.
		long tmpcpp = native_at(cppHandle,(int)index);
		if(tmpcpp==0){
			return null;
		}
		NXDatatype tmpdt = new NXDatatype(tmpcpp);
		Blur_ZoomBlur tmpobj = new Blur_ZoomBlur(tmpdt);

		return tmpobj;
	}

	private native long native_at(long cpp_this,int index);

	public Blur_ZoomBlur get(int index) {
		long tmpcpp = native_get(cppHandle,(int)index);
		if(tmpcpp==0){
			return null;
		}
		NXDatatype tmpdt = new NXDatatype(tmpcpp);
		Blur_ZoomBlur tmpobj = new Blur_ZoomBlur(tmpdt);

		return tmpobj;
	}

	private native long native_get(long cpp_this,int index);

	public Blur_ZoomBlur getAsValue(int index) {
		long tmpcpp = native_getAsValue(cppHandle,(int)index);
		if(tmpcpp==0){
			return null;
		}
		NXDatatype tmpdt = new NXDatatype(tmpcpp);
		Blur_ZoomBlur tmpobj = new Blur_ZoomBlur(tmpdt);
		// Only this accessor calls NXPopulateCPPToJObject on the result, which is why
		// nxCPPObjectToJavaArray reads through it.
		tmpobj.NXPopulateCPPToJObject(true);

		return tmpobj;
	}

	private native long native_getAsValue(long cpp_this,int index);

	public void push(int index, Blur_ZoomBlur  jCppArg) {
		long cpp_jCparg=0;
		// The handle is taken as is; a null argument becomes 0.
		if(jCppArg!=null){
			cpp_jCparg = jCppArg.getcppHandle();
		}
		native_push(cppHandle,(int)index,cpp_jCparg);
	}

	private native void native_push(long cpp_this,int index,long cpp_jCparg);

	public void push(Blur_ZoomBlur  jCppArg) {
		long cpp_jCparg=0;
		if(jCppArg!=null){
			cpp_jCparg = jCppArg.getcppHandle();
		}
		native_push(cppHandle,cpp_jCparg);
	}

	private native void native_push(long cpp_this,long cpp_jCparg);

	public void pushAsValue(Blur_ZoomBlur  jCppArg) {
		long cpp_jCparg=0;
		if(jCppArg!=null){
			// Runs before the handle is read, so the value sent reflects WrapJObjectToCpp's effect
			// on the argument.
			jCppArg.WrapJObjectToCpp();
			cpp_jCparg = jCppArg.getcppHandle();
		}
		native_pushAsValue(cppHandle,cpp_jCparg);
	}

	private native void native_pushAsValue(long cpp_this,long cpp_jCparg);

	public void pushAsValue(int index, Blur_ZoomBlur  jCppArg) {
		long cpp_jCparg=0;
		if(jCppArg!=null){
			jCppArg.WrapJObjectToCpp();
			cpp_jCparg = jCppArg.getcppHandle();
		}
		native_pushAsValue(cppHandle,(int)index,cpp_jCparg);
	}

	private native void native_pushAsValue(long cpp_this,int index,long cpp_jCparg);

	public int indexOf(Blur_ZoomBlur  jCppArg) {
		long cpp_jCparg=0;
		if(jCppArg!=null){
			cpp_jCparg = jCppArg.getcppHandle();
		}
		return native_indexOf(cppHandle,cpp_jCparg);
	}

	private native int native_indexOf(long cpp_this,long cpp_jCparg);

	public void erase(int start, int count) {
		native_erase(cppHandle,(int)start,(int)count);
	}

	private native void native_erase(long cpp_this,int start,int count);

	public void CopyFrom(protobuf_array_Blur_ZoomBlur  jCppArg) {
		long cpp_jCparg=0;
		if(jCppArg!=null){
			cpp_jCparg = jCppArg.getcppHandle();
		}
		native_CopyFrom(cppHandle,cpp_jCparg);
	}

	private native void native_CopyFrom(long cpp_this,long cpp_jCparg);

	public void clear() {
		native_clear(cppHandle);
	}

	private native void native_clear(long cpp_this);

	public void replace(int index, Blur_ZoomBlur  jCppArg) {
		// Replaces by handle; a null argument sends 0 to the native replace.
		long cpp_jCparg=0;
		if(jCppArg!=null){
			cpp_jCparg = jCppArg.getcppHandle();
		}
		native_replace(cppHandle,(int)index,cpp_jCparg);
	}

	private native void native_replace(long cpp_this,int index,long cpp_jCparg);

	public Blur_ZoomBlur[] splice(int start, int count) {
		// The spliced result is converted through a temporary wrapper with deletion on, which
		// frees that native container after copying its elements; a 0 handle yields null.
		long tmpcpp = native_splice(cppHandle,(int)start,(int)count);
		if(tmpcpp==0){
			return null;
		}
		NXDatatype tmpdt = new NXDatatype(tmpcpp);
		Blur_ZoomBlur[] tmpobj = new protobuf_array_Blur_ZoomBlur(tmpdt).nxCPPObjectToJavaArray(true);

		return tmpobj;
	}

	private native long native_splice(long cpp_this,int start,int count);

	public void delete() {
		native_delete(cppHandle);
	}

	private native void native_delete(long cpp_this);

	public Blur_ZoomBlur[] nxCPPObjectToJavaArray(boolean deleteCPP){
		// The length is read natively once to size the result and again on each loop test; two
		// elements give two getAsValue calls, at 0 and 1.
		Blur_ZoomBlur[] ret = new Blur_ZoomBlur[this.getlength()];
		for(int i=0;i<this.getlength();i++){
			ret[i]=this.getAsValue(i);
		}
		// Deletes the native container and zeroes the handle when asked, leaving this wrapper
		// pointing at 0.
		if(deleteCPP){
			delete();
			this.cppHandle=0;
		}
		return ret;
	}

	public void nxJavaArrayToCPPObject(Blur_ZoomBlur[] javaCPPArray){
		// Appends each element in order with pushAsValue; a null array throws
		// NullPointerException, and a null element goes in as handle 0.
		for(int i=0;i<javaCPPArray.length;i++){
			pushAsValue(javaCPPArray[i]);
		}
	}

}
