package oracle.dss.thin.beans.crosstab;

/**
 * The internal class use to render the Row Pivot Header 
 *
 */
public class RowPivotHeader extends CrosstabPivotHeader
{
	
	/**
	 * Orientation 1 makes isHorizontal false, so XML and reset update the corner color.
	 */
	public RowPivotHeader(ThinCrosstab crosstab)
	{
		// orientation 1 is vertical
		super(crosstab,1);
	}

	public int getID()
	{
		// Same ID passed to getNameFromID below.
		return 11;
	}

	public String getComponentName()
	{
		return (crosstab.getNameFromID (11));
	}
}
