package oracle.dss.calculation.expression.gui.panels;

import oracle.dss.calculation.expression.CalcExpressionContext;
import oracle.dss.calculation.expression.model.ExpressionModel;
import oracle.dss.calculation.expression.resolver.ObjectResolver;
import oracle.dss.datautil.gui.component.BiComponentContext;

/**
 * This class is used to perform all the major functions of the
 * {@link EditorPanel} class.
 * <p>
 * The methods within the class can be overriden and used for example to customize
 * the {@link oracle.dss.calculation.expression.resolver.ObjectResolver}
 * and {@link oracle.dss.calculation.expression.CalcExpressionContext}
 * implementation used as well as custom parsing functionality
 * </p>
 */
public abstract class EditorPanelModel {
    /**
     * Protected so that only subclasses can be created. The editor panel delegates three steps to
     * this model: making the resolver, making the expression context and parsing the expression.
     */
    protected EditorPanelModel() {        
    }

    /** 
     * This method will create the resolver used by the editor panel in the 
     * resolveExpression method. 
     * @param context the component context
     * @param nAxisType the axis type
     */
    public abstract ObjectResolver createObjectResolver(BiComponentContext context, int nAxisType);

    /**
     * This method will create the CalcExpressionContext used by the editor panel
     * in the resolveExpression method.
     * @param context the component context
     * @param nAxisType the axis type
     */
    public abstract CalcExpressionContext createCalcExpressionContext(BiComponentContext context, int nAxisType);

    /**
     * This method will "resolve" the expression.
     * @param context the CalcExpressionContext that was created
     * @param model The definition model that was specified by the user
     * in the expression editor. 
     */
    public abstract ExpressionModel resolveExpression(CalcExpressionContext context, ExpressionModel model);
}
