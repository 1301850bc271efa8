/*
 * Wraps a native array of FileField_LanguageFileType values that is reached only through the long
 * cppHandle, which each public method passes to a private native twin. Values cross the boundary
 * as ints: writes send ordinal(), and reads map the returned int through getEnumFromOrdinal.
 * nxJavaArrayToCPPObject and nxCPPObjectToJavaArray convert between Java arrays and the native
 * array, and splice reuses the second for the slice it receives.
 */
package com.zoho.nexus.commonproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_FileField_LanguageFileType
{
	private long cppHandle;
	private NXType _nxtype = NXType.PTR;
	/**
	 * Adopts obj's handle without an init call, so both wrappers then address the same native
	 * array.
	 */
	public protobuf_array_FileField_LanguageFileType(NXDatatype obj  )
	{
		cppHandle = obj.getcppHandle();
	}

	/**
	 * Sets only the type tag; cppHandle stays at its default 0, and native calls from this
	 * instance receive 0 until setcppHandle runs.
	 */
	public protobuf_array_FileField_LanguageFileType(NXType nxtype)
	{
		this._nxtype = nxtype;
	}

	public protobuf_array_FileField_LanguageFileType()
	{
		cppHandle = init_protobuf_array_FileField_LanguageFileType();
	}
	/**
	 * Builds a temporary native array from input, then passes its handle to the one-argument init;
	 * null input passes 0 instead. Example: three elements mean three pushAsValue calls on the
	 * temporary before init runs.
	 */
	public protobuf_array_FileField_LanguageFileType(FileField_LanguageFileType[] input )
	{
		long ibind = 0;
		if (input != null)
		{
			protobuf_array_FileField_LanguageFileType nxPtr = new protobuf_array_FileField_LanguageFileType();
			nxPtr.nxJavaArrayToCPPObject(input);
			ibind = nxPtr.getcppHandle();
		}
		cppHandle = init_protobuf_array_FileField_LanguageFileType(ibind);
	}

	public long getcppHandle()
	{
		return cppHandle;
	}
	public void setcppHandle(long cppHandle)
	{
		this.cppHandle = cppHandle;
	}
	private native long init_protobuf_array_FileField_LanguageFileType();
	private native long init_protobuf_array_FileField_LanguageFileType(long cppHandle);


	public int length;


	public int getlength( )
	{
		return native_getlength( cppHandle   );
	}
	private native int native_getlength(long handle);

	/**
	 * at and get differ only in which native method returns the ordinal.
	 */
	public com.zoho.nexus.commonproto.FileField_LanguageFileType at(int index )
	{
		return com.zoho.nexus.commonproto.FileField_LanguageFileType.getEnumFromOrdinal(native_at( cppHandle , index  ));
	}
	private native int native_at(long handle,int index);

	public com.zoho.nexus.commonproto.FileField_LanguageFileType get(int index )
	{
		return com.zoho.nexus.commonproto.FileField_LanguageFileType.getEnumFromOrdinal(native_get( cppHandle , index  ));
	}
	private native int native_get(long handle,int index);

	/**
	 * obj.ordinal() throws NullPointerException for a null obj before any native call is made.
	 */
	public void push(int index , com.zoho.nexus.commonproto.FileField_LanguageFileType obj )
	{
		native_push( cppHandle  ,index ,  obj.ordinal() );
		return ;
	}

	private native void native_push(long handle,int index,int _first_obj);

	public void push(com.zoho.nexus.commonproto.FileField_LanguageFileType obj )
	{
		native_push( cppHandle  ,  obj.ordinal() );
		return ;
	}

	private native void native_push(long handle,int _first_obj);

	/**
	 * For enum values push and pushAsValue send the same ordinal and differ only in the native
	 * method reached.
	 */
	public void pushAsValue(com.zoho.nexus.commonproto.FileField_LanguageFileType obj )
	{
		native_pushAsValue( cppHandle  ,  obj.ordinal() );
		return ;
	}

	private native void native_pushAsValue(long handle,int _first_obj);

	public void pushAsValue(int index , com.zoho.nexus.commonproto.FileField_LanguageFileType obj )
	{
		native_pushAsValue( cppHandle  ,index ,  obj.ordinal() );
		return ;
	}

	private native void native_pushAsValue(long handle,int index,int _first_obj);

	public int indexOf(com.zoho.nexus.commonproto.FileField_LanguageFileType val )
	{
		return native_indexOf( cppHandle  ,  val.ordinal() );
	}

	private native int native_indexOf(long handle,int _first_val);

	public void erase(int start , int end )
	{
		native_erase( cppHandle  ,start , end  );
		return ;
	}

	private native void native_erase(long handle,int start,int end);

	/**
	 * A null other is forwarded as handle 0 rather than rejected here.
	 */
	public void CopyFrom(com.zoho.nexus.commonproto.protobuf_array_FileField_LanguageFileType other )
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

	public void replace(int index , com.zoho.nexus.commonproto.FileField_LanguageFileType obj )
	{
		native_replace( cppHandle  ,index ,  obj.ordinal() );
		return ;
	}

	private native void native_replace(long handle,int index,int _first_obj);

	/**
	 * A 0 handle from native_splice yields null. Otherwise the returned native array is wrapped
	 * and converted with deleteNative true, so the caller gets only Java values and the temporary
	 * wrapper ends with handle 0.
	 */
	public com.zoho.nexus.commonproto.FileField_LanguageFileType[] splice(int start , int end )
	{
		long handle = native_splice( cppHandle  ,start , end  );
		if( handle == 0L )
		{
			return null;
		}
		NXDatatype resHand= new NXDatatype( handle );
		protobuf_array_FileField_LanguageFileType removed =new protobuf_array_FileField_LanguageFileType(resHand);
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
	 * The result is sized by one getlength call and filled by get(i) in index order; a length of 4
	 * reads indices 0 to 3. With deleteNative true, delete runs after the copy and the handle
	 * becomes 0, so later native calls from this instance receive 0.
	 */
	public com.zoho.nexus.commonproto.FileField_LanguageFileType[] nxCPPObjectToJavaArray(boolean deleteNative)
	{
		int count = this.getlength();
		int  i = 0;
		com.zoho.nexus.commonproto.FileField_LanguageFileType result[] = new com.zoho.nexus.commonproto.FileField_LanguageFileType[count];
		while( i < this.getlength())
		{
			 
			 com.zoho.nexus.commonproto.FileField_LanguageFileType item = this.get(i);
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
	 * Calls pushAsValue once per element in index order; a null array fails at .length and a null
	 * element at ordinal().
	 */
	public void nxJavaArrayToCPPObject(com.zoho.nexus.commonproto.FileField_LanguageFileType _firstInput[])
	{
		int i = 0;
		while(i < _firstInput.length)
		{
			pushAsValue(_firstInput[i]);
			i++;
		}
	}

}
