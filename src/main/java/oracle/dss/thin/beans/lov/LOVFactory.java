package oracle.dss.thin.beans.lov;

import oracle.dss.thin.beans.ChildThinBeanUI;
import oracle.dss.thin.beans.QueryParameterProvider;
import oracle.dss.thin.beans.ThinException;

/**
 * Builds the LOV for one request. The result is a ChildThinBeanUI, the type that
 * LOVContainer.setLOV accepts.
 */
public interface LOVFactory
{
  /**
   * Creates the LOV of the correct type.
   * @param context The QueryParameterProvider allowing access to the current
   *                request.
   * @param filter The filter to use.
   *
   * @return ChildThinBeanUI The returned LOV should be an instance of
   *                         ChildThinBeanUI. It should be initialized with the
   *                         correct parameters, such as parent, form, etc.
   *                         It should also be initialized such that if this
   *                         request is an LOV request, that the LOV is
   *                         initialized with the correct LOV data.
   */
  public ChildThinBeanUI createLOV(
    QueryParameterProvider context,
    String filter)
    throws ThinException;
}
