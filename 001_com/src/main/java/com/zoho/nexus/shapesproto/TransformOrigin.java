/*
 * Wraps a native transform origin made of horizontal and vertical anchor enums plus custom X and Y
 * floats, with the same handle pattern as Transform. Accessors pass cppHandle to native methods,
 * and the public fields are a detached copy moved by WrapJObjectToCpp and NXPopulateCPPToJObject.
 * Enum values cross the boundary as ints, converted with getOrdinal on the way in and
 * getEnumFromOrdinal on the way out.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.Message;
import nexus.support.NXDatatype;
import nexus.support.NXType;

public class TransformOrigin extends Message {
	
		/**
		 * Handle shared by all accessors; getcppHandle returns it, and setcppHandle updates it
		 * along with Message's copy.
		 */
		private long cppHandle;

		private NXType _nxtype = NXType.PTR;
		public TransformOrigin(NXDatatype obj ) {
			cppHandle= obj.getcppHandle();
			super.setcppHandle(cppHandle);
		}	
		public TransformOrigin(NXType nxtype) {
		_nxtype = nxtype;
		}
	
		public TransformOrigin() {
				cppHandle = init_TransformOrigin();
				super.setcppHandle(cppHandle);
				

		}
		@Override
		public long getcppHandle(){
			return this.cppHandle;
		}

		@Override
		public void setcppHandle(long cppHandleIn){
			super.setcppHandle(cppHandleIn);
			this.cppHandle=cppHandleIn;
		}

		private native long init_TransformOrigin();
		/**
		 * Maps the native int back to a constant; an int that matches no constant's native value
		 * yields null. getyPos behaves the same way.
		 */
		public TransformOrigin_XPosition getxPos(){
		int result=native_getxPos(cppHandle);
		return TransformOrigin_XPosition.getEnumFromOrdinal(result);
		}
		private native int native_getxPos(long cppHandle);
		public  float getcustomX(){
			float result=native_getcustomX(cppHandle);

			return result;
		}
		private native float native_getcustomX(long cppHandle);
		public TransformOrigin_YPosition getyPos(){
		int result=native_getyPos(cppHandle);
		return TransformOrigin_YPosition.getEnumFromOrdinal(result);
		}
		private native int native_getyPos(long cppHandle);
		public  float getcustomY(){
			float result=native_getcustomY(cppHandle);

			return result;
		}
		private native float native_getcustomY(long cppHandle);



		/**
		 * Sends getOrdinal(), the native value of the constant, which getEnumFromOrdinal maps back.
		 * A null xPos throws NullPointerException. setyPos behaves the same way.
		 */
		public  void setxPos(TransformOrigin_XPosition  xPos){

		native_setxPos(cppHandle ,xPos.getOrdinal());
		}
		private native void native_setxPos(long cppHandle , int xPos);
		public  void setcustomX(float  customX){

			native_setcustomX(cppHandle , customX);

		}
		private native void native_setcustomX(long cppHandle , float  customX);
		public  void setyPos(TransformOrigin_YPosition  yPos){

		native_setyPos(cppHandle ,yPos.getOrdinal());
		}
		private native void native_setyPos(long cppHandle , int yPos);
		public  void setcustomY(float  customY){

			native_setcustomY(cppHandle , customY);

		}
		private native void native_setcustomY(long cppHandle , float  customY);



		public  void CopyFrom( TransformOrigin object){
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



		public  boolean has_xpos(){
			boolean result=native_has_xpos(cppHandle);

			return result;
		}
		private native boolean native_has_xpos(long cppHandle);
		public  boolean has_customx(){
			boolean result=native_has_customx(cppHandle);

			return result;
		}
		private native boolean native_has_customx(long cppHandle);
		public  boolean has_ypos(){
			boolean result=native_has_ypos(cppHandle);

			return result;
		}
		private native boolean native_has_ypos(long cppHandle);
		public  boolean has_customy(){
			boolean result=native_has_customy(cppHandle);

			return result;
		}
		private native boolean native_has_customy(long cppHandle);



		@Override
		 public void delete(){
			
				native_delete(cppHandle);
			
			}
		private native void native_delete(long cppHandle);



		public  TransformOrigin_XPosition xPos;
		public  float customX;
		public  TransformOrigin_YPosition yPos;
		public  float customY;
		
		/**
		 * Null enum fields are skipped because setxPos and setyPos dereference their argument.
		 * customX and customY are always sent, as 0.0f when never assigned.
		 */
		public void WrapJObjectToCpp(){
			_nxtype=NXType.PTR;
			cppHandle = init_TransformOrigin();

			if(xPos != null){
				setxPos(xPos);
			}
			setcustomX(customX);
			if(yPos != null){
				setyPos(yPos);
			}
			setcustomY(customY);
		}
		
		/**
		 * Unlike Transform, no has_ check guards these reads. xPos and yPos are always
		 * overwritten, and either becomes null when its native int maps to no constant.
		 */
		public void NXPopulateCPPToJObject(boolean needToDeleteNative){
		xPos = getxPos();
		customX= getcustomX();
		yPos = getyPos();
		customY= getcustomY();
		// Runs after all four reads, since each getter needs the live handle.
		if(needToDeleteNative){
			delete();
		}
		_nxtype = NXType.VALUE;
		// With the handle at 0, later accessors send 0 to native code until WrapJObjectToCpp runs
		// again.
		cppHandle = 0;
		}
}
