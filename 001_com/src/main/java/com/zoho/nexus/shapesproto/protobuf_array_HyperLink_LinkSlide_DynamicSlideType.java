/*
 * Holds a native array of HyperLink_LinkSlide_DynamicSlideType values through a long handle and
 * forwards each call to a matching private native method. Each enum crosses as its ordinal(), and
 * ints coming back are turned into constants by
 * HyperLink_LinkSlide_DynamicSlideType.getEnumFromOrdinal. Bulk conversion runs through
 * nxJavaArrayToCPPObject into native storage and nxCPPObjectToJavaArray back out, and splice
 * relies on the second to deliver removed values.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_HyperLink_LinkSlide_DynamicSlideType
{  private long cppHandle;
    private NXType _nxtype = NXType.PTR;

    /**
     * Takes over the handle in datatype without calling init; splice uses this to view the array
     * the native side returns.
     */
    public protobuf_array_HyperLink_LinkSlide_DynamicSlideType(NXDatatype datatype) {
        cppHandle = datatype.getcppHandle();
    }

    /**
     * Only records the type tag, leaving cppHandle at 0.
     */
    public protobuf_array_HyperLink_LinkSlide_DynamicSlideType(NXType _nxtype) {this._nxtype = _nxtype;}

    public protobuf_array_HyperLink_LinkSlide_DynamicSlideType() {
        cppHandle = init_protobuf_array_HyperLink_LinkSlide_DynamicSlideType();
    }

    /**
     * Non-null input is first pushed element by element into a temporary wrapper, whose handle
     * then seeds the one-argument init; null input seeds it with 0.
     */
    public protobuf_array_HyperLink_LinkSlide_DynamicSlideType(HyperLink_LinkSlide_DynamicSlideType[] object) {
        if(object == null)
            cppHandle = init_protobuf_array_HyperLink_LinkSlide_DynamicSlideType(0);
        else {
            protobuf_array_HyperLink_LinkSlide_DynamicSlideType nxobj = new protobuf_array_HyperLink_LinkSlide_DynamicSlideType();
            nxobj.nxJavaArrayToCPPObject(object);
            cppHandle = init_protobuf_array_HyperLink_LinkSlide_DynamicSlideType(nxobj.getcppHandle());
        }
    }

    public long getcppHandle() {
        return cppHandle;
    }

    public void setcppHandle(long cppref) {
        this.cppHandle = cppref;
    }

    private native long init_protobuf_array_HyperLink_LinkSlide_DynamicSlideType();
    private native long init_protobuf_array_HyperLink_LinkSlide_DynamicSlideType(long arg_1);
    public int length;

    public int getlength()  { return native_getlength(cppHandle);}
    private native int native_getlength(long cppHandle);

    /**
     * Both at and get fetch an int natively and map it through getEnumFromOrdinal; only the native
     * call differs.
     */
    public HyperLink_LinkSlide_DynamicSlideType at(int n) {
        int jField = native_at(cppHandle,n);
         HyperLink_LinkSlide_DynamicSlideType retVal = HyperLink_LinkSlide_DynamicSlideType.getEnumFromOrdinal(jField);
         return (retVal);
    }
    private native int native_at(long cppHandle, int n);

    public HyperLink_LinkSlide_DynamicSlideType get(int n) {
        int jField = native_get(cppHandle,n);
         HyperLink_LinkSlide_DynamicSlideType retVal = HyperLink_LinkSlide_DynamicSlideType.getEnumFromOrdinal(jField);
         return (retVal);
    }
    private native int native_get(long cppHandle, int n);

    /**
     * Sends val.ordinal(), so a null val throws NullPointerException before reaching native code;
     * the same goes for the other push forms, indexOf and replace.
     */
    public void push(int index, HyperLink_LinkSlide_DynamicSlideType val) {
        native_push(cppHandle, index, val.ordinal());
    }
    private native void native_push(long cppHandle, int index,int val);
    public void push(HyperLink_LinkSlide_DynamicSlideType val) {
        native_push(cppHandle, val.ordinal());
    }
    private native void native_push(long cppHandle, int val);
    public void pushAsValue(HyperLink_LinkSlide_DynamicSlideType val) {
        native_pushAsValue(cppHandle, val.ordinal());
    }
    private native void native_pushAsValue(long cppHandle, int val);
    public void pushAsValue(int index, HyperLink_LinkSlide_DynamicSlideType val) {
        native_pushAsValue(cppHandle, index, val.ordinal());
    }
    private native void native_pushAsValue(long cppHandle, int index,int val);
    public int indexOf(HyperLink_LinkSlide_DynamicSlideType val) {
        return native_indexOf(cppHandle, val.ordinal());
    }
    private native int native_indexOf(long cppHandle, int val);
    public void erase(int start, int end) {
        native_erase(cppHandle, start, end);
    }
    private native void native_erase(long cppHandle, int start, int end);
    /**
     * A null ref is sent as handle 0.
     */
    public void CopyFrom(protobuf_array_HyperLink_LinkSlide_DynamicSlideType ref) {
        long arg_1 = 0;
        if(ref!=null)
            arg_1 = ref.getcppHandle();
        native_CopyFrom(cppHandle, arg_1);
    }
    private native void native_CopyFrom(long cppHandle, long arg_1);
    public void clear() {
        native_clear(cppHandle);
    }
    private native void native_clear(long cppHandle);
    public void replace(int index, HyperLink_LinkSlide_DynamicSlideType ref) {
        native_replace(cppHandle, index, ref.ordinal());
    }
    private native void native_replace(long cppHandle, int index,int ref);
    /**
     * Returns null when native_splice gives 0; otherwise wraps that handle, reads every value with
     * get, passes the handle to native_delete and returns the values.
     */
    public HyperLink_LinkSlide_DynamicSlideType[] splice(int start, int end) {
        long arg_1 = 0;
        arg_1 = native_splice(cppHandle, start, end);
        if(arg_1 == 0)
            return null;
        NXDatatype ref = new NXDatatype(arg_1);
        protobuf_array_HyperLink_LinkSlide_DynamicSlideType object = new protobuf_array_HyperLink_LinkSlide_DynamicSlideType(ref);
        HyperLink_LinkSlide_DynamicSlideType[]  jObj = object.nxCPPObjectToJavaArray(true);
        return jObj;
    }
    private native long native_splice(long cppHandle, int start, int end);
    public void delete() {
        native_delete(cppHandle);
    }
    private native void native_delete(long cppHandle);
    /**
     * For a length of 4 it allocates four slots and reads get(0) through get(3). With release true
     * it calls delete and clears cppHandle to 0.
     */
    public HyperLink_LinkSlide_DynamicSlideType[] nxCPPObjectToJavaArray(boolean release) {
        HyperLink_LinkSlide_DynamicSlideType[] jObj = new HyperLink_LinkSlide_DynamicSlideType [this.getlength()];
        for(int i = 0 ; i < this.getlength();i++)
            jObj[i] = get(i);
        if(release) {
            delete();
            cppHandle = 0;
        }
        return jObj;
    }
    /**
     * Appends values in order with pushAsValue; a null jObject or a null entry throws
     * NullPointerException.
     */
    public void nxJavaArrayToCPPObject(HyperLink_LinkSlide_DynamicSlideType[] jObject) {
        for(int i = 0 ; i < jObject.length; i++) {
            pushAsValue(jObject[i]) ;
        }
    }
}
