package oracle.bali.ewt.elaf;

/**
 * Marks the UIs of toggle menu items, which stay open when an item is
 * toggled.
 */
public interface EWTToggleMenuItemUI
{
}
