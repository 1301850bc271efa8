/*
 * Declares the callbacks that a parse-tree walk uses to report each CorundumParser rule node, as
 * an enter and exit pair for each of 72 rule context types. A walker calls a rule's enter method
 * before it descends into that node's children, and its exit method after all of those children
 * are finished, so the calls nest in the same shape as the tree. Every method returns Unit, so any
 * value built during a walk must be kept in the implementing object's own fields. None of the 144
 * methods has a body, so an implementing class must override each one, along with the general
 * callbacks inherited from ParseTreeListener.
 */
package com.raltevel.antlrkotlin.parsers.generated

import org.antlr.v4.kotlinruntime.tree.ParseTreeListener

/**
 * This interface defines a complete listener for a parse tree produced by
 * [CorundumParser].
 */
public interface CorundumListener : ParseTreeListener {

    /**
     * Receives a ProgContext node. When a walk starts at such a node, enterEveryRule fires for it
     * first and then this method runs, before any callback for a nested rule or token.
     */
    public fun enterProg(ctx: CorundumParser.ProgContext)

    /**
     * Called only after every descendant of the ProgContext has had both its enter and exit
     * callbacks, so data collected across the whole subtree is complete here. exitEveryRule
     * follows this call for the same node.
     */
    public fun exitProg(ctx: CorundumParser.ProgContext)

    /**
     * Children are walked left to right in input order, so an implementation that collects one
     * entry per child sees the entries in source order. It can open its collection here and close
     * it in exitExpression_list.
     */
    public fun enterExpression_list(ctx: CorundumParser.Expression_listContext)

    public fun exitExpression_list(ctx: CorundumParser.Expression_listContext)

    /**
     * If an expression node has expression nodes below it, their enter and exit calls happen
     * strictly between this call and the matching exitExpression. An implementation that tracks
     * the current expression therefore needs a stack rather than a single field.
     */
    public fun enterExpression(ctx: CorundumParser.ExpressionContext)

    /**
     * All nested expressions have been exited by the time this runs, so results can be combined
     * bottom up here. For example, if each child expression pushed one value, a node with two
     * child expressions finds two values to pop.
     */
    public fun exitExpression(ctx: CorundumParser.ExpressionContext)

    public fun enterGlobal_get(ctx: CorundumParser.Global_getContext)

    public fun exitGlobal_get(ctx: CorundumParser.Global_getContext)

    public fun enterGlobal_set(ctx: CorundumParser.Global_setContext)

    public fun exitGlobal_set(ctx: CorundumParser.Global_setContext)

    public fun enterGlobal_result(ctx: CorundumParser.Global_resultContext)

    public fun exitGlobal_result(ctx: CorundumParser.Global_resultContext)

    public fun enterFunction_inline_call(ctx: CorundumParser.Function_inline_callContext)

    public fun exitFunction_inline_call(ctx: CorundumParser.Function_inline_callContext)

    public fun enterRequire_block(ctx: CorundumParser.Require_blockContext)

    public fun exitRequire_block(ctx: CorundumParser.Require_blockContext)

    public fun enterPir_inline(ctx: CorundumParser.Pir_inlineContext)

    public fun exitPir_inline(ctx: CorundumParser.Pir_inlineContext)

    public fun enterPir_expression_list(ctx: CorundumParser.Pir_expression_listContext)

    public fun exitPir_expression_list(ctx: CorundumParser.Pir_expression_listContext)

    /**
     * The walk does not skip nested definitions or bodies. Every rule node in this subtree gets
     * its own enter and exit pair before exitFunction_definition is called for this context.
     */
    public fun enterFunction_definition(ctx: CorundumParser.Function_definitionContext)

    public fun exitFunction_definition(ctx: CorundumParser.Function_definitionContext)

    public fun enterFunction_definition_body(ctx: CorundumParser.Function_definition_bodyContext)

    public fun exitFunction_definition_body(ctx: CorundumParser.Function_definition_bodyContext)

    public fun enterFunction_definition_header(ctx: CorundumParser.Function_definition_headerContext)

    public fun exitFunction_definition_header(ctx: CorundumParser.Function_definition_headerContext)

    public fun enterFunction_name(ctx: CorundumParser.Function_nameContext)

    public fun exitFunction_name(ctx: CorundumParser.Function_nameContext)

    public fun enterFunction_definition_params(ctx: CorundumParser.Function_definition_paramsContext)

    public fun exitFunction_definition_params(ctx: CorundumParser.Function_definition_paramsContext)

    public fun enterFunction_definition_params_list(ctx: CorundumParser.Function_definition_params_listContext)

    public fun exitFunction_definition_params_list(ctx: CorundumParser.Function_definition_params_listContext)

    public fun enterFunction_definition_param_id(ctx: CorundumParser.Function_definition_param_idContext)

    public fun exitFunction_definition_param_id(ctx: CorundumParser.Function_definition_param_idContext)

    public fun enterReturn_statement(ctx: CorundumParser.Return_statementContext)

    public fun exitReturn_statement(ctx: CorundumParser.Return_statementContext)

    public fun enterFunction_call(ctx: CorundumParser.Function_callContext)

    public fun exitFunction_call(ctx: CorundumParser.Function_callContext)

    public fun enterFunction_call_param_list(ctx: CorundumParser.Function_call_param_listContext)

    public fun exitFunction_call_param_list(ctx: CorundumParser.Function_call_param_listContext)

    public fun enterFunction_call_params(ctx: CorundumParser.Function_call_paramsContext)

    public fun exitFunction_call_params(ctx: CorundumParser.Function_call_paramsContext)

    public fun enterFunction_param(ctx: CorundumParser.Function_paramContext)

    public fun exitFunction_param(ctx: CorundumParser.Function_paramContext)

    public fun enterFunction_unnamed_param(ctx: CorundumParser.Function_unnamed_paramContext)

    public fun exitFunction_unnamed_param(ctx: CorundumParser.Function_unnamed_paramContext)

    public fun enterFunction_named_param(ctx: CorundumParser.Function_named_paramContext)

    public fun exitFunction_named_param(ctx: CorundumParser.Function_named_paramContext)

    public fun enterFunction_call_assignment(ctx: CorundumParser.Function_call_assignmentContext)

    public fun exitFunction_call_assignment(ctx: CorundumParser.Function_call_assignmentContext)

    public fun enterAll_result(ctx: CorundumParser.All_resultContext)

    public fun exitAll_result(ctx: CorundumParser.All_resultContext)

    public fun enterElsif_statement(ctx: CorundumParser.Elsif_statementContext)

    public fun exitElsif_statement(ctx: CorundumParser.Elsif_statementContext)

    public fun enterIf_elsif_statement(ctx: CorundumParser.If_elsif_statementContext)

    public fun exitIf_elsif_statement(ctx: CorundumParser.If_elsif_statementContext)

    /**
     * A rule whose input contained a syntax error is still walked, and its context still arrives
     * here and at the matching exit method. The unmatched tokens inside it are reported through
     * visitErrorNode, not through any method of this interface.
     */
    public fun enterIf_statement(ctx: CorundumParser.If_statementContext)

    public fun exitIf_statement(ctx: CorundumParser.If_statementContext)

    public fun enterUnless_statement(ctx: CorundumParser.Unless_statementContext)

    public fun exitUnless_statement(ctx: CorundumParser.Unless_statementContext)

    public fun enterWhile_statement(ctx: CorundumParser.While_statementContext)

    public fun exitWhile_statement(ctx: CorundumParser.While_statementContext)

    public fun enterFor_statement(ctx: CorundumParser.For_statementContext)

    public fun exitFor_statement(ctx: CorundumParser.For_statementContext)

    public fun enterInit_expression(ctx: CorundumParser.Init_expressionContext)

    public fun exitInit_expression(ctx: CorundumParser.Init_expressionContext)

    /**
     * ctx has a non-null type, so the walker never passes null. A context whose rule matched no
     * tokens still gets its enter and exit calls, with no child callbacks between them.
     */
    public fun enterAll_assignment(ctx: CorundumParser.All_assignmentContext)

    public fun exitAll_assignment(ctx: CorundumParser.All_assignmentContext)

    public fun enterFor_init_list(ctx: CorundumParser.For_init_listContext)

    public fun exitFor_init_list(ctx: CorundumParser.For_init_listContext)

    public fun enterCond_expression(ctx: CorundumParser.Cond_expressionContext)

    public fun exitCond_expression(ctx: CorundumParser.Cond_expressionContext)

    public fun enterLoop_expression(ctx: CorundumParser.Loop_expressionContext)

    public fun exitLoop_expression(ctx: CorundumParser.Loop_expressionContext)

    public fun enterFor_loop_list(ctx: CorundumParser.For_loop_listContext)

    public fun exitFor_loop_list(ctx: CorundumParser.For_loop_listContext)

    public fun enterStatement_body(ctx: CorundumParser.Statement_bodyContext)

    public fun exitStatement_body(ctx: CorundumParser.Statement_bodyContext)

    public fun enterStatement_expression_list(ctx: CorundumParser.Statement_expression_listContext)

    public fun exitStatement_expression_list(ctx: CorundumParser.Statement_expression_listContext)

    /**
     * An exception thrown from any of these methods propagates out of the walk and ends it. Nodes
     * that had not yet been reached get no callbacks, and enter calls already made get no matching
     * exit calls.
     */
    public fun enterAssignment(ctx: CorundumParser.AssignmentContext)

    public fun exitAssignment(ctx: CorundumParser.AssignmentContext)

    public fun enterDynamic_assignment(ctx: CorundumParser.Dynamic_assignmentContext)

    public fun exitDynamic_assignment(ctx: CorundumParser.Dynamic_assignmentContext)

    public fun enterInt_assignment(ctx: CorundumParser.Int_assignmentContext)

    public fun exitInt_assignment(ctx: CorundumParser.Int_assignmentContext)

    public fun enterFloat_assignment(ctx: CorundumParser.Float_assignmentContext)

    public fun exitFloat_assignment(ctx: CorundumParser.Float_assignmentContext)

    public fun enterString_assignment(ctx: CorundumParser.String_assignmentContext)

    public fun exitString_assignment(ctx: CorundumParser.String_assignmentContext)

    public fun enterInitial_array_assignment(ctx: CorundumParser.Initial_array_assignmentContext)

    public fun exitInitial_array_assignment(ctx: CorundumParser.Initial_array_assignmentContext)

    public fun enterArray_assignment(ctx: CorundumParser.Array_assignmentContext)

    public fun exitArray_assignment(ctx: CorundumParser.Array_assignmentContext)

    public fun enterArray_definition(ctx: CorundumParser.Array_definitionContext)

    public fun exitArray_definition(ctx: CorundumParser.Array_definitionContext)

    public fun enterArray_definition_elements(ctx: CorundumParser.Array_definition_elementsContext)

    public fun exitArray_definition_elements(ctx: CorundumParser.Array_definition_elementsContext)

    public fun enterArray_selector(ctx: CorundumParser.Array_selectorContext)

    public fun exitArray_selector(ctx: CorundumParser.Array_selectorContext)

    public fun enterDynamic_result(ctx: CorundumParser.Dynamic_resultContext)

    public fun exitDynamic_result(ctx: CorundumParser.Dynamic_resultContext)

    public fun enterDynamic_(ctx: CorundumParser.Dynamic_Context)

    public fun exitDynamic_(ctx: CorundumParser.Dynamic_Context)

    public fun enterInt_result(ctx: CorundumParser.Int_resultContext)

    public fun exitInt_result(ctx: CorundumParser.Int_resultContext)

    public fun enterFloat_result(ctx: CorundumParser.Float_resultContext)

    public fun exitFloat_result(ctx: CorundumParser.Float_resultContext)

    public fun enterString_result(ctx: CorundumParser.String_resultContext)

    public fun exitString_result(ctx: CorundumParser.String_resultContext)

    /**
     * Each comparison node below the list is reported in input order between this call and
     * exitComparison_list. The count of enterComparison calls seen in between therefore equals the
     * number of comparison children reached through the subtree.
     */
    public fun enterComparison_list(ctx: CorundumParser.Comparison_listContext)

    public fun exitComparison_list(ctx: CorundumParser.Comparison_listContext)

    public fun enterComparison(ctx: CorundumParser.ComparisonContext)

    public fun exitComparison(ctx: CorundumParser.ComparisonContext)

    public fun enterComp_var(ctx: CorundumParser.Comp_varContext)

    public fun exitComp_var(ctx: CorundumParser.Comp_varContext)

    public fun enterLvalue(ctx: CorundumParser.LvalueContext)

    public fun exitLvalue(ctx: CorundumParser.LvalueContext)

    public fun enterRvalue(ctx: CorundumParser.RvalueContext)

    public fun exitRvalue(ctx: CorundumParser.RvalueContext)

    public fun enterBreak_expression(ctx: CorundumParser.Break_expressionContext)

    public fun exitBreak_expression(ctx: CorundumParser.Break_expressionContext)

    /**
     * The tokens directly under this node arrive through visitTerminal. The walker calls it
     * between this method and exitLiteral_t, once per token, in input order.
     */
    public fun enterLiteral_t(ctx: CorundumParser.Literal_tContext)

    public fun exitLiteral_t(ctx: CorundumParser.Literal_tContext)

    public fun enterFloat_t(ctx: CorundumParser.Float_tContext)

    public fun exitFloat_t(ctx: CorundumParser.Float_tContext)

    public fun enterInt_t(ctx: CorundumParser.Int_tContext)

    public fun exitInt_t(ctx: CorundumParser.Int_tContext)

    public fun enterBool_t(ctx: CorundumParser.Bool_tContext)

    public fun exitBool_t(ctx: CorundumParser.Bool_tContext)

    public fun enterNil_t(ctx: CorundumParser.Nil_tContext)

    public fun exitNil_t(ctx: CorundumParser.Nil_tContext)

    public fun enterId_(ctx: CorundumParser.Id_Context)

    public fun exitId_(ctx: CorundumParser.Id_Context)

    public fun enterId_global(ctx: CorundumParser.Id_globalContext)

    public fun exitId_global(ctx: CorundumParser.Id_globalContext)

    public fun enterId_function(ctx: CorundumParser.Id_functionContext)

    public fun exitId_function(ctx: CorundumParser.Id_functionContext)

    /**
     * Terminator and line-break contexts are reported like any other rule. An implementation that
     * has no use for them must still give these methods empty bodies, because the interface
     * supplies no defaults.
     */
    public fun enterTerminator(ctx: CorundumParser.TerminatorContext)

    public fun exitTerminator(ctx: CorundumParser.TerminatorContext)

    public fun enterElse_token(ctx: CorundumParser.Else_tokenContext)

    public fun exitElse_token(ctx: CorundumParser.Else_tokenContext)

    public fun enterCrlf(ctx: CorundumParser.CrlfContext)

    /**
     * For a crlf node, exitEveryRule runs for the same context right after this method. The walk
     * then continues with the node's next sibling, or returns to the parent's exit call if there
     * is no sibling.
     */
    public fun exitCrlf(ctx: CorundumParser.CrlfContext)
}
