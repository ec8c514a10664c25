/*
 * Defines a ButterKnife ViewBinder that wires one list row's widgets into the detail adapter's
 * ViewHolder and releases them again. ButterKnife.bind, called from the ViewHolder constructor,
 * uses this binder to look up each widget by resource id in the row's view tree and assign it to
 * the matching holder field. unbind sets all of those fields back to null.
 */
package com.sytavel.jandl.baixian.modules.User;

import android.view.View;

import butterknife.ButterKnife;

import com.sytavel.jandl.baixian.R;

/**
 * The type parameter is limited to the adapter's ViewHolder, so every field written below is one
 * of that holder's annotated widgets.
 */
public class My_Resource_List_Throught_Detailed_Adapter$ViewHolder$$ViewBinder<T extends My_Resource_List_Throught_Detailed_Adapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Pairs each lookup with a cast. findRequiredView throws with the quoted field description if
   * the id is absent from source, so a layout missing any of these widgets fails at bind time
   * rather than on a later setText. castView converts the View to the field's declared type, which
   * is TextView for every field except the last.
   */
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.mrltda_title, "field 'mrltdaTitle'");
    target.mrltdaTitle = finder.castView(view, R.id.mrltda_title, "field 'mrltdaTitle'");
    view = finder.findRequiredView(source, R.id.mrltda_danjia, "field 'mrltdaDanjia'");
    target.mrltdaDanjia = finder.castView(view, R.id.mrltda_danjia, "field 'mrltdaDanjia'");
    view = finder.findRequiredView(source, R.id.mrltda_textview1, "field 'mrltdaTextview1'");
    target.mrltdaTextview1 = finder.castView(view, R.id.mrltda_textview1, "field 'mrltdaTextview1'");
    view = finder.findRequiredView(source, R.id.mrltda_shengchandi, "field 'mrltdaShengchandi'");
    target.mrltdaShengchandi = finder.castView(view, R.id.mrltda_shengchandi, "field 'mrltdaShengchandi'");
    view = finder.findRequiredView(source, R.id.mrltda_textview2, "field 'mrltdaTextview2'");
    target.mrltdaTextview2 = finder.castView(view, R.id.mrltda_textview2, "field 'mrltdaTextview2'");
    view = finder.findRequiredView(source, R.id.mrltda_guigexinghao, "field 'mrltdaGuigexinghao'");
    target.mrltdaGuigexinghao = finder.castView(view, R.id.mrltda_guigexinghao, "field 'mrltdaGuigexinghao'");
    view = finder.findRequiredView(source, R.id.mrltda_textview3, "field 'mrltdaTextview3'");
    target.mrltdaTextview3 = finder.castView(view, R.id.mrltda_textview3, "field 'mrltdaTextview3'");
    view = finder.findRequiredView(source, R.id.mrltda_kucunshuliang, "field 'mrltdaKucunshuliang'");
    target.mrltdaKucunshuliang = finder.castView(view, R.id.mrltda_kucunshuliang, "field 'mrltdaKucunshuliang'");
    view = finder.findRequiredView(source, R.id.mrltda_textview4, "field 'mrltdaTextview4'");
    target.mrltdaTextview4 = finder.castView(view, R.id.mrltda_textview4, "field 'mrltdaTextview4'");
    view = finder.findRequiredView(source, R.id.mrltda_qixianhuo, "field 'mrltdaQixianhuo'");
    target.mrltdaQixianhuo = finder.castView(view, R.id.mrltda_qixianhuo, "field 'mrltdaQixianhuo'");
    view = finder.findRequiredView(source, R.id.mrltda_textview5, "field 'mrltdaTextview5'");
    target.mrltdaTextview5 = finder.castView(view, R.id.mrltda_textview5, "field 'mrltdaTextview5'");
    view = finder.findRequiredView(source, R.id.mrltda_pingpai, "field 'mrltdaPingpai'");
    target.mrltdaPingpai = finder.castView(view, R.id.mrltda_pingpai, "field 'mrltdaPingpai'");
    view = finder.findRequiredView(source, R.id.mrltda_textview6, "field 'mrltdaTextview6'");
    target.mrltdaTextview6 = finder.castView(view, R.id.mrltda_textview6, "field 'mrltdaTextview6'");
    view = finder.findRequiredView(source, R.id.mrltda_jibie, "field 'mrltdaJibie'");
    target.mrltdaJibie = finder.castView(view, R.id.mrltda_jibie, "field 'mrltdaJibie'");
    view = finder.findRequiredView(source, R.id.mrltda_textview7, "field 'mrltdaTextview7'");
    target.mrltdaTextview7 = finder.castView(view, R.id.mrltda_textview7, "field 'mrltdaTextview7'");
    view = finder.findRequiredView(source, R.id.mrltda_cangku, "field 'mrltdaCangku'");
    target.mrltdaCangku = finder.castView(view, R.id.mrltda_cangku, "field 'mrltdaCangku'");
    view = finder.findRequiredView(source, R.id.mrltda_bodong, "field 'mrltdaBodong'");
    target.mrltdaBodong = finder.castView(view, R.id.mrltda_bodong, "field 'mrltdaBodong'");
    // The field name and the id differ here: mrltdaBodong_hint is bound to R.id.mrltda_textview8,
    // so renaming either side means updating both this lookup and the holder's @Bind annotation.
    view = finder.findRequiredView(source, R.id.mrltda_textview8, "field 'mrltdaBodong_hint'");
    target.mrltdaBodong_hint = finder.castView(view, R.id.mrltda_textview8, "field 'mrltdaBodong_hint'");
    view = finder.findRequiredView(source, R.id.mrltda_beizhu, "field 'mrltdaBeizhu'");
    target.mrltdaBeizhu = finder.castView(view, R.id.mrltda_beizhu, "field 'mrltdaBeizhu'");
    // This is the only widget cast to ImageView, matching the holder's field type. The adapter
    // sets its click listener for add-to-cart.
    view = finder.findRequiredView(source, R.id.mrltda_addgoodscar, "field 'mrltdaAddgoodscar'");
    target.mrltdaAddgoodscar = finder.castView(view, R.id.mrltda_addgoodscar, "field 'mrltdaAddgoodscar'");
  }

  /**
   * Clears the same 20 fields that bind assigns, so the holder no longer refers to the row's
   * widgets. A field added to bind also needs a matching line here.
   */
  @Override public void unbind(T target) {
    target.mrltdaTitle = null;
    target.mrltdaDanjia = null;
    target.mrltdaTextview1 = null;
    target.mrltdaShengchandi = null;
    target.mrltdaTextview2 = null;
    target.mrltdaGuigexinghao = null;
    target.mrltdaTextview3 = null;
    target.mrltdaKucunshuliang = null;
    target.mrltdaTextview4 = null;
    target.mrltdaQixianhuo = null;
    target.mrltdaTextview5 = null;
    target.mrltdaPingpai = null;
    target.mrltdaTextview6 = null;
    target.mrltdaJibie = null;
    target.mrltdaTextview7 = null;
    target.mrltdaCangku = null;
    target.mrltdaBodong = null;
    target.mrltdaBodong_hint = null;
    target.mrltdaBeizhu = null;
    target.mrltdaAddgoodscar = null;
  }
}
