/*
 * Mirrors a native record holding two repeated message fields, LeaderSetAttribute entries and
 * binding entries. Each list crosses the boundary as a protobuf_array wrapper: getters wrap a
 * returned native handle, and setters pass a wrapper's handle, or 0 for null. WrapJObjectToCpp
 * builds fresh native arrays from the public Java arrays and attaches them to a new native object.
 * NXPopulateCPPToJObject converts them back into Java arrays, then optionally deletes the native
 * object and zeroes the handle. CopyFrom, Clear and delete forward straight to native code.
 */
package com.zoho.nexus.commonproto;

import nexus.support.Message;
import nexus.support.NXDatatype;
import nexus.support.NXType;

public class ElementCategory_ElementLeader_LeaderSet extends Message
{
	/**
	 * Attaches to an existing native object taken from nxdata and registers the handle with the
	 * base class as well as locally.
	 */
	public ElementCategory_ElementLeader_LeaderSet(NXDatatype nxdata)
	{
		this.cppHandle = nxdata.getcppHandle();
		this.setcppHandle(this.cppHandle);
	}

	/**
	 * Only the kind is stored here; cppHandle stays zero until a native object is attached.
	 */
	public ElementCategory_ElementLeader_LeaderSet(NXType nxtype)
	{
		this._nxtype = nxtype;
	}

	public ElementCategory_ElementLeader_LeaderSet()
	{
		this.cppHandle = init_ElementCategory_ElementLeader_LeaderSet();
		this.setcppHandle(this.cppHandle);
	}

	public long getcppHandle()
	{
		return this.cppHandle;
	}

	public void setcppHandle(long cppHandle)
	{
		super.setcppHandle(cppHandle);
		this.cppHandle = cppHandle;
	}

	private native long init_ElementCategory_ElementLeader_LeaderSet();
	/**
	 * Java-side arrays used only by the conversion methods; a null array is skipped when wrapping,
	 * and population stores null when the native getter returns handle 0.
	 */
	public LeaderSetAttribute[] attributes;
	public ElementCategory_ElementLeader_LeaderSet_Bindings[] attributeValueBindingsMap;

	/**
	 * A native handle of 0 is reported as null; otherwise a new wrapper is built around the
	 * returned handle on every call, so two calls give two distinct Java objects.
	 */
	public protobuf_array_LeaderSetAttribute getattributes()
	{
		long cppObj = native_getattributes(this.cppHandle);
		if(cppObj == 0)
		{
			return null;
		}
		NXDatatype nxdata = new NXDatatype(cppObj);
		return new protobuf_array_LeaderSetAttribute(nxdata);
	}

	private native long native_getattributes( long cppHandle );
		
	public protobuf_array_ElementCategory_ElementLeader_LeaderSet_Bindings getattributeValueBindingsMap()
	{
		long cppObj = native_getattributeValueBindingsMap(this.cppHandle);
		if(cppObj == 0)
		{
			return null;
		}
		NXDatatype nxdata = new NXDatatype(cppObj);
		return new protobuf_array_ElementCategory_ElementLeader_LeaderSet_Bindings(nxdata);
	}

	private native long native_getattributeValueBindingsMap( long cppHandle );
		
	/**
	 * Passing null sends handle 0 to native code.
	 */
	public void setattributes(protobuf_array_LeaderSetAttribute val)
	{
		long valHandle = 0;
		if(val != null)
		{
			valHandle = val.getcppHandle();
		}
		native_setattributes(this.cppHandle, valHandle);
	}

	private native void native_setattributes( long cppHandle, long valHandle );
	
	public void setattributeValueBindingsMap(protobuf_array_ElementCategory_ElementLeader_LeaderSet_Bindings val)
	{
		long valHandle = 0;
		if(val != null)
		{
			valHandle = val.getcppHandle();
		}
		native_setattributeValueBindingsMap(this.cppHandle, valHandle);
	}

	private native void native_setattributeValueBindingsMap( long cppHandle, long valHandle );
	

	public void CopyFrom(ElementCategory_ElementLeader_LeaderSet other) 
	{
		long otherHandle = 0;
		if(other != null)
		{
			otherHandle = other.getcppHandle();
		}
		native_CopyFrom(this.cppHandle, otherHandle);
	}

	private native void native_CopyFrom(long cppHandle, long otherHandle);
	
	public void Clear()
	{
		native_Clear(this.cppHandle);
	}
	
	private native void native_Clear(long cppHandle);

			
	public void delete()
	{
		native_delete(this.cppHandle);
	}
	
	private native void native_delete(long cppHandle);

	private long cppHandle;
	
	//Conversion from Java to Native(CPP)
	public void WrapJObjectToCpp() 
	{
		this._nxtype = NXType.PTR;
		this.cppHandle = init_ElementCategory_ElementLeader_LeaderSet(); //returns the cpp pointer as a java long
		
		if(this.attributes != null)
		{
			// A temporary native array is filled element by element from the Java array and then
			// attached by handle; the local wrapper is not kept on this object.
			protobuf_array_LeaderSetAttribute attributes = new protobuf_array_LeaderSetAttribute();
			attributes.nxJavaArrayToCPPObject(this.attributes);
			this.setattributes(attributes); 		}
		// Same sequence for the bindings array; the two fields are handled independently, so
		// either may be null.
		if(this.attributeValueBindingsMap != null)
		{
			protobuf_array_ElementCategory_ElementLeader_LeaderSet_Bindings attributeValueBindingsMap = new protobuf_array_ElementCategory_ElementLeader_LeaderSet_Bindings();
			attributeValueBindingsMap.nxJavaArrayToCPPObject(this.attributeValueBindingsMap);
			this.setattributeValueBindingsMap(attributeValueBindingsMap); 		}
	}

	//To populate with CPPValues into JavaObject
	public void NXPopulateCPPToJObject(boolean del) 
	{
		// A null wrapper from the getter becomes a null Java array; otherwise its elements are
		// converted into a new Java array.
		protobuf_array_LeaderSetAttribute tmpattributes = this.getattributes();
		this.attributes = tmpattributes == null ? null : tmpattributes.nxCPPObjectToJavaArray(false);
		protobuf_array_ElementCategory_ElementLeader_LeaderSet_Bindings tmpattributeValueBindingsMap = this.getattributeValueBindingsMap();
		this.attributeValueBindingsMap = tmpattributeValueBindingsMap == null ? null : tmpattributeValueBindingsMap.nxCPPObjectToJavaArray(false);
			
		// Delete runs only after both arrays have been copied out, because both copies read
		// through the native handle.
		if(del)
		{
			this.delete();	//Call user defined delete. 
		}
		
		// From here on the object carries only the Java arrays; accessors would pass handle 0.
		this._nxtype=NXType.VALUE;		
		this.cppHandle = 0;
	}		
	 private NXType _nxtype = NXType.PTR;
}
// end of class definition
