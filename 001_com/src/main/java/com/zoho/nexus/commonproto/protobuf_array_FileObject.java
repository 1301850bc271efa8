/*
 * Wraps a native array of FileObject messages behind a long cppHandle forwarded to native code on
 * each call. Elements cross as handles: push, replace and indexOf send an element's current
 * handle, while pushAsValue first calls WrapJObjectToCpp so the element's handle is read
 * afterwards. get and at only wrap a returned handle in a FileObject, but getAsValue also calls
 * NXPopulateCPPToJObject(true). Java arrays enter through pushAsValue and leave through
 * getAsValue, so whole-array conversion always goes through the by-value path.
 */
package com.zoho.nexus.commonproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_FileObject
{
	private long cppHandle;
	private NXType _nxtype = NXType.PTR;
	/**
	 * Shares obj's handle; no init call is made, so this wrapper and obj address one native array.
	 */
	public protobuf_array_FileObject(NXDatatype obj  )
	{
		cppHandle = obj.getcppHandle();
	}

	/**
	 * Only _nxtype is set; cppHandle keeps its default 0 until setcppHandle is used.
	 */
	public protobuf_array_FileObject(NXType nxtype)
	{
		this._nxtype = nxtype;
	}

	public protobuf_array_FileObject()
	{
		cppHandle = init_protobuf_array_FileObject();
	}
	/**
	 * Each input element is wrapped and pushed by value into a scratch array whose handle feeds
	 * the one-argument init; null input passes 0. Example: two FileObjects lead to two
	 * WrapJObjectToCpp calls before init runs.
	 */
	public protobuf_array_FileObject(FileObject[] input )
	{
		long ibind = 0;
		if (input != null)
		{
			protobuf_array_FileObject nxPtr = new protobuf_array_FileObject();
			nxPtr.nxJavaArrayToCPPObject(input);
			ibind = nxPtr.getcppHandle();
		}
		cppHandle = init_protobuf_array_FileObject(ibind);
	}

	public long getcppHandle()
	{
		return cppHandle;
	}
	public void setcppHandle(long cppHandle)
	{
		this.cppHandle = cppHandle;
	}
	private native long init_protobuf_array_FileObject();
	private native long init_protobuf_array_FileObject(long cppHandle);


	public int length;


	public int getlength( )
	{
		return native_getlength( cppHandle   );
	}
	private native int native_getlength(long handle);

	/**
	 * A 0 handle from native code means null; otherwise the FileObject is built around that handle
	 * without populating its Java fields.
	 */
	public com.zoho.nexus.commonproto.FileObject at(int index )
	{
		long handle = native_at( cppHandle  ,index  );
		if( handle == 0L )
		{
			return null;
		}
		NXDatatype resHand= new NXDatatype( handle );
		return new com.zoho.nexus.commonproto.FileObject(resHand);
	}
	private native long native_at(long handle,int index);

	public com.zoho.nexus.commonproto.FileObject get(int index )
	{
		long handle = native_get( cppHandle  ,index  );
		if( handle == 0L )
		{
			return null;
		}
		NXDatatype resHand= new NXDatatype( handle );
		return new com.zoho.nexus.commonproto.FileObject(resHand);
	}
	private native long native_get(long handle,int index);

	/**
	 * Differs from get by calling NXPopulateCPPToJObject(true) on the new wrapper before returning
	 * it.
	 */
	public com.zoho.nexus.commonproto.FileObject getAsValue(int index )
	{
		long handle = native_getAsValue( cppHandle  ,index  );
		if( handle == 0L )
		{
			return null;
		}
		NXDatatype resHand= new NXDatatype( handle );
		com.zoho.nexus.commonproto.FileObject resObj = new com.zoho.nexus.commonproto.FileObject(resHand);
		resObj.NXPopulateCPPToJObject(true);
		return resObj;
	}
	private native long native_getAsValue(long handle,int index);

	/**
	 * Passes obj's current handle as is, with no WrapJObjectToCpp call; null obj is sent as handle
	 * 0.
	 */
	public void push(int index , com.zoho.nexus.commonproto.FileObject obj )
	{
		long _first_obj = 0 ; 
		if (obj != null)
		{
		_first_obj = obj.getcppHandle();
		}
		native_push( cppHandle  ,index , _first_obj  );
		return ;
	}

	private native void native_push(long handle,int index,long _first_obj);

	public void push(com.zoho.nexus.commonproto.FileObject obj )
	{
		long _first_obj = 0 ; 
		if (obj != null)
		{
		_first_obj = obj.getcppHandle();
		}
		native_push( cppHandle  , _first_obj  );
		return ;
	}

	private native void native_push(long handle,long _first_obj);

	/**
	 * WrapJObjectToCpp must run before getcppHandle, since the handle sent is the one read after
	 * wrapping. A null obj skips both calls and sends 0.
	 */
	public void pushAsValue(com.zoho.nexus.commonproto.FileObject obj )
	{
		long _first_obj = 0 ; 
		if (obj != null)
		{
		obj.WrapJObjectToCpp();
		_first_obj = obj.getcppHandle();
		}
		native_pushAsValue( cppHandle  , _first_obj  );
		return ;
	}

	private native void native_pushAsValue(long handle,long _first_obj);

	public void pushAsValue(int index , com.zoho.nexus.commonproto.FileObject obj )
	{
		long _first_obj = 0 ; 
		if (obj != null)
		{
		obj.WrapJObjectToCpp();
		_first_obj = obj.getcppHandle();
		}
		native_pushAsValue( cppHandle  ,index , _first_obj  );
		return ;
	}

	private native void native_pushAsValue(long handle,int index,long _first_obj);

	/**
	 * Searches by the handle val holds right now; null val is sent as 0.
	 */
	public int indexOf(com.zoho.nexus.commonproto.FileObject val )
	{
		long _first_val = 0 ; 
		if (val != null)
		{
		_first_val = val.getcppHandle();
		}
		return native_indexOf( cppHandle  , _first_val  );
	}

	private native int native_indexOf(long handle,long _first_val);

	public void erase(int start , int end )
	{
		native_erase( cppHandle  ,start , end  );
		return ;
	}

	private native void native_erase(long handle,int start,int end);

	/**
	 * A null other reaches native_CopyFrom as handle 0.
	 */
	public void CopyFrom(com.zoho.nexus.commonproto.protobuf_array_FileObject other )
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
	 * Sends the current handle of obj without wrapping, unlike pushAsValue; null becomes 0.
	 */
	public void replace(int index , com.zoho.nexus.commonproto.FileObject obj )
	{
		long _first_obj = 0 ; 
		if (obj != null)
		{
		_first_obj = obj.getcppHandle();
		}
		native_replace( cppHandle  ,index , _first_obj  );
		return ;
	}

	private native void native_replace(long handle,int index,long _first_obj);

	/**
	 * Returns null for handle 0; otherwise the removed range is read back through getAsValue and
	 * then deleted by nxCPPObjectToJavaArray(true), so the caller receives only Java objects.
	 */
	public com.zoho.nexus.commonproto.FileObject[] splice(int start , int end )
	{
		long handle = native_splice( cppHandle  ,start , end  );
		if( handle == 0L )
		{
			return null;
		}
		NXDatatype resHand= new NXDatatype( handle );
		protobuf_array_FileObject removed =new protobuf_array_FileObject(resHand);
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
	 * Uses getAsValue, not get, so each element is populated on the Java side before delete may
	 * run. The result is sized from a single getlength call; for length 3 the loop reads indices 0
	 * to 2. With deleteNative true, delete follows the copy and the handle is reset to 0.
	 */
	public com.zoho.nexus.commonproto.FileObject[] nxCPPObjectToJavaArray(boolean deleteNative)
	{
		int count = this.getlength();
		int  i = 0;
		com.zoho.nexus.commonproto.FileObject result[] = new com.zoho.nexus.commonproto.FileObject[count];
		while( i < this.getlength())
		{
			 
			 com.zoho.nexus.commonproto.FileObject item = this.getAsValue(i);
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
	 * Pushes each element by value in index order; null elements are sent as handle 0, but a null
	 * array throws at .length.
	 */
	public void nxJavaArrayToCPPObject(com.zoho.nexus.commonproto.FileObject _firstInput[])
	{
		int i = 0;
		while(i < _firstInput.length)
		{
			pushAsValue(_firstInput[i]);
			i++;
		}
	}

}
