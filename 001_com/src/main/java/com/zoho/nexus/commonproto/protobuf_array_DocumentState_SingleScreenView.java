/*
 * Holds a native array of DocumentState_SingleScreenView through a long handle, and every public
 * operation hands that handle to a matching private native method. Reads and writes come in pairs:
 * at, get and push move only handles, while getAsValue and pushAsValue also sync the element by
 * calling NXPopulateCPPToJObject(true) after reading or WrapJObjectToCpp before writing.
 * Whole-array conversion in both directions goes through those value variants, and splice reuses
 * nxCPPObjectToJavaArray on the array native code returns.
 */
package com.zoho.nexus.commonproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_DocumentState_SingleScreenView
{
    /* Handle to cpp instance */
    private long cppHandle;

    /**
     * Defaults to NXType.PTR and is replaced only by the NXType constructor.
     */
    private NXType _nxtype = NXType.PTR;

    public int length;

    /**
     * Adopts the handle held by ptr; no new native array is created.
     */
    public protobuf_array_DocumentState_SingleScreenView(NXDatatype ptr)
    {
        cppHandle = ptr.getcppHandle();
    }

    /**
     * Only the type tag is set; cppHandle stays 0 until setcppHandle is called.
     */
    public protobuf_array_DocumentState_SingleScreenView(NXType type)
    {
        _nxtype = type;
    }

    public protobuf_array_DocumentState_SingleScreenView()
    {
        cppHandle = init_protobuf_array_DocumentState_SingleScreenView();
    }

    /**
     * For a non-null array, a temporary wrapper is created and filled through
     * nxJavaArrayToCPPObject, and its handle is passed to the one-argument init. A null array
     * passes 0 instead.
     */
    public protobuf_array_DocumentState_SingleScreenView(DocumentState_SingleScreenView[] a)
    {
        protobuf_array_DocumentState_SingleScreenView retV_cpp = null;
        long r_cppHandle = 0;
        if (a != null)
        {
            retV_cpp = new protobuf_array_DocumentState_SingleScreenView();
            retV_cpp.nxJavaArrayToCPPObject(a);
            r_cppHandle = retV_cpp.getcppHandle();
        }
        cppHandle = init_protobuf_array_DocumentState_SingleScreenView(r_cppHandle);
    }

    public long getcppHandle()
    {
        return cppHandle;
    }

    /**
     * Rebinds this wrapper; the native array it previously referred to is not deleted.
     */
    public void setcppHandle(long handle)
    {
        cppHandle = handle;
    }

    private native long init_protobuf_array_DocumentState_SingleScreenView();

    private native long init_protobuf_array_DocumentState_SingleScreenView(long handle);

    public int getlength()
    {
        int r = native_getlength(cppHandle);
        return r;
    }

    private native int native_getlength(long handle );

    /**
     * A 0 handle from native code yields null; otherwise the handle is wrapped as is, without the
     * populate step done by getAsValue.
     */
    public DocumentState_SingleScreenView at(int index)
    {
        DocumentState_SingleScreenView retV = null;
        NXDatatype retV_cpp  = null;
        long r_cppHandle = native_at(cppHandle ,index);
        if( r_cppHandle == 0 )
            return null;
        retV_cpp = new NXDatatype(r_cppHandle);
        retV = new DocumentState_SingleScreenView(retV_cpp);
        return retV;
    }

    private native long native_at(long handle ,int index);

    public DocumentState_SingleScreenView get(int index)
    {
        DocumentState_SingleScreenView retV = null;
        NXDatatype retV_cpp  = null;
        long r_cppHandle = native_get(cppHandle ,index);
        if( r_cppHandle == 0 )
            return null;
        retV_cpp = new NXDatatype(r_cppHandle);
        retV = new DocumentState_SingleScreenView(retV_cpp);
        return retV;
    }

    private native long native_get(long handle ,int index);

    /**
     * Like get but through native_getAsValue, and NXPopulateCPPToJObject(true) is called on the
     * wrapper before return; nxCPPObjectToJavaArray reads every element this way.
     */
    public DocumentState_SingleScreenView getAsValue(int index)
    {
        DocumentState_SingleScreenView retV = null;
        NXDatatype retV_cpp  = null;
        long r_cppHandle = native_getAsValue(cppHandle ,index);
        if( r_cppHandle == 0 )
            return null;
        retV_cpp = new NXDatatype(r_cppHandle);
        retV = new DocumentState_SingleScreenView(retV_cpp);
        retV.NXPopulateCPPToJObject(true);
        return retV;
    }

    private native long native_getAsValue(long handle ,int index);

    public void push(int index, DocumentState_SingleScreenView a)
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

    public void push(DocumentState_SingleScreenView a)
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
     * WrapJObjectToCpp is called before the handle is read, so the handle passed is the one
     * present after that call; null passes 0.
     */
    public void pushAsValue(DocumentState_SingleScreenView a)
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

    public void pushAsValue(int index, DocumentState_SingleScreenView a)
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

    public int indexOf(DocumentState_SingleScreenView a)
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

    /**
     * A null source is passed as handle 0.
     */
    public void CopyFrom(protobuf_array_DocumentState_SingleScreenView a)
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

    public void replace(int a, DocumentState_SingleScreenView b)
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
     * Returns null if native_splice gives 0. Otherwise the result is converted with bDeleteCPPPtr
     * true, so the intermediate native array is freed and only Java objects come back.
     */
    public DocumentState_SingleScreenView[] splice(int a, int b)
    {
        protobuf_array_DocumentState_SingleScreenView retV_cpp = null;
        long r_cppHandle = native_splice(cppHandle ,a, b);
        if (r_cppHandle == 0)
            return null;

        retV_cpp = new protobuf_array_DocumentState_SingleScreenView(new NXDatatype(r_cppHandle));
		return retV_cpp.nxCPPObjectToJavaArray(true);
    }

    private native long native_splice(long handle ,int a, int b);

    /**
     * cppHandle keeps its old value here; nxCPPObjectToJavaArray is the only place that sets it to
     * 0 after deleting.
     */
    public void delete()
    {
        native_delete(cppHandle);
    }

    private native void native_delete(long handle);

    /**
     * Length is read once for the array size and again on each loop pass; for length 3,
     * getAsValue(0) to getAsValue(2) fill the slots. Deleting when asked also zeroes cppHandle.
     */
    public DocumentState_SingleScreenView[] nxCPPObjectToJavaArray(boolean bDeleteCPPPtr)
    {
        DocumentState_SingleScreenView[] jObjects = new DocumentState_SingleScreenView[getlength()];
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
     * Each element is pushed in order with pushAsValue, so a null entry is sent as handle 0.
     */
    public void nxJavaArrayToCPPObject(DocumentState_SingleScreenView[] jObjects)
    {
        for(int i = 0; i<jObjects.length; i++)
            pushAsValue(jObjects[i]);
        return;
    }

}
