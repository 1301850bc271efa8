/*
 * Wraps a native chart-layout record holding title and legend positions plus two repeated lists,
 * axis layout data and chart-type data, behind a long handle. Single records are exchanged as
 * wrappers around handles, while the lists travel as protobuf_array_ wrapper objects that convert
 * to and from plain Java arrays. WrapJObjectToCpp builds a native record from the public fields
 * and NXPopulateCPPToJObject reads it back into them before dropping the handle.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.Message;
import nexus.support.NXDatatype;
import nexus.support.NXType;

public class ChartLayout extends Message
{
  public ChartLayout_ChartLayoutPosition title;
  public ChartLayout_ChartLayoutPosition legend;
  /**
   * Java arrays that mirror the native repeated lists; they only reach the native record through
   * WrapJObjectToCpp, which converts each into its array wrapper.
   */
  public ChartLayout_AxisLayoutData[] axis;
  public ChartLayout_ChartTypeSpecificData[] chart;

  // Class members
  private long cppHandle;
  /**
   * PTR while backed by a native handle, VALUE after NXPopulateCPPToJObject has moved the data
   * into the fields.
   */
  private NXType _nxtype = NXType.PTR;


  /**
   * Wraps an existing native record by its handle, as returned from a native getter; no new record
   * is created.
   */
  public ChartLayout(NXDatatype nxdt) {
    this.cppHandle = nxdt.getcppHandle();
    super.setcppHandle(this.cppHandle);
  }

  public ChartLayout(NXType nxType) {
        this._nxtype = nxType;
  }

  public ChartLayout() {
    this.cppHandle = this.init_ChartLayout();
    super.setcppHandle(this.cppHandle);
  }

  private native long init_ChartLayout();

  public long getcppHandle() {
    return this.cppHandle;
  }

  public void setcppHandle(long handle) {
    super.setcppHandle(handle);
    this.cppHandle = handle;
  }

  public ChartLayout_ChartLayoutPosition gettitle() {
    long value = native_gettitle(this.cppHandle);
    if (value == 0) {
      return null;
    } else  {
      NXDatatype nxdt = new NXDatatype(value);
      return (new ChartLayout_ChartLayoutPosition(nxdt));
    }
  }
  private native long native_gettitle(long cppHandle);

  public ChartLayout_ChartLayoutPosition getlegend() {
    long value = native_getlegend(this.cppHandle);
    if (value == 0) {
      return null;
    } else  {
      NXDatatype nxdt = new NXDatatype(value);
      return (new ChartLayout_ChartLayoutPosition(nxdt));
    }
  }
  private native long native_getlegend(long cppHandle);

  /**
   * Returns a wrapper over the native list, not a Java array; a 0 handle gives null.
   */
  public protobuf_array_ChartLayout_AxisLayoutData getaxis() {
    long value = native_getaxis(this.cppHandle);
    if (value == 0) {
      return null;
    } else  {
      NXDatatype nxdt = new NXDatatype(value);
      return (new protobuf_array_ChartLayout_AxisLayoutData(nxdt));
    }
  }
  private native long native_getaxis(long cppHandle);

  public protobuf_array_ChartLayout_ChartTypeSpecificData getchart() {
    long value = native_getchart(this.cppHandle);
    if (value == 0) {
      return null;
    } else  {
      NXDatatype nxdt = new NXDatatype(value);
      return (new protobuf_array_ChartLayout_ChartTypeSpecificData(nxdt));
    }
  }
  private native long native_getchart(long cppHandle);


  public void settitle(ChartLayout_ChartLayoutPosition value) {
    long cppObj = 0;
    if (value != null) {
      cppObj = value.getcppHandle();
    }
    native_settitle(this.cppHandle, cppObj);
  }
  private native void native_settitle(long cppHandle, long value);

  public void setlegend(ChartLayout_ChartLayoutPosition value) {
    long cppObj = 0;
    if (value != null) {
      cppObj = value.getcppHandle();
    }
    native_setlegend(this.cppHandle, cppObj);
  }
  private native void native_setlegend(long cppHandle, long value);

  /**
   * Takes the array wrapper, not the Java array field; null is sent as handle 0.
   */
  public void setaxis(protobuf_array_ChartLayout_AxisLayoutData value) {
    long cppObj = 0;
    if (value != null) {
      cppObj = value.getcppHandle();
    }
    native_setaxis(this.cppHandle, cppObj);
  }
  private native void native_setaxis(long cppHandle, long value);

  public void setchart(protobuf_array_ChartLayout_ChartTypeSpecificData value) {
    long cppObj = 0;
    if (value != null) {
      cppObj = value.getcppHandle();
    }
    native_setchart(this.cppHandle, cppObj);
  }
  private native void native_setchart(long cppHandle, long value);


  public void CopyFrom(ChartLayout ptr) {
    long cppObj = 0;
    if (ptr != null) {
      cppObj = ptr.getcppHandle();
    }
    native_CopyFrom(this.cppHandle, cppObj);
  }
  private native void native_CopyFrom(long lhscppHandle, long ptrcppHandle);

  public void Clear() {
    native_Clear(this.cppHandle);
  }
  private native void native_Clear(long cppHandle);

  /**
   * Only title and legend have presence checks; the two lists have none, so NXPopulateCPPToJObject
   * reads them unconditionally.
   */
  public boolean has_title() {
    return native_has_title(this.cppHandle);
  }
  private native boolean native_has_title(long cppHandle);

  public boolean has_legend() {
    return native_has_legend(this.cppHandle);
  }
  private native boolean native_has_legend(long cppHandle);


  public void delete() {
    native_delete(this.cppHandle);
  }

  private native void native_delete(long cppHandle);

  /**
   * Starts a new native record, then writes each non-null field: title and legend are wrapped
   * first so they own handles, and each Java array is copied into a freshly allocated array
   * wrapper whose handle is then set on the record.
   */
  public void WrapJObjectToCpp() {
   this._nxtype = NXType.PTR;
   this.cppHandle = init_ChartLayout();
   if(this.title != null) {
     this.title.WrapJObjectToCpp();
     this.settitle(this.title);
   }
   if(this.legend != null) {
     this.legend.WrapJObjectToCpp();
     this.setlegend(this.legend);
   }
   if(this.axis != null) {
     protobuf_array_ChartLayout_AxisLayoutData cppAxis = new protobuf_array_ChartLayout_AxisLayoutData();
     cppAxis.nxJavaArrayToCPPObject(this.axis);
     this.setaxis(cppAxis);
   }
   if(this.chart != null) {
     protobuf_array_ChartLayout_ChartTypeSpecificData cppChart = new protobuf_array_ChartLayout_ChartTypeSpecificData();
     cppChart.nxJavaArrayToCPPObject(this.chart);
     this.setchart(cppChart);
   }
  }

  /**
   * title and legend are read only when present, the lists are always converted back to Java
   * arrays with false passed down, and snapOld then decides whether the native record is deleted
   * before the handle is zeroed and the object becomes VALUE.
   */
  public void NXPopulateCPPToJObject(boolean snapOld) {
    if(this.has_title()) {
     this.title = this.gettitle();
     this.title.NXPopulateCPPToJObject(false);
    }
    if(this.has_legend()) {
     this.legend = this.getlegend();
     this.legend.NXPopulateCPPToJObject(false);
    }
    protobuf_array_ChartLayout_AxisLayoutData cppAxis = this.getaxis();
    this.axis = cppAxis.nxCPPObjectToJavaArray(false);
    protobuf_array_ChartLayout_ChartTypeSpecificData cppChart = this.getchart();
    this.chart = cppChart.nxCPPObjectToJavaArray(false);
    if (snapOld) {
      this.delete();
    }
    this._nxtype = NXType.VALUE;
    this.cppHandle = 0;
  }

}
