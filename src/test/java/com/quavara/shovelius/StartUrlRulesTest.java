package com.quavara.shovelius;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import com.quavara.shovelius.data.config.startUrl.StartUrl;
import com.quavara.shovelius.data.installInfo.InstallInfo;

import app.deeplink.StartUrlBuilderImpl;
import app.main.core.service.user.IdUserService;
import app.storage.SharedPreferencesStore;

import d.e.e.j_2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StartUrlRulesTest {
    final SharedPreferencesStore store = new SharedPreferencesStore(RuntimeEnvironment.getApplication());
    final StartUrlBuilderImpl builder = new StartUrlBuilderImpl(store, new IdUserService(store));
    final InstallInfo installInfo = new j_2().b("{status:'organic',method:'install',info:{}}", InstallInfo.class);

    String build(String startUrl, boolean canModify) {
        // Stored before every build, the same way a launch would have stored it.
        store.put("appsflyer.appsflyerId", "af-1");
        return builder.buildUri(new j_2().b(startUrl, StartUrl.class), "u1", "t1", "ad1", installInfo, canModify).toString();
    }

    @Test
    public void conditionalSegmentsFollowTheirValueAndUnknownOrEmptyPartsDropOut() {
        // '<canModify,yes>' yields "yes" only when canModify is true. '{unknown}' drops out along
        // with its separator, so 's' becomes "organic.x". 'u' ends up empty and is omitted. The
        // expected output lists 's' before 'm'.
        String startUrl = "{defaultUrl:'https://a.test/',parameters:[{key:'m',value:'<canModify,yes>'},"
                + "{key:'s',value:'{status}.{unknown}.x'},{key:'u',value:'{unknown}'}]}";
        assertEquals("https://a.test/?s=organic.x&m=yes", build(startUrl, true));
        assertEquals("https://a.test/?s=organic.x", build(startUrl, false));
    }

    @Test
    public void recordedEventReplacesTheUrl() {
        // The key's presence picks the matching urlOnEvents entry. That URL replaces the default
        // and carries no parameters.
        store.put("EVENT_PATH/paid", "");
        assertEquals("https://a.test/paid", build("{defaultUrl:'https://a.test/',parameters:[{key:'u',value:'{idUser}'}],"
                + "urlOnEvents:[{eventName:'other',url:'https://a.test/other'},{eventName:'paid',url:'https://a.test/paid'}]}", false));
    }

    @Test
    public void doubledBracketsRaiseAnError() {
        // Doubled braces throw an Error rather than an Exception, so an Exception catch would not
        // see it.
        assertThrows(Error.class, () -> build("{defaultUrl:'https://a.test/',parameters:[{key:'u',value:'{{idUser}}'}]}", false));
    }
}
