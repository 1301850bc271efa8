package com.zoho.scheduler;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the maker's job scheduler, which no registry serves. Written from the calls in the
 * server library (003_writer, 004_lib): only the members called. Keeps the repetitions of each thread pool in memory.
 */
public class RepetitionManager {
	private static final Map<String, RepetitionManager> POOLS = new HashMap<>();
	private final Map<String, Repetition> repetitions = new HashMap<>();

	public static synchronized RepetitionManager getInstance(String threadPoolName) {
		return POOLS.computeIfAbsent(threadPoolName, name -> new RepetitionManager());
	}

	public synchronized Repetition getRepetition(String name) {
		return repetitions.get(name);
	}

	public synchronized boolean addPeriodic(PeriodicRepetition repetition) {
		repetitions.put(repetition.getName(), repetition);
		return true;
	}

	public synchronized boolean addCalendar(CalendarRepetition repetition) {
		repetitions.put(repetition.getName(), repetition);
		return true;
	}

	public synchronized boolean deleteRepetition(String name) {
		return repetitions.remove(name) != null;
	}
}
