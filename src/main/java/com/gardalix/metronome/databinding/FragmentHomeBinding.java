/*
 * View binding for the fragment_home layout: a LinearLayout root holding a CustomViewPager, four
 * icon ImageViews, four plain View lines, TextViews for jiePaiData, musicStyle and openVipText,
 * the openVipBtn and rightContent LinearLayouts, the saveBpm FrameLayout and the startPaly,
 * userLogin, yuanPage1 and yuanPage2 ImageViews. inflate builds the tree from the layout resource
 * and passes it to bind. bind resolves all nineteen children by ID in declaration order and
 * constructs the binding only once every lookup succeeds, so each public field is non-null after
 * bind returns.
 */
package com.gardalix.metronome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.gardalix.metronome.R;
import com.gardalix.metronome.view.CustomViewPager;

public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as CustomViewPager, so the layout must declare that class for home_view_pager or the
   * assignment from findViewById throws ClassCastException.
   */
  @NonNull
  public final CustomViewPager homeViewPager;

  @NonNull
  public final ImageView icon1;

  @NonNull
  public final ImageView icon2;

  @NonNull
  public final ImageView icon3;

  @NonNull
  public final ImageView icon4;

  @NonNull
  public final TextView jiePaiData;

  /**
   * The four line fields are typed as plain View, so any widget class in the layout satisfies
   * them.
   */
  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final View line3;

  @NonNull
  public final View line4;

  @NonNull
  public final TextView musicStyle;

  @NonNull
  public final LinearLayout openVipBtn;

  @NonNull
  public final TextView openVipText;

  @NonNull
  public final LinearLayout rightContent;

  @NonNull
  public final FrameLayout saveBpm;

  @NonNull
  public final ImageView startPaly;

  @NonNull
  public final ImageView userLogin;

  @NonNull
  public final ImageView yuanPage1;

  @NonNull
  public final ImageView yuanPage2;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private FragmentHomeBinding(@NonNull LinearLayout rootView,
      @NonNull CustomViewPager homeViewPager, @NonNull ImageView icon1, @NonNull ImageView icon2,
      @NonNull ImageView icon3, @NonNull ImageView icon4, @NonNull TextView jiePaiData,
      @NonNull View line1, @NonNull View line2, @NonNull View line3, @NonNull View line4,
      @NonNull TextView musicStyle, @NonNull LinearLayout openVipBtn,
      @NonNull TextView openVipText, @NonNull LinearLayout rightContent,
      @NonNull FrameLayout saveBpm, @NonNull ImageView startPaly, @NonNull ImageView userLogin,
      @NonNull ImageView yuanPage1, @NonNull ImageView yuanPage2) {
    this.rootView = rootView;
    this.homeViewPager = homeViewPager;
    this.icon1 = icon1;
    this.icon2 = icon2;
    this.icon3 = icon3;
    this.icon4 = icon4;
    this.jiePaiData = jiePaiData;
    this.line1 = line1;
    this.line2 = line2;
    this.line3 = line3;
    this.line4 = line4;
    this.musicStyle = musicStyle;
    this.openVipBtn = openVipBtn;
    this.openVipText = openVipText;
    this.rightContent = rightContent;
    this.saveBpm = saveBpm;
    this.startPaly = startPaly;
    this.userLogin = userLogin;
    this.yuanPage1 = yuanPage1;
    this.yuanPage2 = yuanPage2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflation never attaches. When attachToParent is true the view is
    // added afterwards, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // Records the ID under lookup, so on a break it identifies which of the nineteen views was
    // missing.
    int id;
    // Any null lookup jumps past the return to the throw below. For example, a layout lacking
    // save_bpm passes the first fourteen checks, breaks at saveBpm, and the message names
    // save_bpm.
    missingId: {
      id = R.id.home_view_pager;
      CustomViewPager homeViewPager = rootView.findViewById(R.id.home_view_pager);
      if (homeViewPager == null) {
        break missingId;
      }

      id = R.id.icon1;
      ImageView icon1 = rootView.findViewById(R.id.icon1);
      if (icon1 == null) {
        break missingId;
      }

      id = R.id.icon2;
      ImageView icon2 = rootView.findViewById(R.id.icon2);
      if (icon2 == null) {
        break missingId;
      }

      id = R.id.icon3;
      ImageView icon3 = rootView.findViewById(R.id.icon3);
      if (icon3 == null) {
        break missingId;
      }

      id = R.id.icon4;
      ImageView icon4 = rootView.findViewById(R.id.icon4);
      if (icon4 == null) {
        break missingId;
      }

      id = R.id.jie_pai_data;
      TextView jiePaiData = rootView.findViewById(R.id.jie_pai_data);
      if (jiePaiData == null) {
        break missingId;
      }

      id = R.id.line1;
      // Looked up as a plain View, so only presence is checked here, not the widget type.
      View line1 = rootView.findViewById(R.id.line1);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line2;
      View line2 = rootView.findViewById(R.id.line2);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.line3;
      View line3 = rootView.findViewById(R.id.line3);
      if (line3 == null) {
        break missingId;
      }

      id = R.id.line4;
      View line4 = rootView.findViewById(R.id.line4);
      if (line4 == null) {
        break missingId;
      }

      id = R.id.music_style;
      TextView musicStyle = rootView.findViewById(R.id.music_style);
      if (musicStyle == null) {
        break missingId;
      }

      id = R.id.open_vip_btn;
      LinearLayout openVipBtn = rootView.findViewById(R.id.open_vip_btn);
      if (openVipBtn == null) {
        break missingId;
      }

      id = R.id.open_vip_text;
      TextView openVipText = rootView.findViewById(R.id.open_vip_text);
      if (openVipText == null) {
        break missingId;
      }

      id = R.id.right_content;
      LinearLayout rightContent = rootView.findViewById(R.id.right_content);
      if (rightContent == null) {
        break missingId;
      }

      id = R.id.save_bpm;
      FrameLayout saveBpm = rootView.findViewById(R.id.save_bpm);
      if (saveBpm == null) {
        break missingId;
      }

      id = R.id.start_paly;
      ImageView startPaly = rootView.findViewById(R.id.start_paly);
      if (startPaly == null) {
        break missingId;
      }

      id = R.id.user_login;
      ImageView userLogin = rootView.findViewById(R.id.user_login);
      if (userLogin == null) {
        break missingId;
      }

      id = R.id.yuan_page1;
      ImageView yuanPage1 = rootView.findViewById(R.id.yuan_page1);
      if (yuanPage1 == null) {
        break missingId;
      }

      id = R.id.yuan_page2;
      ImageView yuanPage2 = rootView.findViewById(R.id.yuan_page2);
      if (yuanPage2 == null) {
        break missingId;
      }

      // Arguments follow the constructor's order. The cast to LinearLayout throws if the layout's
      // root is another type.
      return new FragmentHomeBinding((LinearLayout) rootView, homeViewPager, icon1, icon2, icon3,
          icon4, jiePaiData, line1, line2, line3, line4, musicStyle, openVipBtn, openVipText,
          rightContent, saveBpm, startPaly, userLogin, yuanPage1, yuanPage2);
    }
    // getResourceName turns the numeric ID into its package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
