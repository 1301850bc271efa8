/*
 * Mirrors a native table-swap record (row flag, inserting index, new-table flag, from and to
 * indexes, and a changed ShapeObject) in two forms. While cppHandle points at a native object,
 * each get and set method forwards to a native call keyed by that handle, and the public fields
 * play no part. WrapJObjectToCpp copies the public fields into a newly allocated native object.
 * NXPopulateCPPToJObject reads the native values back into the fields, optionally deletes the
 * native object and then zeroes the handle, so the two calls bracket a round trip.
 */
package com.zoho.nexus.appnucleus;

import com.zoho.nexus.shapesproto.ShapeObject;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class TableSwapDetails {
    
    /**
     * Address of the native object; it is 0 after NXPopulateCPPToJObject, and the NXType
     * constructor leaves it 0 as well.
     */
    private long cppHandle; 
    /**
     * PTR while the native object holds the data, VALUE once the public fields have been filled
     * and the handle dropped.
     */
    private NXType _nxtype = NXType.PTR;
    public boolean isRow;
    public int insertingIndex;
    public boolean isNewTable;
    public long fromIndex;
    public long toIndex;
    public ShapeObject changedShapeObject;
    /**
     * Adopts an existing native handle without copying its values into the public fields.
     */
    public TableSwapDetails(NXDatatype data) {
      cppHandle = data.getcppHandle();
    }
    public TableSwapDetails(NXType type) {
      _nxtype = type;
    }
    /**
     * Allocates a new native object; the public fields keep their Java defaults until
     * NXPopulateCPPToJObject is called.
     */
    public TableSwapDetails() {
      cppHandle = init_TableSwapDetails();
    }
    public long getcppHandle() {
      return cppHandle;
    }

    public void setcppHandle(long cppHandle) {
      this.cppHandle = cppHandle;
    }

    private native long init_TableSwapDetails();

    public boolean getisRow() {
      return native_getisRow(cppHandle);
    }

    private native boolean native_getisRow(long cppHandle);

    public int getinsertingIndex() {
      return native_getinsertingIndex(cppHandle);
    }

    private native int native_getinsertingIndex(long cppHandle);

    public boolean getisNewTable() {
      return native_getisNewTable(cppHandle);
    }

    private native boolean native_getisNewTable(long cppHandle);

    public long getfromIndex() {
      return native_getfromIndex(cppHandle);
    }

    private native long native_getfromIndex(long cppHandle);

    public long gettoIndex() {
      return native_gettoIndex(cppHandle);
    }

    private native long native_gettoIndex(long cppHandle);


    public void setisRow(boolean data) {
      native_setisRow(cppHandle, data);
    }

    private native void native_setisRow(long cppHandle, boolean data);

    public void setinsertingIndex(int data) {
      native_setinsertingIndex(cppHandle, data);
    }

    private native void native_setinsertingIndex(long cppHandle, int data);

    public void setisNewTable(boolean data) {
      native_setisNewTable(cppHandle, data);
    }

    private native void native_setisNewTable(long cppHandle, boolean data);

    public void setfromIndex(long data) {
      native_setfromIndex(cppHandle, data);
    }

    private native void native_setfromIndex(long cppHandle, long data);

    public void settoIndex(long data) {
      native_settoIndex(cppHandle, data);
    }

    private native void native_settoIndex(long cppHandle, long data);

    /**
     * Returns null when native code reports a 0 handle; otherwise it returns a ShapeObject
     * wrapping that handle, whose own fields are not populated.
     */
    public ShapeObject getchangedShapeObject() {
      long data = native_getchangedShapeObject(cppHandle);
      if (data == 0) {
        return null;
      }
      else {
      NXDatatype p_data = new NXDatatype(data);
      ShapeObject d_data = new ShapeObject(p_data);
        return d_data;
      }
    }

    private native long native_getchangedShapeObject(long cppHandle);

    /**
     * A null object is sent to native code as handle 0.
     */
    public void setchangedShapeObject(ShapeObject obj) {
      long objId = 0;
      if (obj != null) {
        objId = obj.getcppHandle();
      }
      native_setchangedShapeObject(cppHandle,objId);
    }

    private native void native_setchangedShapeObject(long cppHandle, long objId);

    public void delete() {
      native_delete(cppHandle);
    }

    private native void native_delete(long cppHandle);

    /**
     * The handle must be replaced before the setters run, because each setter passes cppHandle to
     * native code; any previous handle is simply overwritten.
     */
    public void WrapJObjectToCpp() {
        this._nxtype = NXType.PTR;
        this.cppHandle = init_TableSwapDetails();
      setisRow(isRow);

      setinsertingIndex(insertingIndex);

      setisNewTable(isNewTable);

      setfromIndex(fromIndex);

      settoIndex(toIndex);

      // The nested ShapeObject is wrapped first so that its cppHandle refers to a live native
      // object when that handle is stored; a null field leaves the native member unset.
      if (changedShapeObject != null) {
          changedShapeObject.WrapJObjectToCpp();
          setchangedShapeObject(changedShapeObject);
      }

    }
    /**
     * Every getter must run before delete, since each one reads through cppHandle; afterwards the
     * handle is 0, so later get or set calls pass 0 to native code.
     */
    public void NXPopulateCPPToJObject(boolean doesDeleteCPPObj) {
     isRow = getisRow();

     insertingIndex = getinsertingIndex();

     isNewTable = getisNewTable();

     fromIndex = getfromIndex();

     toIndex = gettoIndex();

     changedShapeObject = getchangedShapeObject();
     // Passing false reads the nested native ShapeObject into its fields without deleting it
     // through that wrapper.
     if (changedShapeObject != null) changedShapeObject.NXPopulateCPPToJObject(false);

        if (doesDeleteCPPObj) {
            this.delete();
        }
        this._nxtype = NXType.VALUE;
        this.cppHandle = 0;
    }
}
