package com.inuker.bluetooth.library.search.response;

import com.inuker.bluetooth.library.search.SearchResult;

/** Replaces the BluetoothKit BLE client library (no registry serves it). */
public interface SearchResponse {
    void onSearchStarted();

    void onDeviceFounded(SearchResult device);

    void onSearchStopped();

    /**
     * This stub's BluetoothClient never calls this. BluetoothKit calls it when a search is stopped
     * early.
     */
    void onSearchCanceled();
}
