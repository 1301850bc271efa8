/*
 * Wraps a servlet error message together with a numeric response code and optional secondary
 * messages, stored as ErrorInfo entries in a list. Only the two constructors that take a response
 * code add an entry, and callers read the first entry through getErrorCode and
 * getSecondaryErrorMessage.
 */
package com.zoho.writer.lib.exception;

import java.util.ArrayList;

import javax.servlet.ServletException;

public class ZohoWriterRemoteException extends ServletException {
	
    /**
     * Stays empty for the no-argument and single-string constructors, so the getters below then
     * fall back to -1 and null.
     */
    ArrayList<ErrorInfo> errorsAsList = new ArrayList<>();

    public ZohoWriterRemoteException(){
    }

    /**
     * The given code becomes the exception message; no ErrorInfo is recorded, so getErrorCode
     * still returns -1.
     */
    public ZohoWriterRemoteException(String errorCode){
        super(errorCode);
    }

    @SuppressWarnings("rawtypes")
	public ZohoWriterRemoteException(String errorMessage, int responseCode){
    	super(errorMessage);
    	
        ErrorInfo error = new ErrorInfo(responseCode);
        errorsAsList.add(error);
    }

    @SuppressWarnings("rawtypes")
	public ZohoWriterRemoteException(String errorMessage, int responseCode,String[] secondaryErrorMessage){
    	super(errorMessage);
    	
        ErrorInfo error = new ErrorInfo(responseCode, secondaryErrorMessage);
        errorsAsList.add(error);
    }

    /**
     * Non-static inner class, so each instance is bound to an enclosing exception; the secondary
     * messages stay null when built with the one-argument constructor.
     */
    public class ErrorInfo {

        private int errorCode = 0;
        private String[] secondaryErrorMessage;

        public ErrorInfo(int errorCode){
            this.errorCode = errorCode;
        }

        public ErrorInfo(int errorCode, String[] secondaryErrorMessage){
            this.errorCode = errorCode;
            this.secondaryErrorMessage = secondaryErrorMessage;
        }

        public int getErrorCode(){
            return errorCode;
        }

        public void setErrorCode(int errorCode){
            this.errorCode = errorCode;
        }
        public String[] getSecondaryErrorMessage() {
    		return secondaryErrorMessage;
    	}

    	public void setSecondaryErrorMessage(String[] secondaryErrorMessage) {
    		this.secondaryErrorMessage = secondaryErrorMessage;
    	}
    }

    /**
     * Reads only the first entry, e.g. new ZohoWriterRemoteException("msg", 404) gives 404 while
     * the no-argument form gives -1.
     */
    public int getErrorCode(){
        if(errorsAsList.size() > 0){
           return errorsAsList.get(0).getErrorCode();
        }
        return -1;//Unknown error
    }
    
    public String[] getSecondaryErrorMessage(){
        if(errorsAsList.size() > 0){
           return errorsAsList.get(0).getSecondaryErrorMessage();
        }
        return null;//Unknown error
    }

}
