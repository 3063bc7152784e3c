/*
 * Gets image access for the app: it checks or requests the media or storage read permission, or
 * the camera permission, then starts either a gallery pick with request code 4000 or a camera
 * capture with request code 4001. A capture writes into tempFile under the files directory, and
 * the caller reads it back later through getTempFile. showRationale is sampled before each
 * permission request and read in the denial callback. It decides whether a permanent denial is
 * sent on to PermissionHelper. All state lives in one shared instance, so it persists between
 * starting an activity and handling its result.
 */
package ai.vision;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import com.blankj.utilcode.constant.PermissionConstants;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.IntentUtils;
import com.blankj.utilcode.util.PermissionUtils;

import java.io.File;
import java.util.List;


public class ImagePicker {

    /**
     * Rationale flag sampled before a permission request; the last check made by
     * checkPermissionAndPick or requestCamera overwrites it.
     */
    private boolean showRationale;
    /**
     * Destination of the most recent camera capture; it is null until captureImage or setTempFile
     * runs, and each capture replaces it.
     */
    private File tempFile;


    public static ImagePicker getInstance() {
        return ImagePickerHolder.getInstance();
    }

    /**
     * 检查权限，并选择图片
     */
    public void checkPermissionAndPick(Activity activity, Fragment fragment) {
        // On API 33 and above only READ_MEDIA_IMAGES is requested; below that the storage group is
        // requested, and READ_EXTERNAL_STORAGE alone drives the rationale check.
        String[] permissions = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            permissions = new String[]{Manifest.permission.READ_MEDIA_IMAGES};

            //是否需要向用户解释该权限
            if (activity != null) {
                // An activity takes precedence over the fragment; if both are null, showRationale
                // keeps its previous value and nothing is launched even once access is granted.
                showRationale = activity.shouldShowRequestPermissionRationale(Manifest.permission.READ_MEDIA_IMAGES);
            } else {
                if (fragment != null) {
                    //是否需要向用户解释该权限
                    showRationale = fragment.shouldShowRequestPermissionRationale(Manifest.permission.READ_MEDIA_IMAGES);
                }
            }

        } else {
            permissions = PermissionConstants.getPermissions(PermissionConstants.STORAGE);

            //是否需要向用户解释该权限
            if (activity != null) {
                showRationale = activity.shouldShowRequestPermissionRationale(Manifest.permission.READ_EXTERNAL_STORAGE);
            } else {
                if (fragment != null) {
                    //是否需要向用户解释该权限
                    showRationale = fragment.shouldShowRequestPermissionRationale(Manifest.permission.READ_EXTERNAL_STORAGE);
                }
            }

        }
        // An empty or null permission array does nothing at all, neither picking nor requesting.
        if (permissions != null && permissions.length > 0) {
            if (PermissionUtils.isGranted(permissions)) {
                // 已经授权，执行相关操作
                if (activity != null) {
                    pickImageFromActivity(activity);
                } else {
                    if (fragment != null) {
                        pickImage(fragment);
                    }
                }
            } else {
                // 未授权，请求权限
                PermissionUtils.permission(permissions).callback(new PermissionUtils.FullCallback() {
                    @Override
                    public void onGranted(@NonNull List<String> permissionsGranted) {

                        // 权限被授予，执行相关操作
                        if (activity != null) {
                            pickImageFromActivity(activity);
                        } else {
                            if (fragment != null) {
                                pickImage(fragment);
                            }
                        }
                    }

                    @Override
                    public void onDenied(@NonNull List<String> permissionsDeniedForever, @NonNull List<String> permissionsDenied) {


                        // 权限被拒绝
                        if (permissionsDeniedForever.size() > 0) {
                            if (!showRationale) {
                                if (activity != null) {
                                    PermissionHelper.getInstance().requestPermissionFromActivity(activity, 3000);
                                } else {
                                    if (fragment != null) {
                                        PermissionHelper.getInstance().requestPermissionFromFragment(fragment, 3000);
                                    }
                                }
                            }
                        }
                    }
                }).request();
            }
        }
    }

    /**
     * 选择图片
     */
    public void pickImage(Fragment fragment) {
        // The picked image comes back to the fragment's onActivityResult with request code 4000;
        // fragment must be non-null.
        fragment.startActivityForResult(createPickIntent(), 4000);
    }

    public File getTempFile() {
        return tempFile;
    }

    public boolean isShowRationale() {
        return showRationale;
    }

    /**
     * 选择图片
     */
    public void pickImageFromActivity(Activity activity) {
        // Same intent and request code 4000 as pickImage, but the result is delivered to the
        // activity.
        activity.startActivityForResult(createPickIntent(), 4000);
    }

    /**
     * 请求相机权限
     */
    public void requestCamera(Activity activity) {
        // activity is dereferenced on every path that leads to a capture or a request, so it must
        // be non-null.
        if (PermissionUtils.isGranted(PermissionConstants.CAMERA)) {
            captureImage(activity);
        } else {
            // Rationale is taken for CAMERA before the request, for the same forever-denied test
            // as in checkPermissionAndPick, but the fallback request code here is 30001.
            showRationale = false;
            //是否需要向用户解释该权限
            showRationale = activity.shouldShowRequestPermissionRationale(Manifest.permission.CAMERA);
            PermissionUtils.permission(PermissionConstants.CAMERA).callback(new PermissionUtils.FullCallback() {
                @Override
                public void onGranted(@NonNull List<String> permissionsGranted) {
                    // 权限被授予，执行相关操作
                    captureImage(activity);
                }

                @Override
                public void onDenied(@NonNull List<String> permissionsDeniedForever, @NonNull List<String> permissionsDenied) {
                    // 权限被拒绝
                    if (permissionsDeniedForever.size() > 0) {
                        if (!showRationale) {
                            PermissionHelper.getInstance().requestPermissionFromActivity(activity, 30001);
                        }
                    }
                }
            }).request();
        }
    }

    /**
     * 拍照
     * 照片存储路径[files目录]
     *
     * @param activity 当前activity
     */
    public void captureImage(Activity activity) {
        // If the files directory is unavailable, no capture starts and tempFile keeps its old
        // value.
        if (null != activity.getFilesDir()) {
            String tmpDir = activity.getFilesDir().getAbsolutePath() + "/tmpImg";
            if (!FileUtils.isDir(tmpDir)) {
                FileUtils.createOrExistsDir(tmpDir);
            }

            // The name comes from the current time in ms, for example 1234567890123.jpg; two
            // captures in the same millisecond would reuse the same path.
            tempFile = FileUtils.getFileByPath(activity.getFilesDir().getAbsolutePath() + "/tmpImg/" + System.currentTimeMillis() + ".jpg");
            Uri imageUri;
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
                imageUri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", tempFile);
            } else {
                imageUri = Uri.fromFile(tempFile);
            }

            // The camera app writes the photo to imageUri, so on result code 4001 the image is
            // read from getTempFile rather than from the returned intent.
            activity.startActivityForResult(IntentUtils.getCaptureIntent(imageUri), 4001);
        }
    }

    /**
     * Replaces the file that getTempFile reports; the next captureImage overwrites it again.
     */
    public void setTempFile(File file) {
        tempFile = file;
    }

    private Intent createPickIntent() {
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType("image/*");
        return intent;
    }

    private ImagePicker() {

    }

    /**
     * Holds the single ImagePicker, created on first getInstance through class initialisation, so
     * tempFile and showRationale are shared by every caller.
     */
    public static class ImagePickerHolder {
        private static ImagePicker INSTANCE = new ImagePicker();

        private ImagePickerHolder() {
        }

        public static ImagePicker getInstance() {
            return INSTANCE;
        }
    }


}
