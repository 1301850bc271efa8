package com.zoho.scheduler;

/**
 * Stand-in for the maker's job scheduler, which no registry serves. Written from the calls in the
 * server library (003_writer, 004_lib): only the members called. Repeats every given number of seconds.
 */
public class PeriodicRepetition extends Repetition {
	private int periodicity;

	public PeriodicRepetition(String name) {
		super(name);
	}

	public int getPeriodicity() {
		return periodicity;
	}

	public void setPeriodicity(int periodicity) {
		this.periodicity = periodicity;
	}
}
