package com.sysalio.connected.car.internal.dsl;

import java.util.ArrayList;

/**
 * Provides Access to the screen flow tree.
 * 
 */
public class ScreenFlowTree {

    private ScreenFlowNode root;

    private final int maxDepth;

    /**
     * The rule list must begin with a P rule. Other rules count and extend from the root, so they
     * need it to exist first.
     */
    public ScreenFlowTree(String postConditionList, int maxDepth) {
        String[] postConditionEntries = postConditionList.split(GraphConstants.statementSeparator);

        this.maxDepth = maxDepth;
        for (String postCondition : postConditionEntries) {
            String preCondition = null;
            ScreenFlowNode preConditionNode = null;
            boolean parseNodePath = false;
            String[] nodePathEntries = postCondition.split(GraphConstants.edgeOperator);

            if (nodePathEntries != null && nodePathEntries.length > 0
                    && ScreenFlowNodeType.fromString(nodePathEntries[0]).equals(ScreenFlowNodeType.P)) {
                parseNodePath = true;
                preCondition = nodePathEntries[0];
                preConditionNode = ScreenFlowNode.create(preCondition, null,
                        ScreenFlowNodeType.fromString(preCondition));

                // Only the first P rule creates the root. Later P rules link their paths from that
                // same root.
                if (getRoot() == null) { // ... no root yet
                    root = preConditionNode;
                } else {
                    preConditionNode = getRoot();
                }
            }
            if (parseNodePath)
                linkPath(preConditionNode, nodePathEntries);
            else {

                // if no precondition exists, the rule applies to all elements
                int nodeCount = 0;
                // Applies the rule until a pass adds no node. This ends because extendPath adds
                // nothing below maxDepth.
                int prevNodeCount = -1;
                while (nodeCount != prevNodeCount) {
                    nodeCount = countNodes(getRoot());
                    addPath(postCondition);
                    prevNodeCount = countNodes(getRoot());
                }

            }
        }
    }

    /**
     * Counts the node itself plus all its descendants. A lone root gives 1.
     */
    private int countNodes(ScreenFlowNode node) {
        int result = 0;

        for (ScreenFlowNode sub : node.getChildren()) {
            result = countNodes(sub) + result;
        }

        return result + 1;
    }

    private ScreenFlowNode getRoot() {
        return root;
    }

    /**
     * Emits the target's subtree edges first, then the edge itself, written as type and depth. For
     * example, "L2 -> B3;".
     */
    private String edgeString(ScreenFlowNode start, ScreenFlowNode target) {
        String result = "";

        for (int i = 0; i < target.getChildren().size(); ++i) {
            result += edgeString(target, target.getChildren().get(i));
        }
        result = result + start.getType() + start.getDepth() + " " + GraphConstants.edgeOperator + " "
                + target.getType() + target.getDepth() + GraphConstants.statementSeparator + "\n";

        return result;
    }

    /**
     * Links the entire path, mostly used on each post condition to setup the
     * tree.
     */
    private void linkPath(ScreenFlowNode start, String[] transitions) {
        ScreenFlowNode targetNode = null;
        String source = null;
        ScreenFlowNode sourceNode = start;

        // The first entry stands for start itself. Each later entry becomes a child of the node
        // before it.
        for (String transition : transitions) {
            source = transition;

            if (targetNode != null) {

                sourceNode = ScreenFlowNode.create(source, targetNode, ScreenFlowNodeType.fromString(source));
            }
            targetNode = sourceNode;

        }
    }

    /**
     * Collects all the nodes that correspond to a specified type.
     */
    private void collectNodes(ArrayList<ScreenFlowNode> result, ScreenFlowNode entry, ScreenFlowNodeType type) {
        if (matchesType(entry, type) && !containsSame(result, entry)) {
            result.add(entry);
        }

        for (ScreenFlowNode child : entry.getChildren()) {
            collectNodes(result, child, type);
        }

    }

    private boolean containsSame(ArrayList<ScreenFlowNode> list, ScreenFlowNode entry) {
        for (ScreenFlowNode node : list) {
            if (node == entry) {
                return true;
            }
        }
        return false;
    }

    /**
     * Determines if a node matches to the provided type.
     */
    private boolean matchesType(ScreenFlowNode entry, ScreenFlowNodeType type) {
        return entry.getType().equals(type);
    }

    /**
     * Provides a String containing the entire tree structure, described in dot.
     */
    private String dotEdges() {
        return nodeEdges(getRoot());
    }

    private String nodeEdges(ScreenFlowNode start) {
        String result = "";
        for (int i = 0; i < start.getChildren().size(); ++i) {
            result += edgeString(start, start.getChildren().get(i));
        }
        return result;
    }

    /**
     * Extends one particular branch using the post condition, a post condition
     * in the form of a path always starts with its root (or precondition) so
     * with each extension this will be discarded.
     */
    private void extendPath(ScreenFlowNode start, String[] transitions) {
        ScreenFlowNode targetNode = start;
        String source = null;
        ScreenFlowNode sourceNode = null;
        // Starts at 1 because transitions[0] names the type of start itself. Nodes at maxDepth get
        // no children, so with 8 the deepest node has depth 8.
        for (int i = 1; i < transitions.length; ++i) {
            source = transitions[i];

            if (targetNode != null && targetNode.getDepth() < maxDepth) {

                sourceNode = ScreenFlowNode.create(source, targetNode, ScreenFlowNodeType.fromString(source));
            }
            targetNode = sourceNode;
        }
    }

    /**
     * Adds a path to the tree.
     */
    private void addPath(String path) {
        // All matching nodes are collected before any are extended. Nodes added in this pass are
        // only extended on the next pass of the constructor loop.
        String[] transitions = path.split(GraphConstants.edgeOperator);
        ArrayList<ScreenFlowNode> allSources = new ArrayList<ScreenFlowNode>();
        collectNodes(allSources, getRoot(), ScreenFlowNodeType.fromString(transitions[0]));
        for (ScreenFlowNode source : allSources) {
            extendPath(source, transitions);
        }
    }

    /**
     * Validates the provided path (dot language) against the tree (post
     * condition list) that was setup at the creation (constructor) of the tree.
     * 
     * @param source
     *            path that will be validated
     * @return the result of the validation
     */
    public ValidationResult validate(String source) {
        // The tree's own edges are rendered here and handed over alongside the text being checked.
        return new ValidationResult(source, getRoot(), dotEdges());
    }

}
