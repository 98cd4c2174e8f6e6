package com.sysalio.connected.core.services.accessory;

/**
 * Stand-in for the Ethernet transport to the car: the app starts it like the USB service (every ten minutes and
 * on connection events), but there is no Ethernet head unit here, so, like {@link BtService}, it only ends itself.
 */
public class EthService extends BtService {
}
