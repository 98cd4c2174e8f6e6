package com.sysalio.connected.car.internal.dsl;

import com.sysalio.connected.car.dsl.ScreenFlowDescription;

/**
 * Provides access to the ScreenFlowDescription. This is the Object that the
 * API uses to work with the dsl.
 * 
 */
public class ScreenFlowDescriptionBuilder {

    /**
     * Rule list parsed once per builder. Each rule starting with P is linked from the root, and
     * any other rule applies to every node of its first type. The depth limit of 8 is what ends
     * that growth.
     */
    private final ScreenFlowTree tree = new ScreenFlowTree("P->L;P->B;L->L;B->B;B->L;L->B;B->O;B->I;L->O;L->I", 8);

    private ValidationResult validation;

    String source = "";

    private final ScreenFlowDescription description = new ScreenFlowDescription() {


        @Override
        public String getDotGraph() {
            return "digraph g{\n " + source + " \n}";
        }

        @Override
        public ValidationResult getValidationResult() {
            // Validates again on each call, so the result always reflects the most recent parse.
            validate();
            return validation;
        }

    };


    final ValidationResult validate() {
        validation = tree.validate(source);
        return validation;
    }

    private void storeSource(String source) {
        if (source.contains("digraph")) {
            // Cuts the text down to the part between, but not including, the opening and the
            // closing brace.
            this.source = source.substring(source.indexOf("{") + 1, source.indexOf("}"));
        } else {
            this.source = source;
        }
    }

    public ScreenFlowDescription parse(String source) {
        storeSource(source);
        return description;
    }

}
