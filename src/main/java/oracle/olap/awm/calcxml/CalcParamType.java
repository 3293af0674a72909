package oracle.olap.awm.calcxml;

/**
 * The kinds of parameter a calculation template asks for. Each parameter of a Calc has one of
 * these types, and CalcManager lists and reads values according to it.
 */
public enum CalcParamType
{
  /**
   * Calc.getParam matches a parameter by this type together with its index.
   */
  MEASURE,
  TIME_MEASURE,
  MEASURE_LIST,
  TIME_MEASURE_LIST,
  DIMENSION,
  TIME_DIMENSION,
  DIMENSION_MEMBER,
  HIERARCHY,
  LEVEL,
  HIERARCHY_LEVEL,
  HIERARCHY_LEVEL2,
  ATTRIBUTE,
  LIST,
  NUMBER,
  TEXT_FIELD,
  TEXT_INPUT
}
