/*
 * Mirrors a native where-expression made of a column identifier, a where operator, a comparison
 * clause, a pattern clause and a column input. All of these are reached through the native handle
 * in cppHandle. Nested messages cross the boundary as handles of their own: getters wrap a
 * returned pointer in a new Java object, and setters send the child's handle. WrapJObjectToCpp
 * turns the Java field tree into native objects depth first, wrapping each child before attaching
 * it. NXPopulateCPPToJObject goes the other way: it fills fields from native values and recurses
 * into present children without freeing them.
 */
package com.zoho.nexus.commonproto;

import nexus.support.Message;
import nexus.support.NXDatatype;
import nexus.support.NXType;

public class WhereExpression extends Message{
	private long cppHandle;
	private NXType _nxtype = NXType.PTR;
	public ColumnIdentifier column;
	public DatabaseField_WhereOperator whereOperator;
	public WhereExpression_ComparisonClause comparison;
	public WhereExpression_PatternClause pattern;
	public ColumnInput columnInput;

	/**
	 * Adopts an existing native object through the handle in message, with no allocation.
	 */
	public WhereExpression(NXDatatype message){
		super();

		cppHandle = message.getcppHandle();
		super.setcppHandle(cppHandle);
	}

	/**
	 * Leaves cppHandle at 0 and sets only the type marker, so no native object exists yet.
	 */
	public WhereExpression(NXType nxtype){
		super();

		_nxtype = nxtype;
	}

	public WhereExpression(){
		super();

		cppHandle = init_WhereExpression();
		super.setcppHandle(cppHandle);
	}

	public long getcppHandle(){
		return cppHandle;
	}

	public void setcppHandle(long cppHandle){
		super.setcppHandle(cppHandle);
		this.cppHandle = cppHandle;
	}

	private native long init_WhereExpression();


	///-------------Getters------------------
	public ColumnIdentifier getcolumn(){
		// A zero pointer means there is no column and gives null. Any other pointer becomes the
		// handle of a new ColumnIdentifier through NXDatatype.
		long ptr = native_getcolumn(cppHandle);
		if(ptr == 0)
			return null;

		NXDatatype nxType = new NXDatatype(ptr);
		ColumnIdentifier obj = new ColumnIdentifier(nxType);
		return obj;
	}

	private native long native_getcolumn(long cppHandle);
	public DatabaseField_WhereOperator getwhereOperator(){

		// Maps the native operator code to a constant, giving null when no constant has that code.
		return DatabaseField_WhereOperator.getEnumFromOrdinal(native_getwhereOperator(cppHandle));
	}

	private native int native_getwhereOperator(long cppHandle);
	public WhereExpression_ComparisonClause getcomparison(){
		long ptr = native_getcomparison(cppHandle);
		if(ptr == 0)
			return null;

		NXDatatype nxType = new NXDatatype(ptr);
		WhereExpression_ComparisonClause obj = new WhereExpression_ComparisonClause(nxType);
		return obj;
	}

	private native long native_getcomparison(long cppHandle);
	public WhereExpression_PatternClause getpattern(){
		long ptr = native_getpattern(cppHandle);
		if(ptr == 0)
			return null;

		NXDatatype nxType = new NXDatatype(ptr);
		WhereExpression_PatternClause obj = new WhereExpression_PatternClause(nxType);
		return obj;
	}

	private native long native_getpattern(long cppHandle);
	public ColumnInput getcolumnInput(){
		long ptr = native_getcolumnInput(cppHandle);
		if(ptr == 0)
			return null;

		NXDatatype nxType = new NXDatatype(ptr);
		ColumnInput obj = new ColumnInput(nxType);
		return obj;
	}

	private native long native_getcolumnInput(long cppHandle);

	///------------Getters ends------------

	///---------Setters---------------
	public void setcolumn(ColumnIdentifier data){
		// A null column is sent to the native setter as handle 0.
		long handle = 0L;
		if(data != null){
			handle = data.getcppHandle();
		}
		native_setcolumn(cppHandle,handle);
	}
	private native void native_setcolumn(long cppHandle, long cppHandle1);
	public void setwhereOperator(DatabaseField_WhereOperator data){
		// data must be non-null, because ordinal() on null throws NullPointerException.
		native_setwhereOperator(cppHandle,data.ordinal());
	}

	private native void native_setwhereOperator(long cppHandle,int enum_ordinal);
	public void setcomparison(WhereExpression_ComparisonClause data){
		long handle = 0L;
		if(data != null){
			handle = data.getcppHandle();
		}
		native_setcomparison(cppHandle,handle);
	}
	private native void native_setcomparison(long cppHandle, long cppHandle1);
	public void setpattern(WhereExpression_PatternClause data){
		long handle = 0L;
		if(data != null){
			handle = data.getcppHandle();
		}
		native_setpattern(cppHandle,handle);
	}
	private native void native_setpattern(long cppHandle, long cppHandle1);
	public void setcolumnInput(ColumnInput data){
		long handle = 0L;
		if(data != null){
			handle = data.getcppHandle();
		}
		native_setcolumnInput(cppHandle,handle);
	}
	private native void native_setcolumnInput(long cppHandle, long cppHandle1);

	///---------Setters end-----------

	public void CopyFrom(WhereExpression reference){
		long handle = 0L;
		// A null reference is passed as handle 0.
		if(reference != null){
			handle = reference.getcppHandle();
		}
		native_CopyFrom(cppHandle, handle);
	}
	private native void native_CopyFrom(long cppHandle, long cppHandle1);
	public void Clear(){
		native_Clear(cppHandle);
	}
	private native void native_Clear(long cppHandle);

	public boolean has_column(){
		return native_has_column(cppHandle);
	}
	private native boolean native_has_column(long cppHandle);
	public boolean has_whereoperator(){
		return native_has_whereoperator(cppHandle);
	}
	private native boolean native_has_whereoperator(long cppHandle);
	public boolean has_comparison(){
		return native_has_comparison(cppHandle);
	}
	private native boolean native_has_comparison(long cppHandle);
	public boolean has_pattern(){
		return native_has_pattern(cppHandle);
	}
	private native boolean native_has_pattern(long cppHandle);
	public boolean has_columninput(){
		return native_has_columninput(cppHandle);
	}
	private native boolean native_has_columninput(long cppHandle);

	public void delete(){
		native_delete(cppHandle);
	}
	private native void native_delete(long objHandle);

	///serailizers

	public void WrapJObjectToCpp(){

		_nxtype = NXType.PTR;

		// Gives this object a fresh native object before any field is written into it.
		cppHandle = init_WhereExpression();
		// The child is wrapped first so it owns a native handle, and setcolumn then passes that
		// handle. A child still at handle 0 would send 0.
		if(this.column != null){
			this.column.WrapJObjectToCpp();
			this.setcolumn(this.column);
		}
		// The operator is sent by its Java ordinal and is skipped when null.
		if(this.whereOperator != null){
			this.setwhereOperator(this.whereOperator);
		}
		if(this.comparison != null){
			this.comparison.WrapJObjectToCpp();
			this.setcomparison(this.comparison);
		}
		if(this.pattern != null){
			this.pattern.WrapJObjectToCpp();
			this.setpattern(this.pattern);
		}
		if(this.columnInput != null){
			this.columnInput.WrapJObjectToCpp();
			this.setcolumnInput(this.columnInput);
		}
	}

	public void NXPopulateCPPToJObject(boolean releaseCPPMemory){

		// If has_column is false the field keeps its previous Java value rather than being set to
		// null.
		if(this.has_column()){
			this.column = this.getcolumn();
			// Passing false leaves each child's native object alone, so any freeing happens once
			// through this object's delete.
			this.column.NXPopulateCPPToJObject(false);
		}
		// Read without a has_ check, so an unset operator gives whichever constant matches the
		// native default code, or null.
		this.whereOperator = this.getwhereOperator();
		if(this.has_comparison()){
			this.comparison = this.getcomparison();
			this.comparison.NXPopulateCPPToJObject(false);
		}
		if(this.has_pattern()){
			this.pattern = this.getpattern();
			this.pattern.NXPopulateCPPToJObject(false);
		}
		if(this.has_columninput()){
			this.columnInput = this.getcolumnInput();
			this.columnInput.NXPopulateCPPToJObject(false);
		}

		// delete uses cppHandle, so it must come before the handle is cleared.
		if(releaseCPPMemory){
			this.delete();
		}
		_nxtype = NXType.VALUE;
		// From here on, native-backed calls on this object pass handle 0 until WrapJObjectToCpp
		// allocates again.
		cppHandle = 0;
	}
}
