/*
 * Gives Java access to a native array of FileField_SpreadsheetFileType values through one long
 * handle that all methods pass on to native code. Each value is exchanged as its ordinal, going
 * out with ordinal() and coming back through getEnumFromOrdinal. Whole arrays move in with
 * nxJavaArrayToCPPObject and out with nxCPPObjectToJavaArray, and splice depends on the latter to
 * turn its result into Java values and delete that result's native storage.
 */
package com.zoho.nexus.commonproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_FileField_SpreadsheetFileType
{
	private long cppHandle;
	private NXType _nxtype = NXType.PTR;
	/**
	 * Takes the handle straight from obj, so later calls act on obj's native array rather than a
	 * new one.
	 */
	public protobuf_array_FileField_SpreadsheetFileType(NXDatatype obj  )
	{
		cppHandle = obj.getcppHandle();
	}

	/**
	 * Leaves cppHandle at 0 because no init call is made; native methods invoked before
	 * setcppHandle receive 0.
	 */
	public protobuf_array_FileField_SpreadsheetFileType(NXType nxtype)
	{
		this._nxtype = nxtype;
	}

	public protobuf_array_FileField_SpreadsheetFileType()
	{
		cppHandle = init_protobuf_array_FileField_SpreadsheetFileType();
	}
	/**
	 * A scratch instance is filled by pushAsValue and its handle passed to init; with null input
	 * init gets 0. Example: an input of length 2 means two pushAsValue calls on the scratch
	 * instance first.
	 */
	public protobuf_array_FileField_SpreadsheetFileType(FileField_SpreadsheetFileType[] input )
	{
		long ibind = 0;
		if (input != null)
		{
			protobuf_array_FileField_SpreadsheetFileType nxPtr = new protobuf_array_FileField_SpreadsheetFileType();
			nxPtr.nxJavaArrayToCPPObject(input);
			ibind = nxPtr.getcppHandle();
		}
		cppHandle = init_protobuf_array_FileField_SpreadsheetFileType(ibind);
	}

	public long getcppHandle()
	{
		return cppHandle;
	}
	/**
	 * Only the Java field changes; nxCPPObjectToJavaArray relies on this to reset the handle to 0
	 * after delete.
	 */
	public void setcppHandle(long cppHandle)
	{
		this.cppHandle = cppHandle;
	}
	private native long init_protobuf_array_FileField_SpreadsheetFileType();
	private native long init_protobuf_array_FileField_SpreadsheetFileType(long cppHandle);


	public int length;


	public int getlength( )
	{
		return native_getlength( cppHandle   );
	}
	private native int native_getlength(long handle);

	/**
	 * The native int becomes a constant through getEnumFromOrdinal; get does the same through
	 * native_get.
	 */
	public com.zoho.nexus.commonproto.FileField_SpreadsheetFileType at(int index )
	{
		return com.zoho.nexus.commonproto.FileField_SpreadsheetFileType.getEnumFromOrdinal(native_at( cppHandle , index  ));
	}
	private native int native_at(long handle,int index);

	public com.zoho.nexus.commonproto.FileField_SpreadsheetFileType get(int index )
	{
		return com.zoho.nexus.commonproto.FileField_SpreadsheetFileType.getEnumFromOrdinal(native_get( cppHandle , index  ));
	}
	private native int native_get(long handle,int index);

	/**
	 * A null obj throws NullPointerException at ordinal() before native_push runs.
	 */
	public void push(int index , com.zoho.nexus.commonproto.FileField_SpreadsheetFileType obj )
	{
		native_push( cppHandle  ,index ,  obj.ordinal() );
		return ;
	}

	private native void native_push(long handle,int index,int _first_obj);

	public void push(com.zoho.nexus.commonproto.FileField_SpreadsheetFileType obj )
	{
		native_push( cppHandle  ,  obj.ordinal() );
		return ;
	}

	private native void native_push(long handle,int _first_obj);

	/**
	 * Same ordinal as push; only the native method differs for enum elements.
	 */
	public void pushAsValue(com.zoho.nexus.commonproto.FileField_SpreadsheetFileType obj )
	{
		native_pushAsValue( cppHandle  ,  obj.ordinal() );
		return ;
	}

	private native void native_pushAsValue(long handle,int _first_obj);

	public void pushAsValue(int index , com.zoho.nexus.commonproto.FileField_SpreadsheetFileType obj )
	{
		native_pushAsValue( cppHandle  ,index ,  obj.ordinal() );
		return ;
	}

	private native void native_pushAsValue(long handle,int index,int _first_obj);

	/**
	 * The lookup is by ordinal, so a null val fails here with NullPointerException.
	 */
	public int indexOf(com.zoho.nexus.commonproto.FileField_SpreadsheetFileType val )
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
	 * null is translated to handle 0 before the native copy.
	 */
	public void CopyFrom(com.zoho.nexus.commonproto.protobuf_array_FileField_SpreadsheetFileType other )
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
	 * Sends the ordinal for the slot at index; null obj throws before the native call.
	 */
	public void replace(int index , com.zoho.nexus.commonproto.FileField_SpreadsheetFileType obj )
	{
		native_replace( cppHandle  ,index ,  obj.ordinal() );
		return ;
	}

	private native void native_replace(long handle,int index,int _first_obj);

	/**
	 * Handle 0 from native_splice gives null. A nonzero handle is wrapped, copied out with get and
	 * then deleted by nxCPPObjectToJavaArray(true), so the caller never holds the slice's native
	 * array.
	 */
	public com.zoho.nexus.commonproto.FileField_SpreadsheetFileType[] splice(int start , int end )
	{
		long handle = native_splice( cppHandle  ,start , end  );
		if( handle == 0L )
		{
			return null;
		}
		NXDatatype resHand= new NXDatatype( handle );
		protobuf_array_FileField_SpreadsheetFileType removed =new protobuf_array_FileField_SpreadsheetFileType(resHand);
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
	 * Sizes the result from getlength, then copies with get(i) from 0 up; length 3 fills indices
	 * 0, 1 and 2. Passing true calls delete after the copy and sets the handle to 0.
	 */
	public com.zoho.nexus.commonproto.FileField_SpreadsheetFileType[] nxCPPObjectToJavaArray(boolean deleteNative)
	{
		int count = this.getlength();
		int  i = 0;
		com.zoho.nexus.commonproto.FileField_SpreadsheetFileType result[] = new com.zoho.nexus.commonproto.FileField_SpreadsheetFileType[count];
		while( i < this.getlength())
		{
			 
			 com.zoho.nexus.commonproto.FileField_SpreadsheetFileType item = this.get(i);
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
	 * Appends with pushAsValue in order; null array or null element throws NullPointerException.
	 */
	public void nxJavaArrayToCPPObject(com.zoho.nexus.commonproto.FileField_SpreadsheetFileType _firstInput[])
	{
		int i = 0;
		while(i < _firstInput.length)
		{
			pushAsValue(_firstInput[i]);
			i++;
		}
	}

}
