/*
 * Java-side wrapper for a native array of FileField_PresentationFileType, holding nothing but a
 * long handle that every operation forwards to a native method. Enum constants are sent as their
 * ordinal and rebuilt from the returned int with getEnumFromOrdinal, so Java and native code must
 * agree on the constant order. Bulk transfer goes through nxJavaArrayToCPPObject into native
 * memory and nxCPPObjectToJavaArray back out, and the latter can also delete the native array and
 * zero the handle.
 */
package com.zoho.nexus.commonproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_FileField_PresentationFileType
{
	private long cppHandle;
	private NXType _nxtype = NXType.PTR;
	/**
	 * Copies the long held by obj, so this wrapper and obj share one native array and neither init
	 * method runs.
	 */
	public protobuf_array_FileField_PresentationFileType(NXDatatype obj  )
	{
		cppHandle = obj.getcppHandle();
	}

	/**
	 * No native array is created here; cppHandle keeps its default 0 and only _nxtype changes.
	 */
	public protobuf_array_FileField_PresentationFileType(NXType nxtype)
	{
		this._nxtype = nxtype;
	}

	public protobuf_array_FileField_PresentationFileType()
	{
		cppHandle = init_protobuf_array_FileField_PresentationFileType();
	}
	/**
	 * Input elements are pushed by value into a scratch instance first; its handle, or 0 for null
	 * input, is what the one-argument init receives.
	 */
	public protobuf_array_FileField_PresentationFileType(FileField_PresentationFileType[] input )
	{
		long ibind = 0;
		if (input != null)
		{
			protobuf_array_FileField_PresentationFileType nxPtr = new protobuf_array_FileField_PresentationFileType();
			nxPtr.nxJavaArrayToCPPObject(input);
			ibind = nxPtr.getcppHandle();
		}
		cppHandle = init_protobuf_array_FileField_PresentationFileType(ibind);
	}

	public long getcppHandle()
	{
		return cppHandle;
	}
	/**
	 * Overwrites the handle without any native call, so whatever the old handle referred to is not
	 * touched here.
	 */
	public void setcppHandle(long cppHandle)
	{
		this.cppHandle = cppHandle;
	}
	private native long init_protobuf_array_FileField_PresentationFileType();
	private native long init_protobuf_array_FileField_PresentationFileType(long cppHandle);


	public int length;


	public int getlength( )
	{
		return native_getlength( cppHandle   );
	}
	private native int native_getlength(long handle);

	/**
	 * Both at and get turn the int from native code into a constant via getEnumFromOrdinal.
	 */
	public com.zoho.nexus.commonproto.FileField_PresentationFileType at(int index )
	{
		return com.zoho.nexus.commonproto.FileField_PresentationFileType.getEnumFromOrdinal(native_at( cppHandle , index  ));
	}
	private native int native_at(long handle,int index);

	public com.zoho.nexus.commonproto.FileField_PresentationFileType get(int index )
	{
		return com.zoho.nexus.commonproto.FileField_PresentationFileType.getEnumFromOrdinal(native_get( cppHandle , index  ));
	}
	private native int native_get(long handle,int index);

	/**
	 * The index and ordinal are forwarded unchecked; a null obj throws NullPointerException at
	 * ordinal().
	 */
	public void push(int index , com.zoho.nexus.commonproto.FileField_PresentationFileType obj )
	{
		native_push( cppHandle  ,index ,  obj.ordinal() );
		return ;
	}

	private native void native_push(long handle,int index,int _first_obj);

	public void push(com.zoho.nexus.commonproto.FileField_PresentationFileType obj )
	{
		native_push( cppHandle  ,  obj.ordinal() );
		return ;
	}

	private native void native_push(long handle,int _first_obj);

	/**
	 * Only the ordinal is sent, exactly as in push; the two overloads differ just in the native
	 * entry point.
	 */
	public void pushAsValue(com.zoho.nexus.commonproto.FileField_PresentationFileType obj )
	{
		native_pushAsValue( cppHandle  ,  obj.ordinal() );
		return ;
	}

	private native void native_pushAsValue(long handle,int _first_obj);

	public void pushAsValue(int index , com.zoho.nexus.commonproto.FileField_PresentationFileType obj )
	{
		native_pushAsValue( cppHandle  ,index ,  obj.ordinal() );
		return ;
	}

	private native void native_pushAsValue(long handle,int index,int _first_obj);

	/**
	 * Matching happens on the ordinal int inside native_indexOf, and a null val throws before the
	 * native call.
	 */
	public int indexOf(com.zoho.nexus.commonproto.FileField_PresentationFileType val )
	{
		return native_indexOf( cppHandle  ,  val.ordinal() );
	}

	private native int native_indexOf(long handle,int _first_val);

	/**
	 * start and end are passed through as given; their meaning is up to native_erase.
	 */
	public void erase(int start , int end )
	{
		native_erase( cppHandle  ,start , end  );
		return ;
	}

	private native void native_erase(long handle,int start,int end);

	/**
	 * Passing null forwards handle 0 to native_CopyFrom.
	 */
	public void CopyFrom(com.zoho.nexus.commonproto.protobuf_array_FileField_PresentationFileType other )
	{
		long otherHandle = 0 ; 
		if (other != null)
		{
		otherHandle = other.getcppHandle();
		}
		native_CopyFrom( cppHandle , otherHandle  );
		return ;
	}
	private native void native_CopyFrom(long handle,long otherHandle);

	public void clear( )
	{
		native_clear( cppHandle   );
		return ;
	}
	private native void native_clear(long handle);

	/**
	 * Like push, this sends the ordinal, so null obj throws NullPointerException here.
	 */
	public void replace(int index , com.zoho.nexus.commonproto.FileField_PresentationFileType obj )
	{
		native_replace( cppHandle  ,index ,  obj.ordinal() );
		return ;
	}

	private native void native_replace(long handle,int index,int _first_obj);

	/**
	 * Returns null when native_splice reports handle 0; otherwise the new native array is
	 * converted to Java values and deleted in one step through nxCPPObjectToJavaArray(true).
	 */
	public com.zoho.nexus.commonproto.FileField_PresentationFileType[] splice(int start , int end )
	{
		long handle = native_splice( cppHandle  ,start , end  );
		if( handle == 0L )
		{
			return null;
		}
		NXDatatype resHand= new NXDatatype( handle );
		protobuf_array_FileField_PresentationFileType removed =new protobuf_array_FileField_PresentationFileType(resHand);
		return removed.nxCPPObjectToJavaArray(true);
	}
	private native long native_splice(long handle,int start,int end);

	public void delete( )
	{
		native_delete( cppHandle   );
		return ;
	}
	private native void native_delete(long handle);

	/**
	 * Length is read once to size the result, then get(i) fills slots from 0 upward; an empty
	 * native array gives a zero-length Java array. When deleteNative is true, delete is called
	 * after copying and the handle is reset to 0.
	 */
	public com.zoho.nexus.commonproto.FileField_PresentationFileType[] nxCPPObjectToJavaArray(boolean deleteNative)
	{
		int count = this.getlength();
		int  i = 0;
		com.zoho.nexus.commonproto.FileField_PresentationFileType result[] = new com.zoho.nexus.commonproto.FileField_PresentationFileType[count];
		while( i < this.getlength())
		{
			 
			 com.zoho.nexus.commonproto.FileField_PresentationFileType item = this.get(i);
			 result[i] = item ;
			i = i+1;
		}
		if(deleteNative)
		{
			this.delete();
			this.setcppHandle(0L);
		}
		return result;
	}

	/**
	 * Each element goes in through pushAsValue, index 0 first; null input or a null element throws
	 * NullPointerException.
	 */
	public void nxJavaArrayToCPPObject(com.zoho.nexus.commonproto.FileField_PresentationFileType _firstInput[])
	{
		int i = 0;
		while(i < _firstInput.length)
		{
			pushAsValue(_firstInput[i]);
			i++;
		}
	}

}
