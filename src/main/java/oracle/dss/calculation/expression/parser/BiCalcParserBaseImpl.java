/*
 * Parser contract used by BiCalcParser: it first calls initialize with a reader over the
 * expression, then calls parse; a null result means the parse failed.
 */
package oracle.dss.calculation.expression.parser;

import java.io.Reader;

import oracle.dss.calculation.expression.CalcExpressionContext;

public abstract class BiCalcParserBaseImpl
{
    public abstract void initialize(Reader stringReader);

    public abstract Object parse(CalcExpressionContext context);
}
