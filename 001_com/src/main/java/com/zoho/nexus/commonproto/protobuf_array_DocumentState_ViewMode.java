/*
 * Wraps a native array of DocumentState_ViewMode enum values behind a long handle. Each constant
 * is sent as its ordinal, and ints read back are turned into constants by
 * DocumentState_ViewMode.getEnumFromOrdinal. Elements carry no handle, so push, pushAsValue,
 * indexOf and replace pass a.ordinal(), while at and get convert a returned int. Conversion to and
 * from Java arrays and splice follow the same pattern as the message arrays, except that elements
 * are read with get.
 */
package com.zoho.nexus.commonproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_DocumentState_ViewMode
{
    /* Handle to cpp instance */
    private long cppHandle;

    private NXType _nxtype = NXType.PTR;

    public int length;

    public protobuf_array_DocumentState_ViewMode(NXDatatype ptr)
    {
        cppHandle = ptr.getcppHandle();
    }

    /**
     * Only the type tag is set; cppHandle remains 0 until setcppHandle gives one.
     */
    public protobuf_array_DocumentState_ViewMode(NXType type)
    {
        _nxtype = type;
    }

    public protobuf_array_DocumentState_ViewMode()
    {
        cppHandle = init_protobuf_array_DocumentState_ViewMode();
    }

    /**
     * A null array leads to init with 0. Otherwise a temporary wrapper receives one pushAsValue
     * per constant, and its handle goes to the one-argument init.
     */
    public protobuf_array_DocumentState_ViewMode(DocumentState_ViewMode[] a)
    {
        protobuf_array_DocumentState_ViewMode retV_cpp = null;
        long r_cppHandle = 0;
        if (a != null)
        {
            retV_cpp = new protobuf_array_DocumentState_ViewMode();
            retV_cpp.nxJavaArrayToCPPObject(a);
            r_cppHandle = retV_cpp.getcppHandle();
        }
        cppHandle = init_protobuf_array_DocumentState_ViewMode(r_cppHandle);
    }

    public long getcppHandle()
    {
        return cppHandle;
    }

    public void setcppHandle(long handle)
    {
        cppHandle = handle;
    }

    private native long init_protobuf_array_DocumentState_ViewMode();

    private native long init_protobuf_array_DocumentState_ViewMode(long handle);

    public int getlength()
    {
        int r = native_getlength(cppHandle);
        return r;
    }

    private native int native_getlength(long handle );

    /**
     * The native int goes straight to getEnumFromOrdinal with no zero check, since 0 is a valid
     * ordinal here.
     */
    public DocumentState_ViewMode at(int index)
    {
        int r = native_at(cppHandle ,index);
        return DocumentState_ViewMode.getEnumFromOrdinal(r);
    }

    private native int native_at(long handle ,int index);

    public DocumentState_ViewMode get(int index)
    {
        int r =  native_get(cppHandle ,index);
        return DocumentState_ViewMode.getEnumFromOrdinal(r);
    }

    private native int native_get(long handle ,int index);

    /**
     * ordinal() is the constant's declaration position, so the first constant is sent as 0; a null
     * constant throws NullPointerException before any native call.
     */
    public void push(int index, DocumentState_ViewMode a)
    {
        native_push(cppHandle ,index, a.ordinal());
        return;
    }

    private native void native_push(long handle ,int index, int a);

    public void push(DocumentState_ViewMode a)
    {
        native_push(cppHandle , a.ordinal());
        return;
    }

    private native void native_push(long handle , int a);

    public void pushAsValue(DocumentState_ViewMode a)
    {
        native_pushAsValue(cppHandle , a.ordinal());
        return;
    }

    private native void native_pushAsValue(long handle , int a);

    public void pushAsValue(int index, DocumentState_ViewMode a)
    {
        native_pushAsValue(cppHandle ,index, a.ordinal());
        return;
    }

    private native void native_pushAsValue(long handle ,int index, int a);

    public int indexOf(DocumentState_ViewMode a)
    {
        int r;
        r = native_indexOf(cppHandle , a.ordinal());
        return r;
    }

    private native int native_indexOf(long handle , int a);

    public void erase(int a, int b)
    {
        native_erase(cppHandle ,a, b);
    }

    private native void native_erase(long handle ,int a, int b);

    /**
     * A null source is passed as handle 0.
     */
    public void CopyFrom(protobuf_array_DocumentState_ViewMode a)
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

    public void replace(int a, DocumentState_ViewMode b)
    {
        native_replace(cppHandle ,a, b.ordinal());
        return;
    }

    private native void native_replace(long handle ,int a, int b);

    /**
     * A 0 result gives null. Otherwise the returned array is converted with bDeleteCPPPtr true, so
     * it is deleted once its values are copied out.
     */
    public DocumentState_ViewMode[] splice(int a, int b)
    {
        protobuf_array_DocumentState_ViewMode retV_cpp = null;
        long r_cppHandle = native_splice(cppHandle ,a, b);
        if (r_cppHandle == 0)
            return null;

        retV_cpp = new protobuf_array_DocumentState_ViewMode(new NXDatatype(r_cppHandle));
		return retV_cpp.nxCPPObjectToJavaArray(true);
    }

    private native long native_splice(long handle ,int a, int b);

    /**
     * cppHandle is left as it was; only nxCPPObjectToJavaArray zeroes it after deleting.
     */
    public void delete()
    {
        native_delete(cppHandle);
    }

    private native void native_delete(long handle);

    /**
     * Uses get, since enum values have nothing to populate. A length of 2 fills slots 0 and 1, and
     * the delete flag also resets cppHandle to 0.
     */
    public DocumentState_ViewMode[] nxCPPObjectToJavaArray(boolean bDeleteCPPPtr)
    {
        DocumentState_ViewMode[] jObjects = new DocumentState_ViewMode[getlength()];
        for(int i = 0; i<getlength(); i++)
            jObjects[i] = get(i);

        if(bDeleteCPPPtr)
        {
            delete();
            cppHandle = 0;
        }
        return jObjects;
    }

    /**
     * Pushes each constant in order with pushAsValue, so a null entry throws NullPointerException
     * at its ordinal() call.
     */
    public void nxJavaArrayToCPPObject(DocumentState_ViewMode[] jObjects)
    {
        for(int i = 0; i<jObjects.length; i++)
            pushAsValue(jObjects[i]);
        return;
    }

}
