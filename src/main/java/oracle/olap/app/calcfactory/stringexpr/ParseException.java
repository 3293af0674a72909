package oracle.olap.app.calcfactory.stringexpr;

/**
 * Thrown when a naming rule expression does not follow the grammar of StringExprParser.
 */
public class ParseException extends Exception {

  public ParseException() {
    super();
  }

  /**
   * The parser's messages give a column counted from 1.
   */
  public ParseException(String message) {
    super(message);
  }
}
