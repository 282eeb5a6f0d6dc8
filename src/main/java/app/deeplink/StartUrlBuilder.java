/*
 * Contract for building the start Uri from the start URL config, user identifiers, install info
 * and the canModify flag.
 */
package app.deeplink;

import android.net.Uri;

import com.quavara.shovelius.data.config.startUrl.StartUrl;
import com.quavara.shovelius.data.installInfo.InstallInfo;

public interface StartUrlBuilder {
    Uri buildUri(StartUrl startUrl, String userId, String messagingToken, String advertisingId, InstallInfo installInfo, boolean canModify);
}
