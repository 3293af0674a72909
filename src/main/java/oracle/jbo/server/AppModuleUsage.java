/*
 * Pairs an application module usage name with its definition name, both set only in the
 * constructor.
 */
package oracle.jbo.server;

class AppModuleUsage {

  private String mName;
  private String mDefName;

  AppModuleUsage(String name, String defName) {
    mName = name;
    mDefName = defName;
  }

  String getDefName() {
    return mDefName;
  }

  String getName() {
    return mName;
  }
}
