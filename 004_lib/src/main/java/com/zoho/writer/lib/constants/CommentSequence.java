/*
 * Mutable int counter; increment and decrement move it by one with no bounds, wrapping on int
 * overflow.
 */
package com.zoho.writer.lib.constants;

public class CommentSequence
{
	int sequence = 0;
	public CommentSequence(int sequence)
	{
		this.sequence = sequence;
	}
	public void increment()
	{
		this.sequence += 1;
	}
	public void decrement()
	{
		this.sequence -= 1;
	}
	public int getSequence()
	{
		return this.sequence;
	}
}
