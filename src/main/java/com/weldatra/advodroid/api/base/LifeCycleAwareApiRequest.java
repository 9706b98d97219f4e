package com.weldatra.advodroid.api.base;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.android.volley.Response;
import com.google.gson.Gson;

/**
 * An ApiRequest tied to a screen's lifecycle: cancelled when its owner is destroyed, so the answer
 * never reaches a screen that is gone. Executed on the main thread, where lifecycles are watched.
 */
public class LifeCycleAwareApiRequest<T> extends ApiRequest<T> implements LifecycleEventObserver {
    private final LifecycleOwner mLifecycleOwner;

    public LifeCycleAwareApiRequest(LifecycleOwner lifecycleOwner, String url, String body, Class<T> responseClass,
                                    Gson gson, String sessionId, Response.Listener<T> listener,
                                    ApiErrorListener errorListener, int method, String cacheKey, String apiPath) {
        super(method, url, body, responseClass, gson, sessionId, listener, errorListener, cacheKey, apiPath);
        mLifecycleOwner = lifecycleOwner;
    }

    @Override
    public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        if (event == Lifecycle.Event.ON_DESTROY) {
            cancel();
        }
    }

    @Override
    public ApiRequest<T> execute() {
        Lifecycle lifecycle = mLifecycleOwner.getLifecycle();
        if (lifecycle.getCurrentState() == Lifecycle.State.DESTROYED) {
            cancel();
        }
        lifecycle.addObserver(this);
        return super.execute();
    }
}
