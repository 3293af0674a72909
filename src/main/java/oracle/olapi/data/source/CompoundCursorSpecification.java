package oracle.olapi.data.source;

import java.util.ArrayList;
import java.util.List;

/**
 * The specification of the cursor of a Source with outputs: one child specification for each
 * output, in order.
 */
public class CompoundCursorSpecification extends CursorSpecification
{
  private final List<CursorSpecification> m_Children;

  public CompoundCursorSpecification(SourceDefinition definition, List children)
  {
    super(definition);
    // The list is copied, so later changes to the given list do not reach this specification;
    // getChildren copies again on the way out.
    m_Children = new ArrayList<CursorSpecification>(children);
  }

  public List<CursorSpecification> getChildren()
  {
    return new ArrayList<CursorSpecification>(m_Children);
  }

  /** The specifications of the outputs, in order. */
  public List<CursorSpecification> getOutputs()
  {
    return getChildren();
  }

  /** Gives the fetch size to every specification below this one. */
  public void specifyDefaultFetchSizeOnChildren(int size)
  {
    // Recurses through nested compound specifications; the copies are shallow, so every holder of
    // a child sees the new fetch size.
    for (CursorSpecification child : m_Children)
    {
      child.setDefaultFetchSize(size);
      if (child instanceof CompoundCursorSpecification)
        ((CompoundCursorSpecification)child).specifyDefaultFetchSizeOnChildren(size);
    }
  }
}
