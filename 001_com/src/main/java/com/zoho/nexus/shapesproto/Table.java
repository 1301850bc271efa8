/*
 * Wraps a native table message holding a grid, a list of rows, properties, a minimum-height flag,
 * a data field id and a data type, and keeps a Java-side mirror of them in public fields.
 * Accessors pass the stored handle to native methods, and nested messages come back as new Java
 * wrappers around child handles. In both directions, null on the Java side and handle 0 on the
 * native side mark an absent child. WrapJObjectToCpp builds a native tree from the public fields,
 * wrapping each nested message first and converting the row array through
 * protobuf_array_Table_TableRow. NXPopulateCPPToJObject walks the tree the other way and then
 * detaches by zeroing the handle.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.Message;
import nexus.support.NXDatatype;
import nexus.support.NXType;

public class Table extends Message
{
        private long   cppHandle;
        private NXType _nxtype = NXType.PTR;
        /**
         * Nested messages and the row array are Java-side copies, filled by NXPopulateCPPToJObject
         * and read by WrapJObjectToCpp.
         */
        public Table_TableGrid grid;
        public Table_TableRow[] row;
        public Table_TableProperties props;
        public boolean ignoreMinimumHeight;
        public String datafieldId;
        public Table_TableDataType dataType;
        public Table(NXDatatype dtype) {
                this.cppHandle = dtype.getcppHandle();
                super.setcppHandle(this.cppHandle);
        }
        /**
         * Sets only the mode; cppHandle keeps the Java default of 0 until a native object is
         * attached.
         */
        public Table(NXType item_internal_arg_0) {
                this._nxtype = item_internal_arg_0;
        }
        public Table() {
                this.cppHandle = init_Table();
                super.setcppHandle(this.cppHandle);
        }
        public long getcppHandle() {
                return this.cppHandle;
        }
        public void setcppHandle(long cppHandle) {
                super.setcppHandle(cppHandle);
                this.cppHandle = cppHandle;
        }
        private native long init_Table();
        /**
         * Returns null when the native side reports handle 0. Otherwise it builds a new
         * Table_TableGrid around the child handle on each call, so two calls give two distinct
         * wrappers.
         */
        public Table_TableGrid getgrid() {
                long objectHandle = native_getgrid(this.cppHandle);
                if (objectHandle == 0) {
                        return null;
                }
                NXDatatype dtype = new NXDatatype(objectHandle);
                return new Table_TableGrid(dtype);
        }

        private native long native_getgrid(long pHandle);
        /**
         * The rows come back as an array wrapper bound to a native handle, not as the public
         * Table_TableRow[]. nxCPPObjectToJavaArray turns that wrapper into the Java array.
         */
        public protobuf_array_Table_TableRow getrow() {
                long objectHandle =  native_getrow(this.cppHandle);
                if (objectHandle == 0) {
                        return null;
                }
                NXDatatype dtype = new NXDatatype(objectHandle);
                protobuf_array_Table_TableRow _obj = new protobuf_array_Table_TableRow(dtype);
                return _obj;
        }

        private native long native_getrow(long pHandle);
        public Table_TableProperties getprops() {
                long objectHandle = native_getprops(this.cppHandle);
                if (objectHandle == 0) {
                        return null;
                }
                NXDatatype dtype = new NXDatatype(objectHandle);
                return new Table_TableProperties(dtype);
        }

        private native long native_getprops(long pHandle);
        public boolean getignoreMinimumHeight() {
                return native_getignoreMinimumHeight(this.cppHandle);
        }

        private native boolean native_getignoreMinimumHeight(long pHandle);
        public String getdatafieldId() {
                return native_getdatafieldId(this.cppHandle);
        }

        private native String native_getdatafieldId(long pHandle);
        /**
         * The native side stores the enum as an int, and getEnumFromOrdinal maps it back. For
         * example, a stored value of 2 returns the constant whose ordinal is 2.
         */
        public Table_TableDataType getdataType() {
                return Table_TableDataType.getEnumFromOrdinal(native_getdataType(this.cppHandle));
        }

        private native int native_getdataType(long pHandle);
        /**
         * A null grid is passed as handle 0. A non-null grid is passed by its current handle, so
         * it must already be bound to a native object; WrapJObjectToCpp does that binding before
         * calling this method.
         */
        public void setgrid(Table_TableGrid item_internal_arg_1) {
                long item_internal_arg_1_cpp = 0;
                if (item_internal_arg_1 != null ) {
                        item_internal_arg_1_cpp = item_internal_arg_1.getcppHandle();
                }
                native_setgrid(this.cppHandle, item_internal_arg_1_cpp);
        }

        private native void native_setgrid(long pHandle, long item_internal_arg_1_cpp);
        public void setrow(protobuf_array_Table_TableRow item_internal_arg_1) {
                long item_internal_arg_1_cpp = 0;
                if (item_internal_arg_1 != null ) {
                        item_internal_arg_1_cpp = item_internal_arg_1.getcppHandle();
                }
                native_setrow(this.cppHandle, item_internal_arg_1_cpp);
        }

        private native void native_setrow(long pHandle, long item_internal_arg_1_cpp);
        public void setprops(Table_TableProperties item_internal_arg_1) {
                long item_internal_arg_1_cpp = 0;
                if (item_internal_arg_1 != null ) {
                        item_internal_arg_1_cpp = item_internal_arg_1.getcppHandle();
                }
                native_setprops(this.cppHandle, item_internal_arg_1_cpp);
        }

        private native void native_setprops(long pHandle, long item_internal_arg_1_cpp);
        public void setignoreMinimumHeight(boolean item_internal_arg_1) {
                native_setignoreMinimumHeight(this.cppHandle, item_internal_arg_1);
        }

        private native void native_setignoreMinimumHeight(long pHandle, boolean item_internal_arg_1);
        public void setdatafieldId(String item_internal_arg_1) {
                native_setdatafieldId(this.cppHandle, item_internal_arg_1);
        }

        private native void native_setdatafieldId(long pHandle, String item_internal_arg_1);
        /**
         * The enum is sent by ordinal, so the third constant goes across as 2, matching the
         * mapping in getdataType.
         */
        public void setdataType(Table_TableDataType item_internal_arg_1) {
                native_setdataType(this.cppHandle, item_internal_arg_1.ordinal());
        }

        private native void native_setdataType(long pHandle, int item_internal_arg_1);
        public void CopyFrom(Table item_internal_arg_1) {
                long item_internal_arg_1_cpp = 0;
                if (item_internal_arg_1 != null ) {
                        item_internal_arg_1_cpp = item_internal_arg_1.getcppHandle();
                }
                native_CopyFrom(this.cppHandle, item_internal_arg_1_cpp);
        }

        private native void native_CopyFrom(long pHandle, long item_internal_arg_1_cpp);
        public void Clear() {
                native_Clear(this.cppHandle);
        }

        private native void native_Clear(long pHandle);
        /**
         * There is no presence check for row; the row list is always read without one.
         */
        public boolean has_grid() {
                return native_has_grid(this.cppHandle);
        }
        private native boolean native_has_grid(long pHandle);
        public boolean has_props() {
                return native_has_props(this.cppHandle);
        }
        private native boolean native_has_props(long pHandle);
        public boolean has_ignoreminimumheight() {
                return native_has_ignoreminimumheight(this.cppHandle);
        }
        private native boolean native_has_ignoreminimumheight(long pHandle);
        public boolean has_datafieldid() {
                return native_has_datafieldid(this.cppHandle);
        }
        private native boolean native_has_datafieldid(long pHandle);
        public boolean has_datatype() {
                return native_has_datatype(this.cppHandle);
        }
        private native boolean native_has_datatype(long pHandle);
        public void delete() {
                native_delete(this.cppHandle);
        }

        private native void native_delete(long pHandle);
        // Creates a new native object and copies the Java fields into it.
        public void WrapJObjectToCpp() {
                this._nxtype = NXType.PTR;
                // The handle is stored before any setter runs, because every setter passes
                // this.cppHandle.
                this.cppHandle = this.init_Table();
                // Each nested message is first turned into its own native object, so setgrid and
                // setprops receive a real handle.
                if (this.grid != null) {
                        this.grid.WrapJObjectToCpp();
                        setgrid(this.grid);
                }
                if ( this.row != null) {
                        // A fresh native array wrapper is filled from the Java array and then
                        // attached with setrow.
                        protobuf_array_Table_TableRow protoobjarray = new protobuf_array_Table_TableRow();
                        protoobjarray.nxJavaArrayToCPPObject(this.row);
                        this.setrow(protoobjarray);
                }
                if (this.props != null) {
                        this.props.WrapJObjectToCpp();
                        setprops(this.props);
                }
                // The flag is always written. datafieldId and dataType below are written only when
                // non-null, and no setter is called for them otherwise.
                setignoreMinimumHeight(this.ignoreMinimumHeight);
                if (this.datafieldId != null) {
                        setdatafieldId(this.datafieldId);
                }
                if (this.dataType != null) {
                        setdataType(this.dataType);
                }
        }
        // Copies the native values into the Java fields and detaches from the native object.
        public void NXPopulateCPPToJObject(boolean deleteCPPObj) {
                // When the native grid is absent, the Java grid keeps its previous value instead
                // of being set to null.
                if (this.has_grid()) {
                        this.grid = this.getgrid();
                        // Passing false keeps the child's native object in place; only this
                        // object's delete below runs when deleteCPPObj is true.
                        this.grid.NXPopulateCPPToJObject(false);
                }
                protobuf_array_Table_TableRow prototmp_row = this.getrow();
                // Rows are read without a presence check and converted into a Java array; false
                // again leaves the native rows untouched.
                this.row = prototmp_row.nxCPPObjectToJavaArray(false);
                if (this.has_props()) {
                        this.props = this.getprops();
                        this.props.NXPopulateCPPToJObject(false);
                }
                this.ignoreMinimumHeight = this.getignoreMinimumHeight();
                // Read unconditionally, so an unset native value arrives as whatever the native
                // getter returns.
                this.datafieldId = this.getdatafieldId();
                this.dataType = this.getdataType();
                // All reads finish before deletion, since every one of them goes through the
                // handle.
                if (deleteCPPObj) {
                        this.delete();
                }
                this._nxtype = NXType.VALUE;
                this.cppHandle = 0;
        }
}
