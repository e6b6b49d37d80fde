/*
 * Measures network delay to a host by running the system ping command on a background thread and
 * reporting whole milliseconds to a listener on the main thread. Ping waits for the command to
 * exit and takes the integer part of the average from its summary line. It returns "faild" on a
 * non-zero exit status, or an empty string if the command fails or is interrupted. onPostExecute
 * turns the result into a number or falls back to 211. The child process's streams are closed and
 * the process destroyed once Ping finishes.
 */
package com.sylelio.baselibrary.utils;

import android.os.AsyncTask;
import android.text.TextUtils;

import com.sylelio.utils.QJL;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;

public class TimeDelayAsyncTask extends AsyncTask<String, Integer, String> {

    private final String host;
    private final TimeDelayListener mListener;
    /**
     * Defaults are three pings and a limit of five, passed to ping as -c and -w.
     */
    private int times = 3, outTime = 5;

    public TimeDelayAsyncTask(String host, TimeDelayListener listener) {
        this.host = host;
        this.mListener = listener;
    }

    public TimeDelayAsyncTask(String host, int times, int outTime,TimeDelayListener listener) {
        this.host = host;
        this.times = times;
        this.outTime = outTime;
        this.mListener = listener;
    }

    private static void killProcess(Process process) {
        int pid;
        pid = getProcessId(process.toString());
        // If no pid can be parsed from the process text, the streams stay open and the process is
        // not destroyed.
        if (pid == 0) return;


        try {
            closeAllStream(process);
            process.destroy();
        } catch (Exception e) {
            try {
                e.printStackTrace();
            } catch (Exception e1) {
                e1.printStackTrace();
            }
        }

    }

    /*从 Process.toString() 中解析进程号，失败返回 0*/
    private static int getProcessId(String processString) {
        int pid;
        try {
            int index = processString.indexOf("=");
            pid = Integer.parseInt(processString.substring(index + 1, processString
                    .indexOf(",")).trim());
        } catch (Exception e) {
            return 0;
        }
        return pid;
    }

    /**
     * Each stream is closed in its own try, so one failure does not stop the others.
     */
    public static void closeAllStream(Process process) {
        try {
            InputStream is = process.getInputStream();
            if (is != null) {
                is.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            InputStream errorStream = process.getErrorStream();
            if (errorStream != null) {
                errorStream.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            OutputStream os = process.getOutputStream();
            if (os != null) {
                os.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /*异步任务中耗时操作，子线程*/
    @Override
    protected String doInBackground(String... strings) {
        return Ping(host);

    }

    /*异步任务后所执行的方法，主线程*/
    @Override
    protected void onPostExecute(String s) {
        super.onPostExecute(s);
        QJL.e("AsyncTaskTest",s);

        if(mListener != null){
            // An empty result, from a ping error or a missing avg line, or "faild" reports 211
            // instead of a measured delay.
            if(!TextUtils.isEmpty(s) && !s.equals("faild")){
                mListener.getTimeDelay(Integer.parseInt(s));
            }else{
                mListener.getTimeDelay(211);
            }
        }

    }

    public String Ping(String str) {
        String resault = "";
        Process p = null;
        try {
            try {
                p = Runtime.getRuntime().exec("ping -c " + times + " -w " + outTime + " " + str);
                // Waits for ping to exit before reading its output, so a result appears only after
                // all pings or the time limit.
                int status = p.waitFor();

                InputStream input = p.getInputStream();
                BufferedReader in = new BufferedReader(new InputStreamReader(input));
                String temp = "";
                String line = null;

                while ((line = in.readLine()) != null) {

                    if (line.contains("avg")) {
                        // Searching from index 20 skips the slashes in the "min/avg/max/mdev"
                        // label. For "rtt min/avg/max/mdev = 10.123/20.456/30.789/5.000 ms", x is
                        // 29, just after the min value, and y is the dot in 20.456, giving "20".
                        int x = line.indexOf("/", 20);

                        int y = line.indexOf(".", x);
                        QJL.e("TimeDelayTask","line : " + line);
                        if (x >= 0 && y > x) {
                            QJL.e("TimeDelayTask","延迟 : " + line.substring(x + 1, y));
                            temp = line.substring(x + 1, y);
                        }

                    }
                }
                // A non-zero exit status gives "faild" even if an average was parsed.
                if (status == 0) {

                    resault = temp;
                } else {
                    resault = "faild";
                }
            } catch (IOException e) {
                e.printStackTrace();
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        } finally {
            if (p != null) {
                killProcess(p);
            }
        }

        return resault;
    }

    public interface TimeDelayListener {
        void getTimeDelay(int delayTime);
    }

}
