/*
 * Lists help articles as rows of the adapter_devicesguide layout, each showing only the article
 * title.
 */
package com.android.edbluetoothproject.com.android.viewmines.adapters;

import com.android.edbluetoothproject.R;
import com.android.edbluetoothproject.com.android.viewmines.beans.HelpDataBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class MineInfoHelpAdapter  extends BaseQuickAdapter<HelpDataBean, BaseViewHolder> {
	public MineInfoHelpAdapter() {
		super(R.layout.adapter_devicesguide);
	}

	@Override
	protected void convert(BaseViewHolder helper, HelpDataBean item) {
		// The item is used without a null check, so every entry in the adapter data must be
		// non-null.
		helper.setText(R.id.tv_adapter_devicesguide_name,item.getArtTitle());
	}
}
