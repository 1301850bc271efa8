package com.zoho.writer.find

import com.zoho.writer.docTree.nodes.index
import com.zoho.writer.docTree.nodes.ZWDocument
import com.zoho.writer.docTree.nodes.ZWLeafNode
import com.zoho.writer.ds.ZWArrayList
import com.zoho.writer.opGen.ZWDocSDK
import com.zoho.writer.ops.zwDocOp.ZWDocOpCollection

/**
 * API-specific FindEngine that extends the base FindEngine.
 * Adds convenience methods for multi-paragraph find and replace flows,
 * coordinate translation (paragraph-relative → document-relative),
 * and companion methods for common API use cases.
 */
class ApiFindEngine(
    type: FindObjectType,
    value: String?,
    textCriteria: TextMatchCriteria = TextMatchCriteria()
) : FindEngine(type, value, textCriteria) {

    /**
     * Each helper builds its own engine, so no search state or results are shared between calls.
     */
    companion object {

        /**
         * Find all matches in the given search scope (WHOLEDOC by default).
         *
         * @param document The root document node (ZWDocument)
         * @param type Type of object to search for
         * @param value Search value
         * @param textCriteria Match criteria for text search
         * @param searchScope Where to search
         */
        fun findInDocument(
            document: ZWDocument,
            type: FindObjectType,
            value: String?,
            textCriteria: TextMatchCriteria = TextMatchCriteria(),
            searchScope: SearchInType = SearchInType.WHOLEDOC
        ): Map<String, ZWArrayList<FindMatchResult>> {
            val engine = ApiFindEngine(type, value, textCriteria)
            // The scope must be set before startProcess so the search honours it; the other
            // helpers never set it and search with the engine's default scope.
            engine.searchScope = searchScope
            engine.startProcess(document)
            return engine.getSyncResults()
        }

        /**
         * Replace a single match, auto-detecting paragraph replace vs paragraph merge from replaceValue.
         *
         * @param zwDocSDK The document SDK instance
         * @param type Type of object being searched
         * @param searchValue Original search value
         * @param findResult Match position to replace
         * @param replaceValue Replacement value
         * @param textCriteria Match criteria
         */
        fun replaceInDocument(
            zwDocSDK: ZWDocSDK,
            type: FindObjectType,
            searchValue: String?,
            findResult: FindMatchResult,
            replaceValue: String,
            textCriteria: TextMatchCriteria = TextMatchCriteria()
        ): ZWDocOpCollection {
            val engine = ApiFindEngine(type, searchValue, textCriteria)
            // The replace flags come only from replaceValue. findResult is passed unchanged,
            // whereas the other helpers first shift each result by its paragraph's index.
            val (isParaReplace, isParaMerge) = engine.computeReplaceFlags(replaceValue)
            return engine.replace(zwDocSDK, findResult, replaceValue, isParaReplace, isParaMerge)
        }

        /**
         * Find and replace the first match in the document.
         *
         * @param zwDocSDK The document SDK instance
         * @param type Type of object being searched
         * @param searchValue Original search value
         * @param replaceValue Replacement value
         * @param textCriteria Match criteria
         */
        fun replaceFirstInDocument(
            zwDocSDK: ZWDocSDK,
            type: FindObjectType,
            searchValue: String?,
            replaceValue: String,
            textCriteria: TextMatchCriteria = TextMatchCriteria()
        ): ZWDocOpCollection {
            val engine = ApiFindEngine(type, searchValue, textCriteria)
            val document = zwDocSDK.getDocument()

            // Run search
            engine.startProcess(document)
            val paraResults = engine.getSyncResults()

            // Find the first match, iterating by paragraph order
            var firstResultAbsolute: FindMatchResult? = null

            // "First" means first in the map's iteration order. Empty lists and paragraph ids that
            // no longer resolve to a node are skipped.
            for ((paraId, paraResultList) in paraResults) {
                if (paraResultList.isEmpty()) continue
                val paraNode = document.getTreeNodeById(paraId) ?: continue
                val paraStartIndex = paraNode.index

                val firstResult = paraResultList[0]
                // Shifts the paragraph-relative match by the paragraph's index: index 120 with a
                // match at 3..8 gives 123..128. A null end stays null.
                firstResultAbsolute = FindMatchResult(
                    start = firstResult.start + paraStartIndex,
                    end = firstResult.end?.let { it + paraStartIndex },
                    type = firstResult.type,
                    text = firstResult.text,
                    isSplChar = firstResult.isSplChar
                )
                break
            }

            // With no match, an empty op collection is returned and replace is never called.
            if (firstResultAbsolute == null) {
                return ZWDocOpCollection()
            }

            val (isParaReplace, isParaMerge) = engine.computeReplaceFlags(replaceValue)
            return engine.replace(zwDocSDK, firstResultAbsolute, replaceValue, isParaReplace, isParaMerge)
        }

        /**
         * Find and replace ALL matches in the document.
         *
         * @param zwDocSDK The document SDK instance
         * @param type Type of object being searched
         * @param searchValue Original search value
         * @param replaceValue Replacement value
         * @param textCriteria Match criteria
         */
        fun replaceAllInDocument(
            zwDocSDK: ZWDocSDK,
            type: FindObjectType,
            searchValue: String?,
            replaceValue: String,
            textCriteria: TextMatchCriteria = TextMatchCriteria()
        ): ZWDocOpCollection {
            val document = zwDocSDK.getDocument()
            val engine = ApiFindEngine(type, searchValue, textCriteria)

            // Run search
            engine.startProcess(document)
            val paraResults = engine.getSyncResults()

            // Convert all paragraph-relative results to absolute coordinates
            val absoluteResults = ZWArrayList<FindMatchResult>()
            for ((paraId, paraResultList) in paraResults) {
                // Results whose paragraph id does not resolve are dropped without notice.
                val paraNode = document.getTreeNodeById(paraId) ?: continue
                val paraStartIndex = paraNode.index

                // Shifted the same way as in replaceFirstInDocument: index 50 with a match at 2..5
                // gives 52..55.
                for (result in paraResultList) {
                    absoluteResults.add(
                        FindMatchResult(
                            start = result.start + paraStartIndex,
                            end = result.end?.let { it + paraStartIndex },
                            type = result.type,
                            text = result.text,
                            isSplChar = result.isSplChar
                        )
                    )
                }
            }

            // With no match, an empty op collection is returned instead of calling replaceAll.
            if (absoluteResults.isEmpty()) {
                return ZWDocOpCollection()
            }

            val (isParaReplace, isParaMerge) = engine.computeReplaceFlags(replaceValue)
            // All shifted matches go through one replaceAll call, so every replacement lands in a
            // single op collection.
            return engine.replaceAll(zwDocSDK, absoluteResults, replaceValue, isParaReplace, isParaMerge)
        }
    }
}
