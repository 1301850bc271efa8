package com.zoho.writer.conversion.documentConversion.model.base

abstract class DCNode {
    /** The parent in the tree, or null at the root. Set/maintained only by [DCCompositeNode.insert]/[DCCompositeNode.removeChild]. */
    var parent: DCCompositeNode? = null
        /**
         * Only code in this module can set parent, which keeps it in step with the children list.
         */
        internal set

    /**
     * A stable identity for this node. It never changes after creation and isn't shared with any other node, so an
     * engine can keep a reference to a node (a comment's anchor, a section, ...) and find that exact node again later
     * — even after the tree has been rearranged — via [findById] on the root.
     */
    val id: String = DCNodeId.next()

    /** The sibling just after this node (in the original order), or null if it's the last / has no parent. */
    val nextSibling: DCNode? get() = parent?.children?.getOrNull(parent!!.children.indexOf(this) + 1)
    /** The sibling just before this node (in the original order), or null if it's the first / has no parent. */
    val previousSibling: DCNode? get() = parent?.children?.getOrNull(parent!!.children.indexOf(this) - 1)

    /** Detach this node from its parent, if any. */
    fun detach() { parent?.removeChild(this) }

    /**
     * The first node in this subtree whose [id] matches (this node included), by depth-first original order. Returns
     * null if no node in the subtree carries that id. [DCCompositeNode] overrides this to walk its children.
     */
    open fun findById(target: String): DCNode? = if (id == target) this else null

    // ---- ancestors ------------------------------------------------------------------------------

    /**
     * The ancestors of this node, from the nearest parent up to the root. Empty for a detached node (and for the
     * root itself).
     */
    fun ancestors(): List<DCCompositeNode> {
        // Nearest parent first. For a node three levels below the root, that is parent,
        // grandparent, root.
        val out = mutableListOf<DCCompositeNode>()
        var p = parent
        while (p != null) {
            out.add(p)
            p = p.parent
        }
        return out
    }

    /** The first ancestor (nearest parent first) that satisfies [predicate], or null. */
    fun findAncestor(predicate: (DCCompositeNode) -> Boolean): DCCompositeNode? =
        ancestors().firstOrNull(predicate)

    /** The nearest ancestor that is a [T], or null. Reified, so [T] needn't be passed at the call site. */
    inline fun <reified T : DCCompositeNode> findAncestorOfType(): T? =
        ancestors().firstOrNull { it is T } as? T

    // ---- traversal ------------------------------------------------------------------------------

    /**
     * Visit [action] for this node and every node beneath it, depth-first, in ORIGINAL document order. The mirror
     * of [ancestors] in the down direction.
     */
    fun walk(action: (DCNode) -> Unit) {
        action(this)
        // Pre-order: a parent is visited before its children. Recursion depth equals tree depth.
        if (this is DCCompositeNode) this.children.forEach { it.walk(action) }
    }

    /** Every node beneath this one (this node excluded), depth-first in original order. Eager — prefer [walk] to bail. */
    fun descendants(): List<DCNode> {
        val out = mutableListOf<DCNode>()
        // Walks from each child, not from this node, so this node is left out.
        if (this is DCCompositeNode) this.children.forEach { child -> child.walk { out.add(it) } }
        return out
    }

    // ---- copying --------------------------------------------------------------------------------

    /**
     * Copy this node's own properties into a brand-new node of the same type. Children are NOT handled here — it
     * never reads or touches them; [clone] adds them separately. Always overridden (there's no "safe" default, so a
     * node that forgets to override it fails to compile rather than silently losing its properties).
     */
    abstract fun shallowCopy(): DCNode

    /**
     * A detached copy of this node. With [deep] = true (the default) the whole subtree is copied, so editing the
     * copy never touches the original; with deep = false only this node is copied and the children are left out —
     * so the caller can add back just the ones it wants.
     */
    fun clone(deep: Boolean = true): DCNode {
        // shallowCopy returns a node with no children and no parent, so the copy starts detached.
        val copy = shallowCopy()
        // copy the children (if deep) into the new node, which was created empty above
        if (deep && this is DCCompositeNode && copy is DCCompositeNode) {
            for (child in children) {
                // add sets each copied child's parent to the copy, so no child ends up under the
                // original.
                copy.add(child.clone(deep = true))
            }
        }
        return copy
    }

    // ---- verification ---------------------------------------------------------------------------

    /**
     * Check that the tree reachable from this node is structurally sound: no cycles, and every child's [parent]
     * pointer matches the composite actually holding it. Returns the list of problems found — empty means valid.
     * Meant to catch model programming bugs, not to test the semantics.
     */
    fun validateTree(): List<String> {
        val problems = mutableListOf<String>()
        val seen = HashSet<DCNode>()
        fun walk(node: DCNode) {
            // A node seen twice is reported once, and recursion stops there, so a cyclic tree
            // still finishes.
            if (!seen.add(node)) {
                problems += "cycle: node ${node.id} reachable more than once"
                return
            }
            if (node is DCCompositeNode) {
                for (child in node.children) {
                    // Compared by identity, since the parent must be this exact composite.
                    if (child.parent !== node) {
                        problems += "broken up-link: child ${child.id}.parent=${child.parent?.id}" +
                            " but it sits under ${node.id}"
                    }
                    // Descends even after a broken up-link, so faults deeper in the tree are still
                    // reported.
                    walk(child)
                }
            }
        }
        walk(this)
        return problems
    }
}
