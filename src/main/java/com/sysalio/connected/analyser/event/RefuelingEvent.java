/*
 * Class with no fields or methods; instances differ only by their type.
 */
package com.sysalio.connected.analyser.event;

public class RefuelingEvent {
    
}
