/*
 * Wraps a native table-style record, held as a long handle, so Java code can read and write its
 * id, its name, thirteen TableStyle_TablePartStyle slots and one TableStyle_TableBackground slot.
 * Each accessor passes the handle to a matching native method, and object values travel as
 * handles, with 0 meaning "none" in both directions. WrapJObjectToCpp pushes the public fields
 * into a freshly created native record. NXPopulateCPPToJObject pulls the native data back into
 * those fields and then detaches from the handle, so an instance moves between a native-backed
 * form and a plain-field form.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.Message;
import nexus.support.NXDatatype;
import nexus.support.NXType;

public class TableStyle extends Message {
	/**
	 * Creates a new native record and returns its handle; the no-argument constructor and
	 * WrapJObjectToCpp both rely on it.
	 */
	private native long init_TableStyle();
	
	/**
	 * Adopts the handle already held by obj instead of creating a record, so this wrapper and obj
	 * refer to the same native data; the getters below use this constructor to wrap child handles.
	 */
	public TableStyle(NXDatatype obj) {
		super();
		this.cppHandle = obj.getcppHandle();
		super.setcppHandle(this.cppHandle);
	}
	
	/**
	 * Records only the type and creates no native record, so cppHandle stays 0 until
	 * WrapJObjectToCpp or setcppHandle supplies one. The assignment replaces the PTR default
	 * because field initializers run before the constructor body.
	 */
	public TableStyle(NXType type) {
		super();
		this._nxtype = type;
	}

	/**
	 * Creates a fresh native record and stores its handle both locally and in the superclass so
	 * the two copies agree.
	 */
	public TableStyle() {
		super();
	    this.cppHandle=init_TableStyle();
	    super.setcppHandle(this.cppHandle);
	}

	@Override
	public long getcppHandle() {
		return this.cppHandle;
	}

	/**
	 * Keeps the superclass copy and this class's own copy of the handle equal; the native calls in
	 * this class read only the local field.
	 */
	@Override
	public void setcppHandle(long cppHandle) {
		super.setcppHandle(cppHandle);
		this.cppHandle = cppHandle;
	}

	/**
	 * Handle of the native record that every native_ call operates on; 0 means this instance is
	 * not bound to one, as after NXPopulateCPPToJObject.
	 */
	private long cppHandle;
	/**
	 * PTR while the object is backed by a native record, VALUE once NXPopulateCPPToJObject has
	 * copied the data into the public fields.
	 */
	private NXType _nxtype = NXType.PTR;

	private native String native_getid(long cppHandle);
	public String getid() {
		return native_getid(this.cppHandle);
	}
	private native String native_getname(long cppHandle);
	public String getname() {
		return native_getname(this.cppHandle);
	}
	private native long native_gettable(long cppHandle);
	/**
	 * A zero handle from the native side means the part is absent and becomes null. Otherwise a
	 * new wrapper is built around the returned handle, so two calls give two distinct Java objects
	 * over the same native part. The other part-style getters follow the same pattern.
	 */
	public TableStyle_TablePartStyle gettable() {
		long returnObj = native_gettable(this.cppHandle);
		if(returnObj == 0)
			return null;
		NXDatatype dType = new NXDatatype(returnObj);
		return new TableStyle_TablePartStyle(dType);
	}
	private native long native_getband1H(long cppHandle);
	public TableStyle_TablePartStyle getband1H() {
		long returnObj = native_getband1H(this.cppHandle);
		if(returnObj == 0)
			return null;
		NXDatatype dType = new NXDatatype(returnObj);
		return new TableStyle_TablePartStyle(dType);
	}
	private native long native_getband1V(long cppHandle);
	public TableStyle_TablePartStyle getband1V() {
		long returnObj = native_getband1V(this.cppHandle);
		if(returnObj == 0)
			return null;
		NXDatatype dType = new NXDatatype(returnObj);
		return new TableStyle_TablePartStyle(dType);
	}
	private native long native_getband2H(long cppHandle);
	public TableStyle_TablePartStyle getband2H() {
		long returnObj = native_getband2H(this.cppHandle);
		if(returnObj == 0)
			return null;
		NXDatatype dType = new NXDatatype(returnObj);
		return new TableStyle_TablePartStyle(dType);
	}
	private native long native_getband2V(long cppHandle);
	public TableStyle_TablePartStyle getband2V() {
		long returnObj = native_getband2V(this.cppHandle);
		if(returnObj == 0)
			return null;
		NXDatatype dType = new NXDatatype(returnObj);
		return new TableStyle_TablePartStyle(dType);
	}
	private native long native_getlastCol(long cppHandle);
	public TableStyle_TablePartStyle getlastCol() {
		long returnObj = native_getlastCol(this.cppHandle);
		if(returnObj == 0)
			return null;
		NXDatatype dType = new NXDatatype(returnObj);
		return new TableStyle_TablePartStyle(dType);
	}
	private native long native_getfirstCol(long cppHandle);
	public TableStyle_TablePartStyle getfirstCol() {
		long returnObj = native_getfirstCol(this.cppHandle);
		if(returnObj == 0)
			return null;
		NXDatatype dType = new NXDatatype(returnObj);
		return new TableStyle_TablePartStyle(dType);
	}
	private native long native_getlastRow(long cppHandle);
	public TableStyle_TablePartStyle getlastRow() {
		long returnObj = native_getlastRow(this.cppHandle);
		if(returnObj == 0)
			return null;
		NXDatatype dType = new NXDatatype(returnObj);
		return new TableStyle_TablePartStyle(dType);
	}
	private native long native_getfirstRow(long cppHandle);
	public TableStyle_TablePartStyle getfirstRow() {
		long returnObj = native_getfirstRow(this.cppHandle);
		if(returnObj == 0)
			return null;
		NXDatatype dType = new NXDatatype(returnObj);
		return new TableStyle_TablePartStyle(dType);
	}
	private native long native_getseCell(long cppHandle);
	public TableStyle_TablePartStyle getseCell() {
		long returnObj = native_getseCell(this.cppHandle);
		if(returnObj == 0)
			return null;
		NXDatatype dType = new NXDatatype(returnObj);
		return new TableStyle_TablePartStyle(dType);
	}
	private native long native_getswCell(long cppHandle);
	public TableStyle_TablePartStyle getswCell() {
		long returnObj = native_getswCell(this.cppHandle);
		if(returnObj == 0)
			return null;
		NXDatatype dType = new NXDatatype(returnObj);
		return new TableStyle_TablePartStyle(dType);
	}
	private native long native_getneCell(long cppHandle);
	public TableStyle_TablePartStyle getneCell() {
		long returnObj = native_getneCell(this.cppHandle);
		if(returnObj == 0)
			return null;
		NXDatatype dType = new NXDatatype(returnObj);
		return new TableStyle_TablePartStyle(dType);
	}
	private native long native_getnwCell(long cppHandle);
	public TableStyle_TablePartStyle getnwCell() {
		long returnObj = native_getnwCell(this.cppHandle);
		if(returnObj == 0)
			return null;
		NXDatatype dType = new NXDatatype(returnObj);
		return new TableStyle_TablePartStyle(dType);
	}
	private native long native_getbg(long cppHandle);
	/**
	 * Same null-on-zero rule as the part-style getters, but the returned handle is wrapped as a
	 * TableStyle_TableBackground.
	 */
	public TableStyle_TableBackground getbg() {
		long returnObj = native_getbg(this.cppHandle);
		if(returnObj == 0)
			return null;
		NXDatatype dType = new NXDatatype(returnObj);
		return new TableStyle_TableBackground(dType);
	}
	private native void native_setid(long cppHandle, String id);
	public void setid(String id) {
		native_setid(this.cppHandle,  id);
	}
	private native void native_setname(long cppHandle, String name);
	public void setname(String name) {
		native_setname(this.cppHandle,  name);
	}

	private native void native_settable(long cppHandle, long table);
	/**
	 * A null argument is sent as handle 0, and so is a child whose own handle is still 0. The
	 * child's current handle is what gets forwarded, which is why WrapJObjectToCpp binds each
	 * child before calling its setter. The remaining setters, including setbg, follow the same
	 * rule.
	 */
	public void settable(TableStyle_TablePartStyle table) {
		long tableObjHandle1 = 0;
		if(table!=null) {
			tableObjHandle1 = table.getcppHandle();
		}
		native_settable(this.cppHandle,  tableObjHandle1);
	}
	private native void native_setband1H(long cppHandle, long band1H);
	public void setband1H(TableStyle_TablePartStyle band1H) {
		long band1HObjHandle1 = 0;
		if(band1H!=null) {
			band1HObjHandle1 = band1H.getcppHandle();
		}
		native_setband1H(this.cppHandle,  band1HObjHandle1);
	}
	private native void native_setband1V(long cppHandle, long band1V);
	public void setband1V(TableStyle_TablePartStyle band1V) {
		long band1VObjHandle1 = 0;
		if(band1V!=null) {
			band1VObjHandle1 = band1V.getcppHandle();
		}
		native_setband1V(this.cppHandle,  band1VObjHandle1);
	}
	private native void native_setband2H(long cppHandle, long band2H);
	public void setband2H(TableStyle_TablePartStyle band2H) {
		long band2HObjHandle1 = 0;
		if(band2H!=null) {
			band2HObjHandle1 = band2H.getcppHandle();
		}
		native_setband2H(this.cppHandle,  band2HObjHandle1);
	}
	private native void native_setband2V(long cppHandle, long band2V);
	public void setband2V(TableStyle_TablePartStyle band2V) {
		long band2VObjHandle1 = 0;
		if(band2V!=null) {
			band2VObjHandle1 = band2V.getcppHandle();
		}
		native_setband2V(this.cppHandle,  band2VObjHandle1);
	}
	private native void native_setlastCol(long cppHandle, long lastCol);
	public void setlastCol(TableStyle_TablePartStyle lastCol) {
		long lastColObjHandle1 = 0;
		if(lastCol!=null) {
			lastColObjHandle1 = lastCol.getcppHandle();
		}
		native_setlastCol(this.cppHandle,  lastColObjHandle1);
	}
	private native void native_setfirstCol(long cppHandle, long firstCol);
	public void setfirstCol(TableStyle_TablePartStyle firstCol) {
		long firstColObjHandle1 = 0;
		if(firstCol!=null) {
			firstColObjHandle1 = firstCol.getcppHandle();
		}
		native_setfirstCol(this.cppHandle,  firstColObjHandle1);
	}
	private native void native_setlastRow(long cppHandle, long lastRow);
	public void setlastRow(TableStyle_TablePartStyle lastRow) {
		long lastRowObjHandle1 = 0;
		if(lastRow!=null) {
			lastRowObjHandle1 = lastRow.getcppHandle();
		}
		native_setlastRow(this.cppHandle,  lastRowObjHandle1);
	}
	private native void native_setfirstRow(long cppHandle, long firstRow);
	public void setfirstRow(TableStyle_TablePartStyle firstRow) {
		long firstRowObjHandle1 = 0;
		if(firstRow!=null) {
			firstRowObjHandle1 = firstRow.getcppHandle();
		}
		native_setfirstRow(this.cppHandle,  firstRowObjHandle1);
	}
	private native void native_setseCell(long cppHandle, long seCell);
	public void setseCell(TableStyle_TablePartStyle seCell) {
		long seCellObjHandle1 = 0;
		if(seCell!=null) {
			seCellObjHandle1 = seCell.getcppHandle();
		}
		native_setseCell(this.cppHandle,  seCellObjHandle1);
	}
	private native void native_setswCell(long cppHandle, long swCell);
	public void setswCell(TableStyle_TablePartStyle swCell) {
		long swCellObjHandle1 = 0;
		if(swCell!=null) {
			swCellObjHandle1 = swCell.getcppHandle();
		}
		native_setswCell(this.cppHandle,  swCellObjHandle1);
	}
	private native void native_setneCell(long cppHandle, long neCell);
	public void setneCell(TableStyle_TablePartStyle neCell) {
		long neCellObjHandle1 = 0;
		if(neCell!=null) {
			neCellObjHandle1 = neCell.getcppHandle();
		}
		native_setneCell(this.cppHandle,  neCellObjHandle1);
	}
	private native void native_setnwCell(long cppHandle, long nwCell);
	public void setnwCell(TableStyle_TablePartStyle nwCell) {
		long nwCellObjHandle1 = 0;
		if(nwCell!=null) {
			nwCellObjHandle1 = nwCell.getcppHandle();
		}
		native_setnwCell(this.cppHandle,  nwCellObjHandle1);
	}
	private native void native_setbg(long cppHandle, long bg);
	public void setbg(TableStyle_TableBackground bg) {
		long bgObjHandle1 = 0;
		if(bg!=null) {
			bgObjHandle1 = bg.getcppHandle();
		}
		native_setbg(this.cppHandle,  bgObjHandle1);
	}
	private native void native_CopyFrom(long cppHandle, long from);
	/**
	 * Forwards from's handle to the native copy; a null from is sent as 0, as in the setters.
	 */
	public void CopyFrom(TableStyle from) {
		long fromObjHandle1 = 0;
		if(from!=null) {
			fromObjHandle1 = from.getcppHandle();
		}
		native_CopyFrom(this.cppHandle,  fromObjHandle1);
	}
	private native void native_Clear(long cppHandle);
	/**
	 * Acts on the native record only; the public Java fields keep whatever values they held.
	 */
	public void Clear() {
		native_Clear(this.cppHandle);
	}
	private native boolean native_has_id(long cppHandle);
	/**
	 * Reports presence on the native record, not whether the public id field is set; those fields
	 * are filled only by NXPopulateCPPToJObject.
	 */
	public boolean has_id() {
		return native_has_id(this.cppHandle);
	}
	private native boolean native_has_name(long cppHandle);
	public boolean has_name() {
		return native_has_name(this.cppHandle);
	}
	private native boolean native_has_table(long cppHandle);
	/**
	 * NXPopulateCPPToJObject checks each of these before fetching a part, so an absent part leaves
	 * the matching public field unchanged rather than setting it to null.
	 */
	public boolean has_table() {
		return native_has_table(this.cppHandle);
	}
	private native boolean native_has_band1h(long cppHandle);
	public boolean has_band1h() {
		return native_has_band1h(this.cppHandle);
	}
	private native boolean native_has_band1v(long cppHandle);
	public boolean has_band1v() {
		return native_has_band1v(this.cppHandle);
	}
	private native boolean native_has_band2h(long cppHandle);
	public boolean has_band2h() {
		return native_has_band2h(this.cppHandle);
	}
	private native boolean native_has_band2v(long cppHandle);
	public boolean has_band2v() {
		return native_has_band2v(this.cppHandle);
	}
	private native boolean native_has_lastcol(long cppHandle);
	public boolean has_lastcol() {
		return native_has_lastcol(this.cppHandle);
	}
	private native boolean native_has_firstcol(long cppHandle);
	public boolean has_firstcol() {
		return native_has_firstcol(this.cppHandle);
	}
	private native boolean native_has_lastrow(long cppHandle);
	public boolean has_lastrow() {
		return native_has_lastrow(this.cppHandle);
	}
	private native boolean native_has_firstrow(long cppHandle);
	public boolean has_firstrow() {
		return native_has_firstrow(this.cppHandle);
	}
	private native boolean native_has_secell(long cppHandle);
	public boolean has_secell() {
		return native_has_secell(this.cppHandle);
	}
	private native boolean native_has_swcell(long cppHandle);
	public boolean has_swcell() {
		return native_has_swcell(this.cppHandle);
	}
	private native boolean native_has_necell(long cppHandle);
	public boolean has_necell() {
		return native_has_necell(this.cppHandle);
	}
	private native boolean native_has_nwcell(long cppHandle);
	public boolean has_nwcell() {
		return native_has_nwcell(this.cppHandle);
	}
	private native boolean native_has_bg(long cppHandle);
	public boolean has_bg() {
		return native_has_bg(this.cppHandle);
	}
	
	/**
	 * Plain-Java copies of the native data. WrapJObjectToCpp reads them and NXPopulateCPPToJObject
	 * writes them; the getters and setters above neither read nor update them.
	 */
	public String id;
	public String name;
	public TableStyle_TablePartStyle table;
	public TableStyle_TablePartStyle band1H;
	public TableStyle_TablePartStyle band1V;
	public TableStyle_TablePartStyle band2H;
	public TableStyle_TablePartStyle band2V;
	public TableStyle_TablePartStyle lastCol;
	public TableStyle_TablePartStyle firstCol;
	public TableStyle_TablePartStyle lastRow;
	public TableStyle_TablePartStyle firstRow;
	public TableStyle_TablePartStyle seCell;
	public TableStyle_TablePartStyle swCell;
	public TableStyle_TablePartStyle neCell;
	public TableStyle_TablePartStyle nwCell;
	public TableStyle_TableBackground bg;


	private native void native_delete(long obj);
	@Override
	public void delete() {
		native_delete(this.cppHandle);
	}
	
	/**
	 * Builds a new native record from the public fields: it marks the type PTR, takes a fresh
	 * handle, then sends id and name and each non-null nested part. Null fields are skipped, so
	 * for example with only table and bg set, only those two part setters run.
	 */
	public void WrapJObjectToCpp() {
		this._nxtype = NXType.PTR;
		this.cppHandle = init_TableStyle();
		if(id!=null) {
			setid(this.id);
		}
		if(name!=null) {
			setname(this.name);
		}
		if(table!=null) {
			// The child is wrapped first so that it owns a native handle before settable forwards
			// it; with the order reversed, a child that was never bound would be sent as 0 and its
			// data would not reach the new record.
			table.WrapJObjectToCpp();
			settable(this.table);
		}
		if(band1H!=null) {
			band1H.WrapJObjectToCpp();
			setband1H(this.band1H);
		}
		if(band1V!=null) {
			band1V.WrapJObjectToCpp();
			setband1V(this.band1V);
		}
		if(band2H!=null) {
			band2H.WrapJObjectToCpp();
			setband2H(this.band2H);
		}
		if(band2V!=null) {
			band2V.WrapJObjectToCpp();
			setband2V(this.band2V);
		}
		if(lastCol!=null) {
			lastCol.WrapJObjectToCpp();
			setlastCol(this.lastCol);
		}
		if(firstCol!=null) {
			firstCol.WrapJObjectToCpp();
			setfirstCol(this.firstCol);
		}
		if(lastRow!=null) {
			lastRow.WrapJObjectToCpp();
			setlastRow(this.lastRow);
		}
		if(firstRow!=null) {
			firstRow.WrapJObjectToCpp();
			setfirstRow(this.firstRow);
		}
		if(seCell!=null) {
			seCell.WrapJObjectToCpp();
			setseCell(this.seCell);
		}
		if(swCell!=null) {
			swCell.WrapJObjectToCpp();
			setswCell(this.swCell);
		}
		if(neCell!=null) {
			neCell.WrapJObjectToCpp();
			setneCell(this.neCell);
		}
		if(nwCell!=null) {
			nwCell.WrapJObjectToCpp();
			setnwCell(this.nwCell);
		}
		if(bg!=null) {
			bg.WrapJObjectToCpp();
			setbg(this.bg);
		}

	}

	/**
	 * Copies the native record into the public fields and then unbinds this instance. id and name
	 * are read without a presence check, while each nested part is fetched only when its has_
	 * method reports it, and is then populated recursively.
	 */
	public void NXPopulateCPPToJObject(boolean dodelete) {
		this.id = this.getid();
		this.name = this.getname();
		if(has_table()) {
			this.table = this.gettable();
			// Passing false keeps the child from deleting its own handle; the child still ends up
			// with handle 0 and type VALUE.
			this.table.NXPopulateCPPToJObject(false);
		}
		if(has_band1h()) {
			this.band1H = this.getband1H();
			this.band1H.NXPopulateCPPToJObject(false);
		}
		if(has_band1v()) {
			this.band1V = this.getband1V();
			this.band1V.NXPopulateCPPToJObject(false);
		}
		if(has_band2h()) {
			this.band2H = this.getband2H();
			this.band2H.NXPopulateCPPToJObject(false);
		}
		if(has_band2v()) {
			this.band2V = this.getband2V();
			this.band2V.NXPopulateCPPToJObject(false);
		}
		if(has_lastcol()) {
			this.lastCol = this.getlastCol();
			this.lastCol.NXPopulateCPPToJObject(false);
		}
		if(has_firstcol()) {
			this.firstCol = this.getfirstCol();
			this.firstCol.NXPopulateCPPToJObject(false);
		}
		if(has_lastrow()) {
			this.lastRow = this.getlastRow();
			this.lastRow.NXPopulateCPPToJObject(false);
		}
		if(has_firstrow()) {
			this.firstRow = this.getfirstRow();
			this.firstRow.NXPopulateCPPToJObject(false);
		}
		if(has_secell()) {
			this.seCell = this.getseCell();
			this.seCell.NXPopulateCPPToJObject(false);
		}
		if(has_swcell()) {
			this.swCell = this.getswCell();
			this.swCell.NXPopulateCPPToJObject(false);
		}
		if(has_necell()) {
			this.neCell = this.getneCell();
			this.neCell.NXPopulateCPPToJObject(false);
		}
		if(has_nwcell()) {
			this.nwCell = this.getnwCell();
			this.nwCell.NXPopulateCPPToJObject(false);
		}
		if(has_bg()) {
			this.bg = this.getbg();
			this.bg.NXPopulateCPPToJObject(false);
		}
		// With dodelete true the native record is deleted only after all reads above, since every
		// read needs the handle.
		if (dodelete) {
			this.delete();
		}
		// From here the instance is plain data: cppHandle is 0, so any later accessor call passes
		// 0 to the native side instead of the record just read.
		this._nxtype = NXType.VALUE;
		this.cppHandle = 0;
	}
}
