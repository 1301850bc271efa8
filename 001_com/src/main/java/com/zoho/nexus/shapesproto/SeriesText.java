package com.zoho.nexus.shapesproto;

import nexus.support.Message;
import nexus.support.NXDatatype;
import nexus.support.NXType;

/**
 * Java face of a C++ series text message. The strRef field is a Java copy, synced only by
 * WrapJObjectToCpp and NXPopulateCPPToJObject.
 */
public class SeriesText extends Message 
{
	private long cppHandle;
	private NXType _nxtype = NXType.PTR;

public StringReference strRef;

    /**
     * Constructor from NXDatatype. Called internally
     */
	public SeriesText(NXDatatype datatype)
	{	
		// Shares the given C++ object instead of allocating one.
		cppHandle = datatype.getcppHandle();
		super.setcppHandle(cppHandle);
	}

    /**
     * Constructor from NXType. Called internally
     */
	public SeriesText (NXType value)
	{
		// Leaves cppHandle at 0 until WrapJObjectToCpp runs.
		_nxtype = value;
	}
	
    /**
     * Constructor called by the SDK user
     */
	public SeriesText()
	{	
		cppHandle = init_SeriesText();
		super.setcppHandle(cppHandle);
	}
	
    /**
     * Returns the protobuf object's corresponding C++ object handle
     * @return	a handle to internal C++ object.
     */
	public long getcppHandle() 
	{	
		return cppHandle;
	}

    /**
     * Sets the handle to the corresponding C++ object
     * @param 	handle	a long value
     */
	public void setcppHandle(long handle) 
	{
		super.setcppHandle(handle);
		cppHandle = handle;
	}

    /**
     *	returns the JNI wrapped CPP object created
     *  @return	a long value as cppHandle
     */
    private native long init_SeriesText();

	/**
	 * Gets the strRef
	 * @return StringReference 
	 */
    public StringReference getstrRef()
    {
		// Handle 0 means no C++ object and maps to null; otherwise a new wrapper shares the
		// handle.
		long tmpValue = native_getstrRef(cppHandle);
		if(tmpValue == 0)
		{ 
			return null;
		}
	    else
	    {
			NXDatatype datatype = new NXDatatype(tmpValue);
		    StringReference tmpValue1 = new StringReference(datatype);
		return tmpValue1;	    
    }
    }
    
    private native long native_getstrRef(long handle);

	/**
	 * Sets the strRef
	 * @param value 
	 */
	public void setstrRef(StringReference value)
	{
		long tmpValue ;
		// Null is sent to native code as handle 0.
		if(value == null)
		{
			tmpValue = 0;
		}
		else
		{
			tmpValue = value.getcppHandle();
		}
		native_setstrRef(cppHandle,tmpValue);
		
	}
	
    private native void native_setstrRef(long handle,long sub_handle);


/**
 *  copies contents of value into this object
 * @param 	value
 */
	public void CopyFrom(SeriesText value)
	{
		long tmpValue ;
		if(value == null)
		{
			tmpValue = 0;
		}
		else
		{
			tmpValue = value.getcppHandle();
		}
		native_CopyFrom(cppHandle,tmpValue);
		
	}
	
    private native void native_CopyFrom(long handle,long sub_handle);

    /**
     * Clear the contents of this object
     */
	public void Clear()
	{
		native_Clear(cppHandle);
		
	}
	
    private native void native_Clear(long handle);


/**
 *  checks whether the optional or nested message or repeated field is set
 * @return	boolean
 */
	public boolean has_strref()
	{
		return 			native_has_strref(cppHandle);	
		
	}
	
    private native boolean native_has_strref(long handle);


/**
 * Delete from CPP Side
 * 
 */
    public void delete()
    {
        native_delete(cppHandle);
    }
    
    private native void native_delete(long handle);

    /**
     * call this as the first step before making this object as a parameter to any function. This will wrap the JAVA object into c++
     * 
     */
    public void WrapJObjectToCpp()
	{
		_nxtype = NXType.PTR;
		// Every call allocates a new C++ object and replaces cppHandle.
		cppHandle = init_SeriesText();	
		if(this.strRef != null){
			// Wrapping the child first gives setstrRef a live handle to pass.
			this.strRef.WrapJObjectToCpp();
			setstrRef(this.strRef);
		}
	}
	
    /**
     * This will populate all fields of the JAVA object from the wrapped c++ object
     * @param	deletecppObject	boolean value
     */	
    public void NXPopulateCPPToJObject(boolean deletecppObject)
	{
		// If strRef is unset, the existing Java value is kept.
		if(this.has_strref()){
			this.strRef = getstrRef();
			this.strRef.NXPopulateCPPToJObject(false);
		}
		// Deletion uses cppHandle, so it must come before the handle is zeroed.
		if(deletecppObject)
			delete();	
		  _nxtype = NXType.VALUE;
		  cppHandle = 0;
	}
}
