/*
 * Wraps a native message with three nested message fields (position, dimension and scroll) through
 * a long handle that every operation passes to native code. Getters wrap the raw child handle that
 * native code returns in a new Java object, or return null when that handle is 0. Setters send a
 * child's current handle, or 0 for null. WrapJObjectToCpp builds a native tree from the public
 * fields by wrapping each child before attaching it. NXPopulateCPPToJObject walks the other way,
 * filling the public fields from native children before optionally freeing this object.
 */
package com.zoho.nexus.shapesproto;

import com.zoho.nexus.commonproto.Dimension;
import com.zoho.nexus.commonproto.Position;

import nexus.support.Message;
import nexus.support.NXDatatype;
import nexus.support.NXType;

public class Viewport extends Message {
  private long cppHandle;
  private NXType _nxtype = NXType.PTR;


  public Position pos;
  public Dimension dim;
  public Scroll scroll;

  public Viewport(NXDatatype datatype) {
    cppHandle = datatype.getcppHandle();
    super.setcppHandle(cppHandle);
  }

  public Viewport(NXType nxtype) {
    _nxtype = nxtype;
  }

  public Viewport() {
    cppHandle = init_Viewport();
    super.setcppHandle(cppHandle);
  }

  @Override
  public long getcppHandle() {
    return this.cppHandle;
  }

  @Override
  public void setcppHandle(long cppHandle) {
    super.setcppHandle(cppHandle);
    this.cppHandle = cppHandle;
  }

  private native long init_Viewport();

  public Position getpos() {
    // Native code returns 0 when there is no object, which yields null; otherwise the Position is
    // built on the returned handle through an NXDatatype.
    long ctemp = native_getpos(cppHandle);
    if(ctemp != 0)
    {
      NXDatatype nxctemp = new NXDatatype(ctemp);
      return new Position(nxctemp);
    }
    return null;
  }

  private native long native_getpos(long cppHandle);

  public Dimension getdim() {
    long ctemp = native_getdim(cppHandle);
    if(ctemp != 0)
    {
      NXDatatype nxctemp = new NXDatatype(ctemp);
      return new Dimension(nxctemp);
    }
    return null;
  }

  private native long native_getdim(long cppHandle);

  public Scroll getscroll() {
    long ctemp = native_getscroll(cppHandle);
    if(ctemp != 0)
    {
      NXDatatype nxctemp = new NXDatatype(ctemp);
      return new Scroll(nxctemp);
    }
    return null;
  }

  private native long native_getscroll(long cppHandle);

  public void setpos(Position pos) {
    // Sends whatever handle the child holds now; a null child, or one already populated back to
    // Java (handle zeroed), goes across as 0.
    native_setpos(cppHandle, pos != null ? pos.getcppHandle() : 0L);
  }

  private native void native_setpos(long cppHandle, long pos);

  public void setdim(Dimension dim) {
    native_setdim(cppHandle, dim != null ? dim.getcppHandle() : 0L);
  }

  private native void native_setdim(long cppHandle, long dim);

  public void setscroll(Scroll scroll) {
    native_setscroll(cppHandle, scroll != null ? scroll.getcppHandle() : 0L);
  }

  private native void native_setscroll(long cppHandle, long scroll);

  public void CopyFrom(Viewport from) {
    native_CopyFrom(cppHandle, from != null ? from.getcppHandle() : 0L);
  }

  private native void native_CopyFrom(long cppHandle, long from);

  public void Clear() {
    native_Clear(cppHandle);
  }

  private native void native_Clear(long cppHandle);

  public boolean has_pos() {
    return native_has_pos(cppHandle);
  }

  private native boolean native_has_pos(long cppHandle);

  public boolean has_dim() {
    return native_has_dim(cppHandle);
  }

  private native boolean native_has_dim(long cppHandle);

  public boolean has_scroll() {
    return native_has_scroll(cppHandle);
  }

  private native boolean native_has_scroll(long cppHandle);


  @Override
  public void delete() {
    native_delete(cppHandle);
  }

  private native void native_delete(long cppHandle);

  public void WrapJObjectToCpp() {
    _nxtype = NXType.PTR;
    cppHandle = init_Viewport();
    if(pos != null){
      // The child must be wrapped before its setter runs, so that getcppHandle returns the child's
      // newly allocated native handle rather than 0 or an older one.
      pos.WrapJObjectToCpp();
      setpos(pos);
    }
    if(dim != null){
      dim.WrapJObjectToCpp();
      setdim(dim);
    }
    if(scroll != null){
      scroll.WrapJObjectToCpp();
      setscroll(scroll);
    }
  }

  public void NXPopulateCPPToJObject(boolean clear) {
    // Only fields that native code reports as present are read; for an absent one the Java field
    // keeps its earlier value, possibly null. Children are populated with clear false, so their
    // native sub-objects are not deleted by them.
    if(has_pos()) {
      pos = getpos();
      pos.NXPopulateCPPToJObject(false);
    }
    if(has_dim()) {
      dim = getdim();
      dim.NXPopulateCPPToJObject(false);
    }
    if(has_scroll()) {
      scroll = getscroll();
      scroll.NXPopulateCPPToJObject(false);
    }
    // Deletion happens only after all three children have been read, since each read uses this
    // object's handle.
    if(clear) {
      delete();
    }
    // The handle is zeroed in both cases, so later native-backed calls on this object receive 0.
    _nxtype = NXType.VALUE;
    cppHandle = 0L;
  }

}
