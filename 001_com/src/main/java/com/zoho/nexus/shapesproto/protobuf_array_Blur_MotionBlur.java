/*
 * Wraps a native container of Blur_MotionBlur elements behind a long handle, and each public
 * method forwards that handle, with its arguments, to a private native method. Elements cross the
 * boundary in two ways. The plain at, get and push calls pass or wrap raw handles as they are. The
 * AsValue calls also run WrapJObjectToCpp on the way in, or NXPopulateCPPToJObject on the way out.
 * The array constructor and nxCPPObjectToJavaArray build on pushAsValue and getAsValue to move
 * whole Java arrays in and out, and a handle of 0 stands for null in both directions.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_Blur_MotionBlur
{
	/**
	 * Native address of the wrapped container, read afresh by every method, so setcppHandle
	 * redirects all later calls; it stays 0 after the NXType constructor and becomes 0 after
	 * nxCPPObjectToJavaArray(true).
	 */
	private long cppHandle ;
	private NXType _nxtype = NXType.PTR;

	public int length;

	public protobuf_array_Blur_MotionBlur(NXDatatype datatype){
		this.cppHandle = datatype.getcppHandle();
	}

	/**
	 * Sets only the type tag and leaves cppHandle at its default of 0, so native calls receive 0
	 * until setcppHandle supplies a handle.
	 */
	public protobuf_array_Blur_MotionBlur(NXType type){
		this._nxtype = type;
	}

	public protobuf_array_Blur_MotionBlur(){
		this.cppHandle = init_protobuf_array_Blur_MotionBlur();
	}

	/**
	 * Fills a scratch container from the Java array through pushAsValue, then hands its handle to
	 * the one-argument native init. A null array skips the scratch step and passes 0; a
	 * three-element array means three WrapJObjectToCpp calls before init runs.
	 */
	public protobuf_array_Blur_MotionBlur(Blur_MotionBlur[] javaCPPArray){
		long tmpcpp=0;
		if(javaCPPArray!=null){
			protobuf_array_Blur_MotionBlur tmpjcppob=new protobuf_array_Blur_MotionBlur();
			tmpjcppob.nxJavaArrayToCPPObject(javaCPPArray);
			tmpcpp=tmpjcppob.getcppHandle();
		}
		this.cppHandle = init_protobuf_array_Blur_MotionBlur(tmpcpp);
	}

	public long getcppHandle(){
		return this.cppHandle;
	}

	public void setcppHandle(long handle){
		this.cppHandle = handle;
	}

	private native long init_protobuf_array_Blur_MotionBlur();

	private native long init_protobuf_array_Blur_MotionBlur(long ARR);

	public int getlength(){
		return  native_getlength(cppHandle);
	}

	private native int native_getlength(long cpp_this);

	public Blur_MotionBlur at(int index) {
		// A 0 handle from the native side is reported as null; any other handle is wrapped as is,
		// without the NXPopulateCPPToJObject step that getAsValue adds.
		long tmpcpp = native_at(cppHandle,(int)index);
		if(tmpcpp==0){
			return null;
		}
		NXDatatype tmpdt = new NXDatatype(tmpcpp);
		Blur_MotionBlur tmpobj = new Blur_MotionBlur(tmpdt);

		return tmpobj;
	}

	private native long native_at(long cpp_this,int index);

	public Blur_MotionBlur get(int index) {
		long tmpcpp = native_get(cppHandle,(int)index);
		if(tmpcpp==0){
			return null;
		}
		NXDatatype tmpdt = new NXDatatype(tmpcpp);
		Blur_MotionBlur tmpobj = new Blur_MotionBlur(tmpdt);

		return tmpobj;
	}

	private native long native_get(long cpp_this,int index);

	public Blur_MotionBlur getAsValue(int index) {
		long tmpcpp = native_getAsValue(cppHandle,(int)index);
		if(tmpcpp==0){
			return null;
		}
		NXDatatype tmpdt = new NXDatatype(tmpcpp);
		Blur_MotionBlur tmpobj = new Blur_MotionBlur(tmpdt);
		// Runs only for a non-zero handle, and is the one step that sets getAsValue apart from get
		// and at.
		tmpobj.NXPopulateCPPToJObject(true);

		return tmpobj;
	}

	private native long native_getAsValue(long cpp_this,int index);

	public void push(int index, Blur_MotionBlur  jCppArg) {
		long cpp_jCparg=0;
		// A null element is sent as handle 0, and the argument object is left untouched, unlike in
		// pushAsValue.
		if(jCppArg!=null){
			cpp_jCparg = jCppArg.getcppHandle();
		}
		native_push(cppHandle,(int)index,cpp_jCparg);
	}

	private native void native_push(long cpp_this,int index,long cpp_jCparg);

	public void push(Blur_MotionBlur  jCppArg) {
		long cpp_jCparg=0;
		if(jCppArg!=null){
			cpp_jCparg = jCppArg.getcppHandle();
		}
		native_push(cppHandle,cpp_jCparg);
	}

	private native void native_push(long cpp_this,long cpp_jCparg);

	public void pushAsValue(Blur_MotionBlur  jCppArg) {
		long cpp_jCparg=0;
		if(jCppArg!=null){
			// Must come before getcppHandle, so the handle sent is read only after
			// WrapJObjectToCpp has acted on the argument.
			jCppArg.WrapJObjectToCpp();
			cpp_jCparg = jCppArg.getcppHandle();
		}
		native_pushAsValue(cppHandle,cpp_jCparg);
	}

	private native void native_pushAsValue(long cpp_this,long cpp_jCparg);

	public void pushAsValue(int index, Blur_MotionBlur  jCppArg) {
		long cpp_jCparg=0;
		if(jCppArg!=null){
			jCppArg.WrapJObjectToCpp();
			cpp_jCparg = jCppArg.getcppHandle();
		}
		native_pushAsValue(cppHandle,(int)index,cpp_jCparg);
	}

	private native void native_pushAsValue(long cpp_this,int index,long cpp_jCparg);

	public int indexOf(Blur_MotionBlur  jCppArg) {
		long cpp_jCparg=0;
		// The lookup compares native handles, so a null argument searches for handle 0.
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

	public void CopyFrom(protobuf_array_Blur_MotionBlur  jCppArg) {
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

	public void replace(int index, Blur_MotionBlur  jCppArg) {
		long cpp_jCparg=0;
		if(jCppArg!=null){
			cpp_jCparg = jCppArg.getcppHandle();
		}
		native_replace(cppHandle,(int)index,cpp_jCparg);
	}

	private native void native_replace(long cpp_this,int index,long cpp_jCparg);

	public Blur_MotionBlur[] splice(int start, int count) {
		// The returned handle is wrapped in a throwaway array converted with true, so that native
		// container is deleted once its elements are read. A 0 handle gives null, not an empty
		// array.
		long tmpcpp = native_splice(cppHandle,(int)start,(int)count);
		if(tmpcpp==0){
			return null;
		}
		NXDatatype tmpdt = new NXDatatype(tmpcpp);
		Blur_MotionBlur[] tmpobj = new protobuf_array_Blur_MotionBlur(tmpdt).nxCPPObjectToJavaArray(true);

		return tmpobj;
	}

	private native long native_splice(long cpp_this,int start,int count);

	public void delete() {
		native_delete(cppHandle);
	}

	private native void native_delete(long cpp_this);

	public Blur_MotionBlur[] nxCPPObjectToJavaArray(boolean deleteCPP){
		// The Java array is sized from one getlength call, while the loop calls it again on each
		// pass; for a length of 3 it reads elements 0, 1 and 2 through getAsValue.
		Blur_MotionBlur[] ret = new Blur_MotionBlur[this.getlength()];
		for(int i=0;i<this.getlength();i++){
			ret[i]=this.getAsValue(i);
		}
		// With true, the native container is deleted and the handle is zeroed, so any later call
		// on this object passes 0.
		if(deleteCPP){
			delete();
			this.cppHandle=0;
		}
		return ret;
	}

	public void nxJavaArrayToCPPObject(Blur_MotionBlur[] javaCPPArray){
		// A null array throws NullPointerException at its length; null elements are pushed as
		// handle 0, and the order of the array is kept.
		for(int i=0;i<javaCPPArray.length;i++){
			pushAsValue(javaCPPArray[i]);
		}
	}

}
