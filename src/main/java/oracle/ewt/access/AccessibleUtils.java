/*
 * Links a label and the component it names in both accessibility relation sets, one relation
 * pointing each way. When either side is not Accessible or has no context, nothing is recorded.
 */
package oracle.ewt.access;

import java.awt.Component;

import javax.accessibility.Accessible;
import javax.accessibility.AccessibleContext;
import javax.accessibility.AccessibleRelation;
import javax.accessibility.AccessibleRelationSet;

/**
 * Accessibility helpers of the EWT components.
 */
public final class AccessibleUtils
{
  private AccessibleUtils()
  {
  }

  /**
   * Records that the label names the component, and the reverse, in the
   * relation sets of both.
   */
  public static void setLabeledBy(Component comp, Component label)
  {
    AccessibleContext compContext = _getContext(comp);
    AccessibleContext labelContext = _getContext(label);

    // Both contexts are needed, so a link is never added to only one side.
    if ((compContext == null) || (labelContext == null))
      return;

    _add(compContext.getAccessibleRelationSet(),
         AccessibleRelation.LABELED_BY, label);
    _add(labelContext.getAccessibleRelationSet(),
         AccessibleRelation.LABEL_FOR, comp);
  }

  private static AccessibleContext _getContext(Component comp)
  {
    return (comp instanceof Accessible) ?
      ((Accessible)comp).getAccessibleContext() : null;
  }

  private static void _add(AccessibleRelationSet set, String key,
                           Component target)
  {
    // A context that returns no relation set just gets no relation; the other side is still
    // updated.
    if (set != null)
      set.add(new AccessibleRelation(key, target));
  }
}
