package com.zoho.writer.conversion.documentConversion.model.base

abstract class DCCompositeNode : DCNode() {

    /**
     * The children, in the ORIGINAL order. It's a private mutable list so that only the methods in this class
     * can modify it — every change goes through here and nothing else.
     */
    private val _children = mutableListOf<DCNode>()
    val children: List<DCNode> get() = _children // read-only view

    /**
     * Which child types this kind of node may hold. Each subclass decides this for itself
     * (e.g. Document holds only Sections, Section holds only Blocks).
     */
    protected abstract fun accepts(child: DCNode): Boolean

    // ---- construction ---------------------------------------------------------------------------------

    /** Append [child] as the last child, taking it out of any previous parent first. */
    fun add(child: DCNode): DCNode = insert(_children.size - if (child.parent === this) 1 else 0, child)

    /** Insert [child] at [index] in the order, taking it out of any previous parent first. */
    fun insert(index: Int, child: DCNode): DCNode {
        // Both checks run before detach, so a rejected child keeps its old parent.
        require(accepts(child)) { "${this::class.simpleName} cannot hold ${child::class.simpleName}" }
        // Adding an ancestor or the node itself would make a loop that walk and findById could
        // never leave.
        require(!isAncestorOrSelf(child)) { "appending node ${child.id} would create a cycle" }
        child.detach()
        _children.add(index, child)
        // Parent is set only after the list holds the child, so the two links change together.
        child.parent = this
        return child
    }

    /** Insert [child] immediately before [ref] in the order. */
    fun insertBefore(ref: DCNode, child: DCNode): DCNode = insertRelative(ref, child, after = false)

    /** Insert [child] immediately after [ref] in the order. */
    fun insertAfter(ref: DCNode, child: DCNode): DCNode = insertRelative(ref, child, after = true)

    private fun insertRelative(ref: DCNode, child: DCNode, after: Boolean): DCNode {
        // With ref === child, the detach below would remove ref itself, and the lookup would then
        // fail.
        require(ref !== child) { "cannot insert node ${child.id} relative to itself" }
        // These checks run before detach, so a rejected child keeps its old parent.
        require(ref in _children) { "ref ${ref.id} is not a child of ${this::class.simpleName} $id" }
        require(accepts(child)) { "${this::class.simpleName} cannot hold ${child::class.simpleName}" }
        require(!isAncestorOrSelf(child)) { "appending node ${child.id} would create a cycle" }
        // Detaching first makes idx reflect the list without child. For example, with [a, b, c],
        // insertAfter(c, a) detaches a to give [b, c], finds c at 1, and inserts at 2, giving [b,
        // c, a].
        child.detach()
        val idx = _children.indexOf(ref)
        require(idx >= 0) { "ref ${ref.id} is not a child of ${this::class.simpleName} $id" }
        return insert(if (after) idx + 1 else idx, child)
    }

    /** Remove [child] from this node. Returns true if it was present. */
    fun removeChild(child: DCNode): Boolean {
        val removed = _children.remove(child)
        // Parent is cleared only when this node actually held the child, so asking a non-parent
        // leaves the child's link intact.
        if (removed) child.parent = null
        return removed
    }

    /** Remove and return the child at [index]. */
    fun removeAt(index: Int): DCNode = _children.removeAt(index).also { it.parent = null }

    // ---- lookup ------------------------------------------------------------------------------

    /**
     * The first node in this subtree whose [DCNode.id] matches (this node included). Depth-first in
     * original document order. Returns null if no node in the subtree has that id.
     */
    override fun findById(target: String): DCNode? {
        // Pre-order: this node is tested before any child, and the first match stops the search.
        if (id == target) return this
        for (child in _children) {
            child.findById(target)?.let { return it }
        }
        return null
    }
    /** True if [candidate] is this node or any of its ancestors (guards against cycles). */
    private fun isAncestorOrSelf(candidate: DCNode): Boolean {
        // Walks upward from this node. Finding candidate on the way means adding it would put it
        // beneath itself.
        var n: DCNode? = this
        while (n != null) {
            if (n === candidate) return true
            n = n.parent
        }
        return false
    }
}
