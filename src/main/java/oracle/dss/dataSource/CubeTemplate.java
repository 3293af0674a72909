/*
 * Cube query template whose state is a CubeTemplateState holding an ordered edge list, a measure
 * source and row and column suppression flags. Each mutator reads the current state, changes it in
 * place and passes the same object back to setCurrentState, so every edit goes through the
 * SourceTemplate state handling. getEdges returns a read-only view of that same list.
 */
package oracle.dss.dataSource;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import oracle.olapi.data.source.DataProvider;
import oracle.olapi.data.source.Source;
import oracle.olapi.transaction.metadataStateManager.MetadataState;

public class CubeTemplate
    extends SourceTemplate {
  
  static public abstract class CubeTemplateGenerator
      extends BaseTemplateGenerator {
    public CubeTemplateGenerator(DataProvider dataProvider) {
      super(dataProvider);
    }
  }
  
  static public class CubeTemplateState
      implements MetadataState {
    
    /**
     * The ArrayList clone is shallow, so the edge objects are shared, but adding or removing edges
     * on the clone leaves this state's list unchanged; the measure reference and flags are copied
     * as they are.
     */
    public Object clone() {
      CubeTemplateState state = new CubeTemplateState((ArrayList)edges.clone(),
          measure, suppressNAsOnColumn, suppressZerosOnColumn, suppressNAsOnRow,
          suppressZerosOnRow, suppressionPageDependent);
      return state;
    }
    
    public CubeTemplateState(ArrayList edges, Source measure,
        boolean suppressNAsOnColumn, boolean suppressZerosOnColumn,
        boolean suppressNAsOnRow, boolean suppressZerosOnRow,
        boolean suppressionPageDependent) {
      this.edges = edges;
      this.measure = measure;
      this.suppressNAsOnColumn = suppressNAsOnColumn;
      this.suppressZerosOnColumn = suppressZerosOnColumn;
      this.suppressNAsOnRow = suppressNAsOnRow;
      this.suppressZerosOnRow = suppressZerosOnRow;
      this.suppressionPageDependent = suppressionPageDependent;
    }
    
    public ArrayList edges = null;
    public Source measure = null;
    public boolean suppressNAsOnColumn = false;
    public boolean suppressZerosOnColumn = false;
    public boolean suppressNAsOnRow = false;
    public boolean suppressZerosOnRow = false;
    public boolean suppressionPageDependent = false;
  }
  
  public CubeTemplate(CubeTemplateGenerator cubeGnerator,
      CubeTemplateState state, DataProvider dataProvider) {
    super(cubeGnerator, state, dataProvider);
  }
  
  /*
   * Gets the edges.
   */
  public List getEdges() {
    CubeTemplateState state = (CubeTemplateState)getCurrentState();
    // The view is live: later addEdge, removeEdge or rotate calls show through it, but callers
    // cannot change the list through it.
    return (Collections.unmodifiableList(state.edges));
  }
  
  /*
   * Add the specified edge to this source.
   */
  public void addEdge(EdgeTemplate edge) {
    CubeTemplateState state = (CubeTemplateState)getCurrentState();
    // The list is changed in the very object getCurrentState returned, and setCurrentState then
    // records that object as the new state.
    state.edges.add(edge);
    setCurrentState(state);
  }
  
  /*
   * Removes the specified edge from this source.
   */
  public void removeEdge(EdgeTemplate edge) {
    CubeTemplateState state = (CubeTemplateState)getCurrentState();
    state.edges.remove(edge);
    setCurrentState(state);
  }
  
  /*
   * Sets the measure for this source.
   */
  public void setMeasure(Source source) {
    CubeTemplateState state = (CubeTemplateState)getCurrentState();
    state.measure = source;
    setCurrentState(state);
  }
  
  /*
   * Rotate positions of two edges.
   */
  public void rotate(EdgeTemplate origin, EdgeTemplate target) {
    CubeTemplateState state = (CubeTemplateState)getCurrentState();
    List edges = state.edges;
    // Swaps the positions of two edges; unless both are in the list, nothing changes and no state
    // is set. With [A,B,C], rotate(A,C) finds indices 0 and 2, the removals leave [B], then C goes
    // in at 0 and A at 2, giving [C,B,A]; rotate(C,A) reaches the same result through the else
    // branch.
    if (edges.contains(origin) && edges.contains(target)) {
      int originIndex = edges.indexOf(origin);
      int targetIndex = edges.indexOf(target);
      edges.remove(origin);
      edges.remove(target);
      if (originIndex < targetIndex) {
        edges.add(originIndex, target);
        edges.add(targetIndex, origin);
      }
      else {
        edges.add(targetIndex, origin);
        edges.add(originIndex, target);
      }
      setCurrentState(state);
    }
  }
}
