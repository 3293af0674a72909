package oracle.dss.calculation.expression.parser;

import java.io.StringReader;

import oracle.dss.calculation.expression.CalcExpressionConstants;
import oracle.dss.calculation.expression.CalcExpressionContext;
import oracle.dss.calculation.expression.model.ExpressionModel;

/**
 * Parser for BI Calculation Expressions
 *
 */
public class BiCalcParser implements CalcExpressionConstants
{
    public static BiCalcParser createObject()
    {
        return new BiCalcParser();
    }

    /**
     * Validates the context first. Any Throwable from validation is reported through the context's
     * reporter and null is returned without touching the parser.
     */
    public ExpressionModel parse(CalcExpressionContext context,
                                 ExpressionModel inputExpressionModel)
    {
        try
        {
            context.validate();
        }
        catch (Throwable t)
        {
            context.getExpressionReporter().error(t, getClass().getName(), "parse");
            return null;
        }

        return reallyParse(context, inputExpressionModel);
    }

    /**
     * Returns null both when the parser yields null and when it throws. Errors from parsing go to
     * the reporter instead of reaching the caller.
     */
    protected ExpressionModel reallyParse(CalcExpressionContext context,
                                          ExpressionModel inputExpressionModel)
    {
        // This call is outside the try. A failure here reaches the caller unreported, for example
        // StringReader throwing NullPointerException for a null expression.
        BiCalcParserBaseImpl calcParserImpl =
            _createCalcParserImpl(context, inputExpressionModel);

        try
        {
            Object parsedExpressionObject = calcParserImpl.parse(context);

            // null indicates that the parse failed
            if (null == parsedExpressionObject) return null;

            // The input model is left untouched. The result keeps its text and object map and adds
            // the parsed object.
            return new ExpressionModel(inputExpressionModel.getExpression(),
                               inputExpressionModel.getExpressionObjectMap(),
                               parsedExpressionObject);
        }
        catch (Throwable t)
        {
            // Every position is -1 because no location in the expression is known for this error.
            context.getExpressionReporter().error(
                new CalcParseException(context.getResourceHandler().getResourceString(EXPRESSION_BUNDLE_CLASS, "expr_err_gen"),
                                                       t, -1, -1, -1, -1, null),
                                                       getClass().getName(), "_parse");
            return null;
        }
    }

    /**
     * Gets the parser implementation from the expression context, hooks it up
     * to the input expression and puts the input expression model into the
     * expression context.
     *
     * @return  instance of the calculation parser implementation
     */
    private BiCalcParserBaseImpl _createCalcParserImpl(CalcExpressionContext exprContext,
                                                       ExpressionModel inputExpressionModel)
    {
        // The parser instance comes from the context. initialize binds it to this expression's
        // text before each parse.
        BiCalcParserBaseImpl calcParserImpl = exprContext.getBiCalcParserImpl();
            //
            // Hook up BiCalcParser with StringReader instance created from input
            // expression string
            //
        calcParserImpl.initialize(new StringReader(inputExpressionModel.getExpression()));

        // Stored under this key before parse runs, so the parser implementation can read the input
        // model back from the context. The key must match what readers use.
        exprContext.put("input_expr_model", inputExpressionModel);

        return calcParserImpl;
    }
}
