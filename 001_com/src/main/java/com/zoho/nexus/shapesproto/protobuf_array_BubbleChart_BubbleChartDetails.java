/*
 * Represents a native array of BubbleChart_BubbleChartDetails through one long handle, and each
 * operation calls a private native method with that handle first. Results that are handles become
 * null when 0, and new wrappers otherwise. Arguments that are objects are reduced to their
 * handles, with 0 for null. The AsValue pair additionally runs WrapJObjectToCpp on elements going
 * in and NXPopulateCPPToJObject on elements coming out. Those two methods also carry the bulk
 * paths: the array constructor pushes through pushAsValue, and nxCPPObjectToJavaArray, used by
 * splice, reads through getAsValue.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_BubbleChart_BubbleChartDetails
{
	/**
	 * The native array address shared by every method; setcppHandle replaces it, and it reads 0
	 * after the NXType constructor or after nxCPPObjectToJavaArray(true).
	 */
	private long cppHandle ;
	private NXType _nxtype = NXType.PTR;

	public int length;

	public protobuf_array_BubbleChart_BubbleChartDetails(NXDatatype datatype){
		this.cppHandle = datatype.getcppHandle();
	}

	/**
	 * Only records the type tag, so cppHandle remains 0 and native calls receive 0 until
	 * setcppHandle is called.
	 */
	public protobuf_array_BubbleChart_BubbleChartDetails(NXType type){
		this._nxtype = type;
	}

	public protobuf_array_BubbleChart_BubbleChartDetails(){
		this.cppHandle = init_protobuf_array_BubbleChart_BubbleChartDetails();
	}

	/**
	 * Copies the Java elements into a scratch native array with pushAsValue, then passes its
	 * handle to the native init overload. A null input array sends 0 to init and builds no scratch
	 * array.
	 */
	public protobuf_array_BubbleChart_BubbleChartDetails(BubbleChart_BubbleChartDetails[] javaCPPArray){
		long tmpcpp=0;
		if(javaCPPArray!=null){
			protobuf_array_BubbleChart_BubbleChartDetails tmpjcppob=new protobuf_array_BubbleChart_BubbleChartDetails();
			tmpjcppob.nxJavaArrayToCPPObject(javaCPPArray);
			tmpcpp=tmpjcppob.getcppHandle();
		}
		this.cppHandle = init_protobuf_array_BubbleChart_BubbleChartDetails(tmpcpp);
	}

	public long getcppHandle(){
		return this.cppHandle;
	}

	public void setcppHandle(long handle){
		this.cppHandle = handle;
	}

	private native long init_protobuf_array_BubbleChart_BubbleChartDetails();

	private native long init_protobuf_array_BubbleChart_BubbleChartDetails(long ARR);

	public int getlength(){
		return  native_getlength(cppHandle);
	}

	private native int native_getlength(long cpp_this);

	public BubbleChart_BubbleChartDetails at(int index) {
		// Returns null for a 0 handle; any other handle is wrapped without the populate step that
		// getAsValue performs.
		long tmpcpp = native_at(cppHandle,(int)index);
		if(tmpcpp==0){
			return null;
		}
		NXDatatype tmpdt = new NXDatatype(tmpcpp);
		BubbleChart_BubbleChartDetails tmpobj = new BubbleChart_BubbleChartDetails(tmpdt);

		return tmpobj;
	}

	private native long native_at(long cpp_this,int index);

	public BubbleChart_BubbleChartDetails get(int index) {
		long tmpcpp = native_get(cppHandle,(int)index);
		if(tmpcpp==0){
			return null;
		}
		NXDatatype tmpdt = new NXDatatype(tmpcpp);
		BubbleChart_BubbleChartDetails tmpobj = new BubbleChart_BubbleChartDetails(tmpdt);

		return tmpobj;
	}

	private native long native_get(long cpp_this,int index);

	public BubbleChart_BubbleChartDetails getAsValue(int index) {
		long tmpcpp = native_getAsValue(cppHandle,(int)index);
		if(tmpcpp==0){
			return null;
		}
		NXDatatype tmpdt = new NXDatatype(tmpcpp);
		BubbleChart_BubbleChartDetails tmpobj = new BubbleChart_BubbleChartDetails(tmpdt);
		// This call, reached only for non-zero handles, is the sole difference between getAsValue
		// and get or at.
		tmpobj.NXPopulateCPPToJObject(true);

		return tmpobj;
	}

	private native long native_getAsValue(long cpp_this,int index);

	public void push(int index, BubbleChart_BubbleChartDetails  jCppArg) {
		long cpp_jCparg=0;
		// Passes the element's handle unchanged, or 0 for a null element; the element itself is
		// not wrapped first.
		if(jCppArg!=null){
			cpp_jCparg = jCppArg.getcppHandle();
		}
		native_push(cppHandle,(int)index,cpp_jCparg);
	}

	private native void native_push(long cpp_this,int index,long cpp_jCparg);

	public void push(BubbleChart_BubbleChartDetails  jCppArg) {
		long cpp_jCparg=0;
		if(jCppArg!=null){
			cpp_jCparg = jCppArg.getcppHandle();
		}
		native_push(cppHandle,cpp_jCparg);
	}

	private native void native_push(long cpp_this,long cpp_jCparg);

	public void pushAsValue(BubbleChart_BubbleChartDetails  jCppArg) {
		long cpp_jCparg=0;
		if(jCppArg!=null){
			// Wrap before reading the handle, so the handle sent is the one present after
			// WrapJObjectToCpp.
			jCppArg.WrapJObjectToCpp();
			cpp_jCparg = jCppArg.getcppHandle();
		}
		native_pushAsValue(cppHandle,cpp_jCparg);
	}

	private native void native_pushAsValue(long cpp_this,long cpp_jCparg);

	public void pushAsValue(int index, BubbleChart_BubbleChartDetails  jCppArg) {
		long cpp_jCparg=0;
		if(jCppArg!=null){
			jCppArg.WrapJObjectToCpp();
			cpp_jCparg = jCppArg.getcppHandle();
		}
		native_pushAsValue(cppHandle,(int)index,cpp_jCparg);
	}

	private native void native_pushAsValue(long cpp_this,int index,long cpp_jCparg);

	public int indexOf(BubbleChart_BubbleChartDetails  jCppArg) {
		long cpp_jCparg=0;
		// Search is by native handle, so a null argument looks for 0.
		if(jCppArg!=null){
			cpp_jCparg = jCppArg.getcppHandle();
		}
		return native_indexOf(cppHandle,cpp_jCparg);
	}

	private native int native_indexOf(long cpp_this,long cpp_jCparg);

	public void erase(int start, int count) {
		// Start and count go straight to the native erase; no bounds check happens on the Java
		// side.
		native_erase(cppHandle,(int)start,(int)count);
	}

	private native void native_erase(long cpp_this,int start,int count);

	public void CopyFrom(protobuf_array_BubbleChart_BubbleChartDetails  jCppArg) {
		long cpp_jCparg=0;
		// A null source sends handle 0 to the native copy.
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

	public void replace(int index, BubbleChart_BubbleChartDetails  jCppArg) {
		long cpp_jCparg=0;
		if(jCppArg!=null){
			cpp_jCparg = jCppArg.getcppHandle();
		}
		native_replace(cppHandle,(int)index,cpp_jCparg);
	}

	private native void native_replace(long cpp_this,int index,long cpp_jCparg);

	public BubbleChart_BubbleChartDetails[] splice(int start, int count) {
		// The returned container is read out through a temporary wrapper with deletion on, so it
		// is freed after conversion; a 0 handle returns null, not an empty array.
		long tmpcpp = native_splice(cppHandle,(int)start,(int)count);
		if(tmpcpp==0){
			return null;
		}
		NXDatatype tmpdt = new NXDatatype(tmpcpp);
		BubbleChart_BubbleChartDetails[] tmpobj = new protobuf_array_BubbleChart_BubbleChartDetails(tmpdt).nxCPPObjectToJavaArray(true);

		return tmpobj;
	}

	private native long native_splice(long cpp_this,int start,int count);

	public void delete() {
		native_delete(cppHandle);
	}

	private native void native_delete(long cpp_this);

	public BubbleChart_BubbleChartDetails[] nxCPPObjectToJavaArray(boolean deleteCPP){
		// The result is sized by one native getlength call, and the loop calls getlength again on
		// each test; with length 2 it fills slots 0 and 1 via getAsValue.
		BubbleChart_BubbleChartDetails[] ret = new BubbleChart_BubbleChartDetails[this.getlength()];
		for(int i=0;i<this.getlength();i++){
			ret[i]=this.getAsValue(i);
		}
		// With deleteCPP true, the native array is deleted and the handle zeroed, so later calls
		// on this wrapper pass 0.
		if(deleteCPP){
			delete();
			this.cppHandle=0;
		}
		return ret;
	}

	public void nxJavaArrayToCPPObject(BubbleChart_BubbleChartDetails[] javaCPPArray){
		// Appends every element in order with pushAsValue; a null array throws
		// NullPointerException, and null entries are sent as handle 0.
		for(int i=0;i<javaCPPArray.length;i++){
			pushAsValue(javaCPPArray[i]);
		}
	}

}
