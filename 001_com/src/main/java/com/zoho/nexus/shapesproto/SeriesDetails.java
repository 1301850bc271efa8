package com.zoho.nexus.shapesproto;

import nexus.support.Message;
import nexus.support.NXDatatype;
import nexus.support.NXType;

/**
 * Java face of a C++ series message reached through cppHandle. The public fields are a plain Java
 * copy. They are filled only by NXPopulateCPPToJObject and read only by WrapJObjectToCpp; the get
 * and set methods work on the C++ object, not on these fields.
 */
public class SeriesDetails extends Message 
{
	private long cppHandle;
	private NXType _nxtype = NXType.PTR;

public SeriesText tx;
public Category cat;
public SeriesValue val;
public DataLabels dataLabel;
public Properties props;
public DataPoint[] dataPoint;
public SeriesValue bubbleSize;

    /**
     * Constructor from NXDatatype. Called internally
     */
	public SeriesDetails(NXDatatype datatype)
	{	
		// Reuses an existing C++ handle instead of allocating one, so this wrapper shares that C++
		// object.
		cppHandle = datatype.getcppHandle();
		super.setcppHandle(cppHandle);
	}

    /**
     * Constructor from NXType. Called internally
     */
	public SeriesDetails (NXType value)
	{
		// No C++ object is made here; cppHandle stays 0 until WrapJObjectToCpp runs.
		_nxtype = value;
	}
	
    /**
     * Constructor called by the SDK user
     */
	public SeriesDetails()
	{	
		// Allocates a new C++ object, so the native getters and setters work at once.
		cppHandle = init_SeriesDetails();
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
		// Both copies of the handle must change together, since getcppHandle reads only the local
		// one.
		super.setcppHandle(handle);
		cppHandle = handle;
	}

    /**
     *	returns the JNI wrapped CPP object created
     *  @return	a long value as cppHandle
     */
    private native long init_SeriesDetails();

	/**
	 * Gets the tx
	 * @return SeriesText 
	 */
    public SeriesText gettx()
    {
		// A handle of 0 means the field has no C++ object and is mapped to null.
		long tmpValue = native_gettx(cppHandle);
		if(tmpValue == 0)
		{ 
			return null;
		}
	    else
	    {
			// Each call builds a new Java wrapper around the same C++ handle, so two calls never
			// return the same Java object.
			NXDatatype datatype = new NXDatatype(tmpValue);
		    SeriesText tmpValue1 = new SeriesText(datatype);
		return tmpValue1;	    
    }
    }
    
    private native long native_gettx(long handle);
	/**
	 * Gets the cat
	 * @return Category 
	 */
    public Category getcat()
    {
		long tmpValue = native_getcat(cppHandle);
		if(tmpValue == 0)
		{ 
			return null;
		}
	    else
	    {
			NXDatatype datatype = new NXDatatype(tmpValue);
		    Category tmpValue1 = new Category(datatype);
		return tmpValue1;	    
    }
    }
    
    private native long native_getcat(long handle);
	/**
	 * Gets the val
	 * @return SeriesValue 
	 */
    public SeriesValue getval()
    {
		long tmpValue = native_getval(cppHandle);
		if(tmpValue == 0)
		{ 
			return null;
		}
	    else
	    {
			NXDatatype datatype = new NXDatatype(tmpValue);
		    SeriesValue tmpValue1 = new SeriesValue(datatype);
		return tmpValue1;	    
    }
    }
    
    private native long native_getval(long handle);
	/**
	 * Gets the dataLabel
	 * @return DataLabels 
	 */
    public DataLabels getdataLabel()
    {
		long tmpValue = native_getdataLabel(cppHandle);
		if(tmpValue == 0)
		{ 
			return null;
		}
	    else
	    {
			NXDatatype datatype = new NXDatatype(tmpValue);
		    DataLabels tmpValue1 = new DataLabels(datatype);
		return tmpValue1;	    
    }
    }
    
    private native long native_getdataLabel(long handle);
	/**
	 * Gets the props
	 * @return Properties 
	 */
    public Properties getprops()
    {
		long tmpValue = native_getprops(cppHandle);
		if(tmpValue == 0)
		{ 
			return null;
		}
	    else
	    {
			NXDatatype datatype = new NXDatatype(tmpValue);
		    Properties tmpValue1 = new Properties(datatype);
		return tmpValue1;	    
    }
    }
    
    private native long native_getprops(long handle);
	/**
	 * Gets the dataPoint
	 * @return protobuf_array_DataPoint 
	 */
    public protobuf_array_DataPoint getdataPoint()
    {
		// The repeated field comes back as one array wrapper, not as a Java array.
		long tmpValue = native_getdataPoint(cppHandle);
		if(tmpValue == 0)
		{ 
			return null;
		}
	    else
	    {
			NXDatatype datatype = new NXDatatype(tmpValue);
		    protobuf_array_DataPoint tmpValue1 = new protobuf_array_DataPoint(datatype);
		return tmpValue1;	    
    }
    }
    
    private native long native_getdataPoint(long handle);
	/**
	 * Gets the bubbleSize
	 * @return SeriesValue 
	 */
    public SeriesValue getbubbleSize()
    {
		long tmpValue = native_getbubbleSize(cppHandle);
		if(tmpValue == 0)
		{ 
			return null;
		}
	    else
	    {
			NXDatatype datatype = new NXDatatype(tmpValue);
		    SeriesValue tmpValue1 = new SeriesValue(datatype);
		return tmpValue1;	    
    }
    }
    
    private native long native_getbubbleSize(long handle);

	/**
	 * Sets the tx
	 * @param value 
	 */
	public void settx(SeriesText value)
	{
		long tmpValue ;
		// Null is sent to native code as handle 0.
		if(value == null)
		{
			tmpValue = 0;
		}
		else
		{
			// The value must already hold a C++ object; one built with the NXType constructor and
			// not yet wrapped has handle 0.
			tmpValue = value.getcppHandle();
		}
		native_settx(cppHandle,tmpValue);
		
	}
	
    private native void native_settx(long handle,long sub_handle);


	/**
	 * Sets the cat
	 * @param value 
	 */
	public void setcat(Category value)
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
		native_setcat(cppHandle,tmpValue);
		
	}
	
    private native void native_setcat(long handle,long sub_handle);


	/**
	 * Sets the val
	 * @param value 
	 */
	public void setval(SeriesValue value)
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
		native_setval(cppHandle,tmpValue);
		
	}
	
    private native void native_setval(long handle,long sub_handle);


	/**
	 * Sets the dataLabel
	 * @param value 
	 */
	public void setdataLabel(DataLabels value)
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
		native_setdataLabel(cppHandle,tmpValue);
		
	}
	
    private native void native_setdataLabel(long handle,long sub_handle);


	/**
	 * Sets the props
	 * @param value 
	 */
	public void setprops(Properties value)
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
		native_setprops(cppHandle,tmpValue);
		
	}
	
    private native void native_setprops(long handle,long sub_handle);


	/**
	 * Sets the dataPoint
	 * @param value 
	 */
	public void setdataPoint(protobuf_array_DataPoint value)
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
		native_setdataPoint(cppHandle,tmpValue);
		
	}
	
    private native void native_setdataPoint(long handle,long sub_handle);


	/**
	 * Sets the bubbleSize
	 * @param value 
	 */
	public void setbubbleSize(SeriesValue value)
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
		native_setbubbleSize(cppHandle,tmpValue);
		
	}
	
    private native void native_setbubbleSize(long handle,long sub_handle);


/**
 *  copies contents of value into this object
 * @param 	value
 */
	public void CopyFrom(SeriesDetails value)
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
	public boolean has_tx()
	{
		return 			native_has_tx(cppHandle);	
		
	}
	
    private native boolean native_has_tx(long handle);


/**
 *  checks whether the optional or nested message or repeated field is set
 * @return	boolean
 */
	public boolean has_cat()
	{
		return 			native_has_cat(cppHandle);	
		
	}
	
    private native boolean native_has_cat(long handle);


/**
 *  checks whether the optional or nested message or repeated field is set
 * @return	boolean
 */
	public boolean has_val()
	{
		return 			native_has_val(cppHandle);	
		
	}
	
    private native boolean native_has_val(long handle);


/**
 *  checks whether the optional or nested message or repeated field is set
 * @return	boolean
 */
	public boolean has_datalabel()
	{
		return 			native_has_datalabel(cppHandle);	
		
	}
	
    private native boolean native_has_datalabel(long handle);


/**
 *  checks whether the optional or nested message or repeated field is set
 * @return	boolean
 */
	public boolean has_props()
	{
		return 			native_has_props(cppHandle);	
		
	}
	
    private native boolean native_has_props(long handle);


/**
 *  checks whether the optional or nested message or repeated field is set
 * @return	boolean
 */
	public boolean has_bubblesize()
	{
		return 			native_has_bubblesize(cppHandle);	
		
	}
	
    private native boolean native_has_bubblesize(long handle);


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
		// Every call allocates a fresh C++ object and overwrites cppHandle, so earlier handles are
		// no longer reached through this object.
		cppHandle = init_SeriesDetails();	
		if(this.tx != null){
			// The child is wrapped first so that settx reads its new handle rather than 0 or an
			// old one.
			this.tx.WrapJObjectToCpp();
			settx(this.tx);
		}
		if(this.cat != null){
			this.cat.WrapJObjectToCpp();
			setcat(this.cat);
		}
		if(this.val != null){
			this.val.WrapJObjectToCpp();
			setval(this.val);
		}
		if(this.dataLabel != null){
			this.dataLabel.WrapJObjectToCpp();
			setdataLabel(this.dataLabel);
		}
		if(this.props != null){
			this.props.WrapJObjectToCpp();
			setprops(this.props);
		}
		// Null Java fields are skipped and stay unset on the C++ side.
		if(this.dataPoint != null){
			protobuf_array_DataPoint obj = new protobuf_array_DataPoint();
		// The Java array is converted through the array helper rather than element by element
		// here.
		obj.nxJavaArrayToCPPObject(this.dataPoint);
		setdataPoint(obj);
		}
		if(this.bubbleSize != null){
			this.bubbleSize.WrapJObjectToCpp();
			setbubbleSize(this.bubbleSize);
		}
	}
	
    /**
     * This will populate all fields of the JAVA object from the wrapped c++ object
     * @param	deletecppObject	boolean value
     */	
    public void NXPopulateCPPToJObject(boolean deletecppObject)
	{
		// Fields are read only when set, so an unset field keeps whatever Java value it already
		// had.
		if(this.has_tx()){
			this.tx = gettx();
			// Children get false so that only this top call decides whether C++ memory is freed.
			this.tx.NXPopulateCPPToJObject(false);
		}
		if(this.has_cat()){
			this.cat = getcat();
			this.cat.NXPopulateCPPToJObject(false);
		}
		if(this.has_val()){
			this.val = getval();
			this.val.NXPopulateCPPToJObject(false);
		}
		if(this.has_datalabel()){
			this.dataLabel = getdataLabel();
			this.dataLabel.NXPopulateCPPToJObject(false);
		}
		if(this.has_props()){
			this.props = getprops();
			this.props.NXPopulateCPPToJObject(false);
		}
		
		// The repeated field has no has_ check and is always read.
		protobuf_array_DataPoint tmp = getdataPoint();
			this.dataPoint = tmp.nxCPPObjectToJavaArray(false);
		if(this.has_bubblesize()){
			this.bubbleSize = getbubbleSize();
			this.bubbleSize.NXPopulateCPPToJObject(false);
		}
		// delete must run before cppHandle is zeroed, because it uses the handle.
		if(deletecppObject)
			delete();	
		  // After this the object is a pure Java value, and native calls would get handle 0.
		  _nxtype = NXType.VALUE;
		  cppHandle = 0;
	}
}
