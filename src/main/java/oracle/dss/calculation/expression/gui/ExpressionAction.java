package oracle.dss.calculation.expression.gui;

import javax.swing.AbstractAction;

/**
 * Base class for many actions used in expression UI components such as
 * {@link ExpressionEditor} and {@link ExpressionValueEditor}.<p>
 *
 * <excludeClass/>
 */
abstract public class ExpressionAction extends AbstractAction
{
  // lifecycle

  /**
   * Initialize this action.
   */
  protected void initializeAction()
  {
    // Properties are set first so the state update and event wiring work on a fully described
    // action.
    initializeActionProperties();

    // Sets the starting state once before events are wired, so it is correct even if no event
    // fires.
    updateActionState();
    setupActionStateEvents();
  }

  /**
   * Initialize action properties (e.g. name, short name, small icon, large icon).
   */
  protected void initializeActionProperties()
  {
  }

  /**
   * Update state of this action.
   */
  protected void updateActionState()
  {
  }

  /**
   * Setup action state events.
   */
  protected void setupActionStateEvents()
  {
  }
}
