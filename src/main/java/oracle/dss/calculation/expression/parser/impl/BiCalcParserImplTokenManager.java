package oracle.dss.calculation.expression.parser.impl;

import java.io.IOException;

/**
 * The lexer of calculation expressions: it skips white space and reads the operators + - * /,
 * the comma, parentheses, numbers (a decimal literal when it has a decimal point or an exponent,
 * else a non-decimal one) and object names between double quotes. Other text is a lexical error.
 */
public class BiCalcParserImplTokenManager implements BiCalcParserImplConstants
{
  private SimpleCharStream input_stream;

  public BiCalcParserImplTokenManager(SimpleCharStream stream)
  {
    input_stream = stream;
  }

  public void ReInit(SimpleCharStream stream)
  {
    input_stream = stream;
  }

  public Token getNextToken()
  {
    char c;
    try
    {
      // BeginToken marks a new token start for each character, so skipped white space never
      // becomes part of an image.
      c = input_stream.BeginToken();
      while (c == ' ' || c == '\t' || c == '\n' || c == '\r')
        c = input_stream.BeginToken();
    }
    catch (IOException e)
    {
      // Running out of text, even after trailing white space, gives EOF.
      return token(EOF);
    }
    switch (c)
    {
      case '+': return token(PLUS);
      case '-': return token(MINUS);
      case '*': return token(MULTIPLY);
      case '/': return token(DIVIDE);
      case ',': return token(COMMA);
      case '(': return token(LEFT_PARENTHESIS);
      case ')': return token(RIGHT_PARENTHESIS);
      case '"': return objectIdentifier();
      default:
        // A leading '.' also starts a number, so ".5" is a decimal literal.
        if (Character.isDigit(c) || c == '.')
          return number();
    }
    throw lexicalError(c);
  }

  /** Digits with at most one decimal point, then an optional exponent. */
  private Token number()
  {
    // Puts the first character back so that scanDigits counts it too.
    input_stream.backup(1);
    int digits = scanDigits();
    boolean decimal = false;
    if (next('.'))
    {
      decimal = true;
      digits += scanDigits();
    }
    // A '.' with no digits on either side forms no number.
    if (digits == 0)
      throw lexicalError('.');
    if (next('e') || next('E'))
    {
      // Counts the 'e' and any sign after it, so that all of them can be put back.
      int read = 1;
      if (next('+') || next('-'))
        read++;
      if (scanDigits() > 0)
        decimal = true;
      else
        input_stream.backup(read);
    }
    return token(decimal ? DECIMAL_LITERAL : NON_DECIMAL_LITERAL);
  }

  /** Reads the character when it is the one expected. */
  private boolean next(char expected)
  {
    try
    {
      if (input_stream.readChar() == expected)
        return true;
      input_stream.backup(1);
    }
    catch (IOException e)
    {
      // at the end of the expression
    }
    return false;
  }

  private int scanDigits()
  {
    int count = 0;
    try
    {
      while (Character.isDigit(input_stream.readChar()))
        count++;
      // The read that ended the loop took one non-digit, so it is put back. At the end of the text
      // readChar does not advance, so nothing needs backing up.
      input_stream.backup(1);
    }
    catch (IOException e)
    {
      // at the end of the expression
    }
    return count;
  }

  /** Up to the closing double quote; two double quotes in a row stand for one. */
  private Token objectIdentifier()
  {
    try
    {
      while (true)
      {
        if (input_stream.readChar() == '"')
        {
          char next;
          try
          {
            next = input_stream.readChar();
          }
          catch (IOException e)
          {
            // A closing quote at the very end of the text ends the name.
            return token(OBJECT_IDENTIFIER);
          }
          if (next != '"')
          {
            // The character after the closing quote belongs to the next token.
            input_stream.backup(1);
            return token(OBJECT_IDENTIFIER);
          }
        }
      }
    }
    catch (IOException e)
    {
      // No closing quote before the end of the text. The error is placed at the opening quote,
      // with the end of the text seen.
      throw new TokenMgrError(true, DEFAULT, input_stream.getBeginLine(), input_stream.getBeginColumn(),
                              input_stream.GetImage(), '"', TokenMgrError.LEXICAL_ERROR);
    }
  }

  private Token token(int kind)
  {
    Token t = Token.newToken(kind);
    // EOF always has an empty image, whatever was skipped before it.
    t.image = (kind == EOF) ? "" : input_stream.GetImage();
    t.beginLine = input_stream.getBeginLine();
    t.beginColumn = input_stream.getBeginColumn();
    t.endLine = input_stream.getEndLine();
    t.endColumn = input_stream.getEndColumn();
    return t;
  }

  private TokenMgrError lexicalError(char c)
  {
    return new TokenMgrError(false, DEFAULT, input_stream.getBeginLine(), input_stream.getBeginColumn(),
                             input_stream.GetImage(), c, TokenMgrError.LEXICAL_ERROR);
  }
}
