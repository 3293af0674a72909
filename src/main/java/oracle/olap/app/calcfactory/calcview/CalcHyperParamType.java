/*
 * The kinds of calc hyper-parameter; the factory matches these names against uppercased type
 * strings.
 */
package oracle.olap.app.calcfactory.calcview;

public enum CalcHyperParamType
{
  MEASURE,
  DIMENSION,
  TIME_DIMENSION,
  HIERARCHY,
  HIERARCHY_LEVEL,  
  LIST,
  NUMBER,
  BASE_DIMENSION;  
}
