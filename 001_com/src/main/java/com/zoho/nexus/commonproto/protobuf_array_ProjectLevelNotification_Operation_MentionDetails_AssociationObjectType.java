/*
 * Wraps a native array of ProjectLevelNotification_Operation_MentionDetails_AssociationObjectType
 * values behind cppHandle and forwards each operation to a private native method. Values do not
 * cross as handles: writes send type.ordinal(), and reads map the returned int back through
 * getEnumFromOrdinal. Only CopyFrom and splice exchange array handles. nxCPPObjectToJavaArray and
 * nxJavaArrayToCPPObject convert whole arrays by looping over get and pushAsValue.
 */
package com.zoho.nexus.commonproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_ProjectLevelNotification_Operation_MentionDetails_AssociationObjectType {
    /**
     * Native address of the wrapped array. It stays 0 after the NXType constructor and is set to 0
     * by nxCPPObjectToJavaArray after deleting the native array.
     */
    private long cppHandle;
    private NXType _nxtype = NXType.PTR;
    public int length;

    /**
     * Adopts an existing native handle; splice uses this to wrap the array returned by native
     * code.
     */
    public protobuf_array_ProjectLevelNotification_Operation_MentionDetails_AssociationObjectType(NXDatatype datatype) {
        cppHandle = datatype.getcppHandle();
    }

    /**
     * Sets only the type, so cppHandle stays 0 until setcppHandle is called.
     */
    public protobuf_array_ProjectLevelNotification_Operation_MentionDetails_AssociationObjectType(NXType type) {
        _nxtype = type;
    }

    public protobuf_array_ProjectLevelNotification_Operation_MentionDetails_AssociationObjectType() {
        cppHandle = init_protobuf_array_ProjectLevelNotification_Operation_MentionDetails_AssociationObjectType();
    }

    /**
     * A null input sends 0 to init(long). Otherwise a temporary wrapper receives each value's
     * ordinal through pushAsValue, and its handle is passed on.
     */
    public protobuf_array_ProjectLevelNotification_Operation_MentionDetails_AssociationObjectType( ProjectLevelNotification_Operation_MentionDetails_AssociationObjectType[] types) {
        long arrayHandle = 0;if(types != null){protobuf_array_ProjectLevelNotification_Operation_MentionDetails_AssociationObjectType array = new protobuf_array_ProjectLevelNotification_Operation_MentionDetails_AssociationObjectType();array.nxJavaArrayToCPPObject(types);arrayHandle = array.getcppHandle();}
        cppHandle = init_protobuf_array_ProjectLevelNotification_Operation_MentionDetails_AssociationObjectType(arrayHandle );
    }

    public long getcppHandle() {
        return this.cppHandle;
    }

    public void setcppHandle(long cppHandle) {
        this.cppHandle = cppHandle;
    }

    private native long init_protobuf_array_ProjectLevelNotification_Operation_MentionDetails_AssociationObjectType ();
    private native long init_protobuf_array_ProjectLevelNotification_Operation_MentionDetails_AssociationObjectType (long arrayHandle );

    
    public int getlength() {
        int len = native_getlength(cppHandle );
        return len;
    }
    private native int native_getlength (long thisHandle );


    /**
     * Native code returns an ordinal rather than a handle, so there is no 0-to-null check; the
     * mapping from that int to a constant is left to getEnumFromOrdinal.
     */
    public ProjectLevelNotification_Operation_MentionDetails_AssociationObjectType at(int index) {
            int ordinal = native_at(cppHandle,index);
            return (ProjectLevelNotification_Operation_MentionDetails_AssociationObjectType.getEnumFromOrdinal(ordinal));
    }
    private native int native_at (long thisHandle ,int index);


    /**
     * Same ordinal-to-constant mapping as at, reading through native_get.
     */
    public ProjectLevelNotification_Operation_MentionDetails_AssociationObjectType get(int index) {
            int ordinal = native_get(cppHandle,index);
            return (ProjectLevelNotification_Operation_MentionDetails_AssociationObjectType.getEnumFromOrdinal(ordinal));
    }
    private native int native_get (long thisHandle ,int index);


    /**
     * type.ordinal() is called directly, so a null type throws NullPointerException before native
     * code runs. The same holds for the other push, pushAsValue, indexOf and replace methods here.
     */
    public void push(int index,ProjectLevelNotification_Operation_MentionDetails_AssociationObjectType type) {
                      native_push(cppHandle,index,type.ordinal());
    }
    private native void native_push (long thisHandle ,int index, int ordinal);


    public void push(ProjectLevelNotification_Operation_MentionDetails_AssociationObjectType type) {
        native_push(cppHandle,type.ordinal());
    }
    private native void native_push (long thisHandle , int ordinal);


    /**
     * Sends the ordinal just as push does. With no element object to wrap, the two differ only in
     * which native method receives the value.
     */
    public void pushAsValue(ProjectLevelNotification_Operation_MentionDetails_AssociationObjectType type) {
        native_pushAsValue(cppHandle,type.ordinal() );
    }
    private native void native_pushAsValue (long thisHandle ,int ordinal);


    public void pushAsValue(int index, ProjectLevelNotification_Operation_MentionDetails_AssociationObjectType type) {
        native_pushAsValue(cppHandle,index,type.ordinal());
    }
    private native void native_pushAsValue (long thisHandle ,int index, int ordinal);


    /**
     * Searches by ordinal, so the result is whatever native_indexOf reports for that int.
     */
    public int indexOf(ProjectLevelNotification_Operation_MentionDetails_AssociationObjectType type) {
       int position = native_indexOf(cppHandle,type.ordinal());
       return position;
    }
    private native int native_indexOf (long thisHandle ,int ordinal);


    public void erase(int start, int count) {
                      native_erase(cppHandle,start,count);
    }
    private native void native_erase (long thisHandle ,int start, int count);


    /**
     * Array arguments still pass as handles, and a null source sends 0.
     */
    public void CopyFrom(protobuf_array_ProjectLevelNotification_Operation_MentionDetails_AssociationObjectType copyfrom) {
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


    public void replace(int index, ProjectLevelNotification_Operation_MentionDetails_AssociationObjectType type) {
                      native_replace(cppHandle,index,type.ordinal());
    }
    private native void native_replace (long thisHandle ,int index, int ordinal);


    /**
     * Wraps the array handle from native_splice and converts it with deleteAfter true, so that
     * native array is deleted after its values are read. A 0 handle returns null.
     */
    public  ProjectLevelNotification_Operation_MentionDetails_AssociationObjectType[] splice(int start, int count) {
         long handle = native_splice(cppHandle,start,count) ;
            if(handle == 0)
                 return null;
            NXDatatype datatype = new NXDatatype(handle);
            protobuf_array_ProjectLevelNotification_Operation_MentionDetails_AssociationObjectType removed = new protobuf_array_ProjectLevelNotification_Operation_MentionDetails_AssociationObjectType(datatype);
            return removed.nxCPPObjectToJavaArray(true);
    }
    private native long native_splice (long thisHandle ,int start, int count);


    /**
     * cppHandle keeps its value after this call; nxCPPObjectToJavaArray clears it separately.
     */
    public void delete() {
                       native_delete(cppHandle);
    }
    private native void native_delete (long thisHandle);


    /**
     * Reads each slot through get, since enum values need no by-value population, and calls
     * getlength again on every pass. Example: with length 2, slots 0 and 1 each receive
     * getEnumFromOrdinal of the stored ordinal. With deleteAfter true the native array is deleted
     * and cppHandle set to 0.
     */
    public ProjectLevelNotification_Operation_MentionDetails_AssociationObjectType[] nxCPPObjectToJavaArray(boolean deleteAfter) {
        ProjectLevelNotification_Operation_MentionDetails_AssociationObjectType[] result = new ProjectLevelNotification_Operation_MentionDetails_AssociationObjectType[getlength()];
        for(int i=0;i<getlength();i++){
            result[i] = get(i);
        }
        if(deleteAfter == true) {
            delete();
            cppHandle = 0;
        }
        return  result;
    }

    /**
     * Appends each value's ordinal in order through pushAsValue. A null array throws
     * NullPointerException on length, and a null element throws it inside pushAsValue.
     */
    public void nxJavaArrayToCPPObject(ProjectLevelNotification_Operation_MentionDetails_AssociationObjectType[] types) {
        for(int i=0;i<types.length;i++) {
             pushAsValue(types[i]);
        }
    }


}
