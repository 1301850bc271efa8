/*
 * Wraps a native array of ModifyLevelSetting_MetaLevelSetting elements, held through the long
 * cppHandle, and forwards every operation to a private native method that takes that handle first.
 * Elements cross the boundary as handles: push, replace and indexOf pass an element's current
 * handle, while pushAsValue first calls WrapJObjectToCpp on the element. getAsValue calls
 * NXPopulateCPPToJObject on the wrapper it returns. A Java array becomes a native one through
 * nxJavaArrayToCPPObject and comes back through nxCPPObjectToJavaArray, which can also release the
 * native array. A null element is sent as handle 0, and a native result of 0 comes back as null.
 */
package com.zoho.nexus.commonproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_ModifyLevelSetting_MetaLevelSetting
{
	private long cppHandle;

	public protobuf_array_ModifyLevelSetting_MetaLevelSetting(NXDatatype dataType)
	{
		// Adopts the handle held by dataType rather than allocating a new native array.
		this.cppHandle = dataType.getcppHandle();
	}
	public protobuf_array_ModifyLevelSetting_MetaLevelSetting(NXType type)
	{
		// Only records the type; cppHandle keeps its default of 0.
		this._nxtype = type;
	}
	public protobuf_array_ModifyLevelSetting_MetaLevelSetting()
	{
		this.cppHandle = init_protobuf_array_ModifyLevelSetting_MetaLevelSetting();
	}
	public protobuf_array_ModifyLevelSetting_MetaLevelSetting(ModifyLevelSetting_MetaLevelSetting[] val)
	{
		// A null array passes handle 0 to the native initializer. Otherwise the elements are first
		// pushed into a temporary native array whose handle seeds the new one, and the temporary
		// is deleted once init returns.
		long valHandle = 0;
		protobuf_array_ModifyLevelSetting_MetaLevelSetting __vecobj = null;
		if(val != null)
		{
			__vecobj = new protobuf_array_ModifyLevelSetting_MetaLevelSetting();
			__vecobj.nxJavaArrayToCPPObject(val);
			valHandle = __vecobj.getcppHandle();
		}
		this.cppHandle = init_protobuf_array_ModifyLevelSetting_MetaLevelSetting(valHandle);
		if(__vecobj != null)
		{
			__vecobj.delete();
		}
	}

	public long getcppHandle()
	{
		return cppHandle;
	}

	public void setcppHandle(long cppHandle)
	{
		this.cppHandle = cppHandle;
	}

	private native long init_protobuf_array_ModifyLevelSetting_MetaLevelSetting();
	private native long init_protobuf_array_ModifyLevelSetting_MetaLevelSetting(long vec);
	
	private NXType _nxtype = NXType.PTR;

    public int length; 

	 public int getlength()
	{
		return native_getlength(cppHandle);
	}

	private native int native_getlength(long cppHandle);

	public ModifyLevelSetting_MetaLevelSetting at(int index)
	{
		// Returns the bare wrapper over the native element, or null when the native call yields
		// handle 0; get below follows the same path through native_get.
		long valHandle = native_at(cppHandle, index);
        NXDatatype retobj;
		if(valHandle == 0)
        {
            return null;
        }
        retobj = new NXDatatype(valHandle);
		return new ModifyLevelSetting_MetaLevelSetting(retobj);
	}

	private native long native_at(long cppHandle, int index);

	public ModifyLevelSetting_MetaLevelSetting get(int index)
	{
		long valHandle = native_get(cppHandle, index);
        NXDatatype retobj;
		if(valHandle == 0)
        {
            return null;
        }
        retobj = new NXDatatype(valHandle);
		return new ModifyLevelSetting_MetaLevelSetting(retobj);
	}

	private native long native_get(long cppHandle, int index);

	public ModifyLevelSetting_MetaLevelSetting getAsValue(int index)
	{
		// Unlike at and get, the wrapper is filled through NXPopulateCPPToJObject(true) before it
		// is returned.
		long valHandle = native_getAsValue(cppHandle, index);
		NXDatatype retobj;
		if(valHandle == 0)
        {
            return null;
        }
        retobj = new NXDatatype(valHandle);
        ModifyLevelSetting_MetaLevelSetting structobj = new ModifyLevelSetting_MetaLevelSetting(retobj);
		structobj.NXPopulateCPPToJObject(true);
		return structobj;
	}

	private native long native_getAsValue(long cppHandle, int index);

	public void push(int pos, ModifyLevelSetting_MetaLevelSetting val)
	{
		long valHandle = 0;
		if(val != null)
		{
			valHandle = val.getcppHandle();
		}
		native_push(cppHandle, pos, valHandle);
	}

	private native void native_push(long cppHandle, int pos, long handle);

	public void push(ModifyLevelSetting_MetaLevelSetting val)
	{
		long valHandle = 0;
		if(val != null)
		{
			valHandle = val.getcppHandle();
		}
		native_push(cppHandle, valHandle);
	}

	private native void native_push(long cppHandle, long handle);

	public void pushAsValue(ModifyLevelSetting_MetaLevelSetting val)
	{
		    long valHandle = 0;
			if(val != null)
			{
				// WrapJObjectToCpp runs before the handle is read, so the value pushed is the
				// handle that call leaves on val.
				val.WrapJObjectToCpp();
				valHandle = val.getcppHandle();
			}
			native_pushAsValue(cppHandle, valHandle);
		}

	private native void native_pushAsValue(long cppHandle, long handle);

	public void pushAsValue(int pos, ModifyLevelSetting_MetaLevelSetting val)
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

	public int indexOf(ModifyLevelSetting_MetaLevelSetting val)
	{
		long valHandle = 0;
		if(val != null)
		{
			valHandle = val.getcppHandle();
		}
		return native_indexOf(cppHandle, valHandle);
	}

	private native int native_indexOf(long cppHandle, long handle);
	
	public void erase(int erease, int collapse)
	{
		native_erase(cppHandle, erease, collapse);
		
	}
	
	private native void native_erase(long cppHandle, int erease, int collpase);

	public void CopyFrom(protobuf_array_ModifyLevelSetting_MetaLevelSetting val)
	{
		long valHandle = 0;
		if(val != null)
		{
			valHandle = val.getcppHandle();
			
		}
		native_CopyFrom(cppHandle, valHandle);
	}

	private native void native_CopyFrom(long cppHandle, long handle);

	public void clear()
	{
		native_clear(cppHandle);
	}

	private native void native_clear(long cppHandle);

	public void replace(int pos, ModifyLevelSetting_MetaLevelSetting val)
	{
		long valHandle = 0;
		if(val != null)
		{
			valHandle = val.getcppHandle();
			
		}
		native_replace(cppHandle, pos, valHandle);
	}

	private native void native_replace(long cppHandle, int pos, long handle);

	public ModifyLevelSetting_MetaLevelSetting[] splice(int param1, int param2)
	{
		// The native slice comes back as a new array handle; converting it with freeCpp true
		// copies the elements out and then deletes that native array.
		long valHandle = native_splice(cppHandle, param1, param2);
        NXDatatype retobj;
		if(valHandle == 0)
        {
            return null;
        }
        retobj = new NXDatatype(valHandle);
        protobuf_array_ModifyLevelSetting_MetaLevelSetting retarray = new protobuf_array_ModifyLevelSetting_MetaLevelSetting(retobj);
        return retarray.nxCPPObjectToJavaArray(true);
	}

	private native long native_splice(long cppHandle, int param1, int param2);

	public void delete()
	{
		 native_delete(cppHandle);
	}

	private native void native_delete(long cppHandle);

	public ModifyLevelSetting_MetaLevelSetting[] nxCPPObjectToJavaArray(boolean freeCpp)
	{	
		// The result is sized from one length read, and each slot is filled by getAsValue, so a
		// slot is null when the native side returns handle 0. For example, a length of 3 fills
		// indices 0, 1 and 2.
		int len = getlength();
		ModifyLevelSetting_MetaLevelSetting[] __nxobjvector = new ModifyLevelSetting_MetaLevelSetting[len];
		for(int i = 0; i < getlength(); i++)
		{
			__nxobjvector[i] = getAsValue(i);
		}
		if(freeCpp)
		{
			// The handle is zeroed after delete so later calls on this wrapper pass 0 instead of
			// the released handle.
			delete();	
			this.cppHandle = 0;
		}
		return __nxobjvector;
	}

	public void nxJavaArrayToCPPObject(ModifyLevelSetting_MetaLevelSetting[] val)
	{
		// Elements are appended in order; a null array throws NullPointerException, and a null
		// element is pushed as handle 0.
		for(int i = 0; i < val.length; i++)
		{
			pushAsValue(val[i]);
		}
	}
	
}
