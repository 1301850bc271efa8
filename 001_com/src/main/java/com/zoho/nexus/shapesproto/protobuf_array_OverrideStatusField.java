/*
 * Holds a native array of OverrideStatusField elements through a long handle, and each public
 * method forwards that handle to a matching private native method. Reads come in two forms: at and
 * get only wrap the returned element handle, while getAsValue also calls NXPopulateCPPToJObject on
 * the wrapper. Writes follow the same split: push and replace send the element's handle directly,
 * and pushAsValue first calls WrapJObjectToCpp on the element. The bulk converters, the array
 * constructor and splice are built from these by-value calls. A handle of 0L stands for a missing
 * array or element.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.NXDatatype;

public class protobuf_array_OverrideStatusField
{
	/**
	 * Native array address; 0L means none, and native methods receive it without any Java-side
	 * check.
	 */
	private long cppHandle;
	private nexus.support.NXType _nxtype = nexus.support.NXType.PTR;
	public int length;

	/**
	 * Takes over the handle carried by datatype without allocating anything.
	 */
	public protobuf_array_OverrideStatusField(NXDatatype datatype)
	{
		this.cppHandle = datatype.getcppHandle();
	}

	/**
	 * Stores the type tag only; cppHandle stays at its default 0L.
	 */
	public protobuf_array_OverrideStatusField(nexus.support.NXType nxtype)
	{
		this._nxtype = nxtype;
	}

    public protobuf_array_OverrideStatusField()
    {
        this.cppHandle = init_protobuf_array_OverrideStatusField();
    }

	private native long init_protobuf_array_OverrideStatusField();
    
    /**
     * Fills a temporary native array from the Java elements by value, then initialises this array
     * from that temporary's handle. With a null value, 0L is passed to init instead. Three input
     * elements mean three pushAsValue calls on the temporary first.
     */
    public protobuf_array_OverrideStatusField(OverrideStatusField[] value)
    {
        long _cppHandle = 0L;
        if(value != null)
        {
            protobuf_array_OverrideStatusField _obj = new protobuf_array_OverrideStatusField();
            _obj.nxJavaArrayToCPPObject(value);
            _cppHandle = _obj.getcppHandle();
        }
        
        this.cppHandle = init_protobuf_array_OverrideStatusField(_cppHandle);    
    }
    
    private native long init_protobuf_array_OverrideStatusField(long arraycppHandle);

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
     * Returns a wrapper over the native element handle without reading its fields into Java, or
     * null when the handle is 0L.
     */
    public OverrideStatusField at(int value)
	{
		long result = this.native_at(this.cppHandle, value);
        if(result == 0L)
		return null;
		else
		{
			NXDatatype objHandle = new NXDatatype(result);

			OverrideStatusField returnObj = new OverrideStatusField(objHandle);

			return returnObj;
		}
	}
	
	private native long native_at(long arraycppHandle, int value);
    
    public OverrideStatusField get(int value)
	{
		long result = this.native_get(this.cppHandle, value);
        if(result == 0L)
		return null;
		else
		{
			NXDatatype objHandle = new NXDatatype(result);

			OverrideStatusField returnObj = new OverrideStatusField(objHandle);

			return returnObj;
		}
	}
	
	private native long native_get(long arraycppHandle, int value);
    
    /**
     * Differs from get only in calling NXPopulateCPPToJObject(true) before returning the wrapper.
     */
    public OverrideStatusField getAsValue(int value)
	{
		long result = this.native_getAsValue(this.cppHandle, value);
        if(result == 0L)
		return null;
		else
		{
			NXDatatype objHandle = new NXDatatype(result);

			OverrideStatusField returnObj = new OverrideStatusField(objHandle);
            returnObj.NXPopulateCPPToJObject(true);//Make Copy
			return returnObj;
		}
	}
	
	private native long native_getAsValue(long arraycppHandle, int value);
    
    /**
     * The element's handle is sent unchanged, without a WrapJObjectToCpp call. A null element
     * becomes 0L. index is forwarded as the insertion position.
     */
    public void push(int index, OverrideStatusField value)
	{
		long value_cppHandle = 0L;
		if(value != null)
			value_cppHandle = value.getcppHandle();

		this.native_push(this.cppHandle, index, value_cppHandle);
	}
	
	private native void native_push(long arraycppHandle, int index, long value);
    
    public void push(OverrideStatusField value)
	{
		long value_cppHandle = 0L;
		if(value != null)
			value_cppHandle = value.getcppHandle();

		this.native_push(this.cppHandle, value_cppHandle);
	}
	
	private native void native_push(long arraycppHandle, long value);
    
    /**
     * The call order matters: WrapJObjectToCpp runs first, and only then is the handle read and
     * sent. A null element skips both and sends 0L.
     */
    public void pushAsValue(OverrideStatusField value)
	{
		long value_cppHandle = 0L;
		if(value != null)
        {
            value.WrapJObjectToCpp();
			value_cppHandle = value.getcppHandle();
        }

		this.native_pushAsValue(this.cppHandle, value_cppHandle);
	}
	
	private native void native_pushAsValue(long arraycppHandle, long value);
    
    public void pushAsValue(int index, OverrideStatusField value)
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
     * The comparison input is the element's handle rather than its Java-side state. A null
     * argument is sent as 0L.
     */
    public int indexOf(OverrideStatusField value)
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
     * The two ints go to native code as the start index and the count.
     */
    public void erase(int value, int value1)
    {        
        this.native_erase(this.cppHandle, value, value1);
    }
    
    private native void native_erase(long arraycppHandle, int index, int count);
    
    /**
     * A null source is sent as handle 0L.
     */
    public void CopyFrom(protobuf_array_OverrideStatusField value)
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
    
    /**
     * The element at index value is replaced by value2's handle, or by 0L when value2 is null.
     */
    public void replace(int value, OverrideStatusField value2)
    {
        long value2_cppHandle = 0L;

        if (value2 != null)
            value2_cppHandle = value2.getcppHandle();
        
        this.native_replace(this.cppHandle, value, value2_cppHandle);
    }
    
    private native void native_replace(long arraycppHandle, int index, long value2_cppHandle);		
    
    /**
     * Returns null when native code gives 0L. Otherwise the result is wrapped and drained into a
     * Java array with cleanup on, which also calls delete on that native array.
     */
    public OverrideStatusField[] splice(int value, int value1)
	{
		long result = this.native_splice(this.cppHandle, value, value1);
        if(result == 0L)
		return null;
		else
		{
			NXDatatype objHandle = new NXDatatype(result);

			protobuf_array_OverrideStatusField returnObj = new protobuf_array_OverrideStatusField(objHandle);

			return returnObj.nxCPPObjectToJavaArray(true);
		}
	}
        
    private native long native_splice(long arraycppHandle, int index, int count);		
    
    /**
     * The handle field still holds its old value after this call.
     */
    public void delete()
    {
        this.native_delete(this.cppHandle);		
    }
    
    private native void native_delete(long arraycppHandle);	
    
    public  OverrideStatusField[] nxCPPObjectToJavaArray(boolean cleanupCPPMemory)
    {
        // The array length comes from getlength, and each element is read through getAsValue. Any
        // index whose native lookup yields 0L leaves a null slot. A length of 0 returns an empty
        // array.
        OverrideStatusField[] temp = new OverrideStatusField[this.getlength()];
        
        for(int i = 0; i < this.getlength(); i++)
            temp[i] = this.getAsValue(i);
        
        if(cleanupCPPMemory)
        {
             // Zeroing right after delete keeps this wrapper from passing the deleted address to
             // later native calls.
             this.delete();
             this.cppHandle = 0L;
        }
        
        return temp;
    }
    
    /**
     * Each element is appended by value in index order, and null entries become 0L. A null array
     * throws NullPointerException.
     */
    public void nxJavaArrayToCPPObject(OverrideStatusField[] obj)
    {
        for(int i = 0; i < obj.length; i++)
            this.pushAsValue(obj[i]);    
    }
}
