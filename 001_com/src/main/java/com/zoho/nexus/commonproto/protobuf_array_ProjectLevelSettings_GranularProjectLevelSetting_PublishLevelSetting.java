/*
 * Exposes a native array of PublishLevelSetting elements to Java through the long handle in
 * cppHandle, with each operation passed to a private native counterpart. Elements go in as handles
 * and come out as new wrapper objects, with 0 meaning null on both sides. Plain get, at and push
 * share native element handles directly. getAsValue and pushAsValue also copy field data between
 * the Java object and its native element. nxJavaArrayToCPPObject and nxCPPObjectToJavaArray move
 * whole arrays across, and the latter can free the native array and zero the handle.
 */
package com.zoho.nexus.commonproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_ProjectLevelSettings_GranularProjectLevelSetting_PublishLevelSetting{

	public int length;
	/**
	 * Passed to each native method; 0 after the NXType constructor and after
	 * nxCPPObjectToJavaArray releases memory.
	 */
	private long cppHandle;
	/**
	 * Holds PTR unless the NXType constructor sets another value.
	 */
	private NXType _nxtype = NXType.PTR;


	/**
	 * Reuses the handle from instance, so both objects point at the same native array.
	 */
	public protobuf_array_ProjectLevelSettings_GranularProjectLevelSetting_PublishLevelSetting(NXDatatype instance){
		this.cppHandle = instance.getcppHandle();
	}
	/**
	 * Stores the type tag only; cppHandle remains 0 until setcppHandle is called.
	 */
	public protobuf_array_ProjectLevelSettings_GranularProjectLevelSetting_PublishLevelSetting(NXType nxtype){
		_nxtype = nxtype;
	}
	public protobuf_array_ProjectLevelSettings_GranularProjectLevelSetting_PublishLevelSetting(){
		this.cppHandle = init_protobuf_array_ProjectLevelSettings_GranularProjectLevelSetting_PublishLevelSetting();
	}
	/**
	 * Converts the Java array into a temporary native array by pushing every element as a value,
	 * then initialises this wrapper from that handle. A null array initialises with 0. A
	 * four-element array, for example, produces four pushAsValue calls first.
	 */
	public protobuf_array_ProjectLevelSettings_GranularProjectLevelSetting_PublishLevelSetting(ProjectLevelSettings_GranularProjectLevelSetting_PublishLevelSetting [] instance){
		long handle = 0;
		if(instance != null) {
			protobuf_array_ProjectLevelSettings_GranularProjectLevelSetting_PublishLevelSetting objCon = new protobuf_array_ProjectLevelSettings_GranularProjectLevelSetting_PublishLevelSetting();
			objCon.nxJavaArrayToCPPObject(instance);
			handle = objCon.getcppHandle();
		}
		this.cppHandle = init_protobuf_array_ProjectLevelSettings_GranularProjectLevelSetting_PublishLevelSetting(handle);
	}
	public long getcppHandle() {
		return this.cppHandle;
	}
	/**
	 * Swaps in a new handle without passing the previous one to delete.
	 */
	public void setcppHandle(long cppHandle) {
		this.cppHandle = cppHandle;
	}

	private native long init_protobuf_array_ProjectLevelSettings_GranularProjectLevelSetting_PublishLevelSetting();
	private native long init_protobuf_array_ProjectLevelSettings_GranularProjectLevelSetting_PublishLevelSetting(long handle);

	public int getlength(){
		 return native_getlength(this.cppHandle);
	}
	private native int native_getlength(long cppHandle);

	public ProjectLevelSettings_GranularProjectLevelSetting_PublishLevelSetting at(int index){
		long handle = native_at(this.cppHandle, index);
		if(handle == 0) {
			return null;
		}
		NXDatatype instance = new NXDatatype(handle); 
		return new ProjectLevelSettings_GranularProjectLevelSetting_PublishLevelSetting(instance);
	}
	private native long native_at(long cppHandle, int index);

	/**
	 * Returns a wrapper sharing the element's native handle, or null if the native side gives 0;
	 * its Java fields are left unpopulated.
	 */
	public ProjectLevelSettings_GranularProjectLevelSetting_PublishLevelSetting get(int index){
		long handle = native_get(this.cppHandle, index);
		if(handle == 0) {
			return null;
		}
		NXDatatype instance = new NXDatatype(handle); 
		return new ProjectLevelSettings_GranularProjectLevelSetting_PublishLevelSetting(instance);
	}
	private native long native_get(long cppHandle, int index);

	/**
	 * After wrapping the handle, NXPopulateCPPToJObject(true) copies the native element's fields
	 * into the Java object, which get and at do not do.
	 */
	public ProjectLevelSettings_GranularProjectLevelSetting_PublishLevelSetting getAsValue(int index){
		long handle = native_getAsValue(this.cppHandle, index);
		if(handle == 0) {
			return null;
		}
		NXDatatype instance = new NXDatatype(handle); 
		ProjectLevelSettings_GranularProjectLevelSetting_PublishLevelSetting obj = new ProjectLevelSettings_GranularProjectLevelSetting_PublishLevelSetting(instance);
		obj.NXPopulateCPPToJObject(true);
		return obj;
	}
	private native long native_getAsValue(long cppHandle, int index);

	public void push(int index, ProjectLevelSettings_GranularProjectLevelSetting_PublishLevelSetting item){
		long handle = 0;
		if(item != null) {
			handle = item.getcppHandle();
		}
		 native_push(this.cppHandle, index, handle);
	}
	private native void native_push(long cppHandle, int index, long item);
	/**
	 * Appends the item's handle as it stands, without syncing Java-side fields; null is sent as 0.
	 */
	public void push(ProjectLevelSettings_GranularProjectLevelSetting_PublishLevelSetting item){
		long handle = 0;
		if(item != null) {
			handle = item.getcppHandle();
		}
		 native_push(this.cppHandle, handle);
	}
	private native void native_push(long cppHandle, long item);
	/**
	 * Wraps the item's Java fields into its native object before the handle is read, so the
	 * appended element carries the current values.
	 */
	public void pushAsValue(ProjectLevelSettings_GranularProjectLevelSetting_PublishLevelSetting item){
		long handle = 0;
		if(item != null) {
			item.WrapJObjectToCpp();
			handle = item.getcppHandle();
		}
		 native_pushAsValue(this.cppHandle, handle);
	}
	private native void native_pushAsValue(long cppHandle, long item);
	public void pushAsValue(int index, ProjectLevelSettings_GranularProjectLevelSetting_PublishLevelSetting item){
		long handle = 0;
		if(item != null) {
			item.WrapJObjectToCpp();
			handle = item.getcppHandle();
		}
		 native_pushAsValue(this.cppHandle, index, handle);
	}
	private native void native_pushAsValue(long cppHandle, int index, long item);

	/**
	 * Compares by handle, so passing null looks for 0.
	 */
	public int indexOf(ProjectLevelSettings_GranularProjectLevelSetting_PublishLevelSetting Value){
		long handle = 0;
		if(Value != null) {
			handle = Value.getcppHandle();
		}
		 return native_indexOf(this.cppHandle, handle);
	}
	private native int native_indexOf(long cppHandle, long Value);

	public void erase(int start, int count){
		 native_erase(this.cppHandle, start, count);
	}
	private native void native_erase(long cppHandle, int start, int count);

	public void CopyFrom(protobuf_array_ProjectLevelSettings_GranularProjectLevelSetting_PublishLevelSetting Value){
		long handle = 0;
		if(Value != null) {
			handle = Value.getcppHandle();
		}
		 native_CopyFrom(this.cppHandle, handle);
	}
	private native void native_CopyFrom(long cppHandle, long Value);

	public void clear(){
		 native_clear(this.cppHandle);
	}
	private native void native_clear(long cppHandle);

	/**
	 * Passes the handle straight through, without WrapJObjectToCpp; a null value is sent as 0.
	 */
	public void replace(int index, ProjectLevelSettings_GranularProjectLevelSetting_PublishLevelSetting Value){
		long handle = 0;
		if(Value != null) {
			handle = Value.getcppHandle();
		}
		 native_replace(this.cppHandle, index, handle);
	}
	private native void native_replace(long cppHandle, int index, long Value);

	/**
	 * The handle from native_splice names another native array. It is converted with releaseMemory
	 * true, so its elements come back as populated Java copies and that array is deleted; a 0
	 * handle returns null.
	 */
	public ProjectLevelSettings_GranularProjectLevelSetting_PublishLevelSetting[] splice(int start, int count){
		long handle = native_splice(this.cppHandle, start, count);
		if(handle == 0) {
			return null;
		}
		NXDatatype instance = new NXDatatype(handle); 
		return new protobuf_array_ProjectLevelSettings_GranularProjectLevelSetting_PublishLevelSetting(instance).nxCPPObjectToJavaArray(true);
	}
	private native long native_splice(long cppHandle, int start, int count);

	/**
	 * Passes the handle to native_delete but does not clear cppHandle; nxCPPObjectToJavaArray does
	 * that itself.
	 */
	public void delete(){
		native_delete(this.cppHandle);
	}
	private native void native_delete(long cppHandle);


	/**
	 * Creates an array of getlength() entries and fills index i with getAsValue(i), so a length of
	 * 3 yields indices 0 to 2 as populated copies. If releaseMemory is true, delete runs and
	 * cppHandle becomes 0, and later native calls here receive 0.
	 */
	public  ProjectLevelSettings_GranularProjectLevelSetting_PublishLevelSetting[] nxCPPObjectToJavaArray(boolean releaseMemory) {
		ProjectLevelSettings_GranularProjectLevelSetting_PublishLevelSetting[] it = new  ProjectLevelSettings_GranularProjectLevelSetting_PublishLevelSetting[getlength()];
		for(int index = 0; index < getlength(); index++) {
			it[index] = this.getAsValue(index);
	}
	if(releaseMemory) {
		delete();
		cppHandle = 0;
	}
	return it;
	}
	/**
	 * Appends each element by value in order; null elements become handle 0. A null array throws
	 * NullPointerException on instance.length, and the array-taking constructor guards against
	 * that.
	 */
	public void nxJavaArrayToCPPObject(ProjectLevelSettings_GranularProjectLevelSetting_PublishLevelSetting [] instance) {
		for(int index = 0; index < instance.length; index++) {
			this.pushAsValue(instance[index]);
		}
	}
}
