/*
 * Holds the mapping from action names to class names and the single root Menu that
 * PopupMenuHandler reads.
 */
package oracle.olap.app.actions.data;

import java.util.ArrayList;
import java.util.List;

public class Actions {
    private Menu menus;
	private List<Action> actions;
	public Actions() {
		actions = new ArrayList<Action>();
	}
	public void addAction(Action action) {
		actions.add(action);
	}
	public Menu getMenu(){
		return menus;
	}
	/**
	 * Replaces the root menu rather than adding a second one.
	 */
	public void addMenu(Menu menu){
		this.menus = menu;
	}
	public List<Action> getActions() {
		return actions;
	}
	/**
	 * Linear search that returns the first match's class name, or null; every stored action needs
	 * a non-null name.
	 */
	public String getActionClass(String action){
		for(Action act: actions){
			if(act.getName().equals(action)){
				return act.getClassName();
			}
		}
		return null;
	}
}
