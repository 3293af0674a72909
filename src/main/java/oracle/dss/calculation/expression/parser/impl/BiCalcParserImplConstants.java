package oracle.dss.calculation.expression.parser.impl;

/**
 * The token kinds of the calculation expression grammar that BiCalcParserImpl reads. Kinds 1 to
 * 4 are white space that the lexer skips. Kinds 9, 13 to 15, 18 and 19 are numbered in the
 * parser's tables but never read by its productions, and the lexer makes none of them.
 */
public interface BiCalcParserImplConstants
{
  int EOF = 0;
  int PLUS = 5;
  int MINUS = 6;
  int MULTIPLY = 7;
  int DIVIDE = 8;
  int COMMA = 10;
  int LEFT_PARENTHESIS = 11;
  int RIGHT_PARENTHESIS = 12;
  /** A number with a decimal point, such as 1.5 or 2.0E3. */
  int DECIMAL_LITERAL = 16;
  /** A whole number, such as 42. */
  int NON_DECIMAL_LITERAL = 17;
  /** The name of an object between double quotes, a doubled quote standing for one: "Sales". */
  int OBJECT_IDENTIFIER = 20;

  /**
   * The only lexical state. The lexer reports it in its errors.
   */
  int DEFAULT = 0;

  /**
   * Indexed by token kind, so this order must match the numbers above. Unread kinds keep
   * placeholder entries such as "<9>" to hold their places.
   */
  String[] tokenImage = {
    "<EOF>",
    "\" \"",
    "\"\\t\"",
    "\"\\n\"",
    "\"\\r\"",
    "\"+\"",
    "\"-\"",
    "\"*\"",
    "\"/\"",
    "<9>",
    "\",\"",
    "\"(\"",
    "\")\"",
    "<13>",
    "<14>",
    "<15>",
    "<DECIMAL_LITERAL>",
    "<NON_DECIMAL_LITERAL>",
    "<18>",
    "<19>",
    "<OBJECT_IDENTIFIER>",
  };
}
