package oracle.jbo.common;

import java.io.IOException;

import javax.security.auth.callback.Callback;
import javax.security.auth.callback.CallbackHandler;
import javax.security.auth.callback.NameCallback;
import javax.security.auth.callback.PasswordCallback;
import javax.security.auth.callback.UnsupportedCallbackException;

/**
 * Answers a login module's name and password callbacks with the user name and password that
 * UserAznUtil took from the JNDI environment.
 */
class UserAznCallbackHandler implements CallbackHandler
{
  private String mUsername;
  private String mPassword;

  void setUsername(String username)
  {
    mUsername = username;
  }

  void setPassword(String password)
  {
    mPassword = password;
  }

  /**
   * A user name or password that was never set is handed on as null.
   */
  public void handle(Callback[] callbacks) throws IOException, UnsupportedCallbackException
  {
    for (int i = 0; i < callbacks.length; i++)
    {
      if (callbacks[i] instanceof NameCallback)
      {
        ((NameCallback)callbacks[i]).setName(mUsername);
      }
      else if (callbacks[i] instanceof PasswordCallback)
      {
        ((PasswordCallback)callbacks[i]).setPassword(mPassword == null ? null : mPassword.toCharArray());
      }
      else
      {
        // Any other callback stops handling at that point, so the login module cannot complete its
        // login.
        throw new UnsupportedCallbackException(callbacks[i]);
      }
    }
  }
}
