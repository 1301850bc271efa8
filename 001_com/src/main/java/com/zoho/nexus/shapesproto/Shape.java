package com.zoho.nexus.shapesproto;

import nexus.support.Message;
import nexus.support.NXDatatype;
import nexus.support.NXType;

/**
 * Java face of a C++ shape message. The five public fields are a Java copy: WrapJObjectToCpp
 * pushes them to C++, and NXPopulateCPPToJObject pulls them back. Getters and setters go straight
 * to the C++ object.
 */
public class Shape extends Message 
{
	private long cppHandle;
	private NXType _nxtype = NXType.PTR;

public NonVisualShapeProps nvOProps;
public Properties props;
public ThemeReference themeRef;
public TextBody textBody;
public EditorCompatible edit;

    /**
     * Constructor from NXDatatype. Called internally
     */
	public Shape(NXDatatype datatype)
	{	
		// Shares an existing C++ object instead of allocating one.
		cppHandle = datatype.getcppHandle();
		super.setcppHandle(cppHandle);
	}

    /**
     * Constructor from NXType. Called internally
     */
	public Shape (NXType value)
	{
		// cppHandle stays 0 here until WrapJObjectToCpp allocates the C++ object.
		_nxtype = value;
	}
	
    /**
     * Constructor called by the SDK user
     */
	public Shape()
	{	
		// Allocates the C++ object so native calls work straight away.
		cppHandle = init_Shape();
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
		// Keeps the base class copy and the local copy of the handle equal; getcppHandle reads
		// only the local one.
		super.setcppHandle(handle);
		cppHandle = handle;
	}

    /**
     *	returns the JNI wrapped CPP object created
     *  @return	a long value as cppHandle
     */
    private native long init_Shape();

	/**
	 * Gets the nvOProps
	 * @return NonVisualShapeProps 
	 */
    public NonVisualShapeProps getnvOProps()
    {
		// Handle 0 means the field has no C++ object and is returned as null.
		long tmpValue = native_getnvOProps(cppHandle);
		if(tmpValue == 0)
		{ 
			return null;
		}
	    else
	    {
			// A new wrapper is built on every call, all pointing at the same C++ object.
			NXDatatype datatype = new NXDatatype(tmpValue);
		    NonVisualShapeProps tmpValue1 = new NonVisualShapeProps(datatype);
		return tmpValue1;	    
    }
    }
    
    private native long native_getnvOProps(long handle);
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
	 * Gets the themeRef
	 * @return ThemeReference 
	 */
    public ThemeReference getthemeRef()
    {
		long tmpValue = native_getthemeRef(cppHandle);
		if(tmpValue == 0)
		{ 
			return null;
		}
	    else
	    {
			NXDatatype datatype = new NXDatatype(tmpValue);
		    ThemeReference tmpValue1 = new ThemeReference(datatype);
		return tmpValue1;	    
    }
    }
    
    private native long native_getthemeRef(long handle);
	/**
	 * Gets the textBody
	 * @return TextBody 
	 */
    public TextBody gettextBody()
    {
		long tmpValue = native_gettextBody(cppHandle);
		if(tmpValue == 0)
		{ 
			return null;
		}
	    else
	    {
			NXDatatype datatype = new NXDatatype(tmpValue);
		    TextBody tmpValue1 = new TextBody(datatype);
		return tmpValue1;	    
    }
    }
    
    private native long native_gettextBody(long handle);
	/**
	 * Gets the edit
	 * @return EditorCompatible 
	 */
    public EditorCompatible getedit()
    {
		long tmpValue = native_getedit(cppHandle);
		if(tmpValue == 0)
		{ 
			return null;
		}
	    else
	    {
			NXDatatype datatype = new NXDatatype(tmpValue);
		    EditorCompatible tmpValue1 = new EditorCompatible(datatype);
		return tmpValue1;	    
    }
    }
    
    private native long native_getedit(long handle);

	/**
	 * Sets the nvOProps
	 * @param value 
	 */
	public void setnvOProps(NonVisualShapeProps value)
	{
		long tmpValue ;
		// Null is sent as handle 0.
		if(value == null)
		{
			tmpValue = 0;
		}
		else
		{
			// The value needs a live C++ object; an unwrapped one built with the NXType
			// constructor gives 0.
			tmpValue = value.getcppHandle();
		}
		native_setnvOProps(cppHandle,tmpValue);
		
	}
	
    private native void native_setnvOProps(long handle,long sub_handle);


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
	 * Sets the themeRef
	 * @param value 
	 */
	public void setthemeRef(ThemeReference value)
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
		native_setthemeRef(cppHandle,tmpValue);
		
	}
	
    private native void native_setthemeRef(long handle,long sub_handle);


	/**
	 * Sets the textBody
	 * @param value 
	 */
	public void settextBody(TextBody value)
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
		native_settextBody(cppHandle,tmpValue);
		
	}
	
    private native void native_settextBody(long handle,long sub_handle);


	/**
	 * Sets the edit
	 * @param value 
	 */
	public void setedit(EditorCompatible value)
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
		native_setedit(cppHandle,tmpValue);
		
	}
	
    private native void native_setedit(long handle,long sub_handle);


/**
 *  copies contents of value into this object
 * @param 	value
 */
	public void CopyFrom(Shape value)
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
	public boolean has_nvoprops()
	{
		return 			native_has_nvoprops(cppHandle);	
		
	}
	
    private native boolean native_has_nvoprops(long handle);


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
	public boolean has_themeref()
	{
		return 			native_has_themeref(cppHandle);	
		
	}
	
    private native boolean native_has_themeref(long handle);


/**
 *  checks whether the optional or nested message or repeated field is set
 * @return	boolean
 */
	public boolean has_textbody()
	{
		return 			native_has_textbody(cppHandle);	
		
	}
	
    private native boolean native_has_textbody(long handle);


/**
 *  checks whether the optional or nested message or repeated field is set
 * @return	boolean
 */
	public boolean has_edit()
	{
		return 			native_has_edit(cppHandle);	
		
	}
	
    private native boolean native_has_edit(long handle);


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
		// Every call allocates a new C++ object and overwrites cppHandle.
		cppHandle = init_Shape();	
		if(this.nvOProps != null){
			// Each child is wrapped before its setter so the setter passes a fresh handle, not 0
			// or an old one. Null fields are skipped and stay unset in C++.
			this.nvOProps.WrapJObjectToCpp();
			setnvOProps(this.nvOProps);
		}
		if(this.props != null){
			this.props.WrapJObjectToCpp();
			setprops(this.props);
		}
		if(this.themeRef != null){
			this.themeRef.WrapJObjectToCpp();
			setthemeRef(this.themeRef);
		}
		if(this.textBody != null){
			this.textBody.WrapJObjectToCpp();
			settextBody(this.textBody);
		}
		if(this.edit != null){
			this.edit.WrapJObjectToCpp();
			setedit(this.edit);
		}
	}
	
    /**
     * This will populate all fields of the JAVA object from the wrapped c++ object
     * @param	deletecppObject	boolean value
     */	
    public void NXPopulateCPPToJObject(boolean deletecppObject)
	{
		// Each field is read only when set, so unset fields keep their current Java values.
		if(this.has_nvoprops()){
			this.nvOProps = getnvOProps();
			// Children get false, leaving the delete decision to this top call.
			this.nvOProps.NXPopulateCPPToJObject(false);
		}
		if(this.has_props()){
			this.props = getprops();
			this.props.NXPopulateCPPToJObject(false);
		}
		if(this.has_themeref()){
			this.themeRef = getthemeRef();
			this.themeRef.NXPopulateCPPToJObject(false);
		}
		if(this.has_textbody()){
			this.textBody = gettextBody();
			this.textBody.NXPopulateCPPToJObject(false);
		}
		if(this.has_edit()){
			this.edit = getedit();
			this.edit.NXPopulateCPPToJObject(false);
		}
		// delete reads cppHandle, so it must run before the handle is zeroed.
		if(deletecppObject)
			delete();	
		  // From here on the object is a Java value only, and any native call would get handle 0.
		  _nxtype = NXType.VALUE;
		  cppHandle = 0;
	}
}
