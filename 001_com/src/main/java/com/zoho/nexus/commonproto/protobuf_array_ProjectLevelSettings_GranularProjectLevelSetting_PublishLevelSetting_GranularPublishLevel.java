/*
 * Keeps an array of GranularPublishLevel elements in native storage and exposes it to Java through
 * the long handle cppHandle. Each public method passes cppHandle and its arguments to a matching
 * private native method. Element wrappers travel as their own handles: a null element is sent as
 * 0, and a 0 returned from native code comes back as null. The as-value methods add a conversion
 * step on each element, and nxCPPObjectToJavaArray and nxJavaArrayToCPPObject use them to move a
 * whole array between Java and native storage.
 */
package com.zoho.nexus.commonproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

@SuppressWarnings("unused")
public class protobuf_array_ProjectLevelSettings_GranularProjectLevelSetting_PublishLevelSetting_GranularPublishLevel {
    /**
     * Native address of the array; 0 means no array is attached, as after the NXType constructor
     * or nxCPPObjectToJavaArray(true).
     */
    private long cppHandle;

    /**
     * Defaults to NXType.PTR and is changed only by the NXType constructor.
     */
    private NXType _nxtype = NXType.PTR;

    /**
     * Not assigned in this class; the element count comes from getlength, which asks native code
     * each time.
     */
    public int length;

    /**
     * Adopts an existing wrapper's handle instead of allocating, so both objects then refer to the
     * same native array.
     */
    public protobuf_array_ProjectLevelSettings_GranularProjectLevelSetting_PublishLevelSetting_GranularPublishLevel(NXDatatype objToInherit) {
        this.cppHandle = objToInherit.getcppHandle();
    }

    /**
     * Sets only the type tag; cppHandle stays 0 until setcppHandle is called.
     */
    public protobuf_array_ProjectLevelSettings_GranularProjectLevelSetting_PublishLevelSetting_GranularPublishLevel(NXType nxtype) {
        this._nxtype = nxtype;
    }

    /**
     * Allocates a fresh native array through the no-argument initializer.
     */
    public protobuf_array_ProjectLevelSettings_GranularProjectLevelSetting_PublishLevelSetting_GranularPublishLevel() {
        this.cppHandle = init_protobuf_array_ProjectLevelSettings_GranularProjectLevelSetting_PublishLevelSetting_GranularPublishLevel();
    }

    /**
     * Copies a Java array in two stages: its elements are pushed by value into a temporary native
     * array, and the handle-taking initializer then builds this object's array from that
     * temporary.
     */
    public protobuf_array_ProjectLevelSettings_GranularProjectLevelSetting_PublishLevelSetting_GranularPublishLevel(ProjectLevelSettings_GranularProjectLevelSetting_PublishLevelSetting_GranularPublishLevel[] jObject) {
        long temp_handle = 0;
        if(jObject !=null) {
            protobuf_array_ProjectLevelSettings_GranularProjectLevelSetting_PublishLevelSetting_GranularPublishLevel temp_obj = new protobuf_array_ProjectLevelSettings_GranularProjectLevelSetting_PublishLevelSetting_GranularPublishLevel();
            temp_obj.nxJavaArrayToCPPObject(jObject);
            temp_handle = temp_obj.getcppHandle();
        }
        // A null input skips the temporary and passes 0 to the initializer.
        this.cppHandle = init_protobuf_array_ProjectLevelSettings_GranularProjectLevelSetting_PublishLevelSetting_GranularPublishLevel(temp_handle);
        // The temporary is freed after the initializer has read it, and only if one was built.
        if(temp_handle != 0) {
            native_delete(temp_handle);
        }
    }

    public long getcppHandle() {
        return cppHandle;
    }

    /**
     * Swaps the handle without freeing the array it replaces.
     */
    public void setcppHandle(long handle) {
        this.cppHandle = handle;
    }

    private native long init_protobuf_array_ProjectLevelSettings_GranularProjectLevelSetting_PublishLevelSetting_GranularPublishLevel();

    private native long init_protobuf_array_ProjectLevelSettings_GranularProjectLevelSetting_PublishLevelSetting_GranularPublishLevel(long rhs);

 	

    /**
     * Queried on every call, so the result reflects pushes and erases made since the previous
     * call.
     */
    public int getlength() {
        return native_getlength(this.cppHandle);
    }
    private native int native_getlength(long cppHandle);
    /**
     * Wraps the element's handle without populating its Java fields; a 0 handle becomes null.
     */
    public ProjectLevelSettings_GranularProjectLevelSetting_PublishLevelSetting_GranularPublishLevel at(int i) {
        long returnHandle = native_at(this.cppHandle,i);
        if(returnHandle == 0 ) {
            return null;
        }
        else {
            NXDatatype temp_obj = new NXDatatype(returnHandle);
            return new ProjectLevelSettings_GranularProjectLevelSetting_PublishLevelSetting_GranularPublishLevel(temp_obj);
        }
    }
    private native long native_at(long cppHandle,int i);

 	

    /**
     * Wraps the element the same way as at; the two differ only in which native method resolves
     * index i.
     */
    public ProjectLevelSettings_GranularProjectLevelSetting_PublishLevelSetting_GranularPublishLevel get(int i) {
        long returnHandle = native_get(this.cppHandle,i);
        if(returnHandle == 0 ) {
            return null;
        }
        else {
            NXDatatype temp_obj = new NXDatatype(returnHandle);
            return new ProjectLevelSettings_GranularProjectLevelSetting_PublishLevelSetting_GranularPublishLevel(temp_obj);
        }
    }
    private native long native_get(long cppHandle,int i);

    public ProjectLevelSettings_GranularProjectLevelSetting_PublishLevelSetting_GranularPublishLevel getAsValue(int i) {
        long returnHandle = native_getAsValue(this.cppHandle,i);
        if(returnHandle == 0 ) {
            return null;
        }
        else {
            NXDatatype temp_obj = new NXDatatype(returnHandle);
            ProjectLevelSettings_GranularProjectLevelSetting_PublishLevelSetting_GranularPublishLevel obj = new ProjectLevelSettings_GranularProjectLevelSetting_PublishLevelSetting_GranularPublishLevel(temp_obj);
            // This populate step is what separates getAsValue from get, and nxCPPObjectToJavaArray
            // relies on it when it collects elements.
            obj.NXPopulateCPPToJObject(true);
            return obj;
        }
    }
    private native long native_getAsValue(long cppHandle,int i);

 	

    /**
     * Passes the element's handle as it stands, with no WrapJObjectToCpp call; null is sent as 0.
     */
    public void push(int i,ProjectLevelSettings_GranularProjectLevelSetting_PublishLevelSetting_GranularPublishLevel value) {
        long temp_handle = 0;
        if(value != null) {
            temp_handle = value.getcppHandle();
        }
        native_push(this.cppHandle,i,temp_handle);
    }
    private native void native_push(long cppHandle,int i,long  value);

    /**
     * Appending form of push, with the same null-to-0 rule.
     */
    public void push(ProjectLevelSettings_GranularProjectLevelSetting_PublishLevelSetting_GranularPublishLevel value) {
        long temp_handle = 0;
        if(value != null) {
            temp_handle = value.getcppHandle();
        }
        native_push(this.cppHandle,temp_handle);
    }
    private native void native_push(long cppHandle,long value);

    public void pushAsValue(ProjectLevelSettings_GranularProjectLevelSetting_PublishLevelSetting_GranularPublishLevel value){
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
     * Indexed form of pushAsValue, with the same order of steps.
     */
    public void pushAsValue(int i,ProjectLevelSettings_GranularProjectLevelSetting_PublishLevelSetting_GranularPublishLevel value){
        long temp_handle = 0;
        if(value != null) {
            value.WrapJObjectToCpp();
            temp_handle = value.getcppHandle();
        }
        native_pushAsValue(this.cppHandle,i,temp_handle);
    }
    private native void native_pushAsValue(long cppHandle,int i,long value);

 	

    /**
     * Searches by native handle, with a null value searched for as 0.
     */
    public int indexOf(ProjectLevelSettings_GranularProjectLevelSetting_PublishLevelSetting_GranularPublishLevel value) {
    long temp_handle = 0;
    if(value != null) {
        temp_handle = value.getcppHandle();
    }
        return native_indexOf(this.cppHandle,temp_handle);
    }
    private native int native_indexOf(long cppHandle,long ptr);

    /**
     * start and end go to native code without any checks.
     */
    public void erase(int start,int end) {
        native_erase(this.cppHandle,start,end);
    }
    private native void native_erase(long cppHandle,int start,int end);

    /**
     * A null source is passed as handle 0.
     */
    public void CopyFrom(protobuf_array_ProjectLevelSettings_GranularProjectLevelSetting_PublishLevelSetting_GranularPublishLevel rhs) {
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
     * Puts value's handle at index i; null is sent as 0.
     */
    public void replace(int i , ProjectLevelSettings_GranularProjectLevelSetting_PublishLevelSetting_GranularPublishLevel value){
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
    public ProjectLevelSettings_GranularProjectLevelSetting_PublishLevelSetting_GranularPublishLevel[] splice(int from,int count) {
        long returnHandle = native_splice(this.cppHandle,from,count);
        if(returnHandle == 0 ) {
            return null;
        }
        else {
            NXDatatype temp_obj = new NXDatatype(returnHandle);
            // The throwaway wrapper copies out the elements and then frees the spliced native
            // array, so the caller receives only Java objects.
            return new protobuf_array_ProjectLevelSettings_GranularProjectLevelSetting_PublishLevelSetting_GranularPublishLevel(temp_obj).nxCPPObjectToJavaArray(true);
        }
    }
    private native long native_splice(long cppHandle, int from , int count);

    /**
     * Leaves cppHandle set, so this object must not be used after delete; only
     * nxCPPObjectToJavaArray(true) also zeroes the handle.
     */
    public void delete() {
        native_delete(this.cppHandle);
    }
    private native void native_delete(long cppHandle); 
	
    /**
     * For a length of 3 this fills slots 0, 1 and 2 with getAsValue copies; a slot is null
     * wherever native code returned handle 0.
     */
    public ProjectLevelSettings_GranularProjectLevelSetting_PublishLevelSetting_GranularPublishLevel[] nxCPPObjectToJavaArray(boolean deleteRef){
        ProjectLevelSettings_GranularProjectLevelSetting_PublishLevelSetting_GranularPublishLevel[] array = new ProjectLevelSettings_GranularProjectLevelSetting_PublishLevelSetting_GranularPublishLevel[this.getlength()];
        for(int i=0 ;i<this.getlength();i++){
            array[i] = this.getAsValue(i);
        }
        // The array is freed only after every element has been copied, and the handle is zeroed so
        // later calls pass 0.
        if(deleteRef){
            this.delete();
            this.cppHandle = 0;
        }
    return array;
    };
    /**
     * Appends the elements in order through pushAsValue, so null entries go in as 0. jArray must
     * not be null because its length is read directly, and an empty array pushes nothing.
     */
    public void nxJavaArrayToCPPObject(ProjectLevelSettings_GranularProjectLevelSetting_PublishLevelSetting_GranularPublishLevel[] jArray) {
        for(int i=0 ; i<jArray.length;i++) {
            this.pushAsValue(jArray[i]);
        }
    }

}
