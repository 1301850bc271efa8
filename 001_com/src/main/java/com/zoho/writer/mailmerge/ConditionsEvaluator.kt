package com.zoho.writer.mailmerge

import com.zoho.writer.docTree.nodes.ZWFieldCharacter
import com.zoho.writer.docTree.nodes.ZWLeafNode
import com.zoho.writer.docTree.styles.BasicCondition
import com.zoho.writer.docTree.styles.CommonMMInfo
import com.zoho.writer.docTree.styles.MMInfoDate
import com.zoho.writer.docTree.styles.MMInfoRequired
import com.zoho.writer.docTree.styles.ZWConditionFieldStyle
import com.zoho.writer.docTree.styles.ZWDateInputOutputValue
import com.zoho.writer.docTree.styles.ZWOptionalConditionalFieldStyle
import com.zoho.writer.ds.ZWArrayList
import com.zoho.writer.ds.ZWMap
import com.zoho.writer.ds.zwArrayListOf
import com.zoho.writer.ds.zwMapOf

object ConditionsEvaluator {

    /**
     * Evaluates a condition pattern for mail merge.
     *
     * @param conditionInfo The condition object to evaluate.
     * @param mmData The mail merge data bean containing the records.
     * @return Boolean indicating the result of the condition evaluation.
     */
    fun evaluateForMailMerge(conditionInfo: BasicCondition, mmData: MMDataBean): Boolean {
        val pattern = conditionInfo.pattern // Extract the pattern
        var isInvalidDate = false // Flag to track invalid date operations

        // Validate the pattern before proceeding
        if (!ConditionsJsonEvaluator.checkPattern(pattern)) return false

        val fieldInfos: ZWMap<String, CommonMMInfo> = conditionInfo.fieldInfos ?: zwMapOf() // Extract field information
        val values: ZWMap<String, String> = zwMapOf() // Map to store field values
        val conditions = conditionInfo.condition // Extract conditions
        // The RHS values are put back before returning, so the next record reads its fields again
        val rhsValues = conditions.map { it.rhs.value }
        // Each condition is handled in order. An invalid date in any of them makes the whole
        // result false, checked only after the loop.
        for (currCondition in conditions) {
            // Replace RHS values with field values from MMDataBean if applicable
            val rhs = currCondition.rhs
            var rhsValue = rhs.value
            // Only RHS values that do not parse as numbers go through field replacement and the
            // date check; numbers are compared as written.
            if (rhsValue.toDoubleOrNull() == null) {
                rhsValue = mmData.replaceFieldInText(text = rhsValue, fieldMapping = fieldInfos)
                // Handle date fields and invalid date checks
                if (!CONDITIONS_OPERATORS.TEXT_DATE_FILTER_OPERATORS.contains(currCondition.operator) &&
                    !CONDITIONS_OPERATORS.RESTRICTED_DATE_OPERATORS.contains(currCondition.operator)
                ) {
                    if (rhs.fieldInfo != null) {
                        // Only the first field reference on the RHS is looked up, and the check
                        // applies only when its info is MMInfoDate.
                        val commonMMInfo = fieldInfos?.get(rhs.fieldInfo?.get(0)?.fieldId)
                        val mmDateInfo = if (commonMMInfo is MMInfoDate) commonMMInfo else null
                        if (mmDateInfo != null) {
                            val dateInfo: ZWDateInputOutputValue? =
                                (fieldInfos[rhs.fieldInfo?.get(0)?.fieldId] as MMInfoDate).date_info?.output
                            if (rhsValue == "Invalid Date") isInvalidDate = true
                        }
                    }
                }
                // This writes into the condition passed in for the evaluation below; the original
                // RHS is put back before returning.
                rhs.value = rhsValue
            }

            // Extract field values from mail merge data
            val fieldId = currCondition.lhs.fieldId
            if (fieldInfos?.containsKey(fieldId) == true) {
                // mmData.index must point at an existing record. Only fields described in
                // fieldInfos get an entry in values.
                val recordData = mmData.records[mmData.index]
                val fieldValue = recordData[fieldId].toString()
                if (fieldId != null) {
                    values[fieldId] = fieldValue
                }
            }

            // Validate date fields
            if (!CONDITIONS_OPERATORS.TEXT_DATE_FILTER_OPERATORS.contains(currCondition.operator) &&
                !CONDITIONS_OPERATORS.RESTRICTED_DATE_OPERATORS.contains(currCondition.operator) &&
                fieldInfos?.containsKey(fieldId) == true &&
                fieldInfos[fieldId] is MMInfoDate
            ) {
                val dateInfo =
                    (fieldInfos[fieldId] as MMInfoDate).date_info?.output
                val fieldValue = values[fieldId]
                // A date field whose record value is "Invalid Date" fails the whole evaluation,
                // not just this condition.
                if (fieldValue == "Invalid Date") {
                    isInvalidDate = true
                } else if (dateInfo != null) {
                    try {
                        // Both the custom and the default output format currently give an empty RHS value
                        val newRhsValue = if (dateInfo.format == "custom") "" else ""
                        if (newRhsValue == "Invalid Date") {
                            isInvalidDate = true
                        } else {
                            currCondition.rhs.value = newRhsValue
                        }
                    } catch (ex: Exception) {
                        throw ex
                    }
                }
            }
        }

        // Build the conditions info from the collected field values
        val conditionsInfo = ConditionsInfo(pattern = pattern, conditions = conditions, fieldValue = values)
        // Evaluate the condition using the extracted field values; false if invalid date is detected
        val result = !isInvalidDate && ConditionsJsonEvaluator.evaluate(conditionsInfo).toBoolean()
        conditions.forEachIndexed { i, condition -> condition.rhs.value = rhsValues[i] }
        return result

    }

    /**
     * Returns (nodes to insert, nodes to delete). The start marker is always deleted, the else
     * separator and end marker are deleted whenever found, and only the chosen branch is inserted.
     * Any other node style throws Error.
     */
    fun evaluateMailMergeParaCondition(node: ZWFieldCharacter, mmData: MMDataBean): Pair<ZWArrayList<ZWLeafNode>, ZWArrayList<ZWLeafNode>> {
        val conditionStyle = node.style
        if (conditionStyle is ZWConditionFieldStyle && conditionStyle.type == "conditional_if_start") {
            val nodesToDelete: ZWArrayList<ZWLeafNode> = zwArrayListOf()
            val nodesToInsert: ZWArrayList<ZWLeafNode> = zwArrayListOf()
            
            val id = conditionStyle.id
            val evalToReturn = this.evaluateForMailMerge(node.style as BasicCondition, mmData)
            val ifNodes = zwArrayListOf<ZWLeafNode>()
            val elseNodes = zwArrayListOf<ZWLeafNode>()
            var elseSeparatorNode: ZWLeafNode? = null
            var ifEndNode: ZWLeafNode? = null
            
            nodesToDelete.add(node)
            
            // Loop for if nodes
            var next = node.next
            // Only a separator with the same id ends the if branch, so nested conditions with
            // other ids stay inside it. Without one, every following sibling lands in ifNodes and
            // the else loop does nothing.
            while (next != null) {
                val nodeStyle = (next as? ZWFieldCharacter)?.style
                if (next is ZWFieldCharacter && nodeStyle is ZWOptionalConditionalFieldStyle 
                    && nodeStyle.type == "conditional_else_seperator"
                    && nodeStyle.id == id) {
                    elseSeparatorNode = next
                    next = next.next
                    break
                }
                // The cast throws if a sibling is not a ZWLeafNode.
                ifNodes.add(next as ZWLeafNode)
                next = next.next
            }

            // Else node next loop
            while (next != null) {
                val nodeStyle = (next as? ZWFieldCharacter)?.style
                if (next is ZWFieldCharacter && nodeStyle is ZWOptionalConditionalFieldStyle
                    && nodeStyle.type == "conditional_if_end"
                    && nodeStyle.id == id) {
                    // The end marker is recorded but not added to elseNodes.
                    ifEndNode = next
                    break
                }
                elseNodes.add(next as ZWLeafNode)
                next = next.next
            }

            // Example: siblings A, separator, B, end with a true result give insert [A] and delete
            // [start, separator, B, end].
            if (evalToReturn) {
                nodesToInsert.addAll(elements = ifNodes)
                elseSeparatorNode?.let { nodesToDelete.add(it) }
                nodesToDelete.addAll(elements = elseNodes)
            } else {
                nodesToInsert.addAll(elements = elseNodes)
                nodesToDelete.addAll(elements = ifNodes)
                elseSeparatorNode?.let { nodesToDelete.add(it) }
            }
            
            ifEndNode?.let { nodesToDelete.add(it) }

            return Pair(nodesToInsert, nodesToDelete)
        } else {
            throw Error("Expected ZWConditionFieldStyle but got ${node.style.type}")
        }
    }
}
