/*
 * Builder for starting an activity. newIntent records the source activity, to sets the target
 * class, putString adds extras to a single Bundle, and launch builds the Intent with those extras
 * and starts it. Call to before launch so the Intent has a target.
 */
package com.android.edbluetoothproject.com.android.mvps.router;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * 页面跳转：Router.newIntent(context).to(X.class).putString(k, v).launch()
 */
public class Router {

    private Activity from;
    private Class<?> to;
    private Bundle data = new Bundle();

    private Router() {}

    public static Router newIntent(Activity context) {
        Router router = new Router();
        router.from = context;
        return router;
    }

    public Router to(Class<?> to) {
        this.to = to;
        return this;
    }

    public Router putString(String key, String value) {
        data.putString(key, value);
        return this;
    }

    public void launch() {
        Intent intent = new Intent(from, to);
        intent.putExtras(data);
        from.startActivity(intent);
    }
}
