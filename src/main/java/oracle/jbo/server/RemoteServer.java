/*
 * Holds a server class name and its proxy class name, both set once at construction and read back
 * through getters.
 */
package oracle.jbo.server;

class RemoteServer {

  private String mServerClassName;
  private String mProxyClassName;

  RemoteServer(String serverClassName, String proxyClassName) {
    mServerClassName = serverClassName;
    mProxyClassName = proxyClassName;
  }

  String getProxyClassName() {
    return mProxyClassName;
  }

  String getServerClassName() {
    return mServerClassName;
  }

}
