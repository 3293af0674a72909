package oracle.dss.calculation.expression.gui.panels.impl;

import java.util.Vector;

import oracle.dss.calculation.expression.CalcExpressionConstants;
import oracle.dss.calculation.expression.CalcExpressionContext;
import oracle.dss.calculation.expression.gui.panels.EditorPanelModel;
import oracle.dss.calculation.expression.model.ExpressionModel;
import oracle.dss.calculation.expression.parser.BiCalcParser;
import oracle.dss.calculation.expression.resolver.CmObjectResolver;
import oracle.dss.calculation.expression.resolver.ObjectResolver;
import oracle.dss.datautil.gui.component.BiComponentContext;
import oracle.dss.selection.Selection;

/**
 * This is the implementation of the {@link EditorPanelModel} class.
 */
public class EditorPanelModelImpl extends EditorPanelModel implements CalcExpressionConstants {
    /**
     * constructor
     */
    public EditorPanelModelImpl() {
    }

    /**
     * creates the object resolver to use
     * @param compContext the ComponentContext
     */
    public ObjectResolver createObjectResolver(BiComponentContext compContext, int nAxisType) {
        // Both create methods go through reallyCreateObjectResolver. Overriding that one method
        // changes the resolver for both.
        return reallyCreateObjectResolver(compContext, nAxisType);
    }

    /**
     * Creates the CalcExpressionContext that will contain information about the expression and the object resolver
     */
    public CalcExpressionContext createCalcExpressionContext(BiComponentContext compContext, int nAxisType) {
        // get a resolver
        ObjectResolver res = reallyCreateObjectResolver(compContext, nAxisType);     // creates a CmObjectResolver by default

        // create expression context
        CalcExpressionContext exprContext = new CalcExpressionContext(null);
        
        // The resolver passed here is a new instance, separate from any resolver returned by
        // createObjectResolver. The providers and handlers come from compContext.
        exprContext.initialize(nAxisType,
                            compContext.getDisplayLabelType(),
                            res,
                            compContext.getBIProvider(),
                            compContext.getMetadataProvider(),
                            compContext.getResourceHandler(),
                            compContext.getErrorHandler());

        return exprContext;
    }
    
    /**
     * resolve the expression with the given context
     */
    public ExpressionModel resolveExpression(CalcExpressionContext context, ExpressionModel exprModel) {
        // parse the expression in the UI and show error or result.
        BiCalcParser parser = BiCalcParser.createObject();

        return parser.parse(context, exprModel);
    }

    /**
     * this method determines what type of resolver model to use.
     */
    protected ObjectResolver reallyCreateObjectResolver(BiComponentContext compContext, int nAxisType) {
        // This default ignores both arguments and returns a CmObjectResolver for every axis type.
        return new CmObjectResolver();

    }

    // dependent members
    private Vector m_dependentMembers = null;
    /**
     * The vector is stored as given. Nothing in this class reads it.
     */
    public void setDependentMembers(Vector dependentMembers) {
       m_dependentMembers = dependentMembers;
    }
    public Vector getDependentMembers(){ return m_dependentMembers; }
    
    // Selection
    private Selection m_selection = null;
    public void setSelection(Selection sel) {
       m_selection = sel;
    }
    public Selection getSelection(){ return m_selection; }
    
}
