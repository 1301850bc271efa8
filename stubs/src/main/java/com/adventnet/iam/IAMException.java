package com.adventnet.iam;

/**
 * Stand-in for the maker's sign-in library (IAM), which no registry serves. Written from the calls in 002_com's
 * WriterConversionIAMHandler: only the members called. Thrown by a callback that can't handle a sign-in change.
 */
public class IAMException extends Exception {
}
