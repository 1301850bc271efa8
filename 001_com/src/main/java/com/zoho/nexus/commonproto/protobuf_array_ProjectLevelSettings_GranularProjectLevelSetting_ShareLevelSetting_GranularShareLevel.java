/*
 * Holds an array of GranularShareLevel elements in native storage and lets Java code index,
 * insert, replace, search, erase, copy and splice it through the handle cppHandle. Every public
 * method forwards cppHandle and its arguments to a private native method of the same role. An
 * element moves as its wrapper's handle: null becomes 0 on the way in, and 0 becomes null on the
 * way out. The as-value methods add a conversion step on each element, and nxJavaArrayToCPPObject
 * and nxCPPObjectToJavaArray use them to copy whole arrays in each direction.
 */
package com.zoho.nexus.commonproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

@SuppressWarnings("unused")
public class protobuf_array_ProjectLevelSettings_GranularProjectLevelSetting_ShareLevelSetting_GranularShareLevel {
    /**
     * Address of the native array; 0 when nothing is attached, as after the NXType constructor or
     * nxCPPObjectToJavaArray(true).
     */
    private long cppHandle;

    /**
     * Set to PTR here and replaced only through the NXType constructor.
     */
    private NXType _nxtype = NXType.PTR;

    /**
     * Not written by this class; getlength asks native code for the count.
     */
    public int length;

    /**
     * Shares the given wrapper's handle, so no new native array is made and both objects address
     * the same one.
     */
    public protobuf_array_ProjectLevelSettings_GranularProjectLevelSetting_ShareLevelSetting_GranularShareLevel(NXDatatype objToInherit) {
        this.cppHandle = objToInherit.getcppHandle();
    }

    /**
     * Records the type only; cppHandle remains 0 until setcppHandle supplies one.
     */
    public protobuf_array_ProjectLevelSettings_GranularProjectLevelSetting_ShareLevelSetting_GranularShareLevel(NXType nxtype) {
        this._nxtype = nxtype;
    }

    /**
     * Calls the no-argument native initializer for a fresh array.
     */
    public protobuf_array_ProjectLevelSettings_GranularProjectLevelSetting_ShareLevelSetting_GranularShareLevel() {
        this.cppHandle = init_protobuf_array_ProjectLevelSettings_GranularProjectLevelSetting_ShareLevelSetting_GranularShareLevel();
    }

    /**
     * Builds a temporary native array by pushing jObject's elements by value, then passes its
     * handle to the handle-taking initializer to build this object's array.
     */
    public protobuf_array_ProjectLevelSettings_GranularProjectLevelSetting_ShareLevelSetting_GranularShareLevel(ProjectLevelSettings_GranularProjectLevelSetting_ShareLevelSetting_GranularShareLevel[] jObject) {
        long temp_handle = 0;
        if(jObject !=null) {
            protobuf_array_ProjectLevelSettings_GranularProjectLevelSetting_ShareLevelSetting_GranularShareLevel temp_obj = new protobuf_array_ProjectLevelSettings_GranularProjectLevelSetting_ShareLevelSetting_GranularShareLevel();
            temp_obj.nxJavaArrayToCPPObject(jObject);
            temp_handle = temp_obj.getcppHandle();
        }
        // For a null jObject, the initializer receives 0.
        this.cppHandle = init_protobuf_array_ProjectLevelSettings_GranularProjectLevelSetting_ShareLevelSetting_GranularShareLevel(temp_handle);
    }

    public long getcppHandle() {
        return cppHandle;
    }

    /**
     * The array the old handle pointed to is not freed here.
     */
    public void setcppHandle(long handle) {
        this.cppHandle = handle;
    }

    private native long init_protobuf_array_ProjectLevelSettings_GranularProjectLevelSetting_ShareLevelSetting_GranularShareLevel();

    private native long init_protobuf_array_ProjectLevelSettings_GranularProjectLevelSetting_ShareLevelSetting_GranularShareLevel(long rhs);

 	

    /**
     * Not cached: each call asks native code, so the count reflects later pushes, erases and
     * splices.
     */
    public int getlength() {
        return native_getlength(this.cppHandle);
    }
    private native int native_getlength(long cppHandle);
    /**
     * Returns an unpopulated wrapper over the element's handle, or null when native code returns
     * 0.
     */
    public ProjectLevelSettings_GranularProjectLevelSetting_ShareLevelSetting_GranularShareLevel at(int i) {
        long returnHandle = native_at(this.cppHandle,i);
        if(returnHandle == 0 ) {
            return null;
        }
        else {
            NXDatatype temp_obj = new NXDatatype(returnHandle);
            return new ProjectLevelSettings_GranularProjectLevelSetting_ShareLevelSetting_GranularShareLevel(temp_obj);
        }
    }
    private native long native_at(long cppHandle,int i);

 	

    /**
     * Same result shape as at; only the native lookup behind index i differs.
     */
    public ProjectLevelSettings_GranularProjectLevelSetting_ShareLevelSetting_GranularShareLevel get(int i) {
        long returnHandle = native_get(this.cppHandle,i);
        if(returnHandle == 0 ) {
            return null;
        }
        else {
            NXDatatype temp_obj = new NXDatatype(returnHandle);
            return new ProjectLevelSettings_GranularProjectLevelSetting_ShareLevelSetting_GranularShareLevel(temp_obj);
        }
    }
    private native long native_get(long cppHandle,int i);

    public ProjectLevelSettings_GranularProjectLevelSetting_ShareLevelSetting_GranularShareLevel getAsValue(int i) {
        long returnHandle = native_getAsValue(this.cppHandle,i);
        if(returnHandle == 0 ) {
            return null;
        }
        else {
            NXDatatype temp_obj = new NXDatatype(returnHandle);
            ProjectLevelSettings_GranularProjectLevelSetting_ShareLevelSetting_GranularShareLevel obj = new ProjectLevelSettings_GranularProjectLevelSetting_ShareLevelSetting_GranularShareLevel(temp_obj);
            // Populating the wrapper here is the difference from get, and nxCPPObjectToJavaArray
            // depends on it.
            obj.NXPopulateCPPToJObject(true);
            return obj;
        }
    }
    private native long native_getAsValue(long cppHandle,int i);

 	

    /**
     * Sends the handle the element already holds, without WrapJObjectToCpp; null is sent as 0.
     */
    public void push(int i,ProjectLevelSettings_GranularProjectLevelSetting_ShareLevelSetting_GranularShareLevel value) {
        long temp_handle = 0;
        if(value != null) {
            temp_handle = value.getcppHandle();
        }
        native_push(this.cppHandle,i,temp_handle);
    }
    private native void native_push(long cppHandle,int i,long  value);

    /**
     * Appending push, with null again sent as 0.
     */
    public void push(ProjectLevelSettings_GranularProjectLevelSetting_ShareLevelSetting_GranularShareLevel value) {
        long temp_handle = 0;
        if(value != null) {
            temp_handle = value.getcppHandle();
        }
        native_push(this.cppHandle,temp_handle);
    }
    private native void native_push(long cppHandle,long value);

    public void pushAsValue(ProjectLevelSettings_GranularProjectLevelSetting_ShareLevelSetting_GranularShareLevel value){
        long temp_handle = 0;
        if(value != null) {
            // Called before the handle is read, so native code receives the handle the element
            // holds afterwards.
            value.WrapJObjectToCpp();
            temp_handle = value.getcppHandle();
        }
        native_pushAsValue(this.cppHandle,temp_handle);
    }
    private native void native_pushAsValue(long cppHandle,long value);
    /**
     * Same as the appending pushAsValue, plus the index i.
     */
    public void pushAsValue(int i,ProjectLevelSettings_GranularProjectLevelSetting_ShareLevelSetting_GranularShareLevel value){
        long temp_handle = 0;
        if(value != null) {
            value.WrapJObjectToCpp();
            temp_handle = value.getcppHandle();
        }
        native_pushAsValue(this.cppHandle,i,temp_handle);
    }
    private native void native_pushAsValue(long cppHandle,int i,long value);

 	

    /**
     * Searches by handle, so a null value is searched for as 0.
     */
    public int indexOf(ProjectLevelSettings_GranularProjectLevelSetting_ShareLevelSetting_GranularShareLevel value) {
    long temp_handle = 0;
    if(value != null) {
        temp_handle = value.getcppHandle();
    }
        return native_indexOf(this.cppHandle,temp_handle);
    }
    private native int native_indexOf(long cppHandle,long ptr);

    /**
     * The range is forwarded unchecked.
     */
    public void erase(int start,int end) {
        native_erase(this.cppHandle,start,end);
    }
    private native void native_erase(long cppHandle,int start,int end);

    /**
     * Copies from the source's native array; a null source is sent as 0.
     */
    public void CopyFrom(protobuf_array_ProjectLevelSettings_GranularProjectLevelSetting_ShareLevelSetting_GranularShareLevel rhs) {
        long temp_handle = 0;
        if(rhs != null) {
            temp_handle = rhs.getcppHandle();
        }
        native_CopyFrom(this.cppHandle,temp_handle);
    }
    private native void native_CopyFrom(long cppHandle, long rhs);

    public void clear() {native_clear(this.cppHandle);};
    private native void native_clear(long cppHandle);

 	

    /**
     * Replaces slot i with value's handle, null meaning 0.
     */
    public void replace(int i , ProjectLevelSettings_GranularProjectLevelSetting_ShareLevelSetting_GranularShareLevel value){
    long temp_handle = 0;
    if(value != null) {
        temp_handle = value.getcppHandle();
    }
        native_replace(this.cppHandle,i,temp_handle);
    }
    private native void native_replace(long cppHandle, int i , long  value);

 	

    /**
     * A 0 handle from native code means null is returned.
     */
    public ProjectLevelSettings_GranularProjectLevelSetting_ShareLevelSetting_GranularShareLevel[] splice(int from,int count) {
        long returnHandle = native_splice(this.cppHandle,from,count);
        if(returnHandle == 0 ) {
            return null;
        }
        else {
            NXDatatype temp_obj = new NXDatatype(returnHandle);
            // The throwaway wrapper turns the spliced native array into Java objects and frees it.
            return new protobuf_array_ProjectLevelSettings_GranularProjectLevelSetting_ShareLevelSetting_GranularShareLevel(temp_obj).nxCPPObjectToJavaArray(true);
        }
    }
    private native long native_splice(long cppHandle, int from , int count);

    /**
     * The handle is left unchanged, so this object must not be used after the call.
     */
    public void delete() {
        native_delete(this.cppHandle);
    }
    private native void native_delete(long cppHandle); 
	
    /**
     * Allocates getlength slots and fills each with getAsValue(i); a native length of 4 yields
     * indices 0 to 3, each null wherever native code returned 0.
     */
    public ProjectLevelSettings_GranularProjectLevelSetting_ShareLevelSetting_GranularShareLevel[] nxCPPObjectToJavaArray(boolean deleteRef){
        ProjectLevelSettings_GranularProjectLevelSetting_ShareLevelSetting_GranularShareLevel[] array = new ProjectLevelSettings_GranularProjectLevelSetting_ShareLevelSetting_GranularShareLevel[this.getlength()];
        for(int i=0 ;i<this.getlength();i++){
            array[i] = this.getAsValue(i);
        }
        // The native array is freed only after all elements have been copied, and zeroing the
        // handle makes later calls send 0.
        if(deleteRef){
            this.delete();
            this.cppHandle = 0;
        }
    return array;
    };
    /**
     * Pushes each element by value in array order, null entries as 0; jArray must be non-null
     * because its length is read, and an empty array leaves the native array unchanged.
     */
    public void nxJavaArrayToCPPObject(ProjectLevelSettings_GranularProjectLevelSetting_ShareLevelSetting_GranularShareLevel[] jArray) {
        for(int i=0 ; i<jArray.length;i++) {
            this.pushAsValue(jArray[i]);
        }
    }

}
