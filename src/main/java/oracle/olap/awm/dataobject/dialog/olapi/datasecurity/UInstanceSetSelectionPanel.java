package oracle.olap.awm.dataobject.dialog.olapi.datasecurity;

import java.awt.BorderLayout;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.swing.JScrollPane;
import javax.swing.JTextArea;

import oracle.olap.awm.dataobject.DataObject;
import oracle.olap.awm.dataobject.dialog.PropertyPanel;
import oracle.olap.awm.dataobject.dialog.olapi.statusui.UStatusUIPanel;
import oracle.olap.awm.dataobject.olapi.UDataSecurityDO;
import oracle.olap.awm.dataobject.olapi.UDimensionDO;
import oracle.olap.awm.dataobject.olapi.UInstanceSetDO;
import oracle.olap.awm.util.MiscUtils;
import oracle.olapi.metadata.mdm.MdmPrimaryDimension;
import oracle.olapi.syntax.Condition;
import oracle.olapi.syntax.SymmetricCondition;
import oracle.olapi.syntax.SyntaxObject;

/**
 * The Member Selection tab of a data security policy: the members of the policy's dimension, or of
 * its cube's dimensions, chosen in a status panel (one per database, kept by
 * UDataSecurityStatusUIInstance), with the OLAP API condition of the rule below it. The
 * enumeration rule is the condition's syntax: for a cube, the conditions of its dimensions joined
 * with AND.
 */
public class UInstanceSetSelectionPanel extends PropertyPanel
{
  /**
   * generalPanel, the policy's General tab, is not read.
   */
  public UInstanceSetSelectionPanel(UInstanceSetPropertyViewer viewer, UInstanceSetGeneralPanel generalPanel)
  {
    super(viewer);
    setLayout(new BorderLayout());
    m_conditionTextArea.setEditable(false);
    m_conditionTextArea.setLineWrap(true);
    add(new JScrollPane(m_conditionTextArea), BorderLayout.SOUTH);
  }

  /**
   * Shows the status panel for the policy: on its rule when it is edited, else on all members.
   */
  public void initialiseFieldsFast(DataObject dataObject)
  {
    UInstanceSetDO instanceSetDO = (UInstanceSetDO) dataObject;
    if (isEdit())
      showStatusUIOnEdit(instanceSetDO);
    else
      showStatusUI(instanceSetDO, null);
  }

  /**
   * Shows the status panel on the policy's rule, read back as the condition of each dimension: a
   * cube's rule joins them as "(...) AND (...)", each naming its dimension's key column. A rule
   * that cannot be read is reported and the panel starts from all members.
   */
  public void showStatusUIOnEdit(UInstanceSetDO instanceSetDO)
  {
    String rule = instanceSetDO.getEnumRule();
    SymmetricCondition condition = null;
    UDataSecurityDO securityDO = instanceSetDO.getDataSecurityDO();
    if (rule != null && rule.length() > 0)
    {
      try
      {
        List<? extends UDimensionDO> dimDOs = securityDO.isDim()
          ? Collections.singletonList(securityDO.getDimensionDO()) : securityDO.getCubeDO().getDimensionDOs();
        // A cube's rule is split only when the cube has several dimensions. A cube rule holding a
        // single condition has no parentheses, so it stays one part.
        String[] parts = dimDOs.size() > 1 ? rule.split("\\) AND \\(") : new String[] { rule };
        if (parts.length > 1)
        {
          // The split leaves the outer parentheses on the first and last parts: (A) AND (B) splits
          // into "(A" and "B)", which are cut to A and B.
          parts[0] = parts[0].substring(1);
          parts[parts.length - 1] = parts[parts.length - 1].substring(0, parts[parts.length - 1].length() - 1);
        }
        List<MdmPrimaryDimension> dims = new ArrayList<MdmPrimaryDimension>();
        List<Condition> conditions = new ArrayList<Condition>();
        for (UDimensionDO dimDO : dimDOs)
        {
          MdmPrimaryDimension dim = dimDO.getDimension();
          // A part is matched to a dimension by this syntax of the dimension's key column.
          String key = dim.getQuery().getColumnExpression(dim.getETKeyColumn().getName()).toSyntax();
          for (String part : parts)
            if (dimDOs.size() == 1 || part.contains(key))
            {
              dims.add(dim);
              conditions.add((Condition) SyntaxObject.fromSyntax(part,
                instanceSetDO.getWorkspaceDO().getDatabaseDO().getMetadataProvider()));
            }
        }
        condition = new SymmetricCondition(dims, conditions);
      }
      catch (Exception e)
      {
        // The condition stays null, so the panel opens on all members. The rule text is still
        // shown below.
        MiscUtils.showError(e);
      }
    }
    showStatusUI(instanceSetDO, condition);
    m_conditionTextArea.setText(rule == null ? "" : rule);
  }

  private void showStatusUI(UInstanceSetDO instanceSetDO, SymmetricCondition condition)
  {
    // The earlier status panel is taken off first, so the tab never holds two.
    resetStatusUI();
    UDataSecurityDO securityDO = instanceSetDO.getDataSecurityDO();
    // Status panels are cached under the database's name.
    String key = instanceSetDO.getDatabaseDO().getName();
    m_isDim = securityDO.isDim();
    m_statusUI = m_isDim
      ? UDataSecurityStatusUIInstance.getInstance(key, securityDO.getDimensionDO(), condition)
      : UDataSecurityStatusUIInstance.getInstance(key, securityDO.getCubeDO(), condition);
    instanceSetDO.getDatabaseDO().setBIBeansActive(true);
    // The rule is captured before any selection, so getDefaultEnumRule gives the policy's rule as
    // it was when the panel was shown.
    m_defaultEnumRule = instanceSetDO.getEnumRule();
    add(m_statusUI, BorderLayout.CENTER);
    revalidate();
    repaint();
  }

  /**
   * Takes the status panel off the tab; the panel itself stays cached for the database.
   */
  public void resetStatusUI()
  {
    if (m_statusUI != null)
    {
      remove(m_statusUI);
      m_statusUI = null;
      revalidate();
      repaint();
    }
  }

  public boolean isStatusUIInitialized()
  {
    return m_statusUI != null;
  }

  public void clearOLAPIConditionTextArea()
  {
    m_conditionTextArea.setText("");
  }

  /**
   * Gives the policy the rule chosen in the status panel and shows it below the panel.
   */
  public void populateDataObject(DataObject dataObject)
  {
    // Before a status panel is shown, the policy's rule is left untouched.
    if (m_statusUI == null)
      return;
    String rule = m_isDim ? getEnumerationRuleForDim() : getEnumerationRuleForCubeNew();
    ((UInstanceSetDO) dataObject).setEnumRule(rule);
    m_conditionTextArea.setText(rule);
  }

  /**
   * The syntax of the dimension's condition, or an empty string when nothing is selected.
   */
  public String getEnumerationRuleForDim()
  {
    return getEnumerationRule();
  }

  /**
   * The conditions of the cube's dimensions joined with AND, each in parentheses when there are
   * several; dimensions with
   * no condition are left out. Empty when nothing is selected.
   */
  public String getEnumerationRuleForCubeNew()
  {
    return getEnumerationRule();
  }

  /**
   * The rule the policy had when the panel was shown (null for a new policy), which stands when
   * the selection gives none.
   */
  public String getDefaultEnumRule()
  {
    return m_defaultEnumRule;
  }

  private String getEnumerationRule()
  {
    SymmetricCondition condition = m_statusUI == null ? null : m_statusUI.getSymmetricCondition();
    StringBuffer rule = new StringBuffer();
    // No condition gives an empty rule, not null.
    if (condition == null)
      return "";
    Condition[] conditions = condition.getConditions();
    // Non-null conditions are counted first, because parentheses are added only when more than one
    // joins. This is the form showStatusUIOnEdit splits.
    int count = 0;
    for (int i = 0; i < conditions.length; i++)
      if (conditions[i] != null)
        count++;
    for (int i = 0; i < conditions.length; i++)
    {
      if (conditions[i] == null)
        continue;
      if (rule.length() > 0)
        rule.append(" AND ");
      // Conditions A, null and B give (A) AND (B); A alone gives A.
      if (count > 1)
        rule.append('(').append(conditions[i].toSyntax()).append(')');
      else
        rule.append(conditions[i].toSyntax());
    }
    return rule.toString();
  }

  private final JTextArea m_conditionTextArea = new JTextArea(3, 40);
  private UStatusUIPanel m_statusUI;
  private boolean m_isDim;
  private String m_defaultEnumRule;
}
