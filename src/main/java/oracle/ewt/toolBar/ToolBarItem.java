package oracle.ewt.toolBar;

/**
 * An item of a tool bar: a button, a check, a separator or a wrapped component.
 */
public interface ToolBarItem
{
}
