package com.inuker.bluetooth.library.search;

import java.util.ArrayList;
import java.util.List;

/** Replaces the BluetoothKit BLE client library (no registry serves it): search tasks run in order. */
public class SearchRequest {
    public static class Task {
        public final boolean le; // true: BLE扫描, false: 经典蓝牙
        public final int duration; // ms

        Task(boolean le, int duration) {
            this.le = le;
            this.duration = duration;
        }
    }

    private final List<Task> tasks;

    private SearchRequest(List<Task> tasks) {
        this.tasks = tasks;
    }

    public List<Task> getTasks() {
        return tasks;
    }

    public static class Builder {
        private final List<Task> tasks = new ArrayList<>();

        public Builder searchBluetoothLeDevice(int duration) {
            return searchBluetoothLeDevice(duration, 1);
        }

        public Builder searchBluetoothLeDevice(int duration, int times) {
            for (int i = 0; i < times; i++) {
                tasks.add(new Task(true, duration));
            }
            return this;
        }

        public Builder searchBluetoothClassicDevice(int duration) {
            tasks.add(new Task(false, duration));
            return this;
        }

        public SearchRequest build() {
            return new SearchRequest(new ArrayList<>(tasks));
        }
    }
}
