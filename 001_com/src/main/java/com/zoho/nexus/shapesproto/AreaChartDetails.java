/*
 * Java-side mirror of a native area-chart record holding series, a drop-lines flag, drop-line
 * properties and category animations. While an instance points at a native object through
 * cppHandle, every getter and setter forwards to a native method. Otherwise its data lives in the
 * public fields. WrapJObjectToCpp builds a fresh native object from the public fields, wrapping
 * nested children first. NXPopulateCPPToJObject reads native values back into the fields,
 * optionally deletes the native object and drops the handle. Object-valued getters return null
 * when the native side hands back handle 0, and setters send 0 for a null argument.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.Message;
import nexus.support.NXDatatype;
import nexus.support.NXType;

public class AreaChartDetails extends Message {

	/**
	 * Address of the native object this wrapper drives. It is 0 after NXPopulateCPPToJObject and
	 * stays 0 under the NXType constructor, so native calls then receive 0.
	 */
	private long cppHandle;
	/**
	 * PTR while the data sits behind cppHandle, VALUE once NXPopulateCPPToJObject has copied it
	 * into the public fields.
	 */
	private NXType _nxtype = NXType.PTR;

	/**
	 * The public fields hold data only in the value form: WrapJObjectToCpp reads them and
	 * NXPopulateCPPToJObject fills them. The native-backed getters and setters neither read nor
	 * update them.
	 */
	public AreaChartSeries [] series ;
	
	public boolean showDropLines ;
	
	public Properties dropLines ;
	
	public AnimationData [] catAnim ;
	
	/**
	 * Wraps an existing native object without allocating one, so this wrapper and target refer to
	 * the same handle.
	 */
	public AreaChartDetails(NXDatatype target) {
		cppHandle = target.getcppHandle();
		super.setcppHandle(cppHandle);
	}
	
	/**
	 * Allocates nothing; the handle stays 0 until WrapJObjectToCpp or setcppHandle supplies one.
	 */
	public AreaChartDetails(NXType _nxtype) {
		this._nxtype = _nxtype;
	}
	
	/**
	 * Allocates a new native object and registers its handle with the base class.
	 */
	public AreaChartDetails() {
		cppHandle = init_AreaChartDetails();
		super.setcppHandle(cppHandle);
	}
	
	public long getcppHandle() {
		return cppHandle;
	}

	/**
	 * Updates both the base class copy and this class's copy of the handle so the two stay in
	 * step.
	 */
	public void setcppHandle(long cppHandle) {
		super.setcppHandle(cppHandle);
		this.cppHandle = cppHandle;
	}
	
	private native long init_AreaChartDetails();
	
	/**
	 * Builds a new wrapper around the native series array on every call, or returns null when the
	 * native side reports handle 0.
	 */
	public protobuf_array_AreaChartSeries getseries() {
		long gcppHandle = native_getseries(cppHandle);
		if (gcppHandle == 0) {
			return null;
		}
		NXDatatype dataType = new NXDatatype(gcppHandle);
		protobuf_array_AreaChartSeries ret = new protobuf_array_AreaChartSeries(dataType);
		return ret;
	}

	private native long native_getseries(long _cppHandle);

	public boolean getshowDropLines() {
		return native_getshowDropLines(cppHandle);
	}

	private native boolean native_getshowDropLines(long _cppHandle);

	public Properties getdropLines() {
		long gcppHandle = native_getdropLines(cppHandle);
		if (gcppHandle == 0) {
			return null;
		}
		NXDatatype dataType = new NXDatatype(gcppHandle);
		Properties ret = new Properties(dataType);
		return ret;
	}

	private native long native_getdropLines(long _cppHandle);

	public protobuf_array_AnimationData getcatAnim() {
		long gcppHandle = native_getcatAnim(cppHandle);
		if (gcppHandle == 0) {
			return null;
		}
		NXDatatype dataType = new NXDatatype(gcppHandle);
		protobuf_array_AnimationData ret = new protobuf_array_AnimationData(dataType);
		return ret;
	}

	private native long native_getcatAnim(long _cppHandle);

	/**
	 * A null argument is sent to the native setter as handle 0.
	 */
	public void setseries(protobuf_array_AreaChartSeries chart) {
		long lcppHandle = 0L;
		if (chart != null) {
			lcppHandle = chart.getcppHandle();
		}
		native_setseries(cppHandle, lcppHandle);
	}

	private native void native_setseries(long _cppHandle, long var);

	public void setshowDropLines(boolean var) {
		native_setshowDropLines(cppHandle, var);
	}

	private native void native_setshowDropLines(long _cppHandle, boolean var);

	public void setdropLines(Properties properties) {
		long lcppHandle = 0L;
		if (properties != null) {
			lcppHandle = properties.getcppHandle();
		}
		native_setdropLines(cppHandle, lcppHandle);
	}

	private native void native_setdropLines(long _cppHandle, long var);

	public void setcatAnim(protobuf_array_AnimationData data) {
		long lcppHandle = 0L;
		if (data != null) {
			lcppHandle = data.getcppHandle();
		}
		native_setcatAnim(cppHandle, lcppHandle);
	}

	private native void native_setcatAnim(long _cppHandle, long var);
	
	
	/**
	 * Copies the native contents of section into this object's native object; a null section is
	 * passed as handle 0.
	 */
	public void CopyFrom(AreaChartDetails section) {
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

	public boolean has_showdroplines() {
        return native_has_showdroplines(cppHandle);
    }

    private native boolean native_has_showdroplines(long _cppHandle);

	public boolean has_droplines() {
        return native_has_droplines(cppHandle);
    }

    private native boolean native_has_droplines(long _cppHandle);

	public void delete() {
		native_delete(cppHandle);
	}

	private native void native_delete(long _cppHandle);
	
	/**
	 * Each nested child gets its native object before its setter runs, because the setter reads
	 * the child's handle. showDropLines is pushed unconditionally since a boolean has no unset
	 * state, so false is written too.
	 */
	public void WrapJObjectToCpp() {
		_nxtype = NXType.PTR;
		cppHandle = init_AreaChartDetails();
		// A null array skips setseries, so the new native object keeps whatever series
		// init_AreaChartDetails gave it.
		if ( series != null ){
			protobuf_array_AreaChartSeries items = new protobuf_array_AreaChartSeries();
			items.nxJavaArrayToCPPObject(series);
			setseries(items);
		}
		setshowDropLines(showDropLines);
		if ( dropLines != null ){
			dropLines.WrapJObjectToCpp();
			setdropLines(dropLines);
		}
		if ( catAnim != null ){
			protobuf_array_AnimationData items = new protobuf_array_AnimationData();
			items.nxJavaArrayToCPPObject(catAnim);
			setcatAnim(items);
		}
	}
	
	/**
	 * Repeated fields and the flag are read unconditionally. dropLines is read only when
	 * has_droplines reports it present, so when it is absent the Java field keeps its earlier
	 * value. Children are populated with release false, so only this object's delete() runs when
	 * release is true.
	 */
	public void NXPopulateCPPToJObject(boolean release) {
		series = getseries().nxCPPObjectToJavaArray(false);
		showDropLines = getshowDropLines();
		if ( has_droplines() ){
			dropLines = getdropLines();
			dropLines.NXPopulateCPPToJObject(false);
		}
		catAnim = getcatAnim().nxCPPObjectToJavaArray(false);
		if(release) {
			delete();
		}
		_nxtype = NXType.VALUE;
		cppHandle = 0L;
	}

}
