/*
 * Exposes a screen flow as a graph string in the dot language, together with the result of
 * validating that flow.
 */
package com.sysalio.connected.car.dsl;

import com.sysalio.connected.car.internal.dsl.ValidationResult;

/**
 * A screen flow, as described in the screen flow language: its graph in the dot language and the result of its
 * validation.
 */
public interface ScreenFlowDescription {

    String getDotGraph();

    ValidationResult getValidationResult();
}
