package com.adventnet.iam;

/**
 * Stand-in for the maker's platform library, which no registry serves. Written from the calls in the
 * server library (003_writer, 004_lib): only the members called (none: the library uses it as a type only).
 */
public class UserPreference {
}
