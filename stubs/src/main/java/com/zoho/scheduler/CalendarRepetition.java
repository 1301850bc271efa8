package com.zoho.scheduler;

/**
 * Stand-in for the maker's job scheduler, which no registry serves. Written from the calls in the
 * server library (003_writer, 004_lib): only the members called. Repeats at a time of day.
 */
public class CalendarRepetition extends Repetition {
	public enum RepetitionType {
		DAILY, WEEKLY, MONTHLY
	}

	private RepetitionType repetitionType;
	private int hour;
	private int minute;
	private int second;

	public CalendarRepetition(String name) {
		super(name);
	}

	public void setRepetitionType(RepetitionType repetitionType) {
		this.repetitionType = repetitionType;
	}

	public RepetitionType getRepetitionType() {
		return repetitionType;
	}

	public void setExecutionTime(int hour, int minute, int second) {
		this.hour = hour;
		this.minute = minute;
		this.second = second;
	}
}
