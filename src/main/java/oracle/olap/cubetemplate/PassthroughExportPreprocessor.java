/*
 * An ExportPreprocessor that changes nothing. It keeps the list given to processObjects and
 * returns it from getOLAPObjects. It reports no DML objects, no qualified workspace, no bind map
 * and no recursive support.
 */
package oracle.olap.cubetemplate;

import java.util.Collections;
import java.util.List;
import java.util.Map;

public class PassthroughExportPreprocessor implements ExportPreprocessor {
	private List<Object> dataObjs;

	public void processObjects(List<Object> dataObjs ) {
		this.dataObjs = dataObjs;
	}

	public List<DMLObject> getDMLObjects() {
		return Collections.emptyList();
	}

	public String getQualifiedWorkspace() {
		return null;
	}

	public boolean isSupportsRecursive() {
		return false;
	}
	
	public Map<Object, String> getBindMap() {
		return null;
	}

	public boolean isImportingWorkspace() {
		return false;
	}

	public List<Object> getOLAPObjects() {
		return dataObjs;
	}
}
