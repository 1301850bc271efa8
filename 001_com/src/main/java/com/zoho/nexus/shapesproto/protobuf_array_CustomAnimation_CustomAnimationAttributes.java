/*
 * Forwards list operations on a native array of CustomAnimation_CustomAnimationAttributes to
 * native methods, each keyed by the handle held in cppHandle. Reads either wrap the returned
 * element handle directly (at, get) or also populate the Java wrapper (getAsValue); writes either
 * send the element's handle as is (push, replace, indexOf) or first call WrapJObjectToCpp on it
 * (pushAsValue). nxJavaArrayToCPPObject and nxCPPObjectToJavaArray build on the value methods to
 * move a whole array across, and the array constructor and splice rely on them through a temporary
 * wrapper. A returned element handle of 0 becomes null in every read.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_CustomAnimation_CustomAnimationAttributes {

    /**
     * The key every native call receives; 0 after construction with an NXType, and reset to 0 by
     * nxCPPObjectToJavaArray when it frees the native array.
     */
    private long cppHandle;

    /**
     * Set only by the NXType constructor in the shown code.
     */
    private NXType _nxtype = NXType.PTR ;

    public protobuf_array_CustomAnimation_CustomAnimationAttributes(NXDatatype nxobject)
    {
        this.cppHandle= nxobject.getcppHandle(); ///To store handle from external source
    }

    public protobuf_array_CustomAnimation_CustomAnimationAttributes(NXType nxpimitiveType)
    {
        this._nxtype = nxpimitiveType;
    }

    public protobuf_array_CustomAnimation_CustomAnimationAttributes()
    {
        this.cppHandle = init_protobuf_array_CustomAnimation_CustomAnimationAttributes();
    }

    public protobuf_array_CustomAnimation_CustomAnimationAttributes(CustomAnimation_CustomAnimationAttributes [] array)
    {
        // Two-step build: a fresh wrapper from the no-argument init is filled with pushAsValue per
        // element, then its handle seeds the one-argument init; a null array passes 0 instead.
        long handle=0;
        if(array != null) {
            protobuf_array_CustomAnimation_CustomAnimationAttributes obj = new protobuf_array_CustomAnimation_CustomAnimationAttributes();
            obj.nxJavaArrayToCPPObject(array);
            handle= obj.getcppHandle();
        }
        this.cppHandle= init_protobuf_array_CustomAnimation_CustomAnimationAttributes(handle);
    }

    public long getcppHandle() {
        return this.cppHandle;
    }

    public void setcppHandle(long cppHandle) {
        this.cppHandle= cppHandle;
    }

    private native long init_protobuf_array_CustomAnimation_CustomAnimationAttributes();

    private native long init_protobuf_array_CustomAnimation_CustomAnimationAttributes(long jobjecthandle);

    public int length;

    public int getlength()
    {
        return native_getlength(cppHandle);
    }

    private native int native_getlength(long cppHandle);

    public CustomAnimation_CustomAnimationAttributes at(int index)
    {
        // 0 from native code maps to null; otherwise the handle is wrapped as returned, with no
        // populate step.
        long handle = native_at(cppHandle,index);
        if(handle ==0) {
            return null;
        }

        NXDatatype nxobj = new NXDatatype(handle);
        return new CustomAnimation_CustomAnimationAttributes(nxobj);
    }

    private native long native_at(long cppHandle,int index);

    public CustomAnimation_CustomAnimationAttributes get(int index)
    {
        long handle = native_get(cppHandle,index);
        if(handle ==0) {
            return null;
        }

        NXDatatype nxobj = new NXDatatype(handle);
        return new CustomAnimation_CustomAnimationAttributes(nxobj);
    }

    private native long native_get(long cppHandle,int index);

    public CustomAnimation_CustomAnimationAttributes getAsValue(int index)
    {
        // After wrapping, NXPopulateCPPToJObject(true) runs on the element, which at and get do
        // not do.
        long handle = native_getAsValue(cppHandle,index);
        if(handle ==0) {
            return null;
        }
        NXDatatype nxobj = new NXDatatype(handle);
        CustomAnimation_CustomAnimationAttributes returnobj = new CustomAnimation_CustomAnimationAttributes(nxobj);
        returnobj.NXPopulateCPPToJObject(true);
        return returnobj;
    }

    private native long native_getAsValue(long cppHandle,int index);

    public void push(int index, CustomAnimation_CustomAnimationAttributes obj)
    {
        // With a null obj the native side gets handle 0; a non-null obj's handle is passed
        // directly, with no wrap step.
        long handle=0;
        if(obj != null) {
            handle = obj.getcppHandle();
        }
        native_push(cppHandle,index,handle);
    }

    private native void native_push(long cppHandle,int obj,long handle);

    public void push( CustomAnimation_CustomAnimationAttributes obj)
    {
        long handle=0;
        if(obj != null) {
            handle = obj.getcppHandle();
        }
        native_push(cppHandle,handle);
    }

    private native void native_push(long cppHandle,long handle);

    public void pushAsValue(CustomAnimation_CustomAnimationAttributes obj)
    {
        long handle=0;
        if(obj != null) {
            // Called before the handle is read so that pushAsValue sends whatever handle the wrap
            // step leaves on obj.
            obj.WrapJObjectToCpp();
            handle = obj.getcppHandle();
        }
        native_pushAsValue(cppHandle,handle);
    }

    private native void native_pushAsValue(long cppHandle,long handle);

    public void pushAsValue(int index, CustomAnimation_CustomAnimationAttributes obj)
    {
        long handle=0;
        if(obj != null) {
            obj.WrapJObjectToCpp();
            handle = obj.getcppHandle();
        }
        native_pushAsValue(cppHandle,index,handle);
    }

    private native void native_pushAsValue(long cppHandle,int index,long handle);


    public int indexOf(CustomAnimation_CustomAnimationAttributes obj)
    {
        long handle=0;
        if(obj != null) {
            handle = obj.getcppHandle();
        }
        return native_indexOf(cppHandle,handle);
    }

    private native int native_indexOf(long cppHandle,long handle);

    public void erase(int from,int to)
    {
        native_erase(cppHandle,from,to);
    }

    private native void native_erase(long cppHandle,int from,int to);

    /**
     * A null source array is sent as handle 0.
     */
    public void CopyFrom(protobuf_array_CustomAnimation_CustomAnimationAttributes jobj)
    {
        long handle=0;
        if(jobj != null) {
            handle = jobj.getcppHandle();
        }
        native_CopyFrom(cppHandle,handle);
    }

    private native void native_CopyFrom(long cppHandle,long handle);

    public void clear()
    {
        native_clear(cppHandle);
    }

    private native void native_clear(long cppHandle);

    /**
     * The value named length is what native_replace receives as its index.
     */
    public void replace(int length,CustomAnimation_CustomAnimationAttributes obj)
    {
        long handle= 0;
        if(obj != null) {
            handle = obj.getcppHandle();
        }
        native_replace(cppHandle,length,handle);
    }

    private native void native_replace(long cppHandle,int index,long obj);

    public CustomAnimation_CustomAnimationAttributes[] splice(int from,int to)
    {
        // For a returned handle, the elements are read with getAsValue and then that spliced
        // native array is deleted; a 0 handle returns null instead of an empty array.
        long cppObj = native_splice(cppHandle,from,to);
        if(cppObj == 0) {
            return null;
        }
        NXDatatype nxobj = new NXDatatype(cppObj);
        protobuf_array_CustomAnimation_CustomAnimationAttributes returnobj = new protobuf_array_CustomAnimation_CustomAnimationAttributes(nxobj);
        return returnobj.nxCPPObjectToJavaArray(true);
    }

    private native long native_splice(long cppHandle,int from,int to);

    /**
     * The handle field keeps its value after this; callers that keep the wrapper must reset it
     * themselves, as nxCPPObjectToJavaArray does.
     */
    public void delete()
    {
        native_delete(cppHandle);
    }

    private native void native_delete(long cppHandle);

    public CustomAnimation_CustomAnimationAttributes [] nxCPPObjectToJavaArray(boolean freeCPPObject)
    {

        // The loop re-reads getlength from native code on each test; with four elements, getlength
        // runs once for the allocation and five times in the loop condition.
        CustomAnimation_CustomAnimationAttributes [] array = new CustomAnimation_CustomAnimationAttributes[getlength()];
        for(int i=0;i<getlength();i++)
        {
            array[i] = getAsValue(i);
        }
        // When true the native array is deleted after copying and the handle is zeroed.
        if(freeCPPObject)
        {
            this.delete();
            cppHandle=0;
        }
        return array;
    }
    public void nxJavaArrayToCPPObject(CustomAnimation_CustomAnimationAttributes [] jobj)
    {
        // A null jobj throws on jobj.length; a null entry is pushed as handle 0.
        for(int i=0;i<jobj.length;i++)
        {
            pushAsValue(jobj[i]);
        }

    }

}
