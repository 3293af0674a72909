/*
 * Parses string rule expressions with StringExprParser and evaluates the resulting tree.
 * Placeholder values come from MyParamValue, and an optional list of visible identifiers is passed
 * in. The tests cover operators, string functions, is_selected and decode, and the two error
 * kinds: grammar errors are ParseException, while bad characters and unterminated strings are
 * TokenMgrError.
 */
package oracle.olap.app.calcfactory.stringexpr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;

public class StringExprParserTest
{
  private static final ParamValue PARAMS = new MyParamValue();

  private static String eval(String expr, List<String> visible) throws ParseException
  {
    return StringExprParser.getParseTree(expr, PARAMS, visible).getValue();
  }

  @Test
  public void namingRuleBuildsTheCalculationName() throws ParseException
  {
    // With the parameters from MyParamValue, preceding + following + 1 comes to 6.
    assertEquals("UNITS_6_PER_MVG_MAX", eval("{measure_name} || '_' || to_char(to_number({preceding})"
        + "+to_number({following})+1) || '_PER_MVG_MAX'", new ArrayList<String>()));
  }

  @Test
  public void isSelectedFollowsTheVisibleIdentifiers() throws ParseException
  {
    String rule = "is_selected({hierarchy_level}, 'IN', 'OUT')";
    // is_selected picks its first branch when the placeholder's name, in upper case, is in the
    // visible list.
    assertEquals("IN", eval(rule, Arrays.asList("HIERARCHY_LEVEL")));
    assertEquals("OUT", eval(rule, Collections.<String>emptyList()));
  }

  @Test
  public void operatorsKeepTheirPrecedence() throws ParseException
  {
    // Multiplication binds tighter than addition: 1 + 6 = 7.
    assertEquals("7", eval("to_char(1+2*3)", null));
    assertEquals("-3", eval("to_char(6-9)", null));
    // A negative start counts from the end, so -4 points at 7, and 3 characters give 789.
    assertEquals("789", eval("substr('1234567890',-4,3)", null));
    assertEquals("it's", eval("'it''s'", null));
  }

  @Test
  public void substrStaysInsideTheString() throws ParseException
  {
    assertEquals("", eval("substr('abc', 5)", null));
    assertEquals("0", eval("substr('1234567890',-1,1)", null));
    // Starting at 8 with a length of 5 runs past the end of the ten characters and is cut to 890.
    assertEquals("890", eval("substr('1234567890',8,5)", null));
    assertEquals("", eval("substr('abc',5,2)", null));
  }

  @Test
  public void decodeFallsBackToDefaultOrValue() throws ParseException
  {
    assertEquals("default", eval("decode('Z', 'Y', 'Year', 'default')", null));
    // Without a default and with no match, decode returns its first argument.
    assertEquals("Z", eval("decode('Z', 'Y', 'Year')", null));
  }

  @Test
  public void replaceTakesItsTextLiterally() throws ParseException
  {
    assertEquals("1,5", eval("replace('1.5', '.', ',')", null));
    // A dollar sign in the replacement is inserted as it is, not treated as a group reference.
    assertEquals("$1", eval("replace('D1', 'D', '$')", null));
  }

  @Test
  public void syntaxErrorsAreParseExceptions()
  {
    // The bad rules are, in order: a dangling operator, an unclosed call, an unknown function, too
    // few arguments, and a first argument that is not a placeholder.
    for (String bad : new String[] {"'a' ||", "upper('a'", "nosuch('a')", "substr('a')", "is_selected('a','b','c')"}) {
      try {
        eval(bad, null);
        fail(bad);
      } catch (ParseException expected) {
        // the rule is rejected
      }
    }
  }

  @Test(expected = TokenMgrError.class)
  public void unknownCharactersAreLexicalErrors() throws ParseException
  {
    // The semicolon is not a token of this grammar, so the lexer rejects it before parsing.
    eval("'a' ; 'b'", null);
  }

  @Test(expected = TokenMgrError.class)
  public void unclosedStringIsALexicalError() throws ParseException
  {
    eval("'abc", null);
  }
}
