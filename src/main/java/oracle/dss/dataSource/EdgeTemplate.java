package oracle.dss.dataSource;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import oracle.olapi.data.source.DataProvider;
import oracle.olapi.data.source.Source;
import oracle.olapi.transaction.metadataStateManager.MetadataState;

/**
 * A template for a Edge.
 */
public class EdgeTemplate extends SourceTemplate
{
  /**
   * Creates an edge template with an empty dimension list
   * @param dp DataProvider
   */
  public EdgeTemplate(DataProvider dp)
  {
    // Starts with an empty dimension list, so the generated source is the data provider's void
    // source until a dimension is added.
    this(new EdgeTemplateGenerator(dp), new EdgeTemplateState(), dp);
  }
  /**
   * @param generator Template generator
   * @param initialState Initial metadata state
   */
  public EdgeTemplate(EdgeTemplateGenerator generator, EdgeTemplateState initialState,
                      DataProvider dp)
  {
    super(generator, initialState, dp);
  }
  /**
   * Returns a list of dimension templates that compose the edge
   * @return The list of templates.
   */
  public List getDimensions()
  {
    // The list is a read-only view of the current state's list. Changes must go through
    // addDimension or removeDimension, which pass the state back to setCurrentState.
    return Collections.unmodifiableList(((EdgeTemplateState)getCurrentState()).dimensions);
  }
  /**
   * Adds a dimension template to this edge
   * @param dt The dimension template to add
   */
  public void addDimension(DimensionTemplate dt)
  {
    EdgeTemplateState state = (EdgeTemplateState)getCurrentState();
    state.dimensions.add(dt);
    setCurrentState(state);
  }
  /**
   * Adds a dimension template to this edge
   * @param index The index of the dimension template to add
   * @param dt The dimension template to add
   */
  public void addDimension(int index, DimensionTemplate dt)
  {
    EdgeTemplateState state = (EdgeTemplateState)getCurrentState();
    // ArrayList.add throws IndexOutOfBoundsException when index is negative or greater than the
    // current number of dimensions.
    state.dimensions.add(index, dt);
    setCurrentState(state);
  }
  /**
   * Removes a dimension template from this edge
   * @param dt The dimension template to remove
   */
  public void removeDimension(DimensionTemplate dt)
  {
    EdgeTemplateState state = (EdgeTemplateState)getCurrentState();
    // Removes only the first equal entry. Nothing changes if dt is not in the list.
    state.dimensions.remove(dt);
    setCurrentState(state);
  }
  /**
   * The metadata state for edge templates
   */
  public static class EdgeTemplateState implements MetadataState, Cloneable
  {
    /** The dimension templates for this edge */
    public List dimensions = new ArrayList();

    /**
     * @see MetadataState#clone
     */
    public Object clone()
    {
      /* Shallow copy of the dimension list */
      try {
        EdgeTemplateState clone = (EdgeTemplateState)super.clone();
        // The list is copied so that adding to or removing from the clone leaves the original
        // untouched. The dimension templates themselves are shared.
        clone.dimensions = (List)((ArrayList)dimensions).clone();
        return clone;
      }
      catch (CloneNotSupportedException ignore) {
        // Not reached in practice, since this class implements Cloneable.
        return null;
      }
    }
  }
  /**
   * The template generator for a EdgeTemplate
   */
  public static class EdgeTemplateGenerator extends BaseTemplateGenerator
  {
    /**
     * Creates a template generator
     * @param dp DataProvider
     */
    public EdgeTemplateGenerator(DataProvider dp)
    {
      super(dp);
    }
    /**
     * @see TemplateGenerator#generateSource
     */
    public Source generateSource(MetadataState state)
    {
      EdgeTemplateState edgeState = (EdgeTemplateState)state;

      return _generateCurrentHelper(edgeState.dimensions.iterator());
    }
    /**
     * Helper method that creates a source by iterating over the
     * specified iterator.
     * @param it The iterator over the dimension templates
     * @return The source for the template that the specified iterator
     * iterates over.
     */
    protected Source _generateCurrentHelper(Iterator it)
    {
      if (it.hasNext()) {
        DimensionTemplate dt = (DimensionTemplate)it.next();
        Source s = dt.getSource();
        // The recursion joins the last dimension first. For [A, B] the result is
        // void.join(B).join(A), and an empty list yields the void source. Recursion depth equals
        // the number of dimensions.
        return _generateCurrentHelper(it).join(s);
      } else {
        return getDataProvider().getVoidSource();
      }
    }
  }
}
