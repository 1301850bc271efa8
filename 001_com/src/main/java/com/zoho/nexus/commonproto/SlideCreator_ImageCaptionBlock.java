/*
 * Java view of a native record that pairs an image block with a caption and a flag saying whether
 * the caption sits above or below the image. The image is a nested record reached by handle, so
 * its getter wraps the returned handle in a new SlideCreator_ImageBlock and its setter sends the
 * child's handle; the caption and the flag pass straight through. WrapJObjectToCpp pushes the
 * public fields into a new native record and converts the image first. NXPopulateCPPToJObject
 * reads everything back, recursing into the image, before it drops the handle.
 */
package com.zoho.nexus.commonproto;

import nexus.support.Message;
import nexus.support.NXDatatype;
import nexus.support.NXType;

/**
 * IMAGE_WITH_CAPTION - UI IMAGE (VERTICAL ORDER)
 * 	-----------------------------------------
 * |                                         |
 * |                   IMAGE                 |
 * |                 (image)                 |
 * |                                         |
 * |                                         |
 * |                                         |
 * |                                         |
 * |                                         |
 * |_________________________________________|
 * | Caption                                 |
 * |                                         |
 * | (caption)                               |
 * |_________________________________________|
 * 
 *  OR CAPTION ON TOP
 *   -------------------------------------
 *  | Caption                               |
 *  |                                       |
 *  | (caption)                             |
 *  |_______________________________________|
 *  |                                       |
 *  |            IMAGE                      |
 *  |          (image)                      |
 *  |                                       |
 *  |                                       |
 *  |                                       |
 *  |                                       |
 *  |                                       |
 *  |_______________________________________|
 *  
**/

public class SlideCreator_ImageCaptionBlock extends Message {
	/**
	 * Handle of the native record, which is 0 after the NXType constructor and after
	 * NXPopulateCPPToJObject.
	 */
	private long cppHandle;
	private NXType _nxtype = NXType.PTR;
	// Image block
	public SlideCreator_ImageBlock image;
	// Caption to be rendered with image
	public String caption;
	// Reverse order of caption and the image
	// - by default caption is at bottom of image
	// - if reverseOrder is true then caption is at top of image
	public boolean reverseOrder;
	
	/**
	 * Adopts the given handle, so this wrapper shares the native record with the source of the
	 * handle.
	 */
	public SlideCreator_ImageCaptionBlock(NXDatatype wrapper) {
		long wrapperHandle = wrapper.getcppHandle();
        cppHandle = wrapperHandle;
        super.setcppHandle(cppHandle);
	}

    public SlideCreator_ImageCaptionBlock(NXType type) {
        _nxtype = type;
    }

	public SlideCreator_ImageCaptionBlock () {
		cppHandle = init_SlideCreator_ImageCaptionBlock();
        super.setcppHandle(cppHandle);
	}
  
    public long getcppHandle() {
        return cppHandle;
    }

    public void setcppHandle (long handle) {
    	super.setcppHandle (handle);
        cppHandle = handle;
    }

	private native long init_SlideCreator_ImageCaptionBlock();  

	/**
	* @field  image
	*
	*
	*/
	public SlideCreator_ImageBlock getimage ()
	{

		// A 0 handle means there is no image record, so the method returns null. Any other handle
		// gets a new SlideCreator_ImageBlock wrapper on every call.
		long field_handle = native_getimage(cppHandle);
		if(field_handle == 0) {
			return null;
		}
		NXDatatype wrapper = new NXDatatype(field_handle);
		SlideCreator_ImageBlock obj = new SlideCreator_ImageBlock(wrapper);
		return obj;
	}

	private native long native_getimage(long cpphandle);
	/**
	* @field  caption
	*
	*
	*/
	public String getcaption ()
	{

		String ret = native_getcaption(cppHandle);
		return ret;
	}

	private native String native_getcaption(long cppHandle);
	/**
	* @field  reverseOrder
	*
	*
	*/
	public boolean getreverseOrder ()
	{

		boolean ret = native_getreverseOrder(cppHandle);
		return ret;
	}

	private native boolean native_getreverseOrder(long cppHandle);
	/**
	* @field  image
	*
	*
	*/
	public void setimage (SlideCreator_ImageBlock value)
	{
		// A null image is sent as 0. Otherwise the image's current handle is sent, and that handle
		// is also 0 for an image that has not been wrapped yet.
		long value_handle = 0;
		if(value != null)   {
			 value_handle = value.getcppHandle();
		}

		 native_setimage(cppHandle, value_handle);
	}

	private native void native_setimage(long cpphandle, long field_handle);
	/**
	* @field  caption
	*
	*
	*/
	public void setcaption (String value)
	{

		 native_setcaption(cppHandle, value);
	}

	private native void native_setcaption(long cpphandle, String field_handle);
	/**
	* @field  reverseOrder
	*
	*
	*/
	public void setreverseOrder (boolean value)
	{

		 native_setreverseOrder(cppHandle, value);
	}

	private native void native_setreverseOrder(long cpphandle, boolean field_handle);
	public void CopyFrom(SlideCreator_ImageCaptionBlock from) {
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

	public boolean has_image( )
	{
		return native_has_image(cppHandle);
	}

	private native boolean native_has_image( long cppHandle  );

	public boolean has_caption( )
	{
		return native_has_caption(cppHandle);
	}

	private native boolean native_has_caption( long cppHandle  );

	public boolean has_reverseorder( )
	{
		return native_has_reverseorder(cppHandle);
	}

	private native boolean native_has_reverseorder( long cppHandle  );

	public void delete(){
		native_delete(cppHandle);
	}
    private native void native_delete(long handle);

	public void WrapJObjectToCpp()
	{
        _nxtype = NXType.PTR;
		// Always creates a new native record, so any earlier handle is replaced.
		this.cppHandle = init_SlideCreator_ImageCaptionBlock();

		if(image != null ){

			// Order matters here: the image must get its native record before setimage reads its
			// handle. Otherwise the image would be sent as 0, the same as null.
			image.WrapJObjectToCpp();
			  this.setimage (image);
		}

		if(caption != null ){

			  this.setcaption (caption);
		}

		  // Written every time because a primitive boolean cannot be null, so a field left
		  // untouched sends false.
		  this.setreverseOrder (reverseOrder);
	}

	public void NXPopulateCPPToJObject(boolean bHandleDelete) {
		// Only a present image is fetched. It is populated with false, so when bHandleDelete is
		// set only this record's delete runs.
		if(has_image( ) ) {
			image = getimage(  );
			 image.NXPopulateCPPToJObject(false);
		}

		// The caption and the flag are read with no has_ check.
		caption = getcaption(  );

		reverseOrder = getreverseOrder(  );

		// Deletion happens last, after the image wrapper has copied its data.
		if (bHandleDelete) {
			this.delete();
		}
        // Once this runs, cppHandle 0 and VALUE mark that the data now lives only in the public
        // fields.
        _nxtype = NXType.VALUE;
        cppHandle = 0;
	}
}
