/*
 * Creates or edits a stoplight format through a name field, a threshold section and two selections
 * sections. setFormatCustomizerContext shows only one selections section, chosen by whether the
 * grid view is a ThinTable. In embedded use, apply goes to the superclass. After init() the page
 * is standalone: init builds a new selection stoplight format, and apply pushes every visible
 * section's state into it, applies it to the grid view and returns to the parent. Validity needs
 * both the superclass and the thresholds to pass, and messages are added only when m_displayError
 * is set.
 */
package oracle.dss.thin.beans.gridViewCustomizer;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UINode;
import oracle.dss.gridView.UIFormat;
import oracle.dss.rules.discriminator.Discriminator;
import oracle.dss.thin.beans.BIMessageData;
import oracle.dss.thin.beans.ChildThinBeanUI;
import oracle.dss.thin.beans.QueryParameterProvider;
import oracle.dss.thin.beans.ThinException;
import oracle.dss.thin.beans.crosstabCustomizer.CrosstabFormatUtils;
import oracle.dss.thin.beans.gridView.ThinGridView;
import oracle.dss.thin.beans.table.ThinTable;

/**
 * Provides the user interface for creating and editing a stoplight format.
 * 
 */
public class StoplightFormatPage extends MoreFormatPage
{
  public StoplightFormatPage()
  {
    setThinBeanName("StopFm");

    // created named elements
    m_name       = new FormatName();
    addChild(m_name);

    m_thresholds = new ThresholdSection();
    addChild(m_thresholds);
    
    m_crosstabSelections = new SelectionsSection();
    addChild(m_crosstabSelections);

    m_tableSelections = new TableSelectionsSection();
    addChild(m_tableSelections);
  }
     
  /**
   * Edit mode prefers the edit title and otherwise the "edit" resource; new mode prefers the plain
   * title and otherwise the "new" resource.
   */
  public String getTitle()
  {
	String result = null;
	if (isEditMode())
	{
	  result = super.getEditTitle();
	  if (result == null)
	  {
        result = getResourceString("fm_EditStoplightFormatTitle");
	  }
	}
	else
	{
	  result = super.getTitle();
      if (result == null)
      {
    	result = getResourceString("fm_NewStoplightFormatTitle"); 
      }
	}
	return result;
  }

  /**
   * The defaults differ for table views: a ThinTable grid view gets the table-specific text in
   * both modes.
   */
  public String getDescription()
  {
	String result = null;
	if (isEditMode())
	{
	  result = super.getEditDescription();
	  if (result == null)
	  {
		ThinGridView gridView = this.getGridView();
	    if (gridView instanceof ThinTable)
	    {
	      result = getResourceString("fm_EditTableStoplightFormatDescription");
	    }
	    else
	    {
	      result = getResourceString("fm_EditStoplightFormatDescription");
	    }
	  }
	}
	else
	{
	  result = super.getDescription();
      if (result == null)
      {
    	ThinGridView gridView = this.getGridView();
    	if (gridView instanceof ThinTable)
  	    {
    	  result = getResourceString("fm_NewTableStoplightFormatDescription");
  	    }
    	else
    	{
          result = getResourceString("fm_NewStoplightFormatDescription");
    	}
      }
	}
    
    return result;
  }
  
  public UINode getContentUINode(RenderingContext context)
  {
    if (m_UINode == null)
    {
      m_UINode = new StoplightFormatPageBean(this);
    }
    return m_UINode;
  }
  
  public void init(QueryParameterProvider provider)
  {
    // The provider is ignored; the page is always set up the same way.
    init();
  }
  
  public void init()
  {
    // reset the format page
	resetComponent();
	
	// create a new format and load it
	FormatCustomizerContext formatCustomizerContext = getFormatCustomizerContext();
	ThinGridView gridView = getGridView();
    // Needs a non-null context and format model. The new format is stored in the context before
    // setUIFormat, so sections that read the context see the same format.
    UIFormat format = CrosstabFormatUtils.getFormatModel(gridView).createSelectionStoplightFormat(null);  
    Discriminator showFormatName = CrosstabFormatUtils.getStoplightDiscriminator(gridView);
    format.setDiscriminator(showFormatName);
    formatCustomizerContext.setUIFormat(format);
    setUIFormat(format);
    
	// Once set, every later handleApplyEvent takes the standalone branch; this class never clears
	// the flag.
	standalone = true;
  }
   	   
  /**
   * This function is used to set the state of the "FormatCustomizer".
   *
   * @param context - the current state of the format customizer
   */
  public void setFormatCustomizerContext(FormatCustomizerContext context)
  {
    // A null context, or one without a grid view, leaves everything unchanged and skips the
    // superclass call.
    if (context != null && context.getGridView() != null)
    {
   	  if (context.getGridView() instanceof ThinTable)
   	  {
   	  	m_crosstabSelections.setVisible(false);
   	  	m_tableSelections.setVisible(true);
   	  	m_selections = m_tableSelections;
   	  }
   	  else
   	  {
   	  	m_crosstabSelections.setVisible(true);
   	  	m_tableSelections.setVisible(false);
   	  	m_selections = m_crosstabSelections;
   	  }
      // Called after visibility and m_selections are set, so the superclass sees the chosen
      // selections section.
      super.setFormatCustomizerContext(context);

  	}
  }
    
  public boolean isValid()
  {
    if (super.isValid() == false)
    {
      return false;
    }
    // Thresholds are checked only when the superclass checks pass.
    return m_thresholds.isValid();
  }
  
  protected void populateComponentMessageData(RenderingContext context, BIMessageData messageData)
  {
    // The m_displayError flag controls both the superclass messages and the threshold messages.
    if (m_displayError)
    {
      super.populateComponentMessageData(context, messageData);
	  if (m_thresholds != null)
	  {
	    m_thresholds.populateComponentMessageData(context, messageData);
	  }
    }
  }

  /**
   * Does nothing; the format is applied in handleApplyEvent.
   *
   * @return - always 0
   */
  public int apply()
  {
    
    return 0;
  }

  public int handleApplyEvent(QueryParameterProvider provider) throws ThinException
  {
    int nextState = 0;
    if (standalone == false)
    {	
      nextState = super.handleApplyEvent(provider);
    }
    else
    {
      // Make sure that section state is updated.
      for (int i = 0; i < getChildCount(); i++)
      {
    	ChildThinBeanUI child = getChild(i);
    	if (child instanceof FormatSection)
    	{
    	  FormatSection section = (FormatSection)child;
    	  if (section.isVisible() == true)
    	  {
            section.handleApplyEvent(provider);
    	  }
    	}
      }

      FormatCustomizerContext formatCustomizerContext = getFormatCustomizerContext();
      UIFormat format = formatCustomizerContext.getUIFormat();
	  ThinGridView gridView = getGridView();
      // Applies the format from the context, which by now holds the state of every applied
      // section.
      CrosstabFormatUtils.applyStoplightFormat(gridView, format);
      
      // Returns to the parent page with state 0 once the format is applied.
      nextState = backtoParent(provider, 0);
    }
    return nextState;
  }

  /**
   * Exactly one of these two is visible, chosen in setFormatCustomizerContext.
   */
  protected SelectionsSection m_crosstabSelections = null;
  protected TableSelectionsSection m_tableSelections = null;

  /**
   * A back pointer that allows us to access quickly the bean that 
   * represents this bean on the client.
   */
  protected UINode m_UINode = null;
  
  protected boolean standalone = false;
  
  protected ThresholdSection m_thresholds = null;
}
