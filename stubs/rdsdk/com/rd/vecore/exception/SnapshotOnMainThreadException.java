// Stand-in for the RD SDK's com.rd.vecore.exception.SnapshotOnMainThreadException
package com.rd.vecore.exception;

public class SnapshotOnMainThreadException extends RuntimeException { public SnapshotOnMainThreadException(String m){super(m);} }

