/*
 * Looks up the device identifier and then sets up the tracker. It starts with both flags false and
 * the SHA-1 hash of the android id, typed SHA1. It then asks Google Play Services for advertising
 * id info, and when info comes back it switches to that id, typed GAID, and records the
 * limit-ad-tracking setting. Whether the lookup succeeds, returns null or throws, the finally
 * block stores the chosen id, builds the base url and parameters, starts dispatch and marks the
 * tracker initialized, in that order.
 */
package app.tracking;

import android.content.Context;
import android.util.Log;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;

class AdIdTask implements Runnable {

    final CrowdControl tracker;
    final Context context;
    final CrowdControl.Scheme scheme;

    AdIdTask(CrowdControl tracker, Context context, CrowdControl.Scheme scheme) {
        this.tracker = tracker;
        this.context = context;
        this.scheme = scheme;
    }

    @Override
    public void run() {
        // Resetting first means the flags stay false unless the lookup actually returns info.
        tracker.setGooglePlayAvailable(false);
        tracker.setLimitAdTracking(false);
        String id = DeviceIdHasher.hashAndroidId(context);
        CrowdControl.IdType idType=CrowdControl.IdType.SHA1;
        AdvertisingIdClient.Info adInfo;

            try {
                // get advertisingId and advertisingId state
                adInfo = AdvertisingIdClient.getAdvertisingIdInfo(context);
                // On null info, id and idType keep their hashed android id fallback values.
                if(adInfo != null){
                    // non-null advertisingIdInfo implies Google Play Services is available
                    if(CrowdControl.DEBUG) Log.d(CrowdControl.TAG, "We have access to the Google Play, Info instance...");
                    tracker.setGooglePlayAvailable(true);
                    tracker.setLimitAdTracking(adInfo.isLimitAdTrackingEnabled());

                    id = adInfo.getId();
                    idType = CrowdControl.IdType.GAID;
                    if(CrowdControl.DEBUG) Log.d(CrowdControl.TAG, "AdvertiserId  = " + id);
                    if(CrowdControl.DEBUG) Log.d(CrowdControl.TAG, "isLimitedAdTrackingEnabled = " + tracker.isLimitAdTracking());
                } else {
                    if(CrowdControl.DEBUG) Log.d(CrowdControl.TAG, "adInfo is null, unable to access the Google Play AdvertiserId data.  Using the hashed android id and unable to check the ad tracking preferences");
                }
            } catch (Exception e) {
                // The exception is only logged; the fallback id and type set above are used.
                if(CrowdControl.DEBUG) Log.d(CrowdControl.TAG, "Exception thrown attempting to access Google Play Service to retrieve AdvertiserId data; e = " + e.toString());
            } finally {
                // Fall back to the hashed android id when no advertising id was obtained
                tracker.setHashedId(id, idType);
                tracker.url = new StringBuilder(scheme.getProtocol() + "://bcp." + tracker.getDomain() + "/5/");

                // Initialise the basic parameters
                tracker.addParam(new Param("c",String.valueOf(tracker.getClientId())));
                // The id is read back after setHashedId, so it is whichever id was chosen; it is
                // tagged ID rather than DEFAULT.
                tracker.addParam(new Param("mid",tracker.getId(), Param.ParamType.ID));
                tracker.addParam(new Param("dt",tracker.getIdType().toString()));
                tracker.addParam(new Param("sdk","2.0"));
                tracker.addParam(new Param("e","app"));
                if (CrowdControl.DEBUG) {
                    Log.d(CrowdControl.TAG, "using id of " + tracker.getId() + "with id type of " + tracker.getIdType() + " for client " + tracker.getClientId() + " configured for " + tracker.getEnvironment() + " with url of " + tracker.url);
                }

                // Dispatch starts only once the url and base parameters exist; initialized is set
                // after that.
                tracker.startDispatch();
                tracker.setInitialized(true);
            }
    }
}
