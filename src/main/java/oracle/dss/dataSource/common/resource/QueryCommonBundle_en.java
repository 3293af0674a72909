/*
 * Declares no members, so English lookups get QueryCommonBundle's content unchanged.
 */
package oracle.dss.dataSource.common.resource;

public class QueryCommonBundle_en extends QueryCommonBundle
{
}
