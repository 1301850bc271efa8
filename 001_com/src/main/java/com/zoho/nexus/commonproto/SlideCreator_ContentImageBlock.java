package com.zoho.nexus.commonproto;

import nexus.support.Message;
import nexus.support.NXDatatype;
import nexus.support.NXType;

/**
 * Pairs a content block with an image, plus a reverseOrder flag.
 */
public class SlideCreator_ContentImageBlock extends Message
{
	/**
	 * Do not modify this variable as it tells that we passing this null object from Java to CPP side
	 */
	private NXType _nxtype = NXType.PTR;
	
	/**
	 * Do not modify this variable as it is the holder of CPP object in generater side class
	 */
	private long cppHandle;
	
	/**
	 * Shares the native object behind the given handle instead of allocating one.
	 */
	public SlideCreator_ContentImageBlock(NXDatatype transaction)
	{
		this.cppHandle = transaction.getcppHandle();
		super.setcppHandle(this.cppHandle);
	}
	
	/**
	 * Creates no native object; the handle stays 0 until WrapJObjectToCpp.
	 */
	public SlideCreator_ContentImageBlock(NXType nxtype)
	{
		this._nxtype = nxtype;
	}
	
	public SlideCreator_ContentImageBlock()
	{
		this.cppHandle = init_SlideCreator_ContentImageBlock();
		super.setcppHandle(this.cppHandle);
	}
	
	/**
	 * Keeps the handle in sync with the one held by Message.
	 */
	@Override
	public long getcppHandle() {
		return this.cppHandle;
	}
	@Override
	public void setcppHandle(long handle) {
		super.setcppHandle(handle);
		this.cppHandle = handle;
	}
	
	/**
	 * 	Creates the native object and returns its handle
	 */
	private native long init_SlideCreator_ContentImageBlock();
		

	/**
	 * A handle of 0 means no content and gives null. Each call builds a new wrapper.
	 */
	public  com.zoho.nexus.commonproto.SlideCreator_ContentBlock getcontent()
	{
		long obj = this.native_getcontent(this.cppHandle);
		if (obj == 0L) return null;
		NXDatatype datatype_content = new NXDatatype(obj);
		com.zoho.nexus.commonproto.SlideCreator_ContentBlock return_var_content  = new com.zoho.nexus.commonproto.SlideCreator_ContentBlock(datatype_content);
		return return_var_content ;
	}
	private native long native_getcontent(long cpphandle);
	
	/**
	 * A handle of 0 means no image and gives null. Each call builds a new wrapper.
	 */
	public  com.zoho.nexus.commonproto.SlideCreator_ImageBlock getimage()
	{
		long obj = this.native_getimage(this.cppHandle);
		if (obj == 0L) return null;
		NXDatatype datatype_image = new NXDatatype(obj);
		com.zoho.nexus.commonproto.SlideCreator_ImageBlock return_var_image  = new com.zoho.nexus.commonproto.SlideCreator_ImageBlock(datatype_image);
		return return_var_image ;
	}
	private native long native_getimage(long cpphandle);
	
	public  boolean getreverseOrder()
	{
		boolean return_var = this.native_getreverseOrder(this.cppHandle);
		return return_var;
	}
	private native boolean native_getreverseOrder(long cpphandle);
	
	/**
	 * A null content is sent as handle 0.
	 */
	public  void  setcontent(com.zoho.nexus.commonproto.SlideCreator_ContentBlock var_content)
	{
		long obj = 0L;
		if (var_content != null)
			obj = var_content.getcppHandle();
		this.native_setcontent(this.cppHandle,obj);
	}
	private native void native_setcontent(long cppHandle,long var_content);
	
	/**
	 * A null image is sent as handle 0.
	 */
	public  void  setimage(com.zoho.nexus.commonproto.SlideCreator_ImageBlock var_image)
	{
		long obj = 0L;
		if (var_image != null)
			obj = var_image.getcppHandle();
		this.native_setimage(this.cppHandle,obj);
	}
	private native void native_setimage(long cppHandle,long var_image);
	
	public  void  setreverseOrder(boolean var_reverseOrder)
	{
		this.native_setreverseOrder(this.cppHandle,var_reverseOrder);
	}
	private native void native_setreverseOrder(long cppHandle,boolean var_reverseOrder);
	
	
	/**
	 * Used to copy another object contents to this object
	 */
	public void CopyFrom(com.zoho.nexus.commonproto.SlideCreator_ContentImageBlock copy_from)
	{
		// A null source is sent as handle 0.
		long cppHandle_copyfrom = 0L;
		if (copy_from != null)
		{
			cppHandle_copyfrom = copy_from.getcppHandle();
		}
		this.native_CopyFrom(this.cppHandle, cppHandle_copyfrom);
	}
	private native void native_CopyFrom(long cppHanlde, long cppHandle_copyfrom);
	
	public void Clear()
	{
		this.native_Clear(this.cppHandle);
	}
	private native void native_Clear(long cppHanlde);	

	
	/**
	 * Native method to check if content is available in message or not. 
	 * If object is available then accessors should return proper value else it will return default value based on the datatype it stores
	 */
	public boolean has_content()
	{
		return this.native_has_content(this.cppHandle);
	}
	private native boolean native_has_content(long cppHandle);
	
	/**
	 * Native method to check if image is available in message or not. 
	 * If object is available then accessors should return proper value else it will return default value based on the datatype it stores
	 */
	public boolean has_image()
	{
		return this.native_has_image(this.cppHandle);
	}
	private native boolean native_has_image(long cppHandle);
	
	/**
	 * Native method to check if reverseOrder is available in message or not. 
	 * If object is available then accessors should return proper value else it will return default value based on the datatype it stores
	 */
	public boolean has_reverseorder()
	{
		return this.native_has_reverseorder(this.cppHandle);
	}
	private native boolean native_has_reverseorder(long cppHandle);
	
	/**
	 * Frees the native object behind this handle.
	 */
	@Override
	public void delete()
	{
		this.native_delete(this.cppHandle);
	}
	private native void native_delete(long cpphandle);
	
	
		/**
		 * Allocates a fresh native object on every call. Children are wrapped before being set, so
		 * the setters read live handles.
		 */
		public void WrapJObjectToCpp()
		{
			this._nxtype =  NXType.PTR;
			this.cppHandle = this.init_SlideCreator_ContentImageBlock();
			if (this.content != null)
			{
					this.content.WrapJObjectToCpp();
					this.setcontent( this.content);
			}
			if (this.image != null)
			{
					this.image.WrapJObjectToCpp();
					this.setimage( this.image);
			}
			// reverseOrder is a primitive, so it is always sent, even when false. The object
			// fields, by contrast, are skipped when null.
			this.setreverseOrder( this.reverseOrder);
		}
		
		public void NXPopulateCPPToJObject( boolean deleteObject)
		{
			// Content and image are copied only when present; an absent one keeps its earlier Java
			// value.
			if ((this.has_content()))
			{
				this.content = this.getcontent();
				
				// Passing false leaves each child's native memory to the delete of this object
				// below.
				this.content.NXPopulateCPPToJObject( false);
			}
			if ((this.has_image()))
			{
				this.image = this.getimage();
				
				this.image.NXPopulateCPPToJObject( false);
			}
			// Read unconditionally, with no has_reverseorder check.
			this.reverseOrder = this.getreverseOrder();
			// Must come after every read, because reads need the native object alive.
			if ( deleteObject )
				this.delete();
			// From here the public fields hold the data and the handle is 0.
			this._nxtype =  NXType.VALUE;
			this.cppHandle = 0L;
		}
	
	/**
	 * content variable
	 */
	 
	
	public 	com.zoho.nexus.commonproto.SlideCreator_ContentBlock  content;
	
	/**
	 * image variable
	 */
	 
	
	public 	com.zoho.nexus.commonproto.SlideCreator_ImageBlock  image;
	
	/**
	 * reverseOrder variable
	 */
	 
	
	public 	boolean  reverseOrder;
	
	
					}
