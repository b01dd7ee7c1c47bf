// Stand-in for the RD SDK's com.rd.vecore.exception.InvalidArgumentException
package com.rd.vecore.exception;

public class InvalidArgumentException extends Exception { public InvalidArgumentException(String m){super(m);} public InvalidArgumentException(String m, Throwable c){super(m,c);} }

