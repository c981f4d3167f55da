/*
 * Loads one certification value chosen by the kind given at construction. That value is a cached
 * state or a fast-certification flag from shared preferences, a state read from another app's
 * content provider, or a check that this provider can be reached. compute runs a single switch on
 * kind, so each instance yields one kind of LoadResult and keeps no state beyond the context and
 * kind. Both provider paths query the same URI. When the query returns null they retry up to three
 * times with a 100 ms pause.
 */
package rock.paper.scissors;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.SystemClock;

public final class CertificationLoader extends LoadStep {
    /**
     * Selects the branch in compute: 0 gives the cached state, 1 the fast flag, 2 the provider
     * state, and any other value runs the availability check that may throw.
     */
    public final int kind;
    public final Context context;

    public CertificationLoader(Context context, int kind) {
        super();
        this.kind = kind;
        this.context = context;
    }

    /**
     * Only the default branch throws the declared exceptions; case 2 reports provider failure as
     * CertificationState.NULL instead.
     */
    @Override
    public LoadResult compute() throws AppVersionTooLowException, AppDisabledException, ProviderUnavailableException {
        Boolean fastCertificated;
        CertificationResult cachedCertification;
        boolean installed;
        int attempt;
        Cursor retryCursor;
        switch(this.kind) {
            case 0: {
                // The stored int is used as an ordinal of CertificationState, so it must lie
                // within values(); when nothing is stored, 0 picks the first constant.
                int stateIndex = this.context.getSharedPreferences("halo_certification", 0).getInt("halo_certification_state", 0);
                cachedCertification = new CertificationResult(CertificationSource.CACHE, CertificationState.values()[stateIndex]);
                return new LoadResult(cachedCertification);
            }
            case 1: {
                // Defaults to false when the key has never been written.
                fastCertificated = this.context.getSharedPreferences("halo_certification", 0).getBoolean("halo_certification_is_fast_certificated", false);
                return new LoadResult(fastCertificated);
            }
            case 2: {
                ContentResolver cr = this.context.getContentResolver();
                Uri uri = Uri.parse("content://com.gh.gamecenter.provider/certification");
                Cursor cursor = cr.query(uri, null, null, null, null);
                if(cursor == null) {
                    try {
                        retryCursor = null;
                        // Up to three extra queries, four in total counting the first; each null
                        // result waits 100 ms, so about 300 ms in the worst case before giving up.
                        for(attempt = 0; attempt < 3; ++attempt) {
                            retryCursor = cr.query(uri, null, null, null, null);
                            if(retryCursor != null) {
                                break;
                            }
                            SystemClock.sleep(100L);
                        }
                        cursor = retryCursor;
                    }
                    catch(Exception ignored) {
                    }
                }
                // Both an unreachable provider and an empty result report NULL rather than an
                // error, unlike the default branch.
                CertificationState certificationState = CertificationState.NULL;
                if(cursor == null) {
                    return new LoadResult(certificationState);
                }
                if(cursor.getCount() == 0) {
                    cursor.close();
                    return new LoadResult(certificationState);
                }
                cursor.moveToFirst();
                CertificationState lastState = certificationState;
                // the last row decides the state
                do {
                    // Columns 1 and 2 are read by position, while is_certificating is looked up by
                    // name and may be absent (index -1); then the row is judged only by the two
                    // positional values.
                    int certification = cursor.getInt(1);
                    int isAdult = cursor.getInt(2);
                    int columnIndex = cursor.getColumnIndex("is_certificating");
                    if(columnIndex == -1 || cursor.getInt(columnIndex) != 1) {
                        // certification 1 with isAdult 0 gives MINOR, certification 1 with isAdult
                        // 1 gives ADULT, and anything else, e.g. certification 0 or isAdult 2,
                        // gives UNNAMED.
                        lastState = certification != 1 || isAdult != 0 ? (certification != 1 || isAdult != 1 ? CertificationState.UNNAMED : CertificationState.ADULT) : CertificationState.MINOR;
                    }
                    else {
                        // An in-progress certification overrides whatever the two positional
                        // columns hold.
                        lastState = CertificationState.CERTIFICATING;
                    }
                }
                while(cursor.moveToNext());
                cursor.close();
                lastState.name();
                return new LoadResult(lastState);
            }
            default: {
                try {
                    // A missing package is treated the same as a disabled one, both ending in
                    // AppDisabledException.
                    installed = this.context.getPackageManager().getApplicationInfo("com.gh.gamecenter", 0).enabled;
                }
                catch(PackageManager.NameNotFoundException ignored) {
                    installed = false;
                }
                if(!installed) {
                    throw new AppDisabledException();
                }
                // The version gate runs before any provider access; a version code of 533 or lower
                // fails.
                if(PluginUtils.getVersionCode(this.context, "com.gh.gamecenter") < ((long)534)) {
                    throw new AppVersionTooLowException();
                }
                ContentResolver cr = this.context.getContentResolver();
                Uri uri = Uri.parse("content://com.gh.gamecenter.provider/certification");
                Cursor cursor = cr.query(uri, null, null, null, null);
                if(cursor == null) {
                    // wake the app so its provider becomes available, then retry
                    try {
                        Intent intent = new Intent("android.intent.action.VIEW", Uri.parse("ghzhushou://invoke_only"));
                        // 0x10000000 is Intent.FLAG_ACTIVITY_NEW_TASK, which Android needs when an
                        // activity is started from a non-activity context such as an application
                        // context.
                        intent.addFlags(0x10000000);
                        intent.setPackage("com.gh.gamecenter");
                        this.context.startActivity(intent);
                        retryCursor = null;
                        for(attempt = 0; attempt < 3; ++attempt) {
                            retryCursor = cr.query(uri, null, null, null, null);
                            if(retryCursor != null) {
                                break;
                            }
                            SystemClock.sleep(100L);
                        }
                        cursor = retryCursor;
                    }
                    catch(Throwable t) {
                        t.getMessage();
                    }
                }
                // A failure during the launch or the retries leaves cursor null and ends here.
                if(cursor == null) {
                    throw new ProviderUnavailableException();
                }
                // The cursor's rows are never read; a non-null cursor alone shows the provider is
                // reachable, reported as HALO_OK.
                cursor.close();
                CertificationState haloState = CertificationState.HALO_OK;
                return new LoadResult(haloState);
            }
        }
    }
}
