/*
 * Wraps a natively held array of HyperLink_LinkSlide objects behind a long handle, forwarding each
 * operation to a private native method that takes that handle first. Elements travel as their own
 * native handles, with 0 standing for a null element in both directions. Two families of calls
 * exist: push and get pass or wrap handles as they are, while pushAsValue first calls
 * WrapJObjectToCpp on the element and getAsValue calls NXPopulateCPPToJObject(true) on the result.
 * Whole-array conversion and splice use the AsValue forms.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_HyperLink_LinkSlide
{  private long cppHandle;
    private NXType _nxtype = NXType.PTR;

    public protobuf_array_HyperLink_LinkSlide(NXDatatype datatype) {
        cppHandle = datatype.getcppHandle();
    }

    public protobuf_array_HyperLink_LinkSlide(NXType _nxtype) {this._nxtype = _nxtype;}

    public protobuf_array_HyperLink_LinkSlide() {
        cppHandle = init_protobuf_array_HyperLink_LinkSlide();
    }

    /**
     * A null array reaches the one-argument init as 0; otherwise a temporary wrapper is filled
     * through pushAsValue, so WrapJObjectToCpp runs on each element first, and that wrapper's
     * handle is passed on.
     */
    public protobuf_array_HyperLink_LinkSlide(HyperLink_LinkSlide[] object) {
        if(object == null)
            cppHandle = init_protobuf_array_HyperLink_LinkSlide(0);
        else {
            protobuf_array_HyperLink_LinkSlide nxobj = new protobuf_array_HyperLink_LinkSlide();
            nxobj.nxJavaArrayToCPPObject(object);
            cppHandle = init_protobuf_array_HyperLink_LinkSlide(nxobj.getcppHandle());
        }
    }

    public long getcppHandle() {
        return cppHandle;
    }

    public void setcppHandle(long cppref) {
        this.cppHandle = cppref;
    }

    private native long init_protobuf_array_HyperLink_LinkSlide();
    private native long init_protobuf_array_HyperLink_LinkSlide(long arg_1);
    public int length;

    public int getlength()  { return native_getlength(cppHandle);}
    private native int native_getlength(long cppHandle);

    /**
     * Returns null when the native side gives handle 0; any other handle is wrapped in a new
     * HyperLink_LinkSlide without calling NXPopulateCPPToJObject.
     */
    public HyperLink_LinkSlide at(int n) {
        HyperLink_LinkSlide  ret = null;
         long nxhandle =  native_at(cppHandle,n);
        if(nxhandle == 0)
            return  null;
            NXDatatype nxd = new NXDatatype(nxhandle);
            ret = new HyperLink_LinkSlide( nxd );
         return (ret);
    }
    private native long native_at(long cppHandle, int n);

    public HyperLink_LinkSlide get(int n) {
        HyperLink_LinkSlide  ret = null;
         long nxhandle =  native_get(cppHandle,n);
        if(nxhandle == 0)
            return  null;
            NXDatatype nxd = new NXDatatype(nxhandle);
            ret = new HyperLink_LinkSlide( nxd );
         return (ret);
    }
    private native long native_get(long cppHandle, int n);

    /**
     * Unlike get, it calls NXPopulateCPPToJObject(true) on the new wrapper before returning it;
     * nxCPPObjectToJavaArray relies on this form.
     */
    public HyperLink_LinkSlide getAsValue(int n) {
        HyperLink_LinkSlide  ret = null;
         long nxhandle =  native_getAsValue(cppHandle,n);
        if(nxhandle == 0)
            return  null;
        NXDatatype nxd = new NXDatatype(nxhandle);
            ret = new HyperLink_LinkSlide( nxd );
        ret.NXPopulateCPPToJObject(true);
         return (ret);
    }
    private native long native_getAsValue(long cppHandle, int n);

    /**
     * Sends the element's current handle as it stands, without WrapJObjectToCpp; a null val sends
     * 0.
     */
    public void push(int index, HyperLink_LinkSlide val) {
        long arg_2 = 0;
        if(val!=null)
        {
            arg_2 = val.getcppHandle();
        }
        native_push(cppHandle, index, arg_2);
    }
    private native void native_push(long cppHandle, int index,long val);
    public void push(HyperLink_LinkSlide val) {
        long arg_1 = 0;
        if(val!=null)
        {
            arg_1 = val.getcppHandle();
        }
        native_push(cppHandle, arg_1);
    }
    private native void native_push(long cppHandle, long val);
    /**
     * Calls WrapJObjectToCpp on val before reading its handle, unlike push; a null val skips that
     * call and sends 0.
     */
    public void pushAsValue(HyperLink_LinkSlide val) {
        long arg_1 = 0;
        if(val!=null)
        {
            val.WrapJObjectToCpp();
            arg_1 = val.getcppHandle();
        }
        native_pushAsValue(cppHandle, arg_1);
    }
    private native void native_pushAsValue(long cppHandle, long val);
    public void pushAsValue(int index, HyperLink_LinkSlide val) {
        long arg_2 = 0;
        if(val!=null)
        {
            val.WrapJObjectToCpp();
            arg_2 = val.getcppHandle();
        }
        native_pushAsValue(cppHandle, index,arg_2);
    }
    private native void native_pushAsValue(long cppHandle, int index,long val);
    /**
     * The element's handle, or 0 for null, is what native_indexOf receives, so matching is by
     * handle value.
     */
    public int indexOf(HyperLink_LinkSlide val) {
        long arg_1 = 0;
        if(val!=null)
            arg_1 = val.getcppHandle();
        return native_indexOf(cppHandle, arg_1);
    }
    private native int native_indexOf(long cppHandle, long val);
    public void erase(int start, int end) {
        native_erase(cppHandle, start, end);
    }
    private native void native_erase(long cppHandle, int start, int end);
    public void CopyFrom(protobuf_array_HyperLink_LinkSlide ref) {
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
    public void replace(int index, HyperLink_LinkSlide ref) {
        long arg_2 = 0;
        if(ref!=null)
            arg_2 = ref.getcppHandle();
        native_replace(cppHandle, index, arg_2);
    }
    private native void native_replace(long cppHandle, int index,long ref);
    /**
     * A handle of 0 from native_splice yields null; otherwise the removed elements are wrapped,
     * read out through getAsValue, and the temporary native array is passed to native_delete.
     */
    public HyperLink_LinkSlide[] splice(int start, int end) {
        long arg_1 = 0;
        arg_1 = native_splice(cppHandle, start, end);
        if(arg_1 == 0)
            return null;
        NXDatatype ref = new NXDatatype(arg_1);
        protobuf_array_HyperLink_LinkSlide object = new protobuf_array_HyperLink_LinkSlide(ref);
        HyperLink_LinkSlide[]  jObj = object.nxCPPObjectToJavaArray(true);
        return jObj;
    }
    private native long native_splice(long cppHandle, int start, int end);
    public void delete() {
        native_delete(cppHandle);
    }
    private native void native_delete(long cppHandle);
    /**
     * Fills one slot per index from getAsValue, so a length of 2 yields two populated wrappers, or
     * null where the native handle was 0. With release true it calls delete and zeroes cppHandle.
     */
    public HyperLink_LinkSlide[] nxCPPObjectToJavaArray(boolean release) {
        HyperLink_LinkSlide[] jObj = new HyperLink_LinkSlide [this.getlength()];
        for(int i = 0 ; i < this.getlength();i++)
            jObj[i] = getAsValue(i);
        if(release) {
            delete();
            cppHandle = 0;
        }
        return jObj;
    }
    /**
     * Appends in order through pushAsValue; a null element is pushed as handle 0, while a null
     * jObject throws NullPointerException.
     */
    public void nxJavaArrayToCPPObject(HyperLink_LinkSlide[] jObject) {
        for(int i = 0 ; i < jObject.length; i++) {
            pushAsValue(jObject[i]) ;
        }
    }
}
