/*
 * Declares a session getter and a requestData call returning a boolean, whose AtomicLong and
 * AtomicInteger arguments are mutable holders the callee can set.
 */
package com.sysalio.connected.internal.remoting;

import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;

public interface DiagnoseAdapter   {

    public int getSession() ;

    public boolean requestData(Object request, int requestSessionType, int requestType, int requestDataSize, AtomicLong requestDataStringRef, AtomicInteger replySize);

}
