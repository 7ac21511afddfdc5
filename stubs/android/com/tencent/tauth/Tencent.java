// Stand-in for the QQ SDK's Tencent (com.tencent.tauth), a sign-in service not served here: only
// what the app calls. login() opens the QQ app's login screen for result (request code 11101) and,
// with no QQ app installed, reports an error to the listener. onActivityResultData hands the
// listener the JSON string that a QQ result intent carries in the extra KEY_RESPONSE.
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import org.json.JSONException;
import org.json.JSONObject;

public class Tencent {
  public static final int REQUEST_LOGIN = 11101;
  /** The extra of a QQ result intent holding the JSON string (access_token, expires_in, openid). */
  public static final String KEY_RESPONSE = "key_response";
  public static final String QQ_PACKAGE = "com.tencent.mobileqq";
  public static final String QQ_LOGIN_ACTIVITY = "com.tencent.open.agent.AgentActivity";

  private static boolean permissionGranted;

  private final String appId;
  private String accessToken;
  private String openId;
  private long expiresAt;

  private Tencent(String appId) {
    this.appId = appId;
  }

  public static Tencent createInstance(String appId, Context context, String authorities) {
    return new Tencent(appId);
  }

  /** Whether the user has agreed to the privacy terms; the stand-in only keeps the flag. */
  public static void setIsPermissionGranted(boolean granted) {
    permissionGranted = granted;
  }

  public static void setIsPermissionGranted(boolean granted, String model) {
    permissionGranted = granted;
  }

  /** Starts the QQ app's login for result; without the QQ app the listener gets an error. */
  public int login(Activity activity, String scope, IUiListener listener) {
    try {
      activity.getPackageManager().getPackageInfo(QQ_PACKAGE, 0);
    } catch (PackageManager.NameNotFoundException e) {
      if (listener != null) {
        listener.onError(new UiError(-6, "未安装QQ", "QQ is not installed"));
      }
      return -1;
    }
    Intent intent = new Intent().setClassName(QQ_PACKAGE, QQ_LOGIN_ACTIVITY)
        .putExtra("client_id", appId).putExtra("scope", scope);
    activity.startActivityForResult(intent, REQUEST_LOGIN);
    return 0;
  }

  /**
   * Hands a login result to the listener: onCancel for a cancelled result, onComplete with the
   * JSONObject from KEY_RESPONSE, else onError. False if it is not a login result.
   */
  public static boolean onActivityResultData(int requestCode, int resultCode, Intent data, IUiListener listener) {
    if (requestCode != REQUEST_LOGIN || listener == null) {
      return false;
    }
    if (resultCode == Activity.RESULT_CANCELED) {
      listener.onCancel();
      return true;
    }
    String response = data == null ? null : data.getStringExtra(KEY_RESPONSE);
    if (response == null) {
      listener.onError(new UiError(-4, "无返回数据", "no " + KEY_RESPONSE + " in the result"));
      return true;
    }
    try {
      listener.onComplete(new JSONObject(response));
    } catch (JSONException e) {
      listener.onError(new UiError(-4, "返回数据无法解析", e.getMessage()));
    }
    return true;
  }

  /** A session is valid while a token and openid are set and the token has not expired. */
  public boolean isSessionValid() {
    return accessToken != null && openId != null && System.currentTimeMillis() < expiresAt;
  }

  /** expiresIn: seconds from now. */
  public void setAccessToken(String accessToken, String expiresIn) {
    this.accessToken = accessToken;
    try {
      expiresAt = System.currentTimeMillis() + Long.parseLong(expiresIn) * 1000;
    } catch (NumberFormatException e) {
      expiresAt = 0;
    }
  }

  public String getOpenId() {
    return openId;
  }

  public void setOpenId(String openId) {
    this.openId = openId;
  }
}
