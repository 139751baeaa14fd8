/*
 * Picks storage directories for images and downloads, and Base64-encodes files. Each directory
 * getter checks whether external storage is mounted, then uses the public or app-specific external
 * folder, or else returns an empty string or the app cache directory. getRootAbPath appends the
 * CameraImage folder, and the ID-card getters append fixed jpeg names to that root. file2Base64
 * reads a whole file into memory and encodes it, and file2Base64File writes that text out as
 * UTF-8.
 */
package com.lanrirex.smartpark.util;

import android.content.Context;
import android.os.Environment;
import android.util.Base64;
import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * @describe 保存图片
 */
public class FileUtil {
    /**
     * 压缩图文件存放地址
     */
    public static final String IMAGE_PATH = File.separator + "CameraImage" + File.separator;

    /**
     * Starts and ends with the separator, so it can sit between a directory and a file name with
     * no extra separators.
     */
    public static final String DOWN_PATH = File.separator + "APK" + File.separator;
    /**
     * 获取公共图片目录路径，未挂载SD卡时返回空串
     *
     * @return
     */
    public static String getPicturesSDPath() {

        // An empty result means external storage is not mounted, so callers must check for it
        // before building paths.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED))
            return Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).toString();
        return "";
    }

    public static String getDownloadSDPath() {

        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED))
            return Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).toString();
        return "";
    }


    /**
     * On any failure, such as a missing file, the exception is printed and an empty string is
     * returned, which cannot be told apart from an empty file.
     */
    public static String file2Base64(String filePath){
        File file = new File(filePath);
        FileInputStream inputFile = null;
        //读取图片字节数组
        String imgFile = "";
        try {
            inputFile = new FileInputStream(file);
            // The buffer is sized from file.length() cast to int, so the whole file is held in
            // memory, and one read call is expected to fill it.
            byte[] buffer = new byte[(int) file.length()];
            inputFile.read(buffer);
            inputFile.close();

            // Base64.DEFAULT wraps the output into lines of 76 characters, so the text holds line
            // breaks.
            imgFile = Base64.encodeToString(buffer,Base64.DEFAULT);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return imgFile;
    }

    /**
     * Overwrites savePath with the Base64 text of filePath; if the read fails, an empty file is
     * still written and errors are only printed.
     */
    public static void file2Base64File(String filePath, String savePath){

        String fileStr = file2Base64(filePath);
        Log.d("base64",fileStr);
        try {
            FileOutputStream  fos = new FileOutputStream(savePath);
            fos.write(fileStr.getBytes("utf-8"));
            fos.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Encodes the characters of the name itself, not any file's contents, using the platform
     * default charset.
     */
    public static String getBase64String(String fileName){
        return Base64.encodeToString(fileName.getBytes(), Base64.DEFAULT);
    }


    /**
     * 获取可使用的图文件根目录路径
     */
    public static String getRootAbPath(Context context){
        File cacheDir = null;
        //SD卡已挂载时用外部图片目录，否则用缓存目录
        String state = Environment.getExternalStorageState();
        if(state.equals(Environment.MEDIA_MOUNTED)){
            cacheDir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        }else{
            cacheDir = context.getCacheDir();
        }
        // The CameraImage subfolder is only named here and not created, so code that saves a file
        // must create it first.
        return cacheDir.getAbsolutePath() + IMAGE_PATH;
    }

    /**
     * Path is appended as given, so it must start with a separator, as DOWN_PATH does.
     */
    public static String getDownRootAbPath(Context context, String Path){
        File cacheDir = null;
        //SD卡已挂载时用外部下载目录，否则用缓存目录
        String state = Environment.getExternalStorageState();
        if(state.equals(Environment.MEDIA_MOUNTED)){
            cacheDir = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        }else{
            cacheDir = context.getCacheDir();
        }
        return cacheDir.getAbsolutePath() + Path;
    }

    /**
     * Each ID-card slot maps to one fixed file name in the image root, so every capture for that
     * slot uses the same path.
     */
    public static  String getIDCardYFile(Context mContext){
        return getRootAbPath(mContext) + "idcardy.jpeg";
    }

    public static  String getIDCardNFile(Context mContext){
        return getRootAbPath(mContext) + "idcardn.jpeg";
    }

    public static  String getCoLenerIDCardYFile(Context mContext){
        return getRootAbPath(mContext) + "coleneridcardy.jpeg";
    }

    public static  String getCoLenerIDCardNFile(Context mContext){
        return getRootAbPath(mContext) + "coleneridcardn.jpeg";
    }

    public static  String getgurantorIDCardYFile(Context mContext){
        return getRootAbPath(mContext) + "gurantoridcardy.jpeg";
    }

    public static  String getgurantorIDCardNFile(Context mContext){
        return getRootAbPath(mContext) + "gurantoridcardn.jpeg";
    }
}
