/*
 * Recursively deletes the images folder under the app cache directory, removing children before
 * the folder itself.
 */
package com.fenbevan.app.util;

import com.fenbevan.app.app.BaseApplication;

import java.io.File;

/**
 * 文件工具
 */
public class FileUtils {

    /**
     * 删除图片压缩（Compressor 默认输出到 cache/images）留下的临时文件
     */
    public static void deleteDir() {
        File dir = new File(BaseApplication.getAppContext().getCacheDir(), "images");
        deleteFiles(dir);
    }

    /**
     * A null or missing file returns at once. Children go first because File.delete fails on a
     * non-empty directory.
     */
    private static void deleteFiles(File file) {
        if (file == null || !file.exists()) {
            return;
        }
        if (file.isDirectory()) {
            File[] children = file.listFiles();
            // listFiles returns null when the directory cannot be read; the directory is then
            // still attempted as is.
            if (children != null) {
                for (File child : children) {
                    deleteFiles(child);
                }
            }
        }
        file.delete();
    }
}
