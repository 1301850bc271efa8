/*
 * Maps reaction kinds between Java constants and the integer values of a native enum. Every
 * constant starts at 0, and the static block replaces each one with the native value looked up by
 * its name. As a result, getOrdinal returns the native value, not the constant's position in Java.
 */
package com.zoho.nexus.commonproto;

public enum Reaction_ReactionStatus{

	NO_REACTION(0),LIKE(0),LOVE(0),SHOUT_OUT(0),SAD(0),TEARS(0),ANGRY(0),CLAP(0),THINK(0),LAUGH(0),FOR_PLUS(0),AGAINST_MINUS(0),CONGRATS(0),SUPER(0),COOL(0),CALM(0),IRRITATED(0),HEART_BROKEN(0),ANGUISH(0),WINK(0),SMILE(0),PRAY(0),DISLIKE(0),DISAPPROVE(0),ASTONISHED(0),CRYING(0),WORRIED(0),FIRE(0),HUNDRED_POINTS(0),RAISING_HAND(0),QUESTION_MARK(0),CROSS_MARK(0),TROPHY(0),CELEBRATION(0),SURPRISE(0),HIGH_FIVE(0),FINGERS_CROSSED(0),AGREE(0),AFFECTION(0),ROMANCE(0),;
	private int nx_enum_value;
	
	Reaction_ReactionStatus(int nx_enum_value) {
		this.nx_enum_value = nx_enum_value;
	}
	
	public int getOrdinal() {
		return nx_enum_value;
	}
	
	private void setOrdinal(int n) {
		nx_enum_value = n;
	}
	
	/**
	 * Scans all constants linearly; the first one with a matching value wins, and an unknown value
	 * gives null.
	 */
	public static Reaction_ReactionStatus getEnumFromOrdinal(int n) {
		for (Reaction_ReactionStatus e : Reaction_ReactionStatus.values())
			if (e.getOrdinal() == n)
				return e;
		return null;
	}
	static private native int getNativeEnumValue(String member_name);
	// Each constant takes its value from the native enum member of the same name.
	static {
		Reaction_ReactionStatus e[] = Reaction_ReactionStatus.values();
		for (int i = 0; i < e.length; i++) {
			// toString is not overridden, so it yields the constant's declared name, for example
			// "NO_REACTION".
			e[i].setOrdinal(Reaction_ReactionStatus.getNativeEnumValue(e[i].toString())); 
		}
	}
}
