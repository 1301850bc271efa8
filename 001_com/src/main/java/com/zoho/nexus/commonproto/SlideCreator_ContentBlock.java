package com.zoho.nexus.commonproto;

import nexus.support.Message;
import nexus.support.NXDatatype;
import nexus.support.NXType;
import nexus.support.RepeatedField_string;

/**
 * Content item made of a type, a list of paragraphs and an optional image.
 */
public class SlideCreator_ContentBlock extends Message
{
	/**
	 * Do not modify this variable as it tells that we passing this null object from Java to CPP side
	 */
	private NXType _nxtype = NXType.PTR;
	
	/**
	 * Do not modify this variable as it is the holder of CPP object in generater side class
	 */
	private long cppHandle;
	
	public SlideCreator_ContentBlock(NXDatatype transaction)
	{
		this.cppHandle = transaction.getcppHandle();
		super.setcppHandle(this.cppHandle);
	}
	
	public SlideCreator_ContentBlock(NXType nxtype)
	{
		this._nxtype = nxtype;
	}
	
	public SlideCreator_ContentBlock()
	{
		this.cppHandle = init_SlideCreator_ContentBlock();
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
	private native long init_SlideCreator_ContentBlock();
		

	/**
	 * Maps the native int through the getOrdinal values of the enum. A value that matches no
	 * constant yields null.
	 */
	public  com.zoho.nexus.commonproto.SlideCreator_ContentBlock_ContentType gettype()
	{
		com.zoho.nexus.commonproto.SlideCreator_ContentBlock_ContentType return_var = com.zoho.nexus.commonproto.SlideCreator_ContentBlock_ContentType.getEnumFromOrdinal(this.native_gettype(this.cppHandle));
		return return_var;
	}
	private native int native_gettype(long cpphandle);
	
	/**
	 * A handle of 0 gives null; otherwise it returns a new wrapper over the native list.
	 */
	public  RepeatedField_string getparagraphs()
	{
		long obj = this.native_getparagraphs(this.cppHandle);
		if (obj == 0L) return null;
		NXDatatype datatype_paragraphs = new NXDatatype(obj);
		RepeatedField_string return_var_paragraphs  = new RepeatedField_string(datatype_paragraphs);
		return return_var_paragraphs ;
	}
	private native long native_getparagraphs(long cpphandle);
	
	public  com.zoho.nexus.commonproto.SlideCreator_ImageBlock getimage()
	{
		long obj = this.native_getimage(this.cppHandle);
		if (obj == 0L) return null;
		NXDatatype datatype_image = new NXDatatype(obj);
		com.zoho.nexus.commonproto.SlideCreator_ImageBlock return_var_image  = new com.zoho.nexus.commonproto.SlideCreator_ImageBlock(datatype_image);
		return return_var_image ;
	}
	private native long native_getimage(long cpphandle);
	
	
	/**
	 * Sends ordinal(), the declaration index (TEXT 0, IMAGE 1), not getOrdinal. A null type throws
	 * NullPointerException, which is why WrapJObjectToCpp checks for null first.
	 */
	public  void  settype(com.zoho.nexus.commonproto.SlideCreator_ContentBlock_ContentType var_type)
	{
		this.native_settype(this.cppHandle,var_type.ordinal());
	}
	private native void native_settype(long cppHandle,int var_type);
	
	/**
	 * A null list is sent as handle 0.
	 */
	public  void  setparagraphs(RepeatedField_string var_paragraphs)
	{
		long obj = 0L;
		if (var_paragraphs != null)
			obj = var_paragraphs.getcppHandle();
		this.native_setparagraphs(this.cppHandle,obj);
	}
	private native void native_setparagraphs(long cppHandle,long var_paragraphs);
	
	public  void  setimage(com.zoho.nexus.commonproto.SlideCreator_ImageBlock var_image)
	{
		long obj = 0L;
		if (var_image != null)
			obj = var_image.getcppHandle();
		this.native_setimage(this.cppHandle,obj);
	}
	private native void native_setimage(long cppHandle,long var_image);
	
	
	/**
	 * Used to copy another object contents to this object
	 */
	public void CopyFrom(com.zoho.nexus.commonproto.SlideCreator_ContentBlock copy_from)
	{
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
	 * Native method to check if type is available in message or not. 
	 * If object is available then accessors should return proper value else it will return default value based on the datatype it stores
	 */
	public boolean has_type()
	{
		return this.native_has_type(this.cppHandle);
	}
	private native boolean native_has_type(long cppHandle);
	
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
	 * Frees the native object behind this handle.
	 */
	@Override
	public void delete()
	{
		this.native_delete(this.cppHandle);
	}
	private native void native_delete(long cpphandle);
	
	
		public void WrapJObjectToCpp()
		{
			this._nxtype =  NXType.PTR;
			this.cppHandle = this.init_SlideCreator_ContentBlock();
			if (this.type != null)
				this.settype( this.type);
			if (this.paragraphs != null)
			{
				// The Java array is copied into a new native list first, because the setter takes
				// a handle rather than an array.
				RepeatedField_string rfield_paragraphs = new RepeatedField_string();
				rfield_paragraphs.nxJavaArrayToCPPObject( this.paragraphs);
				this.setparagraphs( rfield_paragraphs);
			}
			if (this.image != null)
			{
					// The image must have its own native object before setimage reads its handle.
					this.image.WrapJObjectToCpp();
					this.setimage( this.image);
			}
			
		}
		
		public void NXPopulateCPPToJObject( boolean deleteObject)
		{
			// Type and paragraphs are read without a presence check; only image is guarded by
			// has_image.
			this.type = this.gettype();
			// Replaces the Java array with a new String[] built from the native list.
			this.paragraphs = this.getparagraphs().nxCPPObjectToJavaArray( false);
			if ((this.has_image()))
			{
				this.image = this.getimage();
				
				// Passing false leaves the image's native memory to the delete of this object.
				this.image.NXPopulateCPPToJObject( false);
			}
			// Must follow all reads, since they go through cppHandle, which is cleared below.
			if ( deleteObject )
				this.delete();
			this._nxtype =  NXType.VALUE;
			this.cppHandle = 0L;
		}
	
	/**
	 * type variable
	 */
	 
	
	public 	com.zoho.nexus.commonproto.SlideCreator_ContentBlock_ContentType  type;
	
	/**
	 * paragraphs variable
	 */
	 
	
	public 	String[]  paragraphs;
	
	/**
	 * image variable
	 */
	 
	
	public 	com.zoho.nexus.commonproto.SlideCreator_ImageBlock  image;
	
	
					}
