/*
 * Base for customizer sections. It holds a title, a description and a shared
 * FormatCustomizerContext, and passes that context and the current UIFormat down to each child
 * that is itself a FormatSection. The context is pushed both when it is set and when a child is
 * added later, so children end up sharing one context whichever order setup happens in. Input
 * handling visits children before the section's own input. The grid view falls back to a new
 * ThinCrosstab when the context provides none.
 */
package oracle.dss.thin.beans.gridViewCustomizer;

import java.util.Enumeration;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UINode;
import oracle.dss.gridView.UIFormat;
import oracle.dss.thin.beans.BIMessageData;
import oracle.dss.thin.beans.ChildThinBeanUI;
import oracle.dss.thin.beans.QueryParameterProvider;
import oracle.dss.thin.beans.ThinException;
import oracle.dss.thin.beans.crosstab.ThinCrosstab;
import oracle.dss.thin.beans.dataViewCustomizer.FormatContainer;
import oracle.dss.thin.beans.gridView.ThinGridView;

public abstract class BaseFormatSection extends FormatContainer implements
    FormatSection
{
  public BaseFormatSection()
  {
    setTitle(null);
    setDescription(null);
  }

  public String getTitle()
  {
    return m_title;
  }

  public void setTitle(String s)
  {
    m_title = s;
  }

  public String getDescription()
  {
    return m_description;
  }

  public void setDescription(String s)
  {
    m_description = s;
  }

  public abstract UINode getContentUINode(RenderingContext renderingcontext);

  public void setFormatCustomizerContext(FormatCustomizerContext formatcustomizercontext)
  {
    m_context = formatcustomizercontext;
    for(int i = 0; i < getChildCount(); i++)
    {
      ChildThinBeanUI childthinbeanui = getChild(i);
      if(childthinbeanui instanceof FormatSection)
        ((FormatSection)childthinbeanui).setFormatCustomizerContext(formatcustomizercontext);
    }

    // Setting a context resets the component; in BaseFormats this discards the cached format list.
    resetComponent();
  }

  public void resetComponent()
  {
  }

  public FormatCustomizerContext getFormatCustomizerContext()
  {
    return m_context;
  }

  public void addChild(ChildThinBeanUI childthinbeanui)
  {
    // A child added before the context is set receives null here, then gets the real context when
    // setFormatCustomizerContext later recurses.
    super.addChild(childthinbeanui);
    if(childthinbeanui instanceof FormatSection)
      ((FormatSection)childthinbeanui).setFormatCustomizerContext(m_context);
  }

  /**
   * Never returns null. Without a context or a grid view, a fresh ThinCrosstab is created on each
   * call, so the returned instance is not retained.
   */
  public ThinGridView getGridView()
  {
    ThinGridView thingridview = null;
    if(getFormatCustomizerContext() != null)
      thingridview = getFormatCustomizerContext().getGridView();
    if(thingridview == null)
      thingridview = new ThinCrosstab();
    return thingridview;
  }

  public void setUIFormat(UIFormat uiformat)
  {
    // Only forwards to FormatSection children; the section itself stores nothing.
    for(int i = 0; i < getChildCount(); i++)
    {
      ChildThinBeanUI childthinbeanui = getChild(i);
      if(childthinbeanui instanceof FormatSection)
        ((FormatSection)childthinbeanui).setUIFormat(uiformat);
    }

  }

  /**
   * The default apply and cancel do nothing and return 0.
   */
  public int handleApplyEvent(QueryParameterProvider queryparameterprovider)
    throws ThinException
  {
    return 0;
  }

  public int handleCancelEvent(QueryParameterProvider queryparameterprovider)
    throws ThinException
  {
    return 0;
  }

  protected void populateComponentMessageData(RenderingContext renderingcontext, BIMessageData bimessagedata)
  {
    super.populateComponentMessageData(renderingcontext, bimessagedata);
  }

  public void processInput(QueryParameterProvider queryparameterprovider)
    throws ThinException
  {
    // Returns at once when notRendered reports the section was not rendered for this request.
    if(notRendered(queryparameterprovider))
      return;
    Enumeration enumeration = m_children.elements();
    do
    {
      if(!enumeration.hasMoreElements())
        break;
      ChildThinBeanUI childthinbeanui = (ChildThinBeanUI)enumeration.nextElement();
      // pages used as dialogs process their own input
      if(!(childthinbeanui instanceof FormatPage) || !((FormatPage)childthinbeanui).isDialogFlag())
        childthinbeanui.processInput(queryparameterprovider);
    } while(true);
    // Children are processed before the section's own input.
    processComponentInput(queryparameterprovider);
  }

  public boolean isDialogBeingRendered()
  {
    // True only when the parent is a BaseFormatSection whose current child dialog is this section.
    if((getParentThinBean() instanceof BaseFormatSection) && ((BaseFormatSection)getParentThinBean()).getChildDialog() == this)
      return true;
    else
      return false;
  }

  /**
   * Shared with every FormatSection descendant.
   */
  protected FormatCustomizerContext m_context;
  protected String m_title;
  protected String m_description;
}
