/*
 * Parse keeps no state: its setters and addParse store nothing, and its getters return null.
 */
package oracle.olap.app.calcfactory.calclist;

import java.util.List;

public class Parse {
	public Parse() {
	}

	public void setName(String name) {
	}

	public String getName() {
		return null;
	}

	public void setType(String type) {
	}

	public String getType() {
		return null;
	}

	public void setCheckname(String checkname) {
	}

	public String getCheckname() {
		return null;
	}

	public void addParse(Parse parse) {
	}

	public List<Parse> getParse() {
		return null;
	}

}
