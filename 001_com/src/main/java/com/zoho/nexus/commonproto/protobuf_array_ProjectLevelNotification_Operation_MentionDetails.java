/*
 * Wraps a native array of ProjectLevelNotification_Operation_MentionDetails elements behind the
 * long cppHandle, forwarding every read, insert, search and removal to a private native method
 * that takes that handle as its first argument. Elements cross the boundary as handles: a null
 * element is sent as 0, and a returned handle of 0 becomes null. The by-value variants, getAsValue
 * and pushAsValue, also call the element's NXPopulateCPPToJObject or WrapJObjectToCpp around the
 * handle. nxCPPObjectToJavaArray and nxJavaArrayToCPPObject loop over those variants to convert
 * whole arrays in either direction. Each method reads cppHandle as it stands, so a wrapper built
 * from NXType alone carries 0 until setcppHandle is called.
 */
package com.zoho.nexus.commonproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_ProjectLevelNotification_Operation_MentionDetails {
    /**
     * Native address of the wrapped array. It stays 0 after the NXType constructor and is set to 0
     * by nxCPPObjectToJavaArray once that method deletes the native array.
     */
    private long cppHandle;
    private NXType _nxtype = NXType.PTR;
    public int length;

    /**
     * Adopts the handle already held by datatype, as at, get and splice do with handles returned
     * from native code; no new native array is created here.
     */
    public protobuf_array_ProjectLevelNotification_Operation_MentionDetails(NXDatatype datatype) {
        cppHandle = datatype.getcppHandle();
    }

    /**
     * Records only the type; cppHandle keeps Java's default of 0.
     */
    public protobuf_array_ProjectLevelNotification_Operation_MentionDetails(NXType type) {
        _nxtype = type;
    }

    public protobuf_array_ProjectLevelNotification_Operation_MentionDetails() {
        cppHandle = init_protobuf_array_ProjectLevelNotification_Operation_MentionDetails();
    }

    /**
     * A null input passes 0 to the native initializer. Otherwise a temporary wrapper is filled
     * element by element through pushAsValue, and its handle is handed to init(long), whose result
     * becomes this wrapper's handle.
     */
    public protobuf_array_ProjectLevelNotification_Operation_MentionDetails( ProjectLevelNotification_Operation_MentionDetails[] detailsArray) {
        long arrayHandle = 0;if(detailsArray != null){protobuf_array_ProjectLevelNotification_Operation_MentionDetails array = new protobuf_array_ProjectLevelNotification_Operation_MentionDetails();array.nxJavaArrayToCPPObject(detailsArray);arrayHandle = array.getcppHandle();}
        cppHandle = init_protobuf_array_ProjectLevelNotification_Operation_MentionDetails(arrayHandle );
    }

    public long getcppHandle() {
        return this.cppHandle;
    }

    public void setcppHandle(long cppHandle) {
        this.cppHandle = cppHandle;
    }

    private native long init_protobuf_array_ProjectLevelNotification_Operation_MentionDetails ();
    private native long init_protobuf_array_ProjectLevelNotification_Operation_MentionDetails (long arrayHandle );

    
    public int getlength() {
        int len = native_getlength(cppHandle );
        return len;
    }
    private native int native_getlength (long thisHandle );


    /**
     * Wraps the element handle without calling NXPopulateCPPToJObject, unlike getAsValue. A 0
     * handle from native code yields null.
     */
    public ProjectLevelNotification_Operation_MentionDetails at(int index) {
            long handle = native_at(cppHandle,index);
            if(handle == 0)
                return null;
            NXDatatype datatype = new NXDatatype(handle);
            ProjectLevelNotification_Operation_MentionDetails details = new ProjectLevelNotification_Operation_MentionDetails(datatype);
            return details;
    }
    private native long native_at (long thisHandle ,int index);


    /**
     * Same handle-to-wrapper conversion as at, but the handle comes from native_get.
     */
    public ProjectLevelNotification_Operation_MentionDetails get(int index) {
            long handle = native_get(cppHandle,index);
            if(handle == 0)
                return null;
            NXDatatype datatype = new NXDatatype(handle);
            ProjectLevelNotification_Operation_MentionDetails details = new ProjectLevelNotification_Operation_MentionDetails(datatype);
            return details;
    }
    private native long native_get (long thisHandle ,int index);


    /**
     * Besides wrapping the handle, calls NXPopulateCPPToJObject(true) on the element before
     * returning it; nxCPPObjectToJavaArray collects elements in this form.
     */
    public  ProjectLevelNotification_Operation_MentionDetails getAsValue(int index) {
        long handle = native_getAsValue(cppHandle,index) ;
        if(handle == 0)
            return null;
            NXDatatype datatype = new NXDatatype(handle);
            ProjectLevelNotification_Operation_MentionDetails details = new ProjectLevelNotification_Operation_MentionDetails(datatype);
            details.NXPopulateCPPToJObject(true);
            return details;
    }
    private native long native_getAsValue (long thisHandle ,int index);


    /**
     * Passes the element's current handle, or 0 for null, without calling WrapJObjectToCpp first,
     * unlike pushAsValue.
     */
    public void push(int index,ProjectLevelNotification_Operation_MentionDetails details) {
        long handle = 0;
        if(details != null)
            handle = details.getcppHandle();
        native_push(cppHandle,index,handle);
    }
    private native void native_push (long thisHandle ,int index, long handle);


    public void push(ProjectLevelNotification_Operation_MentionDetails details) {
        long handle = 0;
        if(details != null)
            handle = details.getcppHandle();
        native_push(cppHandle,handle);
    }
    private native void native_push (long thisHandle , long handle);


    /**
     * WrapJObjectToCpp runs before getcppHandle, so the handle sent reflects that call; a null
     * element skips it and sends 0.
     */
    public void pushAsValue(ProjectLevelNotification_Operation_MentionDetails details) {
        long handle = 0;
        if(details != null) {
        details.WrapJObjectToCpp();
        handle = details.getcppHandle();
     }
     native_pushAsValue(cppHandle,handle );
    }
    private native void native_pushAsValue (long thisHandle ,long handle);


    public void pushAsValue(int index, ProjectLevelNotification_Operation_MentionDetails details) {
        long handle = 0;
        if(details != null) {
        details.WrapJObjectToCpp();
        handle = details.getcppHandle();
        }
        native_pushAsValue(cppHandle,index,handle);
    }
    private native void native_pushAsValue (long thisHandle ,int index, long handle);


    /**
     * Matching is by handle, so the result is whatever native_indexOf reports for that handle; a
     * null argument searches for 0.
     */
    public int indexOf(ProjectLevelNotification_Operation_MentionDetails details) {
        long handle = 0;
        if(details != null)
            handle = details.getcppHandle();
       int position = native_indexOf(cppHandle,handle);
       return position;
    }
    private native int native_indexOf (long thisHandle ,long handle);


    public void erase(int start, int count) {
                      native_erase(cppHandle,start,count);
    }
    private native void native_erase (long thisHandle ,int start, int count);


    public void CopyFrom(protobuf_array_ProjectLevelNotification_Operation_MentionDetails copyfrom) {
        long handle = 0;
        if(copyfrom != null)
            handle = copyfrom.getcppHandle();
        native_CopyFrom(cppHandle,handle);
    }
    private native void native_CopyFrom (long thisHandle ,long handle);


    public void clear() {
                      native_clear(cppHandle);
    }
    private native void native_clear (long thisHandle );


    public void replace(int index, ProjectLevelNotification_Operation_MentionDetails details) {
        long handle = 0;
        if(details != null)
            handle = details.getcppHandle();
        native_replace(cppHandle,index,handle);
    }
    private native void native_replace (long thisHandle ,int index, long handle);


    /**
     * The handle from native_splice is wrapped as a second array and converted with deleteAfter
     * true, so that native array is deleted and only Java elements reach the caller. A 0 handle
     * returns null rather than an empty array.
     */
    public  ProjectLevelNotification_Operation_MentionDetails[] splice(int start, int count) {
         long handle = native_splice(cppHandle,start,count) ;
            if(handle == 0)
                 return null;
            NXDatatype datatype = new NXDatatype(handle);
            protobuf_array_ProjectLevelNotification_Operation_MentionDetails removed = new protobuf_array_ProjectLevelNotification_Operation_MentionDetails(datatype);
            return removed.nxCPPObjectToJavaArray(true);
    }
    private native long native_splice (long thisHandle ,int start, int count);


    /**
     * Leaves cppHandle unchanged; nxCPPObjectToJavaArray sets it to 0 itself after calling this.
     */
    public void delete() {
                       native_delete(cppHandle);
    }
    private native void native_delete (long thisHandle);


    /**
     * Sizes the result from getlength and fills each slot through getAsValue, calling getlength
     * again on every pass. Example: with length 3, slots 0, 1 and 2 are filled, and any slot whose
     * native handle is 0 stays null. With deleteAfter true the native array is deleted and
     * cppHandle set to 0, so this wrapper must not be used afterwards.
     */
    public ProjectLevelNotification_Operation_MentionDetails[] nxCPPObjectToJavaArray(boolean deleteAfter) {
        ProjectLevelNotification_Operation_MentionDetails[] result = new ProjectLevelNotification_Operation_MentionDetails[getlength()];
        for(int i=0;i<getlength();i++){
               result[i] = getAsValue(i);
        }
        if(deleteAfter == true) {
            delete();
            cppHandle = 0;
        }
        return  result;
    }

    /**
     * Appends each element in order through pushAsValue, after any existing contents. A null array
     * throws NullPointerException on length, while null elements are pushed as handle 0.
     */
    public void nxJavaArrayToCPPObject(ProjectLevelNotification_Operation_MentionDetails[] detailsArray) {
        for(int i=0;i<detailsArray.length;i++) {
             pushAsValue(detailsArray[i]);
        }
    }


}
