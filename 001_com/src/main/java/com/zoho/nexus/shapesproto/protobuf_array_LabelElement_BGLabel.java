/*
 * Keeps a native array of LabelElement_BGLabel objects behind a long handle, forwarding every
 * public call to a native method whose first argument is that handle. Elements are exchanged as
 * handles. Inputs give getcppHandle(), or 0 for null. Outputs are handles wrapped in a new
 * LabelElement_BGLabel through NXDatatype, or null for 0. The AsValue pair adds a step on each
 * side: WrapJObjectToCpp on the element before pushing, and NXPopulateCPPToJObject(true) on the
 * wrapper after reading. The whole-array converters nxJavaArrayToCPPObject and
 * nxCPPObjectToJavaArray rely on only that pair.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_LabelElement_BGLabel{
	/**
	 * Handle given to each native call. The NXType constructor leaves it at 0, because it never
	 * assigns this field.
	 */
	private long cppHandle;
	public int length;
	private NXType _nxtype = NXType.PTR;
	/**
	 * Reuses the handle from tempHandle and skips native init. splice uses this path to wrap the
	 * array handle native_splice hands back.
	 */
	public protobuf_array_LabelElement_BGLabel(NXDatatype tempHandle) {
		this.cppHandle = tempHandle.getcppHandle();
	}
	public protobuf_array_LabelElement_BGLabel(NXType _nxtype) {
		this._nxtype = _nxtype;
	}

	public protobuf_array_LabelElement_BGLabel() {
		this.cppHandle =  init_protobuf_array_LabelElement_BGLabel();
	}
	public protobuf_array_LabelElement_BGLabel(com.zoho.nexus.shapesproto.LabelElement_BGLabel[] NXarray) {
		long cppHandle = 0;
		// Fill a temporary native array and initialize this one from its handle
		if(NXarray != null) {
			protobuf_array_LabelElement_BGLabel ob = new protobuf_array_LabelElement_BGLabel();
			ob.nxJavaArrayToCPPObject(NXarray);
			cppHandle = ob.getcppHandle();
		}

		// A null argument leaves the local at 0, and that 0 is what the native init receives.
		this.cppHandle =  init_protobuf_array_LabelElement_BGLabel(cppHandle);
	}

	public long getcppHandle() {
	    return this.cppHandle;
	}

	public void setcppHandle(long cppHandle) {
		this.cppHandle = cppHandle;
	}
	private native long init_protobuf_array_LabelElement_BGLabel();

	private native long init_protobuf_array_LabelElement_BGLabel(long cppHandle);

	public int getlength(){
		return native_getlength(cppHandle);
	}

	private native int native_getlength(long cppHandle);

	/**
	 * at and get wrap the returned handle without populating it through NXPopulateCPPToJObject. A
	 * 0 handle gives null.
	 */
	public com.zoho.nexus.shapesproto.LabelElement_BGLabel at(int index){
		long handle = native_at(cppHandle,index);
		if(handle == 0){
			return null;
		}
			NXDatatype nxdatatype =new NXDatatype(handle);
		com.zoho.nexus.shapesproto.LabelElement_BGLabel obj = new com.zoho.nexus.shapesproto.LabelElement_BGLabel(nxdatatype);
		return obj;
	}
	private native long native_at(long cppHandle,int index);

	public com.zoho.nexus.shapesproto.LabelElement_BGLabel get(int index){
		long handle = native_get(cppHandle,index);
		if(handle == 0){
			return null;
		}
			NXDatatype nxdatatype =new NXDatatype(handle);
		com.zoho.nexus.shapesproto.LabelElement_BGLabel obj = new com.zoho.nexus.shapesproto.LabelElement_BGLabel(nxdatatype);
		return obj;
	}
	private native long native_get(long cppHandle,int index);

	/**
	 * Same native lookup as get, but the wrapper is populated with NXPopulateCPPToJObject(true)
	 * before it is returned.
	 */
	public com.zoho.nexus.shapesproto.LabelElement_BGLabel getAsValue(int index){
		long handle = native_getAsValue(cppHandle,index);
		if(handle == 0){
			return null;
		}
			NXDatatype nxdatatype =new NXDatatype(handle);
		com.zoho.nexus.shapesproto.LabelElement_BGLabel obj = new com.zoho.nexus.shapesproto.LabelElement_BGLabel(nxdatatype);
		obj.NXPopulateCPPToJObject(true);
		return obj;
	}
	private native long native_getAsValue(long cppHandle,int index);

	/**
	 * No WrapJObjectToCpp happens here, so the element's handle is sent as it is. A null element
	 * is sent as 0.
	 */
	public void push(int index,com.zoho.nexus.shapesproto.LabelElement_BGLabel ele){
		long dataFromClouse = 0;
		if(ele != null)
			dataFromClouse = ele.getcppHandle();
		native_push(cppHandle,index,dataFromClouse);
	}
	private native void native_push(long cppHandle,int index,long dataFromClouse);

	public void push(com.zoho.nexus.shapesproto.LabelElement_BGLabel ele){
		long dataFromClouse = 0;
		if(ele != null)
			dataFromClouse = ele.getcppHandle();
		native_push(cppHandle,dataFromClouse);
	}
	private native void native_push(long cppHandle,long dataFromClouse);

	/**
	 * WrapJObjectToCpp must come before getcppHandle, because the handle sent is the one the
	 * element holds after the wrap. A null element is not wrapped and goes as 0.
	 */
	public void pushAsValue(com.zoho.nexus.shapesproto.LabelElement_BGLabel ele){
		long dataFromClouse = 0;
		if(ele != null) {
			ele.WrapJObjectToCpp();
			dataFromClouse = ele.getcppHandle();
		}
		native_pushAsValue(cppHandle,dataFromClouse);
	}
	private native void native_pushAsValue(long cppHandle,long dataFromClouse);

	public void pushAsValue(int index,com.zoho.nexus.shapesproto.LabelElement_BGLabel ele){
		long dataFromClouse = 0;
		if(ele != null) {
			ele.WrapJObjectToCpp();
			dataFromClouse = ele.getcppHandle();
		}
		native_pushAsValue(cppHandle,index,dataFromClouse);
	}
	private native void native_pushAsValue(long cppHandle,int index,long dataFromClouse);

	/**
	 * Comparison is by handle. A null element is searched for as 0.
	 */
	public int indexOf(com.zoho.nexus.shapesproto.LabelElement_BGLabel ele){
		long dataFromClouse = 0;
		if(ele != null)
			dataFromClouse = ele.getcppHandle();
		return native_indexOf(this.cppHandle,dataFromClouse);
	}
	private native int native_indexOf(long cppHandle,long dataFromClouse);

	public void erase(int first,int last){
		native_erase(cppHandle,first,last);
	}
	private native void native_erase(long cppHandle,int first,int last);

	/**
	 * Passing null copies from handle 0.
	 */
	public void CopyFrom(com.zoho.nexus.shapesproto.protobuf_array_LabelElement_BGLabel ele){
		long cppHandle = 0;
		if(ele != null)
			cppHandle = ele.getcppHandle();
		native_CopyFrom(this.cppHandle,cppHandle);
	}
	private native void native_CopyFrom(long cppHandle,long dataFromClouse);

	public void clear(){
		native_clear(cppHandle);
	}
	private native void native_clear(long cppHandle);

	/**
	 * Uses the element's current handle with no wrap step, matching push. null is sent as 0.
	 */
	public void replace(int index,com.zoho.nexus.shapesproto.LabelElement_BGLabel data){
		long dataFromClouse = 0;
		if(data != null)
			dataFromClouse = data.getcppHandle();
		native_replace(this.cppHandle,index,dataFromClouse);
	}
	private native void native_replace(long cppHandle,int index,long dataFromClouse);

	/**
	 * Returns null for a 0 handle. Otherwise the new native array is read out through getAsValue
	 * and deleted afterwards, since shouldDelete is true.
	 */
	public com.zoho.nexus.shapesproto.LabelElement_BGLabel[] splice(int i,int length){
		long handle = native_splice(this.cppHandle,i,length);
		if(handle == 0){
			return null;
		}
		NXDatatype nxdatatype =new NXDatatype(handle);
		protobuf_array_LabelElement_BGLabel obj = new protobuf_array_LabelElement_BGLabel(nxdatatype);
		return obj.nxCPPObjectToJavaArray(true);
	}
	private native long native_splice(long cppHandle,int i,int length);

	/**
	 * Does not zero cppHandle. nxCPPObjectToJavaArray does that after calling it.
	 */
	public void delete() {
		native_delete(cppHandle);
	}
	private native void native_delete(long cppHandle);

	public com.zoho.nexus.shapesproto.LabelElement_BGLabel[] nxCPPObjectToJavaArray(boolean shouldDelete) {
		// The size comes from one native getlength call, and each loop test repeats that call.
		// Slots come from getAsValue and hold null wherever native gives 0. A length of 2 reads
		// indices 0 and 1.
		com.zoho.nexus.shapesproto.LabelElement_BGLabel[] NXArray = new com.zoho.nexus.shapesproto.LabelElement_BGLabel[this.getlength()];
		int i = 0;
		for( i = 0 ; i < this.getlength() ; i++){
			NXArray[i]=this.getAsValue(i);
		}
		// Release the native array once its contents are copied
		if(shouldDelete)
		{
			this.delete();
			this.cppHandle = 0 ;
		}
return NXArray;
	}

	/**
	 * A null NXArray throws at NXArray.length. Elements, including null ones sent as 0, go through
	 * pushAsValue in index order.
	 */
	public void nxJavaArrayToCPPObject(com.zoho.nexus.shapesproto.LabelElement_BGLabel[] NXArray) {

		int i = 0;
		for(i = 0 ;i<NXArray.length;i++)
		{
			this.pushAsValue(NXArray[i]);
		}
	}
}
