/*
 * Wraps a native array of ProjectLevelNotification_Operation_MentionDetails_AssociatedObject
 * elements behind cppHandle, and every public method forwards that handle to a matching private
 * native method. Elements are exchanged as handles: null arguments become 0, and a 0 handle coming
 * back becomes null. The AsValue forms add a conversion step on the element: getAsValue calls
 * NXPopulateCPPToJObject(true) after wrapping, and pushAsValue calls WrapJObjectToCpp before
 * reading the handle. Whole-array conversion builds on these: nxJavaArrayToCPPObject pushes each
 * element by value, and nxCPPObjectToJavaArray reads each one by value and can delete the native
 * array afterwards.
 */
package com.zoho.nexus.commonproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_ProjectLevelNotification_Operation_MentionDetails_AssociatedObject {
    /**
     * Native address of the wrapped array. It is 0 after the NXType constructor and is reset to 0
     * by nxCPPObjectToJavaArray when deleteAfter is true.
     */
    private long cppHandle;
    private NXType _nxtype = NXType.PTR;
    public int length;

    /**
     * Takes over the handle held by datatype without creating a native array; at, get, getAsValue
     * and splice use this path to wrap handles returned by native code.
     */
    public protobuf_array_ProjectLevelNotification_Operation_MentionDetails_AssociatedObject(NXDatatype datatype) {
        cppHandle = datatype.getcppHandle();
    }

    /**
     * Stores the type only, leaving cppHandle at Java's default of 0, so setcppHandle must run
     * before the native-backed methods receive a real handle.
     */
    public protobuf_array_ProjectLevelNotification_Operation_MentionDetails_AssociatedObject(NXType type) {
        _nxtype = type;
    }

    public protobuf_array_ProjectLevelNotification_Operation_MentionDetails_AssociatedObject() {
        cppHandle = init_protobuf_array_ProjectLevelNotification_Operation_MentionDetails_AssociatedObject();
    }

    /**
     * For a non-null input, a temporary wrapper made with the no-argument constructor receives
     * each element through pushAsValue, and its handle is passed to init(long). For a null input,
     * init(long) receives 0.
     */
    public protobuf_array_ProjectLevelNotification_Operation_MentionDetails_AssociatedObject( ProjectLevelNotification_Operation_MentionDetails_AssociatedObject[] objects) {
        long arrayHandle = 0;if(objects != null){protobuf_array_ProjectLevelNotification_Operation_MentionDetails_AssociatedObject array = new protobuf_array_ProjectLevelNotification_Operation_MentionDetails_AssociatedObject();array.nxJavaArrayToCPPObject(objects);arrayHandle = array.getcppHandle();}
        cppHandle = init_protobuf_array_ProjectLevelNotification_Operation_MentionDetails_AssociatedObject(arrayHandle );
    }

    public long getcppHandle() {
        return this.cppHandle;
    }

    public void setcppHandle(long cppHandle) {
        this.cppHandle = cppHandle;
    }

    private native long init_protobuf_array_ProjectLevelNotification_Operation_MentionDetails_AssociatedObject ();
    private native long init_protobuf_array_ProjectLevelNotification_Operation_MentionDetails_AssociatedObject (long arrayHandle );

    
    public int getlength() {
        int len = native_getlength(cppHandle );
        return len;
    }
    private native int native_getlength (long thisHandle );


    /**
     * Returns a wrapper around the element handle with no NXPopulateCPPToJObject call, so this is
     * the lighter read compared with getAsValue. A 0 handle gives null.
     */
    public ProjectLevelNotification_Operation_MentionDetails_AssociatedObject at(int index) {
            long handle = native_at(cppHandle,index);
            if(handle == 0)
                return null;
            NXDatatype datatype = new NXDatatype(handle);
            ProjectLevelNotification_Operation_MentionDetails_AssociatedObject object = new ProjectLevelNotification_Operation_MentionDetails_AssociatedObject(datatype);
            return object;
    }
    private native long native_at (long thisHandle ,int index);


    /**
     * Identical conversion to at, with the handle taken from native_get.
     */
    public ProjectLevelNotification_Operation_MentionDetails_AssociatedObject get(int index) {
            long handle = native_get(cppHandle,index);
            if(handle == 0)
                return null;
            NXDatatype datatype = new NXDatatype(handle);
            ProjectLevelNotification_Operation_MentionDetails_AssociatedObject object = new ProjectLevelNotification_Operation_MentionDetails_AssociatedObject(datatype);
            return object;
    }
    private native long native_get (long thisHandle ,int index);


    /**
     * After wrapping the handle, NXPopulateCPPToJObject(true) runs on the element before it is
     * returned. This is the read nxCPPObjectToJavaArray uses for every slot.
     */
    public  ProjectLevelNotification_Operation_MentionDetails_AssociatedObject getAsValue(int index) {
        long handle = native_getAsValue(cppHandle,index) ;
        if(handle == 0)
            return null;
            NXDatatype datatype = new NXDatatype(handle);
            ProjectLevelNotification_Operation_MentionDetails_AssociatedObject object = new ProjectLevelNotification_Operation_MentionDetails_AssociatedObject(datatype);
            object.NXPopulateCPPToJObject(true);
            return object;
    }
    private native long native_getAsValue (long thisHandle ,int index);


    /**
     * Sends the element's handle as it is, without WrapJObjectToCpp, so any state that pushAsValue
     * would pass through that call is not applied here. Null sends 0.
     */
    public void push(int index,ProjectLevelNotification_Operation_MentionDetails_AssociatedObject object) {
        long handle = 0;
        if(object != null)
            handle = object.getcppHandle();
        native_push(cppHandle,index,handle);
    }
    private native void native_push (long thisHandle ,int index, long handle);


    public void push(ProjectLevelNotification_Operation_MentionDetails_AssociatedObject object) {
        long handle = 0;
        if(object != null)
            handle = object.getcppHandle();
        native_push(cppHandle,handle);
    }
    private native void native_push (long thisHandle , long handle);


    /**
     * The order matters: WrapJObjectToCpp runs first and getcppHandle second, so the handle pushed
     * is the one present after that call. A null element skips both and pushes 0.
     */
    public void pushAsValue(ProjectLevelNotification_Operation_MentionDetails_AssociatedObject object) {
        long handle = 0;
        if(object != null) {
        object.WrapJObjectToCpp();
        handle = object.getcppHandle();
     }
     native_pushAsValue(cppHandle,handle );
    }
    private native void native_pushAsValue (long thisHandle ,long handle);


    /**
     * Same wrap-then-read order as the single-argument form, with the insertion position forwarded
     * to native code.
     */
    public void pushAsValue(int index, ProjectLevelNotification_Operation_MentionDetails_AssociatedObject object) {
        long handle = 0;
        if(object != null) {
        object.WrapJObjectToCpp();
        handle = object.getcppHandle();
        }
        native_pushAsValue(cppHandle,index,handle);
    }
    private native void native_pushAsValue (long thisHandle ,int index, long handle);


    /**
     * Compares by handle rather than by field values, returning whatever native_indexOf gives for
     * that handle; null looks for 0.
     */
    public int indexOf(ProjectLevelNotification_Operation_MentionDetails_AssociatedObject object) {
        long handle = 0;
        if(object != null)
            handle = object.getcppHandle();
       int position = native_indexOf(cppHandle,handle);
       return position;
    }
    private native int native_indexOf (long thisHandle ,long handle);


    public void erase(int start, int count) {
                      native_erase(cppHandle,start,count);
    }
    private native void native_erase (long thisHandle ,int start, int count);


    /**
     * Arrays also pass as handles: a null source sends 0 to native_CopyFrom.
     */
    public void CopyFrom(protobuf_array_ProjectLevelNotification_Operation_MentionDetails_AssociatedObject copyfrom) {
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


    /**
     * The element's handle goes in unchanged, with no WrapJObjectToCpp call, and null sends 0.
     */
    public void replace(int index, ProjectLevelNotification_Operation_MentionDetails_AssociatedObject object) {
        long handle = 0;
        if(object != null)
            handle = object.getcppHandle();
        native_replace(cppHandle,index,handle);
    }
    private native void native_replace (long thisHandle ,int index, long handle);


    /**
     * Wraps the array handle returned by native_splice and converts it with deleteAfter true, so
     * that native array is deleted once its elements are read into Java. A 0 handle produces null
     * rather than an empty array.
     */
    public  ProjectLevelNotification_Operation_MentionDetails_AssociatedObject[] splice(int start, int count) {
         long handle = native_splice(cppHandle,start,count) ;
            if(handle == 0)
                 return null;
            NXDatatype datatype = new NXDatatype(handle);
            protobuf_array_ProjectLevelNotification_Operation_MentionDetails_AssociatedObject removed = new protobuf_array_ProjectLevelNotification_Operation_MentionDetails_AssociatedObject(datatype);
            return removed.nxCPPObjectToJavaArray(true);
    }
    private native long native_splice (long thisHandle ,int start, int count);


    /**
     * The Java field is not cleared here; nxCPPObjectToJavaArray sets cppHandle to 0 itself after
     * calling this.
     */
    public void delete() {
                       native_delete(cppHandle);
    }
    private native void native_delete (long thisHandle);


    /**
     * Allocates the result with getlength, then fills slot i with getAsValue(i), calling getlength
     * again on each pass. Example: with a length of 2, two elements are read by value, and a 0
     * handle leaves its slot null. When deleteAfter is true the native array is deleted and
     * cppHandle becomes 0.
     */
    public ProjectLevelNotification_Operation_MentionDetails_AssociatedObject[] nxCPPObjectToJavaArray(boolean deleteAfter) {
        ProjectLevelNotification_Operation_MentionDetails_AssociatedObject[] result = new ProjectLevelNotification_Operation_MentionDetails_AssociatedObject[getlength()];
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
     * Each element is appended through pushAsValue in array order, after anything already in the
     * native array. Passing a null array throws NullPointerException when length is read, while
     * null elements go in as handle 0.
     */
    public void nxJavaArrayToCPPObject(ProjectLevelNotification_Operation_MentionDetails_AssociatedObject[] objects) {
        for(int i=0;i<objects.length;i++) {
             pushAsValue(objects[i]);
        }
    }


}
