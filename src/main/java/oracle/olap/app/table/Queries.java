/*
 * Keeps named queries in insertion order and finds one by name with a linear scan, so with
 * duplicate names the first one added wins.
 */
package oracle.olap.app.table;

import java.util.ArrayList;
import java.util.List;

public class Queries
{
    private List<Query> queryList = new ArrayList<Query>();

    public void addQuery(Query query)
    {
        queryList.add(query);
    }
    
    
    public String getSQL(String name)
    {
        for (Query query : queryList)
        {
            // equals is called on the stored name, so a query with a null name throws here; when
            // nothing matches, null is returned.
            if (query.getName().equals(name))
                return query.getText();
        }
        return null;
    }


    public Query getQuery(String name)
    {
        for (Query query : queryList)
        {
            if (query.getName().equals(name))
                return query;
        }
        return null;
    }

}
