package com.zoho.nexus.commonproto;

import nexus.support.Message;
import nexus.support.NXDatatype;
import nexus.support.NXType;

/**
 * Java view of a native message. While cppHandle points at a native object the type is PTR. After
 * NXPopulateCPPToJObject the data lives in the public fields, the handle is 0 and the type is
 * VALUE.
 */
public class SlideCreator_ComparisonBlock extends Message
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
	 * Wraps an existing native object instead of allocating one, so this wrapper shares it with
	 * whoever supplied the handle.
	 */
	public SlideCreator_ComparisonBlock(NXDatatype transaction)
	{
		this.cppHandle = transaction.getcppHandle();
		super.setcppHandle(this.cppHandle);
	}
	
	/**
	 * Allocates no native object; cppHandle stays 0 until WrapJObjectToCpp runs.
	 */
	public SlideCreator_ComparisonBlock(NXType nxtype)
	{
		this._nxtype = nxtype;
	}
	
	public SlideCreator_ComparisonBlock()
	{
		this.cppHandle = init_SlideCreator_ComparisonBlock();
		super.setcppHandle(this.cppHandle);
	}
	
	/**
	 * Keeps the handle in sync with the one held by Message.
	 */
	@Override
	public long getcppHandle() {
		return this.cppHandle;
	}
	/**
	 * Both copies must change together, because native calls here read this field while Message
	 * keeps its own.
	 */
	@Override
	public void setcppHandle(long handle) {
		super.setcppHandle(handle);
		this.cppHandle = handle;
	}
	
	/**
	 * 	Creates the native object and returns its handle
	 */
	private native long init_SlideCreator_ComparisonBlock();
		

	/**
	 * A native handle of 0 means no item and yields null. Each call builds a new wrapper over the
	 * same native child.
	 */
	public  com.zoho.nexus.commonproto.SlideCreator_ComparisonBlock_SubtitleContentBlock getfirstItem()
	{
		long obj = this.native_getfirstItem(this.cppHandle);
		if (obj == 0L) return null;
		NXDatatype datatype_firstItem = new NXDatatype(obj);
		com.zoho.nexus.commonproto.SlideCreator_ComparisonBlock_SubtitleContentBlock return_var_firstItem  = new com.zoho.nexus.commonproto.SlideCreator_ComparisonBlock_SubtitleContentBlock(datatype_firstItem);
		return return_var_firstItem ;
	}
	private native long native_getfirstItem(long cpphandle);
	
	public  com.zoho.nexus.commonproto.SlideCreator_ComparisonBlock_SubtitleContentBlock getsecondItem()
	{
		long obj = this.native_getsecondItem(this.cppHandle);
		if (obj == 0L) return null;
		NXDatatype datatype_secondItem = new NXDatatype(obj);
		com.zoho.nexus.commonproto.SlideCreator_ComparisonBlock_SubtitleContentBlock return_var_secondItem  = new com.zoho.nexus.commonproto.SlideCreator_ComparisonBlock_SubtitleContentBlock(datatype_secondItem);
		return return_var_secondItem ;
	}
	private native long native_getsecondItem(long cpphandle);
	
	
	/**
	 * Passing null sends handle 0 to the native side.
	 */
	public  void  setfirstItem(com.zoho.nexus.commonproto.SlideCreator_ComparisonBlock_SubtitleContentBlock var_firstItem)
	{
		long obj = 0L;
		if (var_firstItem != null)
			obj = var_firstItem.getcppHandle();
		this.native_setfirstItem(this.cppHandle,obj);
	}
	private native void native_setfirstItem(long cppHandle,long var_firstItem);
	
	public  void  setsecondItem(com.zoho.nexus.commonproto.SlideCreator_ComparisonBlock_SubtitleContentBlock var_secondItem)
	{
		long obj = 0L;
		if (var_secondItem != null)
			obj = var_secondItem.getcppHandle();
		this.native_setsecondItem(this.cppHandle,obj);
	}
	private native void native_setsecondItem(long cppHandle,long var_secondItem);
	
	
	/**
	 * Used to copy another object contents to this object
	 */
	public void CopyFrom(com.zoho.nexus.commonproto.SlideCreator_ComparisonBlock copy_from)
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
	 * Native method to check if firstItem is available in message or not. 
	 * If object is available then accessors should return proper value else it will return default value based on the datatype it stores
	 */
	public boolean has_firstitem()
	{
		return this.native_has_firstitem(this.cppHandle);
	}
	private native boolean native_has_firstitem(long cppHandle);
	
	/**
	 * Native method to check if secondItem is available in message or not. 
	 * If object is available then accessors should return proper value else it will return default value based on the datatype it stores
	 */
	public boolean has_seconditem()
	{
		return this.native_has_seconditem(this.cppHandle);
	}
	private native boolean native_has_seconditem(long cppHandle);
	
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
		 * Allocates a fresh native object on every call. Each child is wrapped before it is set,
		 * so the setter reads a live handle rather than 0.
		 */
		public void WrapJObjectToCpp()
		{
			this._nxtype =  NXType.PTR;
			this.cppHandle = this.init_SlideCreator_ComparisonBlock();
			if (this.firstItem != null)
			{
					this.firstItem.WrapJObjectToCpp();
					this.setfirstItem( this.firstItem);
			}
			if (this.secondItem != null)
			{
					this.secondItem.WrapJObjectToCpp();
					this.setsecondItem( this.secondItem);
			}
			
		}
		
		/**
		 * Only items reported present are copied; an absent item leaves its field as it was.
		 * Children get false, so only the outermost call frees native memory.
		 */
		public void NXPopulateCPPToJObject( boolean deleteObject)
		{
			if ((this.has_firstitem()))
			{
				this.firstItem = this.getfirstItem();
				
				this.firstItem.NXPopulateCPPToJObject( false);
			}
			if ((this.has_seconditem()))
			{
				this.secondItem = this.getsecondItem();
				
				this.secondItem.NXPopulateCPPToJObject( false);
			}
			// Delete must come after every read, since the reads go through the native object.
			if ( deleteObject )
				this.delete();
			// From here on the fields hold the data, and native calls on this object would receive
			// handle 0.
			this._nxtype =  NXType.VALUE;
			this.cppHandle = 0L;
		}
	
	/**
	 * firstItem variable
	 */
	 
	
	public 	com.zoho.nexus.commonproto.SlideCreator_ComparisonBlock_SubtitleContentBlock  firstItem;
	
	/**
	 * secondItem variable
	 */
	 
	
	public 	com.zoho.nexus.commonproto.SlideCreator_ComparisonBlock_SubtitleContentBlock  secondItem;
	
	
					}
