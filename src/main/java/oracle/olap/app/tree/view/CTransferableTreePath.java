/*
 * Wraps one TreePath as a Transferable for drag and drop. It offers the path under a single flavor
 * with the JVM-local MIME type, so the object is handed over by reference within this program
 * instead of being serialized.
 */
package oracle.olap.app.tree.view;

import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.datatransfer.UnsupportedFlavorException;

import javax.swing.tree.TreePath;

/**
 * Carries a dragged tree path within this program.
 */
public class CTransferableTreePath implements Transferable {

    /** The flavor of a TreePath handed on inside this Java program. */
    public static final DataFlavor TREEPATH_FLAVOR =
        new DataFlavor(DataFlavor.javaJVMLocalObjectMimeType + ";class=" + TreePath.class.getName(), "TreePath");

    private final TreePath path;

    public CTransferableTreePath(TreePath path) {
        this.path = path;
    }

    public DataFlavor[] getTransferDataFlavors() {
        return new DataFlavor[] {TREEPATH_FLAVOR};
    }

    public boolean isDataFlavorSupported(DataFlavor flavor) {
        return TREEPATH_FLAVOR.equals(flavor);
    }

    public Object getTransferData(DataFlavor flavor) throws UnsupportedFlavorException {
        // Any other flavor is refused with UnsupportedFlavorException, as the Transferable
        // contract asks.
        if (!isDataFlavorSupported(flavor))
            throw new UnsupportedFlavorException(flavor);
        return path;
    }
}
