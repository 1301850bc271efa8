/*
 * Wraps a native array of ParaStyle elements through a long handle that each public method
 * forwards to a private native counterpart. Element access has a by-handle form and a by-value
 * form. get, at, push, replace and indexOf deal in element handles alone, while getAsValue calls
 * NXPopulateCPPToJObject on each returned wrapper and pushAsValue calls WrapJObjectToCpp on each
 * element before sending it. The array constructor, splice and the two bulk converters are
 * composed from the by-value forms, and 0L is used as the null handle in both directions.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.NXDatatype;

public class protobuf_array_ParaStyle
{
	/**
	 * Handle of the native array; 0L when none is attached, and it is forwarded to native code
	 * unchecked.
	 */
	private long cppHandle;
	private nexus.support.NXType _nxtype = nexus.support.NXType.PTR;
	public int length;

	/**
	 * Adopts the handle inside datatype rather than creating a new native array.
	 */
	public protobuf_array_ParaStyle(NXDatatype datatype)
	{
		this.cppHandle = datatype.getcppHandle();
	}

	/**
	 * Sets only the type tag; cppHandle remains 0L until setcppHandle assigns one.
	 */
	public protobuf_array_ParaStyle(nexus.support.NXType nxtype)
	{
		this._nxtype = nxtype;
	}

    public protobuf_array_ParaStyle()
    {
        this.cppHandle = init_protobuf_array_ParaStyle();
    }

	private native long init_protobuf_array_ParaStyle();
    
    /**
     * Builds and fills a temporary array through pushAsValue, then hands its handle to the
     * handle-taking native init. A null value sends 0L. An input of four styles makes four
     * pushAsValue calls first.
     */
    public protobuf_array_ParaStyle(ParaStyle[] value)
    {
        long _cppHandle = 0L;
        if(value != null)
        {
            protobuf_array_ParaStyle _obj = new protobuf_array_ParaStyle();
            _obj.nxJavaArrayToCPPObject(value);
            _cppHandle = _obj.getcppHandle();
        }
        
        this.cppHandle = init_protobuf_array_ParaStyle(_cppHandle);    
    }
    
    private native long init_protobuf_array_ParaStyle(long arraycppHandle);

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
     * The returned element handle is wrapped directly, with no Java-side population; 0L yields
     * null.
     */
    public ParaStyle at(int value)
	{
		long result = this.native_at(this.cppHandle, value);
        if(result == 0L)
		return null;
		else
		{
			NXDatatype objHandle = new NXDatatype(result);

			ParaStyle returnObj = new ParaStyle(objHandle);

			return returnObj;
		}
	}
	
	private native long native_at(long arraycppHandle, int value);
    
    public ParaStyle get(int value)
	{
		long result = this.native_get(this.cppHandle, value);
        if(result == 0L)
		return null;
		else
		{
			NXDatatype objHandle = new NXDatatype(result);

			ParaStyle returnObj = new ParaStyle(objHandle);

			return returnObj;
		}
	}
	
	private native long native_get(long arraycppHandle, int value);
    
    /**
     * Adds NXPopulateCPPToJObject(true) on top of the lookup that get performs.
     */
    public ParaStyle getAsValue(int value)
	{
		long result = this.native_getAsValue(this.cppHandle, value);
        if(result == 0L)
		return null;
		else
		{
			NXDatatype objHandle = new NXDatatype(result);

			ParaStyle returnObj = new ParaStyle(objHandle);
            returnObj.NXPopulateCPPToJObject(true);//Make Copy
			return returnObj;
		}
	}
	
	private native long native_getAsValue(long arraycppHandle, int value);
    
    /**
     * Forwards the element's handle at index without running WrapJObjectToCpp first; null elements
     * are sent as 0L.
     */
    public void push(int index, ParaStyle value)
	{
		long value_cppHandle = 0L;
		if(value != null)
			value_cppHandle = value.getcppHandle();

		this.native_push(this.cppHandle, index, value_cppHandle);
	}
	
	private native void native_push(long arraycppHandle, int index, long value);
    
    public void push(ParaStyle value)
	{
		long value_cppHandle = 0L;
		if(value != null)
			value_cppHandle = value.getcppHandle();

		this.native_push(this.cppHandle, value_cppHandle);
	}
	
	private native void native_push(long arraycppHandle, long value);
    
    /**
     * getcppHandle is read only after WrapJObjectToCpp, so the handle sent is the one that call
     * leaves on the element.
     */
    public void pushAsValue(ParaStyle value)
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
    
    public void pushAsValue(int index, ParaStyle value)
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
     * Identifies the element by its handle, not by its fields; null is searched as 0L.
     */
    public int indexOf(ParaStyle value)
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
     * Forwards value as the start index and value1 as the count.
     */
    public void erase(int value, int value1)
    {        
        this.native_erase(this.cppHandle, value, value1);
    }
    
    private native void native_erase(long arraycppHandle, int index, int count);
    
    /**
     * A null source array is passed as handle 0L.
     */
    public void CopyFrom(protobuf_array_ParaStyle value)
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
     * Stores value2's handle at index value, or 0L if value2 is null.
     */
    public void replace(int value, ParaStyle value2)
    {
        long value2_cppHandle = 0L;

        if (value2 != null)
            value2_cppHandle = value2.getcppHandle();
        
        this.native_replace(this.cppHandle, value, value2_cppHandle);
    }
    
    private native void native_replace(long arraycppHandle, int index, long value2_cppHandle);		
    
    /**
     * Gives null when native code returns 0L. Otherwise the result is converted with cleanup on,
     * so delete runs on the spliced native array before the Java array is returned.
     */
    public ParaStyle[] splice(int value, int value1)
	{
		long result = this.native_splice(this.cppHandle, value, value1);
        if(result == 0L)
		return null;
		else
		{
			NXDatatype objHandle = new NXDatatype(result);

			protobuf_array_ParaStyle returnObj = new protobuf_array_ParaStyle(objHandle);

			return returnObj.nxCPPObjectToJavaArray(true);
		}
	}
        
    private native long native_splice(long arraycppHandle, int index, int count);		
    
    /**
     * cppHandle keeps its old value; only nxCPPObjectToJavaArray zeroes it afterwards.
     */
    public void delete()
    {
        this.native_delete(this.cppHandle);		
    }
    
    private native void native_delete(long arraycppHandle);	
    
    public  ParaStyle[] nxCPPObjectToJavaArray(boolean cleanupCPPMemory)
    {
        // Sizes the result from getlength and reads each index by value through getAsValue. A 0L
        // lookup leaves that slot null, and a length of 0 yields an empty array.
        ParaStyle[] temp = new ParaStyle[this.getlength()];
        
        for(int i = 0; i < this.getlength(); i++)
            temp[i] = this.getAsValue(i);
        
        if(cleanupCPPMemory)
        {
             // Resetting the handle after delete means later native calls receive 0L instead of
             // the deleted array.
             this.delete();
             this.cppHandle = 0L;
        }
        
        return temp;
    }
    
    /**
     * Appends by value in index order, sending null entries as 0L. A null obj throws
     * NullPointerException at obj.length.
     */
    public void nxJavaArrayToCPPObject(ParaStyle[] obj)
    {
        for(int i = 0; i < obj.length; i++)
            this.pushAsValue(obj[i]);    
    }
}
