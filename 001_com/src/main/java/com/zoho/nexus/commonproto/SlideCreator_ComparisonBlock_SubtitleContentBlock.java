package com.zoho.nexus.commonproto;

import nexus.support.Message;
import nexus.support.NXDatatype;
import nexus.support.NXType;

/**
 * Subtitle text with an optional content block. It follows the same PTR and VALUE life cycle as
 * the other messages here.
 */
public class SlideCreator_ComparisonBlock_SubtitleContentBlock extends Message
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
	 * Shares the native object behind the given handle instead of allocating a new one.
	 */
	public SlideCreator_ComparisonBlock_SubtitleContentBlock(NXDatatype transaction)
	{
		this.cppHandle = transaction.getcppHandle();
		super.setcppHandle(this.cppHandle);
	}
	
	/**
	 * Creates no native object; the handle stays 0 until WrapJObjectToCpp.
	 */
	public SlideCreator_ComparisonBlock_SubtitleContentBlock(NXType nxtype)
	{
		this._nxtype = nxtype;
	}
	
	public SlideCreator_ComparisonBlock_SubtitleContentBlock()
	{
		this.cppHandle = init_SlideCreator_ComparisonBlock_SubtitleContentBlock();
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
	private native long init_SlideCreator_ComparisonBlock_SubtitleContentBlock();
		

	public  String getsubtitle()
	{
		String return_var = this.native_getsubtitle(this.cppHandle);
		return return_var;
	}
	private native String native_getsubtitle(long cpphandle);
	
	/**
	 * A handle of 0 means no content and gives null. Otherwise it returns a new wrapper over the
	 * native child.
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
	
	
	public  void  setsubtitle(String var_subtitle)
	{
		this.native_setsubtitle(this.cppHandle,var_subtitle);
	}
	private native void native_setsubtitle(long cppHandle,String var_subtitle);
	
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
	 * Used to copy another object contents to this object
	 */
	public void CopyFrom(com.zoho.nexus.commonproto.SlideCreator_ComparisonBlock_SubtitleContentBlock copy_from)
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
	 * Native method to check if subtitle is available in message or not. 
	 * If object is available then accessors should return proper value else it will return default value based on the datatype it stores
	 */
	public boolean has_subtitle()
	{
		return this.native_has_subtitle(this.cppHandle);
	}
	private native boolean native_has_subtitle(long cppHandle);
	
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
	 * Frees the native object behind this handle.
	 */
	@Override
	public void delete()
	{
		this.native_delete(this.cppHandle);
	}
	private native void native_delete(long cpphandle);
	
	
		/**
		 * A null subtitle is skipped, so setsubtitle is not called for it.
		 */
		public void WrapJObjectToCpp()
		{
			this._nxtype =  NXType.PTR;
			this.cppHandle = this.init_SlideCreator_ComparisonBlock_SubtitleContentBlock();
			if (this.subtitle != null)
				this.setsubtitle( this.subtitle);
			if (this.content != null)
			{
					// The child needs its own native object before setcontent reads its handle.
					this.content.WrapJObjectToCpp();
					this.setcontent( this.content);
			}
			
		}
		
		public void NXPopulateCPPToJObject( boolean deleteObject)
		{
			// Subtitle is guarded by has_subtitle, while content is guarded by
			// has_content.
			if ((this.has_subtitle()))
				this.subtitle = this.getsubtitle();
			if ((this.has_content()))
			{
				this.content = this.getcontent();
				
				// Passing false keeps the child's native memory; only the outer delete below frees
				// anything.
				this.content.NXPopulateCPPToJObject( false);
			}
			// Must follow all reads, because the handle is cleared just after.
			if ( deleteObject )
				this.delete();
			this._nxtype =  NXType.VALUE;
			this.cppHandle = 0L;
		}
	
	/**
	 * subtitle variable
	 */
	 
	
	public 	String  subtitle;
	
	/**
	 * content variable
	 */
	 
	
	public 	com.zoho.nexus.commonproto.SlideCreator_ContentBlock  content;
	
	
					}
