/*
 * Wraps a native array of Position_NaturalPosition_NaturalPositionDirectionType values through the
 * long handle in cppHandle, storing each enum constant as its int ordinal. Writes such as push,
 * pushAsValue, replace and indexOf send elem.ordinal() to a private native method. Reads through
 * at and get turn the returned int back into a constant with getEnumFromOrdinal.
 * nxJavaArrayToCPPObject and nxCPPObjectToJavaArray move whole arrays across, and delete releases
 * the native storage.
 */
package com.zoho.nexus.commonproto;

import nexus.support.NXType;

public class protobuf_array_Position_NaturalPosition_NaturalPositionDirectionType 
{
   /**
    * Native address of the wrapped array; it is set to 0 after nxCPPObjectToJavaArray(true)
    * deletes the array.
    */
   private long cppHandle;
   private NXType _nxtype = NXType.PTR;
   public int length;

   /**
    * Stores the type tag only; cppHandle stays 0 because no native array is allocated here.
    */
   public protobuf_array_Position_NaturalPosition_NaturalPositionDirectionType(NXType nxtype)
   {
        this._nxtype = nxtype;
   }

   public protobuf_array_Position_NaturalPosition_NaturalPositionDirectionType()
   {
       cppHandle = init_protobuf_array_Position_NaturalPosition_NaturalPositionDirectionType();
   }
   
   /**
    * Reuses the handle held by the given object, so both wrappers address the same native array.
    */
   public protobuf_array_Position_NaturalPosition_NaturalPositionDirectionType(nexus.support.NXDatatype object)
   {
       
       cppHandle = object.getcppHandle();
   }
   
   /**
    * Fills a temporary native array with each constant's ordinal, then passes its handle to the
    * one-argument init; a null array passes 0.
    */
   public protobuf_array_Position_NaturalPosition_NaturalPositionDirectionType(Position_NaturalPosition_NaturalPositionDirectionType arg[])
   {
       long handle = 0;
            if(arg != null)
            {
                protobuf_array_Position_NaturalPosition_NaturalPositionDirectionType temp = new protobuf_array_Position_NaturalPosition_NaturalPositionDirectionType();
                temp.nxJavaArrayToCPPObject(arg);
                handle = temp.getcppHandle();
            }
       cppHandle = init_protobuf_array_Position_NaturalPosition_NaturalPositionDirectionType(handle);
   }
   
   public long getcppHandle()
   {
       return this.cppHandle;
   }
   
   public void setcppHandle(long handle)
   {
       this.cppHandle = handle;
   }
   
   private native long init_protobuf_array_Position_NaturalPosition_NaturalPositionDirectionType();
   
   private native long init_protobuf_array_Position_NaturalPosition_NaturalPositionDirectionType(long l);

   public int getlength()
   {
       return native_getlength(cppHandle);
   }

   private native int native_getlength(long handle);

	/**
	 * Maps the int from native back to a constant. An ordinal is the constant's position in its
	 * enum declaration, so 0 stands for the first declared constant.
	 */
	public Position_NaturalPosition_NaturalPositionDirectionType at(int index)
	{
		int v = (int)native_at(cppHandle, index);
		return Position_NaturalPosition_NaturalPositionDirectionType.getEnumFromOrdinal(v);
	}
	
	private native int native_at(long handle, int index);

	public Position_NaturalPosition_NaturalPositionDirectionType get(int index)
	{
		int v = (int)native_get(cppHandle, index);
		return Position_NaturalPosition_NaturalPositionDirectionType.getEnumFromOrdinal(v);
	}
	
	private native int native_get(long handle, int index);

	/**
	 * elem must not be null, because elem.ordinal() is called without a check and throws
	 * NullPointerException; the third declared constant is sent as 2.
	 */
	public void push(int index, Position_NaturalPosition_NaturalPositionDirectionType elem)
	{
		int v = (int)elem.ordinal();
		native_push(cppHandle, index, v);
	}

	private native void native_push(long handle, int index, int v);

	public void push(Position_NaturalPosition_NaturalPositionDirectionType elem)
	{
		int v = (int)elem.ordinal();
		native_push(cppHandle, v);
	}

	private native void native_push(long handle, int v);
	
	/**
	 * Sends the same ordinal as push; an enum value carries no separate Java-side state to write
	 * out first.
	 */
	public void pushAsValue(Position_NaturalPosition_NaturalPositionDirectionType elem)
	{
		int v = (int)elem.ordinal();
		native_pushAsValue(cppHandle, v);
	}

	private native void native_pushAsValue(long handle, int v);
	
	public void pushAsValue(int index, Position_NaturalPosition_NaturalPositionDirectionType elem)
	{
		int v = (int)elem.ordinal();
		native_pushAsValue(cppHandle, index, v);
	}

	private native void native_pushAsValue(long handle, int index, int v);
	
	public int indexOf(Position_NaturalPosition_NaturalPositionDirectionType elem)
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
	 * A null source is passed as handle 0; otherwise native receives both array handles.
	 */
	public void CopyFrom(protobuf_array_Position_NaturalPosition_NaturalPositionDirectionType arr1)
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
	
	public void replace(int index, Position_NaturalPosition_NaturalPositionDirectionType arg0)
	{
		int v = (int)arg0.ordinal();
		native_replace(cppHandle, index, v);
	}


	private native void native_replace(long handle, int index, int v);
	
	/**
	 * Converts the array handle from native_splice into Java constants and frees that native
	 * array; a 0 handle returns null.
	 */
	public Position_NaturalPosition_NaturalPositionDirectionType[] splice(int index, int size)
	{
            long p=(long)native_splice(cppHandle,index,size);
            if (p == 0) {
                return null;
                }
            nexus.support.NXDatatype nxObj= new nexus.support.NXDatatype(p);
            protobuf_array_Position_NaturalPosition_NaturalPositionDirectionType cppobj= new protobuf_array_Position_NaturalPosition_NaturalPositionDirectionType(nxObj);
            Position_NaturalPosition_NaturalPositionDirectionType poList[] = cppobj.nxCPPObjectToJavaArray(true);
            return poList;
	}

	private native long native_splice(long handle, int index, int size);

	public void delete()
	{
		native_delete(cppHandle);
	}
	
	private native void native_delete(long handle);
	
	/**
	 * Uses get because each stored element is an ordinal mapped straight to a constant; an empty
	 * native array yields a zero-length result. Passing true deletes the native array and zeroes
	 * cppHandle.
	 */
	public Position_NaturalPosition_NaturalPositionDirectionType[] nxCPPObjectToJavaArray(boolean bFreeCPPObject)
	{
		Position_NaturalPosition_NaturalPositionDirectionType[] result = new Position_NaturalPosition_NaturalPositionDirectionType[this.getlength()];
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
	 * arg and every element in it must be non-null, as pushAsValue reads ordinal() on each;
	 * elements are appended in array order.
	 */
	public void nxJavaArrayToCPPObject(Position_NaturalPosition_NaturalPositionDirectionType[] arg)
	{
		for(int i=0;i<arg.length; i++)
			this.pushAsValue(arg[i]);
	}


}
