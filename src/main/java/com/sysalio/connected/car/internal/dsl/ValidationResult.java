package com.sysalio.connected.car.internal.dsl;

import java.util.ArrayList;
import java.util.List;

/**
 * Contains the data on the validation of the dsl.
 * 
 */
public class ValidationResult {
    private final ArrayList<String> messages = new ArrayList<String>();

    private boolean valid;

    private final ArrayList<String> edges;

    private final ScreenFlowNode root;

    private final String source;

    /**
     * Creates a ValidationResult for the provided Source.
     * 
     * @param source
     *            usually in dot language
     * @param root
     *            validation rule tree
     * @param dotEdges
     *            string representation of the edges in the root tree (in dot
     *            language)
     */
    public ValidationResult(String source, ScreenFlowNode root, String dotEdges) {

        edges = new ArrayList<String>();
        this.root = root;
        // Holds the rule tree's dot edges, not the checked text; getSource returns these.
        this.source = dotEdges;
        ArrayList<String> processedEdges = new ArrayList<String>();
        String[] sourceEdges = source.split(GraphConstants.statementSeparator);

        ArrayList<String> pages = new ArrayList<String>();
        ArrayList<String> compositeEdges = new ArrayList<String>();

        // A statement containing P anywhere counts as a page, because fromString tests P first. So
        // "P1 -> L1" is a page.
        for (String edge : sourceEdges) {
            if (edge.trim().isEmpty()) {
                continue;
            }

            if (ScreenFlowNodeType.fromString(edge).equals(ScreenFlowNodeType.P)) {
                pages.add(edge);
            } else {

                compositeEdges.add(edge);
            }
        }

        for (String parent : pages) {
            for (String edge : compositeEdges) {
                // Matching is by substring, so a source "L" matches any page statement containing
                // an L.
                if (parent.contains(sourceNodeOf(edge))) {
                    addEdge(rebuildEdge(parent, edge));
                    if (!processedEdges.contains(edge)) {
                        processedEdges.add(edge);
                    }
                }
            }
        }
        // Pages are added after the rebuilt paths. addEdge skips text already contained in a
        // stored edge.
        for (String edge : pages) {
            addEdge(edge);
        }

        // error handling
        compositeEdges.removeAll(processedEdges);

        for (String edge : compositeEdges) {
            System.err.println("\n" + ValidationError.NO_ROOT_DEPENDENCY_MESSAGE + edge);
        }

        // Each stored path is walked from the root by child type, skipping its first element,
        // which stands for the root. Only the first node with no matching child is reported per
        // path.
        ArrayList<String> errorMessages = this.checkPaths(getEdges());

        addMessages(errorMessages);

        // valid stays false unless there are no unmatched edges and no path errors.
        if (compositeEdges.isEmpty() && errorMessages.isEmpty()) {
            setValid(true);
        }

    }

    /**
     * Only in case the root for this edge is not yet represented in the string.
     */
    private String rebuildEdge(String parent, String edge) {
        String sourceNodeOfEdge = sourceNodeOf(edge);
        return parent.substring(0, Math.max(0, parent.lastIndexOf(sourceNodeOfEdge) - sourceNodeOfEdge.length()))
                + GraphConstants.edgeOperator + edge;
    }

    private void addMessage(String message) {
        if (!messages.contains(message)) {
            messages.add(message);
        }
    }

    private void addMessages(ArrayList<String> messages) {
        this.messages.addAll(messages);
    }

    private void setValid(boolean valid) {
        this.valid = valid;
    }

    /**
     * Validates the paths of the given edges, against the root (dependency
     * tree).
     */
    private ArrayList<String> checkPaths(ArrayList<String> edges) {
        ArrayList<String> result = new ArrayList<String>();
        ScreenFlowNode currentRoot;
        for (String string : edges) {

            boolean found = false;

            String[] path = string.replace(";", "").split(GraphConstants.edgeOperator);

            currentRoot = root;
            for (int i = 1; i < path.length; ++i) {
                found = false;
                for (ScreenFlowNode nextNode : currentRoot.getChildren()) {
                    if (nextNode.getType().equals(ScreenFlowNodeType.fromString(path[i]))) {
                        currentRoot = nextNode;
                        found = true;
                    }
                }

                if (!found) {
                    result.add("Error in node list: " + string + " -> Node \"" + path[i] + "\" is not valid");
                    break;
                }

            }

        }

        return result;
    }

    /**
     * Stored with spaces removed and ";" appended. It is skipped when that exact text is stored,
     * or when it occurs inside any stored edge.
     */
    private void addEdge(String edgeString) {
        boolean contained = false;
        if (!edges.contains(edgeString + ";")) {
            for (String edge : edges) {
                contained = edge.contains(edgeString) ? true : contained;
            }
            if (!contained) {
                edges.add(edgeString.replace(" ", "") + GraphConstants.statementSeparator);
            }

        }
    }

    private String sourceNodeOf(String edge) {
        // Text before the first "->", trimmed. Without "->", indexOf gives -1 and substring
        // throws.
        return edge.substring(0, edge.indexOf(GraphConstants.edgeOperator)).trim();
    }

    /**
     * Returns true if the validation succeeded and the error list is empty, or
     * false in any other case.
     */
    public boolean isValid() {
        return valid;
    }

    /**
     * Returns the messages that occurred during validation, returns empty list
     * if validation was successful, or Error messages if validation failed
     */
    public List<String> getMessages() {
        return messages;
    }

    public ArrayList<String> getEdges() {
        return edges;
    }

    public String getSource() {
        return source;
    }

}
