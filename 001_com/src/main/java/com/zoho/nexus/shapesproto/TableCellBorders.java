/*
 * Carries eight optional borders named left, top, right, bottom, blToTr, tlToBr, inHor and inVer,
 * each a nested TableCellBorders_CellBorder message held by a native object. Each get method wraps
 * the native child handle in a new Java object, or returns null for handle 0. Each set method
 * sends the child's handle, or 0 for null, to the native side. WrapJObjectToCpp and
 * NXPopulateCPPToJObject move all eight borders between the public fields and the native tree in
 * the same fixed order, recursing into each border. The populate step ends by zeroing the handle.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.Message;
import nexus.support.NXDatatype;
import nexus.support.NXType;

public class TableCellBorders extends Message
{
        /**
         * Handle passed to every native call. It is 0 after NXPopulateCPPToJObject and after the
         * NXType constructor.
         */
        private long   cppHandle;
        /**
         * PTR while a native object backs this wrapper, VALUE after the values have been copied
         * out.
         */
        private NXType _nxtype = NXType.PTR;
        /**
         * Public mirrors of the eight borders, where null means the Java side carries no border.
         * Only WrapJObjectToCpp and NXPopulateCPPToJObject touch these fields; the get and set
         * methods go to the native object.
         */
        public TableCellBorders_CellBorder left;
        public TableCellBorders_CellBorder top;
        public TableCellBorders_CellBorder right;
        public TableCellBorders_CellBorder bottom;
        public TableCellBorders_CellBorder blToTr;
        public TableCellBorders_CellBorder tlToBr;
        public TableCellBorders_CellBorder inHor;
        public TableCellBorders_CellBorder inVer;
        /**
         * Attaches to an existing native object through dtype instead of allocating one.
         */
        public TableCellBorders(NXDatatype dtype) {
                this.cppHandle = dtype.getcppHandle();
                super.setcppHandle(this.cppHandle);
        }
        /**
         * Records the mode only. No native object exists until WrapJObjectToCpp runs, and the
         * handle stays 0 until then.
         */
        public TableCellBorders(NXType item_internal_arg_0) {
                this._nxtype = item_internal_arg_0;
        }
        /**
         * Allocates a new native object and stores its handle both here and in the superclass.
         */
        public TableCellBorders() {
                this.cppHandle = init_TableCellBorders();
                super.setcppHandle(this.cppHandle);
        }
        public long getcppHandle() {
                return this.cppHandle;
        }
        /**
         * Keeps the superclass copy and this class's copy pointing at the same native object.
         */
        public void setcppHandle(long cppHandle) {
                super.setcppHandle(cppHandle);
                this.cppHandle = cppHandle;
        }
        private native long init_TableCellBorders();
        /**
         * Handle 0 from the native side means the left border is absent and yields null. Any other
         * handle yields a new wrapper, so repeated calls never return the same Java object.
         */
        public TableCellBorders_CellBorder getleft() {
                long objectHandle = native_getleft(this.cppHandle);
                if (objectHandle == 0) {
                        return null;
                }
                NXDatatype dtype = new NXDatatype(objectHandle);
                return new TableCellBorders_CellBorder(dtype);
        }

        private native long native_getleft(long pHandle);
        public TableCellBorders_CellBorder gettop() {
                long objectHandle = native_gettop(this.cppHandle);
                if (objectHandle == 0) {
                        return null;
                }
                NXDatatype dtype = new NXDatatype(objectHandle);
                return new TableCellBorders_CellBorder(dtype);
        }

        private native long native_gettop(long pHandle);
        public TableCellBorders_CellBorder getright() {
                long objectHandle = native_getright(this.cppHandle);
                if (objectHandle == 0) {
                        return null;
                }
                NXDatatype dtype = new NXDatatype(objectHandle);
                return new TableCellBorders_CellBorder(dtype);
        }

        private native long native_getright(long pHandle);
        public TableCellBorders_CellBorder getbottom() {
                long objectHandle = native_getbottom(this.cppHandle);
                if (objectHandle == 0) {
                        return null;
                }
                NXDatatype dtype = new NXDatatype(objectHandle);
                return new TableCellBorders_CellBorder(dtype);
        }

        private native long native_getbottom(long pHandle);
        /**
         * Same pattern as the side getters: null for handle 0, otherwise a fresh wrapper around
         * the child handle.
         */
        public TableCellBorders_CellBorder getblToTr() {
                long objectHandle = native_getblToTr(this.cppHandle);
                if (objectHandle == 0) {
                        return null;
                }
                NXDatatype dtype = new NXDatatype(objectHandle);
                return new TableCellBorders_CellBorder(dtype);
        }

        private native long native_getblToTr(long pHandle);
        public TableCellBorders_CellBorder gettlToBr() {
                long objectHandle = native_gettlToBr(this.cppHandle);
                if (objectHandle == 0) {
                        return null;
                }
                NXDatatype dtype = new NXDatatype(objectHandle);
                return new TableCellBorders_CellBorder(dtype);
        }

        private native long native_gettlToBr(long pHandle);
        /**
         * Same pattern again, for inHor.
         */
        public TableCellBorders_CellBorder getinHor() {
                long objectHandle = native_getinHor(this.cppHandle);
                if (objectHandle == 0) {
                        return null;
                }
                NXDatatype dtype = new NXDatatype(objectHandle);
                return new TableCellBorders_CellBorder(dtype);
        }

        private native long native_getinHor(long pHandle);
        public TableCellBorders_CellBorder getinVer() {
                long objectHandle = native_getinVer(this.cppHandle);
                if (objectHandle == 0) {
                        return null;
                }
                NXDatatype dtype = new NXDatatype(objectHandle);
                return new TableCellBorders_CellBorder(dtype);
        }

        private native long native_getinVer(long pHandle);
        /**
         * Null is sent as handle 0. A non-null border is passed by its current handle, so it must
         * already be bound to a native object, which WrapJObjectToCpp ensures before calling this.
         */
        public void setleft(TableCellBorders_CellBorder item_internal_arg_1) {
                long item_internal_arg_1_cpp = 0;
                if (item_internal_arg_1 != null ) {
                        item_internal_arg_1_cpp = item_internal_arg_1.getcppHandle();
                }
                native_setleft(this.cppHandle, item_internal_arg_1_cpp);
        }

        private native void native_setleft(long pHandle, long item_internal_arg_1_cpp);
        public void settop(TableCellBorders_CellBorder item_internal_arg_1) {
                long item_internal_arg_1_cpp = 0;
                if (item_internal_arg_1 != null ) {
                        item_internal_arg_1_cpp = item_internal_arg_1.getcppHandle();
                }
                native_settop(this.cppHandle, item_internal_arg_1_cpp);
        }

        private native void native_settop(long pHandle, long item_internal_arg_1_cpp);
        public void setright(TableCellBorders_CellBorder item_internal_arg_1) {
                long item_internal_arg_1_cpp = 0;
                if (item_internal_arg_1 != null ) {
                        item_internal_arg_1_cpp = item_internal_arg_1.getcppHandle();
                }
                native_setright(this.cppHandle, item_internal_arg_1_cpp);
        }

        private native void native_setright(long pHandle, long item_internal_arg_1_cpp);
        public void setbottom(TableCellBorders_CellBorder item_internal_arg_1) {
                long item_internal_arg_1_cpp = 0;
                if (item_internal_arg_1 != null ) {
                        item_internal_arg_1_cpp = item_internal_arg_1.getcppHandle();
                }
                native_setbottom(this.cppHandle, item_internal_arg_1_cpp);
        }

        private native void native_setbottom(long pHandle, long item_internal_arg_1_cpp);
        /**
         * As with the side setters, the border is passed by handle and null becomes 0.
         */
        public void setblToTr(TableCellBorders_CellBorder item_internal_arg_1) {
                long item_internal_arg_1_cpp = 0;
                if (item_internal_arg_1 != null ) {
                        item_internal_arg_1_cpp = item_internal_arg_1.getcppHandle();
                }
                native_setblToTr(this.cppHandle, item_internal_arg_1_cpp);
        }

        private native void native_setblToTr(long pHandle, long item_internal_arg_1_cpp);
        public void settlToBr(TableCellBorders_CellBorder item_internal_arg_1) {
                long item_internal_arg_1_cpp = 0;
                if (item_internal_arg_1 != null ) {
                        item_internal_arg_1_cpp = item_internal_arg_1.getcppHandle();
                }
                native_settlToBr(this.cppHandle, item_internal_arg_1_cpp);
        }

        private native void native_settlToBr(long pHandle, long item_internal_arg_1_cpp);
        public void setinHor(TableCellBorders_CellBorder item_internal_arg_1) {
                long item_internal_arg_1_cpp = 0;
                if (item_internal_arg_1 != null ) {
                        item_internal_arg_1_cpp = item_internal_arg_1.getcppHandle();
                }
                native_setinHor(this.cppHandle, item_internal_arg_1_cpp);
        }

        private native void native_setinHor(long pHandle, long item_internal_arg_1_cpp);
        public void setinVer(TableCellBorders_CellBorder item_internal_arg_1) {
                long item_internal_arg_1_cpp = 0;
                if (item_internal_arg_1 != null ) {
                        item_internal_arg_1_cpp = item_internal_arg_1.getcppHandle();
                }
                native_setinVer(this.cppHandle, item_internal_arg_1_cpp);
        }

        private native void native_setinVer(long pHandle, long item_internal_arg_1_cpp);
        /**
         * Copies from the source's native object into this one; a null source is passed as handle
         * 0.
         */
        public void CopyFrom(TableCellBorders item_internal_arg_1) {
                long item_internal_arg_1_cpp = 0;
                if (item_internal_arg_1 != null ) {
                        item_internal_arg_1_cpp = item_internal_arg_1.getcppHandle();
                }
                native_CopyFrom(this.cppHandle, item_internal_arg_1_cpp);
        }

        private native void native_CopyFrom(long pHandle, long item_internal_arg_1_cpp);
        /**
         * Clears the native fields only; the public fields keep their values.
         */
        public void Clear() {
                native_Clear(this.cppHandle);
        }

        private native void native_Clear(long pHandle);
        /**
         * Presence is tracked on the native side for each border, and NXPopulateCPPToJObject
         * consults these checks before reading each one.
         */
        public boolean has_left() {
                return native_has_left(this.cppHandle);
        }
        private native boolean native_has_left(long pHandle);
        public boolean has_top() {
                return native_has_top(this.cppHandle);
        }
        private native boolean native_has_top(long pHandle);
        public boolean has_right() {
                return native_has_right(this.cppHandle);
        }
        private native boolean native_has_right(long pHandle);
        public boolean has_bottom() {
                return native_has_bottom(this.cppHandle);
        }
        private native boolean native_has_bottom(long pHandle);
        /**
         * Presence check for blToTr, used the same way as the side checks.
         */
        public boolean has_bltotr() {
                return native_has_bltotr(this.cppHandle);
        }
        private native boolean native_has_bltotr(long pHandle);
        public boolean has_tltobr() {
                return native_has_tltobr(this.cppHandle);
        }
        private native boolean native_has_tltobr(long pHandle);
        public boolean has_inhor() {
                return native_has_inhor(this.cppHandle);
        }
        private native boolean native_has_inhor(long pHandle);
        public boolean has_inver() {
                return native_has_inver(this.cppHandle);
        }
        private native boolean native_has_inver(long pHandle);
        /**
         * Frees the native object but leaves cppHandle unchanged.
         */
        public void delete() {
                native_delete(this.cppHandle);
        }

        private native void native_delete(long pHandle);
        // Creates a new native object and copies the Java fields into it.
        public void WrapJObjectToCpp() {
                this._nxtype = NXType.PTR;
                // The handle is stored before the setters run, since each of them passes
                // this.cppHandle to the native side.
                this.cppHandle = this.init_TableCellBorders();
                // Each non-null border is first turned into its own native object and then
                // attached by handle. A null border is skipped, and no setter is called for it.
                if (this.left != null) {
                        this.left.WrapJObjectToCpp();
                        setleft(this.left);
                }
                if (this.top != null) {
                        this.top.WrapJObjectToCpp();
                        settop(this.top);
                }
                if (this.right != null) {
                        this.right.WrapJObjectToCpp();
                        setright(this.right);
                }
                if (this.bottom != null) {
                        this.bottom.WrapJObjectToCpp();
                        setbottom(this.bottom);
                }
                // The same wrap-then-attach order applies to the remaining four borders.
                if (this.blToTr != null) {
                        this.blToTr.WrapJObjectToCpp();
                        setblToTr(this.blToTr);
                }
                if (this.tlToBr != null) {
                        this.tlToBr.WrapJObjectToCpp();
                        settlToBr(this.tlToBr);
                }
                if (this.inHor != null) {
                        this.inHor.WrapJObjectToCpp();
                        setinHor(this.inHor);
                }
                if (this.inVer != null) {
                        this.inVer.WrapJObjectToCpp();
                        setinVer(this.inVer);
                }
        }
        // Copies the native values into the Java fields and detaches from the native object.
        public void NXPopulateCPPToJObject(boolean deleteCPPObj) {
                // A border whose has_ check is false is skipped, so its Java field keeps whatever
                // it held before instead of becoming null.
                if (this.has_left()) {
                        this.left = this.getleft();
                        // Passing false leaves the child's native object in place; deletion, if
                        // requested, applies only to this object's handle below.
                        this.left.NXPopulateCPPToJObject(false);
                }
                if (this.has_top()) {
                        this.top = this.gettop();
                        this.top.NXPopulateCPPToJObject(false);
                }
                if (this.has_right()) {
                        this.right = this.getright();
                        this.right.NXPopulateCPPToJObject(false);
                }
                if (this.has_bottom()) {
                        this.bottom = this.getbottom();
                        this.bottom.NXPopulateCPPToJObject(false);
                }
                // The other four borders follow the same check, get and populate sequence.
                if (this.has_bltotr()) {
                        this.blToTr = this.getblToTr();
                        this.blToTr.NXPopulateCPPToJObject(false);
                }
                if (this.has_tltobr()) {
                        this.tlToBr = this.gettlToBr();
                        this.tlToBr.NXPopulateCPPToJObject(false);
                }
                if (this.has_inhor()) {
                        this.inHor = this.getinHor();
                        this.inHor.NXPopulateCPPToJObject(false);
                }
                if (this.has_inver()) {
                        this.inVer = this.getinVer();
                        this.inVer.NXPopulateCPPToJObject(false);
                }
                // Deletion waits until every border has been read, because each read needs the
                // handle.
                if (deleteCPPObj) {
                        this.delete();
                }
                this._nxtype = NXType.VALUE;
                // After this, the public fields hold the data. Calling WrapJObjectToCpp again
                // creates a new native object from them.
                this.cppHandle = 0;
        }
}
