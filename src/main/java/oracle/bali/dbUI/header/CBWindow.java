/*
 * Hosts a constraint editor component in a small fixed internal frame, together with an activation
 * check box and OK and Cancel buttons whose listeners come from the caller. setConstraintComponent
 * attaches the editor, subscribes to its property changes and builds the layout. setLocale fills
 * the button, check box and title text from the DBUI resource bundle, so the labels stay empty
 * until it runs. When the edited constraint switches shape, the frame repacks to fit the editor.
 */
package oracle.bali.dbUI.header;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.Locale;
import java.util.ResourceBundle;

import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JInternalFrame;
import javax.swing.JPanel;
import javax.swing.KeyStroke;
import javax.swing.border.EmptyBorder;

import oracle.bali.dbUI.constraint.DCBetweenExpression;
import oracle.bali.dbUI.constraint.DCComparisonExpression;
import oracle.bali.dbUI.constraint.DCConstant;
import oracle.bali.dbUI.constraint.DataConstraint;
import oracle.bali.dbUI.constraintComponent.ConstraintComponent;
import oracle.bali.ewt.button.DialogButtonBar;
import oracle.bali.ewt.button.PushButton;

class CBWindow
  extends JInternalFrame implements PropertyChangeListener {

  /**
   * _between and _isNull remember the shape of the last constraint seen, so propertyChange repacks
   * only when that shape changes.
   */
  private boolean _between = false;

  private boolean _isNull = false; 

  private JCheckBox _checkBox;

  private PushButton _ok;

  private PushButton _cancel;

  private ConstraintComponent _constraintComponent;

  private static final String _ACTIVATE_KEY = "ACTIVATE";

  private static final String _OK_KEY = "OK";

  private static final String _CANCEL_KEY = "CANCEL";

  private String _title;

  private static final String _FILTER_KEY = "FILTER";

  public CBWindow(ActionListener listenOK, ActionListener listenCancel) {
    super();
    setClosable(false);
    setMaximizable(false);
    setIconifiable(false);
    setResizable(false);

    _checkBox = new JCheckBox();

    _ok = new PushButton("");
    _ok.setDefaultCapable(true);
    _ok.addActionListener(listenOK);

    _cancel = new PushButton("");
    _cancel.addActionListener(listenCancel);

    // Enter and Escape reach the OK and Cancel listeners whenever this frame's window has focus,
    // not only when a button does.
    registerKeyboardAction(listenOK,
                           KeyStroke.getKeyStroke(KeyEvent.VK_ENTER, 0),
                           JComponent.WHEN_IN_FOCUSED_WINDOW);
    registerKeyboardAction(listenCancel,
                           KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0),
                           JComponent.WHEN_IN_FOCUSED_WINDOW);


  }
  
  public boolean isConstraintActive() {
    return _checkBox.isSelected();
  }

  public void setConstraintActive(boolean newValue) {
    _checkBox.setSelected(newValue);
  }


  public DataConstraint getDataConstraint() {
    ConstraintComponent cc = getConstraintComponent();
    if (cc == null) {
      return null;
    }
    return cc.getDataConstraint();
  }

  /**
   * Moves this frame's listener from the old component to the new one; the layout is built only
   * for a non-null component.
   */
  public void setConstraintComponent(ConstraintComponent constraintComponent) {
    if (_constraintComponent != null) {
      _constraintComponent.removePropertyChangeListener(this);
    }

    _constraintComponent = constraintComponent;

    if (_constraintComponent != null) {
      _constraintComponent.addPropertyChangeListener(this);
      _setLayout();
    }


  }

  public ConstraintComponent getConstraintComponent() {

    return _constraintComponent;
  }

  /**
   * Only stores the title; it appears, prefixed with the bundle's FILTER text, the next time
   * setLocale runs.
   */
  public void setWindowTitle(String title) {
    _title = title;
  }

  /**
   * Expects a constraint component to be set; focus goes to the editor rather than to the frame.
   */
  public void requestFocus() {
    getConstraintComponent().getComponent().requestFocus();
  }

  public void setLocale(Locale newLocale) {

    super.setLocale(newLocale);
    _setText(getLocale());


  }

  private void _setText(Locale newLocale) {
    ResourceBundle rb = ResourceBundle.getBundle("oracle.bali.dbUI.resource.DBUIBundle",
                                                 newLocale);
    _checkBox.setText(rb.getString(_ACTIVATE_KEY));
    _ok.setLabel(rb.getString(_OK_KEY));
    _cancel.setLabel(rb.getString(_CANCEL_KEY));
    if (_title != null) {
      setTitle(rb.getString(_FILTER_KEY) + _title);
    }

  }

  private void _setLayout() {
    Container contentPane = getContentPane();

    contentPane.setLayout(new BorderLayout(3, 3));

    Component cc = _constraintComponent.getComponent();

    final JPanel componentPanel = new JPanel(new BorderLayout(3, 3));
    componentPanel.add("West", cc);
    componentPanel.setBorder(new EmptyBorder(3, 3, 3, 3));


    final JPanel checkBoxPanel = new JPanel(new BorderLayout(3, 3));
    checkBoxPanel.add("West", _checkBox);

    DialogButtonBar buttonBar = new DialogButtonBar();
    buttonBar.add(_ok, DialogButtonBar.CONSTRAINT_YES);
    buttonBar.add(_cancel, DialogButtonBar.CONSTRAINT_CANCEL);


    final JPanel topPanel = new JPanel(new BorderLayout(3, 3));
    topPanel.add("North", componentPanel);
    topPanel.add("South", checkBoxPanel);

    final JPanel bottomPanel = new JPanel(new BorderLayout(3, 3));
    bottomPanel.add("East", buttonBar);

    contentPane.add("North", topPanel);
    contentPane.add("South", bottomPanel);
  }

  /**
   * A between expression, or a comparison whose second operand is the shared null constant
   * (compared by identity), counts as a separate shape. For example, switching from a comparison
   * with value 5 to a between expression sets _between to true, so the editor is revalidated and
   * pack resizes the frame. Swapping one ordinary comparison for another leaves both flags false
   * and does nothing.
   */
  public void propertyChange(PropertyChangeEvent event) {
    if ("dataConstraint".equals(event.getPropertyName())) {
      DataConstraint dc = (DataConstraint)event.getNewValue();
      boolean between = (dc instanceof DCBetweenExpression);
      boolean isNull = false;
      if (dc instanceof DCComparisonExpression) {
        DCComparisonExpression c = (DCComparisonExpression)dc;
        isNull = c.getConstraint(1) == DCConstant.getNullConstant();
      }
      if (between != _between || isNull != _isNull) {
        _between = between;
        _isNull = isNull;
        getConstraintComponent().getComponent().validate();
        pack();
      }
    }
  }
}
