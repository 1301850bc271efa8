/*
 * Java wrapper over a native array of FileProperties messages, identified by a single long handle
 * that each method forwards. Two element modes exist: by handle, where push, replace, indexOf, get
 * and at pass or wrap the raw handle, and by value, where pushAsValue calls WrapJObjectToCpp
 * before reading the handle and getAsValue calls NXPopulateCPPToJObject(true) after wrapping it.
 * Whole-array conversion in both directions uses the by-value methods, and splice relies on that
 * conversion to hand back plain Java objects.
 */
package com.zoho.nexus.commonproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_FileProperties
{
	private long cppHandle;
	private NXType _nxtype = NXType.PTR;
	/**
	 * Takes over obj's handle without creating a native array, so both wrappers then share one.
	 */
	public protobuf_array_FileProperties(NXDatatype obj  )
	{
		cppHandle = obj.getcppHandle();
	}

	/**
	 * No init runs, so cppHandle stays 0 and only the type tag is changed.
	 */
	public protobuf_array_FileProperties(NXType nxtype)
	{
		this._nxtype = nxtype;
	}

	public protobuf_array_FileProperties()
	{
		cppHandle = init_protobuf_array_FileProperties();
	}
	/**
	 * Input is copied by value into a scratch array first; that array's handle, or 0 when input is
	 * null, goes to the one-argument init. Example: four elements give four pushAsValue calls on
	 * the scratch array.
	 */
	public protobuf_array_FileProperties(FileProperties[] input )
	{
		long ibind = 0;
		if (input != null)
		{
			protobuf_array_FileProperties nxPtr = new protobuf_array_FileProperties();
			nxPtr.nxJavaArrayToCPPObject(input);
			ibind = nxPtr.getcppHandle();
		}
		cppHandle = init_protobuf_array_FileProperties(ibind);
	}

	public long getcppHandle()
	{
		return cppHandle;
	}
	/**
	 * Assigns the field only; nothing native happens, and nxCPPObjectToJavaArray uses it to zero
	 * the handle after delete.
	 */
	public void setcppHandle(long cppHandle)
	{
		this.cppHandle = cppHandle;
	}
	private native long init_protobuf_array_FileProperties();
	private native long init_protobuf_array_FileProperties(long cppHandle);


	public int length;


	public int getlength( )
	{
		return native_getlength( cppHandle   );
	}
	private native int native_getlength(long handle);

	/**
	 * Returns null for a 0 handle; a nonzero handle is wrapped as is, with no population of
	 * Java-side fields.
	 */
	public com.zoho.nexus.commonproto.FileProperties at(int index )
	{
		long handle = native_at( cppHandle  ,index  );
		if( handle == 0L )
		{
			return null;
		}
		NXDatatype resHand= new NXDatatype( handle );
		return new com.zoho.nexus.commonproto.FileProperties(resHand);
	}
	private native long native_at(long handle,int index);

	public com.zoho.nexus.commonproto.FileProperties get(int index )
	{
		long handle = native_get( cppHandle  ,index  );
		if( handle == 0L )
		{
			return null;
		}
		NXDatatype resHand= new NXDatatype( handle );
		return new com.zoho.nexus.commonproto.FileProperties(resHand);
	}
	private native long native_get(long handle,int index);

	/**
	 * After wrapping, NXPopulateCPPToJObject(true) is called, which is what separates this from
	 * get.
	 */
	public com.zoho.nexus.commonproto.FileProperties getAsValue(int index )
	{
		long handle = native_getAsValue( cppHandle  ,index  );
		if( handle == 0L )
		{
			return null;
		}
		NXDatatype resHand= new NXDatatype( handle );
		com.zoho.nexus.commonproto.FileProperties resObj = new com.zoho.nexus.commonproto.FileProperties(resHand);
		resObj.NXPopulateCPPToJObject(true);
		return resObj;
	}
	private native long native_getAsValue(long handle,int index);

	/**
	 * The element's present handle is sent without WrapJObjectToCpp; a null obj is sent as 0.
	 */
	public void push(int index , com.zoho.nexus.commonproto.FileProperties obj )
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

	public void push(com.zoho.nexus.commonproto.FileProperties obj )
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
	 * getcppHandle is read only after WrapJObjectToCpp, so the native side receives the handle
	 * that call leaves behind; null obj skips wrapping and sends 0.
	 */
	public void pushAsValue(com.zoho.nexus.commonproto.FileProperties obj )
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

	public void pushAsValue(int index , com.zoho.nexus.commonproto.FileProperties obj )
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
	 * Compares using the handle val currently holds; null becomes 0.
	 */
	public int indexOf(com.zoho.nexus.commonproto.FileProperties val )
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
	 * null is mapped to handle 0 before native_CopyFrom runs.
	 */
	public void CopyFrom(com.zoho.nexus.commonproto.protobuf_array_FileProperties other )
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
	 * Like push, sends the raw handle with no wrapping step; null becomes 0.
	 */
	public void replace(int index , com.zoho.nexus.commonproto.FileProperties obj )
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
	 * A 0 handle from native_splice yields null. Otherwise the removed range is wrapped, read back
	 * element by element with getAsValue and then deleted via nxCPPObjectToJavaArray(true).
	 */
	public com.zoho.nexus.commonproto.FileProperties[] splice(int start , int end )
	{
		long handle = native_splice( cppHandle  ,start , end  );
		if( handle == 0L )
		{
			return null;
		}
		NXDatatype resHand= new NXDatatype( handle );
		protobuf_array_FileProperties removed =new protobuf_array_FileProperties(resHand);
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
	 * The result length comes from one getlength call, and slots are filled by getAsValue from
	 * index 0; an empty native array yields an empty Java array. Copying finishes before delete
	 * when deleteNative is true, and the handle is then set to 0 so later calls pass 0 to native
	 * code.
	 */
	public com.zoho.nexus.commonproto.FileProperties[] nxCPPObjectToJavaArray(boolean deleteNative)
	{
		int count = this.getlength();
		int  i = 0;
		com.zoho.nexus.commonproto.FileProperties result[] = new com.zoho.nexus.commonproto.FileProperties[count];
		while( i < this.getlength())
		{
			 
			 com.zoho.nexus.commonproto.FileProperties item = this.getAsValue(i);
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
	 * Adds each element with pushAsValue, index 0 first; a null element is sent as 0, while a null
	 * array throws NullPointerException.
	 */
	public void nxJavaArrayToCPPObject(com.zoho.nexus.commonproto.FileProperties _firstInput[])
	{
		int i = 0;
		while(i < _firstInput.length)
		{
			pushAsValue(_firstInput[i]);
			i++;
		}
	}

}
