/*
 * Base for format-customizer pages that open as dialogs. It routes the apply, cancel and
 * breadcrumb events. It keeps the breadcrumb trail in the shared FormatCustomizerContext in step
 * with the active child dialog, and it closes dialogs by walking up the parent chain. Apply (only
 * when isValid passes) and cancel both go through backtoParent, which resets this page and drops
 * its breadcrumb. It then either notifies the nearest FormatCustomizer with code 0 or 1, or closes
 * the active dialog of the nearest ancestor page. A breadcrumb click closes the child dialogs open
 * under this page.
 */
package oracle.dss.thin.beans.gridViewCustomizer;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UINode;
import oracle.dss.thin.beans.CaboUtils;
import oracle.dss.thin.beans.ChildThinBeanUI;
import oracle.dss.thin.beans.PageThinBeanUI;
import oracle.dss.thin.beans.QueryParameterProvider;
import oracle.dss.thin.beans.ThinException;

public abstract class BaseFormatPage extends BaseFormatSection implements
    FormatPage
{
  public BaseFormatPage()
  {
    m_isChildDialog = false;
    m_displayError = true;
    // A null link title makes getLinkTitle fall back to the page title.
    setLinkTitle(null);
  }

  public void init(QueryParameterProvider queryparameterprovider)
  {
  }

  public int handleComponentEvent(QueryParameterProvider queryparameterprovider)
    throws ThinException
  {
    String event = queryparameterprovider.getQueryParameter("event");
    if(event.equals("bi_applyFormat"))
    {
      // An invalid page returns 0 without applying, so the dialog and its breadcrumb stay in
      // place.
      if(isValid())
        return handleApplyEvent(queryparameterprovider);
      return 0;
    } else
    {
      if(event.equals("bi_cancel"))
        return handleCancelEvent(queryparameterprovider);
      if(event.equals("bi_fmBreadCrumb"))
        return handleBreadCrumbEvent(queryparameterprovider);
    }
    // Any other event goes to the inherited handler.
    return super.handleComponentEvent(queryparameterprovider);
  }

  public int handleApplyEvent(QueryParameterProvider queryparameterprovider)
    throws ThinException
  {
    // Code 0 is what the enclosing FormatCustomizer receives for apply.
    return backtoParent(queryparameterprovider, 0);
  }

  public int handleCancelEvent(QueryParameterProvider queryparameterprovider)
    throws ThinException
  {
    // Code 1 is what the enclosing FormatCustomizer receives for cancel.
    return backtoParent(queryparameterprovider, 1);
  }

  public int handleBreadCrumbEvent(QueryParameterProvider queryparameterprovider)
    throws ThinException
  {
    // Each pass drops the breadcrumb of the active dialog. The loop ends when getActiveChildDialog
    // yields null or a dialog that removeDialog declines to detach.
    for(PageThinBeanUI pagethinbeanui = getActiveChildDialog(); removeDialog(pagethinbeanui); pagethinbeanui = getActiveChildDialog())
      getFormatCustomizerContext().removeBreadCrumb(pagethinbeanui);

    return 0;
  }

  /**
   * The walk stops at the first ancestor that is a FormatCustomizer, which is reset and told the
   * event code, or at the first ancestor page that has an active child dialog, which is removed. A
   * page ancestor without an active dialog is passed over. Always returns 0.
   */
  protected int backtoParent(QueryParameterProvider queryparameterprovider, int i)
  {
    // This page's own nested dialogs are closed first, so their breadcrumbs go before this page's.
    resetComponent();
    getFormatCustomizerContext().removeBreadCrumb(this);
    ChildThinBeanUI childthinbeanui = getParentThinBean();
    for(; childthinbeanui != null; childthinbeanui = childthinbeanui.getParentThinBean())
      if(childthinbeanui instanceof FormatCustomizer)
      {
        FormatCustomizer formatcustomizer = (FormatCustomizer)childthinbeanui;
        formatcustomizer.reset();
        formatcustomizer.fireDialogEvent(queryparameterprovider, i);
        break;
      }
      else
      if(childthinbeanui instanceof PageThinBeanUI)
      {
        PageThinBeanUI pagethinbeanui = ((PageThinBeanUI)childthinbeanui).getActiveChildDialog();
        if(pagethinbeanui != null)
        {
          removeDialog(pagethinbeanui);
          break;
        }
      }

    return 0;
  }

  /**
   * Detaches the dialog only when it is its parent page's active child. It returns false for null
   * or any other case, which is what ends the loops in resetComponent and handleBreadCrumbEvent.
   * Resetting the dialog first closes its own nested dialogs.
   */
  protected boolean removeDialog(PageThinBeanUI pagethinbeanui)
  {
    if(pagethinbeanui == null)
      return false;
    if(pagethinbeanui instanceof FormatPage)
      ((FormatPage)pagethinbeanui).resetComponent();
    ChildThinBeanUI childthinbeanui = pagethinbeanui.getParentThinBean();
    if((childthinbeanui instanceof PageThinBeanUI) && ((PageThinBeanUI)childthinbeanui).getActiveChildDialog() == pagethinbeanui)
    {
      // After the parent's dialog is cleared, the walk starts at that parent. It turns off error
      // display for one check on the nearest BaseFormatPage, and it stops early at a
      // FormatCustomizer.
      for(((PageThinBeanUI)childthinbeanui).setChildDialog(null); childthinbeanui != null; childthinbeanui = childthinbeanui.getParentThinBean())
      {
        if(childthinbeanui instanceof BaseFormatPage)
        {
          ((BaseFormatPage)childthinbeanui).setDisplayError(false);
          break;
        }
        if(childthinbeanui instanceof FormatCustomizer)
          break;
      }

      return true;
    } else
    {
      return false;
    }
  }

  public void setChildDialog(PageThinBeanUI pagethinbeanui)
  {
    // On null, the crumb removed is the dialog still held in m_childDialog, before super clears
    // it.
    if(pagethinbeanui == null)
      getFormatCustomizerContext().removeBreadCrumb(m_childDialog);
    else
      getFormatCustomizerContext().addBreadCrumb(pagethinbeanui);
    super.setChildDialog(pagethinbeanui);
  }

  public void resetComponent()
  {
    PageThinBeanUI pagethinbeanui;
    // Closes nested dialogs one level at a time until none is active or removeDialog refuses.
    for(pagethinbeanui = getActiveChildDialog(); removeDialog(pagethinbeanui); pagethinbeanui = getActiveChildDialog());
  }

  public String[] getPageButtonEvents()
  {
    // Each name returned is an event that handleComponentEvent routes.
    return (new String[] {
      "bi_cancel", "bi_applyFormat"
    });
  }

  public String getPageButtonEventLabel(String s)
  {
    // Null or unknown events get no label.
    if(s == null)
      return null;
    if(s.equals("bi_cancel"))
      return getResourceString("cancel");
    if(s.equals("bi_applyFormat"))
      return getResourceString("apply");
    else
      return null;
  }

  public String getPageButtonEventShortDesc(String s)
  {
    // Unlike the label, unknown events fall through to the inherited description.
    if(s != null)
    {
      if(s.equals("bi_cancel"))
        return getResourceString("cancelDesc");
      if(s.equals("bi_applyFormat"))
        return getResourceString("applyDesc");
    }
    return super.getPageButtonEventShortDesc(s);
  }

  public String getSubmitFormFunction(RenderingContext renderingcontext, String s)
  {
    // Apply is built with true and cancel with false as the second argument, and the two scripts
    // are concatenated.
    String script = CaboUtils.getSubmitValidateFormScript(renderingcontext, true, s, getEventSource(), getEventOrigin(), null, "bi_applyFormat", (String[][])null, getEventTarget("bi_applyFormat"));
    script += CaboUtils.getSubmitValidateFormScript(renderingcontext, false, s, getEventSource(), getEventOrigin(), null, "bi_cancel", (String[][])null, getEventTarget("bi_cancel"));
    return script;
  }

  public String getLinkTitle()
  {
    if(m_linkTitle != null)
      return m_linkTitle;
    else
      return getTitle();
  }

  public void setLinkTitle(String s)
  {
    m_linkTitle = s;
  }

  public String getLinkDestination(RenderingContext renderingcontext, String s)
  {
    // The breadcrumb link submits bi_fmBreadCrumb to this page, which handleBreadCrumbEvent
    // serves.
    return CaboUtils.getSubmitFormScriptWithEventTarget(renderingcontext, true, false, true, s, getEventSource(), getEventOrigin(), null, "bi_fmBreadCrumb", (String[][])null, getEventTarget("bi_fmBreadCrumb"));
  }

  public void setDialogFlag(boolean flag)
  {
    // Set by BaseFormats.addFormatDialog. BaseFormatSection.processInput skips pages flagged here.
    m_isChildDialog = flag;
  }

  public boolean isDialogFlag()
  {
    return m_isChildDialog;
  }

  public String getComponentPageTitle(RenderingContext renderingcontext)
  {
    return getTitle();
  }

  protected String getPageStatusText()
  {
    return getDescription();
  }

  private FormatCustomizer getFormatCustomizer()
  {
    ChildThinBeanUI childthinbeanui;
    // Returns the nearest FormatCustomizer ancestor, or null when there is none.
    for(childthinbeanui = getParentThinBean(); childthinbeanui != null; childthinbeanui = childthinbeanui.getParentThinBean())
      if(childthinbeanui instanceof FormatCustomizer)
        return (FormatCustomizer)childthinbeanui;

    return null;
  }

  protected UINode getComponentLocationUINode(RenderingContext renderingcontext)
  {
    FormatCustomizer formatcustomizer = getFormatCustomizer();
    // Uses the enclosing customizer's location node when one exists.
    if(formatcustomizer != null)
      return formatcustomizer.getComponentLocationUINode(renderingcontext);
    else
      return super.getComponentLocationUINode(renderingcontext);
  }

  protected boolean isComponentMessageDataAvailable()
  {
    // removeDialog clears this flag on the nearest page ancestor when a dialog beneath it closes.
    if(m_displayError)
      return true;
    // suppressed once, then shown again on the next request
    m_displayError = true;
    return false;
  }

  public void setDisplayError(boolean flag)
  {
    m_displayError = flag;
  }

  protected boolean m_isChildDialog;
  /**
   * True except for the single check after a child dialog has closed.
   */
  protected boolean m_displayError;
  protected String m_linkTitle;
}
