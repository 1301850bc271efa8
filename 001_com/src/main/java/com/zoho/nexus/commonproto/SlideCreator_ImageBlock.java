/*
 * Java view of a native image record that holds two strings, a URL and a description. Getters and
 * setters pass the handle to native methods. WrapJObjectToCpp builds a new native record from the
 * public fields, and NXPopulateCPPToJObject copies the native values back into them before
 * detaching.
 */
package com.zoho.nexus.commonproto;

import nexus.support.Message;
import nexus.support.NXDatatype;
import nexus.support.NXType;

public class SlideCreator_ImageBlock extends Message {
	/**
	 * Native handle, which is 0 after the NXType constructor and after NXPopulateCPPToJObject.
	 */
	private long cppHandle;
	private NXType _nxtype = NXType.PTR;
	// URL to Image
	public String url;
	// Image description
	public String description;
	
	/**
	 * Shares the given handle instead of allocating a record.
	 * SlideCreator_ImageCaptionBlock.getimage builds its wrappers this way.
	 */
	public SlideCreator_ImageBlock(NXDatatype wrapper) {
		long wrapperHandle = wrapper.getcppHandle();
        cppHandle = wrapperHandle;
        super.setcppHandle(cppHandle);
	}

    public SlideCreator_ImageBlock(NXType type) {
        _nxtype = type;
    }

	public SlideCreator_ImageBlock () {
		cppHandle = init_SlideCreator_ImageBlock();
        super.setcppHandle(cppHandle);
	}
  
    public long getcppHandle() {
        return cppHandle;
    }

    public void setcppHandle (long handle) {
    	super.setcppHandle (handle);
        cppHandle = handle;
    }

	private native long init_SlideCreator_ImageBlock();  

	/**
	* @field  url
	*
	*
	*/
	public String geturl ()
	{

		String ret = native_geturl(cppHandle);
		return ret;
	}

	private native String native_geturl(long cppHandle);
	/**
	* @field  description
	*
	*
	*/
	public String getdescription ()
	{

		String ret = native_getdescription(cppHandle);
		return ret;
	}

	private native String native_getdescription(long cppHandle);
	/**
	* @field  url
	*
	*
	*/
	public void seturl (String value)
	{

		 // The string goes to native code as given. WrapJObjectToCpp never calls this with null.
		 native_seturl(cppHandle, value);
	}

	private native void native_seturl(long cpphandle, String field_handle);
	/**
	* @field  description
	*
	*
	*/
	public void setdescription (String value)
	{

		 native_setdescription(cppHandle, value);
	}

	private native void native_setdescription(long cpphandle, String field_handle);
	public void CopyFrom(SlideCreator_ImageBlock from) {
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

	public boolean has_url( )
	{
		return native_has_url(cppHandle);
	}

	private native boolean native_has_url( long cppHandle  );

	public boolean has_description( )
	{
		return native_has_description(cppHandle);
	}

	private native boolean native_has_description( long cppHandle  );

	public void delete(){
		native_delete(cppHandle);
	}
    private native void native_delete(long handle);

	public void WrapJObjectToCpp()
	{
        _nxtype = NXType.PTR;
		// Always allocates a new native record, replacing any handle held before.
		this.cppHandle = init_SlideCreator_ImageBlock();

		// Only non-null strings are written, so a null field leaves that native field as the fresh
		// record has it.
		if(url != null ){

			  this.seturl (url);
		}

		if(description != null ){

			  this.setdescription (description);
		}
	}

	public void NXPopulateCPPToJObject(boolean bHandleDelete) {
		// Both strings are read without a has_ check, so an unset field yields whatever the native
		// getter returns.
		url = geturl(  );

		description = getdescription(  );

		if (bHandleDelete) {
			this.delete();
		}
        // After this the strings live only in the public fields, and cppHandle 0 shows that the
        // object is detached.
        _nxtype = NXType.VALUE;
        cppHandle = 0;
	}
}
