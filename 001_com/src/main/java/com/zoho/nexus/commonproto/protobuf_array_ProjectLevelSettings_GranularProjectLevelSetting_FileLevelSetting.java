/*
 * Wraps a native array of FileLevelSetting elements behind a long handle, so Java code can read,
 * add, remove and copy elements while the storage itself stays on the native side. Most public
 * methods forward cppHandle to a matching private native method. On the way in they turn element
 * objects into handles, and on the way out they wrap returned handles in new element objects;
 * handle 0 stands for null in both directions. The "AsValue" variants also sync field data between
 * a Java element and its native counterpart, while the plain variants pass handles as they are.
 * nxJavaArrayToCPPObject and nxCPPObjectToJavaArray convert whole Java arrays in and out, and the
 * latter can release the native array and zero the handle.
 */
package com.zoho.nexus.commonproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_ProjectLevelSettings_GranularProjectLevelSetting_FileLevelSetting{

	public int length;
	/**
	 * Passed to every native call; it stays 0 after the NXType constructor and is set to 0 when
	 * nxCPPObjectToJavaArray releases memory.
	 */
	private long cppHandle;
	/**
	 * Defaults to PTR; only the NXType constructor replaces it.
	 */
	private NXType _nxtype = NXType.PTR;


	/**
	 * Adopts the handle already held by instance, so this wrapper and instance refer to the same
	 * native array.
	 */
	public protobuf_array_ProjectLevelSettings_GranularProjectLevelSetting_FileLevelSetting(NXDatatype instance){
		this.cppHandle = instance.getcppHandle();
	}
	/**
	 * Sets only the type tag and leaves cppHandle at 0, so native calls made before setcppHandle
	 * receive handle 0.
	 */
	public protobuf_array_ProjectLevelSettings_GranularProjectLevelSetting_FileLevelSetting(NXType nxtype){
		_nxtype = nxtype;
	}
	public protobuf_array_ProjectLevelSettings_GranularProjectLevelSetting_FileLevelSetting(){
		this.cppHandle = init_protobuf_array_ProjectLevelSettings_GranularProjectLevelSetting_FileLevelSetting();
	}
	/**
	 * Copies every element by value into a temporary wrapper, then hands that wrapper's handle to
	 * the one-argument initialiser. A null array sends handle 0 instead. For example, a
	 * two-element array causes two pushAsValue calls before init(handle) runs.
	 */
	public protobuf_array_ProjectLevelSettings_GranularProjectLevelSetting_FileLevelSetting(ProjectLevelSettings_GranularProjectLevelSetting_FileLevelSetting [] instance){
		long handle = 0;
		if(instance != null) {
			protobuf_array_ProjectLevelSettings_GranularProjectLevelSetting_FileLevelSetting objCon = new protobuf_array_ProjectLevelSettings_GranularProjectLevelSetting_FileLevelSetting();
			objCon.nxJavaArrayToCPPObject(instance);
			handle = objCon.getcppHandle();
		}
		this.cppHandle = init_protobuf_array_ProjectLevelSettings_GranularProjectLevelSetting_FileLevelSetting(handle);
	}
	public long getcppHandle() {
		return this.cppHandle;
	}
	/**
	 * Overwrites the handle without calling delete on the previous one.
	 */
	public void setcppHandle(long cppHandle) {
		this.cppHandle = cppHandle;
	}

	private native long init_protobuf_array_ProjectLevelSettings_GranularProjectLevelSetting_FileLevelSetting();
	private native long init_protobuf_array_ProjectLevelSettings_GranularProjectLevelSetting_FileLevelSetting(long handle);

	public int getlength(){
		 return native_getlength(this.cppHandle);
	}
	private native int native_getlength(long cppHandle);

	/**
	 * Returns a wrapper that shares the native element's handle, or null when the native side
	 * returns 0. The wrapper's Java fields are not populated.
	 */
	public ProjectLevelSettings_GranularProjectLevelSetting_FileLevelSetting at(int index){
		long handle = native_at(this.cppHandle, index);
		if(handle == 0) {
			return null;
		}
		NXDatatype instance = new NXDatatype(handle); 
		return new ProjectLevelSettings_GranularProjectLevelSetting_FileLevelSetting(instance);
	}
	private native long native_at(long cppHandle, int index);

	public ProjectLevelSettings_GranularProjectLevelSetting_FileLevelSetting get(int index){
		long handle = native_get(this.cppHandle, index);
		if(handle == 0) {
			return null;
		}
		NXDatatype instance = new NXDatatype(handle); 
		return new ProjectLevelSettings_GranularProjectLevelSetting_FileLevelSetting(instance);
	}
	private native long native_get(long cppHandle, int index);

	/**
	 * Uses the same lookup pattern as get, but then NXPopulateCPPToJObject(true) fills the new
	 * wrapper's Java-side fields from the native element before returning it.
	 */
	public ProjectLevelSettings_GranularProjectLevelSetting_FileLevelSetting getAsValue(int index){
		long handle = native_getAsValue(this.cppHandle, index);
		if(handle == 0) {
			return null;
		}
		NXDatatype instance = new NXDatatype(handle); 
		ProjectLevelSettings_GranularProjectLevelSetting_FileLevelSetting obj = new ProjectLevelSettings_GranularProjectLevelSetting_FileLevelSetting(instance);
		obj.NXPopulateCPPToJObject(true);
		return obj;
	}
	private native long native_getAsValue(long cppHandle, int index);

	/**
	 * Hands over the item's current handle without syncing its Java fields first; a null item is
	 * sent as 0.
	 */
	public void push(int index, ProjectLevelSettings_GranularProjectLevelSetting_FileLevelSetting item){
		long handle = 0;
		if(item != null) {
			handle = item.getcppHandle();
		}
		 native_push(this.cppHandle, index, handle);
	}
	private native void native_push(long cppHandle, int index, long item);
	public void push(ProjectLevelSettings_GranularProjectLevelSetting_FileLevelSetting item){
		long handle = 0;
		if(item != null) {
			handle = item.getcppHandle();
		}
		 native_push(this.cppHandle, handle);
	}
	private native void native_push(long cppHandle, long item);
	/**
	 * Calls WrapJObjectToCpp before reading the handle, so the item's Java-side fields are pushed
	 * into its native object first; push skips this step.
	 */
	public void pushAsValue(ProjectLevelSettings_GranularProjectLevelSetting_FileLevelSetting item){
		long handle = 0;
		if(item != null) {
			item.WrapJObjectToCpp();
			handle = item.getcppHandle();
		}
		 native_pushAsValue(this.cppHandle, handle);
	}
	private native void native_pushAsValue(long cppHandle, long item);
	public void pushAsValue(int index, ProjectLevelSettings_GranularProjectLevelSetting_FileLevelSetting item){
		long handle = 0;
		if(item != null) {
			item.WrapJObjectToCpp();
			handle = item.getcppHandle();
		}
		 native_pushAsValue(this.cppHandle, index, handle);
	}
	private native void native_pushAsValue(long cppHandle, int index, long item);

	/**
	 * Matches by handle, so a null value is searched for as handle 0.
	 */
	public int indexOf(ProjectLevelSettings_GranularProjectLevelSetting_FileLevelSetting Value){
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

	public void CopyFrom(protobuf_array_ProjectLevelSettings_GranularProjectLevelSetting_FileLevelSetting Value){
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

	public void replace(int index, ProjectLevelSettings_GranularProjectLevelSetting_FileLevelSetting Value){
		long handle = 0;
		if(Value != null) {
			handle = Value.getcppHandle();
		}
		 native_replace(this.cppHandle, index, handle);
	}
	private native void native_replace(long cppHandle, int index, long Value);

	/**
	 * The native call returns a handle to a separate native array. That array is converted with
	 * releaseMemory true, so it is deleted and only populated Java copies of its elements are
	 * returned; a 0 handle yields null.
	 */
	public ProjectLevelSettings_GranularProjectLevelSetting_FileLevelSetting[] splice(int start, int count){
		long handle = native_splice(this.cppHandle, start, count);
		if(handle == 0) {
			return null;
		}
		NXDatatype instance = new NXDatatype(handle); 
		return new protobuf_array_ProjectLevelSettings_GranularProjectLevelSetting_FileLevelSetting(instance).nxCPPObjectToJavaArray(true);
	}
	private native long native_splice(long cppHandle, int start, int count);

	/**
	 * Leaves cppHandle unchanged after native_delete; nxCPPObjectToJavaArray clears it itself.
	 */
	public void delete(){
		native_delete(this.cppHandle);
	}
	private native void native_delete(long cppHandle);


	/**
	 * Sizes the result from getlength() and fills slot i with getAsValue(i), so a length of 3
	 * fills slots 0, 1 and 2 with populated copies. With releaseMemory true, the native array is
	 * deleted and the handle zeroed, so later calls on this wrapper pass 0.
	 */
	public  ProjectLevelSettings_GranularProjectLevelSetting_FileLevelSetting[] nxCPPObjectToJavaArray(boolean releaseMemory) {
		ProjectLevelSettings_GranularProjectLevelSetting_FileLevelSetting[] it = new  ProjectLevelSettings_GranularProjectLevelSetting_FileLevelSetting[getlength()];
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
	 * Appends elements in order through pushAsValue, and null elements go in as handle 0. A null
	 * array throws NullPointerException at instance.length, which the array-taking constructor
	 * prevents by checking first.
	 */
	public void nxJavaArrayToCPPObject(ProjectLevelSettings_GranularProjectLevelSetting_FileLevelSetting [] instance) {
		for(int index = 0; index < instance.length; index++) {
			this.pushAsValue(instance[index]);
		}
	}
}
