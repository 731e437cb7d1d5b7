package com.tortazo.result;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.util.SparseArray;

import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.tortazo.utils.FileUtil;
import com.tortazo.utils.IoUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Permissions, activity results, cropping and saving to the album for an activity or a fragment.
 * Results come back through a headless fragment added to the host, so the host needs no
 * onActivityResult / onRequestPermissionsResult of its own.
 */
public class Result {
    private static final String TAG = "com.tortazo.result.Result";

    /**
     * The permissions still denied after a request; empty when all are granted.
     */
    public interface PermissionListener {
        void onResult(String[] denied);
    }

    public interface ActivityResultListener {
        void onResult(int requestCode, int resultCode, Intent data);
    }

    private final ResultFragment fragment;
    private final Context context;

    private Result(Context context, ResultFragment fragment) {
        this.context = context;
        this.fragment = fragment;
    }

    /**
     * The permissions of the list not granted yet.
     */
    public String[] check(String... permissions) {
        List<String> denied = new ArrayList<>();
        if (permissions != null) {
            for (String permission : permissions) {
                if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                    denied.add(permission);
                }
            }
        }
        return denied.toArray(new String[0]);
    }

    /**
     * Asks for the permissions not granted yet; the listener gets those still denied. When all are
     * granted it is called at once with an empty array.
     */
    public void requestPermissions(int requestCode, PermissionListener listener, String... permissions) {
        String[] denied = check(permissions);
        if (denied.length == 0) {
            listener.onResult(denied);
            return;
        }
        fragment.permissionListeners.put(requestCode, listener);
        fragment.requestPermissions(denied, requestCode);
    }

    public void startActivityForResult(int requestCode, Intent intent, ActivityResultListener listener) {
        fragment.resultListeners.put(requestCode, listener);
        fragment.startActivityForResult(intent, requestCode);
    }

    /**
     * Crops src into dest with the system crop screen: aspect aspectX:aspectY, output
     * outputX x outputY. Both files are shared through FileProvider ("&lt;authority&gt;.fileprovider").
     */
    public void screenshots(File src, String srcAuthority, File dest, String destAuthority,
                            int aspectX, int aspectY, int outputX, int outputY, ActivityResultListener listener) {
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri(src, srcAuthority), "image/*");
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", aspectX);
        intent.putExtra("aspectY", aspectY);
        intent.putExtra("outputX", outputX);
        intent.putExtra("outputY", outputY);
        intent.putExtra("scale", true);
        intent.putExtra("return-data", false);
        intent.putExtra("outputFormat", "JPEG");
        intent.putExtra(android.provider.MediaStore.EXTRA_OUTPUT, uri(dest, destAuthority));
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        startActivityForResult(0, intent, listener);
    }

    private Uri uri(File file, String authority) {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
            return FileProvider.getUriForFile(context, authority + ".fileprovider", file);
        }
        return Uri.fromFile(file);
    }

    /**
     * Copies the image into the public Pictures directory and has the media scanner add it to the
     * album. Runs on the calling thread.
     */
    public void save2Album(File file, SaveAlbumListener listener) {
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        File album = new File(dir, System.currentTimeMillis() + "_" + file.getName());
        if (!file.isFile() || !IoUtil.stream2file(FileUtil.file2inputStream(file), album)) {
            listener.onError();
            return;
        }
        MediaScannerConnection.scanFile(context, new String[]{album.getAbsolutePath()}, null, null);
        listener.onSuccess();
    }

    public static class Build {
        private final FragmentManager manager;
        private final Context context;

        public Build(Activity activity) {
            this.manager = ((FragmentActivity) activity).getSupportFragmentManager();
            this.context = activity;
        }

        public Build(Fragment fragment) {
            this.manager = fragment.getChildFragmentManager();
            this.context = fragment.requireContext();
        }

        public Result build() {
            ResultFragment fragment = (ResultFragment) manager.findFragmentByTag(TAG);
            if (fragment == null) {
                fragment = new ResultFragment();
                manager.beginTransaction().add(fragment, TAG).commitNowAllowingStateLoss();
            }
            return new Result(context, fragment);
        }
    }

    /**
     * Headless fragment that receives the results for its Result.
     */
    public static class ResultFragment extends Fragment {
        final SparseArray<PermissionListener> permissionListeners = new SparseArray<>();
        final SparseArray<ActivityResultListener> resultListeners = new SparseArray<>();

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            setRetainInstance(true);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            PermissionListener listener = permissionListeners.get(requestCode);
            if (listener == null) {
                return;
            }
            permissionListeners.remove(requestCode);
            List<String> denied = new ArrayList<>();
            for (int i = 0; i < permissions.length; i++) {
                if (i >= grantResults.length || grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                    denied.add(permissions[i]);
                }
            }
            listener.onResult(denied.toArray(new String[0]));
        }

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            ActivityResultListener listener = resultListeners.get(requestCode);
            if (listener == null) {
                return;
            }
            resultListeners.remove(requestCode);
            listener.onResult(requestCode, resultCode, data);
        }
    }
}
