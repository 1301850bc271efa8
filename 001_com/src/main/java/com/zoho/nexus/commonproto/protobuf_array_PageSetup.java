/*
 * Wraps a native array of PageSetup objects behind a long handle so Java code can read, insert,
 * replace, remove and copy elements. Most public methods pass cppHandle, plus any element handle,
 * to a matching private native method. Elements come back as plain wrappers around a native
 * element handle (at, get), or through getAsValue, which also calls NXPopulateCPPToJObject(true)
 * on the wrapper. nxJavaArrayToCPPObject and nxCPPObjectToJavaArray convert between a Java
 * PageSetup[] and the native array, and the array constructor and splice are built on them. A
 * handle of 0 stands for a null element or a null array in both directions.
 */
package com.zoho.nexus.commonproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_PageSetup
{
    /**
     * Handle that every native_* call receives; it stays 0 when the object is built from an
     * NXType, and nxCPPObjectToJavaArray sets it to 0 after releasing the native array.
     */
    private long cppHandle;
    private NXType _nxtype = NXType.PTR;

    public int length;

    public protobuf_array_PageSetup(NXDatatype dt)
    {
        cppHandle = dt.getcppHandle();
    }

    public protobuf_array_PageSetup(NXType nxtype)
    {
        _nxtype = nxtype;
    }

    public protobuf_array_PageSetup()
    {
        cppHandle = init_protobuf_array_PageSetup();
    }

    /**
     * Fills a temporary array through nxJavaArrayToCPPObject, then passes that array's handle to
     * the one-argument native init; a null jarr passes 0 instead. A two-element jarr therefore
     * causes two pushAsValue calls before init runs.
     */
    public protobuf_array_PageSetup(PageSetup[] jarr)
    {
        long cpp_protobuf_array_PageSetup_Handle = 0;
        if(jarr != null) {
             protobuf_array_PageSetup tempData = new protobuf_array_PageSetup();
             tempData.nxJavaArrayToCPPObject(jarr);
             cpp_protobuf_array_PageSetup_Handle = tempData.getcppHandle();
        }
        cppHandle = init_protobuf_array_PageSetup(cpp_protobuf_array_PageSetup_Handle);
    }

    public long getcppHandle()
    {
        return cppHandle;
    }

    public void setcppHandle(long p_handle)
    {
        cppHandle = p_handle;
    }

    private native long init_protobuf_array_PageSetup();
    private native long init_protobuf_array_PageSetup(long cpp_protobuf_array_PageSetup_Handle);
    
    public int getlength()
    {
        return native_getlength(cppHandle);
    }

    private native int native_getlength(long current_cppHandle);
    
    /**
     * Returns null when native_at gives handle 0, otherwise a wrapper around that element handle;
     * unlike getAsValue it does not call NXPopulateCPPToJObject.
     */
    public PageSetup at(int idx)
    {
        long temp_cppHandle = native_at(cppHandle, idx);
        
        if(temp_cppHandle == 0)
        {
            return null;
        }
        NXDatatype nxType = new NXDatatype(temp_cppHandle);
        PageSetup tempVar = new PageSetup(nxType);
        return tempVar;
    }
    
    private native long native_at(long current_cppHandle, int idx);
    
    public PageSetup get(int index)
    {
        long temp_cppHandle = native_get(cppHandle, index);
        
        if(temp_cppHandle == 0)
        {
            return null;
        }
        NXDatatype nxType = new NXDatatype(temp_cppHandle);
        PageSetup tempVal = new PageSetup(nxType);
        return tempVal;
    }
    
    private native long native_get(long current_cppHandle, int index);
    
    /**
     * Uses the same lookup as get but calls NXPopulateCPPToJObject(true) on the new wrapper before
     * returning it; nxCPPObjectToJavaArray reads its elements this way.
     */
    public PageSetup getAsValue(int idx)
    {
        long temp_cppHandle = native_getAsValue(cppHandle, idx);
        
        if(temp_cppHandle == 0)
        {
            return null;
        }
        NXDatatype nxType = new NXDatatype(temp_cppHandle);
        PageSetup tempelem = new PageSetup(nxType);
        tempelem.NXPopulateCPPToJObject(true);

        return tempelem;

    }
    
    private native long native_getAsValue(long current_cppHandle, int idx);

    /**
     * A null value is sent as handle 0, and a non-null value's current handle is passed without a
     * WrapJObjectToCpp step.
     */
    public void push(int idx, PageSetup value)
    {
        long cpp_value_Hancle = 0;
        if(value != null)
            cpp_value_Hancle = value.getcppHandle();

        native_push(cppHandle, idx, cpp_value_Hancle);
    }
    
    private native void native_push(long current_cppHandle, int idx, long value_cppHandle);
    
    public void push(PageSetup value)
    {
        long cpp_value_Hancle = 0;
        if(value != null)
            cpp_value_Hancle = value.getcppHandle();

        native_push(cppHandle, cpp_value_Hancle);
    }
    
    private native void native_push(long current_cppHandle, long value_cppHandle);
 
    /**
     * WrapJObjectToCpp runs before getcppHandle, so native code gets the handle the value holds
     * after that call; null still passes 0.
     */
    public void pushAsValue(PageSetup value)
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
    
    
    public void pushAsValue(int idx, PageSetup value)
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

    public int indexOf(PageSetup value)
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
    
    public void CopyFrom(protobuf_array_PageSetup current)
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
    
    public void replace(int index, PageSetup value)
    {
        long cpp_value_Hancle = 0;
        if(value != null)
            cpp_value_Hancle = value.getcppHandle();

        native_replace(cppHandle, index, cpp_value_Hancle);
    }

    private native void native_replace(long current_cppHandle, int index, long value_cppHandle);

    /**
     * A 0 handle from native_splice gives null; otherwise the returned native array is wrapped and
     * converted with releaseObj true, so it is deleted once its elements are read.
     */
    public PageSetup[] splice(int index1 ,int index2)
    {
        long temp_cppHandle = native_splice(cppHandle, index1, index2);
        
        if(temp_cppHandle == 0)
        {
            return null;
        }
        NXDatatype nxType = new NXDatatype(temp_cppHandle);
        protobuf_array_PageSetup arr_temp = new protobuf_array_PageSetup(nxType);
        
        return arr_temp.nxCPPObjectToJavaArray(true);
    }
    
    private native long native_splice(long current_cppHandle , int index1 , int index2);
    
    /**
     * cppHandle keeps its old value here; only nxCPPObjectToJavaArray zeroes it after calling
     * delete.
     */
    public void delete()
    {
        native_delete(cppHandle);
    }
    
    private native void native_delete(long current_cppHandle);
    
    /**
     * Sizes the result from getlength() and fills it with getAsValue(i), so an element whose
     * handle is 0 becomes null. With releaseObj true the native array is deleted and cppHandle set
     * to 0.
     */
    public PageSetup[] nxCPPObjectToJavaArray(boolean releaseObj)
    {
        PageSetup[] jarr = new PageSetup[getlength()];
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
     * Appends elements in order with pushAsValue; a null jarr throws NullPointerException at
     * jarr.length.
     */
    public void nxJavaArrayToCPPObject(PageSetup[] jarr)
    {
        for(int i=0; i< jarr.length; i++)
        {
            pushAsValue(jarr[i]);
        }
    }    
}
