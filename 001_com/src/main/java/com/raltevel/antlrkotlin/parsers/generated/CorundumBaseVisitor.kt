package com.raltevel.antlrkotlin.parsers.generated

import org.antlr.v4.kotlinruntime.tree.AbstractParseTreeVisitor

/**
 * This class provides an empty implementation of [CorundumVisitor], which can be extended to create a visitor which only needs to handle a subset of the available methods.
 *
 * @param T The return type of the generated visitXXX functions.
 */
abstract class CorundumBaseVisitor<T : Any?> : AbstractParseTreeVisitor<T>(), CorundumVisitor<T> {
    /**
     * {@inheritDoc}
     *
     * The default implementation returns the result of calling
     * [visitChildren] on `ctx`.
     */
    override fun visitProg(ctx: CorundumParser.ProgContext): T {
        // This is the root of the walk. By default the whole tree is visited depth-first, and each
        // rule's result is folded by aggregateResult, which keeps only the most recent child's
        // result unless overridden. The value returned here is therefore the last top-level
        // child's result, not a collection.
        return visitChildren(ctx)
    }

    /**
     * {@inheritDoc}
     *
     * The default implementation returns the result of calling
     * [visitChildren] on `ctx`.
     */
    override fun visitExpression_list(ctx: CorundumParser.Expression_listContext): T {
        // A subclass that needs every element's result must override this or aggregateResult. The
        // default folding keeps only the last element's value, and the earlier ones are dropped.
        return visitChildren(ctx)
    }

    /**
     * {@inheritDoc}
     *
     * The default implementation returns the result of calling
     * [visitChildren] on `ctx`.
     */
    override fun visitExpression(ctx: CorundumParser.ExpressionContext): T {
        // Overriding this without calling visitChildren (or visiting the children by hand) stops
        // the walk here. Handlers for the nested rules, such as calls, assignments and
        // comparisons, would then never run for anything inside an expression.
        return visitChildren(ctx)
    }

    /**
     * {@inheritDoc}
     *
     * The default implementation returns the result of calling
     * [visitChildren] on `ctx`.
     */
    override fun visitGlobal_get(ctx: CorundumParser.Global_getContext): T {
        return visitChildren(ctx)
    }

    /**
     * {@inheritDoc}
     *
     * The default implementation returns the result of calling
     * [visitChildren] on `ctx`.
     */
    override fun visitGlobal_set(ctx: CorundumParser.Global_setContext): T {
        return visitChildren(ctx)
    }

    /**
     * {@inheritDoc}
     *
     * The default implementation returns the result of calling
     * [visitChildren] on `ctx`.
     */
    override fun visitGlobal_result(ctx: CorundumParser.Global_resultContext): T {
        return visitChildren(ctx)
    }

    /**
     * {@inheritDoc}
     *
     * The default implementation returns the result of calling
     * [visitChildren] on `ctx`.
     */
    override fun visitFunction_inline_call(ctx: CorundumParser.Function_inline_callContext): T {
        // Children are visited in the order the parser placed them. A handler that depends on
        // sibling order can rely on that order only while this delegation is kept.
        return visitChildren(ctx)
    }

    /**
     * {@inheritDoc}
     *
     * The default implementation returns the result of calling
     * [visitChildren] on `ctx`.
     */
    override fun visitRequire_block(ctx: CorundumParser.Require_blockContext): T {
        return visitChildren(ctx)
    }

    /**
     * {@inheritDoc}
     *
     * The default implementation returns the result of calling
     * [visitChildren] on `ctx`.
     */
    override fun visitPir_inline(ctx: CorundumParser.Pir_inlineContext): T {
        return visitChildren(ctx)
    }

    /**
     * {@inheritDoc}
     *
     * The default implementation returns the result of calling
     * [visitChildren] on `ctx`.
     */
    override fun visitPir_expression_list(ctx: CorundumParser.Pir_expression_listContext): T {
        return visitChildren(ctx)
    }

    /**
     * {@inheritDoc}
     *
     * The default implementation returns the result of calling
     * [visitChildren] on `ctx`.
     */
    override fun visitFunction_definition(ctx: CorundumParser.Function_definitionContext): T {
        // Returning early from an override here skips the header, parameters and body in a single
        // step. Any handler for those nested rules depends on this method still descending.
        return visitChildren(ctx)
    }

    /**
     * {@inheritDoc}
     *
     * The default implementation returns the result of calling
     * [visitChildren] on `ctx`.
     */
    override fun visitFunction_definition_body(ctx: CorundumParser.Function_definition_bodyContext): T {
        return visitChildren(ctx)
    }

    /**
     * {@inheritDoc}
     *
     * The default implementation returns the result of calling
     * [visitChildren] on `ctx`.
     */
    override fun visitFunction_definition_header(ctx: CorundumParser.Function_definition_headerContext): T {
        // An empty child list yields defaultResult() unchanged. Code that treats the result as
        // non-empty must handle that case.
        return visitChildren(ctx)
    }

    /**
     * {@inheritDoc}
     *
     * The default implementation returns the result of calling
     * [visitChildren] on `ctx`.
     */
    override fun visitFunction_name(ctx: CorundumParser.Function_nameContext): T {
        return visitChildren(ctx)
    }

    /**
     * {@inheritDoc}
     *
     * The default implementation returns the result of calling
     * [visitChildren] on `ctx`.
     */
    override fun visitFunction_definition_params(ctx: CorundumParser.Function_definition_paramsContext): T {
        return visitChildren(ctx)
    }

    /**
     * {@inheritDoc}
     *
     * The default implementation returns the result of calling
     * [visitChildren] on `ctx`.
     */
    override fun visitFunction_definition_params_list(ctx: CorundumParser.Function_definition_params_listContext): T {
        return visitChildren(ctx)
    }

    /**
     * {@inheritDoc}
     *
     * The default implementation returns the result of calling
     * [visitChildren] on `ctx`.
     */
    override fun visitFunction_definition_param_id(ctx: CorundumParser.Function_definition_param_idContext): T {
        return visitChildren(ctx)
    }

    /**
     * {@inheritDoc}
     *
     * The default implementation returns the result of calling
     * [visitChildren] on `ctx`.
     */
    override fun visitReturn_statement(ctx: CorundumParser.Return_statementContext): T {
        return visitChildren(ctx)
    }

    /**
     * {@inheritDoc}
     *
     * The default implementation returns the result of calling
     * [visitChildren] on `ctx`.
     */
    override fun visitFunction_call(ctx: CorundumParser.Function_callContext): T {
        return visitChildren(ctx)
    }

    /**
     * {@inheritDoc}
     *
     * The default implementation returns the result of calling
     * [visitChildren] on `ctx`.
     */
    override fun visitFunction_call_param_list(ctx: CorundumParser.Function_call_param_listContext): T {
        return visitChildren(ctx)
    }

    /**
     * {@inheritDoc}
     *
     * The default implementation returns the result of calling
     * [visitChildren] on `ctx`.
     */
    override fun visitFunction_call_params(ctx: CorundumParser.Function_call_paramsContext): T {
        return visitChildren(ctx)
    }

    /**
     * {@inheritDoc}
     *
     * The default implementation returns the result of calling
     * [visitChildren] on `ctx`.
     */
    override fun visitFunction_param(ctx: CorundumParser.Function_paramContext): T {
        return visitChildren(ctx)
    }

    /**
     * {@inheritDoc}
     *
     * The default implementation returns the result of calling
     * [visitChildren] on `ctx`.
     */
    override fun visitFunction_unnamed_param(ctx: CorundumParser.Function_unnamed_paramContext): T {
        return visitChildren(ctx)
    }

    /**
     * {@inheritDoc}
     *
     * The default implementation returns the result of calling
     * [visitChildren] on `ctx`.
     */
    override fun visitFunction_named_param(ctx: CorundumParser.Function_named_paramContext): T {
        return visitChildren(ctx)
    }

    /**
     * {@inheritDoc}
     *
     * The default implementation returns the result of calling
     * [visitChildren] on `ctx`.
     */
    override fun visitFunction_call_assignment(ctx: CorundumParser.Function_call_assignmentContext): T {
        return visitChildren(ctx)
    }

    /**
     * {@inheritDoc}
     *
     * The default implementation returns the result of calling
     * [visitChildren] on `ctx`.
     */
    override fun visitAll_result(ctx: CorundumParser.All_resultContext): T {
        return visitChildren(ctx)
    }

    /**
     * {@inheritDoc}
     *
     * The default implementation returns the result of calling
     * [visitChildren] on `ctx`.
     */
    override fun visitElsif_statement(ctx: CorundumParser.Elsif_statementContext): T {
        return visitChildren(ctx)
    }

    /**
     * {@inheritDoc}
     *
     * The default implementation returns the result of calling
     * [visitChildren] on `ctx`.
     */
    override fun visitIf_elsif_statement(ctx: CorundumParser.If_elsif_statementContext): T {
        // A chain of branches is walked as ordinary children. Every branch's body is visited
        // whatever the condition, because this class evaluates nothing.
        return visitChildren(ctx)
    }

    /**
     * {@inheritDoc}
     *
     * The default implementation returns the result of calling
     * [visitChildren] on `ctx`.
     */
    override fun visitIf_statement(ctx: CorundumParser.If_statementContext): T {
        return visitChildren(ctx)
    }

    /**
     * {@inheritDoc}
     *
     * The default implementation returns the result of calling
     * [visitChildren] on `ctx`.
     */
    override fun visitUnless_statement(ctx: CorundumParser.Unless_statementContext): T {
        return visitChildren(ctx)
    }

    /**
     * {@inheritDoc}
     *
     * The default implementation returns the result of calling
     * [visitChildren] on `ctx`.
     */
    override fun visitWhile_statement(ctx: CorundumParser.While_statementContext): T {
        // The loop body is visited exactly once per node here. Repetition only happens if an
        // override implements it.
        return visitChildren(ctx)
    }

    /**
     * {@inheritDoc}
     *
     * The default implementation returns the result of calling
     * [visitChildren] on `ctx`.
     */
    override fun visitFor_statement(ctx: CorundumParser.For_statementContext): T {
        // The init, condition and step parts are visited in source order. An override that
        // evaluates them must keep that order itself, since the default gives no loop semantics.
        return visitChildren(ctx)
    }

    /**
     * {@inheritDoc}
     *
     * The default implementation returns the result of calling
     * [visitChildren] on `ctx`.
     */
    override fun visitInit_expression(ctx: CorundumParser.Init_expressionContext): T {
        return visitChildren(ctx)
    }

    /**
     * {@inheritDoc}
     *
     * The default implementation returns the result of calling
     * [visitChildren] on `ctx`.
     */
    override fun visitAll_assignment(ctx: CorundumParser.All_assignmentContext): T {
        return visitChildren(ctx)
    }

    /**
     * {@inheritDoc}
     *
     * The default implementation returns the result of calling
     * [visitChildren] on `ctx`.
     */
    override fun visitFor_init_list(ctx: CorundumParser.For_init_listContext): T {
        return visitChildren(ctx)
    }

    /**
     * {@inheritDoc}
     *
     * The default implementation returns the result of calling
     * [visitChildren] on `ctx`.
     */
    override fun visitCond_expression(ctx: CorundumParser.Cond_expressionContext): T {
        return visitChildren(ctx)
    }

    /**
     * {@inheritDoc}
     *
     * The default implementation returns the result of calling
     * [visitChildren] on `ctx`.
     */
    override fun visitLoop_expression(ctx: CorundumParser.Loop_expressionContext): T {
        return visitChildren(ctx)
    }

    /**
     * {@inheritDoc}
     *
     * The default implementation returns the result of calling
     * [visitChildren] on `ctx`.
     */
    override fun visitFor_loop_list(ctx: CorundumParser.For_loop_listContext): T {
        return visitChildren(ctx)
    }

    /**
     * {@inheritDoc}
     *
     * The default implementation returns the result of calling
     * [visitChildren] on `ctx`.
     */
    override fun visitStatement_body(ctx: CorundumParser.Statement_bodyContext): T {
        return visitChildren(ctx)
    }

    /**
     * {@inheritDoc}
     *
     * The default implementation returns the result of calling
     * [visitChildren] on `ctx`.
     */
    override fun visitStatement_expression_list(ctx: CorundumParser.Statement_expression_listContext): T {
        return visitChildren(ctx)
    }

    /**
     * {@inheritDoc}
     *
     * The default implementation returns the result of calling
     * [visitChildren] on `ctx`.
     */
    override fun visitAssignment(ctx: CorundumParser.AssignmentContext): T {
        return visitChildren(ctx)
    }

    /**
     * {@inheritDoc}
     *
     * The default implementation returns the result of calling
     * [visitChildren] on `ctx`.
     */
    override fun visitDynamic_assignment(ctx: CorundumParser.Dynamic_assignmentContext): T {
        return visitChildren(ctx)
    }

    /**
     * {@inheritDoc}
     *
     * The default implementation returns the result of calling
     * [visitChildren] on `ctx`.
     */
    override fun visitInt_assignment(ctx: CorundumParser.Int_assignmentContext): T {
        return visitChildren(ctx)
    }

    /**
     * {@inheritDoc}
     *
     * The default implementation returns the result of calling
     * [visitChildren] on `ctx`.
     */
    override fun visitFloat_assignment(ctx: CorundumParser.Float_assignmentContext): T {
        return visitChildren(ctx)
    }

    /**
     * {@inheritDoc}
     *
     * The default implementation returns the result of calling
     * [visitChildren] on `ctx`.
     */
    override fun visitString_assignment(ctx: CorundumParser.String_assignmentContext): T {
        return visitChildren(ctx)
    }

    /**
     * {@inheritDoc}
     *
     * The default implementation returns the result of calling
     * [visitChildren] on `ctx`.
     */
    override fun visitInitial_array_assignment(ctx: CorundumParser.Initial_array_assignmentContext): T {
        return visitChildren(ctx)
    }

    /**
     * {@inheritDoc}
     *
     * The default implementation returns the result of calling
     * [visitChildren] on `ctx`.
     */
    override fun visitArray_assignment(ctx: CorundumParser.Array_assignmentContext): T {
        return visitChildren(ctx)
    }

    /**
     * {@inheritDoc}
     *
     * The default implementation returns the result of calling
     * [visitChildren] on `ctx`.
     */
    override fun visitArray_definition(ctx: CorundumParser.Array_definitionContext): T {
        return visitChildren(ctx)
    }

    /**
     * {@inheritDoc}
     *
     * The default implementation returns the result of calling
     * [visitChildren] on `ctx`.
     */
    override fun visitArray_definition_elements(ctx: CorundumParser.Array_definition_elementsContext): T {
        return visitChildren(ctx)
    }

    /**
     * {@inheritDoc}
     *
     * The default implementation returns the result of calling
     * [visitChildren] on `ctx`.
     */
    override fun visitArray_selector(ctx: CorundumParser.Array_selectorContext): T {
        return visitChildren(ctx)
    }

    /**
     * {@inheritDoc}
     *
     * The default implementation returns the result of calling
     * [visitChildren] on `ctx`.
     */
    override fun visitDynamic_result(ctx: CorundumParser.Dynamic_resultContext): T {
        return visitChildren(ctx)
    }

    /**
     * {@inheritDoc}
     *
     * The default implementation returns the result of calling
     * [visitChildren] on `ctx`.
     */
    override fun visitDynamic_(ctx: CorundumParser.Dynamic_Context): T {
        return visitChildren(ctx)
    }

    /**
     * {@inheritDoc}
     *
     * The default implementation returns the result of calling
     * [visitChildren] on `ctx`.
     */
    override fun visitInt_result(ctx: CorundumParser.Int_resultContext): T {
        return visitChildren(ctx)
    }

    /**
     * {@inheritDoc}
     *
     * The default implementation returns the result of calling
     * [visitChildren] on `ctx`.
     */
    override fun visitFloat_result(ctx: CorundumParser.Float_resultContext): T {
        return visitChildren(ctx)
    }

    /**
     * {@inheritDoc}
     *
     * The default implementation returns the result of calling
     * [visitChildren] on `ctx`.
     */
    override fun visitString_result(ctx: CorundumParser.String_resultContext): T {
        return visitChildren(ctx)
    }

    /**
     * {@inheritDoc}
     *
     * The default implementation returns the result of calling
     * [visitChildren] on `ctx`.
     */
    override fun visitComparison_list(ctx: CorundumParser.Comparison_listContext): T {
        return visitChildren(ctx)
    }

    /**
     * {@inheritDoc}
     *
     * The default implementation returns the result of calling
     * [visitChildren] on `ctx`.
     */
    override fun visitComparison(ctx: CorundumParser.ComparisonContext): T {
        return visitChildren(ctx)
    }

    /**
     * {@inheritDoc}
     *
     * The default implementation returns the result of calling
     * [visitChildren] on `ctx`.
     */
    override fun visitComp_var(ctx: CorundumParser.Comp_varContext): T {
        return visitChildren(ctx)
    }

    /**
     * {@inheritDoc}
     *
     * The default implementation returns the result of calling
     * [visitChildren] on `ctx`.
     */
    override fun visitLvalue(ctx: CorundumParser.LvalueContext): T {
        // The target of an assignment goes through the same default as any other rule. To tell a
        // write target from a read, override this separately from visitRvalue.
        return visitChildren(ctx)
    }

    /**
     * {@inheritDoc}
     *
     * The default implementation returns the result of calling
     * [visitChildren] on `ctx`.
     */
    override fun visitRvalue(ctx: CorundumParser.RvalueContext): T {
        // With several children, the default keeps only the last child's result.
        return visitChildren(ctx)
    }

    /**
     * {@inheritDoc}
     *
     * The default implementation returns the result of calling
     * [visitChildren] on `ctx`.
     */
    override fun visitBreak_expression(ctx: CorundumParser.Break_expressionContext): T {
        return visitChildren(ctx)
    }

    /**
     * {@inheritDoc}
     *
     * The default implementation returns the result of calling
     * [visitChildren] on `ctx`.
     */
    override fun visitLiteral_t(ctx: CorundumParser.Literal_tContext): T {
        // Literal leaves reach visitTerminal through visitChildren. If visitTerminal is not
        // overridden, the token text never appears in the result.
        return visitChildren(ctx)
    }

    /**
     * {@inheritDoc}
     *
     * The default implementation returns the result of calling
     * [visitChildren] on `ctx`.
     */
    override fun visitFloat_t(ctx: CorundumParser.Float_tContext): T {
        return visitChildren(ctx)
    }

    /**
     * {@inheritDoc}
     *
     * The default implementation returns the result of calling
     * [visitChildren] on `ctx`.
     */
    override fun visitInt_t(ctx: CorundumParser.Int_tContext): T {
        return visitChildren(ctx)
    }

    /**
     * {@inheritDoc}
     *
     * The default implementation returns the result of calling
     * [visitChildren] on `ctx`.
     */
    override fun visitBool_t(ctx: CorundumParser.Bool_tContext): T {
        return visitChildren(ctx)
    }

    /**
     * {@inheritDoc}
     *
     * The default implementation returns the result of calling
     * [visitChildren] on `ctx`.
     */
    override fun visitNil_t(ctx: CorundumParser.Nil_tContext): T {
        return visitChildren(ctx)
    }

    /**
     * {@inheritDoc}
     *
     * The default implementation returns the result of calling
     * [visitChildren] on `ctx`.
     */
    override fun visitId_(ctx: CorundumParser.Id_Context): T {
        return visitChildren(ctx)
    }

    /**
     * {@inheritDoc}
     *
     * The default implementation returns the result of calling
     * [visitChildren] on `ctx`.
     */
    override fun visitId_global(ctx: CorundumParser.Id_globalContext): T {
        return visitChildren(ctx)
    }

    /**
     * {@inheritDoc}
     *
     * The default implementation returns the result of calling
     * [visitChildren] on `ctx`.
     */
    override fun visitId_function(ctx: CorundumParser.Id_functionContext): T {
        return visitChildren(ctx)
    }

    /**
     * {@inheritDoc}
     *
     * The default implementation returns the result of calling
     * [visitChildren] on `ctx`.
     */
    override fun visitTerminator(ctx: CorundumParser.TerminatorContext): T {
        // Separator rules return the default fold of their tokens. When a parent aggregates
        // results, a trailing terminator can replace a meaningful value with defaultResult(),
        // because the last child's result wins.
        return visitChildren(ctx)
    }

    /**
     * {@inheritDoc}
     *
     * The default implementation returns the result of calling
     * [visitChildren] on `ctx`.
     */
    override fun visitElse_token(ctx: CorundumParser.Else_tokenContext): T {
        return visitChildren(ctx)
    }

    /**
     * {@inheritDoc}
     *
     * The default implementation returns the result of calling
     * [visitChildren] on `ctx`.
     */
    override fun visitCrlf(ctx: CorundumParser.CrlfContext): T {
        // Line breaks are visited like any other rule. An override that ignores them should still
        // return a value that will not overwrite a sibling's result during aggregation.
        return visitChildren(ctx)
    }
}
