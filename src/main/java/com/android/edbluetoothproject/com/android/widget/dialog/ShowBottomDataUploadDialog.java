/*
 * Bottom sheet for entering test data: birthday, height, weight and address. The values passed to
 * the constructor are shown when the view is bound. Taps on the birthday, height and address rows
 * are forwarded to an IBottomDataUploadCliclListener. New values are written in later through the
 * setTv methods, which work only after bindView has found the views. Save sends the current date,
 * height and weight text to the same listener.
 */
package com.android.edbluetoothproject.com.android.widget.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.edbluetoothproject.R;
import com.android.edbluetoothproject.com.android.utils.CommonUtility;
import com.android.edbluetoothproject.com.android.utils.custombottomdialog.BaseBottomDialog;
import com.android.edbluetoothproject.com.android.widget.dialog.interfaces.IBottomDataUploadCliclListener;

/**
 * 测试数据添加
 */

public class ShowBottomDataUploadDialog extends BaseBottomDialog {  private RelativeLayout rlBirthday,rlHeight,rlAddress;
    private TextView tvDate,tvHeight,tvAddress;
    private EditText etWeight;
    private TextView tvSave;
    private IBottomDataUploadCliclListener iBottomDataUploadCliclListen;
    private String birStr,heightStr,weightStr,addressStr;
    /**
     * The four strings are only stored here. They reach the views in bindView, where any that
     * CommonUtility reports as null are skipped.
     */
    public ShowBottomDataUploadDialog(IBottomDataUploadCliclListener iBottomDataUploadCliclListen, String  birStr,String  heightStr,String  weightStr,String  addressStr) {
        this.iBottomDataUploadCliclListen=iBottomDataUploadCliclListen;
        this.birStr=birStr;
        this.heightStr=heightStr;
        this.weightStr=weightStr;
        this.addressStr=addressStr;

    }

    /**
     * Dims the content behind the sheet to half strength; because getCancelOutside returns false,
     * a tap outside the sheet does not close it.
     */
    @Override
    public float getDimAmount() {
        return 0.5f;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.view_data_bottom_uploaddata;
    }

    @Override
    public boolean getCancelOutside() {
        return false;
    }

    @Override
    public void bindView(final View v) {
        rlBirthday=(RelativeLayout)v.findViewById(R.id.rl_bottomdialog_uploaddata_birthday);
        rlHeight=(RelativeLayout)v.findViewById(R.id.rl_bottomdialog_uploaddata_height);
        etWeight=(EditText) v.findViewById(R.id.et_bottomdialog_uploaddata_inputweight);
        rlAddress=(RelativeLayout)v.findViewById(R.id.rl_bottomdialog_uploaddata_address);
        tvDate=(TextView) v.findViewById(R.id.txt_bottomdialog_uploaddata_date);
        tvHeight=(TextView) v.findViewById(R.id.txt_bottomdialog_uploaddata_height);
        tvAddress=(TextView) v.findViewById(R.id.tv_bottomdialog_uploaddata_address);
        tvSave=(TextView)v.findViewById(R.id.tv_bottomdialog_uploaddata_save);
        // Prefill uses the public setters, so preset values get the same formatString formatting
        // and 333333 text colour as values set later.
        if (!CommonUtility.Utility.isNull(birStr))
        {
            setTvDate(birStr);
        }
        if (!CommonUtility.Utility.isNull(heightStr))
        {
            setTvHeight(heightStr);
        }
        if (!CommonUtility.Utility.isNull(weightStr))
        {
            setTvWeight(weightStr);
        }
        if (!CommonUtility.Utility.isNull(addressStr))
        {
            setTvAddress(addressStr);
        }
        // The row clicks do nothing in this class beyond notifying the listener; the listener must
        // be non-null or every tap throws.
        rlBirthday.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                iBottomDataUploadCliclListen.onBirthdayClickListener();
            }
        });
        rlHeight.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                iBottomDataUploadCliclListen.onHeightClickListener();
            }
        });
        rlAddress.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                iBottomDataUploadCliclListen.onAddressClickListener();
            }
        });
        tvSave.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The views are read at tap time, so this sends whatever they show at that moment,
                // including anything typed into the weight field; the address is not part of this
                // call.
                iBottomDataUploadCliclListen.onSendDataClicklistener(tvDate.getText().toString(),tvHeight.getText().toString(),etWeight.getText().toString());
            }
        });
    }
    /**
     * Each setter formats the text and switches the view to the 333333 colour; called before
     * bindView, the view field is still null and the call throws.
     */
    public void setTvDate(String dateStr) {
        tvDate.setText(CommonUtility.UIUtility.formatString(dateStr));
        tvDate.setTextColor(getResources().getColor(R.color.color_333333));
    }
    public void setTvHeight(String heightStr) {
        tvHeight.setText(CommonUtility.UIUtility.formatString(heightStr));
        tvHeight.setTextColor(getResources().getColor(R.color.color_333333));
    }
    /**
     * Weight sits in an EditText, so the user can still change the value written here before
     * pressing Save.
     */
    public void setTvWeight(String weightStr) {
        etWeight.setText(CommonUtility.UIUtility.formatString(weightStr));
        etWeight.setTextColor(getResources().getColor(R.color.color_333333));
    }
    public void setTvAddress(String addressStr) {
        tvAddress.setText(CommonUtility.UIUtility.formatString(addressStr));
        tvAddress.setTextColor(getResources().getColor(R.color.color_333333));
    }
}
