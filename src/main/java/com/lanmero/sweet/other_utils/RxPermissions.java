/*
 * Turns a runtime permission request into an Observable of one Boolean. request checks each
 * permission when subscribed, and only the missing ones go to a single PermissionsFragment kept in
 * the activity under the tag RxPermissions. That fragment calls requestPermissions with a fresh
 * request code and completes the matching AsyncSubject when the system answers. The per-permission
 * results are then reduced to true only if all were granted.
 */
package com.lanmero.sweet.other_utils;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.util.SparseArray;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.functions.Func0;
import rx.functions.Func1;
import rx.subjects.AsyncSubject;

/**
 * Runtime permission requests as an Observable. Permissions already granted are not asked again;
 * the rest are asked through a headless fragment that receives the system's answer.
 */
public class RxPermissions {
    private static final String TAG = "RxPermissions";
    private final Activity activity;

    public RxPermissions(Activity activity) {
        this.activity = activity;
    }

    /** Emits once: true when every permission is granted, false otherwise. */
    public Observable<Boolean> request(final String... permissions) {
        // defer runs the check at subscription time, so the result reflects the permissions as
        // they stand when subscribed, not when request was called.
        return Observable.defer(new Func0<Observable<Boolean>>() {
            @Override
            public Observable<Boolean> call() {
                List<String> ask = new ArrayList<>();
                for (String permission : permissions) {
                    if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                        ask.add(permission);
                    }
                }
                // With nothing left to ask, including a call with no permissions at all, it emits
                // true without showing anything.
                if (ask.isEmpty()) {
                    return Observable.just(true);
                }
                // Before Android 6 permissions come with the install and can't be asked for.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                    return Observable.just(false);
                }
                return fragment().request(ask.toArray(new String[ask.size()]))
                        .map(new Func1<List<Permission>, Boolean>() {
                            @Override
                            public Boolean call(List<Permission> result) {
                                for (Permission permission : result) {
                                    if (!permission.granted) {
                                        return false;
                                    }
                                }
                                return true;
                            }
                        });
            }
        });
    }

    private PermissionsFragment fragment() {
        FragmentManager manager = activity.getFragmentManager();
        PermissionsFragment fragment = (PermissionsFragment) manager.findFragmentByTag(TAG);
        // An already added fragment is reused, so every request from this activity goes through
        // one fragment and its request codes stay distinct.
        if (fragment == null) {
            fragment = new PermissionsFragment();
            manager.beginTransaction().add(fragment, TAG).commitAllowingStateLoss();
            // Runs the add right away so the fragment is attached before request calls
            // requestPermissions on it.
            manager.executePendingTransactions();
        }
        return fragment;
    }

    /** Headless fragment that asks the system and answers each request by its code. */
    public static class PermissionsFragment extends Fragment {
        private final SparseArray<String[]> asked = new SparseArray<>();
        private final SparseArray<AsyncSubject<List<Permission>>> pending = new SparseArray<>();
        /**
         * Starts at 1 and grows by one per request; a code is removed once its answer arrives.
         */
        private int nextCode = 1;

        Observable<List<Permission>> request(String[] permissions) {
            int code = nextCode++;
            // An AsyncSubject emits only its last value, on completion, and replays it to anyone
            // who subscribes afterwards.
            AsyncSubject<List<Permission>> subject = AsyncSubject.create();
            asked.put(code, permissions);
            pending.put(code, subject);
            requestPermissions(permissions, code);
            return subject;
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            AsyncSubject<List<Permission>> subject = pending.get(requestCode);
            String[] names = asked.get(requestCode);
            // Codes this fragment did not issue, or has already answered, are ignored.
            if (subject == null) {
                return;
            }
            pending.remove(requestCode);
            asked.remove(requestCode);
            // An interrupted request comes back with empty arrays: nothing was granted then.
            List<Permission> result = new ArrayList<>();
            for (int i = 0; i < names.length; i++) {
                boolean granted = i < grantResults.length && grantResults[i] == PackageManager.PERMISSION_GRANTED;
                // The names come from the stored request rather than the callback's arrays; the
                // rationale flag is asked for only when a permission was denied.
                result.add(new Permission(names[i], granted, !granted && shouldShowRequestPermissionRationale(names[i])));
            }
            subject.onNext(result);
            subject.onCompleted();
        }
    }
}
