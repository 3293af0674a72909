package oracle.ewt.lwAWT;

/**
 * The base of the lightweight buttons: a component that the user presses to act, such as a
 * PushButton.
 */
public abstract class AbstractButton extends LWComponent
{
}
