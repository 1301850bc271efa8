/*
 * Wraps an int counter so it can be passed around and raised in place, starting from the given
 * value.
 */
package com.zoho.writer.lib.constants;

public class CommentSequence {
	int sequence = 0;
	
	public CommentSequence(int sequence){
		this.sequence = sequence;
	}  
	
	public void increment(){
		this.sequence++;
	}   
	
	public int getSequence(){
		return sequence;
	}

}
