/*
 * Exposes a natively stored array of ShareLevelSetting elements to Java through the handle
 * cppHandle, with each public method forwarding to a private native counterpart. Element wrappers
 * cross the boundary as handles, with null sent as 0 and a returned 0 mapped back to null. The
 * as-value methods add a conversion step on each element, and the two whole-array methods build on
 * them to copy between a Java array and native storage.
 */
package com.zoho.nexus.commonproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

@SuppressWarnings("unused")
public class protobuf_array_ProjectLevelSettings_GranularProjectLevelSetting_ShareLevelSetting {
    /**
     * Native array address; stays 0 after the NXType constructor and is reset to 0 by
     * nxCPPObjectToJavaArray(true).
     */
    private long cppHandle;

    /**
     * PTR unless the NXType constructor supplies another type.
     */
    private NXType _nxtype = NXType.PTR;

    /**
     * Never set here; getlength asks native code for the count instead.
     */
    public int length;

    /**
     * Takes over another wrapper's handle, so both objects then address one native array.
     */
    public protobuf_array_ProjectLevelSettings_GranularProjectLevelSetting_ShareLevelSetting(NXDatatype objToInherit) {
        this.cppHandle = objToInherit.getcppHandle();
    }

    /**
     * Creates no native array; a handle must be supplied later through setcppHandle.
     */
    public protobuf_array_ProjectLevelSettings_GranularProjectLevelSetting_ShareLevelSetting(NXType nxtype) {
        this._nxtype = nxtype;
    }

    public protobuf_array_ProjectLevelSettings_GranularProjectLevelSetting_ShareLevelSetting() {
        this.cppHandle = init_protobuf_array_ProjectLevelSettings_GranularProjectLevelSetting_ShareLevelSetting();
    }

    /**
     * Pushes jObject's elements by value into a temporary native array, then gives that
     * temporary's handle to the handle-taking initializer to build this object's array.
     */
    public protobuf_array_ProjectLevelSettings_GranularProjectLevelSetting_ShareLevelSetting(ProjectLevelSettings_GranularProjectLevelSetting_ShareLevelSetting[] jObject) {
        long temp_handle = 0;
        if(jObject !=null) {
            protobuf_array_ProjectLevelSettings_GranularProjectLevelSetting_ShareLevelSetting temp_obj = new protobuf_array_ProjectLevelSettings_GranularProjectLevelSetting_ShareLevelSetting();
            temp_obj.nxJavaArrayToCPPObject(jObject);
            temp_handle = temp_obj.getcppHandle();
        }
        // When jObject is null, no temporary is built and 0 is passed.
        this.cppHandle = init_protobuf_array_ProjectLevelSettings_GranularProjectLevelSetting_ShareLevelSetting(temp_handle);
    }

    public long getcppHandle() {
        return cppHandle;
    }

    /**
     * Replaces the handle without freeing the previous array.
     */
    public void setcppHandle(long handle) {
        this.cppHandle = handle;
    }

    private native long init_protobuf_array_ProjectLevelSettings_GranularProjectLevelSetting_ShareLevelSetting();

    private native long init_protobuf_array_ProjectLevelSettings_GranularProjectLevelSetting_ShareLevelSetting(long rhs);

 	

    /**
     * Asked of native code on each call rather than cached.
     */
    public int getlength() {
        return native_getlength(this.cppHandle);
    }
    private native int native_getlength(long cppHandle);
    /**
     * The returned wrapper's Java fields are not populated; a 0 handle becomes null.
     */
    public ProjectLevelSettings_GranularProjectLevelSetting_ShareLevelSetting at(int i) {
        long returnHandle = native_at(this.cppHandle,i);
        if(returnHandle == 0 ) {
            return null;
        }
        else {
            NXDatatype temp_obj = new NXDatatype(returnHandle);
            return new ProjectLevelSettings_GranularProjectLevelSetting_ShareLevelSetting(temp_obj);
        }
    }
    private native long native_at(long cppHandle,int i);

 	

    /**
     * Wraps the element in the same way as at; only the native lookup differs.
     */
    public ProjectLevelSettings_GranularProjectLevelSetting_ShareLevelSetting get(int i) {
        long returnHandle = native_get(this.cppHandle,i);
        if(returnHandle == 0 ) {
            return null;
        }
        else {
            NXDatatype temp_obj = new NXDatatype(returnHandle);
            return new ProjectLevelSettings_GranularProjectLevelSetting_ShareLevelSetting(temp_obj);
        }
    }
    private native long native_get(long cppHandle,int i);

    public ProjectLevelSettings_GranularProjectLevelSetting_ShareLevelSetting getAsValue(int i) {
        long returnHandle = native_getAsValue(this.cppHandle,i);
        if(returnHandle == 0 ) {
            return null;
        }
        else {
            NXDatatype temp_obj = new NXDatatype(returnHandle);
            ProjectLevelSettings_GranularProjectLevelSetting_ShareLevelSetting obj = new ProjectLevelSettings_GranularProjectLevelSetting_ShareLevelSetting(temp_obj);
            // This populate step separates getAsValue from get, and nxCPPObjectToJavaArray
            // collects its results.
            obj.NXPopulateCPPToJObject(true);
            return obj;
        }
    }
    private native long native_getAsValue(long cppHandle,int i);

 	

    /**
     * Sends the element's current handle with no WrapJObjectToCpp step; null goes as 0.
     */
    public void push(int i,ProjectLevelSettings_GranularProjectLevelSetting_ShareLevelSetting value) {
        long temp_handle = 0;
        if(value != null) {
            temp_handle = value.getcppHandle();
        }
        native_push(this.cppHandle,i,temp_handle);
    }
    private native void native_push(long cppHandle,int i,long  value);

    /**
     * Appending form of push, with the same handling of null.
     */
    public void push(ProjectLevelSettings_GranularProjectLevelSetting_ShareLevelSetting value) {
        long temp_handle = 0;
        if(value != null) {
            temp_handle = value.getcppHandle();
        }
        native_push(this.cppHandle,temp_handle);
    }
    private native void native_push(long cppHandle,long value);

    public void pushAsValue(ProjectLevelSettings_GranularProjectLevelSetting_ShareLevelSetting value){
        long temp_handle = 0;
        if(value != null) {
            // Runs before the handle is read, so native code receives the handle the element holds
            // after this call.
            value.WrapJObjectToCpp();
            temp_handle = value.getcppHandle();
        }
        native_pushAsValue(this.cppHandle,temp_handle);
    }
    private native void native_pushAsValue(long cppHandle,long value);
    /**
     * Indexed variant of pushAsValue, with the same order of steps.
     */
    public void pushAsValue(int i,ProjectLevelSettings_GranularProjectLevelSetting_ShareLevelSetting value){
        long temp_handle = 0;
        if(value != null) {
            value.WrapJObjectToCpp();
            temp_handle = value.getcppHandle();
        }
        native_pushAsValue(this.cppHandle,i,temp_handle);
    }
    private native void native_pushAsValue(long cppHandle,int i,long value);

 	

    /**
     * Looks the element up by handle; a null value is looked up as 0.
     */
    public int indexOf(ProjectLevelSettings_GranularProjectLevelSetting_ShareLevelSetting value) {
    long temp_handle = 0;
    if(value != null) {
        temp_handle = value.getcppHandle();
    }
        return native_indexOf(this.cppHandle,temp_handle);
    }
    private native int native_indexOf(long cppHandle,long ptr);

    /**
     * start and end go to native code as given.
     */
    public void erase(int start,int end) {
        native_erase(this.cppHandle,start,end);
    }
    private native void native_erase(long cppHandle,int start,int end);

    /**
     * A null source is passed as 0.
     */
    public void CopyFrom(protobuf_array_ProjectLevelSettings_GranularProjectLevelSetting_ShareLevelSetting rhs) {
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
     * Sets index i to value's handle, with null sent as 0.
     */
    public void replace(int i , ProjectLevelSettings_GranularProjectLevelSetting_ShareLevelSetting value){
    long temp_handle = 0;
    if(value != null) {
        temp_handle = value.getcppHandle();
    }
        native_replace(this.cppHandle,i,temp_handle);
    }
    private native void native_replace(long cppHandle, int i , long  value);

 	

    /**
     * A 0 result becomes null.
     */
    public ProjectLevelSettings_GranularProjectLevelSetting_ShareLevelSetting[] splice(int from,int count) {
        long returnHandle = native_splice(this.cppHandle,from,count);
        if(returnHandle == 0 ) {
            return null;
        }
        else {
            NXDatatype temp_obj = new NXDatatype(returnHandle);
            // The spliced native array is copied into Java objects and then freed by this call.
            return new protobuf_array_ProjectLevelSettings_GranularProjectLevelSetting_ShareLevelSetting(temp_obj).nxCPPObjectToJavaArray(true);
        }
    }
    private native long native_splice(long cppHandle, int from , int count);

    /**
     * cppHandle keeps its value after the free, so this object must not be used afterwards.
     */
    public void delete() {
        native_delete(this.cppHandle);
    }
    private native void native_delete(long cppHandle); 
	
    /**
     * Sizes the result by getlength and fills slot i with getAsValue(i); with a length of 2 that
     * gives slots 0 and 1, each null wherever native code returned 0.
     */
    public ProjectLevelSettings_GranularProjectLevelSetting_ShareLevelSetting[] nxCPPObjectToJavaArray(boolean deleteRef){
        ProjectLevelSettings_GranularProjectLevelSetting_ShareLevelSetting[] array = new ProjectLevelSettings_GranularProjectLevelSetting_ShareLevelSetting[this.getlength()];
        for(int i=0 ;i<this.getlength();i++){
            array[i] = this.getAsValue(i);
        }
        // The free happens after all elements have been copied, and zeroing the handle makes later
        // calls pass 0.
        if(deleteRef){
            this.delete();
            this.cppHandle = 0;
        }
    return array;
    };
    /**
     * Appends each element in order through pushAsValue, so null entries are sent as 0; a null
     * jArray throws when its length is read.
     */
    public void nxJavaArrayToCPPObject(ProjectLevelSettings_GranularProjectLevelSetting_ShareLevelSetting[] jArray) {
        for(int i=0 ; i<jArray.length;i++) {
            this.pushAsValue(jArray[i]);
        }
    }

}
