/*
 * Subclasses e under Robolectric and parses g() as JSON. It checks the keys the test expects from
 * stored preferences and from a StatSpecifyReportedInfo, plus the own key that the subclass's
 * a(JSONObject) adds.
 */
package com.tencent.wxop.stat.a;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.tencent.wxop.stat.StatConfig;
import com.tencent.wxop.stat.StatSpecifyReportedInfo;

import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class EventTest {

    /** The type that Event reports; e reads it in its constructor, before a subclass's fields are set. */
    private static f type;

    private static class Event extends e {
        Event(Context context, StatSpecifyReportedInfo info) {
            // The 7 passed here is expected back as si in the JSON.
            super(context, 7, info);
        }

        public f a() {
            return type;
        }

        public boolean a(JSONObject json) throws JSONException {
            json.put("own", type.name());
            return true;
        }
    }

    private static JSONObject event(Context context, f eventType, StatSpecifyReportedInfo info) throws Exception {
        // Sets the shared static before building, so only one event can be built at a time.
        type = eventType;
        return new JSONObject(new Event(context, info).g());
    }

    @Test
    public void eventJsonCarriesSharedFieldsThenOwn() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // With no info, ky and cui are expected from these stored values; commit makes them
        // readable before the event is built.
        StatConfig.preferences(context).edit().putString("appKey", "key1").putString("installChannel", "store")
                .putString("customUserId", "player7").commit();
        long now = System.currentTimeMillis() / 1000;

        JSONObject session = event(context, f.SESSION_ENV, null);
        assertEquals("key1", session.getString("ky"));
        assertEquals(f.SESSION_ENV.a(), session.getInt("et"));
        assertTrue(session.getString("ui").length() > 0);
        assertEquals(0, session.getInt("ut"));
        assertEquals(1, session.getInt("ia"));
        assertEquals("player7", session.getString("cui"));
        // For a SESSION_ENV event with no info, av, ch and impt are expected to be absent even
        // though a channel is stored.
        assertFalse(session.has("av") || session.has("ch") || session.has("impt"));
        assertEquals("0", session.getString("mid"));
        assertEquals(1, session.getInt("idx"));
        assertEquals(7, session.getInt("si"));
        // ts is in seconds and may differ from now by up to 2.
        assertEquals(now, session.getLong("ts"), 2);
        assertTrue(session.has("dts"));
        assertEquals("SESSION_ENV", session.getString("own"));

        StatConfig.preferences(context).edit().putString("mid", "mid42").commit();
        StatSpecifyReportedInfo info = new StatSpecifyReportedInfo();
        info.setAppKey("key2");
        // An empty channel in the info does not override the stored one: ch is still store.
        info.setInstallChannel("");
        info.setVersion("2.0");
        info.setImportant(true);
        JSONObject network = event(context, f.NETWORK_DETECTOR, info);
        assertEquals("key2", network.getString("ky"));
        assertEquals("store", network.getString("ch"));
        assertEquals("2.0", network.getString("av"));
        assertEquals(1, network.getInt("impt"));
        assertEquals("mid42", network.getString("mid"));
        // idx is expected to be the negated f.NETWORK_DETECTOR.a() here, against 1 for the session
        // event.
        assertEquals(-f.NETWORK_DETECTOR.a(), network.getInt("idx"));
        assertEquals("NETWORK_DETECTOR", network.getString("own"));

        // Without info, a NETWORK_DETECTOR event still carries av, expected as 1.0.
        assertEquals("1.0", event(context, f.NETWORK_DETECTOR, null).getString("av"));
    }
}
