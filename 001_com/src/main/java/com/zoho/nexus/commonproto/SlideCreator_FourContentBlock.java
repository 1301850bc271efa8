/*
 * Java view of a native record that holds up to four content blocks and is reached through a
 * native handle. Each accessor passes the handle to a matching native method. Getters wrap a
 * returned child handle in a new SlideCreator_ContentBlock, and setters send a child's handle, or
 * 0 for null. WrapJObjectToCpp and NXPopulateCPPToJObject move data in opposite directions: the
 * first builds a new native record from the four public fields, and the second fills those fields
 * from native data and then detaches the object from its handle.
 */
package com.zoho.nexus.commonproto;

import nexus.support.Message;
import nexus.support.NXDatatype;
import nexus.support.NXType;

public class SlideCreator_FourContentBlock extends Message {
	/**
	 * Handle of the native record, which every native call below receives. It is 0 after the
	 * NXType constructor and after NXPopulateCPPToJObject.
	 */
	private long cppHandle;
	/**
	 * Set to PTR while the object is tied to a native record and to VALUE once
	 * NXPopulateCPPToJObject has copied the data into the public fields. Nothing in this class
	 * reads it back.
	 */
	private NXType _nxtype = NXType.PTR;
	/**
	 * Only WrapJObjectToCpp and NXPopulateCPPToJObject use these plain Java copies. The get and
	 * set methods ignore them and go straight to native data.
	 */
	public SlideCreator_ContentBlock firstContent;
	public SlideCreator_ContentBlock secondContent;
	public SlideCreator_ContentBlock thirdContent;
	public SlideCreator_ContentBlock fourthContent;
	
	/**
	 * Adopts an existing handle instead of allocating one, so this wrapper and the source of the
	 * handle refer to the same native record.
	 */
	public SlideCreator_FourContentBlock(NXDatatype wrapper) {
		long wrapperHandle = wrapper.getcppHandle();
        cppHandle = wrapperHandle;
        super.setcppHandle(cppHandle);
	}

    /**
     * Allocates nothing and leaves cppHandle at 0. The public fields can be filled in and pushed
     * to native code later with WrapJObjectToCpp.
     */
    public SlideCreator_FourContentBlock(NXType type) {
        _nxtype = type;
    }

	/**
	 * Allocates a fresh native record and stores its handle both here and in the Message base.
	 */
	public SlideCreator_FourContentBlock () {
		cppHandle = init_SlideCreator_FourContentBlock();
        super.setcppHandle(cppHandle);
	}
  
    public long getcppHandle() {
        return cppHandle;
    }

    /**
     * Updates the base class and the local copy together so the two handles stay in step.
     */
    public void setcppHandle (long handle) {
    	super.setcppHandle (handle);
        cppHandle = handle;
    }

	private native long init_SlideCreator_FourContentBlock();  

	/**
	* @field  firstContent
	*
	*
	*/
	public SlideCreator_ContentBlock getfirstContent ()
	{

		// A 0 handle from native code means there is no block to wrap, so the method returns null.
		// Any other handle gets a new Java wrapper on every call.
		long field_handle = native_getfirstContent(cppHandle);
		if(field_handle == 0) {
			return null;
		}
		NXDatatype wrapper = new NXDatatype(field_handle);
		SlideCreator_ContentBlock obj = new SlideCreator_ContentBlock(wrapper);
		return obj;
	}

	private native long native_getfirstContent(long cpphandle);
	/**
	* @field  secondContent
	*
	*
	*/
	public SlideCreator_ContentBlock getsecondContent ()
	{

		long field_handle = native_getsecondContent(cppHandle);
		if(field_handle == 0) {
			return null;
		}
		NXDatatype wrapper = new NXDatatype(field_handle);
		SlideCreator_ContentBlock obj = new SlideCreator_ContentBlock(wrapper);
		return obj;
	}

	private native long native_getsecondContent(long cpphandle);
	/**
	* @field  thirdContent
	*
	*
	*/
	public SlideCreator_ContentBlock getthirdContent ()
	{

		long field_handle = native_getthirdContent(cppHandle);
		if(field_handle == 0) {
			return null;
		}
		NXDatatype wrapper = new NXDatatype(field_handle);
		SlideCreator_ContentBlock obj = new SlideCreator_ContentBlock(wrapper);
		return obj;
	}

	private native long native_getthirdContent(long cpphandle);
	/**
	* @field  fourthContent
	*
	*
	*/
	public SlideCreator_ContentBlock getfourthContent ()
	{

		long field_handle = native_getfourthContent(cppHandle);
		if(field_handle == 0) {
			return null;
		}
		NXDatatype wrapper = new NXDatatype(field_handle);
		SlideCreator_ContentBlock obj = new SlideCreator_ContentBlock(wrapper);
		return obj;
	}

	private native long native_getfourthContent(long cpphandle);
	/**
	* @field  firstContent
	*
	*
	*/
	public void setfirstContent (SlideCreator_ContentBlock value)
	{
		// A null block is sent to native code as handle 0.
		long value_handle = 0;
		if(value != null)   {
			 value_handle = value.getcppHandle();
		}

		 native_setfirstContent(cppHandle, value_handle);
	}

	private native void native_setfirstContent(long cpphandle, long field_handle);
	/**
	* @field  secondContent
	*
	*
	*/
	public void setsecondContent (SlideCreator_ContentBlock value)
	{
		long value_handle = 0;
		if(value != null)   {
			 value_handle = value.getcppHandle();
		}

		 native_setsecondContent(cppHandle, value_handle);
	}

	private native void native_setsecondContent(long cpphandle, long field_handle);
	/**
	* @field  thirdContent
	*
	*
	*/
	public void setthirdContent (SlideCreator_ContentBlock value)
	{
		long value_handle = 0;
		if(value != null)   {
			 value_handle = value.getcppHandle();
		}

		 native_setthirdContent(cppHandle, value_handle);
	}

	private native void native_setthirdContent(long cpphandle, long field_handle);
	/**
	* @field  fourthContent
	*
	*
	*/
	public void setfourthContent (SlideCreator_ContentBlock value)
	{
		long value_handle = 0;
		if(value != null)   {
			 value_handle = value.getcppHandle();
		}

		 native_setfourthContent(cppHandle, value_handle);
	}

	private native void native_setfourthContent(long cpphandle, long field_handle);
	/**
	 * A null source is passed to native code as handle 0.
	 */
	public void CopyFrom(SlideCreator_FourContentBlock from) {
		long from_cpphandle = 0;
		if((from != null)) {
			from_cpphandle = from.getcppHandle();
		}
		native_CopyFrom(cppHandle, from_cpphandle);
	}

	private native void native_CopyFrom(long this_cppHandle, long from_cpphandle);

	public void Clear() {
		native_Clear(cppHandle);
	}

	private native void native_Clear( long cppHandle );

	/**
	 * NXPopulateCPPToJObject relies on this presence test, so a getter is called only for a block
	 * that is set.
	 */
	public boolean has_firstcontent( )
	{
		return native_has_firstcontent(cppHandle);
	}

	private native boolean native_has_firstcontent( long cppHandle  );

	public boolean has_secondcontent( )
	{
		return native_has_secondcontent(cppHandle);
	}

	private native boolean native_has_secondcontent( long cppHandle  );

	public boolean has_thirdcontent( )
	{
		return native_has_thirdcontent(cppHandle);
	}

	private native boolean native_has_thirdcontent( long cppHandle  );

	public boolean has_fourthcontent( )
	{
		return native_has_fourthcontent(cppHandle);
	}

	private native boolean native_has_fourthcontent( long cppHandle  );

	/**
	 * cppHandle keeps its value after this call. NXPopulateCPPToJObject clears it itself after
	 * calling delete.
	 */
	public void delete(){
		native_delete(cppHandle);
	}
    private native void native_delete(long handle);

	public void WrapJObjectToCpp()
	{
        // Always allocates a new native record, replacing any handle held before, and then writes
        // each non-null block.
        _nxtype = NXType.PTR;
		this.cppHandle = init_SlideCreator_FourContentBlock();

		if(firstContent != null ){

			// The child needs its own native record first, because setfirstContent reads the
			// child's handle. A child still at 0 would be stored as if it were null.
			firstContent.WrapJObjectToCpp();
			  this.setfirstContent (firstContent);
		}

		if(secondContent != null ){

			secondContent.WrapJObjectToCpp();
			  this.setsecondContent (secondContent);
		}

		if(thirdContent != null ){

			thirdContent.WrapJObjectToCpp();
			  this.setthirdContent (thirdContent);
		}

		if(fourthContent != null ){

			fourthContent.WrapJObjectToCpp();
			  this.setfourthContent (fourthContent);
		}
	}

	public void NXPopulateCPPToJObject(boolean bHandleDelete) {
		// Each child is read only when present and is filled recursively with false, so the child
		// never deletes its own native record. A block that is absent leaves its field as it was.
		if(has_firstcontent( ) ) {
			firstContent = getfirstContent(  );
			 firstContent.NXPopulateCPPToJObject(false);
		}

		if(has_secondcontent( ) ) {
			secondContent = getsecondContent(  );
			 secondContent.NXPopulateCPPToJObject(false);
		}

		if(has_thirdcontent( ) ) {
			thirdContent = getthirdContent(  );
			 thirdContent.NXPopulateCPPToJObject(false);
		}

		if(has_fourthcontent( ) ) {
			fourthContent = getfourthContent(  );
			 fourthContent.NXPopulateCPPToJObject(false);
		}
		// Deletion runs only after all four children have been copied, since their handles came
		// through this record.
		if (bHandleDelete) {
			this.delete();
		}
        // From here on the data lives only in the public fields, and a cppHandle of 0 shows that
        // the object no longer points at a native record.
        _nxtype = NXType.VALUE;
        cppHandle = 0;
	}
}
