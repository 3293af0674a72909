/*
 * Turns a naming rule expression into a tree of nodes by recursive descent. getParseTree makes a
 * parser, reads the first token, calls expr and then demands end of input. The levels run expr,
 * additive, multiplicative, unary, primary, and each binary level folds its operands to the left.
 * The lexer next() keeps one token of lookahead in tokenKind, tokenImage and tokenStart, which
 * every level reads and advances after consuming. Grammar errors are ParseExceptions, while
 * unreadable characters raise TokenMgrError from the lexer.
 */
package oracle.olap.app.calcfactory.stringexpr;

import java.util.ArrayList;
import java.util.List;

/**
 * Parses the expressions of the naming rules into a tree of the AST nodes of this package, whose
 * value is then read with getValue(). The grammar, in the manner of SQL:
 * <pre>
 *   expr       := additive ( "||" additive )*
 *   additive   := multiplicative ( ("+" | "-") multiplicative )*
 *   multiplicative := unary ( ("*" | "/") unary )*
 *   unary      := "-" unary | primary
 *   primary    := 'string' | number | {identifier} | name | function "(" expr ("," expr)* ")" | "(" expr ")"
 * </pre>
 * An identifier gets its value from the ParamValue; the functions are decode, to_char,
 * to_number, substr, instr, length, lower, upper, initcap, ltrim, rtrim, trim, replace,
 * regex_replace, trunc, mod, isEmpty, isNotEmpty and is_selected, whose first argument is an
 * identifier that counts as selected when it is among the visible identifiers. Names of functions
 * are matched ignoring case.
 */
public class StringExprParser {

  /**
   * These kind ids are stored in each node; every function node shares JJTFUNCTION and is told
   * apart by its class.
   */
  static final int JJTSTRINGEXPR = 0;
  static final int JJTCONCATSTRINGELEMENT = 1;
  static final int JJTADDITIVEEXPRESSION = 2;
  static final int JJTMULTIPLICATIVEEXPRESSION = 3;
  static final int JJTNEGATIVEUNARYEXPRESSION = 4;
  static final int JJTIDENTIFIER = 5;
  static final int JJTLITERAL = 6;
  static final int JJTFUNCTION = 7;

  /**
   * OPERATOR covers the single characters + - * / ( ) , and the two-character "||".
   */
  private static final int EOF = 0, STRING = 1, NUMBER = 2, IDENTIFIER = 3, NAME = 4, OPERATOR = 5;

  private final String input;
  private final ParamValue paramValue;
  private final List<String> visibleIdentifiers;
  /**
   * pos is the index of the next unread character, and tokenStart is the zero-based start of the
   * current token, shown as column tokenStart + 1 in messages.
   */
  private int pos;
  private int tokenKind;
  private String tokenImage;
  private int tokenStart;

  /**
   * A string or number written in the expression: its value is its text.
   */
  static class ASTLiteral extends ExprNode {
    private String value;

    /**
     * For a STRING token the value is the text without its quotes; for a NUMBER it is the digits
     * as written.
     */
    ASTLiteral(StringExprParser p, String value) {
      super(p, JJTLITERAL);
      this.value = value;
    }

    public String getValue() {
      return value;
    }
  }

  private StringExprParser(String input, ParamValue paramValue, List<String> visibleIdentifiers) {
    this.input = input;
    this.paramValue = paramValue;
    this.visibleIdentifiers = visibleIdentifiers;
  }

  /**
   * Parses the expression and returns the root of its tree.
   *
   * @param expr the expression
   * @param paramValue gives the values of the {identifiers}
   * @param visibleIdentifiers the identifier names that is_selected counts as selected
   */
  public static ExprNode getParseTree(String expr, ParamValue paramValue, List<String> visibleIdentifiers)
      throws ParseException {
    StringExprParser parser = new StringExprParser(expr, paramValue, visibleIdentifiers);
    parser.next();
    ASTStringExpr root = new ASTStringExpr(parser, JJTSTRINGEXPR);
    parser.addChild(root, parser.expr(), 0);
    // Without this check trailing input would be dropped; for "'a' 'b'" the current token is the
    // string b at index 4, giving "Encountered "b" at column 5. Was expecting end of expression."
    if (parser.tokenKind != EOF)
      throw parser.error("end of expression");
    return root;
  }

  /**
   * "||" binds loosest and folds left, so a||b||c becomes Concat(Concat(a,b),c) and 'x'||1+2
   * becomes Concat('x', Add(1,2)).
   */
  private ExprNode expr() throws ParseException {
    ExprNode left = additive();
    while (isOperator("||")) {
      next();
      ASTConcatStringElement node = new ASTConcatStringElement(this, JJTCONCATSTRINGELEMENT);
      addChild(node, left, 0);
      addChild(node, additive(), 1);
      left = node;
    }
    return left;
  }

  private ExprNode additive() throws ParseException {
    ExprNode left = multiplicative();
    while (isOperator("+") || isOperator("-")) {
      // The operator is read before next(), because next() overwrites tokenImage.
      boolean add = isOperator("+");
      next();
      ASTAdditiveExpression node = new ASTAdditiveExpression(this, JJTADDITIVEEXPRESSION);
      node.setAdd(add);
      addChild(node, left, 0);
      addChild(node, multiplicative(), 1);
      left = node;
    }
    return left;
  }

  private ExprNode multiplicative() throws ParseException {
    ExprNode left = unary();
    while (isOperator("*") || isOperator("/")) {
      boolean multiply = isOperator("*");
      next();
      ASTMultiplicativeExpression node = new ASTMultiplicativeExpression(this, JJTMULTIPLICATIVEEXPRESSION);
      node.setMultiply(multiply);
      addChild(node, left, 0);
      addChild(node, unary(), 1);
      left = node;
    }
    return left;
  }

  /**
   * The rule is right-recursive, so "--1" nests two negative nodes, and it binds tighter than "*",
   * so -2*3 is Mul(Neg(2),3).
   */
  private ExprNode unary() throws ParseException {
    if (isOperator("-")) {
      next();
      ASTNegativeUnaryExpression node = new ASTNegativeUnaryExpression(this, JJTNEGATIVEUNARYEXPRESSION);
      node.setNegative(true);
      addChild(node, unary(), 0);
      return node;
    }
    return primary();
  }

  private ExprNode primary() throws ParseException {
    // The image is saved first because next() replaces it.
    String image = tokenImage;
    switch (tokenKind) {
    case STRING:
    case NUMBER:
      next();
      return new ASTLiteral(this, image);
    case IDENTIFIER:
      next();
      return identifier(image);
    case NAME:
      next();
      // A name followed by "(" is a function call; otherwise the bare name becomes an identifier,
      // whose name, unlike {x}, carries no braces.
      if (isOperator("("))
        return function(image);
      return identifier(image);
    case OPERATOR:
      // Parentheses add no node of their own; the inner tree is returned, so grouping shows only
      // in the tree's shape.
      if (isOperator("(")) {
        next();
        ExprNode inner = expr();
        expect(")");
        return inner;
      }
      break;
    default:
      break;
    }
    // Reached at end of input or on an operator other than "(", so "1+" gives "Encountered end of
    // expression at column 3".
    throw error("a string, number, identifier or function");
  }

  private ASTIdentifier identifier(String name) {
    ASTIdentifier node = new ASTIdentifier(this, JJTIDENTIFIER);
    node.setName(name);
    node.setParamValue(paramValue);
    return node;
  }

  private ExprNode function(String name) throws ParseException {
    // The current token here is the "(", so start is that parenthesis's column.
    int start = tokenStart;
    // Lower-casing lets UPPER and upper match alike.
    ExprNode node = newFunctionNode(name.toLowerCase());
    if (node == null)
      throw new ParseException("Unknown function \"" + name + "\" at column " + (start + 1));
    expect("(");
    int i = 0;
    // At least one argument is always parsed, so "upper()" fails in primary on ")" before the
    // count check.
    addChild(node, expr(), i++);
    while (isOperator(",")) {
      next();
      addChild(node, expr(), i++);
    }
    expect(")");
    int[] arity = arity(name.toLowerCase());
    // The count is checked only after the closing parenthesis; substr('abc',1,2,3) has i = 4 > 3
    // and is rejected.
    if (i < arity[0] || i > arity[1])
      throw new ParseException("Wrong number of arguments for \"" + name + "\": " + i);
    if (node instanceof ASTIsSelected) {
      // Either {x} or a bare name passes; so does (x), since parentheses return the inner node.
      if (!(node.jjtGetChild(0) instanceof ASTIdentifier))
        throw new ParseException("is_selected needs an identifier as its first argument");
      ((ASTIsSelected) node).setVisibleIdentifiers(visibleIdentifiers);
    }
    return node;
  }

  private ExprNode newFunctionNode(String name) {
    if (name.equals("decode")) return new ASTDecode(this, JJTFUNCTION);
    if (name.equals("to_char")) return new ASTToChar(this, JJTFUNCTION);
    if (name.equals("to_number")) return new ASTToNumber(this, JJTFUNCTION);
    if (name.equals("substr")) return new ASTSubstr(this, JJTFUNCTION);
    if (name.equals("instr")) return new ASTInstr(this, JJTFUNCTION);
    if (name.equals("length")) return new ASTLength(this, JJTFUNCTION);
    if (name.equals("lower")) return new ASTLower(this, JJTFUNCTION);
    if (name.equals("upper")) return new ASTUpper(this, JJTFUNCTION);
    if (name.equals("initcap")) return new ASTInitcap(this, JJTFUNCTION);
    if (name.equals("ltrim")) return new ASTLTrim(this, JJTFUNCTION);
    if (name.equals("rtrim")) return new ASTRTrim(this, JJTFUNCTION);
    if (name.equals("trim")) return new ASTTrim(this, JJTFUNCTION);
    if (name.equals("replace")) return new ASTReplace(this, JJTFUNCTION);
    if (name.equals("regex_replace")) return new ASTRegexReplace(this, JJTFUNCTION);
    if (name.equals("trunc")) return new ASTTrunc(this, JJTFUNCTION);
    if (name.equals("mod")) return new ASTMod(this, JJTFUNCTION);
    if (name.equals("isempty")) return new ASTIsEmpty(this, JJTFUNCTION);
    if (name.equals("isnotempty")) return new ASTIsNotEmpty(this, JJTFUNCTION);
    if (name.equals("is_selected")) return new ASTIsSelected(this, JJTFUNCTION);
    return null;
  }

  /** The least and most arguments each function takes. */
  private static int[] arity(String name) {
    // Names arrive lower-cased. Every name not listed takes exactly one argument, including
    // to_char, length, trim, trunc and isempty.
    if (name.equals("decode")) return new int[] {3, Integer.MAX_VALUE};
    if (name.equals("substr")) return new int[] {2, 3};
    if (name.equals("instr") || name.equals("mod")) return new int[] {2, 2};
    if (name.equals("replace") || name.equals("regex_replace") || name.equals("is_selected"))
      return new int[] {3, 3};
    return new int[] {1, 1};
  }

  private void addChild(Node parent, Node child, int i) {
    // Both links are set here so that the parent and the child always point at each other.
    child.jjtSetParent(parent);
    parent.jjtAddChild(child, i);
  }

  private boolean isOperator(String op) {
    return tokenKind == OPERATOR && tokenImage.equals(op);
  }

  private void expect(String op) throws ParseException {
    if (!isOperator(op))
      throw error("\"" + op + "\"");
    next();
  }

  private ParseException error(String expected) {
    String found = tokenKind == EOF ? "end of expression" : "\"" + tokenImage + "\"";
    return new ParseException("Encountered " + found + " at column " + (tokenStart + 1)
        + ". Was expecting " + expected + ".");
  }

  /** Reads the next token. */
  private void next() {
    // Whitespace between tokens is skipped. At the end of input the token kind becomes EOF with an
    // empty image, so isOperator and error still work.
    while (pos < input.length() && Character.isWhitespace(input.charAt(pos)))
      pos++;
    tokenStart = pos;
    if (pos >= input.length()) {
      tokenKind = EOF;
      tokenImage = "";
      return;
    }
    char c = input.charAt(pos);
    if (c == '\'') {
      StringBuilder sb = new StringBuilder();
      pos++;
      while (true) {
        if (pos >= input.length())
          throw new TokenMgrError("Lexical error: string starting at column " + (tokenStart + 1) + " is not closed");
        char d = input.charAt(pos++);
        if (d == '\'') {
          // A doubled quote inside a string yields one quote, so 'it''s' reads as it's; input that
          // ends before the closing quote throws TokenMgrError.
          if (pos < input.length() && input.charAt(pos) == '\'') {
            sb.append('\'');
            pos++;
          } else {
            break;
          }
        } else {
          sb.append(d);
        }
      }
      tokenKind = STRING;
      tokenImage = sb.toString();
    } else if (c == '{') {
      // The first "}" ends the identifier, and the image keeps both braces, so "{a b}" is one
      // token including its space.
      int end = input.indexOf('}', pos);
      if (end < 0)
        throw new TokenMgrError("Lexical error: identifier starting at column " + (tokenStart + 1) + " is not closed");
      tokenKind = IDENTIFIER;
      tokenImage = input.substring(pos, end + 1);
      pos = end + 1;
    } else if (Character.isDigit(c)) {
      // Any run of digits and dots is one NUMBER token, so 1.2.3 stays whole; a leading "." is not
      // a digit and ends in a lexical error.
      while (pos < input.length() && (Character.isDigit(input.charAt(pos)) || input.charAt(pos) == '.'))
        pos++;
      tokenKind = NUMBER;
      tokenImage = input.substring(tokenStart, pos);
    } else if (Character.isLetter(c) || c == '_') {
      while (pos < input.length() && (Character.isLetterOrDigit(input.charAt(pos)) || input.charAt(pos) == '_'))
        pos++;
      tokenKind = NAME;
      tokenImage = input.substring(tokenStart, pos);
    } else if (c == '|' && pos + 1 < input.length() && input.charAt(pos + 1) == '|') {
      pos += 2;
      tokenKind = OPERATOR;
      tokenImage = "||";
    } else if ("+-*/(),".indexOf(c) >= 0) {
      pos++;
      tokenKind = OPERATOR;
      tokenImage = String.valueOf(c);
    } else {
      throw new TokenMgrError("Lexical error at column " + (pos + 1) + ": encountered \"" + c + "\"");
    }
  }
}
