/*
 * Checks whether a path exists and empties a directory tree, through an instance made by init().
 */
package cn.lorlaza.agentandroidclient.utils;

import java.io.File;

/**
 * 文件工具
 */
public class FileUtil {

    public static FileUtil init() {
        return new FileUtil();
    }

    public boolean IsExist(String path) {
        return new File(path).exists();
    }

    /**
     * 删除目录下的所有文件和子目录，保留该目录
     */
    public void delAllFile(String path) {
        File[] files = new File(path).listFiles();
        // listFiles gives null when the path is not a directory or cannot be read, and then
        // nothing is deleted.
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (file.isDirectory()) {
                // Children go first because File.delete removes only an empty directory.
                delAllFile(file.getPath());
            }
            file.delete();
        }
    }
}
