/*
 * Carries one wizard navigation step to listeners: the source wizard, the request's parameter
 * provider and an integer navigation type.
 */
package oracle.dss.thin.beans.wizard;

import java.util.EventObject;

import oracle.dss.thin.beans.QueryParameterProvider;

public class WizardEvent extends EventObject
{
    public WizardEvent(Object source, QueryParameterProvider provider, int type)
    {
      super(source);
      m_provider = provider;
      m_type = type;
    }

    public QueryParameterProvider getQueryParameterProvider()
    {
      return m_provider;
    }

    public int getNavigationType()
    {
      return m_type;
    }

    /**
     * Type codes given to the constructor and returned by getNavigationType: NEXT 0, PREVIOUS 1,
     * FINISH 2, CANCEL 3.
     */
    public static int NEXT = 0;
    public static int PREVIOUS = 1;
    public static int FINISH = 2;
    public static int CANCEL = 3;

    protected QueryParameterProvider m_provider;
    protected int m_type;

}
