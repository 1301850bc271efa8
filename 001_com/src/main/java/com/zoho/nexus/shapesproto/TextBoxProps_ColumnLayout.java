/*
 * Wraps a native column-layout record of two ints, num and gap, behind a long handle, usable by
 * handle or by value like the other messages here. WrapJObjectToCpp allocates a native object and
 * writes both fields into it. NXPopulateCPPToJObject copies them back, optionally deletes the
 * native side, then switches to VALUE and zeroes the handle.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.Message;
import nexus.support.NXDatatype;
import nexus.support.NXType;

public class TextBoxProps_ColumnLayout extends Message{
	private long cppHandle;
	 private NXType _nxtype=NXType.PTR;
	public int num;
	public int gap;
	/**
	 * Adopts an existing native object instead of allocating one.
	 */
	public TextBoxProps_ColumnLayout(NXDatatype nxdtype){
		cppHandle=nxdtype.getcppHandle();
		super.setcppHandle(cppHandle);
	}
	public TextBoxProps_ColumnLayout(NXType nxtype){
		this._nxtype=nxtype;
	}
	public TextBoxProps_ColumnLayout() { 
			cppHandle= init_TextBoxProps_ColumnLayout ();
		 super.setcppHandle(cppHandle); 
	}
	public long getcppHandle(){return cppHandle;}
	public void setcppHandle(long handle){ super.setcppHandle(handle); this.cppHandle=handle;}
	private native long init_TextBoxProps_ColumnLayout ();
		public int getnum(){ return native_getnum(cppHandle); }
		private native int native_getnum(long cppHandle);
		public int getgap(){ return native_getgap(cppHandle); }
		private native int native_getgap(long cppHandle);
		public void setnum( final int num){native_setnum(cppHandle,num);; }
		private native void native_setnum(long cppHandle, int num);
		public void setgap( final int gap){native_setgap(cppHandle,gap);; }
		private native void native_setgap(long cppHandle, int gap);
	/**
	 * A null source reaches native code as handle 0.
	 */
	public void CopyFrom(TextBoxProps_ColumnLayout other) { native_CopyFrom(cppHandle,other!=null? other.getcppHandle():0); }
	private native void native_CopyFrom(long cppHandle,long otherHandle);
	public void Clear() { native_Clear(cppHandle); }
	private native void native_Clear(long cppHandle);
			public boolean has_num() { return native_has_num(cppHandle); }
			private native boolean native_has_num(long cppHandle);
			public boolean has_gap() { return native_has_gap(cppHandle); }
			private native boolean native_has_gap(long cppHandle);
	public void delete() { native_delete(cppHandle); }
	private native void native_delete(long cppHandle);
	public void WrapJObjectToCpp() 
	{ 
		_nxtype=NXType.PTR;
		// cppHandle is replaced by the new native object before any write, so the setters below
		// target that object.
		cppHandle= init_TextBoxProps_ColumnLayout ();
		//JNI_SIMPLE_TYPE_VALUE_SETTER
		this.setnum(num); 
		this.setgap(gap); 
	}
	public void NXPopulateCPPToJObject(boolean autoClearToDestruct) 
	{ 
		//JNI_SIMPLE_TYPE_VALUE_GETTER
		num= this.getnum(); 
		gap= this.getgap(); 
			// Passing true deletes the native object after the copy; either way cppHandle ends at
			// 0, so later getters pass 0 to native code.
			if(autoClearToDestruct) delete();
			_nxtype=NXType.VALUE; 
			cppHandle=0;
	}
}
