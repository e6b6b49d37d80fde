/*
 * Measures round-trip latency to a host on a background thread by running the system ping command
 * and reading its summary line. doInBackground calls Ping, which waits for the process to exit and
 * scans its output for the "avg" line, returning the integer part of the average. It returns
 * "faild" on a non-zero exit and an empty string on an exception. onPostExecute then passes that
 * number to the listener, or 211 when the result is empty or "faild". Ping's finally block always
 * closes the process streams and destroys the process.
 */
package com.calnebex.baselibrary.utils;

import android.os.AsyncTask;
import android.text.TextUtils;

import com.rayvision.core.log.QJL;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;

public class TimeDelayAsyncTask extends AsyncTask<String, Integer, String> {
    private TimeDelayListener mListener;
    private String host;
    /**
     * Passed to ping as the -c packet count and the -w deadline; the two-argument constructor
     * keeps the defaults of 3 and 5.
     */
    private int times = 3;
    private int outTime = 5;
    public TimeDelayAsyncTask(String host, int times, int outTime, TimeDelayListener aTimeDelayListener) {
        this.host = host;
        this.times = times;
        this.outTime = outTime;
        mListener = aTimeDelayListener;
    }
    public TimeDelayAsyncTask(String host, TimeDelayListener aTimeDelayListener) {
        this.host = host;
        mListener = aTimeDelayListener;
    }
    @Override
    protected String doInBackground(String... strings) {
        return Ping(host);
    }
    @Override
    protected void onPostExecute(String s) {
        super.onPostExecute(s);
        QJL.e("AsyncTaskTest", s);
        if (mListener == null) {
            return;
        }
        if (!TextUtils.isEmpty(s) && !s.equals("faild")) {

            // s holds only digits here, because Ping returns either the parsed average or "" or
            // "faild", and the last two take the else branch.
            mListener.getTimeDelay(Integer.parseInt(s));
        } else {
            mListener.getTimeDelay(211);
        }
    }

    public interface TimeDelayListener {
        /**
         * Receives the average latency in milliseconds, or 211 when the ping failed or gave no
         * average.
         */
        void getTimeDelay(int time);
    }

    public String Ping(String str)
    {
        String resault="";
        Process p = null;
        try {
            p = Runtime.getRuntime().exec("ping -c "+times+" -w "+outTime+" "+str);
            // The exit status is kept, because a non-zero exit makes the method return "faild"
            // even when an average was parsed.
            int status = p.waitFor();

            InputStream input = p.getInputStream();
            BufferedReader buffer = new BufferedReader(
                    new InputStreamReader(input));
            String line = "";
            String avg = "";
            while ((line = buffer.readLine()) != null) {
                if(line.contains("avg")){
                    //round-trip min/avg/max/stddev = 30.682/30.682/30.682/0.000 ms
                    int start = line.indexOf("/",20);
                    int end = line.indexOf(".",start);
                    QJL.e("TimeDelayTask", "line : "+line);
                    if (start >= 0 && end > start) {
                        QJL.e("TimeDelayTask", "延迟 : "+line.substring(start+1,end));
                        avg = line.substring(start+1,end);
                    }
                }
            }
            if (status == 0){
                return avg;
            }else {
                return "faild";
            }
        } catch (IOException e) {
            e.printStackTrace();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }finally {
            if(p != null){
                killProcess(p);
            }
        }

        // Reached only after an IOException or InterruptedException.
        return resault;

    }
    private static void killProcess(Process p) {
        // A pid of 0 means the parse failed, and then the streams are not closed and destroy is
        // not called.
        int pid = getProcessId(p.toString());
        if(pid != 0){
            try{
                closeAllStream(p);
                p.destroy();

            }catch(Exception e){
                try{
                    e.printStackTrace();
                }catch(Exception e1){
                    e1.printStackTrace();
                }

            }
        }
    }
    /**
     * Parses the text between the first "=" and the first ","; a missing character or a non-number
     * gives 0.
     */
    private static int getProcessId(String s) {
        try{
            int start = s.indexOf("=");
            int end = s.indexOf(",");
            return Integer.parseInt(s.substring(start+1, end).trim());
        }catch(Exception e){
            return 0;
        }
    }
    /**
     * Each stream is closed in its own try block, so a failure on one stream does not stop the
     * others from closing.
     */
    public static void closeAllStream(Process p){
        try {
            InputStream is = p.getInputStream();
            { if(is!=null) is.close();}
        } catch (Exception e) {e.printStackTrace();}
        try {
            InputStream is = p.getErrorStream();
            { if(is!=null) is.close();}
        } catch (Exception e) {e.printStackTrace();}
        try {
            OutputStream os =  p.getOutputStream();
            { if(os!=null) os.close();}
        } catch (Exception e) {e.printStackTrace();}
    }

}
