/*
 * Wraps a native custom animation made of a start attribute set, an end attribute set and a
 * repeated path of CustomGeometry values. Accessors pass cppHandle to native methods, and the
 * repeated path crosses as a protobuf_array_CustomGeometry handle instead of a Java array.
 * WrapJObjectToCpp builds the native object from the public fields, turning pathToFollow into a
 * native array. NXPopulateCPPToJObject reads everything back and converts the native array into a
 * Java array.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.Message;
import nexus.support.NXDatatype;
import nexus.support.NXType;

public class CustomAnimation extends Message
{
	private long cppHandle;

	private NXType _nxtype = NXType.PTR;

	public CustomAnimation_CustomAnimationAttributes atStart;

	public CustomAnimation_CustomAnimationAttributes byEnd;

	/**
	 * Java-side copy only; the native side holds the path as an array object reached through
	 * getpathToFollow.
	 */
	public CustomGeometry pathToFollow[];

	public CustomAnimation(NXDatatype _NXDatatype_)
	{
		this.cppHandle = ((NXDatatype)_NXDatatype_).getcppHandle();
		super.setcppHandle(this.cppHandle);
	}

	public CustomAnimation(NXType _NXType_)
	{
		this._nxtype = _NXType_;
	}

	public CustomAnimation()
	{
		cppHandle = init_CustomAnimation();
		super.setcppHandle(this.cppHandle);
	}

	public long getcppHandle()
	{
		return cppHandle;
	}

	public void setcppHandle(long cppHandle)
	{
		super.setcppHandle(cppHandle);
		this.cppHandle = cppHandle;
	
	}

	private native long init_CustomAnimation();

	//getters
	public CustomAnimation_CustomAnimationAttributes getatStart()
	{
		long _cppHandle = (native_getatStart(this.cppHandle));
		CustomAnimation_CustomAnimationAttributes retVal = null;
		if (_cppHandle == 0)
			return null;
		NXDatatype nxtype = null;
		nxtype = new NXDatatype(_cppHandle);
		retVal = new CustomAnimation_CustomAnimationAttributes(nxtype);
		return retVal;
	}

	private native long native_getatStart(long cppHandle);

	public CustomAnimation_CustomAnimationAttributes getbyEnd()
	{
		long _cppHandle = (native_getbyEnd(this.cppHandle));
		CustomAnimation_CustomAnimationAttributes retVal = null;
		if (_cppHandle == 0)
			return null;
		NXDatatype nxtype = null;
		nxtype = new NXDatatype(_cppHandle);
		retVal = new CustomAnimation_CustomAnimationAttributes(nxtype);
		return retVal;
	}

	private native long native_getbyEnd(long cppHandle);

	/**
	 * Returns a wrapper over the native array, or null when the native call returns 0.
	 */
	public protobuf_array_CustomGeometry getpathToFollow()
	{
		long _cppHandle = (native_getpathToFollow(this.cppHandle));
		protobuf_array_CustomGeometry retVal = null;
		if (_cppHandle == 0)
			return null;
		NXDatatype nxtype = null;
		nxtype = new NXDatatype(_cppHandle);
		retVal = new protobuf_array_CustomGeometry(nxtype);
		return retVal;
	}

	private native long native_getpathToFollow(long cppHandle);

	//setters
	public void setatStart(CustomAnimation_CustomAnimationAttributes _arg1)
	{
		long __arg1 = 0;
		if (_arg1 != null)
			__arg1 = _arg1.getcppHandle();
		this.native_setatStart(this.cppHandle,__arg1);
	}

	private native void native_setatStart(long cppHandle,long _arg1);

	public void setbyEnd(CustomAnimation_CustomAnimationAttributes _arg1)
	{
		long __arg1 = 0;
		if (_arg1 != null)
			__arg1 = _arg1.getcppHandle();
		this.native_setbyEnd(this.cppHandle,__arg1);
	}

	private native void native_setbyEnd(long cppHandle,long _arg1);

	public void setpathToFollow(protobuf_array_CustomGeometry _arg1)
	{
		long __arg1 = 0;
		// A null array is passed as handle 0.
		if (_arg1 != null)
			__arg1 = _arg1.getcppHandle();
		this.native_setpathToFollow(this.cppHandle,__arg1);
	}

	private native void native_setpathToFollow(long cppHandle,long _arg1);

	//native methods  
	public void CopyFrom(CustomAnimation _arg1)
	{
		long __arg1 = 0;
		if (_arg1 != null)
			__arg1 = _arg1.getcppHandle();
		this.native_CopyFrom(this.cppHandle,__arg1);
		;
	}

	private native void native_CopyFrom(long cppHandle,long _arg1);

	public void Clear()
	{
		this.native_Clear(this.cppHandle);
	}

	private native void native_Clear(long cppHandle);

	public boolean has_atstart()
	{
		return this.native_has_atstart(this.cppHandle);
	}

	private native boolean native_has_atstart(long cppHandle);

	public boolean has_byend()
	{
		return this.native_has_byend(this.cppHandle);
	}

	private native boolean native_has_byend(long cppHandle);

	public void delete()
	{
		this.native_delete(this.cppHandle);
	}

	private native void native_delete(long cppHandle);

	public void WrapJObjectToCpp()
	{
		this._nxtype = NXType.PTR;
		this.cppHandle = this.init_CustomAnimation();
		if (this.atStart != null)
		{
			// Each attribute set is wrapped before its setter so that it has a handle to pass.
			this.atStart.WrapJObjectToCpp();
			this.setatStart(this.atStart);
		}
		if (this.byEnd != null)
		{
			this.byEnd.WrapJObjectToCpp();
			this.setbyEnd(this.byEnd);
		}
		if (this.pathToFollow != null)
		{
			// nxJavaArrayToCPPObject builds a new native array object from the Java array, and its
			// handle is then handed to setpathToFollow.
			protobuf_array_CustomGeometry array_of_CustomGeometry = new protobuf_array_CustomGeometry();
			array_of_CustomGeometry.nxJavaArrayToCPPObject(this.pathToFollow);
			this.setpathToFollow(array_of_CustomGeometry);
		}
	}

	public void NXPopulateCPPToJObject(boolean _flag_)
	{
		// Absent attribute sets are skipped, so their fields keep whatever they held before.
		if (this.has_atstart())
		{
			this.atStart = this.getatStart();
			this.atStart.NXPopulateCPPToJObject(false);
		}
		if (this.has_byend())
		{
			this.byEnd = this.getbyEnd();
			this.byEnd.NXPopulateCPPToJObject(false);
		}
		// The path is read on every call without a presence check, and the resulting Java array
		// replaces pathToFollow.
		protobuf_array_CustomGeometry array_of_CustomGeometry = this.getpathToFollow();
		this.pathToFollow = array_of_CustomGeometry.nxCPPObjectToJavaArray(false);
		// delete follows all reads, including the path array, and cppHandle is zeroed only after
		// it.
		if (_flag_)
			this.delete();
		this._nxtype = NXType.VALUE;
		this.cppHandle = 0;
	}

}
