/*
 * Mirrors a native record holding three string ids and a boolean flag, keeping a Java shell whose
 * cppHandle addresses the native object. Getters, setters, has_ checks, CopyFrom, Clear and delete
 * each forward that handle to a native method. The public fields are a detached copy.
 * WrapJObjectToCpp allocates a fresh native object and pushes the fields into it.
 * NXPopulateCPPToJObject reads every value back into the fields, optionally deletes the native
 * object and zeroes the handle, so accessor calls made after population pass handle 0 to native
 * code.
 */
package com.zoho.nexus.commonproto;

import nexus.support.Message;
import nexus.support.NXDatatype;
import nexus.support.NXType;

public class ElementCategory_ElementLeader_Follower extends Message
{
	/**
	 * Attaches to an existing native object: the handle is taken from nxdata and also recorded in
	 * the Message base class through setcppHandle.
	 */
	public ElementCategory_ElementLeader_Follower(NXDatatype nxdata)
	{
		this.cppHandle = nxdata.getcppHandle();
		this.setcppHandle(this.cppHandle);
	}

	/**
	 * Stores only the kind and leaves cppHandle at zero; a native object is attached later by
	 * WrapJObjectToCpp or setcppHandle.
	 */
	public ElementCategory_ElementLeader_Follower(NXType nxtype)
	{
		this._nxtype = nxtype;
	}

	/**
	 * Allocates a new native object through the native initializer and registers its handle with
	 * the base class.
	 */
	public ElementCategory_ElementLeader_Follower()
	{
		this.cppHandle = init_ElementCategory_ElementLeader_Follower();
		this.setcppHandle(this.cppHandle);
	}

	public long getcppHandle()
	{
		return this.cppHandle;
	}

	/**
	 * Keeps the base-class copy and this class's own field in step, because every accessor here
	 * reads only the local field.
	 */
	public void setcppHandle(long cppHandle)
	{
		super.setcppHandle(cppHandle);
		this.cppHandle = cppHandle;
	}

	private native long init_ElementCategory_ElementLeader_Follower();
	/**
	 * Java-side copies of the native values, read by WrapJObjectToCpp and filled by
	 * NXPopulateCPPToJObject; the set methods do not touch them.
	 */
	public String id;
	public String documentId;
	public String screenId;
		public boolean baseLeader;

	public String getid()
	{
		return native_getid(this.cppHandle);
	}

	private native String native_getid( long cppHandle );
		
	public String getdocumentId()
	{
		return native_getdocumentId(this.cppHandle);
	}

	private native String native_getdocumentId( long cppHandle );
		
	public String getscreenId()
	{
		return native_getscreenId(this.cppHandle);
	}

	private native String native_getscreenId( long cppHandle );
		
	public boolean getbaseLeader()
	{
		return native_getbaseLeader(this.cppHandle);
	}

	private native boolean native_getbaseLeader( long cppHandle );
		
	public void setid(String val)
	{
		native_setid(this.cppHandle, val);
	}

	private native void native_setid( long cppHandle, String val );
	
	public void setdocumentId(String val)
	{
		native_setdocumentId(this.cppHandle, val);
	}

	private native void native_setdocumentId( long cppHandle, String val );
	
	public void setscreenId(String val)
	{
		native_setscreenId(this.cppHandle, val);
	}

	private native void native_setscreenId( long cppHandle, String val );
	
	public void setbaseLeader(boolean val)
	{
		native_setbaseLeader(this.cppHandle, val);
	}

	private native void native_setbaseLeader( long cppHandle, boolean val );

	/**
	 * A null source is sent to native code as handle 0 instead of failing in Java.
	 */
	public void CopyFrom(ElementCategory_ElementLeader_Follower other) 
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

	public boolean has_id()
	{
		return native_has_id(this.cppHandle);
	}

	private native boolean native_has_id( long cppHandle );
	
	public boolean has_documentid()
	{
		return native_has_documentid(this.cppHandle);
	}

	private native boolean native_has_documentid( long cppHandle );
	
	public boolean has_screenid()
	{
		return native_has_screenid(this.cppHandle);
	}

	private native boolean native_has_screenid( long cppHandle );
	
	public boolean has_baseleader()
	{
		return native_has_baseleader(this.cppHandle);
	}

	private native boolean native_has_baseleader( long cppHandle );
	
	public void delete()
	{
		native_delete(this.cppHandle);
	}
	
	private native void native_delete(long cppHandle);

	private long cppHandle;
	
	//Conversion from Java to Native(CPP)
	public void WrapJObjectToCpp() 
	{
		// Whatever handle was held before is simply overwritten by the newly allocated native
		// object.
		this._nxtype = NXType.PTR;
		this.cppHandle = init_ElementCategory_ElementLeader_Follower(); //returns the cpp pointer as a java long
		
		// Only non-null strings are written, so a null field leaves that native field as the
		// initializer left it; baseLeader has no null state and is always written.
		if(this.id != null)
		{
			this.setid(this.id); 			
		}
		if(this.documentId != null)
		{
			this.setdocumentId(this.documentId); 			
		}
		if(this.screenId != null)
		{
			this.setscreenId(this.screenId); 			
		}

		
			this.setbaseLeader(this.baseLeader); 		}

	//To populate with CPPValues into JavaObject
	public void NXPopulateCPPToJObject(boolean del) 
	{
		// Every field is copied without consulting the has_ checks, unlike the null checks used on
		// the way in.
		this.id = this.getid();
		this.documentId = this.getdocumentId();
		this.screenId = this.getscreenId();
			this.baseLeader = this.getbaseLeader();
			
		// With del false the native object stays alive for whoever owns it; with true it is freed
		// through delete before the handle is dropped.
		if(del)
		{
			this.delete();	//Call user defined delete. 
		}
		
		// Marks the object as value-only; together with the zero handle this records that it is no
		// longer backed by native data.
		this._nxtype=NXType.VALUE;		
		this.cppHandle = 0;
	}		
	 /**
	  * PTR while backed by a native object and VALUE after population; the NXType constructor can
	  * set any kind.
	  */
	 private NXType _nxtype = NXType.PTR;
}
// end of class definition
