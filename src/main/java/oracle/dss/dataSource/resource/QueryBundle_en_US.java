/*
 * Inherits QueryBundle_en unchanged, so US English lookups return base texts.
 */
package oracle.dss.dataSource.resource;

public class QueryBundle_en_US extends QueryBundle_en {
}
