/*
 * Java wrapper for a native auto-fit setting: an enum type plus three optional sub-messages for
 * normal, shape and best fitting. Accessors forward to native methods through cppHandle. The enum
 * crosses the native boundary as the int from getOrdinal and comes back through
 * getEnumFromOrdinal. WrapJObjectToCpp allocates a native object and pushes the non-null public
 * fields into it. NXPopulateCPPToJObject reads them back, optionally deletes the native object and
 * resets the handle to 0.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.Message;
import nexus.support.NXDatatype;
import nexus.support.NXType;

public class AutoFit extends Message {

	/**
	 * Native object address; 0 once NXPopulateCPPToJObject finishes or when built with the NXType
	 * constructor.
	 */
	private long cppHandle;
	/**
	 * PTR while backed by the native object, VALUE after its data has been copied into the public
	 * fields.
	 */
	private NXType _nxtype = NXType.PTR;

	/**
	 * Value-form fields; only WrapJObjectToCpp and NXPopulateCPPToJObject touch them, not the
	 * native-backed accessors.
	 */
	public AutoFit_AutoFitType type ;
	
	public AutoFit_NormalAutoFit normal ;
	
	public AutoFit_ShapeAutoFit shape ;
	
	public AutoFit_BestAutoFit best ;
	
	public AutoFit(NXDatatype target) {
		cppHandle = target.getcppHandle();
		super.setcppHandle(cppHandle);
	}
	
	public AutoFit(NXType _nxtype) {
		this._nxtype = _nxtype;
	}
	
	public AutoFit() {
		cppHandle = init_AutoFit();
		super.setcppHandle(cppHandle);
	}
	
	public long getcppHandle() {
		return cppHandle;
	}

	public void setcppHandle(long cppHandle) {
		super.setcppHandle(cppHandle);
		this.cppHandle = cppHandle;
	}
	
	private native long init_AutoFit();
	
	/**
	 * Maps the native int back to a constant by matching getOrdinal values, so it yields null if
	 * no constant carries that value.
	 */
	public AutoFit_AutoFitType gettype() {
     	return AutoFit_AutoFitType.getEnumFromOrdinal(native_gettype(cppHandle));
 	}
 	
 	private native int native_gettype(long _cppHandle);

	/**
	 * Each call returns a new wrapper over the native child, or null for a native handle of 0;
	 * getshape and getbest work the same way.
	 */
	public AutoFit_NormalAutoFit getnormal() {
		long gcppHandle = native_getnormal(cppHandle);
		if (gcppHandle == 0) {
			return null;
		}
		NXDatatype dataType = new NXDatatype(gcppHandle);
		AutoFit_NormalAutoFit ret = new AutoFit_NormalAutoFit(dataType);
		return ret;
	}

	private native long native_getnormal(long _cppHandle);

	public AutoFit_ShapeAutoFit getshape() {
		long gcppHandle = native_getshape(cppHandle);
		if (gcppHandle == 0) {
			return null;
		}
		NXDatatype dataType = new NXDatatype(gcppHandle);
		AutoFit_ShapeAutoFit ret = new AutoFit_ShapeAutoFit(dataType);
		return ret;
	}

	private native long native_getshape(long _cppHandle);

	public AutoFit_BestAutoFit getbest() {
		long gcppHandle = native_getbest(cppHandle);
		if (gcppHandle == 0) {
			return null;
		}
		NXDatatype dataType = new NXDatatype(gcppHandle);
		AutoFit_BestAutoFit ret = new AutoFit_BestAutoFit(dataType);
		return ret;
	}

	private native long native_getbest(long _cppHandle);

	/**
	 * var must not be null, since var.getOrdinal() dereferences it.
	 */
	public void settype(AutoFit_AutoFitType var) {
		native_settype(cppHandle, var.getOrdinal());
	}

	private native void native_settype(long _cppHandle, int var);
	
	/**
	 * Passing null sends handle 0 to the native setter.
	 */
	public void setnormal(AutoFit_NormalAutoFit data) {
		long lcppHandle = 0L;
		if (data != null) {
			lcppHandle = data.getcppHandle();
		}
		native_setnormal(cppHandle, lcppHandle);
	}

	private native void native_setnormal(long _cppHandle, long var);
	
	public void setshape(AutoFit_ShapeAutoFit data) {
		long lcppHandle = 0L;
		if (data != null) {
			lcppHandle = data.getcppHandle();
		}
		native_setshape(cppHandle, lcppHandle);
	}

	private native void native_setshape(long _cppHandle, long var);
	
	public void setbest(AutoFit_BestAutoFit data) {
		long lcppHandle = 0L;
		if (data != null) {
			lcppHandle = data.getcppHandle();
		}
		native_setbest(cppHandle, lcppHandle);
	}

	private native void native_setbest(long _cppHandle, long var);
	
	
	/**
	 * Copies the native data of section into this native object; null is sent as handle 0.
	 */
	public void CopyFrom(AutoFit section) {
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

	public boolean has_type() {
        return native_has_type(cppHandle);
    }

    private native boolean native_has_type(long _cppHandle);

	public boolean has_normal() {
        return native_has_normal(cppHandle);
    }

    private native boolean native_has_normal(long _cppHandle);

	public boolean has_shape() {
        return native_has_shape(cppHandle);
    }

    private native boolean native_has_shape(long _cppHandle);

	public boolean has_best() {
        return native_has_best(cppHandle);
    }

    private native boolean native_has_best(long _cppHandle);

	public void delete() {
		native_delete(cppHandle);
	}

	private native void native_delete(long _cppHandle);
	
	/**
	 * The null check on type keeps settype from being called with null. Each non-null sub-message
	 * gets its native object before its setter runs, so the setter receives the new handle instead
	 * of 0.
	 */
	public void WrapJObjectToCpp() {
		_nxtype = NXType.PTR;
		cppHandle = init_AutoFit();
		if ( type != null ){
			settype(type);
		}
		if ( normal != null ){
			normal.WrapJObjectToCpp();
			setnormal(normal);
		}
		if ( shape != null ){
			shape.WrapJObjectToCpp();
			setshape(shape);
		}
		if ( best != null ){
			best.WrapJObjectToCpp();
			setbest(best);
		}
	}
	
	/**
	 * type is read without a has_type check, so it is overwritten every time, possibly with null
	 * when no constant matches. Each sub-message is read only when its has_ method reports it
	 * present. Sub-messages are populated with release false, so only this object's delete() runs
	 * when release is true.
	 */
	public void NXPopulateCPPToJObject(boolean release) {
		type = gettype();
		if ( has_normal() ){
			normal = getnormal();
			normal.NXPopulateCPPToJObject(false);
		}
		if ( has_shape() ){
			shape = getshape();
			shape.NXPopulateCPPToJObject(false);
		}
		if ( has_best() ){
			best = getbest();
			best.NXPopulateCPPToJObject(false);
		}
		if(release) {
			delete();
		}
		_nxtype = NXType.VALUE;
		cppHandle = 0L;
	}

}
