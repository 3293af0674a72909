/*
 * Wraps one MembersSection as a page for choosing dimension members. Validity, reset, listeners,
 * edit setup and apply input are delegated to that section, while the base page supplies the rest.
 * Title and description fall back to resource text when the base page has none, and the title
 * names the current condition element's dimension. When shown as a dialog, the saved state carries
 * a flag, so restoring it re-registers the page as its parent's child dialog.
 */
package oracle.dss.thin.beans.gridViewCustomizer;

import java.beans.PropertyChangeListener;
import java.text.MessageFormat;
import java.util.List;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UINode;
import oracle.dss.gridView.ConditionElement;
import oracle.dss.thin.beans.BIMessageData;
import oracle.dss.thin.beans.PageThinBeanUI;
import oracle.dss.thin.beans.QueryParameterProvider;
import oracle.dss.thin.beans.ThinException;
import oracle.dss.util.Utility;
import oracle.dss.util.xml.ObjectNode;

/**
 * <p>This class is base class that provides information for GridView side 
 * functionality of the Selection Members page.</p>
 */
public class SelectMembersPage extends BaseFormatPage
{
  public SelectMembersPage()
  {
    setThinBeanName("selMem");

    m_selectMembers = new MembersSection();
    addChild(m_selectMembers);
  }

  public String getTitle()
  {
    String title = super.getTitle();

    if (title == null)
    {
      String dimension = getDimension();
      if ((dimension == null) || (dimension.length() == 0))
        dimension = getResourceString("fm_GenericMembers");

      String [] args = { dimension };
      // With no condition element or an empty plural label, the generic members label becomes the
      // single argument to the title pattern.
      title = MessageFormat.format(getResourceString("fm_SelectMembersTitle"), args);
    }

    return title;
  }

  public String getDescription()
  {
    String description = super.getDescription();

    if (description == null)
      description = getResourceString("fm_SelectMembersDescription");

    return description;
  }

  public boolean isValid()
  {
    return m_selectMembers.isValid();
  }
  
  protected void populateComponentMessageData(RenderingContext rc, BIMessageData bi)
  {
    super.populateComponentMessageData(rc, bi);

    if (m_selectMembers != null)
      m_selectMembers.populateComponentMessageData(rc, bi);
  }

  public int handleApplyEvent(QueryParameterProvider provider) throws ThinException
  {
    // let the members section apply its input first
    MembersSection membersPage = getMembersSection();
    // The section applies its input first, so the base page's apply handling runs only after the
    // section's changes are in place.
    membersPage.handleApplyEvent(provider);

    return super.handleApplyEvent(provider);
  }

  public void addPropertyChangeListener(PropertyChangeListener l)
  {
    // Listeners are registered only on the members section, not on the page itself.
    m_selectMembers.addPropertyChangeListener(l);
  }

  /** Resets the members section. */
  public void resetComponent()
  {
    m_selectMembers.resetComponent();
  }

  public UINode getContentUINode(RenderingContext context)
  {
    // The bean is built once and cached; the page passes itself as the bean's bound value.
    if (m_UINode == null)
      m_UINode = new SelectMembersPageBean(this);

    return m_UINode;
  }

  protected void initEdit(List modifiedGroups, int initialTab)
  {
    MembersSection membersPage = getMembersSection();
    membersPage.initEdit(modifiedGroups, initialTab);
  }

  public MembersSection getMembersSection()
  {
    return m_selectMembers;
  }

  protected String getDimension()
  {
    ConditionElement ce = getFormatCustomizerContext().getConditionElement();
    return (ce == null) ? "" : ce.getDimensionPluralLabel();
  }

  public void setStateAsObjectNode(ObjectNode node, boolean notifyListeners) throws ThinException
  {
    super.setStateAsObjectNode(node, notifyListeners);

    boolean dialogFound = false;

    if (isDialogFlag())
    {
      Object s = (node == null) ? null : node.getProperty(SelectMembersPage.S_CHILD_DIALOG);
      // Only the presence of the flag matters, not its value; a null node counts as no flag.
      dialogFound = (s != null);
    }

    if (dialogFound)
    {
      // The parent must be a PageThinBeanUI or this cast throws.
      PageThinBeanUI parentSheet = (PageThinBeanUI)getParentThinBean();

      if (null != parentSheet)
      {
        parentSheet.setChildDialog(this);
      }
    }
  }

  public ObjectNode getStateAsObjectNode(String name, boolean saveIt) throws ThinException
  {
    ObjectNode node = super.getStateAsObjectNode(name, saveIt);

    boolean needsAttribute = (node != null);

    if (isDialogFlag() && isDialogBeingRendered())
    {
      needsAttribute = true;
      if (node == null)
      {
        node = new ObjectNode(name);
      }
      node.addProperty(SelectMembersPage.S_CHILD_DIALOG, 
                       Utility.getBooleanAsChar(true));
    }

    // Returns null when the base page saved nothing and no dialog is being rendered. Otherwise the
    // dialog flag forces a node, created under the given name if needed.
    return (needsAttribute) ? node : null;
  }

  protected UINode m_UINode = null;
  protected MembersSection m_selectMembers = null;

  protected static final String S_CHILD_DIALOG = "cd";
}
