package oracle.olap.app.calcfactory.generator;

import java.util.Map;

import oracle.olap.app.olapmetadata.Cube;

/**
 * createDerivedMeasure returns an opaque measure handle, and setDescription takes that same kind
 * of handle as its measure argument.
 */
public interface CalcCreator {
    //implementations return true if the measure already exists according to the creator's own definition
    public boolean isMeasureCreated(Cube cube, String measure) throws Exception;
    
    public Object createDerivedMeasure(Cube cube, String measure, String template, String expression, Map<String, String> params) throws Exception;
    
    public void setDescription(Cube cube, Object measure, String description, String language);
    
    public void commit() throws Exception;
    
    public void rollback() throws Exception;
}
