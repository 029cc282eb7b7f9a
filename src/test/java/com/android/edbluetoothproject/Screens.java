/*
 * Shared steps for UI tests under Robolectric. fresh must run before each test and close after it;
 * every activity launched through start is tracked in started so that close can destroy it. start,
 * next and click each end with FakeDevice.idle, so posted work has run before the test asserts.
 */
package com.android.edbluetoothproject;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.android.edbluetoothproject.com.android.greendao.utils.DaoUtilsStore;
import com.android.edbluetoothproject.com.android.utils.FakeDevice;
import com.android.edbluetoothproject.com.android.widget.webview.X5WebView;
import com.blankj.rxbus.RxBus;

import butterknife.internal.DebouncingOnClickListener;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** 界面测试的共用步骤：新数据库、启动页面、点击、跟着 app 打开下一页 */
public final class Screens {
    /**
     * Static across tests and emptied by close; if close is skipped, the controllers stay here
     * until the next close destroys them.
     */
    private static final List<ActivityController<?>> started = new ArrayList<>();

    private Screens() {}

    /** 每个测试前：本测试 app 的新数据库，清掉先前测试留下的总线订阅和点击防抖状态 */
    public static void fresh() {
        // 防抖的“再次可点”要靠主线程消息恢复；先前测试结束时可能还没恢复
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
        // Replaces the process-wide DaoUtilsStore singleton with a newly constructed one, so the
        // DAOs use this test's application database.
        ReflectionHelpers.setStaticField(DaoUtilsStore.class, "instance", ReflectionHelpers.callConstructor(DaoUtilsStore.class));
        Map<Object, ?> subscriptions = ReflectionHelpers.getField(RxBus.getDefault(), "subscriptions");
        // Iterates over a copy of the keys because unregister removes entries from the same map
        // during the loop.
        for (Object subscriber : new ArrayList<>(subscriptions.keySet())) {
            RxBus.getDefault().unregister(subscriber);
        }
    }

    /** 每个测试后：关掉启动过的页面（注销它们的总线订阅）和数据库 */
    public static void close() {
        for (ActivityController<?> controller : started) {
            // Skips activities that are already destroyed, so each one is taken down only once.
            if (!controller.get().isDestroyed()) {
                controller.pause().stop().destroy();
            }
        }
        started.clear();
        DaoUtilsStore.getInstance().closeSqlLite();
    }

    public static <T extends Activity> T start(Class<T> type, Intent intent) {
        // setup drives create, start, postCreate, resume and visible, so the returned activity is
        // on screen.
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        started.add(controller);
        FakeDevice.idle();
        return controller.get();
    }

    public static <T extends Activity> T start(Class<T> type) {
        return start(type, new Intent(RuntimeEnvironment.getApplication(), type));
    }

    /** app 刚打开的页面（没有则为 null） */
    public static Intent nextIntent() {
        // getNextStartedActivity consumes the recorded intent, so repeated calls return the
        // following intents in turn and then null.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** app 打开的下一页须是 type：启动它 */
    public static <T extends Activity> T next(Class<T> type) {
        Intent intent = nextIntent();
        // Fails with both class names when the app opened a different screen; when no screen was
        // opened, the intent is null and this line throws NullPointerException.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return start(type, intent);
    }

    public static void click(View view) {
        // performClick runs the listener directly; the idle that follows lets posted work,
        // including the debounce re-enable, run.
        view.performClick();
        FakeDevice.idle();
    }

    public static void click(Activity activity, int id) {
        click(activity.findViewById(id));
    }

    /** 最近弹出的对话框 */
    public static Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }

    /** X5WebView 在这里退回系统 WebView：它最后加载的地址 */
    public static String url(X5WebView webView) {
        // getView gives the system WebView underneath, and its shadow records the last URL passed
        // to loadUrl.
        return shadowOf((android.webkit.WebView) webView.getView()).getLastLoadedUrl();
    }
}
