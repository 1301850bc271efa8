/*
 * Keeps a native array of ModifyLevelSetting_MetaLevelSetting_DocumentStatusLevelSetting elements
 * behind the long cppHandle and turns each public call into a private native call with that handle
 * as its first argument. Elements are exchanged as handles: push, replace and indexOf send
 * whatever handle the element holds, and pushAsValue calls WrapJObjectToCpp on the element before
 * reading its handle. getAsValue calls NXPopulateCPPToJObject(true) on the wrapper it builds.
 * nxJavaArrayToCPPObject fills the native array from a Java array, and nxCPPObjectToJavaArray
 * copies it back and can release it. Null elements travel as handle 0, and a handle of 0 from
 * native code is returned as null.
 */
package com.zoho.nexus.commonproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_ModifyLevelSetting_MetaLevelSetting_DocumentStatusLevelSetting
{
	private long cppHandle;

	public protobuf_array_ModifyLevelSetting_MetaLevelSetting_DocumentStatusLevelSetting(NXDatatype dataType)
	{
		// Wraps an existing native array by taking over dataType's handle; nothing is allocated
		// here.
		this.cppHandle = dataType.getcppHandle();
	}
	public protobuf_array_ModifyLevelSetting_MetaLevelSetting_DocumentStatusLevelSetting(NXType type)
	{
		// Sets only _nxtype, which otherwise defaults to NXType.PTR; cppHandle stays 0 until
		// setcppHandle is called.
		this._nxtype = type;
	}
	public protobuf_array_ModifyLevelSetting_MetaLevelSetting_DocumentStatusLevelSetting()
	{
		this.cppHandle = init_protobuf_array_ModifyLevelSetting_MetaLevelSetting_DocumentStatusLevelSetting();
	}
	public protobuf_array_ModifyLevelSetting_MetaLevelSetting_DocumentStatusLevelSetting(ModifyLevelSetting_MetaLevelSetting_DocumentStatusLevelSetting[] val)
	{
		// With a null array the initializer receives handle 0. Otherwise the elements go through
		// pushAsValue into a temporary native array, and that array's handle is passed to init.
		long valHandle = 0;
		if(val != null)
		{
			protobuf_array_ModifyLevelSetting_MetaLevelSetting_DocumentStatusLevelSetting __vecobj = new protobuf_array_ModifyLevelSetting_MetaLevelSetting_DocumentStatusLevelSetting();
			__vecobj.nxJavaArrayToCPPObject(val);
			valHandle = __vecobj.getcppHandle();
		}
		this.cppHandle = init_protobuf_array_ModifyLevelSetting_MetaLevelSetting_DocumentStatusLevelSetting(valHandle);
	}

	public long getcppHandle()
	{
		return cppHandle;
	}

	public void setcppHandle(long cppHandle)
	{
		this.cppHandle = cppHandle;
	}

	private native long init_protobuf_array_ModifyLevelSetting_MetaLevelSetting_DocumentStatusLevelSetting();
	private native long init_protobuf_array_ModifyLevelSetting_MetaLevelSetting_DocumentStatusLevelSetting(long vec);
	
	private NXType _nxtype = NXType.PTR;

    public int length; 

	 public int getlength()
	{
		return native_getlength(cppHandle);
	}

	private native int native_getlength(long cppHandle);

	public ModifyLevelSetting_MetaLevelSetting_DocumentStatusLevelSetting at(int index)
	{
		// Returns a wrapper over the element handle as it is, without populating it, or null when
		// native_at yields 0.
		long valHandle = native_at(cppHandle, index);
        NXDatatype retobj;
		if(valHandle == 0)
        {
            return null;
        }
        retobj = new NXDatatype(valHandle);
		return new ModifyLevelSetting_MetaLevelSetting_DocumentStatusLevelSetting(retobj);
	}

	private native long native_at(long cppHandle, int index);

	public ModifyLevelSetting_MetaLevelSetting_DocumentStatusLevelSetting get(int index)
	{
		long valHandle = native_get(cppHandle, index);
        NXDatatype retobj;
		if(valHandle == 0)
        {
            return null;
        }
        retobj = new NXDatatype(valHandle);
		return new ModifyLevelSetting_MetaLevelSetting_DocumentStatusLevelSetting(retobj);
	}

	private native long native_get(long cppHandle, int index);

	public ModifyLevelSetting_MetaLevelSetting_DocumentStatusLevelSetting getAsValue(int index)
	{
		// The wrapper is populated through NXPopulateCPPToJObject(true) before it is returned,
		// which at and get do not do.
		long valHandle = native_getAsValue(cppHandle, index);
		NXDatatype retobj;
		if(valHandle == 0)
        {
            return null;
        }
        retobj = new NXDatatype(valHandle);
        ModifyLevelSetting_MetaLevelSetting_DocumentStatusLevelSetting structobj = new ModifyLevelSetting_MetaLevelSetting_DocumentStatusLevelSetting(retobj);
		structobj.NXPopulateCPPToJObject(true);
		return structobj;
	}

	private native long native_getAsValue(long cppHandle, int index);

	public void push(int pos, ModifyLevelSetting_MetaLevelSetting_DocumentStatusLevelSetting val)
	{
		long valHandle = 0;
		if(val != null)
		{
			valHandle = val.getcppHandle();
		}
		// The position is passed through unchecked, so any range handling is left to native_push.
		native_push(cppHandle, pos, valHandle);
	}

	private native void native_push(long cppHandle, int pos, long handle);

	public void push(ModifyLevelSetting_MetaLevelSetting_DocumentStatusLevelSetting val)
	{
		long valHandle = 0;
		if(val != null)
		{
			valHandle = val.getcppHandle();
		}
		native_push(cppHandle, valHandle);
	}

	private native void native_push(long cppHandle, long handle);

	public void pushAsValue(ModifyLevelSetting_MetaLevelSetting_DocumentStatusLevelSetting val)
	{
		    long valHandle = 0;
			if(val != null)
			{
				// WrapJObjectToCpp is called before getcppHandle, so the pushed handle is the one
				// val holds after that call.
				val.WrapJObjectToCpp();
				valHandle = val.getcppHandle();
			}
			native_pushAsValue(cppHandle, valHandle);
		}

	private native void native_pushAsValue(long cppHandle, long handle);

	public void pushAsValue(int pos, ModifyLevelSetting_MetaLevelSetting_DocumentStatusLevelSetting val)
	{
		long valHandle = 0;
		if(val != null)
		{
			val.WrapJObjectToCpp();
			valHandle = val.getcppHandle();
			
		}
		native_pushAsValue(cppHandle, pos, valHandle);
	}

	private native void native_pushAsValue(long cppHandle, int pos, long handle);

	public int indexOf(ModifyLevelSetting_MetaLevelSetting_DocumentStatusLevelSetting val)
	{
		long valHandle = 0;
		if(val != null)
		{
			valHandle = val.getcppHandle();
		}
		// A null val is looked up as handle 0.
		return native_indexOf(cppHandle, valHandle);
	}

	private native int native_indexOf(long cppHandle, long handle);
	
	public void erase(int erease, int collapse)
	{
		native_erase(cppHandle, erease, collapse);
		
	}
	
	private native void native_erase(long cppHandle, int erease, int collpase);

	public void CopyFrom(protobuf_array_ModifyLevelSetting_MetaLevelSetting_DocumentStatusLevelSetting val)
	{
		long valHandle = 0;
		if(val != null)
		{
			valHandle = val.getcppHandle();
			
		}
		// A null source passes handle 0 to native_CopyFrom.
		native_CopyFrom(cppHandle, valHandle);
	}

	private native void native_CopyFrom(long cppHandle, long handle);

	public void clear()
	{
		native_clear(cppHandle);
	}

	private native void native_clear(long cppHandle);

	public void replace(int pos, ModifyLevelSetting_MetaLevelSetting_DocumentStatusLevelSetting val)
	{
		long valHandle = 0;
		if(val != null)
		{
			valHandle = val.getcppHandle();
			
		}
		native_replace(cppHandle, pos, valHandle);
	}

	private native void native_replace(long cppHandle, int pos, long handle);

	public ModifyLevelSetting_MetaLevelSetting_DocumentStatusLevelSetting[] splice(int param1, int param2)
	{
		// native_splice returns a handle to a new native array. nxCPPObjectToJavaArray(true)
		// copies its elements into a Java array and deletes it, and 0 from native yields null.
		long valHandle = native_splice(cppHandle, param1, param2);
        NXDatatype retobj;
		if(valHandle == 0)
        {
            return null;
        }
        retobj = new NXDatatype(valHandle);
        protobuf_array_ModifyLevelSetting_MetaLevelSetting_DocumentStatusLevelSetting retarray = new protobuf_array_ModifyLevelSetting_MetaLevelSetting_DocumentStatusLevelSetting(retobj);
        return retarray.nxCPPObjectToJavaArray(true);
	}

	private native long native_splice(long cppHandle, int param1, int param2);

	public void delete()
	{
		 native_delete(cppHandle);
	}

	private native void native_delete(long cppHandle);

	public ModifyLevelSetting_MetaLevelSetting_DocumentStatusLevelSetting[] nxCPPObjectToJavaArray(boolean freeCpp)
	{	
		// The Java array length is fixed from this first read, and each slot is filled by
		// getAsValue and is null where native returns 0. For a length of 2 the loop reads indices
		// 0 and 1.
		int len = getlength();
		ModifyLevelSetting_MetaLevelSetting_DocumentStatusLevelSetting[] __nxobjvector = new ModifyLevelSetting_MetaLevelSetting_DocumentStatusLevelSetting[len];
		for(int i = 0; i < getlength(); i++)
		{
			__nxobjvector[i] = getAsValue(i);
		}
		if(freeCpp)
		{
			// Zeroing the handle after delete makes later calls on this wrapper pass 0 rather than
			// the released handle.
			delete();	
			this.cppHandle = 0;
		}
		return __nxobjvector;
	}

	public void nxJavaArrayToCPPObject(ModifyLevelSetting_MetaLevelSetting_DocumentStatusLevelSetting[] val)
	{
		// Appends in array order; a null array throws NullPointerException, and a null element is
		// pushed as handle 0.
		for(int i = 0; i < val.length; i++)
		{
			pushAsValue(val[i]);
		}
	}
	
}
