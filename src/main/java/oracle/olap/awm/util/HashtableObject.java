package oracle.olap.awm.util;

import java.util.Hashtable;

/**
 * A table keyed by objects, such as the workspaces the frame records an attachment mode or a
 * source for; keys are compared with their own equals.
 */
public class HashtableObject extends Hashtable<Object, Object>
{
}
