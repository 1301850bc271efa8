/*
 * Wraps a native paragraph-spacing record with two boolean flags behind a long handle, usable by
 * handle or by value. WrapJObjectToCpp allocates a fresh native object and writes both public
 * flags into it, and NXPopulateCPPToJObject reads them back into the fields. After populating, the
 * instance is marked VALUE and its handle is zero, so it holds only the Java copies.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.Message;
import nexus.support.NXDatatype;
import nexus.support.NXType;

public class TextBoxProps_ParaSpacingProps extends Message{
	private long cppHandle;
	 private NXType _nxtype=NXType.PTR;
	public boolean spcBefFirst;
	public boolean spcAftLast;
	/**
	 * Shares the handle held by the given NXDatatype; nothing is allocated.
	 */
	public TextBoxProps_ParaSpacingProps(NXDatatype nxdtype){
		cppHandle=nxdtype.getcppHandle();
		super.setcppHandle(cppHandle);
	}
	/**
	 * No native object is created, so cppHandle stays 0 until wrapped or set.
	 */
	public TextBoxProps_ParaSpacingProps(NXType nxtype){
		this._nxtype=nxtype;
	}
	public TextBoxProps_ParaSpacingProps() { 
			cppHandle= init_TextBoxProps_ParaSpacingProps ();
		 super.setcppHandle(cppHandle); 
	}
	public long getcppHandle(){return cppHandle;}
	public void setcppHandle(long handle){ super.setcppHandle(handle); this.cppHandle=handle;}
	private native long init_TextBoxProps_ParaSpacingProps ();
		public boolean getspcBefFirst(){ return native_getspcBefFirst(cppHandle); }
		private native boolean native_getspcBefFirst(long cppHandle);
		public boolean getspcAftLast(){ return native_getspcAftLast(cppHandle); }
		private native boolean native_getspcAftLast(long cppHandle);
		public void setspcBefFirst( final boolean spcBefFirst){native_setspcBefFirst(cppHandle,spcBefFirst);; }
		private native void native_setspcBefFirst(long cppHandle, boolean spcBefFirst);
		public void setspcAftLast( final boolean spcAftLast){native_setspcAftLast(cppHandle,spcAftLast);; }
		private native void native_setspcAftLast(long cppHandle, boolean spcAftLast);
	public void CopyFrom(TextBoxProps_ParaSpacingProps other) { native_CopyFrom(cppHandle,other!=null? other.getcppHandle():0); }
	private native void native_CopyFrom(long cppHandle,long otherHandle);
	public void Clear() { native_Clear(cppHandle); }
	private native void native_Clear(long cppHandle);
			/**
			 * Reports whether the native flag was set, which the plain getter does not tell apart
			 * from false.
			 */
			public boolean has_spcbeffirst() { return native_has_spcbeffirst(cppHandle); }
			private native boolean native_has_spcbeffirst(long cppHandle);
			public boolean has_spcaftlast() { return native_has_spcaftlast(cppHandle); }
			private native boolean native_has_spcaftlast(long cppHandle);
	public void delete() { native_delete(cppHandle); }
	private native void native_delete(long cppHandle);
	public void WrapJObjectToCpp() 
	{ 
		_nxtype=NXType.PTR;
		cppHandle= init_TextBoxProps_ParaSpacingProps ();
		//JNI_SIMPLE_TYPE_VALUE_SETTER
		this.setspcBefFirst(spcBefFirst); 
		this.setspcAftLast(spcAftLast); 
	}
	public void NXPopulateCPPToJObject(boolean autoClearToDestruct) 
	{ 
		//JNI_SIMPLE_TYPE_VALUE_GETTER
		spcBefFirst= this.getspcBefFirst(); 
		spcAftLast= this.getspcAftLast(); 
			// The flags are copied before the optional delete(), while the handle still refers to
			// the native object.
			if(autoClearToDestruct) delete();
			_nxtype=NXType.VALUE; 
			cppHandle=0;
	}
}
