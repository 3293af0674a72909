/*
 * Pivot header for crosstab edge 0. It reports ID 10 and looks up its component name from the
 * crosstab by that ID.
 */
package oracle.dss.thin.beans.crosstab;

public class ColPivotHeader extends CrosstabPivotHeader
{
    public ColPivotHeader(ThinCrosstab crosstab)
    {
        super(crosstab, 0);
    }

    public int getID()
    {
        return 10;
    }

    public String getComponentName()
    {
        return crosstab.getNameFromID(10);
    }

    protected int getEdge()
    {
        return 0;
    }
}
