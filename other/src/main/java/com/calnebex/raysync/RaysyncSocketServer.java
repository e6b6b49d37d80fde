/*
 * Runs as a lifecycle service that binds a server socket on a free local port, has RaysyncBigger
 * connect back to it, and exchanges length-prefixed frames with it to log in, list, remove, upload
 * and download. Requests arrive as RequestRaysyncServer events on RxBus2, and results go back out
 * on RxBus2 as response beans. Login keeps its accepted connection under BASIC_SOCKET, and list
 * and remove requests reuse that connection one at a time. Each transfer gets its own accepted
 * connection, stored in socketList under its task name. Transfers that cannot start yet are saved
 * with file state 4 and their names kept in waitList. Whenever a transfer finishes or is stopped,
 * checkWaitTask lowers the counter for its type and starts at most one waiting task of that type.
 */
package com.calnebex.raysync;

import android.content.Context;
import android.content.Intent;
import android.os.PowerManager;
import android.text.TextUtils;

import androidx.lifecycle.LifecycleService;

import com.example.raysync.nvstream.RaysyncBigger;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.calnebex.baselibrary.rxbus.RxBus2;
import com.calnebex.baselibrary.toast.ToastUtils;
import com.calnebex.baselibrary.utils.BytesUtils;
import com.calnebex.baselibrary.utils.IPAddressUtils;
import com.calnebex.myapplication.MyApplication;
import com.calnebex.raysync.bean.LoadDetailBean;
import com.calnebex.raysync.bean.LoadResponseBean;
import com.calnebex.raysync.bean.RaysyncGetList;
import com.calnebex.raysync.bean.RaysyncLocalDBBean;
import com.calnebex.raysync.bean.RaysyncLoginBean;
import com.calnebex.raysync.bean.RaysyncTransferBean;
import com.calnebex.raysync.bean.RemoveResponseBean;
import com.calnebex.raysync.bean.RequestRaysyncServer;
import com.calnebex.raysync.bean.ResponseRaysyncServer;
import com.calnebex.utils.ThreadPoolUtils;
import com.calnebex.utils.UserInforUtils;
import com.rayvision.core.log.QJL;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

public class RaysyncSocketServer extends LifecycleService {


    public final String TAG = getClass().getName();//打印日志Tag

    public final String BASIC_SOCKET = "basic_socket";//连接获取列表的Socket的key

    /**
     * Stays zero until onStartCommand binds the server socket. RaysyncBigger.setup and
     * RaysyncBigger.startTask pass it on so the engine knows which port to connect back to.
     */
    public static int SERVER_SOCKET_PORT;//端口号

    /**
     * Set to true only when a login_response frame arrives with a non-empty body. It is cleared on
     * each start command, on a disconnect frame and in onDestroy.
     */
    public static boolean isRaysyncLogin = false;

    public static final int MAX_TASK_NUM = 20;//最大任务数量

    /**
     * canStartTask compares each counter with this limit using <=.
     */
    public static final int MAX_LOAD_TASK_NUM = 3;//最大任务数量

    /**
     * Outside callers change this counter through addTaskNum and subtractionTaskNum. checkWaitTask
     * and subtractionTaskNum only lower it while it is above zero, and clearTaskNumber resets it.
     */
    private static int uploadTaskNum = 0;//任务数量

    private static int downloadTaskNum = 0;

    /**
     * Set in onCreate. sendSocketMsg copies these 4 bytes to offsets 0 to 3 of each login, list
     * and remove frame.
     */
    private byte[] headBytes;//命令行头部数组

    /**
     * Holds task names only; the matching rows are looked up again in the local database when a
     * task is taken from the queue. Every read and change goes through a method or block
     * synchronized on this service.
     */
    private List<String> waitList;//等待集合

    /**
     * Bound to port 0 in onStartCommand. Every engine connection is taken from it through
     * acceptLocalSocket.
     */
    ServerSocket mServiceSocket = null;//服务端Socket

    private final Object acceptLock = new Object();//the engine's first frame names no task: ask it for one connection and accept that one before the next is asked

    /**
     * Being a Hashtable, it locks each call on its own, and pool threads share it. The
     * BASIC_SOCKET key holds the login connection, and every other key is the task name of a
     * running transfer.
     */
    Map<String, Socket> socketList = null;//提供消息请求的Socket集合

    /**
     * A partial wake lock keeps the CPU running while transfers go on with the screen off. It is
     * held from onCreate to onDestroy.
     */
    private PowerManager.WakeLock wakeLock = null;

    /**
     * Applied with setSoTimeout to the login socket and to each task socket. A read that blocks
     * longer than 60 seconds throws SocketTimeoutException, which is an IOException, so it ends
     * the loop through that loop's catch.
     */
    private final int READ_TIMEOUT = 60 * 1000;


    @Override
    public void onCreate() {
        super.onCreate();
        PowerManager pm = (PowerManager) getSystemService(Context.POWER_SERVICE);
        wakeLock = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, RaysyncSocketServer.class.getName());
        wakeLock.acquire();
        // Must be set before onStartCommand starts the login. The login path sends its first frame
        // with these bytes.
        headBytes = new byte[]{0x46, 0x54, 0x50, 0x4D};
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        try {
            // Port 0 lets the system pick any free port. The chosen port is read back below.
            mServiceSocket = new ServerSocket(0);
        } catch (IOException e) {
            e.printStackTrace();
        }
        if (mServiceSocket != null) {
            SERVER_SOCKET_PORT = mServiceSocket.getLocalPort();
            QJL.e(TAG, "== LocalPort ==" + SERVER_SOCKET_PORT);

        } else {
            // If the bind fails, only a toast is shown, and the rest of the start command still
            // runs.
            ToastUtils.show("服务启动失败！");
        }
        // Both collections are created again on each start command.
        socketList = new Hashtable<>();
        waitList = new ArrayList<>();
        isRaysyncLogin = false;
        // The subscription is made before the login starts, so a Login, list or other request
        // posted from then on is handled.
        initRx2Bus();
        RaysyncBigger.initFileSystem();
        // The stored credentials are read again here. The socket work itself runs on a pool thread
        // inside getRaysyncLogin.
        getRaysyncLogin(UserInforUtils.getRaysyncAccount(this), UserInforUtils.getRaysyncPassword(this), UserInforUtils.getRaysyncDomainName(this));
        return super.onStartCommand(intent, flags, startId);
    }

    public static boolean canStartTask(int taskType) {
        // Type 1 means upload and any other value means download. With MAX_LOAD_TASK_NUM at 3,
        // counts from 0 to 3 return true and a count of 4 returns false.
        if (taskType == 1) {
            return uploadTaskNum <= MAX_LOAD_TASK_NUM;
        } else {
            return downloadTaskNum <= MAX_LOAD_TASK_NUM;
        }
    }

    @Override
    public boolean onUnbind(Intent intent) {
        return super.onUnbind(intent);
    }

    @Override
    public void onDestroy() {
        // The wake lock is released first. release() then stops each task's engine work and closes
        // the sockets before RaysyncBigger.stop() shuts the engine down.
        if (wakeLock != null) {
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
     * 释放资源
     */
    public void release() {
        // The order is: stop the task connections, drop the queued names, zero the counters, then
        // close the server socket. Closing the ServerSocket makes any thread blocked in accept()
        // throw a SocketException.
        QJL.e(TAG, "=== ServiceThread release ===");
        try {
            releaseSocketList();
            releaseWaitList();
            clearTaskNumber();

            if (mServiceSocket != null && !mServiceSocket.isClosed()) {
                mServiceSocket.close();
            }

        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * 清除Socket集合数据并停止执行线程的任务
     */
    private void releaseSocketList() throws IOException {
        // For each key except BASIC_SOCKET, the engine task is stopped first, and then every
        // socket is closed, the basic one included. A task thread blocked in read then throws. Its
        // catch finds the socket already closed and returns without calling checkWaitTask, so the
        // counters are left as clearTaskNumber sets them.
        if (socketList != null && socketList.size() > 0) {
            Set<String> keys = socketList.keySet();
            for (String key : keys) {
                if (key != null && !key.equals(BASIC_SOCKET)) {
                    RaysyncBigger.stopTask(key);
                }
            }
            Collection<Socket> list = socketList.values();
            for (Socket socket : list) {
                socket.close();
            }
            socketList.clear();
        }
    }

    /**
     * 清除等待任务集合数据
     */
    private void releaseWaitList() {
        // Only the names are dropped. Rows already saved with file state 4 stay in the local
        // database.
        if (waitList != null) {
            waitList.clear();
        }
    }

    /**
     * 任务数清零
     */
    private void clearTaskNumber() {
        uploadTaskNum = 0;
        downloadTaskNum = 0;
    }

    /**
     * RxBus2事件监听
     */
    private void initRx2Bus() {
        // Each event is dispatched on msgType. Anything that reads from a socket is handed to
        // ThreadPoolUtils, so the handler itself does not wait on the engine's replies.
        RxBus2.getInstance().toObservable(this, RequestRaysyncServer.class)
                .subscribe(data -> {
                    String msgType = data.getMsgType();
                    String msg = data.getData();
                    QJL.e(TAG, "DataObserver === " + msgType);
                    Gson gson = new Gson();
                    // The event's data is ignored here, and the credentials are taken from
                    // UserInforUtils again.
                    if (msgType.equals("Login")) {
                        getRaysyncLogin(UserInforUtils.getRaysyncAccount(this), UserInforUtils.getRaysyncPassword(this), UserInforUtils.getRaysyncDomainName(this));
                    } else if (msgType.equals("list")) {
                        ThreadPoolUtils.getInstance().execute(() -> {
                            // msg goes to RaysyncGetList as its ph value.
                            startGetList(msg, headBytes);
                        });
                    } else if (msgType.equals("download")) {
                        RaysyncLocalDBBean isSave = gson.fromJson(msg, RaysyncLocalDBBean.class);
                        // A task that is already running or already queued is ignored. This keeps
                        // one connection and one wait entry per task name.
                        if (socketList.containsKey(isSave.getTaskName())) {
                            return;
                        } else if (checkWaitList(isSave.getTaskName())) {
                            return;
                        } else {
                            int number = isSave.getTaskNumber();
                            // getTaskNumber comes from the event sender, not from this service's
                            // counters. For example, 3 starts the transfer at once, while 4 saves
                            // the row with file state 4 and queues the name until checkWaitTask
                            // picks it.
                            if (number <= 3) {
                                ThreadPoolUtils.getInstance().execute(() -> startDownloadTask(isSave, true));
                            } else {
                                isSave.setFileState(4);
                                saveRaysyncLocalDBBean(isSave);//保存到本地
                                synchronized (this) {
                                    waitList.add(isSave.getTaskName());
                                }
                            }
                        }
                    } else if (msgType.equals("upload")) {
                        RaysyncLocalDBBean isSave = gson.fromJson(msg, RaysyncLocalDBBean.class);
                        if (socketList.containsKey(isSave.getTaskName())) {
                            return;
                        } else if (checkWaitList(isSave.getTaskName())) {
                            return;
                        } else {
                            int number = isSave.getTaskNumber();
                            if (number <= 3) {
                                // Uploads use the same method as downloads, with isDownload set to
                                // false.
                                ThreadPoolUtils.getInstance().execute(() -> startDownloadTask(isSave, false));
                            } else {
                                isSave.setFileState(4);
                                saveRaysyncLocalDBBean(isSave);//保存到本地
                                synchronized (this) {
                                    waitList.add(isSave.getTaskName());
                                }
                            }
                        }

                    } else if (msgType.equals("remove")) {
                        ThreadPoolUtils.getInstance().execute(() -> {
                            startRemoveTask(msg, headBytes);
                        });
                    } else if (msgType.equals("stop_task")) {
                        // A number of 2 only stops the tasks and does not move the queue forward.
                        // For example, stopping two download tasks with number 1 and state true
                        // calls checkWaitTask(2) twice, which lowers downloadTaskNum twice and
                        // starts up to two waiting downloads.
                        int number = data.getNumber();
                        List<String> stopList = gson.fromJson(msg, new TypeToken<List<String>>() {
                        }.getType());
                        if (stopList != null && stopList.size() > 0) {
                            for (String taskName : stopList) {
                                RaysyncBigger.stopTask(taskName);
                                // The thread reading this socket then fails. Its catch finds the
                                // socket closed and skips checkWaitTask, so the queue is moved
                                // forward only by the code below.
                                closeSocket(taskName);
                                if (number != 2) {
                                    QJL.e(TAG, "==== checkWaitTask ===");
                                    if (data.isState()) {
                                        checkWaitTask(2);
                                    } else {
                                        checkWaitTask(1);
                                    }
                                }
                            }
                        }
                    } else if (msgType.equals("wait_state_change")) {
                        // This local list hides the waitList field. removeWaitTask works on the
                        // field.
                        List<String> waitList = gson.fromJson(msg, new TypeToken<List<String>>() {
                        }.getType());
                        if (waitList != null && waitList.size() > 0) {
                            for (String taskName : waitList) {
                                removeWaitTask(taskName);
                            }
                        }
                    } else if (msgType.equals("change_region")) {
                        try {
                            // This clears every connection, the basic one included, along with the
                            // queue, the DAO and the counters. The server socket stays open, and
                            // no new login is started here.
                            releaseSocketList();
                            releaseWaitList();
                            RaysyncLocalDatabase.releaseRaysyncLocalDao();
                            clearTaskNumber();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                    QJL.e(TAG, "=== ThreadPool ActiveCount === " + ThreadPoolUtils.getInstance().getActiveCount());
                });
    }

    /**
     * 验证等待任务队列中数据的唯一性
     *
     * @param taskName
     * @return
     */
    private synchronized boolean checkWaitList(String taskName) {
        // This is synchronized on the same monitor as the code that adds and removes names, so the
        // check sees a consistent list.
        for (String task : waitList) {
            if (task.equals(taskName)) {
                return true;
            }
        }
        return false;
    }


    /**
     * 计算任务数量
     *
     * @return
     */
    private int getTaskNum() {
        // Returns 0 whenever socketList is empty, even if the counters are not. For example, with
        // an empty map and downloadTaskNum 2, the list response reports 0.
        int total = 0;
        if (socketList != null && socketList.size() > 0) {
            QJL.e(TAG, " === downloadTaskNum = " + downloadTaskNum + " uploadTaskNum " + uploadTaskNum);
            total = downloadTaskNum + uploadTaskNum;
        }
        return total;
    }

    private void closeSocket(String msg) {
        // msg is a socketList key, either a task name or BASIC_SOCKET. If close throws, the remove
        // below is skipped and the entry stays.
        if (socketList.containsKey(msg)) {
            try {
                Socket socket = socketList.get(msg);
                if (socket != null) {
                    socket.close();
                }
                socketList.remove(msg);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * 开启登录
     *
     * @param account
     * @param adPassword
     * @param domainName
     */
    private void getRaysyncLogin(String account, String adPassword, String domainName) {
        // The engine is stopped first, so the setup call in startLogin begins from a stopped
        // state.
        RaysyncBigger.stop();
        ThreadPoolUtils.getInstance().execute(() -> {
            startLogin(account, adPassword, domainName);
        });
    }

    /**
     * 处理登录流程
     *
     * @param account
     * @param adPassword
     * @param domainName
     */
    private void startLogin(String account, String adPassword, String domainName) {
        Socket loginSocket = null;
        try {
            // accept blocks until a local connection arrives. Holding the lock until then pairs
            // this setup call with the connection it triggers.
            synchronized (acceptLock) {
                RaysyncBigger.setup(new IPAddressUtils().getIPAddress(MyApplication.getContext()), SERVER_SOCKET_PORT);//setup
                loginSocket = acceptLocalSocket();
            }
            loginSocket.setSoTimeout(READ_TIMEOUT);
            InputStream mInputStream = loginSocket.getInputStream();
            boolean isOver = false;
            // The engine is expected to send reg_command first. That stores the connection as
            // BASIC_SOCKET and sends the login frame. Frame types not listed here are ignored, and
            // the next frame is read.
            while (!isOver) {
                RequestRaysyncServer socketMsg = getSocketMsg(mInputStream);
                // A null result covers a header mismatch, end of stream or a read error inside
                // getSocketMsg. Each of these is reported as a failed login.
                if (socketMsg == null || TextUtils.isEmpty(socketMsg.getMsgType())) {
                    RxBus2.getInstance().post(new ResponseRaysyncServer("getLogin", false));
                    break;
                } else if (socketMsg.getMsgType().equals("reg_command")) {
                    socketList.put(BASIC_SOCKET, loginSocket);
                    getLogin(account, adPassword, domainName, headBytes);
                } else if (socketMsg.getMsgType().equals("login_response")) {
                    if (TextUtils.isEmpty(socketMsg.getData())) {
                        // An empty login_response ends the loop without posting any event.
                        break;
                    } else {
                        isRaysyncLogin = true;
                        RxBus2.getInstance().post(new ResponseRaysyncServer("getLogin", true));
                        break;
                    }
                } else if (socketMsg.getMsgType().equals("disconnect")) {
                    isRaysyncLogin = false;
                    RxBus2.getInstance().post(new ResponseRaysyncServer("getLogin", false));
                    break;
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // The socket is kept open only if it became BASIC_SOCKET, because list and remove
            // requests reuse it. Otherwise it is closed here.
            if (loginSocket != null && socketList.get(BASIC_SOCKET) != loginSocket) {
                try {
                    loginSocket.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * 开始获取列表流程
     *
     * @param ph
     * @param headBytes
     */
    private void startGetList(String ph, byte[] headBytes) {
        Socket socket = socketList.get(BASIC_SOCKET);
        if (socket != null && !socket.isClosed()) {
            // Locking on the shared socket keeps a list exchange and a remove exchange from mixing
            // their frames. The 60 second timeout set at login still applies. When a read times
            // out, getSocketMsg returns null and a getList event with null data is posted.
            synchronized (socket) {
                try {
                    QJL.e(TAG, "=== start GetList  ===");
                    InputStream mInputStream = socket.getInputStream();
                    getList(ph, headBytes);
                    boolean isOver = false;
                    while (!isOver) {
                        RequestRaysyncServer socketMsg = getSocketMsg(mInputStream);
                        QJL.e(TAG, "=== go on GetList  ===");
                        if (socketMsg == null || TextUtils.isEmpty(socketMsg.getMsgType())) {
                            // Listeners still get a getList reply, with null data and the current
                            // task count.
                            int number = getTaskNum();
                            RxBus2.getInstance().post(new ResponseRaysyncServer("getList", null, number));
                            break;
                        } else if (socketMsg.getMsgType().equals("list_response")) {
                            int number = getTaskNum();
                            RxBus2.getInstance().post(new ResponseRaysyncServer("getList", socketMsg.getData(), number));
                            isOver = true;
                        } else if (socketMsg.getMsgType().equals("connection_type")) {
                            String data = socketMsg.getData();
                            if (TextUtils.isEmpty(data)) {
                                continue;
                            } else {
                                JSONObject jsonObject = new JSONObject(data);
                                if (jsonObject.has("type")) {
                                    int type = jsonObject.getInt("type");
                                    // Type 1 ends the request with a null list. Any other type, or
                                    // a body without "type", keeps the loop reading.
                                    if (type == 1) {
                                        int number = getTaskNum();
                                        RxBus2.getInstance().post(new ResponseRaysyncServer("getList", null, number));
                                        break;
                                    }
                                }
                            }
                        }
                    }
                } catch (IOException | JSONException e) {
                    e.printStackTrace();
                }
            }
        } else {
            QJL.e(TAG, "=== basic_socket is close ===");
        }
    }

    /**
     * 开始删除任务流程
     *
     * @param ph
     * @param headBytes
     */
    private void startRemoveTask(String ph, byte[] headBytes) {
        Socket socket = socketList.get(BASIC_SOCKET);
        if (socket != null && !socket.isClosed()) {
            // This uses the same lock as the list request. Frames other than remove_response are
            // skipped until the reply comes or a read fails.
            synchronized (socket) {
                try {
                    InputStream mInputStream = socket.getInputStream();
                    sendRemoveMsg(ph, headBytes);
                    boolean isOver = false;
                    while (!isOver) {
                        RequestRaysyncServer socketMsg = getSocketMsg(mInputStream);
                        if (socketMsg == null || TextUtils.isEmpty(socketMsg.getMsgType())) {
                            RxBus2.getInstance().post(new RemoveResponseBean("remove_response", null));
                            break;
                        } else if (socketMsg.getMsgType().equals("remove_response")) {
                            RxBus2.getInstance().post(new RemoveResponseBean("remove_response", socketMsg.getData()));
                            isOver = true;
                        }
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        } else {
            QJL.e(TAG, "=== basic_socket is close ===");
        }
    }


    /**
     * 处理上传下载任务消息
     *
     * @param isSave
     */
    public void startDownloadTask(RaysyncLocalDBBean isSave, boolean isDownload) {
        // Frames are read inline here rather than through getSocketMsg, so a body over the size
        // limit can be skipped. reg_task registers the connection and sends the transfer request.
        // detail_state frames are forwarded as progress events. A download_response or
        // upload_response records the result, advances the queue and closes the connection.
        Socket socket = null;
        try {
            QJL.e(TAG, "=== LoadTask Start ====");
            synchronized (acceptLock) {
                RaysyncBigger.startTask(new IPAddressUtils().getIPAddress(MyApplication.getContext()), SERVER_SOCKET_PORT, isSave.getTaskName());
                socket = acceptLocalSocket();
            }
            socket.setSoTimeout(READ_TIMEOUT);
            InputStream mInputStream = socket.getInputStream();
            while (true) {
                byte[] head = new byte[4];
                mInputStream.read(head, 0, 4);
                int readRqId = BytesUtils.bytes2Int(head);//判断是否是服务器发来的消息
                // On a header mismatch the loop ends, and the socket is closed after it without
                // advancing the queue.
                if (readRqId != 1179930701) {
                    break;
                } else {
                    byte[] inputLengthBytes = new byte[4];
                    int size = mInputStream.read(inputLengthBytes, 0, 4);//消息体的长度
                    int inputLenth = BytesUtils.bytes2Int2(inputLengthBytes);
                    QJL.e(TAG, " dataSize == " + inputLenth);
                    // -1 means the stream ended before a length arrived.
                    if (size == -1) {
                        QJL.e(TAG, " ===== Unpacking ===== ");
                        break;
                    } else {
                        byte[] typeBytes = new byte[32];
                        mInputStream.read(typeBytes, 0, 32);
                        String reqType = BytesUtils.byteToString(typeBytes);//消息类型数据
                        QJL.e(TAG, " typeBytes == " + reqType);
                        String msg = "";
                        if (inputLenth > 0) {
                            /*消息体超过5MB时跳过*/
                            if (inputLenth > 5242880) {
                                // The oversized body is skipped and continue drops this frame, so
                                // its type is never handled.
                                long remaining = inputLenth;
                                while (remaining > 0) {
                                    long skipped = mInputStream.skip(remaining);
                                    if (skipped <= 0) {
                                        break;
                                    }
                                    remaining -= skipped;
                                }
                                continue;
                            } else {
                                byte[] msgBytes = new byte[inputLenth];
                                int offset = 0;
                                // The loop runs until the buffer is full or the stream ends. On an
                                // early end, the bytes not read stay zero and the frame is still
                                // handled.
                                while (offset < inputLenth) {
                                    int read = mInputStream.read(msgBytes, offset, inputLenth - offset);
                                    if (read == -1) {
                                        break;
                                    }
                                    offset += read;
                                }
                                msg = new String(msgBytes);
                                QJL.e(TAG, " content == " + msg);
                            }
                        }
                        if (reqType.equals("reg_task")) {
                            String account = UserInforUtils.getRaysyncAccount(this);
                            String adPassword = UserInforUtils.getRaysyncPassword(this);
                            String domainName = UserInforUtils.getRaysyncDomainName(this);
                            RaysyncTransferBean raysyncTransferBean = new RaysyncTransferBean(account, adPassword, domainName, 2442,
                                    isSave.getDbFile(), isSave.getTaskName());/*绑定任务*/
                            Gson gson = new Gson();
                            List<RaysyncTransferBean.SrcBean> src = new ArrayList<>();
                            // The connection is registered before the request is sent. That way a
                            // stop_task arriving meanwhile can find and close it.
                            socketList.put(isSave.getTaskName(), socket);
                            // The download and upload branches pass the same four values to
                            // SrcBean, but with getLocalPath and getRemotePath in swapped
                            // positions. head is the 4 bytes just read from the engine, sent back
                            // as this frame's prefix.
                            if (isDownload) {
                                /*下载*/
                                src.add(new RaysyncTransferBean.SrcBean(isSave.getLocalPath(), isSave.getTargetFile(), isSave.getSourceFile(), isSave.getRemotePath()));
                                raysyncTransferBean.setSrc(src);
                                sendSocketMsg(socket, "download", gson.toJson(raysyncTransferBean).getBytes(), head);
                            } else {
                                /*上传*/
                                src.add(new RaysyncTransferBean.SrcBean(isSave.getRemotePath(), isSave.getTargetFile(), isSave.getSourceFile(), isSave.getLocalPath()));
                                raysyncTransferBean.setSrc(src);
                                sendSocketMsg(socket, "upload", gson.toJson(raysyncTransferBean).getBytes(), head);
                            }
                            // A row that already exists, such as one queued earlier with file
                            // state 4, is updated to state 1. Otherwise the bean is inserted with
                            // state 1.
                            RaysyncLocalDBBean findBean = findRaysyncLocalDBBean(isSave.getTaskName());
                            if (findBean != null) {
                                findBean.setFileState(1);
                                updateRaysyncLocalDBBean(findBean);
                            } else {
                                isSave.setFileState(1);
                                saveRaysyncLocalDBBean(isSave);//保存到本地
                            }
                        } else if (reqType.equals("detail_state")) {
                            QJL.e(TAG, "=== send detail_state ====");
                            RxBus2.getInstance().post(new LoadDetailBean("detail_state", msg, isSave.getTaskName()));
                        } else if (reqType.equals("task_state")) {
                            /*任务状态*/
                            QJL.e(TAG, "=== task_state ====");
                        } else if (reqType.equals("download_response") || reqType.equals("upload_response")) {
                            // If stop_task has already removed this name, no state is written. The
                            // socket is still closed and the method returns.
                            if (socketList.containsKey(isSave.getTaskName())) {
                                QJL.e(TAG, "=== " + reqType + " ====");
                                LoadResponseBean loadResponseBean = new LoadResponseBean(reqType, isSave.getTaskName());
                                JSONObject jsonObject = new JSONObject(msg);
                                if (jsonObject.has("result")) {
                                    int result = jsonObject.getInt("result");
                                    QJL.e(TAG, "=== " + reqType + " ==== " + result);
                                    RaysyncLocalDBBean data = findRaysyncLocalDBBean(isSave.getTaskName());
                                    // A result of 0 sets file state 2, and any other result, such
                                    // as 3, sets file state 5. The mark time is then stamped with
                                    // the current time.
                                    if (result == 0) {
                                        data.setFileState(2);
                                        loadResponseBean.setSuccess(true);
                                    } else {
                                        /*任务传输失败，设置为已出错状态*/
                                        data.setFileState(5);
                                        loadResponseBean.setSuccess(false);
                                    }
                                    data.setTaskMarkTime(System.currentTimeMillis());
                                    updateRaysyncLocalDBBean(data);
                                }
                                // The task is stopped and unregistered before listeners are told.
                                // checkWaitTask then takes 2 for a download response and 1 for an
                                // upload response.
                                RaysyncBigger.stopTask(isSave.getTaskName());
                                socketList.remove(isSave.getTaskName());

                                RxBus2.getInstance().post(loadResponseBean);
                                if (reqType.equals("download_response")) {
                                    checkWaitTask(2);
                                } else {
                                    checkWaitTask(1);
                                }
                            }
                            socket.close();
                            return;
                        }
                        QJL.e(TAG, "=== LoadTask go go ==== " + socket.isClosed());
                    }
                }
            }
            // Reached only after a header mismatch or end of stream while reading a length.
            socket.close();
        } catch (Exception e) {
            e.printStackTrace();
            QJL.e(TAG, "=== LoadTask Exception ====");
            // The queue is advanced only when the socket is still open, meaning the failure did
            // not come from closeSocket on another thread. A timeout, a JSON error or a write
            // error all lead here.
            if (socket != null && !socket.isClosed()) {
                RaysyncBigger.stopTask(isSave.getTaskName());
                closeSocket(isSave.getTaskName());
                try {
                    socket.close();
                } catch (IOException ioException) {
                    ioException.printStackTrace();
                }
                checkWaitTask(isDownload ? 2 : 1);
            }
            return;
        }
        QJL.e(TAG, "=== LoadTask END ====");
    }

    /**
     * 只接受来自本机地址的连接
     */
    private Socket acceptLocalSocket() throws IOException {
        // Only connections whose peer is loopback, or whose address belongs to a local network
        // interface, are returned. Any other connection is closed, and accept is called again. A
        // closed server socket makes accept throw, which ends the loop.
        while (true) {
            Socket socket = mServiceSocket.accept();
            InetAddress address = socket.getInetAddress();
            if (address != null && (address.isLoopbackAddress() || NetworkInterface.getByInetAddress(address) != null)) {
                return socket;
            }
            QJL.e(TAG, "=== reject connection ===");
            socket.close();
        }
    }

    /**
     * 检查后续是否还有等待的任务
     *
     * @param taskType
     */
    private synchronized void checkWaitTask(int taskType) {
        // Only the counter for the finished type is lowered, and never below zero.
        if (taskType == 2 && downloadTaskNum > 0) {
            downloadTaskNum--;
        } else if (taskType == 1 && uploadTaskNum > 0) {
            uploadTaskNum--;
        }

        if (waitList != null) {
            /*有等待任务*/
            Iterator<String> iterator = waitList.iterator();
            // Only the first name whose stored row matches taskType is started. The break right
            // after waitList.remove keeps the iterator from being used on a changed list. No
            // counter is raised here.
            while (iterator.hasNext()) {
                String task = iterator.next();
                RaysyncLocalDBBean waitBean = findByTaskNameState(task, taskType);
                if (waitBean != null) {
                    QJL.e(TAG, "==== start Wart ===");
                    /* 开启任务 */
                    ThreadPoolUtils.getInstance().execute(() -> {
                        // Type 2 starts the task as a download, and any other type starts it as an
                        // upload.
                        startDownloadTask(waitBean, taskType == 2);
                    });
                    waitList.remove(task);
                    break;
                }
            }
        }
    }

    /**
     * 移除等待任务
     *
     * @param taskName
     */
    private synchronized void removeWaitTask(String taskName) {
        // Only the first matching name is removed. The loop then breaks at once, so the iterator
        // is not used again after the list changes.
        Iterator<String> iterator = waitList.iterator();
        while (iterator.hasNext()) {
            String task = iterator.next();
            if (task.equals(taskName)) {
                waitList.remove(task);
                break;
            }
        }
    }

    /**
     * 计算任务数量
     */
    public static void addTaskNum(int type) {
        // 1 counts an upload, and any other value counts a download.
        if (type == 1) {
            uploadTaskNum++;
        } else {
            downloadTaskNum++;
        }

    }

    /**
     * 计算任务数量
     */
    public static void subtractionTaskNum(int type) {
        // Each counter stays at zero or above. A call with a counter already at 0 changes nothing.
        if (type == 1) {
            if (uploadTaskNum > 0) {
                uploadTaskNum--;
            }
        } else {
            if (downloadTaskNum > 0) {
                downloadTaskNum--;
            }
        }
    }

    /**
     * 获取单类的任务数量
     *
     * @return
     */
    public static int getTaskNum(int type) {
        // 1 returns the upload count, and any other value returns the download count.
        if (type == 1) {
            return uploadTaskNum;
        } else {
            return downloadTaskNum;
        }
    }

    /**
     * 获取任务数量
     *
     * @return
     */
    public static int getLoadTaskNum() {
        return uploadTaskNum + downloadTaskNum;
    }

    /**
     * 保存到本地
     *
     * @param raysyncLocalDBBean
     */
    public void saveRaysyncLocalDBBean(RaysyncLocalDBBean raysyncLocalDBBean) {
        // The insert runs on the calling thread. That is either the event handler or a pool
        // thread.
        RaysyncLocalDatabase.getInstance(MyApplication.getContext()).basicDataDao().insertBean(raysyncLocalDBBean);
    }

    /**
     * 更新本地数据
     *
     * @param raysyncLocalDBBean
     */
    public void updateRaysyncLocalDBBean(RaysyncLocalDBBean raysyncLocalDBBean) {
        RaysyncLocalDatabase.getInstance(MyApplication.getContext()).basicDataDao().updateRaysyncLocal(raysyncLocalDBBean);
    }

    /**
     * 本地查询是否保存过
     *
     * @param taskName
     */
    public RaysyncLocalDBBean findRaysyncLocalDBBean(String taskName) {
        // Returns null when no row has this task name. The download_response path relies on a row
        // having been saved at reg_task.
        return RaysyncLocalDatabase.getInstance(MyApplication.getContext()).basicDataDao().findByTaskName(taskName);
    }

    /**
     * 查询本地等待任务
     *
     * @param taskName
     * @param fileType
     * @return
     */
    public RaysyncLocalDBBean findByTaskNameState(String taskName, int fileType) {
        // checkWaitTask passes its task type, 1 or 2, as fileType, so a queued upload is never
        // picked when a download finishes.
        return RaysyncLocalDatabase.getInstance(MyApplication.getContext()).basicDataDao().findByTaskNameState(taskName, fileType);
    }

    /**
     * 读取Server消息
     */
    public RequestRaysyncServer getSocketMsg(InputStream mInputStream) {
        // Reads one frame: 4 header bytes, a 4-byte length, a 32-byte type and then the body. It
        // returns null on a header mismatch, on end of stream before the length or inside the
        // body, and on any IOException. A zero length gives a message with a type but no data.
        try {
            byte[] head = new byte[4];
            mInputStream.read(head, 0, 4);
            int readRqId = BytesUtils.bytes2Int(head);//判断是否是服务器发来的消息
            if (readRqId != 1179930701) {
                return null;
            } else {
                RequestRaysyncServer requestRaysyncServer = new RequestRaysyncServer();
                byte[] inputLengthBytes = new byte[4];
                int size = mInputStream.read(inputLengthBytes, 0, 4);//消息体的长度
                int inputLenth = BytesUtils.bytes2Int2(inputLengthBytes);
                QJL.e(TAG, " dataSize == " + inputLenth);
                if (size == -1) {
                    QJL.e(TAG, " ===== Unpacking ===== ");
                    return null;
                } else {
                    byte[] typeBytes = new byte[32];
                    mInputStream.read(typeBytes, 0, 32);
                    String reqType = BytesUtils.byteToString(typeBytes);//消息类型数据
                    QJL.e(TAG, " typeBytes == " + reqType);
                    requestRaysyncServer.setMsgType(reqType);
                    if (inputLenth > 0) {
                        /*设置缓冲区*/
                        byte[] buffer = new byte[Math.min(inputLenth, 1024)];
                        // The buffer holds at most 1024 bytes. For example, a length of 2500 is
                        // read as 1024, 1024 and then 452 bytes, or in more pieces if read returns
                        // fewer bytes.
                        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
                        do {
                            /*只读取剩余的消息体长度，避免读入下一条消息*/
                            int read = mInputStream.read(buffer, 0, Math.min(buffer.length, inputLenth - outputStream.size()));
                            if (read == -1) {
                                return null;
                            }
                            outputStream.write(buffer, 0, read);
                            QJL.e(TAG, "content dataSize = " + inputLenth + " outputStream.size = " + outputStream.size());
                        } while (outputStream.size() != inputLenth);
                        // The bytes are decoded with the platform default charset.
                        String msg = outputStream.toString();
                        QJL.e(TAG, " content == " + msg);
                        requestRaysyncServer.setData(msg);
                        outputStream.reset();
                        outputStream.close();
                    }
                    return requestRaysyncServer;
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 发送登录消息
     */
    public void getLogin(String account, String adPassword, String domainName, byte[] headBytes) {
        // The basic socket must already be in socketList. startLogin stores it just before calling
        // this.
        RaysyncLoginBean raysyncLoginBean = new RaysyncLoginBean(account, adPassword, domainName, 2442);
        Gson gson = new Gson();
        String req = gson.toJson(raysyncLoginBean);
        sendSocketMsg(socketList.get(BASIC_SOCKET), "login", req.getBytes(), headBytes);
    }

    /**
     * 发送获取列表消息
     *
     * @param ph
     */
    public void getList(String ph, byte[] headBytes) {
        RaysyncGetList raysyncGetListBean = new RaysyncGetList(1, ph);
        Gson gson = new Gson();
        String req = gson.toJson(raysyncGetListBean);
        // With no basic socket, nothing is sent and only a log line is written.
        Socket socket = socketList.get(BASIC_SOCKET);
        if (socket == null) {
            QJL.e(TAG, "List Socket null");
            return;
        }
        sendSocketMsg(socket, "list", req.getBytes(), headBytes);
    }

    /**
     * 发送删除消息
     *
     * @param ph
     */
    public void sendRemoveMsg(String ph, byte[] headBytes) {
        Socket socket = socketList.get(BASIC_SOCKET);
        if (socket == null) {
            QJL.e(TAG, "List Socket null");
            return;
        }
        QJL.e(TAG, "Remove == " + ph);
        // The caller's string is sent as the body as it is, without wrapping it in JSON.
        sendSocketMsg(socket, "remove", ph.getBytes(), headBytes);
    }

    /**
     * 发送消息
     */
    public void sendSocketMsg(Socket socket, String msgType, byte[] reqBytes, byte[] headBytes) {
        // Builds a frame of 40 header bytes plus the body. For example, type "list" with a 20-byte
        // body gives a 60-byte frame, and the type is padded with zero bytes up to 32. A type
        // longer than 32 bytes makes arraycopy throw, which the catch logs, and nothing is sent.
        try {
            byte[] typeBytes = new byte[32];
            System.arraycopy(msgType.getBytes(), 0, typeBytes, 0, msgType.getBytes().length);//消息类型数据
            QJL.e(TAG, "send msg length " + reqBytes.length);
            // The length is written with int2Bytes2, and the readers here decode lengths with
            // bytes2Int2.
            byte[] realSize = BytesUtils.int2Bytes2(reqBytes.length);//消息体的长度
            byte[] sentBytes = new byte[reqBytes.length + 40];
            System.arraycopy(headBytes, 0, sentBytes, 0, headBytes.length);//0~3
            System.arraycopy(realSize, 0, sentBytes, 4, realSize.length);//4~7
            System.arraycopy(typeBytes, 0, sentBytes, 8, typeBytes.length);//8~39
            System.arraycopy(reqBytes, 0, sentBytes, 40, reqBytes.length);//40~length -1

            // A closed socket is only logged, and the caller is not told that nothing was sent.
            if (!socket.isClosed()) {
                OutputStream mOutputStream = socket.getOutputStream();
                mOutputStream.write(sentBytes);
                mOutputStream.flush();
            } else {
                QJL.e(TAG, " socketClosed");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

}
