/*
 * Object factory that keeps every default type mapping but resolves Graph, Crosstab and Table to
 * thin bean classes.
 */
package oracle.dss.persistence.persistencemanager.client;

import oracle.dss.util.ErrorHandler;

public class DefaultThinObjectFactory extends DefaultObjectFactory
{

    /**
     * These overrides run after super has filled the table, so they replace the defaults; callers
     * can still change them later.
     */
    public DefaultThinObjectFactory(ErrorHandler eh)
    {
        super(eh);

        // put overrides to default object instances
        setObjectInstanceClassName("Graph",
                                   "oracle.dss.thin.beans.graph.ThinGraph");
        setObjectInstanceClassName("Crosstab",
                                   "oracle.dss.thin.beans.crosstab.ThinCrosstab");
        setObjectInstanceClassName("Table",
                                   "oracle.dss.thin.beans.table.ThinTable");
    }

}
