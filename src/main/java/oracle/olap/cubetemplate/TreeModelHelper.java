package oracle.olap.cubetemplate;

import java.util.List;

import javax.xml.xpath.XPathExpressionException;

/** exports the methods needed to get objects from a data source interactively */
public interface TreeModelHelper {

	/**
	 * Implementations may evaluate XPath, hence the checked exception.
	 */
	public List<TreeNode> getObjects(ObjectType ot, String st) throws XPathExpressionException;
}
