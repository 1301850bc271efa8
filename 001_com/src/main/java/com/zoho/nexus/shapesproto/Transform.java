/*
 * Wraps a native transform record (rotation, flips, dimensions, positions, origin, rotation angle
 * and dimension limits) behind a Java object that holds only a native handle. Each getter and
 * setter passes cppHandle to a matching native method. Message-typed getters turn a nonzero
 * returned handle into a new wrapper through NXDatatype, and message-typed setters send the
 * argument's handle, or 0 for null. The public fields form a detached Java copy:
 * NXPopulateCPPToJObject fills them from native state and drops the handle, and WrapJObjectToCpp
 * creates a new native object and pushes them back, recursing into nested wrappers both ways.
 */
package com.zoho.nexus.shapesproto;

import com.zoho.nexus.commonproto.Dimension;
import com.zoho.nexus.commonproto.Position;

import nexus.support.Message;
import nexus.support.NXDatatype;
import nexus.support.NXType;

public class Transform extends Message {
	
		/**
		 * Handle that every accessor here passes to native code; setcppHandle updates it together
		 * with Message's copy, and NXPopulateCPPToJObject sets it to 0 once the data has been
		 * copied out.
		 */
		private long cppHandle;

		/**
		 * PTR while the object is backed by a native handle; NXPopulateCPPToJObject switches it to
		 * VALUE after moving the data into the public fields.
		 */
		private NXType _nxtype = NXType.PTR;
		/**
		 * Adopts the handle held by obj without creating a native object; the message getters in
		 * this class build their results this way.
		 */
		public Transform(NXDatatype obj ) {
			cppHandle= obj.getcppHandle();
			super.setcppHandle(cppHandle);
		}	
		/**
		 * Creates no native object, so cppHandle stays 0 until WrapJObjectToCpp or setcppHandle
		 * assigns one.
		 */
		public Transform(NXType nxtype) {
		_nxtype = nxtype;
		}
	
		/**
		 * Allocates a fresh native object and registers its handle with Message as well.
		 */
		public Transform() {
				cppHandle = init_Transform();
				super.setcppHandle(cppHandle);
				

		}
		/**
		 * Returns this class's field rather than the superclass value; the setters of other
		 * wrappers read it to find the native object to link.
		 */
		@Override
		public long getcppHandle(){
			return this.cppHandle;
		}

		/**
		 * Updates both copies so later native calls and Message work with the same handle.
		 */
		@Override
		public void setcppHandle(long cppHandleIn){
			super.setcppHandle(cppHandleIn);
			this.cppHandle=cppHandleIn;
		}

		private native long init_Transform();
		public  int getrotate(){
			int result=native_getrotate(cppHandle);

			return result;
		}
		private native int native_getrotate(long cppHandle);
		public  boolean getfliph(){
			boolean result=native_getfliph(cppHandle);

			return result;
		}
		private native boolean native_getfliph(long cppHandle);
		public  boolean getflipv(){
			boolean result=native_getflipv(cppHandle);

			return result;
		}
		private native boolean native_getflipv(long cppHandle);
		/**
		 * A returned handle of 0 yields null; otherwise each call builds a new Dimension wrapper
		 * over the returned handle. getpos, getchDim, getchPos, getorigin and getdimProps follow
		 * the same pattern with their own types.
		 */
		public  Dimension getdim(){
			long result=native_getdim(cppHandle);
			if(result == 0)
				return null;
			NXDatatype nobj = new NXDatatype(result);
			Dimension retval = new Dimension(nobj);

			return retval;
		}
		private native long native_getdim(long cppHandle);
		public  Position getpos(){
			long result=native_getpos(cppHandle);
			if(result == 0)
				return null;
			NXDatatype nobj = new NXDatatype(result);
			Position retval = new Position(nobj);

			return retval;
		}
		private native long native_getpos(long cppHandle);
		public  Dimension getchDim(){
			long result=native_getchDim(cppHandle);
			if(result == 0)
				return null;
			NXDatatype nobj = new NXDatatype(result);
			Dimension retval = new Dimension(nobj);

			return retval;
		}
		private native long native_getchDim(long cppHandle);
		public  Position getchPos(){
			long result=native_getchPos(cppHandle);
			if(result == 0)
				return null;
			NXDatatype nobj = new NXDatatype(result);
			Position retval = new Position(nobj);

			return retval;
		}
		private native long native_getchPos(long cppHandle);
		public  TransformOrigin getorigin(){
			long result=native_getorigin(cppHandle);
			if(result == 0)
				return null;
			NXDatatype nobj = new NXDatatype(result);
			TransformOrigin retval = new TransformOrigin(nobj);

			return retval;
		}
		private native long native_getorigin(long cppHandle);
		public  float getrotAngle(){
			float result=native_getrotAngle(cppHandle);

			return result;
		}
		private native float native_getrotAngle(long cppHandle);
		public  Transform_DimensionProperties getdimProps(){
			long result=native_getdimProps(cppHandle);
			if(result == 0)
				return null;
			NXDatatype nobj = new NXDatatype(result);
			Transform_DimensionProperties retval = new Transform_DimensionProperties(nobj);

			return retval;
		}
		private native long native_getdimProps(long cppHandle);



		public  void setrotate(int  rotate){

			native_setrotate(cppHandle , rotate);

		}
		private native void native_setrotate(long cppHandle , int  rotate);
		public  void setfliph(boolean  fliph){

			native_setfliph(cppHandle , fliph);

		}
		private native void native_setfliph(long cppHandle , boolean  fliph);
		public  void setflipv(boolean  flipv){

			native_setflipv(cppHandle , flipv);

		}
		private native void native_setflipv(long cppHandle , boolean  flipv);
		/**
		 * A null dim is sent as handle 0, and a non-null one contributes whatever handle it
		 * currently holds. setpos, setchDim, setchPos, setorigin and setdimProps work the same
		 * way.
		 */
		public  void setdim(Dimension  dim){
			long ncppHandle=0;
			if(dim != null)
				ncppHandle=dim.getcppHandle();  
			native_setdim(cppHandle, ncppHandle);

		}
		private native void native_setdim(long cppHandle, long ncppHandle);
		public  void setpos(Position  pos){
			long ncppHandle=0;
			if(pos != null)
				ncppHandle=pos.getcppHandle();  
			native_setpos(cppHandle, ncppHandle);

		}
		private native void native_setpos(long cppHandle, long ncppHandle);
		public  void setchDim(Dimension  chDim){
			long ncppHandle=0;
			if(chDim != null)
				ncppHandle=chDim.getcppHandle();  
			native_setchDim(cppHandle, ncppHandle);

		}
		private native void native_setchDim(long cppHandle, long ncppHandle);
		public  void setchPos(Position  chPos){
			long ncppHandle=0;
			if(chPos != null)
				ncppHandle=chPos.getcppHandle();  
			native_setchPos(cppHandle, ncppHandle);

		}
		private native void native_setchPos(long cppHandle, long ncppHandle);
		public  void setorigin(TransformOrigin  origin){
			long ncppHandle=0;
			if(origin != null)
				ncppHandle=origin.getcppHandle();  
			native_setorigin(cppHandle, ncppHandle);

		}
		private native void native_setorigin(long cppHandle, long ncppHandle);
		public  void setrotAngle(float  rotAngle){

			native_setrotAngle(cppHandle , rotAngle);

		}
		private native void native_setrotAngle(long cppHandle , float  rotAngle);
		public  void setdimProps(Transform_DimensionProperties  dimProps){
			long ncppHandle=0;
			if(dimProps != null)
				ncppHandle=dimProps.getcppHandle();  
			native_setdimProps(cppHandle, ncppHandle);

		}
		private native void native_setdimProps(long cppHandle, long ncppHandle);



		/**
		 * The source handle is 0 when object is null; the copy itself runs on the native side
		 * between the two handles.
		 */
		public  void CopyFrom( Transform object){
			long ncppHandle=0;
			if(object != null)
				ncppHandle=object.getcppHandle();
			native_CopyFrom(cppHandle, ncppHandle);

		}
		private native void native_CopyFrom(long cppHandle, long ncppHandle);
		public  void Clear(){

			native_Clear(cppHandle);

		}
		private native void native_Clear(long cppHandle);



		public  boolean has_rotate(){
			boolean result=native_has_rotate(cppHandle);

			return result;
		}
		private native boolean native_has_rotate(long cppHandle);
		public  boolean has_fliph(){
			boolean result=native_has_fliph(cppHandle);

			return result;
		}
		private native boolean native_has_fliph(long cppHandle);
		public  boolean has_flipv(){
			boolean result=native_has_flipv(cppHandle);

			return result;
		}
		private native boolean native_has_flipv(long cppHandle);
		public  boolean has_dim(){
			boolean result=native_has_dim(cppHandle);

			return result;
		}
		private native boolean native_has_dim(long cppHandle);
		public  boolean has_pos(){
			boolean result=native_has_pos(cppHandle);

			return result;
		}
		private native boolean native_has_pos(long cppHandle);
		public  boolean has_chdim(){
			boolean result=native_has_chdim(cppHandle);

			return result;
		}
		private native boolean native_has_chdim(long cppHandle);
		public  boolean has_chpos(){
			boolean result=native_has_chpos(cppHandle);

			return result;
		}
		private native boolean native_has_chpos(long cppHandle);
		public  boolean has_origin(){
			boolean result=native_has_origin(cppHandle);

			return result;
		}
		private native boolean native_has_origin(long cppHandle);
		public  boolean has_rotangle(){
			boolean result=native_has_rotangle(cppHandle);

			return result;
		}
		private native boolean native_has_rotangle(long cppHandle);
		public  boolean has_dimprops(){
			boolean result=native_has_dimprops(cppHandle);

			return result;
		}
		private native boolean native_has_dimprops(long cppHandle);



		/**
		 * Releases through native code using the current handle but leaves cppHandle as it is;
		 * NXPopulateCPPToJObject clears it after calling this.
		 */
		@Override
		 public void delete(){
			
				native_delete(cppHandle);
			
			}
		private native void native_delete(long cppHandle);



		/**
		 * Detached Java copies of the native fields. The getters and setters neither read nor
		 * write them; only WrapJObjectToCpp and NXPopulateCPPToJObject do.
		 */
		public  int rotate;
		public  boolean fliph;
		public  boolean flipv;
		public Dimension dim;
		public Position pos;
		public Dimension chDim;
		public Position chPos;
		public TransformOrigin origin;
		public float rotAngle;
		public Transform_DimensionProperties dimProps;
		
		/**
		 * Replaces cppHandle with a newly created native Transform, then writes the fields across.
		 * rotate, fliph, flipv and rotAngle are always sent, even at their Java defaults (0,
		 * false, 0.0f); a nested object is sent only when it is non-null.
		 */
		public void WrapJObjectToCpp(){
			_nxtype=NXType.PTR;
			cppHandle = init_Transform();

			setrotate(rotate);
			setfliph(fliph);
			setflipv(flipv);
			if(dim != null){
				// The child gets its own native object first, so setdim below passes that new
				// handle instead of the one the child held before.
				dim.WrapJObjectToCpp();
				setdim(dim);
			}
			if(pos != null){
				pos.WrapJObjectToCpp();
				setpos(pos);
			}
			if(chDim != null){
				chDim.WrapJObjectToCpp();
				setchDim(chDim);
			}
			if(chPos != null){
				chPos.WrapJObjectToCpp();
				setchPos(chPos);
			}
			if(origin != null){
				origin.WrapJObjectToCpp();
				setorigin(origin);
			}
			setrotAngle(rotAngle);
			if(dimProps != null){
				dimProps.WrapJObjectToCpp();
				setdimProps(dimProps);
			}
		}
		
		/**
		 * Reads primitives unconditionally but fetches each nested object only when its has_ check
		 * is true. An absent nested field therefore leaves the Java field at its previous value
		 * instead of setting it to null.
		 */
		public void NXPopulateCPPToJObject(boolean needToDeleteNative){
		rotate= getrotate();
		fliph= getfliph();
		flipv= getflipv();
		if(has_dim()){
		dim = getdim();		
		// Passing false keeps the child from calling delete on its handle; only this object's
		// delete runs, and only when needToDeleteNative is true.
		dim.NXPopulateCPPToJObject(false);
		}
		if(has_pos()){
		pos = getpos();		
		pos.NXPopulateCPPToJObject(false);
		}
		if(has_chdim()){
		chDim = getchDim();		
		chDim.NXPopulateCPPToJObject(false);
		}
		if(has_chpos()){
		chPos = getchPos();		
		chPos.NXPopulateCPPToJObject(false);
		}
		if(has_origin()){
		origin = getorigin();		
		origin.NXPopulateCPPToJObject(false);
		}
		rotAngle= getrotAngle();
		if(has_dimprops()){
		dimProps = getdimProps();		
		dimProps.NXPopulateCPPToJObject(false);
		}
		// Must come after all reads, because every getter above uses cppHandle.
		if(needToDeleteNative){
			delete();
		}
		// Marks the object as a Java value. Any accessor called afterward passes handle 0 to
		// native code until WrapJObjectToCpp assigns a new one.
		_nxtype = NXType.VALUE;
		cppHandle = 0;
		}
}
