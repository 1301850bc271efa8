/*
 * Exposes a native array of NotificationStatus elements to Java through a stored long handle,
 * forwarding each operation to a private native method that receives that handle first. Element
 * objects travel as their own handles in both directions, with 0 standing for null on the way in
 * and producing null on the way out. The AsValue read and write paths add a per-element conversion
 * call, and the bulk converters at the bottom build on them to move whole arrays across.
 */
package com.zoho.nexus.commonproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_NotificationStatus {
	
    private NXType _nxtype =NXType.PTR;
	
    /**
     * Every native call gets this value as its first argument; it is 0 for an instance made with
     * the NXType constructor until setcppHandle assigns one.
     */
    private long cppHandle;

	
	public protobuf_array_NotificationStatus(NXDatatype obj)
	{
		cppHandle = obj.getcppHandle();
	}
	public protobuf_array_NotificationStatus(NXType obj)
	{
		_nxtype = obj;
	}
    public protobuf_array_NotificationStatus()
    {
    	cppHandle = init_protobuf_array_NotificationStatus();
    }
	public protobuf_array_NotificationStatus(NotificationStatus[] javaarray)
	{
		long value =0;
		if(javaarray!=null)
		{
			protobuf_array_NotificationStatus objtemp = new protobuf_array_NotificationStatus();
			objtemp.nxJavaArrayToCPPObject(javaarray);
			value = objtemp.getcppHandle();
		}
		cppHandle = init_protobuf_array_NotificationStatus(value);
	}

    public long getcppHandle() {
		return cppHandle;
	}
	public void setcppHandle(long _cppHandle) {
		cppHandle = _cppHandle;
	}
    private native long init_protobuf_array_NotificationStatus();
    private native long init_protobuf_array_NotificationStatus(long arrayHandle);

	public int length;
	public int getlength()
	{
		return  native_getlength(cppHandle);
	}

    private native int native_getlength(long cppHandle);

	public NotificationStatus at(int index )
	{
		// at() and get() share the same Java logic and differ only in the native lookup; a 0
		// result becomes null.
		long temp = native_at(cppHandle, index );
		if(temp !=0)
		{
			NXDatatype nxPtrObj = new NXDatatype(temp);
			
			NotificationStatus protobuf_pointerObj = new NotificationStatus (nxPtrObj);
			
			return protobuf_pointerObj;
		}
		else{
			return null;
		}
	}

    private native long native_at(long cppHandle, int index );

	public NotificationStatus get(int index )
	{
		long temp = native_get(cppHandle, index );
		if(temp !=0)
		{
			NXDatatype nxPtrObj = new NXDatatype(temp);
			
			NotificationStatus protobuf_pointerObj = new NotificationStatus (nxPtrObj);
			
			return protobuf_pointerObj;
		}
		else{
			return null;
		}
	}

    private native long native_get(long cppHandle, int index );

	public NotificationStatus getAsValue(int index )
	{
		final long temp = native_getAsValue(cppHandle, index );
		if(temp !=0)
		{
			NXDatatype nxPtrObj = new NXDatatype(temp);
			
			NotificationStatus protobuf_typeObj = new NotificationStatus(nxPtrObj);
			// The extra populate call with true is what separates getAsValue from at() and get().
			protobuf_typeObj.NXPopulateCPPToJObject(true);
			
			return protobuf_typeObj;
		}
		else{
			return null;
		}
	}

    private native long native_getAsValue(long cppHandle, int index );

	/**
	 * Plain push sends the element handle as it is, without the WrapJObjectToCpp step that
	 * pushAsValue performs first; null becomes 0.
	 */
	public void push(int index , NotificationStatus  _val)
	{
		long val_longVal = 0;
		if(_val != null)
		{
			val_longVal = _val.getcppHandle();			
		}
		native_push(cppHandle, index ,val_longVal);
	}

    private native void native_push(long cppHandle, int index ,long cppHandle_val);

	public void push( NotificationStatus  _val)
	{
		long val_longVal = 0;
		if(_val != null)
		{
			val_longVal = _val.getcppHandle();			
		}
		native_push(cppHandle, val_longVal);
	}

    private native void native_push(long cppHandle, long cppHandle_val);

	public void pushAsValue(NotificationStatus  _val)
	{
		long val_longVal = 0;
		if(_val != null)
		{
			// Wrap first, then read the handle, so the value sent is the one present after
			// wrapping.
			_val.WrapJObjectToCpp();
			val_longVal = _val.getcppHandle();			
		}
		native_pushAsValue(cppHandle, val_longVal);
	}

    private native void native_pushAsValue(long cppHandle, long cppHandle_val);

	public void pushAsValue(int index , NotificationStatus  _val)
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

	/**
	 * A null key is searched as handle 0; the index is returned as the native side reports it,
	 * with no Java-side check.
	 */
	public int indexOf(NotificationStatus _key)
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

	public void CopyFrom(final protobuf_array_NotificationStatus obj)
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

	public void replace (int _index, NotificationStatus _key)
	{
		long val_key = 0;
		if(_key != null)
		{
			val_key = _key.getcppHandle();			
		}
		native_replace (cppHandle, _index, val_key);
	}

    private native void native_replace (long cppHandle, int _index, long cppHandle_key);

	public NotificationStatus[] splice(int _start,int _count)
	{
		// Converts the spliced-out native array with delete set to true, so its wrapper ends with
		// a zero handle; a 0 result gives null instead of an empty array.
		long temp = native_splice(cppHandle, _start,_count);
		if(temp !=0)
		{
			NXDatatype nxPtrObj = new NXDatatype(temp);
			
			protobuf_array_NotificationStatus protobuf_pointerObj = new protobuf_array_NotificationStatus (nxPtrObj);
			
			return protobuf_pointerObj.nxCPPObjectToJavaArray(true);
		}
		else{
			return null;
		}
	}

    private native long native_splice(long cppHandle, int _start,int _count);

	/**
	 * Does not reset cppHandle; callers that keep using the wrapper after this still pass the old
	 * handle.
	 */
	public void delete()
	{
		native_delete(cppHandle);
	}

    private native void native_delete(long cppHandle);

	
	/**************Method's used for Protobuf Array CPP Object To Java Array Function ********************/
		
		public NotificationStatus[] nxCPPObjectToJavaArray(boolean delete)
		{
			// getlength() runs once for sizing and once per loop test; with a length of 2 the loop
			// fills val[0] and val[1] through getAsValue.
			NotificationStatus[] val = new NotificationStatus[getlength()];
			for (int i = 0 ; i< getlength() ; i++ )
			{
				val[i] = getAsValue(i);
			}
			if(delete)
			{
				delete();
				cppHandle =0;
			}
			return val;
		}
		
		/**************Method's used for Java Array To Protobuf Array CPP Object Function ********************/

		public void nxJavaArrayToCPPObject(NotificationStatus[] val)
		{
			// Elements are pushed through pushAsValue in index order; a null element is pushed as
			// 0 and a null array throws NullPointerException.
			for (int i = 0 ; i< val.length ; i++ )
			{
				pushAsValue(val[i]);
			}
		}
}
