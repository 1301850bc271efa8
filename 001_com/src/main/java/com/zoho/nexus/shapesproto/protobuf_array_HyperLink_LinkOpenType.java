/*
 * Wraps a natively held array of HyperLink_LinkOpenType values behind a long handle, forwarding
 * each operation to a private native method that takes that handle first. Enum values cross as
 * ints: writes send val.ordinal() and reads map the returned int back through
 * HyperLink_LinkOpenType.getEnumFromOrdinal. nxJavaArrayToCPPObject and nxCPPObjectToJavaArray
 * copy whole arrays each way, and splice reuses the latter to return removed elements as a Java
 * array.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_HyperLink_LinkOpenType
{  private long cppHandle;
    private NXType _nxtype = NXType.PTR;

    public protobuf_array_HyperLink_LinkOpenType(NXDatatype datatype) {
        cppHandle = datatype.getcppHandle();
    }

    /**
     * Sets only the type tag; cppHandle keeps Java's default of 0 until setcppHandle supplies one.
     */
    public protobuf_array_HyperLink_LinkOpenType(NXType _nxtype) {this._nxtype = _nxtype;}

    public protobuf_array_HyperLink_LinkOpenType() {
        cppHandle = init_protobuf_array_HyperLink_LinkOpenType();
    }

    /**
     * Fills a temporary wrapper through pushAsValue and passes its handle to the one-argument
     * init; a null array passes 0 to that init instead.
     */
    public protobuf_array_HyperLink_LinkOpenType(HyperLink_LinkOpenType[] object) {
        if(object == null)
            cppHandle = init_protobuf_array_HyperLink_LinkOpenType(0);
        else {
            protobuf_array_HyperLink_LinkOpenType nxobj = new protobuf_array_HyperLink_LinkOpenType();
            nxobj.nxJavaArrayToCPPObject(object);
            cppHandle = init_protobuf_array_HyperLink_LinkOpenType(nxobj.getcppHandle());
        }
    }

    public long getcppHandle() {
        return cppHandle;
    }

    public void setcppHandle(long cppref) {
        this.cppHandle = cppref;
    }

    private native long init_protobuf_array_HyperLink_LinkOpenType();
    private native long init_protobuf_array_HyperLink_LinkOpenType(long arg_1);
    public int length;

    public int getlength()  { return native_getlength(cppHandle);}
    private native int native_getlength(long cppHandle);

    public HyperLink_LinkOpenType at(int n) {
        int jField = native_at(cppHandle,n);
         HyperLink_LinkOpenType retVal = HyperLink_LinkOpenType.getEnumFromOrdinal(jField);
         return (retVal);
    }
    private native int native_at(long cppHandle, int n);

    public HyperLink_LinkOpenType get(int n) {
        int jField = native_get(cppHandle,n);
         HyperLink_LinkOpenType retVal = HyperLink_LinkOpenType.getEnumFromOrdinal(jField);
         return (retVal);
    }
    private native int native_get(long cppHandle, int n);

    /**
     * val must be non-null, since ordinal() on null throws NullPointerException; push,
     * pushAsValue, indexOf and replace all share this. A constant declared third travels as 2.
     */
    public void push(int index, HyperLink_LinkOpenType val) {
        native_push(cppHandle, index, val.ordinal());
    }
    private native void native_push(long cppHandle, int index,int val);
    public void push(HyperLink_LinkOpenType val) {
        native_push(cppHandle, val.ordinal());
    }
    private native void native_push(long cppHandle, int val);
    public void pushAsValue(HyperLink_LinkOpenType val) {
        native_pushAsValue(cppHandle, val.ordinal());
    }
    private native void native_pushAsValue(long cppHandle, int val);
    public void pushAsValue(int index, HyperLink_LinkOpenType val) {
        native_pushAsValue(cppHandle, index, val.ordinal());
    }
    private native void native_pushAsValue(long cppHandle, int index,int val);
    public int indexOf(HyperLink_LinkOpenType val) {
        return native_indexOf(cppHandle, val.ordinal());
    }
    private native int native_indexOf(long cppHandle, int val);
    public void erase(int start, int end) {
        native_erase(cppHandle, start, end);
    }
    private native void native_erase(long cppHandle, int start, int end);
    /**
     * A null source goes to the native side as handle 0 instead of being rejected here.
     */
    public void CopyFrom(protobuf_array_HyperLink_LinkOpenType ref) {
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
    public void replace(int index, HyperLink_LinkOpenType ref) {
        native_replace(cppHandle, index, ref.ordinal());
    }
    private native void native_replace(long cppHandle, int index,int ref);
    /**
     * A returned handle of 0 yields null; otherwise the spliced native array is wrapped, copied
     * out with release true, and so given to native_delete before its values are returned.
     */
    public HyperLink_LinkOpenType[] splice(int start, int end) {
        long arg_1 = 0;
        arg_1 = native_splice(cppHandle, start, end);
        if(arg_1 == 0)
            return null;
        NXDatatype ref = new NXDatatype(arg_1);
        protobuf_array_HyperLink_LinkOpenType object = new protobuf_array_HyperLink_LinkOpenType(ref);
        HyperLink_LinkOpenType[]  jObj = object.nxCPPObjectToJavaArray(true);
        return jObj;
    }
    private native long native_splice(long cppHandle, int start, int end);
    public void delete() {
        native_delete(cppHandle);
    }
    private native void native_delete(long cppHandle);
    /**
     * Sizes the result from getlength and fills it with get, so a length of 3 reads indices 0 to
     * 2. With release true it calls delete and sets cppHandle to 0, so later calls send handle 0.
     */
    public HyperLink_LinkOpenType[] nxCPPObjectToJavaArray(boolean release) {
        HyperLink_LinkOpenType[] jObj = new HyperLink_LinkOpenType [this.getlength()];
        for(int i = 0 ; i < this.getlength();i++)
            jObj[i] = get(i);
        if(release) {
            delete();
            cppHandle = 0;
        }
        return jObj;
    }
    /**
     * Appends in array order through pushAsValue; a null jObject or null element throws
     * NullPointerException.
     */
    public void nxJavaArrayToCPPObject(HyperLink_LinkOpenType[] jObject) {
        for(int i = 0 ; i < jObject.length; i++) {
            pushAsValue(jObject[i]) ;
        }
    }
}
