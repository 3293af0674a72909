/*
 * Declares no members; en_US lookups get QueryCommonBundle_en's content unchanged.
 */
package oracle.dss.dataSource.common.resource;

public class QueryCommonBundle_en_US extends QueryCommonBundle_en
{
}
