/*
 * Shows the help-and-support list: initData sets the title, then posts a form request for articles
 * of type "4". On success, on the main thread, it appends the returned items to an adapter and
 * attaches that adapter to the RecyclerView. Tapping an item opens WebViewsActivity with that
 * item's web URL, and the back icon calls onBackPressed. A failed request only writes a debug log,
 * and the list stays empty.
 */
package com.android.edbluetoothproject.com.android.viewmines;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.edbluetoothproject.R;
import com.android.edbluetoothproject.com.android.mvps.mvp.XActivity;
import com.android.edbluetoothproject.com.android.mvps.router.Router;
import com.android.edbluetoothproject.com.android.utils.CommonUtility;
import com.android.edbluetoothproject.com.android.viewmines.adapters.MineInfoHelpAdapter;
import com.android.edbluetoothproject.com.android.viewmines.beans.HelpDataBean;
import com.android.edbluetoothproject.com.android.viewmines.beans.MineInfoHelpBean;
import com.chad.library.adapter.base.BaseQuickAdapter;

import io.reactivex.android.schedulers.AndroidSchedulers;


import rxhttp.RxHttp;

/**
 * <h1>我的—帮助与支持</h1>
 */
public class MineHelpActivity extends XActivity {

    @BindView(R.id.iv_basetopview_back)
    ImageView imgBack;
    @BindView(R.id.tv_basetopview_title)
    TextView tvTitle;
    @BindView(R.id.rv_mininfo_help)
    RecyclerView recyclerView;
    private MineInfoHelpAdapter mineInfoHelpAdapter;

    @Override
    public void initData(Bundle savedInstanceState) {
        tvTitle.setText("帮助支持");

        // 设置适配器
        mineInfoHelpAdapter = new MineInfoHelpAdapter();
        // The request runs asynchronously, so the adapter is created first and its click listener
        // below can be attached before any data arrives; observeOn moves the result to the main
        // thread because RecyclerView may only be touched there.
        RxHttp.postForm("http://api.example:8083/ed/app/v1/article/list.shtml")
                .add("artType", "4")
                .asClass(MineInfoHelpBean.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mineInfoHelpBean -> {
                    mineInfoHelpAdapter.addData(mineInfoHelpBean.getData());
                    mineInfoHelpAdapter.openLoadAnimation();
                    // The layout manager and adapter are set only inside the success callback, so
                    // after a failure the RecyclerView never gets an adapter.
                    recyclerView.setLayoutManager(new LinearLayoutManager(context));
                    recyclerView.setAdapter(mineInfoHelpAdapter);
                }, throwable -> {
                    CommonUtility.DebugLog.e("请求失败");
                });

        // The listener goes on the same adapter instance that the callback fills later, so it
        // takes effect as soon as items are shown.
        mineInfoHelpAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // 点击item后的逻辑。
                HelpDataBean aitem = (HelpDataBean) adapter.getItem(position);
                // The tapped row's bean supplies the URL, passed under "WValue" together with the
                // fixed "WKey" value "4".
                Router.newIntent(context).to(WebViewsActivity.class)
                        .putString("WKey", "4")
                        .putString("WValue", aitem.getWebUrl())
                        .launch();
            }
        });

    }

    @Override
    public Object newP() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_mine_help;
    }

    /**
     * Only the back icon is bound, so the id check always matches here.
     */
    @OnClick({R.id.iv_basetopview_back})
    public void onClick(View view) {
        if (view.getId() == R.id.iv_basetopview_back) {
            onBackPressed();
        }
    }

}
