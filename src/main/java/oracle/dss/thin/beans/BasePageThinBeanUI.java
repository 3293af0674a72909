/*
 * Supplies the page-level pieces a host page renders around a thin bean: status line, location,
 * title, message type and the bottom button bar. Each public final getter first asks
 * getActiveChildDialog for an open child dialog and, if there is one, hands the whole request to
 * it, so that dialog's answer replaces this bean's own. Only when no child is open do the
 * protected getComponent hooks run, which subclasses override to supply content. Buttons come from
 * getPageButtonEvents and submit through generateOnClickSubmit, and process names are resolved by
 * climbing parent beans.
 */
package oracle.dss.thin.beans;

import oracle.cabo.ui.NodeUtils;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.beans.StyledTextBean;
import oracle.cabo.ui.beans.layout.CellFormatBean;
import oracle.cabo.ui.beans.layout.RowLayoutBean;
import oracle.cabo.ui.beans.layout.SpacerBean;
import oracle.cabo.ui.beans.layout.TableLayoutBean;
import oracle.cabo.ui.beans.nav.ButtonBean;
import oracle.cabo.ui.beans.nav.PageButtonBarBean;

public abstract class BasePageThinBeanUI
        extends BaseThinBeanUI
        implements PageThinBeanUI {
  public BasePageThinBeanUI()
  {
  }

  /**
   * With no child open, wraps the component's status node in a one-row table: a 100%-wide cell
   * holding the node, and a second cell holding a SpacerBean(8, 0) that keeps a small gap after
   * it. A null status node is returned as is, so no empty table is built.
   */
  public final UINode getPageStatusUINode(RenderingContext context)
  {
    PageThinBeanUI child = getActiveChildDialog();

    if (child != null)
      return child.getPageStatusUINode(context);

    UINode baseNode = getComponentPageStatusUINode(context);

    if (baseNode == null)
      return baseNode;

    TableLayoutBean tableLayout = new TableLayoutBean();
    RowLayoutBean row = new RowLayoutBean();
    tableLayout.addIndexedChild(row);

    CellFormatBean cell = new CellFormatBean();
    cell.setWidth("100%");
    cell.addIndexedChild(baseNode);
    row.addIndexedChild(cell);

    cell = new CellFormatBean();
    cell.addIndexedChild(new SpacerBean(8, 0));
    row.addIndexedChild(cell);

    return tableLayout;
  }

  /**
   * Tries the context-aware text first and falls back to the no-argument form only when that
   * yields null, so a subclass overriding only getPageStatusText() still shows its text. The text
   * is styled OraInstructionText; when both forms return null, no node is made.
   */
  protected UINode getComponentPageStatusUINode(RenderingContext context)
  {
    String statusText = getPageStatusText(context);
    if (statusText == null)
      statusText = getPageStatusText();
    return ((statusText != null) ?
            new StyledTextBean(statusText, "OraInstructionText") :
            null);
  }

  /**
   * Both status-text hooks default to null, meaning no status line.
   */
  protected String getPageStatusText(RenderingContext context)
  {
    return null;
  }
  protected String getPageStatusText()
  {
    return null;
  }

  public final UINode getLocationUINode(RenderingContext context)
  {
    // Retrieve from the active child dialog, if any.
    PageThinBeanUI child = getActiveChildDialog();

    if (child != null)
      return child.getLocationUINode(context);

    // No child dialog.
    else
      return getComponentLocationUINode(context);
  }

  protected UINode getComponentLocationUINode(RenderingContext context)
  {
    return null;
  }

  /**
   * An open child dialog's title takes precedence; otherwise getComponentPageTitle supplies it,
   * which is null by default.
   */
  public final String getPageTitle(RenderingContext context)
  {
    // Retrieve from the active child dialog, if any.
    PageThinBeanUI child = getActiveChildDialog();

    return ((child != null) ?
            child.getPageTitle(context) :
            getComponentPageTitle(context));
  }

  public String getProcessName()
  {
      return m_processName;
  }

  public void setProcessName(String processName)
  {
      m_processName = processName;
  }

  /**
   * An explicitly set process name wins. Otherwise the method climbs getParentThinBean links,
   * skipping parents that are not BasePageThinBeanUI, and asks the first page-level ancestor for
   * its getComponentParentProcessName rather than its getProcessName. The result is null when no
   * such ancestor exists or when it returns the default.
   */
  protected String getParentProcessName(RenderingContext context)
  {
      String processName = getProcessName();
      
      if (processName == null)
      {
          ChildThinBeanUI parentThinBeanUI = getParentThinBean();
          
          while ((parentThinBeanUI!=null) && 
                 !(parentThinBeanUI instanceof BasePageThinBeanUI))
              parentThinBeanUI = parentThinBeanUI.getParentThinBean();
          
          if (parentThinBeanUI instanceof BasePageThinBeanUI)
              processName = ((BasePageThinBeanUI)parentThinBeanUI).getComponentParentProcessName(context);
      }
      
      return processName;
  }

  /**
   * Hook consulted by descendant beans' getParentProcessName; the default null leaves them without
   * a process name.
   */
  public String getComponentParentProcessName(RenderingContext context)
  {
      return null;
  }

  protected String getComponentPageTitle(RenderingContext context)
  {
    return null;
  }

  public final String getPageMessageType(RenderingContext context)
  {
    // Retrieve from the active child dialog, if any.
    PageThinBeanUI child = getActiveChildDialog();

    return ((child != null) ?
            child.getPageMessageType(context) :
            getComponentPageMessageType(context));
  }

  /**
   * "none" is reported when neither a child dialog nor a subclass supplies a message type.
   */
  protected String getComponentPageMessageType(RenderingContext context)
  {
    return "none";
  }

  public final UINode getPageButtonsUINode(RenderingContext context)
  {
    // Retrieve from the active child dialog, if any.
    PageThinBeanUI child = getActiveChildDialog();

    return ((child != null) ?
            child.getPageButtonsUINode(context) :
            getComponentPageButtonsUINode(context));
  }

  /**
   * Builds the bar lazily on the first event, so a null or empty event array yields null rather
   * than an empty bar. For each event, the label sets the button text and access key, the
   * accessFormat resource string, label and short description go to CaboUtils for the accessible
   * description, and onclick comes from getPageButtonEventOnClick.
   */
  protected UINode getComponentPageButtonsUINode(RenderingContext context)
  {
    // Create the button bar.
    PageButtonBarBean buttonBar = null;

    String[] events = getPageButtonEvents();

    if (events != null)
      for (int i = 0; i < events.length; i++)
      {
        if (buttonBar == null)
          buttonBar = new PageButtonBarBean();

        // Build the button.
        ButtonBean button = new ButtonBean();

        String label = getPageButtonEventLabel(events[i]);
        String shortDesc = getPageButtonEventShortDesc(events[i]);
        NodeUtils.setTextAndAccessKey(button, label);
        CaboUtils.setAccessKeyShortDesc(context, button,
                                        getResourceString("accessFormat"),
                                        label,
                                        shortDesc);        

        button.setOnClick(getPageButtonEventOnClick(events[i]));

        buttonBar.addIndexedChild(button);
      }

    return buttonBar;
  }

  public String getPageButtonEventOnClick(String eventName)
  {
    return generateOnClickSubmit(eventName);
  }
  /**
   * Defaults to getPregeneratedEvents, which is final and returns null, so no buttons appear
   * unless a subclass overrides this method.
   */
  public String[] getPageButtonEvents()
  {
    return getPregeneratedEvents();
  }

  public String getPageButtonEventLabel(String eventName)
  {
    return getEventLabel(eventName);
  }

  /**
   * The short description falls back to the label, and both are null by default because
   * getEventLabel is final and returns null.
   */
  public String getPageButtonEventShortDesc(String eventName)
  {
    return getPageButtonEventLabel(eventName);
  }

  public final String[] getPregeneratedEvents()
  {
    return null;
  }

  public final String getEventLabel(String eventName)
  {
    return null;
  }

  /**
   * Joins getEventOrigin, the event name and "();return false;"; for example, origin "p_" and
   * event "apply" give "p_apply();return false;". The trailing return false cancels the browser's
   * default click action after the call.
   */
  @Override
  public final String generateOnClickSubmit(String eventName)
  {
    StringBuffer buffer = new StringBuffer();

    buffer.append(getEventOrigin());
    buffer.append(eventName);
    buffer.append("();return false;");
    return buffer.toString();
  }

  /**
   * Closes the page dialog.
   */
  protected void close(QueryParameterProvider provider)
          throws ThinException
  {
    // Ask the parent to close this child dialog.
    if (getParentThinBean() != null)
      getParentThinBean().closeChildDialog(provider);
  }

  /**
   * Set through setProcessName; while null, getParentProcessName looks to ancestor page beans
   * instead.
   */
  protected String m_processName;
}
