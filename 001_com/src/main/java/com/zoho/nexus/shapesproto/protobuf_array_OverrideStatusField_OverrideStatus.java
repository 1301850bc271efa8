/*
 * Keeps a native array of OverrideStatusField_OverrideStatus enum values behind a long handle,
 * storing each value as its ordinal int. Writes send value.ordinal() to the native methods. Reads
 * pass the returned int to OverrideStatusField_OverrideStatus.getEnumFromOrdinal, so the order in
 * which the enum's constants are declared fixes the stored numbers. Bulk conversion, CopyFrom,
 * splice, erase, clear and delete forward the array handle just as the object arrays do.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.NXDatatype;

public class protobuf_array_OverrideStatusField_OverrideStatus
{
	/**
	 * Native array address; 0L when nothing is attached, as after the NXType constructor or a
	 * cleaned-up conversion.
	 */
	private long cppHandle;
	private nexus.support.NXType _nxtype = nexus.support.NXType.PTR;
	public int length;

	/**
	 * Adopts datatype's handle; no allocation happens here.
	 */
	public protobuf_array_OverrideStatusField_OverrideStatus(NXDatatype datatype)
	{
		this.cppHandle = datatype.getcppHandle();
	}

	public protobuf_array_OverrideStatusField_OverrideStatus(nexus.support.NXType nxtype)
	{
		this._nxtype = nxtype;
	}

    public protobuf_array_OverrideStatusField_OverrideStatus()
    {
        this.cppHandle = init_protobuf_array_OverrideStatusField_OverrideStatus();
    }

	private native long init_protobuf_array_OverrideStatusField_OverrideStatus();

    /**
     * Pushes every Java value's ordinal into a temporary native array, then initialises this one
     * from that temporary's handle. A null value passes 0L to init.
     */
    public protobuf_array_OverrideStatusField_OverrideStatus(OverrideStatusField_OverrideStatus[] value)
    {
        long _cppHandle = 0L;
        if(value != null)
        {
            protobuf_array_OverrideStatusField_OverrideStatus _obj = new protobuf_array_OverrideStatusField_OverrideStatus();
            _obj.nxJavaArrayToCPPObject(value);
            _cppHandle = _obj.getcppHandle();
        }
        
        this.cppHandle = init_protobuf_array_OverrideStatusField_OverrideStatus(_cppHandle);    
    }
    
    private native long init_protobuf_array_OverrideStatusField_OverrideStatus(long arraycppHandle);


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
     * Native code returns an int rather than a handle, so there is no 0L-to-null check. The int
     * goes straight to getEnumFromOrdinal.
     */
    public OverrideStatusField_OverrideStatus at(int value)
	{
        return OverrideStatusField_OverrideStatus.getEnumFromOrdinal(this.native_at(this.cppHandle, value));
	}
	
	private native int native_at(long arraycppHandle, int value);
	
    public OverrideStatusField_OverrideStatus get(int value)
	{
        return OverrideStatusField_OverrideStatus.getEnumFromOrdinal(this.native_get(this.cppHandle, value));
	}
	
	private native int native_get(long arraycppHandle, int value);
	
    /**
     * Unlike the object arrays, null is not mapped to 0: value.ordinal() throws
     * NullPointerException before any native call.
     */
    public void push(int index, OverrideStatusField_OverrideStatus value)
	{
		this.native_push(this.cppHandle, index, value.ordinal());
	}
	
	private native void native_push(long arraycppHandle, int index, int value);
	
    public void push(OverrideStatusField_OverrideStatus value)
	{
		this.native_push(this.cppHandle, value.ordinal());
	}
	
	private native void native_push(long arraycppHandle, int value);
	
    /**
     * Sends the same ordinal as push. An enum has no WrapJObjectToCpp step, so the two differ only
     * in which native method receives the value.
     */
    public void pushAsValue(OverrideStatusField_OverrideStatus value)
	{
		this.native_pushAsValue(this.cppHandle, value.ordinal());
	}
	
	private native void native_pushAsValue(long arraycppHandle, int value);
	
    public void pushAsValue(int index, OverrideStatusField_OverrideStatus value)
	{
		this.native_pushAsValue(this.cppHandle, index, value.ordinal());
	}
	
	private native void native_pushAsValue(long arraycppHandle, int index, int value);
	
    /**
     * Searches by ordinal. For example, the third declared constant is looked up as 2, so
     * reordering constants changes the numbers stored and searched.
     */
    public int indexOf(OverrideStatusField_OverrideStatus value)
	{
		return this.native_indexOf(this.cppHandle, value.ordinal());
	}
	
	private native int native_indexOf(long arraycppHandle, int value);
    
    /**
     * value is the start index and value1 the number of entries to remove.
     */
    public void erase(int value, int value1)
    {        
        this.native_erase(this.cppHandle, value, value1);
    }
    
    private native void native_erase(long arraycppHandle, int index, int count);
    
    public void CopyFrom(protobuf_array_OverrideStatusField_OverrideStatus value)
    {
        long value_cppHandle = 0L;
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
     * value2.ordinal() is what gets stored at index value. A null value2 throws before native code
     * is reached.
     */
    public void replace(int value, OverrideStatusField_OverrideStatus value2)
    {
        
        this.native_replace(this.cppHandle, value, value2.ordinal());
    }
    
    private native void native_replace(long arraycppHandle, int index, int value2);		
    
    /**
     * A 0L native result gives null. Otherwise the spliced array is turned into enum values and
     * delete is called on it.
     */
    public OverrideStatusField_OverrideStatus[] splice(int value, int value1)
	{
		long result = this.native_splice(this.cppHandle, value, value1);
        if(result == 0L)
		return null;
		else
		{
			NXDatatype objHandle = new NXDatatype(result);
            protobuf_array_OverrideStatusField_OverrideStatus returnObj = new protobuf_array_OverrideStatusField_OverrideStatus(objHandle);
			return returnObj.nxCPPObjectToJavaArray(true);
		}
	}
        
    private native long native_splice(long arraycppHandle, int index, int count);		
    
    /**
     * Does not reset cppHandle; only nxCPPObjectToJavaArray clears it after deleting.
     */
    public void delete()
    {
        this.native_delete(this.cppHandle);		
    }
    
    private native void native_delete(long arraycppHandle);	
    
    public  OverrideStatusField_OverrideStatus[] nxCPPObjectToJavaArray(boolean cleanupCPPMemory)
    {
        // Uses get instead of a by-value read, because each element arrives as an ordinal that get
        // already converts. The length comes from getlength.
        OverrideStatusField_OverrideStatus[] temp = new OverrideStatusField_OverrideStatus[this.getlength()];
        
        for(int i = 0; i < this.getlength(); i++)
            temp[i] = this.get(i);
        
        if(cleanupCPPMemory)
        {
             // Clearing the handle after delete leaves 0L for any later call on this wrapper.
             this.delete();
             this.cppHandle = 0L;
        }
        
        return temp;
    }
    
    /**
     * Appends each value's ordinal in order. Both a null obj and a null entry throw
     * NullPointerException.
     */
    public void nxJavaArrayToCPPObject(OverrideStatusField_OverrideStatus[] obj)
    {
        for(int i = 0; i < obj.length; i++)
            this.pushAsValue(obj[i]);    
    }
}
