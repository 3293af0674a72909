package oracle.dss.dataView;

import java.io.IOException;
import java.io.OutputStream;

/**
 * A graph that an export engine can write out as an image beside the exported grid.
 */
public interface ExportableGraph {
    /**
     * Callers must handle any Exception, not only IOException.
     */
    public void exportToGIFWithException(OutputStream out) throws IOException, Exception;
}
