/*
 * Form panel for a cube template, holding text fields for name, description and comments plus an
 * object-type combo, laid out on a GridBagLayout in three rows. In EXPORT mode the name and
 * description start with the supplied defaults. Selecting an object type writes it into the shared
 * TemplateSelector and refreshes that selector. The owning dialog reads and sets the fields
 * through the accessors, and isSelectionValid accepts the form once a name is entered.
 */
package oracle.olap.cubetemplate;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

import oracle.olap.app.Resources;

class DetailsPanel extends JPanel
{
  private final JTextField uiTemplateName;
  private final JTextField uiDescription;
  private final JTextField uiComments;
  /**
   * Shared with the owning dialog; the combo listener updates its object type and refreshes it.
   */
  private final TemplateSelector selector;
  private final Resources resources;

  public DetailsPanel(CubeCatalogDialog.Mode mode, TemplateSelector selector, String defaultTemplateName, String defaultDescription, ObjectType defaultObjectType, Resources resources)
  {
    super(new GridBagLayout());
    this.resources = resources;
    this.selector = selector;
    GridBagConstraints gbc = new GridBagConstraints();
    // One constraints object is reused for every component; GridBagLayout keeps its own copy on
    // each add, so later changes do not affect components already added.
    gbc.insets = new Insets(10, 10, 5, 5);
    gbc.anchor = GridBagConstraints.LINE_START;

    gbc.gridx = 0;
    gbc.gridy = 0;
    gbc.weightx = 0;
    gbc.fill = GridBagConstraints.NONE;
    JLabel label = newJLabel("EXPORT_TO_TABLE.DIALOG.FORM.TEMPLATE_NAME");
    add(label, gbc);

    gbc.weightx = 1.0;
    gbc.gridx = 1;
    gbc.fill = GridBagConstraints.HORIZONTAL;
    gbc.insets = new Insets(10, 5, 5, 5);
    uiTemplateName = new JTextField(20);
    label.setLabelFor(uiTemplateName);
    // Setting the minimum size to the preferred size keeps the 20-column width when the panel is
    // squeezed.
    uiTemplateName.setMinimumSize(uiTemplateName.getPreferredSize());
    add(uiTemplateName, gbc);
    gbc.gridx = 2;
    gbc.weightx = 0;
    gbc.fill = GridBagConstraints.NONE;
    label = newJLabel("EXPORT_TO_TABLE.DIALOG.FORM.DESCRIPTION");
    add(label, gbc);

    gbc.weightx = 1;
    gbc.gridx = 3;
    gbc.fill = GridBagConstraints.HORIZONTAL;
    gbc.insets = new Insets(10, 5, 5, 10);
    uiDescription = new JTextField(20);
    label.setLabelFor(uiDescription);
    uiDescription.setMinimumSize(uiDescription.getPreferredSize());
    add(uiDescription, gbc);
    // In other modes both fields start empty.
    if (mode == CubeCatalogDialog.Mode.EXPORT)
    {
      uiTemplateName.setText(defaultTemplateName);
      uiDescription.setText(defaultDescription);
    }

    gbc.insets = new Insets(0, 10, 5, 5);
    gbc.gridx = 0;
    gbc.gridy += 1;
    gbc.weightx = 0;
    gbc.fill = GridBagConstraints.NONE;
    label = newJLabel("EXPORT_TO_TABLE.DIALOG.FORM.COMMENTS");
    add(label, gbc);

    gbc.weightx = 1;
    gbc.gridx = 1;
    // The comments field spans columns 1 to 3, under the name label, name field and description
    // label. The width of 3 carries over to the object-type row.
    gbc.gridwidth = 3;
    gbc.fill = GridBagConstraints.HORIZONTAL;
    gbc.insets = new Insets(0, 5, 5, 10);
    uiComments = new JTextField(40);
    label.setLabelFor(uiComments);
    uiComments.setMinimumSize(uiComments.getPreferredSize());
    add(uiComments, gbc);

    gbc.insets = new Insets(0, 10, 5, 5);
    gbc.gridx = 0;
    gbc.gridy += 1;
    gbc.weightx = 0;
    gbc.fill = GridBagConstraints.NONE;
    label = newJLabel("EXPORT_TO_TABLE.DIALOG.FORM.OBJECT_TYPE");
    add(label, gbc);

    gbc.weightx = 1;
    gbc.gridx = 1;
    gbc.gridwidth = 3;
    gbc.fill = GridBagConstraints.HORIZONTAL;
    gbc.insets = new Insets(0, 5, 5, 10);

    final JComboBox uiObjectType = new JComboBox(ObjectType.values());
    label.setLabelFor(uiObjectType);
    // Forces a 500-pixel minimum width while keeping the combo's own minimum height.
    uiObjectType.setMinimumSize(new Dimension(500, (int)uiObjectType.getMinimumSize().getHeight()));
    // The default is selected before the listener is attached, so it does not trigger a selector
    // refresh.
    uiObjectType.setSelectedItem(defaultObjectType);
    uiObjectType.addItemListener(new ItemListener() {

  public void itemStateChanged(ItemEvent evt)
  {
      // A selection change also fires a DESELECTED event for the old item; filtering on SELECTED
      // refreshes once per change.
      if (evt.getStateChange() == ItemEvent.SELECTED) {
    DetailsPanel.this.selector.setObjectType((ObjectType)evt.getItem());
    DetailsPanel.this.selector.refresh();
      }
  }
    });
    add(uiObjectType, gbc);
  }

  /**
   * The first "&" marks the mnemonic. For "&Name" the label shows "Name" with mnemonic index 0 and
   * key 'N', because removing the "&" shifts the marked letter into that index.
   */
  public JLabel newJLabel(String resourceKey)
  {
    String displayName = resources.getString(resourceKey);
    int mnemonicIndex = displayName.indexOf("&");

    JLabel label = new JLabel(displayName.replaceFirst("&", ""));
    if (mnemonicIndex != -1)
    {
      label.setDisplayedMnemonicIndex(mnemonicIndex);
      label.setDisplayedMnemonic(label.getText().charAt(mnemonicIndex));
    }
    return label;
  }

  public String getTemplateName()
  {
    return uiTemplateName.getText();
  }

  public void setTemplateName(String templateName)
  {
    uiTemplateName.setText(templateName);
  }

  public String getDescription()
  {
    return uiDescription.getText();
  }

  public void setDescription(String description)
  {
    uiDescription.setText(description);
  }

  public String getComments()
  {
    return uiComments.getText();
  }

  public void setComments(String comments)
  {
    uiComments.setText(comments);
  }

  /**
   * Only the template name is checked, and any non-empty text, even spaces, counts as valid.
   */
  public boolean isSelectionValid()
  {
    return uiTemplateName.getText().length() > 0;
  }
}
