/*
 * Mirrors a native select-expression message through a long handle: each public getter or setter
 * forwards to a private native method keyed by cppHandle, and the public fields at the bottom hold
 * a plain Java copy of the same data. WrapJObjectToCpp goes from Java to native: it allocates a
 * fresh native object and pushes every non-null field into it, wrapping nested messages first and
 * copying arrays into new native array wrappers. NXPopulateCPPToJObject goes the other way: it
 * reads native values into the fields, recurses into nested messages, optionally deletes the
 * native object and then zeroes the handle. Enum fields cross the boundary as ints.
 */
package com.zoho.nexus.commonproto;

import nexus.support.Message;
import nexus.support.NXDatatype;
import nexus.support.NXType;

public class SelectClause_SelectExpression extends Message{
	/**
	 * Address of the native message, passed as the first argument of every native call; it is 0
	 * after NXPopulateCPPToJObject or when the object is built with the NXType constructor.
	 */
	private long cppHandle;
	/**
	 * Starts as PTR, is set back to PTR by WrapJObjectToCpp, and becomes VALUE once the data has
	 * been copied into the Java fields and the handle dropped.
	 */
	private NXType _nxtype = NXType.PTR;
	/**
	 * Adopts an existing native object's handle instead of allocating one, the same way the
	 * getters below wrap the handles of sub-objects.
	 */
	public SelectClause_SelectExpression(NXDatatype hndl){
		cppHandle=hndl.getcppHandle();
		super.setcppHandle(this.cppHandle);
	}
	/**
	 * Allocates nothing and leaves cppHandle at 0, so native-backed calls need a handle from
	 * WrapJObjectToCpp or setcppHandle first.
	 */
	public SelectClause_SelectExpression(NXType type){
		this._nxtype = type;
	}
	/**
	 * Allocates a new empty native message and registers its handle with the superclass as well.
	 */
	public SelectClause_SelectExpression(){
		cppHandle = init_SelectClause_SelectExpression();
		super.setcppHandle(this.cppHandle);
	}
	@Override
	public long getcppHandle() {
		return cppHandle;
	}
	@Override
	public void setcppHandle(long cppHandle) {
		super.setcppHandle(cppHandle);
		this.cppHandle = cppHandle;
	}
	private native long init_SelectClause_SelectExpression();
	/**
	 * Maps the native int through getEnumFromOrdinal, which matches against the values native code
	 * assigned to the constants, and yields null when no constant matches.
	 */
	public SelectClause_SelectExpression_SelectExpressionType gettype(){
		SelectClause_SelectExpression_SelectExpressionType retObj = (SelectClause_SelectExpression_SelectExpressionType)
				SelectClause_SelectExpression_SelectExpressionType.getEnumFromOrdinal(native_gettype(this.cppHandle));
		
		return retObj; 
	}
	private native int native_gettype(long cppHandle);
	/**
	 * Returns null when native code reports handle 0; otherwise it hands the returned handle to a
	 * SelectInput wrapper instead of reading its fields. getfromExp, getwhereExp, getsortBy,
	 * getlimit and getgroupBy follow the same pattern.
	 */
	public SelectClause_SelectExpression_SelectInput getselect(){
		long cpphandle = native_getselect(this.cppHandle);
		if(cpphandle == 0){
			return null;
		}
		NXDatatype retObj = new NXDatatype(cpphandle);
		SelectClause_SelectExpression_SelectInput returnVal = new SelectClause_SelectExpression_SelectInput(retObj);
		
		return returnVal; 
	}
	private native long native_getselect(long cppHandle);
	public SelectClause_SelectExpression_FromExpression getfromExp(){
		long cpphandle = native_getfromExp(this.cppHandle);
		if(cpphandle == 0){
			return null;
		}
		NXDatatype retObj = new NXDatatype(cpphandle);
		SelectClause_SelectExpression_FromExpression returnVal = new SelectClause_SelectExpression_FromExpression(retObj);
		
		return returnVal; 
	}
	private native long native_getfromExp(long cppHandle);
	public WhereExpression getwhereExp(){
		long cpphandle = native_getwhereExp(this.cppHandle);
		if(cpphandle == 0){
			return null;
		}
		NXDatatype retObj = new NXDatatype(cpphandle);
		WhereExpression returnVal = new WhereExpression(retObj);
		
		return returnVal; 
	}
	private native long native_getwhereExp(long cppHandle);
	/**
	 * Works like gettype: an int from native code is looked up among the constants' native values,
	 * and the result is null when none matches.
	 */
	public DatabaseField_SubQueryOperator getsubQueryOperator(){
		DatabaseField_SubQueryOperator retObj = (DatabaseField_SubQueryOperator)
				DatabaseField_SubQueryOperator.getEnumFromOrdinal(native_getsubQueryOperator(this.cppHandle));
		
		return retObj; 
	}
	private native int native_getsubQueryOperator(long cppHandle);
	public DatabaseField_LogicalOperator getlogicalOperator(){
		DatabaseField_LogicalOperator retObj = (DatabaseField_LogicalOperator)
				DatabaseField_LogicalOperator.getEnumFromOrdinal(native_getlogicalOperator(this.cppHandle));
		
		return retObj; 
	}
	private native int native_getlogicalOperator(long cppHandle);
	public protobuf_array_SelectClause_SelectExpression_SortBy getsortBy(){
		long cpphandle = native_getsortBy(this.cppHandle);
		if(cpphandle == 0){
			return null;
		}
		NXDatatype retObj = new NXDatatype(cpphandle);
		protobuf_array_SelectClause_SelectExpression_SortBy returnVal = new protobuf_array_SelectClause_SelectExpression_SortBy(retObj);
		
		return returnVal; 
	}
	private native long native_getsortBy(long cppHandle);
	public SelectClause_SelectExpression_Limit getlimit(){
		long cpphandle = native_getlimit(this.cppHandle);
		if(cpphandle == 0){
			return null;
		}
		NXDatatype retObj = new NXDatatype(cpphandle);
		SelectClause_SelectExpression_Limit returnVal = new SelectClause_SelectExpression_Limit(retObj);
		
		return returnVal; 
	}
	private native long native_getlimit(long cppHandle);
	public protobuf_array_SelectClause_SelectExpression_GroupBy getgroupBy(){
		long cpphandle = native_getgroupBy(this.cppHandle);
		if(cpphandle == 0){
			return null;
		}
		NXDatatype retObj = new NXDatatype(cpphandle);
		protobuf_array_SelectClause_SelectExpression_GroupBy returnVal = new protobuf_array_SelectClause_SelectExpression_GroupBy(retObj);
		
		return returnVal; 
	}
	private native long native_getgroupBy(long cppHandle);
	/**
	 * Sends type.ordinal(), the constant's position in the enum declaration; a null argument
	 * throws NullPointerException before any native call.
	 */
	public void settype(SelectClause_SelectExpression_SelectExpressionType type){
		native_settype(this.cppHandle, type.ordinal());
	}
	private native void native_settype(long cppHandle, int type);
	/**
	 * A null argument is sent as handle 0. Otherwise the argument's own handle is passed, so it
	 * must already be backed by a native object (see WrapJObjectToCpp). The other message and
	 * array setters follow the same rule.
	 */
	public void setselect(SelectClause_SelectExpression_SelectInput _select){
		long cpphandle = 0;
		if(_select != null){
			cpphandle = _select.getcppHandle();
		}
		native_setselect(this.cppHandle, cpphandle);
	}
	private native void native_setselect(long cppHandle, long _select);
	public void setfromExp(SelectClause_SelectExpression_FromExpression _fromExp){
		long cpphandle = 0;
		if(_fromExp != null){
			cpphandle = _fromExp.getcppHandle();
		}
		native_setfromExp(this.cppHandle, cpphandle);
	}
	private native void native_setfromExp(long cppHandle, long _fromExp);
	public void setwhereExp(WhereExpression _whereExp){
		long cpphandle = 0;
		if(_whereExp != null){
			cpphandle = _whereExp.getcppHandle();
		}
		native_setwhereExp(this.cppHandle, cpphandle);
	}
	private native void native_setwhereExp(long cppHandle, long _whereExp);
	public void setsubQueryOperator(DatabaseField_SubQueryOperator subQueryOperator){
		native_setsubQueryOperator(this.cppHandle, subQueryOperator.ordinal());
	}
	private native void native_setsubQueryOperator(long cppHandle, int subQueryOperator);
	public void setlogicalOperator(DatabaseField_LogicalOperator logicalOperator){
		native_setlogicalOperator(this.cppHandle, logicalOperator.ordinal());
	}
	private native void native_setlogicalOperator(long cppHandle, int logicalOperator);
	public void setsortBy(protobuf_array_SelectClause_SelectExpression_SortBy _sortBy){
		long cpphandle = 0;
		if(_sortBy != null){
			cpphandle = _sortBy.getcppHandle();
		}
		native_setsortBy(this.cppHandle, cpphandle);
	}
	private native void native_setsortBy(long cppHandle, long _sortBy);
	public void setlimit(SelectClause_SelectExpression_Limit _limit){
		long cpphandle = 0;
		if(_limit != null){
			cpphandle = _limit.getcppHandle();
		}
		native_setlimit(this.cppHandle, cpphandle);
	}
	private native void native_setlimit(long cppHandle, long _limit);
	public void setgroupBy(protobuf_array_SelectClause_SelectExpression_GroupBy _groupBy){
		long cpphandle = 0;
		if(_groupBy != null){
			cpphandle = _groupBy.getcppHandle();
		}
		native_setgroupBy(this.cppHandle, cpphandle);
	}
	private native void native_setgroupBy(long cppHandle, long _groupBy);
	/**
	 * Passes this object's handle first and the source's handle second, with 0 standing for a null
	 * source.
	 */
	public void CopyFrom(SelectClause_SelectExpression from){
		long cpphandle = 0;
		if (from != null) {
			cpphandle = from.getcppHandle();
		}
		native_CopyFrom(this.cppHandle, cpphandle);
	}
	private native void native_CopyFrom(long from, long to);
	public void Clear(){
		native_Clear(this.cppHandle);
	}
	private native void native_Clear(long cppHandle);
	/**
	 * Presence is answered by native code; NXPopulateCPPToJObject uses has_select, has_fromexp,
	 * has_whereexp and has_limit to skip absent sub-messages.
	 */
	public boolean has_type(){
		return native_has_type(this.cppHandle);
	}
	private native boolean native_has_type(long cppHandle);
	public boolean has_select(){
		return native_has_select(this.cppHandle);
	}
	private native boolean native_has_select(long cppHandle);
	public boolean has_fromexp(){
		return native_has_fromexp(this.cppHandle);
	}
	private native boolean native_has_fromexp(long cppHandle);
	public boolean has_whereexp(){
		return native_has_whereexp(this.cppHandle);
	}
	private native boolean native_has_whereexp(long cppHandle);
	public boolean has_subqueryoperator(){
		return native_has_subqueryoperator(this.cppHandle);
	}
	private native boolean native_has_subqueryoperator(long cppHandle);
	public boolean has_logicaloperator(){
		return native_has_logicaloperator(this.cppHandle);
	}
	private native boolean native_has_logicaloperator(long cppHandle);
	public boolean has_limit(){
		return native_has_limit(this.cppHandle);
	}
	private native boolean native_has_limit(long cppHandle);
	@Override
	public void delete(){
			native_delete(this.cppHandle);
	}
	private native void native_delete(long cppHandle);
	/**
	 * Replaces cppHandle with a freshly allocated native object, then copies in each field that is
	 * non-null; enum fields go straight through their setters.
	 */
	public void WrapJObjectToCpp(){
		this._nxtype = NXType.PTR;
		cppHandle = init_SelectClause_SelectExpression();
		//Field : type
		if(type != null){
			settype(type);

		}
		//Field : select
		if(select != null){
			// The child must hold a native handle of its own before setselect reads it, so it is
			// wrapped first; fromExp, whereExp and limit are handled the same way.
			select.WrapJObjectToCpp();
			setselect(select);

		}
		//Field : fromExp
		if(fromExp != null){
			fromExp.WrapJObjectToCpp();
			setfromExp(fromExp);

		}
		//Field : whereExp
		if(whereExp != null){
			whereExp.WrapJObjectToCpp();
			setwhereExp(whereExp);

		}
		//Field : subQueryOperator
		if(subQueryOperator != null){
			setsubQueryOperator(subQueryOperator);

		}
		//Field : logicalOperator
		if(logicalOperator != null){
			setlogicalOperator(logicalOperator);

		}
		//Field : sortBy
		if(sortBy != null){
			// Java arrays have no handle, so a new native array wrapper is created and filled from
			// this.sortBy before it is attached; groupBy is treated the same way.
			protobuf_array_SelectClause_SelectExpression_SortBy _sortBy = new protobuf_array_SelectClause_SelectExpression_SortBy();
			_sortBy.nxJavaArrayToCPPObject(this.sortBy);
			setsortBy(_sortBy);

		}
		//Field : limit
		if(limit != null){
			limit.WrapJObjectToCpp();
			setlimit(limit);

		}
		//Field : groupBy
		if(groupBy != null){
			protobuf_array_SelectClause_SelectExpression_GroupBy _groupBy = new protobuf_array_SelectClause_SelectExpression_GroupBy();
			_groupBy.nxJavaArrayToCPPObject(this.groupBy);
			setgroupBy(_groupBy);

		}
	}
	public void NXPopulateCPPToJObject(boolean deleteFlag){
		//Field : type
		type = gettype();
		//Field : select
		if(has_select()){
			// Read only when present, because getselect returns null for a 0 handle and the
			// populate call on the next line needs an object.
			select = getselect();
			// Passing false leaves the child's native object in place; the only delete call made
			// here is this object's own, below.
			select.NXPopulateCPPToJObject(false);

		}
		//Field : fromExp
		if(has_fromexp()){
			fromExp = getfromExp();
			fromExp.NXPopulateCPPToJObject(false);

		}
		//Field : whereExp
		if(has_whereexp()){
			whereExp = getwhereExp();
			whereExp.NXPopulateCPPToJObject(false);

		}
		//Field : subQueryOperator
		subQueryOperator = getsubQueryOperator();
		//Field : logicalOperator
		logicalOperator = getlogicalOperator();
		//Field : sortBy
		protobuf_array_SelectClause_SelectExpression_SortBy _sortBy = getsortBy();
		sortBy = _sortBy.nxCPPObjectToJavaArray(false);
		//Field : limit
		if(has_limit()){
			limit = getlimit();
			limit.NXPopulateCPPToJObject(false);

		}
		//Field : groupBy
		protobuf_array_SelectClause_SelectExpression_GroupBy _groupBy = getgroupBy();
		groupBy = _groupBy.nxCPPObjectToJavaArray(false);
		// With deleteFlag true, delete runs while cppHandle is still valid. In either case the
		// handle is then zeroed and the object marked VALUE, so any later native-backed call on it
		// passes handle 0.
		if(deleteFlag)

			this.delete();
		this._nxtype = NXType.VALUE;
		this.cppHandle = 0;
	}
	/**
	 * Java-side copies of the message fields: WrapJObjectToCpp reads them, NXPopulateCPPToJObject
	 * writes them, and null means the field is not sent.
	 */
	public SelectClause_SelectExpression_SelectExpressionType type;
	public SelectClause_SelectExpression_SelectInput select;
	public SelectClause_SelectExpression_FromExpression fromExp;
	public WhereExpression whereExp;
	public DatabaseField_SubQueryOperator subQueryOperator;
	public DatabaseField_LogicalOperator logicalOperator;
	/**
	 * Plain element arrays; they are converted to and from native array wrappers only in the two
	 * transfer methods.
	 */
	public SelectClause_SelectExpression_SortBy sortBy[];
	public SelectClause_SelectExpression_Limit limit;
	public SelectClause_SelectExpression_GroupBy groupBy[];

}
