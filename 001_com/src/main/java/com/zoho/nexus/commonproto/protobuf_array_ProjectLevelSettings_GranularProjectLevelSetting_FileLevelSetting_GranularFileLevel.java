/*
 * Gives Java code access to a native array of GranularFileLevel elements through a single long
 * handle held in cppHandle. Reads, inserts, searches, erasures and copies are all delegated to
 * private native methods that receive this handle. Element objects cross the boundary as their own
 * handles, with a null element sent as 0, and native results of 0 come back as null. The "AsValue"
 * paths move field data between Java and native element objects: WrapJObjectToCpp runs before a
 * push, and NXPopulateCPPToJObject runs after a read. Whole-array conversion goes through
 * nxJavaArrayToCPPObject and nxCPPObjectToJavaArray.
 */
package com.zoho.nexus.commonproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_ProjectLevelSettings_GranularProjectLevelSetting_FileLevelSetting_GranularFileLevel{

	public int length;
	/**
	 * Every native call receives this handle. It is 0 after the NXType constructor, and
	 * nxCPPObjectToJavaArray resets it to 0 when asked to release memory.
	 */
	private long cppHandle;
	/**
	 * Starts as PTR and changes only through the NXType constructor.
	 */
	private NXType _nxtype = NXType.PTR;


	/**
	 * Shares the native array behind instance by copying its handle; no native allocation happens
	 * here.
	 */
	public protobuf_array_ProjectLevelSettings_GranularProjectLevelSetting_FileLevelSetting_GranularFileLevel(NXDatatype instance){
		this.cppHandle = instance.getcppHandle();
	}
	/**
	 * Leaves cppHandle at its default of 0; a real handle has to arrive through setcppHandle
	 * before native calls get anything but 0.
	 */
	public protobuf_array_ProjectLevelSettings_GranularProjectLevelSetting_FileLevelSetting_GranularFileLevel(NXType nxtype){
		_nxtype = nxtype;
	}
	public protobuf_array_ProjectLevelSettings_GranularProjectLevelSetting_FileLevelSetting_GranularFileLevel(){
		this.cppHandle = init_protobuf_array_ProjectLevelSettings_GranularProjectLevelSetting_FileLevelSetting_GranularFileLevel();
	}
	/**
	 * Fills a throwaway wrapper by pushing each element as a value, then passes that wrapper's
	 * handle to init(long). A null array skips the fill and passes 0. Three elements, for
	 * instance, mean three pushAsValue calls.
	 */
	public protobuf_array_ProjectLevelSettings_GranularProjectLevelSetting_FileLevelSetting_GranularFileLevel(ProjectLevelSettings_GranularProjectLevelSetting_FileLevelSetting_GranularFileLevel [] instance){
		long handle = 0;
		if(instance != null) {
			protobuf_array_ProjectLevelSettings_GranularProjectLevelSetting_FileLevelSetting_GranularFileLevel objCon = new protobuf_array_ProjectLevelSettings_GranularProjectLevelSetting_FileLevelSetting_GranularFileLevel();
			objCon.nxJavaArrayToCPPObject(instance);
			handle = objCon.getcppHandle();
		}
		this.cppHandle = init_protobuf_array_ProjectLevelSettings_GranularProjectLevelSetting_FileLevelSetting_GranularFileLevel(handle);
	}
	public long getcppHandle() {
		return this.cppHandle;
	}
	/**
	 * Replaces the stored handle as is; the old handle is not passed to delete.
	 */
	public void setcppHandle(long cppHandle) {
		this.cppHandle = cppHandle;
	}

	private native long init_protobuf_array_ProjectLevelSettings_GranularProjectLevelSetting_FileLevelSetting_GranularFileLevel();
	private native long init_protobuf_array_ProjectLevelSettings_GranularProjectLevelSetting_FileLevelSetting_GranularFileLevel(long handle);

	public int getlength(){
		 return native_getlength(this.cppHandle);
	}
	private native int native_getlength(long cppHandle);

	/**
	 * Wraps the returned handle in NXDatatype and then in a new element object, or returns null
	 * for handle 0. No Java fields are filled in.
	 */
	public ProjectLevelSettings_GranularProjectLevelSetting_FileLevelSetting_GranularFileLevel at(int index){
		long handle = native_at(this.cppHandle, index);
		if(handle == 0) {
			return null;
		}
		NXDatatype instance = new NXDatatype(handle); 
		return new ProjectLevelSettings_GranularProjectLevelSetting_FileLevelSetting_GranularFileLevel(instance);
	}
	private native long native_at(long cppHandle, int index);

	public ProjectLevelSettings_GranularProjectLevelSetting_FileLevelSetting_GranularFileLevel get(int index){
		long handle = native_get(this.cppHandle, index);
		if(handle == 0) {
			return null;
		}
		NXDatatype instance = new NXDatatype(handle); 
		return new ProjectLevelSettings_GranularProjectLevelSetting_FileLevelSetting_GranularFileLevel(instance);
	}
	private native long native_get(long cppHandle, int index);

	/**
	 * Like get, but the wrapper is then filled from its native element through
	 * NXPopulateCPPToJObject(true), so the caller gets field values and not just a handle.
	 */
	public ProjectLevelSettings_GranularProjectLevelSetting_FileLevelSetting_GranularFileLevel getAsValue(int index){
		long handle = native_getAsValue(this.cppHandle, index);
		if(handle == 0) {
			return null;
		}
		NXDatatype instance = new NXDatatype(handle); 
		ProjectLevelSettings_GranularProjectLevelSetting_FileLevelSetting_GranularFileLevel obj = new ProjectLevelSettings_GranularProjectLevelSetting_FileLevelSetting_GranularFileLevel(instance);
		obj.NXPopulateCPPToJObject(true);
		return obj;
	}
	private native long native_getAsValue(long cppHandle, int index);

	/**
	 * Sends the item's existing handle at the given index; fields set on the Java object but not
	 * yet wrapped are not synced first.
	 */
	public void push(int index, ProjectLevelSettings_GranularProjectLevelSetting_FileLevelSetting_GranularFileLevel item){
		long handle = 0;
		if(item != null) {
			handle = item.getcppHandle();
		}
		 native_push(this.cppHandle, index, handle);
	}
	private native void native_push(long cppHandle, int index, long item);
	public void push(ProjectLevelSettings_GranularProjectLevelSetting_FileLevelSetting_GranularFileLevel item){
		long handle = 0;
		if(item != null) {
			handle = item.getcppHandle();
		}
		 native_push(this.cppHandle, handle);
	}
	private native void native_push(long cppHandle, long item);
	/**
	 * WrapJObjectToCpp must come before getcppHandle here, so that the handle passed on carries
	 * the item's current Java-side fields.
	 */
	public void pushAsValue(ProjectLevelSettings_GranularProjectLevelSetting_FileLevelSetting_GranularFileLevel item){
		long handle = 0;
		if(item != null) {
			item.WrapJObjectToCpp();
			handle = item.getcppHandle();
		}
		 native_pushAsValue(this.cppHandle, handle);
	}
	private native void native_pushAsValue(long cppHandle, long item);
	public void pushAsValue(int index, ProjectLevelSettings_GranularProjectLevelSetting_FileLevelSetting_GranularFileLevel item){
		long handle = 0;
		if(item != null) {
			item.WrapJObjectToCpp();
			handle = item.getcppHandle();
		}
		 native_pushAsValue(this.cppHandle, index, handle);
	}
	private native void native_pushAsValue(long cppHandle, int index, long item);

	/**
	 * The lookup compares handles, so a null argument searches for 0.
	 */
	public int indexOf(ProjectLevelSettings_GranularProjectLevelSetting_FileLevelSetting_GranularFileLevel Value){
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

	/**
	 * Sends the other wrapper's handle, or 0 when it is null, to native_CopyFrom.
	 */
	public void CopyFrom(protobuf_array_ProjectLevelSettings_GranularProjectLevelSetting_FileLevelSetting_GranularFileLevel Value){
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
	 * Like push, this passes the handle without WrapJObjectToCpp; a null value goes in as 0.
	 */
	public void replace(int index, ProjectLevelSettings_GranularProjectLevelSetting_FileLevelSetting_GranularFileLevel Value){
		long handle = 0;
		if(Value != null) {
			handle = Value.getcppHandle();
		}
		 native_replace(this.cppHandle, index, handle);
	}
	private native void native_replace(long cppHandle, int index, long Value);

	/**
	 * Native_splice yields the handle of another native array, which is wrapped and converted with
	 * releaseMemory true. The caller therefore gets populated element copies while that temporary
	 * native array is deleted; handle 0 gives null.
	 */
	public ProjectLevelSettings_GranularProjectLevelSetting_FileLevelSetting_GranularFileLevel[] splice(int start, int count){
		long handle = native_splice(this.cppHandle, start, count);
		if(handle == 0) {
			return null;
		}
		NXDatatype instance = new NXDatatype(handle); 
		return new protobuf_array_ProjectLevelSettings_GranularProjectLevelSetting_FileLevelSetting_GranularFileLevel(instance).nxCPPObjectToJavaArray(true);
	}
	private native long native_splice(long cppHandle, int start, int count);

	/**
	 * Only calls native_delete; zeroing cppHandle afterwards is left to the caller, as
	 * nxCPPObjectToJavaArray does.
	 */
	public void delete(){
		native_delete(this.cppHandle);
	}
	private native void native_delete(long cppHandle);


	/**
	 * Allocates getlength() slots and stores getAsValue(index) in each, so every entry is a
	 * populated copy; a length of 2 fills indices 0 and 1. When releaseMemory is true, delete runs
	 * and cppHandle becomes 0, so this wrapper then passes 0 to native calls.
	 */
	public  ProjectLevelSettings_GranularProjectLevelSetting_FileLevelSetting_GranularFileLevel[] nxCPPObjectToJavaArray(boolean releaseMemory) {
		ProjectLevelSettings_GranularProjectLevelSetting_FileLevelSetting_GranularFileLevel[] it = new  ProjectLevelSettings_GranularProjectLevelSetting_FileLevelSetting_GranularFileLevel[getlength()];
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
	 * Pushes each element by value at the end, in array order, with null entries sent as 0. A null
	 * array would throw NullPointerException on instance.length; the array-taking constructor
	 * checks for null before calling this.
	 */
	public void nxJavaArrayToCPPObject(ProjectLevelSettings_GranularProjectLevelSetting_FileLevelSetting_GranularFileLevel [] instance) {
		for(int index = 0; index < instance.length; index++) {
			this.pushAsValue(instance[index]);
		}
	}
}
