/*
 * Wraps a native array of Corner_SmoothCorner elements behind a long handle and forwards every
 * list operation to a native method that receives that handle first. Elements cross the boundary
 * in two styles: at, get, push and indexOf pass element handles as they stand, while getAsValue
 * and pushAsValue also run each element's populate or wrap step. nxCPPObjectToJavaArray and
 * nxJavaArrayToCPPObject convert whole arrays in both directions through those value methods. The
 * array constructor and splice both go through a temporary wrapper, and splice frees its temporary
 * native array after copying the elements out.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_Corner_SmoothCorner {

    /**
     * Passed as the first argument of each native call; stays 0 (the Java default) when the NXType
     * constructor is used, and is reset to 0 after nxCPPObjectToJavaArray frees the native array.
     */
    private long cppHandle;

    private NXType _nxtype = NXType.PTR ;

    public protobuf_array_Corner_SmoothCorner(NXDatatype nxobject)
    {
        this.cppHandle= nxobject.getcppHandle(); ///To store handle from external source
    }

    public protobuf_array_Corner_SmoothCorner(NXType nxpimitiveType)
    {
        this._nxtype = nxpimitiveType;
    }

    public protobuf_array_Corner_SmoothCorner()
    {
        this.cppHandle = init_protobuf_array_Corner_SmoothCorner();
    }

    public protobuf_array_Corner_SmoothCorner(Corner_SmoothCorner [] array)
    {
        // A null array sends handle 0 to the one-argument init; otherwise a temporary wrapper is
        // filled element by element through pushAsValue and its handle is passed instead.
        long handle=0;
        if(array != null) {
            protobuf_array_Corner_SmoothCorner obj = new protobuf_array_Corner_SmoothCorner();
            obj.nxJavaArrayToCPPObject(array);
            handle= obj.getcppHandle();
        }
        this.cppHandle= init_protobuf_array_Corner_SmoothCorner(handle);
    }

    public long getcppHandle() {
        return this.cppHandle;
    }

    public void setcppHandle(long cppHandle) {
        this.cppHandle= cppHandle;
    }

    private native long init_protobuf_array_Corner_SmoothCorner();

    private native long init_protobuf_array_Corner_SmoothCorner(long jobjecthandle);

    public int length;

    public int getlength()
    {
        return native_getlength(cppHandle);
    }

    private native int native_getlength(long cppHandle);

    public Corner_SmoothCorner at(int index)
    {
        // A 0 handle from native code is returned as null; any other handle is wrapped without
        // calling NXPopulateCPPToJObject, unlike getAsValue.
        long handle = native_at(cppHandle,index);
        if(handle ==0) {
            return null;
        }

        NXDatatype nxobj = new NXDatatype(handle);
        return new Corner_SmoothCorner(nxobj);
    }

    private native long native_at(long cppHandle,int index);

    public Corner_SmoothCorner get(int index)
    {
        long handle = native_get(cppHandle,index);
        if(handle ==0) {
            return null;
        }

        NXDatatype nxobj = new NXDatatype(handle);
        return new Corner_SmoothCorner(nxobj);
    }

    private native long native_get(long cppHandle,int index);

    public Corner_SmoothCorner getAsValue(int index)
    {
        // Same 0-to-null rule as at and get, but the new wrapper also gets
        // NXPopulateCPPToJObject(true) before it is returned.
        long handle = native_getAsValue(cppHandle,index);
        if(handle ==0) {
            return null;
        }
        NXDatatype nxobj = new NXDatatype(handle);
        Corner_SmoothCorner returnobj = new Corner_SmoothCorner(nxobj);
        returnobj.NXPopulateCPPToJObject(true);
        return returnobj;
    }

    private native long native_getAsValue(long cppHandle,int index);

    public void push(int index, Corner_SmoothCorner obj)
    {
        // A null element is sent as handle 0; a non-null element's current handle is passed
        // without calling WrapJObjectToCpp first.
        long handle=0;
        if(obj != null) {
            handle = obj.getcppHandle();
        }
        native_push(cppHandle,index,handle);
    }

    private native void native_push(long cppHandle,int obj,long handle);

    public void push( Corner_SmoothCorner obj)
    {
        long handle=0;
        if(obj != null) {
            handle = obj.getcppHandle();
        }
        native_push(cppHandle,handle);
    }

    private native void native_push(long cppHandle,long handle);

    public void pushAsValue(Corner_SmoothCorner obj)
    {
        long handle=0;
        if(obj != null) {
            // WrapJObjectToCpp runs before getcppHandle, so the handle passed is whatever that
            // call leaves on obj.
            obj.WrapJObjectToCpp();
            handle = obj.getcppHandle();
        }
        native_pushAsValue(cppHandle,handle);
    }

    private native void native_pushAsValue(long cppHandle,long handle);

    public void pushAsValue(int index, Corner_SmoothCorner obj)
    {
        long handle=0;
        if(obj != null) {
            obj.WrapJObjectToCpp();
            handle = obj.getcppHandle();
        }
        native_pushAsValue(cppHandle,index,handle);
    }

    private native void native_pushAsValue(long cppHandle,int index,long handle);


    public int indexOf(Corner_SmoothCorner obj)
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

    public void CopyFrom(protobuf_array_Corner_SmoothCorner jobj)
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
     * The argument named length is passed on as native_replace's index parameter.
     */
    public void replace(int length,Corner_SmoothCorner obj)
    {
        long handle= 0;
        if(obj != null) {
            handle = obj.getcppHandle();
        }
        native_replace(cppHandle,length,handle);
    }

    private native void native_replace(long cppHandle,int index,long obj);

    public Corner_SmoothCorner[] splice(int from,int to)
    {
        // A 0 result gives null rather than an empty array; any other result is wrapped and
        // converted with freeCPPObject true, so that native array is deleted once its elements are
        // copied out.
        long cppObj = native_splice(cppHandle,from,to);
        if(cppObj == 0) {
            return null;
        }
        NXDatatype nxobj = new NXDatatype(cppObj);
        protobuf_array_Corner_SmoothCorner returnobj = new protobuf_array_Corner_SmoothCorner(nxobj);
        return returnobj.nxCPPObjectToJavaArray(true);
    }

    private native long native_splice(long cppHandle,int from,int to);

    /**
     * Leaves cppHandle unchanged; only nxCPPObjectToJavaArray zeroes it after deleting.
     */
    public void delete()
    {
        native_delete(cppHandle);
    }

    private native void native_delete(long cppHandle);

    public Corner_SmoothCorner [] nxCPPObjectToJavaArray(boolean freeCPPObject)
    {

        // getlength is a native call, made once here for the size and again at each loop test; for
        // 3 elements that is one call here plus four tests (i = 0, 1, 2, 3).
        Corner_SmoothCorner [] array = new Corner_SmoothCorner[getlength()];
        for(int i=0;i<getlength();i++)
        {
            array[i] = getAsValue(i);
        }
        if(freeCPPObject)
        {
            this.delete();
            // Zeroed here because delete itself does not clear the field.
            cppHandle=0;
        }
        return array;
    }
    public void nxJavaArrayToCPPObject(Corner_SmoothCorner [] jobj)
    {
        // jobj must not be null, since its length is read directly; null entries are still pushed,
        // as handle 0.
        for(int i=0;i<jobj.length;i++)
        {
            pushAsValue(jobj[i]);
        }

    }

}
