/*
 * Inherits every QueryBundle entry unchanged, so English lookups return base texts.
 */
package oracle.dss.dataSource.resource;

public class QueryBundle_en extends QueryBundle {
}
