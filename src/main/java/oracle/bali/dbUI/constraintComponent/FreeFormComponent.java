package oracle.bali.dbUI.constraintComponent;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

import javax.accessibility.Accessible;
import javax.accessibility.AccessibleContext;
import javax.swing.JComponent;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.UIManager;
import javax.swing.text.JTextComponent;

import oracle.bali.dbUI.constraint.DCUnaryExpression;
import oracle.bali.dbUI.constraint.DataConstraint;
import oracle.bali.dbUI.constraint.FreeFormDataConstraint;
import oracle.bali.dbUI.db.DataDescriptor;
import oracle.bali.ewt.LWComponent;
import oracle.bali.ewt.painter.BorderPainter;
import oracle.bali.ewt.painter.FixedBorderPainter;

/**
 * FreeFormComponent is a simple ConstraintComponent that allows the user to
 * input a free-form constraint string.
 */
public class FreeFormComponent extends LWComponent
  implements ConstraintComponent, Accessible 
{

  private static BorderPainter _sBorderPainter;
  
  private static final int _DEFAULT_COLUMNS = 40;


  private DataDescriptor  _descriptor;
  private JTextComponent  _field;


  public FreeFormComponent() {
    this(_DEFAULT_COLUMNS, 1);
  }


  public FreeFormComponent(int columns) {
    this(columns, 1);
  }


  /**
   * Create a new instance of FreeFormComponent.
   *
   * @param columns Number of columns
   *
   * @param rows If > 1, uses a multiline text area
   */
  public FreeFormComponent(int columns, int rows) {

    // Any rows value of 1 or less gives a single-line field.
    if (rows > 1)
      _field = new JTextArea(null, rows, columns);
    else
      _field = new JTextField(columns);

    // Edits are reported when focus leaves the field, not on each keystroke.
    _field.addFocusListener(new FocusLostHandler(this));

    setLayout(new BorderLayout(2, 2));

    add(BorderLayout.CENTER, _field);

    setBackground(UIManager.getColor("control"));
  }


  /**
   * Get the free form text.
   *
   * @return the text string
   */
  public String getText() {
    return _field.getText();
  }


  /**
   * Set the free form text.
   */
  public void setText(String text) {
    _field.setText(text);
    _field.setCaretPosition(_field.getText().length());
    // setText notifies listeners, but initState does not.
    firePropertyChangeEvent();
  }


  // Overridden methods...ConstraintComponent

  public Component getComponent() {
    return this;
  }


  public DataConstraint getDataConstraint() {
    // Always returns a constraint, even for empty text. Negation is carried only in the text.
    return new FreeFormDataConstraint(_field.getText());
  }


  public DataDescriptor getDataDescriptor() {
    return _descriptor;
  }


  public void initState(DataDescriptor descriptor, DataConstraint dataConstraint) {
    _descriptor = descriptor;

    if (dataConstraint == null) {
      _field.setText(null);
      return;
    }

    boolean not = false;

    if (dataConstraint instanceof DCUnaryExpression) {
      DCUnaryExpression expression = (DCUnaryExpression)dataConstraint;

      dataConstraint = expression.getConstraint(0);
      not = true;
    }

    // Anything left after unwrapping that isn't free-form text is rejected.
    if ((dataConstraint instanceof FreeFormDataConstraint) == false) {
      throw new IllegalArgumentException("dataConstraint must be a " +
        "FreeFormDataConstraint");
    }

    FreeFormDataConstraint freeFormDC = (FreeFormDataConstraint)dataConstraint;
    String string = freeFormDC.getString();

    // Negation is applied as text: a leading "NOT" keyword is removed, otherwise "NOT " is prepended. "a =
    // 1" becomes "NOT a = 1", while "NOT a = 1" becomes " a = 1" with its leading space kept.
    if (not) {
      if (string.startsWith("NOT") &&
          (string.length() == 3 || !Character.isJavaIdentifierPart(string.charAt(3))))
        string = string.substring(3);
      else
        string = "NOT " + string;
    }

    _field.setText(string);
  }


  // overridden methods ... Accessible

  /**
   * Accessibility: Gets the AccessibleContext associated with this
   */
  public AccessibleContext getAccessibleContext() {
    if (this.accessibleContext == null) {
      this.accessibleContext = new JComponent.AccessibleJComponent() {
      };
    }
    return this.accessibleContext;
  }


  // overridden methods

  public void requestFocus() {
    _field.requestFocus();
  }


  public void setEnabled(boolean enabled) {
    super.setEnabled(enabled);
    _field.setEnabled(enabled);
  }

  public void paintComponent(Graphics g) {
    Dimension size = getSize();
    g.setColor(getPaintContext().getPaintBackground());
    g.fillRect(0, 0, size.width, size.height);
  }

  // LWComponent implementation

  public BorderPainter getBorderPainter() {
    // One painter is shared by all instances and created on first use.
    if (_sBorderPainter==null)
      _sBorderPainter = new FixedBorderPainter(1, 0, 1, 1);
    return _sBorderPainter;
  }


  // helper methods

  void firePropertyChangeEvent() {
    // A null old value means listeners are told even when the text is unchanged.
    firePropertyChange("dataConstraint", null, getDataConstraint());
  }


  // private classes

  private static class FocusLostHandler extends FocusAdapter {
    private final FreeFormComponent owner;
    
    private FocusLostHandler(FreeFormComponent owner) {
      this.owner = owner;
    }


    public void focusLost(FocusEvent e) {
      owner.firePropertyChangeEvent();
    }
  }
}
