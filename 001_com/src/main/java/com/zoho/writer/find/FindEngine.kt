package com.zoho.writer.find

import com.zoho.writer.docTree.nodes.ZWDocument
import com.zoho.writer.docTree.nodes.ZWLeafNode
import com.zoho.writer.docTree.nodes.ZWParagraph
import com.zoho.writer.docTree.nodes.id
import com.zoho.writer.docTree.nodes.ZWTable
import com.zoho.writer.ds.ZWArrayList
import com.zoho.writer.opGen.ZWDocSDK
import com.zoho.writer.ops.zwDocOp.ZWDocOpCollection
import com.zoho.writer.utils.Utils
import com.zoho.writer.docTree.nodes.index

/**
 * Abstract base for all find process engines.
 *
 * Each engine produces a list of [FindMatchResult] for the entire document.
 * startProcess() collects search inputs from the scoped nodes, dispatches them to the core
 * matcher, and processes the results.
 */
abstract class FindEngine(
    val type: FindObjectType,
    var value: String?,
    var textCriteria: TextMatchCriteria = TextMatchCriteria(),
    var searchScope: SearchInType = SearchInType.WHOLEDOC
) {
    /**
     * Any result delivered with an id other than the current one is dropped in onSearchComplete,
     * so changing this value discards pending results.
     */
    var id: String = generateId()
        private set

    /**
     * Keyed by node id. Only non-empty match lists are stored, so a missing key means that node
     * had no matches.
     */
    private val syncResultsMap = mutableMapOf<String, ZWArrayList<FindMatchResult>>()

    /** Which parts of a node (content, styles, paragraph node) the search needs, by object type. */
    open val searchConditions: SearchConditions = when (type) {
        // This when must cover every FindObjectType, so a new object type will not compile until
        // it is mapped here.
        FindObjectType.TEXT, FindObjectType.TEXTPATTERN -> SearchConditions(true, false, false)
        FindObjectType.BOOKMARKS -> SearchConditions(true, true, false)
        FindObjectType.FIELDS, FindObjectType.IMAGE, FindObjectType.ENDNOTE, FindObjectType.FOOTNOTE ->
            SearchConditions(false, true, false)
        FindObjectType.HEADINGS, FindObjectType.TABLE -> SearchConditions(false, false, true)
    }

    /** Whether the current search is scoped to selection (limits results to selected range). */
    protected val isCurrentSelectionOnly: Boolean
        get() = searchScope == SearchInType.SELECTION

    /**
     * Collect search inputs from all nodes in the search scope.
     * Returns a sync list of search inputs ready for core search.
     */
    fun collectSearchInputs(document: ZWDocument): ZWArrayList<FindMatchInput> {
        val inputs = ZWArrayList<FindMatchInput>()
        // Each scoped node becomes one input keyed by its id, and results are later routed back
        // per node through that id.
        val sections = FindDocTraversal.collectScopedNodes(document, type, searchScope)
        for (section in sections) {
            inputs.add(
                FindMatchInput(
                    section.id,
                    type,
                    textCriteria,
                    FindInputDataBuilder.getData(section, document, searchConditions),
                    value
                )
            )
        }
        return inputs
    }

    /**
     * For TABLE only ZWTable nodes qualify; for every other type only ZWParagraph nodes do.
     */
    open fun canAddPara(dtPara: ZWLeafNode): Boolean {
        return when(type){
            FindObjectType.TABLE ->dtPara is ZWTable
            else -> dtPara is ZWParagraph
        }
    }

    protected open fun onMatchesReady(
        paraId: String,
        matches: ZWArrayList<FindMatchResult>,
        document: ZWDocument
    ) {
        // An empty list does not remove an earlier entry for the same id; only regenerateId clears
        // the map.
        if (matches.isNotEmpty()) {
            syncResultsMap[paraId] = matches
        }
    }

    /**
     * Run the search synchronously across the entire document.
     */
    open fun startProcess(document: ZWDocument) {
        // The id is captured once before the loop. If regenerateId runs mid-run, every later
        // result of this run fails the id check and is dropped.
        val capturedId = id

        val searchInputs = collectSearchInputs(document)

        for (input in searchInputs) {
            val searchResult = CoreFindMatcher.findMatches(input)
            onSearchComplete(document, searchResult, capturedId, input.paraId)
        }
    }

    /**
     * Called when the search for a single paragraph completes.
     * Results of a search whose id no longer matches are ignored.
     */
    fun onSearchComplete(
        document: ZWDocument,
        searchResult: ZWArrayList<FindMatchResult>,
        findId: String,
        dtParaId: String
    ) {
        if (id != findId) {
            return
        }

        var paraResults = processResult(document, searchResult, dtParaId)

        // Selection filtering runs only for the SELECTION scope, and only when there is something
        // to filter.
        if (isCurrentSelectionOnly && paraResults.isNotEmpty()) {
            paraResults = filterResult(document, paraResults, dtParaId)
        }

        onMatchesReady(dtParaId, paraResults, document)
    }

    /**
     * Process a single paragraph's search result into [FindMatchResult] list.
     * Subclasses may override for type-specific processing.
     */
    open fun processResult(
        document: ZWDocument,
        results: ZWArrayList<FindMatchResult>,
        dtParaId: String
    ): ZWArrayList<FindMatchResult> {
        // The remaining types are passed through unchanged while the node still exists in the
        // document, and become empty once it is gone.
        when(type) {
            FindObjectType.TEXT, FindObjectType.TEXTPATTERN ->
                return FindResultProcessor.processTextResult(document, results, dtParaId, value)
            FindObjectType.BOOKMARKS ->
                return FindResultProcessor.processBookmarkResult(document, results, dtParaId)
            FindObjectType.HEADINGS ->
                return FindResultProcessor.processHeadingResult(document, results, dtParaId)
            else ->{
                val dtParaNodeOrNull =  document.getTreeNodeById(dtParaId)
                if (dtParaNodeOrNull != null) {
                    return results
                }
                return ZWArrayList()
            }
        }
    }

    /**
     * Filter results to only include those within the current selection range.
     * Used when searchScope == SELECTION.
     */
    private fun filterResult(
        document: ZWDocument,
        results: ZWArrayList<FindMatchResult>,
        dtParaId: String
    ): ZWArrayList<FindMatchResult> {
        // If the node can no longer be found, the results are kept unfiltered.
        val dtParaOrNull = document.getTreeNodeById(dtParaId) ?: return results
        val dtPara = dtParaOrNull
        // Match offsets are relative to the node, so adding its index gives document positions.
        // For example, index 120 with a match at 4..9 gives 124..129.
        val treeParaOffset = dtPara.index
        val filtered = ZWArrayList<FindMatchResult>()
        for (findParam in results) {
            // A match with no end cannot be range-checked, so it is dropped.
            val findParamEnd = findParam.end ?: continue
            if (FindDocTraversal.isFullyInSelection(
                    treeParaOffset + findParam.start,
                    treeParaOffset + findParamEnd
                )
            ) {
                filtered.add(findParam)
            }
        }
        return filtered
    }

    /**
     * Regenerate the engine ID and clear results.
     */
    protected fun regenerateId() {
        id = generateId()
        // Clearing the map together with the id change keeps results from an older run out of the
        // new one.
        syncResultsMap.clear()
    }

    private fun generateId(): String {
        return "FC_${Utils.getRandomNumberAsString(10)}"
    }

    /**
     * This exposes the backing map itself, so it reflects later changes and is emptied by
     * regenerateId.
     */
    val syncResults: Map<String, ZWArrayList<FindMatchResult>>
        get() = syncResultsMap

    private fun prepareReplaceText(rawReplaceText: String, isParaReplace: Boolean): String {
        // For a paragraph replace the text is discarded, and the break comes from the
        // isParaReplace flag instead.
        return if (isParaReplace) "" else FindUtils.getReplaceSplChars(rawReplaceText)
    }

    /**
     * Returns (isParaReplace, isParaMerge) for the given replace text and the current search value.
     */
    fun computeReplaceFlags(rawReplaceText: String): Pair<Boolean, Boolean> {
        // A null search value is checked as an empty string.
        val isParaMerge = FindUtils.isValidParaMerge(value ?: "")
        // "^p" in either case means the match is replaced with a paragraph break.
        val isParaReplace = rawReplaceText.equals("^p", ignoreCase = true)
        return Pair(isParaReplace, isParaMerge)
    }

    /**
     * Get replace operations for a single match.
     *  @param zwDocSDK: ZWDocSDK - Document SDK instance required to access document operations.
     *  @param findResult: FindMatchResult - The match to replace.
     *  @param rawReplaceText: String - The replace text as entered; ignored for a paragraph replace.
     *  @param isParaReplace: Boolean - Whether the match is replaced by a paragraph break.
     *  @param isParaMerge: Boolean - Whether the search value merges paragraphs.
     *  @return ZWDocOpCollection
     */
    fun replace(
        zwDocSDK: ZWDocSDK,
        findResult: FindMatchResult,
        rawReplaceText: String,
        isParaReplace: Boolean = false,
        isParaMerge: Boolean = false
    ): ZWDocOpCollection {
        val processedText = prepareReplaceText(rawReplaceText, isParaReplace)
        return FindReplaceUtils.getReplaceOps(zwDocSDK, findResult, processedText, isParaReplace, isParaMerge)
    }

    /**
     * Get replace operations for all given matches.
     *  @param zwDocSDK: ZWDocSDK - Document SDK instance required to access document operations.
     *  @param allFindResults: ZWArrayList<FindMatchResult> - The matches to replace.
     *  @param rawReplaceText: String - The replace text as entered; ignored for a paragraph replace.
     *  @param isParaReplace: Boolean - Whether the matches are replaced by a paragraph break.
     *  @param isParaMerge: Boolean - Whether the search value merges paragraphs.
     *  @return ZWDocOpCollection
     */
    fun replaceAll(
        zwDocSDK: ZWDocSDK,
        allFindResults: ZWArrayList<FindMatchResult>,
        rawReplaceText: String,
        isParaReplace: Boolean = false,
        isParaMerge: Boolean = false
    ): ZWDocOpCollection {
        val processedText = prepareReplaceText(rawReplaceText, isParaReplace)
        return FindReplaceUtils.getReplaceAllOps(zwDocSDK, allFindResults, processedText, isParaReplace, isParaMerge)
    }

    // Property and getter forms of the members above, as the callers name them.
    @JvmName("getSyncResults_") fun getSyncResults() = syncResults
}
