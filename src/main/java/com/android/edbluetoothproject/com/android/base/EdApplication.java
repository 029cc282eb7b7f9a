/*
 * Process-wide holder for shared state. It keeps a static reference to itself, one Bluetooth
 * client, and a map of live activities keyed by simple class name. Activities register through
 * putActivity. The finish methods look entries up by class or key, finish them and drop them from
 * the map. The static getters return null until onCreate has run.
 */
package com.android.edbluetoothproject.com.android.base;

import android.app.Activity;
import android.app.Application;

import com.android.edbluetoothproject.com.android.greendao.utils.DaoManager;
import com.android.edbluetoothproject.com.android.utils.CommonUtility;
import com.inuker.bluetooth.library.BluetoothClient;

import java.util.concurrent.ConcurrentHashMap;

public class EdApplication extends Application{
    private static EdApplication instance;
    /**
     * Keyed by simple class name, so a second instance of one class replaces the first, and
     * same-named classes in different packages collide.
     */
    private ConcurrentHashMap<String, Activity> mActivityMap = new ConcurrentHashMap<>();
    // 蓝牙客户端
    private static BluetoothClient mClient;

    @Override
    public void onCreate() {
        instance = this;
        super.onCreate();
        // Created once per process and handed out by getBluetoothClientInstence.
        mClient = new BluetoothClient(this);
        setupDatabase();
    }

    /**
     * 设置greenDao
     */
    private void setupDatabase(){
        DaoManager.getInstance().init(this);
    }


    /** 获取单例（全局唯一）
     * @return App
     */
    public static EdApplication getInstance(){
        return instance;
    }


    /** 向外界提供蓝牙客户端实例，保证单例模式
     * @return 蓝牙客户端
     */
    public static BluetoothClient getBluetoothClientInstence() {
        return mClient;
    }

    /**
     * 存放每个模块的activity
     * @param activity 当前activity
     */
    public void putActivity(Activity activity){
        this.mActivityMap.put(activity.getClass().getSimpleName(),activity);
    }

    /**根据activity名获取一个Activity
     * @param key 类名
     * @return Activity
     */
    public Activity getActivityByKey(String key){
        return this.mActivityMap.get(key);
    }

    /**根据Class结束一个activity
     * @param clazz classname
     */
    public void finishActivity(Class<?> clazz){
        this.finishActivity(clazz.getSimpleName());
    }

    /**根据activity key结束一个activity
     * @param key activity
     */
    public void finishActivity(String key){
        // An unknown key yields null, and the finish call is skipped; the key is removed either
        // way.
        Activity activity = this.mActivityMap.get(key);
        if(!CommonUtility.Utility.isNull(activity)){
            activity.finish();
        }
        this.removeActivityFromStack(key);
    }

    /**从集合中移除一个activity（不结束它）
     * @param key activity key
     */
    public void removeActivityFromStack(String key) {
        this.mActivityMap.remove(key);
    }

    /**结束所有的activity
     */
    public void finishAll(){
        // ConcurrentHashMap iteration tolerates the removals finishActivity makes, so no
        // ConcurrentModificationException is thrown; each activity's own class gives its key.
        for (Activity activity : mActivityMap.values()) {
            this.finishActivity(activity.getClass());
        }
    }

    /**
     * The exceptActivities argument is not read, so every registered activity is finished.
     */
    public void finishAll(Activity... exceptActivities) {
        for (Activity activity : mActivityMap.values()) {
            this.finishActivity(activity.getClass());
        }
    }

    /**
     * 结束除指定类外的所有activity
     * @param exceptClass 保留的activity类
     */
    public void finishAllWithout(Class exceptClass) {
        for (Activity activity : mActivityMap.values()) {
            // Compares simple names, so an activity from another package with the same simple name
            // is also kept.
            if(!activity.getClass().getSimpleName().equals(exceptClass.getSimpleName())){
                this.finishActivity(activity.getClass());
            }
        }
    }
}
