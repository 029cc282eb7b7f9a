/*
 * Binds each city entry into an adapter_cityaddress row, showing the region name plus a prefix
 * letter that is hidden when the entry has no prefix.
 */
package com.android.edbluetoothproject.com.android.viewmines.adapters;

import com.android.edbluetoothproject.R;
import com.android.edbluetoothproject.com.android.net.bean.BaseResponseBean;
import com.android.edbluetoothproject.com.android.utils.CommonUtility;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * 城市选择
 */
public class MineInfoCityAddressListAdapter  extends BaseQuickAdapter<BaseResponseBean.ResponseCityAddressBean, BaseViewHolder> {

	public MineInfoCityAddressListAdapter() {
		super(R.layout.adapter_cityaddress);
	}

	@Override
	protected void convert(BaseViewHolder helper, BaseResponseBean.ResponseCityAddressBean item) {
		// A null entry leaves the recycled row showing whatever it held before.
		if (!CommonUtility.Utility.isNull(item))
		{
			helper.setText(R.id.tv_item_cityaddress_name,item.getRegionName());
			helper.setText(R.id.tv_item_cityaddress_zm,item.getPrefix());
			if (CommonUtility.Utility.isNull(item.getPrefix()))
			{
				// The letter view is hidden but stays in the layout, and its empty prefix text is
				// replaced with Z.
				helper.setVisible(R.id.tv_item_cityaddress_zm,false);
				helper.setText(R.id.tv_item_cityaddress_zm,"Z");
			}
			else
			{
				helper.setVisible(R.id.tv_item_cityaddress_zm,true);
			}

		}
	}
}
