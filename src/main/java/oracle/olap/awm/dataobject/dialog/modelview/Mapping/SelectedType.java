package oracle.olap.awm.dataobject.dialog.modelview.Mapping;

/**
 * Marks the listeners of the mapping canvas that tell the kind of schema element dropped on it:
 * a table or a view.
 */
public interface SelectedType
{
}
