/*
 * Lists vehicle country codes and regional groups, plus UNSPECIFIED and INVALID.
 */
package com.sysalio.connected.car.data;

public enum VehicleCountry {
    UNSPECIFIED, INVALID, DE, GB, US, CA, MX, BR, JP, KR, CN, TW, HK, AU, ZA, EG, IN, ID, MY, PH, TH, VN, BE, GULF_STATES, EAST_CENTRAL_EUROPE
}
