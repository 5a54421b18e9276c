package com.fenbevan.app.util;

import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;

import com.fenbevan.app.net.api.ApiType;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Reports through the handler: what=1 when no exception occurs, what=0 when an exception is
 * caught.
 */
public class PDFDownload implements Runnable{
    /**
     * Both constructors overwrite this default URL.
     */
    private String urlstr = "http://"+ ApiType.DOMAIN +"/mobile/api2/doclibrary.do";
    private String filename = null;
    private String file = null;
    private Handler myHandler ;
    /**
     * In this form, the file is saved under Download with the last path segment of the URL as
     * its name.
     */
    public PDFDownload(String url, Handler myHandler){
        this.urlstr = url;
        this.myHandler = myHandler;
        this.file = url;
        this.filename = Uri.parse(url).getLastPathSegment();
    }
    /**
     * In this form, file is the download URL and filename is the name used under Download.
     */
    public PDFDownload(String filename, String file, Handler myHandler){
        this.myHandler = myHandler;
        this.filename = filename;
        this.file = file;
        this.urlstr = file;
    }
    @Override
    public void run() {
        OutputStream output = null;
        HttpURLConnection conn = null;
        try{
            String filepath = "";
            /*把下载的文件存在自己指定的目录*/
            if(file!=null){
                File downloadDir = new File(Environment.getExternalStorageDirectory(), "Download");
                File target = new File(downloadDir, filename);
                // Rejects names that resolve outside Download, such as "../x". The thrown
                // IOException is caught and sends what=0.
                if (!target.getCanonicalPath().startsWith(downloadDir.getCanonicalPath() + File.separator)) {
                    throw new IOException("Invalid file name: " + filename);
                }
                filepath = Environment.getExternalStorageDirectory()+"/Download/"+filename;
            }
            URL url = new URL(urlstr);
            conn = (HttpURLConnection) url.openConnection();
            conn.setConnectTimeout(5000);
            conn.setRequestMethod("GET");
            conn.setRequestProperty( "Accept-Encoding", "identity" );
            conn.setRequestProperty( "Connection", "keep-alive" );
            // The stored access token goes out as the JSESSIONID cookie.
            conn.addRequestProperty("Cookie", "JSESSIONID="+ Session.newInstance().access_token);
            conn.setDoOutput(false);
            conn.connect();
            int responseCode = conn.getResponseCode();
            // Non-200 responses write nothing and throw, which sends what=0.
            if (responseCode == HttpURLConnection.HTTP_OK) {
                InputStream input = conn.getInputStream();
                int bufferLength = 8196;
                byte[] buffer = new byte[bufferLength];
                //根据下载路径和文件名生成文件
                File file = new File(filepath);
                //根据路面下载文件
                output = new FileOutputStream(file);
                while (true) {
                    int len = input.read(buffer, 0, bufferLength);
                    // read returns -1 at end of stream, which ends the loop.
                    if (len <= 0)break;
                    output.write(buffer, 0, len);
                }
                output.flush();
            } else {
                throw new IOException("HTTP " + responseCode);
            }
            Message message = new Message();
            message.what = 1;
            myHandler.sendMessage(message);
        }catch(Exception e){
            e.printStackTrace();
            Message message = new Message();
            message.what = 0;
            myHandler.sendMessage(message);
        }finally{
            // Runs whether or not the download threw, closing the file and then the connection.
            if (output != null){
                try {
                    output.close();
                    output = null;
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (conn != null)
                conn.disconnect();
        }
    }
}
