/*
 * Wraps a native array of NotificationSettings behind a long handle, so Java code can read,
 * insert, search, erase and convert elements through private native methods that each take that
 * handle first. Elements cross the boundary as their own handles: reads wrap a nonzero returned
 * handle in NXDatatype and a NotificationSettings, and writes pass the element's handle, or 0 for
 * null. The AsValue variants add a conversion call on each side, and the two nx... methods loop
 * over them to move whole arrays across. delete() leaves the handle in place; only
 * nxCPPObjectToJavaArray(true) zeroes it.
 */
package com.zoho.nexus.commonproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_NotificationSettings {
	
    private NXType _nxtype =NXType.PTR;
	
    private long cppHandle;

	
	public protobuf_array_NotificationSettings(NXDatatype obj)
	{
		cppHandle = obj.getcppHandle();
	}
	public protobuf_array_NotificationSettings(NXType obj)
	{
		_nxtype = obj;
	}
    public protobuf_array_NotificationSettings()
    {
    	cppHandle = init_protobuf_array_NotificationSettings();
    }
	/**
	 * Builds a temporary native array by pushing every element with pushAsValue, then hands its
	 * handle to init(long); e.g. two elements give two pushes and init(h) with the temporary's
	 * handle h, while a null Java array gives init(0).
	 */
	public protobuf_array_NotificationSettings(NotificationSettings[] javaarray)
	{
		long value =0;
		if(javaarray!=null)
		{
			protobuf_array_NotificationSettings objtemp = new protobuf_array_NotificationSettings();
			objtemp.nxJavaArrayToCPPObject(javaarray);
			value = objtemp.getcppHandle();
		}
		cppHandle = init_protobuf_array_NotificationSettings(value);
	}

    public long getcppHandle() {
		return cppHandle;
	}
	public void setcppHandle(long _cppHandle) {
		cppHandle = _cppHandle;
	}
    private native long init_protobuf_array_NotificationSettings();
    private native long init_protobuf_array_NotificationSettings(long arrayHandle);

	public int length;
	public int getlength()
	{
		return  native_getlength(cppHandle);
	}

    private native int native_getlength(long cppHandle);

	public NotificationSettings at(int index )
	{
		// A zero handle from the native side is mapped to null rather than to a wrapper around 0.
		long temp = native_at(cppHandle, index );
		if(temp !=0)
		{
			NXDatatype nxPtrObj = new NXDatatype(temp);
			
			NotificationSettings protobuf_pointerObj = new NotificationSettings (nxPtrObj);
			
			return protobuf_pointerObj;
		}
		else{
			return null;
		}
	}

    private native long native_at(long cppHandle, int index );

	public NotificationSettings get(int index )
	{
		long temp = native_get(cppHandle, index );
		if(temp !=0)
		{
			NXDatatype nxPtrObj = new NXDatatype(temp);
			
			NotificationSettings protobuf_pointerObj = new NotificationSettings (nxPtrObj);
			
			return protobuf_pointerObj;
		}
		else{
			return null;
		}
	}

    private native long native_get(long cppHandle, int index );

	public NotificationSettings getAsValue(int index )
	{
		final long temp = native_getAsValue(cppHandle, index );
		if(temp !=0)
		{
			NXDatatype nxPtrObj = new NXDatatype(temp);
			
			NotificationSettings protobuf_typeObj = new NotificationSettings(nxPtrObj);
			// Unlike at() and get(), the wrapper is also populated with true before it is
			// returned.
			protobuf_typeObj.NXPopulateCPPToJObject(true);
			
			return protobuf_typeObj;
		}
		else{
			return null;
		}
	}

    private native long native_getAsValue(long cppHandle, int index );

	public void push(int index , NotificationSettings  _val)
	{
		long val_longVal = 0;
		if(_val != null)
		{
			val_longVal = _val.getcppHandle();			
		}
		native_push(cppHandle, index ,val_longVal);
	}

    private native void native_push(long cppHandle, int index ,long cppHandle_val);

	public void push( NotificationSettings  _val)
	{
		long val_longVal = 0;
		if(_val != null)
		{
			val_longVal = _val.getcppHandle();			
		}
		native_push(cppHandle, val_longVal);
	}

    private native void native_push(long cppHandle, long cppHandle_val);

	public void pushAsValue(NotificationSettings  _val)
	{
		long val_longVal = 0;
		if(_val != null)
		{
			// Called before the handle is read, so the handle passed reflects the element's state
			// after wrapping.
			_val.WrapJObjectToCpp();
			val_longVal = _val.getcppHandle();			
		}
		native_pushAsValue(cppHandle, val_longVal);
	}

    private native void native_pushAsValue(long cppHandle, long cppHandle_val);

	public void pushAsValue(int index , NotificationSettings  _val)
	{
		long val_longVal = 0;
		if(_val != null)
		{
			_val.WrapJObjectToCpp();
			val_longVal = _val.getcppHandle();			
		}
		native_pushAsValue(cppHandle, index ,val_longVal);
	}

    private native void native_pushAsValue(long cppHandle, int index ,long cppHandle_val);

	public int indexOf(NotificationSettings _key)
	{
		long val_longVal = 0;
		if(_key != null)
		{
			val_longVal = _key.getcppHandle();			
		}
		return  native_indexOf(cppHandle, val_longVal);
	}

    private native int native_indexOf(long cppHandle, long cppHandle_key);

	public void erase(int _index,int _last)
	{
		native_erase(cppHandle, _index,_last);
	}

    private native void native_erase(long cppHandle, int _index,int _last);

	public void CopyFrom(final protobuf_array_NotificationSettings obj)
	{
		
		long objLong = 0;
		
		if(obj != null){
			objLong = obj.getcppHandle();			
		}
		
		native_CopyFrom(cppHandle,  objLong);
	}

    private native void native_CopyFrom(long _this ,long obj);

	public void clear()
	{
		native_clear(cppHandle);
	}

    private native void native_clear(long cppHandle);

	public void replace (int _index, NotificationSettings _key)
	{
		long val_key = 0;
		if(_key != null)
		{
			val_key = _key.getcppHandle();			
		}
		native_replace (cppHandle, _index, val_key);
	}

    private native void native_replace (long cppHandle, int _index, long cppHandle_key);

	public NotificationSettings[] splice(int _start,int _count)
	{
		// The returned native array is wrapped, copied out element by element, then deleted with
		// its handle zeroed, so the caller gets only Java objects; 0 from the native side yields
		// null, not an empty array.
		long temp = native_splice(cppHandle, _start,_count);
		if(temp !=0)
		{
			NXDatatype nxPtrObj = new NXDatatype(temp);
			
			protobuf_array_NotificationSettings protobuf_pointerObj = new protobuf_array_NotificationSettings (nxPtrObj);
			
			return protobuf_pointerObj.nxCPPObjectToJavaArray(true);
		}
		else{
			return null;
		}
	}

    private native long native_splice(long cppHandle, int _start,int _count);

	public void delete()
	{
		native_delete(cppHandle);
	}

    private native void native_delete(long cppHandle);

	
	/**************Method's used for Protobuf Array CPP Object To Java Array Function ********************/
		
		public NotificationSettings[] nxCPPObjectToJavaArray(boolean delete)
		{
			// Length is read once for the size and again on every loop test; e.g. length 3 fills
			// indices 0 to 2 with getAsValue, and any index whose native handle is 0 stays null.
			NotificationSettings[] val = new NotificationSettings[getlength()];
			for (int i = 0 ; i< getlength() ; i++ )
			{
				val[i] = getAsValue(i);
			}
			if(delete)
			{
				delete();
				// Zeroing the handle after delete() makes later calls on this wrapper pass 0.
				cppHandle =0;
			}
			return val;
		}
		
		/**************Method's used for Java Array To Protobuf Array CPP Object Function ********************/

		public void nxJavaArrayToCPPObject(NotificationSettings[] val)
		{
			// A null array throws NullPointerException at val.length, an empty one pushes nothing,
			// and null elements are pushed as handle 0.
			for (int i = 0 ; i< val.length ; i++ )
			{
				pushAsValue(val[i]);
			}
		}
}
