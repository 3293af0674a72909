package oracle.olap.awm.dataobject.dialog.olapi.datasecurity;

import java.awt.BorderLayout;

import javax.swing.JLabel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

import oracle.olap.awm.dataobject.DataObject;
import oracle.olap.awm.dataobject.dialog.PropertyPanel;
import oracle.olap.awm.dataobject.dialog.PropertyViewer;
import oracle.olap.awm.dataobject.olapi.UInstanceSetDO;
import oracle.olap.awm.util.ResourceUtils;

/**
 * The OLAP DML tab of a dimension's data security policy: a boolean OLAP DML expression that
 * picks the members the policy grants. While the custom selection is chosen on the general tab,
 * each edit becomes the policy's enumeration rule, OLAP_DML_EXPRESSION('expression', BOOLEAN),
 * which the general tab then stores.
 */
public class UInstanceSetCustomPanel extends PropertyPanel
{
  /**
   * The kind of selection chosen on generalPanel is read through the viewer's current selection
   * type.
   */
  public UInstanceSetCustomPanel(UInstanceSetPropertyViewer viewer, UInstanceSetGeneralPanel generalPanel)
  {
    super(viewer, "awmmod_cs_prop_ds_policy_dml_tab");
    m_viewer = viewer;
    jbInit();
  }

  /** Shows the expression of the policy's rule when it is an OLAP DML one. */
  public void initialiseFieldsFast(DataObject dataObject)
  {
    super.initialiseFieldsFast(dataObject);
    m_instanceSetDO = (UInstanceSetDO)dataObject;
    // The flag makes the document listener ignore this setText, so loading a policy neither
    // rewrites its rule nor reports a change.
    m_setting = true;
    m_expressionArea.setText(expressionOf(m_instanceSetDO.getEnumRule()));
    m_setting = false;
  }

  public void populateDataObject(DataObject dataObject)
  {
    super.populateDataObject(dataObject);
    // The rule is set only while the custom selection is chosen; otherwise the policy keeps the
    // rule another tab gave it.
    if (m_viewer.getCurrentSelectionType() == UInstanceSetPropertyViewer.CUSTOM_TYPE)
      ((UInstanceSetDO)dataObject).setEnumRule(ruleOf(m_expressionArea.getText()));
  }

  /** The rule that evaluates the OLAP DML expression, its quotes doubled. */
  static String ruleOf(String expression)
  {
    // Doubling quotes keeps the expression one string literal: name = 'A' becomes
    // OLAP_DML_EXPRESSION('name = ''A''', BOOLEAN). Surrounding spaces are trimmed.
    return "OLAP_DML_EXPRESSION('" + expression.trim().replace("'", "''") + "', BOOLEAN)";
  }

  /** The expression of an OLAP_DML_EXPRESSION rule, or "" for another rule. */
  static String expressionOf(String rule)
  {
    if (rule == null)
      return "";
    // Upper-casing is used only to find the prefix, so a rule written in lower case is still read.
    int start = rule.toUpperCase().indexOf("OLAP_DML_EXPRESSION('");
    // The last quote-comma ends the expression; with doubled quotes, OLAP_DML_EXPRESSION('x =
    // ''a''', BOOLEAN) gives back x = 'a'.
    int end = rule.lastIndexOf("',");
    // A rule without the prefix, or with no quote-comma after it, shows as empty.
    if (start < 0 || end < start)
      return "";
    return rule.substring(start + "OLAP_DML_EXPRESSION('".length(), end).replace("''", "'");
  }

  private void jbInit()
  {
    setLayout(new BorderLayout(5, 5));
    add(new JLabel(ResourceUtils.getString("DATA_SECURITY_INSTANCE_SET_PROPERTY_VIEWER_OLAP_DML_TAB")),
        BorderLayout.NORTH);
    m_expressionArea.setLineWrap(true);
    add(new JScrollPane(m_expressionArea), BorderLayout.CENTER);
    m_expressionArea.getDocument().addDocumentListener(new DocumentListener()
    {
      private void edited()
      {
        if (m_setting)
          return;
        // Edits outside the custom selection still mark the panel changed but leave the rule
        // alone.
        if (m_instanceSetDO != null && m_viewer.getCurrentSelectionType() == UInstanceSetPropertyViewer.CUSTOM_TYPE)
          m_instanceSetDO.setEnumRule(ruleOf(m_expressionArea.getText()));
        fieldValueChanged();
      }

      public void insertUpdate(DocumentEvent e) { edited(); }
      public void removeUpdate(DocumentEvent e) { edited(); }
      public void changedUpdate(DocumentEvent e) { edited(); }
    });
  }

  private final UInstanceSetPropertyViewer m_viewer;
  private final JTextArea m_expressionArea = new JTextArea();
  private UInstanceSetDO m_instanceSetDO;
  private boolean m_setting;
}
