/*
 * Mirrors a native array of NotificationStatus_Consumer_DeviceDetails in Java by keeping its long
 * handle and forwarding length, lookup, insert, search, erase, replace, copy, clear, splice and
 * delete to native methods keyed by it. Elements are exchanged as handles, so a read returns a new
 * NotificationStatus_Consumer_DeviceDetails around an NXDatatype, or null for 0, and a write sends
 * the element's handle, or 0 for null. Value-style access adds WrapJObjectToCpp before writes and
 * NXPopulateCPPToJObject(true) after reads. Whole-array conversion is built on those value paths,
 * and nxCPPObjectToJavaArray(true) zeroes the stored handle after deleting.
 */
package com.zoho.nexus.commonproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_NotificationStatus_Consumer_DeviceDetails {
	
    private NXType _nxtype =NXType.PTR;
	
    /**
     * Starts at 0; set by init in the no-argument and array constructors, copied from an
     * NXDatatype, or replaced with setcppHandle.
     */
    private long cppHandle;

	
	public protobuf_array_NotificationStatus_Consumer_DeviceDetails(NXDatatype obj)
	{
		cppHandle = obj.getcppHandle();
	}
	/**
	 * No init call here, so cppHandle keeps its default of 0.
	 */
	public protobuf_array_NotificationStatus_Consumer_DeviceDetails(NXType obj)
	{
		_nxtype = obj;
	}
    public protobuf_array_NotificationStatus_Consumer_DeviceDetails()
    {
    	cppHandle = init_protobuf_array_NotificationStatus_Consumer_DeviceDetails();
    }
	public protobuf_array_NotificationStatus_Consumer_DeviceDetails(NotificationStatus_Consumer_DeviceDetails[] javaarray)
	{
		long value =0;
		if(javaarray!=null)
		{
			// The temporary array receives every element via pushAsValue and its handle goes to
			// init(long); a null Java array skips this and init gets 0.
			protobuf_array_NotificationStatus_Consumer_DeviceDetails objtemp = new protobuf_array_NotificationStatus_Consumer_DeviceDetails();
			objtemp.nxJavaArrayToCPPObject(javaarray);
			value = objtemp.getcppHandle();
		}
		cppHandle = init_protobuf_array_NotificationStatus_Consumer_DeviceDetails(value);
	}

    public long getcppHandle() {
		return cppHandle;
	}
	public void setcppHandle(long _cppHandle) {
		cppHandle = _cppHandle;
	}
    private native long init_protobuf_array_NotificationStatus_Consumer_DeviceDetails();
    private native long init_protobuf_array_NotificationStatus_Consumer_DeviceDetails(long arrayHandle);

	public int length;
	public int getlength()
	{
		return  native_getlength(cppHandle);
	}

    private native int native_getlength(long cppHandle);

	public NotificationStatus_Consumer_DeviceDetails at(int index )
	{
		// 0 from native_at becomes null; otherwise the handle is wrapped in a new NXDatatype and
		// element wrapper on each call, so two calls for one index give two distinct Java objects.
		long temp = native_at(cppHandle, index );
		if(temp !=0)
		{
			NXDatatype nxPtrObj = new NXDatatype(temp);
			
			NotificationStatus_Consumer_DeviceDetails protobuf_pointerObj = new NotificationStatus_Consumer_DeviceDetails (nxPtrObj);
			
			return protobuf_pointerObj;
		}
		else{
			return null;
		}
	}

    private native long native_at(long cppHandle, int index );

	public NotificationStatus_Consumer_DeviceDetails get(int index )
	{
		long temp = native_get(cppHandle, index );
		if(temp !=0)
		{
			NXDatatype nxPtrObj = new NXDatatype(temp);
			
			NotificationStatus_Consumer_DeviceDetails protobuf_pointerObj = new NotificationStatus_Consumer_DeviceDetails (nxPtrObj);
			
			return protobuf_pointerObj;
		}
		else{
			return null;
		}
	}

    private native long native_get(long cppHandle, int index );

	public NotificationStatus_Consumer_DeviceDetails getAsValue(int index )
	{
		final long temp = native_getAsValue(cppHandle, index );
		if(temp !=0)
		{
			NXDatatype nxPtrObj = new NXDatatype(temp);
			
			NotificationStatus_Consumer_DeviceDetails protobuf_typeObj = new NotificationStatus_Consumer_DeviceDetails(nxPtrObj);
			// Populates the wrapper before return, the step that at() and get() leave out.
			protobuf_typeObj.NXPopulateCPPToJObject(true);
			
			return protobuf_typeObj;
		}
		else{
			return null;
		}
	}

    private native long native_getAsValue(long cppHandle, int index );

	/**
	 * Sends the element's current handle with no WrapJObjectToCpp call, unlike pushAsValue; null
	 * is sent as 0.
	 */
	public void push(int index , NotificationStatus_Consumer_DeviceDetails  _val)
	{
		long val_longVal = 0;
		if(_val != null)
		{
			val_longVal = _val.getcppHandle();			
		}
		native_push(cppHandle, index ,val_longVal);
	}

    private native void native_push(long cppHandle, int index ,long cppHandle_val);

	public void push( NotificationStatus_Consumer_DeviceDetails  _val)
	{
		long val_longVal = 0;
		if(_val != null)
		{
			val_longVal = _val.getcppHandle();			
		}
		native_push(cppHandle, val_longVal);
	}

    private native void native_push(long cppHandle, long cppHandle_val);

	public void pushAsValue(NotificationStatus_Consumer_DeviceDetails  _val)
	{
		long val_longVal = 0;
		if(_val != null)
		{
			_val.WrapJObjectToCpp();
			val_longVal = _val.getcppHandle();			
		}
		native_pushAsValue(cppHandle, val_longVal);
	}

    private native void native_pushAsValue(long cppHandle, long cppHandle_val);

	public void pushAsValue(int index , NotificationStatus_Consumer_DeviceDetails  _val)
	{
		long val_longVal = 0;
		if(_val != null)
		{
			// Runs before the handle is read, so the handle reflects any change made by the wrap.
			_val.WrapJObjectToCpp();
			val_longVal = _val.getcppHandle();			
		}
		native_pushAsValue(cppHandle, index ,val_longVal);
	}

    private native void native_pushAsValue(long cppHandle, int index ,long cppHandle_val);

	public int indexOf(NotificationStatus_Consumer_DeviceDetails _key)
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

	public void CopyFrom(final protobuf_array_NotificationStatus_Consumer_DeviceDetails obj)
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

	public void replace (int _index, NotificationStatus_Consumer_DeviceDetails _key)
	{
		long val_key = 0;
		if(_key != null)
		{
			val_key = _key.getcppHandle();			
		}
		native_replace (cppHandle, _index, val_key);
	}

    private native void native_replace (long cppHandle, int _index, long cppHandle_key);

	public NotificationStatus_Consumer_DeviceDetails[] splice(int _start,int _count)
	{
		// With a nonzero result the spliced native array is read out through getAsValue and then
		// deleted, its temporary wrapper zeroed; with 0 the method returns null.
		long temp = native_splice(cppHandle, _start,_count);
		if(temp !=0)
		{
			NXDatatype nxPtrObj = new NXDatatype(temp);
			
			protobuf_array_NotificationStatus_Consumer_DeviceDetails protobuf_pointerObj = new protobuf_array_NotificationStatus_Consumer_DeviceDetails (nxPtrObj);
			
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
		
		public NotificationStatus_Consumer_DeviceDetails[] nxCPPObjectToJavaArray(boolean delete)
		{
			// Length 4, for example, allocates four slots and calls getAsValue for indices 0 to 3,
			// calling getlength() five more times in the loop tests.
			NotificationStatus_Consumer_DeviceDetails[] val = new NotificationStatus_Consumer_DeviceDetails[getlength()];
			for (int i = 0 ; i< getlength() ; i++ )
			{
				val[i] = getAsValue(i);
			}
			if(delete)
			{
				// Delete happens only after every element has been read, since the reads above
				// still pass cppHandle.
				delete();
				cppHandle =0;
			}
			return val;
		}
		
		/**************Method's used for Java Array To Protobuf Array CPP Object Function ********************/

		public void nxJavaArrayToCPPObject(NotificationStatus_Consumer_DeviceDetails[] val)
		{
			// Each element goes through pushAsValue in index order; null elements go in as 0, and
			// a null array throws NullPointerException at val.length.
			for (int i = 0 ; i< val.length ; i++ )
			{
				pushAsValue(val[i]);
			}
		}
}
