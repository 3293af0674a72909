/*
 * Tests the syntax check of measure calculation expressions. A helper fills a context with the
 * parser, syntax-only validation options, a reporter and encoders, parses the expression, and
 * returns the errors the reporter collected. Well-formed expressions give none. Single errors are
 * checked for their line, column or message.
 */
package oracle.dss.calculation.expression.parser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.List;

import org.junit.Test;

import oracle.dss.calculation.expression.CalcExpressionConstants;
import oracle.dss.calculation.expression.CalcExpressionContext;
import oracle.dss.calculation.expression.ExpressionEncoder;
import oracle.dss.calculation.expression.ExpressionReporter;
import oracle.dss.calculation.expression.model.ExpressionModel;
import oracle.dss.calculation.expression.parser.impl.BiCalcParserImpl;
import oracle.dss.calculation.expression.parser.impl.ErrorEncoderImpl;
import oracle.dss.calculation.expression.validate.ValidationOptions;

public class BiCalcParserTest
{
  /** The errors that checking the syntax of the expression reports. */
  private static List check(String expression)
  {
    // A fresh context per call keeps errors from one expression out of the next.
    CalcExpressionContext context = new CalcExpressionContext(null);
    context.put(CalcExpressionConstants.EXPRESSION_TYPE, Integer.valueOf(CalcExpressionConstants.EXPRESSION_TYPE_MEASURE));
    context.put(CalcExpressionConstants.PARSER_IMPL, new BiCalcParserImpl());
    context.put(CalcExpressionConstants.VALIDATION_OPTIONS, new ValidationOptions(CalcExpressionConstants.VALIDATION_OPTIONS_SYNTAX));
    context.put(CalcExpressionConstants.EXPRESSION_REPORTER, new ExpressionReporter());
    context.put(CalcExpressionConstants.EXPRESSION_ENCODER, ExpressionEncoder.getInstance());
    context.put(CalcExpressionConstants.ERROR_ENCODER, ErrorEncoderImpl.getInstance());
    BiCalcParser.createObject().parse(context, new ExpressionModel(expression, null));
    // Parse problems are collected by the reporter rather than thrown, and are read back from it
    // here.
    return context.getExpressionReporter().getExceptions();
  }

  private static CalcParseException onlyError(String expression)
  {
    List errors = check(expression);
    // Fails the test unless exactly one error was reported.
    assertEquals(1, errors.size());
    return (CalcParseException)errors.get(0);
  }

  @Test
  public void aWellFormedExpressionHasNoErrors()
  {
    assertEquals(0, check("-\"Sales\" * 1.5e2 + (2 - \"Cost \"\"A\"\"\") / 4").size());
  }

  @Test
  public void aChainOfProductsAndQuotientsHasNoErrors()
  {
    assertEquals(0, check("\"Sales\" * 2 / 4").size());
  }

  @Test
  public void aSignAfterAnOperatorIsReportedWhereItStands()
  {
    // Columns count from 1, so in "Sales" * -2 the minus sits at column 11.
    CalcParseException e = onlyError("\"Sales\" * -2");
    assertEquals(1, e.getBeginLine());
    assertEquals(11, e.getBeginColumn());
  }

  @Test
  public void textThatFormsNoTokenIsReportedWhereItStands()
  {
    CalcParseException e = onlyError("\"Sales\"\n + ?");
    assertEquals(2, e.getBeginLine());
    assertEquals(4, e.getBeginColumn());
  }

  @Test
  public void anUnclosedParenthesisIsAnError()
  {
    // The message names the missing closing parenthesis.
    assertTrue(onlyError("(1 + 2").getMessage().contains("\")\""));
  }
}
