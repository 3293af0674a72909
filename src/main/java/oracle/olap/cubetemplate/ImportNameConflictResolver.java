/*
 * Gathers the template objects that could clash with existing names into a ConflictRenameMap,
 * shows it in an ImportConflictDialog, and returns the map only if the dialog ends successfully,
 * otherwise null. The template type chooses which object types are collected and whether the
 * dialog gets a rename column. Objects that are themselves partial cubes are left out of the map.
 * The objects inside partial cubes are added only when renaming is on.
 */
package oracle.olap.cubetemplate;

import java.awt.Frame;
import java.sql.SQLException;
import java.util.List;

import javax.xml.xpath.XPathExpressionException;

import oracle.olap.app.Resources;

public class ImportNameConflictResolver {

    private final Frame parentFrame;
    private final Resources resources;
    private final NamespaceValidator checker;
    private final TemplatePreprocessor preprocessor;
    private final HelpProvider helpProvider;
    private final int maxObjectLengthIdentifier;

    public ImportNameConflictResolver(NamespaceValidator checker,
            TemplatePreprocessor preprocessor,
            Frame parentFrame,
            Resources resources,
            HelpProvider helpProvider,
            int maxObjectLengthIdentifier) {
        this.parentFrame = parentFrame;
        this.resources = resources;
        this.checker = checker;
        this.preprocessor = preprocessor;
        this.helpProvider = helpProvider;
        this.maxObjectLengthIdentifier = maxObjectLengthIdentifier;
    }

    /**
     * Adds every template object of the given type, limited to one cube when cubeName is non-null,
     * except those that are in the partial cube list; each entry records type, name and parent
     * name.
     */
    private void addToConfclictMap(ConflictRenameMap map, ObjectType type, List<TreeNode> partialCubes, String cubeName) throws XPathExpressionException {
        for (TreeNode node : preprocessor.getObjects(type, cubeName)) {
            if (!partialCubes.contains(node)) {
                map.addEntry(node.getType(), (String) node.getUserObject(), node.getParentName());
            }
        }
    }

    public ConflictRenameMap resolveConflict(boolean addRenameOption) throws XPathExpressionException, SQLException {

        ConflictRenameMap map = new ConflictRenameMap();

        // This default list stays in effect for template types not named in the switch.
        ObjectType[] types = new ObjectType[]{ObjectType.WORKSPACE,
                    ObjectType.CUBE,
                    ObjectType.DIMENSION,
                    ObjectType.MEASURE_FOLDER};

        boolean addRename = false;
        List<TreeNode> partialCubes = preprocessor.getPartialCubes();

        switch (preprocessor.getTemplateType()) {
            case MEASURE:
            case DERIVED_MEASURE:
                // Measure templates collect only measures and always offer the rename column.
                types = new ObjectType[]{
                            ObjectType.MEASURE,
                            ObjectType.DERIVED_MEASURE};
                addRename = true;
                break;

            case ALL:
                // For a full template, renaming is offered when any object of any partial cube
                // already collides; the loop stops at the first cube that does, leaving addRename
                // true.
                for (TreeNode node : partialCubes) {
                    addRename = checker.checkForCollisions(preprocessor.getObjects(ObjectType.ALL, (String) node.getUserObject()));
                    if (addRename) {
                        break;
                    }
                }
                types = new ObjectType[]{ObjectType.WORKSPACE,
                            ObjectType.CUBE,
                            ObjectType.DIMENSION,
                            ObjectType.MEASURE_FOLDER};

                break;

            case WORKSPACE:
            case CUBE:
            case DIMENSION:
            case MEASURE_FOLDER:
                types = new ObjectType[]{ObjectType.WORKSPACE,
                            ObjectType.CUBE,
                            ObjectType.DIMENSION,
                            ObjectType.MEASURE_FOLDER};
                break;
        }

        // Resolve all object types
        for (int i = 0; i < types.length; i++) {
            // A null cube name collects objects across the whole template rather than within one
            // cube.
            addToConfclictMap(map, types[i], partialCubes, null);
        }

        // When renaming, also collect the objects of each partial cube
        if (addRename && partialCubes != null) {
            for (TreeNode node : partialCubes) {
                // Each partial cube's own objects are gathered by its name using ObjectType.ALL,
                // so they can be renamed alongside the top-level objects.
                addToConfclictMap(map, ObjectType.ALL, partialCubes, (String) node.getUserObject());
            }
        }

        String title = "";
        if (preprocessor.getTemplateType() == ObjectType.DIMENSION) {
            title = resources.getString("NAMESPACE_CONFLICT_DIALOG_RESOLVE_DIM_TEMPLATE_TITLE");
        } else {
            title = resources.getString("NAMESPACE_CONFLICT_DIALOG_RESOLVE_AW_TEMPLATE_TITLE");
        }

        // addRename controls the extra rename column, while addRenameOption is passed as the
        // dialog's isFixed flag, which enables OK from the start and skips re-checking the status
        // column.
        ImportConflictDialog d = new ImportConflictDialog(
                parentFrame,
                title,
                resources,
                helpProvider,
                map,
                checker,
                addRename,
                addRenameOption,
                maxObjectLengthIdentifier);

        // Blocks here because the dialog is modal; the entries in the map may have been edited by
        // the time it returns.
        d.setVisible(true);

        ConflictRenameMap rename = null;
        if (d.isSuccesful()) {
            rename = map;
        }

        // Null signals that the user canceled or that conflicts remained unresolved.
        return rename;
    }
}
