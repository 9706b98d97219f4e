package com.weldatra.advodroid;

import android.app.Application;
import android.content.Context;
import android.preference.PreferenceManager;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.weldatra.advodroid.di.AppComponent;
import com.weldatra.ehi.android.googleplay.R;

/**
 * The application: creates the component that holds the services, and the Volley queue that every
 * API request goes through. The API address is a setting (KEY_API_BASE_URL in the default
 * preferences) whose default points at this machine.
 */
public class WeldaTraApplication extends Application {
    public static final String KEY_API_BASE_URL = "api_base_url";

    private static WeldaTraApplication instance;

    private AppComponent component;
    private RequestQueue requestQueue;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    public static WeldaTraApplication getInstance() {
        return instance;
    }

    public static WeldaTraApplication from(Context context) {
        return (WeldaTraApplication) context.getApplicationContext();
    }

    /**
     * Created on first use, so the API address setting is read when the services are first needed.
     */
    public synchronized AppComponent getComponent() {
        if (component == null) {
            String baseUrl = PreferenceManager.getDefaultSharedPreferences(this)
                    .getString(KEY_API_BASE_URL, getString(R.string.api_base_url));
            component = new AppComponent(this, baseUrl);
        }
        return component;
    }

    public synchronized RequestQueue getRequestQueue() {
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(this);
        }
        return requestQueue;
    }
}
