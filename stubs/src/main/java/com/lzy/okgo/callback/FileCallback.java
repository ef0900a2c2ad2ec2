/* Stand-in for OkGo 2.x's callback.FileCallback (see com.lzy.okgo.OkGo): saves the response body
 * as destFileDir/destFileName, reporting downloadProgress on the main thread. */
package com.lzy.okgo.callback;

import com.lzy.okgo.OkGo;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

import okhttp3.Response;

public abstract class FileCallback extends AbsCallback<File> {
    private final String destFileDir;
    private final String destFileName;

    public FileCallback(String destFileDir, String destFileName) {
        this.destFileDir = destFileDir;
        this.destFileName = destFileName;
    }

    @Override
    public File convertSuccess(Response response) throws Exception {
        File dir = new File(destFileDir);
        if (!dir.exists()) dir.mkdirs();
        // A null destFileName makes this constructor throw NullPointerException; OkGo instead
        // takes the file name from the response or the URL.
        File file = new File(dir, destFileName);
        final long total = response.body().contentLength();
        long current = 0;
        long start = System.currentTimeMillis();
        byte[] buf = new byte[8192];
        try (InputStream in = response.body().byteStream(); FileOutputStream out = new FileOutputStream(file)) {
            int len;
            while ((len = in.read(buf)) != -1) {
                out.write(buf, 0, len);
                current += len;
                final long done = current;
                long elapsed = Math.max(1, System.currentTimeMillis() - start);
                final long speed = done * 1000 / elapsed;
                OkGo.getInstance().getDelivery().post(new Runnable() {
                    @Override
                    public void run() {
                        downloadProgress(done, total, total > 0 ? done * 1.0f / total : 0, speed);
                    }
                });
            }
        }
        return file;
    }
}
