package com.weldatra.advodroid.adapter.recycler.base;

/**
 * Receives the item that a list row acted on, for example the model of a clicked row.
 */
public interface ActionCallback<T> {
    void onAction(T item);
}
