/*
 * Gives Java code list-style access to a native array of CustomAnimation objects, identified only
 * by the long cppHandle that each method forwards to a matching native function. Element access
 * comes in two styles: at, get and push use an element's handle as it stands, while getAsValue and
 * pushAsValue first run the element's own NXPopulateCPPToJObject or WrapJObjectToCpp step. Whole
 * arrays are converted by looping over those value methods, one pushAsValue per element inward and
 * one getAsValue per index outward. splice returns a plain Java array and deletes the temporary
 * native array it received.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_CustomAnimation {

    /**
     * Every native call receives this value first; the NXType constructor leaves it at 0, and
     * nxCPPObjectToJavaArray sets it to 0 after freeing when asked.
     */
    private long cppHandle;

    private NXType _nxtype = NXType.PTR ;

    public protobuf_array_CustomAnimation(NXDatatype nxobject)
    {
        this.cppHandle= nxobject.getcppHandle(); ///To store handle from external source
    }

    public protobuf_array_CustomAnimation(NXType nxpimitiveType)
    {
        this._nxtype = nxpimitiveType;
    }

    public protobuf_array_CustomAnimation()
    {
        this.cppHandle = init_protobuf_array_CustomAnimation();
    }

    public protobuf_array_CustomAnimation(CustomAnimation [] array)
    {
        // With a null array the one-argument init receives 0; otherwise a scratch wrapper is
        // filled by nxJavaArrayToCPPObject and its handle is passed on.
        long handle=0;
        if(array != null) {
            protobuf_array_CustomAnimation obj = new protobuf_array_CustomAnimation();
            obj.nxJavaArrayToCPPObject(array);
            handle= obj.getcppHandle();
        }
        this.cppHandle= init_protobuf_array_CustomAnimation(handle);
    }

    public long getcppHandle() {
        return this.cppHandle;
    }

    public void setcppHandle(long cppHandle) {
        this.cppHandle= cppHandle;
    }

    private native long init_protobuf_array_CustomAnimation();

    private native long init_protobuf_array_CustomAnimation(long jobjecthandle);

    public int length;

    public int getlength()
    {
        return native_getlength(cppHandle);
    }

    private native int native_getlength(long cppHandle);

    public CustomAnimation at(int index)
    {
        // Native code signals a missing element with 0, returned here as null; the wrapper is not
        // populated.
        long handle = native_at(cppHandle,index);
        if(handle ==0) {
            return null;
        }

        NXDatatype nxobj = new NXDatatype(handle);
        return new CustomAnimation(nxobj);
    }

    private native long native_at(long cppHandle,int index);

    public CustomAnimation get(int index)
    {
        long handle = native_get(cppHandle,index);
        if(handle ==0) {
            return null;
        }

        NXDatatype nxobj = new NXDatatype(handle);
        return new CustomAnimation(nxobj);
    }

    private native long native_get(long cppHandle,int index);

    public CustomAnimation getAsValue(int index)
    {
        // Unlike at and get, the wrapper is populated through NXPopulateCPPToJObject(true) before
        // being handed back.
        long handle = native_getAsValue(cppHandle,index);
        if(handle ==0) {
            return null;
        }
        NXDatatype nxobj = new NXDatatype(handle);
        CustomAnimation returnobj = new CustomAnimation(nxobj);
        returnobj.NXPopulateCPPToJObject(true);
        return returnobj;
    }

    private native long native_getAsValue(long cppHandle,int index);

    public void push(int index, CustomAnimation obj)
    {
        // A null obj becomes handle 0; the existing handle is sent without wrapping the Java-side
        // state first.
        long handle=0;
        if(obj != null) {
            handle = obj.getcppHandle();
        }
        native_push(cppHandle,index,handle);
    }

    private native void native_push(long cppHandle,int obj,long handle);

    public void push( CustomAnimation obj)
    {
        long handle=0;
        if(obj != null) {
            handle = obj.getcppHandle();
        }
        native_push(cppHandle,handle);
    }

    private native void native_push(long cppHandle,long handle);

    public void pushAsValue(CustomAnimation obj)
    {
        long handle=0;
        if(obj != null) {
            // The wrap step must precede getcppHandle so the handle read is the one that step
            // leaves on obj.
            obj.WrapJObjectToCpp();
            handle = obj.getcppHandle();
        }
        native_pushAsValue(cppHandle,handle);
    }

    private native void native_pushAsValue(long cppHandle,long handle);

    public void pushAsValue(int index, CustomAnimation obj)
    {
        long handle=0;
        if(obj != null) {
            obj.WrapJObjectToCpp();
            handle = obj.getcppHandle();
        }
        native_pushAsValue(cppHandle,index,handle);
    }

    private native void native_pushAsValue(long cppHandle,int index,long handle);


    public int indexOf(CustomAnimation obj)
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

    public void CopyFrom(protobuf_array_CustomAnimation jobj)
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
     * The parameter named length is forwarded in the index position of native_replace.
     */
    public void replace(int length,CustomAnimation obj)
    {
        long handle= 0;
        if(obj != null) {
            handle = obj.getcppHandle();
        }
        native_replace(cppHandle,length,handle);
    }

    private native void native_replace(long cppHandle,int index,long obj);

    public CustomAnimation[] splice(int from,int to)
    {
        // 0 means no result and yields null, not an empty array; otherwise the native array is
        // wrapped, copied out as values and freed.
        long cppObj = native_splice(cppHandle,from,to);
        if(cppObj == 0) {
            return null;
        }
        NXDatatype nxobj = new NXDatatype(cppObj);
        protobuf_array_CustomAnimation returnobj = new protobuf_array_CustomAnimation(nxobj);
        return returnobj.nxCPPObjectToJavaArray(true);
    }

    private native long native_splice(long cppHandle,int from,int to);

    /**
     * Does not zero cppHandle, so the wrapper still holds the same value after this call.
     */
    public void delete()
    {
        native_delete(cppHandle);
    }

    private native void native_delete(long cppHandle);

    public CustomAnimation [] nxCPPObjectToJavaArray(boolean freeCPPObject)
    {

        // getlength goes to native code each time: once for the array size and once per loop test,
        // so two elements cost four calls in all.
        CustomAnimation [] array = new CustomAnimation[getlength()];
        for(int i=0;i<getlength();i++)
        {
            array[i] = getAsValue(i);
        }
        if(freeCPPObject)
        {
            this.delete();
            // Cleared here since delete leaves the handle in place.
            cppHandle=0;
        }
        return array;
    }
    public void nxJavaArrayToCPPObject(CustomAnimation [] jobj)
    {
        // Throws if jobj is null; null entries reach pushAsValue and go to native code as handle
        // 0.
        for(int i=0;i<jobj.length;i++)
        {
            pushAsValue(jobj[i]);
        }

    }

}
