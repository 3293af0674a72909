/*
 * English locale bundle reusing every QueryBuilderBundle entry without any overrides.
 */
package oracle.dss.queryBuilder.resource;

  public class QueryBuilderBundle_en extends QueryBuilderBundle
  {
  }
