/*
 * Wraps a native array of PageSetup_PageOrientation enum values behind a long handle. Values cross
 * to native code as ordinals: writes send value.ordinal(), and reads turn the returned int back
 * into a constant with getEnumFromOrdinal. The array constructor fills a temporary native array
 * through nxJavaArrayToCPPObject. splice and nxCPPObjectToJavaArray turn native arrays back into
 * Java arrays.
 */
package com.zoho.nexus.commonproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_PageSetup_PageOrientation
{
    /**
     * Handle passed to every native_* call; stays 0 when built from an NXType and is reset to 0
     * after a releasing conversion.
     */
    private long cppHandle;
    private NXType _nxtype = NXType.PTR;

    public int length;

    public protobuf_array_PageSetup_PageOrientation(NXDatatype dt)
    {
        cppHandle = dt.getcppHandle();
    }

    public protobuf_array_PageSetup_PageOrientation(NXType nxtype)
    {
        _nxtype = nxtype;
    }

    public protobuf_array_PageSetup_PageOrientation()
    {
        cppHandle = init_protobuf_array_PageSetup_PageOrientation();
    }

    /**
     * Builds a temporary array, pushes each element's ordinal into it, then hands that handle to
     * the one-argument native init; a null jarr passes 0.
     */
    public protobuf_array_PageSetup_PageOrientation(PageSetup_PageOrientation[] jarr)
    {
        long cpp_protobuf_array_PageSetup_PageOrientation_Handle = 0;
        if(jarr != null) {
             protobuf_array_PageSetup_PageOrientation tempData = new protobuf_array_PageSetup_PageOrientation();
             tempData.nxJavaArrayToCPPObject(jarr);
             cpp_protobuf_array_PageSetup_PageOrientation_Handle = tempData.getcppHandle();
        }
        cppHandle = init_protobuf_array_PageSetup_PageOrientation(cpp_protobuf_array_PageSetup_PageOrientation_Handle);
    }

    public long getcppHandle()
    {
        return cppHandle;
    }

    public void setcppHandle(long p_handle)
    {
        cppHandle = p_handle;
    }

    private native long init_protobuf_array_PageSetup_PageOrientation();
    private native long init_protobuf_array_PageSetup_PageOrientation(long cpp_protobuf_array_PageSetup_PageOrientation_Handle);
    
    public int getlength()
    {
        return native_getlength(cppHandle);
    }

    private native int native_getlength(long current_cppHandle);
    
    /**
     * The native int is an ordinal, not a handle, so there is no 0-means-null check; an ordinal of
     * 0 goes through getEnumFromOrdinal like any other.
     */
    public PageSetup_PageOrientation at(int idx)
    {
        int temp_cppHandle = native_at(cppHandle, idx);
        
        
        
        return  PageSetup_PageOrientation.getEnumFromOrdinal(temp_cppHandle);
    
    }
    
    private native int native_at(long current_cppHandle, int idx);
    
    public PageSetup_PageOrientation get(int index)
    {
        int temp_cppHandle = native_get(cppHandle, index);
        
        
        
        return  PageSetup_PageOrientation.getEnumFromOrdinal(temp_cppHandle);
    }
    
    private native int native_get(long current_cppHandle, int index);

    /**
     * Calls value.ordinal() directly, so a null value throws NullPointerException before any
     * native call; the same holds for every other write and for indexOf.
     */
    public void push(int idx, PageSetup_PageOrientation value)
    {
        native_push(cppHandle, idx, value.ordinal());
    }
    
    private native void native_push(long current_cppHandle, int idx, int value_cppHandle);
    
    public void push(PageSetup_PageOrientation value)
    {
        native_push(cppHandle, value.ordinal());
    }
    
    private native void native_push(long current_cppHandle, int value_cppHandle);
 
    public void pushAsValue(PageSetup_PageOrientation value)
    {
        native_pushAsValue(cppHandle, value.ordinal());
    }
    
    private native void native_pushAsValue(long current_cppHandle, int value_cppHandle);
    
    
    public void pushAsValue(int idx, PageSetup_PageOrientation value)
    {
         
        native_pushAsValue(cppHandle, idx, value.ordinal());
    }

    private native void native_pushAsValue(long current_cppHandle, int idx, int value_cppHandle);

    /**
     * Looks up by ordinal: a constant with ordinal 2 is searched for as the int 2.
     */
    public int indexOf(PageSetup_PageOrientation value)
    {
        

        return native_indexOf(cppHandle, value.ordinal());

    }
    
    private native int native_indexOf(long current_cppHandle, int value_cppHandle);
    
    public void erase(int idx1, int idx2)
    {
        native_erase(cppHandle, idx1, idx2);
    }
    
    private native void native_erase(long current_cppHandle, int idx1, int idx2);
    
    /**
     * A null source array is passed as handle 0.
     */
    public void CopyFrom(protobuf_array_PageSetup_PageOrientation current)
    {
        long cpp_temp_Handle = 0;
        if(current != null)
        {
            cpp_temp_Handle = current.getcppHandle();
        }
        native_CopyFrom(cppHandle, cpp_temp_Handle);
    }
    
    private native void native_CopyFrom(long current_cppHandle, long cpp_temp_Handle);
    
    public void clear()
    {
        native_clear(cppHandle);
    }
    
    private native void native_clear(long current_cppHandle);
    
    public void replace(int index, PageSetup_PageOrientation value)
    {
        

        native_replace(cppHandle, index, value.ordinal());
    }

    private native void native_replace(long current_cppHandle, int index, int value_cppHandle);

    /**
     * Unlike at and get, native_splice returns an array handle; 0 yields null, and otherwise the
     * new array is converted with releaseObj true, which deletes it afterwards.
     */
    public PageSetup_PageOrientation[] splice(int index1 ,int index2)
    {
        long temp_cppHandle = native_splice(cppHandle, index1, index2);
        
        if(temp_cppHandle == 0)
        {
            return null;
        }
        NXDatatype nxType = new NXDatatype(temp_cppHandle);
        protobuf_array_PageSetup_PageOrientation arr_temp = new protobuf_array_PageSetup_PageOrientation(nxType);
        
        return arr_temp.nxCPPObjectToJavaArray(true);
    }
    
    private native long native_splice(long current_cppHandle , int index1 , int index2);
    
    /**
     * Does not reset cppHandle; nxCPPObjectToJavaArray sets it to 0 after calling this.
     */
    public void delete()
    {
        native_delete(cppHandle);
    }
    
    private native void native_delete(long current_cppHandle);
    
    /**
     * Fills each slot with get(i); for a native array of length 3 this produces three
     * getEnumFromOrdinal lookups. With releaseObj true the native array is deleted and cppHandle
     * is cleared.
     */
    public PageSetup_PageOrientation[] nxCPPObjectToJavaArray(boolean releaseObj)
    {
        PageSetup_PageOrientation[] jarr = new PageSetup_PageOrientation[getlength()];
        for(int i = 0; i < getlength(); i++)
        {
            jarr[i] = get(i);
        }
    
        if(releaseObj)
        {
          delete();
          cppHandle = 0;
        }
        return jarr;
    }
    
    /**
     * Appends in array order; a null element throws NullPointerException from ordinal(), and a
     * null jarr throws one at jarr.length.
     */
    public void nxJavaArrayToCPPObject(PageSetup_PageOrientation[] jarr)
    {
        for(int i=0; i< jarr.length; i++)
        {
            pushAsValue(jarr[i]);
        }
    }    
}
