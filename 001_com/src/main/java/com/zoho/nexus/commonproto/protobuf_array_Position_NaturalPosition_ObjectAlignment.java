/*
 * Wraps a native array of Position_NaturalPosition_ObjectAlignment objects through the handle in
 * cppHandle, forwarding each call to a private native method. Elements travel as their own native
 * handles, and a null element is sent as handle 0. Value-style calls keep the two sides in step:
 * pushAsValue runs WrapJObjectToCpp before reading an element's handle, and getAsValue runs
 * NXPopulateCPPToJObject(true) after wrapping one. nxJavaArrayToCPPObject and
 * nxCPPObjectToJavaArray build on these to move whole arrays, and delete releases the native
 * array.
 */
package com.zoho.nexus.commonproto;

import nexus.support.NXType;

public class protobuf_array_Position_NaturalPosition_ObjectAlignment 
{
   /**
    * Native array address. Every method passes it on unchanged, and it becomes 0 once
    * nxCPPObjectToJavaArray(true) has deleted the array.
    */
   private long cppHandle;
   private NXType _nxtype = NXType.PTR;
   public int length;

   /**
    * Keeps just the type tag; without a native allocation cppHandle remains 0 until setcppHandle
    * is called.
    */
   public protobuf_array_Position_NaturalPosition_ObjectAlignment(NXType nxtype)
   {
        this._nxtype = nxtype;
   }

   public protobuf_array_Position_NaturalPosition_ObjectAlignment()
   {
       cppHandle = init_protobuf_array_Position_NaturalPosition_ObjectAlignment();
   }
   
   /**
    * Adopts the existing native handle, so this wrapper and the given object share one native
    * array.
    */
   public protobuf_array_Position_NaturalPosition_ObjectAlignment(nexus.support.NXDatatype object)
   {
       
       cppHandle = object.getcppHandle();
   }

   
   /**
    * Pushes each element by value into a temporary native array and initialises from that array's
    * handle; a null arg initialises from handle 0.
    */
   public protobuf_array_Position_NaturalPosition_ObjectAlignment(Position_NaturalPosition_ObjectAlignment arg[])
   {
       long handle = 0;
            if(arg != null)
            {
                protobuf_array_Position_NaturalPosition_ObjectAlignment temp = new protobuf_array_Position_NaturalPosition_ObjectAlignment();
                temp.nxJavaArrayToCPPObject(arg);
                handle = temp.getcppHandle();
            }
       cppHandle = init_protobuf_array_Position_NaturalPosition_ObjectAlignment(handle);
   }
   
   public long getcppHandle()
   {
       return this.cppHandle;
   }
   
   public void setcppHandle(long handle)
   {
       this.cppHandle = handle;
   }
   
   private native long init_protobuf_array_Position_NaturalPosition_ObjectAlignment();
   
   private native long init_protobuf_array_Position_NaturalPosition_ObjectAlignment(long l);

   public int getlength()
   {
       return native_getlength(cppHandle);
   }

   private native int native_getlength(long handle);

	/**
	 * Returns a wrapper around the element's native handle without reading its values into Java
	 * fields; a 0 handle gives null.
	 */
	public Position_NaturalPosition_ObjectAlignment at(int index)
	{
		long p = (long)native_at(cppHandle, index);
		if(p == 0)
        	return null;
        nexus.support.NXDatatype nxObj = new nexus.support.NXDatatype(p);
        return new Position_NaturalPosition_ObjectAlignment(nxObj);
	}
	
	private native long native_at(long handle, int index);

	public Position_NaturalPosition_ObjectAlignment get(int index)
	{
		long p = (long)native_get(cppHandle, index);
		if(p == 0)
       	return null;
        nexus.support.NXDatatype nxObj = new nexus.support.NXDatatype(p);	
        return new Position_NaturalPosition_ObjectAlignment(nxObj);
	}
	
	private native long native_get(long handle, int index);

	/**
	 * Wraps the native element and then populates its Java fields with
	 * NXPopulateCPPToJObject(true), so the returned object holds values rather than just a handle.
	 */
	public Position_NaturalPosition_ObjectAlignment getAsValue(int index)
	{
		long p = (long)native_getAsValue(cppHandle, index);
		if(p == 0)
       	return null;
        nexus.support.NXDatatype nxObj = new nexus.support.NXDatatype(p);	
        Position_NaturalPosition_ObjectAlignment obj=new Position_NaturalPosition_ObjectAlignment(nxObj);
        obj.NXPopulateCPPToJObject(true);
        return obj;
	}
	
	private native long native_getAsValue(long handle, int index);

	/**
	 * Inserts the element's current native handle at index without first writing its Java fields
	 * to native; null goes as 0.
	 */
	public void push(int index, Position_NaturalPosition_ObjectAlignment elem)
	{
		long handle_elem = 0;
		if(elem != null)
		{
			handle_elem = elem.getcppHandle();
		}
		native_push(cppHandle, index, handle_elem);
	}

	private native void native_push(long handle, int index, long handle_elem);

	public void push(Position_NaturalPosition_ObjectAlignment elem)
	{
		long handle_elem = 0;
		if(elem != null)
		{
			handle_elem = elem.getcppHandle();
		}
		native_push(cppHandle, handle_elem);
	}

	private native void native_push(long handle, long handle_elem);
	
	/**
	 * WrapJObjectToCpp has to precede getcppHandle, or the handle sent would not reflect the
	 * element's Java-side values.
	 */
	public void pushAsValue(Position_NaturalPosition_ObjectAlignment elem)
	{
		long handle_elem = 0;
		if(elem != null)
		{
			elem.WrapJObjectToCpp();
			handle_elem = elem.getcppHandle();
		}
		native_pushAsValue(cppHandle, handle_elem);
	}

	private native void native_pushAsValue(long handle, long handle_elem);
	
	public void pushAsValue(int index, Position_NaturalPosition_ObjectAlignment elem)
	{
		long handle_elem = 0;
		if(elem != null)
		{
			elem.WrapJObjectToCpp();
			handle_elem = elem.getcppHandle();
		}
		native_pushAsValue(cppHandle, index, handle_elem);
	}

	private native void native_pushAsValue(long handle, int index, long handle_elem);

	
	/**
	 * A null element is searched for as handle 0, and the result is whatever index native returns.
	 */
	public int indexOf(Position_NaturalPosition_ObjectAlignment elem)
	{
		long handle_elem = 0;
		if(elem != null)
		{
			handle_elem = elem.getcppHandle();
		}
		return native_indexOf(cppHandle, handle_elem);
	}

	private native int native_indexOf(long handle, long handle_elem);

	public void erase(int start, int end)
	{
		native_erase(cppHandle, start, end);
	}
	
	private native void native_erase(long handle, int start, int end);
	
	/**
	 * Passes the source array's handle, or 0 when arr1 is null, together with this array's handle.
	 */
	public void CopyFrom(protobuf_array_Position_NaturalPosition_ObjectAlignment arr1)
	{
		long handle_arr1 = 0;
		if(arr1 != null)
		{
			handle_arr1 = arr1.getcppHandle();
		}
		native_CopyFrom(cppHandle, handle_arr1);
	}

	private native void native_CopyFrom(long handle, long handle_arr1);
	
	public void clear()
	{
		native_clear(cppHandle);
	}
	
	private native void native_clear(long handle);
	
	/**
	 * Sends arg0's current handle without calling WrapJObjectToCpp, unlike pushAsValue; null
	 * becomes 0.
	 */
	public void replace(int index, Position_NaturalPosition_ObjectAlignment arg0)
	{
		long handle_arg0 = 0;
		
		if(arg0 != null)
		{
			handle_arg0 = arg0.getcppHandle();
		}
        native_replace(cppHandle, index, handle_arg0);
	}

	private native void native_replace(long handle, int index, long handle_arg0);
	
	/**
	 * The spliced elements come back as a native array handle, which is wrapped, copied into Java
	 * objects by value and freed; a 0 handle returns null.
	 */
	public Position_NaturalPosition_ObjectAlignment[] splice(int index, int size)
	{
            long p=(long)native_splice(cppHandle,index,size);
            if (p == 0) {
                return null;
                }
            nexus.support.NXDatatype nxObj= new nexus.support.NXDatatype(p);
            protobuf_array_Position_NaturalPosition_ObjectAlignment cppobj= new protobuf_array_Position_NaturalPosition_ObjectAlignment(nxObj);
            Position_NaturalPosition_ObjectAlignment poList[] = cppobj.nxCPPObjectToJavaArray(true);
            return poList;
	}

	private native long native_splice(long handle, int index, int size);

	public void delete()
	{
		native_delete(cppHandle);
	}
	
	private native void native_delete(long handle);
	
	/**
	 * Allocates the result from getlength and fills it by value through getAsValue, so 2 native
	 * elements give a 2-slot Java array. When bFreeCPPObject is true it deletes the native array
	 * and sets cppHandle to 0, so later calls carry handle 0.
	 */
	public Position_NaturalPosition_ObjectAlignment[] nxCPPObjectToJavaArray(boolean bFreeCPPObject)
	{
		Position_NaturalPosition_ObjectAlignment[] result = new Position_NaturalPosition_ObjectAlignment[this.getlength()];
		for(int i=0; i<this.getlength(); i++) {
			result[i] = this.getAsValue(i);
                }
                
		if(bFreeCPPObject == true){
			this.delete();
			this.cppHandle = 0;
		}
		return result;
	}
	
	/**
	 * arg must be non-null; elements are appended in order through pushAsValue, and null entries
	 * are sent as handle 0.
	 */
	public void nxJavaArrayToCPPObject(Position_NaturalPosition_ObjectAlignment[] arg)
	{
		for(int i=0;i<arg.length; i++)
			this.pushAsValue(arg[i]);
	}

}
