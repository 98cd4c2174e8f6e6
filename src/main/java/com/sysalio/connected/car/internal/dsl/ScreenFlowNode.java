/*
 * A node in the rule tree built from post-condition paths: each node records its type, label and
 * depth, with the root at 1 and each child one deeper, and attaches itself to its parent when it
 * is created. Nodes count as equal when type and depth match, so a parent keeps at most one child
 * of each type, and create returns that existing child instead of a duplicate.
 */
package com.sysalio.connected.car.internal.dsl;

import java.util.ArrayList;

/**
 * Contains all the information related to each Node in the tree.
 * 
 */
public class ScreenFlowNode {
    private final ScreenFlowNodeType type;

    private final String label;

    private final ArrayList<ScreenFlowNode> children = new ArrayList<ScreenFlowNode>();

    private final int depth;

    private ScreenFlowNode(String label, ScreenFlowNode parent, ScreenFlowNodeType type) {
        this.label = label;
        this.type = type;
        if (parent != null) {
            this.depth = parent.getDepth() + 1;
            parent.addChild(this);
        } else {
            this.depth = 1;
        }



    }

    public static ScreenFlowNode create(String label, ScreenFlowNode parent, ScreenFlowNodeType type) {

        ScreenFlowNode result = new ScreenFlowNode(label, parent, type);
        // Siblings share a depth, so a new node equals any earlier sibling of the same type;
        // addChild has already rejected it, and the earlier child is returned so that later paths
        // keep extending the one branch.
        if (parent != null && parent.getChildren().contains(result)) {
            result = parent.getChildren().get(parent.getChildren().indexOf(result));
        }
        return result;

    }

    private void addChild(ScreenFlowNode node) {
        if (!children.contains(node)) {

            this.children.add(node);

        }
    }

    public ScreenFlowNodeType getType() {
        return type;
    }

    public int getDepth() {
        return depth;
    }

    public String getLabel() {
        return label;
    }

    public ArrayList<ScreenFlowNode> getChildren() {
        return children;
    }

    @Override
    public boolean equals(Object o) {
        boolean result = false;
        if (o instanceof ScreenFlowNode) {
            ScreenFlowNode node = (ScreenFlowNode) o;
            // The label is ignored here: labels "L" and "LB" both map to type L, so at depth 3
            // they compare equal.
            if (node.getType().equals(this.type) && node.getDepth() == this.depth) {
                result = true;
            }
        }

        return result;
    }

}
