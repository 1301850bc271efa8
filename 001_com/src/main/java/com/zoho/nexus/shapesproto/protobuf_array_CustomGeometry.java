/*
 * Holds a native array of CustomGeometry behind the long cppHandle and maps each Java list method
 * to a native function that takes that handle first. at and get wrap the element handle the native
 * side returns, while getAsValue also populates the wrapper; push and indexOf send an element's
 * handle directly, while pushAsValue calls WrapJObjectToCpp first. Whole-array conversion loops
 * over pushAsValue inward and getAsValue outward. The array constructor and splice each route
 * through a temporary array wrapper, and splice deletes its temporary native array after copying.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_CustomGeometry {

    /**
     * First argument of every native call; left at 0 by the NXType constructor and set back to 0
     * when nxCPPObjectToJavaArray frees the native array.
     */
    private long cppHandle;

    private NXType _nxtype = NXType.PTR ;

    public protobuf_array_CustomGeometry(NXDatatype nxobject)
    {
        this.cppHandle= nxobject.getcppHandle(); ///To store handle from external source
    }

    public protobuf_array_CustomGeometry(NXType nxpimitiveType)
    {
        this._nxtype = nxpimitiveType;
    }

    public protobuf_array_CustomGeometry()
    {
        this.cppHandle = init_protobuf_array_CustomGeometry();
    }

    public protobuf_array_CustomGeometry(CustomGeometry [] array)
    {
        // Null input sends 0 to the one-argument init; non-null input is first pushed element by
        // element into a scratch wrapper whose handle is then passed.
        long handle=0;
        if(array != null) {
            protobuf_array_CustomGeometry obj = new protobuf_array_CustomGeometry();
            obj.nxJavaArrayToCPPObject(array);
            handle= obj.getcppHandle();
        }
        this.cppHandle= init_protobuf_array_CustomGeometry(handle);
    }

    public long getcppHandle() {
        return this.cppHandle;
    }

    public void setcppHandle(long cppHandle) {
        this.cppHandle= cppHandle;
    }

    private native long init_protobuf_array_CustomGeometry();

    private native long init_protobuf_array_CustomGeometry(long jobjecthandle);

    public int length;

    public int getlength()
    {
        return native_getlength(cppHandle);
    }

    private native int native_getlength(long cppHandle);

    public CustomGeometry at(int index)
    {
        // Native 0 means no element and returns null; otherwise the handle is wrapped without
        // populating it.
        long handle = native_at(cppHandle,index);
        if(handle ==0) {
            return null;
        }

        NXDatatype nxobj = new NXDatatype(handle);
        return new CustomGeometry(nxobj);
    }

    private native long native_at(long cppHandle,int index);

    public CustomGeometry get(int index)
    {
        long handle = native_get(cppHandle,index);
        if(handle ==0) {
            return null;
        }

        NXDatatype nxobj = new NXDatatype(handle);
        return new CustomGeometry(nxobj);
    }

    private native long native_get(long cppHandle,int index);

    public CustomGeometry getAsValue(int index)
    {
        // Also runs NXPopulateCPPToJObject(true) on the wrapper, the step at and get skip.
        long handle = native_getAsValue(cppHandle,index);
        if(handle ==0) {
            return null;
        }
        NXDatatype nxobj = new NXDatatype(handle);
        CustomGeometry returnobj = new CustomGeometry(nxobj);
        returnobj.NXPopulateCPPToJObject(true);
        return returnobj;
    }

    private native long native_getAsValue(long cppHandle,int index);

    public void push(int index, CustomGeometry obj)
    {
        // Null obj is sent as 0; otherwise its handle goes across as it stands, without
        // WrapJObjectToCpp.
        long handle=0;
        if(obj != null) {
            handle = obj.getcppHandle();
        }
        native_push(cppHandle,index,handle);
    }

    private native void native_push(long cppHandle,int obj,long handle);

    public void push( CustomGeometry obj)
    {
        long handle=0;
        if(obj != null) {
            handle = obj.getcppHandle();
        }
        native_push(cppHandle,handle);
    }

    private native void native_push(long cppHandle,long handle);

    public void pushAsValue(CustomGeometry obj)
    {
        long handle=0;
        if(obj != null) {
            // Runs before getcppHandle so the handle sent is the one left on obj by the wrap step.
            obj.WrapJObjectToCpp();
            handle = obj.getcppHandle();
        }
        native_pushAsValue(cppHandle,handle);
    }

    private native void native_pushAsValue(long cppHandle,long handle);

    public void pushAsValue(int index, CustomGeometry obj)
    {
        long handle=0;
        if(obj != null) {
            obj.WrapJObjectToCpp();
            handle = obj.getcppHandle();
        }
        native_pushAsValue(cppHandle,index,handle);
    }

    private native void native_pushAsValue(long cppHandle,int index,long handle);


    public int indexOf(CustomGeometry obj)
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

    public void CopyFrom(protobuf_array_CustomGeometry jobj)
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
     * length is forwarded as native_replace's index argument.
     */
    public void replace(int length,CustomGeometry obj)
    {
        long handle= 0;
        if(obj != null) {
            handle = obj.getcppHandle();
        }
        native_replace(cppHandle,length,handle);
    }

    private native void native_replace(long cppHandle,int index,long obj);

    public CustomGeometry[] splice(int from,int to)
    {
        // A 0 result returns null, not an empty array; otherwise the result is wrapped, read out
        // by value and then deleted.
        long cppObj = native_splice(cppHandle,from,to);
        if(cppObj == 0) {
            return null;
        }
        NXDatatype nxobj = new NXDatatype(cppObj);
        protobuf_array_CustomGeometry returnobj = new protobuf_array_CustomGeometry(nxobj);
        return returnobj.nxCPPObjectToJavaArray(true);
    }

    private native long native_splice(long cppHandle,int from,int to);

    /**
     * cppHandle keeps its old value after this call.
     */
    public void delete()
    {
        native_delete(cppHandle);
    }

    private native void native_delete(long cppHandle);

    public CustomGeometry [] nxCPPObjectToJavaArray(boolean freeCPPObject)
    {

        // Each loop test calls getlength in native code again; an empty native array allocates
        // length 0 and makes one test before the loop ends.
        CustomGeometry [] array = new CustomGeometry[getlength()];
        for(int i=0;i<getlength();i++)
        {
            array[i] = getAsValue(i);
        }
        if(freeCPPObject)
        {
            this.delete();
            // delete does not clear the field, so the handle is zeroed here.
            cppHandle=0;
        }
        return array;
    }
    public void nxJavaArrayToCPPObject(CustomGeometry [] jobj)
    {
        // jobj itself must be non-null; its null entries are pushed as handle 0.
        for(int i=0;i<jobj.length;i++)
        {
            pushAsValue(jobj[i]);
        }

    }

}
