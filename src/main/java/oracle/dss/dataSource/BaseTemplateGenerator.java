/*
 * Abstract source generator that keeps the DataProvider given at construction, so subclasses can
 * reach it through getDataProvider when building sources.
 */
package oracle.dss.dataSource;

import oracle.olapi.data.source.DataProvider;
import oracle.olapi.data.source.SourceGenerator;

/**
 * The internal class representing a generator for a template.
 */
public abstract class BaseTemplateGenerator
    implements SourceGenerator {
  
  protected BaseTemplateGenerator(DataProvider dataProvider) {
    _dataProvider = dataProvider;
  }
  
  protected DataProvider getDataProvider() {
    return _dataProvider;
  }
  
  private DataProvider _dataProvider;
}
