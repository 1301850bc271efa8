/*
 * Finds a loop in the basedOn links of a map of styles. buildBasedOnMap reduces the styles to
 * child-to-parent pairs, keeping only non-empty basedOn strings. checkForCircularDependency then
 * walks each chain with isCyclic, sharing one visited set across all starts so each node is
 * expanded once. The first cycle found ends the search, and the result names a node on that cycle.
 */
package com.zoho.writer.lib.model.designvalidatorutils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONObject;

public class CircularDependencyChecker {

    public static class DependencyCheckResult {
        public boolean hasCycle;
        public String cycleNode;

        public DependencyCheckResult(boolean hasCycle, String cycleNode) {
            this.hasCycle = hasCycle;
            this.cycleNode = cycleNode;
        }

        // JSON string form of the result
        @Override
        public String toString() {
            return new JSONObject()
                    .put("hasCycle", hasCycle)
                    .put("cycleNode", cycleNode != null ? cycleNode : JSONObject.NULL)
                    .toString();
        }
    }

    public static DependencyCheckResult checkForCircularDependency(JSONObject paraStyles) {
        Map<String, String> basedOnMap = buildBasedOnMap(paraStyles);
        Set<String> visited = new HashSet<>();
        List<String> recStack = new ArrayList<>();

        for (String key : basedOnMap.keySet()) {
            if (isCyclic(key, basedOnMap, visited, recStack)) {
                // Identify the node that causes the cycle
                String cycleNode = recStack.get(recStack.size() - 1);  // Get the last node in recStack
                return new DependencyCheckResult(true, cycleNode);
            }
        }

        return new DependencyCheckResult(false, null);
    }

    static Map<String, String> buildBasedOnMap(JSONObject paraStyles) {
        Map<String, String> basedOnMap = new HashMap<>();

        for (String key : paraStyles.keySet()) {
            JSONObject style = paraStyles.getJSONObject(key);
            if (style.has("info") && !style.isNull("info")) {
                JSONObject info = style.getJSONObject("info");
                if (info.has("basedOn") && !info.isNull("basedOn")) {
                    String basedOn = info.getString("basedOn");
                    if (!basedOn.isEmpty()) {
                        basedOnMap.put(key, basedOn);
                    }
                }
            }
        }

        return basedOnMap;
    }

    /**
     * A node that is visited but off the stack already ended in a chain without a cycle, and since
     * each node has one parent this chain cannot loop, so returning false is correct.
     */
    static boolean isCyclic(String node, Map<String, String> basedOnMap, Set<String> visited, List<String> recStack) {
        if (recStack.contains(node)) {
            return true;
        }

        if (visited.contains(node)) {
            return false;
        }

        visited.add(node);
        recStack.add(node);

        String basedOn = basedOnMap.get(node);
        // A parent with no basedOn of its own ends the chain, since it cannot lead back into the
        // path.
        if (basedOn != null && basedOnMap.containsKey(basedOn)) {
            if (isCyclic(basedOn, basedOnMap, visited, recStack)) {
                return true;
            }
        }
        recStack.remove(recStack.size() - 1);
        return false;
    }
}
