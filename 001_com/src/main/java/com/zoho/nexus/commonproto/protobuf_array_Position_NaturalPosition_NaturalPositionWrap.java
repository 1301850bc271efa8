/*
 * Holds a native array of Position_NaturalPosition_NaturalPositionWrap enum values by its handle
 * in cppHandle, with each constant kept as its int ordinal. Every write calls ordinal() on the
 * given constant and forwards the int with the handle to a native method. at and get rebuild
 * constants through getEnumFromOrdinal. Whole-array conversion runs through nxJavaArrayToCPPObject
 * and nxCPPObjectToJavaArray, and delete frees the native array.
 */
package com.zoho.nexus.commonproto;

import nexus.support.NXType;

public class protobuf_array_Position_NaturalPosition_NaturalPositionWrap 
{
   /**
    * Handle of the native array; 0 after it is freed by nxCPPObjectToJavaArray(true).
    */
   private long cppHandle;
   private NXType _nxtype = NXType.PTR;
   public int length;

   public protobuf_array_Position_NaturalPosition_NaturalPositionWrap(NXType nxtype)
   {
        this._nxtype = nxtype;
   }

   public protobuf_array_Position_NaturalPosition_NaturalPositionWrap()
   {
       cppHandle = init_protobuf_array_Position_NaturalPosition_NaturalPositionWrap();
   }
   
   /**
    * No allocation here: the wrapper shares the native array already owned by the passed object.
    */
   public protobuf_array_Position_NaturalPosition_NaturalPositionWrap(nexus.support.NXDatatype object)
   {
       
       cppHandle = object.getcppHandle();
   }
   
   /**
    * Copies the Java constants into a fresh temporary native array first, then gives that handle
    * to init; null input sends 0.
    */
   public protobuf_array_Position_NaturalPosition_NaturalPositionWrap(Position_NaturalPosition_NaturalPositionWrap arg[])
   {
       long handle = 0;
            if(arg != null)
            {
                protobuf_array_Position_NaturalPosition_NaturalPositionWrap temp = new protobuf_array_Position_NaturalPosition_NaturalPositionWrap();
                temp.nxJavaArrayToCPPObject(arg);
                handle = temp.getcppHandle();
            }
       cppHandle = init_protobuf_array_Position_NaturalPosition_NaturalPositionWrap(handle);
   }
   
   public long getcppHandle()
   {
       return this.cppHandle;
   }
   
   public void setcppHandle(long handle)
   {
       this.cppHandle = handle;
   }
   
   private native long init_protobuf_array_Position_NaturalPosition_NaturalPositionWrap();
   
   private native long init_protobuf_array_Position_NaturalPosition_NaturalPositionWrap(long l);

   public int getlength()
   {
       return native_getlength(cppHandle);
   }

   private native int native_getlength(long handle);

	/**
	 * Turns the stored ordinal into a constant, so a stored 1 comes back as the second constant
	 * declared in the enum.
	 */
	public Position_NaturalPosition_NaturalPositionWrap at(int index)
	{
		int v = (int)native_at(cppHandle, index);
		return Position_NaturalPosition_NaturalPositionWrap.getEnumFromOrdinal(v);
	}
	
	private native int native_at(long handle, int index);

	public Position_NaturalPosition_NaturalPositionWrap get(int index)
	{
		int v = (int)native_get(cppHandle, index);
		return Position_NaturalPosition_NaturalPositionWrap.getEnumFromOrdinal(v);
	}
	
	private native int native_get(long handle, int index);

	/**
	 * A null elem throws NullPointerException at ordinal(), before any native call is made.
	 */
	public void push(int index, Position_NaturalPosition_NaturalPositionWrap elem)
	{
		int v = (int)elem.ordinal();
		native_push(cppHandle, index, v);
	}

	private native void native_push(long handle, int index, int v);

	public void push(Position_NaturalPosition_NaturalPositionWrap elem)
	{
		int v = (int)elem.ordinal();
		native_push(cppHandle, v);
	}

	private native void native_push(long handle, int v);
	
	public void pushAsValue(Position_NaturalPosition_NaturalPositionWrap elem)
	{
		int v = (int)elem.ordinal();
		native_pushAsValue(cppHandle, v);
	}

	private native void native_pushAsValue(long handle, int v);
	
	public void pushAsValue(int index, Position_NaturalPosition_NaturalPositionWrap elem)
	{
		int v = (int)elem.ordinal();
		native_pushAsValue(cppHandle, index, v);
	}

	private native void native_pushAsValue(long handle, int index, int v);

	
	/**
	 * Searches by ordinal, so the index returned is native's position for that int value.
	 */
	public int indexOf(Position_NaturalPosition_NaturalPositionWrap elem)
	{
		int v = (int)elem.ordinal();
		return native_indexOf(cppHandle, v);
	}

	private native int native_indexOf(long handle, int v);

	public void erase(int start, int end)
	{
		native_erase(cppHandle, start, end);
	}
	
	private native void native_erase(long handle, int start, int end);
	
	/**
	 * A null source reaches native as handle 0.
	 */
	public void CopyFrom(protobuf_array_Position_NaturalPosition_NaturalPositionWrap arr1)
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
	 * arg0 must be non-null; its ordinal replaces the value at index.
	 */
	public void replace(int index, Position_NaturalPosition_NaturalPositionWrap arg0)
	{
		int v = (int)arg0.ordinal();
		native_replace(cppHandle, index, v);
	}


	private native void native_replace(long handle, int index, int v);
	
	/**
	 * Converts the spliced native array to constants and frees it in the same step; a 0 handle
	 * from native returns null.
	 */
	public Position_NaturalPosition_NaturalPositionWrap[] splice(int index, int size)
	{
            long p=(long)native_splice(cppHandle,index,size);
            if (p == 0) {
                return null;
                }
            nexus.support.NXDatatype nxObj= new nexus.support.NXDatatype(p);
            protobuf_array_Position_NaturalPosition_NaturalPositionWrap cppobj= new protobuf_array_Position_NaturalPosition_NaturalPositionWrap(nxObj);
            Position_NaturalPosition_NaturalPositionWrap poList[] = cppobj.nxCPPObjectToJavaArray(true);
            return poList;
	}

	private native long native_splice(long handle, int index, int size);

	public void delete()
	{
		native_delete(cppHandle);
	}
	
	private native void native_delete(long handle);
	
	/**
	 * Reads every index through get into an array sized by getlength, then, if asked, deletes the
	 * native array and clears cppHandle so the wrapper no longer refers to it.
	 */
	public Position_NaturalPosition_NaturalPositionWrap[] nxCPPObjectToJavaArray(boolean bFreeCPPObject)
	{
		Position_NaturalPosition_NaturalPositionWrap[] result = new Position_NaturalPosition_NaturalPositionWrap[this.getlength()];
		for(int i=0; i<this.getlength(); i++) {
			result[i] = this.get(i);
                }
		if(bFreeCPPObject == true){
			this.delete();
			this.cppHandle = 0;
		}
		return result;
	}
	
	/**
	 * Appends each constant in order; a null arg or null element throws NullPointerException.
	 */
	public void nxJavaArrayToCPPObject(Position_NaturalPosition_NaturalPositionWrap[] arg)
	{
		for(int i=0;i<arg.length; i++)
			this.pushAsValue(arg[i]);
	}


}
