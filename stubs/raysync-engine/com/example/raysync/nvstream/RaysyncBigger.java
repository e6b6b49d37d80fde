// A stand-in for the native transfer engine: talks the app's framed protocol on loopback; a local folder (raysync.root) is the remote drive, raysync.bps caps the copy rate.
package com.example.raysync.nvstream;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class RaysyncBigger {
    static File root;
    static volatile Socket control;
    static final Map<String, Socket> tasks = new ConcurrentHashMap<>();

    public static void initFileSystem() {
        root = new File(System.getProperty("raysync.root", new File(System.getProperty("java.io.tmpdir"), "raysync-drive").getPath()));
        root.mkdirs();
    }

    public static void setup(String ip, int port) {
        new Thread(() -> {
            try (Socket s = connect(port)) {
                s.setSoTimeout(0);
                control = s;
                DataInputStream in = new DataInputStream(s.getInputStream());
                send(s, "reg_command", new JSONObject());
                File drive = null;
                while (true) {
                    String[] m = read(in);
                    JSONObject q = new JSONObject(m[1].isEmpty() ? "{}" : m[1]);
                    if (m[0].equals("login")) {
                        drive = login(q);
                        if (drive == null) { send(s, "disconnect", new JSONObject()); return; }
                        send(s, "login_response", new JSONObject().put("result", 0).put("user_name", q.optString("user_name")));
                    } else if (drive == null) {
                        return;
                    } else if (m[0].equals("list")) {
                        File[] fs = new File(drive, q.optString("path")).listFiles();
                        if (fs == null) { send(s, "connection_type", new JSONObject().put("type", 1)); continue; }
                        JSONArray a = new JSONArray();
                        for (File f : fs) if (!f.getName().endsWith(".raysync.downloading"))
                            a.put(new JSONObject().put("name", f.getName()).put("size", f.isDirectory() ? 0 : f.length())
                                    .put("file_type", f.isDirectory() ? 1 : 0).put("time", f.lastModified() / 1000));
                        send(s, "list_response", new JSONObject().put("list", a));
                    } else if (m[0].equals("remove")) {
                        JSONObject p = q.getJSONObject("path");
                        JSONArray n = p.getJSONArray("names");
                        boolean ok = true;
                        for (int i = 0; i < n.length(); i++) ok &= delete(new File(new File(drive, p.optString("path")), n.getString(i)));
                        send(s, "remove_response", ok ? new JSONObject().put("result", 0) : null);
                    }
                }
            } catch (Exception e) {
                System.err.println("raysync engine: control ended: " + e);
            }
        }, "raysync-control").start();
    }

    public static void stop() {
        close(control);
        control = null;
    }

    public static void startTask(String ip, int port, String taskName) {
        new Thread(() -> runTask(port), "raysync-task").start();
    }

    public static void stopTask(String taskName) {
        close(tasks.remove(taskName));
    }

    static void runTask(int port) {
        String name = null;
        try (Socket s = connect(port)) {
            DataInputStream in = new DataInputStream(s.getInputStream());
            send(s, "reg_task", new JSONObject());
            String[] m = read(in);
            boolean up = m[0].equals("upload");
            JSONObject q = new JSONObject(m[1]);
            name = q.getString("task_name");
            tasks.put(name, s);
            File drive = login(q);
            List<File[]> pairs = new ArrayList<>();
            List<long[]> rows = new ArrayList<>();
            SQLiteDatabase db = openDb(q.optString("db"));
            JSONArray src = q.getJSONArray("src");
            long total = 0;
            for (int i = 0; drive != null && i < src.length(); i++) {
                JSONObject e = src.getJSONObject(i);
                JSONArray ns = e.getJSONArray("names"), ds = e.getJSONArray("dest_names");
                for (int j = 0; j < ns.length(); j++) {
                    File from = new File(up ? new File(e.getString("path")) : new File(drive, e.getString("path")), ns.getString(j));
                    File to = new File(up ? new File(drive, e.getString("target_path")) : new File(e.getString("target_path")), ds.getString(j));
                    if (!from.exists()) { drive = null; break; }
                    long size = collect(from, to, pairs);
                    total += size;
                    ContentValues v = new ContentValues();
                    v.put("source_file", ns.getString(j));
                    v.put("target_file", ds.getString(j));
                    v.put("local_path", up ? e.getString("path") : e.getString("target_path"));
                    v.put("remote_path", up ? e.getString("target_path") : e.getString("path"));
                    v.put("isFolder", from.isDirectory() ? 1 : 0);
                    v.put("size", size);
                    v.put("time_stamp", System.currentTimeMillis() / 1000);
                    v.put("file_pos", 0);
                    v.put("file_state", 1);
                    v.put("err_code", 0);
                    rows.add(new long[]{db.insert("files", null, v), size});
                }
            }
            if (drive == null) {
                db.close();
                send(s, up ? "upload_response" : "download_response", new JSONObject().put("result", 1));
                return;
            }
            long done = 0, t0 = System.currentTimeMillis(), last = 0, bps = Long.getLong("raysync.bps", 0);
            byte[] buf = new byte[64 * 1024];
            detail(s, 0, 0, total);
            for (File[] p : pairs) {
                if (p[0].isDirectory()) { p[1].mkdirs(); continue; }
                p[1].getParentFile().mkdirs();
                File part = new File(p[1].getPath() + ".raysync.downloading");
                try (InputStream is = new FileInputStream(p[0]); OutputStream os = new FileOutputStream(part)) {
                    for (int n; (n = is.read(buf)) > 0; ) {
                        if (s.isClosed()) throw new IOException("task stopped");
                        os.write(buf, 0, n);
                        done += n;
                        if (bps > 0) Thread.sleep(Math.max(0, done * 1000 / bps - (System.currentTimeMillis() - t0)));
                        if (System.currentTimeMillis() - last > 200) {
                            last = System.currentTimeMillis();
                            detail(s, done * 1000 / Math.max(1, last - t0), total == 0 ? 1 : (double) done / total, total);
                        }
                    }
                }
                p[1].delete();
                if (!part.renameTo(p[1])) throw new IOException("rename failed: " + p[1]);
                p[1].setLastModified(p[0].lastModified());
            }
            for (long[] r : rows) {
                ContentValues v = new ContentValues();
                v.put("file_pos", r[1]);
                v.put("file_state", 2);
                v.put("time_stamp", System.currentTimeMillis() / 1000);
                db.update("files", v, "id=" + r[0], null);
            }
            db.close();
            detail(s, 0, 1, total);
            send(s, up ? "upload_response" : "download_response", new JSONObject().put("result", 0));
        } catch (Exception e) {
            System.err.println("raysync engine: task " + name + " ended: " + e);
        } finally {
            if (name != null) tasks.remove(name);
        }
    }

    static File login(JSONObject q) {
        String user = q.optString("user_name"), pass = q.optString("pass_word");
        if (user.isEmpty() || pass.isEmpty() || q.optString("server_ip").isEmpty()) return null;
        if (root == null) initFileSystem();
        File d = new File(root, user);
        d.mkdirs();
        return d;
    }

    static long collect(File from, File to, List<File[]> pairs) {
        pairs.add(new File[]{from, to});
        File[] fs = from.listFiles();
        if (fs == null) return from.length();
        long n = 0;
        for (File f : fs) n += collect(f, new File(to, f.getName()), pairs);
        return n;
    }

    static SQLiteDatabase openDb(String path) {
        new File(path).getParentFile().mkdirs();
        SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(path, null);
        db.execSQL("CREATE TABLE IF NOT EXISTS files (id INTEGER PRIMARY KEY AUTOINCREMENT, source_file TEXT, target_file TEXT, local_path TEXT,"
                + " remote_path TEXT, isFolder INTEGER, size INTEGER, time_stamp INTEGER, file_pos INTEGER, file_state INTEGER, err_code INTEGER)");
        db.execSQL("DELETE FROM files");
        return db;
    }

    static boolean delete(File f) {
        File[] fs = f.listFiles();
        if (fs != null) for (File c : fs) delete(c);
        return f.delete();
    }

    static void detail(Socket s, long speed, double progress, long size) throws Exception {
        send(s, "detail_state", new JSONObject().put("list", new JSONArray().put(new JSONObject()
                .put("state", 1).put("speed", speed).put("progress", progress).put("size", size))));
    }

    static Socket connect(int port) throws IOException {
        Socket s = new Socket();
        s.connect(new InetSocketAddress("127.0.0.1", port), 5000);
        s.setSoTimeout(60000);
        return s;
    }

    static String[] read(DataInputStream in) throws IOException {
        byte[] h = new byte[40];
        in.readFully(h);
        if (h[0] != 'F' || h[1] != 'T' || h[2] != 'P' || h[3] != 'M') throw new IOException("bad frame");
        int len = (h[4] & 0xff) | (h[5] & 0xff) << 8 | (h[6] & 0xff) << 16 | (h[7] & 0xff) << 24;
        int t = 8;
        while (t < 40 && h[t] != 0) t++;
        byte[] d = new byte[len];
        in.readFully(d);
        return new String[]{new String(h, 8, t - 8, StandardCharsets.UTF_8), new String(d, StandardCharsets.UTF_8)};
    }

    static synchronized void send(Socket s, String type, JSONObject data) throws IOException {
        byte[] d = data == null ? new byte[0] : data.toString().getBytes(StandardCharsets.UTF_8), t = type.getBytes(StandardCharsets.UTF_8);
        byte[] f = new byte[40 + d.length];
        System.arraycopy(new byte[]{'F', 'T', 'P', 'M', (byte) d.length, (byte) (d.length >> 8), (byte) (d.length >> 16), (byte) (d.length >> 24)}, 0, f, 0, 8);
        System.arraycopy(t, 0, f, 8, t.length);
        System.arraycopy(d, 0, f, 40, d.length);
        OutputStream o = s.getOutputStream();
        o.write(f);
        o.flush();
    }

    static void close(Socket s) {
        try {
            if (s != null) s.close();
        } catch (IOException ignored) {
        }
    }
}
