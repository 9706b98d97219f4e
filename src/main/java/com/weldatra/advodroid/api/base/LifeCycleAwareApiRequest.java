package com.weldatra.advodroid.api.base;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.Gson;

import timber.log.Timber;

/**
 * An ApiRequest tied to a screen's lifecycle: the answer (or error) is delivered only while the
 * owner is at least STARTED, and the request is cancelled when the owner is DESTROYED.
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
    public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
        if (event == Lifecycle.Event.ON_DESTROY) {
            cancel();
            source.getLifecycle().removeObserver(this);
        }
    }

    private boolean isOwnerStarted() {
        return mLifecycleOwner.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED);
    }

    @Override
    protected void deliverResponse(T response) {
        mLifecycleOwner.getLifecycle().removeObserver(this);
        if (isOwnerStarted()) {
            super.deliverResponse(response);
        } else {
            Timber.d("Response of %s dropped, its screen is not started", getUrl());
        }
    }

    @Override
    public void deliverError(VolleyError error) {
        mLifecycleOwner.getLifecycle().removeObserver(this);
        if (isOwnerStarted()) {
            super.deliverError(error);
        } else {
            Timber.d("Error of %s dropped, its screen is not started", getUrl());
        }
    }

    /**
     * Watches the owner's lifecycle (observers are added on the main thread) and adds the request
     * to the app's queue. An owner that is already destroyed gets no request.
     */
    @Override
    public ApiRequest<T> execute() {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            observeOwner();
        } else {
            new Handler(Looper.getMainLooper()).post(this::observeOwner);
        }
        return super.execute();
    }

    private void observeOwner() {
        if (mLifecycleOwner.getLifecycle().getCurrentState() == Lifecycle.State.DESTROYED) {
            cancel();
        } else if (!isCanceled()) {
            mLifecycleOwner.getLifecycle().addObserver(this);
        }
    }
}
