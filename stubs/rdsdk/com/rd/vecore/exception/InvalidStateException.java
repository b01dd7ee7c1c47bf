// Stand-in for the RD SDK's com.rd.vecore.exception.InvalidStateException
package com.rd.vecore.exception;

public class InvalidStateException extends Exception { public InvalidStateException(String m){super(m);} }

