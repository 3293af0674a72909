/*
 * A view link end whose database object name is resolved lazily on first request: a stored
 * intersect entity name is swapped for that entity's source and alias, and the columns come from
 * the matching end of the link's entity association.
 */
package oracle.jbo.server;

class ViewLinkEnd extends AssociationEnd
{
  final ViewLinkDefImpl viewLinkDef;

  ViewLinkEnd(ViewLinkDefImpl viewLinkDefIn, String name, DefObject parent, DefObject owner,
              int card, AttributeDefImpl[] attrs)
  {
    super(name, parent, owner, false, false, false, card, false, false, attrs, null,
          null, null);
    viewLinkDef = viewLinkDefIn;
  }

  String getDBObjectName()
  {
    if (!mIntersectInit)
      resolveIntersectColumns();
    return mDBObjectName;
  }

  protected synchronized void resolveIntersectColumns()
  {
    // Checked again under the lock so concurrent callers resolve only once.
    if (mIntersectInit)
      return;
    ViewLinkDefImpl viewLinkDef = (ViewLinkDefImpl)getParent();
    // We only support intersect tables for entity accessors i.e. assoc-ref accessors.
    if ( (mDBObjectName != null) && (viewLinkDef.mAssocRef != null) )
    {
      EntityDefImpl intersect = EntityDefImpl.findDefObject(mDBObjectName);
      mDBObjectName = intersect.getSource();
      mAliasName = intersect.getAliasName();
      AssociationEnd end = null;
      // Matches by identity; any end that is not the link's source end uses the association's
      // destination end.
      if (this == viewLinkDef.getSourceEnd())
        end = viewLinkDef.mAssocRef.getEntityAssociation().getSourceEnd();
      else
        end = viewLinkDef.mAssocRef.getEntityAssociation().getDestinationEnd();
      mColumns = end.getColumns();
      mColumnAttrs = end.getIntersectAttrs();
    }
    // Set even when no intersect applies, so later calls skip the work.
    mIntersectInit = true;
  }
}
