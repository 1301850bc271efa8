/*
 * Mirrors a native record holding a value-variant enum and two float bounds, reached through a
 * long handle. Code can use it by handle, where each getter and setter calls into native code, or
 * by value, through the public fields. WrapJObjectToCpp allocates a native object and pushes the
 * fields into it. NXPopulateCPPToJObject pulls the native values back into the fields, can delete
 * the native object, and leaves the handle at zero.
 */
package com.zoho.nexus.shapesproto;

import com.zoho.nexus.commonproto.CommonField_ValueVariant;

import nexus.support.Message;
import nexus.support.NXDatatype;
import nexus.support.NXType;

public class TextBoxProps_BaseSetting_MinMaxValue extends Message{
	/**
	 * Address passed to every native accessor; it is 0 after NXPopulateCPPToJObject until
	 * WrapJObjectToCpp or setcppHandle supplies another.
	 */
	private long cppHandle;
	 private NXType _nxtype=NXType.PTR;
	public CommonField_ValueVariant valueVariant;
	public float minimum;
	public float maximum;
	public TextBoxProps_BaseSetting_MinMaxValue(NXDatatype nxdtype){
		cppHandle=nxdtype.getcppHandle();
		super.setcppHandle(cppHandle);
	}
	/**
	 * Records only the mode; cppHandle keeps its default of 0, so native accessors receive 0 until
	 * a handle is set.
	 */
	public TextBoxProps_BaseSetting_MinMaxValue(NXType nxtype){
		this._nxtype=nxtype;
	}
	public TextBoxProps_BaseSetting_MinMaxValue() { 
			cppHandle= init_TextBoxProps_BaseSetting_MinMaxValue ();
		 super.setcppHandle(cppHandle); 
	}
	public long getcppHandle(){return cppHandle;}
	public void setcppHandle(long handle){ super.setcppHandle(handle); this.cppHandle=handle;}
	private native long init_TextBoxProps_BaseSetting_MinMaxValue ();
		/**
		 * The native int goes through getEnumFromOrdinal, which returns null when no constant
		 * carries that number.
		 */
		public CommonField_ValueVariant getvalueVariant(){ int ordinal=native_getvalueVariant(cppHandle); return CommonField_ValueVariant.getEnumFromOrdinal(ordinal); }
		private native int native_getvalueVariant(long cppHandle);
		public float getminimum(){ return native_getminimum(cppHandle); }
		private native float native_getminimum(long cppHandle);
		public float getmaximum(){ return native_getmaximum(cppHandle); }
		private native float native_getmaximum(long cppHandle);
		/**
		 * Sends the constant's declaration position from ordinal(); a null argument throws
		 * NullPointerException here.
		 */
		public void setvalueVariant( final CommonField_ValueVariant valueVariant){native_setvalueVariant(cppHandle,valueVariant.ordinal());; }
		private native void native_setvalueVariant(long cppHandle, int valueVariant);
		public void setminimum( final float minimum){native_setminimum(cppHandle,minimum);; }
		private native void native_setminimum(long cppHandle, float minimum);
		public void setmaximum( final float maximum){native_setmaximum(cppHandle,maximum);; }
		private native void native_setmaximum(long cppHandle, float maximum);
	public void CopyFrom(TextBoxProps_BaseSetting_MinMaxValue other) { native_CopyFrom(cppHandle,other!=null? other.getcppHandle():0); }
	private native void native_CopyFrom(long cppHandle,long otherHandle);
	public void Clear() { native_Clear(cppHandle); }
	private native void native_Clear(long cppHandle);
			public boolean has_valuevariant() { return native_has_valuevariant(cppHandle); }
			private native boolean native_has_valuevariant(long cppHandle);
			public boolean has_minimum() { return native_has_minimum(cppHandle); }
			private native boolean native_has_minimum(long cppHandle);
			public boolean has_maximum() { return native_has_maximum(cppHandle); }
			private native boolean native_has_maximum(long cppHandle);
	public void delete() { native_delete(cppHandle); }
	private native void native_delete(long cppHandle);
	public void WrapJObjectToCpp() 
	{ 
		_nxtype=NXType.PTR;
		cppHandle= init_TextBoxProps_BaseSetting_MinMaxValue ();
		//JNI_SIMPLE_TYPE_VALUE_SETTER
		 	if(valueVariant!=null) { this.setvalueVariant(valueVariant);}
		this.setminimum(minimum); 
		this.setmaximum(maximum); 
	}
	public void NXPopulateCPPToJObject(boolean autoClearToDestruct) 
	{ 
		//JNI_SIMPLE_TYPE_VALUE_GETTER
		valueVariant= this.getvalueVariant(); 
		minimum= this.getminimum(); 
		maximum= this.getmaximum(); 
			// The fields are copied before the optional delete() so the reads run on the live
			// handle; the has_ checks are not consulted, so unset fields take whatever the native
			// getters return.
			if(autoClearToDestruct) delete();
			_nxtype=NXType.VALUE; 
			cppHandle=0;
	}
}
