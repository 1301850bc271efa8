/*
 * Wraps a native array of PageSize objects behind a long handle, with each public operation other
 * than the handle accessors forwarding cppHandle, plus any element handle, to a private native
 * method. Reads either wrap the returned element handle as is (at, get) or also call
 * NXPopulateCPPToJObject(true) on the wrapper (getAsValue). Writes either pass a value's handle
 * directly (push, replace) or first call WrapJObjectToCpp on it (pushAsValue).
 * nxJavaArrayToCPPObject and nxCPPObjectToJavaArray convert whole arrays, and a handle of 0 maps
 * to null throughout.
 */
package com.zoho.nexus.commonproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_PageSize
{
    /**
     * Handle of the native array; 0 when built from an NXType and reset to 0 after
     * nxCPPObjectToJavaArray releases it.
     */
    private long cppHandle;
    private NXType _nxtype = NXType.PTR;

    public int length;

    public protobuf_array_PageSize(NXDatatype dt)
    {
        cppHandle = dt.getcppHandle();
    }

    public protobuf_array_PageSize(NXType nxtype)
    {
        _nxtype = nxtype;
    }

    public protobuf_array_PageSize()
    {
        cppHandle = init_protobuf_array_PageSize();
    }

    /**
     * Pushes each element of jarr into a temporary array with pushAsValue, then passes that handle
     * to the one-argument native init; a null jarr passes 0.
     */
    public protobuf_array_PageSize(PageSize[] jarr)
    {
        long cpp_protobuf_array_PageSize_Handle = 0;
        if(jarr != null) {
             protobuf_array_PageSize tempData = new protobuf_array_PageSize();
             tempData.nxJavaArrayToCPPObject(jarr);
             cpp_protobuf_array_PageSize_Handle = tempData.getcppHandle();
        }
        cppHandle = init_protobuf_array_PageSize(cpp_protobuf_array_PageSize_Handle);
    }

    public long getcppHandle()
    {
        return cppHandle;
    }

    public void setcppHandle(long p_handle)
    {
        cppHandle = p_handle;
    }

    private native long init_protobuf_array_PageSize();
    private native long init_protobuf_array_PageSize(long cpp_protobuf_array_PageSize_Handle);
    
    public int getlength()
    {
        return native_getlength(cppHandle);
    }

    private native int native_getlength(long current_cppHandle);
    
    /**
     * Handle 0 from native code becomes null; any other handle is wrapped without
     * NXPopulateCPPToJObject.
     */
    public PageSize at(int idx)
    {
        long temp_cppHandle = native_at(cppHandle, idx);
        
        if(temp_cppHandle == 0)
        {
            return null;
        }
        NXDatatype nxType = new NXDatatype(temp_cppHandle);
        PageSize tempVar = new PageSize(nxType);
        return tempVar;
    }
    
    private native long native_at(long current_cppHandle, int idx);
    
    public PageSize get(int index)
    {
        long temp_cppHandle = native_get(cppHandle, index);
        
        if(temp_cppHandle == 0)
        {
            return null;
        }
        NXDatatype nxType = new NXDatatype(temp_cppHandle);
        PageSize tempVal = new PageSize(nxType);
        return tempVal;
    }
    
    private native long native_get(long current_cppHandle, int index);
    
    /**
     * Differs from get only in calling NXPopulateCPPToJObject(true) on the wrapper, and it is the
     * read used by nxCPPObjectToJavaArray.
     */
    public PageSize getAsValue(int idx)
    {
        long temp_cppHandle = native_getAsValue(cppHandle, idx);
        
        if(temp_cppHandle == 0)
        {
            return null;
        }
        NXDatatype nxType = new NXDatatype(temp_cppHandle);
        PageSize tempelem = new PageSize(nxType);
        tempelem.NXPopulateCPPToJObject(true);

        return tempelem;

    }
    
    private native long native_getAsValue(long current_cppHandle, int idx);

    /**
     * The value's handle is sent as it stands, or 0 for null; WrapJObjectToCpp is not called,
     * unlike in pushAsValue.
     */
    public void push(int idx, PageSize value)
    {
        long cpp_value_Hancle = 0;
        if(value != null)
            cpp_value_Hancle = value.getcppHandle();

        native_push(cppHandle, idx, cpp_value_Hancle);
    }
    
    private native void native_push(long current_cppHandle, int idx, long value_cppHandle);
    
    public void push(PageSize value)
    {
        long cpp_value_Hancle = 0;
        if(value != null)
            cpp_value_Hancle = value.getcppHandle();

        native_push(cppHandle, cpp_value_Hancle);
    }
    
    private native void native_push(long current_cppHandle, long value_cppHandle);
 
    /**
     * getcppHandle is read only after WrapJObjectToCpp returns, so the handle sent is whatever
     * that call leaves on the value; null passes 0.
     */
    public void pushAsValue(PageSize value)
    {
        long cpp_value_Hancle = 0;
        if(value != null)
        {
            value.WrapJObjectToCpp();
            cpp_value_Hancle = value.getcppHandle();
        }
        native_pushAsValue(cppHandle, cpp_value_Hancle);
    }
    
    private native void native_pushAsValue(long current_cppHandle, long value_cppHandle);
    
    
    public void pushAsValue(int idx, PageSize value)
    {
         long cpp_value_Hancle = 0;
        if(value != null)
        {
            value.WrapJObjectToCpp();
            cpp_value_Hancle = value.getcppHandle();
        }
        native_pushAsValue(cppHandle, idx, cpp_value_Hancle);
    }

    private native void native_pushAsValue(long current_cppHandle, int idx, long value_cppHandle);

    /**
     * A null value searches for handle 0.
     */
    public int indexOf(PageSize value)
    {
        long cpp_value_Hancle = 0;
        if(value != null)
            cpp_value_Hancle = value.getcppHandle();

        return native_indexOf(cppHandle, cpp_value_Hancle);

    }
    
    private native int native_indexOf(long current_cppHandle, long value_cppHandle);
    
    public void erase(int idx1, int idx2)
    {
        native_erase(cppHandle, idx1, idx2);
    }
    
    private native void native_erase(long current_cppHandle, int idx1, int idx2);
    
    public void CopyFrom(protobuf_array_PageSize current)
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
    
    public void replace(int index, PageSize value)
    {
        long cpp_value_Hancle = 0;
        if(value != null)
            cpp_value_Hancle = value.getcppHandle();

        native_replace(cppHandle, index, cpp_value_Hancle);
    }

    private native void native_replace(long current_cppHandle, int index, long value_cppHandle);

    /**
     * Handle 0 from native_splice gives null; otherwise the new array is converted with releaseObj
     * true, which deletes it after its elements are read.
     */
    public PageSize[] splice(int index1 ,int index2)
    {
        long temp_cppHandle = native_splice(cppHandle, index1, index2);
        
        if(temp_cppHandle == 0)
        {
            return null;
        }
        NXDatatype nxType = new NXDatatype(temp_cppHandle);
        protobuf_array_PageSize arr_temp = new protobuf_array_PageSize(nxType);
        
        return arr_temp.nxCPPObjectToJavaArray(true);
    }
    
    private native long native_splice(long current_cppHandle , int index1 , int index2);
    
    /**
     * Leaves cppHandle unchanged; only nxCPPObjectToJavaArray sets it to 0 after calling this.
     */
    public void delete()
    {
        native_delete(cppHandle);
    }
    
    private native void native_delete(long current_cppHandle);
    
    /**
     * A native length of 2 gives a two-slot array filled by getAsValue(0) and getAsValue(1), with
     * null wherever native code returns handle 0. With releaseObj true the native array is then
     * deleted and cppHandle cleared.
     */
    public PageSize[] nxCPPObjectToJavaArray(boolean releaseObj)
    {
        PageSize[] jarr = new PageSize[getlength()];
        for(int i = 0; i < getlength(); i++)
        {
            jarr[i] = getAsValue(i);
        }
    
        if(releaseObj)
        {
          delete();
          cppHandle = 0;
        }
        return jarr;
    }
    
    /**
     * Appends elements in order through pushAsValue, so null elements are pushed as handle 0; a
     * null jarr throws NullPointerException.
     */
    public void nxJavaArrayToCPPObject(PageSize[] jarr)
    {
        for(int i=0; i< jarr.length; i++)
        {
            pushAsValue(jarr[i]);
        }
    }    
}
