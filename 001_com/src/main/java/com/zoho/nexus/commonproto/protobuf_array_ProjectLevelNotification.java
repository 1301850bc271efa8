/*
 * Wraps a native array of ProjectLevelNotification objects behind a long handle and forwards each
 * list operation to a native method. Elements travel as native object handles: reads wrap a
 * returned handle in a new ProjectLevelNotification, writes pass value.getcppHandle(), and 0
 * stands for null in both directions. The by-value variants add a conversion step: pushAsValue
 * calls WrapJObjectToCpp before taking the handle, and getAsValue calls
 * NXPopulateCPPToJObject(true) after wrapping. nxJavaArrayToCPPObject and nxCPPObjectToJavaArray
 * use those variants to move whole arrays across.
 */
package com.zoho.nexus.commonproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_ProjectLevelNotification 
{
	/**
	 * Native array address; 0 after the NXType constructor and after nxCPPObjectToJavaArray(true).
	 */
	private long cppHandle;
	private NXType _nxtype = NXType.PTR;
	
	public int length;
	
	/**
	 * Adopts obj's handle without allocating; splice wraps the native result this way.
	 */
	public protobuf_array_ProjectLevelNotification(NXDatatype obj) {
		cppHandle = obj.getcppHandle();
	}
	
	public protobuf_array_ProjectLevelNotification(NXType nxtype) {
		_nxtype = nxtype;
	}

	public long getcppHandle() {
		return cppHandle;
	}
	public void setcppHandle(long cppHandle) {
		this.cppHandle = cppHandle;
	}

	private native long init_protobuf_array_ProjectLevelNotification();
	public protobuf_array_ProjectLevelNotification() {
		cppHandle = init_protobuf_array_ProjectLevelNotification();
	}

	private native long init_protobuf_array_ProjectLevelNotification(long elements);
	/**
	 * Fills a temporary native array by value and passes its handle to the initializer, or 0 when
	 * elements is null. Example: two notifications each go through WrapJObjectToCpp and are
	 * pushed, giving a temporary of length 2.
	 */
	public protobuf_array_ProjectLevelNotification(ProjectLevelNotification[] elements) {
		long elemArray = 0;
		if(elements != null) {
			protobuf_array_ProjectLevelNotification nativeArr = new protobuf_array_ProjectLevelNotification();
			nativeArr.nxJavaArrayToCPPObject(elements);
			elemArray = nativeArr.getcppHandle();
		}
		cppHandle = init_protobuf_array_ProjectLevelNotification(elemArray);
	}

	private native int native_getlength(long cppHandle);
	public int getlength(){
		return native_getlength(cppHandle);
	}

	private native long native_at(long cppHandle, int index);
	/**
	 * A zero pointer returns null; any other pointer becomes a new wrapper that is not populated,
	 * unlike getAsValue.
	 */
	public ProjectLevelNotification at(int index){
		long ptr = native_at(cppHandle, index);
		if(ptr == 0){
			return null;
		}
		NXDatatype temp = new NXDatatype(ptr);
		ProjectLevelNotification val = new ProjectLevelNotification(temp);
		return val;
	}

	private native long native_get(long cppHandle, int index);
	public ProjectLevelNotification get(int index){
		long ptr = native_get(cppHandle, index);
		if(ptr == 0){
			return null;
		}
		NXDatatype temp = new NXDatatype(ptr);
		ProjectLevelNotification val = new ProjectLevelNotification(temp);
		return val;
	}

	private native long native_getAsValue(long cppHandle, int index);
	/**
	 * Differs from get only in calling NXPopulateCPPToJObject(true) on the new wrapper before
	 * returning it.
	 */
	public ProjectLevelNotification getAsValue(int index){
		long ptr = native_getAsValue(cppHandle, index);
		if(ptr == 0){
			return null;
		}
		NXDatatype temp = new NXDatatype(ptr);
		ProjectLevelNotification val = new ProjectLevelNotification(temp);
		val.NXPopulateCPPToJObject(true);
		return val;
	}

	private native void native_push(long cppHandle, int index, long value);
	/**
	 * Passes the wrapper's current handle as is, without WrapJObjectToCpp; a null value is sent as
	 * 0.
	 */
	public void push(int index, ProjectLevelNotification value){
		long valueHandle = 0;
		if(value != null){
			valueHandle = value.getcppHandle();
		}
		native_push(cppHandle, index, valueHandle);
	}

	private native void native_push(long cppHandle, long value);
	public void push(ProjectLevelNotification value){
		long valueHandle = 0;
		if(value != null){
			valueHandle = value.getcppHandle();
		}
		native_push(cppHandle, valueHandle);
	}

	private native void native_pushAsValue(long cppHandle, long value);
	/**
	 * WrapJObjectToCpp runs before getcppHandle, so the handle passed is the one in place after
	 * that call; null sends 0 without any wrapping.
	 */
	public void pushAsValue(ProjectLevelNotification value){
		long valueHandle = 0;
		if(value != null){
			value.WrapJObjectToCpp();
			valueHandle = value.getcppHandle();
		}
		native_pushAsValue(cppHandle, valueHandle);
	}

	private native void native_pushAsValue(long cppHandle, int index, long value);
	public void pushAsValue(int index, ProjectLevelNotification value){
		long valueHandle = 0;
		if(value != null){
			value.WrapJObjectToCpp();
			valueHandle = value.getcppHandle();
		}
		native_pushAsValue(cppHandle, index, valueHandle);
	}

	private native int native_indexOf(long cppHandle, long value);
	/**
	 * Matching is by native handle, so two wrappers holding different handles count as different
	 * values; null searches for 0.
	 */
	public int indexOf(ProjectLevelNotification value){
		long valueHandle = 0;
		if(value != null){
			valueHandle = value.getcppHandle();
		}
		return native_indexOf(cppHandle, valueHandle);
	}

	private native void native_erase(long cppHandle, int from , int to);
	public void erase(int from, int to){
		native_erase(cppHandle, from , to);
	}

	private native void native_CopyFrom(long cppHandle, long from);
	public void CopyFrom(protobuf_array_ProjectLevelNotification from){
		long valueHandle = 0;
		if(from != null){
			valueHandle = from.getcppHandle();
		}
		native_CopyFrom(cppHandle, valueHandle);
	}

	private native void native_clear(long cppHandle);
	public void clear(){
		native_clear(cppHandle);
	}

	private native void native_replace(long cppHandle, int index, long value);
	/**
	 * Like push, sends the current handle without WrapJObjectToCpp; null is sent as 0.
	 */
	public void replace(int index, ProjectLevelNotification value){
		long valueHandle = 0;
		if(value != null){
			valueHandle = value.getcppHandle();
		}
		native_replace(cppHandle, index, valueHandle);
	}

	private native long native_splice(long cppHandle, int start, int end);
	/**
	 * native_splice returning 0 yields null; otherwise the spliced native array is wrapped and
	 * converted with release true, so it is deleted once each element is read through getAsValue.
	 */
	public ProjectLevelNotification[] splice(int start, int end){
		long splicedArray = native_splice(cppHandle, start, end);
		if(splicedArray == 0) {
			return null;
		}
		NXDatatype splicedArrayTemp = new NXDatatype(splicedArray);
		protobuf_array_ProjectLevelNotification splicedArrayLocal = new protobuf_array_ProjectLevelNotification(splicedArrayTemp);
		return splicedArrayLocal.nxCPPObjectToJavaArray(true);
	}	

	private native void native_delete(long cppHandle);
	public void delete(){
		native_delete(cppHandle);
	}
	
	/**
	 * Reads each element with getAsValue, so every returned wrapper has been populated. Example:
	 * length 2 gives {getAsValue(0), getAsValue(1)}. release true deletes the native array and
	 * zeroes cppHandle.
	 */
	public ProjectLevelNotification[] nxCPPObjectToJavaArray(boolean release) {
		ProjectLevelNotification[] retArr = new ProjectLevelNotification[getlength()];
		for(int i = 0 ;i < getlength() ; i++){
			retArr[i] = getAsValue(i);
		}
		if(release) {
			delete();
			cppHandle = 0L;
		}
		return retArr;
	}

	/**
	 * Each element goes through pushAsValue in order; null elements are pushed as handle 0, while
	 * a null newValue throws at newValue.length.
	 */
	public void nxJavaArrayToCPPObject(ProjectLevelNotification[] newValue) {
		for(int i = 0 ;i < newValue.length ; i++){
			pushAsValue(newValue[i]);
		}
	}
}
