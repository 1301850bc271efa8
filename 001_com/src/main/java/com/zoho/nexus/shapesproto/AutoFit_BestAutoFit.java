/*
 * Java wrapper for a native message with two float scale factors, using the same handle-or-value
 * pattern. Getters and setters forward to native methods through cppHandle. WrapJObjectToCpp
 * allocates a native object and writes both public floats into it. NXPopulateCPPToJObject reads
 * both back, optionally deletes the native object and resets the handle to 0.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.Message;
import nexus.support.NXDatatype;
import nexus.support.NXType;

public class AutoFit_BestAutoFit extends Message {

	/**
	 * Native object address; 0 after NXPopulateCPPToJObject or under the NXType constructor.
	 */
	private long cppHandle;
	private NXType _nxtype = NXType.PTR;

	/**
	 * Value-form copies; the native getters and setters don't read or update them.
	 */
	public float fontScale ;
	
	public float lineSpaceScale ;
	
	public AutoFit_BestAutoFit(NXDatatype target) {
		cppHandle = target.getcppHandle();
		super.setcppHandle(cppHandle);
	}
	
	/**
	 * Only records the type; no native object is allocated and cppHandle stays 0.
	 */
	public AutoFit_BestAutoFit(NXType _nxtype) {
		this._nxtype = _nxtype;
	}
	
	public AutoFit_BestAutoFit() {
		cppHandle = init_AutoFit_BestAutoFit();
		super.setcppHandle(cppHandle);
	}
	
	public long getcppHandle() {
		return cppHandle;
	}

	public void setcppHandle(long cppHandle) {
		super.setcppHandle(cppHandle);
		this.cppHandle = cppHandle;
	}
	
	private native long init_AutoFit_BestAutoFit();
	
	public float getfontScale() {
		return native_getfontScale(cppHandle);
	}

	private native float native_getfontScale(long _cppHandle);

	public float getlineSpaceScale() {
		return native_getlineSpaceScale(cppHandle);
	}

	private native float native_getlineSpaceScale(long _cppHandle);

	public void setfontScale(float var) {
		native_setfontScale(cppHandle, var);
	}

	private native void native_setfontScale(long _cppHandle, float var);

	public void setlineSpaceScale(float var) {
		native_setlineSpaceScale(cppHandle, var);
	}

	private native void native_setlineSpaceScale(long _cppHandle, float var);
	
	
	/**
	 * Copies section's native data into this native object; a null section is sent as handle 0.
	 */
	public void CopyFrom(AutoFit_BestAutoFit section) {
		long lcppHandle = 0L;
		if (section != null) {
			lcppHandle = section.getcppHandle();
		}
		native_CopyFrom(cppHandle, lcppHandle);
	}

	private native void native_CopyFrom(long _cppHandle, long section);

	public void Clear() {
		native_Clear(cppHandle);
	}

	private native void native_Clear(long _cppHandle);

	public boolean has_fontscale() {
        return native_has_fontscale(cppHandle);
    }

    private native boolean native_has_fontscale(long _cppHandle);

	public boolean has_linespacescale() {
        return native_has_linespacescale(cppHandle);
    }

    private native boolean native_has_linespacescale(long _cppHandle);

	public void delete() {
		native_delete(cppHandle);
	}

	private native void native_delete(long _cppHandle);
	
	/**
	 * Both floats are written unconditionally, so fields still at 0.0 become explicit native
	 * values rather than staying unset.
	 */
	public void WrapJObjectToCpp() {
		_nxtype = NXType.PTR;
		cppHandle = init_AutoFit_BestAutoFit();
		setfontScale(fontScale);
		setlineSpaceScale(lineSpaceScale);
	}
	
	/**
	 * Both floats are read without consulting has_fontscale or has_linespacescale, so an unset
	 * native field yields whatever the native getter returns. With release true the native object
	 * is deleted before the handle is cleared; with false it is not deleted here.
	 */
	public void NXPopulateCPPToJObject(boolean release) {
		fontScale = getfontScale();
		lineSpaceScale = getlineSpaceScale();
		if(release) {
			delete();
		}
		_nxtype = NXType.VALUE;
		cppHandle = 0L;
	}

}
