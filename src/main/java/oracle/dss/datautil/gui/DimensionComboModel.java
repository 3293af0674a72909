/*
 * Keeps up to five combo boxes (measure, dimension, hierarchy, level and member) filled from a
 * component context's metadata and query services, and reloads the ones further down the chain
 * when the user changes a selection. Each combo is registered with the inner ComboListener, which
 * passes action events to processComboEvent. That method ignores events while the initializing
 * flag is raised, opens a chooser dialog when the "more" item is picked, and then calls
 * fireComboUpdate. fireComboUpdate runs initCombo for each combo below the changed one, in
 * measure, dimension, hierarchy, level, member order, because each init*Data method reads the
 * current selections above it through getSelectedItem. Items are DimensionMember objects, and
 * their getDimMemberID value is what the getters return and the setters match. Failures are
 * reported to a replaceable ErrorHandler.
 */
package oracle.dss.datautil.gui;

import java.awt.Component;
import java.awt.Cursor;
import java.awt.Dialog;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

import oracle.dss.calculation.client.calcBuilder.CalcBuilder;
import oracle.dss.calculation.client.calcBuilder.CalcBuilderContext;
import oracle.dss.calculation.client.calcBuilder.CalcBuilderUtils;
import oracle.dss.datautil.DataUtils;
import oracle.dss.datautil.DimensionMember;
import oracle.dss.datautil.client.DataUtilException;
import oracle.dss.datautil.client.DataUtilRuntimeException;
import oracle.dss.metadataManager.common.MDDimension;
import oracle.dss.metadataManager.common.MDHierarchy;
import oracle.dss.metadataManager.common.MDObject;
import oracle.dss.metadataManager.common.MetadataManagerException;
import oracle.dss.util.DefaultErrorHandler;
import oracle.dss.util.ErrorHandler;
import oracle.dss.util.ErrorHandlerCallback;

public class DimensionComboModel implements ErrorHandlerCallback
{
	/**
	 * Each combo type is a distinct single hex digit, so the types can be ORed into the flag for
	 * initDimensionCombos. getCombo and initCombo match exact values only, so a combined value
	 * selects no combo there.
	 */
	public static final int COMBO_MEASURE			= 0x0001;
	public static final int COMBO_DIMENSION 		= 0x0010;
	public static final int COMBO_HIERARCHY			= 0x0100;
	public static final int COMBO_LEVEL				= 0x1000;
	public static final int COMBO_MEMBER			= 0x10000;

	/**
	 * Unique id given to the extra "periods" entry that initLevelData puts into the level list
	 * while m_bPeriodLevelIncluded is true.
	 */
	public final static String COMBO_LEVEL_PERIODS	= "period";

	/**
	 * Raised around programmatic combo changes so that processComboEvent ignores the action events
	 * those changes fire; without it, every reload would start another cascade of reloads.
	 */
	protected boolean				m_bIsInitializing = false;

	protected ComponentContext		m_componentContext = null;
	protected BuilderCombo			m_builderComboMeasure = null;
	protected BuilderCombo			m_builderComboDimension = null;
	protected BuilderCombo			m_builderComboHierarchy = null;
	protected BuilderCombo			m_builderComboLevel = null;
	protected BuilderCombo			m_builderComboMember = null;
	protected ComboListener			m_builderComboListener = null;
	/**
	 * Starts as a DefaultErrorHandler, but removeErrorHandler can set it to null, which is why
	 * every error report first checks getErrorHandler() for null.
	 */
	private transient ErrorHandler	m_errorHandler = new DefaultErrorHandler();
	private boolean					m_bPeriodLevelIncluded = false;

	
/**
	* The default constructor for the DimensionComboModel class
	*/	
	public DimensionComboModel()
	{
		super();
	}

/**
	* The constructor for the DimensionComboModel class
	* @param context			The component context
	* @param builderComboMeasure The measure's combo box
	* @param builderComboDimension The dimension's combo box
	* @param builderComboHierarchy The hierarchy's combo box
	* @param builderComboLevel The level's combo box
	* @param builderComboMember The member's combo box
	* @exception DataUtilException Thrown if a combo fails to initialize.
	*/
	public DimensionComboModel(ComponentContext context,
							   BuilderCombo builderComboMeasure,
							   BuilderCombo builderComboDimension,
							   BuilderCombo builderComboHierarchy,
							   BuilderCombo builderComboLevel,
							   BuilderCombo builderComboMember) throws DataUtilException
	{
		super();
		
		// The context must be set first, because each set*Combo call below loads its combo
		// immediately and every init*Data method reads the context.
		setComponentContext(context);
		// Created before the combos are set, so that each set*Combo registers a real listener
		// rather than the null field.
		m_builderComboListener = new ComboListener();
		// The order matters: the dimension list depends on the selected measure, hierarchies
		// depend on the dimension, levels on dimension and hierarchy, and members on all three, so
		// each combo is loaded after the ones it reads.
		setMeasureCombo(builderComboMeasure);
		setDimensionCombo(builderComboDimension);
		setHierarchyCombo(builderComboHierarchy);
		setLevelCombo(builderComboLevel);
		setMemberCombo(builderComboMember);
	}

/**
	* Returns the selected measure
	* @return The selected measure	
	*/	
	public String getMeasure()
	{
		return getSelectedItem(COMBO_MEASURE);
	}

	/**
	 * Delegates to setSelectedItem, so it returns false only when no measure combo is set.
	 */
	public boolean setMeasure(String strMeasure)
	{
		return setSelectedItem(COMBO_MEASURE, strMeasure);
	}
	
/**
	* Returns the selected dimension
	* @return The selected dimension	
	*/	
	public String getDimension()
	{
		return getSelectedItem(COMBO_DIMENSION);
	}

	public boolean setDimension(String strDimension)
	{
		return setSelectedItem(COMBO_DIMENSION, strDimension);
	}
	
/**
	* Returns the selected hierarchy
	* @return The selected hierarchy	
	*/	
	public String getHierarchy()
	{
		return getSelectedItem(COMBO_HIERARCHY);
	}

	public boolean setHierarchy(String strHierarchy)
	{
		return setSelectedItem(COMBO_HIERARCHY, strHierarchy);
	}
	
/**
	* Returns the selected level
	* @return The selected level	
	*/	
	public String getLevel()
	{
		return getSelectedItem(COMBO_LEVEL);
	}

	public boolean setLevel(String strLevel)
	{
		return setSelectedItem(COMBO_LEVEL, strLevel);
	}
	
/**
	* Returns the selected member
	* @return The selected member	
	*/	
	public String getMember()
	{
		return getSelectedItem(COMBO_MEMBER);
	}

	public boolean setMember(String strMember)
	{
		return setSelectedItem(COMBO_MEMBER, strMember);
	}
	
	/**
	 * Returns the component context
	 * @return ComponentContext instance
	 */

	public ComponentContext getComponentContext()
	{
		return m_componentContext;
	}

	/**
	 * Sets the component context
	 * @param context The component context
	 */

	public void setComponentContext(ComponentContext context)
	{
		// Only stores the reference; no combo is reloaded until a combo is set or fireComboUpdate
		// is called.
		m_componentContext = context;
	}

	public ComboListener getComboListener()
	{
		return m_builderComboListener;
	}

	/**
	 * Only replaces the field; combos that were already registered keep whatever listener they
	 * were given.
	 */
	public void setComboListener(ComboListener comboListener)
	{
		m_builderComboListener = comboListener;
	}

/**
	* Returns the measure combo component.
	* @return Measure combo component
	*/	
	public BuilderCombo getMeasureCombo()
	{
		return m_builderComboMeasure;
	}

/**
	* Sets the measure combo component.
	* @param combo Measure combo component
	* @exception DataUtilException	Thrown if the combo fails to initialize.
	*/	
	public void setMeasureCombo(BuilderCombo combo) throws DataUtilException
	{
		// A null combo just clears the slot. A non-null combo gets the listener and is loaded at
		// once, and an exception from initCombo propagates to the caller.
		m_builderComboMeasure = combo;
		if (m_builderComboMeasure != null)
		{
			m_builderComboMeasure.addUserListener(m_builderComboListener);
			initCombo(COMBO_MEASURE);
		}		
	}
	
/**
	* Returns the dimension combo component.
	* @return Dimension combo component
	*/	
	public BuilderCombo getDimensionCombo()
	{
		return m_builderComboDimension;
	}

/**
	* Sets the dimension combo component.
	* @param combo Dimension combo component
	* @exception DataUtilException	Thrown if the combo fails to initialize.
	*/	
	public void setDimensionCombo(BuilderCombo combo) throws DataUtilException
	{
		m_builderComboDimension = combo;
		if (m_builderComboDimension != null)
		{
			m_builderComboDimension.addUserListener(m_builderComboListener);
			// Only this combo is loaded here; the hierarchy, level and member combos are not
			// reloaded by this setter.
			initCombo(COMBO_DIMENSION);
		}		
	}
	
/**
	* Returns the hierarchy combo component.
	* @return Hierarchy combo component
	*/	
	public BuilderCombo getHierarchyCombo()
	{
		return m_builderComboHierarchy;
	}

/**
	* Sets the hierarchy combo component.
	* @param combo Hierarchy combo component
	* @exception DataUtilException	Thrown if the combo fails to initialize.
	*/	
	public void setHierarchyCombo(BuilderCombo combo) throws DataUtilException
	{
		m_builderComboHierarchy = combo;
		if (m_builderComboHierarchy != null)
		{
			m_builderComboHierarchy.addUserListener(m_builderComboListener);
			initCombo(COMBO_HIERARCHY);
		}		
	}
	
/**
	* Returns the level combo component.
	* @return Level combo component
	*/	
	public BuilderCombo getLevelCombo()
	{
		return m_builderComboLevel;
	}

/**
	* Sets the level combo component.
	* @param combo Level combo component
	* @exception DataUtilException	Thrown if the combo fails to initialize.
	*/	
	public void setLevelCombo(BuilderCombo combo) throws DataUtilException
	{
		m_builderComboLevel = combo;
		if (m_builderComboLevel != null)
		{
			m_builderComboLevel.addUserListener(m_builderComboListener);
			initCombo(COMBO_LEVEL);
		}		
	}
	
/**
	* Returns the member combo component.
	* @return Member combo component
	*/	
	public BuilderCombo getMemberCombo()
	{
		return m_builderComboMember;
	}

/**
	* Sets the member combo component.
	* @param combo Member combo component
	* @exception DataUtilException	Thrown if the combo fails to initialize.
	*/	
	public void setMemberCombo(BuilderCombo combo) throws DataUtilException
	{
		m_builderComboMember = combo;
		if (m_builderComboMember != null)
		{
			m_builderComboMember.addUserListener(m_builderComboListener);
			initCombo(COMBO_MEMBER);
		}		
	}
	
	/**
	 * Selects an item by unique id. It returns false only when no combo of that type exists and
	 * true otherwise, even if no item could be found.
	 */
	public boolean setSelectedItem(int iComboType, String strBusUniqueName)
	{
		String															strTemp = null;
		String															strTempUniqueName = null;
		String															strTempIndex = null;
		int																iTempIndex = -1;
		int																iTemp = -1;
		int																iIndex = -1;

		BuilderCombo													combo = getCombo(iComboType);
		if (combo == null)		
			return false;
		
		// A null or empty id selects the first item. This path does not raise the initializing
		// flag, so any action event the combo fires reaches processComboEvent and cascades.
		if (strBusUniqueName == null || strBusUniqueName.length() == 0)
		{
			combo.setSelectedIndex(0);
			return true;
		}

		// Kind 2 is the kind initComboData uses when it adds data items, so the search covers the
		// loaded members and skips the "more" entry. A negative index means the id is not among
		// them.
		iTempIndex = Utils.getSelectedIndex(combo.getListUserObjects(2), strBusUniqueName);
		if (iTempIndex >= 0)
			combo.setSelectedIndex(iTempIndex);
		else
		{
			// The id is not among the loaded items (for example it lies beyond the non-sticky
			// count), so it is resolved by its "dimName" id and swapped into a non-sticky slot.
			// getComboItem resolves only measures and members, so for the other types nothing
			// changes.
			DimensionMember 										member = getComboItem(iComboType, strBusUniqueName, "dimName");

			if (member != null)
				combo.replaceNonStickyItem(member, null);
		}
			
		return true;
	}	
	
	/**
	 * Returns the selected item for the combo.
	 * @param iComboType The type of combo box. Valid values are
	 * COMBO_MEASURE, COMBO_DIMENSION, COMBO_HIERARCHY, COMBO_LEVEL, and COMBO_MEMBER.
	 * @return Currently selected item of the combo.
	 */
	public String getSelectedItem(int iComboType)
	{
		DimensionMember													member = null;
		Object															memberObj = null;
		BuilderCombo													combo = getCombo(iComboType);
		if (combo == null)		
			return null;

		try
		{
			// If the selection is not a DimensionMember, such as a plain string item, the cast
			// fails; the error is reported and null is returned instead of an id.
			memberObj = combo.getSelectedItem();
			member = (DimensionMember)memberObj;
		}
		catch (Exception e)
		{
			if (getErrorHandler() != null)
				getErrorHandler().error(e, this.getClass().getName(), "getSelectedItem (int)");

			return null;
		}
		
		if (member == null)
			return null;
		else
			return member.getDimMemberID();
	}	
	
	/**
	 * Forces an update for the specified combo. Valid values are
	 * COMBO_MEASURE, COMBO_DIMENSION, COMBO_HIERARCHY, COMBO_LEVEL, and COMBO_MEMBER.
	 * @return False if the component context is not set or an update fails.
	 * @exception DataUtilException	Thrown if a combo fails to initialize.
	 */
	
	public boolean fireComboUpdate(int iComboType) throws DataUtilException
	{
		boolean															bRetVal = true;

		ComponentContext												componentContext = getComponentContext();

		// Without a context it returns false before the cursor is touched or any combo is
		// reloaded.
		if (componentContext == null)
			return false;

		// A wait cursor is shown on the parent while the dependent combos reload, and the default
		// cursor is set afterwards.
		Component component = componentContext.getParent();
		if (component != null)
			component.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

		// Each branch reloads only the combos below the changed one. COMBO_MEMBER has no
		// dependants and matches no branch, so it returns true with nothing reloaded.
		if (iComboType == COMBO_MEASURE)
			bRetVal = fireMeasureUpdate();
		else if (iComboType == COMBO_DIMENSION)
			bRetVal = fireDimensionUpdate();
		else if (iComboType == COMBO_HIERARCHY)
			bRetVal = fireHierarchyUpdate();
		else if (iComboType == COMBO_LEVEL)
			bRetVal = fireLevelUpdate();

		if (component != null)
			component.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));

		return bRetVal;	
	}	
	
	public void addErrorHandler(ErrorHandler errorHandler)
	{
		// Replaces the single handler rather than adding to a list; passing null silences error
		// reporting the same way removeErrorHandler does.
		m_errorHandler = errorHandler;
	}	

	public void removeErrorHandler()
	{
		m_errorHandler = null;
	}	

	public ErrorHandler getErrorHandler()
	{
		return m_errorHandler;
	}	

	public boolean isPeriodsLevelIncluded()
	{
		return m_bPeriodLevelIncluded;
	}

	public void setPeriodsLevelIncluded(boolean bInclude)
	{
		m_bPeriodLevelIncluded = bInclude;
	}

	/**
	 * Returns a new builder combo, based on the component context and the listener
	 * passed to this method. This method can be overriden to specify a custom builder combo.
	 * @param listener The listener to be attached to the returned builder combo.
	 * @param iPopupItemCount The number of non sticky items of the combo.
	 */

	protected BuilderCombo getDimensionCombo(ComboListener listener, int iPopupItemCount)
	{
		// Factory for combos created by initDimensionCombos. Subclasses can override it, and the
		// locale is copied only when the context is a BuilderContext.
		BuilderCombo													combo = new BuilderCombo();
		
		if (m_componentContext instanceof BuilderContext)
			combo.setLocale(((BuilderContext)m_componentContext).getLocale());

		combo.setEnabled(true);
		combo.setEditable(false);
		// Caps how many data items initComboData adds; the rest are reached through the "more"
		// item or through replaceNonStickyItem.
		combo.setNonStickyItemCount(iPopupItemCount);
		combo.addUserListener(listener);

		return combo;
	}

	/**
	 * Creates all the dimension combo objects. 
	 * @param iFlag Flag that defines which combo objects will be created. It usually comes from
	 * the OR operation with the following values:
	 * COMBO_MEASURE, COMBO_DIMENSION, COMBO_HIERARCHY, COMBO_LEVEL, and COMBO_MEMBER.
	 * @return True if successful in initializing the combo objects.
	 */

	protected boolean initDimensionCombos(int iFlag)
	{
		// Creates missing combos only for the bits set in iFlag, while existing combos get the
		// listener added again. For example, 0x1010 (COMBO_DIMENSION | COMBO_LEVEL) creates only
		// the dimension and level combos if they are null. No items are loaded here, and the
		// method returns false only when there is no context.
		boolean															bTemp = false;
		int																iOffset = 0;

		ComponentContext												componentContext = getComponentContext();

		if (componentContext == null)
			return false;

		if (m_builderComboMeasure == null)
		{
			if ((iFlag & COMBO_MEASURE) == COMBO_MEASURE)
				m_builderComboMeasure = getDimensionCombo(getComboListener(), componentContext.getPopupItemCount());
		}
		else
			m_builderComboMeasure.addUserListener(m_builderComboListener);

		if (m_builderComboDimension == null)
		{
			if ((iFlag & COMBO_DIMENSION) == COMBO_DIMENSION)
				m_builderComboDimension = getDimensionCombo(getComboListener(), componentContext.getPopupItemCount());
		}
		else
			m_builderComboDimension.addUserListener(m_builderComboListener);

		if (m_builderComboHierarchy == null)
		{
			if ((iFlag & COMBO_HIERARCHY) == COMBO_HIERARCHY)
				m_builderComboHierarchy = getDimensionCombo(getComboListener(), componentContext.getPopupItemCount());
		}
		else
			m_builderComboHierarchy.addUserListener(m_builderComboListener);

		if (m_builderComboLevel == null)
		{
			if ((iFlag & COMBO_LEVEL) == COMBO_LEVEL)
				m_builderComboLevel = getDimensionCombo(getComboListener(), componentContext.getPopupItemCount());
		}
		else
			m_builderComboLevel.addUserListener(m_builderComboListener);

		if (m_builderComboMember == null)
		{
			if ((iFlag & COMBO_MEMBER) == COMBO_MEMBER)
				m_builderComboMember = getDimensionCombo(getComboListener(), componentContext.getPopupItemCount());
		}
		else
			m_builderComboMember.addUserListener(m_builderComboListener);
		
		return true;
	}
	
/**
	* Process combo event.
	* @param event	Action event
	* @exception DataUtilException	Thrown if a combo fails to update.
	*/
	protected void processComboEvent(ActionEvent event) throws DataUtilException
	{
		Cursor 															oldCursor = null;
		String															strBusSelectedItem = null;
		String															strBusSelectedDimension = null;
		int																iIndex = -1;
		int																iComboType;
		DimensionMember													member = null;

		ComponentContext												componentContext = getComponentContext();

		// Events are ignored while no context is set and while a programmatic change has raised
		// the initializing flag.
		if (componentContext != null && !isInitializing())
		{
			// The event source is matched by identity against the combo fields; an unknown source
			// ends processing.
			iComboType = getComboType(event.getSource());
			if (iComboType == -1)
				return;

			BuilderCombo													combo = getCombo(iComboType);
			if (combo == null)		
				return;

			// The selected dimension scopes the chooser dialogs below; without one, processing
			// stops before any reload.
			strBusSelectedDimension = getSelectedItem(COMBO_DIMENSION);

			if (iComboType == COMBO_MEASURE)
			{
				// Measures are looked up in the measure dimension
				member = DataUtils.getMeasureDimension(null, componentContext.getMetadataManager(), componentContext.getDisplayLabelType());
				// For the measure combo the scope becomes the measure dimension's id, so the
				// member list dialog shows measures.
				if (member != null)
					strBusSelectedDimension = member.getDimMemberID();
			}
			if (strBusSelectedDimension == null)		
				return;

			// A non-null result marks a default (non-data) item. Only "more", compared ignoring
			// case, opens a chooser; any other default item goes straight to the reload.
			String strComboItem = combo.isValidDefaultItem(combo.getSelectedItem());
			if (strComboItem != null)
			{
				if (strComboItem.equalsIgnoreCase("more"))
				{

					// Cleared so that a chooser that fails or returns nothing falls through to
					// selecting the first item below.
					member = null;

					// Measure and member combos share the member list dialog, opened on the
					// default hierarchy of the scope dimension.
					if (iComboType == COMBO_MEASURE || iComboType == COMBO_MEMBER)
					{						
						try
						{
							BuilderContext							builderContext = null;

							if (componentContext instanceof BuilderContext)
								builderContext = (BuilderContext)componentContext;

							// The dialog's owner is the builder container when that is a Dialog or
							// a Frame; otherwise the ownerless overload is used.
							if (builderContext != null && builderContext.getContainer() instanceof Dialog)
								member = Utils.showMemberListDialog((Dialog)builderContext.getContainer(), 
																	componentContext, 
																	strBusSelectedDimension, 
																	DataUtils.getDefaultHierarchy(componentContext.getMetadataManager(), strBusSelectedDimension),
																	null,
																	componentContext.getDisplayLabelType(),
																	null,
																	null,
																	null,
																	null,
																	null);
							else if (builderContext != null && builderContext.getContainer() instanceof Frame)
								member = Utils.showMemberListDialog((Frame)builderContext.getContainer(), 
																	componentContext,
																	strBusSelectedDimension, 
																	DataUtils.getDefaultHierarchy(componentContext.getMetadataManager(), strBusSelectedDimension),
																	null,
																	componentContext.getDisplayLabelType(),
																	null,
																	null,
																	null,
																	null,
																	null);
							else
								member = Utils.showMemberListDialog(componentContext, 
																	strBusSelectedDimension, 
																	DataUtils.getDefaultHierarchy(componentContext.getMetadataManager(), strBusSelectedDimension),
																	null,
																	componentContext.getDisplayLabelType(),
																	null,
																	null,
																	null,
																	null,
																	null);
						}
						catch (Exception e)
						{
							if (getErrorHandler() != null)
								getErrorHandler().error(e, this.getClass().getName(), "processComboEvent (ActionEvent)");
						}
					}
					else if (iComboType == COMBO_DIMENSION)
					{
						try
						{
							MDDimension[]							dims = null;
							Dialog									dialog = null;
							BuilderContext							builderContext = null;

							if (componentContext instanceof BuilderContext)
								builderContext =  (BuilderContext)componentContext;

							if (builderContext != null && builderContext.getContainer() instanceof Dialog)
								member = CalcBuilderUtils.showDimensions(componentContext.getMetadataManager(), componentContext.getDisplayLabelType(), null,
												(Dialog)builderContext.getContainer(), CalcBuilder.getIntlString("titleChooseDim"), null, null);
							else if (builderContext != null && builderContext.getContainer() instanceof Frame)
								member = CalcBuilderUtils.showDimensions(componentContext.getMetadataManager(), componentContext.getDisplayLabelType(), null,
												(Frame)builderContext.getContainer(), CalcBuilder.getIntlString("titleChooseDim"), null, null);
							else
								member = CalcBuilderUtils.showDimensions(componentContext.getMetadataManager(), componentContext.getDisplayLabelType(), null,
											CalcBuilder.getIntlString("titleChooseDim"), null, null);
						}
						catch (MetadataManagerException e)
						{
							if (getErrorHandler() != null)
								getErrorHandler().error(e, this.getClass().getName(), "processComboEvent (ActionEvent)");
						}
					}
					else if (iComboType == COMBO_HIERARCHY)
					{
						try
						{
							MDHierarchy								hier = null;
							Dialog									dialog = null;
							BuilderContext							builderContext = null;

							if (componentContext instanceof BuilderContext)
								builderContext =  (BuilderContext)componentContext;

							if (builderContext != null && builderContext.getContainer() instanceof Dialog)
								member = CalcBuilderUtils.showHierarchies(componentContext.getMetadataManager(), strBusSelectedDimension, componentContext.getDisplayLabelType(), null,
												(Dialog)builderContext.getContainer(), CalcBuilder.getIntlString("titleChooseHierarchy"), CalcBuilder.getIntlString("descriptionChooseHierarchy"), null);
							else if (builderContext != null && builderContext.getContainer() instanceof Frame)
								member = CalcBuilderUtils.showHierarchies(componentContext.getMetadataManager(), strBusSelectedDimension, componentContext.getDisplayLabelType(), null,
												(Frame)builderContext.getContainer(), CalcBuilder.getIntlString("titleChooseHierarchy"), CalcBuilder.getIntlString("descriptionChooseHierarchy"), null);
							else
								member = CalcBuilderUtils.showHierarchies(componentContext.getMetadataManager(), strBusSelectedDimension, componentContext.getDisplayLabelType(), null, 
												CalcBuilder.getIntlString("titleChooseHierarchy"), CalcBuilder.getIntlString("descriptionChooseHierarchy"), null);
						}
						catch (MetadataManagerException e)
						{
							if (getErrorHandler() != null)
								getErrorHandler().error(e, this.getClass().getName(), "processComboEvent (ActionEvent)");
						}
					}
					else if (iComboType == COMBO_LEVEL)
					{
						try
						{
							MDDimension								dims = null;
							Dialog									dialog = null;
							BuilderContext							builderContext = null;

							if (componentContext instanceof BuilderContext)
								builderContext = (BuilderContext)componentContext;

							if (builderContext != null && builderContext.getContainer() instanceof Dialog)
								member = CalcBuilderUtils.showLevels(componentContext.getMetadataManager(), strBusSelectedDimension, getSelectedItem(COMBO_HIERARCHY), componentContext.getDisplayLabelType(), null, 
												(Dialog)builderContext.getContainer(), CalcBuilder.getIntlString("titleChooseLevel"), CalcBuilder.getIntlString("descriptionChooseLevel"), null);
							else if (builderContext != null && builderContext.getContainer() instanceof Frame)
								member = CalcBuilderUtils.showLevels(componentContext.getMetadataManager(), strBusSelectedDimension, getSelectedItem(COMBO_HIERARCHY), componentContext.getDisplayLabelType(), null, 
												(Frame)builderContext.getContainer(), CalcBuilder.getIntlString("titleChooseLevel"), CalcBuilder.getIntlString("descriptionChooseLevel"), null);
							else
								member = CalcBuilderUtils.showLevels(componentContext.getMetadataManager(), strBusSelectedDimension, getSelectedItem(COMBO_HIERARCHY), componentContext.getDisplayLabelType(), null, 
												CalcBuilder.getIntlString("titleChooseLevel"), CalcBuilder.getIntlString("descriptionChooseLevel"), null);
						}
						catch (MetadataManagerException e)
						{
							if (getErrorHandler() != null)
								getErrorHandler().error(e, this.getClass().getName(), "processComboEvent (ActionEvent)");
						}
					}

					// With no choice, the first item is selected through setCombo, which raises
					// the initializing flag so the change does not re-enter this method.
					if (member == null)
						setCombo(combo, 0);
					else
					{
						// A chosen item that is already listed is simply selected; otherwise it is
						// swapped into a non-sticky slot of the combo.
						iIndex = Utils.getSelectedIndex(combo.getListUserObjects(2), member.getDimMemberID());
						if (iIndex < 0)
							combo.replaceNonStickyItem(member, null);
						else
							setCombo(combo, iIndex);
					}
				}	//	More item
			}

			// The cascade runs after every accepted event, not just after a "more" choice.
			fireComboUpdate(iComboType);

		}	//	if (componentContext != null && !isInitializing())
	}

	protected void setCombo(BuilderCombo combo, int iIndex)
	{
		if (combo != null)
		{
			// The flag stops the action event from setSelectedIndex from starting another
			// processComboEvent cascade.
			setInitializing(true);
			combo.setSelectedIndex(iIndex);
			setInitializing(false);
		}		
	}
	
/**
	* Returns the combo type: COMBO_MEASURE, COMBO_DIMENSION, COMBO_HIERARCHY,
	* COMBO_LEVEL, COMBO_MEMBER, or -1 if the object is none of the combos.
	* @param obj				The combo object
	* @return Type of combo box.
	*/	
	private int getComboType(Object obj)
	{
		// The checks use identity and stop at the first match, with dimension checked first; -1
		// tells processComboEvent to ignore the event.
		if (obj == m_builderComboDimension)
			return COMBO_DIMENSION;
		if (obj == m_builderComboMember)
			return COMBO_MEMBER;
		if (obj == m_builderComboHierarchy)
			return COMBO_HIERARCHY;
		if (obj == m_builderComboLevel)
			return COMBO_LEVEL;
		if (obj == m_builderComboMeasure)
			return COMBO_MEASURE;

		return -1;
	}	
	
/**
	* Returns the combo box.
	* @param iType				Type of combo.
	* @return Combo object.
	*/	
	private BuilderCombo getCombo(int iType)
	{
		// Only exact type values match, so a combined flag such as 0x0011 returns null.
		switch (iType)
		{
			case COMBO_MEASURE:
				return m_builderComboMeasure;
			case COMBO_DIMENSION:
				return m_builderComboDimension;
			case COMBO_HIERARCHY:
				return m_builderComboHierarchy;
			case COMBO_LEVEL:
				return m_builderComboLevel;
			case COMBO_MEMBER:
				return m_builderComboMember;
		}
		return null;
	}	

	/**
	 * Reinitializes the hierarchy, level and member combos after the
	 * dimension combo changed.
	 */
	
	private boolean fireDimensionUpdate() throws DataUtilException
	{
		boolean															bTemp = false;

		// Reloads hierarchy, then level, then member, because each reads the selections made by
		// the reload before it. The chain stops at the first false; initMemberData returns false
		// when a dimension has no members, which makes this method return false.
		bTemp = initCombo(COMBO_HIERARCHY);
		if (!bTemp)
			return bTemp;

		bTemp = initCombo(COMBO_LEVEL);
		if (!bTemp)
			return bTemp;

		bTemp = initCombo(COMBO_MEMBER);
		if (!bTemp)
			return bTemp;

		return true;
	}

	/**
	 * Reinitializes the level and member combos after the
	 * hierarchy combo changed.
	 */
	
	private boolean fireHierarchyUpdate() throws DataUtilException
	{
		boolean															bTemp = false;
		int																iOffset = 0;

		// Level is reloaded before member because the member query filters on the newly selected
		// level.
		bTemp = initCombo(COMBO_LEVEL);
		if (!bTemp)
			return bTemp;

		bTemp = initCombo(COMBO_MEMBER);
		if (!bTemp)
			return bTemp;

		return bTemp;
	}
	
	/**
	 * Reinitializes the member combo after the level combo changed.
	 */	
	private boolean fireLevelUpdate() throws DataUtilException
	{
		boolean															bTemp = false;
		int																iOffset = 0;

		bTemp = initCombo(COMBO_MEMBER);
		if (!bTemp)
			return bTemp;

		return bTemp;
	}

	/**
	 * Reinitializes the dimension, hierarchy, level and member combos after the
	 * measure combo changed.
	 */
	private boolean fireMeasureUpdate() throws DataUtilException
	{
		boolean															bTemp = false;
		int																iOffset = 0;

		// The dimension combo is included because initDimensionData builds its list from the
		// selected measure; the measure combo itself is not reloaded.
		bTemp = initCombo(COMBO_DIMENSION);
		if (!bTemp)
			return bTemp;

		bTemp = initCombo(COMBO_HIERARCHY);
		if (!bTemp)
			return bTemp;

		bTemp = initCombo(COMBO_LEVEL);
		if (!bTemp)
			return bTemp;

		bTemp = initCombo(COMBO_MEMBER);
		if (!bTemp)
			return bTemp;

		return bTemp;
	}

	/**
	 * Uses one of two sources. A non-empty dimension-context vector of unique ids wins over the
	 * measure. The measure's dimensions are used only when that vector is null. A non-null but
	 * empty vector, or a null measure with no vector, returns null.
	 */
	private MDDimension[] getDimensions(String strBusSelectedMeasure) throws MetadataManagerException
	{
		MDDimension[]													dims = null;
		Vector															vector = null;
		int																i = -1;

		ComponentContext												componentContext = getComponentContext();

		if (componentContext == null)
			return null;

		vector = componentContext.getDimensionContext();

		if (strBusSelectedMeasure != null && strBusSelectedMeasure.length() != 0 && vector == null)
		{
			dims = componentContext.getMetadataManager().getMeasure("Unique ID", strBusSelectedMeasure).getDimensions();
		}
		else if (vector != null && !vector.isEmpty())
		{
			dims = new MDDimension[vector.size()];

			for (i = 0; i < vector.size(); i++)
				dims[i] = componentContext.getMetadataManager().getDimension("Unique ID", (String)vector.elementAt(i));
		}

		return dims;
	}
		
/**
	* Inits dimension's combo model.
	* @return True for successful
	*/	
	private boolean initDimensionData()
	{
		boolean															bFoundNonPlanning = false;
		boolean															bTemp = false;
		int																iInd = -1;
		MDDimension														dim = null;
		MDDimension[]													aMDDims = null;
		Vector															vector = null;
		DimensionMember													member = null;
		String															strTemp = null;
		String															strName = null;
		String															strDisplayName = null;
		String															strBusUniqueName = null;
		MDHierarchy[]													hier = null;

		ComponentContext												componentContext = getComponentContext();
		BuilderCombo													combo = null;

		// Without a dimension combo there is nothing to load, which counts as success.
		if (getDimensionCombo() == null)
			return true;

		if (componentContext == null)
			return false;

		combo = getCombo(COMBO_DIMENSION);
		if (combo == null)
			return false;

		if (componentContext.getMetadataManager() == null)
			return false;

		try
		{
			// Reads the current measure selection, so the measure combo must already be loaded.
			aMDDims = getDimensions(getSelectedItem(COMBO_MEASURE));

			vector = new Vector();

			for (iInd = 0; aMDDims != null && iInd < aMDDims.length; iInd++)
			{
				dim = aMDDims[iInd];
				if (dim != null)
				{
					try
					{
						// Dimensions without hierarchies are skipped. An error while reading them
						// is reported and skips only that dimension.
						hier = dim.getHierarchies();
						if (hier == null || hier.length == 0)
							continue;
					}
					catch (Exception e)
					{
						if (getErrorHandler() != null)
							getErrorHandler().error(e, this.getClass().getName(), "initDimensionData()");

						continue;
					}
					// "dimName" gives the id that getters return and setters match; the display
					// label comes from the context's label type.
					strBusUniqueName = new String(DataUtils.getMdObjectDesc(dim, "dimName"));
					strDisplayName = DataUtils.getMdObjectDesc(dim, componentContext.getDisplayLabelType());
					// Entries with an empty id or a missing or empty label are dropped.
					if (strBusUniqueName.length() == 0 || strDisplayName == null || strDisplayName.length() == 0)
						continue;
					member = new DimensionMember(strBusUniqueName, strDisplayName);
				}
				else
					continue;
				vector.addElement(member);
			}
		}
		catch (MetadataManagerException e)
		{
			if (getErrorHandler() != null)
				getErrorHandler().error(e, this.getClass().getName(), "initDimensionData()");

			return false;
		}

		// An empty result empties and disables the combo but still returns true, so the dependent
		// reloads continue.
		if (vector.size() == 0)
		{
			setInitializing(true);
			combo.flushContents();
			combo.setEnabled(false);
			setInitializing(false);
			return true;
		}
		
		setInitializing(true);
		combo.setEnabled(true);
		initComboData(vector, COMBO_DIMENSION, combo.isForceMoreItem());
		setInitializing(false);

		return true;
	}

/**
	* Inits member's combo model.
	* @return True for successful
	*/	
	private boolean initMemberData() throws DataUtilException
	{
		boolean															bTemp = false;
		int																iIndex = -1;
		String															strBusSelectedItem = null;
		String															strBusSelectedDimension = null;
		String															strBusSelectedHierarchy = null;
		String															strBusSelectedLevel = null;
		Vector															vector = null;
		Vector															vectorLevels = null;

		ComponentContext												componentContext = getComponentContext();
		BuilderCombo													combo = null;

		if (getMemberCombo() == null)
			return true;

		if (componentContext == null)
			return false;

		combo = getCombo(COMBO_MEMBER);
		if (combo == null)
			return false;

		// Member lookup needs a dimension; the hierarchy and level selections may be null.
		strBusSelectedDimension = getSelectedItem(COMBO_DIMENSION);
		strBusSelectedHierarchy = getSelectedItem(COMBO_HIERARCHY);

		// Without a dimension, bTemp stays false and vector stays null; the check below
		// short-circuits on !bTemp before vector.size() is reached.
		if (strBusSelectedDimension == null || strBusSelectedDimension.length() <= 0)
		{
			bTemp = false;
		}
		else
		{
			vector = new Vector();

			strBusSelectedLevel = getSelectedItem(COMBO_LEVEL);
			// A selected level is wrapped in a vector to filter members by that level; otherwise
			// null is passed.
			if (strBusSelectedLevel != null)
			{
				vectorLevels = new Vector();
				vectorLevels.addElement(strBusSelectedLevel);
			}

			// Members come from the query context, unlike the other lists, which come from the
			// metadata manager.
			bTemp = DataUtils.getDimensionMembers(componentContext.getQueryContext(), strBusSelectedDimension, strBusSelectedHierarchy, vectorLevels, 
								   componentContext.getDisplayLabelType(), vector);
		}
		
		if (!bTemp || vector.size() == 0)
		{
			setInitializing(true);
			combo.flushContents();
			combo.setEnabled(false);
			setInitializing(false);
			// Unlike the other init methods, an empty result returns false here, so
			// fireComboUpdate reports false after a dimension, hierarchy or level change that
			// yields no members.
			return false;
		}
		else
		{
			setInitializing(true);
			combo.setEnabled(true);
			initComboData(vector, COMBO_MEMBER, combo.isForceMoreItem());
			setInitializing(false);
			return true;
		}
	}

/**
	* Inits hierarchy's combo model.
	* @return True for successful
	*/	
	private boolean initHierarchyData()
	{
		boolean															bTemp = false;
		int																iIndex = -1;
		String															strBusSelectedItem = null;
		String															strBusSelectedDimension = null;
		Vector															vectorDims = null;
		Vector															vectorHiers = null;
		String															strTemp = null;
		DimensionMember													dimMember = null;

		ComponentContext												componentContext = getComponentContext();
		BuilderCombo													combo = null;

		if (getHierarchyCombo() == null)
			return true;

		if (componentContext == null)
			return false;

		combo = getCombo(COMBO_HIERARCHY);
		if (combo == null)
			return false;

		strBusSelectedDimension = getSelectedItem(COMBO_DIMENSION);

		if (strBusSelectedDimension == null || strBusSelectedDimension.length() <= 0)
		{
			bTemp = false;
		}
		else
		{
			try
			{
				vectorHiers = new Vector();

				strTemp = null;
				// A CalcBuilderContext may fix the hierarchy for the dimension. When it returns
				// one, only that hierarchy is listed.
				if (componentContext instanceof CalcBuilderContext)
					strTemp = DataUtils.getHierarchy((CalcBuilderContext)componentContext, strBusSelectedDimension);
				if (strTemp != null)
				{
					dimMember = DataUtils.getHierarchy(componentContext.getMetadataManager(), strTemp, componentContext.getDisplayLabelType());
					if (dimMember != null)
					{
						vectorHiers.addElement(dimMember);
						bTemp = true;
					}
				}
				else
					bTemp = DataUtils.getHierarchies(componentContext.getMetadataManager(), strBusSelectedDimension, componentContext.getDisplayLabelType(), vectorHiers);
			}
			catch (MetadataManagerException e)
			{
				if (getErrorHandler() != null)
					getErrorHandler().error(e, this.getClass().getName(), "initHierarchyData()");

				bTemp = false;
			}
		}
		
		// As in initMemberData, vectorHiers is null when no dimension is selected, and the !bTemp
		// test keeps vectorHiers.size() from being reached.
		if (!bTemp || vectorHiers.size() == 0)
		{
			setInitializing(true);
			combo.flushContents();
			combo.setEnabled(false);
			setInitializing(false);
			return true;
		}
		else
		{
			setInitializing(true);
			combo.setEnabled(true);
			initComboData(vectorHiers, COMBO_HIERARCHY, combo.isForceMoreItem());
			setInitializing(false);
			return true;
		}
	}

/**
	* Inits measure's combo model.
	* @return True for successful
	*/	
	private boolean initMeasureData()
	{
		boolean															bTemp = false;
		boolean															bUseDefault = true;
		int																iInd = -1;
		Vector															vector = null;

		ComponentContext												componentContext = getComponentContext();
		BuilderCombo													combo = null;

		if (getMeasureCombo() == null)
			return true;

		if (componentContext == null)
			return false;

		vector = new Vector();

		Vector measureContext = componentContext.getMeasureContext();
		// A non-empty measure context limits the list to those measures, labelled through their
		// "dimName" ids.
		if (measureContext != null && measureContext.size() > 0)
			bTemp = DataUtils.getMeasuresLabel(componentContext.getMetadataManager(), "dimName",
										   componentContext.getDisplayLabelType(),
										   measureContext,
										   vector);
		// If the limited list fails or comes back empty, all measures are loaded and bUseDefault
		// is cleared.
		if (!bTemp || vector.size() == 0)
		{
			bTemp = DataUtils.getMeasures(componentContext.getMetadataManager(), componentContext.getDisplayLabelType(), vector);
			bUseDefault = false;
		}
		// Unlike the other combos, an empty measure list leaves the combo untouched and returns
		// false.
		if (!bTemp || vector.size() == 0)
			return false;

		setInitializing(true);
		// bUseDefault is passed as bForceMoreItem, so "more" is always added after a limited list;
		// after the full list, canAddItemToCombo decides.
		bTemp = initComboData(vector, COMBO_MEASURE, bUseDefault);
		setInitializing(false);

		return bTemp;
	}

/**
	* Inits level's combo model.
	* @return True for successful
	*/	
	private boolean initLevelData()
	{
		boolean															bTemp = false;
		int																iIndex = -1;
		String															strBusSelectedItem = null;
		String															strBusSelectedDimension = null;
		String															strBusSelectedHierarchy = null;
		Vector															vector = null;
		DimensionMember													dimMember = null;

		ComponentContext												componentContext = getComponentContext();
		BuilderCombo													combo = null;

		if (getLevelCombo() == null)
			return true;

		if (componentContext == null)
			return false;

		combo = getCombo(COMBO_LEVEL);
		if (combo == null)
			return false;

		strBusSelectedDimension = getSelectedItem(COMBO_DIMENSION);
		strBusSelectedHierarchy = getSelectedItem(COMBO_HIERARCHY);

		// Levels need both a dimension and a hierarchy; if either is missing, the combo is emptied
		// and disabled.
		if (strBusSelectedDimension == null || strBusSelectedDimension.length() <= 0 ||
			strBusSelectedHierarchy == null || strBusSelectedHierarchy.length() <= 0)
			bTemp = false;
		else
		{
			vector = new Vector();
			
			// The periods entry is put into the vector before getLevels adds the real levels, with
			// COMBO_LEVEL_PERIODS as its id.
			if (isPeriodsLevelIncluded())
				vector.add(new DimensionMember(COMBO_LEVEL_PERIODS, CalcBuilder.getIntlString("timeCalcPeriods")));
			bTemp = DataUtils.getLevels(componentContext.getMetadataManager(), strBusSelectedDimension, strBusSelectedHierarchy, 
										componentContext.getDisplayLabelType(), vector);
		}		
		
		if (!bTemp || vector.size() == 0)
		{
			setInitializing(true);
			combo.flushContents();
			combo.setEnabled(false);
			setInitializing(false);
			// Returns true even when empty, so the member reload still runs and then finds no
			// level to filter on.
			return true;
		}
		else
		{
			setInitializing(true);
			combo.setEnabled(true);
			initComboData(vector, COMBO_LEVEL, combo.isForceMoreItem());
			setInitializing(false);
			return true;
		}
	}

/**
	* Inits data for the combo specified. Valid values are
	* COMBO_MEASURE, COMBO_DIMENSION, COMBO_MEMBER, COMBO_HIERARCHY, and COMBO_LEVEL.
	* @param iType				Type of combo to initialize data
	* @return True for successful
	* @exception DataUtilException	Thrown if failed
	*/	
	private boolean initCombo(int iType) throws DataUtilException
	{
		boolean															bInitData = false;

		// Dispatches to the loader for one type; any other value, including combined flags,
		// returns true without loading.
		if (iType == COMBO_MEASURE)
			bInitData = initMeasureData();
		else if (iType == COMBO_DIMENSION)
			bInitData = initDimensionData();
		else if (iType == COMBO_MEMBER)
			bInitData = initMemberData();
		else if (iType == COMBO_HIERARCHY)
			bInitData = initHierarchyData();
		else if (iType == COMBO_LEVEL)
			bInitData = initLevelData();
		else
			return true;

		return bInitData;
	}

	/**
	 * Initializes the data in the combo with the vector passed around.
	 *  @param vector The data to load on the combo.
	 *	@param iComboType The type of the combo to be initialized.
	 *	@param bForceMoreItem True if the "more" item is always added at the end.
	 */

	private boolean initComboData(Vector		vector,
									 int			iComboType,
									 boolean	bForceMoreItem)
	{
		boolean															bRetVal = true;
		boolean															bFound = false;
		String															strTemp = null;
		int																iIndex = -1;

		if (vector == null || vector.size() == 0)
			return false;

		BuilderCombo	combo = getCombo(iComboType);
		if (combo == null)
			return false;

		// Existing contents are removed first, so every call rebuilds the combo from the vector
		// alone.
		combo.flushContents();

		// Adds only the first getNonStickyItemCount entries; -1 or a count above the list size
		// means all. For example, 12 entries with a count of 10 adds the first 10.
		int iStartIndex = combo.getNonStickyItemCount();
		if (iStartIndex == -1 || iStartIndex > vector.size())
			iStartIndex = vector.size();

		// Kind 2 marks data items; setSelectedItem and processComboEvent search only this kind
		// through getListUserObjects(2).
		for (int i = 0; i < iStartIndex; i++)
			combo.addItem(vector.elementAt(i), 2, null);

		boolean bAddMoreItem = false;
		if (bForceMoreItem)
			bAddMoreItem = true;
		else
			bAddMoreItem = combo.canAddItemToCombo(vector, "more");

		// "more" is added as kind 1 after the data items; processComboEvent recognizes it to open
		// the chooser.
		if (bAddMoreItem)
			combo.addItem("more", 1, null);

		// Called after all items are in place; selection behaviour before this call depends on
		// BuilderCombo.
		combo.initializeContents();
		return true;
	}
	
	/**
	 * Looks the object up by "object_name" in the given label type and returns its unique id. It
	 * returns null when there is no context, when the lookup throws (after reporting), or when
	 * nothing is found.
	 */
	public String lookupMetadata(String strObject, 
								 String strLabelType)
	{
		MDObject														obj = null;
		ComponentContext												componentContext = getComponentContext();

		if (componentContext == null)		
			return null;

		try
		{
			obj = componentContext.getMetadataManager().getMDObject("object_name", strObject, strLabelType);
		}
		catch (MetadataManagerException e)
		{
			if (getErrorHandler() != null)
				getErrorHandler().error(e, this.getClass().getName(), "lookupMetadata (String, String)");
		}

		if (obj != null)
			return obj.getUniqueID();
		else
			return null;
	}
	
	/**
	 * Returns true if the class is initializing.
	 * @return True If the class is initializing.
	 */

	private boolean isInitializing()
	{
		return m_bIsInitializing;
	}

	/**
	 * Sets the class to the initializing mode.
	 * @param bIsInitializing True for initializing.
	 */
	private void setInitializing(boolean bIsInitializing)
	{
		m_bIsInitializing = bIsInitializing;
	}
	
	/**
	 * Returns the item at the unique id specified.
	 */	
	private DimensionMember getComboItem(int iType, String strBusUniqueName, String strLabelType)
	{
		DimensionMember													member = null;
		ComponentContext												componentContext = getComponentContext();

		if (componentContext == null)		
			return null;

		// Only measures (through the metadata manager) and members (through the query context,
		// within the currently selected dimension) can be resolved; other types return null.
		if (iType == COMBO_MEASURE)
			member = DataUtils.getMeasureLabel(componentContext.getMetadataManager(), strLabelType, 
								componentContext.getDisplayLabelType(), strBusUniqueName);
		else if (iType == COMBO_MEMBER)
			member = DataUtils.getDimensionMemberLabel(componentContext.getQueryContext(), strLabelType, 
								componentContext.getDisplayLabelType(),
								getDimension(),
								null,
								strBusUniqueName);

		return member;
	}	

/**
	* An inner class that handle the events when a user
	* interacts with the combo or one of its input components.
	*/
	private class ComboListener implements ActionListener
	{	
		/**
			* The constructor.
			*/
		public ComboListener() 
		{
			super();
		}		
		
		/**
			* Handles the combo's action events.
			*/
		public void actionPerformed(ActionEvent event) 
		{
			// actionPerformed cannot throw checked exceptions, so a DataUtilException from the
			// cascade is wrapped in a DataUtilRuntimeException and rethrown.
			try	
			{
				processComboEvent(event);
			}
			catch (DataUtilException e)
			{
				throw new DataUtilRuntimeException("BIB-18012", e);
			}			
		}
	}
}
