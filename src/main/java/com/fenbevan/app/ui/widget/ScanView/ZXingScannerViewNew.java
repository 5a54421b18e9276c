/*
 * Runs a camera preview under an inflated overlay and decodes barcodes from preview frames with
 * ZXing. startCamera opens the camera and a one-thread decode executor. The preview starts once
 * both the camera and the surface exist, whichever comes last. Each frame is requested with a
 * one-shot callback, cropped to the scan rectangle, decoded on the executor and handed back to the
 * main thread in deliver. deliver re-arms the callback only after a frame's result is back.
 * stopCamera undoes all of this.
 */
package com.fenbevan.app.ui.widget.ScanView;

import android.content.Context;
import android.graphics.Rect;
import android.hardware.Camera;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

import java.util.EnumMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 扫码视图：底层是相机预览，上面叠加 setContentView 指定的布局。
 * 预览帧在后台线程用 zxing 识别（只识别 QrSize 给出的扫描框区域），结果回到主线程交给 ResultHandler。
 * 没有相机或没有相机权限时只显示布局。
 */
public class ZXingScannerViewNew extends FrameLayout implements SurfaceHolder.Callback, Camera.PreviewCallback {

    /**
     * 识别出结果后，隔这么久再继续识别
     */
    private static final long RESCAN_DELAY = 2000;

    public interface ResultHandler {
        void handleResult(Result rawResult);
    }

    public interface QrSize {
        /**
         * 扫描框在本视图中的位置，未布局好时返回 null
         */
        Rect getDetectRect();
    }

    private final SurfaceView mSurfaceView;
    /**
     * Shared by every decode call; decode is synchronized and resets the reader after each frame.
     */
    private final MultiFormatReader mReader = new MultiFormatReader();
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private ExecutorService mDecodeExecutor;

    private Camera mCamera;
    /**
     * -1 until a camera opens; getDisplayOrientation reads it.
     */
    private int mCameraId = -1;
    /**
     * Set in startPreview and read by getFrameRect to map the scan rectangle.
     */
    private int mDisplayOrientation;
    /**
     * The preview starts only when the surface is ready and a camera is open, and frames are
     * requested only while mPreviewing is true.
     */
    private boolean mSurfaceReady;
    private boolean mPreviewing;
    private boolean mFlash;
    private boolean mAutoFocus = true;

    private ResultHandler mResultHandler;
    private QrSize mQrSize;
    /**
     * Cached result of mQrSize.getDetectRect. It is fetched on the first frame that finds it
     * non-null and kept until setQrSize runs again.
     */
    private Rect mDetectRect;

    /**
     * Kept as a field so stopCamera can remove the delayed re-scan by identity.
     */
    private final Runnable mRequestFrame = new Runnable() {
        @Override
        public void run() {
            requestFrame();
        }
    };

    public ZXingScannerViewNew(Context context) {
        super(context);
        mSurfaceView = new SurfaceView(context);
        addView(mSurfaceView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mSurfaceView.getHolder().addCallback(this);
    }

    /**
     * 叠加在预览上的界面
     */
    public void setContentView(int layoutId) {
        // Attaching to this view adds the inflated layout on top of the SurfaceView, which was
        // added first.
        LayoutInflater.from(getContext()).inflate(layoutId, this, true);
    }

    public void setQrSize(QrSize qrSize) {
        this.mQrSize = qrSize;
        this.mDetectRect = null;
    }

    public void setResultHandler(ResultHandler resultHandler) {
        this.mResultHandler = resultHandler;
    }

    /**
     * 要识别的码制
     */
    public void setFormats(List<BarcodeFormat> formats) {
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        // The format list goes in as the POSSIBLE_FORMATS hint, and the reader keeps it for every
        // later frame.
        hints.put(DecodeHintType.POSSIBLE_FORMATS, formats);
        mReader.setHints(hints);
    }

    /**
     * 打开相机，cameraId 小于 0 时用后置相机
     */
    public void startCamera(int cameraId) {
        if (mCamera != null) {
            return;
        }
        // A negative id selects findBackCamera; on a device with no camera, the method returns
        // with no camera open.
        int id = cameraId >= 0 ? cameraId : findBackCamera();
        if (id < 0) {
            return;
        }
        try {
            mCamera = Camera.open(id);
        } catch (RuntimeException e) {
            // 无权限或相机被占用
            mCamera = null;
        }
        if (mCamera == null) {
            return;
        }
        mCameraId = id;
        // A new executor is made for each opened camera, and stopCamera shuts it down.
        mDecodeExecutor = Executors.newSingleThreadExecutor();
        applyParameters();
        // Otherwise, surfaceCreated starts the preview once the surface exists.
        if (mSurfaceReady) {
            startPreview();
        }
    }

    public void stopCamera() {
        // Cancels a pending RESCAN_DELAY re-scan.
        mMainHandler.removeCallbacks(mRequestFrame);
        if (mCamera != null) {
            try {
                mCamera.setOneShotPreviewCallback(null);
                mCamera.stopPreview();
            } catch (RuntimeException ignored) {
            }
            mCamera.release();
            mCamera = null;
        }
        mPreviewing = false;
        if (mDecodeExecutor != null) {
            // shutdownNow drops queued frames. A decode already running still posts to deliver,
            // which returns while no camera is open.
            mDecodeExecutor.shutdownNow();
            mDecodeExecutor = null;
        }
    }

    public void setFlash(boolean flag) {
        mFlash = flag;
        applyParameters();
    }

    public void setAutoFocus(boolean state) {
        mAutoFocus = state;
        applyParameters();
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        mSurfaceReady = true;
        if (mCamera != null && !mPreviewing) {
            startPreview();
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        mSurfaceReady = false;
        // The camera stays open, and surfaceCreated restarts the preview when a new surface
        // arrives.
        if (mCamera != null && mPreviewing) {
            try {
                mCamera.stopPreview();
            } catch (RuntimeException ignored) {
            }
            mPreviewing = false;
        }
    }

    /**
     * 收到一帧预览（NV21），放到后台识别
     */
    @Override
    public void onPreviewFrame(final byte[] data, Camera camera) {
        if (data == null || mCamera == null || mDecodeExecutor == null) {
            return;
        }
        // The frame size is read from the camera on every frame, and the crop is computed here
        // before the work moves to the executor.
        Camera.Size size = camera.getParameters().getPreviewSize();
        final int width = size.width;
        final int height = size.height;
        final Rect crop = getFrameRect(width, height);
        mDecodeExecutor.execute(new Runnable() {
            @Override
            public void run() {
                final Result result = decode(data, width, height, crop);
                mMainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        deliver(result);
                    }
                });
            }
        });
    }

    /**
     * Synchronized because the single MultiFormatReader keeps state between calls; reset in
     * finally clears it whether decoding succeeds or fails. A frame with no code (ReaderException)
     * or a crop that does not fit the data (IllegalArgumentException) yields null.
     */
    private synchronized Result decode(byte[] data, int width, int height, Rect crop) {
        try {
            PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(data, width, height,
                    crop.left, crop.top, crop.width(), crop.height(), false);
            return mReader.decodeWithState(new BinaryBitmap(new HybridBinarizer(source)));
        } catch (ReaderException e) {
            return null;
        } catch (IllegalArgumentException e) {
            return null;
        } finally {
            mReader.reset();
        }
    }

    private void deliver(Result result) {
        if (mCamera == null) {
            return;
        }
        // A hit waits RESCAN_DELAY, 2000 ms, before asking for the next frame. A miss, or a hit
        // with no handler set, asks for the next frame right away.
        if (result != null && mResultHandler != null) {
            mResultHandler.handleResult(result);
            mMainHandler.postDelayed(mRequestFrame, RESCAN_DELAY);
        } else {
            requestFrame();
        }
    }

    private void requestFrame() {
        if (mCamera != null && mPreviewing) {
            mCamera.setOneShotPreviewCallback(this);
        }
    }

    private void startPreview() {
        try {
            mCamera.setPreviewDisplay(mSurfaceView.getHolder());
            mDisplayOrientation = getDisplayOrientation();
            mCamera.setDisplayOrientation(mDisplayOrientation);
            mCamera.startPreview();
            mPreviewing = true;
            // Arms the first frame; after that, deliver keeps the chain going.
            requestFrame();
        } catch (Exception e) {
            // Any failure leaves mPreviewing false, so no frames are requested.
            mPreviewing = false;
        }
    }

    private void applyParameters() {
        if (mCamera == null) {
            return;
        }
        try {
            Camera.Parameters parameters = mCamera.getParameters();
            // A flash or focus mode is applied only if the camera lists it; otherwise the current
            // mode is kept. The values live in fields, so settings made before startCamera take
            // effect when the camera opens.
            String flashMode = mFlash ? Camera.Parameters.FLASH_MODE_TORCH : Camera.Parameters.FLASH_MODE_OFF;
            List<String> flashModes = parameters.getSupportedFlashModes();
            if (flashModes != null && flashModes.contains(flashMode)) {
                parameters.setFlashMode(flashMode);
            }
            List<String> focusModes = parameters.getSupportedFocusModes();
            if (focusModes != null) {
                if (mAutoFocus && focusModes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
                    parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
                } else if (!mAutoFocus && focusModes.contains(Camera.Parameters.FOCUS_MODE_FIXED)) {
                    parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_FIXED);
                }
            }
            mCamera.setParameters(parameters);
        } catch (RuntimeException ignored) {
        }
    }

    private int findBackCamera() {
        int count = Camera.getNumberOfCameras();
        Camera.CameraInfo info = new Camera.CameraInfo();
        for (int i = 0; i < count; i++) {
            Camera.getCameraInfo(i, info);
            if (info.facing == Camera.CameraInfo.CAMERA_FACING_BACK) {
                return i;
            }
        }
        // With no back-facing camera this falls back to camera 0, or to -1 when there are no
        // cameras.
        return count > 0 ? 0 : -1;
    }

    /**
     * 预览画面需要旋转的角度，使其与屏幕方向一致
     */
    private int getDisplayOrientation() {
        Camera.CameraInfo info = new Camera.CameraInfo();
        Camera.getCameraInfo(mCameraId, info);
        WindowManager wm = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        int degrees = 0;
        switch (wm.getDefaultDisplay().getRotation()) {
            case Surface.ROTATION_90:
                degrees = 90;
                break;
            case Surface.ROTATION_180:
                degrees = 180;
                break;
            case Surface.ROTATION_270:
                degrees = 270;
                break;
            default:
                break;
        }
        if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            // The front preview is mirrored, so the sum is subtracted from 360. Example: a front
            // camera mounted at 270 on an unrotated display gives (360 − 270) % 360 = 90.
            return (360 - (info.orientation + degrees) % 360) % 360;
        }
        // Example: a back camera mounted at 90 gives 90 on an unrotated display and 0 when the
        // display is rotated by 90.
        return (info.orientation - degrees + 360) % 360;
    }

    /**
     * 把扫描框从视图坐标换算到预览帧坐标；没有扫描框时用整帧
     */
    private Rect getFrameRect(int frameWidth, int frameHeight) {
        Rect full = new Rect(0, 0, frameWidth, frameHeight);
        if (mDetectRect == null && mQrSize != null) {
            mDetectRect = mQrSize.getDetectRect();
        }
        int viewWidth = getWidth();
        int viewHeight = getHeight();
        if (mDetectRect == null || viewWidth <= 0 || viewHeight <= 0) {
            return full;
        }
        Rect r = mDetectRect;
        Rect frame;
        switch (mDisplayOrientation) {
            case 90:
                // In this case the view's vertical axis runs along the frame's width. Example:
                // with a 1080×1920 view and a 1920×1080 frame, the scan rect (240, 660, 840, 1260)
                // becomes (660, 240, 1260, 840) in the frame.
                frame = new Rect(r.top * frameWidth / viewHeight, (viewWidth - r.right) * frameHeight / viewWidth,
                        r.bottom * frameWidth / viewHeight, (viewWidth - r.left) * frameHeight / viewWidth);
                break;
            case 180:
                frame = new Rect((viewWidth - r.right) * frameWidth / viewWidth, (viewHeight - r.bottom) * frameHeight / viewHeight,
                        (viewWidth - r.left) * frameWidth / viewWidth, (viewHeight - r.top) * frameHeight / viewHeight);
                break;
            case 270:
                frame = new Rect((viewHeight - r.bottom) * frameWidth / viewHeight, r.left * frameHeight / viewWidth,
                        (viewHeight - r.top) * frameWidth / viewHeight, r.right * frameHeight / viewWidth);
                break;
            default:
                frame = new Rect(r.left * frameWidth / viewWidth, r.top * frameHeight / viewHeight,
                        r.right * frameWidth / viewWidth, r.bottom * frameHeight / viewHeight);
                break;
        }
        // intersect clips the rectangle to the frame; if there is no overlap or the result is
        // empty, the whole frame is decoded instead.
        if (!frame.intersect(full) || frame.width() <= 0 || frame.height() <= 0) {
            return full;
        }
        return frame;
    }
}
