/*
 * Maps a native array of SlideCreator_ComparisonBlock_SubtitleContentBlock entries onto a Java
 * object that stores the array's handle in cppHandle. Each public operation reads that handle and
 * passes it to a private native method, together with indexes or entry handles. Entries returned
 * by at and get are wrappers around a native handle, while getAsValue also calls
 * NXPopulateCPPToJObject(true). Entries passed to push go as their current handle, and pushAsValue
 * calls WrapJObjectToCpp before reading it. Whole Java arrays convert through
 * nxJavaArrayToCPPObject and nxCPPObjectToJavaArray. delete frees the native array but keeps the
 * handle value; only a releasing conversion resets it to 0.
 */
package com.zoho.nexus.commonproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_SlideCreator_ComparisonBlock_SubtitleContentBlock
{
	/* Actual cpp array entity */
    private long cppHandle = 0;
    private NXType _nxtype = NXType.PTR;
    
    public int length;
    
    /**
     * Binds to a handle created elsewhere with no new allocation; splice relies on this for the
     * array it receives.
     */
    public protobuf_array_SlideCreator_ComparisonBlock_SubtitleContentBlock(NXDatatype obj)
    {
        cppHandle = obj.getcppHandle();
    }

    /**
     * Sets only the type field; with cppHandle still 0, any forwarded call sends handle 0.
     */
    public protobuf_array_SlideCreator_ComparisonBlock_SubtitleContentBlock(NXType type)
    {
        _nxtype = type;
    }

    
	public protobuf_array_SlideCreator_ComparisonBlock_SubtitleContentBlock() 
	{
		cppHandle = init_protobuf_array_SlideCreator_ComparisonBlock_SubtitleContentBlock();
	}
	
	/**
	 * Creates a temporary native array, appends each entry of jarray by value, and gives that
	 * array's handle to the one-argument native init; if jarray is null, init receives 0. For
	 * example, an input of four entries produces a temporary array of length 4 whose handle is
	 * passed on.
	 */
	public protobuf_array_SlideCreator_ComparisonBlock_SubtitleContentBlock(SlideCreator_ComparisonBlock_SubtitleContentBlock[] jarray)
	{
	    long value = 0;
	    if(jarray != null)
	    {
    	    protobuf_array_SlideCreator_ComparisonBlock_SubtitleContentBlock arrayObj = new protobuf_array_SlideCreator_ComparisonBlock_SubtitleContentBlock();
    		arrayObj.nxJavaArrayToCPPObject(jarray);
    		value = arrayObj.getcppHandle();
	    }
		cppHandle = init_protobuf_array_SlideCreator_ComparisonBlock_SubtitleContentBlock(value);
	}
	
	public long getcppHandle()
    {
        return cppHandle;
    }

	public void setcppHandle(long value)
	{
	    cppHandle = value;
	}
	
	private native long init_protobuf_array_SlideCreator_ComparisonBlock_SubtitleContentBlock();

	private native long init_protobuf_array_SlideCreator_ComparisonBlock_SubtitleContentBlock(long arg1);
	
	public int getlength()
	{
	    return native_getlength(cppHandle);	    
	}
    private native int native_getlength(long cppHandle);

    /**
     * A zero handle from native code becomes null; any other handle is wrapped without populating
     * Java fields, the same as get but through native_at.
     */
    public SlideCreator_ComparisonBlock_SubtitleContentBlock at(int i)
    {
        long allocatedHandle = native_at(cppHandle, i);
        if(allocatedHandle == 0)
        {
            return null;
        }
        NXDatatype handle = new NXDatatype(allocatedHandle);
        return new SlideCreator_ComparisonBlock_SubtitleContentBlock(handle);
    }
    private native long native_at(long cppHandle, int i);
    
    public SlideCreator_ComparisonBlock_SubtitleContentBlock get(int i)
    {
        long allocatedHandle = native_get(cppHandle, i);
        if(allocatedHandle == 0)
        {
            return null;
        }
        NXDatatype handle = new NXDatatype(allocatedHandle);
        return new SlideCreator_ComparisonBlock_SubtitleContentBlock(handle);
    }
    private native long native_get(long cppHandle, int i);
    
    /**
     * The wrapper gets NXPopulateCPPToJObject(true) before it is returned, so its Java fields are
     * filled, unlike the result of get or at.
     */
    public SlideCreator_ComparisonBlock_SubtitleContentBlock getAsValue(int i)
    {
        long allocatedHandle = native_getAsValue(cppHandle, i);
        if(allocatedHandle == 0)
        {
            return null;
        }
        NXDatatype temphandle = new NXDatatype(allocatedHandle);
        SlideCreator_ComparisonBlock_SubtitleContentBlock returnHandle = new SlideCreator_ComparisonBlock_SubtitleContentBlock(temphandle);
        returnHandle.NXPopulateCPPToJObject(true);
        return returnHandle;
    }
    private native long native_getAsValue(long cppHandle, int i);
    
    /**
     * The entry's handle is read as it stands, with null sent as 0; no WrapJObjectToCpp call is
     * made, unlike pushAsValue.
     */
    public void push(int index, SlideCreator_ComparisonBlock_SubtitleContentBlock i)
    {
        long value = 0;
        if(i != null)
        {
            value = i.getcppHandle();
        }
        native_push(cppHandle, index, value);
    }
    private native void native_push(long cppHandle, int index, long i);
    
    public void push(SlideCreator_ComparisonBlock_SubtitleContentBlock i)
    {
        long value = 0;
        if(i != null)
        {
            value = i.getcppHandle();
        }
        native_push(cppHandle, value);
    }
    private native void native_push(long cppHandle, long i);
    
    /**
     * WrapJObjectToCpp is called before getcppHandle, so the pushed handle is whatever the entry
     * holds after that call; swapping the two lines could pass an earlier handle.
     */
    public void pushAsValue(SlideCreator_ComparisonBlock_SubtitleContentBlock i)
    {
        long value = 0;
        if(i != null)
        {
            i.WrapJObjectToCpp();
            value = i.getcppHandle();
        }
        native_pushAsValue(cppHandle, value);
    }
    private native void native_pushAsValue(long cppHandle, long i);

    public void pushAsValue(int index, SlideCreator_ComparisonBlock_SubtitleContentBlock i)
    {
        long value = 0;
        if(i != null)
        {
            i.WrapJObjectToCpp();
            value = i.getcppHandle();
        }
        native_pushAsValue(cppHandle, index, value);
    }
    private native void native_pushAsValue(long cppHandle, int index, long i);
    
    /**
     * The lookup is by handle, so a null entry searches for 0.
     */
    public int indexOf(SlideCreator_ComparisonBlock_SubtitleContentBlock i)
    {
        long value = 0;
        if(i != null)
        {
            value = i.getcppHandle();
        }
        return native_indexOf(cppHandle, value);
    }
    private native int native_indexOf(long cppHandle, long i);
    
    public void erase(int start, int count)
    {
        native_erase(cppHandle, start, count);
    }
    private native void native_erase(long cppHandle, int start, int count);
    
    /**
     * A null source array is passed to native code as handle 0.
     */
    public void CopyFrom(protobuf_array_SlideCreator_ComparisonBlock_SubtitleContentBlock value)
    {
        long value1 = 0;
        if(value != null)
        {
            value1 = value.getcppHandle();
        }
        native_CopyFrom(cppHandle, value1);
    }
    private native void native_CopyFrom(long cppHandle, long value);
    
    public void clear()
    {
        native_clear(cppHandle);
    }
    private native void native_clear(long cppHandle);
    
    /**
     * A null replacement entry is sent as handle 0.
     */
    public void replace(int index, SlideCreator_ComparisonBlock_SubtitleContentBlock value)
    {
        long value1 = 0;
        if(value != null)
        {
            value1 = value.getcppHandle();
        }
        native_replace(cppHandle, index, value1);
    }
    private native void native_replace(long cppHandle, int index, long value);
    
    /**
     * Null comes back when native splice returns 0. Otherwise the returned array is wrapped and
     * converted with release true, which deletes that native array once its entries are copied
     * into Java objects.
     */
    public SlideCreator_ComparisonBlock_SubtitleContentBlock[] splice(int from, int to)
    {
        long allocatedHandle = native_splice(cppHandle, from, to);
        if(allocatedHandle == 0)
        {
            return null;
        }
        NXDatatype temphandle = new NXDatatype(allocatedHandle);
        protobuf_array_SlideCreator_ComparisonBlock_SubtitleContentBlock returnArray = new protobuf_array_SlideCreator_ComparisonBlock_SubtitleContentBlock(temphandle);
        return returnArray.nxCPPObjectToJavaArray(true);
    }
    private native long native_splice(long cppHandle, int from, int to);
    
    public void delete()
    {
        native_delete(cppHandle);
    }
    private native void native_delete(long cppHandle);

	
    /**
     * Allocates the Java array from one getlength call and re-queries getlength on every pass. For
     * example, a length of 2 fills slots 0 and 1 through getAsValue, and a slot holds null
     * wherever native code gave 0. With release true, delete runs and cppHandle is then set to 0
     * so the freed handle is not kept.
     */
    public SlideCreator_ComparisonBlock_SubtitleContentBlock[] nxCPPObjectToJavaArray(boolean release)
    {
        SlideCreator_ComparisonBlock_SubtitleContentBlock[] retArray = new SlideCreator_ComparisonBlock_SubtitleContentBlock[getlength()];
        for(int i = 0; i < getlength(); i++)
        {
            retArray[i] = getAsValue(i);
        }
        if(release == true)
        {
            //delete cpp array object
            delete();
            cppHandle = 0;
        }
        return retArray;
    }
    
    /**
     * jArray must be non-null, or jArray.length throws NullPointerException. Entries are appended
     * in index order with pushAsValue, and a null entry pushes handle 0.
     */
    public void nxJavaArrayToCPPObject(SlideCreator_ComparisonBlock_SubtitleContentBlock[] jArray)
    {
        for(int i = 0; i < jArray.length; i++)
        {
            //push element
            pushAsValue(jArray[i]);
        }
    }
	
}
