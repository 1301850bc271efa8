package com.zoho.nexus.shapesproto;

import nexus.support.Message;
import nexus.support.NXDatatype;
import nexus.support.NXType;

/**
 * Java face of a C++ series value message. numRef and animationDatas are Java copies, synced only
 * by WrapJObjectToCpp and NXPopulateCPPToJObject.
 */
public class SeriesValue extends Message 
{
	private long cppHandle;
	private NXType _nxtype = NXType.PTR;

public NumberReference numRef;
public AnimationData[] animationDatas;

    /**
     * Constructor from NXDatatype. Called internally
     */
	public SeriesValue(NXDatatype datatype)
	{	
		// Shares an existing C++ object instead of allocating one.
		cppHandle = datatype.getcppHandle();
		super.setcppHandle(cppHandle);
	}

    /**
     * Constructor from NXType. Called internally
     */
	public SeriesValue (NXType value)
	{
		// No C++ object; cppHandle stays 0 until WrapJObjectToCpp.
		_nxtype = value;
	}
	
    /**
     * Constructor called by the SDK user
     */
	public SeriesValue()
	{	
		cppHandle = init_SeriesValue();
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
    private native long init_SeriesValue();

	/**
	 * Gets the numRef
	 * @return NumberReference 
	 */
    public NumberReference getnumRef()
    {
		// Handle 0 maps to null; any other value gets a new wrapper over the same C++ object.
		long tmpValue = native_getnumRef(cppHandle);
		if(tmpValue == 0)
		{ 
			return null;
		}
	    else
	    {
			NXDatatype datatype = new NXDatatype(tmpValue);
		    NumberReference tmpValue1 = new NumberReference(datatype);
		return tmpValue1;	    
    }
    }
    
    private native long native_getnumRef(long handle);
	/**
	 * Gets the animationDatas
	 * @return protobuf_array_AnimationData 
	 */
    public protobuf_array_AnimationData getanimationDatas()
    {
		// The repeated field is returned as an array wrapper, not a Java array.
		long tmpValue = native_getanimationDatas(cppHandle);
		if(tmpValue == 0)
		{ 
			return null;
		}
	    else
	    {
			NXDatatype datatype = new NXDatatype(tmpValue);
		    protobuf_array_AnimationData tmpValue1 = new protobuf_array_AnimationData(datatype);
		return tmpValue1;	    
    }
    }
    
    private native long native_getanimationDatas(long handle);

	/**
	 * Sets the numRef
	 * @param value 
	 */
	public void setnumRef(NumberReference value)
	{
		long tmpValue ;
		// Null is passed to native code as handle 0.
		if(value == null)
		{
			tmpValue = 0;
		}
		else
		{
			tmpValue = value.getcppHandle();
		}
		native_setnumRef(cppHandle,tmpValue);
		
	}
	
    private native void native_setnumRef(long handle,long sub_handle);


	/**
	 * Sets the animationDatas
	 * @param value 
	 */
	public void setanimationDatas(protobuf_array_AnimationData value)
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
		native_setanimationDatas(cppHandle,tmpValue);
		
	}
	
    private native void native_setanimationDatas(long handle,long sub_handle);


/**
 *  copies contents of value into this object
 * @param 	value
 */
	public void CopyFrom(SeriesValue value)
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
	public boolean has_numref()
	{
		return 			native_has_numref(cppHandle);	
		
	}
	
    private native boolean native_has_numref(long handle);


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
		// Each call allocates a new C++ object and overwrites cppHandle.
		cppHandle = init_SeriesValue();	
		if(this.numRef != null){
			// The child must be wrapped before setnumRef so that its handle is valid.
			this.numRef.WrapJObjectToCpp();
			setnumRef(this.numRef);
		}
		if(this.animationDatas != null){
			protobuf_array_AnimationData obj = new protobuf_array_AnimationData();
		// The Java array is converted into a C++ array object before it is attached.
		obj.nxJavaArrayToCPPObject(this.animationDatas);
		setanimationDatas(obj);
		}
	}
	
    /**
     * This will populate all fields of the JAVA object from the wrapped c++ object
     * @param	deletecppObject	boolean value
     */	
    public void NXPopulateCPPToJObject(boolean deletecppObject)
	{
		// An unset numRef leaves the Java field as it was.
		if(this.has_numref()){
			this.numRef = getnumRef();
			this.numRef.NXPopulateCPPToJObject(false);
		}
		
		// There is no has_ method for animationDatas, so it is always read.
		protobuf_array_AnimationData tmp = getanimationDatas();
			this.animationDatas = tmp.nxCPPObjectToJavaArray(false);
		// delete needs the handle, so it runs before cppHandle is cleared.
		if(deletecppObject)
			delete();	
		  _nxtype = NXType.VALUE;
		  cppHandle = 0;
	}
}
