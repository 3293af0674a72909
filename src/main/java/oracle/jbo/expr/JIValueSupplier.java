package oracle.jbo.expr;

/**
 * JIValueSupplier can be thought of as an interface to the value store (i.e. Variable Map, bindings, etc...).
 *
 * Implementors of this interface determine the set of variables and functions available in an expression
 * and returns their values when requested.
 *
 */
public interface JIValueSupplier
{
  /**
   * Throwing JISyntaxError for an unknown name makes the evaluator retry the name as a class.
   */
  Object  getVariableVal(String varName);
  Object  getFieldVal(Object base, String fldName);
  Object  getLiteralFieldVal(Object base, String fldName);

  void    setVariableVal(String varName, Object val);
  void    setFieldVal(Object base, String fldName, Object val);
  void    setLiteralFieldVal(Object base, String fldName, Object val);

  /**
   * typ is a JIParserNode NODE_TYP_ constant. Return null when the operand types are unsupported,
   * and the evaluator then throws.
   */
  Object  unaryOperation(Object val, int typ);
  Object  binaryOperation(Object val1, Object val2, int typ);
  Boolean compareValues(Object val1, Object val2, int typ);
  boolean isRegExpMatch(String s1, String s2);

  void    print(String str);
  void    println(String str);
}
