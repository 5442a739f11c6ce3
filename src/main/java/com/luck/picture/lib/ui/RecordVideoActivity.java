/*
 * Runs a full-screen capture screen that takes either a still photo or a time-limited video with
 * the CameraView library and hands the chosen file back to the picture selector. On start-up it
 * checks storage, then camera, then audio permission (audio only outside photo modes). It builds
 * the layout and camera only once all of them are held. A denial shows a dialog that can send the
 * user to the app settings, and onResume repeats the check on return. A new photo or clip is
 * parked in a static slot of a preview activity and opened for result. If the preview answers
 * RESULT_USE, the media is saved, copied into the media-store URI kept in config.cameraPath on
 * Android Q and later, and returned through returnMedia. Recording state is shared by
 * recordStatus, the countdown timer and the camera view, and each place that stops a recording
 * resets all three.
 */
package com.luck.picture.lib.ui;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.PointF;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.luck.picture.lib.PictureSelectorCameraEmptyActivity;
import com.luck.picture.lib.R;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.dialog.PictureCustomDialog;
import com.luck.picture.lib.permissions.PermissionChecker;
import com.luck.picture.lib.thread.PictureThreadUtils;
import com.luck.picture.lib.tools.CameraFileUtils;
import com.luck.picture.lib.tools.DateUtils;
import com.luck.picture.lib.tools.PictureFileUtils;
import com.luck.picture.lib.tools.SdkVersionUtils;
import com.luck.picture.lib.tools.StringUtils;
import com.otaliastudios.cameraview.CameraException;
import com.otaliastudios.cameraview.CameraListener;
import com.otaliastudios.cameraview.CameraLogger;
import com.otaliastudios.cameraview.CameraOptions;
import com.otaliastudios.cameraview.CameraView;
import com.otaliastudios.cameraview.FileCallback;
import com.otaliastudios.cameraview.PictureResult;
import com.otaliastudios.cameraview.VideoResult;
import com.otaliastudios.cameraview.controls.Flash;
import com.otaliastudios.cameraview.controls.Grid;
import com.otaliastudios.cameraview.controls.Mode;
import com.otaliastudios.cameraview.controls.Preview;
import com.otaliastudios.cameraview.filter.Filters;
import com.valrivel.cameraview.utils.DateUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

/**
 * Gets config, getContext, exit and dispatchHandleCamera from its base activity, since none is
 * declared here; also serves as the click listener for the record and take-picture buttons.
 */
public class RecordVideoActivity extends PictureSelectorCameraEmptyActivity implements View.OnClickListener {
    public static final String EXTRA_PHOTO_FILE_DIR = "EXTRA_VIDEO_FILE_DIR";
    /**
     * Intent extra read in initView for the output directories; when it is absent or empty, the
     * app's private files directory is used instead.
     */
    public static final String EXTRA_VIDEO_FILE_DIR = "EXTRA_VIDEO_FILE_DIR";
    public static final String EXTRA_VIDEO_DURATION = "EXTRA_VIDEO_DURATION";
    public static final String EXTRA_CAMERA_FEATURES = "EXTRA_CAMERA_FILE_FEATURES";
    /**
     * Request codes for the photo and video preview screens, matched against requestCode in
     * onActivityResult.
     */
    public static final int REQUEST_TYPE_TAKE_PHOTO = 0b100100;
    public static final int REQUEST_TYPE_TAKE_VIDEO = 0b100101;
    public static final String TAG = RecordVideoActivity.class.getSimpleName();
    public final static CameraLogger LOG = CameraLogger.create(TAG);

    public ImageView mIvSwitchCamera;
    public ImageView mFlashLamp;
    public ImageView mIvTakePicture;

    /**
     * The two flash codes are consecutive (34 and 35), so the flash button can step with ++ and
     * wrap back to ON.
     */
    public final static int TYPE_FLASH_ON = 0b100010;
    public final static int TYPE_FLASH_OFF = 0b100011;
    public int type_flash = TYPE_FLASH_OFF;
    public CameraView mCameraView;

    public final Filters[] mAllFilters = Filters.values();
    public int mCurrentFilter = 0;
    public String mPhotoFilePath;
    public String mVideoFilePath;
    public ImageView ivRecordVideo;
    public TextView mTvCancel;
    public RelativeLayout rlVideoTop;
    public TextView mTvVideoRecordTime, mTvDurationTips,mTvBottomTips;
    /**
     * Created in initCameraConfig, started by startRecordVideo and cancelled wherever a recording
     * is stopped.
     */
    public RecordCountDownTimer timer;
    public static final int TYPE_RECORD_ON = 0b100110;
    public static final int TYPE_RECORD_OFF = 0b100111;
    /**
     * Milliseconds elapsed in the current recording, refreshed by each timer tick; onVideoTaken
     * compares it with 1500.
     */
    public int recordTime = 0;
    /**
     * Flips between TYPE_RECORD_ON and TYPE_RECORD_OFF; the record button and onBackPressed use it
     * to decide between starting and stopping.
     */
    public int recordStatus = TYPE_RECORD_OFF;
    public TextView mTvTotalTime;
    /**
     * Last capture results, kept while a preview screen is open so onActivityResult can save and
     * return them.
     */
    public PictureResult mPictureResult;
    public VideoResult mVideoResult;
    /**
     * Set when the permission dialog sends the user to the app settings; onResume rechecks
     * permissions once and then clears it.
     */
    public boolean isEnterSetting;
    /**
     * Camera options of the selector fork; the served PictureSelector's config has neither, so both
     * stay off here (no grid, full-quality pictures rather than GL snapshots).
     */
    public boolean showGridLine;
    public boolean takePhotoShot;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 允许布局延伸到刘海区域
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            WindowManager.LayoutParams lp = getWindow().getAttributes();
            lp.layoutInDisplayCutoutMode =
                    WindowManager.LayoutParams
                            .LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            this.getWindow().setAttributes(lp);
        }

        // Keeps the display from sleeping while the preview runs or a long recording is in
        // progress.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // Permissions form a chain of storage, then camera, then audio; each missing one is
        // requested on its own, and onRequestPermissionsResult continues from the step that was
        // granted.
        boolean isReadWrite = PermissionChecker.checkSelfPermission(this, "android.permission.READ_EXTERNAL_STORAGE") && PermissionChecker
                .checkSelfPermission(this, "android.permission.WRITE_EXTERNAL_STORAGE");
        if (!isReadWrite) {
            PermissionChecker.requestPermissions(this, new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"},
                    PictureConfig.APPLY_STORAGE_PERMISSIONS_CODE);
        } else {
            boolean cameraPermissions = PermissionChecker.checkSelfPermission(this, "android.permission.CAMERA");
            if (cameraPermissions) {
                // 拍照模式无需录音权限
                boolean isPhotoMode = config.chooseMode == PictureMimeType.ofImage() || config.chooseMode == PictureMimeType.ofAll();

                if (isPhotoMode) {
                    createCameraView();
                } else {
                    // 录像模式需要录音权限
                    boolean isAudio = PermissionChecker.checkSelfPermission(this, "android.permission.RECORD_AUDIO");
                    if (isAudio) {
                        createCameraView();
                    } else {
                        PermissionChecker.requestPermissions(this,
                                new String[]{"android.permission.RECORD_AUDIO"}, PictureConfig.APPLY_RECORD_AUDIO_PERMISSIONS_CODE);
                    }
                }
            } else {
                PermissionChecker.requestPermissions(this, new String[]{"android.permission.CAMERA"},
                        PictureConfig.APPLY_CAMERA_PERMISSIONS_CODE);
            }
        }
    }

    @Override
    public boolean isImmersive() {
        return false;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        // Each branch moves to the next link of the chain on a grant, or shows the blocking
        // settings dialog on a denial.
        switch (requestCode) {
            case PictureConfig.APPLY_STORAGE_PERMISSIONS_CODE:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // Camera is requested straight away after storage, without first checking
                    // whether it is already held.
                    PermissionChecker.requestPermissions(this, new String[]{"android.permission.CAMERA"},
                            PictureConfig.APPLY_CAMERA_PERMISSIONS_CODE);
                } else {
                    // Permission Denied
                    showPermissionsDialog(true, getString(R.string.picture_jurisdiction));
                }
                break;
            case PictureConfig.APPLY_CAMERA_PERMISSIONS_CODE:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // 拍照模式无需录音权限
                    boolean isPhotoMode = config.chooseMode == PictureMimeType.ofImage() || config.chooseMode == PictureMimeType.ofAll();
                    boolean isAudio = PermissionChecker.checkSelfPermission(this, "android.permission.RECORD_AUDIO");
                    if (isPhotoMode) {
                        createCameraView();
                    } else {
                        // 录像模式需要录音权限
                        if (isAudio) {
                            createCameraView();
                        } else {
                            PermissionChecker.requestPermissions(this,
                                    new String[]{"android.permission.RECORD_AUDIO"}, PictureConfig.APPLY_RECORD_AUDIO_PERMISSIONS_CODE);
                        }
                    }
                } else {
                    // Permission Denied
                    showPermissionsDialog(true, getString(R.string.picture_camera));
                }
                break;
            //录音权限
            case PictureConfig.APPLY_RECORD_AUDIO_PERMISSIONS_CODE:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // Audio is the last link, so a grant here always builds the camera view.
                    createCameraView();
                } else {
                    showPermissionsDialog(false, getString(R.string.picture_audio));
                }
                break;
        }
    }

    /**
     * Builds the capture UI and may run more than once: from onCreate, from the permission
     * callback, or from onResume after a visit to the settings page. setLifecycleOwner ties the
     * camera to this activity's lifecycle, and the Listener routes capture results to the preview
     * screens. The view is then opened and put into PICTURE mode, while recording goes through
     * captureVideoSnapshot, which checks the preview type rather than the mode.
     */
    public void createCameraView() {
        setContentView(R.layout.picture_activity_record_video);
        initView();
        mCameraView.setLifecycleOwner(this);
        mCameraView.addCameraListener(new Listener());
        LOG.e(
                "createCameraView"+mCameraView.getEngine().name()
        );
        mIvSwitchCamera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                toggleCamera();
            }
        });
        mFlashLamp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Worked case: from OFF (35) the value becomes 36, which is above OFF, so it wraps
                // to ON (34); from ON it becomes 35, which is OFF. Each click therefore
                // alternates.
                type_flash++;
                if (type_flash > TYPE_FLASH_OFF) {
                    type_flash = TYPE_FLASH_ON;
                }
                setFlashRes();
            }
        });
        mCameraView.open();
        mCameraView.setMode(Mode.PICTURE);
    }

    /**
     * Asks CameraFileUtils for a media-store output URI, for video when type is ofVideo and for
     * images otherwise; the result may be null, which callers check.
     */
    private Uri getOutUri(int type) {
        return type == PictureMimeType.ofVideo()
                ? CameraFileUtils.createCameraOutVideoUri(getContext(), config)
                : CameraFileUtils.createCameraOutImageUri(getContext(), config);
    }

    /**
     * Set in onPictureTaken before the photo preview opens; onActivityResult writes the kept
     * PictureResult into it.
     */
    public File imageOutFile;
    /**
     * Target of the current snapshot recording, assigned in captureVideoSnapshot.
     */
    public File videoFile;
    /**
     * Picks where a photo is written and records its final location in config.cameraPath. On
     * Android Q and later the file goes into the disk cache directory, named from
     * config.cameraFileName or from DateUtils.getCreateFileName with prefix IMG_ plus
     * config.suffixType (default .jpg). In that case cameraPath becomes the media-store URI the
     * file is copied into later. On earlier versions PictureFileUtils creates the file, and
     * cameraPath is its absolute path.
     */
    public File createImageFile() {

        String newFileImageName = "";
        if (SdkVersionUtils.isQ()) {
            String diskCacheDir = PictureFileUtils.getDiskCacheDir(getContext());
            File rootDir = new File(diskCacheDir);
            if (TextUtils.isEmpty(config.cameraFileName)) {
                String suffix = !TextUtils.isEmpty(config.suffixType) ? config.suffixType : ".jpg";
                newFileImageName = DateUtils.getCreateFileName("IMG_") + suffix;
            } else {
                newFileImageName = config.cameraFileName;
            }
            File newFile = new File(rootDir, newFileImageName);
            Uri outImageUri = getOutUri(PictureMimeType.ofImage());
            if (outImageUri != null) {
                // cameraPath is replaced only when a URI could be created; otherwise it keeps its
                // previous value.
                config.cameraPath = outImageUri.toString();
            }
            return newFile;
        } else {
            if (!TextUtils.isEmpty(config.cameraFileName)) {
                boolean isSuffixOfImage = PictureMimeType.isSuffixOfImage(config.cameraFileName);
                // A custom name without an image suffix gets its suffix replaced by .jpg; unless
                // config.camera is set, the name is also passed through StringUtils.rename.
                config.cameraFileName = !isSuffixOfImage ? StringUtils.renameSuffix(config.cameraFileName, ".jpg") : config.cameraFileName;
                newFileImageName = config.camera ? config.cameraFileName : StringUtils.rename(config.cameraFileName);
            }
        }
        File cameraFile = PictureFileUtils.createCameraFile(getContext(), PictureMimeType.ofImage(),
                newFileImageName, config.suffixType, config.outPutCameraPath);
        // When no file could be created, null is returned and cameraPath is left as it was.
        if (cameraFile != null) {
            config.cameraPath = cameraFile.getAbsolutePath();
        }
        return cameraFile;
    }

    /**
     * Same placement rules as createImageFile, but for video: the Q cache directory comes from
     * getVideoDiskCacheDir, the generated prefix is VID_ and the default suffix is .mp4.
     */
    public File createVideoFile() {

        String newFileImageName = "";
        if (SdkVersionUtils.isQ()) {
            String diskCacheDir = PictureFileUtils.getVideoDiskCacheDir(getContext());
            File rootDir = new File(diskCacheDir);
            if (TextUtils.isEmpty(config.cameraFileName)) {
                String suffix = !TextUtils.isEmpty(config.suffixType) ? config.suffixType : ".mp4";
                newFileImageName = DateUtils.getCreateFileName("VID_") + suffix;
            } else {
                newFileImageName = config.cameraFileName;
            }
            File newFile = new File(rootDir, newFileImageName);
            Uri outImageUri = getOutUri(PictureMimeType.ofVideo());
            if (outImageUri != null) {
                config.cameraPath = outImageUri.toString();
            }
            return newFile;
        } else {
            if (!TextUtils.isEmpty(config.cameraFileName)) {
                boolean isSuffixOfImage = PictureMimeType.isSuffixOfImage(config.cameraFileName);
                // Here the rename runs the other way: a custom name ending in an image suffix is
                // switched to .mp4, and any other name is kept.
                config.cameraFileName = isSuffixOfImage ? StringUtils.renameSuffix(config.cameraFileName, ".mp4") : config.cameraFileName;
                newFileImageName = config.camera ? config.cameraFileName : StringUtils.rename(config.cameraFileName);
            }
        }
        File cameraFile = PictureFileUtils.createCameraFile(getContext(), PictureMimeType.ofVideo(),
                newFileImageName, config.suffixType, config.outPutCameraPath);
        config.cameraPath = cameraFile.getAbsolutePath();
        return cameraFile;
    }

    /**
     * Receives CameraView callbacks; only picture and video results drive the flow, and the other
     * callbacks log or defer to the base listener.
     */
    public class Listener extends CameraListener {
        private Listener() {
        }

        @Override
        public void onCameraError(@NonNull CameraException exception) {
            super.onCameraError(exception);
            LOG.e("Got CameraException #" + exception.getReason() + exception.getMessage());
        }

        @Override
        public void onCameraOpened(@NonNull CameraOptions options) {
            LOG.w("onCameraOpened called! ");
        }

        @Override
        public void onExposureCorrectionChanged(float newValue,
                                                @NonNull float[] bounds, @Nullable PointF[] fingers) {
            super.onExposureCorrectionChanged(newValue, bounds, fingers);
        }


        @Override
        public void onPictureTaken(@NonNull PictureResult result) {
            super.onPictureTaken(result);
            // A picture arriving while a video is being recorded is dropped.
            if (mCameraView.isTakingVideo()) return;
            // Creating the file here sets config.cameraPath before the preview opens, so
            // onActivityResult later has a copy target.
            imageOutFile = createImageFile();
            mPictureResult = result;
            // The result is handed over through a static setter rather than in the intent extras.
            PicturePreviewActivity.setPictureResult(result);
            Intent intent = new Intent(RecordVideoActivity.this, PicturePreviewActivity.class);
            startActivityForResult(intent, REQUEST_TYPE_TAKE_PHOTO);
            LOG.w("onPictureTaken called!");
        }


        @Override
        public void onVideoRecordingStart() {
            super.onVideoRecordingStart();
            LOG.w("onVideoRecordingStart!");
        }

        @Override
        public void onVideoRecordingEnd() {
            super.onVideoRecordingEnd();
            LOG.w("onVideoRecordingEnd!");
        }

        @Override
        public void onVideoTaken(@NonNull VideoResult video) {
            super.onVideoTaken(video);
            LOG.w("onVideoTaken called!");
            mVideoResult = video;
            // recordTime holds the elapsed time from the last tick, in milliseconds; under 1500 ms
            // the clip is not offered for preview. With a 15 s limit, a stop after a tick at
            // millisUntilFinished 14000 leaves recordTime at 1000, so the toast shows.
            if (recordTime >= 1500) {
                VideoPreviewActivity.setVideoResult(video);
                Intent intent = new Intent(RecordVideoActivity.this, VideoPreviewActivity.class);
                startActivityForResult(intent, REQUEST_TYPE_TAKE_VIDEO);
            } else {
                Toast.makeText(RecordVideoActivity.this, "录制时间过短", Toast.LENGTH_SHORT).show();
                // Calling onResume directly restores the cancel and switch-camera buttons hidden
                // for the recording and zeroes the time label.
                onResume();
            }
        }

        @Override
        public void onZoomChanged(float newValue,
                                  @NonNull float[] bounds, @Nullable PointF[] fingers) {
            super.onZoomChanged(newValue, bounds, fingers);
        }

    }

    /**
     * Full-resolution capture that reports to Listener.onPictureTaken; it is refused in VIDEO mode
     * and ignored while a picture is already in progress.
     */
    private void capturePicture() {
        if (mCameraView.getMode() == Mode.VIDEO) {
            LOG.e("Can't take HQ pictures while in VIDEO mode.");
            return;
        }
        if (mCameraView.isTakingPicture()) return;
        mCameraView.takePicture();
    }

    /**
     * Takes the frame from the preview instead of the sensor, which works only with the GL_SURFACE
     * preview; used when takePhotoShot is set.
     */
    private void capturePictureSnapshot() {
        if (mCameraView.isTakingPicture()) return;
        if (mCameraView.getPreview() != Preview.GL_SURFACE) {
            LOG.e("Picture snapshots are only allowed with the GL_SURFACE preview.");
            return;
        }
        mCameraView.takePictureSnapshot();
    }


    private void captureVideo() {
        if (mCameraView.getMode() == Mode.PICTURE) {
            LOG.e("Can't record HQ videos while in PICTURE mode.");
            return;
        }
        if (mCameraView.isTakingPicture() || mCameraView.isTakingVideo()) return;
        LOG.e("Recording for " + config.recordVideoSecond + " seconds...");
        mCameraView.takeVideo(createVideoFile(), config.recordVideoSecond * 1000);
    }

    /**
     * Used for every recording. It records the preview into a fresh file from createVideoFile,
     * capped at config.recordVideoSecond, so 15 becomes a 15000 ms limit. It refuses while a
     * recording runs or when the preview is not GL_SURFACE, and in those cases no file is created.
     */
    private void captureVideoSnapshot() {
        if (mCameraView.isTakingVideo()) {
            LOG.e("Already taking video.");
            return;
        }
        if (mCameraView.getPreview() != Preview.GL_SURFACE) {
            LOG.e("Video snapshots are only allowed with the GL_SURFACE preview.");
            return;
        }
        LOG.e("Recording for " + config.recordVideoSecond + " seconds...");
        videoFile = createVideoFile();
        mCameraView.takeVideoSnapshot(videoFile, config.recordVideoSecond * 1000);
    }


    /**
     * Switches between the front and back cameras, but not during a capture; the new facing is
     * only logged.
     */
    private void toggleCamera() {
        if (mCameraView.isTakingPicture() || mCameraView.isTakingVideo()) return;
        switch (mCameraView.toggleFacing()) {
            case BACK:
                LOG.e("Switched to back camera!");
                break;

            case FRONT:
                LOG.e("Switched to front camera!");
                break;
        }
    }

    private void changeCurrentFilter() {
        if (mCameraView.getPreview() != Preview.GL_SURFACE) {
            LOG.e("Filters are supported only when preview is Preview.GL_SURFACE.", true);
            return;
        }
        if (mCurrentFilter < mAllFilters.length - 1) {
            mCurrentFilter++;
        } else {
            mCurrentFilter = 0;
        }
        Filters filter = mAllFilters[mCurrentFilter];
        LOG.e(filter.toString());
    }

    /**
     * Must run after mCameraView is found, since it configures that view and creates the timer
     * that onPause and the record button rely on.
     */
    public void initCameraConfig() {
        mCameraView.setGrid(showGridLine?Grid.DRAW_3X3:Grid.OFF);
        // Metering before a shot is turned off for both full pictures and snapshots.
        mCameraView.setPictureMetering(false);
        mCameraView.setPictureSnapshotMetering(false);
        Log.e("maxHeight",mCameraView.getSnapshotMaxHeight()+"");
        LOG.e(
                mCameraView.getEngine().name()
        );
        // Counts down the full limit in 360 steps: with 15 s that is 15000 ms, with a tick every
        // 41 ms (15000 / 360, integer division).
        timer = new RecordCountDownTimer(config.recordVideoSecond * 1000, config.recordVideoSecond * 1000 / 360);
    }

    /**
     * Finds the views, wires the clicks and shapes the screen for the mode. Photo mode shows only
     * the take-picture button and hides the time labels and the record button, and video mode does
     * the reverse. The bottom tip text follows the same choice.
     */
    public void initView() {
        mCameraView = findViewById(R.id.camera);
        ivRecordVideo = findViewById(R.id.iv_record_video);
        ivRecordVideo.setOnClickListener(this);
        // 初始化相机配置项
        initCameraConfig();

        mIvTakePicture = findViewById(R.id.iv_take_picture);
        mIvTakePicture.setOnClickListener(this);
        mIvSwitchCamera = findViewById(R.id.iv_switch_camera);
        mFlashLamp = findViewById(R.id.image_flash);
        mTvTotalTime = findViewById(R.id.tv_video_time);
        rlVideoTop = findViewById(R.id.rl_top);
        // Uses the same id as mTvTotalTime, so both fields point to one view.
        mTvVideoRecordTime = findViewById(R.id.tv_video_time);
        mTvDurationTips = findViewById(R.id.tv_video_duration_tips);
        mTvBottomTips= findViewById(R.id.tv_bottom_tips);
        mTvCancel = findViewById(R.id.tv_record_cancel);
        // Cancel notifies the global selection listener, when one is set, before closing the
        // screen with result code 51.
        mTvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (config != null && PictureSelectionConfig.listener != null) {
                    PictureSelectionConfig.listener.onCancel();
                }
                setResult(51);
                finish();
            }
        });

        Intent intent = getIntent();
        String photoFilePath = intent.getStringExtra(EXTRA_VIDEO_FILE_DIR);
        // An absent or empty extra falls back to the app's private files directory.
        mPhotoFilePath = TextUtils.isEmpty(photoFilePath) ? getFilesDir().getAbsolutePath(): photoFilePath;

        String videoFilePath = intent.getStringExtra(EXTRA_VIDEO_FILE_DIR);
        mVideoFilePath = TextUtils.isEmpty(videoFilePath) ? getFilesDir().getAbsolutePath() : videoFilePath;

        boolean isPhotoMode = config.chooseMode == PictureMimeType.ofImage() || config.chooseMode == PictureMimeType.ofAll();
        mTvTotalTime.setVisibility(isPhotoMode ? View.GONE : View.VISIBLE);
        mTvDurationTips.setVisibility(isPhotoMode ? View.GONE : View.VISIBLE);
        mTvVideoRecordTime.setVisibility(isPhotoMode ? View.GONE : View.VISIBLE);
        ivRecordVideo.setVisibility(isPhotoMode ? View.GONE : View.VISIBLE);
        mIvTakePicture.setVisibility(isPhotoMode ? View.VISIBLE : View.GONE);

        String timeTips = getResources().getString(R.string.cameraview_record_video_time_tips);
        // The tip shows the limit in config.recordVideoSecond, formatted by
        // DateUtil.getTimeStrBySecond.
        mTvDurationTips.setText(String.format(timeTips, DateUtil.getTimeStrBySecond(config.recordVideoSecond)));
        if(isPhotoMode){
            mTvBottomTips.setText(getResources().getString(R.string.cameraview_take_type_photo));
        }else{
            mTvBottomTips.setText(getResources().getString(R.string.cameraview_take_type_video));
        }
    }

    /**
     * Handles the answers from the two preview screens; any result other than RESULT_USE leaves
     * this screen open for another capture. A photo still has to be written from the kept
     * PictureResult into imageOutFile. A video is already on disk, so only the Android Q copy and
     * the return remain.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(requestCode == REQUEST_TYPE_TAKE_PHOTO){
            if (resultCode == PicturePreviewActivity.RESULT_USE) {
                if (mPictureResult != null) {
                    // The mime type is set before saving, so the config passed back by returnMedia
                    // describes the media type.
                    config.cameraMimeType = PictureMimeType.ofImage();
                    // toFile writes in the background and reports through onFileReady once the
                    // file exists.
                    mPictureResult.toFile(imageOutFile,new FileCallback() {
                        @Override
                        public void onFileReady(@Nullable File file) {
                            LOG.e("onFileReady");
                            // A failed save hands back no file; the screen stays open for another
                            // shot.
                            if (file == null) return;
                            // On Android Q and later, when cameraPath is a content URI, the written
                            // file is first copied into that media-store entry on the IO pool (the
                            // entry is what the selector reads back). The result of that copy is
                            // not checked.
                            if (SdkVersionUtils.isQ()
                                    && PictureMimeType.isContent(config.cameraPath)) {
                                LOG.e("checkedAndroid_Q");
                                PictureThreadUtils.executeByIo(new PictureThreadUtils.SimpleTask<Boolean>() {
                                    @Override
                                    public Boolean doInBackground() {
                                        // imageOutFile is the same file handed to onFileReady, so
                                        // this copies the freshly written photo.
                                        return copyPathToDCIM(RecordVideoActivity.this, imageOutFile, Uri.parse(config.cameraPath));
                                    }

                                    @Override
                                    public void onSuccess(Boolean result) {
                                        returnMedia(file.getAbsolutePath());
                                    }
                                });
                            } else {
                                returnMedia(file.getAbsolutePath());
                            }
                        }
                    });

                }
            }
        }
        if(requestCode == REQUEST_TYPE_TAKE_VIDEO){
            if (resultCode == VideoPreviewActivity.RESULT_USE) {
                if (mVideoResult != null) {
                    config.cameraMimeType = PictureMimeType.ofVideo();
                    // On Android Q and later cameraPath holds the media-store URI set by
                    // createVideoFile, and the copy runs first; otherwise the file path is
                    // returned at once.
                    if (SdkVersionUtils.isQ()
                            && PictureMimeType.isContent(config.cameraPath)) {
                        PictureThreadUtils.executeByIo(new PictureThreadUtils.SimpleTask<Boolean>() {

                            @Override
                            public Boolean doInBackground() {
                                // 复制到公共DCIM目录
                                return copyPathToDCIM(getContext(), mVideoResult.getFile(), Uri.parse(config.cameraPath));
                            }

                            @Override
                            public void onSuccess(Boolean result) {
                                Log.d("executeByIo", "onSuccess+cancel");
                                // The IO pool is cancelled before the video is returned.
                                PictureThreadUtils.cancel(PictureThreadUtils.getIoPool());
                                returnMedia(mVideoResult.getFile().getAbsolutePath());
                            }
                        });

                    } else {
                        returnMedia(mVideoResult.getFile().getAbsolutePath());
                    }
                }
            }
        }

    }

    /** The shot or recording at that path, with the config, goes back through dispatchHandleCamera or as RESULT_OK. */
    private void returnMedia(String mediaPath) {
        Intent intent = new Intent();
        intent.putExtra("mediaPath", mediaPath);
        intent.putExtra("PictureSelectorConfig", config);
        if (config.camera) {
            dispatchHandleCamera(intent);
        } else {
            setResult(RESULT_OK, intent);
            // super.onBackPressed skips this class's override, which would otherwise stop
            // recording or report a cancel to the listener.
            RecordVideoActivity.super.onBackPressed();
        }
    }

    /**
     * Back during a recording only stops it, and the clip then arrives through onVideoTaken as
     * usual; otherwise back reports a cancel and leaves the screen.
     */
    @Override
    public void onBackPressed() {
        if (recordStatus == TYPE_RECORD_ON && mCameraView.isTakingVideo()) {
            mCameraView.stopVideo();
            ivRecordVideo.setImageResource(R.drawable.picture_icon_record_start);
            recordStatus = TYPE_RECORD_OFF;
            timer.cancel();
        } else {
            if (config != null && PictureSelectionConfig.listener != null) {
                PictureSelectionConfig.listener.onCancel();
            }
            exit();
            finish();
        }
    }

    @Override
    public void onClick(View v) {
        // The record button toggles: when off it starts a recording, and when on it stops it and
        // resets the icon, the state and the timer.
        if (v.getId() == R.id.iv_record_video) {
            if (recordStatus == TYPE_RECORD_OFF) {
                startRecordVideo();
            } else {
                if (mCameraView.isTakingVideo()) {
                    mCameraView.stopVideo();
                } else {
                    LOG.e("No TakingVideo");
                }
                ivRecordVideo.setImageResource(R.drawable.picture_icon_record_start);
                // The switch-camera button stays hidden until onResume shows it again.
                mIvSwitchCamera.setVisibility(View.GONE);
                recordStatus = TYPE_RECORD_OFF;
                timer.cancel();
            }
        }
        if (v.getId() == R.id.iv_take_picture) {
            // Switching back to PICTURE mode first keeps capturePicture from refusing the shot.
            if (mCameraView.getMode() == Mode.VIDEO) {
                mCameraView.setMode(Mode.PICTURE);
            }
            if (takePhotoShot) {
                capturePictureSnapshot();
            } else {
                capturePicture();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // mCameraView stays null when permissions never led to createCameraView.
        if (mCameraView != null) {
            mCameraView.destroy();
        }
    }

    /**
     * Leaving the screen ends any recording and resets the controls. The null check covers screens
     * that never built the camera view, and timer exists whenever mCameraView does, because
     * initView sets both.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (mCameraView != null) {
            if (mCameraView.isTakingVideo()) {
                mCameraView.stopVideo();
            } else {
                LOG.e("No TakingVideo");
            }
            ivRecordVideo.setImageResource(R.drawable.picture_icon_record_start);
            mIvSwitchCamera.setVisibility(View.GONE);
            recordStatus = TYPE_RECORD_OFF;
            timer.cancel();
        }
    }

    /**
     * Starts the snapshot recording and the timer together, so recordTime counts from this point;
     * cancel and switch-camera are hidden until onResume.
     */
    public void startRecordVideo() {
        captureVideoSnapshot();
        recordStatus = TYPE_RECORD_ON;
        timer.start();
        ivRecordVideo.setImageResource(R.drawable.picture_icon_record_stop);
        mTvCancel.setVisibility(View.GONE);
        mIvSwitchCamera.setVisibility(View.GONE);
    }


    /**
     * Counts down the recording limit: each tick refreshes recordTime and the elapsed-time label,
     * and reaching the end stops the recording.
     */
    public class RecordCountDownTimer extends CountDownTimer {

        /**
         * @param millisInFuture    The number of millis in the future from the call
         *                          to {@link #start()} until the countdown is done and {@link #onFinish()}
         *                          is called.
         * @param countDownInterval The interval along the way to receive {@link #onTick(long)} callbacks.
         */
        public RecordCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            updateProgress(millisUntilFinished);
        }

        @Override
        public void onFinish() {
            // The camera may already have stopped on its own, since takeVideoSnapshot got the same
            // duration; hence the isTakingVideo check.
            if (mCameraView.isTakingVideo()) {
                mCameraView.stopVideo();
            } else {
                LOG.e("No TakingVideo");
            }
            ivRecordVideo.setImageResource(R.drawable.picture_icon_record_start);
            recordStatus = TYPE_RECORD_OFF;
            timer.cancel();
            // updateProgress(0) sets recordTime to the full limit, so a clip that ends here passes
            // the 1500 ms check in onVideoTaken.
            updateProgress(0);
        }
    }

    private void setFlashRes() {
        switch (type_flash) {
            case TYPE_FLASH_ON:
                mFlashLamp.setImageResource(R.drawable.picture_ic_flash_on);
                // ON uses TORCH, so the light stays on through the preview and video rather than
                // firing only for a photo.
                mCameraView.setFlash(Flash.TORCH);
                break;
            case TYPE_FLASH_OFF:
                mFlashLamp.setImageResource(R.drawable.picture_ic_flash_off);
                mCameraView.setFlash(Flash.OFF);
                break;
        }
    }

    private void updateProgress(long millisUntilFinished) {
        // Elapsed time is the limit minus the time left. With a 15 s limit and millisUntilFinished
        // 12300, recordTime becomes 2700, and the label shows 2 seconds after the integer
        // division.
        recordTime = (int) (config.recordVideoSecond * 1000 - millisUntilFinished);
        mTvTotalTime.setText(DateUtil.getTimeStrBySecond(recordTime / 1000) + "");
    }


    /**
     * Restores the controls hidden during recording and zeroes the time label; these views stay
     * null until createCameraView has run.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (mTvCancel != null && mIvSwitchCamera != null) {
            mTvCancel.setVisibility(View.VISIBLE);
            mIvSwitchCamera.setVisibility(View.VISIBLE);
        }
        if (mTvTotalTime != null) {
            mTvTotalTime.setText("00:00:00");
        }
        // After a visit to the settings page, permissions are rechecked in the same order as
        // onCreate. Any one still missing shows the dialog again rather than requesting it.
        if (isEnterSetting) {
            boolean isPhotoMode = config.chooseMode == PictureMimeType.ofImage() || config.chooseMode == PictureMimeType.ofAll();
            boolean isReadWrite = PermissionChecker.checkSelfPermission(this, "android.permission.READ_EXTERNAL_STORAGE") && PermissionChecker
                    .checkSelfPermission(this, "android.permission.WRITE_EXTERNAL_STORAGE");
            if (!isReadWrite) {
                showPermissionsDialog(false, getString(R.string.picture_jurisdiction));
            } else {
                boolean cameraPermissions = PermissionChecker.checkSelfPermission(this, "android.permission.CAMERA");
                if (cameraPermissions) {
                    if (isPhotoMode) {
                        createCameraView();
                    } else {
                        boolean audioPermissions =
                                PermissionChecker.checkSelfPermission(this, "android.permission.RECORD_AUDIO");
                        if (audioPermissions) {
                            createCameraView();
                        } else {
                            //判断是否有录音权限
                            showPermissionsDialog(false, getString(R.string.picture_audio));
                        }
                    }
                } else {
                    showPermissionsDialog(false, getString(R.string.picture_camera));
                }
            }
            isEnterSetting = false;
        }
    }

    /**
     * Shows a dialog that neither back nor an outside touch can dismiss, and does nothing once the
     * activity is finishing. Cancel leaves the screen. Commit opens the app's settings page and
     * sets isEnterSetting, so onResume rechecks permissions on return.
     */
    public void showPermissionsDialog(boolean isCamera, String errorMsg) {
        if (isFinishing()) {
            return;
        }
        PictureCustomDialog dialog = new PictureCustomDialog(getContext(), R.layout.picture_wind_base_dialog);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        Button btn_cancel = dialog.findViewById(R.id.btn_cancel);
        Button btn_commit = dialog.findViewById(R.id.btn_commit);
        btn_commit.setText(getString(R.string.picture_go_setting));
        TextView tvTitle = dialog.findViewById(R.id.tvTitle);
        TextView tv_content = dialog.findViewById(R.id.tv_content);
        tvTitle.setText(getString(R.string.picture_prompt));
        tv_content.setText(errorMsg);
        btn_cancel.setOnClickListener(v -> {
            if (!isFinishing()) {
                dialog.dismiss();
            }
            exit();
            finish();
        });
        btn_commit.setOnClickListener(v -> {
            if (!isFinishing()) {
                dialog.dismiss();
            }
            PermissionChecker.launchAppDetailsSettings(getContext());
            isEnterSetting = true;
        });
        dialog.show();
    }


    /**
     * Copies the file into the media-store entry (Android Q and later); false when it cannot be
     * written.
     */
    private static boolean copyPathToDCIM(Context context, File file, Uri uri) {
        try {
            return PictureFileUtils.writeFileFromIS(new FileInputStream(file), context.getContentResolver().openOutputStream(uri));
        } catch (IOException e) {
            return false;
        }
    }
}
