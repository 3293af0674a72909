/*
 * Maps a data object's class to the property viewer that displays it, and builds that viewer by
 * reflection. A single shared instance holds a flat table of class-name pairs. create walks the
 * table for the exact name of the given class, loads the paired viewer class and calls its
 * constructor that takes one int, passing the mode through unchanged. Each call returns a new
 * viewer. It returns null when no pair matches or when construction fails, and in that case the
 * failure is logged and printed.
 */
package oracle.olap.awm.dataobject.dialog;

import java.lang.reflect.Constructor;

import oracle.olap.awm.dataobject.DatabaseDO;
import oracle.olap.awm.dataobject.aw.AggmapDO;
import oracle.olap.awm.dataobject.aw.CompositeDO;
import oracle.olap.awm.dataobject.aw.DimensionDO;
import oracle.olap.awm.dataobject.aw.FormulaDO;
import oracle.olap.awm.dataobject.aw.ModelDO;
import oracle.olap.awm.dataobject.aw.ProgramDO;
import oracle.olap.awm.dataobject.aw.RelationDO;
import oracle.olap.awm.dataobject.aw.SurrogateDO;
import oracle.olap.awm.dataobject.aw.ValuesetDO;
import oracle.olap.awm.dataobject.aw.VariableDO;
import oracle.olap.awm.dataobject.aw.WorkspaceDO;
import oracle.olap.awm.dataobject.dialog.aw.aggmap.AggmapPropertyViewer;
import oracle.olap.awm.dataobject.dialog.aw.composite.CompositePropertyViewer;
import oracle.olap.awm.dataobject.dialog.aw.dimension.DimensionPropertyViewer;
import oracle.olap.awm.dataobject.dialog.aw.formula.FormulaPropertyViewer;
import oracle.olap.awm.dataobject.dialog.aw.model.ModelPropertyViewer;
import oracle.olap.awm.dataobject.dialog.aw.program.ProgramPropertyViewer;
import oracle.olap.awm.dataobject.dialog.aw.relation.RelationPropertyViewer;
import oracle.olap.awm.dataobject.dialog.aw.surrogate.SurrogatePropertyViewer;
import oracle.olap.awm.dataobject.dialog.aw.valueset.ValuesetPropertyViewer;
import oracle.olap.awm.dataobject.dialog.aw.variable.VariablePropertyViewer;
import oracle.olap.awm.dataobject.dialog.aw.workspace.WorkspacePropertyViewer;
import oracle.olap.awm.dataobject.dialog.modelview.DatabasePropertyViewer;
import oracle.olap.awm.dataobject.dialog.modelview.aggregate.AggregatePropertyViewer;
import oracle.olap.awm.dataobject.dialog.modelview.allocate.AllocatePropertyViewer;
import oracle.olap.awm.dataobject.dialog.modelview.attribute.AttributePropertyViewer;
import oracle.olap.awm.dataobject.dialog.modelview.calcplan.CalcPlanPropertyViewer;
import oracle.olap.awm.dataobject.dialog.modelview.cubemap.CubeMapPropertyViewer;
import oracle.olap.awm.dataobject.dialog.modelview.derivedmeasure.DerivedMeasurePropertyViewer;
import oracle.olap.awm.dataobject.dialog.modelview.dimensionmap.DimensionMapPropertyViewer;
import oracle.olap.awm.dataobject.dialog.modelview.forecast.ForecastPropertyViewer;
import oracle.olap.awm.dataobject.dialog.modelview.hierarchy.HierarchyPropertyViewer;
import oracle.olap.awm.dataobject.dialog.modelview.jobhistory.BuildJobHistoryPropertyViewer;
import oracle.olap.awm.dataobject.dialog.modelview.language.LanguagePropertyViewer;
import oracle.olap.awm.dataobject.dialog.modelview.level.LevelPropertyViewer;
import oracle.olap.awm.dataobject.dialog.modelview.measure.MeasurePropertyViewer;
import oracle.olap.awm.dataobject.dialog.modelview.modela.ModelAPropertyViewer;
import oracle.olap.awm.dataobject.dialog.modelview.modelmap.ModelMapPropertyViewer;
import oracle.olap.awm.dataobject.dialog.modelview.permcalcmember.PermCalcMemberPropertyViewer;
import oracle.olap.awm.dataobject.dialog.modelview.sparsity.SparsityPropertyViewer;
import oracle.olap.awm.dataobject.dialog.olapcatalog.cube.CubePropertyViewer;
import oracle.olap.awm.dataobject.dialog.olapcatalog.measurefolder.MeasureFolderPropertyViewer;
import oracle.olap.awm.dataobject.dialog.olapi.aggregate.UAggregatePropertyViewer;
import oracle.olap.awm.dataobject.dialog.olapi.allocate.UAllocatePropertyViewer;
import oracle.olap.awm.dataobject.dialog.olapi.analyze.UAnalyzePropertyViewer;
import oracle.olap.awm.dataobject.dialog.olapi.attribute.UAttributePropertyViewer;
import oracle.olap.awm.dataobject.dialog.olapi.calcmodel.UCalcModelPropertyViewer;
import oracle.olap.awm.dataobject.dialog.olapi.cleardata.UClearDataPropertyViewer;
import oracle.olap.awm.dataobject.dialog.olapi.cube.UCubePropertyViewer;
import oracle.olap.awm.dataobject.dialog.olapi.cubemap.UCubeMapPropertyViewer;
import oracle.olap.awm.dataobject.dialog.olapi.cubescript.UCubeScriptPropertyViewer;
import oracle.olap.awm.dataobject.dialog.olapi.custommember.UCustomMemberPropertyViewer;
import oracle.olap.awm.dataobject.dialog.olapi.datasecurity.UACLDocumentFolderPropertyViewer;
import oracle.olap.awm.dataobject.dialog.olapi.datasecurity.UACLDocumentPropertyViewer;
import oracle.olap.awm.dataobject.dialog.olapi.datasecurity.UDataSecurityPropertyViewer;
import oracle.olap.awm.dataobject.dialog.olapi.datasecurity.UInstanceSetPropertyViewer;
import oracle.olap.awm.dataobject.dialog.olapi.derivedmeasure.UDerivedMeasurePropertyViewer;
import oracle.olap.awm.dataobject.dialog.olapi.dimension.UDimensionPropertyViewer;
import oracle.olap.awm.dataobject.dialog.olapi.dimensionmap.UDimensionMapPropertyViewer;
import oracle.olap.awm.dataobject.dialog.olapi.forecast.UForecastPropertyViewer;
import oracle.olap.awm.dataobject.dialog.olapi.hierarchy.UHierarchyPropertyViewer;
import oracle.olap.awm.dataobject.dialog.olapi.language.ULanguagePropertyViewer;
import oracle.olap.awm.dataobject.dialog.olapi.level.ULevelPropertyViewer;
import oracle.olap.awm.dataobject.dialog.olapi.load.ULoadPropertyViewer;
import oracle.olap.awm.dataobject.dialog.olapi.measure.UMeasurePropertyViewer;
import oracle.olap.awm.dataobject.dialog.olapi.measurefolder.UMeasureFolderPropertyViewer;
import oracle.olap.awm.dataobject.dialog.olapi.mntscript.UMntScriptPropertyViewer;
import oracle.olap.awm.dataobject.dialog.olapi.modelstep.UModelStepPropertyViewer;
import oracle.olap.awm.dataobject.dialog.olapi.olapdml.UOLAPDMLPropertyViewer;
import oracle.olap.awm.dataobject.dialog.olapi.plsql.UPLSQLPropertyViewer;
import oracle.olap.awm.dataobject.dialog.olapi.sparsity.USparsityPropertyViewer;
import oracle.olap.awm.dataobject.dialog.olapi.uniquekeyattr.UUniqueKeyAttrPropertyViewer;
import oracle.olap.awm.dataobject.dialog.olapi.view.UViewCubePropertyViewer;
import oracle.olap.awm.dataobject.dialog.olapi.view.UViewDimPropertyViewer;
import oracle.olap.awm.dataobject.dialog.query.QueryPropertyViewer;
import oracle.olap.awm.dataobject.modeler.AggregateDO;
import oracle.olap.awm.dataobject.modeler.AllocateDO;
import oracle.olap.awm.dataobject.modeler.AttributeDO;
import oracle.olap.awm.dataobject.modeler.BuildJobHistoryDO;
import oracle.olap.awm.dataobject.modeler.BuildJobRunningDO;
import oracle.olap.awm.dataobject.modeler.BuildJobScheduleDO;
import oracle.olap.awm.dataobject.modeler.CalcPlanDO;
import oracle.olap.awm.dataobject.modeler.CubeMapDO;
import oracle.olap.awm.dataobject.modeler.DerivedMeasureDO;
import oracle.olap.awm.dataobject.modeler.DimensionMapDO;
import oracle.olap.awm.dataobject.modeler.ForecastDO;
import oracle.olap.awm.dataobject.modeler.HierarchyDO;
import oracle.olap.awm.dataobject.modeler.LanguageDO;
import oracle.olap.awm.dataobject.modeler.LevelDO;
import oracle.olap.awm.dataobject.modeler.MeasureDO;
import oracle.olap.awm.dataobject.modeler.ModelADO;
import oracle.olap.awm.dataobject.modeler.PermCalcMemberDO;
import oracle.olap.awm.dataobject.modeler.SparsityDO;
import oracle.olap.awm.dataobject.modelview.ModelMappingDO;
import oracle.olap.awm.dataobject.olapcatalog.CubeDO;
import oracle.olap.awm.dataobject.olapcatalog.MeasureFolderDO;
import oracle.olap.awm.dataobject.olapi.UACLDocumentDO;
import oracle.olap.awm.dataobject.olapi.UACLDocumentFolderDO;
import oracle.olap.awm.dataobject.olapi.UAggregateStepDO;
import oracle.olap.awm.dataobject.olapi.UAllocateStepDO;
import oracle.olap.awm.dataobject.olapi.UAnalyzeStepDO;
import oracle.olap.awm.dataobject.olapi.UAttributeDO;
import oracle.olap.awm.dataobject.olapi.UCalcModelDO;
import oracle.olap.awm.dataobject.olapi.UClearDataStepDO;
import oracle.olap.awm.dataobject.olapi.UCubeDO;
import oracle.olap.awm.dataobject.olapi.UCubeMapDO;
import oracle.olap.awm.dataobject.olapi.UCubeScriptDO;
import oracle.olap.awm.dataobject.olapi.UCubeViewDO;
import oracle.olap.awm.dataobject.olapi.UCustomMemberDO;
import oracle.olap.awm.dataobject.olapi.UDataSecurityDO;
import oracle.olap.awm.dataobject.olapi.UDerivedMeasureDO;
import oracle.olap.awm.dataobject.olapi.UDimensionDO;
import oracle.olap.awm.dataobject.olapi.UDimensionMapDO;
import oracle.olap.awm.dataobject.olapi.UDimensionViewDO;
import oracle.olap.awm.dataobject.olapi.UForecastStepDO;
import oracle.olap.awm.dataobject.olapi.UHierarchyDO;
import oracle.olap.awm.dataobject.olapi.UInstanceSetDO;
import oracle.olap.awm.dataobject.olapi.ULanguageDO;
import oracle.olap.awm.dataobject.olapi.ULevelDO;
import oracle.olap.awm.dataobject.olapi.ULoadStepDO;
import oracle.olap.awm.dataobject.olapi.UMeasureDO;
import oracle.olap.awm.dataobject.olapi.UMeasureFolderDO;
import oracle.olap.awm.dataobject.olapi.UMntScriptDO;
import oracle.olap.awm.dataobject.olapi.UModelStepDO;
import oracle.olap.awm.dataobject.olapi.UOLAPDMLStepDO;
import oracle.olap.awm.dataobject.olapi.UPLSQLStepDO;
import oracle.olap.awm.dataobject.olapi.USparsityDO;
import oracle.olap.awm.dataobject.olapi.UUniqueKeyAttrDO;
import oracle.olap.awm.dataobject.query.FolderDO;
import oracle.olap.awm.dataobject.query.LeafDO;
import oracle.olap.awm.util.Logger;

/**
 * Holds no instance state; every lookup reads only the static table, so the one instance behaves
 * the same for all callers.
 */
public class PropertyViewerFactory {
    /**
     * Created eagerly when the class is initialized. The private constructor means this is the
     * only instance there will be.
     */
    private static PropertyViewerFactory s_instance = new PropertyViewerFactory();

    /**
     * Flat list of pairs: each even index holds a data object class name, and the odd index after
     * it holds the name of that object's viewer class. Keeping the two in step is the rule that
     * matters. Inserting or deleting a single entry shifts every later pair, so keys and viewer
     * names swap roles. Fully qualified names are used where one simple name exists in several
     * packages, such as DimensionDO, ModelDO and CubeDO. A viewer may serve several keys:
     * BuildJobHistoryPropertyViewer handles history, running and schedule objects, and
     * QueryPropertyViewer handles LeafDO and FolderDO.
     */
    private static final Object[] VIEWER_TYPES = {
            	DimensionDO.class.getName(),
            	DimensionPropertyViewer.class.getName(),
            	VariableDO.class.getName(),
            	VariablePropertyViewer.class.getName(),
            	ProgramDO.class.getName(),
            	ProgramPropertyViewer.class.getName(),
            	AggmapDO.class.getName(),
            	AggmapPropertyViewer.class.getName(),
            	FormulaDO.class.getName(),
            	FormulaPropertyViewer.class.getName(),
            	CompositeDO.class.getName(),
            	CompositePropertyViewer.class.getName(),
            	SurrogateDO.class.getName(),
            	SurrogatePropertyViewer.class.getName(),
            	ModelDO.class.getName(),
            	ModelPropertyViewer.class.getName(),
            	RelationDO.class.getName(),
            	RelationPropertyViewer.class.getName(),
            	ValuesetDO.class.getName(),
            	ValuesetPropertyViewer.class.getName(),
            	WorkspaceDO.class.getName(),
            	WorkspacePropertyViewer.class.getName(),
            	oracle.olap.awm.dataobject.olapcatalog.DimensionDO.class.getName(),
            	oracle.olap.awm.dataobject.dialog.olapcatalog.dimension.DimensionPropertyViewer.class.getName(),
            	CubeDO.class.getName(),
            	CubePropertyViewer.class.getName(),
            	MeasureFolderDO.class.getName(),
            	MeasureFolderPropertyViewer.class.getName(),
            	oracle.olap.awm.dataobject.modeler.ModelDO.class.getName(),
            	oracle.olap.awm.dataobject.dialog.modelview.model.ModelPropertyViewer.class.getName(),
            	ModelMappingDO.class.getName(),
            	ModelMapPropertyViewer.class.getName(),
            	oracle.olap.awm.dataobject.modeler.DimensionDO.class.getName(),
            	oracle.olap.awm.dataobject.dialog.modelview.dimension.DimensionPropertyViewer.class.getName(),
            	DimensionMapDO.class.getName(),
            	DimensionMapPropertyViewer.class.getName(),
            	HierarchyDO.class.getName(),
            	HierarchyPropertyViewer.class.getName(),
            	AttributeDO.class.getName(),
            	AttributePropertyViewer.class.getName(),
            	LevelDO.class.getName(),
            	LevelPropertyViewer.class.getName(),
            	oracle.olap.awm.dataobject.modeler.CubeDO.class.getName(),
            	oracle.olap.awm.dataobject.dialog.modelview.cube.CubePropertyViewer.class.getName(),
            	SparsityDO.class.getName(),
            	SparsityPropertyViewer.class.getName(),
            	oracle.olap.awm.dataobject.modeler.MeasureFolderDO.class.getName(),
            	oracle.olap.awm.dataobject.dialog.modelview.measurefolder.MeasureFolderPropertyViewer.class.getName(),
            	LanguageDO.class.getName(),
            	LanguagePropertyViewer.class.getName(),
            	CubeMapDO.class.getName(),
            	CubeMapPropertyViewer.class.getName(),
            	MeasureDO.class.getName(),
            	MeasurePropertyViewer.class.getName(),
            	CalcPlanDO.class.getName(),
            	CalcPlanPropertyViewer.class.getName(),
            	AggregateDO.class.getName(),
            	AggregatePropertyViewer.class.getName(),
            	AllocateDO.class.getName(),
            	AllocatePropertyViewer.class.getName(),
            	ForecastDO.class.getName(),
            	ForecastPropertyViewer.class.getName(),
            	ModelADO.class.getName(),
            	ModelAPropertyViewer.class.getName(),
            	PermCalcMemberDO.class.getName(),
            	PermCalcMemberPropertyViewer.class.getName(),
            	DerivedMeasureDO.class.getName(),
            	DerivedMeasurePropertyViewer.class.getName(),
            	BuildJobHistoryDO.class.getName(),
            	BuildJobHistoryPropertyViewer.class.getName(),
            	BuildJobRunningDO.class.getName(),
            	BuildJobHistoryPropertyViewer.class.getName(), 
            	BuildJobScheduleDO.class.getName(),
            	BuildJobHistoryPropertyViewer.class.getName(),
            	DatabaseDO.class.getName(),
            	DatabasePropertyViewer.class.getName(),
            	UDimensionDO.class.getName(),
            	UDimensionPropertyViewer.class.getName(),
            	UHierarchyDO.class.getName(),
            	UHierarchyPropertyViewer.class.getName(),
            	ULevelDO.class.getName(),
            	ULevelPropertyViewer.class.getName(),
            	UAttributeDO.class.getName(),
            	UAttributePropertyViewer.class.getName(),
            	UUniqueKeyAttrDO.class.getName(),
            	UUniqueKeyAttrPropertyViewer.class.getName(),
            	UDimensionMapDO.class.getName(),
            	UDimensionMapPropertyViewer.class.getName(),
            	UMeasureDO.class.getName(),
            	UMeasurePropertyViewer.class.getName(),
            	UCubeDO.class.getName(),
            	UCubePropertyViewer.class.getName(),
            	UCubeMapDO.class.getName(),
            	UCubeMapPropertyViewer.class.getName(),
            	UMeasureFolderDO.class.getName(),
            	UMeasureFolderPropertyViewer.class.getName(),
            	ULanguageDO.class.getName(),
            	ULanguagePropertyViewer.class.getName(),
            	UDimensionViewDO.class.getName(),
            	UViewDimPropertyViewer.class.getName(),
            	UCubeViewDO.class.getName(),
            	UViewCubePropertyViewer.class.getName(),
            	UDataSecurityDO.class.getName(),
            	UDataSecurityPropertyViewer.class.getName(),
            	UInstanceSetDO.class.getName(),
            	UInstanceSetPropertyViewer.class.getName(),
            	UACLDocumentFolderDO.class.getName(),
            	UACLDocumentFolderPropertyViewer.class.getName(),
            	UACLDocumentDO.class.getName(),
            	UACLDocumentPropertyViewer.class.getName(),
            	UDerivedMeasureDO.class.getName(),
            	UDerivedMeasurePropertyViewer.class.getName(),
            	USparsityDO.class.getName(),
            	USparsityPropertyViewer.class.getName(),
            	LeafDO.class.getName(),
            	QueryPropertyViewer.class.getName(),
            	FolderDO.class.getName(),
            	QueryPropertyViewer.class.getName(),
            	UAggregateStepDO.class.getName(),
            	UAggregatePropertyViewer.class.getName(),
            	UAllocateStepDO.class.getName(),
            	UAllocatePropertyViewer.class.getName(),
            	ULoadStepDO.class.getName(),
            	ULoadPropertyViewer.class.getName(),
            	UPLSQLStepDO.class.getName(),
            	UPLSQLPropertyViewer.class.getName(),
            	UOLAPDMLStepDO.class.getName(),
            	UOLAPDMLPropertyViewer.class.getName(),
            	UClearDataStepDO.class.getName(),
            	UClearDataPropertyViewer.class.getName(),
            	UForecastStepDO.class.getName(),
            	UForecastPropertyViewer.class.getName(),
            	UAnalyzeStepDO.class.getName(),
            	UAnalyzePropertyViewer.class.getName(),
            	UModelStepDO.class.getName(),
            	UModelStepPropertyViewer.class.getName(),
            	UMntScriptDO.class.getName(),
            	UMntScriptPropertyViewer.class.getName(),
            	UCubeScriptDO.class.getName(),
            	UCubeScriptPropertyViewer.class.getName(),
            	UCalcModelDO.class.getName(),
            	UCalcModelPropertyViewer.class.getName(),
            	UCustomMemberDO.class.getName(),
                UCustomMemberPropertyViewer.class.getName(),

    };
    
    /**
     * Private, so callers go through getInstance and share s_instance.
     */
    private PropertyViewerFactory() {
        super();
    }

    /**
     * Returns the instance built during class initialization; it is the same object on every call.
     */
    public static PropertyViewerFactory getInstance() {
        return s_instance;
    }
    
    /**
     * Compares dataClass.getName() with each key by exact string equality. A subclass of a listed
     * data object therefore finds no pair and gets null. The first matching pair is used, and the
     * loop ends after it whether or not the viewer could be built. The mode is not checked here
     * and reaches the viewer's int constructor unchanged. A null dataClass throws
     * NullPointerException at the first comparison, which sits outside the try and is not caught.
     */
    public PropertyViewer create(Class dataClass, int mode) {
        // Stays null unless a matching viewer is fully built. The same null reaches the caller
        // both when no mapping exists and when construction failed.
        PropertyViewer viewer = null;
        // Steps by two so that i only lands on key slots; the odd slot after a key is read only
        // when that key matches. For example, i = 0 tests the DimensionDO name and, on a match,
        // index 1 yields DimensionPropertyViewer.
        for (int i = 0; i < VIEWER_TYPES.length; i+=2) {
            //linear search of a map of viewtypes:
            //check format to see if we got a match
            if (dataClass.getName().equals((String)VIEWER_TYPES[i])) {
                //format: <arbitrary data do class name>, <corresponding valid viewer name>
                try {
                	// The cast holds because every table entry is a String produced by getName().
                	String className = (String)VIEWER_TYPES[i + 1];
                	// Loads the viewer class by name at call time. Class.forName also initializes
                	// the class, so a failing static initializer surfaces here as
                	// ExceptionInInitializerError, which is handled by the Throwable branch.
                	Class clazz = Class.forName(className);
                	// Only a constructor declared on the viewer class itself with exactly one int
                	// parameter matches. Otherwise getDeclaredConstructor throws
                	// NoSuchMethodException, which the Exception branch catches.
                	Class[] paramTypes = { int.class };
                	Constructor cons = clazz.getDeclaredConstructor( paramTypes );
                	// The mode is boxed into an Integer because reflective calls take their
                	// arguments as objects; newInstance unboxes it for the int parameter. An
                	// exception thrown by the viewer's own constructor arrives wrapped in
                	// InvocationTargetException.
                	Object[] args = { new Integer(mode) };
                	// If a listed viewer class is not a PropertyViewer, this cast throws
                	// ClassCastException. The assignment then never happens, so viewer stays null.
                	viewer = (PropertyViewer) cons.newInstance(args);
                } catch (Exception ex) {
					// Catches checked reflection failures and runtime exceptions from loading,
					// lookup, construction or the cast. The method then falls through to the break
					// and returns null.
					Logger.logError("PropertyViewerFactory.create", ex);
					// Also printed to standard error, so the failure shows even where the log is
					// not read.
					ex.printStackTrace();
                } catch (Throwable t) {
					// Catches Errors such as NoClassDefFoundError or ExceptionInInitializerError,
					// which the Exception branch misses. A broken viewer class therefore also ends
					// in null instead of an error leaving this method.
					Logger.logError("PropertyViewerFactory.create", t);
					t.printStackTrace();
                }
                // Leaves the loop after the first match even when construction failed, so any
                // later pair with the same key is never tried.
                break;
            }
        }
        // Either the newly built viewer or null; callers have to handle null for unmapped classes
        // and for failures alike.
        return viewer;
    }
}
