/*
 * Keeps a native array of Position_NaturalPosition objects behind the long handle in cppHandle,
 * and each public method passes that handle to a private native method. Elements cross over as
 * their own native handles. push, replace and indexOf send an element's current handle.
 * pushAsValue first calls WrapJObjectToCpp so the element's Java-side state reaches its native
 * object. at and get just wrap the handle they get back, while getAsValue also fills in the Java
 * fields. nxJavaArrayToCPPObject and nxCPPObjectToJavaArray convert whole arrays, and delete
 * releases the native array.
 */
package com.zoho.nexus.commonproto;

import nexus.support.NXType;

public class protobuf_array_Position_NaturalPosition 
{
   /**
    * Native address of the wrapped array. It is 0 when no array is held, which is the state after
    * nxCPPObjectToJavaArray(true) frees it.
    */
   private long cppHandle;
   private NXType _nxtype = NXType.PTR;
   public int length;

   /**
    * Records the type tag only; no native array is created, so cppHandle stays 0 until
    * setcppHandle assigns one.
    */
   public protobuf_array_Position_NaturalPosition(NXType nxtype)
   {
        this._nxtype = nxtype;
   }

   public protobuf_array_Position_NaturalPosition()
   {
       cppHandle = init_protobuf_array_Position_NaturalPosition();
   }
   
   /**
    * Takes the handle of an existing native object without allocating, so this wrapper and the
    * source refer to the same native array.
    */
   public protobuf_array_Position_NaturalPosition(nexus.support.NXDatatype object)
   {
       
       cppHandle = object.getcppHandle();
   }

   
   /**
    * Builds a temporary native array by pushing each element by value, then hands its handle to
    * the one-argument init; a null argument passes 0 instead.
    */
   public protobuf_array_Position_NaturalPosition(Position_NaturalPosition arg[])
   {
       long handle = 0;
            if(arg != null)
            {
                protobuf_array_Position_NaturalPosition temp = new protobuf_array_Position_NaturalPosition();
                temp.nxJavaArrayToCPPObject(arg);
                handle = temp.getcppHandle();
            }
       cppHandle = init_protobuf_array_Position_NaturalPosition(handle);
   }
   
   public long getcppHandle()
   {
       return this.cppHandle;
   }
   
   public void setcppHandle(long handle)
   {
       this.cppHandle = handle;
   }
   
   private native long init_protobuf_array_Position_NaturalPosition();
   
   private native long init_protobuf_array_Position_NaturalPosition(long l);

   public int getlength()
   {
       return native_getlength(cppHandle);
   }

   private native int native_getlength(long handle);

	/**
	 * Wraps the returned element handle without copying its values into Java fields; a 0 handle
	 * gives null.
	 */
	public Position_NaturalPosition at(int index)
	{
		long p = (long)native_at(cppHandle, index);
		if(p == 0)
        	return null;
        nexus.support.NXDatatype nxObj = new nexus.support.NXDatatype(p);
        return new Position_NaturalPosition(nxObj);
	}
	
	private native long native_at(long handle, int index);

	public Position_NaturalPosition get(int index)
	{
		long p = (long)native_get(cppHandle, index);
		if(p == 0)
       	return null;
        nexus.support.NXDatatype nxObj = new nexus.support.NXDatatype(p);	
        return new Position_NaturalPosition(nxObj);
	}
	
	private native long native_get(long handle, int index);

	/**
	 * Unlike get, this calls NXPopulateCPPToJObject(true) on the new wrapper so its Java fields
	 * hold the element's values; a 0 handle from native gives null.
	 */
	public Position_NaturalPosition getAsValue(int index)
	{
		long p = (long)native_getAsValue(cppHandle, index);
		if(p == 0)
       	return null;
        nexus.support.NXDatatype nxObj = new nexus.support.NXDatatype(p);	
        Position_NaturalPosition obj=new Position_NaturalPosition(nxObj);
        obj.NXPopulateCPPToJObject(true);
        return obj;
	}
	
	private native long native_getAsValue(long handle, int index);

	public void push(int index, Position_NaturalPosition elem)
	{
		long handle_elem = 0;
		if(elem != null)
		{
			handle_elem = elem.getcppHandle();
		}
		native_push(cppHandle, index, handle_elem);
	}

	private native void native_push(long handle, int index, long handle_elem);

	public void push(Position_NaturalPosition elem)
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
	 * WrapJObjectToCpp must run before getcppHandle so the pushed handle carries the element's
	 * current Java values; a null element pushes handle 0.
	 */
	public void pushAsValue(Position_NaturalPosition elem)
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
	
	public void pushAsValue(int index, Position_NaturalPosition elem)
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

	
	public int indexOf(Position_NaturalPosition elem)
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
	
	public void CopyFrom(protobuf_array_Position_NaturalPosition arr1)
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
	
	public void replace(int index, Position_NaturalPosition arg0)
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
	 * Wraps the array handle returned by native_splice and converts it with free set to true, so
	 * that native array is released once its elements are copied out; a 0 handle yields null, not
	 * an empty array.
	 */
	public Position_NaturalPosition[] splice(int index, int size)
	{
            long p=(long)native_splice(cppHandle,index,size);
            if (p == 0) {
                return null;
                }
            nexus.support.NXDatatype nxObj= new nexus.support.NXDatatype(p);
            protobuf_array_Position_NaturalPosition cppobj= new protobuf_array_Position_NaturalPosition(nxObj);
            Position_NaturalPosition poList[] = cppobj.nxCPPObjectToJavaArray(true);
            return poList;
	}

	private native long native_splice(long handle, int index, int size);

	public void delete()
	{
		native_delete(cppHandle);
	}
	
	private native void native_delete(long handle);
	
	/**
	 * Sizes the result from getlength and fills each slot with getAsValue, so a 3-element native
	 * array gives Java elements at indexes 0, 1 and 2. With bFreeCPPObject true the native array
	 * is deleted afterwards and cppHandle is zeroed, so later calls on this wrapper pass handle 0.
	 */
	public Position_NaturalPosition[] nxCPPObjectToJavaArray(boolean bFreeCPPObject)
	{
		Position_NaturalPosition[] result = new Position_NaturalPosition[this.getlength()];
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
	 * arg must not be null. Its elements are appended in order through pushAsValue, and null
	 * entries go as handle 0.
	 */
	public void nxJavaArrayToCPPObject(Position_NaturalPosition[] arg)
	{
		for(int i=0;i<arg.length; i++)
			this.pushAsValue(arg[i]);
	}

}
