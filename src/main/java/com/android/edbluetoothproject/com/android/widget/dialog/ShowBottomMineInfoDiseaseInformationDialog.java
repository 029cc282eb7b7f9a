/*
 * Bottom sheet for seven yes/no disease-history questions, each answered with a pair of radio
 * buttons. bindView restores the choices from a JSON string of DiseaseInforMationSaveBean, or
 * checks every No when there is none. Save rebuilds a bean from the checked buttons and passes its
 * JSON to the listener. That same string can be fed back through the constructor or setJsonStr to
 * show the saved answers again. The close icon dismisses the dialog directly, while Save leaves it
 * open.
 */
package com.android.edbluetoothproject.com.android.widget.dialog;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.android.edbluetoothproject.R;
import com.android.edbluetoothproject.com.android.utils.CommonUtility;
import com.android.edbluetoothproject.com.android.utils.custombottomdialog.BaseBottomDialog;
import com.android.edbluetoothproject.com.android.viewmines.beans.DiseaseInforMationSaveBean;
import com.android.edbluetoothproject.com.android.widget.dialog.interfaces.IBottomMineInfoDiseaseInforMationSavelListener;

/**
 *疾病信息弹窗
 */
public class ShowBottomMineInfoDiseaseInformationDialog extends BaseBottomDialog {
    private Context context;
    private ImageView ivClose;
    private TextView tvSave;
    private IBottomMineInfoDiseaseInforMationSavelListener iBottomMineInfoDiseaseInforMationSavelListener;
    private String jsonStr="";

    public ShowBottomMineInfoDiseaseInformationDialog(Context context, IBottomMineInfoDiseaseInforMationSavelListener iBottomMineInfoDiseaseInforMationSavelListener, String  jsonStr) {
        this.context=context;
        this.iBottomMineInfoDiseaseInforMationSavelListener=iBottomMineInfoDiseaseInforMationSavelListener;
        this.jsonStr=jsonStr;

    }

    /**
     * jsonStr is read only in bindView, so a new value affects the buttons the next time the view
     * is bound, not the view already showing.
     */
    public void setJsonStr(String jsonStr) {
        this.jsonStr = jsonStr;
    }

    @Override
    public float getDimAmount() {
        return 0.5f;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.view_mine_bottom_info_disease_information;
    }

    @Override
    public boolean getCancelOutside() {
        return false;
    }

    private RadioGroup rgTang,rgXueZhi,rgQianLieXian,rgXueYa,rgXiYan,rgJingShen;
    /**
     * Seven Yes/No pairs, one per DiseaseInforMationSaveBean field, in the same order as the bean
     * declares them.
     */
    private RadioButton rbTangYes,rbTangNo,rbXzYes,rbXzNo,rbQlxYes,rbQlxNo,rbXueYaYes,rbXueYaNo,rbXyYes,rbXyNo,rbXjYes,rbXjNo,rbJsYes,rbJsNo;

    @Override
    public void bindView(final View v) {
        ivClose=(ImageView)v.findViewById(R.id.iv_minebottom_close);
        tvSave=(TextView) v.findViewById(R.id.tv_minebottom_save);

        rbTangYes=(RadioButton)v.findViewById(R.id.rbTangYes);
        rbTangNo=(RadioButton)v.findViewById(R.id.rbTangNo);

        rbXzYes=(RadioButton)v.findViewById(R.id.rbXzYes);
        rbXzNo=(RadioButton)v.findViewById(R.id.rbXzNo);

        rbQlxYes=(RadioButton)v.findViewById(R.id.rbQlxYes);
        rbQlxNo=(RadioButton)v.findViewById(R.id.rbQlxNo);

        rbXueYaYes=(RadioButton)v.findViewById(R.id.rbXueYaYes);
        rbXueYaNo=(RadioButton)v.findViewById(R.id.rbXueYaNo);

        rbXyYes=(RadioButton)v.findViewById(R.id.rbXyYes);
        rbXyNo=(RadioButton)v.findViewById(R.id.rbXyNo);

        rbXjYes=(RadioButton)v.findViewById(R.id.rbXjYes);
        rbXjNo=(RadioButton)v.findViewById(R.id.rbXjNo);

        rbJsYes=(RadioButton)v.findViewById(R.id.rbJsYes);
        rbJsNo=(RadioButton)v.findViewById(R.id.rbJsNo);



        // Restoring saved answers: each field is compared with exactly 是 to check Yes, and any
        // other string checks No.
        if (!CommonUtility.Utility.isNull(jsonStr))
        {
            DiseaseInforMationSaveBean bean= JSON.parseObject(jsonStr, DiseaseInforMationSaveBean.class);
            if (bean.getTang().equals("是"))
            {
                rbTangYes.setChecked(true);
            }
            else
            {
                rbTangNo.setChecked(true);
            }

            if (bean.getXueZhi().equals("是"))
            {
                rbXzYes.setChecked(true);
            }
            else
            {
                rbXzNo.setChecked(true);
            }
            if (bean.getQianLieXian().equals("是"))
            {
                rbQlxYes.setChecked(true);
            }
            else
            {
                rbQlxNo.setChecked(true);
            }
            if (bean.getXueYa().equals("是"))
            {
                rbXueYaYes.setChecked(true);
            }
            else
            {
                rbXueYaNo.setChecked(true);
            }
            if (bean.getXiYan().equals("是"))
            {
                rbXyYes.setChecked(true);
            }
            else
            {
                rbXyNo.setChecked(true);
            }
            if (bean.getXuJiu().equals("是"))
            {
                rbXjYes.setChecked(true);
            }
            else
            {
                rbXjNo.setChecked(true);
            }
            if (bean.getJingShen().equals("是"))
            {
                rbJsYes.setChecked(true);
            }
            else
            {
                rbJsNo.setChecked(true);
            }
        }
        else
        {
            // With no saved JSON every question starts on No, so pressing Save without changes
            // sends 否 for all seven.
            rbXueYaNo.setChecked(true);
            rbJsNo.setChecked(true);
            rbXjNo.setChecked(true);
            rbXyNo.setChecked(true);
            rbQlxNo.setChecked(true);
            rbXzNo.setChecked(true);
            rbTangNo.setChecked(true);
        }




        // Builds a fresh bean from the button states at tap time. If both buttons of a pair were
        // checked, the No test runs second and wins. If neither was checked, the field stays null,
        // and fastjson's toJSONString leaves null fields out by default, so that key is missing
        // from the JSON. Example: Tang on Yes and the rest on No gives tang 是 and six keys set to
        // 否.
        tvSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DiseaseInforMationSaveBean bean=new DiseaseInforMationSaveBean();
                if (rbTangYes.isChecked())
                {
                    bean.setTang("是");
                }
                if (rbTangNo.isChecked())
                {
                    bean.setTang("否");
                }

                if (rbXzYes.isChecked())
                {
                    bean.setXueZhi("是");
                }
                if (rbXzNo.isChecked())
                {
                    bean.setXueZhi("否");
                }

                if (rbQlxYes.isChecked())
                {
                    bean.setQianLieXian("是");
                }
                if (rbQlxNo.isChecked())
                {
                    bean.setQianLieXian("否");
                }

                if (rbXueYaYes.isChecked())
                {
                    bean.setXueYa("是");
                }
                if (rbXueYaNo.isChecked())
                {
                    bean.setXueYa("否");
                }

                if (rbXyYes.isChecked())
                {
                    bean.setXiYan("是");
                }
                if (rbXyNo.isChecked())
                {
                    bean.setXiYan("否");
                }

                if (rbXjYes.isChecked())
                {
                    bean.setXuJiu("是");
                }
                if (rbXjNo.isChecked())
                {
                    bean.setXuJiu("否");
                }

                if (rbJsYes.isChecked())
                {
                    bean.setJingShen("是");
                }
                if (rbJsNo.isChecked())
                {
                    bean.setJingShen("否");
                }

                // The listener receives the JSON text rather than the bean; this dialog keeps no
                // copy of it.
                iBottomMineInfoDiseaseInforMationSavelListener.onDiseaseInforMationSaveClickListener(JSON.toJSONString(bean));
            }
        });
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing does not notify the listener, so changes that were never saved are
                // dropped.
                dismiss();
            }
        });
    }
}
