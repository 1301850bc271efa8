/*
 * Gives every rule context of the C parser a visit method that simply descends into that node's
 * children, so a subclass overrides only the rules it cares about and inherits the walk for the
 * rest. A walk starts by calling visit on a node, whose accept call routes to the matching method
 * below. Each default here then passes the node to visitChildren from AbstractParseTreeVisitor.
 * visitChildren visits the children in order, calling accept on each and folding their results
 * through aggregateResult, starting from defaultResult. No fields are declared here, so any state
 * kept during a walk belongs to the subclass.
 */
package com.raltevel.antlrkotlin.parsers.generated

import org.antlr.v4.kotlinruntime.tree.AbstractParseTreeVisitor

/**
 * This class provides an empty implementation of [CVisitor], which can be extended to create a visitor which only
 * needs to handle a subset of the available methods.
 *
 * @param T The return type of the visit operation. Use [Unit] for operations with no return type.
 */
abstract class CBaseVisitor<T> : AbstractParseTreeVisitor<T>(), CVisitor<T> {
    /**
     * The value each default returns comes only from the fold in visitChildren. With the library's
     * stock aggregateResult, the latest child's result replaces the running one, so a node yields
     * the result of its last visited child. A subclass that needs every child's value must
     * override aggregateResult or collect the values itself.
     */
    override fun visitPrimaryExpression(ctx: CParser.PrimaryExpressionContext): T = this.visitChildren(ctx)

    override fun visitGenericSelection(ctx: CParser.GenericSelectionContext): T = this.visitChildren(ctx)

    override fun visitGenericAssocList(ctx: CParser.GenericAssocListContext): T = this.visitChildren(ctx)

    override fun visitGenericAssociation(ctx: CParser.GenericAssociationContext): T = this.visitChildren(ctx)

    /**
     * When a subclass overrides one of these methods and still wants nodes inside this subtree
     * visited, it must call visitChildren(ctx) or super itself. Otherwise the walk stops at this
     * node and no method below it runs for that subtree.
     */
    override fun visitPostfixExpression(ctx: CParser.PostfixExpressionContext): T = this.visitChildren(ctx)

    override fun visitArgumentExpressionList(ctx: CParser.ArgumentExpressionListContext): T = this.visitChildren(ctx)

    override fun visitUnaryExpression(ctx: CParser.UnaryExpressionContext): T = this.visitChildren(ctx)

    override fun visitUnaryOperator(ctx: CParser.UnaryOperatorContext): T = this.visitChildren(ctx)

    override fun visitCastExpression(ctx: CParser.CastExpressionContext): T = this.visitChildren(ctx)

    /**
     * Overriding one method here does not change its neighbours. Every other rule keeps its
     * pass-through, so a node of this type reached through an untouched parent is still dispatched
     * here by accept.
     */
    override fun visitMultiplicativeExpression(ctx: CParser.MultiplicativeExpressionContext): T = this.visitChildren(ctx)

    override fun visitAdditiveExpression(ctx: CParser.AdditiveExpressionContext): T = this.visitChildren(ctx)

    override fun visitShiftExpression(ctx: CParser.ShiftExpressionContext): T = this.visitChildren(ctx)

    override fun visitRelationalExpression(ctx: CParser.RelationalExpressionContext): T = this.visitChildren(ctx)

    override fun visitEqualityExpression(ctx: CParser.EqualityExpressionContext): T = this.visitChildren(ctx)

    override fun visitAndExpression(ctx: CParser.AndExpressionContext): T = this.visitChildren(ctx)

    override fun visitExclusiveOrExpression(ctx: CParser.ExclusiveOrExpressionContext): T = this.visitChildren(ctx)

    override fun visitInclusiveOrExpression(ctx: CParser.InclusiveOrExpressionContext): T = this.visitChildren(ctx)

    override fun visitLogicalAndExpression(ctx: CParser.LogicalAndExpressionContext): T = this.visitChildren(ctx)

    override fun visitLogicalOrExpression(ctx: CParser.LogicalOrExpressionContext): T = this.visitChildren(ctx)

    override fun visitConditionalExpression(ctx: CParser.ConditionalExpressionContext): T = this.visitChildren(ctx)

    override fun visitAssignmentExpression(ctx: CParser.AssignmentExpressionContext): T = this.visitChildren(ctx)

    override fun visitAssignmentOperator(ctx: CParser.AssignmentOperatorContext): T = this.visitChildren(ctx)

    /**
     * Before each child, visitChildren asks shouldVisitNextChild with the result gathered so far.
     * Overriding that single hook in a subclass can end the walk early for every default here at
     * once, without touching any of the per-rule methods.
     */
    override fun visitExpression(ctx: CParser.ExpressionContext): T = this.visitChildren(ctx)

    override fun visitConstantExpression(ctx: CParser.ConstantExpressionContext): T = this.visitChildren(ctx)

    /**
     * T is fixed by the subclass, for example Unit for a walk that only records facts. In that
     * case every default here still runs visitChildren for the side effects of overridden
     * descendants, and the aggregated value is simply Unit.
     */
    override fun visitDeclaration(ctx: CParser.DeclarationContext): T = this.visitChildren(ctx)

    override fun visitDeclarationSpecifiers(ctx: CParser.DeclarationSpecifiersContext): T = this.visitChildren(ctx)

    override fun visitDeclarationSpecifiers2(ctx: CParser.DeclarationSpecifiers2Context): T = this.visitChildren(ctx)

    override fun visitDeclarationSpecifier(ctx: CParser.DeclarationSpecifierContext): T = this.visitChildren(ctx)

    override fun visitInitDeclaratorList(ctx: CParser.InitDeclaratorListContext): T = this.visitChildren(ctx)

    override fun visitInitDeclarator(ctx: CParser.InitDeclaratorContext): T = this.visitChildren(ctx)

    override fun visitStorageClassSpecifier(ctx: CParser.StorageClassSpecifierContext): T = this.visitChildren(ctx)

    override fun visitTypeSpecifier(ctx: CParser.TypeSpecifierContext): T = this.visitChildren(ctx)

    override fun visitStructOrUnionSpecifier(ctx: CParser.StructOrUnionSpecifierContext): T = this.visitChildren(ctx)

    override fun visitStructOrUnion(ctx: CParser.StructOrUnionContext): T = this.visitChildren(ctx)

    override fun visitStructDeclarationList(ctx: CParser.StructDeclarationListContext): T = this.visitChildren(ctx)

    override fun visitStructDeclaration(ctx: CParser.StructDeclarationContext): T = this.visitChildren(ctx)

    override fun visitSpecifierQualifierList(ctx: CParser.SpecifierQualifierListContext): T = this.visitChildren(ctx)

    override fun visitStructDeclaratorList(ctx: CParser.StructDeclaratorListContext): T = this.visitChildren(ctx)

    override fun visitStructDeclarator(ctx: CParser.StructDeclaratorContext): T = this.visitChildren(ctx)

    override fun visitEnumSpecifier(ctx: CParser.EnumSpecifierContext): T = this.visitChildren(ctx)

    override fun visitEnumeratorList(ctx: CParser.EnumeratorListContext): T = this.visitChildren(ctx)

    override fun visitEnumerator(ctx: CParser.EnumeratorContext): T = this.visitChildren(ctx)

    override fun visitEnumerationConstant(ctx: CParser.EnumerationConstantContext): T = this.visitChildren(ctx)

    override fun visitAtomicTypeSpecifier(ctx: CParser.AtomicTypeSpecifierContext): T = this.visitChildren(ctx)

    override fun visitTypeQualifier(ctx: CParser.TypeQualifierContext): T = this.visitChildren(ctx)

    override fun visitFunctionSpecifier(ctx: CParser.FunctionSpecifierContext): T = this.visitChildren(ctx)

    override fun visitAlignmentSpecifier(ctx: CParser.AlignmentSpecifierContext): T = this.visitChildren(ctx)

    override fun visitDeclarator(ctx: CParser.DeclaratorContext): T = this.visitChildren(ctx)

    override fun visitDirectDeclarator(ctx: CParser.DirectDeclaratorContext): T = this.visitChildren(ctx)

    /**
     * The method name matches the context class exactly as the parser spells it, so an override
     * must use this spelling to replace the default.
     */
    override fun visitVcSpecificModifer(ctx: CParser.VcSpecificModiferContext): T = this.visitChildren(ctx)

    override fun visitGccDeclaratorExtension(ctx: CParser.GccDeclaratorExtensionContext): T = this.visitChildren(ctx)

    override fun visitGccAttributeSpecifier(ctx: CParser.GccAttributeSpecifierContext): T = this.visitChildren(ctx)

    override fun visitGccAttributeList(ctx: CParser.GccAttributeListContext): T = this.visitChildren(ctx)

    override fun visitGccAttribute(ctx: CParser.GccAttributeContext): T = this.visitChildren(ctx)

    override fun visitNestedParenthesesBlock(ctx: CParser.NestedParenthesesBlockContext): T = this.visitChildren(ctx)

    override fun visitPointer(ctx: CParser.PointerContext): T = this.visitChildren(ctx)

    override fun visitTypeQualifierList(ctx: CParser.TypeQualifierListContext): T = this.visitChildren(ctx)

    override fun visitParameterTypeList(ctx: CParser.ParameterTypeListContext): T = this.visitChildren(ctx)

    override fun visitParameterList(ctx: CParser.ParameterListContext): T = this.visitChildren(ctx)

    override fun visitParameterDeclaration(ctx: CParser.ParameterDeclarationContext): T = this.visitChildren(ctx)

    override fun visitIdentifierList(ctx: CParser.IdentifierListContext): T = this.visitChildren(ctx)

    override fun visitTypeName(ctx: CParser.TypeNameContext): T = this.visitChildren(ctx)

    override fun visitAbstractDeclarator(ctx: CParser.AbstractDeclaratorContext): T = this.visitChildren(ctx)

    override fun visitDirectAbstractDeclarator(ctx: CParser.DirectAbstractDeclaratorContext): T = this.visitChildren(ctx)

    override fun visitTypedefName(ctx: CParser.TypedefNameContext): T = this.visitChildren(ctx)

    override fun visitInitializer(ctx: CParser.InitializerContext): T = this.visitChildren(ctx)

    override fun visitInitializerList(ctx: CParser.InitializerListContext): T = this.visitChildren(ctx)

    override fun visitDesignation(ctx: CParser.DesignationContext): T = this.visitChildren(ctx)

    override fun visitDesignatorList(ctx: CParser.DesignatorListContext): T = this.visitChildren(ctx)

    override fun visitDesignator(ctx: CParser.DesignatorContext): T = this.visitChildren(ctx)

    override fun visitStaticAssertDeclaration(ctx: CParser.StaticAssertDeclarationContext): T = this.visitChildren(ctx)

    override fun visitStatement(ctx: CParser.StatementContext): T = this.visitChildren(ctx)

    override fun visitLabeledStatement(ctx: CParser.LabeledStatementContext): T = this.visitChildren(ctx)

    /**
     * Recursion depth follows tree depth, because each default calls visitChildren, which calls
     * accept on each child, which calls another method here. Deeply nested source input therefore
     * produces an equally deep call stack.
     */
    override fun visitCompoundStatement(ctx: CParser.CompoundStatementContext): T = this.visitChildren(ctx)

    override fun visitBlockItemList(ctx: CParser.BlockItemListContext): T = this.visitChildren(ctx)

    override fun visitBlockItem(ctx: CParser.BlockItemContext): T = this.visitChildren(ctx)

    override fun visitExpressionStatement(ctx: CParser.ExpressionStatementContext): T = this.visitChildren(ctx)

    override fun visitSelectionStatement(ctx: CParser.SelectionStatementContext): T = this.visitChildren(ctx)

    override fun visitIterationStatement(ctx: CParser.IterationStatementContext): T = this.visitChildren(ctx)

    /**
     * Children are visited in the order the parse tree holds them, which is source order. A
     * subclass that needs a different order, or needs to skip a part, must override this method
     * and visit the chosen children itself.
     */
    override fun visitForCondition(ctx: CParser.ForConditionContext): T = this.visitChildren(ctx)

    override fun visitForDeclaration(ctx: CParser.ForDeclarationContext): T = this.visitChildren(ctx)

    override fun visitForExpression(ctx: CParser.ForExpressionContext): T = this.visitChildren(ctx)

    override fun visitJumpStatement(ctx: CParser.JumpStatementContext): T = this.visitChildren(ctx)

    override fun visitCompilationUnit(ctx: CParser.CompilationUnitContext): T = this.visitChildren(ctx)

    /**
     * A walk can begin at any context, not just a root. Calling visit on a node of this type
     * starts at this method and reaches only that node's descendants.
     */
    override fun visitTranslationUnit(ctx: CParser.TranslationUnitContext): T = this.visitChildren(ctx)

    override fun visitExternalDeclaration(ctx: CParser.ExternalDeclarationContext): T = this.visitChildren(ctx)

    override fun visitFunctionDefinition(ctx: CParser.FunctionDefinitionContext): T = this.visitChildren(ctx)

    /**
     * A context with no children returns defaultResult untouched, because the fold in
     * visitChildren never runs. The same holds for every method above, so a subclass should make
     * defaultResult a sensible value for empty rules.
     */
    override fun visitDeclarationList(ctx: CParser.DeclarationListContext): T = this.visitChildren(ctx)

}
