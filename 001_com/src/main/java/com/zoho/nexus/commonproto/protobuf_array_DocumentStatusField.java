/*
 * Wraps a native array of DocumentStatusField behind a long handle, with each public operation
 * forwarding that handle to a private native method. at, get, push, indexOf and replace pass
 * element handles directly. getAsValue and pushAsValue additionally call
 * NXPopulateCPPToJObject(true) after reading or WrapJObjectToCpp before writing.
 * nxJavaArrayToCPPObject and nxCPPObjectToJavaArray convert whole arrays through those value
 * paths, and splice returns its native result through the latter.
 */
package com.zoho.nexus.commonproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_DocumentStatusField
{
    /* Handle to cpp instance */
    private long cppHandle;

    /**
     * Begins as NXType.PTR and only the NXType constructor replaces it.
     */
    private NXType _nxtype = NXType.PTR;

    public int length;

    public protobuf_array_DocumentStatusField(NXDatatype ptr)
    {
        cppHandle = ptr.getcppHandle();
    }

    /**
     * Sets the type tag alone, so native calls receive handle 0 until setcppHandle is used.
     */
    public protobuf_array_DocumentStatusField(NXType type)
    {
        _nxtype = type;
    }

    public protobuf_array_DocumentStatusField()
    {
        cppHandle = init_protobuf_array_DocumentStatusField();
    }

    /**
     * With a non-null array, a temporary wrapper is filled by one pushAsValue per element and its
     * handle is given to the one-argument init; a null array gives 0.
     */
    public protobuf_array_DocumentStatusField(DocumentStatusField[] a)
    {
        protobuf_array_DocumentStatusField retV_cpp = null;
        long r_cppHandle = 0;
        if (a != null)
        {
            retV_cpp = new protobuf_array_DocumentStatusField();
            retV_cpp.nxJavaArrayToCPPObject(a);
            r_cppHandle = retV_cpp.getcppHandle();
        }
        cppHandle = init_protobuf_array_DocumentStatusField(r_cppHandle);
    }

    public long getcppHandle()
    {
        return cppHandle;
    }

    /**
     * Swaps the handle without deleting the native array previously referenced.
     */
    public void setcppHandle(long handle)
    {
        cppHandle = handle;
    }

    private native long init_protobuf_array_DocumentStatusField();

    private native long init_protobuf_array_DocumentStatusField(long handle);

    public int getlength()
    {
        int r = native_getlength(cppHandle);
        return r;
    }

    private native int native_getlength(long handle );

    /**
     * Zero from native code maps to null; otherwise only the handle is wrapped and nothing is
     * populated.
     */
    public DocumentStatusField at(int index)
    {
        DocumentStatusField retV = null;
        NXDatatype retV_cpp  = null;
        long r_cppHandle = native_at(cppHandle ,index);
        if( r_cppHandle == 0 )
            return null;
        retV_cpp = new NXDatatype(r_cppHandle);
        retV = new DocumentStatusField(retV_cpp);
        return retV;
    }

    private native long native_at(long handle ,int index);

    public DocumentStatusField get(int index)
    {
        DocumentStatusField retV = null;
        NXDatatype retV_cpp  = null;
        long r_cppHandle = native_get(cppHandle ,index);
        if( r_cppHandle == 0 )
            return null;
        retV_cpp = new NXDatatype(r_cppHandle);
        retV = new DocumentStatusField(retV_cpp);
        return retV;
    }

    private native long native_get(long handle ,int index);

    /**
     * Same lookup as get but via native_getAsValue, followed by NXPopulateCPPToJObject(true) on
     * the new wrapper; nxCPPObjectToJavaArray uses this per element.
     */
    public DocumentStatusField getAsValue(int index)
    {
        DocumentStatusField retV = null;
        NXDatatype retV_cpp  = null;
        long r_cppHandle = native_getAsValue(cppHandle ,index);
        if( r_cppHandle == 0 )
            return null;
        retV_cpp = new NXDatatype(r_cppHandle);
        retV = new DocumentStatusField(retV_cpp);
        retV.NXPopulateCPPToJObject(true);
        return retV;
    }

    private native long native_getAsValue(long handle ,int index);

    public void push(int index, DocumentStatusField a)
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

    public void push(DocumentStatusField a)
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

    /**
     * The element is wrapped first, so the handle read afterwards reflects WrapJObjectToCpp; null
     * sends 0.
     */
    public void pushAsValue(DocumentStatusField a)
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

    public void pushAsValue(int index, DocumentStatusField a)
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
     * Passes the element's handle, or 0 for null, and returns the native result unchanged.
     */
    public int indexOf(DocumentStatusField a)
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

    public void CopyFrom(protobuf_array_DocumentStatusField a)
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

    /**
     * A null replacement is sent as handle 0.
     */
    public void replace(int a, DocumentStatusField b)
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
     * A 0 result yields null. Otherwise the returned array is converted with bDeleteCPPPtr true,
     * so it is deleted after its elements are copied.
     */
    public DocumentStatusField[] splice(int a, int b)
    {
        protobuf_array_DocumentStatusField retV_cpp = null;
        long r_cppHandle = native_splice(cppHandle ,a, b);
        if (r_cppHandle == 0)
            return null;

        retV_cpp = new protobuf_array_DocumentStatusField(new NXDatatype(r_cppHandle));
		return retV_cpp.nxCPPObjectToJavaArray(true);
    }

    private native long native_splice(long handle ,int a, int b);

    /**
     * Does not reset cppHandle; only nxCPPObjectToJavaArray sets it to 0 after deleting.
     */
    public void delete()
    {
        native_delete(cppHandle);
    }

    private native void native_delete(long handle);

    /**
     * Sized from one getlength call, while the loop rereads the length on each pass; length 2
     * fills slots 0 and 1 via getAsValue. If bDeleteCPPPtr is true, the native array is deleted
     * and the handle zeroed.
     */
    public DocumentStatusField[] nxCPPObjectToJavaArray(boolean bDeleteCPPPtr)
    {
        DocumentStatusField[] jObjects = new DocumentStatusField[getlength()];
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
     * Appends elements in order through pushAsValue, so null entries go in as handle 0.
     */
    public void nxJavaArrayToCPPObject(DocumentStatusField[] jObjects)
    {
        for(int i = 0; i<jObjects.length; i++)
            pushAsValue(jObjects[i]);
        return;
    }

}
