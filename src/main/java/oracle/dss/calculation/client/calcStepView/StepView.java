/*
 * Contract for one calculation step editor: it initializes itself, validates and writes back its
 * contents, exposes its Swing component, and holds its container and builder context; updateData
 * and initStepView may throw DataUtilException.
 */
package oracle.dss.calculation.client.calcStepView;

import java.awt.Component;

import oracle.dss.datautil.client.DataUtilException;
import oracle.dss.datautil.gui.BuilderContext;

public abstract interface StepView
{
  public abstract boolean updateData(boolean processExceptions)
    throws DataUtilException;

  public abstract boolean validateContents(Object contents);

  public abstract boolean initStepView()
    throws DataUtilException;

  public abstract Component getComponent();

  public abstract void cleanup();

  public abstract void setContainer(Component container);

  public abstract Component getContainer();

  public abstract void setBuilderContext(BuilderContext builderContext);

  public abstract BuilderContext getBuilderContext();
}
