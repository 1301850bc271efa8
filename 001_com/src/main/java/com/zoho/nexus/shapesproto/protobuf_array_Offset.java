/*
 * Wraps a native array of Offset elements behind a long handle, and every operation forwards that
 * handle to a private native method. Elements move in two ways. at, get, push, replace and indexOf
 * pass or wrap raw element handles, while getAsValue and pushAsValue also run the element's own
 * population step. nxJavaArrayToCPPObject and nxCPPObjectToJavaArray convert whole Java arrays
 * through those by-value calls, and splice uses the second to hand back a Java array. A handle of
 * 0L stands for null in both directions wherever the code checks.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.NXDatatype;

public class protobuf_array_Offset
{
	/**
	 * Address of the wrapped native array. Every method passes it to native code without checking
	 * it, so it must hold a live handle or 0L.
	 */
	private long cppHandle;
	private nexus.support.NXType _nxtype = nexus.support.NXType.PTR;
	public int length;

	/**
	 * Adopts the handle already held by datatype; no native array is created here.
	 */
	public protobuf_array_Offset(NXDatatype datatype)
	{
		this.cppHandle = datatype.getcppHandle();
	}

	/**
	 * Sets only the type tag, so cppHandle keeps Java's default 0L until setcppHandle is called.
	 */
	public protobuf_array_Offset(nexus.support.NXType nxtype)
	{
		this._nxtype = nxtype;
	}

    public protobuf_array_Offset()
    {
        this.cppHandle = init_protobuf_array_Offset();
    }

	private native long init_protobuf_array_Offset();
    
    /**
     * Builds a temporary array through the no-argument constructor, fills it element by element
     * with pushAsValue, then gives its handle to the one-argument native init. A null value sends
     * 0L instead. For example, a two-element array makes two pushAsValue calls before init runs.
     */
    public protobuf_array_Offset(Offset[] value)
    {
        long _cppHandle = 0L;
        if(value != null)
        {
            protobuf_array_Offset _obj = new protobuf_array_Offset();
            _obj.nxJavaArrayToCPPObject(value);
            _cppHandle = _obj.getcppHandle();
        }
        
        this.cppHandle = init_protobuf_array_Offset(_cppHandle);    
    }
    
    private native long init_protobuf_array_Offset(long arraycppHandle);

	public long getcppHandle()
	{
		return this.cppHandle;
	}

	public void setcppHandle(long _cppHandle)
	{
		this.cppHandle = _cppHandle;
	}

	public int getlength()
	{		
		return this.native_getlength(this.cppHandle);
	}
	
	private native int native_getlength(long arraycppHandle);
    
    /**
     * Wraps the returned element handle in a new Offset without populating its Java side. A 0L
     * result gives null.
     */
    public Offset at(int value)
	{
		long result = this.native_at(this.cppHandle, value);
        if(result == 0L)
		return null;
		else
		{
			NXDatatype objHandle = new NXDatatype(result);

			Offset returnObj = new Offset(objHandle);

			return returnObj;
		}
	}
	
	private native long native_at(long arraycppHandle, int value);
    
    public Offset get(int value)
	{
		long result = this.native_get(this.cppHandle, value);
        if(result == 0L)
		return null;
		else
		{
			NXDatatype objHandle = new NXDatatype(result);

			Offset returnObj = new Offset(objHandle);

			return returnObj;
		}
	}
	
	private native long native_get(long arraycppHandle, int value);
    
    /**
     * Same lookup as get, but NXPopulateCPPToJObject(true) runs on the wrapper before it is
     * returned.
     */
    public Offset getAsValue(int value)
	{
		long result = this.native_getAsValue(this.cppHandle, value);
        if(result == 0L)
		return null;
		else
		{
			NXDatatype objHandle = new NXDatatype(result);

			Offset returnObj = new Offset(objHandle);
            returnObj.NXPopulateCPPToJObject(true);//Make Copy
			return returnObj;
		}
	}
	
	private native long native_getAsValue(long arraycppHandle, int value);
    
    /**
     * Sends the element's current handle as it stands, without the WrapJObjectToCpp step that
     * pushAsValue performs. A null element goes over as 0L.
     */
    public void push(int index, Offset value)
	{
		long value_cppHandle = 0L;
		if(value != null)
			value_cppHandle = value.getcppHandle();

		this.native_push(this.cppHandle, index, value_cppHandle);
	}
	
	private native void native_push(long arraycppHandle, int index, long value);
    
    public void push(Offset value)
	{
		long value_cppHandle = 0L;
		if(value != null)
			value_cppHandle = value.getcppHandle();

		this.native_push(this.cppHandle, value_cppHandle);
	}
	
	private native void native_push(long arraycppHandle, long value);
    
    public void pushAsValue(Offset value)
	{
		long value_cppHandle = 0L;
		if(value != null)
        {
            // WrapJObjectToCpp runs before getcppHandle, so the handle read is whatever that call
            // leaves on the element.
            value.WrapJObjectToCpp();
			value_cppHandle = value.getcppHandle();
        }

		this.native_pushAsValue(this.cppHandle, value_cppHandle);
	}
	
	private native void native_pushAsValue(long arraycppHandle, long value);
    
    public void pushAsValue(int index, Offset value)
	{
		long value_cppHandle = 0L;
		if(value != null)
        {
            value.WrapJObjectToCpp();
			value_cppHandle = value.getcppHandle();
        }

		this.native_pushAsValue(this.cppHandle, index, value_cppHandle);
	}
	
	private native void native_pushAsValue(long arraycppHandle, int index, long value);
    
    /**
     * Looks the element up by its handle, not by its Java fields. A null argument searches for 0L.
     */
    public int indexOf(Offset value)
	{
		long value_cppHandle = 0L;
		if(value != null)
        {
            value_cppHandle = value.getcppHandle();
        }

		return this.native_indexOf(this.cppHandle, value_cppHandle);
	}
	
	private native int native_indexOf(long arraycppHandle, long value);
    
    /**
     * value is passed as the start index and value1 as the number of elements.
     */
    public void erase(int value, int value1)
    {        
        this.native_erase(this.cppHandle, value, value1);
    }
    
    private native void native_erase(long arraycppHandle, int index, int count);
    
    /**
     * A null source sends 0L as the handle to copy from.
     */
    public void CopyFrom(protobuf_array_Offset value)
    {
        long value_cppHandle = 0l;
        if(value != null)
            value_cppHandle = value.getcppHandle();
        
        this.native_CopyFrom(this.cppHandle, value_cppHandle);
    }
    
    private native void native_CopyFrom(long arraycppHandle, long value);
    
    public void clear()
    {
        this.native_clear(this.cppHandle);
    }
    
    private native void native_clear(long arraycppHandle);		
    
    public void replace(int value, Offset value2)
    {
        long value2_cppHandle = 0L;

        if (value2 != null)
            value2_cppHandle = value2.getcppHandle();
        
        this.native_replace(this.cppHandle, value, value2_cppHandle);
    }
    
    private native void native_replace(long arraycppHandle, int index, long value2_cppHandle);		
    
    /**
     * A 0L result gives null. Otherwise the spliced native array is converted with cleanup on, so
     * delete is called on it and the caller receives only Java objects.
     */
    public Offset[] splice(int value, int value1)
	{
		long result = this.native_splice(this.cppHandle, value, value1);
        if(result == 0L)
		return null;
		else
		{
			NXDatatype objHandle = new NXDatatype(result);

			protobuf_array_Offset returnObj = new protobuf_array_Offset(objHandle);

			return returnObj.nxCPPObjectToJavaArray(true);
		}
	}
        
    private native long native_splice(long arraycppHandle, int index, int count);		
    
    /**
     * cppHandle is not changed here; nxCPPObjectToJavaArray zeroes it itself after calling this.
     */
    public void delete()
    {
        this.native_delete(this.cppHandle);		
    }
    
    private native void native_delete(long arraycppHandle);	
    
    public  Offset[] nxCPPObjectToJavaArray(boolean cleanupCPPMemory)
    {
        // The array is sized from getlength, and each slot comes from getAsValue, so a slot whose
        // native lookup returns 0L stays null. With a length of 3, indexes 0, 1 and 2 are read.
        Offset[] temp = new Offset[this.getlength()];
        
        for(int i = 0; i < this.getlength(); i++)
            temp[i] = this.getAsValue(i);
        
        if(cleanupCPPMemory)
        {
             this.delete();
             // After delete the handle is zeroed, so later calls on this wrapper pass 0L instead
             // of the deleted address.
             this.cppHandle = 0L;
        }
        
        return temp;
    }
    
    /**
     * Appends the elements in order through pushAsValue, sending null elements as 0L. A null obj
     * throws NullPointerException at obj.length.
     */
    public void nxJavaArrayToCPPObject(Offset[] obj)
    {
        for(int i = 0; i < obj.length; i++)
            this.pushAsValue(obj[i]);    
    }
}
