/*
 * Adds an expression editor to the shared general panel for a custom member and moves the
 * expression between that editor and the custom member data object. initialiseFieldsFast stores
 * the target and, when editing, shows the expression as syntax text. populateDataObject parses the
 * text back into an Expression with the stored member's metadata provider, so initialiseFieldsFast
 * must have run before a non-empty expression is saved. A popup menu on the editor opens a
 * dimension-member picker and inserts a MEASURE[...] reference at the caret. jbInitAdd, called
 * from the constructor, places the label and the scrolling editor in the inherited grid-bag
 * layout.
 */
package oracle.olap.awm.dataobject.dialog.olapi.custommember;

import java.awt.GridBagConstraints;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.Vector;

import javax.swing.JLabel;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.JTextArea;

import oracle.ewt.scrolling.scrollBox.ScrollBox;
import oracle.olap.awm.app.AwmFrame;
import oracle.olap.awm.dataobject.DataObject;
import oracle.olap.awm.dataobject.dialog.PropertyViewer;
import oracle.olap.awm.dataobject.dialog.ValidationError;
import oracle.olap.awm.dataobject.dialog.olapi.UBiBeanUtil;
import oracle.olap.awm.dataobject.dialog.olapi.UGeneralPanel;
import oracle.olap.awm.dataobject.olapi.UCustomMemberDO;
import oracle.olap.awm.dataobject.olapi.UDimensionDO;
import oracle.olap.awm.util.ResourceUtils;
import oracle.olapi.syntax.Expression;

/**
 * This class implements the UI for the Custom Member Properties.
 * This class is contained in a UCustomMemberPropertyViewer.
 */
public class UCustomMemberGeneralPanel extends UGeneralPanel
{
  private static final String ICON_FILENAME = "dimensionLarge.gif"; // NLS-IGNORE
  /**
   * Set by initialiseFieldsFast; actionPerformed and populateDataObject both read it, so neither
   * works before that call.
   */
  private UCustomMemberDO m_customMemberDO;

  /** The constructor.
   * @param parent The parent display.
   */
  public UCustomMemberGeneralPanel(PropertyViewer parent)
  {
    super(parent);
    // By now the field initialisers for m_expression and menu have run, because they run after
    // super(parent) returns, so jbInitAdd can use both.
    jbInitAdd();
  }

  /**
   * @see UGeneralPanel#initialiseFieldsFast(DataObject)
   */
  public void initialiseFieldsFast(DataObject target)
  {
    super.initialiseFieldsFast(target);

    UCustomMemberDO cmdo = (UCustomMemberDO) target;
    m_customMemberDO = cmdo;
    UDimensionDO dimDO = cmdo.getDimensionDO();

    // A new member leaves the editor empty; only an existing member has an expression to show,
    // converted to its textual syntax.
    if (isEdit())
    {
      Expression exp = cmdo.getExpression();
      m_expression.setText(exp.toSyntax());
    }
    setFocus();

  }


  /**
   * @see UGeneralPanel#cancel(DataObject)
   */
  public boolean cancel(DataObject target)
  {
    boolean flag = false;
    UCustomMemberDO cmdo = (UCustomMemberDO) target;
    return flag;
  }

  /**
   * @see UGeneralPanel#validateFields(DataObject)
   */
  public ValidationError validateFields(DataObject target)
  {
    return super.validateFields(target);
  }


  /**
   * @see UGeneralPanel#populateDataObject(DataObject)
   */
  public void populateDataObject(DataObject target)
  {
    super.populateDataObject(target);

    UCustomMemberDO cmdo = (UCustomMemberDO) target;
    String exprString = m_expression.getText();
    // An empty editor leaves the member's current expression as it is instead of parsing an empty
    // string.
    if (exprString != null && exprString.length() > 0)
    {
      // Parsing uses the metadata provider of the member stored by initialiseFieldsFast, not of
      // the target argument.
      cmdo.setExpression((Expression)
        Expression.fromSyntax(exprString, m_customMemberDO.getMetadataProvider()));
    }
  }

  /**
   * @see UGeneralPanel#actionPerformed(ActionEvent)
   */
  public void actionPerformed(ActionEvent event)
  {
    if (event.getSource() == m_insertDimMember)
    {
      // The application frame stops listening to the navigator while the member picker is shown,
      // and it is registered again at the end of this branch.
      AwmFrame.getInstance().getNavigator().
        removeNavigatorListener(AwmFrame.getInstance());
      m_customMemberDO.getWorkspaceDO();
      UDimensionDO dim  = m_customMemberDO.getDimensionDO();
      dim.getDimension();
      UBiBeanUtil biUtil = new UBiBeanUtil();

      // showData returns the picked member values, and only the first element is used; an empty
      // vector means nothing is inserted.
      Vector v = biUtil.showData(dim, UBiBeanUtil.getHierarchyDO(dim), null, true); //NLS-IGNORE
      String selectedValue = null;
      if (v.size() > 0)
      {
        selectedValue = (String) v.get(0);
        // Example: for dimension PRODUCT in schema SALES and picked value TV, the text
        // MEASURE[SALES.PRODUCT='TV'] is inserted at the caret and the rest of the text is kept.
        int pos = m_expression.getCaretPosition();
        String val = "MEASURE[" +  //NLS-IGNORE
                      dim.getSchema().getName() + "." + dim.getName() + "=" + "'" + //NLS-IGNORE
                      selectedValue + "'" + "]"; //NLS-IGNORE
        m_expression.insert(val, pos);
        // Edits are tracked through the key listener registered in registerFieldListeners, and an
        // insert made in code fires no key event, so the change is reported here.
        fieldValueChanged();
      }
      AwmFrame awm = AwmFrame.getInstance();
      awm.getNavigator().addNavigatorListener(AwmFrame.getInstance());
    }
    else
    {
      // Any other source, such as the controls of the base panel, is handled by UGeneralPanel.
      super.actionPerformed(event);
    }
  }

 /**
  * @see UGeneralPanel#enableFields()
  */
  public void enableFields()
  {
    boolean isCreate = isCreate();
  }


  /**
   * @see UGeneralPanel#registerFieldListeners()
   */
  public void registerFieldListeners()
  {
    // Typing in the expression editor reaches this panel's key listener methods, which come from
    // UGeneralPanel.
    m_expression.addKeyListener(this);
    super.registerFieldListeners();
  }

  private JTextArea m_expression = new JTextArea();

  private JMenuItem m_insertDimMember;
  private JPopupMenu menu = new JPopupMenu();


  /**
   * Add additional contructor initialisations.
   */
  protected void jbInitAdd()
  {
    m_expression.setEditable(true);

    // The menu text is fixed English, unlike the expression label below, which comes from the
    // resource bundle.
    m_insertDimMember = new JMenuItem("Insert Dimension Member"); // NLS-IGNORE
    m_insertDimMember.addActionListener(this);

    menu.add(m_insertDimMember);

    // Both press and release are checked because, depending on the platform, the popup trigger
    // arrives on one or the other.
    m_expression.addMouseListener(new MouseAdapter()
    {
      public void mousePressed(MouseEvent e)
      {
        if (e.isPopupTrigger())
        {
          menu.show(e.getComponent(), e.getX(), e.getY());

        }
      }
      public void mouseReleased(MouseEvent e)
      {
        if (e.isPopupTrigger())
        {
          menu.show(e.getComponent(), e.getX(), e.getY());

        }
      }
    });

    ScrollBox sb = new ScrollBox(m_expression, 0, 0);

    // the expression's label, on the row above it
    JLabel expressionLabel = new JLabel(ResourceUtils.getString("MODELER.CUSTOM.MEMBER.EXPRESSION.LABEL"));
    expressionLabel.setLabelFor(m_expression);
    // The label spans both columns on its own row after the inherited fields, with no vertical
    // weight, so it keeps its preferred height.
    c.gridy = GridBagConstraints.RELATIVE;
    c.gridx = 0;
    c.gridwidth = 2;
    c.gridheight = 1;
    c.weighty = 0.0;
    c.fill = GridBagConstraints.HORIZONTAL;
    c.insets = getLabelInsets();
    add(expressionLabel, c);

    c.gridy = GridBagConstraints.RELATIVE;
    c.gridx = 0;
    c.gridwidth = 2;
    // The insets are cloned before bottom is changed, so the Insets object returned by
    // getLabelInsets is not modified.
    c.insets = (Insets) getLabelInsets().clone();
    c.insets.bottom = 0;
    c.weightx = 1.0;
    // A vertical weight of 1.0 with fill BOTH and a height of 10 rows lets the editor take the
    // panel's spare vertical space.
    c.weighty = 1.0;
    c.gridheight = 10;
    c.fill = GridBagConstraints.BOTH;
    add(sb,c);


  }

}
