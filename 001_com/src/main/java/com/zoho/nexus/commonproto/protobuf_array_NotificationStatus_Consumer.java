/*
 * Gives Java code an array of NotificationStatus_Consumer held on the native side, reached only
 * through the long handle this wrapper stores. Reads turn a nonzero element handle into an
 * NXDatatype-backed NotificationStatus_Consumer, and writes send the element's handle, with 0 for
 * null. Bulk conversion runs through the AsValue paths: nxJavaArrayToCPPObject pushes each Java
 * element, and nxCPPObjectToJavaArray reads each native element back and can delete the native
 * array afterwards.
 */
package com.zoho.nexus.commonproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_NotificationStatus_Consumer {
	
    private NXType _nxtype =NXType.PTR;
	
    private long cppHandle;

	
	/**
	 * Adopts the handle inside the NXDatatype without calling init, so this wrapper and the
	 * NXDatatype refer to the same native handle.
	 */
	public protobuf_array_NotificationStatus_Consumer(NXDatatype obj)
	{
		cppHandle = obj.getcppHandle();
	}
	public protobuf_array_NotificationStatus_Consumer(NXType obj)
	{
		_nxtype = obj;
	}
    public protobuf_array_NotificationStatus_Consumer()
    {
    	cppHandle = init_protobuf_array_NotificationStatus_Consumer();
    }
	public protobuf_array_NotificationStatus_Consumer(NotificationStatus_Consumer[] javaarray)
	{
		long value =0;
		if(javaarray!=null)
		{
			// The elements are first pushed into a temporary wrapper, and init(long) receives that
			// temporary's handle; for three elements that is three pushAsValue calls, then one
			// init call.
			protobuf_array_NotificationStatus_Consumer objtemp = new protobuf_array_NotificationStatus_Consumer();
			objtemp.nxJavaArrayToCPPObject(javaarray);
			value = objtemp.getcppHandle();
		}
		cppHandle = init_protobuf_array_NotificationStatus_Consumer(value);
	}

    public long getcppHandle() {
		return cppHandle;
	}
	public void setcppHandle(long _cppHandle) {
		cppHandle = _cppHandle;
	}
    private native long init_protobuf_array_NotificationStatus_Consumer();
    private native long init_protobuf_array_NotificationStatus_Consumer(long arrayHandle);

	public int length;
	public int getlength()
	{
		return  native_getlength(cppHandle);
	}

    private native int native_getlength(long cppHandle);

	public NotificationStatus_Consumer at(int index )
	{
		// Native 0 maps to null; any other value is wrapped without further checks.
		long temp = native_at(cppHandle, index );
		if(temp !=0)
		{
			NXDatatype nxPtrObj = new NXDatatype(temp);
			
			NotificationStatus_Consumer protobuf_pointerObj = new NotificationStatus_Consumer (nxPtrObj);
			
			return protobuf_pointerObj;
		}
		else{
			return null;
		}
	}

    private native long native_at(long cppHandle, int index );

	public NotificationStatus_Consumer get(int index )
	{
		long temp = native_get(cppHandle, index );
		if(temp !=0)
		{
			NXDatatype nxPtrObj = new NXDatatype(temp);
			
			NotificationStatus_Consumer protobuf_pointerObj = new NotificationStatus_Consumer (nxPtrObj);
			
			return protobuf_pointerObj;
		}
		else{
			return null;
		}
	}

    private native long native_get(long cppHandle, int index );

	public NotificationStatus_Consumer getAsValue(int index )
	{
		final long temp = native_getAsValue(cppHandle, index );
		if(temp !=0)
		{
			NXDatatype nxPtrObj = new NXDatatype(temp);
			
			NotificationStatus_Consumer protobuf_typeObj = new NotificationStatus_Consumer(nxPtrObj);
			// Called with true on the fresh wrapper before return, which at() and get() skip.
			protobuf_typeObj.NXPopulateCPPToJObject(true);
			
			return protobuf_typeObj;
		}
		else{
			return null;
		}
	}

    private native long native_getAsValue(long cppHandle, int index );

	public void push(int index , NotificationStatus_Consumer  _val)
	{
		long val_longVal = 0;
		if(_val != null)
		{
			val_longVal = _val.getcppHandle();			
		}
		native_push(cppHandle, index ,val_longVal);
	}

    private native void native_push(long cppHandle, int index ,long cppHandle_val);

	/**
	 * The index-less overload, which calls the two-argument native push; the element's handle is
	 * sent without the WrapJObjectToCpp call that pushAsValue makes.
	 */
	public void push( NotificationStatus_Consumer  _val)
	{
		long val_longVal = 0;
		if(_val != null)
		{
			val_longVal = _val.getcppHandle();			
		}
		native_push(cppHandle, val_longVal);
	}

    private native void native_push(long cppHandle, long cppHandle_val);

	public void pushAsValue(NotificationStatus_Consumer  _val)
	{
		long val_longVal = 0;
		if(_val != null)
		{
			// Must come before getcppHandle so the handle read is the one after wrapping.
			_val.WrapJObjectToCpp();
			val_longVal = _val.getcppHandle();			
		}
		native_pushAsValue(cppHandle, val_longVal);
	}

    private native void native_pushAsValue(long cppHandle, long cppHandle_val);

	public void pushAsValue(int index , NotificationStatus_Consumer  _val)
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

	public int indexOf(NotificationStatus_Consumer _key)
	{
		long val_longVal = 0;
		if(_key != null)
		{
			val_longVal = _key.getcppHandle();			
		}
		return  native_indexOf(cppHandle, val_longVal);
	}

    private native int native_indexOf(long cppHandle, long cppHandle_key);

	/**
	 * Neither bound is checked in Java; both ints go straight to native_erase.
	 */
	public void erase(int _index,int _last)
	{
		native_erase(cppHandle, _index,_last);
	}

    private native void native_erase(long cppHandle, int _index,int _last);

	public void CopyFrom(final protobuf_array_NotificationStatus_Consumer obj)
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

	/**
	 * A null replacement is sent as handle 0.
	 */
	public void replace (int _index, NotificationStatus_Consumer _key)
	{
		long val_key = 0;
		if(_key != null)
		{
			val_key = _key.getcppHandle();			
		}
		native_replace (cppHandle, _index, val_key);
	}

    private native void native_replace (long cppHandle, int _index, long cppHandle_key);

	public NotificationStatus_Consumer[] splice(int _start,int _count)
	{
		// The returned handle is wrapped and converted with delete=true, so the caller gets a Java
		// array while the spliced native array is deleted and its wrapper zeroed; native 0 yields
		// null.
		long temp = native_splice(cppHandle, _start,_count);
		if(temp !=0)
		{
			NXDatatype nxPtrObj = new NXDatatype(temp);
			
			protobuf_array_NotificationStatus_Consumer protobuf_pointerObj = new protobuf_array_NotificationStatus_Consumer (nxPtrObj);
			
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
		
		public NotificationStatus_Consumer[] nxCPPObjectToJavaArray(boolean delete)
		{
			// Sized from getlength(), which is also re-read at each loop test; slots whose native
			// handle is 0 stay null in the result.
			NotificationStatus_Consumer[] val = new NotificationStatus_Consumer[getlength()];
			for (int i = 0 ; i< getlength() ; i++ )
			{
				val[i] = getAsValue(i);
			}
			if(delete)
			{
				delete();
				// Without this reset the wrapper would keep passing a handle that delete() has
				// already been called on.
				cppHandle =0;
			}
			return val;
		}
		
		/**************Method's used for Java Array To Protobuf Array CPP Object Function ********************/

		public void nxJavaArrayToCPPObject(NotificationStatus_Consumer[] val)
		{
			// Throws NullPointerException on a null array at val.length; an empty array makes no
			// native call.
			for (int i = 0 ; i< val.length ; i++ )
			{
				pushAsValue(val[i]);
			}
		}
}
