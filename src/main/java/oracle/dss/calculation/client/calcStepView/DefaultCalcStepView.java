package oracle.dss.calculation.client.calcStepView;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.FontMetrics;
import java.util.Locale;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.text.JTextComponent;

import oracle.dss.calculation.client.MDMeasureCalc;
import oracle.dss.calculation.client.calcBuilder.CalcBuilderContext;
import oracle.dss.calculation.client.calcBuilder.CalcBuilderException;
import oracle.dss.calculation.client.calcBuilder.CalcBuilderRuntimeException;
import oracle.dss.calculation.client.calcBuilder.CalcBuilderUtils;
import oracle.dss.calculation.client.calcBuilder.TemplatePanel;
import oracle.dss.dataView.managers.ViewFormat;
import oracle.dss.datautil.DataUtils;
import oracle.dss.datautil.DimensionMember;
import oracle.dss.datautil.ExceptionListener;
import oracle.dss.datautil.ExceptionUtils;
import oracle.dss.datautil.client.DataUtilException;
import oracle.dss.datautil.gui.BuilderCombo;
import oracle.dss.datautil.gui.BuilderContext;
import oracle.dss.datautil.gui.DefaultBuilderContext;
import oracle.dss.datautil.gui.Utils;
import oracle.dss.datautil.gui.panel.NumberFormatsPanel;
import oracle.dss.datautil.gui.panel.StandardPanel;
import oracle.dss.datautil.gui.panel.TimePanel;
import oracle.dss.metadataManager.client.MetadataManager;
import oracle.dss.metadataManager.common.MDDimension;
import oracle.dss.metadataManager.common.MDMeasure;
import oracle.dss.metadataManager.common.MetadataManagerException;
import oracle.dss.selection.calcStep.CalcStep;
import oracle.dss.selection.calcStep.CalcValue;
import oracle.dss.util.ErrorHandler;

/**
 * Default calculation step view: a JPanel implementing <code>StepView</code>
 * that serves as the base class for calculation step UI panels.
 */
public  class DefaultCalcStepView extends JPanel implements StepView
{
	// String array with the default data types
	protected static String[] DEFAULT_DATA_TYPES =
		{"Integer",
		 "Short",
		 "Long",
		 "Float",
		 "Double",
		 };
	/**
	 * True while combos are filled or selected from code; see setCombo and initMeasureData.
	 */
	protected boolean m_bIsInitializing = false;
	protected BuilderContext m_builderContext = null;
	protected Component m_container = null;
	/**
	 * Set once members and UI are both built, so initStepView builds them only once.
	 */
	protected boolean m_bIsUIInited = false;
	protected TimePanel m_timePanel = null;
	/**
	 * getComponentText
	 *
	 * @param component JComponent
	 * @return String
	 */
	public String getComponentText(JComponent component)
	{
		String componentText = null;
		if (component == null)
			return null;
		// The measured text for a radio button is its label plus the word "Buffer", so the group
		// width comes out wider than the label alone. Types other than these three give null and
		// are not measured.
		if (component instanceof JLabel)
			componentText = ((JLabel)component).getText();
		else if (component instanceof JRadioButton)
			componentText = ((JRadioButton)component).getText()
				+ "Buffer";
		else if (component instanceof JTextComponent)
			componentText = ((JTextComponent)component).getText();
		return componentText;
	}
	/**
	 * isInitializing
	 *
	 * @return boolean
	 */
	public boolean isInitializing()
	{
		return m_bIsInitializing;
	}
	/**
	 * setInitializing
	 *
	 * @param bInitializing boolean
	 */
	public void setInitializing(boolean bInitializing)
	{
		m_bIsInitializing = bInitializing;
	}
	/**
	 * This method adjusts the width of a group of components. All the components
	 * in the group will have the same size after this call which is based on one
	 * of the labels in the group given (The one with longest text). Group of
	 * components means: a group of combo boxes with their labels; a group of
	 * radio buttons; a group of rows for list boxes
	 *
	 * @param components Vector
	 */
	public void updateComponentWidth(Vector components)
	{
		JComponent component = null;
		Object componentObject = null;
		Dimension dimension = null;
		int componentWidth = -1;
		int maxComponentWidth = -1;
		String componentText = null;
		FontMetrics fontMetrics = null;
		// filter out the bad input
		if (components == null || components.size() == 0)
			return;
		// Example: texts measuring 40 and 57 pixels give a width of 60, which is 57 plus a 3-pixel
		// gap. That width is applied to every JComponent in the group. If no text is measured, the
		// width is 3.
		componentWidth = 0;
		maxComponentWidth = 0;
		// Firstly, scan for the longest label in the group.
		for (int i = 0; i < components.size(); i++)
		{
			// Get the current component, which must be a label or
			// a radio button.
			componentObject = components.elementAt(i);
			if (componentObject != null
				&& componentObject instanceof JComponent)
			{
				component = (JComponent)componentObject;
			}
			else
			{
				continue;
			}
			// Get the component's text.
			componentText = getComponentText(component);
			// Components without text do not affect the width but are still resized below.
			if (componentText == null)
				continue;
			// Get the font for the component, then get the font
			// metrics and calculate the length of the component
			// text with the given font.
			fontMetrics = getToolkit().getFontMetrics(component.getFont());
			componentWidth = fontMetrics.stringWidth(componentText);
			// Keep the max one
			if (componentWidth > maxComponentWidth)
				maxComponentWidth = componentWidth;
		}
		// need to consider the gap between the component and its     text
		maxComponentWidth += 3;
		// Finally, adjust the width of all the components in the
		// passed-in group to the max length which is got from last step.
		for (int i = 0; i < components.size(); i++)
		{
			// Get the current component
			componentObject = components.elementAt(i);
			if (componentObject != null
				&& componentObject instanceof JComponent)
			{
				component = (JComponent)componentObject;
			}
			else
			{
				continue;
			}
			// create a dimension object based on the new width and
			// reset the component width with it.
			dimension = new Dimension(maxComponentWidth,
					component.getPreferredSize().height);
			// Setting maximum, minimum and preferred size fixes the width under any layout that
			// honors them. Each component keeps its own preferred height.
			component.setMaximumSize(dimension);
			component.setMinimumSize(dimension);
			component.setPreferredSize(dimension);
		}
	}
	/**
	 * setTimePanel
	 *
	 * @param timePanel TimePanel
	 */
	protected void setTimePanel(TimePanel timePanel)
	{
		m_timePanel = timePanel;
	}
	/**
	 * getTimePanel
	 *
	 * @return TimePanel
	 */
	protected TimePanel getTimePanel()
	{
		return m_timePanel;
	}
	protected TimePanel getTimePanel(
		int modeIndex,
		int justification,
		String strItemOfRelatedTime)
	{
		try
		{
			// The panel is created only once; later calls return it and ignore their arguments. If
			// construction fails, null is returned and m_timePanel stays null, so the next call
			// tries again.
			if( m_timePanel == null )
			{
				m_timePanel =
					new TimePanel(
						getBuilderContext(),
						modeIndex,
						justification,
						strItemOfRelatedTime);
				m_timePanel.setBorder(BorderFactory.createEmptyBorder(10, 0, 10, 0));
				m_timePanel.setAlignmentX(JComponent.LEFT_ALIGNMENT);
			}
		}
		catch (Exception ex)
		{
			ex.printStackTrace();
			return null;
		}
		return m_timePanel;
	}
	protected TimePanel getDefaultTimePanel()
	{
		// Uses fixed mode and justification values and has no effect once a panel exists.
		return getTimePanel(
			69905,
			65536,
			null);
	}
	/**
	 * cleanup
	 */
	public void cleanup()
	{
		// Only the builder context is released; the container and time panel are kept.
		m_builderContext = null;
	}
	/**
	 * getBuilderContext
	 *
	 * @return BuilderContext
	 */
	public BuilderContext getBuilderContext()
	{
		return m_builderContext;
	}
	/**
	 * getContainer
	 *
	 * @return Component
	 */
	public Component getContainer()
	{
		return m_container;
	}
	/**
	 * getComponent
	 *
	 * @return Component
	 */
	public Component getComponent()
	{
		return (Component)this;
	}
	/**
	 * initStepView
	 *
	 * @return boolean
	 */
	public boolean initStepView() throws DataUtilException
	{
		boolean bOK = true;
		// Members are built first, then the UI; they are built only until both succeed. Data is
		// reloaded on every call. Any failure removes all child components and returns false.
		if (!m_bIsUIInited)
		{
			bOK = initStepViewMembers();
			if (!bOK)
			{
				removeAll();
				return bOK;
			}
			bOK = initStepViewUI();
			if (!bOK)
			{
				removeAll();
				return bOK;
			}
			m_bIsUIInited = true;
		}
		bOK = initStepViewData();
		if (!bOK)
		{
			removeAll();
			return bOK;
		}
		return true;
	}
	/**
	 * setBuilderContext
	 *
	 * @param builderContext BuilderContext
	 */
	public void setBuilderContext(BuilderContext builderContext)
	{
		m_builderContext = builderContext;
	}
	/**
	 * setContainer
	 *
	 * @param container Component
	 */
	public void setContainer(Component container)
	{
		m_container = container;
	}
	/**
	 * updateData
	 *
	 * @param b boolean
	 * @return boolean
	 */
	public boolean updateData(boolean b) throws DataUtilException
	{
		return true;
	}
	/**
	 * validateContents
	 *
	 * @param panelContent Object
	 * @return boolean
	 */
	public boolean validateContents(  Object panelContent)
	{
		return true;
	}

	/**
	 * getLocale method
	 * @return the component's locale, or the default locale if none is available
	 */
	public Locale getLocale()
	{
	    Locale locale = null;
	    
	    try
	    {
	        // Component.getLocale throws when neither this panel nor any parent has a locale set,
	        // and the default locale is used then.
	        locale = super.getLocale();	        
	    }
	    catch( Exception e )
	    {
        }
	    
	    if( null == locale )
		    locale = Locale.getDefault();
	    
	    return locale; 
	}

	/**
	 * Get the TemplatePanel instance.
	 * @return TemplatePanel
	 */
	protected TemplatePanel getTemplatePanel()
	{
	    TemplatePanel tp = null;
	    Component container = getContainer();
	    if( container instanceof TemplatePanel )
	        tp = (TemplatePanel)container;
	    return tp;
	}

	/**
	 *
	 * @param operand int
	 * @param userAction boolean
	 * @return boolean
	 */
	protected boolean updateOperand(int operand, boolean userAction)
	{
	    try
	    {
	        // Operands 0 to 2 refresh the default number format, and other values do nothing.
	        // Metadata errors are ignored, and the result is always true.
	        switch( operand )
	        {
	            case 0:
	            case 1:
	            case 2:
	                updateNumberFormatsPanel();
	                break;
	        }
	    }
	    catch( MetadataManagerException e )
	    {
	        // ignored
	    }

		return true;
	}

	////////////////////////////////////
	/////////////// protected members
	////////////////////////////////////
	/**
	 * getPanelContent
	 *
	 * @return Object
	 */
	protected Object getPanelContent()
	{
		if (m_container != null && m_container instanceof StandardPanel)
		{
			return ((StandardPanel)m_container).getPanelContent();
		}
		return null;
	}
	/**
	 * initStepViewData
	 *
	 * @return boolean
	 */
	protected boolean initStepViewData() throws DataUtilException
	{
		return true;
	}
	/**
	 * initStepViewMembers
	 *
	 * @return boolean
	 */
	protected boolean initStepViewMembers()
	{
		return true;
	}
	/**
	 * initStepViewUI
	 *
	 * @return boolean
	 */
	protected boolean initStepViewUI()
	{
		return true;
	}
	/**
	 * setCombo method
	 * @param combo
	 * @param index
	 */
	protected void setCombo( BuilderCombo combo, int index )
	{
		if ( combo == null )	return ;

		// The flag lets selection handlers that check isInitializing tell that this change came
		// from code.
		setInitializing( true );
		combo.setSelectedIndex( index );
		setInitializing( false );
	}
	/**
	 * getTimeBasedMeasures
	 *
	 * @param metadataManager MetadataManager
	 * @param onlyTimeBasedMeasureInfo Vector
	 * @return Vector
	 */
	protected Vector getTimeBasedMeasures(
		MetadataManager metadataManager,
		Vector onlyTimeBasedMeasureInfo)
	{
		Vector timeBasedMeasureInfo = null;
		DimensionMember dimMem = null;
		Vector timeDimensions = null;
		String timeDimName = null;
		boolean bFound = false;

		timeBasedMeasureInfo = new Vector();
		// Returns null for a missing argument, for no time dimension, or on a metadata error.
		// Otherwise it returns the measures dimensioned by at least one time dimension, in input
		// order. Every element must be a DimensionMember.
		if ( metadataManager == null || onlyTimeBasedMeasureInfo == null )
			return null;
		try
		{
			timeDimensions = Utils.getTimeDimensions( metadataManager );
			if(timeDimensions.size() == 0)
				return null;
			for ( int i = 0; i < onlyTimeBasedMeasureInfo.size(); i ++ )
			{
				dimMem = ( DimensionMember ) onlyTimeBasedMeasureInfo.elementAt( i );
				bFound = false;
				for ( int j = 0; j < timeDimensions.size(); j ++ )
				{
					timeDimName = ( String ) timeDimensions.elementAt( j );
					bFound = DataUtils.isDimensionedBy( metadataManager, dimMem.getDimMemberID(), timeDimName );
					if ( bFound == true )
					{
						timeBasedMeasureInfo.addElement( dimMem );
						// A measure is added once, even if several time dimensions match.
						break;
					}
				}
			}
		}
		catch ( MetadataManagerException ex )
		{
			return null;
		}
		return timeBasedMeasureInfo;
	}
	/**
	 * filterByHierarchy
	 *
	 * @param metadataManager MetadataManager
	 * @param filterMeasureInfo Vector
	 * @return Vector
	 */
	protected Vector filterByHierarchy(
		MetadataManager metadataManager,
		Vector filterMeasureInfo)
	{
		MDMeasure mdMeasure = null;
		MDDimension[] mdDimensions = null;
		MDDimension mdDimension = null;
		DimensionMember dimMem = null;
		boolean bFilter = true;
		// The same Vector is changed in place and returned.
		if ( filterMeasureInfo == null
			|| filterMeasureInfo.size() == 0 )
		{
			return filterMeasureInfo;
		}
		if ( metadataManager == null )
		{
			// Without a metadata manager every entry is dropped, so the loop below has nothing to
			// do.
			filterMeasureInfo.removeAllElements();
		}
		// scan and delete from the last
		for ( int i = filterMeasureInfo.size() - 1; i >= 0; i -- )
		{
			try
			{
				// An entry survives only when its measure has at least one non-null dimension and
				// every non-null dimension has a default hierarchy. A missing measure, no
				// dimensions, a non-DimensionMember entry or any lookup error removes it.
				bFilter = true;
				if ( filterMeasureInfo.elementAt( i ) instanceof DimensionMember )
				{
					dimMem = ( DimensionMember ) filterMeasureInfo.elementAt( i );
					mdMeasure = (MDMeasure)metadataManager.getMDObject(
						"Unique ID",
						dimMem.getDimMemberID(),
						"Measure");
					if (mdMeasure != null)
					{
						mdDimensions = mdMeasure.getDimensions();
						if (mdDimensions != null)
						{
							for (int j = 0; j < mdDimensions.length; j ++ )
							{
								mdDimension = mdDimensions[ j ];
								if ( mdDimension != null )
								{
									if ( mdDimension.getDefaultHierarchy() == null )
									{
										bFilter = true;
										break;
									}
									else
										bFilter = false;
								}
							}
						}
					}
					if ( bFilter == true )
						filterMeasureInfo.removeElementAt( i );
				}
				else
					filterMeasureInfo.removeElementAt( i );
			}
			catch ( Exception ex )
			{
				filterMeasureInfo.removeElementAt( i );
			}
		}
		return filterMeasureInfo;
	}
	/**
	 * updateTimePanel
	 *
	 * @param measureId String
	 */
	protected void updateTimePanel(String measureId)
	{
		TimePanel timePanel = getTimePanel();
		if (timePanel != null)
		{
			timePanel.setMeasureID(measureId);
			updateOperand(2, false);
		}
	}
	/**
	 * initMeasureData method
	 * @param combo
	 * @param filterByTime
	 * @param filterByDefaultHierarchy
	 * @param bOnlyTimeBasedMeasures
	 * @return
	 */
	protected boolean initMeasureData(
		BuilderCombo combo,
		boolean filterByTime,
		boolean filterByDefaultHierarchy,
		boolean bOnlyTimeBasedMeasures)
	{
		Vector theMeasureInfo = null;
		Vector filterMeasureInfo = null;
		boolean bSuccess = false;
		CalcBuilderContext calcBuilderContext = CalcBuilderUtils.toCalcBuilderContext( getBuilderContext() );

		if( calcBuilderContext == null )
			return false;

		theMeasureInfo = new Vector();
		filterMeasureInfo = DataUtils.getMeasures( calcBuilderContext );
		if( filterByTime )
		{
			filterMeasureInfo = DataUtils.filterByTime(
				calcBuilderContext.getMetadataManager(),
				filterMeasureInfo, bOnlyTimeBasedMeasures );
		}

		if( filterMeasureInfo != null && filterMeasureInfo.size() > 0 )
		{
			// how to show the filtered measure names
			bSuccess = DataUtils.getMeasuresLabel(
				calcBuilderContext.getMetadataManager(),
                "dimName",
				calcBuilderContext.getDisplayLabelType(),
				filterMeasureInfo, theMeasureInfo );
		}
		// BIB-15023 is reported when no measure label was built. processException throws unless an
		// exception listener exists, so the return below is reached only with a listener.
		if( !bSuccess || 0 == theMeasureInfo.size() )
		{
			CalcBuilderException ex = new CalcBuilderException( "BIB-15023", null );
			processException( ex );

			return false;
		}

		// Hierarchy filtering runs on the labelled entries. An empty result returns false without
		// reporting an error.
		if (filterByDefaultHierarchy)
			theMeasureInfo = filterByHierarchy(
				calcBuilderContext.getMetadataManager(), theMeasureInfo);
		if (theMeasureInfo.size() == 0)
			return false;
		// mark as initializing while the combo is filled
		setInitializing(true);
		bSuccess = initOperandData(theMeasureInfo, combo, true);
		setInitializing(false);
		return bSuccess;
	}
	/**
	 * initMeasureData
	 *
	 * @param combo BuilderCombo
	 * @param filterByTime boolean
	 * @param filterByDeaultHierarchy boolean
	 * @return boolean
	 */
	protected boolean initMeasureData(
		BuilderCombo combo,
		boolean filterByTime,
		boolean filterByDeaultHierarchy)
	{
	    // Without the fourth argument, false is passed on to DataUtils.filterByTime.
	    return initMeasureData( combo, filterByTime, filterByDeaultHierarchy, false );
	}
	/**
	 * initMeasureDataTime method
	 * @param combo
	 * @return
	 */
	protected boolean initMeasureDataTime( BuilderCombo combo )
	{
		return initMeasureData(combo, true, false);
	}
	/**
	 * initOperandData method
	 * @param theMeasureInfo
	 * @param combo
	 * @param bAllData
	 * @return
	 */
	protected boolean initOperandData(Vector theMeasureInfo, BuilderCombo combo, boolean bAllData)
	{
		boolean canAddItem = false;
		int maxItems = 0;

		// A null or empty list returns false without touching the combo.
		if (theMeasureInfo != null && theMeasureInfo.size() != 0)
		{
			if ( combo == null )
				return false;

			// Existing items are cleared before refilling.
			combo.flushContents();

			// -1 means no limit. Example: a limit of 10 with 25 measures adds the first 10, and
			// with 4 measures all 4 are added.
			maxItems = combo.getNonStickyItemCount();
			if ( maxItems == -1 || maxItems > theMeasureInfo.size() )
				maxItems = theMeasureInfo.size();
			for ( int j = 0; j < maxItems; j ++ )
			{
				combo.addItem( theMeasureInfo.elementAt( j ), 2, null );
			}
			// With bAllData the "more" item is always added; otherwise the combo decides from the
			// full list.
			if (bAllData == true)
				canAddItem = true;
			else
				canAddItem = combo.canAddItemToCombo( theMeasureInfo, "more" );
			if (canAddItem == true)
			{
				combo.addItem( "more", 1, null );
			}
			combo.initializeContents();
		}
		else
			return false;

		return true;
	}
	/**
	 * getMetadataManager method
	 * @return
	 */
	protected MetadataManager getMetadataManager()
	{
		MetadataManager metadataManager = null;
		BuilderContext builderContext = null;
		builderContext = getBuilderContext();
		if ( builderContext != null )
			metadataManager = builderContext.getMetadataManager();
		return metadataManager;
	}
	/**
	 * getTimeDimensions method
	 * @param sourceType
	 * @return
	 */
	protected Vector getTimeDimensions(String sourceType)
	{
		CalcBuilderContext calcBuilderContext = CalcBuilderUtils.toCalcBuilderContext( getBuilderContext() );

		if( calcBuilderContext == null )
		{
			return null;
		}
		try
		{
			return Utils.getTimeDimensions( calcBuilderContext.getMetadataManager(), sourceType );
		}
		catch ( MetadataManagerException ex )
		{
			return null;
		}
	}
	/**
	 * hasMultipleTimeDimensions method
	 * @param sourceType
	 * @return
	 */
	protected boolean hasMultipleTimeDimensions(String sourceType)
	{
		boolean bMulti = false;
		Vector timeDimensions = null;
		timeDimensions = getTimeDimensions(sourceType);
		// Null, from a missing context or a metadata error, counts as not multiple.
		if (timeDimensions != null && timeDimensions.size() > 1)
			bMulti = true;
		return bMulti;
	}
	/**
	 * isValueZero method
	 * @param customValue
	 * @return
	 */
	protected boolean isValueZero( CalcValue customValue )
	{
		Float fValue = null;
		Long lValue = null;
		Double dValue = null;

		if( customValue == null )
			return false;
		// Only Float, Long and Double values are checked; other types and null values give false.
		if( customValue.getType() == Float.class )
		{
			fValue = (Float)customValue.getValue();
			if( fValue != null && fValue.equals( new Float( 0.0f )) )
				return true;
		}
		else if( customValue.getType() == Long.class )
		{
			lValue = (Long)customValue.getValue();
			if( lValue != null && lValue.equals( new Long( 0L )) )
				return true;
		}
		else if( customValue.getType() == Double.class )
		{
			dValue = (Double)customValue.getValue();
			if( dValue != null && dValue.equals( new Double( 0.0 )) )
				return true;
		}
		return false;
	}
    /**
     * getErrorHandler method
     * @return
     */
    protected ErrorHandler getErrorHandler()
    {
        ErrorHandler eh = null;
        BuilderContext bc = getBuilderContext();
        // Only a DefaultBuilderContext supplies a handler; any other context gives null.
        if( bc != null && bc instanceof DefaultBuilderContext )
            eh = ((DefaultBuilderContext)bc).getErrorHandler();
        return eh;
    }

    /**
     * getExceptionListener method
     * @return
     */
    protected ExceptionListener getExceptionListener()
    {
        ExceptionListener el = null;
        BuilderContext bc = getBuilderContext();
        // Only a DefaultBuilderContext supplies a listener.
        if( bc != null && bc instanceof DefaultBuilderContext )
            el = ((DefaultBuilderContext)bc).getExceptionListener();
        return el;
    }

    /**
     * Delegates the exception to the exception listener if there is one; otherwise
     * reports it to the error handler and throws a runtime exception.
     * @param ex Exception
     * @return the exception listener's result
     */
    protected int processException( Exception ex )
    {
        ExceptionListener el = getExceptionListener();
        // With a listener, its result is returned and nothing is thrown. Otherwise the error
        // handler, if any, is told, and a CalcBuilderRuntimeException is always thrown.
        if( el != null )
        {
            return el.processException( ex, "DefaultCalcStepView", "processException" );
        }

        ErrorHandler eh = getErrorHandler();
        if( eh != null )
        {
            eh.error( ex, "DefaultCalcStepView", "processException" );
        }

        throw new CalcBuilderRuntimeException( null, ex );
    }
    /**
     * Looks up the dependent objects of the given calc step and logs a message for each
     * calculated measure among them that is not valid. If any is invalid, the BIB-15017
     * exception is passed to processException. Errors raised here are ignored.
     */
    protected void processOperandExceptions( CalcStep calcStep )
    {
        Vector calcMeasures = null;
        Object mdo = null;
        MDMeasureCalc calcMeasure = null;
        boolean bValid = true;

        // The runtime exception that processException may throw is caught below like any other
        // error, so this method never throws.
        try
        {
            if( calcStep != null )
            {
                calcMeasures = MDMeasureCalc.getMDObjects(
                        getMetadataManager(), calcStep.getDependentIDs()
                        );
                if( calcMeasures != null && !calcMeasures.isEmpty() )
                {
                    for( int i = 0; i < calcMeasures.size(); i++ )
                    {
                        mdo = calcMeasures.get( i );
                        if( mdo instanceof MDMeasureCalc )
                        {
                            calcMeasure = (MDMeasureCalc) mdo;
                            // Each invalid measure is logged with BIB-15026, and BIB-15017 is
                            // raised once after the loop.
                            if( !calcMeasure.isValid() )
                            {
                                ExceptionUtils ex = new ExceptionUtils(
                                        "BIB-15026",
                                        null,
                                        new String[] {
                                            calcMeasure.getUniqueID()
                                        },
                                        "oracle.dss.calculation.client.resource.CalculationClientBundle",
                                        getLocale() );
                                if( getErrorHandler() != null )
                                    getErrorHandler().log( ex.getMessage(), getClass().getName(), "processOperandException (Vector)" );

                                bValid = false;
                            }
                        }
                    }
                    if( !bValid )
                    {
                        // throw exception via the exception listener
                        processException( new CalcBuilderException( "BIB-15017", null ));
                    }
                }
            }
        }
        catch( Exception ex )
        {
            // do nothing
        }
    }
    /**
     * Logs that the given operand is invalid and passes the BIB-15017 exception
     * to processException.
     *
     * @param operandID
     */
    protected void processOperandException( String operandID )
    {
        // Unless an exception listener exists, processException ends this call by throwing
        // CalcBuilderRuntimeException.
        ExceptionUtils ex = new ExceptionUtils(
                "BIB-15026",
                null,
                new String[] {
                    operandID
                },
                "oracle.dss.calculation.client.resource.CalculationClientBundle",
                getLocale() );
        if( getErrorHandler() != null )
            getErrorHandler().log( ex.getMessage(), getClass().getName(), "processOperandException (String)" );

        // throw exception
        processException( new CalcBuilderException( "BIB-15017", null ));
    }

    /**
     * In wizard mode, sets the default view format of the current calc step on the
     * template panel's visible NumberFormatsPanel, unless the number format was edited.
     *
     * @throws MetadataManagerException
     */
    private void updateNumberFormatsPanel()
        throws MetadataManagerException
    {
        BuilderContext bc = getBuilderContext();
        // Runs only in wizard mode, and only when the formats panel is visible and its number
        // format is not marked edited.
        if( bc != null && bc.getMode().equals( "wizard" ))
        {
            Component container = getContainer();
            if( container instanceof TemplatePanel )
            {
                // get NumberFormatsPanel
                NumberFormatsPanel nfp = ((TemplatePanel)container).getNumberFormatsPanel();
                if( nfp != null && nfp.isVisible() )
                {
                    // get CalcStep from content
                    CalcStep model = CalcBuilderUtils.toCalcStep( getPanelContent() );
                    if( model != null && !nfp.isNumberFormatEdited() )
                    {
                        MetadataManager mgr = getBuilderContext().getMetadataManager();

                        ViewFormat vFormat =
                            CalcBuilderUtils.getDefaultViewFormat(
                                    model, mgr, getLocale()
                                    );
                        if( vFormat != null )
                        {
                            // The panel stops listening to its own format combo while the format
                            // is set from code, so that change is not handled as its action event.
                            // It is then added back as a listener.
                            nfp.getComboBoxFormat().removeActionListener(nfp);
                            nfp.setViewFormat( vFormat, null );
                            nfp.getComboBoxFormat().addActionListener(nfp);
                        }
                    }
                }
            }
        }
    }
}
