/*
 * Holds a handle to a native array of SlideCreator_ComparisonBlock items in cppHandle and routes
 * each operation to a private native method that receives that handle. Items move between Java and
 * native code as handles. get and at wrap a handle as is, getAsValue wraps it and then calls
 * NXPopulateCPPToJObject(true), push sends the item's handle unchanged, and pushAsValue calls
 * WrapJObjectToCpp before reading it. Bulk conversion in either direction loops over getAsValue or
 * pushAsValue. cppHandle is cleared to 0 only by nxCPPObjectToJavaArray when release is true, not
 * by delete.
 */
package com.zoho.nexus.commonproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_SlideCreator_ComparisonBlock
{
	/* Actual cpp array entity */
    private long cppHandle = 0;
    private NXType _nxtype = NXType.PTR;
    
    public int length;
    
    /**
     * Takes over a handle that already exists instead of allocating; splice wraps its native
     * result this way.
     */
    public protobuf_array_SlideCreator_ComparisonBlock(NXDatatype obj)
    {
        cppHandle = obj.getcppHandle();
    }

    /**
     * Stores only the type, so cppHandle remains 0 and every forwarded call receives handle 0.
     */
    public protobuf_array_SlideCreator_ComparisonBlock(NXType type)
    {
        _nxtype = type;
    }

    
	public protobuf_array_SlideCreator_ComparisonBlock() 
	{
		cppHandle = init_protobuf_array_SlideCreator_ComparisonBlock();
	}
	
	/**
	 * Fills a fresh temporary native array with jarray's items by value and passes its handle to
	 * the native init that takes an argument. With a null jarray that argument is 0. Three items,
	 * for instance, make a temporary array of length 3 before init runs.
	 */
	public protobuf_array_SlideCreator_ComparisonBlock(SlideCreator_ComparisonBlock[] jarray)
	{
	    long value = 0;
	    if(jarray != null)
	    {
    	    protobuf_array_SlideCreator_ComparisonBlock arrayObj = new protobuf_array_SlideCreator_ComparisonBlock();
    		arrayObj.nxJavaArrayToCPPObject(jarray);
    		value = arrayObj.getcppHandle();
	    }
		cppHandle = init_protobuf_array_SlideCreator_ComparisonBlock(value);
	}
	
	public long getcppHandle()
    {
        return cppHandle;
    }

	public void setcppHandle(long value)
	{
	    cppHandle = value;
	}
	
	private native long init_protobuf_array_SlideCreator_ComparisonBlock();

	private native long init_protobuf_array_SlideCreator_ComparisonBlock(long arg1);
	
	public int getlength()
	{
	    return native_getlength(cppHandle);	    
	}
    private native int native_getlength(long cppHandle);

    /**
     * Returns null when native code gives handle 0; otherwise the handle is wrapped without
     * populating the Java fields, exactly as get does with its own native call.
     */
    public SlideCreator_ComparisonBlock at(int i)
    {
        long allocatedHandle = native_at(cppHandle, i);
        if(allocatedHandle == 0)
        {
            return null;
        }
        NXDatatype handle = new NXDatatype(allocatedHandle);
        return new SlideCreator_ComparisonBlock(handle);
    }
    private native long native_at(long cppHandle, int i);
    
    public SlideCreator_ComparisonBlock get(int i)
    {
        long allocatedHandle = native_get(cppHandle, i);
        if(allocatedHandle == 0)
        {
            return null;
        }
        NXDatatype handle = new NXDatatype(allocatedHandle);
        return new SlideCreator_ComparisonBlock(handle);
    }
    private native long native_get(long cppHandle, int i);
    
    /**
     * After wrapping, NXPopulateCPPToJObject(true) is called, which is what distinguishes this
     * from get and at.
     */
    public SlideCreator_ComparisonBlock getAsValue(int i)
    {
        long allocatedHandle = native_getAsValue(cppHandle, i);
        if(allocatedHandle == 0)
        {
            return null;
        }
        NXDatatype temphandle = new NXDatatype(allocatedHandle);
        SlideCreator_ComparisonBlock returnHandle = new SlideCreator_ComparisonBlock(temphandle);
        returnHandle.NXPopulateCPPToJObject(true);
        return returnHandle;
    }
    private native long native_getAsValue(long cppHandle, int i);
    
    /**
     * The handle is read as the item holds it now; a null item is sent as 0.
     */
    public void push(int index, SlideCreator_ComparisonBlock i)
    {
        long value = 0;
        if(i != null)
        {
            value = i.getcppHandle();
        }
        native_push(cppHandle, index, value);
    }
    private native void native_push(long cppHandle, int index, long i);
    
    public void push(SlideCreator_ComparisonBlock i)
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
     * WrapJObjectToCpp must come before getcppHandle so the handle passed on is the one the item
     * holds after that call.
     */
    public void pushAsValue(SlideCreator_ComparisonBlock i)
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

    public void pushAsValue(int index, SlideCreator_ComparisonBlock i)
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
     * Matching is done on handles, and a null argument is looked up as handle 0.
     */
    public int indexOf(SlideCreator_ComparisonBlock i)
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
     * A null source is forwarded as handle 0.
     */
    public void CopyFrom(protobuf_array_SlideCreator_ComparisonBlock value)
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
    
    public void replace(int index, SlideCreator_ComparisonBlock value)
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
     * A handle of 0 from native splice gives null. Otherwise the returned array is wrapped and
     * converted with release true, which deletes it after its items are copied, so the caller
     * receives only Java objects.
     */
    public SlideCreator_ComparisonBlock[] splice(int from, int to)
    {
        long allocatedHandle = native_splice(cppHandle, from, to);
        if(allocatedHandle == 0)
        {
            return null;
        }
        NXDatatype temphandle = new NXDatatype(allocatedHandle);
        protobuf_array_SlideCreator_ComparisonBlock returnArray = new protobuf_array_SlideCreator_ComparisonBlock(temphandle);
        return returnArray.nxCPPObjectToJavaArray(true);
    }
    private native long native_splice(long cppHandle, int from, int to);
    
    public void delete()
    {
        native_delete(cppHandle);
    }
    private native void native_delete(long cppHandle);

	
    /**
     * The array is sized by one getlength call, and the loop calls getlength again on each pass.
     * Each slot holds getAsValue's result, which is null for a zero handle. When release is true,
     * delete runs and then cppHandle becomes 0.
     */
    public SlideCreator_ComparisonBlock[] nxCPPObjectToJavaArray(boolean release)
    {
        SlideCreator_ComparisonBlock[] retArray = new SlideCreator_ComparisonBlock[getlength()];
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
     * A null jArray throws NullPointerException at jArray.length. Items are appended in array
     * order with pushAsValue, and a null item pushes 0.
     */
    public void nxJavaArrayToCPPObject(SlideCreator_ComparisonBlock[] jArray)
    {
        for(int i = 0; i < jArray.length; i++)
        {
            //push element
            pushAsValue(jArray[i]);
        }
    }
	
}
