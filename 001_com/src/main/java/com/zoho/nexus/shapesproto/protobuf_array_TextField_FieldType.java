/*
 * Wraps a native array of TextField_FieldType constants, sending each element across the boundary
 * as its ordinal int instead of an object handle. Writes pass ele.ordinal(), and reads map the
 * returned int back to a constant with getEnumFromOrdinal. The container itself is still held by a
 * long handle, and its constructors, CopyFrom, splice and delete follow the handle-based pattern.
 * The Java-array conversions use get and pushAsValue.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_TextField_FieldType {

    /**
     * Native array address; 0 means no array.
     */
    private long cppHandle;
    private NXType _nxtype = NXType.PTR;
    public int length = 0;

    public protobuf_array_TextField_FieldType(NXDatatype obj){
        this.cppHandle = obj.getcppHandle();
    }

    public protobuf_array_TextField_FieldType(NXType type){
        this._nxtype = type;
    }

    public protobuf_array_TextField_FieldType(){
        this.cppHandle = init_protobuf_array_TextField_FieldType();
    }

    /**
     * Fills a temporary native array from arr, passes its handle to the one-argument init, and
     * deletes the temporary afterwards; a null arr sends 0 and creates no temporary.
     */
    public protobuf_array_TextField_FieldType(TextField_FieldType []arr){
        long ptr = 0L;
        protobuf_array_TextField_FieldType arrObj = null;
        if(arr != null){
            arrObj = new protobuf_array_TextField_FieldType();
            arrObj.nxJavaArrayToCPPObject(arr);
            ptr = arrObj.getcppHandle();
        }
        this.cppHandle  = init_protobuf_array_TextField_FieldType(ptr);
        if(arrObj != null){
            arrObj.delete();
        }

    }

    public long getcppHandle(){
        return cppHandle;
    }

    public void setcppHandle(long ptr){
        this.cppHandle = ptr;
    }

    private native long init_protobuf_array_TextField_FieldType();

    private native long init_protobuf_array_TextField_FieldType(long ptr);

    public int getlength(){
        return native_getlength(cppHandle);
    }

    private native int native_getlength(long cppHandle);

    /**
     * native_at yields an ordinal rather than a handle, so there is no 0-means-null check: 0 is
     * the first constant's ordinal.
     */
    public TextField_FieldType at(int idx){
        int retOrd = native_at(cppHandle, idx);
        TextField_FieldType retObj = (TextField_FieldType)TextField_FieldType.getEnumFromOrdinal(retOrd);
        return retObj;
    }

    private native int native_at(long cppHandle, int idx);

    /**
     * Same ordinal-to-constant mapping as at, through native_get.
     */
    public TextField_FieldType get(int idx){
        int retOrd = native_get(cppHandle, idx);
        TextField_FieldType retObj = (TextField_FieldType)TextField_FieldType.getEnumFromOrdinal(retOrd);
        return retObj;
    }

    private native int native_get(long cppHandle, int idx);

    /**
     * ele.ordinal() is called without a null check, so a null ele throws NullPointerException
     * before any native call.
     */
    public void push(int idx,  TextField_FieldType ele){
        int param0;
        param0 = ele.ordinal();
        native_push(cppHandle, idx, param0);
    }

    private native void native_push(long cppHandle, int idx, int element);

    public void push( TextField_FieldType ele){
        int param0;
        param0 = ele.ordinal();
        native_push(cppHandle, param0);
    }

    private native void native_push(long cppHandle, int element);

    /**
     * Sends the ordinal exactly as push does; an enum has no Java-side state to wrap first.
     */
    public void pushAsValue( TextField_FieldType ele){
        int param0;
        param0 = ele.ordinal();
        native_pushAsValue(cppHandle, param0);
    }

    private native void native_pushAsValue(long cppHandle, int element);

    public void pushAsValue(int idx,  TextField_FieldType ele){
        int param0;
        param0 = ele.ordinal();
        native_pushAsValue(cppHandle, idx, param0);
    }

    private native void native_pushAsValue(long cppHandle, int idx, int element);

    /**
     * Searches by ordinal, so any occurrence of the same constant matches; ele must not be null.
     */
    public int indexOf( TextField_FieldType ele){
        int param0;
        param0 = ele.ordinal();
        return native_indexOf(cppHandle, param0);
    }

    private native int native_indexOf(long cppHandle, int ele);

    public void erase(int start, int count){
        native_erase(cppHandle, start, count);
    }

    private native void native_erase(long cppHandle, int start, int count);

    /**
     * Copies from another array by handle, with null sent as 0.
     */
    public void CopyFrom(protobuf_array_TextField_FieldType i){
        long r1 = 0L;
        if( i != null){
            r1 = i.getcppHandle();
        }
        native_CopyFrom(cppHandle, r1);
    }

    private native void native_CopyFrom(long cppHandle, long i);

    public void clear(){
        native_clear(cppHandle);
    }

    private native void native_clear(long cppHandle);

    /**
     * Overwrites position idx with the constant's ordinal; a null ele throws before the native
     * call.
     */
    public void replace(int idx,  TextField_FieldType ele){
        int param0;
        param0 = ele.ordinal();
        native_replace(cppHandle, idx, param0);
    }

    private native void native_replace(long cppHandle, int idx, int element);

    /**
     * The native side returns another array's handle, which is converted with release true, so
     * that array is freed and only Java constants are returned; 0 gives null.
     */
    public TextField_FieldType[] splice(int start, int count){
        long ret = native_splice(cppHandle, start, count);
        if( ret == 0){
            return null;
        }
        NXDatatype nxd = new NXDatatype(ret);

        protobuf_array_TextField_FieldType newdt = new protobuf_array_TextField_FieldType(nxd);
        TextField_FieldType []retArr = newdt.nxCPPObjectToJavaArray(true);
        return retArr;
    }

    private native long native_splice(long cppHandle, int start, int count);

    public void delete(){
        native_delete(cppHandle);
    }

    private native void native_delete(long cppHandle);

    /**
     * Uses get instead of getAsValue, since constants are rebuilt from ordinals and need no
     * populating. For a length of 2, slots 0 and 1 come from get(0) and get(1). Release deletes
     * the native array and zeroes cppHandle.
     */
    public TextField_FieldType[] nxCPPObjectToJavaArray(boolean release){
        TextField_FieldType[] arr = null;
        arr = new TextField_FieldType[this.getlength()];
        for(int i = 0; i< this.getlength(); i++){
            arr[i] = this.get(i);
        }
        if(release){
            this.delete();
            this.cppHandle = 0;
        }
        return arr;
    }

    /**
     * Appends each constant's ordinal in order; a null arr, or a null entry, throws
     * NullPointerException.
     */
    public void nxJavaArrayToCPPObject(TextField_FieldType[] arr){
        for(int i=0; i<arr.length; i++){
            this.pushAsValue(arr[i]);
        }
    }

}
