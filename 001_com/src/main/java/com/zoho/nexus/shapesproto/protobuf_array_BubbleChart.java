/*
 * Exposes a native BubbleChart array to Java through a long handle, with each public method a thin
 * shim over a private native method that takes that handle first. Elements are exchanged as
 * handles. at and get wrap what comes back, push sends the element's handle, and the AsValue
 * methods add WrapJObjectToCpp on input or NXPopulateCPPToJObject on output. Whole Java arrays go
 * in through the array constructor, built on pushAsValue, and come out through
 * nxCPPObjectToJavaArray, built on getAsValue, which splice also calls.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_BubbleChart
{
	/**
	 * Address of the native array; each method reads it at call time, and it is 0 after the NXType
	 * constructor or after conversion with deleteCPP set.
	 */
	private long cppHandle ;
	private NXType _nxtype = NXType.PTR;

	public int length;

	public protobuf_array_BubbleChart(NXDatatype datatype){
		this.cppHandle = datatype.getcppHandle();
	}

	/**
	 * cppHandle keeps its default of 0 here, so native calls get 0 until setcppHandle runs.
	 */
	public protobuf_array_BubbleChart(NXType type){
		this._nxtype = type;
	}

	public protobuf_array_BubbleChart(){
		this.cppHandle = init_protobuf_array_BubbleChart();
	}

	/**
	 * Pushes each element into a scratch native array as a value, then passes that array's handle
	 * to the native init; with a null array, init is given 0 and nothing is pushed.
	 */
	public protobuf_array_BubbleChart(BubbleChart[] javaCPPArray){
		long tmpcpp=0;
		if(javaCPPArray!=null){
			protobuf_array_BubbleChart tmpjcppob=new protobuf_array_BubbleChart();
			tmpjcppob.nxJavaArrayToCPPObject(javaCPPArray);
			tmpcpp=tmpjcppob.getcppHandle();
		}
		this.cppHandle = init_protobuf_array_BubbleChart(tmpcpp);
	}

	public long getcppHandle(){
		return this.cppHandle;
	}

	public void setcppHandle(long handle){
		this.cppHandle = handle;
	}

	private native long init_protobuf_array_BubbleChart();

	private native long init_protobuf_array_BubbleChart(long ARR);

	public int getlength(){
		return  native_getlength(cppHandle);
	}

	private native int native_getlength(long cpp_this);

	public BubbleChart at(int index) {
		// 0 from native maps to null; otherwise a BubbleChart wrapper is built around the handle
		// with no populate step.
		long tmpcpp = native_at(cppHandle,(int)index);
		if(tmpcpp==0){
			return null;
		}
		NXDatatype tmpdt = new NXDatatype(tmpcpp);
		BubbleChart tmpobj = new BubbleChart(tmpdt);

		return tmpobj;
	}

	private native long native_at(long cpp_this,int index);

	public BubbleChart get(int index) {
		long tmpcpp = native_get(cppHandle,(int)index);
		if(tmpcpp==0){
			return null;
		}
		NXDatatype tmpdt = new NXDatatype(tmpcpp);
		BubbleChart tmpobj = new BubbleChart(tmpdt);

		return tmpobj;
	}

	private native long native_get(long cpp_this,int index);

	public BubbleChart getAsValue(int index) {
		long tmpcpp = native_getAsValue(cppHandle,(int)index);
		if(tmpcpp==0){
			return null;
		}
		NXDatatype tmpdt = new NXDatatype(tmpcpp);
		BubbleChart tmpobj = new BubbleChart(tmpdt);
		// The populate call, applied only for a non-zero handle, is what makes this differ from
		// get and at.
		tmpobj.NXPopulateCPPToJObject(true);

		return tmpobj;
	}

	private native long native_getAsValue(long cpp_this,int index);

	public void push(int index, BubbleChart  jCppArg) {
		long cpp_jCparg=0;
		// The element's handle is sent unchanged, and 0 for null.
		if(jCppArg!=null){
			cpp_jCparg = jCppArg.getcppHandle();
		}
		native_push(cppHandle,(int)index,cpp_jCparg);
	}

	private native void native_push(long cpp_this,int index,long cpp_jCparg);

	public void push(BubbleChart  jCppArg) {
		long cpp_jCparg=0;
		if(jCppArg!=null){
			cpp_jCparg = jCppArg.getcppHandle();
		}
		native_push(cppHandle,cpp_jCparg);
	}

	private native void native_push(long cpp_this,long cpp_jCparg);

	public void pushAsValue(BubbleChart  jCppArg) {
		long cpp_jCparg=0;
		if(jCppArg!=null){
			// Wrapping first matters: the handle is read only after WrapJObjectToCpp has acted on
			// the element.
			jCppArg.WrapJObjectToCpp();
			cpp_jCparg = jCppArg.getcppHandle();
		}
		native_pushAsValue(cppHandle,cpp_jCparg);
	}

	private native void native_pushAsValue(long cpp_this,long cpp_jCparg);

	public void pushAsValue(int index, BubbleChart  jCppArg) {
		long cpp_jCparg=0;
		if(jCppArg!=null){
			jCppArg.WrapJObjectToCpp();
			cpp_jCparg = jCppArg.getcppHandle();
		}
		native_pushAsValue(cppHandle,(int)index,cpp_jCparg);
	}

	private native void native_pushAsValue(long cpp_this,int index,long cpp_jCparg);

	public int indexOf(BubbleChart  jCppArg) {
		long cpp_jCparg=0;
		if(jCppArg!=null){
			cpp_jCparg = jCppArg.getcppHandle();
		}
		return native_indexOf(cppHandle,cpp_jCparg);
	}

	private native int native_indexOf(long cpp_this,long cpp_jCparg);

	public void erase(int start, int count) {
		// Both arguments go straight to native code with no range check on the Java side.
		native_erase(cppHandle,(int)start,(int)count);
	}

	private native void native_erase(long cpp_this,int start,int count);

	public void CopyFrom(protobuf_array_BubbleChart  jCppArg) {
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

	public void replace(int index, BubbleChart  jCppArg) {
		long cpp_jCparg=0;
		if(jCppArg!=null){
			cpp_jCparg = jCppArg.getcppHandle();
		}
		native_replace(cppHandle,(int)index,cpp_jCparg);
	}

	private native void native_replace(long cpp_this,int index,long cpp_jCparg);

	public BubbleChart[] splice(int start, int count) {
		// The received container is wrapped and converted with deletion on, so it is freed after
		// its elements are read; 0 gives null instead of an empty array.
		long tmpcpp = native_splice(cppHandle,(int)start,(int)count);
		if(tmpcpp==0){
			return null;
		}
		NXDatatype tmpdt = new NXDatatype(tmpcpp);
		BubbleChart[] tmpobj = new protobuf_array_BubbleChart(tmpdt).nxCPPObjectToJavaArray(true);

		return tmpobj;
	}

	private native long native_splice(long cpp_this,int start,int count);

	public void delete() {
		native_delete(cppHandle);
	}

	private native void native_delete(long cpp_this);

	public BubbleChart[] nxCPPObjectToJavaArray(boolean deleteCPP){
		// One getlength call sizes the array and another runs on each loop test; for length 4,
		// getAsValue runs at 0 through 3.
		BubbleChart[] ret = new BubbleChart[this.getlength()];
		for(int i=0;i<this.getlength();i++){
			ret[i]=this.getAsValue(i);
		}
		// When deleteCPP is true, the native array is deleted and the handle set to 0, so this
		// wrapper then passes 0 everywhere.
		if(deleteCPP){
			delete();
			this.cppHandle=0;
		}
		return ret;
	}

	public void nxJavaArrayToCPPObject(BubbleChart[] javaCPPArray){
		// Pushes in array order via pushAsValue; a null array throws NullPointerException, and
		// null entries are sent as handle 0.
		for(int i=0;i<javaCPPArray.length;i++){
			pushAsValue(javaCPPArray[i]);
		}
	}

}
