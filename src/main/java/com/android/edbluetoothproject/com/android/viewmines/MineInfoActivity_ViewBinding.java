/*
 * Connects MineInfoActivity's view fields to the views in its layout and sends clicks to the
 * activity. The constructor looks up each required id under the source view and casts it into the
 * matching target field. For each clickable view it also keeps the view in a private field and
 * attaches a debouncing listener that calls target.onClick. unbind must run once: it nulls the
 * activity fields and detaches every listener, and a second call throws.
 */
package com.android.edbluetoothproject.com.android.viewmines;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.edbluetoothproject.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Binds MineInfoActivity's views; the seven clickable ones all go to its onClick.
 */
public class MineInfoActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind reads null here as a sign that it has already
   * run.
   */
  private MineInfoActivity target;

  /**
   * The click views are kept only so that unbind can remove their listeners; most of them are also
   * stored in a field of the activity.
   */
  private View backView;

  private View saveView;

  private View birthdayClickView;

  private View heightClickView;

  private View diseaseClickView;

  private View addressClickView;

  /**
   * The test-activity row has no field in the activity, so this reference is the only way unbind
   * can reach it to detach its listener.
   */
  private View testActivityView;

  @UiThread
  public MineInfoActivity_ViewBinding(MineInfoActivity target) {
    // Searches from the window's decor view, so setContentView must already have run; otherwise
    // findRequiredView finds no required view and throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MineInfoActivity_ViewBinding(final MineInfoActivity target, View source) {
    // Stored before any lookup so that unbind can find the activity later.
    this.target = target;

    View view;
    // findRequiredView fails with the quoted description if the id is missing; the same view
    // object is then cast into the field and kept for the listener.
    view = Utils.findRequiredView(source, R.id.iv_mineinfo_back, "field 'ivBasetopviewBack' and method 'onClick'");
    target.ivBasetopviewBack = Utils.castView(view, R.id.iv_mineinfo_back, "field 'ivBasetopviewBack'", ImageView.class);
    backView = view;
    // The debounce flag is static, and Screens.fresh resets it. A tap on any bound view therefore
    // blocks taps on all of them until the main looper runs the re-enable, so two fast taps
    // produce one onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the clicked view, which lets the single onClick tell the seven sources apart by
        // id.
        target.onClick(p0);
      }
    });
    // Display-only views are looked up and cast in one step, with no listener attached.
    target.imgDevicesCircleDevices = Utils.findRequiredViewAsType(source, R.id.img_devices_circle_devices, "field 'imgDevicesCircleDevices'", CircleImageView.class);
    target.rlMineinfoHead = Utils.findRequiredViewAsType(source, R.id.rl_mineinfo_head, "field 'rlMineinfoHead'", RelativeLayout.class);
    target.txtMineinfoTitle = Utils.findRequiredViewAsType(source, R.id.txt_mineinfo_title, "field 'txtMineinfoTitle'", TextView.class);
    target.tvBasetopviewTitle = Utils.findRequiredViewAsType(source, R.id.tv_mineinfo_title, "field 'tvBasetopviewTitle'", TextView.class);
    target.tvBasetopviewRighttitle = Utils.findRequiredViewAsType(source, R.id.tv_mineinfo_righttitle, "field 'tvBasetopviewRighttitle'", TextView.class);
    target.ivBasetopviewRightimg = Utils.findRequiredViewAsType(source, R.id.iv_mineinfo_rightimg, "field 'ivBasetopviewRightimg'", ImageView.class);
    target.txtInfoDate = Utils.findRequiredViewAsType(source, R.id.txt_mineinfo_date, "field 'txtInfoDate'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_mineinfo_birthday, "field 'birthdayView' and method 'onClick'");
    target.birthdayView = Utils.castView(view, R.id.rl_mineinfo_birthday, "field 'birthdayView'", RelativeLayout.class);
    birthdayClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.txtHeight = Utils.findRequiredViewAsType(source, R.id.txt_mineinfo_height, "field 'txtHeight'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_mineinfo_height, "field 'heightView' and method 'onClick'");
    target.heightView = Utils.castView(view, R.id.rl_mineinfo_height, "field 'heightView'", RelativeLayout.class);
    heightClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The weight field is an EditText that the user types into, and it gets no click listener.
    target.inputWeight = Utils.findRequiredViewAsType(source, R.id.et_mineinfo_inputweight, "field 'inputWeight'", EditText.class);
    target.rlMineinfoWeight = Utils.findRequiredViewAsType(source, R.id.rl_mineinfo_weight, "field 'rlMineinfoWeight'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_mineinfo_address, "field 'addressView' and method 'onClick'");
    target.addressView = Utils.castView(view, R.id.rl_mineinfo_address, "field 'addressView'", RelativeLayout.class);
    addressClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_mineinfo_save, "field 'txtSave' and method 'onClick'");
    target.txtSave = Utils.castView(view, R.id.tv_mineinfo_save, "field 'txtSave'", TextView.class);
    saveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvMineinfoAddress = Utils.findRequiredViewAsType(source, R.id.tv_mineinfo_address, "field 'tvMineinfoAddress'", TextView.class);
    target.tvMineinfoWeight = Utils.findRequiredViewAsType(source, R.id.tv_mineinfo_weight, "field 'tvMineinfoWeight'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_mineinfo_disease_information, "field 'tvDiseaseInfomationTitle' and method 'onClick'");
    target.tvDiseaseInfomationTitle = Utils.castView(view, R.id.tv_mineinfo_disease_information, "field 'tvDiseaseInfomationTitle'", TextView.class);
    diseaseClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // 只有点击, 没有字段
    view = Utils.findRequiredView(source, R.id.rl_mineinfo_testactivity, "method 'onClick'");
    testActivityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local before the field is cleared, so a second unbind sees null and throws
    // instead of touching the views again.
    MineInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every field that the constructor set; activity code that reads these fields after
    // unbind gets null.
    target.ivBasetopviewBack = null;
    target.imgDevicesCircleDevices = null;
    target.rlMineinfoHead = null;
    target.txtMineinfoTitle = null;
    target.tvBasetopviewTitle = null;
    target.tvBasetopviewRighttitle = null;
    target.ivBasetopviewRightimg = null;
    target.txtInfoDate = null;
    target.birthdayView = null;
    target.txtHeight = null;
    target.heightView = null;
    target.inputWeight = null;
    target.rlMineinfoWeight = null;
    target.addressView = null;
    target.txtSave = null;
    target.tvMineinfoAddress = null;
    target.tvMineinfoWeight = null;
    target.tvDiseaseInfomationTitle = null;

    // Each listener holds the target captured in the constructor, so clearing the listeners
    // removes the path from these views back to the activity.
    backView.setOnClickListener(null);
    backView = null;
    saveView.setOnClickListener(null);
    saveView = null;
    birthdayClickView.setOnClickListener(null);
    birthdayClickView = null;
    heightClickView.setOnClickListener(null);
    heightClickView = null;
    diseaseClickView.setOnClickListener(null);
    diseaseClickView = null;
    addressClickView.setOnClickListener(null);
    addressClickView = null;
    testActivityView.setOnClickListener(null);
    testActivityView = null;
  }
}
