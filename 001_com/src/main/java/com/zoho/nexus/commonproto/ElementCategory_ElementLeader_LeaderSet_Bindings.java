/*
 * Mirrors a native record with a single shapeId string, using the same handle pattern as the
 * neighbouring message wrappers. Accessors forward cppHandle to native methods. WrapJObjectToCpp
 * pushes the public field into a newly allocated native object, and NXPopulateCPPToJObject copies
 * it back before optionally deleting the native side and clearing the handle.
 */
package com.zoho.nexus.commonproto;

import nexus.support.Message;
import nexus.support.NXDatatype;
import nexus.support.NXType;

public class ElementCategory_ElementLeader_LeaderSet_Bindings extends Message
{
	/**
	 * Attaches to the native object held by nxdata and registers that handle with the base class.
	 */
	public ElementCategory_ElementLeader_LeaderSet_Bindings(NXDatatype nxdata)
	{
		this.cppHandle = nxdata.getcppHandle();
		this.setcppHandle(this.cppHandle);
	}

	public ElementCategory_ElementLeader_LeaderSet_Bindings(NXType nxtype)
	{
		this._nxtype = nxtype;
	}

	public ElementCategory_ElementLeader_LeaderSet_Bindings()
	{
		this.cppHandle = init_ElementCategory_ElementLeader_LeaderSet_Bindings();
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

	private native long init_ElementCategory_ElementLeader_LeaderSet_Bindings();
	/**
	 * Detached copy of the native value, used only by the two conversion methods.
	 */
	public String shapeId;

	public String getshapeId()
	{
		return native_getshapeId(this.cppHandle);
	}

	private native String native_getshapeId( long cppHandle );
		
	public void setshapeId(String val)
	{
		native_setshapeId(this.cppHandle, val);
	}

	private native void native_setshapeId( long cppHandle, String val );
	

	/**
	 * A null source reaches native code as handle 0.
	 */
	public void CopyFrom(ElementCategory_ElementLeader_LeaderSet_Bindings other) 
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

	/**
	 * Presence comes from the native side; the Java field is not consulted.
	 */
	public boolean has_shapeid()
	{
		return native_has_shapeid(this.cppHandle);
	}

	private native boolean native_has_shapeid( long cppHandle );
	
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
		this.cppHandle = init_ElementCategory_ElementLeader_LeaderSet_Bindings(); //returns the cpp pointer as a java long
		
		// A null shapeId is not sent, so the native field keeps the state the initializer gave it.
		if(this.shapeId != null)
		{
			this.setshapeId(this.shapeId); 			
		}

		
	}

	//To populate with CPPValues into JavaObject
	public void NXPopulateCPPToJObject(boolean del) 
	{
		// Copied back without checking has_shapeid first.
		this.shapeId = this.getshapeId();
			
		if(del)
		{
			this.delete();	//Call user defined delete. 
		}
		
		// After this, only the Java field holds data; accessor calls would pass handle 0.
		this._nxtype=NXType.VALUE;		
		this.cppHandle = 0;
	}		
	 private NXType _nxtype = NXType.PTR;
}
// end of class definition
