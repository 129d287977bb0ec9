/*
 * Fetches the signed-in Kaixin user's name in the background. execute passes the client, a Handler
 * and a Context, and fetchUserInfo requests /users/me.json with GET. Outcomes are reported as
 * Handler messages: 3 with the name, zero or negative codes on failure. The Integer result only
 * separates an attempted request (1) from bad arguments (0) and reaches the empty onUserInfoResult
 * hook.
 */
package com.zalnelix.phone.android.tumor;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.lanterel.connect.exception.KaixinError;

import java.io.IOException;
import java.net.MalformedURLException;

import org.json.JSONException;
import org.json.JSONObject;

class UserInfoTask extends AsyncTask<Object, Void, Integer> {
    private static final String USER_INFO_PATH = "/users/me.json";
    private static final String TAG = "GetUserInfoTask";
    private Handler handler;
    /**
     * Holds the parsed name; set only on a successful parse.
     */
    private String userName = null;

    final UpdateStatus4KaixinActivity activity;

    UserInfoTask(UpdateStatus4KaixinActivity activity) {
        this.activity = activity;
    }

    /**
     * Expects a JSON object with a string name field; anything else throws JSONException, which
     * fetchUserInfo maps to -3.
     */
    private String parseName(String result) throws JSONException {
        JSONObject jsonResult = new JSONObject(result);
        return jsonResult.getString("name");
    }

    @Override
    protected void onPreExecute() {

    }

    // Failures of the request are reported through the handler; the result is still 1.
    protected Integer fetchUserInfo(Object... arg) {
        if (arg == null || arg.length == 0) {
            handler.sendEmptyMessage(-2);
            return 0;
        }

        // Exactly three arguments are accepted, cast in the order client, Handler, Context, as
        // KaixinAuthListener passes them.
        if (arg.length == 3) {
            com.lanterel.connect.d kaixin = (com.lanterel.connect.d) arg[0];
            handler = ((Handler) arg[1]);
            Context cx = (Context) arg[2];

            try {
                Bundle params = new Bundle();
                // Asks for uid, name and gender, though only name is read.
                params.putString("fields", "uid,name,gender");

                String result=kaixin.a(cx,USER_INFO_PATH,params, "GET");
                // A null response is reported like an IO failure, code -1.
                if (result == null) {
                    handler.sendEmptyMessage(-1);
                    return 1;
                }

                // The response is checked for a Kaixin error before parsing; if one is found, the
                // KaixinError itself rides in obj with code -7.
                KaixinError err = com.lanterel.connect.j.c(result);
                if (err != null) {
                    Message message = Message.obtain();
                    message.what = -7;
                    message.obj = err;
                    handler.sendMessage(message);
                    return 1;
                }
                userName = parseName(result);
                Message message = Message.obtain();
                message.what = 3;
                message.obj = userName;
                handler.sendMessage(message);
            }
            catch (MalformedURLException e) {
                // Catches run from specific to general: malformed URL -4, JSON -3, IO -1, anything
                // else 0; a body without name therefore gives -3, not 0.
                Log.e(TAG, "", e);
                handler.sendEmptyMessage(-4);
            }
            catch (JSONException e) {
                Log.e(TAG, "", e);
                handler.sendEmptyMessage(-3);
            }
            catch (IOException e) {
                Log.e(TAG, "", e);
                handler.sendEmptyMessage(-1);
            }
            catch (Exception e)
            {
                Log.e(TAG, "", e);
                handler.sendEmptyMessage(0);
            }
            return 1;
        }

        // Any other argument count, for example two, reports -2 and returns 0.
        handler.sendEmptyMessage(-2);
        return 0;
    }

    @Override
    protected Integer doInBackground(Object... arg) {
        // Runs on a worker thread; results reach the screen only through handler messages, which
        // run on the handler's own thread.
        return fetchUserInfo(arg);
    }

    @Override
    protected void onPostExecute(Integer result) {
        // Runs on the UI thread and forwards the 1 or 0 to the hook.
        onUserInfoResult(result);
    }


    /**
     * Empty hook for subclasses; 1 means the request was attempted, even if it failed.
     */
    protected void onUserInfoResult(Integer result){

    }
}
