package oracle.dss.datautil.gui.panel;

import java.awt.Dimension;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

import oracle.dss.calculation.client.calcBuilder.CalcBuilder;
import oracle.dss.datautil.DataUtils;
import oracle.dss.datautil.client.DataUtilException;
import oracle.dss.datautil.gui.BuilderCombo;
import oracle.dss.datautil.gui.BuilderContext;
import oracle.dss.datautil.gui.ComponentContext;
import oracle.dss.datautil.gui.DimensionComboModel;
import oracle.dss.datautil.gui.Utils;
import oracle.dss.metadataManager.common.MDObject;
import oracle.dss.metadataManager.common.MetadataManagerException;
import oracle.dss.util.DefaultErrorHandler;
import oracle.dss.util.ErrorHandler;
import oracle.dss.util.ErrorHandlerCallback;

/**
 * Panel holding the measure, dimension, hierarchy, level and member
 * combo boxes used to select time periods.
 */
public class TimePanel extends JPanel implements ErrorHandlerCallback 
{
	//Constants for the bit mask for Active Combo Boxes
	public static final int COMBO_MEASURE				= 0x0001; 
    /**
     * Each flag takes its own hex digit, so the flags never overlap and can be OR-ed together. For
     * example, COMBO_LEVEL | COMBO_MEMBER is 0x11000, and both isLevelComboAvailable and
     * isMemberComboAvailable accept it.
     */
    public static final int COMBO_DIMENSION				= 0x0010; 
    public static final int COMBO_HIERARCHY				= 0x0100; 
    public static final int COMBO_LEVEL					= 0x1000; 
    public static final int COMBO_MEMBER				= 0x10000;
    
	protected BuilderCombo m_comboMeasure = null;
	protected BuilderCombo m_comboDimension = null;
	protected BuilderCombo m_comboHierarchy = null;
	protected BuilderCombo m_comboLevel = null;
	protected BuilderCombo m_comboMember = null;
	
    // Combo Box Flags
    protected int              m_nActiveComboIDs         = 0;
    /**
     * This flag is read only when the panel builds its combos in initComboBoxes. Changing it later
     * has no effect on combos that already exist.
     */
    protected int              m_nMoreComboIDs   		 = 0;
    protected BuilderContext   m_builderContext          = null;
    
    protected DimensionComboModel m_dimensionComboModel = null;
    /**
     * This ID selects which time dimensions are loaded into the builder context.
     */
    protected String m_strMeasureID = null;
    
    //
    // Error Handler
    //
    private transient ErrorHandler m_errorHandler = new DefaultErrorHandler();
    
	 /**
     * Instantiates a TimePanel. 
     * The object uses the specified builderContext to define properties for the
     * object.
     * <p>
     * <p>
     * @param builderContext builder context.  Describes many of the 
     *                       basic characteristics of the builder
     *                       (locale, sizing information, MetadataManager,
     *                       etc.).
     * @param comboIDMask bit mask specifying which combo boxes are active
     * @param moreComboIDMask bit mask specifying which combo boxes 
     *                    have more items
     * @param measureID determines which time dimensions are associated
     *                  with the current calculation.
     * @exception Exception
     */
    public TimePanel(BuilderContext builderContext,
                     int comboIDMask, int moreComboIDMask, String measureID) throws Exception 
    {
        // With a null context or an empty mask, nothing is set up. The combos, the model and the
        // context all stay null, and the panel keeps its default layout.
        if ((builderContext != null) && (comboIDMask != 0))
        {
        	setActiveComboIDs(comboIDMask);
        	setMoreComboIDs(moreComboIDMask);
            // The context has to be set before setMeasureID, because setMeasureID reads it.
            // Without a context, the resulting exception goes to the error handler instead of
            // being thrown.
            setBuilderContext(builderContext);
            setMeasureID(measureID);
            // Unlike in setMeasureID, a failure here is not caught and propagates out of the
            // constructor.
            builderContext.setDimensionContext(Utils.getTimeDimensions(
                builderContext.getMetadataManager(), getMeasureID()));
            if (builderContext.getSize() == null)
            {
            	getPreferredSize();	// needed to get size of Panel
            }
	        // initialize combo boxes
	        setLayout(new BoxLayout(this, BoxLayout.X_AXIS));
	        // The combo model does not exist until this point, so the setMeasureID call above
	        // fires no combo update.
	        initComboBoxes();
        }
    }

	public String getMeasureID()
	{
		return m_strMeasureID;
	}
	
	public void setMeasureID(String measureID)
	{
		m_strMeasureID = measureID;
		
		// need to regenerate the measure view here
		// then to set the dimensionModel to fire ComboUpdate
        try
		{
			// Any exception, including one caused by a null builder context, is reported to the
			// error handler and not rethrown. In that case the measure ID has already been
			// changed.
			Vector dims = Utils.getTimeDimensions(getBuilderContext().getMetadataManager(), getMeasureID());
			getBuilderContext().setDimensionContext(dims);
			
			DimensionComboModel tcbm = getDimensionComboModel();
			// The model is null until initComboBoxes has run, so until then a measure change only
			// updates the dimension context.
			if (tcbm != null)
				tcbm.fireComboUpdate(1);
		}
		catch(Exception e)
		{
			if(getErrorHandler() != null)
				getErrorHandler().error(e, this.getClass().getName(), "setMeasureID (String)");
		}
	}

	public DimensionComboModel getDimensionComboModel()
    {
    	return m_dimensionComboModel;
    }
    
	public void setDimensionComboModel(DimensionComboModel dimensionComboModel)
    {
    	m_dimensionComboModel = dimensionComboModel;
    }

    /**
     * Lookup an object by name.
     * It returns the UniqueID for that object.
     *
     *<p>
     * @param builderContext the context giving access to
     *  MetadataManager and the View.
     * @param objectName lookup a MDObject with this name
     * @param type search for this type of object
     *
     * @return the unique ID of the MDObject if found or null if not.
     * <p>
     */
    public String lookupMetadata(ComponentContext builderContext, 
    	String objectName, String type)
    {
        MDObject obj = null;
        // A null context gives null, and so does a lookup that throws MetadataManagerException or
        // finds nothing. Callers cannot tell these cases apart. Other runtime exceptions are not
        // caught.
        if (builderContext == null)
            return null;

        try
        {
            obj = builderContext.getMetadataManager().getMDObject("object_name", objectName, type);
        }
        catch (MetadataManagerException exp)
        {
        }

        if (obj != null)
            return obj.getUniqueID();

        return null;
    }
    
    /**
     * Gets activeComboIDs.
     * <p>
     * @return activeComboIDs  bit mask of active combo boxes.
     */
    public int getActiveComboIDs()
    {
        return m_nActiveComboIDs;
    }
    
    /**
     * Sets activeComboIDs
     * <p>
     * @param activeComboIDs bit mask of active combo boxes.
     */
    public void setActiveComboIDs(int activeComboIDs)
    {
        // Changing the active mask after construction creates no combos by itself. Only missing
        // combos are added, and only on the next initComboBoxes call.
        m_nActiveComboIDs = activeComboIDs;
    }

    /**
     * Gets moreComboIDs.
     * <p>
     * @return moreComboIDs  bit mask of combo boxes with more items.
     */
    public int getMoreComboIDs()
    {
        return m_nMoreComboIDs;
    }
    
    /**
     * Sets moreComboIDs
     * <p>
     * @param moreComboIDs  bit mask of combo boxes with more items.
     */
    public void setMoreComboIDs(int moreComboIDs)
    {
        m_nMoreComboIDs = moreComboIDs;
    }

    /**
     * Get the builder context
     *<p>
     * @return builder context describing many of the basic
     * characteristics of the builder (locale, sizing information,
     * MetadataManager, etc.).
     * <p>
     * @see BuilderContext
     */
    public BuilderContext getBuilderContext()
    {
        return m_builderContext;
    }

    /**
     * Set the builder context
     *<p>
     * @param builderContext describes many of the basic
     * characteristics of the builder (locale, sizing information,
     * MetadataManager, etc.).
     */
    public void setBuilderContext(BuilderContext builderContext)
    {
        m_builderContext = builderContext;
    }
    
	/**
	* Determines if the Measure Combo is part of the bit mask
	*
	* @return boolean value
	*/        
    public boolean isMeasureComboAvailable(int nComboID)
    {
        return (nComboID & COMBO_MEASURE) != 0;
    }

	/**
	* Determines if the Dimension Combo is part of the bit mask
	*
	* @return boolean value
	*/        
    public boolean isDimensionComboAvailable(int nComboID)
    {
        return (nComboID & COMBO_DIMENSION) != 0;
    }
    
	/**
	* Determines if the Hierarchy Combo is part of the bit mask
	*
	* @return boolean value
	*/        
    public boolean isHierarchyComboAvailable(int nComboID)
    {
        return (nComboID & COMBO_HIERARCHY) != 0;
    }
    
	/**
	* Determines if the Level Combo is part of the bit mask
	*
	* @return boolean value
	*/        
    public boolean isLevelComboAvailable(int nComboID)
    {
        return (nComboID & COMBO_LEVEL) != 0;
    }
    
	/**
	* Determines if the Member Combo is part of the bit mask
	*
	* @return boolean value
	*/        
    public boolean isMemberComboAvailable(int nComboID)
    {
        return (nComboID & COMBO_MEMBER) != 0;
    }
    
    /**
     * Gets measureCombo.
     * <p>
     * @return measureCombo  measure ComboBox
     * <p>
     * @see BuilderCombo
     */
    public BuilderCombo getMeasureCombo()
    {
        return m_comboMeasure;
    }
    
    /**
     * Sets measureCombo
     * <p>
     * @param measureCombo measure ComboBox
     * @return a measure ComboBox
     * @see BuilderCombo
     */
    public BuilderCombo setMeasureCombo(BuilderCombo measureCombo)
    {
        return (m_comboMeasure = measureCombo);
    }
    
    /**
     * Gets dimensionCombo.
     * <p>
     * @return dimensionCombo  dimension ComboBox
     * <p>
     * @see BuilderCombo
     */
    public BuilderCombo getDimensionCombo()
    {
        return m_comboDimension;
    }
    
    /**
     * Sets dimensionCombo
     * <p>
     * @param dimensionCombo dimension ComboBox
     * @return a dimension ComboBox
     * @see BuilderCombo
     */
    public BuilderCombo setDimensionCombo(BuilderCombo dimensionCombo)
    {
        return (m_comboDimension = dimensionCombo);
    }

    /**
     * Gets hierarchyCombo.
     * <p>
     * @return hierarchyCombo  hierarchy ComboBox
     * <p>
     * @see BuilderCombo
     */
    public BuilderCombo getHierarchyCombo()
    {
        return m_comboHierarchy;
    }
    
    /**
     * Sets hierarchyCombo
     * <p>
     * @param hierarchyCombo hierarchy ComboBox
     * @return a hierarchy ComboBox
     * @see BuilderCombo
     */
    public BuilderCombo setHierarchyCombo(BuilderCombo hierarchyCombo)
    {
        return (m_comboHierarchy = hierarchyCombo);
    }

    /**
     * Gets levelCombo.
     * <p>
     * @return levelCombo  level ComboBox
     * <p>
     * @see BuilderCombo
     */
    public BuilderCombo getLevelCombo()
    {
        return m_comboLevel;
    }
    
    /**
     * Sets levelCombo
     * <p>
     * @param levelCombo level ComboBox
     * @return a level ComboBox
     * @see BuilderCombo
     */
    public BuilderCombo setLevelCombo(BuilderCombo levelCombo)
    {
        return (m_comboLevel = levelCombo);
    }

    /**
     * Gets memberCombo.
     * <p>
     * @return memberCombo  member ComboBox
     * <p>
     * @see BuilderCombo
     */
    public BuilderCombo getMemberCombo()
    {
        return m_comboMember;
    }
    
    /**
     * Sets memberCombo
     * <p>
     * @param memberCombo member ComboBox
     * @return a member ComboBox
     * @see BuilderCombo
     */
    public BuilderCombo setMemberCombo(BuilderCombo memberCombo)
    {
        return (m_comboMember = memberCombo);
    }

	/**
	* Get a new BuilderCombo Box
	*
	* @param hasMore boolean value for more items available.
	* 
	* @return the new BuilderCombo Box
	*/
	public BuilderCombo getBuilderCombo(boolean hasMore)
	{
		boolean isEnabled = true;
		boolean isEditable = false;
		int itemCount = -1;
		// The builder context must be non-null here because its locale is read.
		BuilderCombo comboBox = new BuilderCombo();
		comboBox.setLocale(getBuilderContext().getLocale());
		comboBox.setEnabled(isEnabled);
		comboBox.setEditable(isEditable);
		comboBox.setNonStickyItemCount(itemCount);
		comboBox.setForceMoreItem(hasMore);
		
		return comboBox;
	}

	
    /**
     * Initializes the combo boxes based on a selected member of the Measure and/or 
     * dimension Combo box
     * <p>
     * @exception DataUtilException
     */
    public void initComboBoxes() throws DataUtilException
    {
        BuilderContext builderContext = getBuilderContext();
        
        int nComboIDMask = getActiveComboIDs();
        int nMoreComboIDMask = getMoreComboIDs();
        if((builderContext == null) || (nComboIDMask == 0))
        	return;
        // Only combos that are still null and have their bit in the active mask are created, so a
        // second call keeps the existing combos. A bit in the more-items mask has no effect unless
        // the same bit is set in the active mask.
        if ((getMeasureCombo() == null) && (isMeasureComboAvailable(nComboIDMask)))
            setMeasureCombo(getBuilderCombo(isMeasureComboAvailable(nMoreComboIDMask)));

		if ((m_comboDimension == null) && (isDimensionComboAvailable(nComboIDMask)))
            setDimensionCombo(getBuilderCombo(isDimensionComboAvailable(nMoreComboIDMask)));

		if ((m_comboHierarchy == null) && (isHierarchyComboAvailable(nComboIDMask)))
            setHierarchyCombo(getBuilderCombo(isHierarchyComboAvailable(nMoreComboIDMask)));

		if ((m_comboLevel == null) && (isLevelComboAvailable(nComboIDMask)))
            setLevelCombo(getBuilderCombo(isLevelComboAvailable(nMoreComboIDMask)));

		if ((m_comboMember == null) && (isMemberComboAvailable(nComboIDMask)))
        	setMemberCombo(getBuilderCombo(isMemberComboAvailable(nMoreComboIDMask)));

		try
		{
			// finally trickle down the Hierarchy and levels
			builderContext.setDimensionContext(Utils.getTimeDimensions(
				builderContext.getMetadataManager(), getMeasureID()));
		}
		catch (Exception e)
		{
			if(getErrorHandler() != null)
				getErrorHandler().error(e, this.getClass().getName(), "initComboBoxes()");
		}
		
		// A new model is built on every call and replaces the previous one. Combos whose bit is
		// missing from the active mask are passed in as null.
		setDimensionComboModel(new DimensionComboModel(builderContext, getMeasureCombo(), getDimensionCombo(), getHierarchyCombo(), 
			getLevelCombo(), getMemberCombo()));
    }

    /**
     * Gets a DimensionHierarchyLevelMember Panel.
     * <p>Gets the panel that contains the following items by
     * calling getDimensionHierarchyPanel and getLevelMemberPanel 
     * methods in TimePanel class:
     * <ol>
     * <li>dimension
     * <li>hierarchy
     * <li>level
     * <li>member
     * </ol>
     * @param builderContext describes many of the basic 
     * characteristics of the Builder
     * (locale, sizing information, MetadataManager, etc.).
     * @return JPanel a panel that contains dimension, hierarchy, level 
     *                and member combo boxes
     * @see BuilderContext
     * @see DimensionComboModel
     * @see JPanel
     */
    public JPanel getDimensionHierarchyLevelMemberPanel(BuilderContext builderContext)
    {
         JPanel dimHierLevPlusPanel, dimHierLevPanel = null,
               levelMemberPanel = null;

        JPanel titlePanel   = null;

        dimHierLevPlusPanel = new JPanel();
        dimHierLevPlusPanel.setLayout(
                new BoxLayout(dimHierLevPlusPanel, BoxLayout.Y_AXIS));

        // If any sub-panel cannot be built, the whole composite is null. Callers must check for
        // null before adding it.
        if ((dimHierLevPanel = getDimensionHierarchyPanel(builderContext)) == null)
            return null;

        if ((levelMemberPanel = getLevelMemberPanel(builderContext)) == null)
            return null;
        // Adds 10 pixels of space above and below the level and member row, and none at the sides.
        levelMemberPanel.setBorder(BorderFactory.createEmptyBorder(10,0,10,0));

        // add title panel if not null. null indicates that it is not used
        // and a component spring (strut) is added to keep the panel placement the same
        if (titlePanel != null)
        {
            dimHierLevPlusPanel.add(titlePanel);
            dimHierLevPlusPanel.add(Box.createRigidArea(new Dimension(8, 0)));
        }

        dimHierLevPlusPanel.add(dimHierLevPanel);
        dimHierLevPlusPanel.add(Box.createRigidArea(new Dimension(8, 0)));
        dimHierLevPlusPanel.add(levelMemberPanel);
        
        return dimHierLevPlusPanel;
    }

	/**
	 * Gets a DimensionHierarchyLevel Panel.
	 * <p>Gets the panel that contains the following items by
	 * calling getDimensionHierarchyPanel and getLevelPanel methods in
	 * the TimePanel class:
	 * <ol>
	 * <li>dimension
	 * <li>hierarchy
	 * <li>level
	 * </ol>
	 * @param builderContext describes many of the basic 
	 * characteristics of the Builder
	 * (locale, sizing information, MetadataManager, etc.).
	 * @return JPanel a panel that contains dimension, hierarchy and 
	 *                level combo boxes
	 * @see BuilderContext
	 * @see DimensionComboModel
	 * @see JPanel
	 */
	public JPanel getDimensionHierarchyLevelPanel(BuilderContext builderContext)
	{
		JPanel dimNameHierLevelPanel, dimHierarchy = null,
			levelPanel = null;

		dimNameHierLevelPanel = new JPanel();
		dimNameHierLevelPanel.setLayout(
				new BoxLayout(dimNameHierLevelPanel, BoxLayout.X_AXIS));

		// Both getDimensionHierarchyPanel and getLevelPanel size and reparent their combos.
		// Calling this and getDimensionHierarchyLevelMemberPanel on the same instance moves the
		// shared combos to whichever panel was built last.
		if ((dimHierarchy = getDimensionHierarchyPanel(builderContext)) == null)
			return null;

		if ((levelPanel = getLevelPanel(builderContext)) == null)
			return null;

		dimNameHierLevelPanel.add(dimHierarchy);
		dimNameHierLevelPanel.add(Box.createRigidArea(new Dimension(4, 0)));
		dimNameHierLevelPanel.add(levelPanel);
		
		return dimNameHierLevelPanel;
	}

   /**
	* Gets a DimensionHierarchy combo box Panel.
	* <p>
	* This method returns a panel that contains the following combo boxes:
	* dimension and hierarchy
	* <p>
	* @param builderContext obj that contains info related to building the GUI components
	* @return a panel that contains the dimension and hierarchy combo boxes
	*/
	public JPanel getDimensionHierarchyPanel(BuilderContext builderContext)
	{
		JPanel dimHierPanel, dimPanel = null, hierPanel = null;

		dimHierPanel = new JPanel();
		dimHierPanel.setLayout(
				new BoxLayout(dimHierPanel, BoxLayout.X_AXIS));
		
		// The label texts come from CalcBuilder resource keys, so renaming a key changes the
		// label.
		String label = CalcBuilder.getIntlString("cumTotalDimension");
		if ((dimPanel = getDimensionPanel(builderContext,label )) == null)
			return null;

		label = CalcBuilder.getIntlString("cumTotalHierarchy");
		if ((hierPanel = getHierarchyPanel(builderContext, label)) == null)
			return null;

		dimHierPanel.add(dimPanel);
		dimHierPanel.add(Box.createRigidArea(new Dimension(4, 0)));
		dimHierPanel.add(hierPanel);
		
		return dimHierPanel;
	}

	/**
	* Gets a dimension panel.
	* <p>
	* This method returns a dimension panel that contains Dimension label and m_comboDimension.
	* <p>
	*
	* @param builderContext obj that contains info related to building the GUI components
	* @param label used to identify a panel (typically a panel text box label)
	* @return a dimension panel that contains Dimension label and m_comboDimension.
	*         null if not created successfully.
	*/
	public JPanel getDimensionPanel(BuilderContext builderContext, String label)
	{
		JLabel dimensionLabel = null;

		// If the context has no size, this panel's own preferred size is used as the reference for
		// the quarter-width combo.
		Dimension sz = builderContext.getSize();
		if (sz == null)
			sz = getPreferredSize();

		// create panels
		JPanel dimensionPanel = new JPanel();
		dimensionPanel.setLayout( 
				new BoxLayout (dimensionPanel, BoxLayout.X_AXIS));

		// A null label produces a panel with just the combo and its spacing, with no accessible
		// label attached.
		if (label != null)
		{
			dimensionLabel = DataUtils.getLabel(label, SwingConstants.LEFT); 
		}

		// The dimension combo must already exist, which means COMBO_DIMENSION was in the active
		// mask when initComboBoxes ran. The builder context must also be non-null. Both hold for
		// every panel getter below that sizes a combo.
		setStandardSize(m_comboDimension, sz);

		if (dimensionLabel != null)
			dimensionPanel.add (dimensionLabel);

		dimensionPanel.add(Box.createRigidArea(new Dimension(4, 0)));
		// Adding a combo to a new panel detaches it from any panel it was in before. Calling two
		// getters that share a combo leaves that combo only in the panel built last.
		dimensionPanel.add(m_comboDimension);
		dimensionPanel.add(Box.createRigidArea(new Dimension(4, 0)));

		if (dimensionLabel != null)
			dimensionLabel.setLabelFor (m_comboDimension);
		
		return dimensionPanel;
	}

	/**
	* Gets a hierarchy panel.
	* <p>
	* This method returns a hierarchy panel that contains a Hierarchy label and combo box.
	* The hierarchy combo box width is set to the width of the view space divided by 4
	* <p>
	*
	* @param builderContext obj that contains info related to building the GUI components
	* @param label used to identify a panel (typically a panel text box label)
	* @return a hierarchy panel that contains a Hierarchy label and combo box. 
	*         null if not created successfully
	*/
	public JPanel getHierarchyPanel(BuilderContext builderContext, String label)
	{
		JLabel hierarchyLabel = null;

		Dimension sz = builderContext.getSize();
		if (sz == null)
			sz = getPreferredSize();

		// create panels
		JPanel hierarchyPanel = new JPanel();
		hierarchyPanel.setLayout( 
				new BoxLayout (hierarchyPanel, BoxLayout.X_AXIS));

		if (label != null)
		{
			hierarchyLabel = DataUtils.getLabel(label, SwingConstants.LEFT); 
		}

		// fix the Hierarchy combo box to 1/4 of the width
		// to keep size from shrinking to fit
		setStandardSize(m_comboHierarchy, sz);

		if (hierarchyLabel != null)
			hierarchyPanel.add (hierarchyLabel);

		hierarchyPanel.add (Box.createRigidArea (new Dimension (4, 0)));
		hierarchyPanel.add (m_comboHierarchy);
		// The glue takes up extra width, because the combo's own width is fixed by
		// setStandardSize.
		hierarchyPanel.add (Box.createHorizontalGlue ());

		if (hierarchyLabel != null)
			hierarchyLabel.setLabelFor (m_comboHierarchy);
		
		return hierarchyPanel;
	}

	/**
	* Gets a member panel.
	* <p>
	* This method returns a member panel that contains member Comboboxes
	* <p>
	*
	* @param builderContext obj that contains info related to building the GUI components
	* @param label used to identify a panel (typically a panel text box label)
	* @return a member panel that contains member label and m_comboMember. 
	*         null if not created successfully.
	*/
	public JPanel getDimensionMemberPanel(BuilderContext builderContext,
		String label)
	{
		JLabel memberLabel = null;

		Dimension sz = builderContext.getSize();
		if (sz == null)
			sz = getPreferredSize();

		// create panels
		JPanel memberPanel = new JPanel();
		memberPanel.setLayout( 
				new BoxLayout (memberPanel, BoxLayout.X_AXIS));

		if (label != null)
		{
			memberLabel = DataUtils.getLabel(label, SwingConstants.LEFT); 
		}
		// The member combo must exist, which requires COMBO_MEMBER in the active mask.
		setStandardSize(m_comboMember, sz);

		if (memberLabel != null)
			memberPanel.add(memberLabel);

		memberPanel.add(Box.createRigidArea(new Dimension(4, 0)));
		memberPanel.add(m_comboMember);
		memberPanel.add(Box.createRigidArea(new Dimension(8, 0)));

		if (memberLabel != null)
			DataUtils.setLabelFor(memberLabel, m_comboMember);
		
		return memberPanel;
	}

	/**
	* Gets a Level Member Panel from calling getLevelPanel and getDimensionMemberPanel 
	* methods in the TimePanel class
    * <p>
    * @param builderContext describes many of the basic characteristics of the builder 
    * (locale, sizing information, MetadataManager, etc.).
	* @return a Level Member Panel from calling getLevelPanel and getDimensionMemberPanel methods in the TimePanel class.
	*/
	public JPanel getLevelMemberPanel(BuilderContext builderContext)
	{
		JPanel levelMemberPanel, memberPanel = null, levelPanel = null;

		levelMemberPanel = new JPanel();
		levelMemberPanel.setLayout(
				new BoxLayout(levelMemberPanel, BoxLayout.X_AXIS));
		
		// The level panel comes first, so the level combo sits to the left of the member label and
		// combo.
		if ((levelPanel = getLevelPanel(builderContext)) == null)
			return null;

		String label = CalcBuilder.getIntlString("cumTotalStartDimMember");
		if ((memberPanel = getDimensionMemberPanel(builderContext, label)) == null)
			return null;

		levelMemberPanel.add(levelPanel);
		levelMemberPanel.add(Box.createRigidArea(new Dimension(4, 0)));
		levelMemberPanel.add(memberPanel);
		
		return levelMemberPanel;
    }

	/**
	* Gets a measure panel.
	* <p>
	* This method returns a measure panel that contains Measure label and m_comboMeasure
	* <p>
	*
	* @param builderContext obj that contains info related to building the GUI components
	* @return a measure panel that contains Measure label and m_comboMeasure
	*/
	public JPanel getMeasurePanel(BuilderContext builderContext)
	{
		Dimension sz = builderContext.getSize();
		if (sz == null)
			sz = getPreferredSize();

		// create panels
		JPanel measurePanel = new JPanel();
		measurePanel.setLayout( 
				new BoxLayout(measurePanel, BoxLayout.X_AXIS));

		// A label is always created here, so this panel always has a label for the measure combo.
		// The measure combo must exist, which requires COMBO_MEASURE in the active mask.
		JLabel measureLabel = 
			DataUtils.getLabel(CalcBuilder.getIntlString("MeasureLbl"), SwingConstants.LEFT); 

		setStandardSize(m_comboMeasure, sz);

		measurePanel.add(measureLabel);
		measurePanel.add(Box.createRigidArea(new Dimension(4, 0)));
		measurePanel.add(m_comboMeasure);
		measurePanel.add(Box.createHorizontalGlue());

		DataUtils.setLabelFor(measureLabel, m_comboMeasure);
		
		return measurePanel;
	}

	/**
	* Gets a level panel.
	* <p>
	* This method returns a level panel that contains Level combobox
	* <p>
	*
	* @param builderContext obj that contains info related to building the GUI components
	* @return a level panel that contains Level combobox
	*/
	public JPanel getLevelPanel(BuilderContext builderContext)
    {
        // The level panel has no label of its own; it contains only the fixed-width level combo.
        Dimension sz = builderContext.getSize();
        if (sz == null)
            sz = getPreferredSize();

        // create panels
        JPanel levelPanel = new JPanel();
        levelPanel.setLayout( 
                new BoxLayout(levelPanel, BoxLayout.X_AXIS));

		setStandardSize(m_comboLevel, sz);

        // The level combo must exist, which requires COMBO_LEVEL in the active mask.
        levelPanel.add(m_comboLevel);

        return levelPanel;
    }

	/**
	* Generates a standard size.
	* <p>
    * Set the ComboBox sizes to be 1/4 the size of the viewspace.  There is no given for
    * what measures to use for either x, y, width, and height.  Since these dialogs are
    * already sized before creation, let's do percentages and let the minimum default
    * heights be used.
    *
	* @param combo BuilderCombo
	* @param sz start size
	*/
	public void setStandardSize(BuilderCombo combo, Dimension sz)
	{
		// The combo gets a fixed width of a quarter of the given width, using integer division
		// (650 wide gives 162), and keeps its current preferred height. Setting minimum and
		// maximum to the same size stops BoxLayout from stretching or shrinking it. A null size
		// leaves the combo untouched.
		if (sz != null && sz != null)
		{
			combo.setPreferredSize(new Dimension( (sz.width/4),
					combo.getPreferredSize().height));
			combo.setMinimumSize(combo.getPreferredSize());
			combo.setMaximumSize(combo.getPreferredSize());
		}
	}

    /**
     * Adds Error Handler
     **/
	public void addErrorHandler(ErrorHandler errorHandler)
	{
		// This replaces any earlier handler, because only one handler is kept.
		m_errorHandler = errorHandler;
	}
	
	/**
     * Removes Error Handler
     **/
	public void removeErrorHandler()
	{
		// Once the handler is null, every caller that checks it skips reporting, so caught errors
		// are dropped silently.
		m_errorHandler = null;
	}
	
	/**
     * Gets Error Handler
     **/
	public ErrorHandler getErrorHandler()
	{
		return m_errorHandler;
	}
}
