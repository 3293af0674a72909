/*
 * Builds an OLAP API source that narrows a base source to fixed string dimension values. Each
 * addQualifier call appends a dimension and its value to parallel lists held in the template's
 * state, then stores that state back on the template. The generator later walks those lists in
 * order and joins the base source with each dimension, paired with a constant source made from its
 * value. The state class implements MetadataState and can clone itself, copying each list
 * shallowly while sharing the base source.
 */
package oracle.dss.dataSource;

import java.util.ArrayList;
import java.util.Iterator;

import oracle.olapi.data.source.DataProvider;
import oracle.olapi.data.source.Source;
import oracle.olapi.data.source.StringSource;
import oracle.olapi.transaction.metadataStateManager.MetadataState;

public class QDRTemplate extends SourceTemplate {
  // ***********************************************************
  // Public Constructors and Methods
  // ***********************************************************
  public QDRTemplate(
    Source sourceToQualify,
    DataProvider dataProvider)
  {

    super(new QDRTemplateGenerator(dataProvider), new QDRTemplateState(sourceToQualify), dataProvider);
  } //c'tor

  /**
   * Qualifiers accumulate in call order, and each one narrows the generated source further; adding
   * the same dimension twice adds a second join rather than replacing the first.
   */
  public void addQualifier(StringSource qualifierDimension, String qualifierValue)
  {
    QDRTemplateState state = (QDRTemplateState)getCurrentState();
    // The dimension and the value are appended together so that both lists keep equal length, with
    // the value at index n belonging to the dimension at index n; generateSource relies on this
    // pairing.
    state.stringSources.add(qualifierDimension);
    state.stringValues.add(qualifierValue);
    // The changed state is stored back so the template records the edit.
    setCurrentState(state);
  }
  // ***********************************************************
  // Private Constructors and Methods
  // ***********************************************************
  private static class QDRTemplateState
    implements MetadataState
  {
    public Source base;
    public ArrayList stringSources;
    public ArrayList stringValues;
    public ArrayList booleanSources;
    public ArrayList booleanValues;
    public ArrayList shortSources;
    public ArrayList shortValues;
    public ArrayList longSources;
    public ArrayList longValues;
    public ArrayList floatSources;
    public ArrayList floatValues;
    public ArrayList doubleSources;
    public ArrayList doubleValues;

    /**
     * Starts with empty lists, so an unqualified template generates exactly the base source.
     */
    public QDRTemplateState(Source base) {
      this(base, new ArrayList(), new ArrayList(), new ArrayList(), new ArrayList(),
           new ArrayList(), new ArrayList(), new ArrayList(), new ArrayList(),
           new ArrayList(), new ArrayList(), new ArrayList(), new ArrayList());

    }

    private QDRTemplateState(
        Source base,
        ArrayList stringSources,
        ArrayList stringValues,
        ArrayList booleanSources,
        ArrayList booleanValues,
        ArrayList shortSources,
        ArrayList shortValues,
        ArrayList longSources,
        ArrayList longValues,
        ArrayList floatSources,
        ArrayList floatValues,
        ArrayList doubleSources,
        ArrayList doubleValues) {
      this.base = base;
      this.stringSources = stringSources;
      this.stringValues = stringValues;
      this.booleanSources = booleanSources;
      this.booleanValues = booleanValues;
      this.shortSources = shortSources;
      this.shortValues = shortValues;
      this.longSources = longSources;
      this.longValues = longValues;
      this.floatSources = floatSources;
      this.floatValues = floatValues;
      this.doubleSources = doubleSources;
      this.doubleValues = doubleValues;
    }

    @Override
    public Object clone()
    {
      // Each ArrayList.clone is shallow: the copy gets its own lists, so adding to one state's
      // lists does not change the other's, but the list elements and the base source are the same
      // objects in both.
      QDRTemplateState r = new QDRTemplateState(base,
                                (ArrayList)stringSources.clone(),
                                (ArrayList)stringValues.clone(),
                                (ArrayList)booleanSources.clone(),
                                (ArrayList)booleanValues.clone(),
                                (ArrayList)shortSources.clone(),
                                (ArrayList)shortValues.clone(),
                                (ArrayList)longSources.clone(),
                                (ArrayList)longValues.clone(),
                                (ArrayList)floatSources.clone(),
                                (ArrayList)floatValues.clone(),
                                (ArrayList)doubleSources.clone(),
                                (ArrayList)doubleValues.clone());
      return r;
    }

  } //inner class QDRTemplateState

  private static final class QDRTemplateGenerator extends BaseTemplateGenerator {
    public QDRTemplateGenerator(DataProvider dataProvider) {
      super(dataProvider);
    }

    /**
     * Joins run in insertion order. For example, after addQualifier(d1, "a") and addQualifier(d2,
     * "b"), the result is base joined with d1 at constant "a", and that result joined with d2 at
     * constant "b".
     */
    public Source generateSource(MetadataState inputState) {
      QDRTemplateState state = (QDRTemplateState)inputState;
      DataProvider dataProvider = getDataProvider();

      Source r = state.base;

      Iterator containerIterator = state.stringSources.iterator();
      Iterator valueIterator = state.stringValues.iterator();
      // The value iterator advances in step with the dimension iterator, which is why the two
      // lists must stay parallel; a shorter value list would make next throw
      // NoSuchElementException.
      while (containerIterator.hasNext())
        r = r.join((StringSource)containerIterator.next(),
                   dataProvider.createConstantSource((String)valueIterator.next()), true);

      return r;
    } //generateSource()

  } //inner class QDRTemplateGenerator
}
