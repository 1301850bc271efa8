/*
 * Mirrors a native pattern clause that holds a pattern operator and four optional sub-operator
 * messages: IN, between, like and not-like. All are reached through the native handle in
 * cppHandle. Enum codes cross as ints and each sub-operator crosses as its own handle, so getters
 * wrap a returned pointer in a new Java object and setters send the child's handle or 0.
 * WrapJObjectToCpp allocates a native clause and attaches every non-null sub-operator after
 * wrapping it. NXPopulateCPPToJObject reads back each sub-operator that has_ reports as present.
 */
package com.zoho.nexus.commonproto;

import nexus.support.Message;
import nexus.support.NXDatatype;
import nexus.support.NXType;

public class WhereExpression_PatternClause extends Message{
	private long cppHandle;
	private NXType _nxtype = NXType.PTR;
	public DatabaseField_PatternOperator patternOperator;
	public WhereExpression_PatternClause_INOperator inOp;
	public WhereExpression_PatternClause_BetweenOperator betweenOp;
	public WhereExpression_PatternClause_LikeOperator likeOp;
	public WhereExpression_PatternClause_NotLikeOperator notLikeOp;

	/**
	 * Takes over the handle held by message, so no new native object is allocated.
	 */
	public WhereExpression_PatternClause(NXDatatype message){
		super();

		cppHandle = message.getcppHandle();
		super.setcppHandle(cppHandle);
	}

	/**
	 * Allocates nothing; cppHandle stays 0 until a native object is attached.
	 */
	public WhereExpression_PatternClause(NXType nxtype){
		super();

		_nxtype = nxtype;
	}

	/**
	 * Allocates a fresh native clause and records its handle here and in the base.
	 */
	public WhereExpression_PatternClause(){
		super();

		cppHandle = init_WhereExpression_PatternClause();
		super.setcppHandle(cppHandle);
	}

	public long getcppHandle(){
		return cppHandle;
	}

	/**
	 * Keeps the base and local handles equal so both refer to the same native clause.
	 */
	public void setcppHandle(long cppHandle){
		super.setcppHandle(cppHandle);
		this.cppHandle = cppHandle;
	}

	private native long init_WhereExpression_PatternClause();


	///-------------Getters------------------
	public DatabaseField_PatternOperator getpatternOperator(){

		// The native operator code goes through the enum lookup and yields null if no constant
		// carries it.
		return DatabaseField_PatternOperator.getEnumFromOrdinal(native_getpatternOperator(cppHandle));
	}

	private native int native_getpatternOperator(long cppHandle);
	public WhereExpression_PatternClause_INOperator getinOp(){
		// A zero pointer means the IN operator is absent and gives null. Any other pointer becomes
		// the handle of a new wrapper.
		long ptr = native_getinOp(cppHandle);
		if(ptr == 0)
			return null;

		NXDatatype nxType = new NXDatatype(ptr);
		WhereExpression_PatternClause_INOperator obj = new WhereExpression_PatternClause_INOperator(nxType);
		return obj;
	}

	private native long native_getinOp(long cppHandle);
	public WhereExpression_PatternClause_BetweenOperator getbetweenOp(){
		// Same pattern: a zero pointer gives null, and any other pointer is wrapped as a new
		// between-operator object.
		long ptr = native_getbetweenOp(cppHandle);
		if(ptr == 0)
			return null;

		NXDatatype nxType = new NXDatatype(ptr);
		WhereExpression_PatternClause_BetweenOperator obj = new WhereExpression_PatternClause_BetweenOperator(nxType);
		return obj;
	}

	private native long native_getbetweenOp(long cppHandle);
	public WhereExpression_PatternClause_LikeOperator getlikeOp(){
		long ptr = native_getlikeOp(cppHandle);
		if(ptr == 0)
			return null;

		NXDatatype nxType = new NXDatatype(ptr);
		WhereExpression_PatternClause_LikeOperator obj = new WhereExpression_PatternClause_LikeOperator(nxType);
		return obj;
	}

	private native long native_getlikeOp(long cppHandle);
	public WhereExpression_PatternClause_NotLikeOperator getnotLikeOp(){
		long ptr = native_getnotLikeOp(cppHandle);
		if(ptr == 0)
			return null;

		NXDatatype nxType = new NXDatatype(ptr);
		WhereExpression_PatternClause_NotLikeOperator obj = new WhereExpression_PatternClause_NotLikeOperator(nxType);
		return obj;
	}

	private native long native_getnotLikeOp(long cppHandle);

	///------------Getters ends------------

	///---------Setters---------------
	public void setpatternOperator(DatabaseField_PatternOperator data){
		// data must not be null, because ordinal() on a null reference throws
		// NullPointerException.
		native_setpatternOperator(cppHandle,data.ordinal());
	}

	private native void native_setpatternOperator(long cppHandle,int enum_ordinal);
	public void setinOp(WhereExpression_PatternClause_INOperator data){
		// A null sub-operator is sent as handle 0, and the same holds for the three setters below.
		long handle = 0L;
		if(data != null){
			handle = data.getcppHandle();
		}
		native_setinOp(cppHandle,handle);
	}
	private native void native_setinOp(long cppHandle, long cppHandle1);
	public void setbetweenOp(WhereExpression_PatternClause_BetweenOperator data){
		long handle = 0L;
		if(data != null){
			handle = data.getcppHandle();
		}
		native_setbetweenOp(cppHandle,handle);
	}
	private native void native_setbetweenOp(long cppHandle, long cppHandle1);
	public void setlikeOp(WhereExpression_PatternClause_LikeOperator data){
		long handle = 0L;
		if(data != null){
			handle = data.getcppHandle();
		}
		native_setlikeOp(cppHandle,handle);
	}
	private native void native_setlikeOp(long cppHandle, long cppHandle1);
	public void setnotLikeOp(WhereExpression_PatternClause_NotLikeOperator data){
		long handle = 0L;
		if(data != null){
			handle = data.getcppHandle();
		}
		native_setnotLikeOp(cppHandle,handle);
	}
	private native void native_setnotLikeOp(long cppHandle, long cppHandle1);

	///---------Setters end-----------

	public void CopyFrom(WhereExpression_PatternClause reference){
		long handle = 0L;
		// A null source is passed to the native copy as handle 0.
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

	public boolean has_patternoperator(){
		return native_has_patternoperator(cppHandle);
	}
	private native boolean native_has_patternoperator(long cppHandle);
	public boolean has_inop(){
		return native_has_inop(cppHandle);
	}
	private native boolean native_has_inop(long cppHandle);
	public boolean has_betweenop(){
		return native_has_betweenop(cppHandle);
	}
	private native boolean native_has_betweenop(long cppHandle);
	public boolean has_likeop(){
		return native_has_likeop(cppHandle);
	}
	private native boolean native_has_likeop(long cppHandle);
	public boolean has_notlikeop(){
		return native_has_notlikeop(cppHandle);
	}
	private native boolean native_has_notlikeop(long cppHandle);

	public void delete(){
		native_delete(cppHandle);
	}
	private native void native_delete(long objHandle);

	///serailizers

	public void WrapJObjectToCpp(){

		_nxtype = NXType.PTR;

		// Each call allocates a new native clause into cppHandle before any field is written.
		cppHandle = init_WhereExpression_PatternClause();
		// Null fields are skipped and so stay unset on the native side.
		if(this.patternOperator != null){
			this.setpatternOperator(this.patternOperator);
		}
		// Nothing here restricts the clause to one sub-operator: each non-null one is wrapped and
		// attached. Wrapping comes first so the setter receives a live handle instead of 0.
		if(this.inOp != null){
			this.inOp.WrapJObjectToCpp();
			this.setinOp(this.inOp);
		}
		if(this.betweenOp != null){
			this.betweenOp.WrapJObjectToCpp();
			this.setbetweenOp(this.betweenOp);
		}
		if(this.likeOp != null){
			this.likeOp.WrapJObjectToCpp();
			this.setlikeOp(this.likeOp);
		}
		if(this.notLikeOp != null){
			this.notLikeOp.WrapJObjectToCpp();
			this.setnotLikeOp(this.notLikeOp);
		}
	}

	public void NXPopulateCPPToJObject(boolean releaseCPPMemory){

		// Read without a has_ check, so an unset operator gives the constant for the native
		// default code, or null.
		this.patternOperator = this.getpatternOperator();
		// A has_ guard precedes each sub-operator read. When a guard is false, that Java field
		// keeps its previous value.
		if(this.has_inop()){
			this.inOp = this.getinOp();
			// Children are populated with false, so their native objects are not freed here.
			// Freeing, when requested, goes through this clause's delete.
			this.inOp.NXPopulateCPPToJObject(false);
		}
		if(this.has_betweenop()){
			this.betweenOp = this.getbetweenOp();
			this.betweenOp.NXPopulateCPPToJObject(false);
		}
		if(this.has_likeop()){
			this.likeOp = this.getlikeOp();
			this.likeOp.NXPopulateCPPToJObject(false);
		}
		if(this.has_notlikeop()){
			this.notLikeOp = this.getnotLikeOp();
			this.notLikeOp.NXPopulateCPPToJObject(false);
		}

		// Must run while cppHandle still holds the native handle, because delete passes it to the
		// native side.
		if(releaseCPPMemory){
			this.delete();
		}
		_nxtype = NXType.VALUE;
		// Zeroing the handle means later native calls on this object pass 0 until WrapJObjectToCpp
		// runs again.
		cppHandle = 0;
	}
}
