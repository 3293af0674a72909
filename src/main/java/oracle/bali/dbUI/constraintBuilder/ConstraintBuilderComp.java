package oracle.bali.dbUI.constraintBuilder;

import java.awt.Component;
import java.util.Locale;
import java.util.ResourceBundle;

import javax.accessibility.Accessible;
import javax.accessibility.AccessibleAction;
import javax.accessibility.AccessibleContext;
import javax.swing.JComponent;

import oracle.bali.dbUI.constraint.DataConstraint;
import oracle.bali.dbUI.util.sql.SQLGenerator;
import oracle.bali.ewt.LWComponent;
import oracle.bali.ewt.util.LocaleUtils;

/**
 * Main ConstraintBuilderComp class.
 */
public class ConstraintBuilderComp extends LWComponent
 implements Accessible
{

  /**
   * ActionMap key for selected.  The relevant
   * behavior is to toggle of the display of the selection;
   * Only relevant for the root ParentComponent.
   */
  protected static final String KEY_SELECTED = "TOGGLE_SELECT";


  /**
   * ActionMap key for NOT.  The relevant
   * behavior is to toggle the display of the NOT; Only applicable
   * for SingleConstraintComponent and AndOrConstraintComponent.
   */
  protected static final String KEY_NOT = "PERFORM_NOT";


  /**
   * ActionMap key for simplification.  Tries to simplify
   * child components; Only relevant for ParentComponent.
   */
  protected static final String KEY_SIMPLIFY = "SIMPLIFY";


  /**
   * ActionMap key for adding a constraint.
   */
  protected static final String KEY_ADD_CONSTRAINT = "ADD_CONSTRAINT";


  /**
   * ActionMap key for creating and AND.
   */
  protected static final String KEY_CREATE_AND = "CREATE_AND";


  /**
   * ActionMap key for creating an OR.
   */
  protected static final String KEY_CREATE_OR = "CREATE_OR";


  /**
   * ActionMap key for removing a NOT.
   */
  protected static final String KEY_REMOVE_NOT = "REMOVE_NOT";


  /**
   * ActionMap key for deleting.
   */
  protected static final String KEY_DELETE = "DELETE";


  /**
   * ActionMap key for toggling the expansion.
   */
  protected static final String KEY_TOGGLE_EXPANDED = "TOGGLE_EXPANDED";


  // ------------------------------------
  // Fields
  // ------------------------------------

  /**
   * Whether the ConstraintBuilderComp is selected.
   */
  private boolean _selected;


  /**
   * The builder to which the ConstraintBuilderComp belongs.
   */
  private ConstraintBuilder _builder;


  /**
   * The parent to this constraint builder comp.
   */
  private ParentComponent _parentComponent;


  /**
   * The index of this in its parent.
   */
  private int _index;


  // -----------------------------------------------------------
  // PUBLIC METHODS
  // -----------------------------------------------------------

  /**
   * Re-orients the ConstraintBuilderComp to perform a NOT that
   * wraps the current content of the ConstraintBuilderComp.
   */
  public void performNot()
  {
  }


  /**
   * Gets the leaf width.
   */
  public int getLeafWidth()
  {
    // This delegates to the builder, so setConstraintBuilder must have been called first.
    return getConstraintBuilder().getLeafWidth();
  }


  /**
   * Sets whether this ConstraintBuilderComp is currently selected.
   */
  public void setSelected(boolean selected)
  {
    _selected = selected;
  }


  /**
   * Returns true if ConstraintBuilderComp is selected; false otherwise.
   */
  public boolean isSelected()
  {
    return _selected;
  }


  /**
   * Sets the ConstraintBuilder to use.  Should not be modified
   * for the the top-most component.
   */
  public void setConstraintBuilder(ConstraintBuilder builder)
  {
    _builder = builder;
  }


  /**
   * Returns the ConstraintBuilder.
   */
  public ConstraintBuilder getConstraintBuilder()
  {
    return _builder;
  }


  /**
   * Returns the associated DataConstraint; null by default.
   */
  public DataConstraint getDataConstraint()
  {
    return null;
  }


  /**
   * Sets the DataConstraint instance.  Does nothing by default.
   *
   * @param con used to set the data constraint.
   */
  public void setDataConstraint(DataConstraint con)
  {
  }


  /**
   * Returns true if the Component is being dragged;
   * CompoundConstraintComp with the REMOVE_MODE_CUT semantics need to
   * know this when removed.
   */
  public boolean isDragging()
  {
    return false;
  }


  /**
   * Returns the enclosing ParentComponent.
   */
  public ParentComponent getParentComponent()
  {
    return _parentComponent;
  }


  /**
   * Sets the parent Component.
   */
  public void setParentComponent(ParentComponent parent)
  {
    _parentComponent = parent;
  }


  /**
   * Returns the index specific to this.
   */
  public int getIndex()
  {
    return _index;
  }


  /**
   * Sets the index.
   */
  public void setIndex(int index)
  {
    _index = index;
  }


  /**
   * Requests the focus for the ConstraintBuilderComp.
   * Forwards its focus request to the focus component
   * and selects this in the builder.
   */
  public void requestFocus()
  {
    // Unlike a plain focus request, this also makes this component the builder's selection.
    requestDBUIFocus(true);
  }


  /**
   * Requests the focus for the ConstraintBuilderComp.
   *
   * @param setSelection if true, call setSelection() on the builder.
   * Otherwise do not set the selection.
   */
  public void requestDBUIFocus(boolean setSelection)
  {
    // The default focus component is null. In that case nothing takes focus, but the selection may
    // still be set.
    Component comp = getFocusComponent();
    if (comp != null)
    {
      // super.requestFocus is used here because calling requestFocus on this would recurse back
      // into requestDBUIFocus.
      if (comp == this)
        super.requestFocus();
      else if (comp instanceof ConstraintBuilderComp)
      {
        ConstraintBuilderComp cbc = (ConstraintBuilderComp)comp;
        // false is passed so that the nested component does not become the selection; only the
        // outermost caller sets it.
        cbc.requestDBUIFocus(false);
      }
      else
        comp.requestFocus();
    }

    if (setSelection)
    {
      ConstraintBuilder builder = getConstraintBuilder();
      // The builder must be non-null whenever setSelection is true.
      builder.setSelection(this);
    }
  }


  /**
   * Gets the Component that should receive the focus for
   * this ConstraintBuilderComp.  If ConstraintBuilderComp itself
   * should receive the focus, then return <code>this</code>.
   */
  public Component getFocusComponent()
  {
    return null;
  }


  // -------------------------------------------------------
  // ConstraintBuilderComp ACCESSIBILITY METHODS
  // -------------------------------------------------------

  /**
   * Get the <code>AccessibleContext</code> associated with this
   * LWComponent. In the first call to this method, the
   * <code>AccessibleContext</code> is created.
   *
   * @see AccessibleConstraintBuilderComp
   * @see AccessibleContext
   * @see javax.accessibility.Accessible#getAccessibleContext
   *
   * @return the <code>AccessibleContext</code> for this
   * ConstraintBuilderComp, which, in this case, is the
   * <code>AccessibleConstraintBuilderComp</code>.
   */
  public AccessibleContext getAccessibleContext()
  {
    if (accessibleContext == null)
    {
      accessibleContext = new AccessibleConstraintBuilderComp();
    }
    return accessibleContext;
  }


  /**
   * Returns the accessible name for the ConstraintBuilderComp:
   * the SQL text of the constraint without parentheses.
   */
  protected String getAccessName()
  {
    String sql = SQLGenerator.getSQLGenerator().getSQLString(null,
      getDataConstraint(), null, null);
    if (sql == null)
      return null;

    // Each pass removes the first remaining '(' and searches again from the start. Example: "(A =
    // 1) AND (B = 2)" becomes "A = 1 AND B = 2" once ')' is also removed below.
    for (int index = sql.indexOf("("); index != -1; index = sql.indexOf("("))
    {
      sql = new StringBuffer().append(sql.substring(0, index))
        .append(sql.substring(index + 1)).toString();
    }

    for (int index = sql.indexOf(")"); index != -1; index = sql.indexOf(")"))
    {
      sql = new StringBuffer().append(sql.substring(0, index))
        .append(sql.substring(index + 1)).toString();
    }

    return sql;
  }


  /**
   * Gets the number of accessible actions.
   */
  protected int getAccessActionCount()
  {
    // Subclasses that offer actions override these three methods together. The inner class checks
    // indices against this count before calling the other two.
    return 0;
  }


  /**
   * Returns a localised string corresponding to the action's
   * description.
   */
  protected String getAccessActionDescription(int actionIndex)
  {
    return null;
  }


  /**
   * Perform the action for the given index.
   */
  protected boolean doAccessAction(int actionIndex)
  {
    return false;
  }


  protected String getTranslatedAccessibleString(String key)
  {
    Locale msgLocale = LocaleUtils.getDefaultableLocale(this);
    ResourceBundle rb =
      ResourceBundle.getBundle("oracle.bali.dbUI.resource.AccessibleBundle", msgLocale);
    // getBundle and getString throw MissingResourceException if the bundle or the key is absent.
    return rb.getString(key);
  }


  // ----------------------------------------------------------------
  // NESTED CLASSES
  // ----------------------------------------------------------------


  class AccessibleConstraintBuilderComp extends JComponent.AccessibleJComponent
    implements AccessibleAction
  {
    public AccessibleConstraintBuilderComp()
    {
      super();
    }


    // AccessibleContext methods


    /**
     * Get the AccessibleAction associated with this object.
     */
    public AccessibleAction getAccessibleAction()
    {
      return this;
    }


    /**
     * Gets the accessible name; falls back to the SQL text
     * of the constraint.
     */
    public String getAccessibleName()
    {
      String accName = super.getAccessibleName();
      // A name that was set explicitly takes precedence, and the constraint's SQL text is used
      // only as the fallback.
      return (accName != null) ? accName : ConstraintBuilderComp.this.getAccessName();
    }


    // AccessibleAction methods

    /**
     * Get the number of actions associated with this object.
     *
     * @return the action count of the ConstraintBuilderComp.
     */
    public int getAccessibleActionCount()
    {
      return getAccessActionCount();
    }


    /**
     * Get the description of the specified action.
     */
    public String getAccessibleActionDescription(int i)
    {
      // Out-of-range indices are answered here, so subclasses only ever see indices within 0 to
      // count - 1.
      if (i >= 0 && i < getAccessibleActionCount())
        return ConstraintBuilderComp.this.getAccessActionDescription(i);
      else
        return null;
    }


    /**
     * Perform the specified Action on the object.
     */
    public boolean doAccessibleAction(int i)
    {
      if (i >= 0 && i < getAccessibleActionCount())
        return ConstraintBuilderComp.this.doAccessAction(i);
      else
        return false;
    }
  }
}
