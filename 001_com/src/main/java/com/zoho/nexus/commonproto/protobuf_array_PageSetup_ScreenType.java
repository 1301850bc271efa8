/*
 * Wraps a native array of PageSetup_ScreenType enum values referenced by a long handle, sending
 * each value to native code as its ordinal() and converting returned ints back through
 * getEnumFromOrdinal. Java arrays enter the native side through nxJavaArrayToCPPObject, which the
 * array constructor uses. They leave through nxCPPObjectToJavaArray, which splice uses on the
 * array that native_splice returns.
 */
package com.zoho.nexus.commonproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_PageSetup_ScreenType
{
    /**
     * Native array handle used by all native_* calls; 0 after the NXType constructor or after
     * nxCPPObjectToJavaArray releases the array.
     */
    private long cppHandle;
    private NXType _nxtype = NXType.PTR;

    public int length;

    public protobuf_array_PageSetup_ScreenType(NXDatatype dt)
    {
        cppHandle = dt.getcppHandle();
    }

    public protobuf_array_PageSetup_ScreenType(NXType nxtype)
    {
        _nxtype = nxtype;
    }

    public protobuf_array_PageSetup_ScreenType()
    {
        cppHandle = init_protobuf_array_PageSetup_ScreenType();
    }

    /**
     * A null jarr gives the native init handle 0; otherwise a temporary array is filled by
     * appending each element's ordinal, and that array's handle is passed on.
     */
    public protobuf_array_PageSetup_ScreenType(PageSetup_ScreenType[] jarr)
    {
        long cpp_protobuf_array_PageSetup_ScreenType_Handle = 0;
        if(jarr != null) {
             protobuf_array_PageSetup_ScreenType tempData = new protobuf_array_PageSetup_ScreenType();
             tempData.nxJavaArrayToCPPObject(jarr);
             cpp_protobuf_array_PageSetup_ScreenType_Handle = tempData.getcppHandle();
        }
        cppHandle = init_protobuf_array_PageSetup_ScreenType(cpp_protobuf_array_PageSetup_ScreenType_Handle);
    }

    public long getcppHandle()
    {
        return cppHandle;
    }

    public void setcppHandle(long p_handle)
    {
        cppHandle = p_handle;
    }

    private native long init_protobuf_array_PageSetup_ScreenType();
    private native long init_protobuf_array_PageSetup_ScreenType(long cpp_protobuf_array_PageSetup_ScreenType_Handle);
    
    public int getlength()
    {
        return native_getlength(cppHandle);
    }

    private native int native_getlength(long current_cppHandle);
    
    /**
     * Reads an int ordinal rather than a handle, so there is no null check; the conversion to a
     * constant happens entirely in getEnumFromOrdinal.
     */
    public PageSetup_ScreenType at(int idx)
    {
        int temp_cppHandle = native_at(cppHandle, idx);
        
        
        
        return  PageSetup_ScreenType.getEnumFromOrdinal(temp_cppHandle);
    
    }
    
    private native int native_at(long current_cppHandle, int idx);
    
    public PageSetup_ScreenType get(int index)
    {
        int temp_cppHandle = native_get(cppHandle, index);
        
        
        
        return  PageSetup_ScreenType.getEnumFromOrdinal(temp_cppHandle);
    }
    
    private native int native_get(long current_cppHandle, int index);

    /**
     * The ordinal is taken from value directly, so a null value raises NullPointerException before
     * reaching native code; pushAsValue, replace and indexOf behave the same way.
     */
    public void push(int idx, PageSetup_ScreenType value)
    {
        native_push(cppHandle, idx, value.ordinal());
    }
    
    private native void native_push(long current_cppHandle, int idx, int value_cppHandle);
    
    public void push(PageSetup_ScreenType value)
    {
        native_push(cppHandle, value.ordinal());
    }
    
    private native void native_push(long current_cppHandle, int value_cppHandle);
 
    public void pushAsValue(PageSetup_ScreenType value)
    {
        native_pushAsValue(cppHandle, value.ordinal());
    }
    
    private native void native_pushAsValue(long current_cppHandle, int value_cppHandle);
    
    
    public void pushAsValue(int idx, PageSetup_ScreenType value)
    {
         
        native_pushAsValue(cppHandle, idx, value.ordinal());
    }

    private native void native_pushAsValue(long current_cppHandle, int idx, int value_cppHandle);

    public int indexOf(PageSetup_ScreenType value)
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
     * A null source is sent as handle 0.
     */
    public void CopyFrom(protobuf_array_PageSetup_ScreenType current)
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
    
    public void replace(int index, PageSetup_ScreenType value)
    {
        

        native_replace(cppHandle, index, value.ordinal());
    }

    private native void native_replace(long current_cppHandle, int index, int value_cppHandle);

    /**
     * native_splice returns an array handle; 0 gives null, otherwise the elements are read out and
     * that native array is deleted through releaseObj true.
     */
    public PageSetup_ScreenType[] splice(int index1 ,int index2)
    {
        long temp_cppHandle = native_splice(cppHandle, index1, index2);
        
        if(temp_cppHandle == 0)
        {
            return null;
        }
        NXDatatype nxType = new NXDatatype(temp_cppHandle);
        protobuf_array_PageSetup_ScreenType arr_temp = new protobuf_array_PageSetup_ScreenType(nxType);
        
        return arr_temp.nxCPPObjectToJavaArray(true);
    }
    
    private native long native_splice(long current_cppHandle , int index1 , int index2);
    
    /**
     * cppHandle is left unchanged here; the releasing path in nxCPPObjectToJavaArray is what
     * zeroes it.
     */
    public void delete()
    {
        native_delete(cppHandle);
    }
    
    private native void native_delete(long current_cppHandle);
    
    /**
     * Builds the result with get(i) for each index below getlength(); when releaseObj is true the
     * native array is deleted and cppHandle set to 0, so later native calls on this wrapper
     * receive 0.
     */
    public PageSetup_ScreenType[] nxCPPObjectToJavaArray(boolean releaseObj)
    {
        PageSetup_ScreenType[] jarr = new PageSetup_ScreenType[getlength()];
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
     * Appends each element in order by ordinal; a null element or a null jarr throws
     * NullPointerException.
     */
    public void nxJavaArrayToCPPObject(PageSetup_ScreenType[] jarr)
    {
        for(int i=0; i< jarr.length; i++)
        {
            pushAsValue(jarr[i]);
        }
    }    
}
