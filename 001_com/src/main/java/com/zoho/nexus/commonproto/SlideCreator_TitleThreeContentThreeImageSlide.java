/*
 * Wraps a native slide message holding two optional layout variants, stack and split, each a
 * nested message type with its own wrapper. Native getters, setters and has_ checks use the handle
 * in cppHandle. The public fields stack and split are the Java-side mirror. WrapJObjectToCpp
 * builds the native object from the fields, and NXPopulateCPPToJObject fills the fields from the
 * native object, then detaches.
 */
package com.zoho.nexus.commonproto;

import nexus.support.Message;
import nexus.support.NXDatatype;
import nexus.support.NXType;

public class SlideCreator_TitleThreeContentThreeImageSlide extends Message
{
	/**
	 * 0 means this wrapper has no native object; every native method receives this value as is.
	 */
	private long cppHandle = 0;
	private NXType _nxtype = NXType.PTR;
	
	public com.zoho.nexus.commonproto.SlideCreator_TitleThreeContentThreeImageSlide_StackThreeContentThreeImage stack;
	public com.zoho.nexus.commonproto.SlideCreator_TitleThreeContentThreeImageSlide_SplitThreeContentThreeImage split;
	
	/**
	 * Wraps a handle obtained elsewhere, such as from a getter, without allocating.
	 */
	public SlideCreator_TitleThreeContentThreeImageSlide(NXDatatype datatype)
	{
		cppHandle = datatype.getcppHandle();
		super.setcppHandle(cppHandle);	
	}
	
	/**
	 * Java-only construction: cppHandle remains 0 until WrapJObjectToCpp is called.
	 */
	public SlideCreator_TitleThreeContentThreeImageSlide(NXType type)
	{
		_nxtype = type;	
	}
	
	public SlideCreator_TitleThreeContentThreeImageSlide()
    {
          cppHandle = init_SlideCreator_TitleThreeContentThreeImageSlide();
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
	
	private native long init_SlideCreator_TitleThreeContentThreeImageSlide();

    /**
     * A native result of 0 yields null. Otherwise the handle is wrapped in a new
     * StackThreeContentThreeImage object; the public stack field is neither read nor written.
     */
    public com.zoho.nexus.commonproto.SlideCreator_TitleThreeContentThreeImageSlide_StackThreeContentThreeImage getstack() 
    { 
    	long val =  native_getstack(cppHandle);
    	if(val == 0)
    		return null;
    	
        NXDatatype member = new NXDatatype(val);  
        return new com.zoho.nexus.commonproto.SlideCreator_TitleThreeContentThreeImageSlide_StackThreeContentThreeImage(member); 
    }

    private native long native_getstack(long cppHandle);

                

    public com.zoho.nexus.commonproto.SlideCreator_TitleThreeContentThreeImageSlide_SplitThreeContentThreeImage getsplit() 
    { 
    	long val =  native_getsplit(cppHandle);
    	if(val == 0)
    		return null;
    	
        NXDatatype member = new NXDatatype(val);  
        return new com.zoho.nexus.commonproto.SlideCreator_TitleThreeContentThreeImageSlide_SplitThreeContentThreeImage(member); 
    }

    private native long native_getsplit(long cppHandle);

                

    /**
     * null maps to handle 0 before the native call, so no NullPointerException arises here.
     */
    public  void setstack(com.zoho.nexus.commonproto.SlideCreator_TitleThreeContentThreeImageSlide_StackThreeContentThreeImage value) 
    {
    	long memberHandle = 0;
    	if(value != null)
    		memberHandle = value.getcppHandle();
    	
        native_setstack(cppHandle, memberHandle);
    }

    private native void native_setstack(long cppHandle, long valueHandle);

                

    public  void setsplit(com.zoho.nexus.commonproto.SlideCreator_TitleThreeContentThreeImageSlide_SplitThreeContentThreeImage value) 
    {
    	long memberHandle = 0;
    	if(value != null)
    		memberHandle = value.getcppHandle();
    	
        native_setsplit(cppHandle, memberHandle);
    }

    private native void native_setsplit(long cppHandle, long valueHandle);

    
    /**
     * The source is identified only by its handle, so a value detached by NXPopulateCPPToJObject
     * passes 0.
     */
    public void CopyFrom(com.zoho.nexus.commonproto.SlideCreator_TitleThreeContentThreeImageSlide value)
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
    
    public boolean has_stack()
    {
        return native_has_stack(cppHandle);
    }
    private native boolean native_has_stack(long cppHandle);
   
    public boolean has_split()
    {
        return native_has_split(cppHandle);
    }
    private native boolean native_has_split(long cppHandle);
   
    
	public void delete()
	{
		native_delete(cppHandle);
	}
	private native void native_delete(long cppHandle);
	
	/**
	 * Allocates a new native object and overwrites cppHandle. Each non-null child is wrapped
	 * before being set, so its handle is already valid when passed to the setter.
	 */
	public void WrapJObjectToCpp()
	{
		_nxtype = NXType.PTR;
		cppHandle = init_SlideCreator_TitleThreeContentThreeImageSlide();
		
		// A null field is skipped, so that variant is never set on the new native object.
		if(stack != null)
    	{
    		stack.WrapJObjectToCpp();
    		setstack(stack);
    	}

		if(split != null)
    	{
    		split.WrapJObjectToCpp();
    		setsplit(split);
    	}

	}
	
	/**
	 * For each variant that has_ reports present, fetches it, stores it in the field and recurses
	 * with false so the child keeps its native memory. Missing variants leave the fields as they
	 * were.
	 */
	public void NXPopulateCPPToJObject(boolean delete)
	{
		if(this.has_stack())
    	{
    		stack = getstack();
    		stack.NXPopulateCPPToJObject(false);
    	}

		if(this.has_split())
    	{
    		split = getsplit();
    		split.NXPopulateCPPToJObject(false);
    	}

		// Freeing happens only on request and before the handle is dropped. Either way, the object
		// ends as a VALUE with handle 0.
		if(delete)
			delete();
		_nxtype = NXType.VALUE;
		cppHandle = 0;
	}
	
}
