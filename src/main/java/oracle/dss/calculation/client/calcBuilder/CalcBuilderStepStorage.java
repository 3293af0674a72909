package oracle.dss.calculation.client.calcBuilder;

import java.awt.Component;

import oracle.dss.connection.client.Connection;
import oracle.dss.datautil.QueryContext;
import oracle.dss.datautil.client.IllegalArgException;
import oracle.dss.datautil.persistence.MDCalcPersistable;
import oracle.dss.metadataManager.client.MetadataManager;
import oracle.dss.metadataManager.common.MDFolder;
import oracle.dss.metadataManager.common.MDMeasure;
import oracle.dss.metadataManager.common.MDObject;
import oracle.dss.metadataManager.common.MetadataManagerException;
import oracle.dss.selection.calcStep.CalcStep;
import oracle.dss.util.persistence.Persistable;

/**
 * A calculation builder that saves its calculation to the metadata
 * as a measure.
 */
public class CalcBuilderStepStorage extends CalcBuilderDefault
{
    private static final int CLASS_UNKNOWN = -1;
    private static final int CLASS_NUMERIC = 0;
    private static final int CLASS_NON_NUMERIC = 1;

	// Calculation measure
	private MDMeasure m_mdMeasure = null;

	// Save helper
	private CalcStepStorageHelper m_calcStepStorageHelper = null;

	// Overwrite setting used until the save helper exists
	private boolean m_bAllowOverwrite = false;


//BEGIN Constructors

	/**
	 * Constructor.
	 * @param parent the builder's parent container.
     * @param l_and_f the look and feel for the builder.
	 * @param mo a measure that you want to override. If null, a new
	 * measure will be created.
	 * @param qc a QueryContext that contains a dimension hierarchy of dimension
 	 * levels and members for the builder.
	 * @param mdm a metadata manager that can be used to retrieve measure templates.
	 * @throws CalcBuilderException
	 */
	public CalcBuilderStepStorage( Component parent,
								   String l_and_f,
	                               MDObject mo,                             
	                               QueryContext qc,
                                   MetadataManager mdm )
		throws CalcBuilderException
	{
		// A null step is passed so the measure's own step can be loaded by setMDMeasure
		// afterwards. mo must be an MDMeasure or null, or the cast throws ClassCastException.
		super(parent, l_and_f, null, qc, mdm);
		setMDMeasure( (MDMeasure)mo );		
	}

	/**
	 * Constructor.
	 * @param parent the builder's parent container.
	 * @param mo a measure that you want to override. If null, a new
	 * measure will be created.
	 * @param qc a QueryContext that contains a dimension hierarchy of dimension
	 * levels and members for the builder.
	 * @param mdm a metadata manager that can be used to retrieve measure templates.
 	 * @throws CalcBuilderException
	 */
	public CalcBuilderStepStorage( Component parent, 
	                               MDObject mo,
	                               QueryContext qc,
	                               MetadataManager mdm )
		throws CalcBuilderException
	{
        this(parent, null, mo, qc, mdm);
	}
//END Constructors

	/**
	 * If set to true, an existing measure may be overwritten when the
	 * calculation is saved to metadata.  Passed on to the save helper
	 * if one exists.
     * @param allowOverwrite
     */
    public void setAllowOverwrite( boolean allowOverwrite )
    {
        // The local flag is kept even when a helper exists, so a helper created later in invoke
        // starts from it.
        if(getCalcStepStorageHelper() != null)
        {
            getCalcStepStorageHelper().setAllowOverwrite(allowOverwrite);
        }
		m_bAllowOverwrite = allowOverwrite;
	}

	/**
	 * Returns true if this custom calculation builder instance is configured
	 * to overwrite an existing measure metadata.
	 * @return boolean
	 */
	public boolean isAllowOverwrite()
	{
		// Once the helper exists it decides, because mode changes may have replaced its flag since
		// the last setAllowOverwrite.
		if(getCalcStepStorageHelper() != null)
		{
			return getCalcStepStorageHelper().isAllowOverwrite();
		}
		else
			return m_bAllowOverwrite;
	}

	/**
	 * Sets the mode and updates the save helper accordingly.
	 * @param mode
	 */
	public void setMode(String mode)
	{
		// This also runs from the base constructor. The helper is still null then, so the update
		// returns early.
		super.setMode( mode );
		updateCalcStepStorageHelper();
	}

	/**
	 * Returns true if the metadata manager has a connection for persistence.
	 * @param mdm
	 * @return boolean
	 */
	public boolean hasPersistenceConnection( MetadataManager mdm )
		throws CalcBuilderException
	{
		// A null manager is rejected. Only a connection with driver type "PSR" counts, and null
		// entries are skipped.
		if ( mdm == null )
			throw new IllegalArgException("BIB-15000", 1, mdm);
		
		Connection[] conns = mdm.getConnections();
		Connection conn = null;
		int len = conns.length;
		for ( int i=0; i < conns.length; i++ )
		{
			conn = conns[i];
			if ( conn != null && conn.getDriverType().equals("PSR") )
				return true;
		}
		return false;
	}

	/**
	 * Convenience method to extract the calculation specification from a measure.
	 * @param mo
	 * @return CalcStep
	 * @throws MetadataManagerException
	 */
	public CalcStep getCalcStep( MDObject mo ) 
		throws MetadataManagerException
	{
		Persistable object = null;
		// Returns null when mo is null, is not an MDCalcPersistable, or holds no CalcStep.
		if ( null != mo )
		{
			if ( mo instanceof MDCalcPersistable )
			{
	        	object = ((MDCalcPersistable)mo).getPersistable();
			}
		}
		CalcStep cs = null;
		if ( object instanceof CalcStep )
		{
			cs = (CalcStep)object;
			// The step's folder is reset to the measure's parent path, so it reports where the
			// measure lives.
			MDFolder folder = (MDFolder)mo.getParent();
			if ( folder != null )
				// Reset folder
				cs.setFolder(folder.getPath());
		}
		return cs;
	}

	/**
	 * Try to save the custom calculation to metadata.
	 * @return the measure which was created or updated, or null
     */
	public MDObject invoke() throws CalcBuilderException
	{
		// Return value
		MDMeasure mdMeasure = null;
		
		// Create the save helper on first use
		if ( null == getCalcStepStorageHelper() )
		{
			// The helper is built on first use with the current overwrite flag.
			// updateCalcStepStorageHelper then overrides that flag from the mode: true only in
			// tabbed mode.
			CalcStepStorageHelper csh = new CalcStepStorageHelper(this);
			csh.addErrorHandler(getErrorHandler());
			csh.setAllowOverwrite( isAllowOverwrite() );
			csh.addExceptionListener( getExceptionListener() );
			setCalcStepStorageHelper( csh );
        	updateCalcStepStorageHelper();
		}
		// The measure is read from the helper only when run succeeds; otherwise null is returned.
		// The flag is then reapplied from the mode.
		if ( run() )
		{
			mdMeasure = getCalcStepStorageHelper().getMDMeasure();
		}
		updateCalcStepStorageHelper();
		return mdMeasure;
	}


	public void setMDMeasure( MDMeasure measure )
	{
		// The measure is stored even when its step cannot be read. A metadata failure is only
		// logged, and the previous builder content stays.
		m_mdMeasure = measure;
        try
        {
        	// Sync up internals with the content
			CalcStep calcStep = getCalcStep( measure );
			if ( null != calcStep )
				setBuilderContent( calcStep );
        }
        catch (MetadataManagerException e)
        {
			getErrorHandler().log(
			    e.toString(),
			    getClass().getName(),
			    "setMDMeasure");
        }
		return;
	}

	public MDMeasure getMDMeasure()
	{
		return m_mdMeasure; 
	}

	public void setCalcStepStorageHelper( CalcStepStorageHelper csh )
	{
		m_calcStepStorageHelper = csh; 
		return;
	}	

	public CalcStepStorageHelper getCalcStepStorageHelper()
	{
		return m_calcStepStorageHelper; 
	}
	
	
	protected void updateCalcStepStorageHelper()
	{
		CalcStepStorageHelper csh = getCalcStepStorageHelper();
		// Overwriting follows the mode alone, replacing any value from setAllowOverwrite; the mode
		// is matched ignoring case.
		if ( null == csh )
			return;
		String mode = getMode();
		// Overwriting is only allowed in tabbed mode
		if ( mode != null && mode.equalsIgnoreCase( "tabbed" ) )
			csh.setAllowOverwrite(true);
		else
			csh.setAllowOverwrite(false);
	}
	
	/**
	 * Returns an int indicating the class of the class datatype name.
	 * @param typeName
	 */
	private int getClass(String typeName)
	{
		// Return value
		int classVal = CLASS_UNKNOWN;
		// Null object
		if ( typeName == null)
			return classVal;

		if ( 
			 typeName.equals("Short")    ||
			 typeName.equals("Integer")  ||			 
			 typeName.equals("Long")     ||
			 typeName.equals("Float")    ||
			 typeName.equals("Double")
		   )				
		{
			classVal = CLASS_NUMERIC;
		}
		else if (
			 typeName.equals("Boolean")  ||			 
			 typeName.equals("String")   ||
			 typeName.equals("Date")
		   )
		{
			classVal = CLASS_NON_NUMERIC;
		}
        return classVal;
	}
}
