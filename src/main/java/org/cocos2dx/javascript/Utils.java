/*
 * Groups helpers that the game calls into: downloading and installing an updated APK, vibration,
 * opening a URL and showing toasts. downloadAPK fixes the target file as temp.apk in the external
 * Download folder, checks the install-unknown-apps permission on Android 8+, and starts a
 * DownloadTask. The task streams the file in the background. If the HTTP request returned 200 and
 * the copy finished, it calls installAPK on the UI thread, which hands the file to the system
 * installer through openFile. The download path and file name live in static fields, so installAPK
 * only finds the file after downloadAPK has set them.
 */
package org.cocos2dx.javascript;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Environment;
import android.os.Vibrator;
import android.provider.Settings;
import android.util.Log;
import android.widget.Toast;

import androidx.annotation.RequiresApi;
import androidx.core.content.FileProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.util.List;

public class Utils
{
    public static String APK_UPGRADE = Environment.getExternalStorageDirectory() + "/DownLoad/";

    private static int FILE_LEN;
    private static String mSavePath;
    private static String mVersion_name = "1.0";


    public static void downloadAPK(String url)
    {
        // These two fields are read again by DownloadTask and installAPK, so they must be set
        // before the task starts.
        mVersion_name = "temp.apk";
        mSavePath = Environment.getExternalStorageDirectory() + "/Download";
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
        {
            final boolean haveInstallPermission = AppActivity.mContext.getPackageManager().canRequestPackageInstalls();
            // Without the permission, the method only opens the settings page and returns; nothing
            // is downloaded, so the caller has to call downloadAPK again after the user grants it.
            if(!haveInstallPermission)
            {
                startInstallPermissionSettingActivity();
                return;
            }
            new Utils.DownloadTask().execute(url); // 启动新线程下载软件
        }
        else
        {
            new Utils.DownloadTask().execute(url); // 启动新线程下载软件
        }
    }

    protected static void installAPK()
    {
        File apkfile = new File(mSavePath, mVersion_name);
        if (!apkfile.exists())
        {
            Log.i("qcp", "no exists");
            return;
        }
        openFile(apkfile);
    }

    public static void maskPhoneVibrate(boolean isShake){
        Log.d("qcp", "maskPhoneVibrate: " + isShake);
        Vibrator vibrator =(Vibrator) AppActivity.mActiveity.getSystemService(Context.VIBRATOR_SERVICE);
        if (vibrator.hasVibrator()) {
            Log.d("qcp", "vibrator.hasVibrator(): " + isShake);
            // 400 ms for a strong shake and 20 ms for a light tick; devices without a vibrator get
            // nothing.
            if (isShake)
                vibrator.vibrate(400);
            else
                vibrator.vibrate(20);
        }
    }

    private static void openFile(File file)
    {
        try
        {
            Log.i("qcp", "openFile 1");
            Intent intent = new Intent(Intent.ACTION_VIEW);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
            {
                Log.i("qcp", "openFile 2");
                intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                String type = "application/vnd.android.package-archive";
                // The authority is the package name plus .fileProvider, which must match the
                // declared FileProvider.
                Uri uri = FileProvider.getUriForFile(AppActivity.mContext, AppActivity.mContext.getPackageName() + ".fileProvider", file);
                intent.setDataAndType(uri, type);

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    Log.i("qcp", "openFile 3");
                    final boolean haveInstallPermission = AppActivity.mContext.getPackageManager().canRequestPackageInstalls();
                    if(!haveInstallPermission)
                    {
                        Log.i("qcp", "openFile 4");
                        startInstallPermissionSettingActivity();
                        return;
                    }
                }
            }
            else
            {
                Log.i("qcp", "openFile 5");
                intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }

            // The intent is started only if some activity can handle it, which avoids
            // ActivityNotFoundException; otherwise nothing happens.
            List<ResolveInfo> resolveInfoList = AppActivity.mContext.getPackageManager().queryIntentActivities(intent, 0);
            if (resolveInfoList.size() > 0)
            {
                Log.i("qcp", "openFile 6");
                AppActivity.mContext.startActivity(intent);
            }
        }
        catch (Throwable e)
        {
            e.printStackTrace();
        }
    }

    public static void openUrl(String url){
        Uri uri = Uri.parse(url);
        final Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        AppActivity.mActiveity.startActivity(intent);
    }

    public static void showToast(String msg){
        Log.d("qcp", "showToast: " + msg);
        // Toasts must be shown on the UI thread, so the call is posted there and this method can
        // be called from any thread.
        AppActivity.mActiveity.runOnUiThread(new Runnable() {
            public void run() {
                Toast.makeText(AppActivity.mActiveity, msg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    public static void startInstallPermissionSettingActivity()
    {
        // Opens this app's own page of the install-unknown-apps settings, where the user can allow
        // it to install APKs.
        Uri packageURI = Uri.parse("package:" +  AppActivity.mContext.getPackageName());
        Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, packageURI);
        AppActivity.mContext.startActivity(intent);
    }

    /**
     * doInBackground runs on a worker thread, while onPreExecute, onProgressUpdate and
     * onPostExecute run on the UI thread, which is why the toasts and the install happen there.
     */
    static class DownloadTask extends AsyncTask<String, Integer, Void>
    {
        /**
         * Set only after the whole body was copied and flushed; any error or non-200 status leaves
         * it false and skips the install.
         */
        private boolean mDownloaded;

        protected Void doInBackground(String... urls)
        {
            String url = urls[0];
            InputStream is = null;
            FileOutputStream fos = null;
            try
            {
                URL u = new URL(url);
                HttpURLConnection conn = (HttpURLConnection) u.openConnection();
                // 25,000 ms, that is 25 seconds, both for connecting and for each read.
                conn.setConnectTimeout(250 * 100);
                conn.setReadTimeout(250 * 100);
                if (conn.getResponseCode() == HttpURLConnection.HTTP_OK)
                {
                    is = conn.getInputStream();
                    FILE_LEN = conn.getContentLength();
                    File file = new File(mSavePath, mVersion_name);
                    if (!file.getParentFile().exists())
                        file.getParentFile().mkdirs();
                    fos = new FileOutputStream(file);
                    byte[] buf = new byte[8024];
                    int ch;
                    // Progress is reported about ten times. With FILE_LEN 1,000,000, j is 100,000.
                    // The first chunk (k up to 8,024, which is > 0) reports and sets i to 1. The
                    // next report waits for k > 100,000, then k > 200,000, and so on. If the
                    // length is -1, j is 0 and every chunk reports.
                    int j = FILE_LEN / 10;// 10 次
                    int i = 0;
                    int k = 0;
                    while (-1 != (ch = is.read(buf)))
                    {
                        k += ch;
                        fos.write(buf, 0, ch);
                        if (k > j * (i))
                        {
                            i++;
                            publishProgress(k);
                        }
                    }
                    fos.flush();
                    mDownloaded = true;
                }
            }
            catch (MalformedURLException e)
            {
                e.printStackTrace();
            }
            catch (SocketTimeoutException e)
            {
                // 超时忽略
            }
            catch (IOException e)
            {
                e.printStackTrace();
            }
            finally
            {
                // Both streams are closed here whatever happened, each in its own try so that one
                // failure doesn't stop the other from closing.
                if (is != null)
                {
                    try
                    {
                        is.close();
                    }
                    catch (IOException e)
                    {
                        e.printStackTrace();
                    }
                }
                if (fos != null)
                {
                    try
                    {
                        fos.close();
                    }
                    catch (IOException e)
                    {
                        e.printStackTrace();
                    }
                }
            }
            return null;
        }

        protected void onPreExecute()
        {
            onPreDownload();//开始下载
        }

        protected void onProgressUpdate(Integer... values)
        {
            onDownloadProgress(values);//更新进度
        }

        @Override
        protected void onPostExecute(Void result)
        {
            if (mDownloaded)
                onDownloadComplete(result);//下载完成
        }

        protected void onDownloadProgress(Integer... values) {
        }

        protected void onDownloadComplete(Void result) {
            Toast.makeText(AppActivity.mContext, "下载完成，请完成安装", Toast.LENGTH_LONG).show();
            installAPK();
        }

        protected void onPreDownload() {
            Toast.makeText(AppActivity.mContext, "开始下载", Toast.LENGTH_LONG).show();
        }

    }

}
