/*
 * Wraps a native split-layout message with three optional members: a title block, a combined
 * three-content-three-image block and split options. Native accessors and has_ checks use the
 * handle in cppHandle. The public fields hold a Java-side copy. WrapJObjectToCpp creates a native
 * object and pushes every non-null field into it, children first. NXPopulateCPPToJObject copies
 * present members back into the fields, recursing into each, then optionally frees the native
 * object and always clears the handle.
 */
package com.zoho.nexus.commonproto;

import nexus.support.Message;
import nexus.support.NXDatatype;
import nexus.support.NXType;

public class SlideCreator_TitleThreeContentThreeImageSlide_SplitThreeContentThreeImage extends Message
{
	/**
	 * The native object behind this wrapper, or 0 when the object exists only in Java.
	 */
	private long cppHandle = 0;
	private NXType _nxtype = NXType.PTR;
	
	/**
	 * Mirrors of the native members, filled by NXPopulateCPPToJObject and consumed by
	 * WrapJObjectToCpp. Direct setters do not update them.
	 */
	public com.zoho.nexus.commonproto.SlideCreator_TitleBlock titleBlock;
	public com.zoho.nexus.commonproto.SlideCreator_ThreeContentThreeImageBlock threeContentThreeImageBlock;
	public com.zoho.nexus.commonproto.SlideCreator_SplitOptions options;
	
	/**
	 * Shares an existing native handle instead of creating one.
	 */
	public SlideCreator_TitleThreeContentThreeImageSlide_SplitThreeContentThreeImage(NXDatatype datatype)
	{
		cppHandle = datatype.getcppHandle();
		super.setcppHandle(cppHandle);	
	}
	
	/**
	 * No native allocation takes place; only the type marker is recorded.
	 */
	public SlideCreator_TitleThreeContentThreeImageSlide_SplitThreeContentThreeImage(NXType type)
	{
		_nxtype = type;	
	}
	
	/**
	 * Creates the native object eagerly, so accessors can be called straight away.
	 */
	public SlideCreator_TitleThreeContentThreeImageSlide_SplitThreeContentThreeImage()
    {
          cppHandle = init_SlideCreator_TitleThreeContentThreeImageSlide_SplitThreeContentThreeImage();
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
	
	private native long init_SlideCreator_TitleThreeContentThreeImageSlide_SplitThreeContentThreeImage();

    /**
     * A native result of 0 means the member is unset and yields null. Any other handle is wrapped
     * in a fresh SlideCreator_TitleBlock.
     */
    public com.zoho.nexus.commonproto.SlideCreator_TitleBlock gettitleBlock() 
    { 
    	long val =  native_gettitleBlock(cppHandle);
    	if(val == 0)
    		return null;
    	
        NXDatatype member = new NXDatatype(val);  
        return new com.zoho.nexus.commonproto.SlideCreator_TitleBlock(member); 
    }

    private native long native_gettitleBlock(long cppHandle);

                

    /**
     * Returns the combined content-and-image block under the same rule: null for handle 0,
     * otherwise a new wrapper.
     */
    public com.zoho.nexus.commonproto.SlideCreator_ThreeContentThreeImageBlock getthreeContentThreeImageBlock() 
    { 
    	long val =  native_getthreeContentThreeImageBlock(cppHandle);
    	if(val == 0)
    		return null;
    	
        NXDatatype member = new NXDatatype(val);  
        return new com.zoho.nexus.commonproto.SlideCreator_ThreeContentThreeImageBlock(member); 
    }

    private native long native_getthreeContentThreeImageBlock(long cppHandle);

                

    public com.zoho.nexus.commonproto.SlideCreator_SplitOptions getoptions() 
    { 
    	long val =  native_getoptions(cppHandle);
    	if(val == 0)
    		return null;
    	
        NXDatatype member = new NXDatatype(val);  
        return new com.zoho.nexus.commonproto.SlideCreator_SplitOptions(member); 
    }

    private native long native_getoptions(long cppHandle);

                

    /**
     * Passing null sends handle 0 to the native setter. What that does to the member is decided
     * natively.
     */
    public  void settitleBlock(com.zoho.nexus.commonproto.SlideCreator_TitleBlock value) 
    {
    	long memberHandle = 0;
    	if(value != null)
    		memberHandle = value.getcppHandle();
    	
        native_settitleBlock(cppHandle, memberHandle);
    }

    private native void native_settitleBlock(long cppHandle, long valueHandle);

                

    public  void setthreeContentThreeImageBlock(com.zoho.nexus.commonproto.SlideCreator_ThreeContentThreeImageBlock value) 
    {
    	long memberHandle = 0;
    	if(value != null)
    		memberHandle = value.getcppHandle();
    	
        native_setthreeContentThreeImageBlock(cppHandle, memberHandle);
    }

    private native void native_setthreeContentThreeImageBlock(long cppHandle, long valueHandle);

                

    public  void setoptions(com.zoho.nexus.commonproto.SlideCreator_SplitOptions value) 
    {
    	long memberHandle = 0;
    	if(value != null)
    		memberHandle = value.getcppHandle();
    	
        native_setoptions(cppHandle, memberHandle);
    }

    private native void native_setoptions(long cppHandle, long valueHandle);

    
    /**
     * Only handles cross into native code; a null source becomes 0.
     */
    public void CopyFrom(com.zoho.nexus.commonproto.SlideCreator_TitleThreeContentThreeImageSlide_SplitThreeContentThreeImage value)
    {
    	long memberHandle = 0;
    	if(value != null)
    		memberHandle = value.getcppHandle();
    	
        native_CopyFrom(cppHandle, memberHandle);
    }

    private native void native_CopyFrom(long cppHandle, long valueHandle);
    
    /**
     * Acts on the native object only; the public fields keep whatever they held.
     */
    public void Clear()
    {
        native_Clear(cppHandle);
    }
    private native void native_Clear(long cppHandle);
    
    public boolean has_titleblock()
    {
        return native_has_titleblock(cppHandle);
    }
    private native boolean native_has_titleblock(long cppHandle);
   
    public boolean has_threecontentthreeimageblock()
    {
        return native_has_threecontentthreeimageblock(cppHandle);
    }
    private native boolean native_has_threecontentthreeimageblock(long cppHandle);
   
    public boolean has_options()
    {
        return native_has_options(cppHandle);
    }
    private native boolean native_has_options(long cppHandle);
   
    
	public void delete()
	{
		native_delete(cppHandle);
	}
	private native void native_delete(long cppHandle);
	
	/**
	 * Allocates a new native object, then wraps each non-null child before setting it. This order
	 * matters because a child's getcppHandle is 0 until its own WrapJObjectToCpp runs.
	 */
	public void WrapJObjectToCpp()
	{
		_nxtype = NXType.PTR;
		cppHandle = init_SlideCreator_TitleThreeContentThreeImageSlide_SplitThreeContentThreeImage();
		
		// A null field is skipped, leaving that member unset in the new native object.
		if(titleBlock != null)
    	{
    		titleBlock.WrapJObjectToCpp();
    		settitleBlock(titleBlock);
    	}

		if(threeContentThreeImageBlock != null)
    	{
    		threeContentThreeImageBlock.WrapJObjectToCpp();
    		setthreeContentThreeImageBlock(threeContentThreeImageBlock);
    	}

		if(options != null)
    	{
    		options.WrapJObjectToCpp();
    		setoptions(options);
    	}

	}
	
	/**
	 * Each present member is fetched, stored and populated with false, so children never free
	 * their own native memory. Fields for absent members are not reset.
	 */
	public void NXPopulateCPPToJObject(boolean delete)
	{
		// Checking presence first avoids calling NXPopulateCPPToJObject on a null returned by the
		// getter.
		if(this.has_titleblock())
    	{
    		titleBlock = gettitleBlock();
    		titleBlock.NXPopulateCPPToJObject(false);
    	}

		if(this.has_threecontentthreeimageblock())
    	{
    		threeContentThreeImageBlock = getthreeContentThreeImageBlock();
    		threeContentThreeImageBlock.NXPopulateCPPToJObject(false);
    	}

		if(this.has_options())
    	{
    		options = getoptions();
    		options.NXPopulateCPPToJObject(false);
    	}

		// delete needs the live handle, so it runs before the handle is reset.
		if(delete)
			delete();
		// Marks the object as a plain value and drops the handle, so any later native call would
		// receive 0.
		_nxtype = NXType.VALUE;
		cppHandle = 0;
	}
	
}
