package oracle.dss.calculation.client.calcBuilder;

import java.util.Vector;

import oracle.dss.dataSource.common.Query;
import oracle.dss.datautil.gui.BuilderContext;

/**
 * This interface provides builder contextual information to a calculation
 * builder.  Information includes whether optional controls should be displayed,
 * binding constraints for panels, and the root node for metadata manager
 * resources.
 * @see BuilderContext - core properties and methods for builder contexts
 */
public interface CalcBuilderContext extends BuilderContext
{
	/**
	 * Sets a filter that can optionally be used to limit the members 
	 * exposed by the calculation builder.
	 * @param filter a query filter
	 */
	public void setQueryFilter(Query filter);

    /**
     * Returns a filter that can optionally be used to limit the members 
     * exposed by the calculation builder.
     */	
	public Query getQueryFilter();

	/**
	 * True if the measure folders panel should be temporarily visible.
	 * @return true/false
	 */
	public boolean getMultiMeasureVisible();

	/**
	 * Get the max number of saved locations shown in the save calculation 
	 * panel.
	 * @return int
	 */
	public int getSavedLocationsDisplayCount();
	
	/**
	 * Get folder/namespace locations that client used to save calculations.  
	 * @return Vector
	 */
	public Vector getSavedLocationsList();

	/**
	 * Get the character used as a separator in the save location combobox.
	 * @return String
	 */
	public String getSeparator();
	
	/**
	 * Set whether the measure folders panel should be temporarily visible.
	 * @param bool true to make the measure folders panel visible
	 */	
	public void setMultiMeasureVisible( boolean bool );
	
	/**
	 * Set max number of save locations that will be displayed in UI combobox.  
	 * @param displayCount
	 */
	public void setSavedLocationsDisplayCount( int displayCount );
	
	/**
	 * Set folder/namespace locations for UI component.
	 * Passing in a Vector of size 0 removes all saved locations.
	 * @param savedLocations A Vector of user-defined folder locations
	 * as Strings that will populate the UI combobox.
	 */	
	public void setSavedLocationsList( Vector savedLocations );
	
	/**
	 * Set the character that should be used as the separator in 
	 * the path displayed in the save location combobox.
	 * @param separator
	 */
	public void setSeparator( String separator );

	/**
	 * Set to true to enable a "New ..." action in the new measure
	 * panel for time comparisons/aggregations.
	 * @param allowTimeCalcsAction
	 */
	public void setAllowTimeCalcs( boolean allowTimeCalcsAction );	

	/**
	 * Returns true if a "New ..." action will be enabled in the
	 * new measure panel for time comparisons/aggregations.
	 * @return boolean
	 */
	public boolean isTimeCalcsAllowed();		
	
	/**
	 * Set to true to enable a "New ..." action in the new measure
	 * panel for time level aggregations.
	 * @param allowTimeCalcsAction
	 */
	public void setAllowTimeLevelCalcs( boolean allowTimeCalcsAction );	

	/**
	 * Returns true if a "New ..." action will be enabled in the
	 * new measure panel for time level aggregations (e.g. YTD, MTD).
	 * @return boolean
	 */
	public boolean isTimeLevelCalcsAllowed();		
	
	/**
	 * Set to true to enable a "New ..." action in the new measure
	 * panel for financial calculations.
	 * @param allowFinancialCalcsAction
	 */
	public void setAllowFinancialCalcs( boolean allowFinancialCalcsAction );	

	/**
	 * Returns true if a "New ..." action will be enabled in the
	 * new measure panel for financial calculations.
	 * @return boolean
	 */
	public boolean isFinancialCalcsAllowed();	
	
	/**
	 * Set to true to enable a "New ..." action in the new measure
	 * panel for custom calculations.
	 * @param allowCustomCalcsAction
	 */
	public void setAllowCustomCalcs( boolean allowCustomCalcsAction );	

	/**
	 * Returns true if a "New ..." action will be enabled in the
	 * new measure panel for custom calculations.
	 * @return boolean
	 */
	public boolean isCustomCalcsAllowed();	
	
	/**
	 * Set to true to enable a "New ..." action in the new measure
	 * panel for aggregate calculations.  For example, Sum, Min, or Max
	 * or variance, if supported.
	 * @param allowAggregateCalcsAction
	 */
	public void setAllowAggregateCalcs( boolean allowAggregateCalcsAction );	

	/**
	 * Returns true if a "New ..." action will be enabled in the
	 * new measure panel for aggregate calculations.  For example, Sum, Min, or Max
	 * or variance, if supported.
	 * @return boolean
	 */
	public boolean isAggregateCalcsAllowed();	
	
	/**
	 * Set to true to allow users to customize calculation format options.
	 * When false, the format options section in the save panel should be
	 * disabled.
	 * @param allowFormatOptions
	 */
	public void setAllowFormatOptions( boolean allowFormatOptions );
	
	/**
	 * Get the boolean value that allows/disallows the format options 
	 * customization block.
	 * @return boolean
	 */
	public boolean isFormatOptionsAllowed();		
	
	/**
	 * Set to "false" to hide the save options panel in wizard mode.
	 * @param allowSaveOpts
	 */
	public void setAllowSaveLocationOptions( boolean allowSaveOpts );	
	
	/**
	 * Get the boolean value that allows/disallows the save options panel.
	 * @return boolean
	 */
	public boolean isSaveLocationOptionsAllowed();
	
	/**
	 * Set to "false" to unmount the Show Formula button.
	 * @param allowShowFormula
	 */
	public void setAllowShowFormula( boolean allowShowFormula );	
	
	/**
	 * Get the boolean value that allows/disallows the formula button component.
	 * @return boolean
	 */
	public boolean isShowFormulaAllowed();		
	
	
	/**
 	 * Get the default numbers that any UI component can rely upon. This
	 * vector should contain an entry for each calculation subpanel.
	 * @return Vector a Vector of default numbers as CalcDefaultNumbers.
 	 */
	public Vector getDefaultNumbers();
	
	/**
	 * Set the default numbers to user-defined numbers. This
	 * vector should contain an entry for each calculation subpanel.
	 * @param defaultNums A Vector of default numbers as CalcDefaultNumbers.
	 * @return Vector
 	 */
	public Vector setDefaultNumbers(Vector defaultNums);

	/**
	 * Returns a vector of CalcViewFormatInfo objects having each calculation
	 * in the measure folder and additional information necessary to display
	 * the calculation in each view that has the measure folder as its default.
	 * @return Vector
	 */
	public Vector getViewFormats();
	
	/**
	 * Sets a vector of CalcViewFormatInfo objects having each calculation
	 * in the measure folder and additional information necessary to display
	 * the calculation in each view that has the measure folder as its default.
	 * @param viewFormats
	 */
	public void setViewFormats( Vector viewFormats );
	
}
