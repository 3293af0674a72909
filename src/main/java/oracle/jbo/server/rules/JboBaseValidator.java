package oracle.jbo.server.rules;

import oracle.jbo.AttrValException;
import oracle.jbo.CSMessageBundle;
import oracle.jbo.Row;
import oracle.jbo.RowValException;
import oracle.jbo.common.StringManager;
import oracle.jbo.server.AttributeDefImpl;
import oracle.jbo.server.EntityImpl;
import oracle.jbo.server.RowDef;
import oracle.jbo.server.util.PropertyChangeEvent;

/**
 * What the validation rules share: a rule tests one value (validateValue), may be inverted, and
 * vetoes a change whose value fails it. A rule registered on an entity gets the row as the new
 * value and tests the value of its validating attribute.
 */
public abstract class JboBaseValidator implements JbiValidator
{
  protected boolean mbInverse = false;
  /** The attribute the rule reads its value from, when it is set on the entity. */
  protected AttributeDefImpl mLValue = null;
  private String mValidatingAttrName = null;
  private String mDescription = null;
  private String mErrorMsgId = null;

  /**
   * @return whether the value passes the rule, before any inversion.
   */
  public abstract boolean validateValue(Object value);

  public boolean isInverse()
  {
    return mbInverse;
  }

  public void setInverse(boolean inverse)
  {
    mbInverse = inverse;
  }

  public String getDescription()
  {
    return mDescription;
  }

  public void setDescription(String description)
  {
    mDescription = description;
  }

  /**
   * Sets the description to the text of a message id of the framework's message bundle.
   */
  protected void setDefaultDescription(String msgId)
  {
    mDescription = StringManager.getString(CSMessageBundle.class.getName(), msgId, msgId);
  }

  /**
   * @param msgId the id, in the entity's message bundle, of the error a failure raises.
   */
  public void setErrorMsgId(String msgId)
  {
    mErrorMsgId = msgId;
  }

  public void setValidatingAttribute(AttributeDefImpl attr)
  {
    mLValue = attr;
    mValidatingAttrName = (attr == null) ? null : attr.getName();
  }

  public void setValidatingAttributeName(String attrName)
  {
    mValidatingAttrName = attrName;
  }

  public void vetoableChange(PropertyChangeEvent e)
  {
    Object value = e.getNewValue();
    // A rule on the entity is told with the row itself as both source and new value; a rule on an
    // attribute gets the attribute's new value instead.
    boolean entityLevel = (value instanceof Row) && value == e.getSource();
    if (entityLevel && mValidatingAttrName != null)
    {
      value = ((Row)value).getAttribute(mValidatingAttrName);
    }
    // The change passes when the test result differs from mbInverse: a plain rule passes on true,
    // an inverted one on false.
    if (validateValue(value) != mbInverse)
    {
      return;
    }
    Object source = e.getSource();
    RowDef def = (source instanceof EntityImpl) ? (RowDef)((EntityImpl)source).getStructureDef() : null;
    String defName = (def == null) ? null : def.getFullName();
    Class bundle = CSMessageBundle.class;
    // The entity's own bundle is used only for a custom message id; the default ids are looked up
    // in CSMessageBundle.
    if (mErrorMsgId != null && def != null && def.getMessageBundleClass() != null)
    {
      bundle = def.getMessageBundleClass();
    }
    String msgId = (mErrorMsgId != null) ? mErrorMsgId : "27011";
    // An entity rule with no validating attribute raises a row error keyed on the row, with 27024
    // in place of 27011 as its default id.
    if (entityLevel && mValidatingAttrName == null)
    {
      throw new RowValException(bundle, (mErrorMsgId != null) ? mErrorMsgId : "27024", defName,
                                ((Row)source).getKey(), (com.sun.java.util.collections.ArrayList)null);
    }
    // For an entity rule the error names the validating attribute rather than the event's
    // property.
    String attrName = entityLevel ? mValidatingAttrName : e.getPropertyName();
    throw new AttrValException(bundle, msgId, defName, attrName, value, null);
  }

  /**
   * Compares a value with an operand of the rule, the operand first converted to the value's
   * class; values that cannot be ordered compare as their text.
   */
  static int compare(Object value, Object operand)
  {
    // Conversion is tried only for a Comparable value and an operand of another class; if it
    // fails, the operand is left unchanged.
    if (value instanceof Comparable && operand != null && !value.getClass().isInstance(operand))
    {
      try
      {
        operand = oracle.jbo.domain.TypeFactory.getInstance(value.getClass(), operand);
      }
      catch (RuntimeException ex)
      {
        // left as it is; compared as text below
      }
    }
    if (value instanceof Comparable && operand != null && value.getClass().isInstance(operand))
    {
      return ((Comparable)value).compareTo(operand);
    }
    // Text comparison goes character by character, so "5" compared with "10" is positive, since
    // '5' sorts after '1'. A null on either side becomes "null".
    return String.valueOf(value).compareTo(String.valueOf(operand));
  }

  /**
   * Runs a rule's query, its %Attr% references first replaced by the row's values, on the row's
   * transaction.
   * @return the values of the first column of at most max rows.
   */
  static java.util.List firstColumnValues(Object row, String sql, int max)
  {
    java.util.List values = new java.util.ArrayList();
    java.sql.Statement stmt = null;
    try
    {
      stmt = ((EntityImpl)row).getDBTransaction().createStatement(oracle.jbo.server.DBTransaction.DEFAULT);
      java.sql.ResultSet rs = stmt.executeQuery(SQLBindUtility.processSQL(row, sql));
      // The limit is tested before rs.next(), so the cursor never moves past the max-th row; with
      // max 1 only the first row is fetched.
      while (values.size() < max && rs.next())
      {
        values.add(rs.getObject(1));
      }
      rs.close();
    }
    catch (java.sql.SQLException ex)
    {
      throw new oracle.jbo.SQLStmtException(CSMessageBundle.class, "27122", sql, ex);
    }
    finally
    {
      // The statement is closed whether the query succeeded or failed; a failure to close is
      // dropped so it does not replace the exception already thrown.
      if (stmt != null)
      {
        try
        {
          stmt.close();
        }
        catch (java.sql.SQLException ex)
        {
          // nothing more to do
        }
      }
    }
    return values;
  }

  /**
   * @return the values of the first attribute of at most max rows of the named view object of
   *         the row's application module.
   */
  static java.util.List firstAttributeValues(Object row, String voName, int max)
  {
    java.util.List values = new java.util.ArrayList();
    // The row must be an EntityImpl; any other row fails on this cast.
    oracle.jbo.ViewObject vo = ((EntityImpl)row).getDBTransaction().getRootApplicationModule().findViewObject(voName);
    vo.executeQuery();
    // The limit is tested before hasNext(), so with max 1 only the first row is read.
    while (values.size() < max && vo.hasNext())
    {
      values.add(vo.next().getAttribute(0));
    }
    return values;
  }
}
