package oracle.ewt.lwAWT.lwText;

/**
 * A position in the text of a text component: the index of the character
 * it stands before.  It is the text position of the newer toolkit.
 */
public interface TextPosition extends oracle.bali.kodiak.TextPosition
{
}
