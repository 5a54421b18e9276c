/*
 * Shows a course PDF whose URL and title arrive in the launching Intent. init sets up the title
 * bar, shows a progress dialog and starts a background download into a fixed file in the cache
 * directory. The result is posted back to the main thread, which either opens the file with
 * PdfRenderer and sets PageAdapter on the list, or shows an error toast. The renderer and
 * descriptor fields are shared by open, PageAdapter and onDestroy, which closes them.
 */
package com.fenbevan.app.ui.myself;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.pdf.PdfRenderer;
import android.os.Handler;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;

import com.fenbevan.app.R;
import com.fenbevan.app.app.AppManager;
import com.fenbevan.app.base.BaseActivity;
import com.fenbevan.app.ui.view.TitleBarBuilder;
import com.fenbevan.app.util.LogUtils;
import com.fenbevan.app.util.ToastUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 课件查看：下载 PDF 到缓存目录后逐页显示
 */
public class PDFActivity extends BaseActivity {

    private ListView lvPdf;
    private String pdfUrl;
    /**
     * Set only by open, before PageAdapter is attached; PageAdapter reads the page count and the
     * pages from it.
     */
    private PdfRenderer renderer;
    private ParcelFileDescriptor descriptor;
    /**
     * Bound to the main looper so the download thread can hand its result back to UI code.
     */
    private Handler handler = new Handler(Looper.getMainLooper());

    /**
     * The extra keys must match the ones init reads.
     */
    public static void startAction(BaseActivity activity, String pdfUrl, String title) {
        Intent intent = new Intent(activity, PDFActivity.class);
        intent.putExtra("pdfUrl", pdfUrl);
        intent.putExtra("title", title);
        activity.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_pdf;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    protected void init() {
        pdfUrl = getIntent().getStringExtra("pdfUrl");
        lvPdf = (ListView) findViewById(R.id.lv_pdf);
        new TitleBarBuilder(this)
                .setBackgroudColor(0)
                .setTitleText(getIntent().getStringExtra("title"))
                .setLeftImage(R.mipmap.back_red_icon)
                .setLeftOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        AppManager.getAppManager().finishActivity();
                    }
                });
        startProgressDialog();
        download();
    }

    /**
     * 子线程下载，完成后回到主线程打开
     */
    private void download() {
        // Every download writes to this same cache file name, replacing the previous copy.
        final File file = new File(getCacheDir(), "courseware.pdf");
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Stays false unless the whole body was copied. Any exception or unsuccessful
                // response leaves it false.
                boolean ok = false;
                try {
                    Response response = new OkHttpClient().newCall(new Request.Builder().url(pdfUrl).build()).execute();
                    try {
                        if (response.isSuccessful() && response.body() != null) {
                            InputStream in = response.body().byteStream();
                            OutputStream out = new FileOutputStream(file);
                            try {
                                byte[] buffer = new byte[8192];
                                int len;
                                while ((len = in.read(buffer)) != -1) {
                                    out.write(buffer, 0, len);
                                }
                            } finally {
                                // The streams are closed even when a read or write fails; that
                                // exception still reaches the outer catch after the response is
                                // closed.
                                out.close();
                                in.close();
                            }
                            ok = true;
                        }
                    } finally {
                        response.close();
                    }
                } catch (Exception e) {
                    LogUtils.loge("PDFActivity", e.toString());
                }
                // A final copy is needed so the posted Runnable can capture the result.
                final boolean success = ok;
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // The progress dialog is dismissed before the finishing check, so it is
                        // dismissed even when the activity is already finishing.
                        stopProgressDialog();
                        if (isFinishing()) {
                            return;
                        }
                        if (success) {
                            open(file);
                        } else {
                            ToastUtil.showErrorToast();
                        }
                    }
                });
            }
        }).start();
    }

    private void open(File file) {
        try {
            // PdfRenderer needs a seekable descriptor, which a file opened read-only provides. The
            // adapter is set only after the renderer exists, because getCount uses it.
            descriptor = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
            renderer = new PdfRenderer(descriptor);
            lvPdf.setAdapter(new PageAdapter());
        } catch (Exception e) {
            LogUtils.loge("PDFActivity", e.toString());
            ToastUtil.showNorToast("课件打开失败");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        try {
            // The renderer is closed before the descriptor it reads from. Either may still be null
            // if the download failed or open threw.
            if (renderer != null) {
                renderer.close();
            }
            if (descriptor != null) {
                descriptor.close();
            }
        } catch (IOException e) {
            LogUtils.loge("PDFActivity", e.toString());
        }
    }

    /**
     * 每页按屏幕宽度渲染成图片
     */
    private class PageAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return renderer.getPageCount();
        }

        @Override
        public Object getItem(int position) {
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Reuses a recycled ImageView when one is passed. Otherwise it creates one that spans
            // the list width and adjusts its bounds to the page's aspect ratio.
            ImageView imageView = (ImageView) convertView;
            if (imageView == null) {
                imageView = new ImageView(PDFActivity.this);
                imageView.setAdjustViewBounds(true);
                imageView.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT));
            }
            // PdfRenderer allows only one open page at a time, so this page is closed before
            // getView returns.
            PdfRenderer.Page page = renderer.openPage(position);
            int width = getResources().getDisplayMetrics().widthPixels;
            // The height keeps the page's proportions at screen width: a 612×792 page on a
            // 1080-pixel screen gives 1080*792/612 = 1397 after integer division.
            int height = width * page.getHeight() / page.getWidth();
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            // Filled white first so transparent areas of the page show as white.
            bitmap.eraseColor(Color.WHITE);
            page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
            page.close();
            imageView.setImageBitmap(bitmap);
            return imageView;
        }
    }
}
