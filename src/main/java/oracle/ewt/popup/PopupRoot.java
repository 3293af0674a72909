package oracle.ewt.popup;

/**
 * A popup owner beyond which the search for the owner of a popup does not
 * climb.
 */
public interface PopupRoot extends PopupOwner
{
}
