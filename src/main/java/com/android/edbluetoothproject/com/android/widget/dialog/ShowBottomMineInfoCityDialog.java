/*
 * Bottom sheet listing cities in a RecyclerView through MineInfoCityAddressListAdapter. A tap on a
 * row passes that row's bean to the IBottomMineInfoCliclListener. The close icon likewise only
 * notifies the listener; the dialog itself never calls dismiss. The city list is supplied once in
 * the constructor and shown again each time the view is bound.
 */
package com.android.edbluetoothproject.com.android.widget.dialog;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.android.edbluetoothproject.R;
import com.android.edbluetoothproject.com.android.net.bean.BaseResponseBean;
import com.android.edbluetoothproject.com.android.utils.custombottomdialog.BaseBottomDialog;
import com.android.edbluetoothproject.com.android.viewmines.adapters.MineInfoCityAddressListAdapter;
import com.android.edbluetoothproject.com.android.widget.dialog.interfaces.IBottomMineInfoCliclListener;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

/**
 * 城市选择dialog
 */
public class ShowBottomMineInfoCityDialog extends BaseBottomDialog {
    private Context context;
    private ImageView ivClose;
    private RecyclerView recyclerView;
    private IBottomMineInfoCliclListener iBottomMineInfoCliclListener;
    private List<BaseResponseBean.ResponseCityAddressBean> beanList;
    private MineInfoCityAddressListAdapter mineInfoCityAddressListAdapter;
    /**
     * The adapter is created once per dialog instance and reused across repeated bindView calls.
     * beanList is stored as given and is indexed by click position later.
     */
    public ShowBottomMineInfoCityDialog(Context context, IBottomMineInfoCliclListener iBottomMineInfoCliclListener,  List<BaseResponseBean.ResponseCityAddressBean> beanList) {
        this.context=context;
        this.iBottomMineInfoCliclListener=iBottomMineInfoCliclListener;
        this.beanList=beanList;
        mineInfoCityAddressListAdapter=new MineInfoCityAddressListAdapter();
    }

    @Override
    public float getDimAmount() {
        return 0.5f;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.view_mine_bottom_infocity;
    }

    @Override
    public boolean getCancelOutside() {
        return false;
    }

    @Override
    public void bindView(final View v) {
        ivClose=(ImageView)v.findViewById(R.id.iv_minebottom_close);
        recyclerView=(RecyclerView)v.findViewById(R.id.rv_minebottom_infocity);
        // setNewData replaces, so each bindView on the same dialog lists the cities once.
        mineInfoCityAddressListAdapter.setNewData(beanList);
        // Rows stack vertically, one city per row, using the context passed to the constructor.
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(mineInfoCityAddressListAdapter);
        mineInfoCityAddressListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes beanList directly. This matches the rows because setNewData
                // handed the adapter that same list: a tap on the third row sends beanList.get(2).
                iBottomMineInfoCliclListener.onItemClickListener(beanList.get(position));
            }
        });
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                iBottomMineInfoCliclListener.onCloseClickListener();
            }
        });
    }
}
