package com.zoho.scheduler;

/**
 * Stand-in for the maker's job scheduler, which no registry serves. Written from the calls in the
 * server library (003_writer, 004_lib): only the members called. A named repetition that jobs run on.
 */
public class Repetition {
	private final String name;

	public Repetition(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}
}
