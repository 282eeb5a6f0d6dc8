package com.quavara.shovelius;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

import com.quavara.shovelius.data.config.Config;
import com.quavara.shovelius.module.webview.WebViewActivity;

import app.main.core.di.webview.WebViewComponent;

import d.e.e.j_2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class PushTest {
    final WebViewComponent component = ((ShoveliusApplication) RuntimeEnvironment.getApplication()).provideWebViewComponent();

    /**
     * Every notification must carry the title "Shovelius". The texts are returned in the order
     * they were posted.
     */
    static List<String> shownTexts() {
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        List<String> texts = new ArrayList<>();
        for (Notification notification : shadowOf(manager).getAllNotifications()) {
            assertEquals("Shovelius", notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
            texts.add(notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        }
        return texts;
    }

    @Test
    public void callbackPushCyclesThroughItsSmallTexts() {
        WebViewActivity activity = Screen.start("{startUrl:{defaultUrl:'https://a.test/'},"
                + "webViewTriggers:{urlTriggers:[{address:'/bye',callbackNames:['bye']}]},callbacks:[{name:'bye',pushName:'p'}],"
                + "pushes:[{name:'other',collectionSmall:{texts:['x']}},{name:'p',collectionSmall:{texts:['one','two','three']}}]}");
        // Four visits against three texts show the index wrapping: one, two, three, then one
        // again.
        for (int i = 0; i < 4; i++) {
            Screen.page(activity, "https://a.test/bye");
        }
        assertEquals(List.of("one", "two", "three", "one"), shownTexts());
    }

    @Test
    public void bigCollectionShowsItsOwnTextsAloneOrAfterTheSmallOnes() {
        // 'big' shows one big text per dispatch, in order. 'both' shows a small text followed by a
        // big one on each dispatch, and each collection keeps its own position.
        Config config = new j_2().b("{pushes:[{name:'big',collectionBig:{texts:['big one','big two']}},"
                + "{name:'both',collectionSmall:{texts:['small one','small two','small three']},collectionBig:{texts:['big A','big B']}}]}", Config.class);
        component.pushDispatcher.dispatch("big", config.pushes, Map.of());
        component.pushDispatcher.dispatch("big", config.pushes, Map.of());
        component.pushDispatcher.dispatch("both", config.pushes, Map.of());
        component.pushDispatcher.dispatch("both", config.pushes, Map.of());
        assertEquals(List.of("big one", "big two", "small one", "big A", "small two", "big B"), shownTexts());
    }

    @Test
    public void unknownPushShowsNothing() {
        Config config = new j_2().b("{pushes:[{name:'p',collectionSmall:{texts:['one']}}]}", Config.class);
        // An unknown name posts nothing and throws nothing.
        component.pushDispatcher.dispatch("missing", config.pushes, Map.of());
        assertEquals(List.of(), shownTexts());
    }
}
