/*
 * Wraps a native grid-layout message with five optional members: a title block, three content
 * blocks and four-grid options. Each member has a native getter, setter and has_ check keyed by
 * cppHandle. The same members are mirrored in public Java fields. The two bridging methods move
 * data between those fields and native memory. WrapJObjectToCpp allocates a native object and
 * pushes each non-null field into it after wrapping that child. NXPopulateCPPToJObject pulls each
 * present member back into its field, optionally frees the native object, and always zeroes the
 * handle.
 */
package com.zoho.nexus.commonproto;

import nexus.support.Message;
import nexus.support.NXDatatype;
import nexus.support.NXType;

public class SlideCreator_TitleThreeContentSlide_GridTitleThreeContent extends Message
{
	/**
	 * The native object this wrapper talks to. It is 0 when nothing is attached, and every native
	 * call receives it unchecked.
	 */
	private long cppHandle = 0;
	/**
	 * PTR means native-backed. NXPopulateCPPToJObject switches it to VALUE when it detaches.
	 */
	private NXType _nxtype = NXType.PTR;
	
	/**
	 * Java-side copies of the members. They are read only by WrapJObjectToCpp and written only by
	 * NXPopulateCPPToJObject; the getters and setters bypass them.
	 */
	public com.zoho.nexus.commonproto.SlideCreator_TitleBlock titleBlock;
	public com.zoho.nexus.commonproto.SlideCreator_ContentBlock firstContent;
	public com.zoho.nexus.commonproto.SlideCreator_ContentBlock secondContent;
	public com.zoho.nexus.commonproto.SlideCreator_ContentBlock thirdContent;
	public com.zoho.nexus.commonproto.SlideCreator_FourGridOptions options;
	
	/**
	 * Attaches to a handle that already exists, for example one returned by a parent's getter. No
	 * new native object is allocated.
	 */
	public SlideCreator_TitleThreeContentSlide_GridTitleThreeContent(NXDatatype datatype)
	{
		cppHandle = datatype.getcppHandle();
		super.setcppHandle(cppHandle);	
	}
	
	/**
	 * Leaves cppHandle at 0, giving a Java-only object that can be filled through its fields and
	 * later passed to WrapJObjectToCpp.
	 */
	public SlideCreator_TitleThreeContentSlide_GridTitleThreeContent(NXType type)
	{
		_nxtype = type;	
	}
	
	/**
	 * Allocates a fresh native object and records its handle in both this class and the base
	 * class.
	 */
	public SlideCreator_TitleThreeContentSlide_GridTitleThreeContent()
    {
          cppHandle = init_SlideCreator_TitleThreeContentSlide_GridTitleThreeContent();
          super.setcppHandle(cppHandle);	
    }
	
	public long getcppHandle() 
	{	
		return cppHandle;
	}
	
	/**
	 * Keeps the base class's copy of the handle and this class's copy in step.
	 */
	public void setcppHandle(long cppHandle) 
	{
		super.setcppHandle(cppHandle);
		this.cppHandle = cppHandle;
	}
	
	private native long init_SlideCreator_TitleThreeContentSlide_GridTitleThreeContent();

    /**
     * The native getter returns a handle. 0 means the member is unset and gives null. Otherwise a
     * new wrapper is built around that handle, so two calls yield two distinct Java objects.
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
     * Follows the same pattern for each of the three content blocks. Each slot has its own native
     * getter, though all three return SlideCreator_ContentBlock.
     */
    public com.zoho.nexus.commonproto.SlideCreator_ContentBlock getfirstContent() 
    { 
    	long val =  native_getfirstContent(cppHandle);
    	if(val == 0)
    		return null;
    	
        NXDatatype member = new NXDatatype(val);  
        return new com.zoho.nexus.commonproto.SlideCreator_ContentBlock(member); 
    }

    private native long native_getfirstContent(long cppHandle);

                

    public com.zoho.nexus.commonproto.SlideCreator_ContentBlock getsecondContent() 
    { 
    	long val =  native_getsecondContent(cppHandle);
    	if(val == 0)
    		return null;
    	
        NXDatatype member = new NXDatatype(val);  
        return new com.zoho.nexus.commonproto.SlideCreator_ContentBlock(member); 
    }

    private native long native_getsecondContent(long cppHandle);

                

    public com.zoho.nexus.commonproto.SlideCreator_ContentBlock getthirdContent() 
    { 
    	long val =  native_getthirdContent(cppHandle);
    	if(val == 0)
    		return null;
    	
        NXDatatype member = new NXDatatype(val);  
        return new com.zoho.nexus.commonproto.SlideCreator_ContentBlock(member); 
    }

    private native long native_getthirdContent(long cppHandle);

                

    /**
     * The options use the four-grid options type, unlike the split layout in the other files,
     * which uses SlideCreator_SplitOptions.
     */
    public com.zoho.nexus.commonproto.SlideCreator_FourGridOptions getoptions() 
    { 
    	long val =  native_getoptions(cppHandle);
    	if(val == 0)
    		return null;
    	
        NXDatatype member = new NXDatatype(val);  
        return new com.zoho.nexus.commonproto.SlideCreator_FourGridOptions(member); 
    }

    private native long native_getoptions(long cppHandle);

                

    /**
     * Passes the value's handle to native code, or 0 when value is null. The public titleBlock
     * field is not changed.
     */
    public  void settitleBlock(com.zoho.nexus.commonproto.SlideCreator_TitleBlock value) 
    {
    	long memberHandle = 0;
    	if(value != null)
    		memberHandle = value.getcppHandle();
    	
        native_settitleBlock(cppHandle, memberHandle);
    }

    private native void native_settitleBlock(long cppHandle, long valueHandle);

                

    /**
     * Sets content slots in the same way. The second and third slots have their own native setters
     * below.
     */
    public  void setfirstContent(com.zoho.nexus.commonproto.SlideCreator_ContentBlock value) 
    {
    	long memberHandle = 0;
    	if(value != null)
    		memberHandle = value.getcppHandle();
    	
        native_setfirstContent(cppHandle, memberHandle);
    }

    private native void native_setfirstContent(long cppHandle, long valueHandle);

                

    public  void setsecondContent(com.zoho.nexus.commonproto.SlideCreator_ContentBlock value) 
    {
    	long memberHandle = 0;
    	if(value != null)
    		memberHandle = value.getcppHandle();
    	
        native_setsecondContent(cppHandle, memberHandle);
    }

    private native void native_setsecondContent(long cppHandle, long valueHandle);

                

    public  void setthirdContent(com.zoho.nexus.commonproto.SlideCreator_ContentBlock value) 
    {
    	long memberHandle = 0;
    	if(value != null)
    		memberHandle = value.getcppHandle();
    	
        native_setthirdContent(cppHandle, memberHandle);
    }

    private native void native_setthirdContent(long cppHandle, long valueHandle);

                

    public  void setoptions(com.zoho.nexus.commonproto.SlideCreator_FourGridOptions value) 
    {
    	long memberHandle = 0;
    	if(value != null)
    		memberHandle = value.getcppHandle();
    	
        native_setoptions(cppHandle, memberHandle);
    }

    private native void native_setoptions(long cppHandle, long valueHandle);

    
    /**
     * Hands both handles to native code. A null source is sent as 0, and what native code does
     * with it is decided there.
     */
    public void CopyFrom(com.zoho.nexus.commonproto.SlideCreator_TitleThreeContentSlide_GridTitleThreeContent value)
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
    
    /**
     * Presence checks are answered natively, and NXPopulateCPPToJObject relies on them to decide
     * which fields to fill.
     */
    public boolean has_titleblock()
    {
        return native_has_titleblock(cppHandle);
    }
    private native boolean native_has_titleblock(long cppHandle);
   
    public boolean has_firstcontent()
    {
        return native_has_firstcontent(cppHandle);
    }
    private native boolean native_has_firstcontent(long cppHandle);
   
    public boolean has_secondcontent()
    {
        return native_has_secondcontent(cppHandle);
    }
    private native boolean native_has_secondcontent(long cppHandle);
   
    public boolean has_thirdcontent()
    {
        return native_has_thirdcontent(cppHandle);
    }
    private native boolean native_has_thirdcontent(long cppHandle);
   
    public boolean has_options()
    {
        return native_has_options(cppHandle);
    }
    private native boolean native_has_options(long cppHandle);
   
    
	/**
	 * Frees through the current handle but does not zero it; NXPopulateCPPToJObject zeroes it
	 * after calling this.
	 */
	public void delete()
	{
		native_delete(cppHandle);
	}
	private native void native_delete(long cppHandle);
	
	/**
	 * Replaces cppHandle with a newly allocated native object. Then, for each non-null field, it
	 * wraps the child first so that the child's handle is nonzero when passed to the setter. Null
	 * fields are skipped, leaving those members unset natively.
	 */
	public void WrapJObjectToCpp()
	{
		_nxtype = NXType.PTR;
		cppHandle = init_SlideCreator_TitleThreeContentSlide_GridTitleThreeContent();
		
		if(titleBlock != null)
    	{
    		titleBlock.WrapJObjectToCpp();
    		settitleBlock(titleBlock);
    	}

		if(firstContent != null)
    	{
    		firstContent.WrapJObjectToCpp();
    		setfirstContent(firstContent);
    	}

		if(secondContent != null)
    	{
    		secondContent.WrapJObjectToCpp();
    		setsecondContent(secondContent);
    	}

		if(thirdContent != null)
    	{
    		thirdContent.WrapJObjectToCpp();
    		setthirdContent(thirdContent);
    	}

		if(options != null)
    	{
    		options.WrapJObjectToCpp();
    		setoptions(options);
    	}

	}
	
	/**
	 * Copies natively present members into the public fields, recursing into each one. The false
	 * argument stops each child from calling its own delete. Absent members leave their fields
	 * untouched rather than set to null.
	 */
	public void NXPopulateCPPToJObject(boolean delete)
	{
		// The has_ check guards the call that follows, because a getter could return null and the
		// next line would then throw.
		if(this.has_titleblock())
    	{
    		titleBlock = gettitleBlock();
    		titleBlock.NXPopulateCPPToJObject(false);
    	}

		if(this.has_firstcontent())
    	{
    		firstContent = getfirstContent();
    		firstContent.NXPopulateCPPToJObject(false);
    	}

		if(this.has_secondcontent())
    	{
    		secondContent = getsecondContent();
    		secondContent.NXPopulateCPPToJObject(false);
    	}

		if(this.has_thirdcontent())
    	{
    		thirdContent = getthirdContent();
    		thirdContent.NXPopulateCPPToJObject(false);
    	}

		if(this.has_options())
    	{
    		options = getoptions();
    		options.NXPopulateCPPToJObject(false);
    	}

		// delete must come before the handle is cleared, because it uses cppHandle.
		if(delete)
			delete();
		// From here on the object is Java-only. Calling WrapJObjectToCpp again would allocate a
		// new native object.
		_nxtype = NXType.VALUE;
		cppHandle = 0;
	}
	
}
