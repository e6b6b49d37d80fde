/*
 * Runs as a background service that opens a local ServerSocket on a free port and waits for
 * RaysyncBigger to connect back to it. It opens one connection for the login and command channel
 * and one for each transfer task. Requests arrive as RequestRaysyncServer events on RxBus2 and are
 * handed to pool threads, and the results are posted back on RxBus2 as response beans. Messages in
 * both directions are frames made of four head bytes, a four-byte length, a 32-byte type name and
 * the payload. socketList holds the open connections, waitList holds tasks queued beyond the load
 * limit, and two static counters track transfers; acceptLock pairs each engine request with its
 * accept, and basicSocketLock serializes exchanges on the command channel.
 */
package com.calnebex.ui.raysync;

import android.content.Context;
import android.content.Intent;
import android.os.PowerManager;
import android.text.TextUtils;

import androidx.lifecycle.LifecycleService;

import com.example.raysync.nvstream.RaysyncBigger;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.sylelio.baselibrary.rxbus.RxBus2;
import com.sylelio.baselibrary.toast.ToastUtils;
import com.sylelio.baselibrary.utils.BytesUtils;
import com.sylelio.baselibrary.utils.IPAddressUtils;
import com.sylelio.utils.QJL;
import com.sylelio.utils.ThreadPoolUtils;
import com.calnebex.MyApplication;
import com.calnebex.ui.raysync.bean.LoadDetailBean;
import com.calnebex.ui.raysync.bean.LoadResponseBean;
import com.calnebex.ui.raysync.bean.RaysyncGetList;
import com.calnebex.ui.raysync.bean.RaysyncLocalDBBean;
import com.calnebex.ui.raysync.bean.RaysyncLoginBean;
import com.calnebex.ui.raysync.bean.RaysyncTransferBean;
import com.calnebex.ui.raysync.bean.RemoveResponseBean;
import com.calnebex.ui.raysync.bean.RequestRaysyncServer;
import com.calnebex.ui.raysync.bean.ResponseRaysyncServer;
import com.calnebex.utils.UserInforUtils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Hashtable;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class RaysyncSocketServer extends LifecycleService {
   public final String TAG = this.getClass().getName();
   /**
    * Set in onStartCommand from the port the system picked, then passed to RaysyncBigger.setup and
    * startTask so that the engine connects back to this listener.
    */
   public static int SERVER_SOCKET_PORT;
   /**
    * Key of the command connection in socketList, which otherwise uses task names as keys;
    * releaseSocketList skips it when stopping tasks but still closes its socket.
    */
   public final String BASIC_SOCKET = "basic_socket";
   /**
    * Applied with setSoTimeout to login and task sockets, so a read that blocks this long throws:
    * getSocketMsg then returns null, and startDownloadTask goes to failLoadTask.
    */
   private final int READ_TIMEOUT = 60000;//服务器端响应的超时时间60s
   ServerSocket mServiceSocket = null;
   /**
    * Maps BASIC_SOCKET or a task name to its accepted connection; a task that has an entry here
    * counts as running and is not started again.
    */
   Map<String, Socket> socketList = null;
   /**
    * Written as the first four bytes of each frame sent on the command channel; it is set in
    * onCreate, before any send can happen.
    */
   private byte[] headBytes;
   /**
    * Names of tasks that were refused a slot; checkWaitTask starts them one at a time as running
    * transfers finish.
    */
   private List<String> waitList;
   /**
    * Held for a whole request/response exchange on the command connection, so that two pool
    * threads never read each other's replies from the same stream.
    */
   private final Object basicSocketLock = new Object();
   private final Object acceptLock = new Object();//the engine's first frame names no task: ask it for one connection and accept that one before the next is asked
   /**
    * Static so other classes can read it; set only when a login_response carries data, and cleared
    * on disconnect, on each new start and on destroy.
    */
   public static boolean isRaysyncLogin = false;
   private PowerManager.WakeLock wakeLock = null;//锁

   public static final int MAX_TASK_NUM = 20;
   /**
    * Limit checked by canStartTask, and compared with the bean's task number by the
    * download/upload dispatch.
    */
   public static final int MAX_LOAD_TASK_NUM = 3;

   /**
    * Static counters shared by the static helpers; addTaskNum is the only increment shown,
    * checkWaitTask and subtractionTaskNum decrement them without going below zero, and
    * clearTaskNumber resets both.
    */
   private static int uploadTaskNum;
   private static int downloadTaskNum;

   /**
    * A taskState of 1 selects the upload counter and any other value selects downloads; with 3
    * uploads running, 3 <= 3 gives true, and with 4 running it gives false.
    */
   public static boolean canStartTask(int taskState) {
      if (taskState == 1) {
         return uploadTaskNum <= MAX_LOAD_TASK_NUM;
      } else {
         return downloadTaskNum <= MAX_LOAD_TASK_NUM;
      }
   }

   public static void addTaskNum(int taskState) {
      if (taskState == 1) {
         uploadTaskNum++;
      } else {
         downloadTaskNum++;
      }
   }

   /**
    * The guard keeps each counter at zero or above, so extra calls after a reset have no effect.
    */
   public static void subtractionTaskNum(int taskState) {
      if (taskState == 1) {
         if (uploadTaskNum > 0) uploadTaskNum--;
      } else {
         if (downloadTaskNum > 0) downloadTaskNum--;
      }
   }

   public static int getTaskNum(int taskState) {
      if (taskState == 1) {
         return uploadTaskNum;//上传
      } else {
         return downloadTaskNum;//下载
      }
   }

   /**
    * Sum of both directions, read directly without the socketList check that the private
    * getTaskNum applies.
    */
   public static int getLoadTaskNum() {
      return uploadTaskNum + downloadTaskNum;
   }


   /**
    * The partial wake lock is taken with no timeout and is held until onDestroy releases it, which
    * keeps the CPU awake for the transfers while the screen is off.
    */
   @Override
   public void onCreate() {
      super.onCreate();
      //获取电源管理器对象
      PowerManager pm = (PowerManager) getSystemService(Context.POWER_SERVICE);
      this.wakeLock = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, RaysyncSocketServer.class.getName());
      //保持CPU运行
      wakeLock.acquire();
      headBytes = new byte[]{0x46, 0x54, 0x50, 0x4D};
   }

   @Override
   public int onStartCommand(Intent intent, int flags, int startId) {
      // A repeated start while the listener is still open skips all setup, so a running login and
      // running tasks are not disturbed.
      if (mServiceSocket != null && !mServiceSocket.isClosed()) {
         return super.onStartCommand(intent, flags, startId);
      }
      try {
         // Port 0 lets the system choose any free port; the chosen port becomes known only through
         // getLocalPort below.
         mServiceSocket = new ServerSocket(0);
      } catch (IOException e) {
         e.printStackTrace();
      }
      if (mServiceSocket != null) {
         SERVER_SOCKET_PORT = mServiceSocket.getLocalPort();
         QJL.e(TAG, "== LocalPort ==" + SERVER_SOCKET_PORT);
      } else {
         // When the listener cannot be created, only a toast is shown and the rest of the setup
         // still runs.
         ToastUtils.show("服务启动失败！");
      }
      // Fresh containers are created whenever a new listener is opened; Hashtable and
      // CopyOnWriteArrayList are used because pool threads and the event callback touch them
      // concurrently.
      socketList = new Hashtable<>();
      waitList = new CopyOnWriteArrayList<>();
      isRaysyncLogin = false;
      //事件接收
      initRx2Bus();
      RaysyncBigger.initFileSystem();
      //登录
      getRaysyncLogin(UserInforUtils.getRaysyncAccount(this)
              , UserInforUtils.getRaysyncPassword(this)
              , UserInforUtils.getRaysyncDomainName(this));
      return super.onStartCommand(intent, flags, startId);
   }


   @Override
   public boolean onUnbind(Intent intent) {

      return super.onUnbind(intent);
   }

   /**
    * The wake lock is released and the login flag cleared first; then release() stops the tasks
    * and closes the sockets, and RaysyncBigger.stop() runs last.
    */
   @Override
   public void onDestroy() {
      if (wakeLock != null) {
         //释放锁
         wakeLock.release();
         wakeLock = null;
      }
      isRaysyncLogin = false;
      super.onDestroy();
      release();
      QJL.e(TAG, " ===== RaysyncBigger stop =====");
      RaysyncBigger.stop();
   }

   /**
    * The sockets are released first, then the queue and counters are cleared, and the listener is
    * closed last.
    */
   public void release() {
      QJL.e(TAG, "=== ServiceThread release ===");
      try {
         releaseSocketList();//释放频道socket
         releaseWaitList();//释放wait队列
         clearTaskNumber();
         if (mServiceSocket != null && !mServiceSocket.isClosed()) {
            mServiceSocket.close();
         }
      } catch (IOException e) {
         e.printStackTrace();
      }
   }

   /**
    * 释放频道数据
    *
    * @throws IOException
    */
   private void releaseSocketList() throws IOException {
      if (socketList != null && socketList.size() > 0) {
         Set<String> channelKeyList = new HashSet<>(socketList.keySet()); // task threads add and remove channels meanwhile
         for (String key : channelKeyList) {
            // Each task except the command channel is stopped on the engine side before its socket
            // is closed below.
            if (key != null && !key.equals(BASIC_SOCKET)) {
               RaysyncBigger.stopTask(key);
            }
         }
         // The values are copied for the same reason as the keys, then every socket, the command
         // one included, is closed and the map is emptied.
         Collection<Socket> socketCollection = new ArrayList<>(socketList.values());
         for (Socket socket : socketCollection) {
            socket.close();
         }
         socketList.clear();
      }
   }

   private void releaseWaitList() {
      if (waitList != null) {
         waitList.clear();
      }
   }

   private void clearTaskNumber() {
      uploadTaskNum = 0;
      downloadTaskNum = 0;
   }

   /**
    * Dispatches bus requests by message type: login, list and remove use the command channel,
    * download and upload start or queue a task connection, and stop_task, wait_state_change and
    * change_region manage running and queued tasks.
    */
   private void initRx2Bus() {
      RxBus2.getInstance().toObservable(this, RequestRaysyncServer.class).subscribe(requestRaysyncServer -> {
         String type = requestRaysyncServer.getMsgType();
         String resultMsg = requestRaysyncServer.getData();
         QJL.e(TAG, "DataObserver === " + type);
         Gson gson = new Gson();
         if (type.equals("Login")) {
            getRaysyncLogin(UserInforUtils.getRaysyncAccount(this)
                    , UserInforUtils.getRaysyncPassword(this)
                    , UserInforUtils.getRaysyncDomainName(this));
         } else if (type.equals("list")) {
            ThreadPoolUtils.getInstance().execute(() -> startGetList(resultMsg, headBytes));
         } else if (type.equals("download")) {
            RaysyncLocalDBBean raysyncLocalDBBean = gson.fromJson(resultMsg, RaysyncLocalDBBean.class);
            // A task that already has a socket or is already waiting is ignored, so a repeated
            // request does not start a second transfer.
            if (socketList.containsKey(raysyncLocalDBBean.getTaskName())) return;
            if (checkWaitList(raysyncLocalDBBean.getTaskName())) return;
            // The task number carried in the bean decides: a value of 3 or less starts the
            // transfer on a pool thread, while 4 saves the row with state 4 and appends the name
            // to waitList.
            if (raysyncLocalDBBean.getTaskNumber() <= MAX_LOAD_TASK_NUM) {
               ThreadPoolUtils.getInstance().execute(() -> startDownloadTask(raysyncLocalDBBean, true));
            } else {
               raysyncLocalDBBean.setFileState(4);
               saveRaysyncLocalDBBean(raysyncLocalDBBean);
               waitList.add(raysyncLocalDBBean.getTaskName());
            }
         } else if (type.equals("upload")) {
            RaysyncLocalDBBean raysyncLocalDBBean = gson.fromJson(resultMsg, RaysyncLocalDBBean.class);
            if (socketList.containsKey(raysyncLocalDBBean.getTaskName())) return;
            if (checkWaitList(raysyncLocalDBBean.getTaskName())) return;
            if (raysyncLocalDBBean.getTaskNumber() <= MAX_LOAD_TASK_NUM) {
               ThreadPoolUtils.getInstance().execute(() -> startDownloadTask(raysyncLocalDBBean, false));
            } else {
               raysyncLocalDBBean.setFileState(4);
               saveRaysyncLocalDBBean(raysyncLocalDBBean);
               waitList.add(raysyncLocalDBBean.getTaskName());
            }
         } else if (type.equals("remove")) {
            ThreadPoolUtils.getInstance().execute(() -> startRemoveTask(resultMsg, headBytes));
         } else if (type.equals("stop_task")) {
            // A number of 2 stops the tasks without freeing a slot; any other number makes
            // checkWaitTask run once per stopped name, on the download side (2) when isState() is
            // true and on the upload side (1) otherwise.
            int taskType = requestRaysyncServer.getNumber();
            List<String> taskNameList = gson.fromJson(resultMsg, new TypeToken<List<String>>() {
            }.getType());
            if (taskNameList != null && taskNameList.size() > 0) {
               for (String taskName : taskNameList) {
                  RaysyncBigger.stopTask(taskName);
                  // Closing the task socket makes the blocked read in startDownloadTask throw;
                  // since the socket is then closed, that thread skips failLoadTask.
                  closeSocket(taskName);
                  if (taskType != 2) {
                     QJL.e(TAG, "==== checkWaitTask ===");
                     if (requestRaysyncServer.isState()) {

                        checkWaitTask(2);
                     } else {
                        checkWaitTask(1);
                     }
                  }
               }
            }
         } else if (type.equals("wait_state_change")) {
            // Each listed name is taken out of the wait queue, so it is no longer started
            // automatically.
            List<String> taskList = gson.fromJson(resultMsg, new TypeToken<List<String>>() {
            }.getType());
            if (taskList != null && taskList.size() > 0) {
               for (String taskName : taskList) {
                  removeWaitTask(taskName);
               }
            }
         } else if (type.equals("change_region")) {
            // Tears down the tasks, the queue, the database handle and the counters like
            // release(), but leaves the listener open for later connections.
            try {
               releaseSocketList();//释放频道socket
               releaseWaitList();//释放wait队列
               RaysyncLocalDatabase.releaseRaysyncLocalDao();//关闭数据库
               clearTaskNumber();
            } catch (IOException e) {
               e.printStackTrace();
            }
         }
         QJL.e(TAG, "=== ThreadPool ActiveCount === " + ThreadPoolUtils.getInstance().getActiveCount());
      });
   }

   /**
    * Linear scan by name equality; a null entry in waitList would throw here.
    */
   private boolean checkWaitList(String taskName) {
      for (String taskNameList : waitList) {
         if (taskNameList.equals(taskName)) {
            return true;
         }
      }
      return false;
   }

   /**
    * Reports 0 whenever socketList is empty, even if the counters are not zero; otherwise it
    * reports the sum of both counters.
    */
   private int getTaskNum() {
      int taskNum = 0;
      if (socketList != null && socketList.size() > 0) {
         QJL.e(TAG, " === downloadTaskNum = " + downloadTaskNum + " uploadTaskNum " + uploadTaskNum);
         taskNum = downloadTaskNum + uploadTaskNum;
      }
      return taskNum;
   }

   /**
    * An IOException from close is printed and the map entry is then left in place.
    */
   private void closeSocket(String taskName) {
      if (socketList.containsKey(taskName)) {
         try {
            Socket socket = socketList.get(taskName);
            if (socket != null) socket.close();
            socketList.remove(taskName);
         } catch (IOException e) {
            e.printStackTrace();
         }
      }
   }

   /**
    * The engine is stopped before the new login runs on a pool thread, so the login never runs
    * against a previous setup.
    */
   private void getRaysyncLogin(String raysyncAccount, String raysyncPassword, String raysyncDomainName) {
      RaysyncBigger.stop();
      ThreadPoolUtils.getInstance().execute(() -> startLogin(raysyncAccount, raysyncPassword, raysyncDomainName));
   }

   private void startLogin(String raysyncAccount, String raysyncPassword, String raysyncDomainName) {
      try {
         Socket socket;
         // setup makes the engine connect to SERVER_SOCKET_PORT, and accept must take that
         // connection before any task thread may request its own.
         synchronized (acceptLock) {
            RaysyncBigger.setup(new IPAddressUtils().getIPAddress(MyApplication.getContext()), SERVER_SOCKET_PORT);
            socket = mServiceSocket.accept();
         }
         socket.setSoTimeout(READ_TIMEOUT);
         InputStream inputStream = socket.getInputStream();
         boolean isBack = false;
         // Reads frames until a login_response arrives; unknown frame types are skipped by the
         // continue below.
         while (!isBack) {
            RequestRaysyncServer requestRaysyncServer = getSocketMsg(inputStream);
            if (requestRaysyncServer != null && !TextUtils.isEmpty(requestRaysyncServer.getMsgType())) {
               // The connection is registered as the command channel before the login frame is
               // sent, because getLogin looks the socket up in socketList.
               if (requestRaysyncServer.getMsgType().equals("reg_command")) {
                  socketList.put(BASIC_SOCKET, socket);
                  getLogin(raysyncAccount, raysyncPassword, raysyncDomainName, headBytes);
               } else if (requestRaysyncServer.getMsgType().equals("login_response")) {
                  // An empty payload ends the loop without posting any result and without setting
                  // the login flag.
                  if (!TextUtils.isEmpty(requestRaysyncServer.getData())) {
                     isRaysyncLogin = true;
                     RxBus2.getInstance().post(new ResponseRaysyncServer("getLogin", true));
                  }
                  isBack = true;
               } else if (requestRaysyncServer.getMsgType().equals("disconnect")) {
                  // The socket stays open and stays registered when the engine reports a
                  // disconnect.
                  isRaysyncLogin = false;
                  RxBus2.getInstance().post(new ResponseRaysyncServer("getLogin", false));
                  return;
               }
               continue;
            }
            // A null frame (bad head, end of stream or timeout) reports failure; the socket is
            // closed only if it was never registered as the command channel.
            RxBus2.getInstance().post(new ResponseRaysyncServer("getLogin", false));
            if (!socketList.containsValue(socket)) socket.close();
            return;
         }
      } catch (IOException e) {
         e.printStackTrace();
      }
   }

   /**
    * The socket is checked before the lock is taken; under the lock, one list request is sent and
    * frames are read until its answer arrives.
    */
   private void startGetList(String resultMsg, byte[] headBytes) {
      Socket socket = socketList.get(BASIC_SOCKET);
      if (socket == null || socket.isClosed()) {
         QJL.e(TAG, "=== basic_socket is close ===");
         return;
      }
      synchronized (basicSocketLock) {
      try {
         QJL.e(TAG, "=== start GetList  ===");
         InputStream inputStream = socket.getInputStream();
         getList(resultMsg, headBytes);
         boolean isBack = false;
         while (!isBack) {
            RequestRaysyncServer requestRaysyncServer = getSocketMsg(inputStream);
            QJL.e(TAG, "=== go on GetList  ===");
            // Any unreadable frame ends the request, and the bus gets a null list together with
            // the current task count.
            if (requestRaysyncServer == null || TextUtils.isEmpty(requestRaysyncServer.getMsgType())) {
               int taskNum = getTaskNum();
               RxBus2.getInstance().post(new ResponseRaysyncServer("getList", null, taskNum));
               return;
            }
            if (requestRaysyncServer.getMsgType().equals("list_response")) {
               int taskNum = getTaskNum();
               RxBus2.getInstance().post(new ResponseRaysyncServer("getList", requestRaysyncServer.getData(), taskNum));
               isBack = true;
            } else if (requestRaysyncServer.getMsgType().equals("connection_type")) {
               String dataString = requestRaysyncServer.getData();
               if (!TextUtils.isEmpty(dataString)) {
                  JSONObject jsonObject = new JSONObject(dataString);
                  if (jsonObject.has("type")) {
                     int type = jsonObject.getInt("type");
                     if (type == 1) {
                        int taskNum = getTaskNum();
                        RxBus2.getInstance().post(new ResponseRaysyncServer("getList", null, taskNum));
                        return;
                     }
                  }
               }
            }
         }
      } catch (IOException | JSONException e) {
         e.printStackTrace();
      }
      }
   }

   /**
    * Same pattern as startGetList: the request is sent and replies are read under basicSocketLock
    * until remove_response, and a null frame posts a null result.
    */
   private void startRemoveTask(String resultMsg, byte[] headBytes) {
      Socket socket = socketList.get(BASIC_SOCKET);
      if (socket == null || socket.isClosed()) {
         QJL.e(TAG, "=== basic_socket is close ===");
         return;
      }
      synchronized (basicSocketLock) {
      try {
         InputStream inputStream = socket.getInputStream();
         sendRemoveMsg(resultMsg, headBytes);
         boolean isBack = false;
         while (!isBack) {
            RequestRaysyncServer requestRaysyncServer = getSocketMsg(inputStream);
            if (requestRaysyncServer == null || TextUtils.isEmpty(requestRaysyncServer.getMsgType())) {
               RxBus2.getInstance().post(new RemoveResponseBean("remove_response", null));
               return;
            }
            if (requestRaysyncServer.getMsgType().equals("remove_response")) {
               RxBus2.getInstance().post(new RemoveResponseBean("remove_response", requestRaysyncServer.getData()));
               isBack = true;
            }
         }
      } catch (IOException e) {
         e.printStackTrace();
      }
      }
   }

   /**
    * 开启下载任务 -- 上传和下载共用
    *
    * @param isDown true -- 下载 false -- 上传
    */
   public void startDownloadTask(RaysyncLocalDBBean raysyncLocalDBBean, boolean isDown) {

      //开始监听
      Socket socket = null;
      // Runs one upload or download on its own engine connection: after the engine registers the
      // task, it sends the transfer request, relays progress frames, records the final state and
      // frees a slot for waiting tasks.
      try {
         QJL.e(TAG, "=== LoadTask Start ====");
         // Shares acceptLock with startLogin, so the connection accepted here belongs to the task
         // name passed to startTask.
         synchronized (acceptLock) {
            RaysyncBigger.startTask(new IPAddressUtils().getIPAddress(MyApplication.getContext())
                    , SERVER_SOCKET_PORT, raysyncLocalDBBean.getTaskName());
            socket = mServiceSocket.accept();
         }
         socket.setSoTimeout(READ_TIMEOUT);
         InputStream inputStream = socket.getInputStream();
         while (true) {
            // This local array shadows the field; after a matching head it is the array passed to
            // sendSocketMsg below, so the reply starts with the received head bytes.
            byte[] headBytes = new byte[4];
            inputStream.read(headBytes, 0, 4);
            // A frame whose head does not equal this constant leaves the loop through the else
            // branch, which closes and unregisters the socket.
            if (BytesUtils.bytes2Int(headBytes) == 1179930701) {
               byte[] lengthBytes = new byte[4];
               int isRead = inputStream.read(lengthBytes, 0, 4);
               int typeLength = BytesUtils.bytes2Int2(lengthBytes);
               QJL.e(TAG, " dataSize == " + typeLength);
               // The length is decoded before this check, but a -1 result means the stream has
               // ended, so the loop stops without reporting failure.
               if (isRead == -1) {
                  QJL.e(TAG, " ===== Unpacking ===== ");
                  break;//粘包处理
               }
               // Fixed 32-byte type field, turned into a string by BytesUtils.byteToString and
               // matched against the names below.
               byte[] typeBytes = new byte[32];
               inputStream.read(typeBytes, 0, 32);
               String strType = BytesUtils.byteToString(typeBytes);
               QJL.e(TAG, " typeBytes == " + strType);
               String responseMsg = "";
               if (typeLength > 0) {
                  // Payloads over 5 MiB (5,242,880 bytes) are skipped, not read: a length of
                  // 6,000,000 is drained in skip steps, and the loop then reads the next frame.
                  if (typeLength > 5 * 1024 * 1024) {
                     long skipLength = 0;
                     while (skipLength < typeLength) {
                        long count = inputStream.skip(typeLength - skipLength);
                        if (count <= 0) break;
                        skipLength += count;
                     }
                     continue;
                  }
                  byte[] dataBytes = new byte[typeLength];
                  int readLength = 0;
                  // Reads in a loop because a single read can return fewer bytes than asked; at
                  // end of stream the buffer stays partly filled.
                  while (readLength < typeLength) {
                     int count = inputStream.read(dataBytes, readLength, typeLength - readLength);
                     if (count == -1) break;
                     readLength += count;
                  }
                  responseMsg = new String(dataBytes);
                  QJL.e(TAG, " content == " + responseMsg);
               }
               // The engine registers the task on this connection; the reply carries the stored
               // credentials, the task's db file and its name.
               if (strType.equals("reg_task")) {
                  String raysyncAccount = UserInforUtils.getRaysyncAccount(this);
                  String raysyncPassword = UserInforUtils.getRaysyncPassword(this);
                  String raysyncDomainName = UserInforUtils.getRaysyncDomainName(this);

                  RaysyncTransferBean raysyncTransferBean = new RaysyncTransferBean(raysyncAccount
                          , raysyncPassword, raysyncDomainName, 2442
                          , raysyncLocalDBBean.getDbFile(), raysyncLocalDBBean.getTaskName());
                  Gson gson = new Gson();
                  List<RaysyncTransferBean.SrcBean> srcBeanList = new ArrayList<>();
                  // The socket is registered under the task name before the request is sent, which
                  // is what marks the task as running for duplicate checks and stop_task.
                  socketList.put(raysyncLocalDBBean.getTaskName(), socket);
                  // Both directions use the same SrcBean constructor, but an upload swaps the
                  // first and last arguments: remote path first and local path last.
                  if (isDown) {
                     srcBeanList.add(new RaysyncTransferBean.SrcBean(raysyncLocalDBBean.getLocalPath()
                             , raysyncLocalDBBean.getTargetFile(), raysyncLocalDBBean.getSourceFile()
                             , raysyncLocalDBBean.getRemotePath()));
                     raysyncTransferBean.setSrc(srcBeanList);
                     sendSocketMsg(socket, "download", gson.toJson(raysyncTransferBean).getBytes(), headBytes);
                  } else {
                     srcBeanList.add(new RaysyncTransferBean.SrcBean(raysyncLocalDBBean.getRemotePath()
                             , raysyncLocalDBBean.getTargetFile(), raysyncLocalDBBean.getSourceFile()
                             , raysyncLocalDBBean.getLocalPath()));
                     raysyncTransferBean.setSrc(srcBeanList);
                     sendSocketMsg(socket, "upload", gson.toJson(raysyncTransferBean).getBytes(), headBytes);
                  }
                  // State 1 goes to the existing row if there is one; otherwise the bean is
                  // inserted as a new row.
                  RaysyncLocalDBBean raysyncLocalDBBean1 = findRaysyncLocalDBBean(raysyncLocalDBBean.getTaskName());
                  if (raysyncLocalDBBean1 != null) {
                     raysyncLocalDBBean1.setFileState(1);
                     updateRaysyncLocalDBBean(raysyncLocalDBBean1);
                  } else {
                     raysyncLocalDBBean.setFileState(1);
                     saveRaysyncLocalDBBean(raysyncLocalDBBean);
                  }
               } else if (strType.equals("detail_state")) {
                  QJL.e(TAG, "=== send detail_state ====");
                  // Each detail_state payload is forwarded unchanged to the bus, tagged with the
                  // task name.
                  RxBus2.getInstance().post(new LoadDetailBean("detail_state", responseMsg
                          , raysyncLocalDBBean.getTaskName()));
               } else if (strType.equals("task_state")) {
                  QJL.e(TAG, "=== task_state ====");
               } else if (strType.equals("download_response") || strType.equals("upload_response")) {
                  // If stop_task has already unregistered the task, the final response is neither
                  // recorded nor posted, and the socket is simply closed.
                  if (socketList.containsKey(raysyncLocalDBBean.getTaskName())) {
                     QJL.e(TAG, "=== " + strType + " ====");
                     LoadResponseBean loadResponseBean = new LoadResponseBean(strType, raysyncLocalDBBean.getTaskName());
                     JSONObject jsonObject = new JSONObject(responseMsg);
                     if (jsonObject.has("result")) {
                        int result = jsonObject.getInt("result");
                        QJL.e(TAG, "=== " + strType + " ==== " + result);
                        RaysyncLocalDBBean raysyncLocalDBBean1 = findRaysyncLocalDBBean(raysyncLocalDBBean.getTaskName());
                        // Result 0 stores state 2 and success, and any other result stores state 5
                        // and failure; a missing result key leaves the row untouched but still
                        // posts the bean, whose success flag was never set.
                        if (result == 0) {
                           raysyncLocalDBBean1.setFileState(2);
                           loadResponseBean.setSuccess(true);
                        } else {
                           raysyncLocalDBBean1.setFileState(5);
                           loadResponseBean.setSuccess(false);
                        }
                        raysyncLocalDBBean1.setTaskMarkTime(System.currentTimeMillis());
                        updateRaysyncLocalDBBean(raysyncLocalDBBean1);
                     }
                     // The task is stopped and unregistered before the result is posted, so a
                     // listener that restarts the task is not blocked by the duplicate check.
                     RaysyncBigger.stopTask(raysyncLocalDBBean.getTaskName());
                     socketList.remove(raysyncLocalDBBean.getTaskName());
                     RxBus2.getInstance().post(loadResponseBean);
                     // The response type picks which counter to free and which waiting task to
                     // start: download_response uses 2, upload_response uses 1.
                     if (strType.equals("download_response")) {
                        checkWaitTask(2);
                     } else {
                        checkWaitTask(1);
                     }
                  }
                  socket.close();
                  return;
               }
               QJL.e(TAG, "=== LoadTask go go ==== " + socket.isClosed());
            } else {
               // The task entry is removed only when it still points to this socket.
               closeTaskSocket(raysyncLocalDBBean.getTaskName(), socket);
               break;
            }
         }
      } catch (Exception e) {
         e.printStackTrace();
         QJL.e(TAG, "=== LoadTask Exception ====");
         // Timeouts, I/O errors and JSON errors end up here; a socket already closed by stop_task
         // or release skips the failure handling.
         if (socket != null && !socket.isClosed()) failLoadTask(raysyncLocalDBBean, isDown, socket);
         return;
      }
      QJL.e(TAG, "=== LoadTask END ====");
   }

   /**
    * Compares instances, so an entry that now holds a newer socket for the same task name is left
    * in the map.
    */
   private void closeTaskSocket(String taskName, Socket socket) {
      if (socketList.get(taskName) == socket) socketList.remove(taskName);
      try {
         socket.close();
      } catch (IOException e) {
         e.printStackTrace();
      }
   }

   /**
    * Marks the task as failed, posts a failed response of the matching type and frees a slot, in
    * the same way a normal failed result does.
    */
   private void failLoadTask(RaysyncLocalDBBean raysyncLocalDBBean, boolean isDown, Socket socket) {
      String taskName = raysyncLocalDBBean.getTaskName();
      RaysyncBigger.stopTask(taskName);
      closeTaskSocket(taskName, socket);
      // A database error is printed only, so the failure event and the slot release below still
      // take place.
      try {
         RaysyncLocalDBBean raysyncLocalDBBean1 = findRaysyncLocalDBBean(taskName);
         if (raysyncLocalDBBean1 != null) {
            raysyncLocalDBBean1.setFileState(5);
            raysyncLocalDBBean1.setTaskMarkTime(System.currentTimeMillis());
            updateRaysyncLocalDBBean(raysyncLocalDBBean1);
         }
      } catch (Exception e) {
         e.printStackTrace();
      }
      LoadResponseBean loadResponseBean = new LoadResponseBean(isDown ? "download_response" : "upload_response", taskName);
      loadResponseBean.setSuccess(false);
      RxBus2.getInstance().post(loadResponseBean);
      checkWaitTask(isDown ? 2 : 1);
   }

   /**
    * synchronized so that finishing threads do not run the decrement and the queue scan at the
    * same time; type 2 frees a download slot and type 1 an upload slot.
    */
   private synchronized void checkWaitTask(int loadTaskType) {
      if (loadTaskType == 2 && downloadTaskNum > 0) downloadTaskNum--;
      else if (loadTaskType == 1 && uploadTaskNum > 0) uploadTaskNum--;
      if (waitList != null) {
         // Only the first queued name that has a row matching this type is started; the scan then
         // returns, so each call starts at most one task.
         for (String stringList : waitList) {
            RaysyncLocalDBBean raysyncLocalDBBean = findByTaskNameState(stringList, loadTaskType);
            if (raysyncLocalDBBean != null) {
               QJL.e(TAG, "==== start Wart ===");
               ThreadPoolUtils.getInstance().execute(() -> startDownloadTask(raysyncLocalDBBean, loadTaskType == 2));
               // The iterator of a CopyOnWriteArrayList works on a snapshot, so removing the entry
               // inside the loop does not throw.
               waitList.remove(stringList);
               return;
            }
         }
      }
   }

   /**
    * Removes the first entry equal to the name; an unknown name leaves the list unchanged.
    */
   private void removeWaitTask(String taskName) {
      for (String stringList : waitList) {
         if (stringList.equals(taskName)) {
            waitList.remove(stringList);
            return;
         }
      }
   }

   /**
    * 插入
    */
   public void saveRaysyncLocalDBBean(RaysyncLocalDBBean raysyncLocalDBBean) {
      // These four helpers open the Room database through RaysyncLocalDatabase.getInstance on
      // every call and pass the work to its DAO.
      RaysyncLocalDatabase.getInstance(MyApplication.getContext()).basicDataDao().insertBean(raysyncLocalDBBean);
   }

   /**
    * 更新
    */
   public void updateRaysyncLocalDBBean(RaysyncLocalDBBean raysyncLocalDBBean) {
      RaysyncLocalDatabase.getInstance(MyApplication.getContext()).basicDataDao().updateRaysyncLocal(raysyncLocalDBBean);
   }

   /**
    * 根据任务名称任务数据
    */
   public RaysyncLocalDBBean findRaysyncLocalDBBean(String taskName) {
      return RaysyncLocalDatabase.getInstance(MyApplication.getContext()).basicDataDao().findByTaskName(taskName);
   }

   /**
    * 根据任务名称以及状态查询数据
    */
   public RaysyncLocalDBBean findByTaskNameState(String taskName, int taskState) {
      // Used by checkWaitTask with the task type (1 upload, 2 download) as the state argument.
      return RaysyncLocalDatabase.getInstance(MyApplication.getContext()).basicDataDao().findByTaskNameState(taskName, taskState);
   }


   /**
    * Reads one frame from the stream and returns its type and payload, or null when the head does
    * not match, the stream ends or an IOException occurs, including a read timeout.
    */
   public RequestRaysyncServer getSocketMsg(InputStream inputStream) {
      try {
         byte[] headBytes = new byte[4];
         // The number of bytes actually read is not checked here; the head test below is the only
         // check on this part.
         inputStream.read(headBytes, 0, 4);
         if (BytesUtils.bytes2Int(headBytes) == 1179930701) {
            RequestRaysyncServer requestRaysyncServer = new RequestRaysyncServer();
            byte[] lengthBytes = new byte[4];
            int isRead = inputStream.read(lengthBytes, 0, 4);
            int typeLength = BytesUtils.bytes2Int2(lengthBytes);
            QJL.e(TAG, " dataSize == " + typeLength);
            // This end-of-stream check happens after the length has already been decoded from the
            // buffer.
            if (isRead == -1) {
               QJL.e(TAG, " ===== Unpacking ===== ");
               return null;//粘包处理
            }
            byte[] typeBytes = new byte[32];
            inputStream.read(typeBytes, 0, 32);
            String strType = BytesUtils.byteToString(typeBytes);
            QJL.e(TAG, " typeBytes == " + strType);
            requestRaysyncServer.setMsgType(strType);
            if (typeLength > 0) {
               // The buffer is at most 1024 bytes, so a 2,500-byte payload is read in chunks of
               // 1024, 1024 and 452.
               byte[] dataBytes = new byte[Math.min(typeLength, 1024)];
               ByteArrayOutputStream outputStream = new ByteArrayOutputStream();//获得一个内存数据存储对象
               int alreadyRead = 0;
               //循环的接收所有的数据
               do {
                  //每次最多读取1024字节，且不超过剩余长度，read方法返回实际读取到的字节数
                  alreadyRead = inputStream.read(dataBytes, 0, Math.min(dataBytes.length, typeLength - outputStream.size()));
                  // End of stream in the middle of a payload discards the whole frame.
                  if (alreadyRead == -1) {
                     return null;
                  }
                  outputStream.write(dataBytes, 0, alreadyRead);    //把读取到的字节写入到outputStream中
                  QJL.e(TAG, "content dataSize = " + typeLength + " outputStream.size = " + outputStream.size());
               } while (outputStream.size() != typeLength);
               //调用toString
               String resultMsg = outputStream.toString();
               QJL.e(TAG, " content == " + resultMsg);
               requestRaysyncServer.setData(resultMsg);
               outputStream.reset();//清空输出流
               outputStream.close();
            }
            // With a zero length, the returned request carries the type name and no data.
            return requestRaysyncServer;
         }
      } catch (IOException e) {
         e.printStackTrace();
      }
      return null;
   }

   /**
    * Sends the stored credentials as a JSON login frame on the command channel registered just
    * before in startLogin.
    */
   public void getLogin(String raysyncAccount, String raysyncPassword, String raysyncDomainName, byte[] headBytes) {
      RaysyncLoginBean loginBean = new RaysyncLoginBean(raysyncAccount, raysyncPassword, raysyncDomainName, 2442);
      Gson gson = new Gson();
      String loginMsg = gson.toJson(loginBean);
      QJL.e(TAG, "getLogin： " + loginMsg);
      sendSocketMsg(socketList.get(BASIC_SOCKET), "login", loginMsg.getBytes(), headBytes);
   }

   /**
    * Builds a list request for the given path with a fixed first field of 1, and sends it only
    * when the command channel exists.
    */
   public void getList(String raysyncPath, byte[] headBytes) {
      RaysyncGetList raysyncGetList = new RaysyncGetList(1, raysyncPath);
      Gson gson = new Gson();
      String listMsg = gson.toJson(raysyncGetList);
      Socket socket = socketList.get(BASIC_SOCKET);
      if (socket == null) {
         QJL.e(TAG, "List Socket null");
         return;
      }
      sendSocketMsg(socket, "list", listMsg.getBytes(), headBytes);
   }

   /**
    * The remove payload goes out as received from the bus, with no re-encoding.
    */
   public void sendRemoveMsg(String removeMsg, byte[] headBytes) {
      Socket socket = socketList.get(BASIC_SOCKET);
      if (socket == null) {
         QJL.e(TAG, "List Socket null");
         return;
      }
      QJL.e(TAG, "Remove == " + removeMsg);
      sendSocketMsg(socket, "remove", removeMsg.getBytes(), headBytes);

   }

   /**
    * Builds a frame of 40 + n bytes: head at 0, the payload length from int2Bytes2 at 4, the
    * zero-padded type at 8, and the payload at 40; a 100-byte login JSON gives a 140-byte frame.
    */
   public void sendSocketMsg(Socket socket, String msgType, byte[] dataBytes, byte[] headBytes) {
      try {
         byte[] msgTypeBytes = new byte[32];
         // A type name longer than 32 bytes makes arraycopy throw, and the catch below prints it,
         // so nothing is sent.
         System.arraycopy(msgType.getBytes(), 0, msgTypeBytes, 0, msgType.getBytes().length);
         QJL.e(TAG, "send msg length " + dataBytes.length);
         byte[] msgLengthBytes = BytesUtils.int2Bytes2(dataBytes.length);
         byte[] msg = new byte[40 + dataBytes.length];
         System.arraycopy(headBytes, 0, msg, 0, headBytes.length);
         System.arraycopy(msgLengthBytes, 0, msg, 4, msgLengthBytes.length);
         System.arraycopy(msgTypeBytes, 0, msg, 8, msgTypeBytes.length);
         System.arraycopy(dataBytes, 0, msg, 40, dataBytes.length);
         // A closed socket is only logged; the frame is dropped without reporting anything to the
         // caller.
         if (!socket.isClosed()) {
            OutputStream outputStream = socket.getOutputStream();
            outputStream.write(msg);
            outputStream.flush();
         } else QJL.e(TAG, " socketClosed");
      } catch (Exception e) {
         e.printStackTrace();
      }

   }

}
