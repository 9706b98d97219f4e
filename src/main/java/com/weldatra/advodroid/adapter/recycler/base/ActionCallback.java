package com.weldatra.advodroid.adapter.recycler.base;

/** Receives the item a list row acted on, e.g. the model of a clicked row. */
public interface ActionCallback<T> {
    void onAction(T item);
}
