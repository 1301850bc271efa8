/*
 * Mirrors a native array of AggregateFunction messages from Java, keeping only the native pointer
 * in cppHandle and passing it as the first argument to private native methods. Elements cross the
 * boundary as handles. at and get wrap a returned pointer in an NXDatatype, getAsValue also fills
 * the Java object's fields, and pushAsValue calls WrapJObjectToCpp on the element before sending
 * it. Whole arrays are converted by nxJavaArrayToCPPObject and nxCPPObjectToJavaArray. A null
 * element is sent as handle 0, and a returned handle of 0 comes back as null.
 */
package com.zoho.nexus.commonproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_AggregateFunction 
{
	/**
	 * Address of the native array; set by the init constructors, the NXDatatype constructor or
	 * setcppHandle, and reset to 0 by nxCPPObjectToJavaArray(true).
	 */
	private long cppHandle;
	private NXType _nxtype=NXType.PTR;
	public int length;
	
	public protobuf_array_AggregateFunction(NXDatatype cppHandle){
		this.cppHandle = cppHandle.getcppHandle();
	}

	/**
	 * Only records the type: cppHandle stays 0 and no native array is created, so native calls
	 * made before setcppHandle receive a handle of 0.
	 */
	public protobuf_array_AggregateFunction(NXType ptr) 
	{
		_nxtype = ptr;
	}

	public protobuf_array_AggregateFunction()
	{
		this.cppHandle = init_protobuf_array_AggregateFunction();
	}

	/**
	 * Copies a Java array in two steps: a temporary wrapper built by the no-argument constructor
	 * receives each element through pushAsValue, then that wrapper's handle is passed to
	 * init_protobuf_array_AggregateFunction(ptr). A null array skips the temporary and passes 0.
	 */
	public protobuf_array_AggregateFunction(com.zoho.nexus.commonproto.AggregateFunction [] jobjarr)
	{
		long ptr = 0;
		if(jobjarr != null)
		{
		protobuf_array_AggregateFunction protobufarr = new protobuf_array_AggregateFunction();
		protobufarr.nxJavaArrayToCPPObject((com.zoho.nexus.commonproto.AggregateFunction [])jobjarr);
		ptr = protobufarr.getcppHandle();
		}

		this.cppHandle = init_protobuf_array_AggregateFunction(ptr);
	}

	public long getcppHandle(){
		return this.cppHandle;
	}
	public void setcppHandle(long cppHandle){
		this.cppHandle = cppHandle;
	}

	private native long init_protobuf_array_AggregateFunction();
	private native long init_protobuf_array_AggregateFunction(long ptr);
	 public int getlength(){
		 return native_getlength(this.cppHandle);
	 }
	 private native int native_getlength(long cppHandle);

	public com.zoho.nexus.commonproto.AggregateFunction at(int index)
		{
		 com.zoho.nexus.commonproto.AggregateFunction obj;
		long retptr = native_at(this.cppHandle,index);
		if(retptr == 0)
		{
			return null;
		}
		// The raw pointer is wrapped in NXDatatype because that is what the AggregateFunction
		// constructor takes; no Java-side fields are populated here, unlike getAsValue.
		NXDatatype dt = new NXDatatype(retptr);
		obj = new com.zoho.nexus.commonproto.AggregateFunction(dt);
		return obj;
	}
		private native long native_at(long cppHandle, int index);
	public com.zoho.nexus.commonproto.AggregateFunction get(int index)
	{
		 com.zoho.nexus.commonproto.AggregateFunction obj;
		 long retptr = native_get(this.cppHandle,index);
		 if(retptr == 0)
		 {
			 return null;
		 }
		 NXDatatype dt = new NXDatatype(retptr);
		 obj = new com.zoho.nexus.commonproto.AggregateFunction(dt);
		 return obj;
	}
		private native long native_get(long cppHandle, int index);
	public com.zoho.nexus.commonproto.AggregateFunction getAsValue(int index)
	{
		com.zoho.nexus.commonproto.AggregateFunction obj;
		long retobjptr = native_getAsValue(this.cppHandle,index);
		if(retobjptr == 0)
		{
			return null;
		}
		NXDatatype dt = new NXDatatype(retobjptr);
		obj = new com.zoho.nexus.commonproto.AggregateFunction(dt);
		// Passing true to NXPopulateCPPToJObject fills the Java object from the native element;
		// nxCPPObjectToJavaArray depends on this for every slot it fills.
		obj.NXPopulateCPPToJObject(true);
		return obj;
	}
		private native long native_getAsValue(long cppHandle, int index );
	/**
	 * Unlike pushAsValue, this sends the element's current handle without calling WrapJObjectToCpp
	 * first; a null element is sent as 0.
	 */
	public void push(int index, com.zoho.nexus.commonproto.AggregateFunction jobj)
	{
		long ptr = 0;
		if(jobj != null)
			ptr = jobj.getcppHandle();
		native_push(this.cppHandle,index,ptr);
	}
		private native void native_push(long cppHandle, int index,long jobjptr);
		public void push(com.zoho.nexus.commonproto.AggregateFunction jobj)
		{
			long ptr = 0;
			if(jobj != null)
				ptr = jobj.getcppHandle();
			native_push(this.cppHandle,ptr);
		}
		private native void native_push(long cppHandle, long jobjptr);
	public void pushAsValue(com.zoho.nexus.commonproto.AggregateFunction jobj)
	{
		 long ptr = 0;
		if (jobj != null) 
		{
			// WrapJObjectToCpp must run before getcppHandle so that the handle read on the next
			// line is the one produced by wrapping.
			jobj.WrapJObjectToCpp();
			ptr = jobj.getcppHandle();
		}
		native_pushAsValue(this.cppHandle,ptr);
	}
	private native void native_pushAsValue(long cppHandle,long jobjptr);
	public void pushAsValue(int index, com.zoho.nexus.commonproto.AggregateFunction jobj)
	{

		long ptr = 0;
		if(jobj != null)
		{
		jobj.WrapJObjectToCpp();
		ptr = jobj.getcppHandle();
		}
		native_pushAsValue(this.cppHandle,index,ptr);
	}
	private native void native_pushAsValue(long cppHandle, int index, long jobjptr);
	/**
	 * Matches by native handle; a null argument searches for handle 0.
	 */
	public int indexOf(com.zoho.nexus.commonproto.AggregateFunction jobj)
	{
		long ptr = 0;
		if(jobj != null)
			ptr = jobj.getcppHandle();
		return native_indexOf(this.cppHandle,ptr);
	}
	private native int native_indexOf(long cppHandle, long jobjptr);
	public void erase(int startindex, int length)
	{
		native_erase(this.cppHandle,startindex,length);
	}
	private native void native_erase(long cppHandle,  int startindex, int length);
	public void CopyFrom(protobuf_array_AggregateFunction arr)
	{
		long ptr = 0;
		if(arr != null)
			ptr = arr.getcppHandle();
		native_CopyFrom(this.cppHandle,ptr);
	}
	private native void native_CopyFrom(long cppHandle,long ptr);
	public void clear()
	{
		native_clear(this.cppHandle);
	}
	private native void native_clear(long cppHandle);
	public void replace(int index,com.zoho.nexus.commonproto.AggregateFunction jobj)
	{
		long ptr = 0;
		if(jobj != null)
			ptr = jobj.getcppHandle();
		native_replace(this.cppHandle,index,ptr);
	}
	private native void native_replace(long cppHandle,int index,long jobjptr);
	/**
	 * native_splice returns the handle of a separate native array. It is wrapped and converted
	 * with destroy set to true, so that array is passed to native_delete once its elements are
	 * copied out. A 0 result gives null, not an empty array.
	 */
	public com.zoho.nexus.commonproto.AggregateFunction [] splice(int startindex,int length)
	{
		long retptr  = native_splice(this.cppHandle,startindex,length);
		if(retptr == 0)
			return null;
		NXDatatype dt = new NXDatatype(retptr);
		protobuf_array_AggregateFunction arr = new protobuf_array_AggregateFunction(dt);
		return arr.nxCPPObjectToJavaArray(true);
	}
		private native long native_splice(long cppHandle,int index, int length);
	/**
	 * cppHandle is left unchanged; only nxCPPObjectToJavaArray resets it to 0 after calling this.
	 */
	public void delete() 
	{
		native_delete(this.cppHandle);
	}
	private native void native_delete(long cppHandle);


	/**
	 * Sizes the result from getlength(), calls getlength() again on each loop test, and fills each
	 * slot with getAsValue. For example, with 3 native elements the array has length 3 and indices
	 * 0 to 2 are read; a 0 pointer at an index leaves null in that slot. With destroy set to true
	 * the native array is deleted and cppHandle is set to 0 afterwards.
	 */
	public com.zoho.nexus.commonproto.AggregateFunction[] nxCPPObjectToJavaArray(boolean destroy)
	{
		 com.zoho.nexus.commonproto.AggregateFunction []  jarr = new com.zoho.nexus.commonproto.AggregateFunction[getlength()];
		for(int i=0;i<getlength();i++)
			jarr[i] = this.getAsValue(i);
		if (destroy)
		{
			this.delete();
			this.cppHandle = 0;
		}
		return jarr;
	}
		
	/**
	 * Appends the elements in order through pushAsValue, so null entries become handle 0. A null
	 * array throws NullPointerException, which the array constructor avoids by checking first.
	 */
	public void nxJavaArrayToCPPObject(com.zoho.nexus.commonproto.AggregateFunction []  array) 
	{
		for(int i=0;i<array.length;i++)
		{
			this.pushAsValue(array[i]);
		}
	}
}
