/*
 * Abstract base for statistics events. The constructor records the event's creation time in
 * seconds and its event id. It also fills in app key, install channel and version from StatConfig
 * or `k`, replacing them with any values from a StatSpecifyReportedInfo that `k.c` accepts, and
 * resolves a static mid shared by every instance. `b(JSONObject)` writes these common fields and
 * then hands the object to the subclass's `a(JSONObject)` for event-specific content. `g()` wraps
 * that into a JSON string, and each subclass names its event type through `a()`.
 */
package com.tencent.wxop.stat.a;

import android.content.Context;

import com.tencent.a.a.a.a.h;
import com.tencent.wxop.stat.StatConfig;
import com.tencent.wxop.stat.StatSpecifyReportedInfo;
import com.tencent.wxop.stat.au;
import com.tencent.wxop.stat.common.k;
import com.tencent.wxop.stat.common.q;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class e {
	/**
	 * Static, so the mid resolved by one constructor is reused by later events for as long as
	 * `h.b` accepts it.
	 */
	protected static String j;
	protected String b = null;
    protected com.tencent.wxop.stat.common.a e = null;
    protected String g = null;
	protected long c;
	protected int d;
	protected int f_3;
	protected String h_3 = null;
	protected String i = null;
	protected boolean k_2 = false;
	protected Context l;
	private StatSpecifyReportedInfo a = null;

	e(Context context, int eventId, StatSpecifyReportedInfo specifyReportedInfo) {
        this.l = context;
        // Whole seconds, truncated; for example 12_345 ms gives 12.
        this.c = System.currentTimeMillis() / 1000;
		this.d = eventId;
		this.h_3 = StatConfig.getInstallChannel(context);
		this.i = k.j(context);
		this.b = StatConfig.getAppKey(context);

        // Each override applies only when `k.c` accepts its value, but the importance flag is
        // always copied.
        if (specifyReportedInfo != null) {
            this.a = specifyReportedInfo;
            if (k.c(specifyReportedInfo.getAppKey())) {
                this.b = specifyReportedInfo.getAppKey();
            }
            if (k.c(specifyReportedInfo.getInstallChannel())) {
                this.h_3 = specifyReportedInfo.getInstallChannel();
            }
            if (k.c(specifyReportedInfo.getVersion())) {
                this.i = specifyReportedInfo.getVersion();
            }
            this.k_2 = specifyReportedInfo.isImportant();
        }
        this.g = StatConfig.getCustomUserId(context);
        this.e = au.a(context).b(context);
        // Network-detector events store the negated type value instead of `k.s`; if
        // `NETWORK_DETECTOR.a()` were 5, "idx" would be -5.
        this.f_3 = (a() != f.NETWORK_DETECTOR) ? k.s(context) : -f.NETWORK_DETECTOR.a();

        // The mid is shared by all events; it falls back to "0" when no local one is available
        if (!h.b(j)) {
            j = StatConfig.getLocalMidOnly(context);
            if (!k.c(j)) {
                j = "0";
            }
        }
	}

    public abstract f a();

	public abstract boolean a(JSONObject contentJsonObject) throws JSONException;

	/**
	 * Any Throwable, including a JSONException from the subclass's `a`, yields false and leaves
	 * `eventObject` partly filled.
	 */
	public boolean b(JSONObject eventObject) {
		try {
            q.a(eventObject,"ky", b);
			eventObject.put("et", a().a());
            if (e != null) {
                eventObject.put("ui", e.b());
                q.a(eventObject, "mc", e.c());
                int sourceType = e.d();
                eventObject.put("ut", sourceType);
                // "ia" is written only when "ut" is 0 and `k.w(l)` returns 1.
                if ((sourceType == 0) && (k.w(l) == 1)) {
                    eventObject.put("ia", 1);
                }
            }
            q.a(eventObject, "cui", g);
            // Session-environment events leave out "av" and "ch".
            if (a() != f.SESSION_ENV) {
                q.a(eventObject, "av", i);
                q.a(eventObject, "ch", h_3);
            }
            if (k_2) {
                eventObject.put("impt", 1);
            }
            q.a(eventObject, "mid", j);
            eventObject.put("idx", f_3);
            eventObject.put("si", this.d);
            eventObject.put("ts", c);
            eventObject.put("dts", k.a(l, false));
			return a(eventObject);
		} catch (Throwable throwable) {
			return false;
		}
	}

	public long c() {
		return c;
	}

	public StatSpecifyReportedInfo d() {
		return a;
	}

	public Context e() {
		return l;
	}

	public boolean f() {
		return k_2;
	}

    /**
     * The boolean from `b` is ignored, so a partly built object is still serialized; "" comes back
     * only if building or serializing throws here.
     */
    public String g() {
		try {
			JSONObject jsonObject = new JSONObject();
			b(jsonObject);
			return jsonObject.toString();
		} catch (Throwable throwable) {
			return "";
		}
	}
}
