/*
 * Connects PersonalFragment's view fields to the inflated personal-page layout and sends clicks on
 * some of those views to the fragment's handler methods. In bind, each id is looked up in the
 * source view, cast to the field's type and stored on the target. For clickable views a debouncing
 * listener is then attached that calls the matching fragment method. ButterKnife.bind and
 * ButterKnife.unbind in PersonalFragment reach this class's bind and unbind, which must run in
 * that order around the view's lifetime.
 */
package com.sytavel.jandl.baixian.modules.User;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sytavel.jandl.baixian.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * The type bound lets the same binder fill a PersonalFragment or any subclass of it, since it only
 * touches fields and methods declared there.
 */
public class PersonalFragment$$ViewBinder<T extends PersonalFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup uses findRequiredView, which throws if the id is not in the source view, with the
   * description string in the message. A layout missing any of these ids therefore fails here,
   * when the view is created, rather than later at first use. castView likewise fails if the
   * view's class does not match the field's declared type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup; each block overwrites it before attaching its
    // listener, so a listener always goes on the view just found.
    View view;
    view = finder.findRequiredView(source, R.id.top_title_1, "field 'topTitle1'");
    target.topTitle1 = finder.castView(view, R.id.top_title_1, "field 'topTitle1'");
    view = finder.findRequiredView(source, R.id.top_back_1, "field 'topBack1'");
    target.topBack1 = finder.castView(view, R.id.top_back_1, "field 'topBack1'");
    view = finder.findRequiredView(source, R.id.top_menu_1, "field 'topMenu1'");
    target.topMenu1 = finder.castView(view, R.id.top_menu_1, "field 'topMenu1'");
    // The description names both the field and the method because this one view gets a field and a
    // click listener.
    view = finder.findRequiredView(source, R.id.top_more_1, "field 'topMore1' and method 'settingLisenter'");
    target.topMore1 = finder.castView(view, R.id.top_more_1, "field 'topMore1'");
    // PersonalFragment.initTopNav runs after bind and calls setOnClickListener on topMore1 again.
    // A view keeps only its last listener, so tapping this view opens SettingActivity instead of
    // calling settingLisenter.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.settingLisenter();
      }
    });
    view = finder.findRequiredView(source, R.id.persona_image, "field 'personaImage'");
    target.personaImage = finder.castView(view, R.id.persona_image, "field 'personaImage'");
    view = finder.findRequiredView(source, R.id.persona_username, "field 'personaUsername'");
    target.personaUsername = finder.castView(view, R.id.persona_username, "field 'personaUsername'");
    view = finder.findRequiredView(source, R.id.persona_time, "field 'personaTime'");
    target.personaTime = finder.castView(view, R.id.persona_time, "field 'personaTime'");
    // The whole user-info row calls loginLisenter, which only reacts while the fragment has no
    // logged-in user.
    view = finder.findRequiredView(source, R.id.persona_userInfo, "field 'personaUserInfo' and method 'loginLisenter'");
    target.personaUserInfo = finder.castView(view, R.id.persona_userInfo, "field 'personaUserInfo'");
    // The debouncing listener filters rapid repeat clicks, so a double tap does not start two
    // screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.loginLisenter();
      }
    });
    // The supplier and buyer certification rows use different handlers, supploerLisenter and
    // skipBuyerApprove, and both branch on the cached role status.
    view = finder.findRequiredView(source, R.id.persna_Suppliers_Authentication, "field 'persnaSuppliersAuthentication' and method 'supploerLisenter'");
    target.persnaSuppliersAuthentication = finder.castView(view, R.id.persna_Suppliers_Authentication, "field 'persnaSuppliersAuthentication'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.supploerLisenter();
      }
    });
    view = finder.findRequiredView(source, R.id.persna_Buyer_Authentication, "field 'persnaBuyerAuthentication' and method 'skipBuyerApprove'");
    target.persnaBuyerAuthentication = finder.castView(view, R.id.persna_Buyer_Authentication, "field 'persnaBuyerAuthentication'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.skipBuyerApprove();
      }
    });
    view = finder.findRequiredView(source, R.id.persna_my_information_imageview, "field 'persnaMyInformationImageview'");
    target.persnaMyInformationImageview = finder.castView(view, R.id.persna_my_information_imageview, "field 'persnaMyInformationImageview'");
    // The row here calls myInfoLisenter, which opens the user profile; the message badge further
    // down calls myinfoLisenter, a separate method that differs only in letter case.
    view = finder.findRequiredView(source, R.id.persona_My_information, "field 'personaMyInformation' and method 'myInfoLisenter'");
    target.personaMyInformation = finder.castView(view, R.id.persona_My_information, "field 'personaMyInformation'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.myInfoLisenter();
      }
    });
    view = finder.findRequiredView(source, R.id.persna_guanzhu_imageview, "field 'persnaGuanzhuImageview'");
    target.persnaGuanzhuImageview = finder.castView(view, R.id.persna_guanzhu_imageview, "field 'persnaGuanzhuImageview'");
    view = finder.findRequiredView(source, R.id.persona_My_attention, "field 'personaMyAttention' and method 'myAttentionLisenter'");
    target.personaMyAttention = finder.castView(view, R.id.persona_My_attention, "field 'personaMyAttention'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.myAttentionLisenter();
      }
    });
    view = finder.findRequiredView(source, R.id.persna_fabu_imageview, "field 'persnaFabuImageview'");
    target.persnaFabuImageview = finder.castView(view, R.id.persna_fabu_imageview, "field 'persnaFabuImageview'");
    view = finder.findRequiredView(source, R.id.persona_release_in_Purchase_order, "field 'personaReleaseInPurchaseOrder' and method 'releaseOrderLisneter'");
    target.personaReleaseInPurchaseOrder = finder.castView(view, R.id.persona_release_in_Purchase_order, "field 'personaReleaseInPurchaseOrder'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.releaseOrderLisneter();
      }
    });
    view = finder.findRequiredView(source, R.id.persna_canyu_imageview, "field 'persnaCanyuImageview'");
    target.persnaCanyuImageview = finder.castView(view, R.id.persna_canyu_imageview, "field 'persnaCanyuImageview'");
    // This row calls purchaseOrderLisneter, which opens the participated-orders screen. It is a
    // different method from purchaseOrderLisenter, which the my-purchase-order row calls below.
    view = finder.findRequiredView(source, R.id.persona_Participate_in_Purchase_order, "field 'personaParticipateInPurchaseOrder' and method 'purchaseOrderLisneter'");
    target.personaParticipateInPurchaseOrder = finder.castView(view, R.id.persona_Participate_in_Purchase_order, "field 'personaParticipateInPurchaseOrder'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.purchaseOrderLisneter();
      }
    });
    view = finder.findRequiredView(source, R.id.persna_ziyuandan_imageview, "field 'persnaZiyuandanImageview'");
    target.persnaZiyuandanImageview = finder.castView(view, R.id.persna_ziyuandan_imageview, "field 'persnaZiyuandanImageview'");
    view = finder.findRequiredView(source, R.id.persona_My_Resource_list, "field 'personaMyResourceList' and method 'resourceListLisenter'");
    target.personaMyResourceList = finder.castView(view, R.id.persona_My_Resource_list, "field 'personaMyResourceList'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.resourceListLisenter();
      }
    });
    view = finder.findRequiredView(source, R.id.persna_gongyingd_imageview, "field 'persnaGongyingdImageview'");
    target.persnaGongyingdImageview = finder.castView(view, R.id.persna_gongyingd_imageview, "field 'persnaGongyingdImageview'");
    view = finder.findRequiredView(source, R.id.persona_My_Supply_orders, "field 'personaMySupplyOrders' and method 'supplyOrderLisenter'");
    target.personaMySupplyOrders = finder.castView(view, R.id.persona_My_Supply_orders, "field 'personaMySupplyOrders'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.supplyOrderLisenter();
      }
    });
    view = finder.findRequiredView(source, R.id.persna_caigoudan_imageview, "field 'persnaCaigoudanImageview'");
    target.persnaCaigoudanImageview = finder.castView(view, R.id.persna_caigoudan_imageview, "field 'persnaCaigoudanImageview'");
    // This row calls purchaseOrderLisenter, which opens the order list with type 2.
    view = finder.findRequiredView(source, R.id.persona_My_Purchase_order, "field 'personaMyPurchaseOrder' and method 'purchaseOrderLisenter'");
    target.personaMyPurchaseOrder = finder.castView(view, R.id.persona_My_Purchase_order, "field 'personaMyPurchaseOrder'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.purchaseOrderLisenter();
      }
    });
    // The unread-message count text gets no listener; taps land on the enclosing frame bound next.
    view = finder.findRequiredView(source, R.id.persona_myinfo_number, "field 'personaMyinfoNumber'");
    target.personaMyinfoNumber = finder.castView(view, R.id.persona_myinfo_number, "field 'personaMyinfoNumber'");
    view = finder.findRequiredView(source, R.id.persona_myinfo_framelayout, "field 'personaMyinfoFramelayout' and method 'myinfoLisenter'");
    target.personaMyinfoFramelayout = finder.castView(view, R.id.persona_myinfo_framelayout, "field 'personaMyinfoFramelayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.myinfoLisenter();
      }
    });
    // The two pending-order count views have no listeners; the fragment only changes their text
    // and visibility from network callbacks.
    view = finder.findRequiredView(source, R.id.persna_gongyingd_number_1, "field 'persnaGongyingdNumber'");
    target.persnaGongyingdNumber = finder.castView(view, R.id.persna_gongyingd_number_1, "field 'persnaGongyingdNumber'");
    view = finder.findRequiredView(source, R.id.persna_caigoudan_number_1, "field 'persnaCaigoudanNumber'");
    target.persnaCaigoudanNumber = finder.castView(view, R.id.persna_caigoudan_number_1, "field 'persnaCaigoudanNumber'");
  }

  /**
   * Every field assigned in bind is reset here, so after the fragment's view is destroyed it holds
   * no view references. Network callbacks that finish later then see null fields, which is why
   * getSuNumber in the fragment checks its badge views before using them.
   */
  @Override public void unbind(T target) {
    target.topTitle1 = null;
    target.topBack1 = null;
    target.topMenu1 = null;
    target.topMore1 = null;
    target.personaImage = null;
    target.personaUsername = null;
    target.personaTime = null;
    target.personaUserInfo = null;
    target.persnaSuppliersAuthentication = null;
    target.persnaBuyerAuthentication = null;
    target.persnaMyInformationImageview = null;
    target.personaMyInformation = null;
    target.persnaGuanzhuImageview = null;
    target.personaMyAttention = null;
    target.persnaFabuImageview = null;
    target.personaReleaseInPurchaseOrder = null;
    target.persnaCanyuImageview = null;
    target.personaParticipateInPurchaseOrder = null;
    target.persnaZiyuandanImageview = null;
    target.personaMyResourceList = null;
    target.persnaGongyingdImageview = null;
    target.personaMySupplyOrders = null;
    target.persnaCaigoudanImageview = null;
    target.personaMyPurchaseOrder = null;
    target.personaMyinfoNumber = null;
    target.personaMyinfoFramelayout = null;
    target.persnaGongyingdNumber = null;
    target.persnaCaigoudanNumber = null;
  }
}
