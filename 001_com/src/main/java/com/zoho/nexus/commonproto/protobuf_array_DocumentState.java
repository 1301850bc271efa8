/*
 * Wraps a native array of DocumentState behind a long handle and forwards each list operation to a
 * native method that takes that handle first. Elements cross in one of two ways. By reference,
 * only an element's handle is passed or wrapped. By value, pushAsValue first calls
 * WrapJObjectToCpp on the element, and getAsValue calls NXPopulateCPPToJObject(true) on the new
 * wrapper. The two nx conversion methods build on these by-value paths, and splice uses
 * nxCPPObjectToJavaArray to turn a native result into a Java array.
 */
package com.zoho.nexus.commonproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_DocumentState
{
    /* Handle to cpp instance */
    private long cppHandle;

    /**
     * Starts as NXType.PTR; only the NXType constructor changes it.
     */
    private NXType _nxtype = NXType.PTR;

    public int length;

    public protobuf_array_DocumentState(NXDatatype ptr)
    {
        cppHandle = ptr.getcppHandle();
    }

    /**
     * Sets only the type tag, so cppHandle keeps its default of 0 and native calls receive 0 until
     * setcppHandle supplies a handle.
     */
    public protobuf_array_DocumentState(NXType type)
    {
        _nxtype = type;
    }

    public protobuf_array_DocumentState()
    {
        cppHandle = init_protobuf_array_DocumentState();
    }

    /**
     * A null array leads to init with handle 0. Otherwise a temporary wrapper is filled with one
     * pushAsValue per element (three elements give three calls), and its handle goes to the
     * one-argument init.
     */
    public protobuf_array_DocumentState(DocumentState[] a)
    {
        protobuf_array_DocumentState retV_cpp = null;
        long r_cppHandle = 0;
        if (a != null)
        {
            retV_cpp = new protobuf_array_DocumentState();
            retV_cpp.nxJavaArrayToCPPObject(a);
            r_cppHandle = retV_cpp.getcppHandle();
        }
        cppHandle = init_protobuf_array_DocumentState(r_cppHandle);
    }

    public long getcppHandle()
    {
        return cppHandle;
    }

    /**
     * Replaces the handle without deleting the native array it pointed to before.
     */
    public void setcppHandle(long handle)
    {
        cppHandle = handle;
    }

    private native long init_protobuf_array_DocumentState();

    private native long init_protobuf_array_DocumentState(long handle);

    public int getlength()
    {
        int r = native_getlength(cppHandle);
        return r;
    }

    private native int native_getlength(long handle );

    /**
     * A 0 handle from native code maps to null; the wrapper is not populated, unlike the one from
     * getAsValue.
     */
    public DocumentState at(int index)
    {
        DocumentState retV = null;
        NXDatatype retV_cpp  = null;
        long r_cppHandle = native_at(cppHandle ,index);
        if( r_cppHandle == 0 )
            return null;
        retV_cpp = new NXDatatype(r_cppHandle);
        retV = new DocumentState(retV_cpp);
        return retV;
    }

    private native long native_at(long handle ,int index);

    public DocumentState get(int index)
    {
        DocumentState retV = null;
        NXDatatype retV_cpp  = null;
        long r_cppHandle = native_get(cppHandle ,index);
        if( r_cppHandle == 0 )
            return null;
        retV_cpp = new NXDatatype(r_cppHandle);
        retV = new DocumentState(retV_cpp);
        return retV;
    }

    private native long native_get(long handle ,int index);

    public DocumentState getAsValue(int index)
    {
        DocumentState retV = null;
        NXDatatype retV_cpp  = null;
        long r_cppHandle = native_getAsValue(cppHandle ,index);
        if( r_cppHandle == 0 )
            return null;
        retV_cpp = new NXDatatype(r_cppHandle);
        retV = new DocumentState(retV_cpp);
        retV.NXPopulateCPPToJObject(true);
        return retV;
    }

    private native long native_getAsValue(long handle ,int index);

    /**
     * A null element sends handle 0, and the element's handle is passed without the
     * WrapJObjectToCpp step of pushAsValue.
     */
    public void push(int index, DocumentState a)
    {
        long a_cppHandle = 0;
        if (a != null)
        {
            a_cppHandle = a.getcppHandle();
        }
        native_push(cppHandle ,index, a_cppHandle);
        return;
    }

    private native void native_push(long handle ,int index, long a_cppHandle);

    public void push(DocumentState a)
    {
        long a_cppHandle = 0;
        if (a != null)
        {
            a_cppHandle = a.getcppHandle();
        }
        native_push(cppHandle , a_cppHandle);
        return;
    }

    private native void native_push(long handle , long a_cppHandle);

    public void pushAsValue(DocumentState a)
    {
        long a_cppHandle = 0;
        if (a != null)
        {
            a.WrapJObjectToCpp();
            a_cppHandle = a.getcppHandle();
        }
        native_pushAsValue(cppHandle , a_cppHandle);
        return;
    }

    private native void native_pushAsValue(long handle , long a_cppHandle);

    public void pushAsValue(int index, DocumentState a)
    {
        long a_cppHandle = 0;
        if (a != null)
        {
            a.WrapJObjectToCpp();
            a_cppHandle = a.getcppHandle();
        }
        native_pushAsValue(cppHandle ,index, a_cppHandle);
        return;
    }

    private native void native_pushAsValue(long handle ,int index, long a_cppHandle);

    /**
     * Returns the native result unchanged; a null element is looked up as handle 0.
     */
    public int indexOf(DocumentState a)
    {
        int r;
        long a_cppHandle = 0;
        if (a != null)
        {
            a_cppHandle = a.getcppHandle();
        }
        r = native_indexOf(cppHandle , a_cppHandle);
        return r;
    }

    private native int native_indexOf(long handle , long a_cppHandle);

    public void erase(int a, int b)
    {
        native_erase(cppHandle ,a, b);
    }

    private native void native_erase(long handle ,int a, int b);

    public void CopyFrom(protobuf_array_DocumentState a)
    {
        long a_cppHandle = 0;
        if (a != null)
        {
            a_cppHandle = a.getcppHandle();
        }
        native_CopyFrom(cppHandle , a_cppHandle);
    }

    private native void native_CopyFrom(long handle , long a_cppHandle);

    public void clear()
    {
        native_clear(cppHandle);
    }

    private native void native_clear(long handle);

    public void replace(int a, DocumentState b)
    {
        long b_cppHandle = 0;
        if (b != null)
        {
            b_cppHandle = b.getcppHandle();
        }
        native_replace(cppHandle ,a, b_cppHandle);
        return;
    }

    private native void native_replace(long handle ,int a, long b_cppHandle);

    /**
     * A 0 result gives null. Otherwise the returned array is adopted and converted with
     * bDeleteCPPPtr true, so that native array is deleted and only the Java copies are returned.
     */
    public DocumentState[] splice(int a, int b)
    {
        protobuf_array_DocumentState retV_cpp = null;
        long r_cppHandle = native_splice(cppHandle ,a, b);
        if (r_cppHandle == 0)
            return null;

        retV_cpp = new protobuf_array_DocumentState(new NXDatatype(r_cppHandle));
		return retV_cpp.nxCPPObjectToJavaArray(true);
    }

    private native long native_splice(long handle ,int a, int b);

    /**
     * Leaves cppHandle unchanged; only nxCPPObjectToJavaArray zeroes it after deleting.
     */
    public void delete()
    {
        native_delete(cppHandle);
    }

    private native void native_delete(long handle);

    /**
     * The Java array is sized from one getlength call, while the loop rereads the length on each
     * pass; a length of 2 fills slots 0 and 1 via getAsValue. With bDeleteCPPPtr true, the native
     * array is deleted and the handle set to 0.
     */
    public DocumentState[] nxCPPObjectToJavaArray(boolean bDeleteCPPPtr)
    {
        DocumentState[] jObjects = new DocumentState[getlength()];
        for(int i = 0; i<getlength(); i++)
            jObjects[i] = getAsValue(i);

        if(bDeleteCPPPtr)
        {
            delete();
            cppHandle = 0;
        }
        return jObjects;
    }

    /**
     * Appends in order via pushAsValue, so null entries go in as handle 0.
     */
    public void nxJavaArrayToCPPObject(DocumentState[] jObjects)
    {
        for(int i = 0; i<jObjects.length; i++)
            pushAsValue(jObjects[i]);
        return;
    }

}
