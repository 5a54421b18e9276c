/*
 * Shows one file from the device's external Download folder and lets the user open or delete it.
 * startAction passes the name, suffix and path as extras; init reads them, shows the name and an
 * icon picked from the suffix, and wires three click handlers. Opening builds the path from the
 * stored name and hands it to another app with a MIME type derived from the same suffix. Deleting
 * uses that same path.
 */
package com.fenbevan.app.ui.find.traininfo;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.fenbevan.app.R;
import com.fenbevan.app.base.BaseActivity;
import com.fenbevan.app.util.ToastUtil;

import java.io.File;

public class SecretaryOpenActivity extends BaseActivity {
    private Button btnDown;
    private TextView tvDelete, tvFilename;
    private LinearLayout lyBack;
    private String suffix, fileName, id, file;
    private ImageView imgFile;
    private int len;

    /**
     * Order matters: setImage indexes this array with 0 for Word, 1 for PowerPoint, 2 for PDF, 3
     * for Excel and 4 for text files.
     */
    int[] imageId = {R.drawable.doc_ico, R.drawable.ppt_ico, R.drawable.pdf_ico, R.drawable.xls_ico, R.drawable.txt_ico};

    @Override
    public int getLayoutId() {
        return R.layout.activity_filedownload;
    }

    public static void startAction(BaseActivity activity, String filename, String suffix, String file) {
        Intent intent = new Intent(activity, SecretaryOpenActivity.class);
        intent.putExtra("filename", filename);
        intent.putExtra("suffix", suffix);
        intent.putExtra("file", file);
        activity.startActivityByLeft(intent);
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void init() {
        btnDown = (Button) findViewById(R.id.btn_fileopen);
        tvDelete = (TextView) findViewById(R.id.tv_filedown_delete);
        lyBack = (LinearLayout) findViewById(R.id.ly_filedown_back);
        tvFilename = (TextView) findViewById(R.id.tv_filename);
        fileName = getIntent().getStringExtra("filename");
        // suffix must be present, since setImage and fileType both call equals on it.
        suffix = getIntent().getStringExtra("suffix");
        file = getIntent().getStringExtra("file");

        imgFile = (ImageView) findViewById(R.id.img_file);
        tvFilename.setText(fileName);
        setImage(suffix);

        btnDown.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The file is located only by name under the Download folder, so a file stored
                // elsewhere is not found; the delete handler builds the same path.
                Uri path = Uri.fromFile(new File(Environment.getExternalStorageDirectory() + "/Download/" + fileName));

                Intent intent = new Intent();
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setAction(Intent.ACTION_VIEW);
                String fileType = fileType(suffix);
                intent.setDataAndType(path, fileType);
                // If no installed app accepts this data and type, startActivity throws
                // ActivityNotFoundException and a short toast is shown instead of a crash.
                try {
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(SecretaryOpenActivity.this, "暂时不能查看", Toast.LENGTH_SHORT).show();
                }

            }
        });

        lyBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        tvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                File file = new File(Environment.getExternalStorageDirectory() + "/Download/" + fileName);
                if (file.exists()) {
                    // Only an existing regular file is deleted, and the screen closes only when the
                    // delete succeeds. Otherwise the click does nothing.
                    if (file.isFile()) {
                        if (file.delete()) {
                            ToastUtil.show("文件已删除", Toast.LENGTH_SHORT);
                            finish();
                        }
                    }
                }
            }
        });

    }

    /*设置封面*/
    private void setImage(String strSuffix) {

        // Suffixes are matched exactly and case-sensitively, so "PDF" or an unknown suffix keeps
        // -1 and leaves the layout's image unchanged; for example, "xls" gives 3 and the Excel
        // icon.
        int suffixid = -1;
        if (strSuffix.equals("docx") || strSuffix.equals("doc")) {
            suffixid = 0;
        } else if (strSuffix.equals("pptx") || strSuffix.equals("ppt")) {
            suffixid = 1;
        } else if (strSuffix.equals("pdf")) {
            suffixid = 2;
        } else if (strSuffix.equals("xlsx") || strSuffix.equals("xls")) {
            suffixid = 3;
        } else if (strSuffix.equals("txt")) {
            suffixid = 4;
        }
        if (suffixid >= 0) {
            imgFile.setImageResource(imageId[suffixid]);
        }
    }
    /*根据后缀获取文件类型*/

    public String fileType(String strSuffix) {
        // xlsx and xls share one Excel type, docx and doc share the Word type, and pptx and ppt
        // share the PowerPoint type; an unmatched suffix returns an empty string.
        String fileTypeName = "";
        if (strSuffix.equals("docx") || strSuffix.equals("doc")) {
            fileTypeName = "application/msword";
        } else if (strSuffix.equals("pptx") || strSuffix.equals("ppt")) {
            fileTypeName = "application/vnd.ms-powerpoint";
        } else if (strSuffix.equals("pdf")) {
            fileTypeName = "application/pdf";
        } else if (strSuffix.equals("xlsx") || strSuffix.equals("xls")) {
            fileTypeName = "application/vnd.ms-excel";
        } else if (strSuffix.equals("txt")) {
            fileTypeName = "text/plain";
        }
        return fileTypeName;
    }
}
