package oracle.olap.app.calcfactory.stringexpr;

/**
 * Thrown when a naming rule expression holds a character or token that the tokenizer of
 * StringExprParser does not know, such as an unterminated string.
 */
public class TokenMgrError extends Error {

  /**
   * An Error, not an exception, so callers need not declare it; code that parses rule text must
   * catch it explicitly.
   */
  public TokenMgrError(String message) {
    super(message);
  }
}
