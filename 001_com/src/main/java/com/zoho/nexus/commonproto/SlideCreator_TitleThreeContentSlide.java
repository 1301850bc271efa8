/*
 * Wraps a native slide message, held through the handle in cppHandle, that holds two optional
 * members, a split layout and a grid layout, and mirrors them in the public Java fields split and
 * grid. Getters, setters, has_ checks, CopyFrom, Clear and delete all forward the handle to native
 * methods. WrapJObjectToCpp builds a fresh native object from the Java fields, children first.
 * NXPopulateCPPToJObject goes the other way: it copies present native members into the fields,
 * then detaches this object from native memory by zeroing the handle.
 */
package com.zoho.nexus.commonproto;

import nexus.support.Message;
import nexus.support.NXDatatype;
import nexus.support.NXType;

public class SlideCreator_TitleThreeContentSlide extends Message
{
	/**
	 * Zero means no native object is attached; the NXType constructor and NXPopulateCPPToJObject
	 * leave it at zero.
	 */
	private long cppHandle = 0;
	/**
	 * Stays PTR while the object is backed by a native handle and becomes VALUE once
	 * NXPopulateCPPToJObject has detached it.
	 */
	private NXType _nxtype = NXType.PTR;
	
	public com.zoho.nexus.commonproto.SlideCreator_SplitTitleThreeContent split;
	public com.zoho.nexus.commonproto.SlideCreator_TitleThreeContentSlide_GridTitleThreeContent grid;
	
	/**
	 * Adopts an existing native handle, as the getters do, and stores it both here and in the base
	 * class.
	 */
	public SlideCreator_TitleThreeContentSlide(NXDatatype datatype)
	{
		cppHandle = datatype.getcppHandle();
		super.setcppHandle(cppHandle);	
	}
	
	/**
	 * Creates no native object, so cppHandle stays 0 until WrapJObjectToCpp allocates one.
	 */
	public SlideCreator_TitleThreeContentSlide(NXType type)
	{
		_nxtype = type;	
	}
	
	/**
	 * Allocates a new native object at once.
	 */
	public SlideCreator_TitleThreeContentSlide()
    {
          cppHandle = init_SlideCreator_TitleThreeContentSlide();
          super.setcppHandle(cppHandle);	
    }
	
	public long getcppHandle() 
	{	
		return cppHandle;
	}
	
	public void setcppHandle(long cppHandle) 
	{
		super.setcppHandle(cppHandle);
		this.cppHandle = cppHandle;
	}
	
	private native long init_SlideCreator_TitleThreeContentSlide();

    /**
     * Reads the native member rather than the public field. A returned handle of 0 gives null; any
     * other value is wrapped in a new Java object.
     */
    public com.zoho.nexus.commonproto.SlideCreator_SplitTitleThreeContent getsplit() 
    { 
    	long val =  native_getsplit(cppHandle);
    	if(val == 0)
    		return null;
    	
        NXDatatype member = new NXDatatype(val);  
        return new com.zoho.nexus.commonproto.SlideCreator_SplitTitleThreeContent(member); 
    }

    private native long native_getsplit(long cppHandle);

                

    public com.zoho.nexus.commonproto.SlideCreator_TitleThreeContentSlide_GridTitleThreeContent getgrid() 
    { 
    	long val =  native_getgrid(cppHandle);
    	if(val == 0)
    		return null;
    	
        NXDatatype member = new NXDatatype(val);  
        return new com.zoho.nexus.commonproto.SlideCreator_TitleThreeContentSlide_GridTitleThreeContent(member); 
    }

    private native long native_getgrid(long cppHandle);

                

    /**
     * A null value is sent to native code as handle 0.
     */
    public  void setsplit(com.zoho.nexus.commonproto.SlideCreator_SplitTitleThreeContent value) 
    {
    	long memberHandle = 0;
    	if(value != null)
    		memberHandle = value.getcppHandle();
    	
        native_setsplit(cppHandle, memberHandle);
    }

    private native void native_setsplit(long cppHandle, long valueHandle);

                

    public  void setgrid(com.zoho.nexus.commonproto.SlideCreator_TitleThreeContentSlide_GridTitleThreeContent value) 
    {
    	long memberHandle = 0;
    	if(value != null)
    		memberHandle = value.getcppHandle();
    	
        native_setgrid(cppHandle, memberHandle);
    }

    private native void native_setgrid(long cppHandle, long valueHandle);

    
    public void CopyFrom(com.zoho.nexus.commonproto.SlideCreator_TitleThreeContentSlide value)
    {
    	long memberHandle = 0;
    	if(value != null)
    		memberHandle = value.getcppHandle();
    	
        native_CopyFrom(cppHandle, memberHandle);
    }

    private native void native_CopyFrom(long cppHandle, long valueHandle);
    
    public void Clear()
    {
        native_Clear(cppHandle);
    }
    private native void native_Clear(long cppHandle);
    
    public boolean has_split()
    {
        return native_has_split(cppHandle);
    }
    private native boolean native_has_split(long cppHandle);
   
    public boolean has_grid()
    {
        return native_has_grid(cppHandle);
    }
    private native boolean native_has_grid(long cppHandle);
   
    
	public void delete()
	{
		native_delete(cppHandle);
	}
	private native void native_delete(long cppHandle);
	
	/**
	 * Each child is wrapped before its setter runs, so the setter receives the child's new nonzero
	 * handle and not 0.
	 */
	public void WrapJObjectToCpp()
	{
		_nxtype = NXType.PTR;
		cppHandle = init_SlideCreator_TitleThreeContentSlide();
		
		if(split != null)
    	{
    		split.WrapJObjectToCpp();
    		setsplit(split);
    	}

		if(grid != null)
    	{
    		grid.WrapJObjectToCpp();
    		setgrid(grid);
    	}
	}
	
	/**
	 * Only members that has_split or has_grid report are copied. Fields for absent members keep
	 * their previous Java values. Children get false so they do not free native memory themselves.
	 */
	public void NXPopulateCPPToJObject(boolean delete)
	{
		if(this.has_split())
    	{
    		split = getsplit();
    		split.NXPopulateCPPToJObject(false);
    	}

		if(this.has_grid())
    	{
    		grid = getgrid();
    		grid.NXPopulateCPPToJObject(false);
    	}

		// delete runs before the handle is zeroed, since it needs the handle. Afterwards the
		// object holds values only, and any native call would receive handle 0.
		if(delete)
			delete();
		_nxtype = NXType.VALUE;
		cppHandle = 0;
	}
	
}
