package com.adventnet.iam;

/**
 * Stand-in for the maker's sign-in library (IAM), which no registry serves. Written from the calls in 002_com's
 * WriterConversionIAMHandler: only the members called (none: the handler takes a group and reads nothing of it). A
 * group of users of an organisation.
 */
public class Group {
}
