package com.sysalio.connected.car.internal.remoting.res;

/**
 * Resource table for v2, the default version: the v2 car description uses the names and ids of
 * the v1 table.
 */
public class CarRv2 extends CarRv1 {
}
