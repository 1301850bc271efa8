/*
 * Wraps a native array of SlideCreator_BlankSlide elements that is held as a long handle in
 * cppHandle. Each list operation (length, lookup, insert, search, erase, copy, replace, splice,
 * delete) is forwarded to a private native method that takes that handle first. Elements cross as
 * handles: at and get wrap a returned handle in a new element, getAsValue also calls
 * NXPopulateCPPToJObject(true) on it, push sends an element's current handle, and pushAsValue
 * calls WrapJObjectToCpp first. delete leaves cppHandle unchanged; only nxCPPObjectToJavaArray
 * with release true zeroes it.
 */
package com.zoho.nexus.commonproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_SlideCreator_BlankSlide
{
	/* Actual cpp array entity */
    private long cppHandle = 0;
    private NXType _nxtype = NXType.PTR;
    
    public int length;
    
    /**
     * Adopts an existing native handle from obj without creating a new array; splice uses this to
     * wrap the array native code returns.
     */
    public protobuf_array_SlideCreator_BlankSlide(NXDatatype obj)
    {
        cppHandle = obj.getcppHandle();
    }

    /**
     * Only records the type; cppHandle stays 0, so later list calls pass handle 0 to native code.
     */
    public protobuf_array_SlideCreator_BlankSlide(NXType type)
    {
        _nxtype = type;
    }

    
	public protobuf_array_SlideCreator_BlankSlide() 
	{
		cppHandle = init_protobuf_array_SlideCreator_BlankSlide();
	}
	
	/**
	 * Builds a temporary native array by pushing each element by value, then hands that array's
	 * handle to the one-argument native init; a null jarray passes 0 instead. For example, two
	 * elements yield a temporary array of length 2 whose handle becomes the init argument.
	 */
	public protobuf_array_SlideCreator_BlankSlide(SlideCreator_BlankSlide[] jarray)
	{
	    long value = 0;
	    if(jarray != null)
	    {
    	    protobuf_array_SlideCreator_BlankSlide arrayObj = new protobuf_array_SlideCreator_BlankSlide();
    		arrayObj.nxJavaArrayToCPPObject(jarray);
    		value = arrayObj.getcppHandle();
	    }
		cppHandle = init_protobuf_array_SlideCreator_BlankSlide(value);
	}
	
	public long getcppHandle()
    {
        return cppHandle;
    }

	public void setcppHandle(long value)
	{
	    cppHandle = value;
	}
	
	private native long init_protobuf_array_SlideCreator_BlankSlide();

	private native long init_protobuf_array_SlideCreator_BlankSlide(long arg1);
	
	public int getlength()
	{
	    return native_getlength(cppHandle);	    
	}
    private native int native_getlength(long cppHandle);

    /**
     * at and get differ only in the native call they make; both return null when native code
     * yields handle 0, and otherwise wrap the handle without filling the element's Java fields.
     */
    public SlideCreator_BlankSlide at(int i)
    {
        long allocatedHandle = native_at(cppHandle, i);
        if(allocatedHandle == 0)
        {
            return null;
        }
        NXDatatype handle = new NXDatatype(allocatedHandle);
        return new SlideCreator_BlankSlide(handle);
    }
    private native long native_at(long cppHandle, int i);
    
    public SlideCreator_BlankSlide get(int i)
    {
        long allocatedHandle = native_get(cppHandle, i);
        if(allocatedHandle == 0)
        {
            return null;
        }
        NXDatatype handle = new NXDatatype(allocatedHandle);
        return new SlideCreator_BlankSlide(handle);
    }
    private native long native_get(long cppHandle, int i);
    
    /**
     * Unlike get, this calls NXPopulateCPPToJObject(true) on the wrapper before returning it, so
     * the element's Java side is filled from native data.
     */
    public SlideCreator_BlankSlide getAsValue(int i)
    {
        long allocatedHandle = native_getAsValue(cppHandle, i);
        if(allocatedHandle == 0)
        {
            return null;
        }
        NXDatatype temphandle = new NXDatatype(allocatedHandle);
        SlideCreator_BlankSlide returnHandle = new SlideCreator_BlankSlide(temphandle);
        returnHandle.NXPopulateCPPToJObject(true);
        return returnHandle;
    }
    private native long native_getAsValue(long cppHandle, int i);
    
    /**
     * Sends the element's handle as it is now; a null element is sent as handle 0.
     */
    public void push(int index, SlideCreator_BlankSlide i)
    {
        long value = 0;
        if(i != null)
        {
            value = i.getcppHandle();
        }
        native_push(cppHandle, index, value);
    }
    private native void native_push(long cppHandle, int index, long i);
    
    public void push(SlideCreator_BlankSlide i)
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
     * WrapJObjectToCpp runs before getcppHandle, so the handle pushed is the one the element holds
     * after that call.
     */
    public void pushAsValue(SlideCreator_BlankSlide i)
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

    public void pushAsValue(int index, SlideCreator_BlankSlide i)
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
     * The search is by handle; a null argument searches for handle 0.
     */
    public int indexOf(SlideCreator_BlankSlide i)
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
    
    public void CopyFrom(protobuf_array_SlideCreator_BlankSlide value)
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
    
    public void replace(int index, SlideCreator_BlankSlide value)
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
     * Returns null if native splice yields handle 0. Otherwise it wraps the result and converts it
     * with release true, so that temporary native array is deleted once its elements are copied
     * out.
     */
    public SlideCreator_BlankSlide[] splice(int from, int to)
    {
        long allocatedHandle = native_splice(cppHandle, from, to);
        if(allocatedHandle == 0)
        {
            return null;
        }
        NXDatatype temphandle = new NXDatatype(allocatedHandle);
        protobuf_array_SlideCreator_BlankSlide returnArray = new protobuf_array_SlideCreator_BlankSlide(temphandle);
        return returnArray.nxCPPObjectToJavaArray(true);
    }
    private native long native_splice(long cppHandle, int from, int to);
    
    public void delete()
    {
        native_delete(cppHandle);
    }
    private native void native_delete(long cppHandle);

	
    /**
     * Sizes the result from getlength and re-reads the length on every loop pass. Each slot is
     * filled by getAsValue, so a slot is null where native code returned handle 0. With release
     * true the native array is deleted and cppHandle is set to 0.
     */
    public SlideCreator_BlankSlide[] nxCPPObjectToJavaArray(boolean release)
    {
        SlideCreator_BlankSlide[] retArray = new SlideCreator_BlankSlide[getlength()];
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
     * jArray must not be null, since jArray.length would throw NullPointerException. Elements are
     * appended in order through pushAsValue, and null entries push handle 0.
     */
    public void nxJavaArrayToCPPObject(SlideCreator_BlankSlide[] jArray)
    {
        for(int i = 0; i < jArray.length; i++)
        {
            //push element
            pushAsValue(jArray[i]);
        }
    }
	
}
