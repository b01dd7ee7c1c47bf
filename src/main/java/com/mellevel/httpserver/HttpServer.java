/*
 * Serves files from a root folder over plain HTTP/1.1 to clients on the same device. start binds a
 * loopback socket and runs an acceptor thread that hands each connection to its own thread. serve
 * parses the request line and headers, maps the path under the root, works out the byte range and
 * calls respond, which writes the headers and, for GET, the bytes. Each connection answers one
 * request and is then closed; call start before getListeningPort, and stop to close the socket and
 * end the acceptor loop.
 */
package com.mellevel.httpserver;

import android.content.Context;
import android.os.Environment;
import android.util.Log;
import android.webkit.MimeTypeMap;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.RandomAccessFile;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * A small local file server for the web pages: GET/HEAD http://localhost:PORT/&lt;path&gt; returns
 * the file at &lt;root&gt;/&lt;path&gt; (root: the external storage root unless given), with byte
 * ranges so video can seek. It listens on the loopback interface only, on a free port.
 */
public class HttpServer {
    private static final String TAG = "HttpServer";
    /**
     * Matches the single-range forms bytes=100-, bytes=-500 and bytes=100-199; a list of several
     * ranges does not match and the whole file is sent with 200.
     */
    private static final Pattern RANGE = Pattern.compile("bytes=(\\d*)-(\\d*)");
    private final File root;
    private ServerSocket serverSocket;

    public HttpServer(Context context, String rootDir) {
        this.root = new File(rootDir != null ? rootDir : Environment.getExternalStorageDirectory().getAbsolutePath());
    }

    public void start() throws IOException {
        // Port 0 lets the system pick a free port, and the backlog of 50 bounds pending
        // connections; binding to the loopback address means only the device itself can connect.
        serverSocket = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
        Thread acceptor = new Thread(new Runnable() {
            @Override
            public void run() {
                // stop closes the socket and clears the field, so a blocked accept throws and the
                // break ends this loop.
                while (serverSocket != null && !serverSocket.isClosed()) {
                    try {
                        final Socket socket = serverSocket.accept();
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                serve(socket);
                            }
                        }, "HttpServer-client").start();
                    } catch (IOException e) {
                        break;
                    }
                }
            }
        }, "HttpServer");
        // As a daemon the acceptor does not keep the process alive.
        acceptor.setDaemon(true);
        acceptor.start();
    }

    public int getListeningPort() {
        // Gives -1 before start and after stop.
        return serverSocket == null ? -1 : serverSocket.getLocalPort();
    }

    public void stop() {
        try {
            if (serverSocket != null) {
                serverSocket.close();
            }
        } catch (IOException ignored) {
        }
        serverSocket = null;
    }

    private void serve(Socket socket) {
        try {
            BufferedReader in = new BufferedReader(new InputStreamReader(socket.getInputStream(), "UTF-8"));
            OutputStream out = socket.getOutputStream();
            String requestLine = in.readLine();
            String range = null;
            String line;
            // The headers are read up to the blank line before any reply. Only Range is kept,
            // matched without regard to case, and its value is what follows the six characters of
            // "range:".
            while ((line = in.readLine()) != null && !line.isEmpty()) {
                if (line.toLowerCase(Locale.US).startsWith("range:")) {
                    range = line.substring(6).trim();
                }
            }
            String[] parts = requestLine == null ? new String[0] : requestLine.split(" ");
            if (parts.length < 2 || !("GET".equals(parts[0]) || "HEAD".equals(parts[0]))) {
                respond(out, "405 Method Not Allowed", null, 0, 0, 0, false);
                return;
            }
            // The query string is cut off before decoding, so /a%20b.mp4?t=1 maps to the file "a
            // b.mp4" under the root.
            String path = URLDecoder.decode(parts[1].split("\\?")[0], "UTF-8");
            File file = new File(root, path);
            String rootPath = root.getCanonicalPath();
            // The trailing separator stops a sibling folder such as /data/root2 from passing the
            // prefix test for /data/root.
            if (!rootPath.endsWith(File.separator)) {
                rootPath += File.separator;
            }
            // Canonical paths resolve ".." and links, so a request that leads outside the root,
            // names a folder or names a missing file gets 404.
            if (!file.getCanonicalPath().startsWith(rootPath) || !file.isFile()) {
                respond(out, "404 Not Found", null, 0, 0, 0, false);
                return;
            }
            long length = file.length();
            long start = 0;
            long end = length - 1;
            boolean partial = false;
            Matcher m = range == null ? null : RANGE.matcher(range);
            // On a 1000-byte file, bytes=100- gives 100..999, bytes=0-4999 clamps the end to 999,
            // and bytes=-300 gives the last 300 bytes, 700..999; a suffix larger than the file
            // starts at 0.
            if (m != null && m.matches()) {
                if (!m.group(1).isEmpty()) {
                    start = Long.parseLong(m.group(1));
                    if (!m.group(2).isEmpty()) {
                        end = Math.min(Long.parseLong(m.group(2)), length - 1);
                    }
                } else if (!m.group(2).isEmpty()) {
                    start = Math.max(0, length - Long.parseLong(m.group(2)));
                }
                partial = true;
            }
            // For bytes=2000- on a 1000-byte file, start 2000 exceeds end 999, so the reply is
            // 416. An empty file has end -1 and skips this test, so it answers 200 with
            // Content-Length 0.
            if (start > end && length > 0) {
                respond(out, "416 Range Not Satisfiable", null, 0, 0, length, false);
                return;
            }
            // HEAD gets the same headers as GET, with body false so no bytes follow.
            respond(out, partial ? "206 Partial Content" : "200 OK", file, start, end, length, "GET".equals(parts[0]));
        } catch (IOException e) {
            Log.d(TAG, "request failed: " + e.getMessage());
        } finally {
            try {
                socket.close();
            } catch (IOException ignored) {
            }
        }
    }

    private static void respond(OutputStream out, String status, File file, long start, long end, long length, boolean body) throws IOException {
        StringBuilder head = new StringBuilder("HTTP/1.1 ").append(status).append("\r\n");
        head.append("Access-Control-Allow-Origin: *\r\nConnection: close\r\nAccept-Ranges: bytes\r\n");
        // Error replies have no file and a zero length; otherwise the count is inclusive, so
        // 100..199 is 100 bytes.
        long count = file == null ? 0 : end - start + 1;
        if (file != null) {
            // The content type is looked up from the file name's extension, lowercased before the
            // lookup.
            String ext = MimeTypeMap.getFileExtensionFromUrl(file.getName());
            String mime = ext == null ? null : MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext.toLowerCase(Locale.US));
            head.append("Content-Type: ").append(mime != null ? mime : "application/octet-stream").append("\r\n");
            if (status.startsWith("206")) {
                head.append("Content-Range: bytes ").append(start).append('-').append(end).append('/').append(length).append("\r\n");
            }
        } else if (status.startsWith("416")) {
            head.append("Content-Range: bytes */").append(length).append("\r\n");
        }
        head.append("Content-Length: ").append(count).append("\r\n\r\n");
        out.write(head.toString().getBytes("UTF-8"));
        if (body && file != null) {
            RandomAccessFile raf = new RandomAccessFile(file, "r");
            try {
                raf.seek(start);
                byte[] buffer = new byte[16 * 1024];
                long left = count;
                int n;
                // Reads at most 16 KB at a time and never more than is left, so a range stops at
                // its end byte; a file that ends early stops the loop when read returns -1.
                while (left > 0 && (n = raf.read(buffer, 0, (int) Math.min(buffer.length, left))) > 0) {
                    out.write(buffer, 0, n);
                    left -= n;
                }
            } finally {
                raf.close();
            }
        }
        out.flush();
    }
}
