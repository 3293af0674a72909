/*
 * Edits the filter condition of a load step as text. initialiseFieldsFast turns the stored
 * Condition into syntax text. validateFields parses the text against the step's metadata without
 * saving it. populateDataObject parses it again and stores the result. All three treat blank text
 * as "no condition", which is stored as null.
 */
package oracle.olap.awm.dataobject.dialog.olapi.load;

import java.awt.BorderLayout;

import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

import oracle.olap.awm.dataobject.DataObject;
import oracle.olap.awm.dataobject.dialog.PropertyPanel;
import oracle.olap.awm.dataobject.dialog.PropertyViewer;
import oracle.olap.awm.dataobject.dialog.ValidationError;
import oracle.olap.awm.dataobject.olapi.ULoadStepDO;
import oracle.olap.awm.ui.MultiLineTextArea;
import oracle.olapi.syntax.Condition;
import oracle.olapi.syntax.SyntaxObject;
import oracle.olap.awm.util.ResourceUtils;

/**
 * Filter tab of a load step: the condition, in the OLAP expression syntax, that limits the source
 * rows the step loads. An empty filter loads every row.
 */
public class ULoadFilterPanel extends PropertyPanel
{
  public ULoadFilterPanel(PropertyViewer viewer)
  {
    super(viewer, "awmmod_cs_prop_step_load_filter");
    setLayout(new BorderLayout(0, 5));
    // The description sits above, and the wrapping text area fills the centre through a scroll
    // pane.
    add(new MultiLineTextArea(ResourceUtils.getString("MODELER.CUBE.SCRIPT.LOAD.FILTER.DESC")),
        BorderLayout.NORTH);
    m_conditionText = new JTextArea(8, 60);
    m_conditionText.setLineWrap(true);
    add(new JScrollPane(m_conditionText), BorderLayout.CENTER);
  }

  public void initialiseFieldsFast(DataObject dataObject)
  {
    Condition where = ((ULoadStepDO) dataObject).getWhereCondition();
    // A null condition shows as empty text, which populateDataObject turns back into null.
    m_conditionText.setText(where == null ? "" : where.toSyntax());
  }

  /**
   * The filter must parse into a condition over the workspace's metadata.
   */
  public ValidationError validateFields(DataObject dataObject)
  {
    String text = m_conditionText.getText().trim();
    // Blank or all-space text always passes.
    if (text.length() == 0)
      return null;
    try
    {
      parse(text, (ULoadStepDO) dataObject);
      return null;
    }
    catch (RuntimeException e)
    {
      return new ValidationError(null,
          ResourceUtils.getString("MODELER.CUBE.SCRIPT.LOAD.FILTER.INVALID", e.getMessage()),
          this, m_conditionText, null);
    }
  }

  public void populateDataObject(DataObject dataObject)
  {
    ULoadStepDO step = (ULoadStepDO) dataObject;
    String text = m_conditionText.getText().trim();
    // Parses again rather than reusing the validation result, so it relies on validateFields
    // having passed.
    step.setWhereCondition(text.length() == 0 ? null : parse(text, step));
  }

  public void registerFieldListeners()
  {
    m_conditionText.getDocument().addDocumentListener(new DocumentListener()
    {
      public void changedUpdate(DocumentEvent e) { fieldValueChanged(); }
      public void insertUpdate(DocumentEvent e) { fieldValueChanged(); }
      public void removeUpdate(DocumentEvent e) { fieldValueChanged(); }
    });
  }

  /** Throws a ClassCastException when the text is an expression but no condition. */
  private static Condition parse(String text, ULoadStepDO step)
  {
    // Names in the text are resolved through the step's own metadata provider.
    return (Condition) SyntaxObject.fromSyntax(text, step.getMetadataProvider());
  }

  private JTextArea m_conditionText;
}
