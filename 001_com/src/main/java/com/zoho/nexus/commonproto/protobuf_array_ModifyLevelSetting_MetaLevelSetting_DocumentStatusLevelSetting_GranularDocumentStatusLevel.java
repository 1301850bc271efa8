/*
 * Holds a native array of
 * ModifyLevelSetting_MetaLevelSetting_DocumentStatusLevelSetting_GranularDocumentStatusLevel
 * elements through the long cppHandle, and every public method delegates to a private native
 * method that receives that handle first. Elements move across as handles: push, replace and
 * indexOf send the element's handle as it stands, and pushAsValue calls WrapJObjectToCpp before
 * taking it. getAsValue calls NXPopulateCPPToJObject(true) on the wrapper it returns. Conversion
 * between a Java array and the native array runs through nxJavaArrayToCPPObject and
 * nxCPPObjectToJavaArray, the latter optionally releasing the native side. A null element is
 * passed as handle 0, and a native result of 0 is returned as null.
 */
package com.zoho.nexus.commonproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_ModifyLevelSetting_MetaLevelSetting_DocumentStatusLevelSetting_GranularDocumentStatusLevel
{
	private long cppHandle;

	public protobuf_array_ModifyLevelSetting_MetaLevelSetting_DocumentStatusLevelSetting_GranularDocumentStatusLevel(NXDatatype dataType)
	{
		// Shares dataType's native handle instead of allocating a new array.
		this.cppHandle = dataType.getcppHandle();
	}
	public protobuf_array_ModifyLevelSetting_MetaLevelSetting_DocumentStatusLevelSetting_GranularDocumentStatusLevel(NXType type)
	{
		// Records only the type, replacing the NXType.PTR default; cppHandle remains 0.
		this._nxtype = type;
	}
	public protobuf_array_ModifyLevelSetting_MetaLevelSetting_DocumentStatusLevelSetting_GranularDocumentStatusLevel()
	{
		// Obtains a fresh handle from the no-argument native initializer.
		this.cppHandle = init_protobuf_array_ModifyLevelSetting_MetaLevelSetting_DocumentStatusLevelSetting_GranularDocumentStatusLevel();
	}
	public protobuf_array_ModifyLevelSetting_MetaLevelSetting_DocumentStatusLevelSetting_GranularDocumentStatusLevel(ModifyLevelSetting_MetaLevelSetting_DocumentStatusLevelSetting_GranularDocumentStatusLevel[] val)
	{
		// A null array gives the initializer handle 0. Otherwise the elements are pushed as values
		// into a temporary native array whose handle seeds this one.
		long valHandle = 0;
		if(val != null)
		{
			protobuf_array_ModifyLevelSetting_MetaLevelSetting_DocumentStatusLevelSetting_GranularDocumentStatusLevel __vecobj = new protobuf_array_ModifyLevelSetting_MetaLevelSetting_DocumentStatusLevelSetting_GranularDocumentStatusLevel();
			__vecobj.nxJavaArrayToCPPObject(val);
			valHandle = __vecobj.getcppHandle();
		}
		this.cppHandle = init_protobuf_array_ModifyLevelSetting_MetaLevelSetting_DocumentStatusLevelSetting_GranularDocumentStatusLevel(valHandle);
	}

	public long getcppHandle()
	{
		return cppHandle;
	}

	public void setcppHandle(long cppHandle)
	{
		this.cppHandle = cppHandle;
	}

	private native long init_protobuf_array_ModifyLevelSetting_MetaLevelSetting_DocumentStatusLevelSetting_GranularDocumentStatusLevel();
	private native long init_protobuf_array_ModifyLevelSetting_MetaLevelSetting_DocumentStatusLevelSetting_GranularDocumentStatusLevel(long vec);
	
	
	private NXType _nxtype = NXType.PTR;

    public int length; 

	 public int getlength()
	{
		// Reads the length from the native side on each call; the public length field is not
		// consulted.
		return native_getlength(cppHandle);
	}

	private native int native_getlength(long cppHandle);

	public ModifyLevelSetting_MetaLevelSetting_DocumentStatusLevelSetting_GranularDocumentStatusLevel at(int index)
	{
		// Returns a wrapper around the raw element handle without populating it, or null when the
		// handle is 0.
		long valHandle = native_at(cppHandle, index);
        NXDatatype retobj;
		if(valHandle == 0)
        {
            return null;
        }
        retobj = new NXDatatype(valHandle);
		return new ModifyLevelSetting_MetaLevelSetting_DocumentStatusLevelSetting_GranularDocumentStatusLevel(retobj);
	}

	private native long native_at(long cppHandle, int index);

	public ModifyLevelSetting_MetaLevelSetting_DocumentStatusLevelSetting_GranularDocumentStatusLevel get(int index)
	{
		// Same path as at but through native_get, and a handle of 0 gives null.
		long valHandle = native_get(cppHandle, index);
        NXDatatype retobj;
		if(valHandle == 0)
        {
            return null;
        }
        retobj = new NXDatatype(valHandle);
		return new ModifyLevelSetting_MetaLevelSetting_DocumentStatusLevelSetting_GranularDocumentStatusLevel(retobj);
	}

	private native long native_get(long cppHandle, int index);

	public ModifyLevelSetting_MetaLevelSetting_DocumentStatusLevelSetting_GranularDocumentStatusLevel getAsValue(int index)
	{
		long valHandle = native_getAsValue(cppHandle, index);
		NXDatatype retobj;
		if(valHandle == 0)
        {
            return null;
        }
        retobj = new NXDatatype(valHandle);
        ModifyLevelSetting_MetaLevelSetting_DocumentStatusLevelSetting_GranularDocumentStatusLevel structobj = new ModifyLevelSetting_MetaLevelSetting_DocumentStatusLevelSetting_GranularDocumentStatusLevel(retobj);
		// Populating the wrapper here is what separates getAsValue from at and get.
		structobj.NXPopulateCPPToJObject(true);
		return structobj;
	}

	private native long native_getAsValue(long cppHandle, int index);

	public void push(int pos, ModifyLevelSetting_MetaLevelSetting_DocumentStatusLevelSetting_GranularDocumentStatusLevel val)
	{
		long valHandle = 0;
		if(val != null)
		{
			valHandle = val.getcppHandle();
		}
		// The element's current handle is inserted as it is at pos, and a null val inserts handle
		// 0.
		native_push(cppHandle, pos, valHandle);
	}

	private native void native_push(long cppHandle, int pos, long handle);

	public void push(ModifyLevelSetting_MetaLevelSetting_DocumentStatusLevelSetting_GranularDocumentStatusLevel val)
	{
		long valHandle = 0;
		if(val != null)
		{
			valHandle = val.getcppHandle();
		}
		native_push(cppHandle, valHandle);
	}

	private native void native_push(long cppHandle, long handle);

	public void pushAsValue(ModifyLevelSetting_MetaLevelSetting_DocumentStatusLevelSetting_GranularDocumentStatusLevel val)
	{
		    long valHandle = 0;
			if(val != null)
			{
				// WrapJObjectToCpp must run before getcppHandle, since the handle pushed is
				// whatever val holds after that call.
				val.WrapJObjectToCpp();
				valHandle = val.getcppHandle();
			}
			native_pushAsValue(cppHandle, valHandle);
		}

	private native void native_pushAsValue(long cppHandle, long handle);

	public void pushAsValue(int pos, ModifyLevelSetting_MetaLevelSetting_DocumentStatusLevelSetting_GranularDocumentStatusLevel val)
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

	public int indexOf(ModifyLevelSetting_MetaLevelSetting_DocumentStatusLevelSetting_GranularDocumentStatusLevel val)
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
		// Both arguments go to native_erase unchanged, with no bounds checked in Java.
		native_erase(cppHandle, erease, collapse);
		
	}
	
	private native void native_erase(long cppHandle, int erease, int collpase);

	public void CopyFrom(protobuf_array_ModifyLevelSetting_MetaLevelSetting_DocumentStatusLevelSetting_GranularDocumentStatusLevel val)
	{
		long valHandle = 0;
		if(val != null)
		{
			valHandle = val.getcppHandle();
			
		}
		// A null source is sent as handle 0.
		native_CopyFrom(cppHandle, valHandle);
	}

	private native void native_CopyFrom(long cppHandle, long handle);

	public void clear()
	{
		// Delegates to native_clear; cppHandle itself is not changed here.
		native_clear(cppHandle);
	}

	private native void native_clear(long cppHandle);

	public void replace(int pos, ModifyLevelSetting_MetaLevelSetting_DocumentStatusLevelSetting_GranularDocumentStatusLevel val)
	{
		long valHandle = 0;
		if(val != null)
		{
			valHandle = val.getcppHandle();
			
		}
		// A null val replaces the slot with handle 0.
		native_replace(cppHandle, pos, valHandle);
	}

	private native void native_replace(long cppHandle, int pos, long handle);

	public ModifyLevelSetting_MetaLevelSetting_DocumentStatusLevelSetting_GranularDocumentStatusLevel[] splice(int param1, int param2)
	{
		// The spliced elements arrive as a new native array handle, which is wrapped and converted
		// with freeCpp true so that array is deleted after copying. A handle of 0 gives null.
		long valHandle = native_splice(cppHandle, param1, param2);
        NXDatatype retobj;
		if(valHandle == 0)
        {
            return null;
        }
        retobj = new NXDatatype(valHandle);
        protobuf_array_ModifyLevelSetting_MetaLevelSetting_DocumentStatusLevelSetting_GranularDocumentStatusLevel retarray = new protobuf_array_ModifyLevelSetting_MetaLevelSetting_DocumentStatusLevelSetting_GranularDocumentStatusLevel(retobj);
        return retarray.nxCPPObjectToJavaArray(true);
	}

	private native long native_splice(long cppHandle, int param1, int param2);

	public void delete()
	{
		 // Leaves cppHandle unchanged; nxCPPObjectToJavaArray zeroes it itself after calling this.
		 native_delete(cppHandle);
	}

	private native void native_delete(long cppHandle);

	public ModifyLevelSetting_MetaLevelSetting_DocumentStatusLevelSetting_GranularDocumentStatusLevel[] nxCPPObjectToJavaArray(boolean freeCpp)
	{	
		// The array size is taken once here, and each slot is filled by getAsValue and is null
		// where native returns 0. For example, a length of 4 fills indices 0 through 3.
		int len = getlength();
		ModifyLevelSetting_MetaLevelSetting_DocumentStatusLevelSetting_GranularDocumentStatusLevel[] __nxobjvector = new ModifyLevelSetting_MetaLevelSetting_DocumentStatusLevelSetting_GranularDocumentStatusLevel[len];
		for(int i = 0; i < getlength(); i++)
		{
			__nxobjvector[i] = getAsValue(i);
		}
		if(freeCpp)
		{
			delete();	
			this.cppHandle = 0;
		}
		return __nxobjvector;
	}

	public void nxJavaArrayToCPPObject(ModifyLevelSetting_MetaLevelSetting_DocumentStatusLevelSetting_GranularDocumentStatusLevel[] val)
	{
		// Pushes elements in order with pushAsValue; a null array throws NullPointerException.
		for(int i = 0; i < val.length; i++)
		{
			pushAsValue(val[i]);
		}
	}
	
}
