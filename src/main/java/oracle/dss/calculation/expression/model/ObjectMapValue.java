package oracle.dss.calculation.expression.model;

import oracle.dss.calculation.expression.resolver.token.ExpressionToken;

public abstract class ObjectMapValue
{
    /**
     * The display token plays no part in equals.
     */
    public void setDisplayToken(ExpressionToken displayToken)
    {
        this.m_displayToken = displayToken;
    }

    public abstract int getType();

    public abstract Object getValue();


  public boolean equals(Object obj)
  {
      if (this == obj)
      {
          return true;
      }

      // Any subclass is accepted, so two different subclasses with the same type code and an equal
      // value compare equal.
      if (null == obj || !ObjectMapValue.class.isAssignableFrom(obj.getClass()))
      {
          return false;
      }

      // we need at least type / value combination to be able to compare as
      // the same object value.
      if (getType() == ((ObjectMapValue)obj).getType() &&
          null != getValue() &&
          getValue().equals(((ObjectMapValue)obj).getValue()))
      {
          return true;
      }

      // A value whose getValue is null is equal only to itself as the same instance, even against
      // another value with the same type and a null value.
      return false;
  }

    public ExpressionToken getDisplayToken()
    {
        return m_displayToken;
    }

    /**
    * @return the level of this object map value
    */
    public abstract Object getLevel();

    protected ExpressionToken m_displayToken;
}
