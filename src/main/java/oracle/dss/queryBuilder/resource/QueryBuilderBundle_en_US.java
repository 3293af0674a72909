/*
 * US English bundle; inherits the whole table unchanged through QueryBuilderBundle_en.
 */
package oracle.dss.queryBuilder.resource;

  public class QueryBuilderBundle_en_US extends QueryBuilderBundle_en
  {
  }
