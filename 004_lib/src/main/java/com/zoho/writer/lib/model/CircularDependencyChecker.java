/*
 * Finds and breaks circular "basedOn" chains among paragraph styles held as a JSON object keyed by
 * style id. buildBasedOnMap flattens each style's info.basedOn into a child-to-parent map.
 * checkForCircularDependency then walks that map depth-first through isCyclic, sharing visited and
 * recursion-stack sets. validateAndFixStyleCycles removes the basedOn link of each reported node,
 * checks again, and throws if a cycle remains.
 */
package com.zoho.writer.lib.model;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.logging.Logger;

import org.json.JSONArray;
import org.json.JSONObject;

public class CircularDependencyChecker {

	private static final Logger LOGGER = Logger.getLogger(CircularDependencyChecker.class.getName()); 

	/**
	 * cycleNodes holds one node per detected cycle, the node at which the walk closed the loop;
	 * hasCycle is true exactly when the set is non-empty.
	 */
	public static class DependencyCheckResult {
		public boolean hasCycle;
		public Set<String> cycleNodes;

		public DependencyCheckResult(boolean hasCycle, Set<String> cycleNodes) {
			this.hasCycle = hasCycle;
			this.cycleNodes = cycleNodes;
		}

		@Override
		public String toString() {
			return new JSONObject()
					.put("hasCycle", hasCycle)
					.put("cycleNodes", new JSONArray(cycleNodes))
					.toString();
		}
	}

	public static DependencyCheckResult checkForCircularDependency(JSONObject paraStyles) {
		
		Map<String, String> basedOnMap = buildBasedOnMap(paraStyles);
		Set<String> visited = new HashSet<>();
		Set<String> recStack = new HashSet<>();
		Set<String> allCycleNodes = new HashSet<>();

		// visited is shared across starting keys, so a chain already walked is not walked again.
		// For a→b, b→c, c→a, a walk starting at a reports {a}.
		for (String key : basedOnMap.keySet()) {
			if (!visited.contains(key)) {
				List<String> cycle = isCyclic(key, basedOnMap, visited, recStack);
				if (!cycle.isEmpty()) {
					allCycleNodes.addAll(cycle);  // Collect the nodes found in cycles
				}
			}
		}

		boolean hasCycle = !allCycleNodes.isEmpty();
		return new DependencyCheckResult(hasCycle, allCycleNodes);
	}

	// Build the map of "basedOn" dependencies
	static Map<String, String> buildBasedOnMap(JSONObject paraStyles) {
		Map<String, String> basedOnMap = new HashMap<>();
		// A value that is not a JSON object, or a basedOn that is not a string, makes org.json
		// throw here instead of being skipped.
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

	// Detect cycles and return the node at which a cycle closes
	static List<String> isCyclic(String node, Map<String, String> basedOnMap, Set<String> visited, Set<String> recStack) {
		// This is checked before visited because every node on the stack is also visited; swapping
		// the checks would hide every cycle.
		if (recStack.contains(node)) {
			// Cycle detected: return the node that closes it
			return Collections.singletonList(node);
		}

		if (visited.contains(node)) {
			return Collections.emptyList();
		}

		// Mark the current node as visited and add to recursion stack
		visited.add(node);
		recStack.add(node);

		// Recur for the 'basedOn' if it exists
		String basedOn = basedOnMap.get(node);
		// The parent is followed only when it has its own entry, since a style with no basedOn
		// ends the chain; a self-reference a→a returns [a] on the next call.
		if (basedOn != null && basedOnMap.containsKey(basedOn)) {
			List<String> result = isCyclic(basedOn, basedOnMap, visited, recStack);
			if (!result.isEmpty()) {
				recStack.remove(node);
				return result;  // Return cycle if found
			}
		}

		// Remove node from recursion stack
		recStack.remove(node);
		return Collections.emptyList();
	}


	public static void validateAndFixStyleCycles(JSONObject paraStyles) throws Exception {
		DependencyCheckResult result = checkForCircularDependency(paraStyles);
		// The body runs at most once: the recheck either finds a cycle and throws, or clears
		// hasCycle.
		while(result.hasCycle) {
			for (String cycleNode : result.cycleNodes) {
				LOGGER.info("Circular dependency detected in 'basedOn' attributes for id: " + cycleNode);
				if(paraStyles.has(cycleNode) && paraStyles.optJSONObject(cycleNode).optJSONObject("info")!= null) {
					JSONObject infoObject = paraStyles.optJSONObject(cycleNode).optJSONObject("info");
					// Cutting the closing node's edge breaks its cycle: in a→b→c→a, removing a's
					// link leaves b→c→a, which passes because a has no map entry.
					infoObject.remove("basedOn");
				}
			}
			result = checkForCircularDependency(paraStyles);
			if (result.hasCycle) {
				LOGGER.info("Cyclic dependencies detected after fix. Styles involved ::: " + result.cycleNodes);
				throw new Exception("Cyclic dependencies detected after fix.");
			} else {
				LOGGER.info("No cyclic dependencies found after fix.");
			}
		}
	}
}
