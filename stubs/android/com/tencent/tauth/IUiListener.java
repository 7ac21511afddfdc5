// Stand-in for the QQ SDK's IUiListener (com.tencent.tauth), which is not served here: what a
// QQ login reports to.
package com.tencent.tauth;

public interface IUiListener {
  /** response: the JSON of the QQ result (access_token, expires_in, openid), as a JSONObject. */
  void onComplete(Object response);

  void onError(UiError error);

  void onCancel();

  void onWarning(int code);
}
